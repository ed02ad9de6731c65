/*
 * Binds the activity's layout to its fields and click handling through ButterKnife's Finder. bind
 * looks up each required view by resource id in the given source, casts it and stores it in the
 * matching field of the target. It then attaches a debounced click listener to six date-range
 * rows, and each listener calls the target's onClick. unbind later nulls the same fields, so these
 * fields must be filled by bind before the target uses them.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * The generic bound lets the binder assign package-visible fields of InParkCarsActivity directly,
 * with no reflection on those fields.
 */
public class InParkCarsActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.InParkCarsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field to fail later; the quoted text names the field or method that needed the view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, since each result is stored in a field or
    // given a listener at once.
    view = finder.findRequiredView(source, R.id.ll_entrance_layout, "field 'llEntranceLayout'");
    target.llEntranceLayout = finder.castView(view, R.id.ll_entrance_layout, "field 'llEntranceLayout'");
    view = finder.findRequiredView(source, R.id.tv_entrance_reset, "field 'tvEntranceReset'");
    target.tvEntranceReset = finder.castView(view, R.id.tv_entrance_reset, "field 'tvEntranceReset'");
    view = finder.findRequiredView(source, R.id.tv_entrance_ok, "field 'tvEntranceOk'");
    target.tvEntranceOk = finder.castView(view, R.id.tv_entrance_ok, "field 'tvEntranceOk'");
    view = finder.findRequiredView(source, R.id.in_park_dl, "field 'inParkDl'");
    target.inParkDl = finder.castView(view, R.id.in_park_dl, "field 'inParkDl'");
    // The list field takes the id R.id.xListView, so the field name and the id differ and a layout
    // change must keep this id.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xlvInParkCars'");
    target.xlvInParkCars = finder.castView(view, R.id.xListView, "field 'xlvInParkCars'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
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
    view = finder.findRequiredView(source, R.id.ll_entrance_layout_title, "field 'mLlEntranceLayoutTitle'");
    target.mLlEntranceLayoutTitle = finder.castView(view, R.id.ll_entrance_layout_title, "field 'mLlEntranceLayoutTitle'");
    // These rows are not stored in fields; they only get listeners, and all six pass the clicked
    // view to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that follows another too closely, then calls
        // doClick for the one it accepts.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the 22 fields set in bind are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.llEntranceLayout = null;
    target.tvEntranceReset = null;
    target.tvEntranceOk = null;
    target.inParkDl = null;
    target.xlvInParkCars = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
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
    target.mLlEntranceLayoutTitle = null;
  }
}
