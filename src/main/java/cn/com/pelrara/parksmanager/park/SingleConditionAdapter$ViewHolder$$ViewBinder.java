/*
 * Wires SingleConditionAdapter.ViewHolder to its row layout for ButterKnife: bind finds the check
 * box and the name row by id inside the source view, casts each into the holder's field, and fails
 * if either one is missing.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class SingleConditionAdapter$ViewHolder$$ViewBinder<T extends SingleConditionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_condition, "field 'cbCondition'");
    target.cbCondition = finder.castView(view, R.id.cb_condition, "field 'cbCondition'");
    view = finder.findRequiredView(source, R.id.ll_condition_name, "field 'llConditionName'");
    target.llConditionName = finder.castView(view, R.id.ll_condition_name, "field 'llConditionName'");
  }

  /**
   * Clears both holder fields so the holder no longer points at the row's widgets.
   */
  @Override public void unbind(T target) {
    target.cbCondition = null;
    target.llConditionName = null;
  }
}
