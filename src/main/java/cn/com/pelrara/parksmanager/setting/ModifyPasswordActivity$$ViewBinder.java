/*
 * Looks up each widget of the password screen in a source view by its resource id and stores it in
 * the matching package-visible field of a ModifyPasswordActivity. On unbind it clears those fields
 * again. bind runs when the activity calls ButterKnife.bind(this) after setContentView, so the
 * layout must already be inflated. unbind nulls the same nine fields so the target no longer holds
 * the views.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, naming the field from the
   * description string, so a layout lacking any of these ids stops binding there. castView then
   * casts the view to the field's declared type, e.g. EditText for etOldPassword.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_new_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.et_new_password_confirm, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
    target.homeRightLlt = finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.iv_clear_oldpwd, "field 'ivClearOldpwd'");
    target.ivClearOldpwd = finder.castView(view, R.id.iv_clear_oldpwd, "field 'ivClearOldpwd'");
    view = finder.findRequiredView(source, R.id.iv_clear_newpwd, "field 'ivClearNewpwd'");
    target.ivClearNewpwd = finder.castView(view, R.id.iv_clear_newpwd, "field 'ivClearNewpwd'");
    view = finder.findRequiredView(source, R.id.iv_clear_confirmpwd, "field 'ivClearConfirmpwd'");
    target.ivClearConfirmpwd = finder.castView(view, R.id.iv_clear_confirmpwd, "field 'ivClearConfirmpwd'");
  }

  /**
   * Sets each field assigned in bind back to null; a field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.etOldPassword = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.homeRightLlt = null;
    target.llSubmit = null;
    target.ivClearOldpwd = null;
    target.ivClearNewpwd = null;
    target.ivClearConfirmpwd = null;
  }
}
