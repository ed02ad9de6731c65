/*
 * Turns each AppMsg into a row that shows a type icon, an unread mark, the park name, the message
 * text and its time, and tags the row with its message so the activity's click handler can mark it
 * read. The activity passes its showListData both to the constructor and to setData, so the
 * adapter reads the list the activity fills.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;

import java.text.SimpleDateFormat;
import java.util.List;

public class ParkDynamicAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; changes the owner makes appear after notifyDataSetChanged.
     */
    private List<AppMsg> data;

    public ParkDynamicAdapter(Context context, List<AppMsg> data) {
        super();
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    public void setData(List<AppMsg> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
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
        View view, curView = null;
        if (isDataEmpty()) {
            view = curView;
        } else {
            AppMsg curItem = data.get(position);
            // The inflater is created on the first row that needs it and then reused.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // A recycled row is reused when one is given, which is why every widget below is set
            // again for each row.
            view = convertView != null ? convertView : inflater.inflate(R.layout.park_dynamic_item, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.park_dynamic_item_image);

            ImageView isreadMarkImageView = (ImageView) view.findViewById(R.id.park_dynamic_item_image_mark);
            // isRead 0 means unread and shows the mark; any other value hides it.
            if(curItem.getIsRead() == 0){
                isreadMarkImageView.setVisibility(View.VISIBLE);
            }else{
                isreadMarkImageView.setVisibility(View.GONE);
            }

            TextView parkTxt = (TextView) view.findViewById(R.id.park_dynamic_item_name);
            TextView contentTxt = (TextView) view.findViewById(R.id.park_dynamic_item_content);
            TextView timeTxt = (TextView) view.findViewById(R.id.park_dynamic_item_msgTime);
            // Message types 1 to 5 each choose their own icon.
            if(curItem.getMsgType() == 1){ //需缴费
                imageView.setImageResource(R.drawable.park_should_cash);
            }else if(curItem.getMsgType() == 2){
                imageView.setImageResource(R.drawable.park_taigan);
            }else if(curItem.getMsgType() == 3){
                imageView.setImageResource(R.drawable.park_free_go);
            }else if(curItem.getMsgType() == 4){ //车辆进场
                imageView.setImageResource(R.drawable.park_cars_come);
            }else if(curItem.getMsgType() == 5){ //设备异常
                imageView.setImageResource(R.drawable.park_device_unnormal);
            }

            parkTxt.setText(curItem.getParkName());
            // Set on every bind, because recycled rows pass through here again.
            parkTxt.getPaint().setFakeBoldText(true);
            contentTxt.setText(curItem.getMsg());
            // Formats the time as yyyy-MM-dd HH:mm:ss in the device's default time zone; a new
            // formatter is created for each row.
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeTxt.setText(dft.format(curItem.getMsgTime()));

            // The activity's item click listener reads this tag to get the message.
            view.setTag(curItem);
        }
        return view;
    }

}
