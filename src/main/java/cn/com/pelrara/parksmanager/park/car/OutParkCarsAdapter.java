/*
 * Supplies an AdapterView with rows for vehicles leaving a park, one ParkInOutRecord per row.
 * getView inflates out_park_item only when no row is offered for reuse and keeps a ViewHolder in
 * the row's tag. It then rewrites every shown field from the record: plate, operator, amount paid
 * with its unit, business-type label and badge, exit time, stay duration, exception tags and a
 * photo loaded through Picasso. Business-type labels come from map, which setMap may replace
 * before rows are drawn. The record itself is also stored on the row view under a second tag key.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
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
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class OutParkCarsAdapter extends BaseAdapter {
    private List<ParkInOutRecord> data;
    private Context context;
    private Picasso mPicasso;
    private int parkID;
    /**
     * Must hold a Map<String,String> under the key carbusniessTypeMap, with an entry for OTHER and
     * for every business type a record may carry; getView casts it unchecked and calls substring
     * on the label it looks up.
     */
    private Map<String, Object> map = ViewUtils.getCarBusniessValue();

    /**
     * The list is kept by reference, not copied, so changes made to it appear once the caller
     * invokes notifyDataSetChanged.
     */
    public OutParkCarsAdapter(Context context, List<ParkInOutRecord> data) {
        this.context = context;
        this.data = data;
        mPicasso = PicassoUtil.get(context);
    }


    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    /**
     * A null or empty list counts as no rows, so getCount returns 0 and getItem returns null
     * instead of throwing.
     */
    private boolean isDataEmpty() {
       return data==null||data.isEmpty();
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
        if (isDataEmpty()) return null;
        final ParkInOutRecord record = data.get(position);
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a fresh one is inflated and its
        // holder cached. Otherwise the holder cached on the row is reused, which skips the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.out_park_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder goes under the key R.string.firstparm, which leaves the plain tag and the
            // secondparm slot free. setTag with a key needs a resource id, and a string id
            // satisfies that.
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (record != null) {
            if (RegularExpression.isNewEnergyPlate(record.getPlate())){
                viewHolder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNewEnergyLogo.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setText(record.getPlate());
            viewHolder.tvOperater.setText(StringUtil.getStringValue(record.getOperatorName()));
            StringUtil.changeUnit(record.getPaid(), viewHolder.tvRealPayUnit);
            viewHolder.tvRealPay.setText(StringUtil.formatNum(record.getPaid(), 2));
            // Read on every call, so a map installed later through setMap takes effect on the next
            // redraw.
            Map<String,String> carbusniessTypeMap=(Map<String,String>) this.map.get("carbusniessTypeMap");
            // A record with no business type is shown as OTHER, and its owner-name line is hidden.
            if (StringUtil.isNull(record.getCarBusinessType())) {
                viewHolder.tvCarType.setText(carbusniessTypeMap.get("OTHER"));
                // substring(0, 2) takes the first two characters of the label as the short badge
                // text. Every label must therefore be at least two characters long, or this throws
                // StringIndexOutOfBoundsException.
                viewHolder.tvSimpleCarType.setText(carbusniessTypeMap.get("OTHER").substring(0, 2));
                viewHolder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
                viewHolder.llUserName.setVisibility(View.GONE);
            } else {
                viewHolder.tvCarType.setText(carbusniessTypeMap.get(record.getCarBusinessType()));
                viewHolder.tvSimpleCarType.setText(carbusniessTypeMap.get(record.getCarBusinessType()).substring(0, 2));
                viewHolder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(record.getCarBusinessType()));
                // Only OWNER rows show the user name, with 未知 when it is empty. Every other branch
                // hides the line again, because a recycled row may still be showing it.
                if(record.getCarBusinessType().equals("OWNER")){
                    viewHolder.llUserName.setVisibility(View.VISIBLE);
                    viewHolder.tvUserName.setText(StringUtil.isNull(record.getUserName())?"未知":record.getUserName());
                }else{
                    viewHolder.llUserName.setVisibility(View.GONE);
                }
            }
            //出场时间
            if (!StringUtil.isNull(record.getRecordTime())) {
                viewHolder.tvOutTime.setText(record.getRecordTime());
            } else {
                viewHolder.tvOutTime.setText(R.string.unKnown);
            }
            //停车时间
            if (!StringUtil.isNull(record.getStartTime()) && !StringUtil.isNull(record.getEndTime())) {
                viewHolder.tvStayTime.setText(DateUtils.dataBetween(record.getStartTime(), record.getEndTime()));
            } else {
                viewHolder.tvStayTime.setText(R.string.unKnown);
            }
            // All three tags are hidden first because the row may be recycled from a record that
            // showed them; the checks below turn on only those that apply.
            viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
            viewHolder.tvExceptionMuanual.setVisibility(View.GONE);
            viewHolder.tvExceptionRemote.setVisibility(View.GONE);
            //在场车辆数不少于租用车位数时显示一位多车标记
            if (record.getRentCount() > 0 && record.getStockCount() >= record.getRentCount()) {
                viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
            }
            ViewUtils.showExceptionTag(record.getFlags(),viewHolder.tvExceptionMuanual,viewHolder.tvExceptionRemote);

            // getRecordPicURL builds one path from the special, plate and full images. The
            // placeholder shows while the image loads, and load_error shows if the load fails.
            String picPath = StringUtil.getRecordPicURL(record.getSpecialImage(), record.getPlateImage(), record.getFullImage());
            mPicasso.load(picPath)
                    .placeholder(R.drawable.car_img_loading_anim)
                    .error(R.drawable.load_error)
                    .into(viewHolder.imgCarRecord);
        }
        // Stored even when record is null, so any code that reads the row's record back by this
        // key must handle null.
        convertView.setTag(R.string.secondparm,record);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_car_record)
        ImageView imgCarRecord;
        @Bind(R.id.tv_simple_car_type)
        TextView tvSimpleCarType;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.fl_car_info)
        FrameLayout flCarInfo;
        @Bind(R.id.tv_car_type)
        TextView tvCarType;
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView tvExceptionParkingspacemulticar;
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        @Bind(R.id.ll_car_type)
        LinearLayout llCarType;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.ll_out)
        LinearLayout llOut;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_real_pay_unit)
        TextView tvRealPayUnit;
        @Bind(R.id.ll_real_pay)
        LinearLayout llRealPay;
        @Bind(R.id.tv_operater)
        TextView tvOperater;
        @Bind(R.id.ll_operater)
        LinearLayout llOperater;
        @Bind(R.id.ll_out_info)
        LinearLayout llOutInfo;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
