/*
 * Binds the six views of the feedback screen into the fields of a FeedbackActivity, and clears
 * them again. bind looks each view up by its resource id in source, requires it through
 * findRequiredView, and casts it to the field's widget type. unbind sets the same six fields back
 * to null.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class FeedbackActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.setting.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each id names the target field in the error ButterKnife raises when that
   * view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = (TextView) finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.tvContentCount, "field 'tvContentCount'");
    target.tvContentCount = (TextView) finder.castView(view, R.id.tvContentCount, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvContactInfoCount, "field 'tvContactInfoCount'");
    target.tvContactInfoCount = (TextView) finder.castView(view, R.id.tvContactInfoCount, "field 'tvContactInfoCount'");
    view = finder.findRequiredView(source, R.id.etContactInfo, "field 'etContactInfo'");
    target.etContactInfo = (EditText) finder.castView(view, R.id.etContactInfo, "field 'etContactInfo'");
    view = finder.findRequiredView(source, R.id.bSubmit, "field 'bSubmit'");
    target.bSubmit = (Button) finder.castView(view, R.id.bSubmit, "field 'bSubmit'");
  }

  /**
   * Only the activity's references are dropped; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.tvContentCount = null;
    target.etContent = null;
    target.tvContactInfoCount = null;
    target.etContactInfo = null;
    target.bSubmit = null;
  }
}
