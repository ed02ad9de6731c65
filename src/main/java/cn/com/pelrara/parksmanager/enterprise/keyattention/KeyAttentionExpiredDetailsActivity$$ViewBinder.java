/*
 * Binds the five views of the expired-user details screen to the activity's fields, and releases
 * them again. bind looks up each id in source with findRequiredView, then casts the view to the
 * field's type. The quoted "field '...'" text names the field in the error ButterKnife raises when
 * an id is missing or has the wrong type.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class KeyAttentionExpiredDetailsActivity$$ViewBinder<T extends KeyAttentionExpiredDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.<XListView>castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.<LinearLayout>castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.<LinearLayout>castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.<MarqueeTextView>castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.<LinearLayout>castView(view, R.id.ll_img_more, "field 'llImgMore'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references once
   * ButterKnife.unbind runs in its onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgMore = null;
  }
}
