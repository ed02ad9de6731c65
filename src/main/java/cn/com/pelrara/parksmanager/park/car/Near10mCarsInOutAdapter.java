/*
 * Lists one row per DeviceFlow, showing the device name, its car-flow count and a horizontal bar
 * whose width is that count scaled against maxNum. updateData recomputes maxNum from the current
 * list, so it must run after the list changes and before the rows are redrawn, or bars keep the
 * old scale. Rows are recycled through a ViewHolder cached under the R.string.firstparm tag key. A
 * click on a row passes the OnUserClickListener a type code chosen from the device type.
 */
package cn.com.pelrara.parksmanager.park.car;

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

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

public class Near10mCarsInOutAdapter extends BaseAdapter
{
    private Context context;

    private List<DeviceFlow> data;

    private OnUserClickListener userClickListener;

    private Typeface typeface;

    public Near10mCarsInOutAdapter(Context context, List<DeviceFlow> data)
    {
        this.context = context;
        this.data = data;
        // Loaded from assets once per adapter and applied to the count text of every row.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
    }

    public void setUserClickListener(OnUserClickListener userClickListener)
    {
        this.userClickListener = userClickListener;
    }

    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
    }

    /**
     * Holds 300 until updateData runs. After that it is never below 100, which keeps the division
     * in getView away from zero.
     */
    private int maxNum = 300; // 条形占满可用宽度时对应的数值

    /**
     * Example: flows 40, 250 and 90 give maxNum 250. Flows 40 and 60 give 100, so small counts do
     * not stretch to the full bar.
     */
    public void updateData()
    {
        if (getMaxNum() > 100)
        {
            maxNum = getMaxNum();
        }
        else
        {
            maxNum = 100;
        }

    }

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

        final DeviceFlow curItem = data.get(position);
        ViewHolder vh;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.near10m_cars_in_out_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, vh);
        }
        else
        {
            vh = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        // Shrinks the count text when maxNum is long. Five digits give 104/5 = 20.8, cast to 20,
        // while up to four digits keep 26. setTextSize takes scaled pixels.
        if (String.valueOf(maxNum).length() > 4)
        {
            vh.tvFlowNum.setTextSize((int) (104.0 / String.valueOf(maxNum).length()));
        }
        else
        {
            vh.tvFlowNum.setTextSize(26);
        }
        vh.tvFlowNum.setTypeface(typeface);
        if (curItem != null)
        {
            // 浮动车辆数
            vh.tvFlowNum.setText(curItem.getCarFlow() + "");
            // 通道设备名称
            vh.tvDeviceName.setText(curItem.getDeviceName());
            // 最大数值宽度
            final int maxViewWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(82);
            // 当前数值所占宽度
            mViewWidth = curItem.getCarFlow() * maxViewWidth / maxNum;
            // The bar width is carFlow times (screen width minus 82dp in px) divided by maxNum,
            // using integer math with the multiplication first. For example, 1080px with 82dp =
            // 246px at 3x density gives 834, and carFlow 125 with maxNum 250 gives 417px. The
            // height is fixed at 15dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mViewWidth, ScreenUtil.dip2px(15));
            // 指定宽高
            vh.viewFlowNum.setLayoutParams(params);

            //以便解决快速滑动时，控件的错位
            vh.llNear10mFlow.setTag(curItem);

            // A new listener is set on every bind so that it captures this row's curItem,
            // replacing whatever listener the recycled row had.
            vh.llNear10mFlow.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // With no listener set, clicks are ignored.
                    if (userClickListener != null)
                    { // v是被点击的对象
                        // 按设备类型区分点击类型：1 -> 4，0 -> 5，其余 -> 6
                        if (curItem.getDeviceType() == 1)
                        {
                            userClickListener.onUserClick(v, 4);
                        }
                        else if (curItem.getDeviceType() == 0)
                        {
                            userClickListener.onUserClick(v, 5);
                        }
                        else
                        {
                            userClickListener.onUserClick(v, 6);
                        }
                    }
                }
            });
        }
        // Set even when curItem is null, so the tag always reflects the current position.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    /**
     * Fields are package-private because the ViewBinder in this package assigns them directly.
     */
    static class ViewHolder
    {
        // 车流量
        @Bind(R.id.tv_flow_num)
        TextView     tvFlowNum;
        @Bind(R.id.view_flow_num)
        View         viewFlowNum;
        @Bind(R.id.ll_max_flow_num)
        LinearLayout llMaxFlowNum;
        // 设备名称
        @Bind(R.id.tv_device_name)
        TextView     tvDeviceName;
        @Bind(R.id.ll_near10m_flow)
        LinearLayout llNear10mFlow;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 视图宽度
     */
    private int mViewWidth = 0;

    /**
     * A linear scan for the largest carFlow. It returns 0 for a null or empty list, and also when
     * no flow is above 0.
     */
    private int getMaxNum()
    {
        int maxCurNum = 0;
        if (data == null || data.size() == 0)
        {
            return maxCurNum;
        }
        for (int i = 0; i < data.size(); i++)
        {
            if (data.get(i).getCarFlow() > maxCurNum)
            {
                maxCurNum = data.get(i).getCarFlow();
            }
        }
        return maxCurNum;
    }
}
