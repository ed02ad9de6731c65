/*
 * Binds the row views of an EnterpriseParksIncomeAdapter.ViewHolder to their layout ids and
 * releases them again. bind looks up each id inside source and stores the view in the matching
 * holder field; unbind clears those fields.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class EnterpriseParksIncomeAdapter$ViewHolder$$ViewBinder<T extends EnterpriseParksIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // row, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_id, "field 'llId'");
    target.llId = finder.castView(view, R.id.ll_id, "field 'llId'");
    view = finder.findRequiredView(source, R.id.view_num, "field 'viewNum'");
    // viewNum is declared as a plain View, so no cast is needed.
    target.viewNum = view;
    view = finder.findRequiredView(source, R.id.ll_max_num, "field 'llMaxNum'");
    target.llMaxNum = finder.castView(view, R.id.ll_max_num, "field 'llMaxNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.tvId = null;
    target.llId = null;
    target.viewNum = null;
    target.llMaxNum = null;
    target.tvName = null;
    target.tvShouldPay = null;
    target.tvRealPay = null;
  }
}
