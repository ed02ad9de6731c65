package cn.com.pelrara.parksmanager.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.park.equipment.log.LogManagementActivity;
import cn.com.pelrara.common.util.TypeConvert;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;

import com.umeng.analytics.MobclickAgent;

/**
 * Routes a notification tap. It marks the message read, decrements the unread counter, starts the
 * target screen if there is one, and always finishes itself.
 */
public class AppMsgRouterActivity extends Activity {

	private static final String TAG = AppMsgRouterActivity.class.getSimpleName();
	/**
	 * Version "1.0" stores newMsgNum and msgContent under bare keys. Other versions append the
	 * user ID to the key.
	 */
	String versionName = PelraraApplication.getVersionName(PelraraApplication.getInstance().getApplicationContext());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = null;
		AppMsg msg = null;

		int newMsgNum;
		if (versionName.equalsIgnoreCase("1.0")) {
			// A missing or unparsable stored count becomes 0, which routes to MainActivity.
			newMsgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "newMsgNum", "0"), 0);
		} else {
			newMsgNum =
					TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "newMsgNum" + UserConfig.getUserID(), "0"),
							0);
		}


		// newMsgNum=1,表示只有一条新消息
		if (newMsgNum != 0 && getIntent() != null && getIntent().hasExtra("msg")) {
			// 只有一条新消息
			if (newMsgNum == 1) {
				// 设置消息为已读状态
				msg = (AppMsg) getIntent().getSerializableExtra("msg");
				msg.setIsRead(1);

				newMsgNum--;
				// Clamped so the stored unread counter never goes below 0.
				newMsgNum = newMsgNum <= 0 ? 0 : newMsgNum;


				// 1.0版本，在名称中不加入userID
				if (versionName.equalsIgnoreCase("1.0")) {
					SharedPrefTool.setValue("SP_MSG", "newMsgNum", newMsgNum + "");
					// Writes the message back under its savepos so the read flag persists.
					SharedPrefTool.setValue("SP_MSG", "msgContent" + msg.getSavepos(), msg);
				} else {
					SharedPrefTool.setValue("SP_MSG", "newMsgNum" + UserConfig.getUserID(), newMsgNum + "");
					SharedPrefTool.setValue("SP_MSG", "msgContent" + UserConfig.getUserID() + msg.getSavepos(), msg);
				}

				// Only types 2 and 5 produce a target. Other types leave it null, so nothing is
				// started and the activity just finishes.
				if (msg.getMsgType() == 1) {
				} else if (msg.getMsgType() == 2) {
					// 跳转至历史纪录界面
					it = new Intent(AppMsgRouterActivity.this, LogManagementActivity.class);
					// 重点参数传递
					it.putExtra("parkID", msg.getParkID());
					// Type 2 maps to showType 3 and type 5 to showType 6. gotoMsg uses the same
					// mapping, so keep the two in step.
					it.putExtra("showType", 3);
				} else if (msg.getMsgType() == 3) {
				} else if (msg.getMsgType() == 4) {
				} else if (msg.getMsgType() == 5) {
					// 跳转至历史纪录界面
					it = new Intent(AppMsgRouterActivity.this, LogManagementActivity.class);
					// 重点参数传递
					it.putExtra("parkID", msg.getParkID());
					it.putExtra("showType", 6);
				}
			} else if (newMsgNum > 1) {
				// 存在多条新消息，跳到最后一条消息
				msg = getLastMsg();
				if (msg != null) {
					// If no unread message is found, nothing is started, even though the count was
					// above 1.
					it = gotoMsg(msg);
				}
			}

		} else {
			// 默认跳转至主界面
			it = new Intent(this, MainActivity.class);
		}
		if (it != null) {
			startActivity(it);
		}
		// The notification is cancelled on every path, including when no activity is started.
		NotificationMsgUtils.cancelProjNotification();
		this.finish();
	}

	/**
	 * 获取最后一条未读消息<br>
	 */
	private AppMsg getLastMsg() {
		AppMsg lastMsg = null;

		int userID = UserConfig.getUserID();

		int msgNum;
		if (versionName.equalsIgnoreCase("1.0")) {
			msgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "msgNum", "0"), 0);
		} else {
			msgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "msgNum" + userID, "0"), 0);
		}


		AppMsg msg = null;
		// Scans from the highest index down, so the newest unread message wins. The first
		// exception ends the scan.
		for (int i = msgNum; i > 0; i--) {
			try {
				msg = SharedPrefTool.getMsgValue("SP_MSG", "msgContent" + userID + i);
				if (msg != null && msg.getIsRead() == 0) {
					lastMsg = msg;
					break;
				}
			} catch (Exception ex) {
				Log.e(TAG, ex.getMessage());
				break;
			}
		}
		return lastMsg;
	}

	/**
	 * 跳转至消息界面<br>
	 */
	private Intent gotoMsg(AppMsg msg) {
		// 设置为已读
		if (msg.getIsRead() == 0) {
			// The counter is decremented only for an unread message. Opening an already-read one
			// leaves it unchanged.
			msg.setIsRead(1);

			int newMsgNum = 0;
			// 1.0版本，在名称中不加入userID
			if (versionName.equalsIgnoreCase("1.0")) {
				newMsgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "newMsgNum", "0"), 0);
				newMsgNum--;
				newMsgNum = newMsgNum <= 0 ? 0 : newMsgNum;
				SharedPrefTool.setValue("SP_MSG", "newMsgNum", newMsgNum + "");
				SharedPrefTool.setValue("SP_MSG", "msgContent" + msg.getSavepos(), msg);
			} else {

				newMsgNum =
						TypeConvert.parseInt(
								SharedPrefTool.getValue("SP_MSG", "newMsgNum" + UserConfig.getUserID(), "0"), 0);
				newMsgNum--;
				newMsgNum = newMsgNum <= 0 ? 0 : newMsgNum;
				SharedPrefTool.setValue("SP_MSG", "newMsgNum" + UserConfig.getUserID(), newMsgNum + "");
				SharedPrefTool.setValue("SP_MSG", "msgContent" + UserConfig.getUserID() + msg.getSavepos(), msg);
			}
		}

		// 跳转
		Intent needIntent = null;
		if (msg.getMsgType() == 1) {
		} else if (msg.getMsgType() == 2) {
			// 跳转至历史纪录界面
			needIntent = new Intent(AppMsgRouterActivity.this, LogManagementActivity.class);
			// 重点参数传递
			needIntent.putExtra("parkID", msg.getParkID());
			needIntent.putExtra("showType", 3);
		} else if (msg.getMsgType() == 3) {
		} else if (msg.getMsgType() == 4) {
		} else if (msg.getMsgType() == 5) {
			// 跳转至历史纪录界面
			needIntent = new Intent(AppMsgRouterActivity.this, LogManagementActivity.class);
			// 重点参数传递
			needIntent.putExtra("parkID", msg.getParkID());
			needIntent.putExtra("showType", 6);
		}
		return needIntent;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

}
