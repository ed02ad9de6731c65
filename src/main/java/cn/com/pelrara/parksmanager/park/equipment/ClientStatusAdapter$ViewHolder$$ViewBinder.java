/*
 * Fills in ClientStatusAdapter.ViewHolder's two @Bind fields for ButterKnife. bind looks up
 * tv_client_name and ll_device_status in source and casts each one into the holder, and unbind
 * sets both fields back to null. findRequiredView fails when a view is absent, and the field name
 * is passed for its error message.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ClientStatusAdapter$ViewHolder$$ViewBinder<T extends ClientStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, R.id.tv_client_name, "field 'tvClientName'");
    view = finder.findRequiredView(source, R.id.ll_device_status, "field 'llDeviceStatus'");
    target.llDeviceStatus = finder.castView(view, R.id.ll_device_status, "field 'llDeviceStatus'");
  }

  @Override public void unbind(T target) {
    target.tvClientName = null;
    target.llDeviceStatus = null;
  }
}
