/*
 * Attaches the nineteen views of a persons list row to the fields of a PersonsAdapter.ViewHolder
 * and detaches them again, acting as the ButterKnife.ViewBinder for that holder. bind looks up
 * each view by its resource id inside the row and stores it in the matching field. unbind sets the
 * same fields back to null. The fields set in bind and those cleared in unbind must match, so a
 * new holder field needs a line in both methods.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter T lets the same binder serve the holder and any subclass of it.
 */
public class PersonsAdapter$ViewHolder$$ViewBinder<T extends PersonsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an exception whose message uses the
   * quoted field description when the row layout lacks that id. castView then casts the found view
   * to the field's declared type, such as TextView or LinearLayout. Both calls get the same id and
   * description so that an error names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvHeadPortraitsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'"), R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    target.mFlHeadPortraitsBg = finder.castView((View) finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'"), R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLlHeadPortraitsAndTitle = finder.castView((View) finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'"), R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mLlPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
    target.mTvIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_income, "field 'mTvIncome'"), R.id.tv_income, "field 'mTvIncome'");
    target.mTvIncomeUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_income_unit, "field 'mTvIncomeUnit'"), R.id.tv_income_unit, "field 'mTvIncomeUnit'");
    target.mTvFlowNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_flow_num, "field 'mTvFlowNum'"), R.id.tv_flow_num, "field 'mTvFlowNum'");
    target.mTvFlowNumUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_flow_num_unit, "field 'mTvFlowNumUnit'"), R.id.tv_flow_num_unit, "field 'mTvFlowNumUnit'");
    target.mLlPay = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'"), R.id.ll_pay, "field 'mLlPay'");
    target.mTvManualNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_manual_num, "field 'mTvManualNum'"), R.id.tv_manual_num, "field 'mTvManualNum'");
    target.mTvManualNumUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'"), R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'");
    target.mTvRemoteUpNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'"), R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'");
    target.mTvRemoteUpNumUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'"), R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'");
    target.mTvLoginTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_login_time, "field 'mTvLoginTime'"), R.id.tv_login_time, "field 'mTvLoginTime'");
    target.mLlLoginTime = finder.castView((View) finder.findRequiredView(source, R.id.ll_login_time, "field 'mLlLoginTime'"), R.id.ll_login_time, "field 'mLlLoginTime'");
    // The field mTvLogputTime is paired with the id tv_logput_time. Renaming either the holder
    // field or the layout id means changing this line and the matching unbind line together.
    target.mTvLogputTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_logput_time, "field 'mTvLogputTime'"), R.id.tv_logput_time, "field 'mTvLogputTime'");
    target.mLlLogoutTime = finder.castView((View) finder.findRequiredView(source, R.id.ll_logout_time, "field 'mLlLogoutTime'"), R.id.ll_logout_time, "field 'mLlLogoutTime'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder no longer refers to the
   * row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvName = null;
    target.mLlPhone = null;
    target.mTvIncome = null;
    target.mTvIncomeUnit = null;
    target.mTvFlowNum = null;
    target.mTvFlowNumUnit = null;
    target.mLlPay = null;
    target.mTvManualNum = null;
    target.mTvManualNumUnit = null;
    target.mTvRemoteUpNum = null;
    target.mTvRemoteUpNumUnit = null;
    target.mTvLoginTime = null;
    target.mLlLoginTime = null;
    target.mTvLogputTime = null;
    target.mLlLogoutTime = null;
  }
}
