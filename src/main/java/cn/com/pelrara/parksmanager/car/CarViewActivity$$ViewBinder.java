/*
 * Connects CarViewActivity's annotated view fields to the views in its layout, and lets them go
 * again. bind looks up each resource ID in source through the Finder and casts the view into the
 * matching field. unbind nulls the same twelve fields so that the activity keeps no views after
 * teardown. CarViewActivity calls ButterKnife.bind after setContentView and ButterKnife.unbind in
 * onDestroy, so the layout must already be set when bind runs.
 */
package cn.com.pelrara.parksmanager.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class CarViewActivity$$ViewBinder<T extends CarViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is not in the
    // layout; the description string is used only in that message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    // castView casts to the field's declared type, such as MarqueeTextView for tvTitleName or
    // ViewFlow for picViewflow, and reports the description if the view has a different type.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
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
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    view = finder.findRequiredView(source, R.id.pic_viewflow, "field 'picViewflow'");
    target.picViewflow = finder.castView(view, R.id.pic_viewflow, "field 'picViewflow'");
    view = finder.findRequiredView(source, R.id.viewflowindic, "field 'viewflowindic'");
    target.viewflowindic = finder.castView(view, R.id.viewflowindic, "field 'viewflowindic'");
    view = finder.findRequiredView(source, R.id.rl_pics, "field 'rlPics'");
    target.rlPics = finder.castView(view, R.id.rl_pics, "field 'rlPics'");
  }

  /**
   * This method must clear exactly the fields that bind sets; a field added to bind but not here
   * would keep its view after the hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.imgSetting = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.llRight = null;
    target.tvTitleName = null;
    target.ivNewEnergyLogo = null;
    target.picViewflow = null;
    target.viewflowindic = null;
    target.rlPics = null;
  }
}
