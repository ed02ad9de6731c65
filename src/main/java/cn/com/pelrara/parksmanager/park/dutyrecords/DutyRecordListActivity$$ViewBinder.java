/*
 * Looks up each view that the duty record list screen needs in the inflated source by resource id,
 * casts it to its field's declared type and stores it on the activity passed as target. Every
 * lookup goes through findRequiredView, so if the layout lacks any of these ids, bind stops with
 * an exception that quotes the field's description string, and the fields after it are left unset.
 * Thirteen of the views also get a DebouncingOnClickListener that forwards to the activity's
 * single onClick switch. unbind then clears the field side by setting each bound field back to
 * null.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class DutyRecordListActivity$$ViewBinder<T extends DutyRecordListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's fields in layout order, reusing one local view variable for each lookup.
   * The cast checks the found view against the field type, so changing a view's class in the
   * layout without changing the field breaks here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the error if the id is missing or the cast fails. It has no
    // effect when the lookup succeeds.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
    target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    // The list field is typed as the project's XListView, so the layout must declare that class
    // for this id and not a plain ListView.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    // A description that mentions "and method" marks a view that both fills a field and carries a
    // click handler. The listener is attached to the local view just found, before the variable is
    // reused.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork' and method 'onClick'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap triggers one onClick. Every such listener here calls the same
    // target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    // The drawer layout is the parent that the filter icon opens on the right side and that a
    // confirmed filter closes.
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'mDlLayout'");
    target.mDlLayout = finder.castView(view, R.id.dl_layout, "field 'mDlLayout'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onClick'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onClick'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The operator name box only fills a field. Its text is read when the confirm button is
    // pressed, not on each change.
    view = finder.findRequiredView(source, R.id.et_operator_name, "field 'mEtOperatorName'");
    target.mEtOperatorName = finder.castView(view, R.id.et_operator_name, "field 'mEtOperatorName'");
    view = finder.findRequiredView(source, R.id.ll_client_layout, "field 'mLlClientLayout'");
    target.mLlClientLayout = finder.castView(view, R.id.ll_client_layout, "field 'mLlClientLayout'");
    view = finder.findRequiredView(source, R.id.ll_entrance_exit_layout_title, "field 'mLlEntranceExitLayoutTitle'");
    target.mLlEntranceExitLayoutTitle = finder.castView(view, R.id.ll_entrance_exit_layout_title, "field 'mLlEntranceExitLayoutTitle'");
    // Each period option is bound twice. The inner text view is the one recolored when the option
    // is chosen, and the surrounding row is the one that takes the click.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onClick'");
    target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'mLlThisWeek' and method 'onClick'");
    target.mLlThisWeek = finder.castView(view, R.id.ll_this_week, "field 'mLlThisWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'mLlThisMonth' and method 'onClick'");
    target.mLlThisMonth = finder.castView(view, R.id.ll_this_month, "field 'mLlThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'mLlSeason' and method 'onClick'");
    target.mLlSeason = finder.castView(view, R.id.ll_season, "field 'mLlSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'mLlThisyear' and method 'onClick'");
    target.mLlThisyear = finder.castView(view, R.id.ll_thisyear, "field 'mLlThisyear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'mLlUserDefined' and method 'onClick'");
    target.mLlUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'mLlUserDefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time labels get no listener here. The activity attaches and removes their
    // click handler itself, depending on whether the user-defined period is chosen.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    view = finder.findRequiredView(source, R.id.ll_date_type, "field 'mLlDateType'");
    target.mLlDateType = finder.castView(view, R.id.ll_date_type, "field 'mLlDateType'");
    // Reset and confirm buttons of the filter drawer; both route into the shared onClick.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ascending and descending text views are stored so the activity can highlight the current
    // sort order. The surrounding rows carry the clicks.
    view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    target.rbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    view = finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc' and method 'onClick'");
    target.llByAsc = finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    target.rbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    view = finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc' and method 'onClick'");
    target.llByDesc = finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sort type container is filled at run time with rows of sort options once the sort type
    // list arrives.
    view = finder.findRequiredView(source, R.id.ll_sort_type_layout, "field 'mLlSortTypeLayout'");
    target.mLlSortTypeLayout = finder.castView(view, R.id.ll_sort_type_layout, "field 'mLlSortTypeLayout'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity holds no
   * views after teardown. The click listeners stay attached to the views themselves and are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mImgSetting = null;
    target.mTvTitleName = null;
    target.mImgOperate = null;
    target.mImgMore = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mLlNoNetwork = null;
    target.mTvNoticeInfo = null;
    target.mLlXlistNoData = null;
    target.mRight = null;
    target.mDlLayout = null;
    target.mLlImgOperate = null;
    target.mLlImgMore = null;
    target.mEtOperatorName = null;
    target.mLlClientLayout = null;
    target.mLlEntranceExitLayoutTitle = null;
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
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlStartEndTime = null;
    target.mLlDateType = null;
    target.mTvReset = null;
    target.mTvOk = null;
    target.rbFilterAsc = null;
    target.llByAsc = null;
    target.rbFilterDesc = null;
    target.llByDesc = null;
    target.mLlSortTypeLayout = null;
  }
}
