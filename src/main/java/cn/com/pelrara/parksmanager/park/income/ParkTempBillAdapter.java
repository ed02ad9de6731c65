/*
 * Shows a list of temporary-vehicle parking bills, one row per ParkTempBill, in an Android list
 * view. getView inflates a row or reuses a recycled one. The ViewHolder stored in the row's tag
 * holds the row's views, and ButterKnife fills them in the holder's constructor. Each row shows
 * the plate, a business-type label from the shared map, a vehicle photo loaded by Picasso, the
 * amounts, the exit time, the parking duration and exception tags. setMap must be called with a
 * map holding "carbusniessTypeMap" before any row is drawn, because getView reads it without a
 * null check.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.Context;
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
import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkTempBill;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 * 临时车收费账单列表适配器
 */
public class ParkTempBillAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference, so the adapter only sees changes to it after
	 * notifyDataSetChanged.
	 */
	private List<ParkTempBill> data;
	private Context context;
	private Picasso mPicasso;
	private int parkID;
	/**
	 * Shared lookup data. getView casts the "carbusniessTypeMap" entry to a Map from business-type
	 * codes to display labels.
	 */
	private Map<String, Object> map;

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public ParkTempBillAdapter(Context context, List<ParkTempBill> data) {
		this.context = context;
		this.data = data;
		// One Picasso instance, taken from PicassoUtil, serves every row's image load and cancel.
		mPicasso = PicassoUtil.get(context);
	}


	/**
	 * Treats a null list the same as an empty one, so the adapter works before any data is
	 * supplied.
	 */
	private boolean isDataEmpty() {
		return null == data || data.isEmpty();
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list; otherwise position must be inside the list.
		return isDataEmpty() ? null : data.get(position);

	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so ids do not stay with a bill when the list reorders.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty())
			return null;
		View view = null;
		ViewHolder holder = null;
		ParkTempBill item = data.get(position);

		// A recycled convertView keeps its holder, so the layout is inflated and bound only once
		// per row view.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.park_temp_bill_item, null);
			holder = new ViewHolder(view);
			// Resource ids serve as tag keys: firstparm holds the holder and secondparm holds the
			// row's bill.
			view.setTag(R.string.firstparm, holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag(R.string.firstparm);
		}

		if (item != null) {
			// title
			holder.tvTitle.setText(item.getPlate());
			// 当前的汽车业务类型
			Map<String, String> carbusniessTypeMap = (Map<String, String>) map
					.get("carbusniessTypeMap");

			// A blank business type falls back to the "OTHER" entry. Either label must exist and
			// have at least two characters, since substring(0, 2) takes the short badge text; a
			// four-character label shows only its first two characters.
			if (!StringUtil.isNull(item.getCarBusinessType())) {
				holder.tvCarType.setText(carbusniessTypeMap.get(item
						.getCarBusinessType()));
				holder.tvSimpleCarType.setText(carbusniessTypeMap.get(
						item.getCarBusinessType()).substring(0, 2));
				holder.tvSimpleCarType.setBackgroundResource(ViewUtils
						.getCarBusinessTag(item.getCarBusinessType()));
			} else {
				holder.tvCarType.setText(carbusniessTypeMap.get("OTHER"));
				holder.tvSimpleCarType.setText(carbusniessTypeMap.get("OTHER")
						.substring(0, 2));
				holder.tvSimpleCarType.setBackgroundResource(ViewUtils
						.getCarBusinessTag("OTHER"));
			}

			// 车辆图片
			if (!StringUtil.isNull(item.getSpecialImage())
					|| !StringUtil.isNull(item.getPlateImage())
					|| !StringUtil.isNull(item.getFullImage())) {
				// getRecordPicURL picks one URL from the three image fields, at least one of which
				// is non-blank here.
				String finalURL = StringUtil.getRecordPicURL(
						item.getSpecialImage(), item.getPlateImage(),
						item.getFullImage());
				mPicasso.load(finalURL)
						.placeholder(R.drawable.car_img_loading_anim)
						.error(R.drawable.load_error).into(holder.imgCarRecord);

			} else {
				// Cancelling stops a load started for the view's previous bill from landing in
				// this reused row after it is cleared.
				mPicasso.cancelRequest(holder.imgCarRecord);
				holder.imgCarRecord.setImageDrawable(null);
			}
			// 收费员
			holder.tvOperater.setText(item.getOperatorName());
			// The unit is set from the raw amount before formatNum renders the number with one
			// decimal place.
			StringUtil.changeUnit(item.getPay(), holder.tvRealPayUnit);
			// 实收
			holder.tvRealPay.setText(StringUtil.formatNum(item.getPay(), 1));
			StringUtil.changeUnit(item.getShould(), holder.tvShouldPayUnit);
			// 应收
			holder.tvShouldPay.setText(StringUtil.formatNum(item.getShould(), 1));
			// 出场时间
			if (!StringUtil.isNull(item.getChargeTime())) {
				// A missing charge time or start/end pair shows the unKnown string instead of
				// stale text from a recycled row.
				holder.tvOutTime.setText(item.getChargeTime());
			} else {
				holder.tvOutTime.setText(R.string.unKnown);
			}

			// 停放时间
			if (!StringUtil.isNull(item.getStartTime())
					&& !StringUtil.isNull(item.getEndTime())) {
				holder.tvStayTime.setText(DateUtils.dataBetween(
						item.getStartTime(), item.getEndTime()));
			} else {
				holder.tvStayTime.setText(R.string.unKnown);
			}
			// 根据flag显示标签
			showExceptionTag(item, holder);
		}

		// The bill is stored even when null, so the tag always matches this position's item.
		view.setTag(R.string.secondparm, item);
		return view;
	}

	/**
	 * 显示异常标签
	 */
	private void showExceptionTag(ParkTempBill item, ViewHolder holder) {
		// All three tags are hidden first, because a recycled row may still show tags from a
		// previous bill.
		holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
		holder.tvExceptionMuanual.setVisibility(View.GONE);
		holder.tvExceptionRemote.setVisibility(View.GONE);

		// 相同车位有车
		if (item.getRentCount() > 0 && item.getStockCount() >= item.getRentCount()) {
			// The multi-car tag shows only when rentCount is positive and stockCount is at least
			// that count. For example, rentCount 2 with stockCount 3 shows it, while rentCount 0
			// never does.
			holder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
		}
		// The manual and remote tags depend only on the bill's flags, as read by ViewUtils.
		ViewUtils.showExceptionTag(item.getFlags(),
				holder.tvExceptionMuanual, holder.tvExceptionRemote);

	}

	/**
	 * Package-private fields let ButterKnife's binder assign them without reflection.
	 */
	static class ViewHolder {

		@Bind(R.id.tv_title)
		TextView tvTitle;

		@Bind(R.id.tv_simple_car_type)
		TextView tvSimpleCarType;

		@Bind(R.id.img_car_record)
		ImageView imgCarRecord;

		@Bind(R.id.fl_car_info)
		FrameLayout flCarInfo;


		@Bind(R.id.tv_car_type)
		TextView tvCarType;
		@Bind(R.id.tv_exception_parkingspacemulticar)
		TextView tvExceptionParkingspacemulticar;
		@Bind(R.id.tv_exception_muanual)
		TextView tvExceptionMuanual;
		@Bind(R.id.tv_exception_remote)
		TextView tvExceptionRemote;
		@Bind(R.id.ll_car_type)
		LinearLayout llCarType;
		@Bind(R.id.tv_operater)
		TextView tvOperater;
		@Bind(R.id.tv_out_time)
		TextView tvOutTime;
		@Bind(R.id.ll_out)
		LinearLayout llOut;
		@Bind(R.id.tv_stay_time)
		TextView tvStayTime;
		@Bind(R.id.ll_stay_time)
		LinearLayout llStayTime;
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.tv_should_pay_unit)
		TextView tvShouldPayUnit;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;
		@Bind(R.id.tv_real_pay_unit)
		TextView tvRealPayUnit;
		@Bind(R.id.ll_should_real_pay)
		LinearLayout llShouldRealPay;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
