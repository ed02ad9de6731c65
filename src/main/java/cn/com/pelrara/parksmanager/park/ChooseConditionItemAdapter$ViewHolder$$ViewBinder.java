/*
 * Finds the condition row's label TextView and its clickable LinearLayout by id in the given
 * source and stores them in ChooseConditionItemAdapter.ViewHolder, failing with the field name if
 * either is missing or of the wrong type; unbind sets both fields back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ChooseConditionItemAdapter$ViewHolder$$ViewBinder<T extends ChooseConditionItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_type, "field 'rbType'");
    target.rbType = (TextView) finder.castView(view, R.id.rb_type, "field 'rbType'");
    view = finder.findRequiredView(source, R.id.ll_type_item, "field 'llTypeItem'");
    target.llTypeItem = (LinearLayout) finder.castView(view, R.id.ll_type_item, "field 'llTypeItem'");
  }

  @Override public void unbind(T target) {
    target.rbType = null;
    target.llTypeItem = null;
  }
}
