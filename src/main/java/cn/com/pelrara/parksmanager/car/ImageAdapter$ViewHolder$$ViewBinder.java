/*
 * Binds the holder's single PhotoView field ivItem to R.id.iv_item in an inflated item view,
 * failing if it is missing, and nulls it on unbind.
 */
package cn.com.pelrara.parksmanager.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
  }

  @Override public void unbind(T target) {
    target.ivItem = null;
  }
}
