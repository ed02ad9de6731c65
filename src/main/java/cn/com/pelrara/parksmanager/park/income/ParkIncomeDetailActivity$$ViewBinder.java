/*
 * Copies the views of the income detail screen into the activity's fields. bind looks up each view
 * by its resource ID in the given source and casts it to the field's type. unbind clears those
 * same ten fields back to null, so the activity no longer holds the views. The ButterKnife.bind
 * call in the activity drives bind, and the quoted field names appear in the error raised when a
 * required view is absent.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ParkIncomeDetailActivity$$ViewBinder<T extends ParkIncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the ID is not in the inflated
    // layout, so all ten views must exist in it. castView then casts each view to the declared
    // field type, such as MarqueeTextView for tvTitleName.
    target.tvBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    target.imgSetting = finder.castView((View) finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'"), R.id.img_setting, "field 'imgSetting'");
    target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.imgOperate = finder.castView((View) finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'"), R.id.img_operate, "field 'imgOperate'");
    target.llImgOperate = finder.castView((View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'"), R.id.ll_img_operate, "field 'llImgOperate'");
    target.imgMore = finder.castView((View) finder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'");
    target.llImgMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'"), R.id.ll_img_more, "field 'llImgMore'");
    target.xListView = finder.castView((View) finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
    target.llNoNetwork = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network, "field 'llNoNetwork'");
    target.llXlistNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.imgSetting = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
