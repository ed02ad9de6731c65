/*
 * Binds the duty-record list screen's layout views into the activity's fields and wires its
 * clickable containers, then clears those fields again on unbind. bind takes one fixed pass over
 * the view ids. For each id it looks the view up in source through the Finder, casts it to the
 * field's declared type and assigns it straight to the target. For containers that react to taps
 * it also attaches a debouncing listener that forwards to the target's single onClick(View).
 * unbind nulls the same fields, so the activity must not touch them after ButterKnife.unbind has
 * run.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity. It writes the
 * activity's fields directly, which only works while those fields stay non-private and in this
 * package.
 */
public class RoadSideDutyRecordListActivity$$ViewBinder<T extends RoadSideDutyRecordListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per ButterKnife.bind call. A required lookup fails the whole bind if an id is
     * missing from the inflated layout, so each id here must exist in the layout the activity
     * sets.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One holder reused for every lookup. Each block reassigns it before casting and
        // assigning, so a listener is always attached to the view found just above it.
        View view;
        // The third argument only describes the binding for the library's error message when the
        // view is absent. It has no effect on a successful lookup.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
        // castView infers the target type from the field, so mTvBack receives a TextView. A layout
        // view of an incompatible type fails here rather than later in the activity.
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view = (View) finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
        target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
        target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
        view = (View) finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
        target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
        view = (View) finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
        target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
        // The description names both the field and the handler because this view is stored and
        // also made clickable. The listener is attached right after the field assignment, using
        // the same view.
        view = (View) finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork' and method 'onClick'");
        target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
        // ButterKnife's debouncing listener drops a repeated click that arrives while a previous
        // one is still being handled. Only then does it call doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick, which tells the source apart
                // by v.getId(). A new clickable id therefore needs a matching case there.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
        target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
        view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
        target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
        view = (View) finder.findRequiredView(source, R.id.right, "field 'mRight'");
        target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
        view = (View) finder.findRequiredView(source, R.id.dl_layout, "field 'mDlLayout'");
        target.mDlLayout = finder.castView(view, R.id.dl_layout, "field 'mDlLayout'");
        // The filter icon container; the activity opens its right-hand drawer from here.
        view = (View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onClick'");
        target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onClick'");
        target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_operator_name, "field 'mEtOperatorName'");
        target.mEtOperatorName = finder.castView(view, R.id.et_operator_name, "field 'mEtOperatorName'");
        // Each date option comes as a pair. The TextView is bound only as a field, for
        // highlighting, while the enclosing LinearLayout below it receives the click.
        view = (View) finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
        target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
        view = (View) finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onClick'");
        target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
        target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
        view = (View) finder.findRequiredView(source, R.id.ll_this_week, "field 'mLlThisWeek' and method 'onClick'");
        target.mLlThisWeek = finder.castView(view, R.id.ll_this_week, "field 'mLlThisWeek'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
        target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
        view = (View) finder.findRequiredView(source, R.id.ll_this_month, "field 'mLlThisMonth' and method 'onClick'");
        target.mLlThisMonth = finder.castView(view, R.id.ll_this_month, "field 'mLlThisMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
        target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
        view = (View) finder.findRequiredView(source, R.id.ll_season, "field 'mLlSeason' and method 'onClick'");
        target.mLlSeason = finder.castView(view, R.id.ll_season, "field 'mLlSeason'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
        target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
        view = (View) finder.findRequiredView(source, R.id.ll_thisyear, "field 'mLlThisyear' and method 'onClick'");
        target.mLlThisyear = finder.castView(view, R.id.ll_thisyear, "field 'mLlThisyear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
        target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
        view = (View) finder.findRequiredView(source, R.id.ll_user_defined, "field 'mLlUserDefined' and method 'onClick'");
        target.mLlUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'mLlUserDefined'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The start and end time texts get no listener from this binder. The activity attaches and
        // removes listeners on them at runtime depending on the chosen date type.
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
        target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_date_type, "field 'mLlDateType'");
        target.mLlDateType = finder.castView(view, R.id.ll_date_type, "field 'mLlDateType'");
        // Reset and confirm both forward to onClick: one restores the filter defaults, the other
        // validates the filter and runs the query.
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
        target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ascending and descending options follow the same pattern of a field-only TextView
        // plus a clickable container.
        view = (View) finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
        target.rbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
        view = (View) finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc' and method 'onClick'");
        target.llByAsc = finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
        target.rbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
        view = (View) finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc' and method 'onClick'");
        target.llByDesc = finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last binding is the container that the activity fills with sort-option rows in code,
        // so it needs no listener.
        view = (View) finder.findRequiredView(source, R.id.ll_sort_type_layout, "field 'mLlSortTypeLayout'");
        target.mLlSortTypeLayout = finder.castView(view, R.id.ll_sort_type_layout, "field 'mLlSortTypeLayout'");
    }

    /**
     * Drops every reference that bind set, in the same order, so the activity stops holding the
     * view tree. Listeners already set on the views are left in place. Any field access after this
     * throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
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
