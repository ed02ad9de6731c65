/*
 * Copies view references from an inflated layout into RoadSideIncomeFragment's package-visible
 * fields and clears them again. bind looks up each of the eight ids and casts it to the type of
 * the field it fills. unbind sets the same eight fields to null so the fragment stops holding
 * views once they are gone.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.VerticalSwipeRefreshLayout;

import org.taptwo.android.widget.ViewFlow;

public class RoadSideIncomeFragment$$ViewBinder<T extends RoadSideIncomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here rather than leaving
   * a null field, and the quoted field name describes that failure. castView takes its type from
   * the field being assigned, so roadside_view_flow becomes a ViewFlow and park_swipe_refresh a
   * VerticalSwipeRefreshLayout.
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
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, which runs before the
   * dialog is dismissed.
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
