/*
 * Fills an adapter row's ViewHolder with the views of one inflated row, and clears them again.
 * bind looks up each view by its resource id in source through the ButterKnife Finder. It casts
 * the view to the type of the field and assigns it to the matching holder field. unbind sets the
 * same fields back to null. The ViewHolder constructor reaches this class through
 * ButterKnife.bind, so every id here must match an @Bind annotation on the holder and exist in the
 * row layout.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type bound lets this binder serve the ViewHolder or any subclass of it. Fields are written
 * directly, so the holder fields must be visible from this package and not private.
 */
public class ParkOperatorInfoDetailsAdapter$ViewHolder$$ViewBinder<T extends ParkOperatorInfoDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each newly inflated row, from the ViewHolder constructor. The adapter then
   * reuses that holder for every later position drawn in the row. Each pair of calls finds a view
   * and then casts it. findRequiredView throws an exception naming the quoted field when the id is
   * absent from source. So a layout change that drops one of these views breaks row creation at
   * once, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup, and only the typed field keeps the result. The
    // quoted text is used only in error messages, so it should follow the field name when a field
    // is renamed.
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    // The three exception tag views are hidden and then shown row by row in the adapter's
    // showExceptionTag. All three must exist in the layout even when most rows hide them.
    view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = finder.findRequiredView(source, R.id.tv_device_name_lable, "field 'tvDeviceNameLable'");
    target.tvDeviceNameLable = finder.castView(view, R.id.tv_device_name_lable, "field 'tvDeviceNameLable'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    // The let-go time and reason views, and their containers, are made visible only when the
    // adapter's viewType is 2.
    view = finder.findRequiredView(source, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
    target.tvExceptionLetGoTimeLetgo = finder.castView(view, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
    view = finder.findRequiredView(source, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
    target.llExpLetGoTimeLetgo = finder.castView(view, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
    view = finder.findRequiredView(source, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
    target.tvExceptionLetGoReasonLetgo = finder.castView(view, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
    view = finder.findRequiredView(source, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
    target.llExpLetGoResultLetgo = finder.castView(view, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
    // In the default mode the adapter sets tvTimeLable to the charge-time label and puts the
    // charge time itself in tvTime.
    view = finder.findRequiredView(source, R.id.tv_time_lable, "field 'tvTimeLable'");
    target.tvTimeLable = finder.castView(view, R.id.tv_time_lable, "field 'tvTimeLable'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    view = finder.findRequiredView(source, R.id.ll_user_group_name, "field 'llUserGroupName'");
    target.llUserGroupName = finder.castView(view, R.id.ll_user_group_name, "field 'llUserGroupName'");
    // The unpaid amount and its unit label are used by the rows of viewType 1 and 2. The should
    // and real income pairs further down are used by the default charge rows.
    view = finder.findRequiredView(source, R.id.tv_exp_money, "field 'tvExpMoney'");
    target.tvExpMoney = finder.castView(view, R.id.tv_exp_money, "field 'tvExpMoney'");
    view = finder.findRequiredView(source, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
    target.tvExpMoneyUnit = finder.castView(view, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exp_money, "field 'llExpMoney'");
    target.llExpMoney = finder.castView(view, R.id.ll_exp_money, "field 'llExpMoney'");
    // Time in, time out and stay time are shown in viewType 1. Stay time also appears in the
    // default mode.
    view = finder.findRequiredView(source, R.id.tv_time_in, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tv_time_in, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.ll_time_in, "field 'llTimeIn'");
    target.llTimeIn = finder.castView(view, R.id.ll_time_in, "field 'llTimeIn'");
    view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.ll_time_out, "field 'llTimeOut'");
    target.llTimeOut = finder.castView(view, R.id.ll_time_out, "field 'llTimeOut'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    target.tvShouldIncomeUnit = finder.castView(view, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    view = finder.findRequiredView(source, R.id.tv_real_income, "field 'tvRealIncome'");
    target.tvRealIncome = finder.castView(view, R.id.tv_real_income, "field 'tvRealIncome'");
    view = finder.findRequiredView(source, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
    target.tvRealIncomeUnit = finder.castView(view, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder stops referring to the
   * row's views. Any field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.imgCarRecord = null;
    target.tvSimpleCarType = null;
    target.tvTitle = null;
    target.flCarInfo = null;
    target.tvCarType = null;
    target.tvExceptionParkingspacemulticar = null;
    target.tvExceptionMuanual = null;
    target.tvExceptionRemote = null;
    target.llCarType = null;
    target.tvDeviceNameLable = null;
    target.tvDeviceName = null;
    target.tvExceptionLetGoTimeLetgo = null;
    target.llExpLetGoTimeLetgo = null;
    target.tvExceptionLetGoReasonLetgo = null;
    target.llExpLetGoResultLetgo = null;
    target.tvTimeLable = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserGroupName = null;
    target.llUserGroupName = null;
    target.tvExpMoney = null;
    target.tvExpMoneyUnit = null;
    target.llExpMoney = null;
    target.tvTimeIn = null;
    target.llTimeIn = null;
    target.tvTimeOut = null;
    target.llTimeOut = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    target.tvShouldIncome = null;
    target.tvShouldIncomeUnit = null;
    target.tvRealIncome = null;
    target.tvRealIncomeUnit = null;
    target.llPay = null;
  }
}
