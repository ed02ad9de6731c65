/*
 * Lists ConditionItem entries as rows, each with a checkbox and a name area, and keeps the rows to
 * one checked value at a time. entranceMap maps each item's value to its checked state. updateMap
 * sets every entry to unchecked, and changeEntranceChecked calls it before marking the chosen
 * value. getView reads the map to set each checkbox. Clicks on a row's name area go to the shared
 * click listener, which passes them on to the user's listener.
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

public class ParkEntranceAdapter extends BaseAdapter
{
    private Context context;
    private List<ConditionItem> data;
    /**
     * Duplicate item values share one entry, so rows with the same value are always checked
     * together.
     */
    private HashMap<String, Boolean> entranceMap = new HashMap<String, Boolean>();

    /**
     * One instance serves every row. The view passed on is the name layout, whose tag getView sets
     * to that row's item, and the constant 1 goes along with it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Until setOnUserClickListener is called, clicks on rows do nothing.
            if (onUserClickListener == null)
            {
                return;
            }
            else
            {
                onUserClickListener.onUserClick(v, 1);
            }
        }
    };

    private OnUserClickListener onUserClickListener;

    public ParkEntranceAdapter(Context context, List<ConditionItem> data)
    {
        this.context = context;
        this.data = data;
        updateMap();
    }

    /**
     * Sets each current item's value to false. Keys left over from earlier data stay in the map,
     * and null or empty data changes nothing.
     */
    public void updateMap()
    {
        if (data == null || data.size() == 0)
        {
            return;
        }
        else
        {
            for (int i = 0; i < data.size(); i++)
            {
                entranceMap.put(data.get(i).getValue(), false);
            }
        }
    }

    /**
     * Example: with values A, B, C and B checked, calling this with "C" first resets A, B and C to
     * false, then sets C to true. A value that StringUtil treats as null leaves the state as it
     * was. A value not in the data still gets an entry set to true.
     */
    public void changeEntranceChecked(String value)
    {
        if (StringUtil.isNull(value))
        {
            return;
        }
        updateMap();
        entranceMap.put(value, true);
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener)
    {
        this.onUserClickListener = onUserClickListener;
    }

    private boolean isDataEmpty()
    {
        return ((data == null) || data.isEmpty());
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

        ConditionItem conditionItem = data.get(position);

        // The holder is stored under the firstparm tag, so a recycled row reuses its bound views
        // instead of inflating and binding again.
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.park_entrance_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (!StringUtil.isNull(conditionItem.getText()))
        {
            // The lookup result is unboxed, so every item with text needs a map entry. The
            // constructor or updateMap must have already seen its value.
            if (entranceMap.get(conditionItem.getValue()))
            {
                holder.cbEntrance.setChecked(true);
            }
            else
            {
                holder.cbEntrance.setChecked(false);
            }

            holder.cbEntrance.setText(conditionItem.getText());

            holder.llEntranceName.setTag(conditionItem);
            holder.llEntranceName.setOnClickListener(onClickListener);
        }
        else
        {
            // A recycled row must not keep the previous item's text, state or click handling.
            holder.cbEntrance.setChecked(false);
            holder.cbEntrance.setText("");
            holder.llEntranceName.setTag(conditionItem);
            holder.llEntranceName.setOnClickListener(null);
        }

        // The secondparm tag always holds the item now shown in this row.
        convertView.setTag(R.string.secondparm, conditionItem);

        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.cb_entrance)
        CheckBox cbEntrance;
        @Bind(R.id.ll_entrance_name)
        LinearLayout llEntranceName;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
