/*
 * Hosts an XListView inside a fragment. newInstance stores the caller's adapter and listener in
 * plain fields. onCreateView then inflates the xlist layout, wires both into the list, turns
 * pull-load off and starts a refresh at once. Both fields must be set before the view is created,
 * because onCreateView reads them only at that point.
 */
package cn.com.pelrara.parksmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import cn.com.pelrara.common.view.XListView;

public class XListFragment extends Fragment {
    private XListView xListView;
    private ListAdapter adapter;
    private XListView.IXListViewListener listener;

    public XListFragment() {
    }

    /**
     * Returns a fragment whose adapter and listener are already set, ready for onCreateView to
     * attach them to the list.
     */
    public static XListFragment newInstance(ListAdapter adapter, XListView.IXListViewListener listener) {
        XListFragment fragment = new XListFragment();
        fragment.setAdapter(adapter);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.xlist, container, false);
        xListView = (XListView) thisView.findViewById(R.id.xListView);
        xListView.setPullLoadEnable(false);
        // The adapter and listener are attached before startRefresh, so the list already has its
        // data source and callback when the refresh begins.
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(listener);
        // Seeds the refresh-time label with "从未" ("never"), since no refresh has run yet when the
        // next line starts the first one.
        xListView.setRefreshTime("从未");
        xListView.startRefresh();
        return thisView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public XListView getxListView() {
        return xListView;
    }

    public void setxListView(XListView xListView) {
        this.xListView = xListView;
    }


    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public XListView.IXListViewListener getListener() {
        return listener;
    }

    public void setListener(XListView.IXListViewListener listener) {
        this.listener = listener;
    }

}
