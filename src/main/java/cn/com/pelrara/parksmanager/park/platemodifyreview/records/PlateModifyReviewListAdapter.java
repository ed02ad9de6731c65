/*
 * Draws each ConfirmPlateLog as a review row. A row shows a car picture, the operator, the time,
 * the device name, a colored check-result badge, and one "before → after" line for each field the
 * log marks as modified. getView reuses a ViewHolder cached as a keyed tag on recycled rows, and
 * it rebuilds the change lines on every call through the shared modifyList. When it finishes, it
 * stores the record on the row under a second tag. Images load through one Picasso instance
 * obtained in the constructor.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.ModifyContent;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlateModifyReviewListAdapter extends BaseAdapter {
	private OnUserLongClickListener mOnUserLongClickListener;
	private Context context;
	private List<ConfirmPlateLog> data;
	private Picasso mPicasso;
	/**
	 * Scratch list shared by all getView calls; it is cleared and refilled for each row, so it
	 * only ever holds the changes of the row drawn last.
	 */
	private List<ModifyContent> modifyList = new ArrayList<>();

	private int parkID;

	public PlateModifyReviewListAdapter(Context context, List<ConfirmPlateLog> data) {
		this.context = context;
		this.data = data;

		// picasso
		mPicasso = PicassoUtil.get(context);
	}


	/**
	 * Null and zero-length data are treated alike.
	 */
	private boolean isDataEmpty() {
		if (data == null || data.size() == 0) {
			return true;
		}
		return false;
	}

	@Override
	public int getCount() {
		// Null entries in the list still count; getView draws them as a row without change lines.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids are not stable if the list is reordered.
		return position;
	}

	@SuppressLint("ViewTag")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return null;
		}

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_plate_modify_review, null);

			// holder
			holder = new ViewHolder(convertView);
			// The holder goes under the key R.string.firstparm so the same row can also carry its
			// record under R.string.secondparm at the end of getView.
			convertView.setTag(R.string.firstparm, holder);

		}

		else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		// data
		ConfirmPlateLog confirmPlateLogBO = data.get(position);

		if (confirmPlateLogBO != null) {

			// car image icon
			if (!StringUtil.isNull(confirmPlateLogBO.getPlateImage()) || !StringUtil.isNull(confirmPlateLogBO.getSpecialImage())
					|| !StringUtil.isNull(confirmPlateLogBO.getFullImage())) {
				// 记录图片，选择车牌图片，特写图片，全景图片中一种
				String imageURL = StringUtil.getRecordPicURL(confirmPlateLogBO.getPlateImage(), confirmPlateLogBO.getSpecialImage(),
						confirmPlateLogBO.getFullImage());
				// load
				mPicasso.load(imageURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(holder.mImgCarRecord);

			} else {
				// A recycled ImageView may still have a pending load for its previous record;
				// cancelling it stops that image arriving later over this row.
				mPicasso.cancelRequest(holder.mImgCarRecord);
				holder.mImgCarRecord.setImageDrawable(null);
			}

			// 操作人
			holder.mTvOperatorName.setText(StringUtil.isNull2(confirmPlateLogBO.getOperatorName()) ? Base.getResources().getString(R.string.unKnown)
					: confirmPlateLogBO.getOperatorName());

			// 操作时间
			holder.mTvOperatorTime.setText(DateUtils.dateTimeToStr(confirmPlateLogBO.getOperateTime()));

			// 出入口
			holder.mTvEntranceExit.setText(confirmPlateLogBO.getDeviceName());

			// 审核结果
			switch (confirmPlateLogBO.getCheckResult()) {

			// Result codes are 0 not reviewed, 1 passed and 2 not passed; each sets the matching
			// text, background and text color.
			case 0:
				holder.mTvCheckResult.setText("未审核");
				holder.mTvCheckResult.setBackgroundResource(R.drawable.confirm_plate_uncheck);
				holder.mTvCheckResult.setTextColor(Base.getResources().getColor(R.color.confirm_plate_uncheck));
				break;

			case 1:
				holder.mTvCheckResult.setText("已通过");
				holder.mTvCheckResult.setBackgroundResource(R.drawable.confirm_plate_checked_pass);
				holder.mTvCheckResult.setTextColor(Base.getResources().getColor(R.color.confirm_plate_checked_pass));
				break;

			case 2:
				holder.mTvCheckResult.setText("未通过");
				holder.mTvCheckResult.setBackgroundResource(R.drawable.confirm_plate_checked_deny);
				holder.mTvCheckResult.setTextColor(Base.getResources().getColor(R.color.confirm_plate_checked_deny));
				break;

			// Any other code leaves the badge text, background and color that the recycled row
			// last had.
			default:
				break;
			}

			// Recycled rows still hold the previous record's change lines; without this, lines
			// would pile up on every rebind.
			holder.mLayout.removeAllViews();

			// change content list（修改内容）

			modifyList.clear();

			// 车牌号码
			if (confirmPlateLogBO.isModifiedPlate()) {
				// Each ModifyContent carries a label, the old value and the new value, and one
				// line is inflated for each.
				modifyList.add(
						new ModifyContent(Base.getResources().getString(R.string.plate), confirmPlateLogBO.getPlatePre(), confirmPlateLogBO.getPlateNew()));
			}

			// 车型
			if (confirmPlateLogBO.isModifiedCarType()) {
				modifyList.add(new ModifyContent("车辆类型", confirmPlateLogBO.getCarTypePreName(), confirmPlateLogBO.getCarTypeNewName()));
			}

			// 车牌颜色
			if (confirmPlateLogBO.isModifiedColor()) {
				modifyList.add(new ModifyContent("车牌颜色", confirmPlateLogBO.getColorPreName(), confirmPlateLogBO.getColorNewName()));
			}

			// 应收金额
			if (confirmPlateLogBO.isModifiedShould()) {
				// Both amounts get the same receivable prefix and currency suffix, and the label
				// here must equal the literal checked below.
				modifyList.add(new ModifyContent("应收金额", "应收" + String.valueOf(confirmPlateLogBO.getShouldPre()) + "元",
						"应收" + String.valueOf(confirmPlateLogBO.getShouldNew()) + "元"));
			}

			// add to layout（修改内容）
			if (modifyList != null && modifyList.size() != 0) {
				View[] views = new View[modifyList.size()];

				for (int i = 0; i < modifyList.size(); i++) {
					// Inflated against the ListView parent for layout parameters but not attached
					// to it; the line is added to mLayout instead.
					views[i] = LayoutInflater.from(context).inflate(R.layout.item_modified, parent, false);
					TextView tvContentPre = (TextView) views[i].findViewById(R.id.tv_content_pre);
					TextView tvChangeTo = (TextView) views[i].findViewById(R.id.tv_change_to);
					TextView tvContentNew = (TextView) views[i].findViewById(R.id.tv_content_new);

					ModifyContent changeContentBean = modifyList.get(i);
					tvContentPre.setText(changeContentBean.getPreContent());
					tvContentNew.setText(changeContentBean.getNewContent());

					// The label decides the connector text, so amount lines get a literal "changed
					// to" text, while the other fields use R.string.modify_to.
					if ("应收金额".equals(changeContentBean.getLabel())) {
						tvChangeTo.setText("变更为");

					}

					else {
						tvChangeTo.setText(Base.getResources().getString(R.string.modify_to));

					}

					views[i].setTag(i);

					// Every change line of one item gets the adapter position as its id, so
					// sibling lines share an id; the tag set before keeps each line's index within
					// modifyList.
					views[i].setId(position);
					holder.mLayout.addView(views[i]);
				}
			}

		}

		else {
			// Only the change lines are cleared for a null record; the text, badge and image keep
			// what the recycled row showed.
			holder.mLayout.removeAllViews();
		}

		// The record is stored even when null, so a reader of this tag always gets what the row
		// currently represents.
		convertView.setTag(R.string.secondparm, confirmPlateLogBO);

		return convertView;
	}

	static class ViewHolder {

		@Bind(R.id.layout)
		LinearLayout mLayout;
		@Bind(R.id.tv_operator_name)
		TextView mTvOperatorName;
		@Bind(R.id.tv_operator_time)
		TextView mTvOperatorTime;
		@Bind(R.id.tv_entrance_exit)
		TextView mTvEntranceExit;
		@Bind(R.id.img_car_record)
		ImageView mImgCarRecord;
		@Bind(R.id.tv_check_result)
		TextView mTvCheckResult;
		@Bind(R.id.ll_content)
		LinearLayout mLlContent;

		/**
		 * Binding goes through the generated ViewBinder and throws if any of the seven ids is
		 * missing from the row.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	public interface OnUserLongClickListener {
		void onLongClick(View v);
	}

	public OnUserLongClickListener getOnUserLongClickListener() {
		return mOnUserLongClickListener;
	}

	public void setOnUserLongClickListener(OnUserLongClickListener onUserLongClickListener) {
		this.mOnUserLongClickListener = onUserLongClickListener;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
}
