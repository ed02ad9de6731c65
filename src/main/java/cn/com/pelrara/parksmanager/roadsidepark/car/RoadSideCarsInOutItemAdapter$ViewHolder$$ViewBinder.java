/*
 * Binds the five views of a flow chart column to the matching ViewHolder fields by id.
 * findRequiredView fails if an id is missing from the inflated layout, and castView checks that
 * the two labels are TextViews. ButterKnife.bind in the holder's constructor finds this class by
 * its name.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideCarsInOutItemAdapter$ViewHolder$$ViewBinder<T extends RoadSideCarsInOutItemAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvMaxFlow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_max_flow,
                "field 'tvMaxFlow'"), R.id.tv_max_flow, "field 'tvMaxFlow'");
        target.viewItem = (View) finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
        target.viewSplit = (View) finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
        target.viewHSplit = (View) finder.findRequiredView(source, R.id.view_hsplit, "field 'viewHSplit'");
        target.tvFlowTime = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_flow_time, "field 'tvFlowTime'"), R.id.tv_flow_time, "field 'tvFlowTime'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field set in bind, so the holder no longer keeps the row views.
        target.tvMaxFlow = null;
        target.viewItem = null;
        target.viewSplit = null;
        target.viewHSplit = null;
        target.tvFlowTime = null;
    }
}
