package cn.com.pelrara.parksmanager.mvpbase;

/**
 * Outcomes of a list request; stop follows every parsed response.
 */
public interface BaseListListener extends BaseNetListener
{
    void stop();
}
