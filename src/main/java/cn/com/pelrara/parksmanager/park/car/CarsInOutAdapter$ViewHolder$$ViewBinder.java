/*
 * Attaches CarsInOutAdapter.ViewHolder to its row for ButterKnife: bind looks up the gate name
 * text, the total flow text and the chart container by id in the source view and casts each into
 * its field, failing when one is missing; unbind sets all three fields back to null.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class CarsInOutAdapter$ViewHolder$$ViewBinder<T extends CarsInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_park_gate_name, "field 'tvParkGateName'");
    target.tvParkGateName = finder.castView(view, R.id.tv_park_gate_name, "field 'tvParkGateName'");
    view = finder.findRequiredView(source, R.id.tv_cur_flow, "field 'tvCurFlow'");
    target.tvCurFlow = finder.castView(view, R.id.tv_cur_flow, "field 'tvCurFlow'");
    view = finder.findRequiredView(source, R.id.ll_chart_item, "field 'llChartItem'");
    target.llChartItem = finder.castView(view, R.id.ll_chart_item, "field 'llChartItem'");
  }

  @Override public void unbind(T target) {
    target.tvParkGateName = null;
    target.tvCurFlow = null;
    target.llChartItem = null;
  }
}
