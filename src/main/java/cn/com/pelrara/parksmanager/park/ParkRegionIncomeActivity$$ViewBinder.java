/*
 * Connects each view field of ParkRegionIncomeActivity that carries a binding annotation to the
 * view with the matching layout id, and releases those fields again. The activity calls
 * ButterKnife.bind after setContentView, which runs bind, and calls ButterKnife.unbind in
 * onDestroy, which runs unbind. bind sets sixteen fields and unbind clears the same sixteen, so
 * any field added to or removed from the activity needs a change in both methods.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.R;

/**
 * The type bound lets this binder also serve subclasses of the activity, because it only touches
 * fields declared on ParkRegionIncomeActivity.
 */
public class ParkRegionIncomeActivity$$ViewBinder<T extends ParkRegionIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are looked up, here the activity itself. Each pair of calls first finds
   * the view, failing with the quoted field description when the layout lacks that id, and then
   * casts it to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the target fields keep the results.
    View view;
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
    target.homeRightLlt = finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
    view = finder.findRequiredView(source, R.id.img_toleft, "field 'imgToleft'");
    target.imgToleft = finder.castView(view, R.id.img_toleft, "field 'imgToleft'");
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.img_toRight, "field 'imgToRight'");
    target.imgToRight = finder.castView(view, R.id.img_toRight, "field 'imgToRight'");
    view = finder.findRequiredView(source, R.id.tv_cur_day, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_cur_day, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_cur_month, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_cur_month, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    target.tvRealIncomeNum = finder.castView(view, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.rl_park_income, "field 'rlParkIncome'");
    target.rlParkIncome = finder.castView(view, R.id.rl_park_income, "field 'rlParkIncome'");
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    view = finder.findRequiredView(source, R.id.ll_home_page_refresh, "field 'llHomePageRefresh'");
    target.llHomePageRefresh = finder.castView(view, R.id.ll_home_page_refresh, "field 'llHomePageRefresh'");
    // The view with this id must really be a VerticalSwipeRefreshLayout, since the result is
    // stored in a field of that type.
    view = finder.findRequiredView(source, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
    target.parkSwipeRefresh = finder.castView(view, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
  }

  /**
   * Nulls every field that bind set, in the same order, and leaves the views themselves untouched;
   * after this call nothing on the activity should read those fields.
   */
  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.homeRightLlt = null;
    target.imgToleft = null;
    target.tvSelectedDate = null;
    target.imgToRight = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.tvRealIncomeNum = null;
    target.tvIncomeHundredMillionUnit = null;
    target.tvIncomeUnit = null;
    target.llIncome = null;
    target.rlParkIncome = null;
    target.incomeHighLayout = null;
    target.llHomePageRefresh = null;
    target.parkSwipeRefresh = null;
    target.tvShouldIncome = null;
  }
}
