/*
 * Connects each view field of a ParkAdapter row holder to its widget in the row layout, and later
 * drops those references. bind looks up every ID in the source view through the finder, casts the
 * result to the field's declared type and assigns it to the target. unbind sets the same fields
 * back to null. ParkAdapter.ViewHolder's constructor reaches bind through ButterKnife.bind, so
 * bind runs once for each inflated row, before getView fills any field.
 */
package cn.com.pelrara.parksmanager.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.AutoFitTextView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type bound lets one binder serve ViewHolder and any subclass of it. It writes only the
 * package-private fields declared on ViewHolder, so it must stay in the same package to reach
 * them.
 */
public class ParkAdapter$ViewHolder$$ViewBinder<T extends ParkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is bound in two steps. findRequiredView fails with an exception if source has no
     * view with that ID. castView fails if the view is not of the field's class. So a layout
     * missing, say, R.id.tv_today_arrears stops binding at that point instead of leaving the field
     * null. Fields bound before the failure stay set. The quoted description only names the field
     * in the error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // view is scratch space reused for every lookup; its value matters only between a find and
        // the cast that follows it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_idle_parkspace_num, "field 'tvIdleParkspaceNum'");
        target.tvIdleParkspaceNum = (TextView) finder.castView(view, R.id.tv_idle_parkspace_num, "field 'tvIdleParkspaceNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_parkspace_num, "field 'tvTotalParkspaceNum'");
        target.tvTotalParkspaceNum = (TextView) finder.castView(view, R.id.tv_total_parkspace_num, "field 'tvTotalParkspaceNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_parkspace_info, "field 'llParkspaceInfo'");
        target.llParkspaceInfo = (LinearLayout) finder.castView(view, R.id.ll_parkspace_info, "field 'llParkspaceInfo'");
        view = (View) finder.findRequiredView(source, R.id.img_offline, "field 'imgOffline'");
        target.imgOffline = (ImageView) finder.castView(view, R.id.img_offline, "field 'imgOffline'");
        view = (View) finder.findRequiredView(source, R.id.park_item_park_name, "field 'parkItemParkName'");
        target.parkItemParkName = (TextView) finder.castView(view, R.id.park_item_park_name, "field 'parkItemParkName'");
        view = (View) finder.findRequiredView(source, R.id.ll_parkname, "field 'llParkname'");
        target.llParkname = (RelativeLayout) finder.castView(view, R.id.ll_parkname, "field 'llParkname'");
        // These car-park money and count fields are declared AutoFitTextView, so the layout must
        // use that class at these IDs. A plain TextView there would make the cast fail.
        view = (View) finder.findRequiredView(source, R.id.tv_park_should_income_num, "field 'tvParkShouldIncomeNum'");
        target.tvParkShouldIncomeNum = (AutoFitTextView) finder.castView(view, R.id.tv_park_should_income_num, "field 'tvParkShouldIncomeNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_park_income, "field 'tvParkIncome'");
        target.tvParkIncome = (AutoFitTextView) finder.castView(view, R.id.tv_park_income, "field 'tvParkIncome'");
        view = (View) finder.findRequiredView(source, R.id.tv_park_flow, "field 'tvParkFlow'");
        target.tvParkFlow = (AutoFitTextView) finder.castView(view, R.id.tv_park_flow, "field 'tvParkFlow'");
        view = (View) finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
        target.tvExceptionMoney = (AutoFitTextView) finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
        target.tvExceptionNum = (AutoFitTextView) finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_expired_num, "field 'tvExpiredNum'");
        target.tvExpiredNum = (AutoFitTextView) finder.castView(view, R.id.tv_expired_num, "field 'tvExpiredNum'");
        // llPark and llRoadsidePark are the two alternative sections that getView shows or hides.
        // Every row binds both, so both must exist in the one row layout.
        view = (View) finder.findRequiredView(source, R.id.ll_park, "field 'llPark'");
        target.llPark = (LinearLayout) finder.castView(view, R.id.ll_park, "field 'llPark'");
        view = (View) finder.findRequiredView(source, R.id.ll_roadside_park, "field 'llRoadsidePark'");
        target.llRoadsidePark = (LinearLayout) finder.castView(view, R.id.ll_roadside_park, "field 'llRoadsidePark'");
        // The roadside fields from here on are plain TextView, unlike their car-park counterparts,
        // so a TextView or any subclass at these IDs passes the cast.
        view = (View) finder.findRequiredView(source, R.id.tv_roadside_idle_parkspace_num, "field 'tvRoadsideIdleParkspaceNum'");
        target.tvRoadsideIdleParkspaceNum = (TextView) finder.castView(view, R.id.tv_roadside_idle_parkspace_num, "field 'tvRoadsideIdleParkspaceNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_roadside_total_parkspace_num, "field 'tvRoadsideTotalParkspaceNum'");
        target.tvRoadsideTotalParkspaceNum = (TextView) finder.castView(view, R.id.tv_roadside_total_parkspace_num, "field 'tvRoadsideTotalParkspaceNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_roadside_parkspace_info, "field 'llRoadsideParkspaceInfo'");
        target.llRoadsideParkspaceInfo = (LinearLayout) finder.castView(view, R.id.ll_roadside_parkspace_info, "field 'llRoadsideParkspaceInfo'");
        view = (View) finder.findRequiredView(source, R.id.img_roadside_offline, "field 'imgRoadsideOffline'");
        target.imgRoadsideOffline = (ImageView) finder.castView(view, R.id.img_roadside_offline, "field 'imgRoadsideOffline'");
        view = (View) finder.findRequiredView(source, R.id.park_item_roadside_park_name, "field 'parkItemRoadsideParkName'");
        target.parkItemRoadsideParkName = (TextView) finder.castView(view, R.id.park_item_roadside_park_name, "field 'parkItemRoadsideParkName'");
        view = (View) finder.findRequiredView(source, R.id.tv_roadsode_sign, "field 'tvRoadsodeSign'");
        target.tvRoadsodeSign = (TextView) finder.castView(view, R.id.tv_roadsode_sign, "field 'tvRoadsodeSign'");
        view = (View) finder.findRequiredView(source, R.id.ll_roadside_parkname, "field 'llRoadsideParkname'");
        target.llRoadsideParkname = (RelativeLayout) finder.castView(view, R.id.ll_roadside_parkname, "field 'llRoadsideParkname'");
        view = (View) finder.findRequiredView(source, R.id.tv_roadside_park_should_income_num, "field 'tvRoadsideParkShouldIncomeNum'");
        target.tvRoadsideParkShouldIncomeNum = (TextView) finder.castView(view, R.id.tv_roadside_park_should_income_num, "field 'tvRoadsideParkShouldIncomeNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_roadside_park_income, "field 'tvRoadsideParkIncome'");
        target.tvRoadsideParkIncome = (TextView) finder.castView(view, R.id.tv_roadside_park_income, "field 'tvRoadsideParkIncome'");
        view = (View) finder.findRequiredView(source, R.id.tv_roadside_park_flow, "field 'tvRoadsideParkFlow'");
        target.tvRoadsideParkFlow = (TextView) finder.castView(view, R.id.tv_roadside_park_flow, "field 'tvRoadsideParkFlow'");
        view = (View) finder.findRequiredView(source, R.id.tv_today_arrears, "field 'tvTodayArrears'");
        target.tvTodayArrears = (TextView) finder.castView(view, R.id.tv_today_arrears, "field 'tvTodayArrears'");
    }

    /**
     * Clears exactly the fields that bind assigned, so the holder stops referencing the row's
     * widgets. A holder used after this would dereference null fields in changeNumTongTong or
     * changeNumRoadSide.
     */
    @Override
    public void unbind(T target) {
        target.tvIdleParkspaceNum = null;
        target.tvTotalParkspaceNum = null;
        target.llParkspaceInfo = null;
        target.imgOffline = null;
        target.parkItemParkName = null;
        target.llParkname = null;
        target.tvParkShouldIncomeNum = null;
        target.tvParkIncome = null;
        target.tvParkFlow = null;
        target.tvExceptionMoney = null;
        target.tvExceptionNum = null;
        target.tvExpiredNum = null;
        target.llPark = null;
        target.llRoadsidePark = null;
        target.tvRoadsideIdleParkspaceNum = null;
        target.tvRoadsideTotalParkspaceNum = null;
        target.llRoadsideParkspaceInfo = null;
        target.imgRoadsideOffline = null;
        target.parkItemRoadsideParkName = null;
        target.tvRoadsodeSign = null;
        target.llRoadsideParkname = null;
        target.tvRoadsideParkShouldIncomeNum = null;
        target.tvRoadsideParkIncome = null;
        target.tvRoadsideParkFlow = null;
        target.tvTodayArrears = null;
    }
}
