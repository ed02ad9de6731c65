/*
 * Wires the eleven views of one duty history row into a DutyHistoryAdapter.ViewHolder: bind finds
 * each view by ID inside source, casts it to the type of its field and stores it, and unbind sets
 * all eleven fields back to null. The ViewHolder constructor reaches this through ButterKnife.bind
 * once for each newly inflated row. Recycled rows keep the holder they got the first time and are
 * not bound again.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class DutyHistoryAdapter$ViewHolder$$ViewBinder<T extends DutyHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all eleven IDs, including tv_title,
   * which the adapter only hides. A missing ID or a mismatched view type makes binding fail when
   * the row is first inflated, and the description string names the field involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    // This view is cast to FrameLayout while the others are TextView or LinearLayout, so changing
    // its type in the layout means changing the field type as well.
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'mTvPersonName'");
    target.mTvPersonName = finder.castView(view, R.id.tv_person_name, "field 'mTvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_duty_starttime, "field 'mTvDutyStarttime'");
    target.mTvDutyStarttime = finder.castView(view, R.id.tv_duty_starttime, "field 'mTvDutyStarttime'");
    view = finder.findRequiredView(source, R.id.tv_duty_endtime, "field 'mTvDutyEndtime'");
    target.mTvDutyEndtime = finder.castView(view, R.id.tv_duty_endtime, "field 'mTvDutyEndtime'");
    view = finder.findRequiredView(source, R.id.tv_already_paid, "field 'mTvAlreadyPaid'");
    target.mTvAlreadyPaid = finder.castView(view, R.id.tv_already_paid, "field 'mTvAlreadyPaid'");
    view = finder.findRequiredView(source, R.id.tv_already_paid_unit, "field 'mTvAlreadyPaidUnit'");
    target.mTvAlreadyPaidUnit = finder.castView(view, R.id.tv_already_paid_unit, "field 'mTvAlreadyPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_not_pay, "field 'mTvNotPay'");
    target.mTvNotPay = finder.castView(view, R.id.tv_not_pay, "field 'mTvNotPay'");
    view = finder.findRequiredView(source, R.id.tv_not_pay_unit, "field 'mTvNotPayUnit'");
    target.mTvNotPayUnit = finder.castView(view, R.id.tv_not_pay_unit, "field 'mTvNotPayUnit'");
  }

  /**
   * Clears the same eleven fields that bind set, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvPersonName = null;
    target.mTvDutyStarttime = null;
    target.mTvDutyEndtime = null;
    target.mTvAlreadyPaid = null;
    target.mTvAlreadyPaidUnit = null;
    target.mTvNotPay = null;
    target.mTvNotPayUnit = null;
  }
}
