package cn.com.pelrara.parksmanager.park;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the operator list; load-more asks from the current count.
 */
class RefreshListener implements XListView.IXListViewListener
{
    private final SerchActivity activity;

    RefreshListener(SerchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.loadOperators(0, 0);
    }

    @Override
    public void onLoadMore()
    {
        activity.loadOperators(activity.operators.size(), 0);
    }
}
