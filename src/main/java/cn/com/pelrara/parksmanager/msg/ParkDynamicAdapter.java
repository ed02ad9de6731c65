/*
 * Feeds a list of AppMsg park messages to an Android list view, one row per message. getView
 * inflates park_dynamic_item once per recycled row and keeps a ViewHolder under the firstparm tag
 * key. It fills the holder's views from the message at that position: an unread marker, an icon
 * chosen by message type, the park name in bold, the text and the formatted time. The message
 * itself is stored on the row under the secondparm tag key. setData only swaps the list reference
 * and does not call notifyDataSetChanged.
 */
package cn.com.pelrara.parksmanager.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;

import java.util.List;

public class ParkDynamicAdapter extends BaseAdapter {

    private Context context;
    private List<AppMsg> data;

    public ParkDynamicAdapter(Context context, List<AppMsg> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * A null list and an empty list are treated alike, so getCount returns 0 for both and getItem
     * returns null.
     */
    private boolean isDataEmpty() {
        if (data == null || data.isEmpty()) {
            return true;
        }
        return false;
    }

    public void setData(List<AppMsg> anmeList) {
        this.data = anmeList;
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
        // The position itself is the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no data there is no row to build, so null is returned instead of a view.
        if (isDataEmpty()) {
            return null;
        }
        if (convertView == null) {
            // Inflated with no parent, so the layout params declared on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.park_dynamic_item, null);
            ViewHolder vh = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, vh);
        }
        // Read back on both paths, so a recycled row reuses the holder made when it was first
        // inflated.
        ViewHolder holder = (ViewHolder) convertView.getTag(R.string.firstparm);

        AppMsg curItem = data.get(position);
        // A null message leaves the recycled row's views showing what they held before; only the
        // message tag below is updated.
        if (curItem != null) {
            //若为未读消息，暂未处理则显示标识
            if (curItem.getIsRead() == 0) {
                holder.markImage.setVisibility(View.VISIBLE);
            } else {//若为已读消息
                holder.markImage.setVisibility(View.GONE);
            }
            //应收、逃岗、免费放行、车量进场、设备异常、设备离线、设备上线
            if (curItem.getMsgType() == 1) {
                holder.leftImage.setImageResource(R.drawable.park_should_cash);
            } else if (curItem.getMsgType() == 2) {
                holder.leftImage.setImageResource(R.drawable.park_taigan);
            } else if (curItem.getMsgType() == 3) {
                holder.leftImage.setImageResource(R.drawable.park_free_go);
            } else if (curItem.getMsgType() == 4) {
                holder.leftImage.setImageResource(R.drawable.park_cars_come);
            } else if (curItem.getMsgType() == 5) {
                holder.leftImage.setImageResource(R.drawable.park_device_unnormal);
            } else if (curItem.getMsgType() == 6) {
                holder.leftImage.setImageResource(R.drawable.park_offline);
            } else if (curItem.getMsgType() == 7) {
                holder.leftImage.setImageResource(R.drawable.park_online);
            }
            holder.parkName.setText(curItem.getParkName());
            holder.parkName.getPaint().setFakeBoldText(true);//加粗
            holder.parkContent.setText(curItem.getMsg());
            holder.msgTimeTxt.setText(DateUtils.dateToFormatStr(curItem.getMsgTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        //当前消息标识
        convertView.setTag(R.string.secondparm, curItem);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.park_dynamic_item_image)
        ImageView leftImage;
        @Bind(R.id.park_dynamic_item_image_mark)
        ImageView markImage;
        @Bind(R.id.park_dynamic_item_name)
        TextView parkName;
        @Bind(R.id.park_dynamic_item_msgTime)
        TextView msgTimeTxt;
        @Bind(R.id.park_dynamic_item_content)
        TextView parkContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
