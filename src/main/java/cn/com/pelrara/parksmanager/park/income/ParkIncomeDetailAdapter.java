/*
 * Shows a list of ParkBill records as rows of a list view, one row per bill, with cached view
 * holders. getView inflates a row or reuses a recycled one and finds its ViewHolder under the
 * R.string.firstparm tag. It then fills in the plate, a car-type label from the shared map, the
 * paid and due amounts, four kinds of adjustment amounts, a record photo, the charge time and the
 * stay time. It shows one adjustment row chosen by incomeType and stores the bill itself under the
 * R.string.secondparm tag. The map and incomeType are set through setters and read on every
 * getView call, so they must be set before rows are drawn.
 */
package cn.com.pelrara.parksmanager.park.income;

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

public class ParkIncomeDetailAdapter extends BaseAdapter {

    /**
     * May be null; a null list and an empty list both give zero rows.
     */
    private List<ParkBill> data;
    private Context context;

    /**
     * Must hold the key "carbusniessTypeMap", which maps a business-type code to a display label;
     * getView casts this value to Map<String, String> without checking.
     */
    private Map<String, Object> map;
    private int parkID;
    /**
     * Values 1 to 4 each show one adjustment row in getView; any other value leaves the row layout
     * as inflated.
     */
    private int incomeType;
    private Picasso mPicasso;

