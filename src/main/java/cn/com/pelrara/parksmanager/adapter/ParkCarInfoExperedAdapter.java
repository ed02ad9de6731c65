/*
 * Fills a ListView with payment records, showing one fixed_user_bill_item row for each
 * ParkCarExpired in a list the caller supplies. getView inflates a row only when none is recycled
 * and keeps its ViewHolder under the R.string.firstparm tag. It then sets the row's texts and
 * shows or hides its sections according to the record's charge type, and stores the record itself
 * under the R.string.secondparm tag. A null or empty list counts as no data, giving zero rows and
 * a null view.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.view.ViewUtils;

import java.util.List;

/**
 * <p>
 * 支付记录
 * </p>
 *
 */
public class ParkCarInfoExperedAdapter extends BaseAdapter {

    /**
     * The caller's list object is held itself, and it may be null; isDataEmpty treats null the
     * same as empty.
     */
    private List<ParkCarExpired> mParkCarExpiredList;
    private Context mContext;

    /**
     * The context is used only to get a LayoutInflater when a row must be created.
     */
    public ParkCarInfoExperedAdapter(final Context context, final List<ParkCarExpired> parkCarExpiredList) {

        mContext = context;
        mParkCarExpiredList = parkCarExpiredList;
    }

    // 判断集合是否为空
    private boolean isDataEmpty() {
        return ((mParkCarExpiredList == null) || mParkCarExpiredList.isEmpty());
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing on size().
        return isDataEmpty() ? 0 : mParkCarExpiredList.size();
    }

    @Override
    public Object getItem(final int position) {
        // The position is not checked, so an index outside the list fails in List.get rather than
        // returning null.
        return isDataEmpty() ? null : mParkCarExpiredList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The ID is the position, so the same record gets a different ID if items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // This stays null when there is no data, and getView then returns null.
        View view = null;
        if (!isDataEmpty()) {

            final ParkCarExpired curItem = (ParkCarExpired) getItem(position);
            ViewHolder viewHolder;

            if (convertView == null) {// ListView加载的初始化
                // With a null parent, LayoutInflater ignores the layout parameters of the row's
                // root element.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fixed_user_bill_item, null);
                viewHolder = new ViewHolder(convertView);
                // The holder is kept under a keyed tag so that a second key can carry the record
                // on the same row.
                convertView.setTag(R.string.firstparm, viewHolder);// 存放控件
            }
            else {
                // A recycled row already carries its holder, and the key must match the one used
                // when the row was created.
                viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }

            if (curItem != null) {

                ViewUtils.showCarBg(curItem.getChargeType(),
                        viewHolder.flHeadPortraitsBg, Constant.FEEBG);
                // The same fee name lookup gives the badge text with true and the title with
                // false.
                viewHolder.tvHeadPortraitsName.setText(StringUtil.getFeeName(curItem.getChargeType(), true));
                viewHolder.tvTitle.setText(StringUtil.getFeeName(curItem.getChargeType(), false));
                viewHolder.tvUserName.setText(StringUtil.getStringValue(curItem.getUserName()));
                viewHolder.tvChargeTargetName.setText(StringUtil.getStringValue(curItem.getPlate()));
                viewHolder.tvValidtimeFrom.setText(StringUtil.getStringValue(curItem.getValidStart()));
                viewHolder.tvValidtimeTo.setText(StringUtil.getStringValue(curItem.getValidEndDate()));
                // The recharge amount always shows the formatted value of 0.0, whatever the record
                // holds.
                viewHolder.tvRechargeNum.setText(StringUtil.formatMoneyNum(0.0));

                // Charge type 3 shows only the recharge section and hides the dates and the plate,
                // while any other type does the reverse. Both branches set all four sections
                // because a recycled row keeps whatever visibility its last record left.
                if (curItem.getChargeType() == 3) {
                    viewHolder.llValidDateFrom.setVisibility(View.GONE);
                    viewHolder.llValidDateTo.setVisibility(View.GONE);
                    viewHolder.llChargeTarget.setVisibility(View.GONE);
                    viewHolder.llRechargeNum.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llValidDateFrom.setVisibility(View.VISIBLE);
                    viewHolder.llValidDateTo.setVisibility(View.VISIBLE);
                    viewHolder.llChargeTarget.setVisibility(View.VISIBLE);
                    viewHolder.llRechargeNum.setVisibility(View.GONE);
                }

                // The refund label appears only for types 4 and 5, so type 4 shows it and type 3
                // hides it.
                if (curItem.getChargeType() == 4
                        || curItem.getChargeType() == 5) {
                    viewHolder.tvRefund.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvRefund.setVisibility(View.GONE);
                }

                // Both amounts are shown as absolute values, so -20.5 and 20.5 display the same.
                viewHolder.tvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getShould())));
                viewHolder.tvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getPaid())));

                // An operator ID of 0 means no operator handled the charge, so a fixed
                // mobile-payment label takes the place of a name.
                if (curItem.getOperatorID() != 0) {
                    viewHolder.tvOperatorName.setText(StringUtil.getStringValue(curItem.getOperatorName()));
                } else {

                    viewHolder.tvOperatorName.setText("移动支付");
                }

                viewHolder.tvChargeTime.setText(StringUtil.getStringValue(curItem.getBillTime()));
            }
            // The record is stored even when it is null, so code holding the row can read it back
            // with getTag(R.string.secondparm).
            convertView.setTag(R.string.secondparm, curItem);
            view = convertView;
        }

        return view;
    }

    /**
     * ButterKnife fills every annotated field in the constructor, and each ID must exist in
     * fixed_user_bill_item.
     */
    static class ViewHolder {

        @Bind(R.id.tv_head_portraits_name)
        TextView tvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout flHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout llHeadPortraitsAndTitle;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.tv_charge_target_name)
        TextView tvChargeTargetName;
        @Bind(R.id.ll_charge_target)
        LinearLayout llChargeTarget;
        @Bind(R.id.tv_recharge_num)
        TextView tvRechargeNum;
        @Bind(R.id.ll_recharge_num)
        LinearLayout llRechargeNum;
        @Bind(R.id.tv_validtime_from)
        TextView tvValidtimeFrom;
        @Bind(R.id.ll_valid_date_from)
        LinearLayout llValidDateFrom;
        @Bind(R.id.tv_validtime_to)
        TextView tvValidtimeTo;
        @Bind(R.id.ll_valid_date_to)
        LinearLayout llValidDateTo;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;
        @Bind(R.id.tv_charge_time)
        TextView tvChargeTime;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

}
