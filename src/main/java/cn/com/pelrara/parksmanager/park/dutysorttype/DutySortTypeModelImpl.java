/*
 * Builds one ConditionItem for each DutySortType constant, in declaration order, and hands the
 * list to the listener within the same call. Each item is given the sort key, the display name and
 * the id, in that order. onFail is reached only if the enum had no constants.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;

import java.util.ArrayList;
import java.util.List;

public class DutySortTypeModelImpl implements DutySortTypeModel {
    @Override
    public void getDutySortTypeList(OnsuccessOrFailListener onsuccessOrFailListener) {
        List<ConditionItem> conditionItems = new ArrayList<>();
        for (DutySortType dutySortType:DutySortType.values()){
            ConditionItem conditionItem = new ConditionItem(dutySortType.getSortName(),dutySortType.getShowName(),dutySortType.getId());
            conditionItems.add(conditionItem);
        }
        if (conditionItems.size()!=0){
            onsuccessOrFailListener.onSuccess(conditionItems);
        } else {
            onsuccessOrFailListener.onFail();
        }
    }
}
