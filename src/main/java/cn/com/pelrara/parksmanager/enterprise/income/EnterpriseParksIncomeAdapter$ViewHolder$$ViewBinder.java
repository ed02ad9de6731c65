/*
 * Binds the seven views of one income row, found by resource id in the inflated item layout, onto
 * the matching fields of the adapter's ViewHolder, and clears them on unbind. ButterKnife.bind in
 * the holder's constructor runs bind, so the lookups happen once per inflated row.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class EnterpriseParksIncomeAdapter$ViewHolder$$ViewBinder<T extends EnterpriseParksIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView then checks the view against the field's declared widget type.
    target.tvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
    target.llId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_id, "field 'llId'"), R.id.ll_id, "field 'llId'");
    // The field is a plain View, so the result is assigned without the castView step.
    target.viewNum = (View) finder.findRequiredView(source, R.id.view_num, "field 'viewNum'");
    target.llMaxNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_max_num, "field 'llMaxNum'"), R.id.ll_max_num, "field 'llMaxNum'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvShouldPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'"), R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvRealPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'"), R.id.tv_real_pay, "field 'tvRealPay'");
  }

  /**
   * Nulling every field leaves the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvId = null;
    target.llId = null;
    target.viewNum = null;
    target.llMaxNum = null;
    target.tvName = null;
    target.tvShouldPay = null;
    target.tvRealPay = null;
  }
}
