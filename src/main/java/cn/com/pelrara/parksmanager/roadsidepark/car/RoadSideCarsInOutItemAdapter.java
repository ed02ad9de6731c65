/*
 * Draws a list of roadside parking stat items as a bar chart, with one narrow column per item. The
 * bar height grows with the item's entry or exit count, and the bar colour steps up with that
 * count. A time label appears under every second column. setFlowType chooses entry or exit counts
 * and finds the peak value; setStatType chooses the hourly or daily scale and date format.
 * maxFlowValue stays 0 until setFlowType runs, and no peak label is shown while it is 0.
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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 路边停车－流量统计adapter
 */
public class RoadSideCarsInOutItemAdapter extends BaseAdapter {

    /**
     * 流量类型
     * <p>
     * 0 车辆入场流量
     * <p>
     * 1 车辆离场流量
     */
    private int flowType = 0;
    /**
     * 按小时统计 或者 按天统计
     * <p>
     * 0 按小时统计
     * <p>
     * 1 按天统计
     */
    private int statType = 0;
    /**
     * Largest count for the current flow type, as computed by setFlowType.
     */
    private int maxFlowValue = 0;
    private Context context;
    private List<RoadSideStatListItem> data;
    /**
     * Count that maps to the full 50dp bar height: 360 hourly, 3600 daily.
     */
    private int maxValue = 6 * 60;
    /**
     * Count range covered by each colour step; maxValue is six of these steps.
     */
    private int numSpace = 60;
    /**
     * Colour for each step; the index is clamped to 5, so higher counts reuse the last colour.
     */
    private int[] itemColors = {R.color.item_green, R.color.item_cyan, R.color.item_dark_yellow,
            R.color.item_pink, R.color.item_red, R.color.item_purple};
    /**
     * Parses statTime in hourly mode; hourFormat1 then formats the result as the hour shown under
     * the column.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat hourFormat1 = new SimpleDateFormat("HH");
    /**
     * Parses statTime in daily mode; dayFormat1 then formats the result as the day of month.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat("dd");

    /**
     * The list reference is kept as given, so changes made to it later show on the next redraw.
     */
    public RoadSideCarsInOutItemAdapter(Context context, List<RoadSideStatListItem> data) {
        this.context = context;
        this.data = data;
    }

    public int getMaxFlowValue() {
        return maxFlowValue;
    }

    /**
     * Raises maxFlowValue to the largest getInNum() (type 0) or getOutNum() (any other type) in
     * data. It is cleared first, so a value left from an earlier call or list is not kept.
     */
    public void setFlowType(int flowType) {
        this.flowType = flowType;
        maxFlowValue = 0;
        if (flowType == 0) {
            for (int i = 0; i < data.size(); i++) {
                if (maxFlowValue < data.get(i).getInNum()) {
                    maxFlowValue = data.get(i).getInNum();
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (maxFlowValue < data.get(i).getOutNum()) {
                    maxFlowValue = data.get(i).getOutNum();
                }
            }
        }
    }

    /**
     * Any value other than 0 selects the daily scale, which is ten times the hourly one.
     */
    public void setStatType(int statType) {
        this.statType = statType;
        if (statType == 0) {
            maxValue = 6 * 60;
            numSpace = 60;
        } else {
            maxValue = 6 * 600;
            numSpace = 600;
        }
    }

    /**
     * 判断List的数据是否为空
     * <p/>
     * 判断ListView长度时要进行判空处理，防止无数据情况下报异常
     *
     * @return 为空（true），不为空（false）
     */
    private boolean isDataEmpty() {
        return null == data || data.isEmpty();
    }

    @Override
    public int getCount() {
        if (isDataEmpty()) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (isDataEmpty()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null when there is no data; getCount returns 0 then, so this is not reached for
        // normal rows.
        if (isDataEmpty()) {
            return null;
        }
        RoadSideStatListItem item = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cars_hour_in_out_item,
                    null);
            holder = new ViewHolder(convertView);
            // The holder is stored under one tag key so that the item can go under a second key
            // further down.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        //最后一条不显示中线
        if (position == data.size() - 1) {
            holder.viewSplit.setVisibility(View.GONE);
        } else {
            holder.viewSplit.setVisibility(View.VISIBLE);
        }

        int itemValue;
        if (flowType == 0) {
            itemValue = item.getInNum();
        } else {
            itemValue = item.getOutNum();
        }
        //进行颜色切换
        int index = itemValue / (numSpace);

        int maxHeight = 50;//最大高度
        // Integer arithmetic before the dp conversion: 150*50/360 = 20dp. Counts above maxValue
        // give bars taller than 50dp.
        int itemHeight = ScreenUtil.dip2px(itemValue * maxHeight / maxValue);//当前item所占高度
        // The screen width minus 24dp is split into 48 equal columns.
        int maxWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(24)) / 48;//item所占宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWidth, itemHeight);
        //最多六种颜色方案
        if (index >= 6) {
            index = 5;
        }
        // Every item whose count ties the peak gets the label, in that item's bar colour.
        if (maxFlowValue != 0 && itemValue == maxFlowValue) {
            holder.tvMaxFlow.setText("" + itemValue);
            holder.tvMaxFlow.setVisibility(View.VISIBLE);
            holder.tvMaxFlow.setTextColor(context.getResources().getColor(itemColors[index]));
        } else {
            holder.tvMaxFlow.setVisibility(View.GONE);
        }
        Date time;
        // If statTime does not match the format, the current date is shown instead.
        try {
            if (statType == 0) {
                time = hourFormat.parse(item.getStatTime());
            } else {
                time = dayFormat.parse(item.getStatTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            time = DateUtils.getCurDate();
        }
        if (statType == 0) {
            holder.tvFlowTime.setText(hourFormat1.format(time));
        } else {
            holder.tvFlowTime.setText(dayFormat1.format(time));
        }
        // Even positions show the time and odd positions hide it; INVISIBLE keeps the column
        // width.
        if (position % 2 == 0) {
            holder.tvFlowTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvFlowTime.setVisibility(View.INVISIBLE);
        }

        holder.viewItem.setBackgroundColor(context.getResources().getColor(itemColors[index]));
        holder.viewItem.setLayoutParams(params);

        LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(maxWidth, ScreenUtil.dip2px(maxHeight));
        holder.viewSplit.setLayoutParams(splitParams);

        // The horizontal divider spans two columns and is 1px high.
        LinearLayout.LayoutParams horParams = new LinearLayout.LayoutParams(maxWidth * 2, 1);
        holder.viewHSplit.setLayoutParams(horParams);

        convertView.setTag(R.string.secondparm, item);

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_max_flow)
        TextView tvMaxFlow;
        @Bind(R.id.view_item)
        View viewItem;
        @Bind(R.id.view_split)
        View viewSplit;
        @Bind(R.id.view_hsplit)
        View viewHSplit;
        @Bind(R.id.tv_flow_time)
        TextView tvFlowTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
