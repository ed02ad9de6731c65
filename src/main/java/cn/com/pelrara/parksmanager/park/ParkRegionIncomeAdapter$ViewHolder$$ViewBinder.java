/*
 * Binds the views of one income row into a ParkRegionIncomeAdapter.ViewHolder, and releases them
 * again. bind resolves every id in the row through the ButterKnife finder and casts each view to
 * the type of the field it fills.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkRegionIncomeAdapter$ViewHolder$$ViewBinder<T extends ParkRegionIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the inflated row instead of returning null.
   * The quoted field name is used only in that error message and in a failed cast, so it should
   * match the field being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up and then cast in its own pair of calls, so a bad id or a wrong view
    // type points at one field.
    view = finder.findRequiredView(source, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    target.tvRealIncomeNum = finder.castView(view, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.rl_park_income, "field 'rlParkIncome'");
    target.rlParkIncome = finder.castView(view, R.id.rl_park_income, "field 'rlParkIncome'");
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    view = finder.findRequiredView(source, R.id.sv_income, "field 'svIncome'");
    target.svIncome = finder.castView(view, R.id.sv_income, "field 'svIncome'");
  }

  /**
   * Clears exactly the seven fields that bind sets. Any binding added above needs a matching null
   * here, or the holder keeps a reference to its old row.
   */
  @Override public void unbind(T target) {
    target.tvRealIncomeNum = null;
    target.tvIncomeHundredMillionUnit = null;
    target.tvIncomeUnit = null;
    target.llIncome = null;
    target.rlParkIncome = null;
    target.incomeHighLayout = null;
    target.svIncome = null;
  }
}
