/*
 * Fills a list with one row per parking bill, showing plate, business type, operator, amounts,
 * times, remark, exception tags and a Picasso-loaded thumbnail. getView reuses a row when one is
 * passed in, keeping its ViewHolder under the R.string.firstparm tag key and the bill under
 * R.string.secondparm. Each view whose state differs between bills is set on every call, so
 * recycled rows do not keep values from their last bill. Type labels come from a map that setMap
 * can replace, and thumbnail URLs use the id from setParkID, so both should be set before rows are
 * drawn.
 */
package cn.com.pelrara.parksmanager.park.person;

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
import cn.com.pelrara.parksmanager.bo.ParkBill;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class ParkRegionIncomeDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must hold the key carbusniessTypeMap, mapping business-type codes, including OTHER, to
     * labels of at least two characters.
     */
    private Map<String, Object> map;
    private List<ParkBill> data;
    private Picasso mPicasso;
    /**
     * Stays 0 until setParkID is called; it goes into every thumbnail URL.
     */
    private int parkID;
    private int incomeType;

    public ParkRegionIncomeDetailAdapter(Context context, List<ParkBill> data) {
        this.context = context;

        this.data = data;
        map = ViewUtils.getCarBusniessValue();

        mPicasso = PicassoUtil.get(context);
    }



    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * A null list counts as empty, so getCount, getItem and getView can run before any data is
     * supplied.
     */
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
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
        ParkBill item = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // The holder is created only for a newly inflated row and stored under a resource-id
            // key, as setTag(int, Object) requires.
            convertView = LayoutInflater.from(context).inflate(R.layout.park_region_income_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (item != null) {
            if (RegularExpression.isNewEnergyPlate(item.getPlate())) {
                holder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            } else {
                holder.ivNewEnergyLogo.setVisibility(View.GONE);
            }
            // The unchecked cast assumes this entry is a Map<String, String>; a missing entry
            // gives null, and the next get then throws.
            Map<String, String> carbusniessTypeMap = (Map<String, String>) map
                    .get("carbusniessTypeMap");
            if (!StringUtil.isNull(item.getCarBusinessType())) {
                holder.tvCarType.setText(carbusniessTypeMap.get(item
                        .getCarBusinessType()));
                // The short tag is the label's first two characters, so a four-character label
                // keeps its first two. A shorter label makes substring throw, and a code absent
                // from the map gives null and a NullPointerException.
                holder.tvSimpleCarType.setText(carbusniessTypeMap.get(item
                        .getCarBusinessType()).toString().substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils
                        .getCarBusinessTag(item.getCarBusinessType()));
            } else {
                // A bill with no business type uses the OTHER entry for the label, the short tag
                // and its background.
                holder.tvCarType.setText(carbusniessTypeMap.get("OTHER"));
                holder.tvSimpleCarType.setText(carbusniessTypeMap
                        .get("OTHER").toString().substring(0,
                                2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils
                        .getCarBusinessTag("OTHER"));
            }

            holder.tvTitle.setText(item.getPlate());
            holder.tvOperater.setText(item.getOperatorName());
            StringUtil.changeUnit(item.getPay(), holder.tvRealPayUnit);
            holder.tvRealPay.setText(StringUtil.formatNum(item.getPay(), 2));
            StringUtil.changeUnit(item.getShould(), holder.tvShouldPayUnit);
            holder.tvShouldPay.setText(StringUtil.formatNum(item.getShould(), 2));
            holder.tvExceptionMoney.setText(StringUtil.formatMoneyNum(item.getExceptionMoney()));
            // When there is no remark the whole remark row is hidden, so the old text left in
            // tvRemark is not shown.
            if (!StringUtil.isNull(item.getRemark())) {
                holder.tvRemark.setText(item.getRemark());
                holder.llRemak.setVisibility(View.VISIBLE);
            } else {
                holder.llRemak.setVisibility(View.GONE);
            }
            // 显示缩略图
            String uri = StringUtil
                    .getThumbnailLoadURL(item.getRecordID(), parkID);

            // The loading animation shows until the image arrives, and the error drawable shows if
            // loading fails; loading into a reused ImageView replaces Picasso's earlier request
            // for it.
            mPicasso.load(uri).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error)
                    .into(holder.imgCarRecord);
            if (!StringUtil.isNull(item.getChargeTime())) {
                holder.tvOutTime.setText(item.getChargeTime());
            } else {
                holder.tvOutTime
                        .setText(R.string.unKnown);
            }

            // A stay time needs both a start and an end; if either is missing, the unknown string
            // is shown instead of calling DateUtils.dataBetween.
            if (StringUtil.isNull(item.getStartTime()) || StringUtil.isNull(item.getEndTime())) {

                holder.tvStayTime
                        .setText(R.string.unKnown);
            } else {
                holder.tvStayTime.setText(DateUtils.dataBetween(item.getStartTime(),item.getEndTime()));
            }
            showExceptionTag(item,holder);
        }

        // The bill is stored on the row even when it is null, so code that reads this tag must
        // allow for null.
        convertView.setTag(R.string.secondparm, item);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_car_record)
        ImageView imgCarRecord;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;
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
        @Bind(R.id.ll_operater)
        LinearLayout llOperater;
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
        @Bind(R.id.tv_exception_money)
        TextView tvExceptionMoney;
        @Bind(R.id.ll_exception_money)
        LinearLayout llExceptionMoney;
        @Bind(R.id.tv_remark)
        TextView tvRemark;
        @Bind(R.id.ll_remak)
        LinearLayout llRemak;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All three tags are hidden first so a recycled row keeps none from its last bill. ViewUtils
     * then decides from the flags for the manual and remote tags only, leaving the multi-car tag
     * hidden.
     */
    private void showExceptionTag(ParkBill item, ViewHolder holder) {
        holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
        holder.tvExceptionMuanual.setVisibility(View.GONE);
        holder.tvExceptionRemote.setVisibility(View.GONE);
        ViewUtils.showExceptionTag(item.getFlags(),holder.tvExceptionMuanual,holder.tvExceptionRemote);
    }

}
