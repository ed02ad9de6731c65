package cn.com.pelrara.parksmanager.park;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the first page of charge records; load-more asks from the current count.
 */
class RecordListRefreshListener implements XListView.IXListViewListener
{
    private final VipRecordListActivity activity;

    RecordListRefreshListener(VipRecordListActivity activity)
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
        activity.requestRecords(activity.charges.size(), 0);
    }
}
