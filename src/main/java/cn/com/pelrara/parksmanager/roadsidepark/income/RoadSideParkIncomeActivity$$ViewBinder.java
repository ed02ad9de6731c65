/*
 * Generated ButterKnife binder that connects the views of RoadSideParkIncomeActivity's layout to
 * the activity's annotated fields. bind runs once when the activity calls ButterKnife.bind(this).
 * For each field it looks the view up by resource id in source, then casts it to the field's
 * declared type and stores it on target. unbind puts every one of those same 35 fields back to
 * null. The ids, field names and types here must match the @Bind annotations in the activity,
 * because the activity uses these fields directly and never checks them for null.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

import com.github.mikephil.charting.charts.BarChart;

/**
 * T is bounded by RoadSideParkIncomeActivity so the code can write the activity's package-private
 * view fields directly. That also means this binder has to sit in the same package as the
 * activity.
 */
public class RoadSideParkIncomeActivity$$ViewBinder<T extends RoadSideParkIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so there are no optional bindings. If a view id is missing
   * from the inflated layout, binding fails with an error that uses the quoted "field '…'" text,
   * and no later fields get assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the raw View, then castView to the field's type. The reused
    // local variable only carries the view from the lookup to the cast.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    // The title is cast to the project's MarqueeTextView rather than a plain TextView. The layout
    // element for tv_title_name must therefore be that class, or the cast fails.
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = (ImageView) finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_chart_name, "field 'tvChartName'");
    target.tvChartName = (TextView) finder.castView(view, R.id.tv_chart_name, "field 'tvChartName'");
    view = finder.findRequiredView(source, R.id.income_chart, "field 'incomeChart'");
    // income_chart is bound as a LinearLayout. The bar chart the activity actually draws into is
    // the separate chart_bar binding further down.
    target.incomeChart = (LinearLayout) finder.castView(view, R.id.income_chart, "field 'incomeChart'");
    view = finder.findRequiredView(source, R.id.tv_income_date, "field 'tvIncomeDate'");
    target.tvIncomeDate = (TextView) finder.castView(view, R.id.tv_income_date, "field 'tvIncomeDate'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = (TextView) finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = (LinearLayout) finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    target.tvIncomeRealPay = (TextView) finder.castView(view, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    view = finder.findRequiredView(source, R.id.ll_real_income, "field 'llRealIncome'");
    target.llRealIncome = (LinearLayout) finder.castView(view, R.id.ll_real_income, "field 'llRealIncome'");
    view = finder.findRequiredView(source, R.id.ll_part1, "field 'llPart1'");
    target.llPart1 = (LinearLayout) finder.castView(view, R.id.ll_part1, "field 'llPart1'");
    view = finder.findRequiredView(source, R.id.tv_not_paid, "field 'tvNotPaid'");
    target.tvNotPaid = (TextView) finder.castView(view, R.id.tv_not_paid, "field 'tvNotPaid'");
    view = finder.findRequiredView(source, R.id.ll_free_money, "field 'llFreeMoney'");
    target.llFreeMoney = (LinearLayout) finder.castView(view, R.id.ll_free_money, "field 'llFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_part2, "field 'llPart2'");
    target.llPart2 = (LinearLayout) finder.castView(view, R.id.ll_part2, "field 'llPart2'");
    view = finder.findRequiredView(source, R.id.lly_income_data, "field 'llyIncomeData'");
    target.llyIncomeData = (LinearLayout) finder.castView(view, R.id.lly_income_data, "field 'llyIncomeData'");
    view = finder.findRequiredView(source, R.id.tv_hour_view, "field 'tvHourView'");
    target.tvHourView = (TextView) finder.castView(view, R.id.tv_hour_view, "field 'tvHourView'");
    view = finder.findRequiredView(source, R.id.ll_by_hour, "field 'llByHour'");
    target.llByHour = (LinearLayout) finder.castView(view, R.id.ll_by_hour, "field 'llByHour'");
    view = finder.findRequiredView(source, R.id.tv_day_view, "field 'tvDayView'");
    target.tvDayView = (TextView) finder.castView(view, R.id.tv_day_view, "field 'tvDayView'");
    view = finder.findRequiredView(source, R.id.ll_by_day, "field 'llByDay'");
    target.llByDay = (LinearLayout) finder.castView(view, R.id.ll_by_day, "field 'llByDay'");
    view = finder.findRequiredView(source, R.id.tv_month_view, "field 'tvMonthView'");
    target.tvMonthView = (TextView) finder.castView(view, R.id.tv_month_view, "field 'tvMonthView'");
    view = finder.findRequiredView(source, R.id.ll_by_month, "field 'llByMonth'");
    target.llByMonth = (LinearLayout) finder.castView(view, R.id.ll_by_month, "field 'llByMonth'");
    view = finder.findRequiredView(source, R.id.tv_year_view, "field 'tvYearView'");
    target.tvYearView = (TextView) finder.castView(view, R.id.tv_year_view, "field 'tvYearView'");
    view = finder.findRequiredView(source, R.id.ll_by_year, "field 'llByYear'");
    target.llByYear = (LinearLayout) finder.castView(view, R.id.ll_by_year, "field 'llByYear'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The three unit labels sit next to the should-pay, real-pay and not-paid amounts. The
    // activity updates them whenever it updates those amounts.
    view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'mTvShouldPayUnit'");
    target.mTvShouldPayUnit = (TextView) finder.castView(view, R.id.tv_should_pay_unit, "field 'mTvShouldPayUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay_unit, "field 'mTvIncomeRealPayUnit'");
    target.mTvIncomeRealPayUnit = (TextView) finder.castView(view, R.id.tv_income_real_pay_unit, "field 'mTvIncomeRealPayUnit'");
    view = finder.findRequiredView(source, R.id.tv_not_paid_unit, "field 'mTvNotPaidUnit'");
    target.mTvNotPaidUnit = (TextView) finder.castView(view, R.id.tv_not_paid_unit, "field 'mTvNotPaidUnit'");
    // The page container, the no-network panel and the no-data panel are bound as a group. The
    // activity passes all three together when it switches which panel is shown.
    view = finder.findRequiredView(source, R.id.ll_roadside_park_income_activity, "field 'mLlRoadsideParkIncomeActivity'");
    target.mLlRoadsideParkIncomeActivity = (LinearLayout) finder.castView(view, R.id.ll_roadside_park_income_activity, "field 'mLlRoadsideParkIncomeActivity'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'chartBar'");
    // chart_bar must be an MPAndroidChart BarChart, because the activity configures its axes,
    // zoom, highlight and data through this field.
    target.chartBar = (BarChart) finder.castView(view, R.id.chart_bar, "field 'chartBar'");
    view = finder.findRequiredView(source, R.id.tv_simple_date, "field 'tvSimpleDate'");
    target.tvSimpleDate = (TextView) finder.castView(view, R.id.tv_simple_date, "field 'tvSimpleDate'");
  }

  /**
   * unbind nulls the same fields that bind set, so the target no longer holds references to the
   * views. Any access to these fields after unbinding therefore gets null.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.tvChartName = null;
    target.incomeChart = null;
    target.tvIncomeDate = null;
    target.tvShouldPay = null;
    target.llShouldIncome = null;
    target.tvIncomeRealPay = null;
    target.llRealIncome = null;
    target.llPart1 = null;
    target.tvNotPaid = null;
    target.llFreeMoney = null;
    target.llPart2 = null;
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
    target.mTvShouldPayUnit = null;
    target.mTvIncomeRealPayUnit = null;
    target.mTvNotPaidUnit = null;
    target.mLlRoadsideParkIncomeActivity = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.chartBar = null;
    target.tvSimpleDate = null;
  }
}
