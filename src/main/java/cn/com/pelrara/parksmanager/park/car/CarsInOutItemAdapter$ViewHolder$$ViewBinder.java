/*
 * Connects CarsInOutItemAdapter.ViewHolder to a bar layout for ButterKnife: bind finds the max
 * flow label, the bar, the vertical separator, the horizontal line and the time label by id in the
 * source view, failing if any one is missing, and unbind clears all five fields.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class CarsInOutItemAdapter$ViewHolder$$ViewBinder<T extends CarsInOutItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_max_flow, "field 'tvMaxFlow'");
    target.tvMaxFlow = finder.castView(view, R.id.tv_max_flow, "field 'tvMaxFlow'");
    view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    // The bar and both separators are stored as plain View, so they need no cast.
    target.viewItem = view;
    view = finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.viewSplit = view;
    view = finder.findRequiredView(source, R.id.view_hsplit, "field 'viewHSplit'");
    target.viewHSplit = view;
    view = finder.findRequiredView(source, R.id.tv_flow_time, "field 'tvFlowTime'");
    target.tvFlowTime = finder.castView(view, R.id.tv_flow_time, "field 'tvFlowTime'");
  }

  @Override public void unbind(T target) {
    target.tvMaxFlow = null;
    target.viewItem = null;
    target.viewSplit = null;
    target.viewHSplit = null;
    target.tvFlowTime = null;
  }
}
