/*
 * Fills the view fields of an EnterpriseIncomeActivity from its laid-out view tree, and clears
 * them again. bind looks up each view by resource id under source through the Finder, casts it to
 * the field's declared type and assigns it straight to the field on the target. unbind sets the
 * same fields back to null. The fields must not be private, because they are written from outside
 * the activity. bind can only succeed once the layout holding all these ids is in place; the
 * activity calls ButterKnife.bind right after setContentView.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

import com.github.mikephil.charting.charts.BarChart;

public class EnterpriseIncomeActivity$$ViewBinder<T extends EnterpriseIncomeActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is set in two steps. findRequiredView finds the view under source by id and fails
   * with the quoted field description if it is missing. castView then converts it to the field's
   * type and names the field again if the cast fails. The order of the pairs does not affect the
   * result, because each pair writes a distinct field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_date, "field 'tvIncomeDate'");
    target.tvIncomeDate = (TextView) finder.castView(view, R.id.tv_income_date, "field 'tvIncomeDate'");
    view = finder.findRequiredView(source, R.id.tv_temp_paid, "field 'tvTempPaid'");
    target.tvTempPaid = (TextView) finder.castView(view, R.id.tv_temp_paid, "field 'tvTempPaid'");
    view = finder.findRequiredView(source, R.id.ll_temp_paid, "field 'llTempPaid'");
    target.llTempPaid = (LinearLayout) finder.castView(view, R.id.ll_temp_paid, "field 'llTempPaid'");
    view = finder.findRequiredView(source, R.id.tv_discount_paid, "field 'tvDiscountPaid'");
    target.tvDiscountPaid = (TextView) finder.castView(view, R.id.tv_discount_paid, "field 'tvDiscountPaid'");
    view = finder.findRequiredView(source, R.id.ll_discount_paid, "field 'llDiscountPaid'");
    target.llDiscountPaid = (LinearLayout) finder.castView(view, R.id.ll_discount_paid, "field 'llDiscountPaid'");
    view = finder.findRequiredView(source, R.id.tv_fixed_paid, "field 'tvFixedPaid'");
    target.tvFixedPaid = (TextView) finder.castView(view, R.id.tv_fixed_paid, "field 'tvFixedPaid'");
    view = finder.findRequiredView(source, R.id.ll_fixed_paid, "field 'llFixedPaid'");
    target.llFixedPaid = (LinearLayout) finder.castView(view, R.id.ll_fixed_paid, "field 'llFixedPaid'");
    view = finder.findRequiredView(source, R.id.tv_staggered_park_paid, "field 'tvStaggeredParkPaid'");
    target.tvStaggeredParkPaid = (TextView) finder.castView(view, R.id.tv_staggered_park_paid, "field 'tvStaggeredParkPaid'");
    view = finder.findRequiredView(source, R.id.ll_staggered_park_paid, "field 'llStaggeredParkPaid'");
    target.llStaggeredParkPaid = (LinearLayout) finder.castView(view, R.id.ll_staggered_park_paid, "field 'llStaggeredParkPaid'");
    view = finder.findRequiredView(source, R.id.tv_temp_paid_unit, "field 'mTvTempPaidUnit'");
    target.mTvTempPaidUnit = (TextView) finder.castView(view, R.id.tv_temp_paid_unit, "field 'mTvTempPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_discount_paid_unit, "field 'mTvDiscountPaidUnit'");
    target.mTvDiscountPaidUnit = (TextView) finder.castView(view, R.id.tv_discount_paid_unit, "field 'mTvDiscountPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_fixed_paid_unit, "field 'mTvFixedPaidUnit'");
    target.mTvFixedPaidUnit = (TextView) finder.castView(view, R.id.tv_fixed_paid_unit, "field 'mTvFixedPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_staggered_park_paid_unit, "field 'mTvStaggeredParkPaidUnit'");
    target.mTvStaggeredParkPaidUnit = (TextView) finder.castView(view, R.id.tv_staggered_park_paid_unit, "field 'mTvStaggeredParkPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    // tv_title_name is cast to MarqueeTextView, not TextView, so the layout must use that subclass
    // for this id.
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'chartBar'");
    // chart_bar must be a BarChart in the layout. The activity configures it in initView, which
    // runs only after bind has finished.
    target.chartBar = (BarChart) finder.castView(view, R.id.chart_bar, "field 'chartBar'");
    view = finder.findRequiredView(source, R.id.tv_simple_date, "field 'tvSimpleDate'");
    target.tvSimpleDate = (TextView) finder.castView(view, R.id.tv_simple_date, "field 'tvSimpleDate'");
  }

  /**
   * Nulls each field that bind set, one for one, so the target keeps no references to the views. A
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvIncomeDate = null;
    target.tvTempPaid = null;
    target.llTempPaid = null;
    target.tvDiscountPaid = null;
    target.llDiscountPaid = null;
    target.tvFixedPaid = null;
    target.llFixedPaid = null;
    target.tvStaggeredParkPaid = null;
    target.llStaggeredParkPaid = null;
    target.mTvTempPaidUnit = null;
    target.mTvDiscountPaidUnit = null;
    target.mTvFixedPaidUnit = null;
    target.mTvStaggeredParkPaidUnit = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.chartBar = null;
    target.tvSimpleDate = null;
  }
}
