/*
 * Connects the view fields of ParkSearchActivity to the views in its layout and later lets them
 * go. bind looks up each of ten views by resource id in the source and assigns it to the matching
 * field on the target. unbind sets the same ten fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate runs bind before any field is read, and ButterKnife.unbind in onDestroy runs
 * unbind.
 */
package cn.com.pelrara.parksmanager.home;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkSearchActivity$$ViewBinder<T extends ParkSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field, when an id is absent from the layout, and
     * castView casts the view to the field's declared type, so a layout change that drops or
     * retypes a view breaks here rather than later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.etParkSearch = finder.castView(finder.findRequiredView(source, R.id.et_park_search, "field 'etParkSearch'"), R.id.et_park_search, "field 'etParkSearch'");
        target.tvCancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.plateSerchContent = finder.castView(finder.findRequiredView(source, R.id.plate_serch_content, "field 'plateSerchContent'"), R.id.plate_serch_content, "field 'plateSerchContent'");
        target.lvSearchHistory = finder.castView(finder.findRequiredView(source, R.id.lv_search_history, "field 'lvSearchHistory'"), R.id.lv_search_history, "field 'lvSearchHistory'");
        target.llSearchHistory = finder.castView(finder.findRequiredView(source, R.id.ll_search_history, "field 'llSearchHistory'"), R.id.ll_search_history, "field 'llSearchHistory'");
        target.imgClearSearchText = finder.castView(finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'"), R.id.img_clear_search_text, "field 'imgClearSearchText'");
        target.tvClearHistory = finder.castView(finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory'"), R.id.tv_clear_history, "field 'tvClearHistory'");
        // The list field xlvPark is bound from the id xListView, the one binding whose field name
        // does not follow its id.
        target.xlvPark = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xlvPark'"), R.id.xListView, "field 'xlvPark'");
        target.llNoNetwork = finder.castView(finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network, "field 'llNoNetwork'");
        target.llXlistNoData = finder.castView(finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    }

    /**
     * Clearing every field lets the views be released once the activity is gone; any field read
     * after this is null.
     */
    @Override
    public void unbind(T target) {
        target.etParkSearch = null;
        target.tvCancel = null;
        target.plateSerchContent = null;
        target.lvSearchHistory = null;
        target.llSearchHistory = null;
        target.imgClearSearchText = null;
        target.tvClearHistory = null;
        target.xlvPark = null;
        target.llNoNetwork = null;
        target.llXlistNoData = null;
    }
}
