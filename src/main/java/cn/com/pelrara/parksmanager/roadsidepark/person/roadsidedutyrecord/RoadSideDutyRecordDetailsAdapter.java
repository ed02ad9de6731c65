/*
 * Feeds a shift's billing records into the list, one row per record. It reads the list it was
 * built with live, so the activity's additions show after notifyDataSetChanged. getView reuses
 * recycled rows through a ViewHolder kept as a view tag. It fills each text field and shows the
 * unknown string where a value is missing, and it formats the two amounts with a currency suffix.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;

import java.util.List;

public class RoadSideDutyRecordDetailsAdapter extends BaseAdapter {
    private List<RoadSideDutyRecordItem> mRecordDetailsItems;
    private Context mContext;

    /**
     * Keeps the caller's list reference rather than a copy, which is what lets the activity's
     * changes reach the rows.
     */
    public RoadSideDutyRecordDetailsAdapter(Context context,
                                            List<RoadSideDutyRecordItem> recordDetailsItems) {
        mContext = context;
        mRecordDetailsItems = recordDetailsItems;
    }

    // 是否没有数据
    private boolean isDataEmpty() {
        // A null list and an empty list are treated alike.
        return mRecordDetailsItems == null || mRecordDetailsItems.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : mRecordDetailsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : mRecordDetailsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reached only when the list is empty, in which case getCount has already returned 0.
        if (isDataEmpty()) {
            return null;
        }
        RoadSideDutyRecordItem item = (RoadSideDutyRecordItem) getItem(position);

        ViewHolder viewHolder;
        // A recycled row already carries its holder under the firstparm tag key, so inflation and
        // view lookup run only for new rows. Inflating with a null parent means the root's XML
        // layout params are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.roadside_duty_record_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (item != null) {
            viewHolder.tvOperatorName.setText(StringUtil.isNull(item.getOperatorName()) ? mContext
                    .getString(R.string.unKnown) : item.getOperatorName());
            viewHolder.tvPlate
                    .setText(StringUtil.isNull(item.getPlate()) ? mContext.getString(R.string.unKnown)
                            : item.getPlate());
            viewHolder.tvChargeTime
                    .setText(StringUtil.isNull(item.getChargeTime()) ? mContext
                            .getString(R.string.unKnown) : item.getChargeTime());
            viewHolder.tvInTime
                    .setText(StringUtil.isNull(item.getStartTime()) ? mContext
                            .getString(R.string.unKnown) : item.getStartTime());
            viewHolder.tvOutTime
                    .setText(StringUtil.isNull(item.getEndTime()) ? mContext
                            .getString(R.string.unKnown) : item.getEndTime());
            // Stay time needs both ends and is worked out by DateUtils.dataBetween from the start
            // and end strings. This check looks only for null.
            if (item.getStartTime() == null || item.getEndTime() == null) {
                viewHolder.tvStayTime.setText(R.string.unKnown);
            } else {
                viewHolder.tvStayTime.setText(DateUtils.dataBetween(item.getStartTime(),
                        item.getEndTime()));
            }
            changeNum(item, viewHolder);
        }
        // The row also carries its record under the secondparm tag, so code that holds only the
        // row view can read the record back.
        convertView.setTag(R.string.secondparm, item);

        return convertView;
    }

    private void changeNum(RoadSideDutyRecordItem item, ViewHolder viewHolder) {
        // Both amounts go through formatNumWithUnit with 2 as its second argument, then get the
        // yuan suffix 元.
        viewHolder.tvShouldIncome.setText(StringUtil.formatNumWithUnit(item.getShould(), 2) + "元");
        viewHolder.tvRealIncome.setText(StringUtil.formatNumWithUnit(item.getPay(), 2) + "元");
    }

    /**
     * Caches a row's eight TextViews so getView avoids repeated lookups. ButterKnife fills the
     * fields through the generated binder when the constructor runs.
     */
    static class ViewHolder {
        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;
        @Bind(R.id.tv_plate)
        TextView tvPlate;
        @Bind(R.id.tv_charge_time)
        TextView tvChargeTime;
        @Bind(R.id.tv_in_time)
        TextView tvInTime;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.tv_should_income)
        TextView tvShouldIncome;
        @Bind(R.id.tv_real_income)
        TextView tvRealIncome;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
