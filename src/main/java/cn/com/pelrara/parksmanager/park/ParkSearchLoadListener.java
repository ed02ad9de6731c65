package cn.com.pelrara.parksmanager.park;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the first page of parks; load-more asks from the current count.
 */
class ParkSearchLoadListener implements XListView.IXListViewListener
{
    private final ParkSerchActivity activity;

    ParkSearchLoadListener(ParkSerchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.loadParks(0, 0);
    }

    @Override
    public void onLoadMore()
    {
        activity.loadParks(activity.parks.size(), 0);
    }
}
