package cn.com.pelrara.parksmanager.park;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the first page of in/out records; load-more asks from the current count.
 */
class CarInOutRecordRefreshListener implements XListView.IXListViewListener
{
    private final CarInOutRecordListActivity activity;

    CarInOutRecordRefreshListener(CarInOutRecordListActivity activity)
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
