/*
 * Binds the views of the enterprise parks income screen to the fields of
 * EnterpriseParksIncomeActivity, or a subclass, and releases them again. ButterKnife.bind(this) in
 * the activity's onCreate finds this class by the activity's class name plus "$$ViewBinder" and
 * calls bind. bind looks up each view by its R.id in the source and stores it on the target, and
 * ButterKnife.unbind in onDestroy calls unbind, which nulls the same fields. Because this class
 * writes the fields directly, they must stay non-private and in the same package. Every field
 * added to bind needs a matching line in unbind.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * @ClassName: EnterpriseParksIncomeActivity$$ViewBinder 
 * @Description: butterknife绑定界面控件
 * 
 */
public class EnterpriseParksIncomeActivity$$ViewBinder<T extends EnterpriseParksIncomeActivity>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Each statement follows one pattern. findRequiredView returns the view with that id or throws
     * IllegalStateException naming the quoted field, and castView converts the view to the field's
     * type, throwing with the same description if the view has another type. The layout
     * enterprise_parks_income_activity must therefore contain every id used below, or the screen
     * fails while it is being created.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // List area: the XListView that holds the income rows, plus the no-network and no-data
        // placeholders. The activity hands these placeholders to ViewUtils after every response or
        // error. A click on the no-network view reloads the list from offset 0.
        target.xListView = finder.castView((XListView) finder.findRequiredView(source,
                R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
        target.llNoNetwork = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network,
                "field 'llNoNetwork'");
        target.llXlistNoData = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data,
                "field 'llXlistNoData'");
        // Title bar: the title text that initData sets for the income type, and the filter button
        // (llImgOperate with imgOperate) that opens or closes the right-hand drawer. llImgMore
        // opens the operate menu.
        target.tvTitleName = finder.castView((TextView) finder.findRequiredView(source,
                R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name,
                "field 'tvTitleName'");
        target.llImgOperate = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_img_operate, "field 'llImgOperate'"), R.id.ll_img_operate,
                "field 'llImgOperate'");
        target.llImgMore = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_img_more, "field 'llImgMore'"), R.id.ll_img_more, "field 'llImgMore'");
        target.imgOperate = finder.castView((ImageView) finder.findRequiredView(source,
                R.id.img_operate, "field 'imgOperate'"), R.id.img_operate, "field 'imgOperate'");
        // Park-type choices: rbTypeAll, which is bound further down, rbTypeTongtong and
        // rbTypeRoadside fill tvParkType at indexes 0, 1 and 2. Clicks on the matching containers
        // pass -1, 0 or 1 to showItemsAndChangeParkType. llGroupParkType is hidden when the user's
        // group has a single park type.
        target.llByAll = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_by_all, "field 'llByAll'"), R.id.ll_by_all, "field 'llByAll'");
        target.rbTypeTongtong = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_type_tongtong, "field 'rbTypeTongtong'"), R.id.rb_type_tongtong,
                "field 'rbTypeTongtong'");
        target.llByTongtong = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_by_tongtong, "field 'llByTongtong'"), R.id.ll_by_tongtong,
                "field 'llByTongtong'");
        target.rbTypeRoadside = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_type_roadside, "field 'rbTypeRoadside'"), R.id.rb_type_roadside,
                "field 'rbTypeRoadside'");
        target.llByRoadside = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_by_roadside, "field 'llByRoadside'"), R.id.ll_by_roadside,
                "field 'llByRoadside'");
        target.llGroupParkType = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_group_park_type, "field 'llGroupParkType'"), R.id.ll_group_park_type,
                "field 'llGroupParkType'");
        // Date-range tabs: the six text views become tvDateType[0] to tvDateType[5] in this order:
        // today, week, month, quarter, year and custom. changeView's index therefore depends on
        // this order, and each container is the click target for its tab.
        target.rbToday = finder.castView((TextView) finder.findRequiredView(source, R.id.rb_today,
                "field 'rbToday'"), R.id.rb_today, "field 'rbToday'");
        target.llToday = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_today, "field 'llToday'"), R.id.ll_today, "field 'llToday'");
        target.rbThisWeek = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_this_week, "field 'rbThisWeek'"), R.id.rb_this_week, "field 'rbThisWeek'");
        target.llThisWeek = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_this_week, "field 'llThisWeek'"), R.id.ll_this_week, "field 'llThisWeek'");
        target.rbThisMonth = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_this_month, "field 'rbThisMonth'"), R.id.rb_this_month,
                "field 'rbThisMonth'");
        target.llThisMonth = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_this_month, "field 'llThisMonth'"), R.id.ll_this_month,
                "field 'llThisMonth'");
        target.rbSeason = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_season, "field 'rbSeason'"), R.id.rb_season, "field 'rbSeason'");
        target.llSeason = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_season, "field 'llSeason'"), R.id.ll_season, "field 'llSeason'");
        target.rbThisYear = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_this_year, "field 'rbThisYear'"), R.id.rb_this_year, "field 'rbThisYear'");
        target.llThisyear = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_thisyear, "field 'llThisyear'"), R.id.ll_thisyear, "field 'llThisyear'");
        target.rbUserDefined = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_user_defined, "field 'rbUserDefined'"), R.id.rb_user_defined,
                "field 'rbUserDefined'");
        target.llUserDefined = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_user_defined, "field 'llUserDefined'"), R.id.ll_user_defined,
                "field 'llUserDefined'");

        // Custom range texts: they are shown and clickable only while the custom tab (index 5) is
        // selected. The date picker writes the chosen day into them.
        target.tvStartTime = finder.castView((TextView) finder.findRequiredView(source,
                R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time,
                "field 'tvStartTime'");
        target.tvEndTime = finder.castView((TextView) finder.findRequiredView(source,
                R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'");
        target.llStartEndTime = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_start_end_time, "field 'llStartEndTime'"), R.id.ll_start_end_time,
                "field 'llStartEndTime'");
        // Amount range inputs come in min/max pairs, each with its own container. initData shows
        // only the pairs for the current income type, and filterPark parses all of them, treating
        // empty text as 0.
        target.etTempShouldMin = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_temp_should_min, "field 'etTempShouldMin'"), R.id.et_temp_should_min,
                "field 'etTempShouldMin'");
        target.etTempShouldMax = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_temp_should_max, "field 'etTempShouldMax'"), R.id.et_temp_should_max,
                "field 'etTempShouldMax'");
        target.llTmpShould = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_tmp_should, "field 'llTmpShould'"), R.id.ll_tmp_should,
                "field 'llTmpShould'");
        target.etTempPaidMin = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_temp_paid_min, "field 'etTempPaidMin'"), R.id.et_temp_paid_min,
                "field 'etTempPaidMin'");
        target.etTempPaidMax = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_temp_paid_max, "field 'etTempPaidMax'"), R.id.et_temp_paid_max,
                "field 'etTempPaidMax'");
        target.llTmpPaid = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_tmp_paid, "field 'llTmpPaid'"), R.id.ll_tmp_paid, "field 'llTmpPaid'");
        // Fixed-user amount pairs, shown only when the income type is 2.
        target.etFixedUserShouldMin = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_fixed_user_should_min, "field 'etFixedUserShouldMin'"),
                R.id.et_fixed_user_should_min, "field 'etFixedUserShouldMin'");
        target.etFixedUserShouldMax = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_fixed_user_should_max, "field 'etFixedUserShouldMax'"),
                R.id.et_fixed_user_should_max, "field 'etFixedUserShouldMax'");
        target.llFixedUserShould = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_fixed_user_should, "field 'llFixedUserShould'"), R.id.ll_fixed_user_should,
                "field 'llFixedUserShould'");
        target.etFixedUserPaidMin = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_fixed_user_paid_min, "field 'etFixedUserPaidMin'"),
                R.id.et_fixed_user_paid_min, "field 'etFixedUserPaidMin'");
        target.etFixedUserPaidMax = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_fixed_user_paid_max, "field 'etFixedUserPaidMax'"),
                R.id.et_fixed_user_paid_max, "field 'etFixedUserPaidMax'");
        target.llFixedUserPaid = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_fixed_user_paid, "field 'llFixedUserPaid'"), R.id.ll_fixed_user_paid,
                "field 'llFixedUserPaid'");
        // Sort order: rbFilterDesc and rbFilterAsc become tvOrderStyle[0] and tvOrderStyle[1].
        // This matches changeFilterOrder's argument, where 0 means desc and 1 means asc.
        target.rbFilterDesc = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_filter_desc, "field 'rbFilterDesc'"), R.id.rb_filter_desc,
                "field 'rbFilterDesc'");
        target.llByDesc = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_by_desc, "field 'llByDesc'"), R.id.ll_by_desc, "field 'llByDesc'");
        target.rbFilterAsc = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_filter_asc, "field 'rbFilterAsc'"), R.id.rb_filter_asc,
                "field 'rbFilterAsc'");
        target.llByAsc = finder.castView((LinearLayout) finder.findRequiredView(source,
                R.id.ll_by_asc, "field 'llByAsc'"), R.id.ll_by_asc, "field 'llByAsc'");
        // Drawer footer: reset clears every filter without reloading, while OK validates the
        // filters and then reloads.
        target.tvFilterReset = finder.castView((TextView) finder.findRequiredView(source,
                R.id.tv_filter_reset, "field 'tvFilterReset'"), R.id.tv_filter_reset,
                "field 'tvFilterReset'");
        target.tvFilterOk = finder.castView((TextView) finder.findRequiredView(source,
                R.id.tv_filter_ok, "field 'tvFilterOk'"), R.id.tv_filter_ok, "field 'tvFilterOk'");
        // The DrawerLayout that hosts the filter panel. Before reset or confirm, onClick checks
        // its focused child so it can hide the keyboard.
        target.drawerlayout = finder.castView((DrawerLayout) finder.findRequiredView(source,
                R.id.drawerlayout, "field 'drawerlayout'"), R.id.drawerlayout,
                "field 'drawerlayout'");
        // rbTypeAll is the index-0 ("all") entry of tvParkType, which changeParkType(-1)
        // highlights on reset.
        target.rbTypeAll = finder.castView((TextView) finder.findRequiredView(source,
                R.id.rb_type_all, "field 'rbTypeAll'"), R.id.rb_type_all, "field 'rbTypeAll'");

        // Parking-coupon amount pairs, visible only when the income type is 3 and parsed by
        // filterPark like the other pairs.
        target.mEtDiscountValueShouldMin = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_discount_value_should_min, "field 'mEtDiscountValueShouldMin'"),
                R.id.et_discount_value_should_min, "field 'mEtDiscountValueShouldMin'");

        target.mEtDiscountValueShouldMax = finder.castView((EditText) finder.findRequiredView(source,
                R.id.et_discount_value_should_max, "field 'mEtDiscountValueShouldMax'"),R.id.et_discount_value_should_max, "field 'mEtDiscountValueShouldMax'");
        target.mLlDiscountValueShould = finder.castView((LinearLayout) finder.findRequiredView(source,R.id.ll_discount_value_should, "field 'mLlDiscountValueShould'"), R.id.ll_discount_value_should,"field 'mLlDiscountValueShould'");


        target.mEtDiscountValuePaidMin = finder.castView((EditText) finder.findRequiredView(source,R.id.et_discount_value_paid_min, "field 'mEtDiscountValuePaidMin'"), R.id.et_discount_value_paid_min,"field 'mEtDiscountValuePaidMin'");

        target.mEtDiscountValuePaidMax = finder.castView((EditText) finder.findRequiredView(source,R.id.et_discount_value_paid_max, "field 'mEtDiscountValuePaidMax'"), R.id.et_discount_value_paid_max, "field 'mEtDiscountValuePaidMax'");
        target.mLlDiscountValuePaid = finder.castView((LinearLayout) finder.findRequiredView(source,R.id.ll_discount_value_paid, "field 'mLlDiscountValuePaid'"), R.id.ll_discount_value_paid, "field 'mLlDiscountValuePaid'");
    }

    /**
     * Nulls every field that bind assigns, in the same order, so the activity keeps no references
     * to the destroyed view hierarchy. After this call, any use of these fields throws
     * NullPointerException.
     */
    @Override
    public void unbind(T target)
    {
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
        target.mEtDiscountValueShouldMin = null;
        target.mEtDiscountValueShouldMax = null;
        target.mLlDiscountValueShould = null;
        target.mEtDiscountValuePaidMin = null;
        target.mEtDiscountValuePaidMax = null;
        target.mLlDiscountValuePaid = null;
    }
}