    public ParkIncomeDetailAdapter(Context context, List<ParkBill> data) {
        this.context = context;
        this.data = data;
        this.map = ViewUtils.getCarBusniessValue();
        // One Picasso instance, created with the adapter, loads all record photos so that requests
        // can be cancelled per image view.
        mPicasso = PicassoUtil.get(context);
    }


    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    /**
     * A replacement map must still carry "carbusniessTypeMap", with labels of at least two
     * characters, including one for "OTHER".
     */
    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    public void setIncomeType(int mIncomeType) {
        this.incomeType = mIncomeType;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null or empty list keeps the list from asking getView for any
        // position.
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Not reached in normal use, since getCount is 0 in this case.
        if (isDataEmpty()) {
            return null;
        }
        final ParkBill parkBill = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so it uses no layout params from the list view.
            convertView = LayoutInflater.from(context).inflate(R.layout.park_income_detail_item, null);
            holder = new ViewHolder(convertView);
            // The holder is stored under a resource id as the tag key, which leaves room for the
            // second tag that holds the bill.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (parkBill != null) {
            // The new-energy logo is set both ways on every call, because a recycled row may still
            // show it for an earlier plate.
            if (RegularExpression.isNewEnergyPlate(parkBill.getPlate())) {
                holder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            } else {
                holder.ivNewEnergyLogo.setVisibility(View.GONE);
            }
            @SuppressWarnings("unchecked")
            Map<String, String> map1 = (Map<String, String>) map.get("carbusniessTypeMap");
            if (!StringUtil.isNull(parkBill.getCarBusinessType())) {
                // The short label is the first two characters of the full label, so a label
                // "Temporary" shows "Te"; this needs a label of at least two characters for the
                // code.
                holder.tvCarType.setText(map1.get(parkBill.getCarBusinessType()));
                holder.tvSimpleCarType.setText(map1.get(parkBill.getCarBusinessType()).toString()
                        .substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(parkBill.getCarBusinessType()));
            } else {
                // A bill with no business type gets the "OTHER" label and background.
                holder.tvCarType.setText(map1.get("OTHER"));
                holder.tvSimpleCarType.setText(map1.get("OTHER").toString().substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            }
            holder.tvTitle.setText(parkBill.getPlate());
            holder.tvOperater.setText(parkBill.getOperatorName());

            /**
             * 实收
             */
            StringUtil.changeUnit(parkBill.getPay(), holder.tvRealPayUnit);
            holder.tvRealPay.setText(StringUtil.formatNum(parkBill.getPay(), 2));

            /**
             * 应收
             */
            StringUtil.changeUnit(parkBill.getShould(), holder.tvShouldPayUnit);
            holder.tvShouldPay.setText(StringUtil.formatNum(parkBill.getShould(), 2));

            /**
             * 优惠金额
             */
            holder.tvDiscountMoney.setText(StringUtil.formatMoneyNum(parkBill.getFreeMoney()));
            /**
             * 会员免费金额
             */
            holder.tvMemberFreeMoney.setText(StringUtil.formatMoneyNum(parkBill.getMemberFreeMoney()));
            /**
             * 异常金额
             */
            holder.tvExceptionMoney.setText(StringUtil.formatMoneyNum(parkBill.getExceptionMoney()));
            /**
             * 减免金额
             */
            holder.tvFreeMoney.setText(StringUtil.formatMoneyNum(parkBill.getAutoFreeMoney()));
            // A photo is loaded if at least one of the three image fields is set; getRecordPicURL
            // gets all three and returns the one path that is loaded.
            if (!StringUtil.isNull(parkBill.getSpecialImage()) || !StringUtil.isNull(parkBill.getPlateImage())
                    || !StringUtil.isNull(parkBill.getFullImage())) {
                String imgPath = StringUtil.getRecordPicURL(parkBill.getSpecialImage(), parkBill.getPlateImage(), parkBill
                        .getFullImage());
                mPicasso.load(imgPath).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(
                        holder.imgCarRecord);
            } else {
                // A recycled row may have a load still pending for an earlier bill; cancelling it
                // and clearing the image keeps that old photo from appearing on this row.
                mPicasso.cancelRequest(holder.imgCarRecord);
                holder.imgCarRecord.setImageDrawable(null);
            }
            if (!StringUtil.isNull(parkBill.getChargeTime())) {
                holder.tvOutTime.setText(parkBill.getChargeTime());
            } else
                holder.tvOutTime.setText(R.string.unKnown);

            // The stay time needs both start and end; if either is missing, the row shows the
            // unknown text.
            if (!StringUtil.isNull(parkBill.getStartTime()) && !StringUtil.isNull(parkBill.getEndTime()))
                holder.tvStayTime.setText(DateUtils.dataBetween(parkBill.getStartTime(), parkBill.getEndTime()));
            else
                holder.tvStayTime.setText(R.string.unKnown);
            // Each case only makes its row visible; in case 4 the paid-and-due row is also hidden,
            // so only the relief amount is shown.
            switch (incomeType) {
                case 1:
                    holder.llDiscountMoney.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.llMemberFreeMoney.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.llExceptionMoney.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.llFreeMoney.setVisibility(View.VISIBLE);
                    holder.llShouldRealPay.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Called last so that the exception tags reflect this bill's flags after every other
            // field is set.
            showExceptionTag(parkBill, holder);
        }
        // The bill is tagged on the row even when it is null, so code that reads this tag must
        // handle null.
        convertView.setTag(R.string.secondparm, parkBill);
        return convertView;
    }

    /**
     * Holds the row's views so a recycled row is filled without finding each view again.
     */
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
        @Bind(R.id.tv_discount_money)
        TextView tvDiscountMoney;
        @Bind(R.id.ll_discount_money)
        LinearLayout llDiscountMoney;
        @Bind(R.id.tv_member_free_money)
        TextView tvMemberFreeMoney;
        @Bind(R.id.ll_member_free_money)
        LinearLayout llMemberFreeMoney;
        @Bind(R.id.tv_exception_money)
        TextView tvExceptionMoney;
        @Bind(R.id.ll_exception_money)
        LinearLayout llExceptionMoney;
        @Bind(R.id.tv_free_money)
        TextView tvFreeMoney;
        @Bind(R.id.ll_free_money)
        LinearLayout llFreeMoney;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;

        ViewHolder(View view) {
            // Fills every @Bind field from the row view; a missing id stops the holder from being
            // created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All three tags are hidden first, so a recycled row does not keep an earlier bill's tags.
     * Then ViewUtils uses the bill's flags to decide on the manual and remote tags. The multi-car
     * tag is not passed on, so it stays hidden.
     */
    private void showExceptionTag(ParkBill parkBill, ViewHolder holder) {
        holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
        holder.tvExceptionMuanual.setVisibility(View.GONE);
        holder.tvExceptionRemote.setVisibility(View.GONE);
        ViewUtils.showExceptionTag(parkBill.getFlags(), holder.tvExceptionMuanual, holder.tvExceptionRemote);
    }
}
