/*
 * Connects FreeUserRecordListActivity to its layout. bind looks up each view by resource id in the
 * given source, casts it to the type of the matching activity field and stores it there. unbind
 * clears those fields again. Nine clickable views get a debouncing click listener that forwards to
 * the activity's single onClick, which tells them apart by view id. bind must run after the
 * content view is set and before anything reads the fields, and the activity's initView later
 * replaces three of these listeners with its own.
 */
package cn.com.pelrara.parksmanager.park;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.XListView;

public class FreeUserRecordListActivity$$ViewBinder<T extends FreeUserRecordListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up, and source is what they are searched in, here the
   * activity. Each view is found and cast before the next one is looked up. A missing id therefore
   * stops binding at that field, and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and the click method where there is one. It goes
    // into the exception message when the id is absent from the layout or the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore' and method 'onClick'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // The listener is attached to the view just found, before the shared view variable is reused
    // for the next lookup. It passes the clicked view to target.onClick. The debouncing base class
    // drops repeat clicks that arrive in the same burst, before it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPark'");
    // The list field is bound to the id xListView, so the field name and the id name differ.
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
    // The more, reset and confirm views get debouncing listeners here. initView then sets the
    // activity itself as their listener, so for these three the debouncing wrapper is replaced.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset' and method 'onClick'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk' and method 'onClick'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'dlLayout'");
    target.dlLayout = finder.castView(view, R.id.dl_layout, "field 'dlLayout'");
    // For each date option only the ll_* row takes clicks. The rb_* label is bound so the activity
    // can recolour it and give it the check drawable.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onClick'");
    target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'mLlThisWeek' and method 'onClick'");
    target.mLlThisWeek = finder.castView(view, R.id.ll_this_week, "field 'mLlThisWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'mLlThisMonth' and method 'onClick'");
    target.mLlThisMonth = finder.castView(view, R.id.ll_this_month, "field 'mLlThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'mLlSeason' and method 'onClick'");
    target.mLlSeason = finder.castView(view, R.id.ll_season, "field 'mLlSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'mLlThisyear' and method 'onClick'");
    target.mLlThisyear = finder.castView(view, R.id.ll_thisyear, "field 'mLlThisyear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'mLlUserDefined' and method 'onClick'");
    target.mLlUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'mLlUserDefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The start/end row, the filter icon and its container get no listener here. The activity
    // shows or hides the row, and initView attaches the container's listener.
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartAndEndTime'");
    target.mLlStartAndEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartAndEndTime'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
  }

  /**
   * Drops the references to all twenty-seven bound views so the activity no longer holds them. The
   * click listeners set in bind stay on the views.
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
