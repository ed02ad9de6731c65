/*
 * Shows Region entries as popup list rows of name text with a divider underneath. popuWindowType
 * picks a dark or a light color scheme for the text and divider. Each row's icon is hidden, and
 * the last row hides its divider. Rows are reused through a holder in the firstparm tag, and each
 * row is tagged with its Region under secondparm.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Region;

import java.util.List;

public class ParkRegionAdapter extends BaseAdapter
{
    /**
     * A type equal to this gives white text on a dark divider, and any other value gives the light
     * scheme.
     */
    protected static final int POPU_WINDOW_BLACK = 0;

    private Context context;
    private List<Region> data;

    /**
     * Starts at 0, the dark scheme. A new value only affects rows that getView draws afterwards.
     */
    private int popuWindowType = 0;

    public ParkRegionAdapter(Context context, List<Region> data)
    {
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty()
    {
        return ((data == null) || data.isEmpty());
    }

    public void setPopuWindowType(int type)
    {
        this.popuWindowType = type;
    }

    @Override
    public int getCount()
    {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int pos)
    {
        return isDataEmpty() ? null : data.get(pos);
    }

    @Override
    public long getItemId(int pos)
    {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Unlike the other methods, this does not check for empty data. It relies on getCount
        // returning 0 so the list never asks for a row.
        ViewHolder holder;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.popu_listitem, null);
            // -1 is MATCH_PARENT width, and the height is 45dp turned into pixels by ScreenUtil,
            // since the item was inflated without a parent.
            convertView.setLayoutParams(new AbsListView.LayoutParams(-1,
                    ScreenUtil.dip2px(45.0f)));
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        Region item = data.get(position);

        // A null Region skips all styling and text, but the row is still tagged with null below.
        if (item != null)
        {
            if (popuWindowType == POPU_WINDOW_BLACK)
            {
                holder.popuListitemText.setTextColor(Color.WHITE);
                holder.viewSplit.setBackgroundColor(Color.rgb(81, 81, 81));
            }
            else
            {
                holder.popuListitemText.setTextColor(Color.rgb(63, 63, 63));
                holder.viewSplit.setBackgroundColor(Color.rgb(229, 229, 229));
            }

            holder.popuListitemText.setText(item.getRegionName());

            holder.popuListitemLeft.setVisibility(View.GONE);
            // Example: with 3 regions, rows 0 and 1 show the divider and row 2 hides it. Both
            // cases set visibility because a recycled row may carry either state.
            if (position == (data.size() - 1))
            {
                holder.viewSplit.setVisibility(View.GONE);
            }
            else
            {
                holder.viewSplit.setVisibility(View.VISIBLE);
            }
        }

        convertView.setTag(R.string.secondparm, item);

        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.popu_listitem_left)
        ImageView popuListitemLeft;
        @Bind(R.id.popu_listitem_text)
        TextView popuListitemText;
        @Bind(R.id.view_split)
        View viewSplit;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
