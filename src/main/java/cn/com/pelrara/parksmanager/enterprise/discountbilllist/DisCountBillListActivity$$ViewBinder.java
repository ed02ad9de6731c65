/*
 * Connects DisCountBillListActivity to its inflated layout. bind looks up each required view by
 * resource id inside source, casts it to the field's declared type and assigns it on the target.
 * The clickable rows and the filter buttons get a listener that forwards every tap to the target's
 * single onClick(View). findRequiredView throws when an id is absent from the layout, and the
 * quoted description names the field or method in that message, so bind must run after the layout
 * holding all these ids is set. unbind later clears the same fields so the activity stops
 * referencing its views.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded to DisCountBillListActivity so the binder can assign its package-private view
 * fields directly, which works because both classes share a package.
 */
public class DisCountBillListActivity$$ViewBinder<T extends DisCountBillListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, and each cast uses the same id as its lookup, so a
   * layout element whose type does not match the field fails here at castView rather than later in
   * the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
    target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    // The operate row is both stored and made clickable; the listener goes on the same view object
    // just assigned to mLlImgOperate, so the activity's drawer toggle in onClick receives taps on
    // that row.
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onClick'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    // DebouncingOnClickListener passes a click to doClick, then ignores further clicks from any
    // debounced view until that click has been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onClick'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    target.mIvNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    // The list widget is cast to the field's own list type, the one the activity later fills with
    // bills and pages through.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    // This drawer layout is the one the activity opens and closes on its right side from onClick.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerlayout'");
    target.mDrawerlayout = finder.castView(view, R.id.drawerlayout, "field 'mDrawerlayout'");
    // Each date option has a text label (rb…) that is only stored, for showing the selection, and
    // a surrounding row (ll…) that receives the taps.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
    target.rbToday = finder.castView(view, R.id.rb_today, "field 'rbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onClick'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek'");
    target.rbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'rbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'llThisWeek' and method 'onClick'");
    target.llThisWeek = finder.castView(view, R.id.ll_this_week, "field 'llThisWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'rbThisMonth'");
    target.rbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'rbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'llThisMonth' and method 'onClick'");
    target.llThisMonth = finder.castView(view, R.id.ll_this_month, "field 'llThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_season, "field 'rbSeason'");
    target.rbSeason = finder.castView(view, R.id.rb_season, "field 'rbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'llSeason' and method 'onClick'");
    target.llSeason = finder.castView(view, R.id.ll_season, "field 'llSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'rbThisYear'");
    target.rbThisYear = finder.castView(view, R.id.rb_this_year, "field 'rbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'llThisyear' and method 'onClick'");
    target.llThisyear = finder.castView(view, R.id.ll_thisyear, "field 'llThisyear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'rbUserDefined'");
    target.rbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'rbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'llUserDefined' and method 'onClick'");
    target.llUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'llUserDefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time labels get no listener here; the activity attaches and removes its
    // own listener on them when the custom-range option is chosen or left.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
    target.llStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
    // The reset and OK buttons are looked up only to attach listeners and have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mImgSetting = null;
    target.mImgOperate = null;
    target.mLlImgOperate = null;
    target.mImgMore = null;
    target.mLlImgMore = null;
    target.mLlRight = null;
    target.mTvTitleName = null;
    target.mIvNewEnergyLogo = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mLlNoNetwork = null;
    target.mTvNoticeInfo = null;
    target.mLlXlistNoData = null;
    target.mRight = null;
    target.mDrawerlayout = null;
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
  }
}
