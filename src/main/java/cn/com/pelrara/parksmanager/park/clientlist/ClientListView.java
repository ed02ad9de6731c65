/*
 * View contract for the client list: show the items, show or hide the list title, and refresh the
 * display.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.List;

public interface ClientListView {

    void showClientList(List<ConditionItem> items);

    void hideClientListTitle();

    void showClientListTitle();

    void notifyClientList();
}
