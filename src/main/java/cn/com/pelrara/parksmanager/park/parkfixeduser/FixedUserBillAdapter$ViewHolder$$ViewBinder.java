/*
 * Fills every widget field of FixedUserBillAdapter.ViewHolder from one inflated bill row, and
 * clears them again. bind looks up each view id inside source through the finder, casts the view
 * to the field's declared type and stores it on the target; unbind sets the same fields back to
 * null. ButterKnife.bind in the ViewHolder constructor reaches this class, so each id listed here
 * must exist in the row layout that the adapter inflates.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by ViewHolder so that its package-private fields can be assigned directly, which
 * only works while this class stays in the same package as the adapter.
 */
public class FixedUserBillAdapter$ViewHolder$$ViewBinder<T extends FixedUserBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row View handed to ButterKnife.bind, and each quoted string names the field in
   * error messages. findRequiredView fails instead of returning null when an id is absent, so a
   * layout missing any one of these ids stops the whole row from binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a lookup followed by a cast. castView fails with the field description when
    // the view found has another type, so changing a widget's class in the layout needs a matching
    // change to the field's type.
    view = (View) finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    target.tvHeadPortraitsName = (TextView) finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    // This FrameLayout is the one the adapter passes to ViewUtils.showCarBg to colour the row's
    // badge by charge type.
    view = (View) finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    target.flHeadPortraitsBg = (FrameLayout) finder.castView(view, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    target.llHeadPortraitsAndTitle = (LinearLayout) finder.castView(view, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = (View) finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = (TextView) finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = (View) finder.findRequiredView(source, R.id.tv_charge_target_name, "field 'tvChargeTargetName'");
    target.tvChargeTargetName = (TextView) finder.castView(view, R.id.tv_charge_target_name, "field 'tvChargeTargetName'");
    // Container LinearLayouts such as llChargeTarget are bound separately from their text views
    // because the adapter shows and hides whole detail lines through them.
    view = (View) finder.findRequiredView(source, R.id.ll_charge_target, "field 'llChargeTarget'");
    target.llChargeTarget = (LinearLayout) finder.castView(view, R.id.ll_charge_target, "field 'llChargeTarget'");
    view = (View) finder.findRequiredView(source, R.id.tv_park_area_name, "field 'tvParkAreaName'");
    target.tvParkAreaName = (TextView) finder.castView(view, R.id.tv_park_area_name, "field 'tvParkAreaName'");
    view = (View) finder.findRequiredView(source, R.id.ll_park_area, "field 'llParkArea'");
    target.llParkArea = (LinearLayout) finder.castView(view, R.id.ll_park_area, "field 'llParkArea'");
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = (TextView) finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_recharge_num, "field 'llRechargeNum'");
    target.llRechargeNum = (LinearLayout) finder.castView(view, R.id.ll_recharge_num, "field 'llRechargeNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_validtime_from, "field 'tvValidtimeFrom'");
    target.tvValidtimeFrom = (TextView) finder.castView(view, R.id.tv_validtime_from, "field 'tvValidtimeFrom'");
    view = (View) finder.findRequiredView(source, R.id.ll_valid_date_from, "field 'llValidDateFrom'");
    target.llValidDateFrom = (LinearLayout) finder.castView(view, R.id.ll_valid_date_from, "field 'llValidDateFrom'");
    view = (View) finder.findRequiredView(source, R.id.tv_validtime_to, "field 'tvValidtimeTo'");
    target.tvValidtimeTo = (TextView) finder.castView(view, R.id.tv_validtime_to, "field 'tvValidtimeTo'");
    view = (View) finder.findRequiredView(source, R.id.ll_valid_date_to, "field 'llValidDateTo'");
    target.llValidDateTo = (LinearLayout) finder.castView(view, R.id.ll_valid_date_to, "field 'llValidDateTo'");
    // The label is bound as well as the amount because the adapter rewrites the label text per
    // charge type.
    view = (View) finder.findRequiredView(source, R.id.tv_should_pay_label, "field 'tvShouldPayLabel'");
    target.tvShouldPayLabel = (TextView) finder.castView(view, R.id.tv_should_pay_label, "field 'tvShouldPayLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = (TextView) finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = (View) finder.findRequiredView(source, R.id.ll_should, "field 'llShould'");
    target.llShould = (LinearLayout) finder.castView(view, R.id.ll_should, "field 'llShould'");
    view = (View) finder.findRequiredView(source, R.id.tv_real_pay_label, "field 'tvRealPayLabel'");
    target.tvRealPayLabel = (TextView) finder.castView(view, R.id.tv_real_pay_label, "field 'tvRealPayLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = (TextView) finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = (View) finder.findRequiredView(source, R.id.ll_real, "field 'llReal'");
    target.llReal = (LinearLayout) finder.castView(view, R.id.ll_real, "field 'llReal'");
    view = (View) finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvOperatorName = (TextView) finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
    view = (View) finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvChargeTime = (TextView) finder.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'");
  }

  /**
   * unbind nulls exactly the fields that bind filled, so a released holder keeps no references to
   * the row's views. Any field added to bind needs a matching line here.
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
    target.tvParkAreaName = null;
    target.llParkArea = null;
    target.tvRechargeNum = null;
    target.llRechargeNum = null;
    target.tvValidtimeFrom = null;
    target.llValidDateFrom = null;
    target.tvValidtimeTo = null;
    target.llValidDateTo = null;
    target.tvShouldPayLabel = null;
    target.tvShouldPay = null;
    target.llShould = null;
    target.tvRealPayLabel = null;
    target.tvRealPay = null;
    target.llReal = null;
    target.tvOperatorName = null;
    target.tvChargeTime = null;
  }
}
