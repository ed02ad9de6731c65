/*
 * Binds the icon, label and divider views of a menu row into a PopuGroupAdapter.ViewHolder, and
 * nulls them again in unbind. The holder's constructor triggers bind through ButterKnife.bind.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class PopuGroupAdapter$ViewHolder$$ViewBinder<T extends PopuGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.popu_listitem_left, "field 'popuListitemLeft'");
    target.popuListitemLeft = finder.castView(view, R.id.popu_listitem_left, "field 'popuListitemLeft'");
    view = finder.findRequiredView(source, R.id.popu_listitem_text, "field 'popuListitemText'");
    target.popuListitemText = finder.castView(view, R.id.popu_listitem_text, "field 'popuListitemText'");
    // The divider field is declared as a plain View, so the view found here is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.viewSplit = view;
  }

  @Override public void unbind(T target) {
    target.popuListitemLeft = null;
    target.popuListitemText = null;
    target.viewSplit = null;
  }
}
