/*
 * Connects each named view in a temporary parking bill row to the matching
 * RoadSideParkTempBillAdapter.ViewHolder field, and later clears those fields. bind must run
 * before the holder is used; unbind nulls the same nine fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideParkTempBillAdapter$ViewHolder$$ViewBinder<T extends RoadSideParkTempBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView makes a missing id fail at bind time rather than leaving a null field.
	 * castView converts the found view to the field's type.
	 */
	public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
		target.tvPlate = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_plate, "field 'tvPlate'"), R.id.tv_plate,
				"field 'tvPlate'");
		target.tvShouldPay = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_should_pay, "field 'tvShouldPay'"),
				R.id.tv_should_pay, "field 'tvShouldPay'");
		target.tvRealPay = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_real_pay, "field 'tvRealPay'"), R.id.tv_real_pay,
				"field 'tvRealPay'");
		target.tvPayInback = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_pay_inback, "field 'tvPayInback'"),
				R.id.tv_pay_inback, "field 'tvPayInback'");
		// llPayInback is the container whose visibility the adapter toggles; tvPayInback is the
		// text inside it.
		target.llPayInback = finder.castView((View) finder.findRequiredView(
				source, R.id.ll_pay_inback, "field 'llPayInback'"),
				R.id.ll_pay_inback, "field 'llPayInback'");
		target.tvInTime = finder.castView((View) finder.findRequiredView(source,
				R.id.tv_in_time, "field 'tvInTime'"), R.id.tv_in_time,
				"field 'tvInTime'");
		target.llInTime = finder.castView((View) finder.findRequiredView(source,
				R.id.ll_in_time, "field 'llInTime'"), R.id.ll_in_time,
				"field 'llInTime'");
		target.tvOutTime = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_out_time, "field 'tvOutTime'"), R.id.tv_out_time,
				"field 'tvOutTime'");
		target.tvStayTime = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_stay_time, "field 'tvStayTime'"),
				R.id.tv_stay_time, "field 'tvStayTime'");
	}

	/**
	 * Nulls exactly the nine fields that bind set.
	 */
	public void unbind(final T target) {
		target.tvPlate = null;
		target.tvShouldPay = null;
		target.tvRealPay = null;
		target.tvPayInback = null;
		target.llPayInback = null;
		target.tvInTime = null;
		target.llInTime = null;
		target.tvOutTime = null;
		target.tvStayTime = null;
	}
}
