/*
 * Connects the views in CarDetailActivity's layout to its fields and sends their events to its
 * handlers, as a ButterKnife ViewBinder. bind looks up each id through finder, casts the result to
 * the field's type and stores it on the target. Ten clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and the list gets an item listener
 * that forwards to target.onItemClick. unbind nulls the same forty-five fields. So bind must run
 * after the layout is set and before any field is read, and no field may be used after unbind.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so one binder serves CarDetailActivity and any subclass. It writes the target's
 * fields directly, which works only because those fields are package-visible and this class is in
 * the same package.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One variable is reused for every lookup, so each listener must be attached before the
		// next findRequiredView overwrites it.
		View view;
		// findRequiredView fails with the given description in its message when the id is absent
		// from the layout, rather than returning null.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_date, "field 'mTvDate' and method 'onClick'");
		// castView casts to the field's declared type, here TextView. If the layout's tv_date is
		// not of that type, binding fails at this point with the same id and description.
		target.mTvDate = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_date, "field 'mTvDate'");
		// The debouncing listener ignores further clicks, on this or any other debounced view,
		// until a re-enable posted to the view's queue has run. A quick double tap on the date
		// label is therefore handled once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				// Every clickable view forwards to the same onClick, which tells them apart by
				// p0.getId(); p0 is the view that was tapped.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_by_day, "field 'mTvByDay' and method 'onClick'");
		target.mTvByDay = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_by_day, "field 'mTvByDay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_by_month, "field 'mTvByMonth' and method 'onClick'");
		target.mTvByMonth = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_by_month, "field 'mTvByMonth'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		// Display-only views are bound without a listener. For some of them (ll_no_network,
		// ll_xlist_no_data, ll_img_more), the activity's initView attaches one afterwards.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_car_simple_name, "field 'mTvCarSimpleName'");
		target.mTvCarSimpleName = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_car_simple_name, "field 'mTvCarSimpleName'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.fl_user_bg, "field 'mFlUserBg'");
		target.mFlUserBg = finder.castView(view, cn.com.pelrara.parksmanager.R.id.fl_user_bg, "field 'mFlUserBg'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_build_room_num, "field 'mTvBuildRoomNum'");
		target.mTvBuildRoomNum = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_build_room_num, "field 'mTvBuildRoomNum'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_gate_name, "field 'mTvGateName'");
		target.mTvGateName = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_gate_name, "field 'mTvGateName'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_pass_num, "field 'mTvPassNum'");
		target.mTvPassNum = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_pass_num, "field 'mTvPassNum'");
		// The owner/lessee tiles bound from here on (passes, expiry, exception money and exception
		// count) all call onClick, which maps each id to a curType value.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_pass_nums, "field 'mLlPassNums' and method 'onClick'");
		target.mLlPassNums = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_pass_nums, "field 'mLlPassNums'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		// The expiry tile exists only in the owner panel. The activity fills tv_expired_user_num
		// from the expire-days value, and only for OWNER and LESSEE vehicles.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_expired_user_num, "field 'mTvExpiredUserNum'");
		target.mTvExpiredUserNum = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_expired_user_num, "field 'mTvExpiredUserNum'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_expired_user, "field 'mLlExpiredUser' and method 'onClick'");
		target.mLlExpiredUser = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_expired_user, "field 'mLlExpiredUser'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_pass, "field 'mViewPass'");
		// The field is declared as plain View, so no cast is needed; these underline markers are
		// only shown or hidden by the activity.
		target.mViewPass = view;
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_expired_user, "field 'mViewExpiredUser'");
		target.mViewExpiredUser = view;
		// The view is used below as an AdapterView, so the layout's xListView must be an
		// AdapterView subclass or the cast throws ClassCastException.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.xListView, "field 'mXListView' and method 'onItemClick'");
		target.mXListView = finder.castView(view, cn.com.pelrara.parksmanager.R.id.xListView, "field 'mXListView'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(
				AdapterView<?> p0,
				View p1,
				int p2,
				long p3
			) {
				// Only the row view is passed on and position and id are dropped, so onItemClick
				// has to read the row's data from the view's tag.
				target.onItemClick(p1);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_no_network, "field 'mLlNoNetwork'");
		target.mLlNoNetwork = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_no_network, "field 'mLlNoNetwork'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
		target.mLlXlistNoData = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
		target.mTvNoNetNoticeInfo = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_notice_info, "field 'mTvNoticeInfo'");
		target.mTvNoticeInfo = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_notice_info, "field 'mTvNoticeInfo'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_pass_num_other, "field 'mTvPassNumOther'");
		target.mTvPassNumOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_pass_num_other, "field 'mTvPassNumOther'");
		// The other-vehicle panel has its own pass and exception tiles. They also route to
		// onClick, which calls changeViewOther for them instead of changeView.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_pass_nums_other, "field 'mLlPassNumsOther' and method 'onClick'");
		target.mLlPassNumsOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_pass_nums_other, "field 'mLlPassNumsOther'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_pass_other, "field 'mViewPassOther'");
		target.mViewPassOther = view;
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_owner_lessee, "field 'mLlOwnerLessee'");
		target.mLlOwnerLessee = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_owner_lessee, "field 'mLlOwnerLessee'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_car_details_other, "field 'mLlCarDetailsOther'");
		target.mLlCarDetailsOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_car_details_other, "field 'mLlCarDetailsOther'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_pass_num_unit, "field 'mTvPassNumUnit'");
		target.mTvPassNumUnit = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_pass_num_unit, "field 'mTvPassNumUnit'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_expired_user_num_unit, "field 'mTvExpiredUserNumUnit'");
		target.mTvExpiredUserNumUnit = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_expired_user_num_unit, "field 'mTvExpiredUserNumUnit'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_pass_num_other_unit, "field 'mTvPassNumOtherUnit'");
		target.mTvPassNumOtherUnit = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_pass_num_other_unit, "field 'mTvPassNumOtherUnit'");
		// Each exception tile is bound as a number, its unit label, an underline marker and a
		// clickable container, in that order, for money and then count, and again below with the
		// Other suffix.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_money, "field 'mTvExceptionMoney'");
		target.mTvExceptionMoney = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_money, "field 'mTvExceptionMoney'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_money_unit, "field 'mTvExceptionMoneyUnit'");
		target.mTvExceptionMoneyUnit = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_money_unit, "field 'mTvExceptionMoneyUnit'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_exception_money, "field 'mViewExceptionMoney'");
		target.mViewExceptionMoney = view;
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_exception_money, "field 'mLlExceptionMoney' and method 'onClick'");
		target.mLlExceptionMoney = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_exception_money, "field 'mLlExceptionMoney'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_num, "field 'mTvExceptionNum'");
		target.mTvExceptionNum = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_num, "field 'mTvExceptionNum'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_num_unit, "field 'mTvExceptionNumUnit'");
		target.mTvExceptionNumUnit = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_num_unit, "field 'mTvExceptionNumUnit'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_exception_num, "field 'mViewExceptionNum'");
		target.mViewExceptionNum = view;
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_exception_num, "field 'mLlExceptionNum' and method 'onClick'");
		target.mLlExceptionNum = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_exception_num, "field 'mLlExceptionNum'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		// The Other-suffixed exception views mirror the owner ones; the activity fills them only
		// for TEMP, FREE, TAXI and VISITOR vehicles.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_money_other, "field 'mTvExceptionMoneyOther'");
		target.mTvExceptionMoneyOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_money_other, "field 'mTvExceptionMoneyOther'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_money_unit_other, "field 'mTvExceptionMoneyUnitOther'");
		target.mTvExceptionMoneyUnitOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_money_unit_other, "field 'mTvExceptionMoneyUnitOther'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_exception_money_other, "field 'mViewExceptionMoneyOther'");
		target.mViewExceptionMoneyOther = view;
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_exception_money_other, "field 'mLlExceptionMoneyOther' and method 'onClick'");
		target.mLlExceptionMoneyOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_exception_money_other, "field 'mLlExceptionMoneyOther'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_num_other, "field 'mTvExceptionNumOther'");
		target.mTvExceptionNumOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_num_other, "field 'mTvExceptionNumOther'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_exception_num_unit_other, "field 'mTvExceptionNumUnitOther'");
		target.mTvExceptionNumUnitOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_exception_num_unit_other, "field 'mTvExceptionNumUnitOther'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.view_exception_num_other, "field 'mViewExceptionNumOther'");
		target.mViewExceptionNumOther = view;
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_exception_num_other, "field 'mLlExceptionNumOther' and method 'onClick'");
		target.mLlExceptionNumOther = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_exception_num_other, "field 'mLlExceptionNumOther'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		// Title bar views get no handler here. initView hides llImgOperate and registers the
		// activity as llImgMore's click listener, and tvTitleName later receives the plate.
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.tv_title_name, "field 'tvTitleName'");
		target.tvTitleName = finder.castView(view, cn.com.pelrara.parksmanager.R.id.tv_title_name, "field 'tvTitleName'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_img_operate, "field 'llImgOperate'");
		target.llImgOperate = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_img_operate, "field 'llImgOperate'");
		view = finder.findRequiredView(source, cn.com.pelrara.parksmanager.R.id.ll_img_more, "field 'llImgMore'");
		target.llImgMore = finder.castView(view, cn.com.pelrara.parksmanager.R.id.ll_img_more, "field 'llImgMore'");
	}

	/**
	 * Called through ButterKnife.unbind in the activity's onDestroy. Only the fields are cleared;
	 * the click and item listeners stay attached to the views and still reference the target.
	 */
	@Override public void unbind(T target) {
		target.mTvDate = null;
		target.mTvByDay = null;
		target.mTvByMonth = null;
		target.mTvCarSimpleName = null;
		target.mFlUserBg = null;
		target.mTvBuildRoomNum = null;
		target.mTvGateName = null;
		target.mTvPassNum = null;
		target.mLlPassNums = null;
		target.mTvExpiredUserNum = null;
		target.mLlExpiredUser = null;
		target.mViewPass = null;
		target.mViewExpiredUser = null;
		target.mXListView = null;
		target.mLlNoNetwork = null;
		target.mLlXlistNoData = null;
		target.mTvNoNetNoticeInfo = null;
		target.mTvNoticeInfo = null;
		target.mTvPassNumOther = null;
		target.mLlPassNumsOther = null;
		target.mViewPassOther = null;
		target.mLlOwnerLessee = null;
		target.mLlCarDetailsOther = null;
		target.mTvPassNumUnit = null;
		target.mTvExpiredUserNumUnit = null;
		target.mTvPassNumOtherUnit = null;
		target.mTvExceptionMoney = null;
		target.mTvExceptionMoneyUnit = null;
		target.mViewExceptionMoney = null;
		target.mLlExceptionMoney = null;
		target.mTvExceptionNum = null;
		target.mTvExceptionNumUnit = null;
		target.mViewExceptionNum = null;
		target.mLlExceptionNum = null;
		target.mTvExceptionMoneyOther = null;
		target.mTvExceptionMoneyUnitOther = null;
		target.mViewExceptionMoneyOther = null;
		target.mLlExceptionMoneyOther = null;
		target.mTvExceptionNumOther = null;
		target.mTvExceptionNumUnitOther = null;
		target.mViewExceptionNumOther = null;
		target.mLlExceptionNumOther = null;
		target.tvTitleName = null;
		target.llImgOperate = null;
		target.llImgMore = null;
	}
}
