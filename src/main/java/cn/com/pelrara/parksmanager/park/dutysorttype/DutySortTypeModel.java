package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;

/**
 * Gives the duty sort types as ConditionItems.
 */
public interface DutySortTypeModel {

    void getDutySortTypeList(OnsuccessOrFailListener onsuccessOrFailListener);
}
