/*
 * Supplies list rows for parking records, each showing a car image, a business-type label and
 * short tag, plate, operator, entry and exit times, and stay duration. Rows depend on a map passed
 * in through setMap: getView reads its carbusniessTypeMap entry to turn a business-type code into
 * a label, so setMap must be called before the list draws rows. Rows reuse a ViewHolder kept under
 * a resource-id tag. Images load through one Picasso instance obtained in the constructor.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class FreeUserCarRecordAdapter extends BaseAdapter {

    private Context context;
    private List<FreeUserCarRecord> data;
    private Picasso mPicasso;
    /**
     * Set through setMap. getView casts its carbusniessTypeMap value to a string-to-string map
     * without a check, so a null map or a value of another type fails when the first row is drawn.
     */
    private Map<String, Object> map;
    private int parkID;

    public FreeUserCarRecordAdapter(Context context, List<FreeUserCarRecord> data) {
        this.context = context;
        this.data = data;
        // Obtained once and reused by every getView call, both to load images and to cancel image
        // requests.
        mPicasso = PicassoUtil.get(context);
    }


    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) return null;
        View view = null;
        ViewHolder holder = null;
        FreeUserCarRecord record = data.get(position);
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.free_user_car_record_item, null);
            holder = new ViewHolder(view);
            view.setTag(R.string.firstparm, holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(R.string.firstparm);
        }

        if (record != null) {
            // The cast assumes keys are business-type codes and values are display labels.
            Map<String, String> ruleTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");
            // A record with no business type is shown as OTHER, so ruleTypeMap must contain an
            // OTHER entry.
            if (StringUtil.isNull(record.getCarBusinessType())) {
                holder.tvCarType.setText(ruleTypeMap.get("OTHER"));
                // The short tag is the first two characters of the label. Each label looked up
                // must exist and have at least two characters, or substring throws; a
                // four-character label, for example, keeps characters 0 and 1.
                holder.tvSimpleCarType.setText(ruleTypeMap.get("OTHER").substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(
                        ViewUtils.getCarBusinessTag("OTHER"));
            } else {
                // For a record with a business type, the same code drives the full label, the
                // two-character tag and the tag's background.
                holder.tvCarType.setText(ruleTypeMap.get(record.getCarBusinessType()));
                holder.tvSimpleCarType.setText(
                        ruleTypeMap.get(record.getCarBusinessType()).substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(
                        ViewUtils.getCarBusinessTag(record.getCarBusinessType()));
            }
            //车牌号
            holder.tvTitle.setText(TextUtils.isEmpty(record.getPlate()) ? "未知" : record.getPlate());
            //操作员
            holder.tvOperatorName.setText(
                    TextUtils.isEmpty(record.getOperatorName()) ? "未知" : record.getOperatorName());
            //入场时间
            holder.tvInTime.setText(
                    !StringUtil.isNull(record.getStartTime()) ? record.getStartTime() : "未知");
            //出场时间
            holder.tvOutTime.setText(
                    TextUtils.isEmpty(record.getEndTime()) ? "未知" : record.getEndTime());
            //停放时间
            if (!StringUtil.isNull(record.getStartTime()) && !StringUtil.isNull(
                    record.getEndTime())) {
                // Duration is computed only when both times are present. DateUtils.dataBetween
                // receives the same raw strings that are shown in the in and out fields.
                holder.tvStayTime.setText(
                        DateUtils.dataBetween(record.getStartTime(), record.getEndTime()));
            } else {
                // Otherwise the unKnown string resource is shown.
                holder.tvStayTime.setText(R.string.unKnown);
            }

            // An image is requested when at least one of the three image fields is present. All
            // three are passed to StringUtil.getRecordPicURL to build the URL.
            if (!StringUtil.isNull(record.getSpecialImage()) || !StringUtil.isNull(
                    record.getPlateImage()) || !StringUtil.isNull(record.getFullImage())) {
                String imgurl = StringUtil.getRecordPicURL(record.getSpecialImage(),
                        record.getPlateImage(), record.getFullImage());
                // The placeholder shows while loading and load_error shows on failure. Loading
                // into the same recycled ImageView replaces any earlier Picasso request for it.
                mPicasso.load(imgurl)
                        .placeholder(R.drawable.car_img_loading_anim)
                        .error(R.drawable.load_error)
                        .into(holder.imgCarRecord);
            } else {
                // When there is no URL, the pending request left from the row's previous record is
                // cancelled so it cannot finish into this row. The image is then cleared.
                mPicasso.cancelRequest(holder.imgCarRecord);
                holder.imgCarRecord.setImageDrawable(null);
            }
        }
        // The record is kept under a second key so it can be read back from the row view. It is
        // set even when record is null.
        view.setTag(R.string.secondparm, record);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.img_car_record) ImageView imgCarRecord;
        @Bind(R.id.tv_simple_car_type) TextView tvSimpleCarType;
        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.fl_car_info) FrameLayout flCarInfo;
        @Bind(R.id.tv_car_type) TextView tvCarType;
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView tvExceptionParkingspacemulticar;
        @Bind(R.id.tv_exception_muanual) TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote) TextView tvExceptionRemote;
        @Bind(R.id.tv_operator_name) TextView tvOperatorName;
        @Bind(R.id.ll_operater) LinearLayout llOperater;
        @Bind(R.id.tv_in_time) TextView tvInTime;
        @Bind(R.id.ll_in) LinearLayout llIn;
        @Bind(R.id.tv_out_time) TextView tvOutTime;
        @Bind(R.id.ll_out) LinearLayout llOut;
        @Bind(R.id.tv_stay_time) TextView tvStayTime;
        @Bind(R.id.ll_stay_time) LinearLayout llStayTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
