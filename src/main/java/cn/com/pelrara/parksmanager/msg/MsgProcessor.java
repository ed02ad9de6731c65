/*
 * Routes MQTT messages for the logged-in user. process decodes the payload as UTF-8 and matches
 * the topic by prefix under "client/core/<userID>/": park event topics go to processDynamicInfo
 * and the clientVersion topic goes to processVersion. processDynamicInfo parses an AppMsg and
 * shifts the static date1/date2 arrival times that AppMsgNotification reads to decide on sound. It
 * then shows a notification and, if ParkDynamicActivity is resumed, broadcasts a refresh to it.
 * processVersion stores the received AppVersion and, when it is newer and the home screen is
 * resumed, broadcasts an update prompt to it.
 */
package cn.com.pelrara.parksmanager.msg;

import android.content.Intent;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.mobilemessage.MQTTMessageProcessor;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息队列消息分发处理类
 * <p/>
 * Description:消息队列消息分发处理类.
 * 
 */
public class MsgProcessor implements MQTTMessageProcessor {

	private static final String TAG = "MsgProcessor";
	public static final String CLIENTID_PREFIX = "ParksManager";
	/**
	 * Joined with the user id by getClientPath to form each topic prefix, e.g. "client/core/42/".
	 */
	public static final String CLIENTINFO = "client/core/";

	/**
	 * Each suffix is matched with startsWith, so "client/core/42/unPaidMoney/extra" also counts as
	 * an unPaidMoney topic.
	 */
	public static final String TOPIC_SUFFIX_CLIENT_VERSION = "clientVersion";
	public static final String TOPIC_SUFFIX_PARK_LOST_CONTECT = "parklostconnect";
	public static final String TOPIC_SUFFIX_PARK_GET_CONTECT = "parkgetconnect";
	public static final String TOPIC_SUFFIX_UNPAID_MONEY = "unPaidMoney";
	public static final String TOPIC_SUFFIX_CAR_UNPAID = "carUnPaid";
	public static final String TOPIC_SUFFIX_BLACKLIST_CAR = "blacklistCar";
	public static final String TOPIC_SUFFIX_DEVICE_EXCEPTION = "deviceException";
	public static final String TOPIC_SUFFIX_LIFTING_ROD = "liftingRod";


	public static final int MSG_UNPAID = 1;
	public static final int MSG_LIFTING_ROD = 2;
	public static final int MSG_CAR_UNPAID = 3;
	public static final int MSG_BLACK_LIST_CAR = 4;
	public static final int MSG_DEVICE = 5;
	public static final int MSG_PARK_OFFLINE = 6;
	public static final int MSG_PARK_ONLINE = 7;
    /**
     * date1 holds the previous dynamic-message arrival time and date2 the latest;
     * AppMsgNotification compares them to decide on sound and vibration.
     */
    public static Date date1 = null;
    public static Date date2 = null;


	public MsgProcessor() {
	}

	@Override
	public boolean process(String topic, byte[] payload, int qos, boolean retained) {
		// Any failure in decoding, parsing or handling is only logged, and process then reports
		// false.
		try {
			String data = new String(payload, "UTF-8");
			LogUtil.i(TAG, "[process]" + topic + data);
			String clientPath = getClientPath();
			// All seven park event topics share one handler, because the payload itself carries
			// the message content as an AppMsg.
			if (topic.startsWith(clientPath + TOPIC_SUFFIX_UNPAID_MONEY)
					|| topic.startsWith(clientPath + TOPIC_SUFFIX_CAR_UNPAID)
					|| topic.startsWith(clientPath + TOPIC_SUFFIX_BLACKLIST_CAR)
					|| topic.startsWith(clientPath + TOPIC_SUFFIX_DEVICE_EXCEPTION)
					|| topic.startsWith(clientPath + TOPIC_SUFFIX_LIFTING_ROD)
					|| topic.startsWith(clientPath + TOPIC_SUFFIX_PARK_GET_CONTECT)
					|| topic.startsWith(clientPath + TOPIC_SUFFIX_PARK_LOST_CONTECT)) {
				processDynamicInfo(data);
				return true;
			} else if (topic.startsWith(clientPath + TOPIC_SUFFIX_CLIENT_VERSION)) {
				processVersion(data);
				return true;
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "[process]error" + e.getMessage());
		}
		// Reached for topics outside this user's prefixes or after a caught exception.
		return false;
	}

