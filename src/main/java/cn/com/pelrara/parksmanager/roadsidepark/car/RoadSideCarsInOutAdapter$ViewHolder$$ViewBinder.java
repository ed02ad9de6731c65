/*
 * Looks up the adapter row's three views by id in the inflated row and stores them on the
 * ViewHolder, failing with the quoted field name if an id is missing. unbind clears the same three
 * fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideCarsInOutAdapter$ViewHolder$$ViewBinder<T extends RoadSideCarsInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from the ViewHolder constructor through ButterKnife.bind, once for each newly inflated
     * row.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvParkGateName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_park_gate_name, "field 'tvParkGateName'"), R.id.tv_park_gate_name, "field 'tvParkGateName'");
        target.tvCurFlow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cur_flow, "field 'tvCurFlow'"), R.id.tv_cur_flow, "field 'tvCurFlow'");
        target.llChartItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chart_item, "field 'llChartItem'"), R.id.ll_chart_item, "field 'llChartItem'");
    }

    @Override
    public void unbind(T target) {
        target.tvParkGateName = null;
        target.tvCurFlow = null;
        target.llChartItem = null;
    }
}
