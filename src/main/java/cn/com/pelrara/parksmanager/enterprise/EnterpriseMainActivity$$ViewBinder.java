/*
 * Binds the enterprise home screen's views into the matching fields of its activity, and clears
 * them again. The two methods are a pair: bind looks up each view id in the source and casts the
 * view into a field of the target, and unbind sets every one of those same fields back to null.
 * The generic bound lets the binder work on the activity or any subclass of it. Adding a field to
 * the activity means adding a lookup here and a matching reset in unbind.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.R;

import org.taptwo.android.widget.ViewFlow;

public class EnterpriseMainActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the eighteen fields follows the same two steps, with the view local reused between
   * them. findRequiredView fails when the id is absent, and castView fails when the view has the
   * wrong type. The quoted field name only goes into the failure message, so a missing or mistyped
   * view in the layout stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup, like every other one in this method, reads views from source rather than from
    // target, so it needs the root that holds the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    target.tvEnterpriseName = (TextView) finder.castView(view, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    view = finder.findRequiredView(source, R.id.tv_parkspace_num, "field 'tvParkSpaceNum'");
    target.tvParkSpaceNum = (TextView) finder.castView(view, R.id.tv_parkspace_num, "field 'tvParkSpaceNum'");
    view = finder.findRequiredView(source, R.id.tv_park_num, "field 'tvParkNum'");
    target.tvParkNum = (TextView) finder.castView(view, R.id.tv_park_num, "field 'tvParkNum'");
    view = finder.findRequiredView(source, R.id.ll_parks_info, "field 'llParksInfo'");
    target.llParksInfo = (LinearLayout) finder.castView(view, R.id.ll_parks_info, "field 'llParksInfo'");
    view = finder.findRequiredView(source, R.id.viewflow, "field 'flow'");
    target.flow = (ViewFlow) finder.castView(view, R.id.viewflow, "field 'flow'");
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
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = (TextView) finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_toleft, "field 'imgToleft'");
    target.imgToleft = (ImageView) finder.castView(view, R.id.img_toleft, "field 'imgToleft'");
    view = finder.findRequiredView(source, R.id.img_toRight, "field 'imgToRight'");
    target.imgToRight = (ImageView) finder.castView(view, R.id.img_toRight, "field 'imgToRight'");
    view = finder.findRequiredView(source, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    target.mLlHomePageRefresh = (LinearLayout) finder.castView(view, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    // The swipe container is cast to the app's own refresh layout type. If the layout declares a
    // plain swipe layout here, the cast fails even though the id is found.
    view = finder.findRequiredView(source, R.id.main_swipe_refresh, "field 'mainSwipeRefresh'");
    target.mainSwipeRefresh = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.main_swipe_refresh, "field 'mainSwipeRefresh'");
  }

  /**
   * Resets exactly the fields that bind set, in the same order, so that the activity stops holding
   * views once it is unbound. A field added to bind but left out here keeps its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvEnterpriseName = null;
    target.tvParkSpaceNum = null;
    target.tvParkNum = null;
    target.llParksInfo = null;
    target.flow = null;
    target.tvDayView = null;
    target.llByDay = null;
    target.tvMonthView = null;
    target.llByMonth = null;
    target.tvYearView = null;
    target.llByYear = null;
    target.tvSelectedDate = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.imgToleft = null;
    target.imgToRight = null;
    target.mLlHomePageRefresh = null;
    target.mainSwipeRefresh = null;
  }
}
