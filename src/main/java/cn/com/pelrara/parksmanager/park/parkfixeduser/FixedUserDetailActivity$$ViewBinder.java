/*
 * Binds the detail screen's views into the fields of a FixedUserDetailActivity and clears them
 * again. bind looks up each view by its layout ID in the given source, stores it in the field, and
 * casts it where the field has a narrower type; unbind sets the same fields back to null. The
 * activity calls ButterKnife.bind after setContentView and ButterKnife.unbind in onDestroy. So the
 * layout must be inflated before bind runs, and the fields hold views only between those two
 * calls.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Generic over T so one binder serves FixedUserDetailActivity and any subclass of it. It assigns
 * the activity's fields directly, and those fields have no access modifier, so the binder has to
 * live in the same package.
 */
public class FixedUserDetailActivity$$ViewBinder<T extends FixedUserDetailActivity> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each pair of lines looks up one required view and stores it, in the order the fields are
	 * declared in the activity. The description string names the field and goes to
	 * findRequiredView for a missing ID. The same ID and description go to castView for a view
	 * whose type does not match the field.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// One local is reused for every lookup; each found view is needed only until it is stored
		// in its field.
		View view;
		view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
		target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
		view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
		target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
		view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
		target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = finder.findRequiredView(source, R.id.tv_by_day, "field 'tvByDay'");
		target.tvByDay = finder.castView(view, R.id.tv_by_day, "field 'tvByDay'");
		view = finder.findRequiredView(source, R.id.tv_by_month, "field 'tvByMonth'");
		target.tvByMonth = finder.castView(view, R.id.tv_by_month, "field 'tvByMonth'");
		view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'");
		target.tvUserType = finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
		view = finder.findRequiredView(source, R.id.fl_user_type_bg, "field 'flUserTypeBg'");
		target.flUserTypeBg = finder.castView(view, R.id.fl_user_type_bg, "field 'flUserTypeBg'");
		view = finder.findRequiredView(source, R.id.tv_park_name, "field 'tvParkName'");
		target.tvParkName = finder.castView(view, R.id.tv_park_name, "field 'tvParkName'");
		// viewBasicInfo, viewPass, viewPayNum and viewTempParkNum are declared as plain View, so
		// the found view is assigned as is. Every other field goes through castView to reach its
		// narrower type.
		view = finder.findRequiredView(source, R.id.view_basic_info, "field 'viewBasicInfo'");
		target.viewBasicInfo = view;
		view = finder.findRequiredView(source, R.id.ll_basic_info, "field 'llBasicInfo'");
		target.llBasicInfo = finder.castView(view, R.id.ll_basic_info, "field 'llBasicInfo'");
		view = finder.findRequiredView(source, R.id.tv_pass_num, "field 'tvPassNum'");
		target.tvPassNum = finder.castView(view, R.id.tv_pass_num, "field 'tvPassNum'");
		view = finder.findRequiredView(source, R.id.tv_pass_num_unit, "field 'tvPassNumUnit'");
		target.tvPassNumUnit = finder.castView(view, R.id.tv_pass_num_unit, "field 'tvPassNumUnit'");
		view = finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
		target.viewPass = view;
		view = finder.findRequiredView(source, R.id.ll_pass_nums, "field 'llPassNums'");
		target.llPassNums = finder.castView(view, R.id.ll_pass_nums, "field 'llPassNums'");
		view = finder.findRequiredView(source, R.id.tv_pay_num, "field 'tvPayNum'");
		target.tvPayNum = finder.castView(view, R.id.tv_pay_num, "field 'tvPayNum'");
		view = finder.findRequiredView(source, R.id.tv_pay_num_unit, "field 'tvPayNumUnit'");
		target.tvPayNumUnit = finder.castView(view, R.id.tv_pay_num_unit, "field 'tvPayNumUnit'");
		view = finder.findRequiredView(source, R.id.view_pay_num, "field 'viewPayNum'");
		target.viewPayNum = view;
		view = finder.findRequiredView(source, R.id.ll_pay_num, "field 'llPayNum'");
		target.llPayNum = finder.castView(view, R.id.ll_pay_num, "field 'llPayNum'");
		view = finder.findRequiredView(source, R.id.tv_temp_park_num, "field 'tvTempParkNum'");
		target.tvTempParkNum = finder.castView(view, R.id.tv_temp_park_num, "field 'tvTempParkNum'");
		view = finder.findRequiredView(source, R.id.tv_temp_park_num_unit, "field 'tvTempParkNumUnit'");
		target.tvTempParkNumUnit = finder.castView(view, R.id.tv_temp_park_num_unit, "field 'tvTempParkNumUnit'");
		view = finder.findRequiredView(source, R.id.view_temp_park_num, "field 'viewTempParkNum'");
		target.viewTempParkNum = view;
		view = finder.findRequiredView(source, R.id.ll_temp_park_num, "field 'llTempParkNum'");
		target.llTempParkNum = finder.castView(view, R.id.ll_temp_park_num, "field 'llTempParkNum'");
		// The three list fields are XListView, so the layout must declare these IDs with that
		// class for castView to succeed.
		view = finder.findRequiredView(source, R.id.xlv_pass_record, "field 'xlvPassRecord'");
		target.xlvPassRecord = finder.castView(view, R.id.xlv_pass_record, "field 'xlvPassRecord'");
		view = finder.findRequiredView(source, R.id.xlv_pay_record, "field 'xlvPayRecord'");
		target.xlvPayRecord = finder.castView(view, R.id.xlv_pay_record, "field 'xlvPayRecord'");
		view = finder.findRequiredView(source, R.id.xlv_temp_park_record, "field 'xlvTempParkRecord'");
		target.xlvTempParkRecord = finder.castView(view, R.id.xlv_temp_park_record, "field 'xlvTempParkRecord'");
		view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
		target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
		view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
		target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
		view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
		target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
		view = finder.findRequiredView(source, R.id.tv_user_tel_num, "field 'tvUserTelNum'");
		target.tvUserTelNum = finder.castView(view, R.id.tv_user_tel_num, "field 'tvUserTelNum'");
		view = finder.findRequiredView(source, R.id.tv_building_num, "field 'tvBuildingNum'");
		target.tvBuildingNum = finder.castView(view, R.id.tv_building_num, "field 'tvBuildingNum'");
		view = finder.findRequiredView(source, R.id.tv_room_num, "field 'tvRoomNum'");
		target.tvRoomNum = finder.castView(view, R.id.tv_room_num, "field 'tvRoomNum'");
		view = finder.findRequiredView(source, R.id.tv_plates_num, "field 'tvPlatesNum'");
		target.tvPlatesNum = finder.castView(view, R.id.tv_plates_num, "field 'tvPlatesNum'");
		view = finder.findRequiredView(source, R.id.tv_parking_space_num, "field 'tvParkingSpaceNum'");
		target.tvParkingSpaceNum = finder.castView(view, R.id.tv_parking_space_num, "field 'tvParkingSpaceNum'");
		// The activity shows only one of llParkspace and llParkArea at a time, depending on
		// whether the user has park area mappings.
		view = finder.findRequiredView(source, R.id.ll_user_basic_info, "field 'llUserBasicInfo'");
		target.llUserBasicInfo = finder.castView(view, R.id.ll_user_basic_info, "field 'llUserBasicInfo'");
		view = finder.findRequiredView(source, R.id.ll_parkspace, "field 'llParkspace'");
		target.llParkspace = finder.castView(view, R.id.ll_parkspace, "field 'llParkspace'");
		view = finder.findRequiredView(source, R.id.tv_park_area_name, "field 'tvParkAreaName'");
		target.tvParkAreaName = finder.castView(view, R.id.tv_park_area_name, "field 'tvParkAreaName'");
		view = finder.findRequiredView(source, R.id.ll_park_area, "field 'llParkArea'");
		target.llParkArea = finder.castView(view, R.id.ll_park_area, "field 'llParkArea'");
	}

	/**
	 * Nulls every field that bind set, so the activity keeps no view references after unbinding.
	 * Code that runs after this call, such as a late callback, finds these fields null.
	 */
	@Override
	public void unbind(final T target)
	{
		target.tvTitleName = null;
		target.llImgOperate = null;
		target.llImgMore = null;
		target.tvDate = null;
		target.tvByDay = null;
		target.tvByMonth = null;
		target.tvUserType = null;
		target.flUserTypeBg = null;
		target.tvParkName = null;
		target.viewBasicInfo = null;
		target.llBasicInfo = null;
		target.tvPassNum = null;
		target.tvPassNumUnit = null;
		target.viewPass = null;
		target.llPassNums = null;
		target.tvPayNum = null;
		target.tvPayNumUnit = null;
		target.viewPayNum = null;
		target.llPayNum = null;
		target.tvTempParkNum = null;
		target.tvTempParkNumUnit = null;
		target.viewTempParkNum = null;
		target.llTempParkNum = null;
		target.xlvPassRecord = null;
		target.xlvPayRecord = null;
		target.xlvTempParkRecord = null;
		target.llNoNetwork = null;
		target.llXlistNoData = null;
		target.llRecord = null;
		target.tvUserGroupName = null;
		target.tvUserTelNum = null;
		target.tvBuildingNum = null;
		target.tvRoomNum = null;
		target.tvPlatesNum = null;
		target.tvParkingSpaceNum = null;
		target.llUserBasicInfo = null;
		target.llParkspace = null;
		target.tvParkAreaName = null;
		target.llParkArea = null;
	}
}
