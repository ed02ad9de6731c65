/*
 * Builds the rows of a list of per-region income figures from a list of RegionIncomeStat. Each row
 * is inflated once from region_income_fragment_item. Its views are bound into a ViewHolder, which
 * is kept as a view tag under R.string.firstparm and fetched back when the list recycles the row
 * as convertView. The current RegionIncomeStat is stored under R.string.secondparm so that click
 * handlers can read it from the row view. The paid amount of each entry sets both the number text
 * and the unit labels.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RegionIncomeStat;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ParkRegionIncomeAdapter extends BaseAdapter
{
	private Context	context;
	private List<RegionIncomeStat>	data;
	private Typeface	fontFace;

	public ParkRegionIncomeAdapter(Context context, List<RegionIncomeStat> data)
	{
		this.context = context;
		this.data = data;
        // The custom font is loaded once here and applied only when a row is inflated, so recycled
        // rows keep it without setting it again.
        fontFace = PelraraApplication.getCustomFont(context);

	}
	/**
	 * A null list and an empty list are handled alike. getCount then reports 0 and getItem returns
	 * null.
	 */
	private boolean isDataEmpty()
	{
		return this.data == null || this.data.isEmpty();
	}

	public int getCount()
	{
		return isDataEmpty() ? 0 : this.data.size();
	}

	public Object getItem(int position)
	{
		return isDataEmpty() ? null : this.data.get(position);
	}

	public long getItemId(int position)
	{

		// The id is the position itself, so ids are not stable across changes to the list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// This branch is not reached through a list, because getCount is 0 when the data is empty.
		if (isDataEmpty())
		{
			return null;
		}
		RegionIncomeStat parkIncome = this.data.get(position);
		ViewHolder holder = null;
		if (convertView == null)
		{
			// The row is inflated without a parent, so it gets no layout params from the list at
			// this point.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.region_income_fragment_item, null);
			convertView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
			// The holder binds its views right away through ButterKnife, so all of its fields are
			// set before the font is applied on the next lines.
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
			holder.tvRealIncomeNum.setTypeface(fontFace);
		}
		else
		{
			// This works only because the inflate branch stored the holder under the same tag key.
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}
		// A null entry skips the text updates, so a recycled row still shows the previous entry's
		// figures, while its secondparm tag is set to null below.
		if (parkIncome != null)
		{
            changeUnit(parkIncome,holder);
            changeNum(parkIncome,holder);
			holder.rlParkIncome.setTag(parkIncome);
		}
		convertView.setTag(R.string.secondparm, parkIncome);
		return convertView;
	}
   private void changeNum(RegionIncomeStat parkIncome,ViewHolder holder){
       try {
           new String(StringUtil.hex2byte("C2A5"), "UTF-8");
       } catch (UnsupportedEncodingException e1) {
           e1.printStackTrace();
       }
       // The text is a currency sign followed by the paid amount, formatted by
       // StringUtil.formatNum with 1 as its second argument.
       holder.tvRealIncomeNum.setText("￥"+ StringUtil.formatNum(parkIncome.getPaid(), 1));
   }
    private void changeUnit(RegionIncomeStat parkIncome, ViewHolder holder)
    {
        // The paid amount is passed with both unit views, and StringUtil sets them from that
        // value.
        StringUtil.changeHundredMillionUnit(parkIncome.getPaid(), holder.tvIncomeUnit, holder.tvIncomeHundredMillionUnit);
    }
	/**
	 * Holds the row's views. The constructor binds them through ButterKnife, which applies the
	 * generated ViewBinder to this holder.
	 */
	static class ViewHolder
	{
		@Bind(R.id.tv_real_income_num)
		TextView tvRealIncomeNum;
		@Bind(R.id.tv_income_hundred_million_unit)
		TextView tvIncomeHundredMillionUnit;
		@Bind(R.id.tv_income_unit)
		TextView tvIncomeUnit;
		@Bind(R.id.ll_income)
		LinearLayout llIncome;
		@Bind(R.id.rl_park_income)
		RelativeLayout rlParkIncome;
		@Bind(R.id.income_high_layout)
		LinearLayout incomeHighLayout;
		@Bind(R.id.sv_income)
		LinearLayout svIncome;
		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
