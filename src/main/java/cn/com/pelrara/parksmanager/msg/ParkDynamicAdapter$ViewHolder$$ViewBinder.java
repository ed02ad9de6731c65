/*
 * Looks up the five views of a park message row by id in the given source and stores them in the
 * ParkDynamicAdapter.ViewHolder fields, and unbind clears those fields again.
 */
package cn.com.pelrara.parksmanager.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkDynamicAdapter$ViewHolder$$ViewBinder<T extends ParkDynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by its id and cast to its widget type, with the quoted field name passed
   * along so a missing or wrongly typed view is reported by that name; findRequiredView requires
   * every id to exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.park_dynamic_item_image, "field 'leftImage'");
    target.leftImage = (ImageView) finder.castView(view, R.id.park_dynamic_item_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_image_mark, "field 'markImage'");
    target.markImage = (ImageView) finder.castView(view, R.id.park_dynamic_item_image_mark, "field 'markImage'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_name, "field 'parkName'");
    target.parkName = (TextView) finder.castView(view, R.id.park_dynamic_item_name, "field 'parkName'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_msgTime, "field 'msgTimeTxt'");
    target.msgTimeTxt = (TextView) finder.castView(view, R.id.park_dynamic_item_msgTime, "field 'msgTimeTxt'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_content, "field 'parkContent'");
    target.parkContent = (TextView) finder.castView(view, R.id.park_dynamic_item_content, "field 'parkContent'");
  }

  /**
   * Sets all five view fields back to null so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.leftImage = null;
    target.markImage = null;
    target.parkName = null;
    target.msgTimeTxt = null;
    target.parkContent = null;
  }
}
