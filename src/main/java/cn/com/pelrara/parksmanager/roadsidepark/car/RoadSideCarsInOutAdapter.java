/*
 * Turns a list of roadside device flow records into rows showing the device name, a total count
 * coloured by size band, and a row of chart views, one per interval. getView totals each record's
 * in or out counts through getCurFlow and picks a background from the band width set by
 * setStatType. It builds the chart children with a RoadSideCarsInOutItemAdapter given the same
 * stat type. Clicks on the chart area go to the registered listener with a code derived from the
 * device type.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkInOut;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：路侧车辆进出流量适配器
 */
public class RoadSideCarsInOutAdapter extends BaseAdapter
{
	private Context context;
	private List<RoadSideParkInOut> data;
	private OnUserClickListener userClickListener;

	public RoadSideCarsInOutAdapter(Context context, List<RoadSideParkInOut> data)
	{
		this.context = context;
		// The list is stored by reference, so the caller's later changes show after
		// notifyDataSetChanged.
		this.data = data;
	}

	private boolean isDataEmpty()
	{
		return data == null || data.isEmpty();
	}

	private int maxNum = 360;
	private int numSpace = 60;
	/**
	 * Largest single in or out count seen across all getCurFlow calls. It only grows and is not
	 * reset between rows.
	 */
	private int maxFlowValue = 0;
	private int statType;

	/**
	 * Type 0 gives bands 600 wide with maxNum 3600, and any other value gives bands 6000 wide with
	 * maxNum 36000. Until this is called, bands are 60 wide.
	 */
	public void setStatType(int statType)
	{
		this.statType = statType;
		if (statType == 0)
		{
			maxNum = 60 * 60;
			numSpace = 10 * 60;
		}
		else
		{
			maxNum = 60 * 60 * 10;
			numSpace = 10 * 600;
		}
	}

	/**
	 * Six colours indexed by flow band, lowest first. getView clamps the index to 5.
	 */
	private int[] bgDraws = new int[] { R.drawable.bg_green,// 设置背景
			R.drawable.bg_cyan, R.drawable.bg_dark_yellow, R.drawable.bg_pink, R.drawable.bg_red, R.drawable.bg_purple };

	@Override
	public int getCount()
	{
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		if (isDataEmpty())
		{
			return null;
		}

		ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.cars_in_out_item, null);
			holder = new ViewHolder(convertView);
			// Tags are keyed by string resource ids: firstparm holds the holder and secondparm the
			// row's record.
			convertView.setTag(R.string.firstparm, holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		final RoadSideParkInOut curItem = data.get(position);
		int curFlow = getCurFlow(curItem);
		// 根据当前车流量，计算对应的显示背景资源
		int bgNum = curFlow / numSpace;
		int bgDrawIndex = bgNum >= 6 ? 5 : bgNum;
		holder.tvCurFlow.setText(curFlow + "");
		holder.tvCurFlow.setBackgroundResource(bgDraws[bgDrawIndex]);
		holder.tvParkGateName.setText(curItem.getDeviceName());
		// A missing stat list is treated as empty, so the chart gets no children.
		List<RoadSideStatListItem> statList = curItem.getStatList() != null ? curItem.getStatList() : new ArrayList<RoadSideStatListItem>();
		RoadSideCarsInOutItemAdapter itemAdapter = new RoadSideCarsInOutItemAdapter(context, statList);
		itemAdapter.setStatType(statType);
		// Device types other than 0 and 1 leave the item adapter's flow type at its default.
		if (curItem.getDeviceType() == 0)
		{
			itemAdapter.setFlowType(0);
		}
		else if (curItem.getDeviceType() == 1)
		{
			itemAdapter.setFlowType(1);
		}
		View childView;
		// A recycled row still holds the previous record's chart children, so they are removed
		// before rebuilding.
		holder.llChartItem.removeAllViews();
		for (int i = 0; i < statList.size(); i++)
		{
			// Each child is built fresh, with no convertView and no parent.
			childView = itemAdapter.getView(i, null, null);
			holder.llChartItem.addView(childView);
		}
		// The record rides on the chart view so the listener can read it from the clicked view.
		holder.llChartItem.setTag(curItem);
		holder.llChartItem.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (userClickListener != null)
				{
					// Codes: 1 for device type 1, 2 for type 0, 3 for any other type.
					if (curItem.getDeviceType() == 1)
					{
						userClickListener.onUserClick(v, 1);
					}
					else if (curItem.getDeviceType() == 0)
					{
						userClickListener.onUserClick(v, 2);
					}
					else
					{
						userClickListener.onUserClick(v, 3);
					}
				}
			}

		});
		// 添加数据
		convertView.setTag(R.string.secondparm, curItem);
		return convertView;
	}

	/**
	 * 当前设备车流量
	 */
	private int getCurFlow(RoadSideParkInOut item)
	{
		// Sums inNum over the stat list for device type 0 and outNum for type 1. Other types and
		// empty lists give 0. For inNum values 3, 5 and 2 the result is 10.
		int curFlow = 0;

		List<RoadSideStatListItem> statList = item.getStatList();
		if (statList == null || statList.size() == 0)
			return curFlow;
		if (item.getDeviceType() == 0)
		{// 进入
			for (int i = 0; i < statList.size(); i++)
			{
				if (maxFlowValue < statList.get(i).getInNum())
				{
					maxFlowValue = statList.get(i).getInNum();
				}
				curFlow += statList.get(i).getInNum();
			}
		}
		else if (item.getDeviceType() == 1)
		{// 离开
			for (int i = 0; i < statList.size(); i++)
			{
				if (maxFlowValue < statList.get(i).getOutNum())
				{
					maxFlowValue = statList.get(i).getOutNum();
				}
				curFlow += statList.get(i).getOutNum();
			}
		}
		return curFlow;
	}

	public void setUserClickListener(OnUserClickListener userClickListener)
	{
		this.userClickListener = userClickListener;
	}

	static class ViewHolder
	{
		@Bind(R.id.tv_cur_flow)
		TextView tvCurFlow;// 当前车流量

		@Bind(R.id.ll_chart_item)
		LinearLayout llChartItem;// 车流量数据

		@Bind(R.id.tv_park_gate_name)
		TextView tvParkGateName;

		/**
		 * Binds the three fields from the row root. getView creates one holder for each newly
		 * inflated row.
		 */
		ViewHolder(View viewRoot)
		{
			ButterKnife.bind(this, viewRoot);
		}
	}
}
