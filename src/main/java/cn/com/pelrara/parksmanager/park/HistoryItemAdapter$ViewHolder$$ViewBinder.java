/*
 * Finds the history row's date and count TextViews by id in the given source and stores them in
 * HistoryItemAdapter.ViewHolder, failing with the field name if either is missing or not a
 * TextView; unbind sets both fields back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class HistoryItemAdapter$ViewHolder$$ViewBinder<T extends HistoryItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_item_date, "field 'historyItemDate'");
    target.historyItemDate = (TextView) finder.castView(view, R.id.history_item_date, "field 'historyItemDate'");
    view = finder.findRequiredView(source, R.id.history_item_content, "field 'historyItemContent'");
    target.historyItemContent = (TextView) finder.castView(view, R.id.history_item_content, "field 'historyItemContent'");
  }

  @Override public void unbind(T target) {
    target.historyItemDate = null;
    target.historyItemContent = null;
  }
}
