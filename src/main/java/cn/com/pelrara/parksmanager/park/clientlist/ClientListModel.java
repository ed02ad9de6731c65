/*
 * Model side of the client list: it fetches from url with params and reports each outcome to the
 * given BaseListListener.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

/**
 * Loads the park's client (entrance/exit) list.
 */
public interface ClientListModel {

    void getClientList(String url, Map<String, String> params, Class clazz, String parseTag, BaseListListener baseListListener);
}
