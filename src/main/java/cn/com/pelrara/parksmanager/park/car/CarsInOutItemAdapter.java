/*
 * Produces one bar per StatListItem for a car flow chart. The bar's height scales the item's flow
 * against maxValue, its color comes from the flow band, and a time label taken from statTime shows
 * on every other bar. The constructor finds the highest flow once, and only bars equal to it
 * display their number. setStatType switches between hourly and daily parsing and scale, so it
 * must run before getView; CarsInOutAdapter calls getView with no view to reuse.
 */
package cn.com.pelrara.parksmanager.park.car;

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
import cn.com.pelrara.parksmanager.bo.StatListItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 车辆出入走势图中对应出入口每个小时或者每天的走势图
 */
public class CarsInOutItemAdapter extends BaseAdapter {
    private Context context;
    private List<StatListItem> data;
    /**
     * These defaults match stat type 0: a bar reaches full height at a flow of 360, and bands are
     * 60 wide.
     */
    private int maxValue = 360;
    private int numSpace = 60;
    // 流量自定义颜色数组，与背景和折线颜色一致
    private int[] itemColors = new int[]{R.color.item_green, R.color.item_cyan, R.color.item_dark_yellow,
            R.color.item_pink, R.color.item_red, R.color.item_purple};

    /**
     * Hourly stat times are parsed down to the hour and labelled with the hour; daily stat times
     * are parsed down to the day and labelled with the day of the month.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat hourFormat1 = new SimpleDateFormat("HH");
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat("dd");

    // 单位时间内的最大车流量值
    private int maxFlowValue = 0;
    private int statType;

    public CarsInOutItemAdapter(Context context, List<StatListItem> data) {
        this.context = context;
        this.data = data;

        // data must be non-null here. With flows 4, 9 and 9, maxFlowValue becomes 9, and both bars
        // at 9 show the label.
        for (int i = 0; i < data.size(); i++) {
            if (maxFlowValue < data.get(i).getCarFlowNum()) {
                maxFlowValue = data.get(i).getCarFlowNum();
            }
        }
    }

    public void setStatType(int statType) {
        this.statType = statType;
        if (statType == 0) {
            maxValue = 360;
            numSpace = 60;
        } else {
            maxValue = 3600;
            numSpace = 600;
        }
    }

    /**
     * 判断data数据是否为空
     *
     * 当data==null || data.isEmpty()时，返回true，否则返回false
     */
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) return null;
        ViewHolder viewHolder;
        final StatListItem item = data.get(position);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cars_hour_in_out_item, null);
            viewHolder = new ViewHolder(view);
            // 给view对象关联viewHolder对象
            view.setTag(R.string.firstparm, viewHolder);
        } else {
            // 通过实现的view对象直接取回绑定的viewHolder对象，免去findViewById的步骤
            viewHolder = (ViewHolder) view.getTag(R.string.firstparm);
        }

        // The last bar hides its trailing separator.
        if (position == data.size() - 1) {
            viewHolder.viewSplit.setVisibility(View.GONE);
        } else {
            viewHolder.viewSplit.setVisibility(View.VISIBLE);
        }

        int curFlow = item.getCarFlowNum();
        // 颜色档位
        int colorIndex = (curFlow / numSpace);
        // Height in dp is flow * 50 / maxValue with integer division: type 0 and a flow of 180
        // give 25 dp. Flows above maxValue grow past 50 dp.
        int curHeight = ScreenUtil.dip2px((curFlow * 50 / maxValue));
        // The screen width less 6 dp is split into 48 slots. Each bar and its separator take one
        // slot each, so 24 bars span the row. With a 1080 px screen and 6 dp at 18 px, a slot is
        // 1062 / 48 = 22 px.
        int space = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(6)) / 48;
        // 宽度均分
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(space, curHeight);
        if (colorIndex >= 6) {
            colorIndex = 5;
        }
        Date statDate;
        try {
            // 按统计类型解析统计时间，解析失败时使用当前时间
            if (statType == 0) {
                statDate = hourFormat.parse(item.getStatTime());
            } else {
                statDate = dayFormat.parse(item.getStatTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            statDate = DateUtils.getCurDate();
        }

        // 只在流量最大且不为0的那一项上显示最大值，其余为gone
        if (maxFlowValue != 0 && maxFlowValue == item.getCarFlowNum()) {
            viewHolder.tvMaxFlow.setText(maxFlowValue + "");
            viewHolder.tvMaxFlow.setVisibility(View.VISIBLE);
            viewHolder.tvMaxFlow.setTextColor(context.getResources().getColor(itemColors[colorIndex]));
        } else {
            viewHolder.tvMaxFlow.setVisibility(View.GONE);
        }
        if (statType == 0) {
            viewHolder.tvFlowTime.setText(hourFormat1.format(statDate));
        } else {
            viewHolder.tvFlowTime.setText(dayFormat1.format(statDate));
        }
        // 偶数位显示时间，奇数位不显示
        if (position % 2 == 0) {
            viewHolder.tvFlowTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFlowTime.setVisibility(View.INVISIBLE);
        }

        viewHolder.viewItem.setBackgroundColor(context.getResources().getColor(itemColors[colorIndex]));
        viewHolder.viewItem.setLayoutParams(layoutParams);

        // The separator is 50 dp tall, the height a bar reaches at maxValue.
        layoutParams = new LinearLayout.LayoutParams(space, ScreenUtil.dip2px(50));
        viewHolder.viewSplit.setLayoutParams(layoutParams);

        // A 1 px line under the bar and its separator, two slots wide.
        layoutParams = new LinearLayout.LayoutParams(space * 2, 1);
        viewHolder.viewHSplit.setLayoutParams(layoutParams);
        // 第二个参数，将StatListItem类作为tag存起来
        view.setTag(R.string.secondparm, item);
        return view;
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
