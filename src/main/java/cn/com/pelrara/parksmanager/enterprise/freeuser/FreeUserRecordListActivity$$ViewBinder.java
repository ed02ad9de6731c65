/*
 * Connects FreeUserRecordListActivity to its layout. bind looks up each required view id in the
 * given source, casts it into the matching field of the target, and for nine of the ids also
 * installs a debouncing click listener that forwards to target.onClick. unbind later nulls every
 * one of those fields. bind must run after the layout is set and before any code reads the fields,
 * which is why the activity calls ButterKnife.bind right after setContentView.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;

import cn.com.pelrara.parksmanager.R;

/**
 * The type bound T lets bind write the activity's package-private view fields directly, with no
 * reflection.
 */
public class FreeUserRecordListActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserRecordListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every step is the same pair. findRequiredView fails with the quoted description when the id is
   * absent from source, and castView fails if the view found is not of the field's declared type.
   * A layout change that drops or retypes a view therefore breaks here, rather than later as a
   * null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    // The description names both the field and onClick because this one lookup serves both the
    // field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore' and method 'onClick'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any such
    // listener is still pending. It then calls doClick, which passes the clicked view on so that
    // onClick can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The id xListView is stored in the field xvPark. The description string uses the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPark'");
    target.xvPark = finder.castView(view, R.id.xListView, "field 'xvPark'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_plate, "field 'llPlate'");
    target.llPlate = finder.castView(view, R.id.ll_plate, "field 'llPlate'");
    view = finder.findRequiredView(source, R.id.ll_group_plate, "field 'llGroupPlate'");
    target.llGroupPlate = finder.castView(view, R.id.ll_group_plate, "field 'llGroupPlate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset' and method 'onClick'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk' and method 'onClick'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'dlLayout'");
    target.dlLayout = finder.castView(view, R.id.dl_layout, "field 'dlLayout'");
    // Each date-range option is two views: the rb_ text view, which changeView restyles, and its
    // ll_ container, which receives the click.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onClick'");
    target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'mLlThisWeek' and method 'onClick'");
    target.mLlThisWeek = finder.castView(view, R.id.ll_this_week, "field 'mLlThisWeek'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'mLlThisMonth' and method 'onClick'");
    target.mLlThisMonth = finder.castView(view, R.id.ll_this_month, "field 'mLlThisMonth'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'mLlSeason' and method 'onClick'");
    target.mLlSeason = finder.castView(view, R.id.ll_season, "field 'mLlSeason'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'mLlThisyear' and method 'onClick'");
    target.mLlThisyear = finder.castView(view, R.id.ll_thisyear, "field 'mLlThisyear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'mLlUserDefined' and method 'onClick'");
    target.mLlUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'mLlUserDefined'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Bound without a listener. changeView toggles the visibility of this row, and the start and
    // end time views get their listeners from the activity only when the user-defined range is
    // chosen.
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartAndEndTime'");
    target.mLlStartAndEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartAndEndTime'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    // ll_img_operate gets no listener here. The activity sets itself as its listener in initView,
    // which is the only way its case in onClick is reached.
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
  }

  /**
   * Clears every field set in bind so that the activity keeps no view references. The click
   * listeners installed in bind stay on the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgMore = null;
    target.xvPark = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.llPlate = null;
    target.llGroupPlate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.dlLayout = null;
    target.mRbToday = null;
    target.mLlToday = null;
    target.mRbThisWeek = null;
    target.mLlThisWeek = null;
    target.mRbThisMonth = null;
    target.mLlThisMonth = null;
    target.mRbSeason = null;
    target.mLlSeason = null;
    target.mRbThisYear = null;
    target.mLlThisyear = null;
    target.mRbUserDefined = null;
    target.mLlUserDefined = null;
    target.mLlStartAndEndTime = null;
    target.imgOperate = null;
    target.llImgOperate = null;
  }
}
