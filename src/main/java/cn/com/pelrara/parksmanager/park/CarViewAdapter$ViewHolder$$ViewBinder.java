/*
 * Finds the car image view by id in the given source and stores it in
 * CarViewAdapter.ViewHolder.ivItemCar, failing with the field name if it is missing or not an
 * ImageView; unbind sets the field back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class CarViewAdapter$ViewHolder$$ViewBinder<T extends CarViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_car, "field 'ivItemCar'");
    target.ivItemCar = (ImageView) finder.castView(view, R.id.iv_item_car, "field 'ivItemCar'");
  }

  @Override public void unbind(T target) {
    target.ivItemCar = null;
  }
}
