/*
 * Implements ButterKnife's ViewBinder for InParkCarsAdapter.ViewHolder. bind looks up each of the
 * thirteen row views by resource ID inside source, casts it to the type of the matching holder
 * field and stores it there. unbind clears the same thirteen fields. The quoted field description
 * passed with each ID is the text ButterKnife reports when a required view is missing or has the
 * wrong type, so a layout change that drops or retypes one of these IDs fails at bind time.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class InParkCarsAdapter$ViewHolder$$ViewBinder<T extends InParkCarsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    /**
     * Reached through ButterKnife.bind(this, view) in the holder constructor, with source being
     * the inflated row and finder doing the lookups within it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Every line follows one pattern: find the required view, cast it, assign it. The ID must
        // match the @Bind annotation on the field it fills.
        target.imgCarRecord = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'"), R.id.img_car_record, "field 'imgCarRecord'");
        target.tvSimpleCarType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'"), R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.flCarInfo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'"), R.id.fl_car_info, "field 'flCarInfo'");
        target.tvCarType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'"), R.id.tv_car_type, "field 'tvCarType'");
        target.tvExceptionParkingspacemulticar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'"), R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        target.tvExceptionMuanual = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'"), R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        target.tvExceptionRemote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'"), R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        target.tvEntranceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entrance_name, "field 'tvEntranceName'"), R.id.tv_entrance_name, "field 'tvEntranceName'");
        target.llEntrance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entrance, "field 'llEntrance'"), R.id.ll_entrance, "field 'llEntrance'");
        target.tvInTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'"), R.id.tv_in_time, "field 'tvInTime'");
        target.llIn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_in, "field 'llIn'"), R.id.ll_in, "field 'llIn'");
        target.ivNewEnergyLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'"), R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    }

    /**
     * Sets to null every field that bind filled, so the holder stops referencing the row's views.
     */
    @Override
    public void unbind(T target)
    {
        target.imgCarRecord = null;
        target.tvSimpleCarType = null;
        target.tvTitle = null;
        target.flCarInfo = null;
        target.tvCarType = null;
        target.tvExceptionParkingspacemulticar = null;
        target.tvExceptionMuanual = null;
        target.tvExceptionRemote = null;
        target.tvEntranceName = null;
        target.llEntrance = null;
        target.tvInTime = null;
        target.llIn = null;
        target.ivNewEnergyLogo = null;
    }
}
