/*
 * Fills each view field of one adapter row holder from a row layout, and clears those fields
 * again. bind looks up each id inside source through the finder, marking every view as required,
 * then casts the view to the field's declared type. The quoted field text passed along is the
 * label ButterKnife uses in its error messages. unbind sets the same fields back to null so the
 * holder stops referencing the row's views. Call bind before the adapter touches any field; after
 * unbind the fields stay null until bind runs again.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded to the holder type so this class can assign the holder's package-private fields
 * directly. ButterKnife.bind locates this binder by its class name, so the name must keep the
 * holder's class name followed by $$ViewBinder.
 */
public class KeyAttentionDetailsAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to the holder's constructor, and every id is resolved inside
     * it. Because each lookup goes through findRequiredView, a layout without one of these ids
     * makes bind throw instead of leaving that field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup; each find and cast pair is
        // independent of the others.
        View view;
        view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
        // castView takes its target type from the field being assigned, so changing a field's type
        // in the holder changes the cast with no edit here.
        target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
        view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The car-info FrameLayout is bound even though the adapter never reads it in getView.
        view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
        target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
        // Each ll container is bound next to the tv text view it wraps, because the adapter
        // switches visibility on the containers and writes text into the text views.
        view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
        target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_entry_exit, "field 'tvExceptionLetGoEntryExit'");
        target.tvExceptionLetGoEntryExit = finder.castView(view, R.id.tv_exception_let_go_entry_exit, "field 'tvExceptionLetGoEntryExit'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_entry_exit, "field 'llExpLetGoEntryExit'");
        target.llExpLetGoEntryExit = finder.castView(view, R.id.ll_exp_let_go_entry_exit, "field 'llExpLetGoEntryExit'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
        target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
        target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
        view = finder.findRequiredView(source, R.id.ll_user_group_name, "field 'llUserGroupName'");
        target.llUserGroupName = finder.castView(view, R.id.ll_user_group_name, "field 'llUserGroupName'");
        // The amount and its unit are separate views, so the adapter can format the number and set
        // the unit label independently.
        view = finder.findRequiredView(source, R.id.tv_real_income, "field 'tvRealIncome'");
        target.tvRealIncome = finder.castView(view, R.id.tv_real_income, "field 'tvRealIncome'");
        view = finder.findRequiredView(source, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
        target.tvRealIncomeUnit = finder.castView(view, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        view = finder.findRequiredView(source, R.id.tv_regular_free_money, "field 'tvRegularFreeMoney'");
        target.tvRegularFreeMoney = finder.castView(view, R.id.tv_regular_free_money, "field 'tvRegularFreeMoney'");
        view = finder.findRequiredView(source, R.id.tv_regular_free_money_unit, "field 'tvRegularFreeMoneyUnit'");
        target.tvRegularFreeMoneyUnit = finder.castView(view, R.id.tv_regular_free_money_unit, "field 'tvRegularFreeMoneyUnit'");
        view = finder.findRequiredView(source, R.id.ll_regular_free_money, "field 'llRegularFreeMoney'");
        target.llRegularFreeMoney = finder.castView(view, R.id.ll_regular_free_money, "field 'llRegularFreeMoney'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
        target.tvExceptionLetGoTimeLetgo = finder.castView(view, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
        target.llExpLetGoTimeLetgo = finder.castView(view, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
        target.tvExceptionLetGoReasonLetgo = finder.castView(view, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
        target.llExpLetGoResultLetgo = finder.castView(view, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
        view = finder.findRequiredView(source, R.id.tv_time_in, "field 'tvTimeIn'");
        target.tvTimeIn = finder.castView(view, R.id.tv_time_in, "field 'tvTimeIn'");
        view = finder.findRequiredView(source, R.id.ll_in_time, "field 'llInTime'");
        target.llInTime = finder.castView(view, R.id.ll_in_time, "field 'llInTime'");
        view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
        target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
        view = finder.findRequiredView(source, R.id.ll_out_time, "field 'llOutTime'");
        target.llOutTime = finder.castView(view, R.id.ll_out_time, "field 'llOutTime'");
        view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
        target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
        view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
        target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
        // The new-energy logo is the last lookup, and the order here follows the holder's field
        // order, not the layout tree.
        view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
        target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    }

    /**
     * Nulls the same 32 fields that bind sets, one for one. A field added to bind must also be
     * added here, or the holder keeps a reference to its old view after unbind.
     */
    @Override public void unbind(T target) {
        target.imgCarRecord = null;
        target.tvSimpleCarType = null;
        target.tvTitle = null;
        target.flCarInfo = null;
        target.tvName = null;
        target.tvExceptionMuanual = null;
        target.tvExceptionRemote = null;
        target.tvCarType = null;
        target.llCarType = null;
        target.tvExceptionLetGoEntryExit = null;
        target.llExpLetGoEntryExit = null;
        target.tvUserName = null;
        target.llUserName = null;
        target.tvUserGroupName = null;
        target.llUserGroupName = null;
        target.tvRealIncome = null;
        target.tvRealIncomeUnit = null;
        target.llPay = null;
        target.tvRegularFreeMoney = null;
        target.tvRegularFreeMoneyUnit = null;
        target.llRegularFreeMoney = null;
        target.tvExceptionLetGoTimeLetgo = null;
        target.llExpLetGoTimeLetgo = null;
        target.tvExceptionLetGoReasonLetgo = null;
        target.llExpLetGoResultLetgo = null;
        target.tvTimeIn = null;
        target.llInTime = null;
        target.tvTimeOut = null;
        target.llOutTime = null;
        target.tvStayTime = null;
        target.llStayTime = null;
        target.ivNewEnergyLogo = null;
    }
}
