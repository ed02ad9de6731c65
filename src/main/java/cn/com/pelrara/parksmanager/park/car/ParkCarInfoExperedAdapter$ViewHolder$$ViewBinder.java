/*
 * Binds the eighteen view fields of a ParkCarInfoExperedAdapter.ViewHolder to their layout IDs and
 * later clears them. The holder's constructor calls ButterKnife.bind, which reaches bind here with
 * the inflated row as source. bind looks up each ID in that row and casts the view to the field's
 * declared type. unbind nulls the same fields so the holder stops referring to the views. Both
 * methods must cover the same set of fields, matching the @Bind annotations on the holder.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The generic bound lets this binder assign the holder's package-private fields directly, for the
 * holder itself or any subclass of it.
 */
public class ParkCarInfoExperedAdapter$ViewHolder$$ViewBinder<T extends ParkCarInfoExperedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error naming the quoted field when the ID is absent
   * from source, so a layout lacking any of these IDs fails at that field. castView then rejects a
   * view whose class does not fit the field, for example a TextView found at the ID bound to the
   * FrameLayout field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so after bind it holds only the last view found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    target.tvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    target.flHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    target.llHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_charge_target_name, "field 'tvChargeTargetName'");
    target.tvChargeTargetName = finder.castView(view, R.id.tv_charge_target_name, "field 'tvChargeTargetName'");
    view = finder.findRequiredView(source, R.id.ll_charge_target, "field 'llChargeTarget'");
    target.llChargeTarget = finder.castView(view, R.id.ll_charge_target, "field 'llChargeTarget'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = finder.findRequiredView(source, R.id.ll_recharge_num, "field 'llRechargeNum'");
    target.llRechargeNum = finder.castView(view, R.id.ll_recharge_num, "field 'llRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_validtime_from, "field 'tvValidtimeFrom'");
    target.tvValidtimeFrom = finder.castView(view, R.id.tv_validtime_from, "field 'tvValidtimeFrom'");
    view = finder.findRequiredView(source, R.id.ll_valid_date_from, "field 'llValidDateFrom'");
    target.llValidDateFrom = finder.castView(view, R.id.ll_valid_date_from, "field 'llValidDateFrom'");
    view = finder.findRequiredView(source, R.id.tv_validtime_to, "field 'tvValidtimeTo'");
    target.tvValidtimeTo = finder.castView(view, R.id.tv_validtime_to, "field 'tvValidtimeTo'");
    view = finder.findRequiredView(source, R.id.ll_valid_date_to, "field 'llValidDateTo'");
    target.llValidDateTo = finder.castView(view, R.id.ll_valid_date_to, "field 'llValidDateTo'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvOperatorName = finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
    view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvChargeTime = finder.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'");
  }

  /**
   * Clears the fields in the same order bind set them. The views themselves are left alone; only
   * the holder's references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvHeadPortraitsName = null;
    target.flHeadPortraitsBg = null;
    target.tvTitle = null;
    target.llHeadPortraitsAndTitle = null;
    target.tvUserName = null;
    target.tvRefund = null;
    target.tvChargeTargetName = null;
    target.llChargeTarget = null;
    target.tvRechargeNum = null;
    target.llRechargeNum = null;
    target.tvValidtimeFrom = null;
    target.llValidDateFrom = null;
    target.tvValidtimeTo = null;
    target.llValidDateTo = null;
    target.tvShouldPay = null;
    target.tvRealPay = null;
    target.tvOperatorName = null;
    target.tvChargeTime = null;
  }
}
