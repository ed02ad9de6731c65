/*
 * Looks up eight views of the income fragment's layout by resource id and stores them in the
 * fragment's fields, then clears those same fields again. bind runs when the fragment's view is
 * created, before any code reads the fields. unbind runs when that view is torn down, so the
 * fragment stops holding the views.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.R;

import org.taptwo.android.widget.ViewFlow;

public class RoadSideIncomeFragment$$ViewBinder<T extends cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideIncomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time if the layout lacks an id, so a missing view surfaces here
   * rather than later as a null field. The quoted string names the field in that failure message,
   * and castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_cur_day, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_cur_day, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_cur_month, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_cur_month, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.roadside_view_flow, "field 'flowIncome'");
    target.flowIncome = finder.castView(view, R.id.roadside_view_flow, "field 'flowIncome'");
    view = finder.findRequiredView(source, R.id.img_toleft, "field 'imgToleft'");
    target.imgToleft = finder.castView(view, R.id.img_toleft, "field 'imgToleft'");
    view = finder.findRequiredView(source, R.id.img_toRight, "field 'imgToRight'");
    target.imgToRight = finder.castView(view, R.id.img_toRight, "field 'imgToRight'");
    view = finder.findRequiredView(source, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    target.mLlHomePageRefresh = finder.castView(view, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    view = finder.findRequiredView(source, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
    target.parkSwipeRefresh = finder.castView(view, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
  }

  /**
   * Clears exactly the fields that bind assigned. After this the fragment must not touch them
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvSelectedDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.flowIncome = null;
    target.imgToleft = null;
    target.imgToRight = null;
    target.mLlHomePageRefresh = null;
    target.parkSwipeRefresh = null;
  }
}
