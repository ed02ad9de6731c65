/*
 * Copies the activity's layout views into its package-private fields, and clears them again later.
 * bind looks up each view id in source through the ButterKnife Finder, casts the view to the
 * field's declared type and assigns it on the target. unbind sets each of those same fields back
 * to null. EnterpriseParksIncomeActivity triggers bind through ButterKnife.bind(this) right after
 * setContentView, so every field is usable from initView onward. It triggers unbind through
 * ButterKnife.unbind(this) in onDestroy. The generic bound lets the binder assign fields on the
 * activity or on any subclass of it.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.XListView;

/**
 * Sits in the activity's own package because it writes the activity's fields directly; those
 * fields have no access modifier, so a binder in another package could not reach them.
 */
public class EnterpriseParksIncomeActivity$$ViewBinder<T extends EnterpriseParksIncomeActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup follows the same two steps: findRequiredView resolves the id against source,
     * then castView converts the result to the field's type. The quoted field description is what
     * ButterKnife uses in its error if a view is absent or of the wrong type. A layout missing any
     * of these ids therefore fails here rather than later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from
        // findRequiredView to castView.
        View view;
        view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
        target.xListView = (XListView) finder.castView(view, R.id.xListView, "field 'xListView'");
        view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
        target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
        view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        // The operate button container, the more button container and the image inside the operate
        // button; the activity shows the filter icon in imgOperate and toggles the right-hand
        // drawer from llImgOperate.
        view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
        target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
        view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
        target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
        view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
        target.imgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'imgOperate'");
        // Park type choices, each a clickable LinearLayout plus a TextView label. The labels are
        // cast to TextView, which succeeds for any TextView subclass. The activity recolours them
        // and sets a check drawable on the selected one.
        view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
        target.llByAll = (LinearLayout) finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
        view = finder.findRequiredView(source, R.id.rb_type_tongtong, "field 'rbTypeTongtong'");
        target.rbTypeTongtong = (TextView) finder.castView(view, R.id.rb_type_tongtong, "field 'rbTypeTongtong'");
        view = finder.findRequiredView(source, R.id.ll_by_tongtong, "field 'llByTongtong'");
        target.llByTongtong = (LinearLayout) finder.castView(view, R.id.ll_by_tongtong, "field 'llByTongtong'");
        view = finder.findRequiredView(source, R.id.rb_type_roadside, "field 'rbTypeRoadside'");
        target.rbTypeRoadside = (TextView) finder
                .castView(view, R.id.rb_type_roadside, "field 'rbTypeRoadside'");
        view = finder.findRequiredView(source, R.id.ll_by_roadside, "field 'llByRoadside'");
        target.llByRoadside = (LinearLayout) finder.castView(view, R.id.ll_by_roadside, "field 'llByRoadside'");
        // Wraps the whole park type group so the activity can hide it when the user's group park
        // type allows only one kind of park.
        view = finder.findRequiredView(source, R.id.ll_group_park_type, "field 'llGroupParkType'");
        target.llGroupParkType = (LinearLayout) finder
                .castView(view, R.id.ll_group_park_type, "field 'llGroupParkType'");
        // Date range choices in the order the activity indexes them: today, this week, this month,
        // season, this year and user defined, each a label plus a clickable row.
        view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
        target.rbToday = (TextView) finder.castView(view, R.id.rb_today, "field 'rbToday'");
        view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday'");
        target.llToday = (LinearLayout) finder.castView(view, R.id.ll_today, "field 'llToday'");
        view = finder.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek'");
        target.rbThisWeek = (TextView) finder.castView(view, R.id.rb_this_week, "field 'rbThisWeek'");
        view = finder.findRequiredView(source, R.id.ll_this_week, "field 'llThisWeek'");
        target.llThisWeek = (LinearLayout) finder.castView(view, R.id.ll_this_week, "field 'llThisWeek'");
        view = finder.findRequiredView(source, R.id.rb_this_month, "field 'rbThisMonth'");
        target.rbThisMonth = (TextView) finder.castView(view, R.id.rb_this_month, "field 'rbThisMonth'");
        view = finder.findRequiredView(source, R.id.ll_this_month, "field 'llThisMonth'");
        target.llThisMonth = (LinearLayout) finder.castView(view, R.id.ll_this_month, "field 'llThisMonth'");
        view = finder.findRequiredView(source, R.id.rb_season, "field 'rbSeason'");
        target.rbSeason = (TextView) finder.castView(view, R.id.rb_season, "field 'rbSeason'");
        view = finder.findRequiredView(source, R.id.ll_season, "field 'llSeason'");
        target.llSeason = (LinearLayout) finder.castView(view, R.id.ll_season, "field 'llSeason'");
        view = finder.findRequiredView(source, R.id.rb_this_year, "field 'rbThisYear'");
        target.rbThisYear = (TextView) finder.castView(view, R.id.rb_this_year, "field 'rbThisYear'");
        view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'llThisyear'");
        target.llThisyear = (LinearLayout) finder.castView(view, R.id.ll_thisyear, "field 'llThisyear'");
        view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'rbUserDefined'");
        target.rbUserDefined = (TextView) finder.castView(view, R.id.rb_user_defined, "field 'rbUserDefined'");
        view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'llUserDefined'");
        target.llUserDefined = (LinearLayout) finder.castView(view, R.id.ll_user_defined, "field 'llUserDefined'");
        // Start and end labels for the user-defined range and the row that holds them; the
        // activity makes the row visible only while the user-defined option is chosen.
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
        target.llStartEndTime = (LinearLayout) finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
        // Minimum and maximum amount inputs in pairs with their containing row: temp should, temp
        // paid, fixed user should and fixed user paid. The activity hides either the temp rows or
        // the fixed-user rows depending on the income type.
        view = finder.findRequiredView(source, R.id.et_temp_should_min, "field 'etTempShouldMin'");
        target.etTempShouldMin = (EditText) finder.castView(view, R.id.et_temp_should_min, "field 'etTempShouldMin'");
        view = finder.findRequiredView(source, R.id.et_temp_should_max, "field 'etTempShouldMax'");
        target.etTempShouldMax = (EditText) finder.castView(view, R.id.et_temp_should_max, "field 'etTempShouldMax'");
        view = finder.findRequiredView(source, R.id.ll_tmp_should, "field 'llTmpShould'");
        target.llTmpShould = (LinearLayout) finder.castView(view, R.id.ll_tmp_should, "field 'llTmpShould'");
        view = finder.findRequiredView(source, R.id.et_temp_paid_min, "field 'etTempPaidMin'");
        target.etTempPaidMin = (EditText) finder.castView(view, R.id.et_temp_paid_min, "field 'etTempPaidMin'");
        view = finder.findRequiredView(source, R.id.et_temp_paid_max, "field 'etTempPaidMax'");
        target.etTempPaidMax = (EditText) finder.castView(view, R.id.et_temp_paid_max, "field 'etTempPaidMax'");
        view = finder.findRequiredView(source, R.id.ll_tmp_paid, "field 'llTmpPaid'");
        target.llTmpPaid = (LinearLayout) finder.castView(view, R.id.ll_tmp_paid, "field 'llTmpPaid'");
        view = finder.findRequiredView(source, R.id.et_fixed_user_should_min, "field 'etFixedUserShouldMin'");
        target.etFixedUserShouldMin = (EditText) finder.castView(view, R.id.et_fixed_user_should_min, "field 'etFixedUserShouldMin'");
        view = finder.findRequiredView(source, R.id.et_fixed_user_should_max, "field 'etFixedUserShouldMax'");
        target.etFixedUserShouldMax = (EditText) finder.castView(view, R.id.et_fixed_user_should_max, "field 'etFixedUserShouldMax'");
        view = finder.findRequiredView(source, R.id.ll_fixed_user_should, "field 'llFixedUserShould'");
        target.llFixedUserShould = (LinearLayout) finder.castView(view, R.id.ll_fixed_user_should, "field 'llFixedUserShould'");
        view = finder.findRequiredView(source, R.id.et_fixed_user_paid_min, "field 'etFixedUserPaidMin'");
        target.etFixedUserPaidMin = (EditText) finder.castView(view, R.id.et_fixed_user_paid_min, "field 'etFixedUserPaidMin'");
        view = finder.findRequiredView(source, R.id.et_fixed_user_paid_max, "field 'etFixedUserPaidMax'");
        target.etFixedUserPaidMax = (EditText) finder.castView(view, R.id.et_fixed_user_paid_max, "field 'etFixedUserPaidMax'");
        view = finder.findRequiredView(source, R.id.ll_fixed_user_paid, "field 'llFixedUserPaid'");
        target.llFixedUserPaid = (LinearLayout) finder.castView(view, R.id.ll_fixed_user_paid, "field 'llFixedUserPaid'");
        // Sort options: descending first, then ascending, matching indices 0 and 1 of the
        // activity's order arrays.
        view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
        target.rbFilterDesc = (TextView) finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
        view = finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc'");
        target.llByDesc = (LinearLayout) finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
        view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
        target.rbFilterAsc = (TextView) finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
        view = finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc'");
        target.llByAsc = (LinearLayout) finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
        // Reset and confirm buttons at the bottom of the filter drawer.
        view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
        target.tvFilterReset = (TextView) finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
        view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
        target.tvFilterOk = (TextView) finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
        // The DrawerLayout holding the filter panel, which the activity opens and closes on the
        // right edge.
        view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
        target.drawerlayout = (DrawerLayout) finder
                .castView(view, R.id.drawerlayout, "field 'drawerlayout'");
        // Bound last here, but it becomes index 0 of the activity's park type labels, ahead of
        // rbTypeTongtong and rbTypeRoadside.
        view = finder.findRequiredView(source, R.id.rb_type_all, "field 'rbTypeAll'");
        target.rbTypeAll = (TextView) finder.castView(view, R.id.rb_type_all, "field 'rbTypeAll'");
    }

    /**
     * Drops every view reference that bind set, so the destroyed activity no longer holds its view
     * tree through these fields; any view code run on the activity after this meets null fields.
     */
    @Override public void unbind(T target) {
        target.xListView = null;
        target.llNoNetwork = null;
        target.llXlistNoData = null;
        target.tvTitleName = null;
        target.llImgOperate = null;
        target.llImgMore = null;
        target.imgOperate = null;
        target.llByAll = null;
        target.rbTypeTongtong = null;
        target.llByTongtong = null;
        target.rbTypeRoadside = null;
        target.llByRoadside = null;
        target.llGroupParkType = null;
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
        target.etTempShouldMin = null;
        target.etTempShouldMax = null;
        target.llTmpShould = null;
        target.etTempPaidMin = null;
        target.etTempPaidMax = null;
        target.llTmpPaid = null;
        target.etFixedUserShouldMin = null;
        target.etFixedUserShouldMax = null;
        target.llFixedUserShould = null;
        target.etFixedUserPaidMin = null;
        target.etFixedUserPaidMax = null;
        target.llFixedUserPaid = null;
        target.rbFilterDesc = null;
        target.llByDesc = null;
        target.rbFilterAsc = null;
        target.llByAsc = null;
        target.tvFilterReset = null;
        target.tvFilterOk = null;
        target.drawerlayout = null;
        target.rbTypeAll = null;
    }
}
