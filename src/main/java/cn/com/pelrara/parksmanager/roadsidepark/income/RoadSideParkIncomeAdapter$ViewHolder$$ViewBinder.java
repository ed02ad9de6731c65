/*
 * Connects each named view in an income list row to the matching
 * RoadSideParkIncomeAdapter.ViewHolder field, and later clears those fields. bind must run before
 * the holder's fields are read, and the holder's constructor triggers it. unbind undoes bind field
 * by field.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideParkIncomeAdapter$ViewHolder$$ViewBinder<T extends RoadSideParkIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup goes through findRequiredView, so a row layout that lacks one of these ids fails
	 * here instead of leaving a null field. castView then converts the view to the field's
	 * declared type. The quoted field name is used in the failure message.
	 */
	public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
		target.imgIncome = finder.castView((View) finder.findRequiredView(
				source, R.id.img_income, "field 'imgIncome'"), R.id.img_income,
				"field 'imgIncome'");
		target.tvIncomeNum = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_income_num, "field 'tvIncomeNum'"),
				R.id.tv_income_num, "field 'tvIncomeNum'");
		target.tvIncomeUnit = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_income_unit, "field 'tvIncomeUnit'"),
				R.id.tv_income_unit, "field 'tvIncomeUnit'");
		// The paid amount has two unit labels: this one and tvIncomeUnit. The adapter passes both
		// to StringUtil.changeHundredMillionUnit.
		target.tvIncomeHundredMillionUnit = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_income_hundred_million_unit,
						"field 'tvIncomeHundredMillionUnit'"),
				R.id.tv_income_hundred_million_unit,
				"field 'tvIncomeHundredMillionUnit'");
		target.llIncomeNum = finder.castView((View) finder
				.findRequiredView(source, R.id.ll_income_num,
						"field 'llIncomeNum'"), R.id.ll_income_num,
				"field 'llIncomeNum'");
		// incomeGetshouldPay is bound here, but the adapter's row code never reads it.
		target.incomeGetshouldPay = finder.castView((View) finder
				.findRequiredView(source, R.id.income_getshould_pay,
						"field 'incomeGetshouldPay'"), R.id.income_getshould_pay,
				"field 'incomeGetshouldPay'");
		target.tvShouldIncome = finder.castView((View) finder
				.findRequiredView(source, R.id.tv_should_income,
						"field 'tvShouldIncome'"), R.id.tv_should_income,
				"field 'tvShouldIncome'");
		target.tvShouldIncomeUnit = finder.castView((View) finder
				.findRequiredView(source, R.id.tv_should_income_unit,
						"field 'tvShouldIncomeUnit'"), R.id.tv_should_income_unit,
				"field 'tvShouldIncomeUnit'");
		target.llShouldIncome = finder.castView((View) finder.findRequiredView(
				source, R.id.ll_should_income, "field 'llShouldIncome'"),
				R.id.ll_should_income, "field 'llShouldIncome'");
		target.tvArrearage = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_arrearage, "field 'tvArrearage'"),
				R.id.tv_arrearage, "field 'tvArrearage'");
		target.tvArrearageUnit = finder.castView((View) finder.findRequiredView(
				source, R.id.tv_arrearage_unit, "field 'tvArrearageUnit'"),
				R.id.tv_arrearage_unit, "field 'tvArrearageUnit'");
		target.llArrearage = finder.castView((View) finder.findRequiredView(
				source, R.id.ll_arrearage, "field 'llArrearage'"),
				R.id.ll_arrearage, "field 'llArrearage'");
	}

	/**
	 * Nulls exactly the twelve fields that bind set, so the holder no longer references the row's
	 * views. Any holder field read after this returns null.
	 */
	public void unbind(final T target) {
		target.imgIncome = null;
		target.tvIncomeNum = null;
		target.tvIncomeUnit = null;
		target.tvIncomeHundredMillionUnit = null;
		target.llIncomeNum = null;
		target.incomeGetshouldPay = null;
		target.tvShouldIncome = null;
		target.tvShouldIncomeUnit = null;
		target.llShouldIncome = null;
		target.tvArrearage = null;
		target.tvArrearageUnit = null;
		target.llArrearage = null;
	}
}
