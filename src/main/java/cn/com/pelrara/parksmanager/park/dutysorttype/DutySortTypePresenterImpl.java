package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;

import java.util.List;

/**
 * Hands the sort types to the view, or hides their title when there are none. Acts as its own
 * model listener.
 */
public class DutySortTypePresenterImpl implements OnsuccessOrFailListener<ConditionItem> {

    private DutySortTypeView mView;
    private DutySortTypeModel mModel;

    public DutySortTypePresenterImpl(DutySortTypeView view) {
        mView = view;
        mModel = new DutySortTypeModelImpl();
    }

    public void getDutySortTypeList() {
        if (mView != null) {
            mModel.getDutySortTypeList(this);
        }
    }

    @Override
    public void onSuccess(List<ConditionItem> list) {
        if (mView != null) {
            mView.showDutySortTypeTitle();
            mView.showDutySortTypeList(list);
        }
    }

    @Override
    public void onFail() {
        if (mView != null) {
            mView.hideDutySortTypeTitle();
        }
    }

    public void onDestory() {
        mView = null;
    }
}
