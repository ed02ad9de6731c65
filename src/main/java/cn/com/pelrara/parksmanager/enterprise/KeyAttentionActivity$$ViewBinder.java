/*
 * Binds KeyAttentionActivity's two tab labels, its title and its more-button container to their
 * layout ids, and clears them again on unbind.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.MarqueeTextView;

public class KeyAttentionActivity$$ViewBinder<T extends KeyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from source;
    // castView converts to the field type, such as MarqueeTextView for the title.
    view = finder.findRequiredView(source, R.id.tv_by_park, "field 'tvByPark'");
    target.tvByPark = finder.castView(view, R.id.tv_by_park, "field 'tvByPark'");
    view = finder.findRequiredView(source, R.id.tv_by_person, "field 'tvByPerson'");
    target.tvByPerson = finder.castView(view, R.id.tv_by_person, "field 'tvByPerson'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.tvByPark = null;
    target.tvByPerson = null;
    target.tvTitleName = null;
    target.llImgMore = null;
  }
}
