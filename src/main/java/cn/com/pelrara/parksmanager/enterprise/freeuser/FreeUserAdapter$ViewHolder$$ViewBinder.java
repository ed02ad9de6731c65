/*
 * Connects the four text fields of FreeUserAdapter.ViewHolder to children of a row view, and later
 * clears them. bind looks up each required child by id in source and casts it to the field's type.
 * unbind sets the same four fields to null, so the holder no longer refers to the row's views.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class FreeUserAdapter$ViewHolder$$ViewBinder<T extends FreeUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id makes bind throw rather than leave the
    // field null. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'tvDeadLine'");
    target.tvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'tvDeadLine'");
    view = finder.findRequiredView(source, R.id.tv_last_record, "field 'tvLastRecord'");
    target.tvLastRecord = finder.castView(view, R.id.tv_last_record, "field 'tvLastRecord'");
    view = finder.findRequiredView(source, R.id.tv_plates, "field 'tvPlates'");
    target.tvPlates = finder.castView(view, R.id.tv_plates, "field 'tvPlates'");
  }

  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvDeadLine = null;
    target.tvLastRecord = null;
    target.tvPlates = null;
  }
}
