/*
 * Fills every view field of a ParkCarInfoDetailsAdapter.ViewHolder from an inflated row, and later
 * clears those fields again. bind looks up each field's view by its resource id inside the source
 * and casts it to the field's declared type. unbind sets the same fields back to null. The
 * holder's constructor reaches bind through ButterKnife.bind, so binding happens once per inflated
 * row before the adapter touches any field. Both methods must cover the same field set, and they
 * do here with 34 fields each.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type bound on T lets this binder serve ViewHolder or any subclass of it, because it only
 * writes fields that ViewHolder declares. Those fields have no access modifier, so this class has
 * to stay in the same package to assign them.
 */
public class ParkCarInfoDetailsAdapter$ViewHolder$$ViewBinder<T extends ParkCarInfoDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each pair of lines finds the view under one
        // id and then assigns it, cast to the field's type. A missing id or a view of the wrong
        // widget class stops binding at that field with an exception that names the field through
        // the description string.
        View view;
        // The quoted description is used only in failure messages; because it carries the Java
        // field name, an error points at the right member rather than only at the numeric id.
        view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
        target.tvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
        view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
        target.flHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
        target.llHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
        view = finder.findRequiredView(source, R.id.tv_operate_name, "field 'tvOperateName'");
        target.tvOperateName = finder.castView(view, R.id.tv_operate_name, "field 'tvOperateName'");
        // Ids and field names are used exactly as they stand, including their spelling. Each id
        // appears twice per field, once in the lookup and once in the cast, so renaming an id in
        // the layout means changing both lines.
        view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        view = finder.findRequiredView(source, R.id.tv_sp_lb, "field 'tvSpLb'");
        target.tvSpLb = finder.castView(view, R.id.tv_sp_lb, "field 'tvSpLb'");
        view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
        target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
        view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
        target.tvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
        view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
        target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
        view = finder.findRequiredView(source, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
        target.tvRealPayUnit = finder.castView(view, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
        // The ll-prefixed lookups bind the row containers that the adapter hides or shows, while
        // the tv-prefixed ones bind the text inside them. A container and its text are looked up
        // independently, so both ids must exist in the row layout.
        view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
        target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
        target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
        target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
        view = finder.findRequiredView(source, R.id.ll_user_group_name, "field 'llUserGroupName'");
        target.llUserGroupName = finder.castView(view, R.id.ll_user_group_name, "field 'llUserGroupName'");
        view = finder.findRequiredView(source, R.id.tv_entry_exit, "field 'tvEntryExit'");
        target.tvEntryExit = finder.castView(view, R.id.tv_entry_exit, "field 'tvEntryExit'");
        view = finder.findRequiredView(source, R.id.ll_entry_exit, "field 'llEntryExit'");
        target.llEntryExit = finder.castView(view, R.id.ll_entry_exit, "field 'llEntryExit'");
        view = finder.findRequiredView(source, R.id.tv_time_lable, "field 'tvTimeLable'");
        target.tvTimeLable = finder.castView(view, R.id.tv_time_lable, "field 'tvTimeLable'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        view = finder.findRequiredView(source, R.id.tv_exp_money, "field 'tvExpMoney'");
        target.tvExpMoney = finder.castView(view, R.id.tv_exp_money, "field 'tvExpMoney'");
        view = finder.findRequiredView(source, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
        target.tvExpMoneyUnit = finder.castView(view, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
        view = finder.findRequiredView(source, R.id.ll_exp_money, "field 'llExpMoney'");
        target.llExpMoney = finder.castView(view, R.id.ll_exp_money, "field 'llExpMoney'");
        // The fields from here on serve the adapter's other display modes: entry and exit times,
        // release reason and stay time. They are still required lookups, so the row layout has to
        // carry them even for rows that never show them.
        view = finder.findRequiredView(source, R.id.tv_time_in, "field 'tvTimeIn'");
        target.tvTimeIn = finder.castView(view, R.id.tv_time_in, "field 'tvTimeIn'");
        view = finder.findRequiredView(source, R.id.ll_time_in, "field 'llTimeIn'");
        target.llTimeIn = finder.castView(view, R.id.ll_time_in, "field 'llTimeIn'");
        view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
        target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
        view = finder.findRequiredView(source, R.id.ll_time_out, "field 'llTimeOut'");
        target.llTimeOut = finder.castView(view, R.id.ll_time_out, "field 'llTimeOut'");
        view = finder.findRequiredView(source, R.id.tv_reason_letgo, "field 'tvReasonLetgo'");
        target.tvReasonLetgo = finder.castView(view, R.id.tv_reason_letgo, "field 'tvReasonLetgo'");
        view = finder.findRequiredView(source, R.id.ll_reason_letgo, "field 'llReasonLetgo'");
        target.llReasonLetgo = finder.castView(view, R.id.ll_reason_letgo, "field 'llReasonLetgo'");
        view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
        target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
        view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
        target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    }

    /**
     * Undoes bind for the same target. Clearing each field drops the holder's references to the
     * row's views, after which any use of these fields before another bind throws
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // The nulled fields mirror the bind order one for one. A field added to bind but left out
        // here would keep its view after unbinding.
        target.tvHeadPortraitsName = null;
        target.flHeadPortraitsBg = null;
        target.tvTitle = null;
        target.llHeadPortraitsAndTitle = null;
        target.tvOperateName = null;
        target.tvExceptionParkingspacemulticar = null;
        target.tvExceptionMuanual = null;
        target.tvExceptionRemote = null;
        target.tvSpLb = null;
        target.tvShouldPay = null;
        target.tvShouldPayUnit = null;
        target.tvRealPay = null;
        target.tvRealPayUnit = null;
        target.llIncome = null;
        target.tvUserName = null;
        target.llUserName = null;
        target.tvUserGroupName = null;
        target.llUserGroupName = null;
        target.tvEntryExit = null;
        target.llEntryExit = null;
        target.tvTimeLable = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvExpMoney = null;
        target.tvExpMoneyUnit = null;
        target.llExpMoney = null;
        target.tvTimeIn = null;
        target.llTimeIn = null;
        target.tvTimeOut = null;
        target.llTimeOut = null;
        target.tvReasonLetgo = null;
        target.llReasonLetgo = null;
        target.tvStayTime = null;
        target.llStayTime = null;
    }
}
