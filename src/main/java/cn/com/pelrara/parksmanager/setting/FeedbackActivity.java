/*
 * Shows a feedback form with a content box and a contact box, each with a live character counter,
 * and sends the text to the server's /home/feedback path. onCreate lays out the screen, binds the
 * views, wires the listeners in initView and registers a broadcast receiver that onDestroy
 * unregisters. submit runs verify first, then shows the progress dialog pd, disables the button
 * and issues a GET request. The response and error callbacks share pd and bSubmit with submit.
 * onResume and onPause report page time to MobclickAgent.
 */
package cn.com.pelrara.parksmanager.setting;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈界面类
 */
public class FeedbackActivity extends BaseFragmentActivity {
	private static final String TAG = FeedbackActivity.class.getSimpleName();
	/** 用户反馈类型为'3'**/
	private static final String FEEDBACK_TYPE = "3";
	@Bind(R.id.home_title)TextView homeTitle;

	@Bind(R.id.tvContentCount)TextView tvContentCount;
	@Bind(R.id.etContent)EditText etContent;
	@Bind(R.id.tvContactInfoCount)TextView tvContactInfoCount;	
	@Bind(R.id.etContactInfo)EditText etContactInfo;
	@Bind(R.id.bSubmit)Button bSubmit;
	
	private BroadcastReceiver receiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);
		
		// Binding follows setContentView so the views exist, and it precedes initView, whose calls
		// would otherwise hit null fields.
		ButterKnife.bind(this);
		initView();
		registerReceivers();
	}
	private void initView() {		
		homeTitle.setText("用户反馈");
		bSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.bSubmit) {
					submit(v);
				}
			}
		});
		etContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {				
				// The counter shows the current length against 500, so 12 characters gives
				// "12/500"; it is updated after every edit.
				tvContentCount.setText(s.length() + "/500");				
			}
		});
		etContactInfo.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {				
				// This is the same counter for the contact box, so 11 characters gives "11/100".
				tvContactInfoCount.setText(s.length() + "/100");				
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog that is still showing from outliving the activity's
		// window.
		if (pd != null) {
			pd.dismiss();
		}
		unregisterReceivers();
		super.onDestroy();
	}

	public void submit(View view) {
		if (verify()) {			
			pd = ProgressDialog.show(this, "提交", "提交中");
			// The button stays disabled until a reply arrives, so a second tap cannot send a
			// duplicate request.
			bSubmit.setEnabled(false);			
			Map<String, String> params = new HashMap<String, String>();
			//传入userID
			if (UserConfig.isLogin()){
				params.put("userID", "" + UserConfig.getUserID());
			}		
			//传入反馈类型
			params.put("feedbackType", FEEDBACK_TYPE);
			//传入反馈内容
			params.put("content", etContent.getText().toString());
			//传入联系方式
			params.put("contactInfo", etContactInfo.getText().toString());
			//访问网络	
			NetUtil.requestGet(SysConfig.getServerURL() + "/home/feedback", params, new NetUtil.NetListener() {				
				@Override
				public void onResponse(String response) throws ParseException {
					pd.hide();					
					// The parsed reply's success flag picks the branch; on success the button
					// stays disabled, so the same feedback is not sent again from this screen.
					if (JsonParse.parseFeedBackInfo(response).isSuccess()) {
						pd.dismiss();						
						ToastUtil.showToast(FeedbackActivity.this,"提交成功。");
					}
					else{
						pd.dismiss();
						bSubmit.setEnabled(true);
						ToastUtil.showToast(FeedbackActivity.this,"提交失败，请检查网络后重新提交。");
					}
				}					
			},new NetUtil.NetListenerError() {
				@Override
				public void onErrorResponse(String strErr) {
					// A network error restores the button so the user can retry.
					pd.dismiss();
					bSubmit.setEnabled(true);
					ToastUtil.showToast(FeedbackActivity.this, "网络请求失败");
				}
				@Override
				public void onReLogin() {

				}
			});		
						
		}
	}
	/**
	 * 用于检测反馈内容是否为空
	 */
	private boolean verify () {
		Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		// Only the content box is required and the contact box may be empty; content made only of
		// spaces has a nonzero length and passes.
		if (etContent.getText().length() == 0) {	
			etContent.startAnimation(shakeAnim);
			ToastUtil.showToast(this, "请填写意见或建议");
			return false;	
		}	

		return true;
	}
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		// The receiver only logs the action it gets, and its registration pairs with the
		// unregister call in onDestroy.
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_FEEDBACK");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(TAG, "onReceive" + intent.getAction());
			}
		};
		registerReceiver(receiver, filter);
	}

	private void unregisterReceivers() {
		unregisterReceiver(receiver);
	}
	/**
	 * 功能：统计界面停留时间
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd here and onPageStart after super.onResume bracket the time the page named by
		// TAG is in the foreground.
		MobclickAgent.onPageEnd( TAG );   
		MobclickAgent.onPause(this);
	}
	/**
	 * 功能：统计界面停留时间
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( TAG );   
		MobclickAgent.onResume(this);
	}
}
