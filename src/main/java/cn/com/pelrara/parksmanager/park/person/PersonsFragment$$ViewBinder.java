/*
 * Attaches the list, no-network and no-data views of the persons page to the matching
 * PersonsFragment fields, and sets them back to null on unbind. If the layout lacks one of these
 * ids, the required lookup fails with an exception naming the field.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class PersonsFragment$$ViewBinder<T extends PersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xvPerson = finder.castView((View) finder.findRequiredView(source, R.id.xListView, "field 'xvPerson'"), R.id.xListView, "field 'xvPerson'");
    target.llNoNetwork = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network, "field 'llNoNetwork'");
    target.llXlistNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  @Override public void unbind(T target) {
    target.xvPerson = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
