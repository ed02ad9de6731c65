/*
 * Supplies list rows for roadside duty records. Each row shows the operator's short name over a
 * background chosen from the operator ID, the full name, the responsibility area, the reformatted
 * stat day, and the should-pay and paid amounts. getView inflates a row only when no recycled view
 * is given, then reuses the holder stored in the row's tag. It also stores the shown record under
 * a second tag key. Tapping the phone area opens the dialer with the record's phone number.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;

import java.text.ParseException;
import java.util.ArrayList;

public class RoadSideDutyRecordListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held as passed in, not copied, and may be null; changes to the caller's list show up on the
	 * next redraw.
	 */
	private ArrayList<RoadSideDutyRecord> data;

	public RoadSideDutyRecordListAdapter(Context context, ArrayList<RoadSideDutyRecord> data) {
		this.context = context;
		this.data = data;
	}

	private boolean isDataEmpty() {
		return (data == null) || (data.size() == 0);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so nothing is read from it when it is null.
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, there is no null guard here; callers must pass positions below
		// getCount.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return null;
		}
		ViewHolder holder;
		RoadSideDutyRecord record = data.get(position);
		// A recycled row already carries its holder under R.string.firstparm, so only new rows pay
		// for inflation and binding.
		if (convertView == null) {
			// With no parent given, the layout_* attributes on the item's root are ignored when it
			// is inflated.
			convertView = LayoutInflater.from(context).inflate(R.layout.roadside_item_duty_record,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}
		if (record != null) {
			// The remainder keeps the index inside the six backgrounds and gives each operator a
			// fixed one; for example, operator ID 14 gives 14 % 6 = 2, which is bg_user2.
			holder.flHeadPortraitsBg.setBackgroundResource(userbg[record.getOperatorID() % userbg.length]);
			
			if (TextUtils.isEmpty(record.getStatDay())) {
				holder.tvStatTime.setText(context.getString(R.string.unKnown));
			}else{
				String str = "";
				try {
					// The stat day is parsed with daySdf1 and printed again with daySdf2; text
					// that daySdf1 cannot parse is shown as a fixed placeholder instead.
					str = DateUtils.daySdf2.format(DateUtils.daySdf1.parse(record.getStatDay()));
				} catch (ParseException e) {
					e.printStackTrace();
					str = "未知";
				}
				holder.tvStatTime.setText(str);
			}
			
			// Captured as final so the listener dials the number of the record bound now; each
			// rebind replaces the listener, so a recycled row never dials an older number.
			final String phone = record.getTel();
			holder.llPhone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intentPhone = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
					context.startActivity(intentPhone);
				}
			});
			
			holder.tvTitle.setVisibility(View.GONE);
			
			// The avatar circle gets StringUtil.getSimpleName of the operator name, while tvName
			// gets the full name; an empty name shows the unknown string in both.
			holder.tvHeadPortraitsName.setText(TextUtils.isEmpty(record.getOperatorName()) ? context.getString(R.string.unKnown) : StringUtil.getSimpleName(record.getOperatorName()));// 收费员姓名
			holder.tvName.setText(TextUtils.isEmpty(record.getOperatorName()) ? context.getString(R.string.unKnown) : record.getOperatorName());// 收费员姓名
			holder.tvResponsibilityArea.setText(TextUtils.isEmpty(record.getResponsibilityAreaName()) ? context.getString(R.string.unKnown) : record.getResponsibilityAreaName());
			changeNum(record, holder);
		}
		// The record is kept under its own tag key, apart from the holder, and is overwritten each
		// time the row is reused.
		convertView.setTag(R.string.secondparm, record);
		return convertView;
	}
	
	/**
	 * Operator IDs map onto these entries by remainder, so reordering or adding entries changes
	 * every operator's background.
	 */
	private int[] userbg = {
			R.drawable.bg_user0,
			R.drawable.bg_user1,
			R.drawable.bg_user2,
			R.drawable.bg_user3,
			R.drawable.bg_user4,
			R.drawable.bg_user5 };

	/**
	 * Both amounts go through formatNumWithUnit with the same argument 1 and get the same unit
	 * suffix, so the two columns line up in format.
	 */
	private void changeNum(RoadSideDutyRecord record, ViewHolder holder) {
		holder.tvShouldPay
				.setText(StringUtil.formatNumWithUnit(record.getShould(), 1) + "元");
		holder.tvRealPay.setText(StringUtil.formatNumWithUnit(record.getPay(), 1)
				+ "元");
	}

	/**
	 * ButterKnife.bind in the constructor fills these fields; they stay package-visible so the
	 * binder can assign them directly.
	 */
	static class ViewHolder {

		@Bind(R.id.ll_head_portraits_and_title)
		LinearLayout llHeadPortraitsAndTitle;
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.ll_phone)
		LinearLayout llPhone;
		@Bind(R.id.tv_head_portraits_name)
		TextView tvHeadPortraitsName;
		@Bind(R.id.fl_head_portraits_bg)
		FrameLayout flHeadPortraitsBg;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_responsibility_area)
		TextView tvResponsibilityArea;
		@Bind(R.id.tv_stat_time)
		TextView tvStatTime;
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
