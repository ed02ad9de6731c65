/*
 * Binds the region row holder by finding three required views by id in the source: an icon, a text
 * view and a divider. The icon and text are cast to their field types, and the divider is stored
 * as a plain View. unbind sets all three fields back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkRegionAdapter$ViewHolder$$ViewBinder<T extends ParkRegionAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.popu_listitem_left, "field 'popuListitemLeft'");
        target.popuListitemLeft  = finder.castView(view, R.id.popu_listitem_left, "field 'popuListitemLeft'" );
        view = finder.findRequiredView(source, R.id.popu_listitem_text, "field 'popuListitemText'");
        target.popuListitemText  = finder.castView(view, R.id.popu_listitem_text, "field 'popuListitemText'" );
        view = finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
        // The divider field is a plain View, so the found view is assigned without a cast.
        target.viewSplit  = view;
    }

    @Override
    public void unbind(T target)
    {
        target.popuListitemLeft = null;
        target.popuListitemText = null;
        target.viewSplit = null;
    }
}
