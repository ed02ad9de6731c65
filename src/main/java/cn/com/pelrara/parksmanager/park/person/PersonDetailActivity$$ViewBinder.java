/*
 * Connects the views of the person detail layout to the fields of PersonDetailActivity (or a
 * subclass), and disconnects them again. bind looks up each layout id in source, checks the view's
 * type and stores it on the target. unbind sets the same fields back to null. The activity calls
 * ButterKnife.bind in onCreate and ButterKnife.unbind in onDestroy, so the fields can be used only
 * between those two calls.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class PersonDetailActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.person.PersonDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each line is independent. findRequiredView makes ButterKnife fail with an error naming the
   * field in the quoted string when the id is missing from source. castView then checks that the
   * found view has the field's declared type. All twenty-five ids must therefore exist in the
   * inflated layout, or binding stops at the first missing one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvByDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_by_day, "field 'tvByDay'"), R.id.tv_by_day, "field 'tvByDay'");
    target.tvByMonth = finder.castView((View) finder.findRequiredView(source, R.id.tv_by_month, "field 'tvByMonth'"), R.id.tv_by_month, "field 'tvByMonth'");
    target.flUserBg = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.fl_user_bg, "field 'flUserBg'"), R.id.fl_user_bg, "field 'flUserBg'");
    target.tvOperaterSimpleName = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'"), R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'");
    target.tvOperaterName = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_operater_name, "field 'tvOperaterName'"), R.id.tv_operater_name, "field 'tvOperaterName'");
    target.tvGateName = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_gate_name, "field 'tvGateName'"), R.id.tv_gate_name, "field 'tvGateName'");
    target.tvIncomeNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'"), R.id.tv_income_num, "field 'tvIncomeNum'");
    // viewPass, viewUpStick and viewRemoteUpStick are declared as plain View, so no type check is
    // needed and the found view is stored as it is.
    target.viewPass = (View) finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
    target.llIncomeNums = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_income_nums, "field 'llIncomeNums'"), R.id.ll_income_nums, "field 'llIncomeNums'");
    target.tvManualUpStickNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_manual_up_stick_num, "field 'tvManualUpStickNum'"), R.id.tv_manual_up_stick_num, "field 'tvManualUpStickNum'");
    target.viewUpStick = (View) finder.findRequiredView(source, R.id.view_up_stick, "field 'viewUpStick'");
    target.llManualUpStick = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_manual_up_stick, "field 'llManualUpStick'"), R.id.ll_manual_up_stick, "field 'llManualUpStick'");
    target.tvRemoteUpStickNum = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_remote_up_stick_num, "field 'tvRemoteUpStickNum'"), R.id.tv_remote_up_stick_num, "field 'tvRemoteUpStickNum'");
    target.viewRemoteUpStick = (View) finder.findRequiredView(source, R.id.view_remote_up_stick, "field 'viewRemoteUpStick'");
    target.llRemoteUpStick = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_remote_up_stick, "field 'llRemoteUpStick'"), R.id.ll_remote_up_stick, "field 'llRemoteUpStick'");
    // XListView and MarqueeTextView are the app's own view classes; castView fails if the layout
    // holds a different class under these ids.
    target.mXListView = finder.castView((cn.com.pelrara.common.view.XListView) finder.findRequiredView(source, R.id.xListView, "field 'mXListView'"), R.id.xListView, "field 'mXListView'");
    target.mLlNoNetwork = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'"), R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlXlistNoData = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'"), R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mTvIncomeNumUnit = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'"), R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    target.mTvManualUpStickNumUnit = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'"), R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    target.mTvRemoteUpStickNumUnit = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'"), R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    target.tvTitleName = finder.castView((cn.com.pelrara.common.view.MarqueeTextView) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.llImgMore = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'"), R.id.ll_img_more, "field 'llImgMore'");
    target.llImgOperate = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'"), R.id.ll_img_operate, "field 'llImgOperate'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds the
   * views; any code that reads these fields after onDestroy sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvByDay = null;
    target.tvByMonth = null;
    target.flUserBg = null;
    target.tvOperaterSimpleName = null;
    target.tvOperaterName = null;
    target.tvGateName = null;
    target.tvIncomeNum = null;
    target.viewPass = null;
    target.llIncomeNums = null;
    target.tvManualUpStickNum = null;
    target.viewUpStick = null;
    target.llManualUpStick = null;
    target.tvRemoteUpStickNum = null;
    target.viewRemoteUpStick = null;
    target.llRemoteUpStick = null;
    target.mXListView = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mTvIncomeNumUnit = null;
    target.mTvManualUpStickNumUnit = null;
    target.mTvRemoteUpStickNumUnit = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.llImgOperate = null;
  }
}
