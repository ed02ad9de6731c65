/*
 * Binds ParkFlowRecord entries, the vehicle entry and exit records of a park, to list rows. Each
 * row shows the plate, the device name with the record time, an entry or exit label chosen from
 * the device type, and optional user group, user name and park name lines that collapse when they
 * are empty or switched off. setShowParkName affects only the rows bound after it is called.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkFlowRecord;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;

import java.util.List;

/** 车场流量记录适配器 */
public class ParkFlowRecordAdapter extends BaseAdapter {

    /**
     * False by default, so the park name stays hidden until setShowParkName(true) is called.
     */
    private boolean isShowParkName = false;
    private Context context;
    private int type;
    private LayoutInflater inflater;
    private List<ParkFlowRecord> data;

    public ParkFlowRecordAdapter(Context context, List<ParkFlowRecord> data,int type) {
        super();
        this.context = context;
        this.data = data;
        this.type = type;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    /**
     * 值为true，表示要显示车场名称
     * @param b
     */
    public void setShowParkName(boolean b){
        isShowParkName = b;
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
            ParkFlowRecord curItem = data.get(position);
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // A recycled row is reused when one is given, so each visibility and text below is set
            // again for every row.
            view = convertView != null ? convertView : inflater.inflate(R.layout.park_flow_record_item, null);

            // The variable numbers do not follow the ids: item2 is tvText3, item3 is tvText4,
            // item4 is the label tvTextLebel5 and item5 is tvText5.
            TextView item1 = (TextView) view.findViewById(R.id.tvText1);
            TextView item2 = (TextView) view.findViewById(R.id.tvText3);
            TextView item3 = (TextView) view.findViewById(R.id.tvText4);
            TextView item4 = (TextView) view.findViewById(R.id.tvTextLebel5);
            TextView item5 = (TextView) view.findViewById(R.id.tvText5);

            //用户组，用户名
            LinearLayout ll_yonghu_zhu = (LinearLayout)view.findViewById(R.id.ll_yonghu_zhu);
            LinearLayout ll_yonghu_ming = (LinearLayout)view.findViewById(R.id.ll_yonghu_ming);
            TextView tv_yonghu_zhu = (TextView)view.findViewById(R.id.tv_yonghu_zhu);
            TextView tv_yonghu_ming = (TextView)view.findViewById(R.id.tv_yonghu_ming);

            // The group line is visible only for a non-null, non-empty name; GONE also removes the
            // space it takes up.
            if(curItem.getUserGroupName()!=null&&!"".equalsIgnoreCase(curItem.getUserGroupName())){
                ll_yonghu_zhu.setVisibility(View.VISIBLE);
                tv_yonghu_zhu.setText(curItem.getUserGroupName());
            }else{
                ll_yonghu_zhu.setVisibility(View.GONE);
            }

            if(curItem.getUserName()!=null&&!"".equalsIgnoreCase(curItem.getUserName())){
                ll_yonghu_ming.setVisibility(View.VISIBLE);
                tv_yonghu_ming.setText(curItem.getUserName());
            }else{
                ll_yonghu_ming.setVisibility(View.GONE);
            }



            // Device type 0 sets the label to entry time and 1 sets it to exit time; any other
            // value leaves the label as it is.
            if(curItem.getDeviceType() == 0){
                item4.setText("进入时间:");
            }else if (curItem.getDeviceType() == 1){
                item4.setText("驶出时间:");
            }

            // Follows the flag set through setShowParkName.
            if(isShowParkName){
                item1.setVisibility(View.VISIBLE);
                item1.setText(curItem.getParkName());
            }else{
                item1.setVisibility(View.GONE);
            }

            item2.setText(curItem.getPlate());
            // Shows the device name, then the record time formatted by StringUtil with the YMDHMS
            // pattern from Format.
            item5.setText(curItem.getDeviceName()+": "
                    + StringUtil.formatDate(curItem.getRecordTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));

            // The tag gives a click handler the record behind the row.
            view.setTag(curItem);
        }
        return view;
    }

}
