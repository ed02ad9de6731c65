/*
 * Connects the plate-modification review detail screen to its layout. bind looks up twenty
 * required views in the source by resource id and casts each to the type of the matching field on
 * the target activity. It also attaches debounced click listeners to seven views, and every one of
 * them forwards to the target's single onViewClicked handler. unbind later clears the twenty view
 * fields. bind has to run before the target touches any of those fields, so the activity calls
 * ButterKnife.bind right after setContentView.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

public class PlateModifyReviewDetailActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.platemodifyreview.detail.PlateModifyReviewDetailActivity>  implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView throws if the id is absent from
   * source, and the quoted description names the field or method in that error. A layout that
   * lacks any of these ids therefore fails at bind time, not later through a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    // castView casts the found view to the field's declared type, here MarqueeTextView. A layout
    // view of another class makes this cast fail with the same descriptive message.
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    target.mIvNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    view = finder.findRequiredView(source, R.id.tv_main_modify_pre, "field 'mTvMainModifyPre'");
    target.mTvMainModifyPre = finder.castView(view, R.id.tv_main_modify_pre, "field 'mTvMainModifyPre'");
    view = finder.findRequiredView(source, R.id.tv_plate_pre, "field 'mTvPlatePre'");
    target.mTvPlatePre = finder.castView(view, R.id.tv_plate_pre, "field 'mTvPlatePre'");
    view = finder.findRequiredView(source, R.id.tv_should_pre, "field 'mTvShouldPre'");
    target.mTvShouldPre = finder.castView(view, R.id.tv_should_pre, "field 'mTvShouldPre'");
    view = finder.findRequiredView(source, R.id.tv_main_modify_new, "field 'mTvMainModifyNew'");
    target.mTvMainModifyNew = finder.castView(view, R.id.tv_main_modify_new, "field 'mTvMainModifyNew'");
    view = finder.findRequiredView(source, R.id.tv_plate_new, "field 'mTvPlateNew'");
    target.mTvPlateNew = finder.castView(view, R.id.tv_plate_new, "field 'mTvPlateNew'");
    view = finder.findRequiredView(source, R.id.tv_should_new, "field 'mTvShouldNew'");
    target.mTvShouldNew = finder.castView(view, R.id.tv_should_new, "field 'mTvShouldNew'");
    view = finder.findRequiredView(source, R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
    target.mTvEntranceExit = finder.castView(view, R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
    view = finder.findRequiredView(source, R.id.tv_operator_modify, "field 'mTvOperatorModify'");
    target.mTvOperatorModify = finder.castView(view, R.id.tv_operator_modify, "field 'mTvOperatorModify'");
    view = finder.findRequiredView(source, R.id.tv_modify_time, "field 'mTvModifyTime'");
    target.mTvModifyTime = finder.castView(view, R.id.tv_modify_time, "field 'mTvModifyTime'");
    view = finder.findRequiredView(source, R.id.tv_check_result, "field 'mTvCheckResult'");
    target.mTvCheckResult = finder.castView(view, R.id.tv_check_result, "field 'mTvCheckResult'");
    view = finder.findRequiredView(source, R.id.tv_check_operator_name, "field 'mTvCheckOperatorName'");
    target.mTvCheckOperatorName = finder.castView(view, R.id.tv_check_operator_name, "field 'mTvCheckOperatorName'");
    view = finder.findRequiredView(source, R.id.tv_check_operator_time, "field 'mTvCheckOperatorTime'");
    target.mTvCheckOperatorTime = finder.castView(view, R.id.tv_check_operator_time, "field 'mTvCheckOperatorTime'");
    view = finder.findRequiredView(source, R.id.tv_check_operator_reason, "field 'mTvCheckOperatorReason'");
    target.mTvCheckOperatorReason = finder.castView(view, R.id.tv_check_operator_reason, "field 'mTvCheckOperatorReason'");
    // img_plate is both a bound field and a click target. Its lookup description names both, and
    // the listener goes on the same view that was just cast into mImgPlate.
    view = finder.findRequiredView(source, R.id.img_plate, "field 'mImgPlate' and method 'onViewClicked'");
    target.mImgPlate = finder.castView(view, R.id.img_plate, "field 'mImgPlate'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. A double tap in the same frame therefore cannot open the
    // full-image screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener forwards to the same onViewClicked, and the activity tells the views
        // apart by getId. A new click target needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    // ll_check is kept as a field so the activity can hide it once the log has a check result.
    view = finder.findRequiredView(source, R.id.ll_check, "field 'mLlCheck'");
    target.mLlCheck = finder.castView(view, R.id.ll_check, "field 'mLlCheck'");
    view = finder.findRequiredView(source, R.id.rl_main_modify_pre, "field 'mRlMainModifyPre'");
    target.mRlMainModifyPre = finder.castView(view, R.id.rl_main_modify_pre, "field 'mRlMainModifyPre'");
    view = finder.findRequiredView(source, R.id.rl_main_modify_new, "field 'mRlMainModifyNew'");
    target.mRlMainModifyNew = finder.castView(view, R.id.rl_main_modify_new, "field 'mRlMainModifyNew'");
    view = finder.findRequiredView(source, R.id.ll_check_operator_reason, "field 'mLlCheckOperatorReason'");
    target.mLlCheckOperatorReason = finder.castView(view, R.id.ll_check_operator_reason, "field 'mLlCheckOperatorReason'");
    // From here on the views are click targets only. No field is assigned for them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_operate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_pass and ll_deny send the review through the activity's confirm presenter. The debounce
    // drops a second tap in the same frame, which would otherwise send a second confirm request.
    view = finder.findRequiredView(source, R.id.ll_pass, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deny, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the twenty view references that bind assigned. The click listeners stay attached to the
   * views, but the views can no longer be reached through the target's fields.
   */
  @Override public void unbind(T target) {
    target.mTvTitleName = null;
    target.mIvNewEnergyLogo = null;
    target.mTvMainModifyPre = null;
    target.mTvPlatePre = null;
    target.mTvShouldPre = null;
    target.mTvMainModifyNew = null;
    target.mTvPlateNew = null;
    target.mTvShouldNew = null;
    target.mTvEntranceExit = null;
    target.mTvOperatorModify = null;
    target.mTvModifyTime = null;
    target.mTvCheckResult = null;
    target.mTvCheckOperatorName = null;
    target.mTvCheckOperatorTime = null;
    target.mTvCheckOperatorReason = null;
    target.mImgPlate = null;
    target.mLlCheck = null;
    target.mRlMainModifyPre = null;
    target.mRlMainModifyNew = null;
    target.mLlCheckOperatorReason = null;
  }
}
