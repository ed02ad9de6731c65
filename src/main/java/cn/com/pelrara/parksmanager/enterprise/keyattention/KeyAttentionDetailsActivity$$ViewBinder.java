/*
 * Binds the twelve view fields of KeyAttentionDetailsActivity to the views with matching ids, and
 * clears them again on unbind. bind looks up each id in the given source through the ButterKnife
 * finder and casts it to the field's type. The finder throws with a message naming the field if a
 * view is absent or has the wrong type. unbind sets those same twelve fields back to null so the
 * activity no longer holds its views.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class KeyAttentionDetailsActivity$$ViewBinder<T extends KeyAttentionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does two things: findRequiredView locates the id in source, and castView
   * converts the result to the field's declared type. The quoted string is used only in the error
   * text, and the shared view local is overwritten by every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.lv_operation_reason, "field 'lvOperationReason'");
    target.lvOperationReason = finder.castView(view, R.id.lv_operation_reason, "field 'lvOperationReason'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
  }

  /**
   * Nulls exactly the fields that bind assigns, so both methods must be edited together whenever a
   * binding is added or removed.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.imgOperate = null;
    target.imgMore = null;
    target.lvOperationReason = null;
    target.right = null;
    target.drawerlayout = null;
    target.cbAll = null;
  }
}
