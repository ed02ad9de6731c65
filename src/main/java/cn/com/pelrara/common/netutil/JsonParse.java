/*
 * Turns server JSON responses into ResultInfo objects, and offers a few generic Gson helpers.
 * Almost every parse method takes the same path. An empty body becomes a failed result with the
 * fixed query-error message. Otherwise the text is parsed as a JSON object, and parseCommon copies
 * the envelope fields success, login, message and randomID. Then, when a non-null data member
 * exists, a fresh map is installed on the result and the converted payload is stored under a key
 * chosen by the method. Callers read the payload back by that key and cast it to the type that
 * method used, because several methods share a key while storing different types. Only
 * parseUserPwdInfo and parseSystemTimeInfo catch parsing exceptions; elsewhere malformed input
 * throws to the caller.
 */
package cn.com.pelrara.common.netutil;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.bo.BillDetail;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.EnterpriseBasicInfo;
import cn.com.pelrara.parksmanager.bo.EnterpriseIncomeStat;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;
import cn.com.pelrara.parksmanager.bo.FixedUserStatInfo;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;
import cn.com.pelrara.parksmanager.bo.NameValueBO;
import cn.com.pelrara.parksmanager.bo.ParkBill;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarInfo;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStatListItem;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.bo.ParkTempBill;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.RegionIncomeStat;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.RoadSideParkTempBill;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;
import cn.com.pelrara.parksmanager.bo.ServerAddress;
import cn.com.pelrara.parksmanager.bo.StatUsageRateData;
import cn.com.pelrara.parksmanager.bo.UserInfo;
import cn.com.pelrara.parksmanager.bo.UserMsgType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; the gson field below is its only state, and every typed parser and
 * helper shares it.
 */
public class JsonParse {
    /**
     * Shared converter for every typed payload. Date fields in the business objects are read and
     * written with the pattern yyyy-MM-dd HH:mm:ss. Complex map key serialization writes a map
     * whose keys are objects as an array of key/value pairs instead of using each key's toString.
     */
    public final static Gson gson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Reads only userGroupID out of data, by hand rather than through Gson. For example
     * {"data":{"userGroupID":3}} stores the Integer 3, while {"data":{"userGroupID":"3"}} stores
     * nothing because the value is a string primitive.
     */
    public static ResultInfo parseParkPassInfo(String json) {
        ResultInfo info = new ResultInfo();
        // The empty-input check runs before any parsing, so a null or empty body never reaches
        // JsonParser and returns with success false and the query-error message.
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        // Malformed text makes JsonParser throw, and a top-level array or primitive makes
        // getAsJsonObject throw. This method catches neither, so the exception reaches the caller
        // and no ResultInfo is returned.
        JsonObject jo = parser.parse(json).getAsJsonObject();
        // The envelope is copied before data is examined, so success and message reflect the
        // server even when data is missing or unusable.
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        // Unlike the Gson-based parsers, data must be a JSON object here. An array or primitive is
        // skipped without error, and the result then gets no map at all.
        if (data != null && !data.isJsonNull() && data.isJsonObject()) {
            JsonObject dObj = data.getAsJsonObject();
            Map<String, Object> mapObj = new HashMap<>();
            // The map is installed as soon as data is an object, so data without a usable
            // userGroupID still yields an empty map rather than no map.
            info.setData(mapObj);

            JsonElement element = dObj.get("userGroupID");
            if (null != element && !element.isJsonNull() && element.isJsonPrimitive()
                    && element.getAsJsonPrimitive().isNumber()) {
                info.setData("userGroupID", element.getAsInt());
            }
        }

        return info;
    }

    /**
     * Follows the same steps as parseParkPassInfo but reads the string member password. The whole
     * body sits in a try, so any parse or cast failure becomes a failed result instead of an
     * exception.
     */
    public static ResultInfo parseUserPwdInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        try {
            JsonParser parser = new JsonParser();
            JsonObject jo = parser.parse(json).getAsJsonObject();
            parseCommon(jo, info);

            JsonElement data = jo.get("data");
            if (data != null && !data.isJsonNull() && data.isJsonObject()) {
                JsonObject dObj = data.getAsJsonObject();
                Map<String, Object> mapObj = new HashMap<>();
                info.setData(mapObj);

                JsonElement element = dObj.get("password");
                // Only a string primitive counts, so a numeric password such as 1234 is left out
                // of the map.
                if (null != element && !element.isJsonNull() && element.isJsonPrimitive()
                        && element.getAsJsonPrimitive().isString()) {
                    info.setData("password", element.getAsString());
                }
            }
        } catch (Exception e) {
            // This overrides the success value parseCommon may already have set, so a response
            // that claimed success but failed partway through still reports failure. A map
            // installed before the failure stays on info.
            info.setSuccess(false);
            info.setMessage("json解析错误");
        }