	private void processDynamicInfo(String data) {
		LogUtil.i(TAG, "processDynamicInfo:" + data);
		// The payload JSON is mapped onto AppMsg by JsonParse.
		AppMsg msg = JsonParse.json2class(data, AppMsg.class);
		LogUtil.i(TAG, "processDynamicInfo:" + msg.getMsg());
		String version = PelraraApplication.getVersionName(PelraraApplication.getInstance().getApplicationContext());
        // The timestamps shift like a two-slot window: the first message sets date1, the second
        // sets date2, and from the third on date2 moves into date1 and date2 becomes now. For
        // example, after arrivals at t1, t2 and t3, date1 is t2 and date2 is t3.
        if(date1==null){
            date1 = DateUtils.getCurDate();
        }else{
            if(date2==null){
                date2 = DateUtils.getCurDate();
            }else{
                date1 = date2;
                date2 = DateUtils.getCurDate();
            }
        }
        if(version.equalsIgnoreCase("1.0")){
            NotificationMsgUtils.showProjNotification(msg);
            // The refresh broadcast is sent only while the activity exists and reports itself
            // resumed; its receiver reloads the first page of the list.
            if (PelraraApplication.getInstance() != null && PelraraApplication.getInstance().parkDynamicActivity != null && PelraraApplication.getInstance().parkDynamicActivity.isResumeStatus()) {
                Intent intent = new Intent("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");
                PelraraApplication.getInstance().parkDynamicActivity.sendBroadcast(intent);
            }
        }else{
            NotificationMsgUtils.showProjNotification(msg);
            if (PelraraApplication.getInstance() != null && PelraraApplication.getInstance().parkDynamicActivity != null && PelraraApplication.getInstance().parkDynamicActivity.isResumeStatus()) {
                Intent intent = new Intent("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");
                PelraraApplication.getInstance().parkDynamicActivity.sendBroadcast(intent);
            }
        }
	}

	private void processVersion(String data) {
		AppVersion afterObj = null;
		afterObj = JsonParse.json2class(data, AppVersion.class);
		// The received version is saved under "SP_APK"/"clientVersion" even when it is not newer
		// than the installed one.
		SharedPrefTool.setValue("SP_APK", "clientVersion", afterObj);

		if (PelraraApplication.getInstance() != null && PelraraApplication.getInstance().homeActivity != null
				&& PelraraApplication.getInstance().homeActivity.isResumeStatus()) {
			// Only a strictly higher versionCode triggers the prompt. The version is wrapped as a
			// successful ResultInfo whose data map holds "appVersionList", a one-element list, and
			// travels in the "result" extra.
			if (afterObj.getVersionCode() > SysConfig.getVersionCode()) {
				Intent intent = new Intent("cn.com.pelrara.parksmanager.BROADCAST_UPDATE_CHECK");
				ResultInfo resultInfo = new ResultInfo(true);
				Map<String, Object> data1 = new HashMap<String, Object>();
				List<AppVersion> appVersionList = new ArrayList<AppVersion>();
				appVersionList.add(afterObj);
				data1.put("appVersionList", appVersionList);
				resultInfo.setData(data1);
				intent.putExtra("result", resultInfo);
				PelraraApplication.getInstance().homeActivity.sendBroadcast(intent);
			}

		}
	}

	/**
	 * 获取当前用户的消息主题路径
	 * 
	 * @return 返回主题路径
	 */
	public static String getClientPath() {
		// For user id 42 this returns "client/core/42/"; the trailing slash lets topic suffixes be
		// appended directly.
		return CLIENTINFO + UserConfig.getUserID() + "/";
	}

}
