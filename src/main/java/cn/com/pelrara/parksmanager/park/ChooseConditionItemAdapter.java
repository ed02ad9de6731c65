/*
 * Lists the options of one filter condition as ConditionItem rows and tracks which option is
 * selected. dataMap maps each item's value to a selected flag; updateMap resets every flag to
 * false, and changeConditionItemChecked toggles one value, clearing the others when selecting and
 * calling the reset listener with conType when deselecting. getView draws each row from that map,
 * with a checked icon and purple text when selected and grey text otherwise, and tags the row's
 * layout with the item and conType. A tap does not change the map itself: it reports 1 to select
 * or 0 to deselect to the OnUserClickListener.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConditionItemAdapter extends BaseAdapter {
    private Context context;
    private List<ConditionItem> data;
    private Map<String,Boolean> dataMap;//标识该item是否被选中
    private OnUserClickListener userClickListener;
    private OnReSetListener mReSetListener;
    private Drawable draw_left;
    /**
     * Condition type reported to the reset listener and written into each row's tag; it defaults
     * to 1.
     */
    private int conType = 1;

    public ChooseConditionItemAdapter(Context context, List<ConditionItem> data) {
        this.context = context;
        this.data = data;
        this.dataMap = new HashMap<>();
    }

    /** 将所有条件项重置为未选中*/
    public void updateMap() {
        // With no items the map is left as it is.
        if (data == null || data.size() == 0) {//数据为空
            return;
        }
        for (int i = 0;i < this.data.size();i++) {
            // Keyed by value, so items that share a value share one flag.
            dataMap.put(data.get(i).getValue(),false);
        }
    }

    /** 更改该类型各个条件项的被选中情况*/
    public void changeConditionItemChecked(String name,Boolean isChoose) {
        if (StringUtil.isNull(name)) {
            return;
        }
        // The lookup unboxes the stored flag, so name must already be a key, as it is once
        // updateMap has run over the current items.
        if (dataMap.get(name)) {//原先选中状态则恢复
            // Tapping a selected value deselects it, leaving nothing selected, and the reset
            // listener is told which condition type was cleared.
            dataMap.put(name,false);
            if (mReSetListener != null) {
                mReSetListener.reSet(conType);
            }
        } else {
            // Clearing first keeps at most one value true: selecting B while A is selected sets A
            // to false and then B to isChoose.
            updateMap();//清空当前状态，保留所选状态
            dataMap.put(name,isChoose);
        }
    }

    public void setConType(int conType) {
        this.conType = conType;
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public void setReSetListener(OnReSetListener reSetListener) {
        this.mReSetListener = reSetListener;
    }

    private boolean isDataEmpty() {
        if (data == null || data.isEmpty()) {
            return true;
        }

        return false;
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
        if (isDataEmpty()) {
            return null;
        }
        final ConditionItem curItem = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_condition_all_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (curItem != null) {
            // The checked icon is given bounds of its minimum size because setCompoundDrawables
            // draws a drawable with the bounds already set on it.
            draw_left = context.getResources().getDrawable(R.drawable.type_checked);
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
            //设置条件项的名称显示
            holder.rbType.setText(curItem.getText());
            // Same unboxing rule as changeConditionItemChecked: every item's value needs an entry
            // in dataMap before rows are drawn.
            if(dataMap.get(curItem.getValue())){ //选中状态
                holder.rbType.setCompoundDrawables(draw_left, null, null, null);//绘制选中的矩形框图
                holder.rbType.setTextColor(Color.rgb(113,67,118));
            }else {
                // Both branches set colour and drawable, so a recycled row never keeps the
                // previous item's look.
                holder.rbType.setTextColor(Color.rgb(92,92,92));
                holder.rbType.setCompoundDrawables(null, null, null, null);//清除选中的矩形框图
            }

            //给每个区域的条目绑定唯一值
            holder.llTypeItem.setTag(R.string.firstparm , curItem);
            // conType is stored as text, so for example 2 becomes "2".
            holder.llTypeItem.setTag(R.string.secondparm, conType + "");//所属的查询条件类型
            // A new listener on each bind captures this row's current item, and the selected flag
            // is read at tap time rather than at bind time.
            holder.llTypeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //事件回传，改变选中状态
                    if (userClickListener != null) {
                        if (dataMap.get(curItem.getValue())) { //标示若已选中则为取消选中
                            userClickListener.onUserClick(v, 0);
                        } else {//若未选中则为选中操作
                            userClickListener.onUserClick(v, 1);
                        }
                    }
                }
            });
        }
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rb_type)
        TextView rbType;
        @Bind(R.id.ll_type_item)
        LinearLayout llTypeItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
