/*
 * Adapter that renders one row per HandOver record from a list it shares with the caller. getView
 * reuses rows through a ViewHolder stored as a view tag. Each row shows the operator's name, an
 * avatar with the last two characters of that name, and a phone row that opens the dialer. State 1
 * shows an on-duty row with login time and working time on a background picked from the operator
 * id; any other state shows an off-duty row with a grey avatar and the logout time.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;

import java.util.List;

public class RoadSidePersonsAdapter extends BaseAdapter {

	private Context context;
	private List<HandOver> data;
	/**
	 * Indexed by operatorID % 6, so the array must keep exactly six entries to match the modulus.
	 */
	private int[] userbg = { R.drawable.bg_user0, R.drawable.bg_user1,
			R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,
			R.drawable.bg_user5 };

	public RoadSidePersonsAdapter(Context context, List<HandOver> data) {
		this.context = context;
		this.data = data;
	}

	private boolean isDataEmpty() {
		// A null list and an empty list both count as empty.
		return data == null || data.isEmpty() ? true : false;
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no data, getCount is 0, so the list normally never asks for a row here.
		if (isDataEmpty()) {
			return null;
		}
		final HandOver curItem = data.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.roadside_person_item, null);
			holder = new ViewHolder(convertView);
			// The holder and the item use two different resource ids as tag keys so both can live
			// on one view.
			convertView.setTag(R.string.firstparm, holder);
		} else {
			holder = (RoadSidePersonsAdapter.ViewHolder) convertView
					.getTag(R.string.firstparm);
		}
		if (curItem != null) {
			// The listener is replaced on each bind, so a recycled row dials the phone number of
			// its current item.
			holder.mLlPhone.setOnClickListener(new View.OnClickListener() {
				public void onClick(View paramView) {
					Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"+curItem.getPhone()));
					context.startActivity(localIntent);
				}
			});
			// 头像上只显示姓名的最后两个字
			int begin = 0;
			String name = curItem.getOperatorName();
			// Example: a three-character name keeps only its last two characters, and names of one
			// or two characters are shown whole.
			if (name.length() > 2) {
				begin = name.length() - 2;
			}
			name = name.substring(begin);
			holder.mTvHeadPortraitsName.setText(name);
			holder.mTvName.setText(curItem.getOperatorName());
			if (curItem.getState() == 1) {
				// Java remainders keep the sign of the dividend: operatorID 14 gives 2, while -7
				// gives -1 and is clamped to 0.
				int bgIndex = curItem.getOperatorID() % 6;
				if (bgIndex < 0) {
					bgIndex = 0;
				}
				holder.mFlHeadPortraitsBg.setBackgroundResource(userbg[bgIndex]);
				// Both branches set all three sections' visibility, because a recycled row may
				// still show the previous item's state.
				holder.mLlWork.setVisibility(View.VISIBLE);
				holder.mLlStart.setVisibility(View.VISIBLE);
				holder.mLlFinish.setVisibility(View.GONE);
				holder.mTvTitle.setText("在岗");
				holder.mStartTime.setText(curItem.getLoginTime());
				// The working time is computed by DateUtils.dataBetween from the login and logout
				// times.
				holder.mWorkTime.setText(DateUtils.dataBetween(curItem.getLoginTime(),curItem.getLogoutTime()));
	
			} else {
				holder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
				holder.mLlWork.setVisibility(View.GONE);
				holder.mLlStart.setVisibility(View.GONE);
				holder.mLlFinish.setVisibility(View.VISIBLE);
				holder.mTvTitle.setText("离岗");
				holder.mFinishTime.setText(curItem.getLogoutTime());
			}
		}
		// The item is tagged even when it is null.
		convertView.setTag(R.string.secondparm, curItem);
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.tv_head_portraits_name)
		TextView mTvHeadPortraitsName;
		@Bind(R.id.fl_head_portraits_bg)
		FrameLayout mFlHeadPortraitsBg;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		@Bind(R.id.ll_head_portraits_and_title)
		LinearLayout mLlHeadPortraitsAndTitle;
		@Bind(R.id.tv_name)
		TextView mTvName;
		@Bind(R.id.img_phone)
		ImageView mImgPhone;
		@Bind(R.id.ll_phone)
		LinearLayout mLlPhone;
		@Bind(R.id.workTime)
		TextView mWorkTime;
		@Bind(R.id.ll_work)
		LinearLayout mLlWork;
		@Bind(R.id.startTime)
		TextView mStartTime;
		@Bind(R.id.ll_start)
		LinearLayout mLlStart;
		@Bind(R.id.finishTime)
		TextView mFinishTime;
		@Bind(R.id.ll_finish)
		LinearLayout mLlFinish;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
