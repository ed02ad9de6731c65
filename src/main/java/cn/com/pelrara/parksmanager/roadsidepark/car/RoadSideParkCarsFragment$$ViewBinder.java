/*
 * Binds and releases the fifteen views that RoadSideParkCarsFragment declares with @Bind, acting
 * as a ButterKnife ViewBinder for that fragment. bind looks up each view by resource id in the
 * given source through the Finder, which requires the view to exist, then casts it into the
 * matching field of the target. The quoted field name travels with each lookup and cast so that a
 * failure can name the field it was filling. unbind nulls the same fields, so the bind and unbind
 * field sets and the fragment's @Bind declarations must all stay in step.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class RoadSideParkCarsFragment$$ViewBinder<T extends RoadSideParkCarsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this, view) in the fragment's onCreateView, before initView
   * attaches listeners, so every field is set before it is first used. If a required id is missing
   * from the inflated layout, binding stops with an exception that names the field instead of
   * leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_curDay, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_curDay, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_curMonth, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_curMonth, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.lly_saturability, "field 'llySaturability'");
    target.llySaturability = finder.castView(view, R.id.lly_saturability, "field 'llySaturability'");
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
    target.llChart = finder.castView(view, R.id.ll_chart, "field 'llChart'");
    view = finder.findRequiredView(source, R.id.ll_in_out_chart, "field 'llInOutChart'");
    target.llInOutChart = finder.castView(view, R.id.ll_in_out_chart, "field 'llInOutChart'");
    view = finder.findRequiredView(source, R.id.lly_inOut, "field 'llyInOut'");
    target.llyInOut = finder.castView(view, R.id.lly_inOut, "field 'llyInOut'");
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    target.carsPullRefreshScrollview = finder.castView(view, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    view = finder.findRequiredView(source, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    target.imgNear10mFlow = finder.castView(view, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    view = finder.findRequiredView(source, R.id.img_car_flow, "field 'imgCarFlow'");
    target.imgCarFlow = finder.castView(view, R.id.img_car_flow, "field 'imgCarFlow'");
    view = finder.findRequiredView(source, R.id.ll_flow_change, "field 'llFlowChange'");
    target.llFlowChange = finder.castView(view, R.id.ll_flow_change, "field 'llFlowChange'");
    view = finder.findRequiredView(source, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    target.llNear10mFlow = finder.castView(view, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView. Afterwards every one of these
   * fields reads null until the next bind.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.llySaturability = null;
    target.llChart = null;
    target.llInOutChart = null;
    target.llyInOut = null;
    target.tvFlowTitle = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.carsPullRefreshScrollview = null;
    target.imgNear10mFlow = null;
    target.imgCarFlow = null;
    target.llFlowChange = null;
    target.llNear10mFlow = null;
  }
}
