/*
 * Connects ParkManagerActivity's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each view by its R.id in source through the Finder, casts it to the field's
 * declared type and stores it straight into the activity's package-visible field. unbind sets
 * every one of those same fields back to null. The activity calls ButterKnife.bind(this) in
 * onCreate, which runs bind, so it must come after setContentView or no view would be found. The
 * order of lookups follows the field declarations and does not affect the result.
 */
package cn.com.pelrara.parksmanager.park;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by ParkManagerActivity, so the binder also accepts subclasses of the activity, and
 * every assignment writes to fields declared there.
 */
public class ParkManagerActivity$$ViewBinder<T extends ParkManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView resolves the id inside source, and castView
   * converts the result to the field's type. Both carry a description such as "field 'fShouRu'",
   * which ButterKnife puts into the error it raises when the id is absent from the layout or the
   * view has another type. A layout change that drops or retypes one of these ids therefore fails
   * here at startup rather than later with a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // fShouRu, fCars, fPerson and fDevice become FrameLayouts, the containers the activity fills
    // with its fragments.
    view = finder.findRequiredView(source, R.id.fShouRu, "field 'fShouRu'");
    target.fShouRu = finder.castView(view, R.id.fShouRu, "field 'fShouRu'");
    view = finder.findRequiredView(source, R.id.fCars, "field 'fCars'");
    target.fCars = finder.castView(view, R.id.fCars, "field 'fCars'");
    view = finder.findRequiredView(source, R.id.fPerson, "field 'fPerson'");
    target.fPerson = finder.castView(view, R.id.fPerson, "field 'fPerson'");
    view = finder.findRequiredView(source, R.id.iv_income, "field 'ivIncome'");
    target.ivIncome = finder.castView(view, R.id.iv_income, "field 'ivIncome'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'llCar'");
    target.llCar = finder.castView(view, R.id.ll_car, "field 'llCar'");
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    target.ivPerson = finder.castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    view = finder.findRequiredView(source, R.id.menu_layout_right_image, "field 'menuLayoutRightImage'");
    target.menuLayoutRightImage = finder.castView(view, R.id.menu_layout_right_image, "field 'menuLayoutRightImage'");
    view = finder.findRequiredView(source, R.id.menu_title, "field 'menuTitle'");
    target.menuTitle = finder.castView(view, R.id.menu_title, "field 'menuTitle'");
    view = finder.findRequiredView(source, R.id.menu_title_layout, "field 'menuTitleLayout'");
    target.menuTitleLayout = finder.castView(view, R.id.menu_title_layout, "field 'menuTitleLayout'");
    // xListView and xlvParkRegion are both XListView fields bound from different ids: the first
    // shows car history in the drawer, the second the region list.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // drawerLayoutManager is cast to the support DrawerLayout, so the layout has to use that class
    // for this id.
    view = finder.findRequiredView(source, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    target.drawerLayoutManager = finder.castView(view, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.fDevice, "field 'fDevice'");
    target.fDevice = finder.castView(view, R.id.fDevice, "field 'fDevice'");
    view = finder.findRequiredView(source, R.id.iv_equipment, "field 'ivEquipment'");
    target.ivEquipment = finder.castView(view, R.id.iv_equipment, "field 'ivEquipment'");
    view = finder.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment'");
    target.tvEquipment = finder.castView(view, R.id.tv_equipment, "field 'tvEquipment'");
    view = finder.findRequiredView(source, R.id.ll_equipment, "field 'llEquipment'");
    target.llEquipment = finder.castView(view, R.id.ll_equipment, "field 'llEquipment'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_park_region, "field 'llParkRegion'");
    target.llParkRegion = finder.castView(view, R.id.ll_park_region, "field 'llParkRegion'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.tv_upground, "field 'tvUpground'");
    target.tvUpground = finder.castView(view, R.id.tv_upground, "field 'tvUpground'");
    view = finder.findRequiredView(source, R.id.tv_underground, "field 'tvUnderground'");
    target.tvUnderground = finder.castView(view, R.id.tv_underground, "field 'tvUnderground'");
    // rbUpground and rbUnderground are cast to RadioButton and rbRegionType to RadioGroup; a
    // layout that swaps these types fails in castView.
    view = finder.findRequiredView(source, R.id.rb_upground, "field 'rbUpground'");
    target.rbUpground = finder.castView(view, R.id.rb_upground, "field 'rbUpground'");
    view = finder.findRequiredView(source, R.id.rb_underground, "field 'rbUnderground'");
    target.rbUnderground = finder.castView(view, R.id.rb_underground, "field 'rbUnderground'");
    view = finder.findRequiredView(source, R.id.rb_region_type, "field 'rbRegionType'");
    target.rbRegionType = finder.castView(view, R.id.rb_region_type, "field 'rbRegionType'");
    view = finder.findRequiredView(source, R.id.xlv_park_region, "field 'xlvParkRegion'");
    target.xlvParkRegion = finder.castView(view, R.id.xlv_park_region, "field 'xlvParkRegion'");
  }

  /**
   * Clears each of the 36 fields set in bind, so the activity holds no view references afterwards;
   * a field added to bind needs a matching line here.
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
    target.right = null;
    target.drawerLayoutManager = null;
    target.tvBack = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.imgSetting = null;
    target.fDevice = null;
    target.ivEquipment = null;
    target.tvEquipment = null;
    target.llEquipment = null;
    target.mImgOperate = null;
    target.llParkRegion = null;
    target.llHistory = null;
    target.tvUpground = null;
    target.tvUnderground = null;
    target.rbUpground = null;
    target.rbUnderground = null;
    target.rbRegionType = null;
    target.xlvParkRegion = null;
  }
}
