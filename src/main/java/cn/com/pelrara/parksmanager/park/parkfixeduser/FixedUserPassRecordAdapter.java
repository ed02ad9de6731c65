/*
 * Turns a list of FixedUserPassRecord objects into list rows, one row per position. getView
 * inflates a row or reuses one, takes its ViewHolder from the row's tag, and fills in the car-type
 * badge, plate, operator, device, time, stay time, amounts, exception tags and picture. changeNum,
 * changeUnit and showExceptionTag handle the amount and tag parts. What a row shows depends on the
 * device type: 0 hides the stay-time and income blocks, and any other value shows them.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.content.Context;
import android.text.TextUtils;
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
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class FixedUserPassRecordAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, so changes to the caller's list appear the next time rows are requested;
	 * null and empty both count as no data.
	 */
	private List<FixedUserPassRecord> data;
	/**
	 * Created once per adapter and shared by every row's image load and cancel.
	 */
	private Picasso mPicasso;

	public FixedUserPassRecordAdapter(Context context, List<FixedUserPassRecord> data) {
		this.context = context;
		this.data = data;
		mPicasso = PicassoUtil.get(context);
	}

	
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	private boolean isDataEmpty() {
		return data == null || data.isEmpty();
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// On a non-empty list, an out-of-range position still throws from List.get.
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move whenever the list order changes.
		return position;
	}
	
	private int parkID;

	private int[] userbg ={
	  R.drawable.bg_user0,R.drawable.bg_user1,R.drawable.bg_user2,
	  R.drawable.bg_user3,R.drawable.bg_user4,R.drawable.bg_user5
	};
	/**
	 * Read once when the adapter is built. getView casts its "carbusniessTypeMap" entry to a map
	 * from business-type key to display name.
	 */
	private Map<String, Object> map = ViewUtils.getCarBusniessValue();
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return null;
		}
		View view = convertView;
		ViewHolder holder = null;
		// A new row is inflated with no parent. Its holder is stored under the R.string.firstparm
		// tag, so a reused row gets its holder back without binding again.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.fixeduser_pass_record_item, null);
			holder = new ViewHolder(view);
			view.setTag(R.string.firstparm,holder);
		} else {
			holder = (ViewHolder) view.getTag(R.string.firstparm);
		}
		FixedUserPassRecord record = data.get(position);
		if(record!=null){
			// A null or empty business type falls back to the "OTHER" key. Whichever key is used
			// must be present with a name of at least two characters, because the badge shows
			// substring(0,2): a four-character name gives a badge of its first two characters. A
			// missing key yields null and throws at the substring.
			Map<String, Object> carBusniessMap = (Map<String, Object>)(map.get("carbusniessTypeMap"));
		    if (StringUtil.isNull(record.getCarBusinessType())){
		    	holder.tvCarType.setText((String)(carBusniessMap.get("OTHER")));
			    holder.tvSimpleCarType.setText(((String)(carBusniessMap.get("OTHER"))).substring(0,2));
			    holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
		    } else{
		    	holder.tvCarType.setText((String)(carBusniessMap.get(record.getCarBusinessType())));
			    holder.tvSimpleCarType.setText(((String)(carBusniessMap.get(record.getCarBusinessType()))).substring(0,2));
			    holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(record.getCarBusinessType()));
		    }
			holder.tvOperateName.setText((TextUtils.isEmpty(record.getOperatorName())) ? context.getString(R.string.unKnown) : record.getOperatorName());
			// Stay time needs both start and end; if either is missing, the row shows the unKnown
			// text instead of calling DateUtils.dataBetween.
			if(StringUtil.isNull(record.getStartTime())||StringUtil.isNull(record.getEndTime())){
				holder.tvStayTime.setText(R.string.unKnown);
			}else{
				holder.tvStayTime.setText(DateUtils.dataBetween(record.getStartTime(), record.getEndTime()));				
			}
			holder.tvTitle.setText(record.getPlate());
			// Both branches set every label, time and visibility, so a row recycled from the other
			// kind of record is fully overwritten.
			if(record.getDeviceType() == 0)
			{
				holder.tvTimeLable.setText("入场时间：");
				holder.tvDeviceLabel.setText("入口：");
				holder.tvTime.setText(!StringUtil.isNull(record.getStartTime())?record.getStartTime():"未知");
				holder.llStayTime.setVisibility(View.GONE);
				holder.llIncome.setVisibility(View.GONE);
			}else
			{
				holder.tvTimeLable.setText("收费时间：");
				holder.tvDeviceLabel.setText("出口：");
				holder.tvTime.setText(!StringUtil.isNull(record.getChargeTime())?record.getChargeTime():"未知");
				holder.llStayTime.setVisibility(View.VISIBLE);
				holder.llIncome.setVisibility(View.VISIBLE);
			}
			holder.tvDeviceName.setText(!StringUtil.isNull(record.getDevicename())?record.getDevicename():"未知");
			changeNum(record, holder);
			changeUnit(record, holder);
			showExceptionTag(record, holder);
			// An image is loaded when any of the three image fields is set, and
			// StringUtil.getRecordPicURL picks the URL from them. Otherwise the pending request is
			// cancelled and the drawable cleared, so a recycled row neither shows the old record's
			// image nor receives it late.
			if(!StringUtil.isNull(record.getSpecialImage())||!StringUtil.isNull(record.getPlateImage())||!StringUtil.isNull(record.getFullImage())){
				String recordPicURL = StringUtil.getRecordPicURL(record.getSpecialImage(),record.getPlateImage(),record.getFullImage());
				mPicasso.load(recordPicURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(holder.imgCarRecord);
			}else{
				mPicasso.cancelRequest(holder.imgCarRecord);
				holder.imgCarRecord.setImageDrawable(null);
			}
		}
		// Set even when the record is null, so code reading this tag must handle null.
		view.setTag(R.string.secondparm, record);
		return view;
	}
	
	/**
	 * Both amounts go through StringUtil.formatNum with 1 as its second argument.
	 */
	private void changeNum(FixedUserPassRecord record, ViewHolder holder) {
		holder.tvShouldPay.setText(StringUtil.formatNum(record.getShould(), 1));
		holder.tvRealPay.setText(StringUtil.formatNum(record.getPay(), 1));
	}
	/**
	 * Each unit view is set from the same amount as its number, which keeps value and unit
	 * consistent.
	 */
	private void changeUnit(FixedUserPassRecord record, ViewHolder holder) {
		StringUtil.changeUnit(record.getPay(), holder.tvRealPayUnit);
		StringUtil.changeUnit(record.getShould(), holder.tvShouldPayUnit);
	}
	/**
	 * 设置车次记录的异常标签
	 * @param record
	 * @param holder
	 */
	private void showExceptionTag(FixedUserPassRecord record, ViewHolder holder) {
		// All three tags are hidden first because the holder may come from a recycled row; only
		// the checks below turn them back on.
		holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
		holder.tvExceptionMuanual.setVisibility(View.GONE);
		holder.tvExceptionRemote.setVisibility(View.GONE);
		
		// The multi-car tag shows when rentCount > 0 and stockCount >= rentCount. For example,
		// rent 2 and stock 2 shows it, rent 2 and stock 1 hides it, and rent 0 hides it for any
		// stock.
		if(record.getRentCount()>0){
			if(record.getStockCount()>=record.getRentCount()){
				holder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
			}
		}
		// ViewUtils.showExceptionTag sets the manual and remote tags from the record's flags.
		ViewUtils.showExceptionTag(record.getFlags(), holder.tvExceptionMuanual, holder.tvExceptionRemote);
	}
	static class ViewHolder {
		@Bind(R.id.img_car_record)
		ImageView imgCarRecord;
		@Bind(R.id.tv_simple_car_type)
		TextView tvSimpleCarType;
		@Bind(R.id.tv_title)
		TextView tvTitle;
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
		@Bind(R.id.tv_operate_name)
		TextView tvOperateName;
		@Bind(R.id.tv_device_label)
		TextView tvDeviceLabel;
		@Bind(R.id.tv_device_name)
		TextView tvDeviceName;
		@Bind(R.id.tv_time_lable)
		TextView tvTimeLable;
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Bind(R.id.ll_time)
		LinearLayout llTime;
		@Bind(R.id.tv_stay_time)
		TextView tvStayTime;
		@Bind(R.id.ll_stay_time)
		LinearLayout llStayTime;
		@Bind(R.id.tv_sp_lb)
		TextView tvSpLb;
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.tv_should_pay_unit)
		TextView tvShouldPayUnit;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;
		@Bind(R.id.tv_real_pay_unit)
		TextView tvRealPayUnit;
		@Bind(R.id.ll_income)
		LinearLayout llIncome;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
