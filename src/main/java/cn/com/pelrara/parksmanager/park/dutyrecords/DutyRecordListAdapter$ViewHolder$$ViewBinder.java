/*
 * Connects one duty-record list row to its views: bind looks up each view by resource ID in the
 * inflated row and stores it in the matching ViewHolder field, and unbind clears those fields
 * again. ButterKnife.bind(this, view) in the ViewHolder constructor is what runs bind, so every
 * field listed here must also be declared on the holder with a compatible type.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Typed to DutyRecordListAdapter.ViewHolder or a subtype, so the holder's package-private fields
 * can be reached from this class in the same package.
 */
public class DutyRecordListAdapter$ViewHolder$$ViewBinder<T extends DutyRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each assignment first asks the finder for a required view, which in ButterKnife throws when
     * the ID is absent from source, then casts it to the field's declared type. The quoted field
     * name only feeds the error message, so a missing view or a wrong view type fails at bind time
     * instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvHeadPortraitsName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'"), R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
        target.mFlHeadPortraitsBg = finder.castView(finder.<View>findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'"), R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
        target.mTvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mLlHeadPortraitsAndTitle = finder.castView(finder.<View>findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'"), R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
        target.mTvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mLlPhone = finder.castView(finder.<View>findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
        target.mTvLoginTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_login_time, "field 'mTvLoginTime'"), R.id.tv_login_time, "field 'mTvLoginTime'");
        target.mLlLoginTime = finder.castView(finder.<View>findRequiredView(source, R.id.ll_login_time, "field 'mLlLoginTime'"), R.id.ll_login_time, "field 'mLlLoginTime'");
        target.mTvLogputTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_logput_time, "field 'mTvLogputTime'"), R.id.tv_logput_time, "field 'mTvLogputTime'");
        target.mLlLogoutTime = finder.castView(finder.<View>findRequiredView(source, R.id.ll_logout_time, "field 'mLlLogoutTime'"), R.id.ll_logout_time, "field 'mLlLogoutTime'");
        target.mTvIncome = finder.castView(finder.<View>findRequiredView(source, R.id.tv_income, "field 'mTvIncome'"), R.id.tv_income, "field 'mTvIncome'");
        target.mTvIncomeUnit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_income_unit, "field 'mTvIncomeUnit'"), R.id.tv_income_unit, "field 'mTvIncomeUnit'");
        target.mTvManualNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_manual_num, "field 'mTvManualNum'"), R.id.tv_manual_num, "field 'mTvManualNum'");
        target.mTvManualNumUnit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'"), R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'");
        target.mTvRemoteUpNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'"), R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'");
        target.mTvRemoteUpNumUnit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'"), R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'");
        // Keep this list in step with the @Bind fields on the holder: every ID here must exist in
        // the row layout, or bind throws.
        target.mLlPay = finder.castView(finder.<View>findRequiredView(source, R.id.ll_pay, "field 'mLlPay'"), R.id.ll_pay, "field 'mLlPay'");
    }

    /**
     * Sets each bound field back to null so the holder drops its references to the row's views;
     * the views themselves are left untouched.
     */
    @Override public void unbind(T target) {
        target.mTvHeadPortraitsName = null;
        target.mFlHeadPortraitsBg = null;
        target.mTvTitle = null;
        target.mLlHeadPortraitsAndTitle = null;
        target.mTvName = null;
        target.mLlPhone = null;
        target.mTvLoginTime = null;
        target.mLlLoginTime = null;
        target.mTvLogputTime = null;
        target.mLlLogoutTime = null;
        target.mTvIncome = null;
        target.mTvIncomeUnit = null;
        target.mTvManualNum = null;
        target.mTvManualNumUnit = null;
        target.mTvRemoteUpNum = null;
        target.mTvRemoteUpNumUnit = null;
        target.mLlPay = null;
    }
}
