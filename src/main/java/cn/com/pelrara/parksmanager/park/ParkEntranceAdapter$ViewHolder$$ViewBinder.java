/*
 * Fills an entrance row holder with its two views. bind looks up each required view by id in the
 * source and casts it into the holder's checkbox and name-layout fields. unbind sets both fields
 * back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkEntranceAdapter$ViewHolder$$ViewBinder<T extends ParkEntranceAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The quoted field name is used in the error raised when the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.cb_entrance, "field 'cbEntrance'");
        target.cbEntrance  = finder.castView(view, R.id.cb_entrance, "field 'cbEntrance'" );
        view = finder.findRequiredView(source, R.id.ll_entrance_name, "field 'llEntranceName'");
        target.llEntranceName  = finder.castView(view, R.id.ll_entrance_name, "field 'llEntranceName'" );
    }

    @Override
    public void unbind(T target)
    {
        target.cbEntrance = null;
        target.llEntranceName = null;
    }
}
