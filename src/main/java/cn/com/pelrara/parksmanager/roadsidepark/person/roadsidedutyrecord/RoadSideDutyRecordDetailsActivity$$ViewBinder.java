/*
 * Binds the detail screen's header, operator card, list and empty-state views onto the activity's
 * fields, and sends clicks from four of them to the activity's single onClick. bind finds each
 * view by id in the given source, casts it to the field's type and assigns it. unbind nulls the
 * same seventeen fields afterward.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

public class RoadSideDutyRecordDetailsActivity$$ViewBinder<T extends RoadSideDutyRecordDetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup here is required, so the layout must contain each of these ids. The string
   * argument names the field and method, so a failed lookup or cast reports which binding broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view goes into a local because it is used twice: it is cast into the field, and
    // the click listener is attached to that same instance.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener forwards to the activity's onClick, which branches on the view id.
    // The library's debouncing drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSetting = finder.castView(finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'"), R.id.img_setting, "field 'imgSetting'");
    target.imgOperate = finder.castView(finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'"), R.id.img_operate, "field 'imgOperate'");
    target.llImgOperate = finder.castView(finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'"), R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImgMore = finder.castView(finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'"), R.id.ll_img_more, "field 'llImgMore'");
    target.llRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"), R.id.ll_right, "field 'llRight'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvOperaterSimpleName = finder.castView(finder.findRequiredView(source, R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'"), R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'");
    target.flUserBg = finder.castView(finder.findRequiredView(source, R.id.fl_user_bg, "field 'flUserBg'"), R.id.fl_user_bg, "field 'flUserBg'");
    target.tvOperaterName = finder.castView(finder.findRequiredView(source, R.id.tv_operater_name, "field 'tvOperaterName'"), R.id.tv_operater_name, "field 'tvOperaterName'");
    target.tvAreaName = finder.castView(finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'"), R.id.tv_area_name, "field 'tvAreaName'");
    target.xListView = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
    target.tvNoNetNoticeInfo = finder.castView(finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'"), R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    // Tapping the no-network panel reaches onClick, which requests the first page again.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoticeInfo = finder.castView(finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvNoticeInfo'"), R.id.tv_notice_info, "field 'tvNoticeInfo'");
    // The no-data panel gets a listener as well, so its taps also reach onClick with their own id.
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData' and method 'onClick'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field bound above so the activity no longer holds the views. The listeners set in
   * bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.imgSetting = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.llRight = null;
    target.tvTitleName = null;
    target.tvOperaterSimpleName = null;
    target.flUserBg = null;
    target.tvOperaterName = null;
    target.tvAreaName = null;
    target.xListView = null;
    target.tvNoNetNoticeInfo = null;
    target.llNoNetwork = null;
    target.tvNoticeInfo = null;
    target.llXlistNoData = null;
  }
}
