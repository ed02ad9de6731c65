/*
 * Connects MessageSettingActivity's annotated view fields to the views of its inflated layout,
 * then releases them. ButterKnife calls bind when the activity binds and unbind when it unbinds.
 * bind looks up each of the seventeen ids in source through the finder and casts the view to the
 * field's declared type. A missing id therefore stops binding with an error that names that field.
 * unbind nulls the same seventeen fields.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.SwitchButton;
import cn.com.pelrara.parksmanager.R;

/**
 * Bounding T by MessageSettingActivity lets this class assign the activity's package-private
 * fields directly, so those fields must not become private.
 */
public class MessageSettingActivity$$ViewBinder<T extends MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view between its lookup and its cast.
    View view;
    // The quoted text is used only to name the field in the error raised when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
    target.homeRightLlt = finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
    // Each sb_ id is cast to SwitchButton and each rl_ id to RelativeLayout, matching the field
    // types declared in the activity.
    view = finder.findRequiredView(source, R.id.sb_should_not_pay, "field 'sbShouldNotPay'");
    target.sbShouldNotPay = finder.castView(view, R.id.sb_should_not_pay, "field 'sbShouldNotPay'");
    view = finder.findRequiredView(source, R.id.rl_should_not_pay, "field 'rlShouldNotPay'");
    target.rlShouldNotPay = finder.castView(view, R.id.rl_should_not_pay, "field 'rlShouldNotPay'");
    view = finder.findRequiredView(source, R.id.sb_manual_up, "field 'sbManualUp'");
    target.sbManualUp = finder.castView(view, R.id.sb_manual_up, "field 'sbManualUp'");
    view = finder.findRequiredView(source, R.id.rl_manual_up, "field 'rlManualUp'");
    target.rlManualUp = finder.castView(view, R.id.rl_manual_up, "field 'rlManualUp'");
    view = finder.findRequiredView(source, R.id.sb_car_not_paid, "field 'sbCarNotPaid'");
    target.sbCarNotPaid = finder.castView(view, R.id.sb_car_not_paid, "field 'sbCarNotPaid'");
    view = finder.findRequiredView(source, R.id.rl_car_not_paid, "field 'rlCarNotPaid'");
    target.rlCarNotPaid = finder.castView(view, R.id.rl_car_not_paid, "field 'rlCarNotPaid'");
    view = finder.findRequiredView(source, R.id.sb_black_car, "field 'sbBlackCar'");
    target.sbBlackCar = finder.castView(view, R.id.sb_black_car, "field 'sbBlackCar'");
    view = finder.findRequiredView(source, R.id.rl_black_car, "field 'rlBlackCar'");
    target.rlBlackCar = finder.castView(view, R.id.rl_black_car, "field 'rlBlackCar'");
    view = finder.findRequiredView(source, R.id.sb_device_exception, "field 'sbDeviceException'");
    target.sbDeviceException = finder.castView(view, R.id.sb_device_exception, "field 'sbDeviceException'");
    view = finder.findRequiredView(source, R.id.rl_device_exception, "field 'rlDeviceException'");
    target.rlDeviceException = finder.castView(view, R.id.rl_device_exception, "field 'rlDeviceException'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.sb_park_offline, "field 'sbParkOffline'");
    target.sbParkOffline = finder.castView(view, R.id.sb_park_offline, "field 'sbParkOffline'");
    view = finder.findRequiredView(source, R.id.rl_park_offline, "field 'rlParkOffline'");
    target.rlParkOffline = finder.castView(view, R.id.rl_park_offline, "field 'rlParkOffline'");
    // sbParkOnline is paired here with the row id rl_park_reonline, not rl_park_online, so keep
    // these ids in step with the layout when renaming either.
    view = finder.findRequiredView(source, R.id.sb_park_online, "field 'sbParkOnline'");
    target.sbParkOnline = finder.castView(view, R.id.sb_park_online, "field 'sbParkOnline'");
    view = finder.findRequiredView(source, R.id.rl_park_reonline, "field 'rlParkReonline'");
    target.rlParkReonline = finder.castView(view, R.id.rl_park_reonline, "field 'rlParkReonline'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared so the activity holds no view references after ButterKnife.unbind in
    // onDestroy; this list must name the same fields that bind assigns.
    target.homeTitle = null;
    target.homeRightLlt = null;
    target.sbShouldNotPay = null;
    target.rlShouldNotPay = null;
    target.sbManualUp = null;
    target.rlManualUp = null;
    target.sbCarNotPaid = null;
    target.rlCarNotPaid = null;
    target.sbBlackCar = null;
    target.rlBlackCar = null;
    target.sbDeviceException = null;
    target.rlDeviceException = null;
    target.llSubmit = null;
    target.sbParkOffline = null;
    target.rlParkOffline = null;
    target.sbParkOnline = null;
    target.rlParkReonline = null;
  }
}
