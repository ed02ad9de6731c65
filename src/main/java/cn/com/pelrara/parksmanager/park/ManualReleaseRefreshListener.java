package cn.com.pelrara.parksmanager.park;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the first page of manual releases; load-more asks from the current count.
 */
class ManualReleaseRefreshListener implements XListView.IXListViewListener
{
    private final ManualReleaseListActivity activity;

    ManualReleaseRefreshListener(ManualReleaseListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.requestRecords(0, 0);
    }

    @Override
    public void onLoadMore()
    {
        activity.requestRecords(activity.records.size(), 0);
    }
}
