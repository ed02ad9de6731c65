/*
 * Feeds a list view with one row per ParkClient, showing the client's name and status text
 * followed by one device_content_item block for every ParkDevice whose client ID and park ID both
 * match. Each block shows the device name, adds an entrance or exit icon when the name contains
 * the matching marker, and shows the barrier and fee-display columns only when their port names
 * are set. Rows are recycled through convertView alone, and every row field is set again on each
 * call. All status text and icons come from setStatus.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;

import java.util.List;

public class EquipmentAdapter extends BaseAdapter {
    /**
     * Devices are kept apart from clientData and matched to clients row by row, so replacing them
     * only changes the device blocks.
     */
    private List<ParkDevice> deviceData;
    private List<ParkClient> clientData;
    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, each row also shows the client's park name. Only the three-argument constructor
     * sets it.
     */
    private boolean isShowParkName = false;

    public EquipmentAdapter(Context context,List<ParkClient> clientData) {
        this.context = context;
        this.clientData=clientData;
    }

    public EquipmentAdapter(Context context,List<ParkClient> clientData,boolean isShowParkName) {
        this(context,clientData);
        this.isShowParkName=isShowParkName;
    }

    public void setDeviceData(List<ParkDevice> deviceData) {
        this.deviceData = deviceData;
        // Every visible row then rebuilds its device blocks against the new list. clientData is
        // fixed at construction.
        this.notifyDataSetChanged();
    }

    private boolean isDataEmpty() {
        if (clientData == null || clientData.isEmpty())
            return true;
        return false;
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : clientData.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : clientData.get(position);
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
        ParkClient parkClient = clientData.get(position);
        // The inflater is created on first use and reused for row layouts, while the device blocks
        // below call LayoutInflater.from each time.
        if (inflater==null){
            inflater =LayoutInflater.from(context);
        }
        // A recycled row still shows its previous client, so each field below is set again and
        // tvContentMore is emptied before new device blocks are added.
        if(convertView==null) {
            convertView = inflater.inflate(R.layout.driver_status_item, null);
        }
        TextView tvParkName = (TextView) convertView.findViewById(R.id.tvParkName);
        if (isShowParkName) {
            tvParkName.setVisibility(View.VISIBLE);
            // Appending an empty string turns a null park name into the text "null" instead of
            // passing null to setText.
            tvParkName.setText(parkClient.getParkName() + "");
        } else {
            tvParkName.setVisibility(View.GONE);
        }
        TextView tvTitleName = (TextView) convertView.findViewById(R.id.tvTitleName);
        TextView tvTitleValue = (TextView) convertView.findViewById(R.id.tvTitleContent);
        tvTitleName.setText(parkClient.getClientName());
        setStatus(tvTitleValue, parkClient.getClientStatus());
        LinearLayout tvContentMore = (LinearLayout) convertView.findViewById(R.id.tvContentMore);
        tvContentMore.removeAllViews();
        Resources res = context.getResources();
        if(deviceData!=null ){
            // With a null device list or no match, the row shows only the client line.
            for (int j = 0; j < deviceData.size(); j++) {
                if (deviceData.get(j).getClientID() == parkClient.getClientID()
                        && deviceData.get(j).getParkID() == parkClient.getParkID()) {
                    ParkDevice parkDevice = deviceData.get(j);
                    final View contentMore = LayoutInflater.from(context).inflate(R.layout.device_content_item, null);

                    TextView tvTitleDivice = (TextView) contentMore.findViewById(R.id.tvTitleDevice);
                    TextView tvContentDevice = (TextView) contentMore.findViewById(R.id.tvContentDevice);
                    TextView tvTitleDevice2 = (TextView) contentMore.findViewById(R.id.tvTitleDevice2);//道闸
                    TextView tvContentDevice2 = (TextView) contentMore.findViewById(R.id.tvContentDevice2);
                    TextView tvTitleDevice3 = (TextView) contentMore.findViewById(R.id.tvTitleDevice3);//费显
                    TextView tvContentDevice3 = (TextView) contentMore.findViewById(R.id.tvContentDevice3);

                    View line1 = contentMore.findViewById(R.id.line1);//线
                    View line2 = contentMore.findViewById(R.id.line2);//线

                    tvTitleDivice.setText(parkDevice.getDeviceName());
                    // The entrance marker is tested first, so a name containing both markers gets
                    // the entrance icon. A name with neither marker gets no left icon.
                    if (parkDevice.getDeviceName().indexOf("入口",0)>=0) {
                        Drawable img = res.getDrawable(R.drawable.entrance);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // each icon is first sized to its minimum width and height.
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvTitleDivice.setCompoundDrawables(img, null, null, null);
                    } else if (parkDevice.getDeviceName().indexOf("出口",0)>=0) {
                        Drawable img = res.getDrawable(R.drawable.exit);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvTitleDivice.setCompoundDrawables(img, null, null, null);
                    }
                    setStatus(tvContentDevice, parkDevice.getDeviceStatus());

                    // A missing barrier port hides its title, its status and divider line1, and
                    // the fee-display branch does the same with line2. Each block is freshly
                    // inflated, so nothing hidden here needs to be shown again later.
                    if (parkDevice.getIoComName() == null || "".equals(parkDevice.getIoComName())) {
                        tvTitleDevice2.setVisibility(View.GONE);
                        tvContentDevice2.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                    } else {
                        tvTitleDevice2.setText("道闸");
                        Drawable img = res.getDrawable(R.drawable.signo);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvTitleDevice2.setCompoundDrawables(img, null, null, null);
                        setStatus(tvContentDevice2, parkDevice.getIostatus());
                    }
                    if (parkDevice.getDisplaycomname() == null || "".equals(parkDevice.getDisplaycomname())) {
                        tvTitleDevice3.setVisibility(View.GONE);
                        tvContentDevice3.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                    } else {
                        tvTitleDevice3.setText("费显");
                        Drawable img = res.getDrawable(R.drawable.costdisplay);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvTitleDevice3.setCompoundDrawables(img, null, null, null);
                        setStatus(tvContentDevice3, parkDevice.getDisplayStatus());
                    }
                    tvContentMore.addView(contentMore);

                }
            }
        }

        // The client goes in the row's plain tag, so a click handler can read it back from the
        // view.
        convertView.setTag(parkClient);
        return convertView;
    }

    /**
     * Worked values: status 1 gives 正常 (normal) with the normal icon, -1 gives 异常 (abnormal), and
     * 0 gives 未知 (unknown). Because the icon checks only status > 0, a status of 0 still gets the
     * abnormal icon.
     */
    private void setStatus(TextView dataView, int status) {
        String value = "未知";
        if (status > 0) {
            value = "正常";
        } else if (status < 0) {
            value = "异常";
        }
        dataView.setText(value);
        dataView.setCompoundDrawablesWithIntrinsicBounds(0, 0, status > 0 ? R.drawable.device_normal : R.drawable.device_abnormal, 0);
        // The padding from R.dimen.padding separates the text from its right-hand icon and is
        // looked up on every call.
        dataView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.padding));
    }

}
