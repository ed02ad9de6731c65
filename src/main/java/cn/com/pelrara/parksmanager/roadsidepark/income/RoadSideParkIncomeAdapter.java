/*
 * Shows a list of roadside parking income statistics, with one row per RoadSideParkIncomeStat
 * giving the paid amount, the amount due and the amount owed. Rows are recycled: the holder is
 * stored on the row under the key R.string.firstparm and the current item under
 * R.string.secondparm. Clicks on three areas of a row become the choice numbers 1, 2 and 3. These
 * are forwarded to whatever OnUserClickListener is set at click time.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

public class RoadSideParkIncomeAdapter extends BaseAdapter
{

	/**
	 * Its fields are filled from the row by ButterKnife.bind in the constructor, using the view
	 * ids in the annotations.
	 */
	static class ViewHolder
	{
		@Bind(R.id.img_income) ImageView imgIncome;
		@Bind(R.id.tv_income_num) TextView tvIncomeNum;
		@Bind(R.id.tv_income_unit) TextView tvIncomeUnit;
		@Bind(R.id.tv_income_hundred_million_unit) TextView tvIncomeHundredMillionUnit;
		@Bind(R.id.ll_income_num) LinearLayout llIncomeNum;
		@Bind(R.id.income_getshould_pay) RelativeLayout incomeGetshouldPay;
		@Bind(R.id.tv_should_income) TextView tvShouldIncome;
		@Bind(R.id.tv_should_income_unit) TextView tvShouldIncomeUnit;
		@Bind(R.id.ll_should_income) LinearLayout llShouldIncome;
		@Bind(R.id.tv_arrearage) TextView tvArrearage;
		@Bind(R.id.tv_arrearage_unit) TextView tvArrearageUnit;
		@Bind(R.id.ll_arrearage) LinearLayout llArrearage;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

	private List<RoadSideParkIncomeStat> data;
	private Context context;
	/**
	 * Replaced each time a new row is inflated. Every instance reads the adapter's current
	 * userClickListener, so rows built with an older instance behave the same way.
	 */
	private ItemClickListener itemClickListener;
	private Typeface fontFace;
    private OnUserClickListener userClickListener;

    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public RoadSideParkIncomeAdapter(Context context, List<RoadSideParkIncomeStat> data)
	{
		this.context = context;
		this.data = data;
		// The custom font is loaded once here and reused for the three number texts of every
		// inflated row.
		fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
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
		RoadSideParkIncomeStat roadSideParkIncomeStat = data.get(position);
		ViewHolder holder = null;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.roadside_park_income_item, null);
			// Only freshly inflated rows are set up here. Recycled rows keep the background,
			// typefaces and holder they got on first inflation.
			convertView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
			holder = new ViewHolder(convertView);
			// Keyed tags let the holder and the item (stored under R.string.secondparm) share one
			// view without overwriting each other.
			convertView.setTag(R.string.firstparm, holder);
			holder.tvIncomeNum.setTypeface(fontFace);
			holder.tvShouldIncome.setTypeface(fontFace);
			holder.tvArrearage.setTypeface(fontFace);
			itemClickListener = new ItemClickListener();
		}else
		{
			holder = (ViewHolder)convertView.getTag(R.string.firstparm);
		}
		if(roadSideParkIncomeStat != null)
		{
			holder.tvIncomeNum.setText("￥"+StringUtil.formatNum(roadSideParkIncomeStat.getPaid(), 1));
			holder.tvShouldIncome.setText(StringUtil.formatNum(roadSideParkIncomeStat.getShould(), 1));
			// The owed figure is computed as should minus paid. For example, should 150 and paid
			// 120 show 30 before formatting.
			holder.tvArrearage.setText(StringUtil.formatNum((roadSideParkIncomeStat.getShould() - roadSideParkIncomeStat.getPaid()), 1));
			StringUtil.changeHundredMillionUnit(roadSideParkIncomeStat.getPaid(), holder.tvIncomeUnit,holder.tvIncomeHundredMillionUnit);
			StringUtil.changeUnit(roadSideParkIncomeStat.getShould(), holder.tvShouldIncomeUnit);
			StringUtil.changeUnit(roadSideParkIncomeStat.getArrearage(), holder.tvArrearageUnit);

			// Each clickable area carries the row's stat as its tag, so a listener receiving the
			// view can recover which item was clicked.
			holder.imgIncome.setTag(roadSideParkIncomeStat);
			holder.imgIncome.setOnClickListener(itemClickListener);
			holder.llShouldIncome.setTag(roadSideParkIncomeStat);
			holder.llShouldIncome.setOnClickListener(itemClickListener);
			holder.llArrearage.setTag(roadSideParkIncomeStat);
			holder.llArrearage.setOnClickListener(itemClickListener);
		}
		// Set even when the item is null, so a recycled row never keeps its previous item under
		// this key.
		convertView.setTag(R.string.secondparm, roadSideParkIncomeStat);
		return convertView;
	}

	class ItemClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{

            // With no listener set, every click is dropped before the id is examined.
            if(userClickListener==null)
                return;
			int itemClickID = v.getId();
			// -1 marks a view id that matches none of the three cases.
			int choice = -1;
			switch(itemClickID)
			{
				case R.id.img_income:
					choice = 1;
					break;
				case R.id.ll_should_income:
					choice = 2;
					break;
				case R.id.ll_arrearage:
					choice = 3;
					break;
			}

            // Clicks on other views are ignored
            if(choice == -1)
                return;
            userClickListener.onUserClick(v, choice);
		}
	}

	private boolean isDataEmpty()
	{
		return data == null || data.isEmpty();
	}

}
