package cn.com.pelrara.parksmanager.listener;

import java.util.List;

/**
 * Outcome of a list load: a non-empty list, or a failure.
 */
public interface OnsuccessOrFailListener<T>
{
    void onSuccess(List<T> list);

    void onFail();
}
