/*
 * Looks up each of the six views the duty history screen uses by resource ID inside source, casts
 * it to the type of the matching field and stores it on the target activity. unbind sets the same
 * six fields back to null, so the activity no longer holds the views. Each lookup is required, and
 * the description string names the field so that a missing or wrongly typed view can be traced to
 * it.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class DutyHistoryActivity$$ViewBinder<T extends DutyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view with ID xListView goes into the field named xlvDutyHistory, so renaming either side
   * means changing both the ID and the description strings here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xlvDutyHistory'");
    target.xlvDutyHistory = finder.castView(view, R.id.xListView, "field 'xlvDutyHistory'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Clears every field that bind set, in the same order, letting the views be released along with
   * the layout.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.xlvDutyHistory = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
