/*
 * Wires PersonsFragment's three list-screen views from an inflated layout: bind fills each field
 * from its view id, and unbind sets the same fields back to null.
 */
package cn.com.pelrara.parksmanager.park.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.XListView;

public class PersonsFragment$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.fragment.PersonsFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, and the
   * quoted field name identifies which one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPerson'");
    target.xvPerson = finder.castView(view, R.id.xListView, "field 'xvPerson'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.xvPerson = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
