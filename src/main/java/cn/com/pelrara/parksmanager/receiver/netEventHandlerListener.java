package cn.com.pelrara.parksmanager.receiver;

/**
 * Told by NetWorkBroadcastReceiver after the network state has changed.
 */
public interface netEventHandlerListener
{
    void onNetChange();
}
