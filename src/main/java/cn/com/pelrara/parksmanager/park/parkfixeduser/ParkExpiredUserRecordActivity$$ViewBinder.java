/*
 * Connects ParkExpiredUserRecordActivity to its layout through ButterKnife. bind looks up each of
 * the ten views by id in source and stores it in the matching field of the target. unbind sets the
 * same ten fields back to null. The quoted field text passed with each id only goes into the error
 * ButterKnife raises when a required view is missing or has the wrong type, so a layout lacking
 * any of these ids fails during binding.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ParkExpiredUserRecordActivity$$ViewBinder<T extends ParkExpiredUserRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast to the declared field type. A view with the right id but a
   * different widget class fails at this point, not later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Clears every field that bind filled, so the activity no longer holds views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.llRight = null;
    target.tvTitleName = null;
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
