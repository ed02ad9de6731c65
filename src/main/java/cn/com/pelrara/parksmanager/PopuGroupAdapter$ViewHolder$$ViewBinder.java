/*
 * Connects a PopuGroupAdapter.ViewHolder to the views of one list row. bind looks up the icon,
 * text and split views by id and assigns them, casting the first two. unbind sets all three fields
 * back to null.
 */
package cn.com.pelrara.parksmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PopuGroupAdapter$ViewHolder$$ViewBinder<T extends cn.com.pelrara.parksmanager.PopuGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view must exist in the row; the quoted field name is used in the failure message.
    view = finder.findRequiredView(source, R.id.popu_listitem_left, "field 'popuListitemLeft'");
    target.popuListitemLeft = (ImageView) finder.castView(view, R.id.popu_listitem_left, "field 'popuListitemLeft'");
    view = finder.findRequiredView(source, R.id.popu_listitem_text, "field 'popuListitemText'");
    target.popuListitemText = (TextView) finder.castView(view, R.id.popu_listitem_text, "field 'popuListitemText'");
    view = finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    // Kept as a plain View, so it needs no cast.
    target.viewSplit = view;
  }

  @Override public void unbind(T target) {
    target.popuListitemLeft = null;
    target.popuListitemText = null;
    target.viewSplit = null;
  }
}
