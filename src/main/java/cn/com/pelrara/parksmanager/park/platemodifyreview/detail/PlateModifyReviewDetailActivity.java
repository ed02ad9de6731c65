/*
 * Shows one plate-modification review log and lets the user pass or deny it. The log arrives as a
 * Parcelable extra through actionActivity and is rendered at once by setData. It is then fetched
 * again by log id through the detail presenter while a progress dialog is shown. Pass and deny
 * build a parameter map with the chosen result and send it through the confirm presenter.
 * onCheckSuccess and onCheckFailed report the outcome, and a returned log replaces the held one
 * and is rendered again.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenter;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenterImpl;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * <p/>
 * 车牌修改确认明细
 */
public class PlateModifyReviewDetailActivity extends BaseFragmentActivity implements
		PlateModifyReviewDetailView, PlateModifyConfirmView {
	/**
	 * Review result codes sent as checkResult. They match cases 1 and 2 of the switch in setData,
	 * where 0 means not yet reviewed.
	 */
	private static final int CHECK_RESULT_PASS =1;
	private static final int CHECK_RESULT_DENY =2;
	@Bind(R.id.tv_title_name)
	MarqueeTextView mTvTitleName;
	@Bind(R.id.iv_new_energy_logo)
	ImageView mIvNewEnergyLogo;
	@Bind(R.id.tv_main_modify_pre)
	TextView mTvMainModifyPre;
	@Bind(R.id.tv_plate_pre)
	TextView mTvPlatePre;
	@Bind(R.id.tv_should_pre)
	TextView mTvShouldPre;
	@Bind(R.id.tv_main_modify_new)
	TextView mTvMainModifyNew;
	@Bind(R.id.tv_plate_new)
	TextView mTvPlateNew;
	@Bind(R.id.tv_should_new)
	TextView mTvShouldNew;
	@Bind(R.id.tv_entrance_exit)
	TextView mTvEntranceExit;
	@Bind(R.id.tv_operator_modify)
	TextView mTvOperatorModify;
	@Bind(R.id.tv_modify_time)
	TextView mTvModifyTime;
	@Bind(R.id.tv_check_result)
	TextView mTvCheckResult;
	@Bind(R.id.tv_check_operator_name)
	TextView mTvCheckOperatorName;
	@Bind(R.id.tv_check_operator_time)
	TextView mTvCheckOperatorTime;
	@Bind(R.id.tv_check_operator_reason)
	TextView mTvCheckOperatorReason;
	@Bind(R.id.img_plate)
	ImageView mImgPlate;
	@Bind(R.id.ll_check)
	LinearLayout mLlCheck;
	@Bind(R.id.rl_main_modify_pre)
	RelativeLayout mRlMainModifyPre;
	@Bind(R.id.rl_main_modify_new)
	RelativeLayout mRlMainModifyNew;
	@Bind(R.id.ll_check_operator_reason)
	LinearLayout mLlCheckOperatorReason;

	private PlateModifyReviewDetailPresenter mPlateModifyReviewDetailPresenter;
	/**
	 * The log being shown. getIntentData sets it from the intent, and a check that returns a newer
	 * log replaces it. Both request maps and the image URL read from it, so it has to be set
	 * before anything else in initData runs.
	 */
	private ConfirmPlateLog mConfirmLog;
	/**
	 * Park id from the intent, or -1 when the extra is absent. Both request maps send it as a
	 * string.
	 */
	private int mParkID;
	private PlateModifyConfirmPresenter mPlateModifyConfirmPresenter;
	private String mPlateLoadURL;
	/**
	 * Tag under which the Picasso failure listener logs.
	 */
	private String TAG = "picasso";                 //调试日志的tag

	private Picasso mPicasso;
	private OperateItem item1;
	private OperateItem item2;
	protected int popuWindowType = 0;
	/**
	 * Result of the last pass or deny tap. It is kept so onCheckSuccess can pick its toast when
	 * the asynchronous reply arrives.
	 */
	private int mCheckResult;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before ButterKnife.bind, which looks the views up in the
		// inflated layout. initView and initData then rely on those fields.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_modify_review_detail);
		ButterKnife.bind(this);
		// Uses its own Picasso instance rather than the shared one. This lets load failures be
		// logged under TAG, and it allows the shutdown in onDestroy, since Picasso refuses to shut
		// down its singleton.
		mPicasso = new Picasso.Builder(getApplicationContext())
				.listener(new Picasso.Listener() {
					@Override
					public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
						LogUtil.e(TAG, e.toString());
					}
				}).build();
		mPicasso.setLoggingEnabled(true);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Shutting down stops this instance's work when the screen goes away. The null check skips
		// the call if the instance was never built.
		if (mPicasso != null) {
			mPicasso.shutdown();
		}
		super.onDestroy();
	}

	private void initView() {
		mTvTitleName.setText(R.string.confirm_detail);
		pd.setIndeterminate(false);
		initPopuMenu();
	}
	/**
	 * Adds a share entry (tag SHARE) and a message entry (tag MSG) to the inherited menuOperate
	 * list. popuWindowType is set to 0 first, which picks the first icon of each pair.
	 */
	private void initPopuMenu() {
		popuWindowType = 0;
		item1 = new OperateItem();
		item1.setName("分享");
		if (popuWindowType == 0) {
			item1.setPic(R.drawable.screen_share_icon);
		} else {
			item1.setPic(R.drawable.black_share_icon);
		}
		item1.setTag("SHARE");
		menuOperate.add(item1);

		item2 = new OperateItem();
		item2.setName("消息动态");
		if (popuWindowType == 0) {
			item2.setPic(R.drawable.icon_msg);
		} else {
			item2.setPic(R.drawable.black_msg_icon);
		}
		item2.setTag("MSG");
		menuOperate.add(item2);
	}

	private void initData() {
		// Must run first, because the image URL and the request maps below all read mConfirmLog.
		getIntentData();
		mPlateModifyReviewDetailPresenter = new PlateModifyReviewDetailPresenterImpl(this);
		mPlateModifyConfirmPresenter = new PlateModifyConfirmPresenterImpl(this);
		// StringUtil.getRecordPicURL builds the thumbnail URL from the special, plate and full
		// images. The placeholder shows while the image loads, and load_error replaces it on
		// failure, which also fires the logging listener.
		mPlateLoadURL = StringUtil.getRecordPicURL(mConfirmLog.getSpecialImage(),
				mConfirmLog.getPlateImage(), mConfirmLog.getFullImage());

		mPicasso.load(mPlateLoadURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(mImgPlate);
		// Renders the passed-in log right away, so the screen is filled before the by-id request
		// below answers.
		setData(mConfirmLog);
		showPd();
		getConfirmPlateLogByLogID();
	}

	private void getConfirmPlateLogByLogID() {
		pdSetMsg("正在获取详情...");
		mPlateModifyReviewDetailPresenter.getConfirmPlateLogByLogID(getLogByIDParams());
	}
	/**
	 * Fills the detail views from confirmLog and does nothing when it is null. Both colour
	 * branches set a colour, so calling it again with a refreshed log updates the highlights to
	 * the new values.
	 */
	@Override	public void setData(ConfirmPlateLog confirmLog) {
		if (confirmLog != null) {
			mTvEntranceExit.setText(confirmLog.getDeviceName());
			mTvModifyTime.setText(DateUtils.dateTimeToStr(confirmLog.getOperateTime()));
			mTvOperatorModify.setText(confirmLog.getOperatorName());
			// Result 0 shows the unreviewed text and hides the reason row, but leaves ll_check as
			// it is. Results 1 and 2 hide ll_check and fill in the reviewer name and time. Only 2
			// shows the reason row, with -- when the reason is blank. Any other code leaves the
			// result text unchanged.
			switch (confirmLog.getCheckResult()) {
				case 0:
					mTvCheckResult.setText("未审核");
					mLlCheckOperatorReason.setVisibility(View.GONE);
					break;
				case 1:
					mLlCheckOperatorReason.setVisibility(View.GONE);
					mTvCheckResult.setText("已通过");
					mTvCheckOperatorName.setText(confirmLog.getCheckOperatorName());
					mTvCheckOperatorTime.setText(DateUtils.dateTimeToStr(confirmLog.getCheckTime()));
					mLlCheck.setVisibility(View.GONE);
					break;
				case 2:
					mLlCheckOperatorReason.setVisibility(View.VISIBLE);
					mTvCheckResult.setText("未通过");
					mTvCheckOperatorName.setText(confirmLog.getCheckOperatorName());
					mTvCheckOperatorTime.setText(DateUtils.dateTimeToStr(confirmLog.getCheckTime()));
					mLlCheck.setVisibility(View.GONE);
					mTvCheckOperatorReason.setText(StringUtil.isNull2(confirmLog.getReason()) ? "--" : confirmLog.getReason());
					break;
			}
			mTvMainModifyPre.setText(confirmLog.getCarTypePreName());
			mTvMainModifyNew.setText(confirmLog.getCarTypeNewName());

			// Each side's background comes from its own car type code through
			// ViewUtils.getCarTypeTag, so the old and new types can differ.
			mRlMainModifyNew.setBackgroundResource(ViewUtils.getCarTypeTag(confirmLog.getCarTypeNew()));
			mRlMainModifyPre.setBackgroundResource(ViewUtils.getCarTypeTag(confirmLog.getCarTypePre()));

			mTvPlatePre.setText(confirmLog.getPlatePre());
			mTvPlateNew.setText(confirmLog.getPlateNew());
			// Red marks a changed plate. Setting the normal colour in the else branch clears a red
			// left over from an earlier render.
			if(confirmLog.isModifiedPlate()){
				mTvPlateNew.setTextColor(Base.getResources().getColor(R.color.red));
			}else{
				mTvPlateNew.setTextColor(Base.getResources().getColor(R.color.detail_text_color));
			}
			// %s inserts the value as given, so a shouldPre of 15 shows as 应收：15元.
			mTvShouldPre.setText(String.format("应收：%s元",confirmLog.getShouldPre()));
			mTvShouldNew.setText(String.format("应收：%s元",confirmLog.getShouldNew()));
			if(confirmLog.isModifiedShould()){
				mTvShouldNew.setTextColor(Base.getResources().getColor(R.color.red));
			}else{
				mTvShouldNew.setTextColor(Base.getResources().getColor(R.color.detail_text_color));
			}

		}
	}

	private void getIntentData() {
		Intent intent = getIntent();
		// The keys must match the ones actionActivity writes. getIntExtra falls back to -1 when
		// parkID is missing.
		mConfirmLog = (ConfirmPlateLog) intent.getExtras().get("confirmLog");
		mParkID = intent.getIntExtra("parkID", -1)	;
	}
	/**
	 * Entry point for this screen. It packs the log as a Parcelable under confirmLog and the park
	 * id under parkID, the two keys that getIntentData reads.
	 */
	public static void actionActivity(Context context, ConfirmPlateLog confirmLog
	,int parkID) {
		Intent intent = new Intent(context, PlateModifyReviewDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("confirmLog", confirmLog);
		intent.putExtras(bundle);
		intent.putExtra("parkID", parkID);
		context.startActivity(intent);
	}

	@OnClick({R.id.tv_back, R.id.img_plate, R.id.ll_img_more,
			R.id.ll_deny, R.id.ll_pass, R.id.img_setting, R.id.ll_img_operate})
	public void onViewClicked(View view) {
		// All debounced click targets arrive here, and the case is chosen by view id.
		switch (view.getId()) {
			case R.id.tv_back://返回键
				finish();
				break;
			case R.id.img_plate://查看大图
				// The full-image screen gets the special image alone, not the URL chosen for the
				// thumbnail.
				Intent intent = new Intent(this, CarViewActivity.class);
				intent.putExtra("searchType", 1);
				intent.putExtra("imageUrl1", mConfirmLog.getSpecialImage());
				intent.putExtra("INOUT", 0);
				intent.putExtra("title","抓拍图片");
				startActivity(intent);
				break;
			case R.id.ll_img_more://更多
				showOperateWindow(view);
				break;
			// mCheckResult is stored before the request so the success toast can tell pass from
			// deny. The two buttons send maps that differ only in checkResult.
			case R.id.ll_deny:
				mCheckResult =CHECK_RESULT_DENY;
				pdSetMsg("正在审核中...");
				mPlateModifyConfirmPresenter.confirm(getConfirmParams(mCheckResult));
				break;
			case R.id.ll_pass:
				mCheckResult =CHECK_RESULT_PASS;
				pdSetMsg("正在审核中...");
				mPlateModifyConfirmPresenter.confirm(getConfirmParams(mCheckResult));
				break;
		}
	}

	/**
	 * With mParkID 12 and a pass, parkID is "12" and checkResult is "1". checkType is always "2"
	 * and reason is an empty string.
	 */
	private Map<String, String> getConfirmParams(int result) {
		Map<String, String> map = new HashMap<>();
		map.put("parkID" ,String.valueOf(mParkID));
		map.put("logID" ,String.valueOf(mConfirmLog.getLogID()));
		map.put("recordID" ,String.valueOf(mConfirmLog.getRecordID()));
		map.put("checkType" ,String.valueOf(2));
		map.put("checkResult" ,String.valueOf(result));
		map.put("reason" ,"");
		return map;
	}

	/**
	 * Only parkID and logID are sent to fetch the log again.
	 */
	private Map<String, String> getLogByIDParams() {
		Map<String, String> map = new HashMap<>();
		map.put("parkID" ,String.valueOf(mParkID));
		map.put("logID" ,String.valueOf(mConfirmLog.getLogID()));
		return map;
	}

	@Override
	public void showPd() {
		if (null != pd) {
			pd.show();
		}
	}

	@Override
	public void hidePd() {
		if (null != pd)
			pd.dismiss();
	}

	@Override
	public void pdSetMsg(String msg) {
		// Falls back to the default loading text when StringUtil.isNull2 reports msg as blank.
		pd.setMessage(StringUtil.isNull2(msg) ? "正在加载中..." : msg);
	}

	@Override
	public void reLogin() {	}

	@Override	public void showToast(String toast) {
		Toast.makeText(this,toast,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCheckSuccess(ConfirmPlateLog confirmLog) {
		mLlCheck.setVisibility(View.GONE);
		showToast(mCheckResult ==CHECK_RESULT_PASS?"已审核通过！":"已审核不通过！");
		if (confirmLog != null) {
			mConfirmLog = confirmLog;
			setData(mConfirmLog);
		}
	}

	@Override
	public void onCheckFailed(String msg) {
		// Shows the server's message, or a generic failure text when that message is blank.
		showToast(StringUtil.isNull2(msg)?"审核失败！":msg);
	}
	@Override
	public void onParkMsg(View view) {
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		intent.putExtra("parkID",  mParkID);
		startActivity(intent);
	}
}
