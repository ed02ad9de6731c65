/*
 * Binds ParkDynamicActivity's annotated view fields for ButterKnife. bind looks up five required
 * views by id in the given source and casts each one into the matching package-visible field of
 * the target. unbind sets the same five fields back to null.
 */
package cn.com.pelrara.parksmanager.msg;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ParkDynamicActivity$$ViewBinder<T extends ParkDynamicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is absent from the layout, and the quoted
   * field name is used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.xListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
  }

  /**
   * Clearing the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.mLlNoNetwork = null;
  }
}
