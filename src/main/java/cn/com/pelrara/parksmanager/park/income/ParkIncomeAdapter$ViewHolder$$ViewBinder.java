/*
 * Fills a ParkIncomeAdapter.ViewHolder with the views of one inflated row, and later clears them.
 * ButterKnife.bind in the holder's constructor leads here. bind looks up each id under source
 * through the Finder, casts the found view to the field's declared type and assigns it. unbind
 * sets the same fields back to null. The two methods must stay in step, so a field added to the
 * holder needs a line in both. The holder's fields are package-private, which lets this class in
 * the same package write them directly.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.ObservableScrollView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets this binder serve ViewHolder or any subclass of it. Because target is
 * typed T, every field write is checked against ViewHolder's declarations.
 */
public class ParkIncomeAdapter$ViewHolder$$ViewBinder<T extends ParkIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the fields in layout order, one find-and-cast pair per field. source is the row view
   * passed to ButterKnife.bind. A missing id or a view of the wrong type stops binding with an
   * error that quotes the field's description string, so every id here has to exist in the
   * inflated row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup. It only carries the found view from the find step
    // to the cast step of the same field.
    view = finder.findRequiredView(source, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    target.tvRealIncomeNum = finder.castView(view, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    // The real income has two unit labels, this one and tvIncomeUnit, and the adapter updates them
    // together. Every other figure has a single unit label.
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    // Each ll field is the container that holds one value label and its unit label. The adapter
    // attaches click handling to several of these containers.
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    // rlParkIncome is the block the adapter makes clickable for the real income figure.
    view = finder.findRequiredView(source, R.id.rl_park_income, "field 'rlParkIncome'");
    target.rlParkIncome = finder.castView(view, R.id.rl_park_income, "field 'rlParkIncome'");
    // tvShouldIncome, tvDiscount and the later value labels get the custom typeface in the
    // adapter; their paired unit labels do not.
    view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    target.tvShouldIncomeUnit = finder.castView(view, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_discount_unit, "field 'tvDiscountUnit'");
    target.tvDiscountUnit = finder.castView(view, R.id.tv_discount_unit, "field 'tvDiscountUnit'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llDiscount = finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    target.tvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
    target.tvExceptionNum = finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    target.tvExceptionNumUnit = finder.castView(view, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_num, "field 'llExceptionNum'");
    target.llExceptionNum = finder.castView(view, R.id.ll_exception_num, "field 'llExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_free_car_num, "field 'tvFreeCarNum'");
    target.tvFreeCarNum = finder.castView(view, R.id.tv_free_car_num, "field 'tvFreeCarNum'");
    view = finder.findRequiredView(source, R.id.tv_free_car_num_unit, "field 'tvFreeCarNumUnit'");
    target.tvFreeCarNumUnit = finder.castView(view, R.id.tv_free_car_num_unit, "field 'tvFreeCarNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_free_car_num, "field 'llFreeCarNum'");
    target.llFreeCarNum = finder.castView(view, R.id.ll_free_car_num, "field 'llFreeCarNum'");
    // llLine1, llLine2 and llLine3 are the three rows of figures. The adapter hides only the
    // second and third, plus viewLine2, while a row is folded.
    view = finder.findRequiredView(source, R.id.ll_line1, "field 'llLine1'");
    target.llLine1 = finder.castView(view, R.id.ll_line1, "field 'llLine1'");
    // Fields declared as plain View need no cast, so the found view is assigned as is. The same
    // holds for viewLine2 and viewBottom.
    view = finder.findRequiredView(source, R.id.view_2nd_line, "field 'view2ndLine'");
    target.view2ndLine = view;
    view = finder.findRequiredView(source, R.id.tv_car_service_fee, "field 'tvCarServiceFee'");
    target.tvCarServiceFee = finder.castView(view, R.id.tv_car_service_fee, "field 'tvCarServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_car_service_fee_unit, "field 'tvCarServiceFeeUnit'");
    target.tvCarServiceFeeUnit = finder.castView(view, R.id.tv_car_service_fee_unit, "field 'tvCarServiceFeeUnit'");
    view = finder.findRequiredView(source, R.id.ll_car_service_fee, "field 'llCarServiceFee'");
    target.llCarServiceFee = finder.castView(view, R.id.ll_car_service_fee, "field 'llCarServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tvRentFee'");
    target.tvRentFee = finder.castView(view, R.id.tv_rent_fee, "field 'tvRentFee'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee_unit, "field 'tvRentFeeUnit'");
    target.tvRentFeeUnit = finder.castView(view, R.id.tv_rent_fee_unit, "field 'tvRentFeeUnit'");
    view = finder.findRequiredView(source, R.id.ll_rent_fee, "field 'llRentFee'");
    target.llRentFee = finder.castView(view, R.id.ll_rent_fee, "field 'llRentFee'");
    // The recharge figure's container id is ll_recharge, not ll_recharge_num, so the three ids of
    // one figure do not always share a stem.
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num_unit, "field 'tvRechargeNumUnit'");
    target.tvRechargeNumUnit = finder.castView(view, R.id.tv_recharge_num_unit, "field 'tvRechargeNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge'");
    target.llRecharge = finder.castView(view, R.id.ll_recharge, "field 'llRecharge'");
    view = finder.findRequiredView(source, R.id.ll_line2, "field 'llLine2'");
    target.llLine2 = finder.castView(view, R.id.ll_line2, "field 'llLine2'");
    // viewLine2 is shown and hidden together with llLine2 and llLine3 when the row expands or
    // folds.
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_car_coupon_sell, "field 'tvCarCouponSell'");
    target.tvCarCouponSell = finder.castView(view, R.id.tv_car_coupon_sell, "field 'tvCarCouponSell'");
    view = finder.findRequiredView(source, R.id.tv_car_coupon_sell_unit, "field 'tvCarCouponSellUnit'");
    target.tvCarCouponSellUnit = finder.castView(view, R.id.tv_car_coupon_sell_unit, "field 'tvCarCouponSellUnit'");
    view = finder.findRequiredView(source, R.id.ll_car_coupon_sell, "field 'llCarCouponSell'");
    target.llCarCouponSell = finder.castView(view, R.id.ll_car_coupon_sell, "field 'llCarCouponSell'");
    view = finder.findRequiredView(source, R.id.tv_expired_user, "field 'tvExpiredUser'");
    target.tvExpiredUser = finder.castView(view, R.id.tv_expired_user, "field 'tvExpiredUser'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_unit, "field 'tvExpiredUserUnit'");
    target.tvExpiredUserUnit = finder.castView(view, R.id.tv_expired_user_unit, "field 'tvExpiredUserUnit'");
    view = finder.findRequiredView(source, R.id.ll_expired_user, "field 'llExpiredUser'");
    target.llExpiredUser = finder.castView(view, R.id.ll_expired_user, "field 'llExpiredUser'");
    view = finder.findRequiredView(source, R.id.tv_change_plate, "field 'tvChangePlate'");
    target.tvChangePlate = finder.castView(view, R.id.tv_change_plate, "field 'tvChangePlate'");
    view = finder.findRequiredView(source, R.id.tv_change_plate_unit, "field 'tvChangePlateUnit'");
    target.tvChangePlateUnit = finder.castView(view, R.id.tv_change_plate_unit, "field 'tvChangePlateUnit'");
    view = finder.findRequiredView(source, R.id.ll_change_plate, "field 'llChangePlate'");
    target.llChangePlate = finder.castView(view, R.id.ll_change_plate, "field 'llChangePlate'");
    view = finder.findRequiredView(source, R.id.ll_line3, "field 'llLine3'");
    target.llLine3 = finder.castView(view, R.id.ll_line3, "field 'llLine3'");
    // imgArrow keeps the row's expand state in its tag and plays an animation-list drawable, so it
    // has to be an ImageView.
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    // svIncome has to be an ObservableScrollView, because the adapter installs a scroll listener
    // on it to expand and fold the row.
    view = finder.findRequiredView(source, R.id.sv_income, "field 'svIncome'");
    target.svIncome = finder.castView(view, R.id.sv_income, "field 'svIncome'");
  }

  /**
   * Drops every view reference held by the holder, in the same order as bind. Afterwards the
   * fields are null, so the holder must not be used to update a row until it is bound again.
   */
  @Override public void unbind(T target) {
    target.tvRealIncomeNum = null;
    target.tvIncomeHundredMillionUnit = null;
    target.tvIncomeUnit = null;
    target.llIncome = null;
    target.rlParkIncome = null;
    target.tvShouldIncome = null;
    target.tvShouldIncomeUnit = null;
    target.llShouldIncome = null;
    target.tvDiscount = null;
    target.tvDiscountUnit = null;
    target.llDiscount = null;
    target.tvExceptionMoney = null;
    target.tvExceptionMoneyUnit = null;
    target.llExceptionMoney = null;
    target.tvExceptionNum = null;
    target.tvExceptionNumUnit = null;
    target.llExceptionNum = null;
    target.tvFreeCarNum = null;
    target.tvFreeCarNumUnit = null;
    target.llFreeCarNum = null;
    target.llLine1 = null;
    target.view2ndLine = null;
    target.tvCarServiceFee = null;
    target.tvCarServiceFeeUnit = null;
    target.llCarServiceFee = null;
    target.tvRentFee = null;
    target.tvRentFeeUnit = null;
    target.llRentFee = null;
    target.tvRechargeNum = null;
    target.tvRechargeNumUnit = null;
    target.llRecharge = null;
    target.llLine2 = null;
    target.viewLine2 = null;
    target.tvCarCouponSell = null;
    target.tvCarCouponSellUnit = null;
    target.llCarCouponSell = null;
    target.tvExpiredUser = null;
    target.tvExpiredUserUnit = null;
    target.llExpiredUser = null;
    target.tvChangePlate = null;
    target.tvChangePlateUnit = null;
    target.llChangePlate = null;
    target.llLine3 = null;
    target.imgArrow = null;
    target.viewBottom = null;
    target.incomeHighLayout = null;
    // svIncome is cleared last. Its scroll listener was set on the view itself, so nulling this
    // field does not detach that listener.
    target.svIncome = null;
  }
}
