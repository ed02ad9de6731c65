/*
 * Wraps the app's HTTP calls and JSON conversion. getData and postData send requests through
 * HttpClientUtil and turn the JSON reply into a ResultInfo via jsonString2ResultInfo, which fills
 * success, login, message and a data map. getFile returns raw bytes under the "image" key, and
 * getByteData forwards a parameter to the single HttpClient. A holder class creates the one
 * instance that owns that HttpClient. The static helpers share one Gson to convert between JSON,
 * Bundles, maps and objects filled by reflection.
 */
package cn.com.pelrara.parksmanager.netaccess;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.bo.DicItemBO;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.common.netutil.HttpClient;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * @ClassName DataAccessFacade
 * @Description HTTP交互门面
 * 1、网络交互
 * 2、JSON转换
 */
public class DataAccessFacade {

    private final static String TAG = DataAccessFacade.class.getSimpleName();
    private HttpClient http;
    /**
     * Shared by every static helper. Its date pattern is the same one setValue uses when parsing
     * Date fields from strings, so both directions agree.
     */
    public final static Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private DataAccessFacade() {
        http = new HttpClient();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the instance and its
     * HttpClient are created lazily without explicit locking.
     */
    private static class DataAccessFacadeContainer {

        private static DataAccessFacade access = new DataAccessFacade();
    }

    public static DataAccessFacade getInstance() {

        return DataAccessFacadeContainer.access;
    }

    /**
     * 获得http GET的相关数据
     *
     * @param url    url地址
     * @param params 参数对
     */
    public ResultInfo getData(String url, List<NameValuePair> params) {
        // If doGet throws, the outer catch only logs, and the caller receives this freshly
        // constructed ResultInfo unchanged.
        ResultInfo resultInfo = new ResultInfo();
        String msg = "[getData]";
        try {
            Log.i(TAG, msg + "start.");
            String result = HttpClientUtil.doGet(url, params);
            // 若联网错误，则返回
            if (result == null) {
                resultInfo.setSuccess(false);
                resultInfo.setLogin(false);
                resultInfo.setMessage("网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
                Log.d(TAG, msg + "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
            } else {
                // Logs at most the first 1000 characters of the reply.
                Log.i(TAG, msg + (result.length() > 1000 ? result.substring(0, 1000) : result));
                // 将JSON字符串转化为ResultInfo类
                try {
                    // If parsing throws, the assignment never happens, so the failure flags below
                    // are set on the original empty ResultInfo.
                    resultInfo = jsonString2ResultInfo(result);
                } catch (Exception e) {
                    resultInfo.setSuccess(false);
                    resultInfo.setLogin(false);
                    resultInfo.setMessage("json2class转换失败");
                    Log.e(TAG, msg, e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, msg + "异常.", e);
        }

        return resultInfo;
    }


    public ResultInfo getData(String baseURL, String url, List<NameValuePair> params) {
        return getData(baseURL + url, params);
    }

    public ResultInfo getData(String url) {
        // A GET with a null parameter list.
        return getData(url, null);
    }

    /**
     * 获得http POST的相关数据
     */
    public ResultInfo postData(String url, List<NameValuePair> params) {
        ResultInfo resultInfo = new ResultInfo();
        String msg = "[postData]";
        try {
            Log.d(TAG, msg + "URL: " + url);
            String result = HttpClientUtil.doPost(url, params);

            // Unlike getData, an empty string also counts as a connection error here.
            if (result == null || result.length() == 0) {
                resultInfo.setSuccess(false);
                resultInfo.setLogin(false);
                resultInfo.setMessage("网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
                Log.d(TAG, msg + "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
            } else {
                Log.d(TAG, msg + "result=" + result);
                // 将JSON字符串转化为ResultInfo类
                try {
                    resultInfo = jsonString2ResultInfo(result);
                } catch (Exception e) {
                    resultInfo.setSuccess(false);
                    resultInfo.setLogin(false);
                    resultInfo.setMessage("json2class转换失败");
                    Log.e(TAG, msg, e);
                    Log.e(TAG, msg, e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, msg + "异常.", e);
        }

        return resultInfo;
    }

    public ResultInfo getFile(String method, String url, List<NameValuePair> params) {
        ResultInfo resultInfo = new ResultInfo();
        String msg = "[getFile]";
        try {
            Log.d(TAG, msg + "URL: " + url);
            byte[] result = null;
            // Only the exact lowercase "post" selects POST. Anything else, including null, falls
            // through to GET.
            if (method != null && method.equals("post")) {
                // 获取图片字节数组
                result = HttpClientUtil.doPost4GetFile(url, params);
            } else {
                result = HttpClientUtil.doGet4GetFile(url, params);
            }

            if (result == null || result.length == 0) {
                resultInfo.setSuccess(false);
                // A binary reply carries no login flag, so the flag comes from UserConfig in both
                // branches.
                resultInfo.setLogin(UserConfig.isLogin());
                resultInfo.setMessage("网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
                Log.w(TAG, msg + "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
            } else {
                Log.d(TAG, msg + "result.length=" + result.length);
                resultInfo.setSuccess(true);
                resultInfo.setLogin(UserConfig.isLogin());
                // Stored under "image", the same key jsonString2ResultInfo uses for decoded Base64
                // images, so callers read file bytes the same way from either path.
                resultInfo.setData("image", result);
            }
        } catch (Exception e) {
            Log.e(TAG, msg + "异常.", e);
        }

        return resultInfo;
    }

    /**
     * 将JSON字符串转化为ResultInfo类<br>
     */
    private ResultInfo jsonString2ResultInfo(String result) {
        ResultInfo resultInfo = new ResultInfo();
        // JSON为空处理,表示服务端查询错误
        if (StringUtil.isNull2(result)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            // The reply must be a JSON object. An array or primitive makes getAsJsonObject throw,
            // and the callers turn that into the "json2class转换失败" failure.
            JsonElement element = parser.parse(result);
            // 转化为JSON对象
            JsonObject obj = element.getAsJsonObject();
            // success
            JsonElement success = obj.get("success");
            // Each top-level field is applied only when it has the expected JSON type. For
            // example, "success":"true" as a string is ignored and the default is kept.
            if (success != null && !success.isJsonNull() && success.isJsonPrimitive() && success.getAsJsonPrimitive().isBoolean()) {
                resultInfo.setSuccess(success.getAsBoolean());
            }
            // login
            JsonElement login = obj.get("login");
            if (login != null && !login.isJsonNull() && login.isJsonPrimitive() && login.getAsJsonPrimitive().isBoolean()) {
                resultInfo.setLogin(login.getAsBoolean());
            }
            // message
            JsonElement message = obj.get("message");
            if (message != null && !message.isJsonNull() && message.isJsonPrimitive() && message.getAsJsonPrimitive().isString()) {
                resultInfo.setMessage(message.getAsString());
            }
            // data
            JsonElement data = obj.get("data");
            if (data != null && !data.isJsonNull() && data.isJsonObject()) {
                JsonObject jsonObject = data.getAsJsonObject();
                // A new map replaces any existing data before the entries are copied in.
                resultInfo.setData(new HashMap<String, Object>());
                Set<Map.Entry<String, JsonElement>> set = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    // Four keys get typed conversion: DicItemList, list, appVersionList and image.
                    // Every other key is stored as its raw JsonElement.
                    if (entry.getKey().equals("DicItemList")) {
                        JsonElement temp = entry.getValue();
                        if (temp != null && !temp.isJsonNull()) {
                            List<DicItemBO> listt = gson.fromJson(entry.getValue(), new TypeToken<List<DicItemBO>>() {
                            }.getType());
                            resultInfo.setData("DicItemList", listt);
                        }
                    } else if (entry.getKey().equals("list")) {
                        JsonElement temp = entry.getValue();
                        if (temp != null && !temp.isJsonNull()) {
                            // Gson reads numbers inside Map<String,Object> as Double. This is why
                            // setValue converts Double values for int and float fields when these
                            // maps are turned into objects.
                            List<Map<String, Object>> listt = gson.fromJson(entry.getValue(), new TypeToken<List<Map<String, Object>>>() {
                            }.getType());
                            resultInfo.setData("list", listt);
                        }
                    } else if (entry.getKey().equals("appVersionList")) {
                        JsonElement temp = entry.getValue();
                        if (temp != null && !temp.isJsonNull()) {
                            List<AppVersion> listt = gson.fromJson(entry.getValue(), new TypeToken<List<AppVersion>>() {
                            }.getType());
                            resultInfo.setData("appVersionList", listt);
                        }
                    } else if (entry.getKey().equals("image")) {
                        JsonElement temp = entry.getValue();
                        if (temp != null && !temp.isJsonNull()) {
                            // The value is a Base64 string and is decoded to bytes, so callers get
                            // a byte[] under "image", as getFile produces.
                            String s = gson.fromJson(entry.getValue(), String.class);
                            resultInfo.setData("image", Base64.decode(s, Base64.DEFAULT));
                        }
                    } else {
                        // Callers must convert these values themselves, since they stay as Gson
                        // JsonElement objects.
                        resultInfo.setData(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return resultInfo;
    }

    public static <T> T json2class(String s, Class<T> c) {
        T t = gson.fromJson(s, c);
        return t;
    }

    public static <T> T json2class(String s) {
        Type type = new TypeToken<T>() {
        }.getType();
        T t = gson.fromJson(s, type);
        return t;
    }

    public static String class2json(Object o) {
        String s = gson.toJson(o);
        return s;
    }

    /**
     * 将bo实体转换为参数
     *
     * @param o 实体
     * @return Bundle 参数包
     */
    public static Bundle class2params(Object o) {
        // Gson omits null fields by default, so they never reach the Bundle. Each remaining
        // top-level value is stored as a string, with nested objects kept as their JSON text.
        String s = class2json(o);
        Bundle b = new Bundle();
        try {
            JSONObject obj = new JSONObject(s);
            Iterator<String> it = obj.keys();
            String key;
            while (it.hasNext()) {
                key = it.next();
                b.putString(key, obj.getString(key));
            }
        } catch (Exception e) {
            // On failure the Bundle still holds the keys added before the error.
            Log.e(TAG, "[class2params]转换出错", e);
        }
        return b;
    }

    public static <T> List<T> json2list(String s, Type t) {
        List<T> boList = gson.fromJson(s, t);
        return boList;
    }

    public static <T> T map2Oject(Map<String, Object> map, Class<T> c) {
        T obj = null;
        // Returns null for a null or empty map or a null class. The class needs an accessible
        // no-arg constructor.
        if (map != null && !map.isEmpty() && c != null) {
            try {
                obj = c.newInstance();
                Field f;

                for (String key : map.keySet()) {
                    // Each key must name a field declared on c itself, because getDeclaredField
                    // does not search superclasses. An unknown key throws, and the object is
                    // returned with only the fields set before that key.
                    f = c.getDeclaredField(key);
                    f.setAccessible(true);
                    setValue(f, obj, map.get(key));
                }
            } catch (Exception e) {
                Log.e(TAG, "map2Oject", e);
                e.printStackTrace();
            }
        }
        return obj;
    }

    public static <T> List<T> mapList2ObjList(List<Map<String, Object>> mapList, Class<T> c) {
        List<T> list = null;
        // An empty input list yields null, not an empty list.
        if (mapList != null && !mapList.isEmpty() && c != null) {
            list = new ArrayList<T>();
            try {
                for (Map<String, Object> map : mapList) {
                    T obj = c.newInstance();
                    Field f;
                    // One failing key aborts the whole loop. The returned list holds only the
                    // objects completed before the failing map, and that map's object is not
                    // added.
                    for (String key : map.keySet()) {
                        f = c.getDeclaredField(key);
                        f.setAccessible(true);
                        setValue(f, obj, map.get(key));
                    }
                    list.add(obj);
                }
            } catch (Exception e) {
                Log.e(TAG, "mapList2ObjList", e);
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Converts a value according to the field's type. Double values are narrowed for int and float
     * fields, truncating e.g. 3.9 to 3. String values are parsed for Date fields, and a
     * ParseException propagates to the caller. Fields of any other type, such as long or boolean,
     * are left unchanged.
     */
    private static void setValue(Field f, Object obj, Object value) throws IllegalAccessException, IllegalArgumentException, ParseException {
        if (f.getType().equals(int.class) || f.getType().equals(Integer.class)) {
            if (value instanceof Double) {
                f.set(obj, ((Double) value).intValue());
            } else {
                f.set(obj, value);
            }
        } else if (f.getType().equals(double.class) || f.getType().equals(Double.class)) {
            f.set(obj, value);
        } else if (f.getType().equals(float.class) || f.getType().equals(Float.class)) {
            if (value instanceof Double) {
                f.set(obj, ((Double) value).floatValue());
            } else {
                f.set(obj, value);
            }
        } else if (f.getType().equals(String.class)) {
            f.set(obj, value);
        } else if (f.getType().equals(Date.class)) {
            if (value instanceof String) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                f.set(obj, df.parse((String) value));
            } else {
                f.set(obj, value);
            }
        }
    }

    public byte[] getByteData(String param) {
        // MediaDownloadTask.download treats a null, empty or one-byte result from this call as a
        // failed download.
        return http.doRequest(param);
    }
}
