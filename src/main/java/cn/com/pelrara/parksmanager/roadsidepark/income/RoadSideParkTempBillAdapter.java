/*
 * Shows a list of temporary parking bills, one row per RoadSideParkTempBill. Each row gives the
 * plate, entry and exit times, length of stay, amount due, amount paid and, only when positive,
 * the payInBack amount. Rows are recycled: the holder is stored on the row under the key
 * R.string.firstparm and the bill under R.string.secondparm, and every field is rewritten on each
 * call.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkTempBill;

import java.util.List;
import java.util.Map;

public class RoadSideParkTempBillAdapter extends BaseAdapter
{

	static class ViewHolder
	{
		@Bind(R.id.tv_plate) TextView tvPlate;
		@Bind(R.id.tv_should_pay) TextView tvShouldPay;
		@Bind(R.id.tv_real_pay) TextView tvRealPay;
		@Bind(R.id.tv_pay_inback) TextView tvPayInback;
		@Bind(R.id.ll_pay_inback) LinearLayout llPayInback;
		@Bind(R.id.tv_in_time) TextView tvInTime;
		@Bind(R.id.ll_in_time) LinearLayout llInTime;
		@Bind(R.id.tv_out_time) TextView tvOutTime;
		@Bind(R.id.tv_stay_time) TextView tvStayTime;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

	private List<RoadSideParkTempBill> data;
	private int parkID;
	private Context context;
	private Map<String, Object> map;

	public void setParkID(int parkID)
	{
		this.parkID = parkID;
	}

	public void setMap(Map<String, Object> map)
	{
		this.map = map;
	}

	public RoadSideParkTempBillAdapter(Context context, List<RoadSideParkTempBill> data)
	{
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount()
	{
		// A null list and an empty list both give 0 rows.
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(isDataEmpty())
		{
			return null;
		}
		RoadSideParkTempBill roadSideParkTempBill = data.get(position);
		ViewHolder holder;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.roadside_park_temppark_bill_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		}else
		{
			holder = (ViewHolder)convertView.getTag(R.string.firstparm);
		}
		if(roadSideParkTempBill != null)
		{
			// A missing plate or start time is shown as the fixed text "未知" instead of leaving the
			// recycled row's old text.
			holder.tvPlate.setText(!StringUtil.isNull(roadSideParkTempBill.getPlate()) ? roadSideParkTempBill.getPlate() : "未知");
			holder.tvInTime.setText(!StringUtil.isNull(roadSideParkTempBill.getStartTime()) ? roadSideParkTempBill.getStartTime() : "未知");
			if(StringUtil.isNull(roadSideParkTempBill.getEndTime()))
			{
				holder.tvOutTime.setText("未知");
			}else
			{
				holder.tvOutTime.setText(roadSideParkTempBill.getEndTime());
			}
			// Stay time needs both times. If start and end are both present, DateUtils.dataBetween
			// formats the gap; if either is missing, R.string.unKnown is shown.
			if((!StringUtil.isNull(roadSideParkTempBill.getStartTime())) && (!StringUtil.isNull(roadSideParkTempBill.getEndTime())))
			{
				holder.tvStayTime.setText(DateUtils.dataBetween(roadSideParkTempBill.getStartTime(), roadSideParkTempBill.getEndTime()));
			}else
			{
				holder.tvStayTime.setText(R.string.unKnown);
			}
			holder.tvShouldPay.setText(StringUtil.formatMoneyNum(roadSideParkTempBill.getTotal()));
			holder.tvRealPay.setText(StringUtil.formatMoneyNum(roadSideParkTempBill.getPay()));
			// The else branch matters for recycled rows. Without it, a row first used for a bill
			// with payInBack 5 would keep the section visible for a later bill with 0.
			if(roadSideParkTempBill.getPayInBackMoney() > 0)
			{
				holder.llPayInback.setVisibility(View.VISIBLE);
				holder.tvPayInback.setText(StringUtil.formatMoneyNum(roadSideParkTempBill.getPayInBackMoney()));
			}else
			{
				holder.llPayInback.setVisibility(View.GONE);
			}
		}
		// Set even when the bill is null, so a recycled row never keeps its previous bill under
		// this key.
		convertView.setTag(R.string.secondparm, roadSideParkTempBill);
		return convertView;
	}

	private boolean isDataEmpty()
	{
		// Treats a null list the same as an empty one.
		return data == null || data.isEmpty();
	}
}
