/*
 * Turns a list of RoadSideParkFlow entries into rows, each showing a time label, an inbound bar
 * with its count and an outbound bar with its count. Before the list draws, the caller sets type,
 * maxNum and maxAllowWidth. getView reads type to pick the hourly or daily label format, and
 * setItemWidth scales each bar against maxNum and maxAllowWidth. A row part whose count is above
 * zero forwards clicks to the registered UserClickListener, with code 1 for in and 2 for out; the
 * clicked layout carries the flow as its tag.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlow;
import cn.com.pelrara.parksmanager.park.UserClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RoadSideParkFlowAdapter extends BaseAdapter {
	/**
	 * With type 1, a record date such as "yyyy-MM-dd HH" is parsed here and shown through
	 * hourLabelFormat as "HH:00". Any other type parses "yyyy-MM-dd" with dayFormat and shows it
	 * as "MM-dd".
	 */
	private SimpleDateFormat hourFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH");
	private SimpleDateFormat dayFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	private SimpleDateFormat hourLabelFormat = new SimpleDateFormat(
			"HH:00");
	private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
	private Context context;
	private List<RoadSideParkFlow> flows;
	/**
	 * Denominator for bar scaling; while it is 0, every bar gets the fixed 10-pixel width.
	 */
	private int maxNum;
	private int maxAllowWidth;
	private int type;
	UserClickListener userClickListener;

	public RoadSideParkFlowAdapter(Context context,
			List<RoadSideParkFlow> flows) {
		this.context = context;
		this.flows = flows;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public void setMaxAllowWidth(int maxAllowWidth) {
		this.maxAllowWidth = maxAllowWidth;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserClickListener(UserClickListener userClickListener) {
		this.userClickListener = userClickListener;
	}

	private boolean isFlowsEmpty() {
		if (flows == null || flows.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public int getCount() {
		return isFlowsEmpty() ? 0 : flows.size();
	}

	@Override
	public Object getItem(int position) {
		return isFlowsEmpty() ? null : flows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getCount reports 0 in this case, so the list normally never asks for a view here.
		if (isFlowsEmpty()) {
			return null;
		}
		final RoadSideParkFlow flow = flows.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.roadsidepark_cars_in_out_item, null);
			holder = new ViewHolder();
			// The holder is kept under the firstparm key, leaving the secondparm key free for the
			// flow set at the end of getView.
			convertView.setTag(R.string.firstparm, holder);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.inView = convertView.findViewById(R.id.view_in);
			holder.inNumText = (TextView) convertView
					.findViewById(R.id.tv_in_num);
			holder.outView = convertView.findViewById(R.id.view_out);
			holder.outNumText = (TextView) convertView
					.findViewById(R.id.tv_out_num);
			
			holder.inLayout = (LinearLayout)convertView.findViewById(R.id.ll_cars_in);
			holder.outLayout = (LinearLayout)convertView.findViewById(R.id.ll_cars_out);
		} else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		String time = flow.getRecordDate();
		// If the date does not parse in the expected form, the exception is printed and the row
		// keeps this fallback label.
		String txt = "未知";
		try {
			if (type == 1) {
				Date date = hourFormat.parse(time);
				txt = hourLabelFormat.format(date);
			} else {
				Date date = dayFormat.parse(time);
				txt = monthDayFormat.format(date);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.timeText.setText(txt);

		int in = flow.getIn();
		setItemWidth(in, holder.inView);
		holder.inNumText.setText(in + "");

		int out = flow.getOut();
		setItemWidth(out, holder.outView);
		holder.outNumText.setText(out + "");

		// Tags and listeners are set again on every bind because a recycled row would otherwise
		// keep the previous flow's listener; a zero count removes the listener so that empty bars
		// cannot be clicked.
		holder.inLayout.setTag(flow);
		if (flow.getIn() > 0) {
			holder.inLayout.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					if(userClickListener!=null){
						userClickListener.onUserClick(v, 1);
					}
					
				}
			});
		} else {
			holder.inLayout.setOnClickListener(null);
		}
		holder.outLayout.setTag(flow);
		if (flow.getOut() > 0) {
			holder.outLayout.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					if(userClickListener!=null){
						userClickListener.onUserClick(v, 2);
					}
				}
			});
		} else {
			holder.outLayout.setOnClickListener(null);
		}
		
		convertView.setTag(R.string.secondparm, flow);
				

		return convertView;
	}

	/**
	 * Bar width is proportional to num. For example, with maxAllowWidth 300, maxNum 60 and num 20,
	 * the width is 300*20/60 = 100, using integer division. A num of 0 or below, or a maxNum of 0,
	 * gives 10 instead.
	 */
	private void setItemWidth(int num, View view) {
		int width = 0;
		
		android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
		if (maxNum != 0) {
			if (num > 0) {
				width = (maxAllowWidth * num) / maxNum;
				params.width = width;
				
			} else {
				params.width = 10;
			}
		} else {
			params.width = 10;
		}

		view.setLayoutParams(params);
	}

	/**
	 * Caches a row's child views so that recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		TextView timeText;
		View inView;
		TextView inNumText;
		View outView;
		TextView outNumText;
		LinearLayout inLayout;
		LinearLayout outLayout;
	}
}
