/*
 * Feeds a list widget with one row per ParkCarExpired record, inflating fixed_user_bill_item and
 * filling it with the record's fee type, user, plate, validity dates, amounts, operator and bill
 * time. The constructor keeps the caller's list reference, so later changes to that list reach the
 * rows once the widget refreshes. getView recycles rows through a ViewHolder stored under the
 * R.string.firstparm tag key. It also stores the row's record under R.string.secondparm, so code
 * holding the view can read the record back. Every call sets the visibility of each section from
 * the charge type, since a recycled row keeps whatever its previous record set.
 */
package cn.com.pelrara.parksmanager.park.car;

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

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.List;

public class ParkCarInfoExperedAdapter extends BaseAdapter {
    private List<ParkCarExpired> mParkCarExpiredList;
    private Context mContext;

    public ParkCarInfoExperedAdapter(Context context, List<ParkCarExpired> parkCarExpiredList) {
        this.mContext = context;
        this.mParkCarExpiredList = parkCarExpiredList;
    }

    /**
     * A null list and an empty list are treated alike, so the adapter reports zero rows for
     * either.
     */
    private boolean isDataEmpty() {
        return mParkCarExpiredList == null || mParkCarExpiredList.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : mParkCarExpiredList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only the null or empty case is guarded; a position outside the list still throws from
        // List.get.
        return isDataEmpty() ? null : mParkCarExpiredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the row's place in the list, not the
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        ViewHolder viewHolder;
        ParkCarExpired parkCarExpired = (ParkCarExpired) getItem(position);
        // A row is inflated only when there is nothing to recycle. Its holder is bound once here
        // and afterwards fetched from the tag instead of searching the view tree again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fixed_user_bill_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (parkCarExpired != null) {
            // One charge type drives three things: the avatar background, the avatar text
            // (getFeeName with true) and the title (getFeeName with false).
            ViewUtils.showCarBg(parkCarExpired.getChargeType(), viewHolder.flHeadPortraitsBg, Constant.FEEBG);
            viewHolder.tvHeadPortraitsName.setText(StringUtil.getFeeName(parkCarExpired.getChargeType(), true));
            viewHolder.tvTitle.setText(StringUtil.getFeeName(parkCarExpired.getChargeType(), false));
            viewHolder.tvUserName.setText(StringUtil.getStringValue(parkCarExpired.getUserName()));
            viewHolder.tvChargeTargetName.setText(StringUtil.getStringValue(parkCarExpired.getPlate()));
            viewHolder.tvValidtimeFrom.setText(StringUtil.getStringValue(parkCarExpired.getValidStart()));
            viewHolder.tvValidtimeTo.setText(StringUtil.getStringValue(parkCarExpired.getValidEndDate()));

            viewHolder.tvRechargeNum.setText(StringUtil.formatMoneyNum(0.0));

            // 充值金额
            if (parkCarExpired.getChargeType() == 3) {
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
            // 是否退款 有些收费不可退款
            if (parkCarExpired.getChargeType() == 4 || parkCarExpired.getChargeType() == 5) {
                viewHolder.tvRefund.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvRefund.setVisibility(View.GONE);
            }
            // 应缴 和实缴
            viewHolder.tvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(parkCarExpired.getShould())));
            viewHolder.tvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(parkCarExpired.getPaid())));
            // An operator ID of 0 is shown with a fixed label instead of the record's operator
            // name.
            if (parkCarExpired.getOperatorID() != 0) {
                viewHolder.tvOperatorName.setText(StringUtil.getStringValue(parkCarExpired.getOperatorName()));
            } else {
                viewHolder.tvOperatorName.setText("移动支付");
            }
            viewHolder.tvChargeTime.setText(StringUtil.getStringValue(parkCarExpired.getBillTime()));
        }
        // Stored even when the record is null, so any reader of this tag must allow for null.
        convertView.setTag(R.string.secondparm, parkCarExpired);
        return convertView;
    }

    static class ViewHolder {
        /**
         * 头像显示收费类型名称
         */
        @Bind(R.id.tv_head_portraits_name)
        TextView tvHeadPortraitsName;

        /**
         * 头像背景
         */
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout flHeadPortraitsBg;

        /**
         * 收费类型名称
         */
        @Bind(R.id.tv_title)
        TextView tvTitle;

        /**
         * 头像及收费类型
         */
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout llHeadPortraitsAndTitle;

        /**
         * 用户姓名
         */
        @Bind(R.id.tv_user_name)
        TextView tvUserName;

        /**
         * 是否可退款
         */
        @Bind(R.id.tv_refund)
        TextView tvRefund;

        /**
         * 车牌以类型TextView
         */
        @Bind(R.id.tv_charge_target_name)
        TextView tvChargeTargetName;

        /**
         * 车牌以类型集合
         */
        @Bind(R.id.ll_charge_target)
        LinearLayout llChargeTarget;

        /**
         * 充值金额
         */
        @Bind(R.id.tv_recharge_num)
        TextView tvRechargeNum;

        /**
         * 充值 集合
         */
        @Bind(R.id.ll_recharge_num)
        LinearLayout llRechargeNum;

        /**
         * 收费开始日期
         */
        @Bind(R.id.tv_validtime_from)
        TextView tvValidtimeFrom;

        /**
         * 收费开始日期 集合
         */
        @Bind(R.id.ll_valid_date_from)
        LinearLayout llValidDateFrom;

        /**
         * 收费结束日期
         */
        @Bind(R.id.tv_validtime_to)
        TextView tvValidtimeTo;

        /**
         * 收费结束日期 集合
         */
        @Bind(R.id.ll_valid_date_to)
        LinearLayout llValidDateTo;

        /**
         * 应缴
         */
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;

        /**
         * 实缴
         */
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;

        /**
         * 操作员
         */
        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;

        /**
         * 收费日期
         */
        @Bind(R.id.tv_charge_time)
        TextView tvChargeTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
