/*
 * Lists ParkCarFlow car flow statistics, one row per period, each with a date label and the flow
 * count. timeType chooses how statTime is read and shown: 1 parses yyyyMMdd and shows month and
 * day, and 2 parses yyyyMM and shows year and month. setTimeType redraws the list at once. The
 * four SimpleDateFormat fields belong to each adapter instance and are used only from getView.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryItemAdapter extends BaseAdapter {
    private Context context;
    private List<ParkCarFlow> data;
    private int  timeType = 1;//1按日展示，2按月展示
    /**转换的日期格式一*/
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    /**转换的日期格式一*/
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat("MM月dd日");
    /**转换的日期格式二*/
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    /**转换的日期格式二*/
    private SimpleDateFormat monthFormat1 = new SimpleDateFormat("yyyy年MM月");

    public HistoryItemAdapter(Context context, List<ParkCarFlow> data) {
        this.context = context;
        this.data = data;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
        // Redraws at once, so the visible rows switch to the new date form.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only a null list counts as empty here; an empty list already gives getCount 0, so the list
     * asks getView for no rows.
     */
    private boolean isDataEmpty() {
        if (data == null) {
            return true;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        final ParkCarFlow curItem = data.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.history_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(R.string.firstparm,holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (curItem != null) {
            try {
                if (timeType == 1) {
                    Date dateStr = dayFormat.parse(curItem.getStatTime());
                    String date = dayFormat1.format(dateStr);
                    holder.historyItemDate.setText(date);
                } else if (timeType == 2) {
                    Date dateStr = monthFormat.parse(curItem.getStatTime());
                    String date = monthFormat1.format(dateStr);
                    holder.historyItemDate.setText(date);
                }

            } catch (ParseException e) {
                // An unparseable statTime logs and shows the raw statTime as the label. The count below
                // is still set.
                e.printStackTrace();
                // The count is set to text by concatenation, because setText given a bare int
                // would read it as a resource id.
                holder.historyItemDate.setText(curItem.getStatTime());
            }
            holder.historyItemContent.setText(curItem.getCarFlowNum() + "");
        }

        // Stored even when the item is null, so this tag always holds the row's current item or
        // null.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.history_item_date)
        TextView historyItemDate;
        @Bind(R.id.history_item_content)
        TextView historyItemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
