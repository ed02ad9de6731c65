/*
 * Connects CarDetailActivity's layout to its fields and handlers for ButterKnife. bind finds each
 * view by id in source, casts it to the field's type and stores it on the target. The ten tappable
 * views also get a listener that forwards to the target's onClick, and the list gets one that
 * forwards to onItemClick. unbind clears each field that bind assigned, in the same order, so
 * after ButterKnife.unbind the activity holds no view references. The two methods must stay in
 * step: a field added to one and not the other is either left set or never cleared.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * Typed on T extends CarDetailActivity so the same code can bind a subclass instance. It writes
 * the target's fields directly, which works only because those fields are not private and this
 * class sits in the activity's package.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched (the activity itself when bound with
   * ButterKnife.bind(this)), and finder decides how to search it. Every lookup here is required,
   * so a layout missing one of these ids makes bind throw at that point, as does a view of the
   * wrong type. The quoted field name appears in the message, and fields assigned before the
   * failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view serves both. The
    // view is held in the local variable so the click listener can be attached after the cast.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // DebouncingOnClickListener passes a tap on to doClick but drops taps that arrive while an
    // earlier one is still being handled. Every such listener here calls the same target.onClick,
    // which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The day and month toggles share onClick. The handler enlarges the tapped toggle's text and
    // shrinks the other's, so only one looks selected.
    view = finder.findRequiredView(source, R.id.tv_by_day, "field 'mTvByDay' and method 'onClick'");
    target.mTvByDay = (TextView) finder.castView(view, R.id.tv_by_day, "field 'mTvByDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same wiring as the day toggle. Only the id passed through v differs, and onClick switches on
    // that id.
    view = finder.findRequiredView(source, R.id.tv_by_month, "field 'mTvByMonth' and method 'onClick'");
    target.mTvByMonth = (TextView) finder.castView(view, R.id.tv_by_month, "field 'mTvByMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a handler are bound in one expression. castView checks the found view against
    // the field's type and, on a mismatch, fails with the quoted description rather than a bare
    // ClassCastException.
    target.mTvCarSimpleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_simple_name, "field 'mTvCarSimpleName'"), R.id.tv_car_simple_name, "field 'mTvCarSimpleName'");
    target.mFlUserBg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_user_bg, "field 'mFlUserBg'"), R.id.fl_user_bg, "field 'mFlUserBg'");
    target.mTvBuildRoomNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_room_num, "field 'mTvBuildRoomNum'"), R.id.tv_build_room_num, "field 'mTvBuildRoomNum'");
    target.mTvGateName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gate_name, "field 'mTvGateName'"), R.id.tv_gate_name, "field 'mTvGateName'");
    target.mTvPassNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pass_num, "field 'mTvPassNum'"), R.id.tv_pass_num, "field 'mTvPassNum'");
    // The pass-count panel for owner and lessee cars. Its number and unit text views are bound
    // separately, and a tap on the panel switches the list to pass records.
    view = finder.findRequiredView(source, R.id.ll_pass_nums, "field 'mLlPassNums' and method 'onClick'");
    target.mLlPassNums = (LinearLayout) finder.castView(view, R.id.ll_pass_nums, "field 'mLlPassNums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvExpiredUserNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expired_user_num, "field 'mTvExpiredUserNum'"), R.id.tv_expired_user_num, "field 'mTvExpiredUserNum'");
    // Tapping the expiry panel makes the activity swap the list over to the expiry adapter.
    view = finder.findRequiredView(source, R.id.ll_expired_user, "field 'mLlExpiredUser' and method 'onClick'");
    target.mLlExpiredUser = (LinearLayout) finder.castView(view, R.id.ll_expired_user, "field 'mLlExpiredUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields declared as plain View need no castView step, since any view found already fits the
    // field.
    target.mViewPass = (View) finder.findRequiredView(source, R.id.view_pass, "field 'mViewPass'");
    target.mViewExpiredUser = (View) finder.findRequiredView(source, R.id.view_expired_user, "field 'mViewExpiredUser'");
    // The list is both a field and the source of item clicks. It is kept in view so the item
    // listener can be attached after the cast to XListView.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView' and method 'onItemClick'");
    target.mXListView = (XListView) finder.castView(view, R.id.xListView, "field 'mXListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the tapped row view reaches the activity; position and id are dropped. onItemClick
      // therefore has to read what it needs from the row's own tags.
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(itemView);
      }
    });
    // The no-network and no-data placeholders get no listener here. The activity attaches its own
    // click handling to them in initView.
    target.mLlNoNetwork = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'"), R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlXlistNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'"), R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mTvNoNetNoticeInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'"), R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoticeInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'"), R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvPassNumOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pass_num_other, "field 'mTvPassNumOther'"), R.id.tv_pass_num_other, "field 'mTvPassNumOther'");
    // The "Other" panels mirror the owner and lessee panels for the other car types. Each needs
    // its own listener, because the activity shows only one of the two panel sets at a time.
    view = finder.findRequiredView(source, R.id.ll_pass_nums_other, "field 'mLlPassNumsOther' and method 'onClick'");
    target.mLlPassNumsOther = (LinearLayout) finder.castView(view, R.id.ll_pass_nums_other, "field 'mLlPassNumsOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Marker view under the other-type pass panel. The activity toggles its visibility rather than
    // its content.
    target.mViewPassOther = (View) finder.findRequiredView(source, R.id.view_pass_other, "field 'mViewPassOther'");
    target.mLlOwnerLessee = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_owner_lessee, "field 'mLlOwnerLessee'"), R.id.ll_owner_lessee, "field 'mLlOwnerLessee'");
    target.mLlCarDetailsOther = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car_details_other, "field 'mLlCarDetailsOther'"), R.id.ll_car_details_other, "field 'mLlCarDetailsOther'");
    target.mTvPassNumUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pass_num_unit, "field 'mTvPassNumUnit'"), R.id.tv_pass_num_unit, "field 'mTvPassNumUnit'");
    target.mTvExpiredUserNumUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expired_user_num_unit, "field 'mTvExpiredUserNumUnit'"), R.id.tv_expired_user_num_unit, "field 'mTvExpiredUserNumUnit'");
    target.mTvPassNumOtherUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pass_num_other_unit, "field 'mTvPassNumOtherUnit'"), R.id.tv_pass_num_other_unit, "field 'mTvPassNumOtherUnit'");
    target.mTvExceptionMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_money, "field 'mTvExceptionMoney'"), R.id.tv_exception_money, "field 'mTvExceptionMoney'");
    target.mTvExceptionMoneyUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'mTvExceptionMoneyUnit'"), R.id.tv_exception_money_unit, "field 'mTvExceptionMoneyUnit'");
    target.mViewExceptionMoney = (View) finder.findRequiredView(source, R.id.view_exception_money, "field 'mViewExceptionMoney'");
    // Overtime fee panel for owner and lessee cars. It routes to the same onClick, which selects
    // curType 1.
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'mLlExceptionMoney' and method 'onClick'");
    target.mLlExceptionMoney = (LinearLayout) finder.castView(view, R.id.ll_exception_money, "field 'mLlExceptionMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvExceptionNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_num, "field 'mTvExceptionNum'"), R.id.tv_exception_num, "field 'mTvExceptionNum'");
    target.mTvExceptionNumUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'mTvExceptionNumUnit'"), R.id.tv_exception_num_unit, "field 'mTvExceptionNumUnit'");
    target.mViewExceptionNum = (View) finder.findRequiredView(source, R.id.view_exception_num, "field 'mViewExceptionNum'");
    // Overtime count panel for owner and lessee cars, mapped by onClick to curType 2.
    view = finder.findRequiredView(source, R.id.ll_exception_num, "field 'mLlExceptionNum' and method 'onClick'");
    target.mLlExceptionNum = (LinearLayout) finder.castView(view, R.id.ll_exception_num, "field 'mLlExceptionNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvExceptionMoneyOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_money_other, "field 'mTvExceptionMoneyOther'"), R.id.tv_exception_money_other, "field 'mTvExceptionMoneyOther'");
    target.mTvExceptionMoneyUnitOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_money_unit_other, "field 'mTvExceptionMoneyUnitOther'"), R.id.tv_exception_money_unit_other, "field 'mTvExceptionMoneyUnitOther'");
    target.mViewExceptionMoneyOther = (View) finder.findRequiredView(source, R.id.view_exception_money_other, "field 'mViewExceptionMoneyOther'");
    // Other-type overtime fee panel. onClick sends it through changeViewOther instead of
    // changeView.
    view = finder.findRequiredView(source, R.id.ll_exception_money_other, "field 'mLlExceptionMoneyOther' and method 'onClick'");
    target.mLlExceptionMoneyOther = (LinearLayout) finder.castView(view, R.id.ll_exception_money_other, "field 'mLlExceptionMoneyOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvExceptionNumOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_num_other, "field 'mTvExceptionNumOther'"), R.id.tv_exception_num_other, "field 'mTvExceptionNumOther'");
    target.mTvExceptionNumUnitOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exception_num_unit_other, "field 'mTvExceptionNumUnitOther'"), R.id.tv_exception_num_unit_other, "field 'mTvExceptionNumUnitOther'");
    target.mViewExceptionNumOther = (View) finder.findRequiredView(source, R.id.view_exception_num_other, "field 'mViewExceptionNumOther'");
    // Last of the ten click bindings. The set must match the ids listed in the activity's @OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.ll_exception_num_other, "field 'mLlExceptionNumOther' and method 'onClick'");
    target.mLlExceptionNumOther = (LinearLayout) finder.castView(view, R.id.ll_exception_num_other, "field 'mLlExceptionNumOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title area views come last and are bound without listeners. The activity hides
    // llImgOperate and wires llImgMore and llUserInfo itself in initView.
    target.tvTitleName = (MarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.llImgOperate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'"), R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgMore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'"), R.id.ll_img_more, "field 'llImgMore'");
    target.ivNewEnergyLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'"), R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.llUserInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'"), R.id.ll_user_info, "field 'llUserInfo'");
  }

  /**
   * Nulls each field that bind assigned so the views can be released once the activity unbinds.
   * Listeners already set on those views are left in place. Any field added to bind needs a
   * matching line here.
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
    target.ivNewEnergyLogo = null;
    target.tvPhone = null;
    target.llUserInfo = null;
  }
}
