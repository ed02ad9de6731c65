/*
 * Receives the duty sort types from DutySortTypePresenterImpl, which shows the title on success
 * and hides it on failure.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.List;

public interface DutySortTypeView {

    void showDutySortTypeList(List<ConditionItem> items);

    void showDutySortTypeTitle();

    void hideDutySortTypeTitle();
}
