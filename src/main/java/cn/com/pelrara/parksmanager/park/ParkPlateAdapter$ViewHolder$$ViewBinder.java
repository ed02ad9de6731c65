/*
 * Binds the plate row holder by finding the required plate text view by id in the source and
 * casting it into tvPlate. unbind sets that field back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkPlateAdapter$ViewHolder$$ViewBinder<T extends ParkPlateAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
        target.tvPlate  = finder.castView(view, R.id.tv_plate, "field 'tvPlate'" );
    }

    @Override
    public void unbind(T target)
    {
        target.tvPlate = null;
    }
}
