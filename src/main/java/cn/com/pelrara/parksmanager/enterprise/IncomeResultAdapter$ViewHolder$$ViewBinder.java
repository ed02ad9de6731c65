/*
 * Connects each field of IncomeResultAdapter.ViewHolder to its view in an inflated row and later
 * drops those references. The ViewHolder constructor calls ButterKnife.bind(this, view), and
 * ButterKnife finds this class by its name. bind then resolves every id against the given source
 * through the Finder and casts each view to the field's declared type. unbind sets the same
 * twenty-two fields back to null. If a field is added to the holder, it needs a matching pair of
 * lines in bind and a line in unbind.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets any ViewHolder subclass reuse this binder, because only fields declared
 * on ViewHolder are touched.
 */
public class IncomeResultAdapter$ViewHolder$$ViewBinder<T extends IncomeResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and cast in two steps that share the local view. The quoted text names the
   * field, so a missing id or a wrong view type is reported with the field that caused it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the layout has no view with this id, so every id listed
    // here must exist in enterprise_income_item.
    view = finder.findRequiredView(source, R.id.income_circle, "field 'incomeCircle'");
    // castView checks the found view against the field's type, such as ImageView here or
    // LinearLayout for the ll fields. A layout that changes a view's class breaks binding at
    // inflation, not later at use.
    target.incomeCircle = finder.castView(view, R.id.income_circle, "field 'incomeCircle'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.ll_income_num, "field 'llIncomeNum'");
    target.llIncomeNum = finder.castView(view, R.id.ll_income_num, "field 'llIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'");
    target.tvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'tvFlowNum'");
    view = finder.findRequiredView(source, R.id.tv_flow_unit, "field 'tvFlowUnit'");
    target.tvFlowUnit = finder.castView(view, R.id.tv_flow_unit, "field 'tvFlowUnit'");
    view = finder.findRequiredView(source, R.id.ll_flow, "field 'llFlow'");
    target.llFlow = finder.castView(view, R.id.ll_flow, "field 'llFlow'");
    // incomeGetshouldPay is the only RelativeLayout in the holder, so its layout element must stay
    // a RelativeLayout.
    view = finder.findRequiredView(source, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
    target.incomeGetshouldPay = finder.castView(view, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    target.tvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
    target.tvExceptionNum = finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    target.tvExceptionNumUnit = finder.castView(view, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_num, "field 'llExceptionNum'");
    target.llExceptionNum = finder.castView(view, R.id.ll_exception_num, "field 'llExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_free_money, "field 'tvFreeMoney'");
    target.tvFreeMoney = finder.castView(view, R.id.tv_free_money, "field 'tvFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_free_money_unit, "field 'tvFreeMoneyUnit'");
    target.tvFreeMoneyUnit = finder.castView(view, R.id.tv_free_money_unit, "field 'tvFreeMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_free_cars, "field 'llFreeCars'");
    target.llFreeCars = finder.castView(view, R.id.ll_free_cars, "field 'llFreeCars'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_num, "field 'tvExpiredUserNum'");
    target.tvExpiredUserNum = finder.castView(view, R.id.tv_expired_user_num, "field 'tvExpiredUserNum'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_num_unit, "field 'tvExpiredUserNumUnit'");
    target.tvExpiredUserNumUnit = finder.castView(view, R.id.tv_expired_user_num_unit, "field 'tvExpiredUserNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_expired_user, "field 'llExpiredUser'");
    target.llExpiredUser = finder.castView(view, R.id.ll_expired_user, "field 'llExpiredUser'");
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
  }

  /**
   * Nulling every reference means the holder no longer keeps the row's views reachable. Any field
   * read after this point is null.
   */
  @Override public void unbind(T target) {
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
