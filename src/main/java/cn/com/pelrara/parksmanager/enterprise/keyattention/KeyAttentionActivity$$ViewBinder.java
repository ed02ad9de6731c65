/*
 * Attaches the activity's two tab labels, title and more-button fields to the views with their
 * ids, casting each to its field type. unbind sets all four back to null.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class KeyAttentionActivity$$ViewBinder<T extends KeyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_by_park, "field 'tvByPark'");
    // castView converts the found view to the type of the field tvByPark, so the id must refer to
    // a view of that type.
    target.tvByPark = finder.castView(view, R.id.tv_by_park, "field 'tvByPark'");
    view = finder.findRequiredView(source, R.id.tv_by_person, "field 'tvByPerson'");
    target.tvByPerson = finder.castView(view, R.id.tv_by_person, "field 'tvByPerson'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvByPark = null;
    target.tvByPerson = null;
    target.tvTitleName = null;
    target.llImgMore = null;
  }
}
