/*
 * Feeds a list of FixedUserBill records to an AdapterView, with one inflated fixed_user_bill_item
 * row per bill. getCount and getItem treat a null or empty list as having no items. getView reuses
 * convertView, keeping the ViewHolder under tag R.string.firstparm and the bill just shown under
 * R.string.secondparm. The charge type decides which detail lines appear and how the amount label
 * reads. The use type is checked afterwards and chooses between showing the park area and the
 * charge target.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.List;

public class FixedUserBillAdapter extends BaseAdapter {

    /**
     * Stored as given rather than copied, and may be null; every accessor routes through
     * isDataEmpty before touching it.
     */
    private List<FixedUserBill> data;

    private Context mContext;

    public FixedUserBillAdapter(List<FixedUserBill> data, Context context) {
        super();
        this.data = data;
        this.mContext = context;
    }

    public boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // position is not range-checked here, so an index past the end throws from List.get.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than bills when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null for an empty list, where getCount is 0.
        if (isDataEmpty()) {
            return null;
        }
        // holder is the bill record and bill is the ViewHolder.
        FixedUserBill holder = (FixedUserBill) getItem(position);

        ViewHolder bill;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fixed_user_bill_item, null);
            bill = new ViewHolder(convertView);
            // Stored under a resource-id key so the bill can share the same view under a second
            // key at the end.
            convertView.setTag(R.string.firstparm, bill);
        } else {
            bill = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // For a null list entry nothing is reset, so a recycled row keeps the text and visibility
        // of the bill it showed before.
        if (holder != null) {
            ViewUtils.showCarBg(holder.getChargeType(), bill.flHeadPortraitsBg, Constant.FEEBG);
            bill.tvHeadPortraitsName.setText(StringUtil.getFeeName(holder.getChargeType(), true));
            bill.tvTitle.setText(StringUtil.getFeeName(holder.getChargeType(), false));
            bill.tvUserName.setText(StringUtil.getStringValue(holder.getUserName()));
            bill.tvValidtimeFrom.setText(DateUtils.getSimpleDate(holder.getStartTime()));
            bill.tvValidtimeTo.setText(DateUtils.getSimpleDate(holder.getEndTime()));

            // recharge
            if (holder.getDuration() != 0) {
                // A nonzero duration is shown as minutes formatted to 2 places; only a zero
                // duration falls back to showing the credit as money.
                bill.tvRechargeNum.setText(StringUtil.formatNum(holder.getDuration(), 2) + "分钟");
            } else {
                bill.tvRechargeNum.setText(StringUtil.formatMoneyNum(holder.getCredit()));
            }

            // Reset on every call because a recycled row may still show the mark from a refund
            // bill; only types 4 and 5 turn it back on.
            bill.tvRefund.setVisibility(View.GONE);// 默认退费标示不显示

            // Both branches set the date, target, recharge and paid lines explicitly, so a
            // recycled row never keeps the previous bill's layout. Type 3 hides the dates and
            // shows the recharge line.
            if (holder.getChargeType() == 3) {// 充值类型
                // time
                bill.llValidDateFrom.setVisibility(View.GONE);
                bill.llValidDateTo.setVisibility(View.GONE);
                // Charge Target
                bill.llChargeTarget.setVisibility(View.GONE);
                // recharge
                bill.llRechargeNum.setVisibility(View.VISIBLE);
                // sum
                bill.llReal.setVisibility(View.VISIBLE);
                bill.tvShouldPayLabel.setText("充值金额：");
            } else {
                bill.llValidDateFrom.setVisibility(View.VISIBLE);
                bill.llValidDateTo.setVisibility(View.VISIBLE);
                bill.llChargeTarget.setVisibility(View.VISIBLE);

                bill.llRechargeNum.setVisibility(View.GONE);

                // 退费类型
                if (holder.getChargeType() == 4 || holder.getChargeType() == 5) {
                    // For types 4 and 5 the paid line is INVISIBLE rather than GONE, so it still
                    // takes up its space in the row.
                    bill.tvRefund.setVisibility(View.VISIBLE);
                    bill.llReal.setVisibility(View.INVISIBLE);
                    bill.tvShouldPayLabel.setText("退费金额：");
                } else {
                    bill.llReal.setVisibility(View.VISIBLE);
                    bill.tvShouldPayLabel.setText("应收：");
                }
            }

            // This check runs after the charge-type block and overrides llChargeTarget. Use type 2
            // hides the charge target even for non-recharge bills, and any other use type shows it
            // again even for a type 3 bill that the block above just hid.
            if (holder.getUseType() == 2) {// 按停车区域显示
                // Charge Target
                bill.llChargeTarget.setVisibility(View.GONE);

                bill.llParkArea.setVisibility(View.VISIBLE);
                // Falls back to 未知 whenever StringUtil.isNull reports the area name as missing.
                bill.tvParkAreaName.setText(StringUtil.isNull(holder.getParkAreaName()) ? "未知"
                        : holder.getParkAreaName());
            } else {
                // park area
                bill.llParkArea.setVisibility(View.GONE);

                bill.llChargeTarget.setVisibility(View.VISIBLE);
                bill.tvChargeTargetName.setText(StringUtil.getStringValue(holder.getChargeTargetName()));
            }

            // Amounts are shown without their sign, so a should value of -50 displays the same as
            // 50; the label chosen above is what tells refunds apart.
            bill.tvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(holder.getShould())));
            bill.tvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(holder.getPaid())));
            if (holder.getOperatorID() == 0) {// 无操作员时显示为移动支付
                bill.tvOperatorName.setText("移动支付");
            } else {
                bill.tvOperatorName.setText(StringUtil.getStringValue(holder.getOperatorName()));
            }
            bill.tvChargeTime.setText(StringUtil.getStringValue(holder.getBillTime()));
        }

        // Set even when the entry is null, so anything reading this tag later may get null.
        convertView.setTag(R.string.secondparm, holder);
        return convertView;
    }


    /**
     * Fields have no access modifier because the matching ViewBinder in this package assigns them
     * directly. The constructor fills all of them in one call.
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
        @Bind(R.id.tv_park_area_name)
        TextView tvParkAreaName;
        @Bind(R.id.ll_park_area)
        LinearLayout llParkArea;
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
        @Bind(R.id.tv_should_pay_label)
        TextView tvShouldPayLabel;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.ll_should)
        LinearLayout llShould;
        @Bind(R.id.tv_real_pay_label)
        TextView tvRealPayLabel;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.ll_real)
        LinearLayout llReal;
        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;
        @Bind(R.id.tv_charge_time)
        TextView tvChargeTime;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
