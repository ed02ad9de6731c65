/*
 * Copies views from a layout into the activity's bound fields, and clears them again. bind looks
 * up each view id in source through the Finder, casts the view to the field's widget type and
 * assigns it. unbind sets the same nine fields back to null. The id and field pairs must match the
 * activity's @Bind annotations. This class writes the fields directly, so they cannot be private.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSidePlateSearchActivity$$ViewBinder<T extends RoadSidePlateSearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not found in source, and the quoted field name
        // only describes that failure. castView then checks the widget type, using the same id and
        // name.
        target.llyTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llyTitle, "field 'llyTitle'"), R.id.llyTitle, "field 'llyTitle'");
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.etPlateSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_plate_search, "field 'etPlateSearch'"), R.id.et_plate_search, "field 'etPlateSearch'");
        target.imgClearSearchText = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'"), R.id.img_clear_search_text, "field 'imgClearSearchText'");
        target.rlPlateSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_plate_search, "field 'rlPlateSearch'"), R.id.rl_plate_search, "field 'rlPlateSearch'");
        target.tvCancle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'"), R.id.tv_cancle, "field 'tvCancle'");
        // The field is xvRecord but the layout id is xListView, so renaming either one means
        // updating this line.
        target.xvRecord = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xListView, "field 'xvRecord'"), R.id.xListView, "field 'xvRecord'");
        target.llNoNetwork = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network, "field 'llNoNetwork'");
        target.llXlistNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be released while the activity object still
        // exists.
        target.llyTitle = null;
        target.tvTitleName = null;
        target.etPlateSearch = null;
        target.imgClearSearchText = null;
        target.rlPlateSearch = null;
        target.tvCancle = null;
        target.xvRecord = null;
        target.llNoNetwork = null;
        target.llXlistNoData = null;
    }
}
