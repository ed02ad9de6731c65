/*
 * Looks up fourteen views in a PlateSearchActivity's layout by resource id and stores each one in
 * the matching field of that activity, and clears the same fields again on request. bind has to
 * run after the activity's content view is set and before any of those fields are read. unbind
 * sets each field back to null so the views are no longer held by the activity.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class PlateSearchActivity$$ViewBinder<T extends PlateSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a pair: findRequiredView finds the view by id inside source, and castView
   * converts it to the field's type. The quoted field name is used in the error message when the
   * id is absent or the view has the wrong type, so a layout that lacks one of these ids fails
   * here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; it only carries the found view into the next
    // castView call.
    View view;
    view = finder.findRequiredView(source, R.id.llyTitle, "field 'llyTitle'");
    target.llyTitle = (LinearLayout) finder.castView(view, R.id.llyTitle, "field 'llyTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType'");
    target.tvSearchType = (TextView) finder.castView(view, R.id.tv_search_type, "field 'tvSearchType'");
    view = finder.findRequiredView(source, R.id.ll_search_type, "field 'llSearchType'");
    target.llSearchType = (LinearLayout) finder.castView(view, R.id.ll_search_type, "field 'llSearchType'");
    view = finder.findRequiredView(source, R.id.et_search_text, "field 'etSearchText'");
    target.etSearchText = (EditText) finder.castView(view, R.id.et_search_text, "field 'etSearchText'");
    view = finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    target.imgClearSearchText = (ImageView) finder.castView(view, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    view = finder.findRequiredView(source, R.id.rl_plate_search, "field 'rlPlateSearch'");
    target.rlPlateSearch = (RelativeLayout) finder.castView(view, R.id.rl_plate_search, "field 'rlPlateSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // Both result lists are XListView instances with separate ids. The activity shows one and
    // hides the other depending on the search mode, so both must be present in the layout.
    view = finder.findRequiredView(source, R.id.xlv_plate, "field 'xlvPlate'");
    target.xlvPlate = (XListView) finder.castView(view, R.id.xlv_plate, "field 'xlvPlate'");
    view = finder.findRequiredView(source, R.id.xlv_fixed_user, "field 'xlvFixedUser'");
    target.xlvFixedUser = (XListView) finder.castView(view, R.id.xlv_fixed_user, "field 'xlvFixedUser'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    target.tvNoNetNoticeInfo = (TextView) finder.castView(view, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    target.tvNoticeInfo = (TextView) finder.castView(view, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Nulls exactly the fourteen fields assigned in bind. A field added to bind needs a matching
   * line here, or the activity keeps holding that view after unbind.
   */
  @Override public void unbind(T target) {
    target.llyTitle = null;
    target.tvTitleName = null;
    target.tvSearchType = null;
    target.llSearchType = null;
    target.etSearchText = null;
    target.imgClearSearchText = null;
    target.rlPlateSearch = null;
    target.tvCancle = null;
    target.xlvPlate = null;
    target.xlvFixedUser = null;
    target.tvNoNetNoticeInfo = null;
    target.llNoNetwork = null;
    target.tvNoticeInfo = null;
    target.llXlistNoData = null;
  }
}
