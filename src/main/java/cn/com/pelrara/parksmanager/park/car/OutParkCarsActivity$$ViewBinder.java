/*
 * Connects the out-park records screen's layout to its activity: bind finds thirty views by
 * resource id in the given source, casts each to its field's type and stores it on the target,
 * then sends taps on six date-range rows to the target's onClick. unbind sets those same thirty
 * fields back to null, so the activity holds no view references after teardown. The activity calls
 * ButterKnife.bind in onCreate after setContentView and ButterKnife.unbind in onDestroy, and
 * ButterKnife routes those two calls here in that order.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

public class OutParkCarsActivity$$ViewBinder<T extends OutParkCarsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field or method the view serves. ButterKnife puts
   * it in the exception it throws when a required view is missing or has the wrong type. Because
   * the exception propagates, one bad id stops binding at that point, and every field after it
   * stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair below follows one pattern: find the view or fail, then cast it to the field's
    // declared type. A layout view whose class differs from the field therefore fails during bind
    // rather than later, when the field is first used.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit'");
    target.llExit = finder.castView(view, R.id.ll_exit, "field 'llExit'");
    view = finder.findRequiredView(source, R.id.ll_entrance, "field 'llEntrance'");
    target.llEntrance = finder.castView(view, R.id.ll_entrance, "field 'llEntrance'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = finder.findRequiredView(source, R.id.ll_exception_type, "field 'llExceptionType'");
    target.llExceptionType = finder.castView(view, R.id.ll_exception_type, "field 'llExceptionType'");
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view = finder.findRequiredView(source, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    target.llSildemenuBottom = finder.castView(view, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'dlLayout'");
    target.dlLayout = finder.castView(view, R.id.dl_layout, "field 'dlLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.et_plate, "field 'etPlate'");
    target.etPlate = finder.castView(view, R.id.et_plate, "field 'etPlate'");
    // These six text views are the labels of the date-range options. The activity puts them into
    // an array indexed 0 to 5 and recolours them whenever the choice changes.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    view = finder.findRequiredView(source, R.id.ll_exit_title, "field 'mLlExitTitle'");
    target.mLlExitTitle = finder.castView(view, R.id.ll_exit_title, "field 'mLlExitTitle'");
    view = finder.findRequiredView(source, R.id.ll_entrance_title, "field 'mLlEntranceTitle'");
    target.mLlEntranceTitle = finder.castView(view, R.id.ll_entrance_title, "field 'mLlEntranceTitle'");
    view = finder.findRequiredView(source, R.id.ll_car_type_title, "field 'mLlCarTypeTitle'");
    target.mLlCarTypeTitle = finder.castView(view, R.id.ll_car_type_title, "field 'mLlCarTypeTitle'");
    view = finder.findRequiredView(source, R.id.ll_exception_type_title, "field 'mLlExceptionTypeTitle'");
    target.mLlExceptionTypeTitle = finder.castView(view, R.id.ll_exception_type_title, "field 'mLlExceptionTypeTitle'");
    // The six date-range rows get no field; only their clicks are wired. Each listener is a
    // DebouncingOnClickListener, which ignores further clicks until a reset posted to the main
    // thread has run, so a fast double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick passes the clicked row through unchanged, so target.onClick can tell the six rows
      // apart by view id, such as R.id.ll_today.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the thirty fields that bind assigned. The click listeners set in bind are not
   * removed here. Any code that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.llExit = null;
    target.llEntrance = null;
    target.llCarType = null;
    target.llExceptionType = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.llSildemenuBottom = null;
    target.right = null;
    target.dlLayout = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.etPlate = null;
    target.mRbToday = null;
    target.mRbThisWeek = null;
    target.mRbThisMonth = null;
    target.mRbSeason = null;
    target.mRbThisYear = null;
    target.mRbUserDefined = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlStartEndTime = null;
    target.mLlExitTitle = null;
    target.mLlEntranceTitle = null;
    target.mLlCarTypeTitle = null;
    target.mLlExceptionTypeTitle = null;
  }
}
