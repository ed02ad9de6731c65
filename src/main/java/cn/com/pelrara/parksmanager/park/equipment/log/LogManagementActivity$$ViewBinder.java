/*
 * Wires the views of the log management screen into the matching fields of LogManagementActivity
 * and releases them again. bind resolves every view by resource id, requiring each to exist, and
 * casts it to the field's declared type. unbind sets all ten fields back to null so the activity
 * no longer holds the view tree.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class LogManagementActivity$$ViewBinder<T extends LogManagementActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title field is a MarqueeTextView, so the cast fails if the layout puts another view
        // type under this id.
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
        target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
        view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
        target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
        // The two tab indicator views are plain View fields, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_device_logs, "field 'viewDeviceLogs'");
        target.viewDeviceLogs = view;
        view = finder.findRequiredView(source, R.id.ll_device_logs, "field 'llDeviceLogs'");
        target.llDeviceLogs = finder.castView(view, R.id.ll_device_logs, "field 'llDeviceLogs'");
        view = finder.findRequiredView(source, R.id.view_manual_up_logs, "field 'viewManualUpLogs'");
        target.viewManualUpLogs = view;
        view = finder.findRequiredView(source, R.id.ll_manual_up_logs, "field 'llManualUpLogs'");
        target.llManualUpLogs = finder.castView(view, R.id.ll_manual_up_logs, "field 'llManualUpLogs'");
        // The list, the no-network panel and the empty-data panel share one area; the activity
        // switches between them by visibility.
        view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
        target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
        view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
        target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
        view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    }

    /**
     * Must mirror bind field for field; a field missed here would keep its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.tvTitleName = null;
        target.llImgOperate = null;
        target.llImgMore = null;
        target.viewDeviceLogs = null;
        target.llDeviceLogs = null;
        target.viewManualUpLogs = null;
        target.llManualUpLogs = null;
        target.xListView = null;
        target.llNoNetwork = null;
        target.llXlistNoData = null;
    }
}
