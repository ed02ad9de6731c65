/*
 * Binds ParkOperatorLog entries to park_operator_log_item rows that show the operator name, the
 * remark and the formatted operation time. Each log is set as its row's tag, and a null or empty
 * list counts as zero rows.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorLog;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;

import java.util.List;

public class ParkOperatorLogAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<ParkOperatorLog> logs;
	
	public ParkOperatorLogAdapter(Context context,List<ParkOperatorLog> logs){
		this.context = context;
		this.logs = logs;
	}
	
	private boolean hasNoCharges() {
        return logs == null || logs.isEmpty();
    }

	@Override
	public int getCount() {
		return hasNoCharges() ? 0 : logs.size();
	}

	@Override
	public Object getItem(int position) {
		return hasNoCharges() ? null : logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

        if (hasNoCharges()) {
            return null;
        }

        ParkOperatorLog operatorLog = logs.get(position);

        // The inflater is created on the first row that needs one and kept for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Recycled rows are reused as they are. With no holder kept, the three text views are
        // looked up again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.park_operator_log_item, null);
        }

        TextView text1View = (TextView) view.findViewById(R.id.tvText1);
        TextView text2View = (TextView) view.findViewById(R.id.tvText2);
        TextView text3View = (TextView) view.findViewById(R.id.tvText3);
        text1View.setText(operatorLog.getOperatorName());
        text2View.setText(operatorLog.getRemark());
        text3View.setText(StringUtil.formatDate(operatorLog.getOperateTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
        // The whole tag is the log, so click handlers read it with getTag() and no key.
        view.setTag(operatorLog);

        return view;
	}

}
