package cn.com.pelrara.parksmanager.park;

import cn.com.pelrara.common.view.XListView;

/**
 * Pull to refresh reloads the first page of the bill or VIP user list; load-more asks from the
 * current count.
 */
class ListRefreshListener implements XListView.IXListViewListener
{
    private BillSerchActivity billActivity;
    private VipListActivity vipActivity;

    ListRefreshListener(BillSerchActivity activity)
    {
        this.billActivity = activity;
    }

    ListRefreshListener(VipListActivity activity)
    {
        this.vipActivity = activity;
    }

    @Override
    public void onRefresh()
    {
        if (billActivity != null)
            billActivity.requestBills(0, 0);
        else
            vipActivity.requestVipUsers(0, 0);
    }

    @Override
    public void onLoadMore()
    {
        if (billActivity != null)
            billActivity.requestBills(billActivity.parkCharges.size(), 0);
        else
            vipActivity.requestVipUsers(vipActivity.vipUsers.size(), 0);
    }
}
