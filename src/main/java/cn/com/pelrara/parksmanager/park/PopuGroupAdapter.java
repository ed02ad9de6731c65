/*
 * Drives the rows of a popup menu, one per OperateItem, each with an icon and a name. getView
 * inflates popu_listitem for new rows at a fixed height and reuses the ViewHolder stored on
 * recycled rows. It picks text and divider colours from popuWindowType and hides the divider on
 * the last row, so dividers appear only between items.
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

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;

import java.util.List;

/**
 * 用来驱动弹出菜单组显示
 */
public class PopuGroupAdapter extends BaseAdapter {
    private Context context;
    private List<OperateItem> data;
    /**
     * 0 selects white text with a dark divider. Any other value selects dark grey text with a
     * light divider.
     */
    private int popuWindowType = 0;

    public void setPopuWindowType(int popuWindowType) {
        this.popuWindowType = popuWindowType;
    }

    public PopuGroupAdapter(Context context, List<OperateItem> data) {
        this.context = context;
        this.data = data;
    }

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
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.popu_listitem, null);
            // The row is inflated without a parent, so it is given explicit list layout params:
            // full width, and a height from PelraraApplication.getFixPx for 45.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PelraraApplication.getFixPx(context, 45)));
            holder = new ViewHolder(view);
            view.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
            view = convertView;
        }
        OperateItem curItem = data.get(position);
        if (curItem != null) {
            if (popuWindowType == 0) {
                holder.popuListitemText.setTextColor(Color.WHITE);
                holder.viewSplit.setBackgroundColor(Color.rgb(81, 81, 81));
            } else {
                holder.popuListitemText.setTextColor(Color.rgb(63, 63, 63));
                holder.viewSplit.setBackgroundColor(Color.rgb(229, 229, 229));
            }
            holder.popuListitemText.setText(curItem.getName());
            holder.popuListitemLeft.setImageResource(curItem.getPic());
            // With four items, positions 0 to 2 show the divider and position 3 hides it. Both
            // branches are needed because a recycled row keeps its previous visibility.
            if (position == data.size() - 1) {
                holder.viewSplit.setVisibility(View.GONE);
            } else {
                holder.viewSplit.setVisibility(View.VISIBLE);
            }
        }
        // The item is stored under the secondparm key for click handlers, even when it is null.
        view.setTag(R.string.secondparm, curItem);
        return view;
    }


    static class ViewHolder {
        @Bind(R.id.popu_listitem_left)
        ImageView popuListitemLeft;
        @Bind(R.id.popu_listitem_text)
        TextView popuListitemText;
        @Bind(R.id.view_split)
        View viewSplit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
