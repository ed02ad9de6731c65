/*
 * Connects each view field of CarsFragment to the view with the matching resource id inside the
 * given source, and clears those fields again. bind looks up all 23 ids through the Finder and
 * casts each result to the field's declared type. unbind sets the same 23 fields to null. The
 * fragment calls ButterKnife.bind after inflating its layout and ButterKnife.unbind in
 * onDestroyView, so these fields hold views only between those two calls.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class CarsFragment$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.car.CarsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: Butter Knife's findRequiredView throws when the id is absent from
   * source, and the quoted field text only goes into that error message. The local view is reused
   * for each pair, and each id is looked up once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    // castView checks the found view against the field's declared type, here TextView, so a layout
    // that uses another widget class for this id fails at bind time rather than later.
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_curDay, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_curDay, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_curMonth, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_curMonth, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.lly_saturability, "field 'llySaturability'");
    target.llySaturability = finder.castView(view, R.id.lly_saturability, "field 'llySaturability'");
    view = finder.findRequiredView(source, R.id.ll_in_out_chart, "field 'llInOutChart'");
    target.llInOutChart = finder.castView(view, R.id.ll_in_out_chart, "field 'llInOutChart'");
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
    view = finder.findRequiredView(source, R.id.ll_cur_day, "field 'llCurDay'");
    target.llCurDay = finder.castView(view, R.id.ll_cur_day, "field 'llCurDay'");
    view = finder.findRequiredView(source, R.id.ll_cur_month, "field 'llCurMonth'");
    target.llCurMonth = finder.castView(view, R.id.ll_cur_month, "field 'llCurMonth'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    // The layout must use a PullToRefreshScrollView for this id, since the fragment registers its
    // refresh listener on this field.
    target.carsPullRefreshScrollview = finder.castView(view, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    view = finder.findRequiredView(source, R.id.view_by_all, "field 'viewByAll'");
    // The three indicator fields are declared as plain View, so they are assigned directly with no
    // cast.
    target.viewByAll = view;
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.view_by_fixed, "field 'viewByFixed'");
    target.viewByFixed = view;
    view = finder.findRequiredView(source, R.id.ll_by_fixed, "field 'llByFixed'");
    target.llByFixed = finder.castView(view, R.id.ll_by_fixed, "field 'llByFixed'");
    view = finder.findRequiredView(source, R.id.view_by_temp, "field 'viewByTemp'");
    target.viewByTemp = view;
    view = finder.findRequiredView(source, R.id.ll_by_temp, "field 'llByTemp'");
    target.llByTemp = finder.castView(view, R.id.ll_by_temp, "field 'llByTemp'");
    view = finder.findRequiredView(source, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    target.imgNear10mFlow = finder.castView(view, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    view = finder.findRequiredView(source, R.id.img_car_flow, "field 'imgCarFlow'");
    target.imgCarFlow = finder.castView(view, R.id.img_car_flow, "field 'imgCarFlow'");
    view = finder.findRequiredView(source, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    target.llNear10mFlow = finder.castView(view, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    view = finder.findRequiredView(source, R.id.ll_flow_change, "field 'llFlowChange'");
    target.llFlowChange = finder.castView(view, R.id.ll_flow_change, "field 'llFlowChange'");
    view = finder.findRequiredView(source, R.id.ll_10m_flow, "field 'll10mFlow'");
    target.ll10mFlow = finder.castView(view, R.id.ll_10m_flow, "field 'll10mFlow'");
    view = finder.findRequiredView(source, R.id.ll_car_flow, "field 'llCarFlow'");
    target.llCarFlow = finder.castView(view, R.id.ll_car_flow, "field 'llCarFlow'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so the fragment keeps no reference
   * to the released view tree; any access to these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.llySaturability = null;
    target.llInOutChart = null;
    target.tvFlowTitle = null;
    target.llCurDay = null;
    target.llCurMonth = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.carsPullRefreshScrollview = null;
    target.viewByAll = null;
    target.llByAll = null;
    target.viewByFixed = null;
    target.llByFixed = null;
    target.viewByTemp = null;
    target.llByTemp = null;
    target.imgNear10mFlow = null;
    target.imgCarFlow = null;
    target.llNear10mFlow = null;
    target.llFlowChange = null;
    target.ll10mFlow = null;
    target.llCarFlow = null;
  }
}
