/*
 * Binds the eight text fields of a record row's ViewHolder to the views of an inflated item
 * layout, and nulls them again on unbind. Each lookup is required, so the row layout must contain
 * every id or binding fails with the field's name.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideDutyRecordDetailsAdapter$ViewHolder$$ViewBinder<T extends RoadSideDutyRecordDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the row view passed in from the ViewHolder constructor. Each view is found there,
   * cast to the TextView field type and assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvOperatorName = finder.castView(finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'"), R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvPlate = finder.castView(finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'"), R.id.tv_plate, "field 'tvPlate'");
    target.tvChargeTime = finder.castView(finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'"), R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvInTime = finder.castView(finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'"), R.id.tv_in_time, "field 'tvInTime'");
    target.tvOutTime = finder.castView(finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'"), R.id.tv_out_time, "field 'tvOutTime'");
    target.tvStayTime = finder.castView(finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'"), R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvShouldIncome = finder.castView(finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'"), R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvRealIncome = finder.castView(finder.findRequiredView(source, R.id.tv_real_income, "field 'tvRealIncome'"), R.id.tv_real_income, "field 'tvRealIncome'");
  }

  /**
   * Drops the same eight references that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.tvOperatorName = null;
    target.tvPlate = null;
    target.tvChargeTime = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.tvStayTime = null;
    target.tvShouldIncome = null;
    target.tvRealIncome = null;
  }
}
