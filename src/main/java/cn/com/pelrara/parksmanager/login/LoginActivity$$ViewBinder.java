/*
 * Binds the login screen's widgets to the fields of a LoginActivity. bind looks up each view by
 * its resource id in the given source through the finder, casts it to the field's widget type and
 * stores it in the matching field. unbind sets the same eleven fields back to null. bind needs the
 * layout already inflated in the source, because every lookup is a required one.
 */
package cn.com.pelrara.parksmanager.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class LoginActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.login.LoginActivity> implements ButterKnife.ViewBinder<T>
{

   /**
    * Each pair of calls fetches a required view and then casts it. The quoted description names
    * the field, and that name is what the finder reports if the view is absent or has the wrong
    * type. Both calls use the same id, so the id and the field stay paired.
    */
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source)
   {
      // One local is reused for every lookup. It only carries each view from findRequiredView to
      // castView and is never read after that.
      View view;
      view = (View) finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
      target.etUserName = (EditText) finder.castView(view, R.id.etUserName, "field 'etUserName'");
      view = (View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
      target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
      view = (View) finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'");
      target.ivClearUsername = (ImageView) finder.castView(view, R.id.iv_clear_username, "field 'ivClearUsername'");
      view = (View) finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
      target.ivClearPwd = (ImageView) finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
      view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
      target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      view = (View) finder.findRequiredView(source, R.id.tv_loin_notice, "field 'tvLoinNotice'");
      target.tvLoinNotice = (TextView) finder.castView(view, R.id.tv_loin_notice, "field 'tvLoinNotice'");
      view = (View) finder.findRequiredView(source, R.id.ll_copyright, "field 'llCopyright'");
      target.llCopyright = (LinearLayout) finder.castView(view, R.id.ll_copyright, "field 'llCopyright'");
      view = (View) finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
      target.cbAgree = (CheckBox) finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
      view = (View) finder.findRequiredView(source, R.id.tv_provicy, "field 'tvProvicy'");
      target.tvProvicy = (TextView) finder.castView(view, R.id.tv_provicy, "field 'tvProvicy'");
      view = (View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
      target.ivLogo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
      view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
      target.ivSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
   }

   /**
    * Nulls exactly the fields that bind set, so the activity stops holding its views after
    * unbinding. Clearing one here without binding it above, or binding one without clearing it,
    * would break that pairing.
    */
   @Override
   public void unbind(T target)
   {
      target.etUserName = null;
      target.etPassword = null;
      target.ivClearUsername = null;
      target.ivClearPwd = null;
      target.btnLogin = null;
      target.tvLoinNotice = null;
      target.llCopyright = null;
      target.cbAgree = null;
      target.tvProvicy = null;
      target.ivLogo = null;
      target.ivSetting = null;
   }
}
