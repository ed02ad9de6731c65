/*
 * Fills each view field of OutParkCarsAdapter.ViewHolder from an inflated row, and clears those
 * fields again. The ViewHolder constructor calls ButterKnife.bind, which runs bind here. bind
 * looks up each id in source through the Finder and casts the result to the field's declared type.
 * unbind sets the same twenty-two fields back to null. The ids and field names here must stay in
 * step with the @Bind annotations on ViewHolder and with the out_park_item layout, because bind
 * throws on the first id it cannot find.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Typed on T extending ViewHolder so the same binder serves any subclass. It writes the holder's
 * fields directly, which works because they are package-private and this class shares their
 * package.
 */
public class OutParkCarsAdapter$ViewHolder$$ViewBinder<T extends OutParkCarsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to the ViewHolder constructor. The quoted strings only name the
   * field in the error findRequiredView raises when an id is absent, so every listed view is
   * mandatory in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines finds a view, then casts it into
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    // castView casts to the field's type, so a layout element of another class under this id fails
    // here at bind time rather than later in getView.
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
    target.tvOutTime = finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
    view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
    target.llOut = finder.castView(view, R.id.ll_out, "field 'llOut'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    target.tvRealPayUnit = finder.castView(view, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_real_pay, "field 'llRealPay'");
    target.llRealPay = finder.castView(view, R.id.ll_real_pay, "field 'llRealPay'");
    view = finder.findRequiredView(source, R.id.tv_operater, "field 'tvOperater'");
    target.tvOperater = finder.castView(view, R.id.tv_operater, "field 'tvOperater'");
    view = finder.findRequiredView(source, R.id.ll_operater, "field 'llOperater'");
    target.llOperater = finder.castView(view, R.id.ll_operater, "field 'llOperater'");
    view = finder.findRequiredView(source, R.id.ll_out_info, "field 'llOutInfo'");
    target.llOutInfo = finder.castView(view, R.id.ll_out_info, "field 'llOutInfo'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps the row's views alive;
   * after this, any field access from getView on this holder would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imgCarRecord = null;
    target.tvSimpleCarType = null;
    target.tvTitle = null;
    target.flCarInfo = null;
    target.tvCarType = null;
    target.tvExceptionParkingspacemulticar = null;
    target.tvExceptionMuanual = null;
    target.tvExceptionRemote = null;
    target.llCarType = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvOutTime = null;
    target.llOut = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    target.tvRealPay = null;
    target.tvRealPayUnit = null;
    target.llRealPay = null;
    target.tvOperater = null;
    target.llOperater = null;
    target.llOutInfo = null;
    target.ivNewEnergyLogo = null;
  }
}