        return info;
    }

    /**
     * Converts the whole data element into one ServerAddress stored under address. data is not
     * checked for being an object, and any non-object value makes Gson throw out of the method.
     */
    public static ResultInfo parseServerInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            // The anonymous TypeToken subclass is how a Type is captured. For a non-generic class
            // like ServerAddress it gives the same result as passing ServerAddress.class.
            Type type = new TypeToken<ServerAddress>() {
            }.getType();
            ServerAddress addr = gson.fromJson(data, type);
            info.setData("address", addr);
        }
        return info;
    }

    /**
     * Stores the login user as one UserInfo under loginUserInfo. Gson ignores members of data that
     * UserInfo lacks, and UserInfo fields absent from data are not set from the JSON.
     */
    public static ResultInfo parseUserLoginInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        // Only an absent or JSON null data skips the conversion; an empty object {} still produces
        // a UserInfo, with no fields set from the JSON.
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<UserInfo>() {
            }.getType();
            UserInfo user = gson.fromJson(data, type);
            info.setData("loginUserInfo", user);
        }
        return info;
    }

    /**
     * Converts data into one EnterpriseBasicInfo under homeBasicInfo, using the same
     * envelope-then-data steps as parseUserLoginInfo.
     */
    public static ResultInfo parseHomeBasicInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<EnterpriseBasicInfo>() {
            }.getType();
            EnterpriseBasicInfo basicInfo = gson.fromJson(data, type);
            info.setData("homeBasicInfo", basicInfo);
        }
        return info;
    }

    /**
     * Converts a data array into List<ParkItem> under parkList. An empty array still stores an
     * empty list, and a data object instead of an array makes Gson throw.
     */
    public static ResultInfo parseParkList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            // The TypeToken keeps the element type. With a raw List, Gson would fill the list with
            // generic maps instead of ParkItem objects.
            Type type = new TypeToken<List<ParkItem>>() {
            }.getType();
            List<ParkItem> list = gson.fromJson(data, type);
            info.setData("parkList", list);
        }

        return info;
    }

    /**
     * Message content is stored as List<AppMsg> under msgContent, with the elements in the same
     * order as the JSON array.
     */
    public static ResultInfo parseMsg(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<AppMsg>>() {
            }.getType();
            List<AppMsg> list = gson.fromJson(data, type);
            info.setData("msgContent", list);
        }

        return info;
    }

    /**
     * Stores the income statistics as one IncomeData object under incomeData, not as a list, so
     * data must be a JSON object.
     */
    public static ResultInfo parseParksStat(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<IncomeData>() {
            }.getType();
            IncomeData stat = gson.fromJson(data, type);
            info.setData("incomeData", stat);
        }
        return info;
    }

    /**
     * Copies the four envelope fields into info, each only when it is present with the expected
     * JSON type. A wrong type leaves that field at whatever ResultInfo already holds. For example
     * {"success":"true","login":false} sets login to false but does not touch success, because the
     * string "true" is not a boolean primitive.
     */
    private static void parseCommon(JsonObject o, ResultInfo info) {
        JsonElement success = o.get("success");
        if (null != success && !success.isJsonNull() && success.isJsonPrimitive()
                && success.getAsJsonPrimitive().isBoolean()) {
            info.setSuccess(success.getAsBoolean());
        }

        JsonElement login = o.get("login");
        if (null != login && !login.isJsonNull() && login.isJsonPrimitive()
                && login.getAsJsonPrimitive().isBoolean()) {
            info.setLogin(login.getAsBoolean());
        }

        // A message of JSON null or a number is skipped, so an earlier message on info survives.
        JsonElement message = o.get("message");
        if (null != message && !message.isJsonNull() && message.isJsonPrimitive()
                && message.getAsJsonPrimitive().isString()) {
            info.setMessage(message.getAsString());
        }

        // randomID is accepted only as a string; a numeric id such as 42 is ignored.
        JsonElement randID = o.get("randomID");
        if (null != randID && !randID.isJsonNull() && randID.isJsonPrimitive()
                && randID.getAsJsonPrimitive().isString()) {
            info.setRandomID(randID.getAsString());
        }
    }

    /**
     * 获取 “关注车辆
     */
    public static ResultInfo parseKeyAttentionList(String json) {
        // Watched-vehicle list: data must be an array of FocusItem objects, stored under
        // keyAttentionList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<FocusItem>>() {
            }.getType();
            List<FocusItem> focusItems = gson.fromJson(data, type);
            info.setData("keyAttentionList", focusItems);
        }

        return info;
    }

    /**
     * 获取 车场收益概况
     */
    public static ResultInfo parseEnterpriseParksIncomeList(String json) {
        // Per-park income overview as List<EnterpriseParkIncomeItem> under
        // enterpriseParksIncomeList. A non-array data makes Gson throw.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<EnterpriseParkIncomeItem>>() {
            }.getType();
            List<EnterpriseParkIncomeItem> EnterpriseParkIncomeItems = gson.fromJson(data, type);
            info.setData("enterpriseParksIncomeList", EnterpriseParkIncomeItems);
        }

        return info;
    }

    /**
     * 获取停车场停车统计
     */
    public static ResultInfo parseParkIncomeStat(String json) {
        // One ParkIncomeStat object under parkIncomeStat. parseRoadSideParkIncomeStat reuses this
        // key for a RoadSideParkIncomeStat, so code reading parkIncomeStat casts according to
        // which parser filled the result.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<ParkIncomeStat>() {
            }.getType();
            ParkIncomeStat stat = gson.fromJson(data, type);
            info.setData("parkIncomeStat", stat);
        }
        return info;
    }

    /**
     * 关注车辆的明细
     */
    public static ResultInfo parseKeyAttentionDetailsList(String json) {
        // Watched-vehicle details as List<KeyAttentionDetailsItem> under keyAttentionDetailsList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<KeyAttentionDetailsItem>>() {
            }.getType();
            List<KeyAttentionDetailsItem> keyAttentionDetailsItemList = gson.fromJson(data, type);
            info.setData("keyAttentionDetailsList", keyAttentionDetailsItemList);
        }

        return info;
    }

    /**
     * 获取”一键操作“选择的原因列表
     */
    public static ResultInfo parseKeyOperationReasonList(String json) {
        // Reason choices for the one-key operation, as NameValueBO pairs under
        // keyOperationReasonList; list order follows the JSON array order.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<NameValueBO>>() {
            }.getType();
            List<NameValueBO> nameValueBOList = gson.fromJson(data, type);
            info.setData("keyOperationReasonList", nameValueBOList);
        }

        return info;
    }

    /**
     * 企业下停车场收益汇总
     */
    public static ResultInfo parseParkIncomeStatList(String json) {
        // Per-park income summary within the enterprise, as List<ParkIncomeStatListItem> under
        // parkIncomeStatList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkIncomeStatListItem>>() {
            }.getType();
            List<ParkIncomeStatListItem> list = gson.fromJson(data, type);
            info.setData("parkIncomeStatList", list);
        }

        return info;
    }

    /**
     * 获取 关注车辆过期的明细
     */
    public static ResultInfo parseKeyAttentionExpiredDetailsList(String json) {
        // Expired watched-vehicle details, as List<KeyAttentionExpiredDetailsItem> under
        // keyAttentionExpiredDetailsList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<KeyAttentionExpiredDetailsItem>>() {
            }.getType();
            List<KeyAttentionExpiredDetailsItem> list = gson.fromJson(data, type);
            info.setData("keyAttentionExpiredDetailsList", list);
        }

        return info;
    }

    /**
     * 包期用户的收费流水
     */
    public static ResultInfo parseFixedUserBillList(String json) {
        // Charge records of fixed-term users, as List<FixedUserBill> under fixedUserBillList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<FixedUserBill>>() {
            }.getType();
            List<FixedUserBill> list = gson.fromJson(data, type);
            info.setData("fixedUserBillList", list);
        }

        return info;
    }

    /**
     * 包期用户的停车统计，流水统计
     */
    public static ResultInfo parseFixedUserStatInfo(String json) {
        // Builds one FixedUserStatInfo, not a list, and stores it under fixedUserBillList.
        // parseFixedUserBillList puts a List<FixedUserBill> under that same key, so code reading
        // the key needs to know which of the two parsers produced the result before casting.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<FixedUserStatInfo>() {
            }.getType();
            FixedUserStatInfo stat = gson.fromJson(data, type);
            info.setData("fixedUserBillList", stat);
        }
        return info;
    }

    /**
     * 包期用户的记录查看
     */
    public static ResultInfo parseFixedUserPassRecordList(String json) {
        // Pass records of a fixed-term user, as List<FixedUserPassRecord> under
        // fixedUserPassRecordList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<FixedUserPassRecord>>() {
            }.getType();
            List<FixedUserPassRecord> list = gson.fromJson(data, type);
            info.setData("fixedUserPassRecordList", list);
        }

        return info;
    }

    /**
     * 最近10分钟的流水
     */
    public static ResultInfo parseDeviceNear10mFlowList(String json) {
        // Device flow entries as List<DeviceFlow> under deviceNear10mFlowList. No filtering by
        // time happens here: every element the server sends is kept.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<DeviceFlow>>() {
            }.getType();
            List<DeviceFlow> list = gson.fromJson(data, type);
            info.setData("deviceNear10mFlowList", list);
        }

        return info;
    }

    /**
     * 获取 停车位利用率
     */
    public static ResultInfo parseParkingSpaceUsageList(String json) {
        // Parking-space usage rates as List<StatUsageRateData> under parkingSpaceUsageList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<StatUsageRateData>>() {
            }.getType();
            List<StatUsageRateData> keyAttentionDetailsItemList = gson.fromJson(data, type);
            info.setData("parkingSpaceUsageList", keyAttentionDetailsItemList);
        }

        return info;
    }

    /**
     * 停车场进出车辆统计
     */
    public static ResultInfo parseParkInOutCarsList(String json) {
        // In/out vehicle counts as List<ParkCarsInOut> under parkInOutCarsList.
        // parseRoadSideParkInOutCarsList puts List<RoadSideStatListItem> under the same key.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkCarsInOut>>() {
            }.getType();
            List<ParkCarsInOut> parkCarsInOutList = gson.fromJson(data, type);
            info.setData("parkInOutCarsList", parkCarsInOutList);
        }

        return info;
    }


    /**
     * 车辆进出记录
     */
    public static ResultInfo parseParkInOutRecordList(String json) {
        // Vehicle entry and exit records as List<ParkInOutRecord> under parkInOutRecordList.
        // parseParkCarRecordList converts the same element type but stores it under
        // parkCarRecordList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkInOutRecord>>() {
            }.getType();
            List<ParkInOutRecord> list = gson.fromJson(data, type);
            info.setData("parkInOutRecordList", list);
        }

        return info;
    }

    /**
     * 获取 车辆进出记录筛选条件
     */
    public static ResultInfo parseConditionList(String json) {
        // Only this parser trims. The emptiness check judges the trimmed text, so a body of spaces
        // and line breaks is measured after trimming, and the trimmed text is what gets parsed.
        String tmpJson = json == null ? null : json.trim();
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(tmpJson)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(tmpJson).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ConditionItem>>() {
            }.getType();
            // Filter conditions for the entry and exit record search arrive as
            // List<ConditionItem>, stored under conditionList.
            List<ConditionItem> conditionItemList = gson.fromJson(data, type);
            info.setData("conditionList", conditionItemList);
        }

        return info;
    }

    /**
     * 企业下所有车场每日收益
     */
    public static ResultInfo parseEnterpriseIncomeStatList(String json) {
        // Daily income for all the enterprise's parks, as List<EnterpriseIncomeStat> under
        // enterpriseIncomeList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<EnterpriseIncomeStat>>() {
            }.getType();
            List<EnterpriseIncomeStat> keyAttentionDetailsItemList = gson.fromJson(data, type);
            info.setData("enterpriseIncomeList", keyAttentionDetailsItemList);
        }

        return info;
    }

    /**
     * 停车场操作员情况
     */
    public static ResultInfo parseParkPersonList(String json) {
        // Operator list as List<ParkOperatorInfo> under parkPersonList. The road-side handover
        // parsers reuse parkPersonList for List<HandOver>.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkOperatorInfo>>() {
            }.getType();
            List<ParkOperatorInfo> list = gson.fromJson(data, type);
            info.setData("parkPersonList", list);
        }

        return info;
    }

    /**
     * 操作员用户的详细信息
     */
    public static ResultInfo parseParkPersonInfo(String json) {
        // A single operator as one ParkOperatorInfo under parkOperatorInfo, the same type
        // parseParkPersonList returns inside a list.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<ParkOperatorInfo>() {
            }.getType();
            ParkOperatorInfo parkOperatorInfo = gson.fromJson(data, type);
            info.setData("parkOperatorInfo", parkOperatorInfo);
        }

        return info;
    }

    /**
     * 获取 停车场操作员的交接班历史
     */
    public static ResultInfo parseParkPersonInfoDetailsList(String json) {
        // Operator handover history as List<ParkOperatorInfoDetailsItem> under
        // parkPersonInfoDetailsList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkOperatorInfoDetailsItem>>() {
            }.getType();
            List<ParkOperatorInfoDetailsItem> parkOperatorInfoDetailsList = gson.fromJson(data, type);
            info.setData("parkPersonInfoDetailsList", parkOperatorInfoDetailsList);
        }

        return info;
    }

    /**
     * For calls whose answer is only the envelope. data is never read and no map is installed
     * here, so callers check success and message alone.
     */
    public static ResultInfo parseIsSuccessed(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);
        return info;
    }


    /**
     * Like the other list parsers, but it stores the version list only when it has elements.
     */
    public static ResultInfo parseAppVersionInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<AppVersion>>() {
            }.getType();
            List<AppVersion> versionList = gson.fromJson(data, type);
            // An empty version array installs the map but adds no appVersionList entry, so a
            // caller finds a map without that key rather than an empty list. An array of two
            // versions stores both, in array order.
            if (versionList.size() > 0) {
                info.setData("appVersionList", versionList);
            }
        }
        return info;
    }

    /**
     * 推送消息，获取
     */
    public static ResultInfo parseGetMsgTypeInfo(String json) {
        // Push-message settings are read back as one UserMsgType under userMsgType, so data must
        // be an object.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<UserMsgType>() {
            }.getType();
            UserMsgType parkOperatorInfoDetailsList = gson.fromJson(data, type);
            info.setData("userMsgType", parkOperatorInfoDetailsList);
        }
        return info;
    }

    /**
     * 推送消息，设置
     */
    public static ResultInfo parseSetMsgTypeInfo(String json) {
        // Saving push-message settings returns only the envelope, so nothing is read from data.
        // The steps match parseIsSuccessed and parseLogoutInfo exactly.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);
        return info;
    }

    /**
     * Logout response: only the envelope fields are copied, and any data member is ignored.
     */
    public static ResultInfo parseLogoutInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);
        return info;
    }

    /**
     * Total car flow as List<ParkCarFlow> under totalCarFlow.
     */
    public static ResultInfo parseParkTotalCarFlowStat(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkCarFlow>>() {
            }.getType();
            List<ParkCarFlow> carFlowlist = gson.fromJson(data, type);
            info.setData("totalCarFlow", carFlowlist);
        }

        return info;
    }

    /**
     * Park regions as List<Region> under regionList. The same result can be had from parseJson
     * with key regionList and a List<Region> type.
     */
    public static ResultInfo parseParkRegions(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<Region>>() {
            }.getType();
            List<Region> regionList = gson.fromJson(data, type);
            info.setData("regionList", regionList);
        }

        return info;
    }

    /**
     * Income for a region as one RegionIncomeStat under regionIncome.
     */
    public static ResultInfo parseParkRegionIncomeData(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<RegionIncomeStat>() {
            }.getType();
            RegionIncomeStat result = gson.fromJson(data, type);
            info.setData("regionIncome", result);
        }

        return info;
    }

    /**
     * Plate search results are plain strings. data must be an array, stored as List<String> under
     * plateList. Gson's string conversion also turns a number element such as 123 into the text
     * "123".
     */
    public static ResultInfo parseParkPlateSearchInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> stringList = gson.fromJson(data, type);
            info.setData("plateList", stringList);
        }

        return info;
    }

    /**
     * Fixed-user search results as List<FixedUserInfo> under fixedUserList.
     * parseFixedUserBasicInfo converts a single FixedUserInfo under a different key.
     */
    public static ResultInfo parseFixedUserSearchInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<FixedUserInfo>>() {
            }.getType();
            List<FixedUserInfo> infoList = gson.fromJson(data, type);
            info.setData("fixedUserList", infoList);
        }

        return info;
    }

    /**
     * Details of one car as a ParkCarInfo under parkCarInfo.
     */
    public static ResultInfo parseParkCarInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<ParkCarInfo>() {
            }.getType();
            ParkCarInfo carInfo = gson.fromJson(data, type);
            info.setData("parkCarInfo", carInfo);
        }

        return info;
    }

    /**
     * Reuses ParkInOutRecord as the element type but stores the list under parkCarRecordList, so
     * it does not collide with parkInOutRecordList.
     */
    public static ResultInfo parseParkCarRecordList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkInOutRecord>>() {
            }.getType();
            List<ParkInOutRecord> carRecordInfo = gson.fromJson(data, type);
            info.setData("parkCarRecordList", carRecordInfo);
        }

        return info;
    }

    /**
     * Expired cars as List<ParkCarExpired> under parkCarExpiredList.
     */
    public static ResultInfo parseParkCarExpiredList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkCarExpired>>() {
            }.getType();
            List<ParkCarExpired> carExpiredInfo = gson.fromJson(data, type);
            info.setData("parkCarExpiredList", carExpiredInfo);
        }

        return info;
    }

    /**
     * One bill's detail as a BillDetail under billInfo; data must be an object.
     */
    public static ResultInfo parseBillDetailInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<BillDetail>() {
            }.getType();
            BillDetail billDetail = gson.fromJson(data, type);
            info.setData("billInfo", billDetail);
        }

        return info;
    }

    /**
     * Free users as List<FreeUser> under freeUser, a singular key that holds the whole list.
     */
    public static ResultInfo parseFreeUserList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<FreeUser>>() {
            }.getType();
            List<FreeUser> freeUserList = gson.fromJson(data, type);
            info.setData("freeUser", freeUserList);
        }

        return info;
    }

    /**
     * Free-user car records as List<FreeUserCarRecord> under freeUserCarRecord.
     */
    public static ResultInfo parseFreeUserRecordList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<FreeUserCarRecord>>() {
            }.getType();
            List<FreeUserCarRecord> userCarRecordList = gson.fromJson(data, type);
            info.setData("freeUserCarRecord", userCarRecordList);
        }

        return info;
    }

    /**
     * Bills as List<ParkBill> under parkBillList. parseParkTempBillInfo and
     * parseRoadSideParkTempBillInfo fill the same key with List<ParkTempBill> and
     * List<RoadSideParkTempBill>. Because generic element types are erased, casting to the wrong
     * list type only fails when an element is used.
     */
    public static ResultInfo parseParkBillInfoList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkBill>>() {
            }.getType();
            List<ParkBill> carBillList = gson.fromJson(data, type);
            info.setData("parkBillList", carBillList);
        }

        return info;
    }

    /**
     * Temporary bills as List<ParkTempBill>, stored under the shared parkBillList key.
     */
    public static ResultInfo parseParkTempBillInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkTempBill>>() {
            }.getType();
            List<ParkTempBill> tempBillList = gson.fromJson(data, type);
            info.setData("parkBillList", tempBillList);
        }

        return info;
    }

    /**
     * Road-side temporary bills as List<RoadSideParkTempBill>, also under parkBillList.
     */
    public static ResultInfo parseRoadSideParkTempBillInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<RoadSideParkTempBill>>() {
            }.getType();
            List<RoadSideParkTempBill> tempBillList = gson.fromJson(data, type);
            info.setData("parkBillList", tempBillList);
        }

        return info;
    }

    /**
     * A single fixed user as one FixedUserInfo under fixedUserBasicInfo.
     */
    public static ResultInfo parseFixedUserBasicInfo(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<FixedUserInfo>() {
            }.getType();
            FixedUserInfo userInfo = gson.fromJson(data, type);
            info.setData("fixedUserBasicInfo", userInfo);
        }

        return info;
    }

    /**
     * Returns a plain string map instead of a ResultInfo: no envelope is read, and the entries
     * come from the object stored under the given key. For example, with key "days" and body
     * {"days":{"a":"1","b":"2"}} the result holds a=1 and b=2. An empty body, an array body or a
     * missing key each give an empty map.
     */
    public static Map<String, String> parseHolidayInfo(String key, String json) {
        Map<String, String> mapInfo = new HashMap<>();
        if (StringUtil.isNull2(json)) {
            return mapInfo;
        }
        JsonParser parser = new JsonParser();
        // The root is not forced to be an object here, so an array root does not throw the way it
        // does in the ResultInfo parsers.
        JsonElement data = parser.parse(json);
        if (data != null && data.isJsonArray()) {
            JsonArray jarray = data.getAsJsonArray();
            if (jarray != null) {
                // An empty array returns at once. A non-empty array also ends with the empty map,
                // because nothing reads its elements.
                if (jarray.size() == 0) {
                    return mapInfo;
                }
            }
        } else if (data != null && data.isJsonObject()) {
            JsonObject jObject = data.getAsJsonObject();
            JsonElement element = jObject.get(key);
            // A key whose value is not an object, such as a string or an array, leaves the map
            // empty.
            if (null != element && !element.isJsonNull() && element.isJsonObject()) {
                JsonObject jo = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : jo.entrySet()) {
                    // getAsString accepts any primitive, so a number 5 becomes "5". A nested
                    // object or a JSON null value makes it throw, and the exception leaves the
                    // method.
                    mapInfo.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }

        return mapInfo;
    }


    /**
     * Splits one data object into two lists: clients under clientList and devices under
     * deviceList. Each member is converted on its own; when one is absent Gson receives null and
     * returns null, so that key then holds null rather than an empty list.
     */
    public static ResultInfo parseParkDeviceStatus(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull() && data.isJsonObject()) {
            JsonObject dObj = data.getAsJsonObject();
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            JsonElement tempClent = dObj.get("clientList");
            Type type = new TypeToken<List<ParkClient>>() {
            }.getType();
            List<ParkClient> parkClientList = gson.fromJson(tempClent, type);
            info.setData("clientList", parkClientList);

            JsonElement tempDevice = dObj.get("deviceList");
            // The type variable is reassigned here, so each conversion uses the token assigned
            // just before it.
            type = new TypeToken<List<ParkDevice>>() {
            }.getType();
            List<ParkDevice> parkDeviceList = gson.fromJson(tempDevice, type);
            info.setData("deviceList", parkDeviceList);
        }

        return info;
    }

    /**
     * Here data is a bare number rather than an object or array.
     */
    public static ResultInfo parseDeviceHealth(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            // A value like 87.5 is stored as the Float 87.5 under healthPercentage. A quoted
            // "87.5" is a string primitive, fails isNumber, and leaves the installed map empty.
            if (data.isJsonPrimitive()
                    && data.getAsJsonPrimitive().isNumber()) {
                info.setData("healthPercentage", data.getAsFloat());
            }
        }

        return info;
    }

    /**
     * Park management logs as List<ParkLogManage> under parkManageLogs.
     */
    public static ResultInfo parseSystemLogs(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkLogManage>>() {
            }.getType();
            List<ParkLogManage> parkLogManageList = gson.fromJson(data, type);
            info.setData("parkManageLogs", parkLogManageList);
        }

        return info;
    }

    /**
     * 路边停车总收费统计
     */
    public static ResultInfo parseRoadSideParkIncomeStat(String json) {
        // Road-side income totals as one RoadSideParkIncomeStat, stored under parkIncomeStat just
        // like parseParkIncomeStat's ParkIncomeStat.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<RoadSideParkIncomeStat>() {
            }.getType();
            RoadSideParkIncomeStat roadStat = gson.fromJson(data, type);
            info.setData("parkIncomeStat", roadStat);
        }
        return info;
    }

    /**
     * 获取路边停车交接班记录
     */
    public static ResultInfo parseRoadSideParkPersonList(String json) {
        // Current road-side handovers as List<HandOver> under parkPersonList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<HandOver>>() {
            }.getType();
            List<HandOver> roadParkinfolder = gson.fromJson(data, type);
            info.setData("parkPersonList", roadParkinfolder);
        }
        return info;
    }

    /**
     * 路边停车交接班记录历史
     */
    public static ResultInfo parseRoadSideParkPersonHistoryList(String json) {
        // The history arrives paged: data is an object that carries totalNum and the list in
        // roadsideAttendanceHistory, not a bare array.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);
            // getAsJsonObject throws if data is an array or primitive, and nothing here catches
            // it.
            JsonObject jsonObject = data.getAsJsonObject();
            int totalNum;
            JsonElement element = jsonObject.get("totalNum");
            // totalNum is stored only when it is numeric, so a reader has to allow for the key
            // being absent even when the list is present.
            if (element != null && !element.isJsonNull() && element.isJsonPrimitive()
                    && element.getAsJsonPrimitive().isNumber()) {
                totalNum = element.getAsInt();
                info.setData("totalNum", totalNum);
            }
            // Only presence is tested. A member holding JSON null passes this test, and Gson then
            // yields a null list for parkPersonList.
            if (jsonObject.get("roadsideAttendanceHistory") != null) {
                JsonElement roadSideAttendanceHistoryElement = jsonObject.get("roadsideAttendanceHistory");
                Type type = new TypeToken<List<HandOver>>() {
                }.getType();
                //具体的数据
                List<HandOver> roadParkinfolder = gson.fromJson(roadSideAttendanceHistoryElement, type);
                // Uses the same key and element type as parseRoadSideParkPersonList, so one reader
                // of parkPersonList handles both results; totalNum is the only extra entry.
                info.setData("parkPersonList", roadParkinfolder);
            }
        }
        return info;
    }

    /**
     * 获取 路边车辆统计
     */
    public static ResultInfo parseRoadSideParkInOutCarsList(String json) {
        // Road-side car counts as List<RoadSideStatListItem> under parkInOutCarsList, the key
        // parseParkInOutCarsList fills with List<ParkCarsInOut>.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<RoadSideStatListItem>>() {
            }.getType();
            List<RoadSideStatListItem> parkCarsInOutList = gson.fromJson(data, type);
            info.setData("parkInOutCarsList", parkCarsInOutList);
        }

        return info;
    }

    /**
     * 获取路边车辆流水（包含车辆记录）
     */
    public static ResultInfo parseRoadSideCarsRecordList(String json) {
        // Paged like the handover history, but the count is read from totalCount and the records
        // from roadsideCarList.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);
            // data must be an object; an array or primitive here throws out of the method.
            JsonObject dObj = data.getAsJsonObject();

            int total;
            JsonElement element = dObj.get("totalCount");
            // A non-numeric totalCount is skipped, so the map can hold the records without a
            // count.
            if (element != null && !element.isJsonNull() && element.isJsonPrimitive()
                    && element.getAsJsonPrimitive().isNumber()) {
                total = element.getAsInt();
                info.setData("totalCount", total);
            }

            // A present roadsideCarList is converted to List<RoadSideParkFlowRecord>. When it is
            // absent, the map holds at most totalCount.
            if (dObj.get("roadsideCarList") != null) {
                JsonElement roadCarList = dObj.get("roadsideCarList");
                Type type = new TypeToken<List<RoadSideParkFlowRecord>>() {
                }.getType();
                //具体的数据
                List<RoadSideParkFlowRecord> carList = gson.fromJson(roadCarList, type);
                info.setData("roadsideCarList", carList);
            }
        }

        return info;
    }

    /**
     * 反馈信息，获取
     */
    public static ResultInfo parseFeedBackInfo(String json) {
        // Uses the same ParkItem list type and parkList key as parseParkList, so its result reads
        // exactly like a park list result.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<List<ParkItem>>() {
            }.getType();
            List<ParkItem> list = gson.fromJson(data, type);
            info.setData("parkList", list);
        }

        return info;
    }

    /** 获取确认待办 标注待办信息
     *  可能返回空
     */
    public static ResultInfo parseConfirmLog(String json) {
        // One ConfirmPlateLog under confirmPlateLog. A data of JSON null leaves the result without
        // a map, which is how an empty answer shows up here.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }

        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);

        JsonElement data = jo.get("data");
        if (data != null && !data.isJsonNull()) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            Type type = new TypeToken<ConfirmPlateLog>() {
            }.getType();
            ConfirmPlateLog log = gson.fromJson(data, type);
            info.setData("confirmPlateLog",log);
        }

        return info;
    }

    /**
     * json转换为 定义好的类
     */
    public static <T> T json2class(String jsonString) {
        // The token captures the type variable T itself, not the caller's class, so Gson gets no
        // concrete target class from it. The overload taking a Class gives Gson a concrete class
        // to build.
        Type objectType = new TypeToken<T>() {
        }.getType();
        return gson.fromJson(jsonString, objectType);
    }

    /**
     * json转换为 定义好的类
     */
    public static <T> T json2class(String jsonString, Class<T> clazz) {
        // Converts straight into clazz with the shared gson, so the date pattern applies. A null
        // or empty string gives null.
        return gson.fromJson(jsonString, clazz);
    }

    /**
     * 将对象 转换为Json
     */
    public static String class2json(Object object) {
        // Serializes with the shared gson, so Date fields come out as yyyy-MM-dd HH:mm:ss, and
        // null fields are left out because serializeNulls is not enabled.
        return gson.toJson(object);
    }

    /**
     * json转换为 某一个类的对象列表
     */
    public static <T> List<T> json2list(String json, Type cls) {
        // The element type comes only from cls, which must describe the whole list type, such as a
        // List<Region> TypeToken or type(List.class, Region.class). T is not checked against cls,
        // so the assignment is unchecked.
        List<T> clsList = gson.fromJson(json, cls);
        return clsList;
    }

    /**
     * 将json转换为对应的对象，或者对象列表
     * @param type 类型 e.g. new TypeToken<List<ConditionItem>>() {}.getType();
     */
    @NonNull
    public static ResultInfo parseJson(String json, String key, Type type) {
        // A generic form of the typed parsers: type decides the conversion and key names the map
        // entry. Passing key regionList with a List<Region> type reads the same as
        // parseParkRegions, except for the empty-array rule below.
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        parseCommon(jsonObject, info);

        JsonElement data = jsonObject.get("data");
        // An empty JSON array prints as exactly [], so {"success":true,"data":[]} returns success
        // true with no map installed. An empty object {} is not caught by this test and is
        // converted.
        if (data != null && !data.isJsonNull() && !"[]".equals(data.toString())) {
            Map<String, Object> mapObj = new HashMap<>();
            info.setData(mapObj);

            // The result is typed Object; callers cast it to match the type they passed.
            Object object = gson.fromJson(data, type);
            info.setData(key, object);
        }
        return info;
    }

    /**
     * 获取参数化类型 type
     */
    @Nullable
    public static ParameterizedType type(final Class<?> raw, final Type... args) {
        // Builds a ParameterizedType from Class objects at run time. For example, type(List.class,
        // Region.class) describes List<Region> and can be passed to json2list or parseJson. The
        // anonymous class does not override equals or hashCode.
        return new ParameterizedType() {
            /*
            * 原始类型
            * */
            @Override
            public Type getRawType() {
                return raw;
            }

            /*
            * 获取实际类型参数
            * */
            @Override
            public Type[] getActualTypeArguments() {
                // Returns the same args array that was passed in, so a later change to that array
                // changes this type.
                return args;
            }

            /*
               所属类型
            */
            @Override
            @Nullable
            public Type getOwnerType() {
                // A null owner marks a top-level type, which fits List and Map.
                return null;
            }
        };
    }

    /**
     * 获取返回的系统时间
     */
    @NonNull
    public static ResultInfo parseSystemTimeInfo(String json){
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser;
        JsonObject jo;
        try {
            parser = new JsonParser();
            jo = parser.parse(json).getAsJsonObject();
            parseCommon(jo, info);
            JsonElement data = jo.get("data");
            // getAsJsonPrimitive throws when data is an object or array, and the catch below turns
            // that into a failed result. Only a string is accepted, so a numeric timestamp leaves
            // the result without a map.
            if (data != null && !data.isJsonNull() && data.getAsJsonPrimitive().isString()) {
                //具体的数据 是时间，这里没有封装成类
                Map<String, Object> mapObj = new HashMap<>();
                    // Unlike the other parsers, the map is filled before it is installed, and the
                    // time text sits under the key data.
                    mapObj.put("data", data.getAsString());
                info.setData(mapObj);
            }
        } catch (Exception e) {
            // A failure after parseCommon overrides the success value it set, and the message asks
            // the reader to check the interface.
            info.setSuccess(false);
            info.setMessage("时间解析出错，请查看接口");
            return info;
        }

        return info;
    }

    /**
     * 车辆记录资源（图片）
     */
    public static ResultInfo parseRecordPicList(String json) {
        ResultInfo info = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            info.setSuccess(false);
            info.setMessage("查询错误");
            return info;
        }
        JsonParser parser = new JsonParser();
        JsonObject jo = parser.parse(json).getAsJsonObject();
        parseCommon(jo, info);
        // The map is installed before data is examined, so every return past the empty-input check
        // has passed a map to setData, even when it ends up empty.
        Map<String, Object> mapObj = new HashMap<>();
        info.setData(mapObj);

        // data must be an object, null or absent. Any other JSON value fails getAsJsonObject and
        // throws here.
        JsonElement dataElement = jo.get("data");
        JsonObject data = dataElement == null || dataElement.isJsonNull() ? null : dataElement.getAsJsonObject();
        if (data != null && !data.isJsonNull()) {
            // The pictures sit one level down, in data.list. A missing or null list leaves the data
            // map empty, so callers find no recordPics.
            JsonElement listJsonElement = data.get("list");
            if (listJsonElement != null && !listJsonElement.isJsonNull()) {
                Type type = new TypeToken<List<RecordPic>>() {
                }.getType();
                List<RecordPic> carFlowlist = gson.fromJson(listJsonElement, type);
                // The pictures are stored as List<RecordPic> under recordPics.
                info.setData("recordPics", carFlowlist);
            }
        }
        return info;
    }
}
