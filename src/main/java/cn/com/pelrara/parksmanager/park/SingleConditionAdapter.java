/*
 * Shows a list of ConditionItem rows, each a check box with the item's text, and keeps one of them
 * marked by value in conditionMap. The constructor and updateMap set every item's value to false,
 * and changeConditionItemChecked clears them again and sets the chosen key to true, which gives
 * single selection. getView reads the map to check or uncheck each box. It sends taps on the name
 * row to the registered OnUserClickListener with click type 1, and the tapped row carries its
 * ConditionItem as its tag.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.HashMap;
import java.util.List;

/**
 * 单选的条件选择适配器，例如停车场车辆信息筛选
 */
public class SingleConditionAdapter extends BaseAdapter {
    private Context context;
    private List<ConditionItem> data;
    private OnUserClickListener onUserClickListener;
    // 用于记录当前Item是否被选中
    private HashMap<String, Boolean> conditionMap = new HashMap<>();
    // 选择条件的点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps before a listener is set are dropped; the view passed on is the name row, whose
            // tag holds the ConditionItem set in getView.
            if (onUserClickListener == null) { return; }
            onUserClickListener.onUserClick(v, 1);
        }
    };

    public SingleConditionAdapter(Context context, List<ConditionItem> data) {
        this.context = context;
        this.data = data;
        // 初始时全部未被选中
        updateMap();
    }

    /**
     * 重新初始化map的值为全部未被选中的
     */
    public void updateMap() {
        if (data == null || data.size() == 0) { return; }
        for (int i = 0; i < data.size(); i++) {
            // Keys are item values, so items that share a value share one flag; keys that are no
            // longer in data keep whatever flag they had.
            conditionMap.put(data.get(i).getValue(), false);
        }
    }

    /**
     * 刷新选择的条件
     * @param conditionKey  选择的条件key
     */
    public void changeConditionItemChecked(String conditionKey) {
        // A null or empty key leaves the current selection unchanged. Only the map changes here,
        // so the list shows the new check state only when its row views are built again.
        if (StringUtil.isNull(conditionKey)) { return; }
        updateMap();
        // 将选择的条件记为选中状态
        conditionMap.put(conditionKey, true);
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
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
        final ConditionItem item = data.get(position);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.choose_condition_item_default, null);
            viewHolder = new ViewHolder(view);
            // 给view对象关联viewHolder对象
            view.setTag(R.string.firstparm, viewHolder);
        } else {
            // 通过实现的view对象直接取回绑定的viewHolder对象，免去findViewById的步骤
            viewHolder = (ViewHolder) view.getTag(R.string.firstparm);
        }
        // Items without text skip this block, so a reused row keeps the check state, text, tag and
        // listener of the item it last showed.
        if (!StringUtil.isNull(item.getText())) {
            // The stored Boolean is unboxed here, so each item's value needs an entry, put there
            // by updateMap, before its row is drawn.
            if (conditionMap.get(item.getValue())) {
                viewHolder.cbCondition.setChecked(true);
            } else {
                viewHolder.cbCondition.setChecked(false);
            }
            viewHolder.cbCondition.setText(item.getText());
            viewHolder.llConditionName.setTag(item);
            viewHolder.llConditionName.setOnClickListener(onClickListener);
        }
        // 第二个参数，将ConditionItem类作为tag存起来
        view.setTag(R.string.secondparm, item);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.ll_condition_name)
        LinearLayout llConditionName;
        @Bind(R.id.cb_condition)
        CheckBox cbCondition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
