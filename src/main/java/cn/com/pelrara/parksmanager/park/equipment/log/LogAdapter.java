/*
 * Feeds a list view with system log records, one row per record, showing the time, a labelled name
 * and a remark. The label and name depend on the log type code given to the constructor or to
 * setType: 3 shows the operator and 6 shows the device. getView recycles rows through a ViewHolder
 * kept as a view tag, and also tags each row with its record so a click handler can read it back.
 * The list is held by reference, so callers that edit getData() must call notifyDataSetChanged
 * themselves.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;

import java.util.List;

public class LogAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller, not copied; the activity clears and appends to this same list.
     */
    private List<ParkLogManage> data;
    private int type;
    private boolean showParkName = false;
    public void setType(int type) {
        this.type = type;
    }
    public void setShowParkName(boolean showParkName) {
        this.showParkName = showParkName;
    }

    public LogAdapter(Context context, List<ParkLogManage> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    private boolean isDataEmpty() {
        if (data == null || data.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getCount() {
        if (isDataEmpty()) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (isDataEmpty()) {
            return null;
        } else {
            return data.get(position);
        }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.park_operator_log_item, null);
            holder = new ViewHolder(convertView);
            // Two separate tag keys let the holder and the row's record both live on the same
            // view.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder)convertView.getTag(R.string.firstparm);
        }
        ParkLogManage log = data.get(position);
        if (log != null){
            // 复用的行可能之前被隐藏
            holder.tvName.setVisibility(View.VISIBLE);
            if(type==3){ // 手动抬杆日志
                holder.tvNameLabel.setText("操作员:");
                holder.tvName.setText(log.getOperatorname());
            }else if(type==6){ // 设备运行日志
                holder.tvNameLabel.setText("设备:");
                // A device log with no name hides the name view rather than showing it blank.
                if (StringUtil.isNull(log.getName())) {
                    holder.tvName.setVisibility(View.GONE);
                } else {
                    holder.tvName.setText(log.getName());
                }
            }
            holder.tvException.setText(log.getRemark());
            holder.tvTime.setText(StringUtil.formatDate(log.getOperatetime(), Format.DATA_FORMAT_YMDHMS_EN2.toString()));
        }
        // Set even when the record is null, so a click handler that finds a null tag can tell the
        // row has nothing to open.
        convertView.setTag(R.string.secondparm, log);
        return convertView;
    }

    public List<ParkLogManage> getData() {
        return data;
    }

    public void setData(List<ParkLogManage> data) {
        this.data = data;
    }
    static class ViewHolder {
        @Bind(R.id.tv_time) TextView tvTime;
        @Bind(R.id.tv_name_label) TextView tvNameLabel;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.tv_status_label) TextView tvStatusLabel;
        @Bind(R.id.tv_exception) TextView tvException;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
