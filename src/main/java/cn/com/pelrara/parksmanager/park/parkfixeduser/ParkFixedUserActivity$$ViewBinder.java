/*
 * Connects each view field of ParkFixedUserActivity to the view with the matching resource id, and
 * later clears those fields. In bind, every field is handled the same way: the finder locates the
 * required view in the source, then casts it to the field's declared type. unbind then sets the
 * same fields back to null in the same order. The activity calls bind in onCreate before it
 * touches any view, and unbind in onDestroy.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the activity class, so the binder can assign its package-visible fields
 * directly. This is also why those fields in the activity cannot be private.
 */
public class ParkFixedUserActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. With ButterKnife.bind(activity), as the
   * activity uses, the source is the activity itself. Each field description string is only used
   * in the finder's error message when a lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each found view is cast and stored in its
    // field before the next lookup overwrites the local.
    View view;
    // findRequiredView treats a missing id as an error rather than returning null. A layout
    // without xListView therefore fails here, before the activity's initView can use the field.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    // The six date-range options come in pairs: a label that the activity later stores in
    // tvDateType and colours, plus the row container that receives clicks. Labels and containers
    // must keep the ids the activity's onClick switch tests.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
    target.rbToday = finder.castView(view, R.id.rb_today, "field 'rbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek'");
    target.rbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'rbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'llThisWeek'");
    target.llThisWeek = finder.castView(view, R.id.ll_this_week, "field 'llThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'rbThisMonth'");
    target.rbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'rbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'llThisMonth'");
    target.llThisMonth = finder.castView(view, R.id.ll_this_month, "field 'llThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_season, "field 'rbSeason'");
    target.rbSeason = finder.castView(view, R.id.rb_season, "field 'rbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'llSeason'");
    target.llSeason = finder.castView(view, R.id.ll_season, "field 'llSeason'");
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'rbThisYear'");
    target.rbThisYear = finder.castView(view, R.id.rb_this_year, "field 'rbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'llThisyear'");
    target.llThisyear = finder.castView(view, R.id.ll_thisyear, "field 'llThisyear'");
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'rbUserDefined'");
    target.rbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'rbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'llUserDefined'");
    target.llUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'llUserDefined'");
    // tvStartTime and tvEndTime hold the custom range shown to the user, and llStartEndTime is the
    // container the activity shows or hides around them.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
    target.llStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
    // The four charge-type pairs follow the same pattern as the date options: the labels go into
    // tvChargeType, in this order, and the containers take clicks.
    view = finder.findRequiredView(source, R.id.tv_by_all, "field 'tvByAll'");
    target.tvByAll = finder.castView(view, R.id.tv_by_all, "field 'tvByAll'");
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.tv_by_parkspace_rent, "field 'tvByParkspaceRent'");
    target.tvByParkspaceRent = finder.castView(view, R.id.tv_by_parkspace_rent, "field 'tvByParkspaceRent'");
    view = finder.findRequiredView(source, R.id.ll_by_parkspace_rent, "field 'llByParkspaceRent'");
    target.llByParkspaceRent = finder.castView(view, R.id.ll_by_parkspace_rent, "field 'llByParkspaceRent'");
    view = finder.findRequiredView(source, R.id.tv_by_parkspace_service_fee, "field 'tvByParkspaceServiceFee'");
    target.tvByParkspaceServiceFee = finder.castView(view, R.id.tv_by_parkspace_service_fee, "field 'tvByParkspaceServiceFee'");
    view = finder.findRequiredView(source, R.id.ll_by_parkspace_service_fee, "field 'llByParkspaceServiceFee'");
    target.llByParkspaceServiceFee = finder.castView(view, R.id.ll_by_parkspace_service_fee, "field 'llByParkspaceServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_by_user_recharge, "field 'tvByUserRecharge'");
    target.tvByUserRecharge = finder.castView(view, R.id.tv_by_user_recharge, "field 'tvByUserRecharge'");
    view = finder.findRequiredView(source, R.id.ll_by_user_recharge, "field 'llByUserRecharge'");
    target.llByUserRecharge = finder.castView(view, R.id.ll_by_user_recharge, "field 'llByUserRecharge'");
    // The reset and confirm labels at the bottom of the filter panel are clicked directly. Their
    // ids are the cases the activity's onClick uses to clear or apply the filter.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view = finder.findRequiredView(source, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    target.llSildemenuBottom = finder.castView(view, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    // right is the filter panel's layout. drawerlayout is the container the activity opens and
    // closes from the right edge; it is bound last but is looked up independently of the others.
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
  }

  /**
   * Every field bound above is nulled here, so the activity keeps no view references after
   * ButterKnife.unbind. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.tvBack = null;
    target.imgSetting = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.rbToday = null;
    target.llToday = null;
    target.rbThisWeek = null;
    target.llThisWeek = null;
    target.rbThisMonth = null;
    target.llThisMonth = null;
    target.rbSeason = null;
    target.llSeason = null;
    target.rbThisYear = null;
    target.llThisyear = null;
    target.rbUserDefined = null;
    target.llUserDefined = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llStartEndTime = null;
    target.tvByAll = null;
    target.llByAll = null;
    target.tvByParkspaceRent = null;
    target.llByParkspaceRent = null;
    target.tvByParkspaceServiceFee = null;
    target.llByParkspaceServiceFee = null;
    target.tvByUserRecharge = null;
    target.llByUserRecharge = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.llSildemenuBottom = null;
    target.right = null;
    target.drawerlayout = null;
  }
}
