/*
 * Feeds duty records into a list, one row per record, and reuses row views through a ViewHolder
 * kept as a tag on each row. getView shows an offline record with both login and logout times on a
 * plain avatar background, and an online record with only its login time on a background chosen
 * from the operator ID. Amounts and counts go through StringUtil for both the number and its unit
 * label, and the phone row opens the dialer.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DutyRecord;

import java.util.ArrayList;

public class DutyRecordListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<DutyRecord> data;
	/**
	 * Six avatar backgrounds for online operators, picked by operatorID % 6; for example, an ID of
	 * 14 gives index 2, which is bg_user2.
	 */
	private int[] userbg={R.drawable.bg_user0,R.drawable.bg_user1
			,R.drawable.bg_user2,R.drawable.bg_user3
			,R.drawable.bg_user4,R.drawable.bg_user5};
	public DutyRecordListAdapter(Context context,
			ArrayList<DutyRecord> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * A null list and an empty list are treated the same, so getCount returns 0 for both and the
	 * list never asks for a row.
	 */
	private boolean isDataEmpty() {
		return (data == null || data.size() == 0);
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty())
			return null;
		
		final DutyRecord dutyRecord=data.get(position);
		ViewHolder holder;

		// A fresh row is inflated without a parent and its holder stored under the firstparm key,
		// and a recycled row gets its holder back from that key. setTag with a key needs a
		// resource ID, and a string resource ID meets that.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_duty_record, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		if (dutyRecord != null) {
			// Both branches set the visibility of both time rows and the avatar background, so a
			// recycled row does not keep the layout of the record it showed before.
			if (!dutyRecord.isOnLine()){
				holder.mLlLoginTime.setVisibility(View.VISIBLE);
				holder.mLlLogoutTime.setVisibility(View.VISIBLE);
				holder.mTvLoginTime.setText(TextUtils.isEmpty(dutyRecord.getLoginTime())?
						context.getString(R.string.unKnown):dutyRecord.getLoginTime());
				holder.mTvLogputTime.setText(TextUtils.isEmpty(dutyRecord.getLogoutTime())?
						context.getString(R.string.unKnown):dutyRecord.getLogoutTime());
				holder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
			}else{
				holder.mLlLoginTime.setVisibility(View.VISIBLE);
				holder.mLlLogoutTime.setVisibility(View.GONE);
				holder.mTvLoginTime.setText(TextUtils.isEmpty(dutyRecord.getLoginTime())?
						context.getString(R.string.unKnown):dutyRecord.getLoginTime());
				holder.mFlHeadPortraitsBg.setBackgroundResource(userbg[dutyRecord.getOperatorID()%6]);
			}
			final String phone = dutyRecord.getPhone();
			// A new listener is attached on every bind, so it dials the phone of the current
			// record and not the one the recycled row showed earlier. ACTION_DIAL only fills the
			// number into the dialer.
			holder.mLlPhone.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent= new Intent(Intent.ACTION_DIAL,
									Uri.parse("tel:"+phone));
							context.startActivity(intent);
						}
					}
			);
			holder.mTvTitle.setText(TextUtils.isEmpty(dutyRecord.getClientName())?
					context.getString(R.string.nothing):dutyRecord.getClientName());
			// The avatar label is a shortened form of the operator name from
			// StringUtil.getSimpleName, while the name row below shows it in full. Both fall back
			// to the unKnown string when the name is empty.
			holder.mTvHeadPortraitsName.setText(TextUtils.isEmpty(dutyRecord.getOperatorName())?
					context.getString(R.string.unKnown):
					StringUtil.getSimpleName(dutyRecord.getOperatorName()));
			holder.mTvName.setText(TextUtils.isEmpty(dutyRecord.getOperatorName())?
					context.getString(R.string.unKnown):dutyRecord.getOperatorName());
			changeUnit(dutyRecord,holder);
			changeNum(dutyRecord,holder);
		}
		// Stores the record, even a null one, under a second key, so code holding only the row
		// view can get it back.
		convertView.setTag(R.string.secondparm, dutyRecord);
		return convertView;
	}

	private void changeNum(DutyRecord dutyRecord, ViewHolder holder) {
		holder.mTvIncome.setText(StringUtil.formatNum(dutyRecord.getPaid(),
				1));
		holder.mTvManualNum.setText(StringUtil.formatNum(dutyRecord.getUnPaid(),
				1));
		holder.mTvRemoteUpNum.setText(StringUtil.formatNum(
				dutyRecord.getExceptionNum(),0));

	}

	/**
	 * StringUtil sets each unit label from the raw value, so each value and its unit are set in
	 * separate calls that must use the same getter.
	 */
	private void changeUnit(DutyRecord dutyRecord, ViewHolder holder) {
		StringUtil.changeUnit(dutyRecord.getPaid(),
				holder.mTvIncomeUnit);
		StringUtil.changeUnit(dutyRecord.getUnPaid(),
				holder.mTvManualNumUnit);
		StringUtil.changeUnit(
				dutyRecord.getExceptionNum(), holder.mTvRemoteUpNumUnit);

	}

	static class ViewHolder {
		@Bind(R.id.tv_head_portraits_name)
		TextView mTvHeadPortraitsName;
		@Bind(R.id.fl_head_portraits_bg)
		FrameLayout mFlHeadPortraitsBg;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		@Bind(R.id.ll_head_portraits_and_title)LinearLayout mLlHeadPortraitsAndTitle;
		@Bind(R.id.tv_name)
		TextView mTvName;
		@Bind(R.id.ll_phone)LinearLayout mLlPhone;
		@Bind(R.id.tv_login_time)
		TextView mTvLoginTime;
		@Bind(R.id.ll_login_time)LinearLayout mLlLoginTime;
		@Bind(R.id.tv_logput_time)
		TextView mTvLogputTime;
		@Bind(R.id.ll_logout_time)LinearLayout mLlLogoutTime;
		@Bind(R.id.tv_income)
		TextView mTvIncome;
		@Bind(R.id.tv_income_unit)
		TextView mTvIncomeUnit;
		@Bind(R.id.tv_manual_num)
		TextView mTvManualNum;
		@Bind(R.id.tv_manual_num_unit)
		TextView mTvManualNumUnit;
		@Bind(R.id.tv_remote_up_num)
		TextView mTvRemoteUpNum;
		@Bind(R.id.tv_remote_up_num_unit)
		TextView mTvRemoteUpNumUnit;
		@Bind(R.id.ll_pay)
		LinearLayout mLlPay;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
