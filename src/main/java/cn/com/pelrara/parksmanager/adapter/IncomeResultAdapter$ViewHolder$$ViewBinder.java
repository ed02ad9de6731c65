/*
 * Connects each view field of IncomeResultAdapter.ViewHolder to its view inside an inflated income
 * row, and later releases those views. ButterKnife.bind, called from the ViewHolder constructor,
 * finds this binder by its class name. It then calls bind with the holder as target and the row
 * view as source, and unbind clears the same fields. Every lookup is required, so the row layout
 * must contain all the listed ids with matching view types. The holder's fields are
 * package-private, which lets this class in the same package assign them directly.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Typed on any ViewHolder subtype T, so one binder serves the holder class and its subclasses; it
 * keeps no state of its own, so a single instance can bind every row.
 */
public class IncomeResultAdapter$ViewHolder$$ViewBinder<T extends IncomeResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds a view by id under source and casts it to the field's type; the
     * quoted text names the field, so a missing view or a view of the wrong type fails with that
     * field in its message rather than leaving a null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is independent of the others, so the order of these pairs doesn't matter; it
        // follows the field order of ViewHolder and of unbind below.
        View view = (View) finder.findRequiredView(source, R.id.income_circle, "field 'incomeCircle'");
        target.incomeCircle = (ImageView) finder.castView(view, R.id.income_circle, "field 'incomeCircle'");

        // The income total is split over three text views, the number, its unit and a separate
        // hundred-million unit, which the adapter fills through
        // StringUtil.changeHundredMillionUnit.
        view = (View) finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
        target.tvIncomeNum = (TextView) finder.castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
        target.tvIncomeUnit = (TextView) finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
        target.tvIncomeHundredMillionUnit = (TextView) finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
        // llIncomeNum is the container the adapter makes clickable for the income figure, so the
        // layout must declare it as a LinearLayout.
        view = (View) finder.findRequiredView(source, R.id.ll_income_num, "field 'llIncomeNum'");
        target.llIncomeNum = (LinearLayout) finder.castView(view, R.id.ll_income_num, "field 'llIncomeNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'");
        target.tvFlowNum = (TextView) finder.castView(view, R.id.tv_flow_num, "field 'tvFlowNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_flow_unit, "field 'tvFlowUnit'");
        target.tvFlowUnit = (TextView) finder.castView(view, R.id.tv_flow_unit, "field 'tvFlowUnit'");
        view = (View) finder.findRequiredView(source, R.id.ll_flow, "field 'llFlow'");
        target.llFlow = (LinearLayout) finder.castView(view, R.id.ll_flow, "field 'llFlow'");
        // incomeGetshouldPay is the only RelativeLayout here; castView fails if the layout
        // declares another view type for this id.
        view = (View) finder.findRequiredView(source, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
        target.incomeGetshouldPay = (RelativeLayout) finder.castView(view, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
        // Exception money, exception count, free cars and expired users each bind a number, a unit
        // and a LinearLayout container, and the container is the part the adapter tags and makes
        // clickable.
        view = (View) finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
        target.tvExceptionMoney = (TextView) finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
        target.tvExceptionMoneyUnit = (TextView) finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
        view = (View) finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
        target.llExceptionMoney = (LinearLayout) finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
        target.tvExceptionNum = (TextView) finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
        target.tvExceptionNumUnit = (TextView) finder.castView(view, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
        view = (View) finder.findRequiredView(source, R.id.ll_exception_num, "field 'llExceptionNum'");
        target.llExceptionNum = (LinearLayout) finder.castView(view, R.id.ll_exception_num, "field 'llExceptionNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_free_money, "field 'tvFreeMoney'");
        target.tvFreeMoney = (TextView) finder.castView(view, R.id.tv_free_money, "field 'tvFreeMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_free_money_unit, "field 'tvFreeMoneyUnit'");
        target.tvFreeMoneyUnit = (TextView) finder.castView(view, R.id.tv_free_money_unit, "field 'tvFreeMoneyUnit'");
        view = (View) finder.findRequiredView(source, R.id.ll_free_cars, "field 'llFreeCars'");
        target.llFreeCars = (LinearLayout) finder.castView(view, R.id.ll_free_cars, "field 'llFreeCars'");
        view = (View) finder.findRequiredView(source, R.id.tv_expired_user_num, "field 'tvExpiredUserNum'");
        target.tvExpiredUserNum = (TextView) finder.castView(view, R.id.tv_expired_user_num, "field 'tvExpiredUserNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_expired_user_num_unit, "field 'tvExpiredUserNumUnit'");
        target.tvExpiredUserNumUnit = (TextView) finder.castView(view, R.id.tv_expired_user_num_unit, "field 'tvExpiredUserNumUnit'");
        view = (View) finder.findRequiredView(source, R.id.ll_expired_user, "field 'llExpiredUser'");
        target.llExpiredUser = (LinearLayout) finder.castView(view, R.id.ll_expired_user, "field 'llExpiredUser'");
        view = (View) finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
        target.incomeHighLayout = (LinearLayout) finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    }

    /**
     * Nulls every field that bind set, so the holder no longer references the row's views; a field
     * added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.incomeCircle = null;
        target.tvIncomeNum = null;
        target.tvIncomeUnit = null;
        target.tvIncomeHundredMillionUnit = null;
        target.llIncomeNum = null;
        target.tvFlowNum = null;
        target.tvFlowUnit = null;
        target.llFlow = null;
        target.incomeGetshouldPay = null;
        target.tvExceptionMoney = null;
        target.tvExceptionMoneyUnit = null;
        target.llExceptionMoney = null;
        target.tvExceptionNum = null;
        target.tvExceptionNumUnit = null;
        target.llExceptionNum = null;
        target.tvFreeMoney = null;
        target.tvFreeMoneyUnit = null;
        target.llFreeCars = null;
        target.tvExpiredUserNum = null;
        target.tvExpiredUserNumUnit = null;
        target.llExpiredUser = null;
        target.incomeHighLayout = null;

    }
}
