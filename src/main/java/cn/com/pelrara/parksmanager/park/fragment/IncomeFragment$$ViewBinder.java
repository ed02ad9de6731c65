/*
 * Binds the income fragment's fields to views in its inflated layout and releases them again. bind
 * looks up eight resource ids through ButterKnife's Finder. A required view that is missing fails
 * with the quoted field description, and a found view is cast to the field's type. unbind sets the
 * same eight fields back to null. The fragment calls bind right after inflating its layout and
 * unbind in onDestroyView, so these fields are usable only between those two calls.
 */
package cn.com.pelrara.parksmanager.park.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.VerticalSwipeRefreshLayout;

import org.taptwo.android.widget.ViewFlow;

public class IncomeFragment$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.fragment.IncomeFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the inflated root view. The one local view variable is reused for every lookup, and
   * each field is assigned before the next id is looked up, so a failing lookup leaves the earlier
   * fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    int id = R.id.flow_income;
    view = (View) finder.findRequiredView(source, id, "field 'flowIncome'");
    target.flowIncome = (ViewFlow) finder.castView(view, id, "field 'flowIncome'");
    id = R.id.tv_selected_date;
    view = (View) finder.findRequiredView(source, id, "field 'tvSelectedDate'");
    target.tvSelectedDate = (TextView) finder.castView(view, id, "field 'tvSelectedDate'");
    id = R.id.tv_cur_day;
    view = (View) finder.findRequiredView(source, id, "field 'tvCurDay'");
    target.tvCurDay = (TextView) finder.castView(view, id, "field 'tvCurDay'");
    id = R.id.tv_cur_month;
    view = (View) finder.findRequiredView(source, id, "field 'tvCurMonth'");
    target.tvCurMonth = (TextView) finder.castView(view, id, "field 'tvCurMonth'");
    id = R.id.img_toleft;
    view = (View) finder.findRequiredView(source, id, "field 'imgToleft'");
    target.imgToleft = (ImageView) finder.castView(view, id, "field 'imgToleft'");
    id = R.id.img_toRight;
    view = (View) finder.findRequiredView(source, id, "field 'imgToRight'");
    target.imgToRight = (ImageView) finder.castView(view, id, "field 'imgToRight'");
    id = R.id.ll_home_page_refresh;
    view = (View) finder.findRequiredView(source, id, "field 'mLlHomePageRefresh'");
    target.mLlHomePageRefresh = (LinearLayout) finder.castView(view, id, "field 'mLlHomePageRefresh'");
    id = R.id.park_swipe_refresh;
    view = (View) finder.findRequiredView(source, id, "field 'parkSwipeRefresh'");
    target.parkSwipeRefresh = (VerticalSwipeRefreshLayout) finder.castView(view, id, "field 'parkSwipeRefresh'");
  }

  /**
   * Clears exactly the fields bind set. This lets the old view hierarchy be released while the
   * fragment object lives on, and any use of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.flowIncome = null;
    target.tvSelectedDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.imgToleft = null;
    target.imgToRight = null;
    target.mLlHomePageRefresh = null;
    target.parkSwipeRefresh = null;
  }
}
