/*
 * Presenter contract of the client list: request a device list, then onDestory.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import java.util.Map;

public interface ClientListPresenter {

    void getDeviceList(String url, Map<String, String> params, String parseTag, Class c);

    void onDestory();
}
