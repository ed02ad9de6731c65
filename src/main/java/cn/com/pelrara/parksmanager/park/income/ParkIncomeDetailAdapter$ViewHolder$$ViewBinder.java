/*
 * Fills each view field of a ParkIncomeDetailAdapter.ViewHolder from a row layout and later clears
 * them again, using ButterKnife's Finder. In bind, every field goes through the same two steps:
 * the Finder looks the view up by its resource id in the given source, then casts it to the
 * field's declared type. The third argument is a text naming the field, so a failure points to the
 * field that caused it. Only after bind has run may the adapter read the holder's fields, and
 * unbind sets each of them back to null.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkIncomeDetailAdapter$ViewHolder$$ViewBinder<T extends ParkIncomeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is needed only long enough
        // to cast it and store it in its field.
        View view;
        // findRequiredView stops binding with an error that includes the "field 'imgCarRecord'"
        // text if the source has no view with this id, so a row layout without the id cannot yield
        // a half-filled holder.
        view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
        // castView returns the view as the declared field type (an ImageView here), so the
        // assignment needs no explicit cast.
        target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
        view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // flCarInfo and the ll* layouts are bound the same way as the text views; the adapter
        // switches the visibility of several of them to show or hide whole rows.
        view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
        target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
        // The three exception text views start hidden for each row and are shown only by the
        // adapter's exception-tag logic, so all three must exist in the layout even when a bill
        // has no flags.
        view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
        target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
        view = finder.findRequiredView(source, R.id.tv_operater, "field 'tvOperater'");
        target.tvOperater = finder.castView(view, R.id.tv_operater, "field 'tvOperater'");
        view = finder.findRequiredView(source, R.id.ll_operater, "field 'llOperater'");
        target.llOperater = finder.castView(view, R.id.ll_operater, "field 'llOperater'");
        view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
        target.tvOutTime = finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
        view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
        target.llOut = finder.castView(view, R.id.ll_out, "field 'llOut'");
        view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
        target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
        view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
        target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
        // Each amount has a value view and a separate unit view, and both are required, since the
        // adapter writes the unit through its own helper.
        view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
        target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
        view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
        target.tvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
        view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
        target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
        view = finder.findRequiredView(source, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
        target.tvRealPayUnit = finder.castView(view, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
        view = finder.findRequiredView(source, R.id.ll_should_real_pay, "field 'llShouldRealPay'");
        target.llShouldRealPay = finder.castView(view, R.id.ll_should_real_pay, "field 'llShouldRealPay'");
        view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tvDiscountMoney'");
        target.tvDiscountMoney = finder.castView(view, R.id.tv_discount_money, "field 'tvDiscountMoney'");
        view = finder.findRequiredView(source, R.id.ll_discount_money, "field 'llDiscountMoney'");
        target.llDiscountMoney = finder.castView(view, R.id.ll_discount_money, "field 'llDiscountMoney'");
        view = finder.findRequiredView(source, R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");
        target.tvMemberFreeMoney = finder.castView(view, R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");
        view = finder.findRequiredView(source, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
        target.llMemberFreeMoney = finder.castView(view, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
        view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
        target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
        view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
        target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
        view = finder.findRequiredView(source, R.id.tv_free_money, "field 'tvFreeMoney'");
        target.tvFreeMoney = finder.castView(view, R.id.tv_free_money, "field 'tvFreeMoney'");
        view = finder.findRequiredView(source, R.id.ll_free_money, "field 'llFreeMoney'");
        target.llFreeMoney = finder.castView(view, R.id.ll_free_money, "field 'llFreeMoney'");
        // The new-energy logo is the last required view; if any earlier lookup fails, this line is
        // never reached.
        view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
        target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    }

    /**
     * Every field that bind set is cleared, so the holder keeps no views once the layout is
     * released.
     */
    @Override
    public void unbind(T target) {
        // After this point a holder field read gives null, so the adapter must not fill a row
        // between unbind and a new bind.
        target.imgCarRecord = null;
        target.tvSimpleCarType = null;
        target.tvTitle = null;
        target.flCarInfo = null;
        target.tvCarType = null;
        target.tvExceptionParkingspacemulticar = null;
        target.tvExceptionMuanual = null;
        target.tvExceptionRemote = null;
        target.llCarType = null;
        target.tvOperater = null;
        target.llOperater = null;
        target.tvOutTime = null;
        target.llOut = null;
        target.tvStayTime = null;
        target.llStayTime = null;
        target.tvShouldPay = null;
        target.tvShouldPayUnit = null;
        target.tvRealPay = null;
        target.tvRealPayUnit = null;
        target.llShouldRealPay = null;
        target.tvDiscountMoney = null;
        target.llDiscountMoney = null;
        target.tvMemberFreeMoney = null;
        target.llMemberFreeMoney = null;
        target.tvExceptionMoney = null;
        target.llExceptionMoney = null;
        target.tvFreeMoney = null;
        target.llFreeMoney = null;
        target.ivNewEnergyLogo = null;
    }
}
