/*
 * Wires DutyHistoryActivity's six views (title text, two header buttons, the list and its
 * no-network and no-data panels) from the activity's layout. bind looks up each view by id and
 * casts it into the matching field on the target. unbind later nulls all six fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.XListView;

public class DutyHistoryActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.roadsidepark.DutyHistoryActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so a missing id or a view of the wrong type fails during bind, and
    // the quoted field name identifies which one.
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

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its references to the views.
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.xlvDutyHistory = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
