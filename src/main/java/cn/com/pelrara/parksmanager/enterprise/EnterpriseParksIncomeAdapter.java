/*
 * Supplies one list row per park with its rank, name, amount due and amount paid, plus a
 * horizontal bar whose width shows the paid amount as a share of maxNum. setIncomeType chooses
 * whether temporary-parking or fixed figures are shown. updateMaxNum, run after it, raises the
 * scale to the largest paid value of that type before rows are drawn.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.util.StringUtil;

import java.util.List;

public class EnterpriseParksIncomeAdapter extends BaseAdapter {

	/**
	 * Denominator of the bar scale; it starts at 1000 and only ever rises, so bars are measured
	 * against at least 1000.
	 */
	private int maxNum=1000;
	private List<EnterpriseParkIncomeItem> data;
	private Context context;
	private Typeface typeface;
	/**
	 * 1表示临停
	 * 2表示固定
	 */
	private int incomeType;
	
	private int mViewWidth;

	public EnterpriseParksIncomeAdapter(Context context,
			List<EnterpriseParkIncomeItem> listData) {
		this.context = context;
		this.data = listData;
		this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
	}

	/**
	 * Does nothing for an empty list or an incomeType other than 1 or 2. Paid values are truncated
	 * to int: with temporary payments 500 and 2400.7, maxNum becomes 2400.
	 */
	public void updateMaxNum(){
		if(data==null||data.size()==0) return;
		if(incomeType==1)
		{
			for(int i=0;i<data.size();i++){
				if(data.get(i).getTempPaid()>maxNum) {maxNum=(int)data.get(i).getTempPaid();}
			}
		}
		else if(incomeType==2)
		{
			for(int i=0;i<data.size();i++){
				if(data.get(i).getFixedpaid()>maxNum) {maxNum=(int)data.get(i).getFixedpaid();}
			}
		}
	}
	
	public void setIncomeType(int incomeType) {
		this.incomeType = incomeType;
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
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		if (isDataEmpty())
			return null;

		EnterpriseParkIncomeItem curItem = data.get(position);
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.enterprise_parks_income_item, null);
			holder = new ViewHolder(view);
			// The holder is kept under the firstparm key so a recycled row view can reuse its
			// bound fields.
			view.setTag(R.string.firstparm,holder);
		}
		else {
			holder = (ViewHolder) view.getTag(R.string.firstparm);
		}
		//定制字体
		holder.tvId.setTypeface(typeface);
		if (curItem != null) {
			//设置序号
			holder.tvId.setText(String.format("%d", position + 1));
			
			holder.tvName.setText(curItem.getParkName());
			
			// For an incomeType other than 1 or 2, the amounts are not set and mViewWidth keeps
			// its value from the previous row.
			switch (incomeType)
			{
			case 1:
				holder.tvShouldPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(curItem.getTempShould())));
				holder.tvRealPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(curItem.getTempPaid())));
				// Bar width is paid / maxNum of the pixel width of 290dp: paid 1200 with maxNum
				// 2400 gives half of that width.
				mViewWidth=(int)(curItem.getTempPaid()*PelraraApplication.dip2px(290.0F)/maxNum);
				break;
			case 2:
				holder.tvShouldPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(curItem.getFixedshould())));
				holder.tvRealPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(curItem.getFixedpaid())));
				mViewWidth=(int)(curItem.getFixedpaid()*PelraraApplication.dip2px(290.0F)/maxNum);
				break;
			}
			
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(mViewWidth, PelraraApplication.dip2px(15.0F));
			holder.viewNum.setLayoutParams(params);
		}
		view.setTag(R.string.secondparm, curItem);
		return view;
	}

	/**
	 * Its fields are filled by ButterKnife.bind in the constructor, matched to ids by the Bind
	 * annotations.
	 */
	static class ViewHolder {
		@Bind(R.id.tv_id)
		TextView tvId;
		@Bind(R.id.ll_id)
		LinearLayout llId;
		@Bind(R.id.view_num)
		View viewNum;
		@Bind(R.id.ll_max_num)
		LinearLayout llMaxNum;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
