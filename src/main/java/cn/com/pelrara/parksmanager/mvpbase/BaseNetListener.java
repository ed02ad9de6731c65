package cn.com.pelrara.parksmanager.mvpbase;

import cn.com.pelrara.common.netutil.ResultInfo;

/**
 * Outcomes a model reports for one request.
 */
public interface BaseNetListener
{
    void onSuccess(ResultInfo result);

    void onFail(ResultInfo result);

    void onRequestError(String error);

    void onReLogin();

    void onNoData();

    void onEmptyData();
}
