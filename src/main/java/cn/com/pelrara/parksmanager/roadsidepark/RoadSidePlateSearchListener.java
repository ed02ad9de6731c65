package cn.com.pelrara.parksmanager.roadsidepark;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the first page of roadside records; load-more asks from the current count.
 */
class RoadSidePlateSearchListener implements XListView.IXListViewListener
{
    private final RoadSidePlateSerchActivity activity;

    RoadSidePlateSearchListener(RoadSidePlateSerchActivity activity)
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
