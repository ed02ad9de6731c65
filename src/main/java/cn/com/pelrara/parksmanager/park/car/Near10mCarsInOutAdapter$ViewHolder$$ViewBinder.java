/*
 * Implements ButterKnife's ViewBinder for Near10mCarsInOutAdapter.ViewHolder. bind finds each of
 * the five row views by ID in source and stores it in the matching holder field, and unbind sets
 * those five fields back to null.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class Near10mCarsInOutAdapter$ViewHolder$$ViewBinder<T extends Near10mCarsInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.tvFlowNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'"), R.id.tv_flow_num, "field 'tvFlowNum'");
        // viewFlowNum is declared as a plain View, so its result needs no castView step.
        target.viewFlowNum = (View) finder.findRequiredView(source, R.id.view_flow_num, "field 'viewFlowNum'");
        target.llMaxFlowNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_max_flow_num, "field 'llMaxFlowNum'"), R.id.ll_max_flow_num, "field 'llMaxFlowNum'");
        target.tvDeviceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'"), R.id.tv_device_name, "field 'tvDeviceName'");
        target.llNear10mFlow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_near10m_flow, "field 'llNear10mFlow'"), R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    }

    /**
     * Clears exactly the five fields that bind set.
     */
    @Override
    public void unbind(T target)
    {
        target.tvFlowNum = null;
        target.viewFlowNum = null;
        target.llMaxFlowNum = null;
        target.tvDeviceName = null;
        target.llNear10mFlow = null;
    }
}
