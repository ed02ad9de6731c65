/*
 * Connects the sixteen view fields of FreeUserCarRecordAdapter.ViewHolder to children of a row
 * view, and later clears them. bind repeats one step per field: findRequiredView finds the child
 * by id in source, and castView converts it to the field's declared type, using the quoted field
 * name in any error message. unbind sets the same sixteen fields to null, so the holder keeps no
 * reference to the row's views.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class FreeUserCarRecordAdapter$ViewHolder$$ViewBinder<T extends FreeUserCarRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids makes bind throw instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    // Both castView and the explicit cast check the type. The view with this id must therefore
    // really be an ImageView.
    target.imgCarRecord = (ImageView) finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = (TextView) finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // flCarInfo and the LinearLayout rows are bound as their container types, so the layout must
    // declare these ids with matching classes.
    view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = (FrameLayout) finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = (TextView) finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    // The exception labels are bound by id like the other fields, so they too must exist in the
    // row layout even though getView never writes to them.
    view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    target.tvExceptionParkingspacemulticar = (TextView) finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = (TextView) finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = (TextView) finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvOperatorName = (TextView) finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
    view = finder.findRequiredView(source, R.id.ll_operater, "field 'llOperater'");
    target.llOperater = (LinearLayout) finder.castView(view, R.id.ll_operater, "field 'llOperater'");
    view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
    target.tvInTime = (TextView) finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
    view = finder.findRequiredView(source, R.id.ll_in, "field 'llIn'");
    target.llIn = (LinearLayout) finder.castView(view, R.id.ll_in, "field 'llIn'");
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
    target.tvOutTime = (TextView) finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
    view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
    target.llOut = (LinearLayout) finder.castView(view, R.id.ll_out, "field 'llOut'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = (TextView) finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = (LinearLayout) finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
  }

  /**
   * Only the holder's references are cleared here; the views themselves and their contents stay as
   * they are.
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
    target.tvOperatorName = null;
    target.llOperater = null;
    target.tvInTime = null;
    target.llIn = null;
    target.tvOutTime = null;
    target.llOut = null;
    target.tvStayTime = null;
    target.llStayTime = null;
  }
}
