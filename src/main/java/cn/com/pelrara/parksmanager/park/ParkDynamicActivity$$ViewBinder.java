/*
 * Looks up the four views the dynamic-message screen uses and stores them in the activity's
 * package-visible fields, then clears those fields again on unbind. bind runs from
 * ButterKnife.bind(this) in the activity's onCreate, after setContentView, so every id below must
 * exist in that layout.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.MarqueeTextView;
import cn.com.pelrara.util.view.XListView;

public class ParkDynamicActivity$$ViewBinder<T extends ParkDynamicActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up as required, so a missing id fails the bind with the quoted field
        // name, and is then cast to the field's declared type.
        View view;
        view = (View)finder.findRequiredView(source, R.id.xListView, "field 'listView'");
        target.listView = (XListView) finder.castView(view, R.id.xListView, "field 'listView'");

        view = (View)finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");

        view = (View)finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");

        view = (View)finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
        target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so they no longer tie the views to the activity object.
        target.listView = null;
        target.llXlistNoData = null;
        target.tvTitleName = null;
        target.llImgMore = null;
    }
}
