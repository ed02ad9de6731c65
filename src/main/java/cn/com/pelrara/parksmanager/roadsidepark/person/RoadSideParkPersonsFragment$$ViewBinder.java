/*
 * Binds the fragment's list view and its no-network and no-data panels from the inflated layout to
 * the fragment's fields. bind looks up each id as a required view and casts it to the field's
 * type. unbind nulls the same three fields so the fragment stops holding the views.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSideParkPersonsFragment$$ViewBinder<T extends RoadSideParkPersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error that a missing view or a failed cast reports, so
    // it shows which binding broke.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPerson'");
    target.xvPerson = finder.<XListView>castView(view, R.id.xListView, "field 'xvPerson'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.<LinearLayout>castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.<LinearLayout>castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  @Override public void unbind(T target) {
    target.xvPerson = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
