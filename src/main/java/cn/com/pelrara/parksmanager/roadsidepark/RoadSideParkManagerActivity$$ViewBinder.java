/*
 * Binds the activity's view fields to the views of its inflated layout, and clears them again.
 * bind looks up each id through the Finder: findRequiredView throws if the id is absent from
 * source, and castView converts the view to the field's declared type. The quoted description
 * names the field in those errors. unbind sets the same fields back to null, so bind must run
 * before the activity reads them, and any read after unbind yields null.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSideParkManagerActivity$$ViewBinder<T extends RoadSideParkManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fills one field, reusing the local view for every lookup. A layout missing
   * any of these ids makes bind throw, so the activity's layout must contain all 23.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fShouRu, "field 'fShouRu'");
    target.fShouRu = (FrameLayout) finder.castView(view, R.id.fShouRu, "field 'fShouRu'");
    view = finder.findRequiredView(source, R.id.fCars, "field 'fCars'");
    target.fCars = (FrameLayout) finder.castView(view, R.id.fCars, "field 'fCars'");
    view = finder.findRequiredView(source, R.id.fPerson, "field 'fPerson'");
    target.fPerson = (FrameLayout) finder.castView(view, R.id.fPerson, "field 'fPerson'");
    view = finder.findRequiredView(source, R.id.iv_income, "field 'ivIncome'");
    target.ivIncome = (ImageView) finder.castView(view, R.id.iv_income, "field 'ivIncome'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = (TextView) finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = (LinearLayout) finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = (ImageView) finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = (TextView) finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'llCar'");
    target.llCar = (LinearLayout) finder.castView(view, R.id.ll_car, "field 'llCar'");
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    target.ivPerson = (ImageView) finder.castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson'");
    target.llPerson = (LinearLayout) finder.castView(view, R.id.ll_person, "field 'llPerson'");
    view = finder.findRequiredView(source, R.id.menu_layout_right_image, "field 'menuLayoutRightImage'");
    target.menuLayoutRightImage = (ImageView) finder.castView(view, R.id.menu_layout_right_image, "field 'menuLayoutRightImage'");
    view = finder.findRequiredView(source, R.id.menu_title, "field 'menuTitle'");
    target.menuTitle = (TextView) finder.castView(view, R.id.menu_title, "field 'menuTitle'");
    view = finder.findRequiredView(source, R.id.menu_title_layout, "field 'menuTitleLayout'");
    target.menuTitleLayout = (RelativeLayout) finder.castView(view, R.id.menu_title_layout, "field 'menuTitleLayout'");
    // The list is cast to the app's own XListView, so the layout element must be that class or a
    // subclass.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = (XListView) finder.castView(view, R.id.xListView, "field 'xListView'");
    // The drawer root is bound like the other views; the activity later locks or opens it through
    // this field.
    view = finder.findRequiredView(source, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    target.drawerLayoutManager = (DrawerLayout) finder.castView(view, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = (ImageView) finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    // The id img_operate is stored in the field mImgOperate; the description string uses the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
  }

  /**
   * Clears exactly the 23 fields that bind assigned. The views themselves are left untouched; only
   * the activity's references to them are dropped.
   */
  @Override public void unbind(T target) {
    target.fShouRu = null;
    target.fCars = null;
    target.fPerson = null;
    target.ivIncome = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.ivCar = null;
    target.tvCar = null;
    target.llCar = null;
    target.ivPerson = null;
    target.tvPerson = null;
    target.llPerson = null;
    target.menuLayoutRightImage = null;
    target.menuTitle = null;
    target.menuTitleLayout = null;
    target.xListView = null;
    target.drawerLayoutManager = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.tvBack = null;
    target.imgSetting = null;
    target.mImgOperate = null;
  }
}
