/*
 * Builds one row per ParkCarsInOut: the device name, the total car flow on a background picked by
 * flow band, and a bar chart whose bars come from a CarsInOutItemAdapter over the row's stat list.
 * setStatType sets the band width and is passed on to each child adapter, so it has to be called
 * before rows are drawn. Taps on the chart go to the OnUserClickListener with a type chosen by the
 * item's device type.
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

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.bo.StatListItem;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

/**
 * 车辆出入走势图的Adapter
 */
public class CarsInOutAdapter extends BaseAdapter {
    private Context context;
    private List<ParkCarsInOut> data;
    private OnUserClickListener userClickListener;
    // 流量标尺的最大值与每个颜色档位的间隔
    private int maxNum = 360;
    private int numSpace = 60;
    // 背景色，与车流量标识的颜色一致
    private int[] bgDraws = new int[]{R.drawable.bg_green, R.drawable.bg_cyan, R.drawable.bg_dark_yellow,
            R.drawable.bg_pink, R.drawable.bg_red, R.drawable.bg_purple};
    // 流量自定义颜色数组，与背景和折线颜色一致
    private int[] itemColors = new int[]{R.color.item_green, R.color.item_cyan, R.color.item_dark_yellow,
            R.color.item_pink, R.color.item_red, R.color.item_purple};
    // 单位时间内的最大车流量值
    private int maxFlowValue = 0;
    private int statType;

    public CarsInOutAdapter(Context context, List<ParkCarsInOut> data) {
        this.context = context;
        this.data = data;
    }

    public void setStatType(int statType) {
        this.statType = statType;
        // Type 0 uses bands of 600 and any other type bands of 12000, so the sixth band starts at
        // 3000 or at 60000.
        if (statType == 0) {
            maxNum = 3600;
            numSpace = 600;
        } else {
            maxNum = 72000;
            numSpace = 12000;

        }
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * 判断data数据是否为空
     * <p/>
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
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cars_in_out_item, null);
            viewHolder = new CarsInOutAdapter.ViewHolder(view);
            view.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (CarsInOutAdapter.ViewHolder) view.getTag(R.string.firstparm);
        }

        final ParkCarsInOut curItem = data.get(position);
        if (curItem != null) {
            // 一个表格的总流量
            int curFlow = getCurFlow(curItem);
            // 颜色档位
            int colorIndex = (curFlow / numSpace);
            // Totals of six bands or more all use the last entry, which keeps the index inside the
            // six-element arrays.
            if (colorIndex >= 6) {
                colorIndex = 5;
            }
            viewHolder.tvCurFlow.setText(curFlow + "");
            // 流量标识的背景颜色
            viewHolder.tvCurFlow.setBackgroundResource(bgDraws[colorIndex]);
            viewHolder.tvParkGateName.setText(curItem.getDeviceName());

            // A reused row still holds the previous item's bars, so they are cleared before the
            // new ones are added.
            viewHolder.llChartItem.removeAllViews();
            if (curItem.getStatList() != null) {
                // Each bar is built through the child adapter with no view to reuse, so every row
                // inflates fresh bar views for all of its stat entries.
                CarsInOutItemAdapter itemAdapter = new CarsInOutItemAdapter(context, curItem.getStatList());
                itemAdapter.setStatType(statType);
                for (int i = 0; i < curItem.getStatList().size(); i++) {
                    View v = itemAdapter.getView(i, null, null);
                    viewHolder.llChartItem.addView(v);
                }
            }

            // 将ParkCarsInOut类作为tag存起来
            viewHolder.llChartItem.setTag(curItem);
            // The listener is replaced on every bind so that it captures this row's item; the view
            // passed on is llChartItem, which is tagged with that item.
            viewHolder.llChartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userClickListener == null) return;
                    // 按设备类型区分点击类型
                    if (curItem.getDeviceType() == 1) {
                        userClickListener.onUserClick(v, 1);
                    } else if (curItem.getDeviceType() == 0) {
                        userClickListener.onUserClick(v, 2);
                    } else {
                        userClickListener.onUserClick(v, 3);
                    }
                }
            });
        }

        // 第二个参数，将ParkCarsInOut类作为tag存起来
        view.setTag(R.string.secondparm, curItem);

        return view;
    }

    /**
     * 获取单位表格中的总流量
     */
    private int getCurFlow(ParkCarsInOut cars) {
        int curFlow = 0;
        List<StatListItem> items = cars.getStatList();
        if (items == null || items.size() == 0) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCarFlowNum() > maxFlowValue) {
                maxFlowValue = items.get(i).getCarFlowNum();
            }
            curFlow += items.get(i).getCarFlowNum();
        }

        return curFlow;
    }

    static class ViewHolder {
        @Bind(R.id.tv_park_gate_name)
        TextView tvParkGateName;
        @Bind(R.id.tv_cur_flow)
        TextView tvCurFlow;
        @Bind(R.id.ll_chart_item)
        LinearLayout llChartItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
