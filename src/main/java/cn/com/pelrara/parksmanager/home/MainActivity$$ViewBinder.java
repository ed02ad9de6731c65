/*
 * Wires MainActivity's view fields and six click handlers to the inflated layout. bind walks a
 * fixed list of layout ids, asks the Finder for each required view, casts it to the declared type
 * of the matching field and stores it on the target. It then attaches debounced listeners to the
 * date-range rows, and these forward to target.onClick. The search runs inside source, so the
 * layout must already be set before bind is called, as MainActivity.onCreate does right after
 * setContentView. unbind nulls the same fields, while the listeners stay on their views.
 */
package cn.com.pelrara.parksmanager.home;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type bound lets one binder fill a MainActivity or any subclass, because bind assigns the
 * target's package-visible fields directly by name.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern. findRequiredView fails with an exception naming the
   * quoted field when the id is absent from source, and castView converts the View to the field's
   * type, failing with the same description if the layout holds another widget class. One missing
   * or mismatched id therefore stops the whole bind, and every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title bar: the marquee title, the operate icon and its wrapper, which MainActivity turns
    // into the filter-drawer toggle, and the wrapper for the more menu.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // The six date-range labels, from today to user-defined. MainActivity copies them into an
    // array in this same order, so each label's index equals the sortDateType value 0 to 5 that
    // selects it.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    // Start and end labels and their container. These are shown and clickable only while the
    // user-defined range is selected.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    // Labels for the space-count sort and for the park-type-dependent other sort, followed by the
    // row that holds the latter.
    view = finder.findRequiredView(source, R.id.rb_space_count, "field 'mRbSpaceCount'");
    target.mRbSpaceCount = finder.castView(view, R.id.rb_space_count, "field 'mRbSpaceCount'");
    view = finder.findRequiredView(source, R.id.rb_other, "field 'mRbOther'");
    target.mRbOther = finder.castView(view, R.id.rb_other, "field 'mRbOther'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'mLlOther'");
    target.mLlOther = finder.castView(view, R.id.ll_other, "field 'mLlOther'");
    // Scroll view inside the drawer. MainActivity scrolls it back to the top when the drawer
    // closes and to a fixed offset when a range box gains focus.
    view = finder.findRequiredView(source, R.id.sv_main, "field 'mSvMain'");
    target.mSvMain = finder.castView(view, R.id.sv_main, "field 'mSvMain'");
    // Online-status choices, each a label plus its clickable row, for all, online and offline. The
    // activity indexes the labels by its onlineStatus value plus one.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'rbStatusAll'");
    target.rbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'rbStatusAll'");
    view = finder.findRequiredView(source, R.id.ll_status_all, "field 'llStatusAll'");
    target.llStatusAll = finder.castView(view, R.id.ll_status_all, "field 'llStatusAll'");
    view = finder.findRequiredView(source, R.id.rb_type_online, "field 'rbTypeOnline'");
    target.rbTypeOnline = finder.castView(view, R.id.rb_type_online, "field 'rbTypeOnline'");
    view = finder.findRequiredView(source, R.id.ll_by_online, "field 'llByOnline'");
    target.llByOnline = finder.castView(view, R.id.ll_by_online, "field 'llByOnline'");
    view = finder.findRequiredView(source, R.id.rb_type_offline, "field 'rbTypeOffline'");
    target.rbTypeOffline = finder.castView(view, R.id.rb_type_offline, "field 'rbTypeOffline'");
    view = finder.findRequiredView(source, R.id.ll_by_offline, "field 'llByOffline'");
    target.llByOffline = finder.castView(view, R.id.ll_by_offline, "field 'llByOffline'");
    view = finder.findRequiredView(source, R.id.ll_park_online_status, "field 'llParkOnlineStatus'");
    target.llParkOnlineStatus = finder.castView(view, R.id.ll_park_online_status, "field 'llParkOnlineStatus'");
    // Layout id xListView feeds the field xvPark. The quoted description names the field, not the
    // id, so a binding error reports xvPark.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPark'");
    target.xvPark = finder.castView(view, R.id.xListView, "field 'xvPark'");
    // Min/max input pairs for flow, income and expired users. filterPark reads them as numbers and
    // counts an empty box as 0.
    view = finder.findRequiredView(source, R.id.et_flow_min, "field 'etFlowMin'");
    target.etFlowMin = finder.castView(view, R.id.et_flow_min, "field 'etFlowMin'");
    view = finder.findRequiredView(source, R.id.et_flow_max, "field 'etFlowMax'");
    target.etFlowMax = finder.castView(view, R.id.et_flow_max, "field 'etFlowMax'");
    view = finder.findRequiredView(source, R.id.et_income_min, "field 'etIncomeMin'");
    target.etIncomeMin = finder.castView(view, R.id.et_income_min, "field 'etIncomeMin'");
    view = finder.findRequiredView(source, R.id.et_income_max, "field 'etIncomeMax'");
    target.etIncomeMax = finder.castView(view, R.id.et_income_max, "field 'etIncomeMax'");
    view = finder.findRequiredView(source, R.id.et_expired_min, "field 'etExpiredMin'");
    target.etExpiredMin = finder.castView(view, R.id.et_expired_min, "field 'etExpiredMin'");
    view = finder.findRequiredView(source, R.id.et_expired_max, "field 'etExpiredMax'");
    target.etExpiredMax = finder.castView(view, R.id.et_expired_max, "field 'etExpiredMax'");
    // Reset and confirm buttons at the foot of the filter drawer.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    // The DrawerLayout that MainActivity opens and closes from the right edge.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    // Sort-field rows for default, income and flow, each a label plus its row, followed by the
    // descending and ascending direction rows.
    view = finder.findRequiredView(source, R.id.rb_type_default, "field 'rbTypeDefault'");
    target.rbTypeDefault = finder.castView(view, R.id.rb_type_default, "field 'rbTypeDefault'");
    view = finder.findRequiredView(source, R.id.ll_by_default, "field 'llByDefault'");
    target.llByDefault = finder.castView(view, R.id.ll_by_default, "field 'llByDefault'");
    view = finder.findRequiredView(source, R.id.rb_type_income, "field 'rbTypeIncome'");
    target.rbTypeIncome = finder.castView(view, R.id.rb_type_income, "field 'rbTypeIncome'");
    view = finder.findRequiredView(source, R.id.ll_by_income, "field 'llByIncome'");
    target.llByIncome = finder.castView(view, R.id.ll_by_income, "field 'llByIncome'");
    view = finder.findRequiredView(source, R.id.rb_type_flow, "field 'rbTypeFlow'");
    target.rbTypeFlow = finder.castView(view, R.id.rb_type_flow, "field 'rbTypeFlow'");
    view = finder.findRequiredView(source, R.id.ll_by_flow, "field 'llByFlow'");
    target.llByFlow = finder.castView(view, R.id.ll_by_flow, "field 'llByFlow'");
    view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    target.rbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    view = finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc'");
    target.llByAsc = finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
    view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    target.rbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    view = finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc'");
    target.llByDesc = finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
    // Search entry and the llXlistNoData and llNoNetwork placeholders. Tapping either placeholder
    // shows the progress dialog and reloads the first page.
    view = finder.findRequiredView(source, R.id.tv_park_search, "field 'tvParkSearch'");
    target.tvParkSearch = finder.castView(view, R.id.tv_park_search, "field 'tvParkSearch'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    // Park-type choices for all, TongTong and roadside, each as a clickable row with its label.
    // The activity indexes the labels by isRoadSide plus one.
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.rb_type_all, "field 'rbTypeAll'");
    target.rbTypeAll = finder.castView(view, R.id.rb_type_all, "field 'rbTypeAll'");
    view = finder.findRequiredView(source, R.id.ll_by_tongtong, "field 'llByTongTong'");
    target.llByTongTong = finder.castView(view, R.id.ll_by_tongtong, "field 'llByTongTong'");
    view = finder.findRequiredView(source, R.id.rb_type_tongtong, "field 'rbTypeTongTong'");
    target.rbTypeTongTong = finder.castView(view, R.id.rb_type_tongtong, "field 'rbTypeTongTong'");
    view = finder.findRequiredView(source, R.id.ll_by_roadside, "field 'llByRoadSide'");
    target.llByRoadSide = finder.castView(view, R.id.ll_by_roadside, "field 'llByRoadSide'");
    view = finder.findRequiredView(source, R.id.rb_type_roadside, "field 'rbTypeRoadSide'");
    target.rbTypeRoadSide = finder.castView(view, R.id.rb_type_roadside, "field 'rbTypeRoadSide'");
    // Section containers that MainActivity shows or hides with the park type (llExpired and,
    // further down, the today-arrears row), or passes to onFocus when a range box is focused.
    view = finder.findRequiredView(source, R.id.ll_expired, "field 'llExpired'");
    target.llExpired = finder.castView(view, R.id.ll_expired, "field 'llExpired'");
    view = finder.findRequiredView(source, R.id.ll_group_park_type, "field 'mLlGroupParkType'");
    target.mLlGroupParkType = finder.castView(view, R.id.ll_group_park_type, "field 'mLlGroupParkType'");
    view = finder.findRequiredView(source, R.id.ll_date_type, "field 'mLlDateType'");
    target.mLlDateType = finder.castView(view, R.id.ll_date_type, "field 'mLlDateType'");
    view = finder.findRequiredView(source, R.id.ll_flow, "field 'mLlFlow'");
    target.mLlFlow = finder.castView(view, R.id.ll_flow, "field 'mLlFlow'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'mLlIncome'");
    target.mLlIncome = finder.castView(view, R.id.ll_income, "field 'mLlIncome'");
    view = finder.findRequiredView(source, R.id.ll_total_count_max_min, "field 'mLlToTalCountMaxMin'");
    target.mLlToTalCountMaxMin = finder.castView(view, R.id.ll_total_count_max_min, "field 'mLlToTalCountMaxMin'");
    // Today-arrears, total-count and space-count min/max boxes, each pair with its section row.
    // The total-count and space-count rows also act as sort choices.
    view = finder.findRequiredView(source, R.id.et_today_arrears_min, "field 'mEtTodayArrearsMin'");
    target.mEtTodayArrearsMin = finder.castView(view, R.id.et_today_arrears_min, "field 'mEtTodayArrearsMin'");
    view = finder.findRequiredView(source, R.id.et_today_arrears_max, "field 'mEtTodayArrearsMax'");
    target.mEtTodayArrearsMax = finder.castView(view, R.id.et_today_arrears_max, "field 'mEtTodayArrearsMax'");
    view = finder.findRequiredView(source, R.id.ll_today_arrears, "field 'mLlTodayArrears'");
    target.mLlTodayArrears = finder.castView(view, R.id.ll_today_arrears, "field 'mLlTodayArrears'");
    view = finder.findRequiredView(source, R.id.et_total_count_min, "field 'mEtTotalCountMin'");
    target.mEtTotalCountMin = finder.castView(view, R.id.et_total_count_min, "field 'mEtTotalCountMin'");
    view = finder.findRequiredView(source, R.id.et_total_count_max, "field 'mEtTotalCountMax'");
    target.mEtTotalCountMax = finder.castView(view, R.id.et_total_count_max, "field 'mEtTotalCountMax'");
    view = finder.findRequiredView(source, R.id.ll_total_count, "field 'mLlTotalCount'");
    target.mLlTotalCount = finder.castView(view, R.id.ll_total_count, "field 'mLlTotalCount'");
    view = finder.findRequiredView(source, R.id.et_space_count_min, "field 'mEtSpaceCountMin'");
    target.mEtSpaceCountMin = finder.castView(view, R.id.et_space_count_min, "field 'mEtSpaceCountMin'");
    view = finder.findRequiredView(source, R.id.et_space_count_max, "field 'mEtSpaceCountMax'");
    target.mEtSpaceCountMax = finder.castView(view, R.id.et_space_count_max, "field 'mEtSpaceCountMax'");
    view = finder.findRequiredView(source, R.id.ll_space_count, "field 'mLlSpaceCount'");
    target.mLlSpaceCount = finder.castView(view, R.id.ll_space_count, "field 'mLlSpaceCount'");
    // The total-count sort label, which the activity places at index 3 of its sort-label array.
    view = finder.findRequiredView(source, R.id.rb_total_count, "field 'mRbTotalCount'");
    target.mRbTotalCount = finder.castView(view, R.id.rb_total_count, "field 'mRbTotalCount'");
    // From here on no field is stored and only a listener is attached. Each
    // DebouncingOnClickListener forwards to target.onClick, which tells the rows apart by
    // v.getId(). In ButterKnife the debounce flag is shared by every such listener, so a second
    // tap on any of these rows is dropped until the main thread has run the re-enable step.
    view = finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user-defined row only switches the date mode. The actual dates come from pickers opened
    // from the start and end labels once this mode is active.
    view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the target holds no view references afterwards. The click
   * listeners attached in bind are not removed. MainActivity calls this from onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.mRbToday = null;
    target.mRbThisWeek = null;
    target.mRbThisMonth = null;
    target.mRbSeason = null;
    target.mRbThisYear = null;
    target.mRbUserDefined = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlStartEndTime = null;
    target.mRbSpaceCount = null;
    target.mRbOther = null;
    target.mLlOther = null;
    target.mSvMain = null;
    target.rbStatusAll = null;
    target.llStatusAll = null;
    target.rbTypeOnline = null;
    target.llByOnline = null;
    target.rbTypeOffline = null;
    target.llByOffline = null;
    target.llParkOnlineStatus = null;
    target.xvPark = null;
    target.etFlowMin = null;
    target.etFlowMax = null;
    target.etIncomeMin = null;
    target.etIncomeMax = null;
    target.etExpiredMin = null;
    target.etExpiredMax = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.drawerlayout = null;
    target.rbTypeDefault = null;
    target.llByDefault = null;
    target.rbTypeIncome = null;
    target.llByIncome = null;
    target.rbTypeFlow = null;
    target.llByFlow = null;
    target.rbFilterAsc = null;
    target.llByAsc = null;
    target.rbFilterDesc = null;
    target.llByDesc = null;
    target.tvParkSearch = null;
    target.llXlistNoData = null;
    target.llNoNetwork = null;
    target.llByAll = null;
    target.rbTypeAll = null;
    target.llByTongTong = null;
    target.rbTypeTongTong = null;
    target.llByRoadSide = null;
    target.rbTypeRoadSide = null;
    target.llExpired = null;
    target.mLlGroupParkType = null;
    target.mLlDateType = null;
    target.mLlFlow = null;
    target.mLlIncome = null;
    target.mLlToTalCountMaxMin = null;
    target.mEtTodayArrearsMin = null;
    target.mEtTodayArrearsMax = null;
    target.mLlTodayArrears = null;
    target.mEtTotalCountMin = null;
    target.mEtTotalCountMax = null;
    target.mLlTotalCount = null;
    target.mEtSpaceCountMin = null;
    target.mEtSpaceCountMax = null;
    target.mLlSpaceCount = null;
    target.mRbTotalCount = null;
  }
}
