/*
 * Connects the activity's layout to its fields and click handling. bind looks up each required
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the target. It also attaches debounced click listeners, and every one of them forwards to the
 * target's single onClick. unbind must come after bind and clears the stored view fields. The
 * description string passed with each lookup is what the finder reports when a view is missing or
 * has the wrong type.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets the binder serve the activity and its subclasses. Fields are written
 * directly, so they must not be private.
 */
public class DutyRecordDetailsActivity$$ViewBinder<T extends DutyRecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to whatever view the local
    // holds at that moment, so a listener line must stay right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    // This view is both stored in a field and made clickable, so its description names the field
    // and the onClick method together.
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore' and method 'onClick'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    view = finder.findRequiredView(source, R.id.tv_operater_simple_name, "field 'mTvOperaterSimpleName'");
    target.mTvOperaterSimpleName = finder.castView(view, R.id.tv_operater_simple_name, "field 'mTvOperaterSimpleName'");
    view = finder.findRequiredView(source, R.id.fl_user_bg, "field 'mFlUserBg'");
    target.mFlUserBg = finder.castView(view, R.id.fl_user_bg, "field 'mFlUserBg'");
    view = finder.findRequiredView(source, R.id.tv_operater_name, "field 'mTvOperaterName'");
    target.mTvOperaterName = finder.castView(view, R.id.tv_operater_name, "field 'mTvOperaterName'");
    view = finder.findRequiredView(source, R.id.tv_gate_name, "field 'mTvGateName'");
    target.mTvGateName = finder.castView(view, R.id.tv_gate_name, "field 'mTvGateName'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'mTvIncomeNum'");
    target.mTvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'mTvIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    target.mTvIncomeNumUnit = finder.castView(view, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    // The three indicator bars are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_pass, "field 'mViewPass'");
    target.mViewPass = view;
    view = finder.findRequiredView(source, R.id.tv_manual_up_stick_num, "field 'mTvManualUpStickNum'");
    target.mTvManualUpStickNum = finder.castView(view, R.id.tv_manual_up_stick_num, "field 'mTvManualUpStickNum'");
    view = finder.findRequiredView(source, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    target.mTvManualUpStickNumUnit = finder.castView(view, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    view = finder.findRequiredView(source, R.id.view_up_stick, "field 'mViewUpStick'");
    target.mViewUpStick = view;
    view = finder.findRequiredView(source, R.id.tv_remote_up_stick_num, "field 'mTvRemoteUpStickNum'");
    target.mTvRemoteUpStickNum = finder.castView(view, R.id.tv_remote_up_stick_num, "field 'mTvRemoteUpStickNum'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    target.mTvRemoteUpStickNumUnit = finder.castView(view, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    view = finder.findRequiredView(source, R.id.view_remote_up_stick, "field 'mViewRemoteUpStick'");
    target.mViewRemoteUpStick = view;
    // The list is typed to the custom XListView, and castView fails with this description if the
    // id refers to another widget type.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    // The no-network and no-data panels are kept as fields for visibility changes and are also
    // clickable. onClick retries on the first and ignores the second.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork' and method 'onClick'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData' and method 'onClick'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, four views are only clickable and get no field. Their ids are matched by the
    // switch in onClick.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income_nums, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_manual_up_stick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remote_up_stick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the 23 field references are cleared, and the click listeners set in bind stay on the
   * views. After this call, any member access through these fields in the target throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitleName = null;
    target.mImgOperate = null;
    target.mLlImgOperate = null;
    target.mImgMore = null;
    target.mLlImgMore = null;
    target.mTvOperaterSimpleName = null;
    target.mFlUserBg = null;
    target.mTvOperaterName = null;
    target.mTvGateName = null;
    target.mTvIncomeNum = null;
    target.mTvIncomeNumUnit = null;
    target.mViewPass = null;
    target.mTvManualUpStickNum = null;
    target.mTvManualUpStickNumUnit = null;
    target.mViewUpStick = null;
    target.mTvRemoteUpStickNum = null;
    target.mTvRemoteUpStickNumUnit = null;
    target.mViewRemoteUpStick = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mTvNoticeInfo = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
  }
}
