/*
 * Connects the server-settings screen's ten views to their fields. bind resolves each id in the
 * source and casts the view to the field's declared type. A missing id or a view of another type
 * therefore fails during bind, not at first use. Each lookup stands alone, so the order of the
 * calls carries no dependency.
 */
package cn.com.pelrara.parksmanager.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class SettingServerActivity$$ViewBinder<T extends SettingServerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair of calls follows the same pattern. The quoted description names the field in the
    // exception raised when its view is absent or cannot be cast.
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = (TextView) finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
    target.homeRightLlt = (LinearLayout) finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
    view = finder.findRequiredView(source, R.id.et_server_addr, "field 'etServerAddr'");
    target.etServerAddr = (EditText) finder.castView(view, R.id.et_server_addr, "field 'etServerAddr'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.et_park_pass, "field 'etParkPass'");
    target.etParkPass = (EditText) finder.castView(view, R.id.et_park_pass, "field 'etParkPass'");
    view = finder.findRequiredView(source, R.id.btn_get_address, "field 'btnGetAddress'");
    target.btnGetAddress = (Button) finder.castView(view, R.id.btn_get_address, "field 'btnGetAddress'");
    view = finder.findRequiredView(source, R.id.et_core_server, "field 'etCoreServer'");
    target.etCoreServer = (EditText) finder.castView(view, R.id.et_core_server, "field 'etCoreServer'");
    view = finder.findRequiredView(source, R.id.et_mqtt_server, "field 'etMqttServer'");
    target.etMqttServer = (EditText) finder.castView(view, R.id.et_mqtt_server, "field 'etMqttServer'");
    view = finder.findRequiredView(source, R.id.et_mqtt_port, "field 'etMqttPort'");
    target.etMqttPort = (EditText) finder.castView(view, R.id.et_mqtt_port, "field 'etMqttPort'");
    view = finder.findRequiredView(source, R.id.et_cloudpark_server_addr, "field 'etCloudparkServerAddr'");
    target.etCloudparkServerAddr = (EditText) finder.castView(view, R.id.et_cloudpark_server_addr, "field 'etCloudparkServerAddr'");
  }

  /**
   * unbind nulls exactly the fields that bind set, so the activity keeps no view references
   * afterwards. bind has to run again before any of these fields is used.
   */
  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.homeRightLlt = null;
    target.etServerAddr = null;
    target.btnOk = null;
    target.etParkPass = null;
    target.btnGetAddress = null;
    target.etCoreServer = null;
    target.etMqttServer = null;
    target.etMqttPort = null;
    target.etCloudparkServerAddr = null;
  }
}
