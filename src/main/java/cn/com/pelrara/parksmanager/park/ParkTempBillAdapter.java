/*
 * Shows a list of temporary parking bills, one row per ParkTempBill, in an Android list view. For
 * each recycled row, getView inflates park_temp_bill_item only once and keeps its views in a
 * ButterKnife-filled ViewHolder. It then rewrites every field from the current bill: plate,
 * business type and two-character badge, a Picasso thumbnail, operator, paid and due amounts,
 * charge time, stay length and exception tags. setMap must be called before rows are drawn, and
 * setParkID supplies the park used in thumbnail addresses.
 */
package cn.com.pelrara.parksmanager.park;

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

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkTempBill;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.ViewUtils;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class ParkTempBillAdapter extends BaseAdapter {
    /**
     * Bills in display order. A null list and an empty list both give zero rows.
     */
    private List<ParkTempBill> data;
    private Context context;
    /**
     * Lookup tables from the caller. getView reads only the "carbusniessTypeMap" entry, which maps
     * a business type code to its display name.
     */
    private Map<String, Object> map;
    /**
     * Passed with each record ID to StringUtil.getThumbnailLoadURL. It stays 0 until setParkID is
     * called.
     */
    private int parkID;

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public ParkTempBillAdapter(Context context, List<ParkTempBill> data) {
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    /**
     * The row position serves as the id, so an id is not tied to a bill and changes when the list
     * is reordered.
     */
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (!isDataEmpty()) {
            ParkTempBill curItem = data.get(position);
            ViewHolder holder;
            // A new row is inflated and its holder is stored under the firstparm tag key. A
            // recycled row supplies its holder from that same key, so the two keys must match.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.park_temp_bill_item, null);
                holder = new ViewHolder(view);
                view.setTag(R.string.firstparm, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.string.firstparm);
                view = convertView;
            }
            if (curItem != null) {
                holder.tvTitle.setText(curItem.getPlate());
                Map<String, String> carBusniessTypeMap = (Map) map.get("carbusniessTypeMap");
                // When the bill has a business type, the full name goes to tvCarType and its first
                // two characters to the badge, whose background comes from
                // ViewUtils.getCarBusinessTag. Otherwise the "OTHER" entry and its tag are used,
                // so every row shows some type.
                if (!StringUtil.isNull(curItem.getCarBusinessType())) {
                    holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
                    holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()).toString().substring(0, 2));
                    holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
                } else {
                    holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
                    holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").toString().substring(0, 2));
                    holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
                }
                String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
                // Picasso shows the loading animation until the thumbnail arrives, and load_error
                // if loading fails. Calling into() on a recycled ImageView replaces that view's
                // earlier request.
                Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(holder.imgCarRecord);
                holder.tvOperater.setText(curItem.getOperatorName());
                // For both the paid and the due amount, StringUtil.changeUnit sets the unit label
                // first, then the number is written with StringUtil.formatNum(value, 1).
                StringUtil.changeUnit(curItem.getPay(), holder.tvRealPayUnit);
                holder.tvRealPay.setText(StringUtil.formatNum(curItem.getPay(), 1));
                StringUtil.changeUnit(curItem.getShould(), holder.tvShouldPayUnit);
                holder.tvShouldPay.setText(StringUtil.formatNum(curItem.getShould(), 1));
                // Both time fields fall back to the unKnown string, so a recycled row never keeps
                // the previous bill's text. The stay is computed by DateUtils.dataBetween only
                // when the start and end times are both present.
                if (!StringUtil.isNull(curItem.getChargeTime())) {
                    holder.tvOutTime.setText(curItem.getChargeTime());
                } else {
                    holder.tvOutTime.setText(R.string.unKnown);
                }
                if (!StringUtil.isNull(curItem.getStartTime()) && !StringUtil.isNull(curItem.getEndTime())) {
                    holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
                } else {
                    holder.tvStayTime.setText(R.string.unKnown);
                }
                showExceptionTag(curItem, holder);
            }
            // The bill is stored under the secondparm key so click handlers can read it from the
            // row. It is set even when the bill is null.
            view.setTag(R.string.secondparm, curItem);
        }
        return view;
    }

    /**
     * All three tags are hidden first, because a recycled row may still show tags from an earlier
     * bill. The multi-car tag appears only when the rent count is positive and not above the stock
     * count. For example, rent 2 with stock 3 shows it, rent 2 with stock 1 does not, and rent 0
     * never does. The manual and remote tags are left to ViewUtils.showExceptionTag, which
     * receives the bill's flags.
     */
    private void showExceptionTag(ParkTempBill tempBill, ViewHolder viewHolder) {
        viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
        viewHolder.tvExceptionMuanual.setVisibility(View.GONE);
        viewHolder.tvExceptionRemote.setVisibility(View.GONE);
        if (tempBill.getRentCount() > 0) {
            if (tempBill.getStockCount() >= tempBill.getRentCount()) {
                viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
            }
        }
        ViewUtils.showExceptionTag(tempBill.getFlags(), viewHolder.tvExceptionMuanual, viewHolder.tvExceptionRemote);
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
        @Bind(R.id.tv_operater)
        TextView tvOperater;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.ll_out)
        LinearLayout llOut;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_should_pay_unit)
        TextView tvShouldPayUnit;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_real_pay_unit)
        TextView tvRealPayUnit;
        @Bind(R.id.ll_should_real_pay)
        LinearLayout llShouldRealPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
