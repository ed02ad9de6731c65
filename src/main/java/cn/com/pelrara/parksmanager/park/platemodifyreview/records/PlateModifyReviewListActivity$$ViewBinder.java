/*
 * Connects the list screen's layout to the fields and click handlers of
 * PlateModifyReviewListActivity. bind looks up each view by id under source, casts it to the type
 * of the matching field and stores it on target. For clickable ids, bind also installs a
 * debouncing listener that forwards the click to one of target's onViewClicked overloads. unbind
 * later sets the same fields back to null. Every lookup is required, so the inflated layout must
 * contain all of these ids. The activity calls ButterKnife.bind right after setContentView, which
 * reaches this binder before any field is read.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class PlateModifyReviewListActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.platemodifyreview.records.PlateModifyReviewListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Handles every bound id in sequence. Field assignments and listener setup are mixed in the
     * order the ids appear, and a later step never depends on an earlier one. The finder resolves
     * ids against source, which here is the activity whose content view has already been set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each findRequiredView result is consumed at once, either cast
        // into a field or given a listener, before the next lookup overwrites it.
        View view;
        // findRequiredView raises an error instead of returning null when the id is absent. The
        // quoted description names the field or method in that error, so it points to the view the
        // layout lacks.
        view = finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
        // castView casts to the declared type of the target field, here an ImageView. A layout
        // view of an incompatible class fails at this point with the same description.
        target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
        view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
        target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
        // This description names both a field and a method because ll_img_operate is stored and
        // also made clickable. The same found view serves both steps.
        view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onViewClicked'");
        target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread. A quick double tap therefore opens or closes the drawer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Passes the clicked view through so that the activity's onViewClicked(View) can
                // switch on its id. The activity's switch sends ll_img_operate to the drawer
                // toggle.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
        target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
        // Follows the same field-plus-listener pattern as ll_img_operate. The activity routes this
        // id to its share action.
        view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onViewClicked'");
        target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the gate title, ids are stored only as fields with no listener. The
        // activity reads them to toggle visibility, set text and restyle the filter options.
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
        target.mIvNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
        view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
        target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
        view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
        target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
        view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
        target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
        view = finder.findRequiredView(source, R.id.dl_layout, "field 'mDlLayout'");
        target.mDlLayout = finder.castView(view, R.id.dl_layout, "field 'mDlLayout'");
        view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
        target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
        view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
        target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
        // The activity shows this row only when the custom date range option is selected, in
        // changeView(5), and hides it otherwise.
        view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
        target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
        // The check-result, date and modify-type text views below are only restyled by the
        // activity. Taps on them are caught by their surrounding ll_ rows, which are bound further
        // down.
        view = finder.findRequiredView(source, R.id.rb_check_result_all, "field 'mRbCheckResultAll'");
        target.mRbCheckResultAll = finder.castView(view, R.id.rb_check_result_all, "field 'mRbCheckResultAll'");
        view = finder.findRequiredView(source, R.id.rb_check_result_passed, "field 'mRbCheckResultPassed'");
        target.mRbCheckResultPassed = finder.castView(view, R.id.rb_check_result_passed, "field 'mRbCheckResultPassed'");
        view = finder.findRequiredView(source, R.id.rb_check_result_deny, "field 'mRbCheckResultDeny'");
        target.mRbCheckResultDeny = finder.castView(view, R.id.rb_check_result_deny, "field 'mRbCheckResultDeny'");
        view = finder.findRequiredView(source, R.id.rb_check_result_unchecked, "field 'mRbCheckResultUnchecked'");
        target.mRbCheckResultUnchecked = finder.castView(view, R.id.rb_check_result_unchecked, "field 'mRbCheckResultUnchecked'");
        view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
        target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
        view = finder.findRequiredView(source, R.id.rb_yesterday, "field 'mRbYesterday'");
        target.mRbYesterday = finder.castView(view, R.id.rb_yesterday, "field 'mRbYesterday'");
        view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
        target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
        view = finder.findRequiredView(source, R.id.rb_last_week, "field 'mRbLastWeek'");
        target.mRbLastWeek = finder.castView(view, R.id.rb_last_week, "field 'mRbLastWeek'");
        view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
        target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
        view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
        target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
        // No listener is set on tv_start_time or tv_end_time here. The activity attaches and
        // removes its own OnClickListener on them when the custom range option is turned on or
        // off.
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.rb_modify_type_all, "field 'mRbModifyTypeAll'");
        target.mRbModifyTypeAll = finder.castView(view, R.id.rb_modify_type_all, "field 'mRbModifyTypeAll'");
        view = finder.findRequiredView(source, R.id.rb_type_plate, "field 'mRbTypePlate'");
        target.mRbTypePlate = finder.castView(view, R.id.rb_type_plate, "field 'mRbTypePlate'");
        view = finder.findRequiredView(source, R.id.rb_type_plate_color, "field 'mRbTypePlateColor'");
        target.mRbTypePlateColor = finder.castView(view, R.id.rb_type_plate_color, "field 'mRbTypePlateColor'");
        view = finder.findRequiredView(source, R.id.rb_type_plate_type, "field 'mRbTypePlateType'");
        target.mRbTypePlateType = finder.castView(view, R.id.rb_type_plate_type, "field 'mRbTypePlateType'");
        view = finder.findRequiredView(source, R.id.rb_type_default, "field 'mRbTypeDefault'");
        target.mRbTypeDefault = finder.castView(view, R.id.rb_type_default, "field 'mRbTypeDefault'");
        view = finder.findRequiredView(source, R.id.rb_type_time, "field 'mRbTypeTime'");
        target.mRbTypeTime = finder.castView(view, R.id.rb_type_time, "field 'mRbTypeTime'");
        view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'mRbFilterDesc'");
        target.mRbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'mRbFilterDesc'");
        view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'mRbFilterAsc'");
        target.mRbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'mRbFilterAsc'");
        // The gate container starts empty in the sense that matters here: the activity fills it
        // row by row from the gate list it downloads.
        view = finder.findRequiredView(source, R.id.ll_gate_layout, "field 'llGateLayout'");
        target.llGateLayout = finder.castView(view, R.id.ll_gate_layout, "field 'llGateLayout'");
        view = finder.findRequiredView(source, R.id.ll_gate_layout_title, "field 'llGateLayoutTitle'");
        target.llGateLayoutTitle = finder.castView(view, R.id.ll_gate_layout_title, "field 'llGateLayoutTitle'");
        // tv_back is bound for its click only, so its description names just the method and no
        // target field receives it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Calls the no-argument overload, which finishes the activity. All other clickable
                // ids use the View overload instead.
                target.onViewClicked();
            }
        });
        // The reset and OK buttons of the filter drawer share the single onViewClicked(View) entry
        // point. The activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_filter_reset, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filter_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each filter option row from here to ll_by_asc forwards to the same onViewClicked(View).
        // Tapping a row changes only the pending filter state; the list is reloaded only after
        // tv_filter_ok.
        view = finder.findRequiredView(source, R.id.ll_by_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_passed, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_deny, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_check_result_unchecked, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_today, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yesterday, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_last_week, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Selecting the user-defined row is what makes the start and end date fields visible and
        // tappable in the activity.
        view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_modify_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_plate, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_plate_color, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_plate_type, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_default, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_time, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_by_desc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last listener. After bind returns, every field the activity declares with
        // @Bind has been assigned.
        view = finder.findRequiredView(source, R.id.ll_by_asc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding the views. Ids
     * bound only for clicks, such as tv_back and the filter rows, have no field to clear.
     */
    @Override public void unbind(T target) {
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
        target.mTvNoticeInfo = null;
        target.mRight = null;
        target.mDlLayout = null;
        target.mLlNoNetwork = null;
        target.mLlXlistNoData = null;
        target.mLlStartEndTime = null;
        target.mRbCheckResultAll = null;
        target.mRbCheckResultPassed = null;
        target.mRbCheckResultDeny = null;
        target.mRbCheckResultUnchecked = null;
        target.mRbToday = null;
        target.mRbYesterday = null;
        target.mRbThisWeek = null;
        target.mRbLastWeek = null;
        target.mRbThisMonth = null;
        target.mRbUserDefined = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mRbModifyTypeAll = null;
        target.mRbTypePlate = null;
        target.mRbTypePlateColor = null;
        target.mRbTypePlateType = null;
        target.mRbTypeDefault = null;
        target.mRbTypeTime = null;
        target.mRbFilterDesc = null;
        target.mRbFilterAsc = null;
        target.llGateLayout = null;
        target.llGateLayoutTitle = null;
    }
}
