/*
 * Wires the income screen's views into ParkIncomeActivity's fields and clears them again. bind
 * receives a finder and a source; with ButterKnife.bind(this) the source is the activity itself.
 * For each layout id, bind finds the view, casts it to the field's type and assigns it straight
 * into the target. That direct assignment needs the target fields to be non-private. unbind sets
 * the same fields back to null, so the two methods must list exactly the same fields, in step with
 * the activity's @Bind annotations.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by ParkIncomeActivity so the binder can write its fields. ButterKnife locates this
 * class through the $$ViewBinder suffix on the target's class name, so the name must stay in that
 * form.
 */
public class ParkIncomeActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.income.ParkIncomeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls resolves one id. findRequiredView throws if the inflated layout lacks the
   * id, and the message names the field from the description string. castView throws if the view
   * cannot be assigned to the field's type. One local is reused for every id, and no binding reads
   * another, so the order of the pairs carries no meaning.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title bar: the title text, the operate icon and its container, and the "more" container that
    // the activity uses to open its operate popup.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // Chart caption, then the container that holds the income chart area.
    view = finder.findRequiredView(source, R.id.tv_chart_name, "field 'tvChartName'");
    target.tvChartName = finder.castView(view, R.id.tv_chart_name, "field 'tvChartName'");
    view = finder.findRequiredView(source, R.id.income_chart, "field 'incomeChart'");
    target.incomeChart = finder.castView(view, R.id.income_chart, "field 'incomeChart'");
    // Date line and the first amount group. For receivable and for received money it binds the
    // amount text, the unit text and the clickable row, then llPart1, which wraps them.
    view = finder.findRequiredView(source, R.id.tv_income_date, "field 'tvIncomeDate'");
    target.tvIncomeDate = finder.castView(view, R.id.tv_income_date, "field 'tvIncomeDate'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    target.tvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    target.tvIncomeRealPay = finder.castView(view, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay_unit, "field 'tvIncomeRealPayUnit'");
    target.tvIncomeRealPayUnit = finder.castView(view, R.id.tv_income_real_pay_unit, "field 'tvIncomeRealPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_real_income, "field 'llRealIncome'");
    target.llRealIncome = finder.castView(view, R.id.ll_real_income, "field 'llRealIncome'");
    view = finder.findRequiredView(source, R.id.ll_part1, "field 'llPart1'");
    target.llPart1 = finder.castView(view, R.id.ll_part1, "field 'llPart1'");
    // Second group: discount and member-free amounts with their units and rows. It ends with
    // llPart2, which the activity shows only when incomeType is 1.
    view = finder.findRequiredView(source, R.id.tv_discount_pay, "field 'tvDiscountPay'");
    target.tvDiscountPay = finder.castView(view, R.id.tv_discount_pay, "field 'tvDiscountPay'");
    view = finder.findRequiredView(source, R.id.tv_discount_pay_unit, "field 'tvDiscountPayUnit'");
    target.tvDiscountPayUnit = finder.castView(view, R.id.tv_discount_pay_unit, "field 'tvDiscountPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_discount_money, "field 'llDiscountMoney'");
    target.llDiscountMoney = finder.castView(view, R.id.ll_discount_money, "field 'llDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tv_member_free_pay, "field 'tvMemberFreePay'");
    target.tvMemberFreePay = finder.castView(view, R.id.tv_member_free_pay, "field 'tvMemberFreePay'");
    view = finder.findRequiredView(source, R.id.tv_member_free_pay_unit, "field 'tvMemberFreePayUnit'");
    target.tvMemberFreePayUnit = finder.castView(view, R.id.tv_member_free_pay_unit, "field 'tvMemberFreePayUnit'");
    view = finder.findRequiredView(source, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
    target.llMemberFreeMoney = finder.castView(view, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_part2, "field 'llPart2'");
    target.llPart2 = finder.castView(view, R.id.ll_part2, "field 'llPart2'");
    // Third group: exception and free amounts with their units and rows. It ends with llPart3,
    // which follows the same incomeType rule as llPart2.
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    target.tvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_free_pay, "field 'tvFreePay'");
    target.tvFreePay = finder.castView(view, R.id.tv_free_pay, "field 'tvFreePay'");
    view = finder.findRequiredView(source, R.id.tv_free_pay_unit, "field 'tvFreePayUnit'");
    target.tvFreePayUnit = finder.castView(view, R.id.tv_free_pay_unit, "field 'tvFreePayUnit'");
    view = finder.findRequiredView(source, R.id.ll_free_money, "field 'llFreeMoney'");
    target.llFreeMoney = finder.castView(view, R.id.ll_free_money, "field 'llFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_part3, "field 'llPart3'");
    target.llPart3 = finder.castView(view, R.id.ll_part3, "field 'llPart3'");
    view = finder.findRequiredView(source, R.id.lly_income_data, "field 'llyIncomeData'");
    target.llyIncomeData = finder.castView(view, R.id.lly_income_data, "field 'llyIncomeData'");
    // The four period tabs, each a label inside a clickable row, for hour, day, month and year.
    // The bottom bar that holds them comes last.
    view = finder.findRequiredView(source, R.id.tv_hour_view, "field 'tvHourView'");
    target.tvHourView = finder.castView(view, R.id.tv_hour_view, "field 'tvHourView'");
    view = finder.findRequiredView(source, R.id.ll_by_hour, "field 'llByHour'");
    target.llByHour = finder.castView(view, R.id.ll_by_hour, "field 'llByHour'");
    view = finder.findRequiredView(source, R.id.tv_day_view, "field 'tvDayView'");
    target.tvDayView = finder.castView(view, R.id.tv_day_view, "field 'tvDayView'");
    view = finder.findRequiredView(source, R.id.ll_by_day, "field 'llByDay'");
    target.llByDay = finder.castView(view, R.id.ll_by_day, "field 'llByDay'");
    view = finder.findRequiredView(source, R.id.tv_month_view, "field 'tvMonthView'");
    target.tvMonthView = finder.castView(view, R.id.tv_month_view, "field 'tvMonthView'");
    view = finder.findRequiredView(source, R.id.ll_by_month, "field 'llByMonth'");
    target.llByMonth = finder.castView(view, R.id.ll_by_month, "field 'llByMonth'");
    view = finder.findRequiredView(source, R.id.tv_year_view, "field 'tvYearView'");
    target.tvYearView = finder.castView(view, R.id.tv_year_view, "field 'tvYearView'");
    view = finder.findRequiredView(source, R.id.ll_by_year, "field 'llByYear'");
    target.llByYear = finder.castView(view, R.id.ll_by_year, "field 'llByYear'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // Scroll container plus the no-network and no-data rows. Tapping either of those rows makes
    // the activity fetch the statistics again.
    view = finder.findRequiredView(source, R.id.sv_park_income, "field 'mSvParkIncome'");
    target.mSvParkIncome = finder.castView(view, R.id.sv_park_income, "field 'mSvParkIncome'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    // The BarChart, the short date label beside the tabs, and the receivable label that the
    // activity relabels for incomeType 4.
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'chartBar'");
    target.chartBar = finder.castView(view, R.id.chart_bar, "field 'chartBar'");
    view = finder.findRequiredView(source, R.id.tv_simple_date, "field 'tvSimpleDate'");
    target.tvSimpleDate = finder.castView(view, R.id.tv_simple_date, "field 'tvSimpleDate'");
    view = finder.findRequiredView(source, R.id.tv_should_income_label, "field 'tvShouldIncomeLabel'");
    target.tvShouldIncomeLabel = finder.castView(view, R.id.tv_should_income_label, "field 'tvShouldIncomeLabel'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. The activity calls this through
   * ButterKnife.unbind in onDestroy, so code that runs after that point must not touch these
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.tvChartName = null;
    target.incomeChart = null;
    target.tvIncomeDate = null;
    target.tvShouldPay = null;
    target.tvShouldPayUnit = null;
    target.llShouldIncome = null;
    target.tvIncomeRealPay = null;
    target.tvIncomeRealPayUnit = null;
    target.llRealIncome = null;
    target.llPart1 = null;
    target.tvDiscountPay = null;
    target.tvDiscountPayUnit = null;
    target.llDiscountMoney = null;
    target.tvMemberFreePay = null;
    target.tvMemberFreePayUnit = null;
    target.llMemberFreeMoney = null;
    target.llPart2 = null;
    target.tvExceptionMoney = null;
    target.tvExceptionMoneyUnit = null;
    target.llExceptionMoney = null;
    target.tvFreePay = null;
    target.tvFreePayUnit = null;
    target.llFreeMoney = null;
    target.llPart3 = null;
    target.llyIncomeData = null;
    target.tvHourView = null;
    target.llByHour = null;
    target.tvDayView = null;
    target.llByDay = null;
    target.tvMonthView = null;
    target.llByMonth = null;
    target.tvYearView = null;
    target.llByYear = null;
    target.llBottom = null;
    target.mSvParkIncome = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.chartBar = null;
    target.tvSimpleDate = null;
    target.tvShouldIncomeLabel = null;
  }
}
