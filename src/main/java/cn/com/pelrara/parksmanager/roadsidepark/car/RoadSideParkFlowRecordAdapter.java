/*
 * Fills a list with parking flow records, one row per record showing the plate, space code, start
 * time and end time. Rows are reused through convertView, but the four labels are looked up again
 * on every call.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;

import java.util.List;

/**
 * 路边停车－泊位流水列表
 */
public class RoadSideParkFlowRecordAdapter extends BaseAdapter {

    private int type;

    private Context context;
    private List<RoadSideParkFlowRecord> data;
    private LayoutInflater inflater;
    private boolean isShowParkName = false;

    /**
     * The list reference is stored directly, not copied.
     */
    public RoadSideParkFlowRecordAdapter(Context context, List<RoadSideParkFlowRecord> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * 判断List的数据是否为空
     * <p/>
     * 判断ListView长度时要进行判空处理，防止无数据情况下报异常
     *
     * @return 为空（true），不为空（false）
     */
    private boolean isDataEmpty() {
        return null == data || data.isEmpty();
    }

    public void setShowParkName(boolean showParkName) {
        isShowParkName = showParkName;
    }

    @Override
    public int getCount() {
        if (isDataEmpty()) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (isDataEmpty()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null when there is no data; getCount is 0 then, so rows are not requested.
        if (isDataEmpty()) {
            return null;
        }
        RoadSideParkFlowRecord record = data.get(position);
        TextView tvPlate;
        TextView tvCport;
        TextView tvInTime;
        TextView tvOutTime;
        // The inflater is created on first use and kept for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.roadside_park_flow_record_item, null);
        }
        // There is no holder, so each call searches a reused row again for its four labels.
        tvPlate = (TextView) convertView.findViewById(R.id.tv_plate);
        tvCport = (TextView) convertView.findViewById(R.id.tv_carport_num);
        tvInTime = (TextView) convertView.findViewById(R.id.tv_in_time);
        tvOutTime = (TextView) convertView.findViewById(R.id.tv_out_time);

        tvPlate.setText(record.getPlate());
        tvCport.setText(record.getParkingSpaceCode());
        tvInTime.setText(record.getStartTime());
        // An empty end time means the car is still parked, so the not-yet-left text is shown
        // instead.
        if(StringUtil.isNull(record.getEndTime())){
            tvOutTime.setText("未离场");
        }else{
            tvOutTime.setText(record.getEndTime());
        }
        // The record is set as the row's tag so that a click handler can read it.
        convertView.setTag(record);
        return convertView;
    }
}
