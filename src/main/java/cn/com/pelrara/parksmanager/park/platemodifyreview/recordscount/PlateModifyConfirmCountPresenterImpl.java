/*
 * Runs the permission check before plate review. It shows a progress dialog, asks the model to
 * query the count endpoint, and maps the result onto the view. Success calls onCheckSuccess. A
 * server failure passes the result's message to onCheckFailed, and a request error passes its
 * error text.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

/**
 * 复核车牌,权限验证presenter
 */

public class PlateModifyConfirmCountPresenterImpl implements PlateModifyConfirmCountPresenter {

    private PlateModifyConfirmCountView mView;
    private PlateModifyConfirmCountModel mModel;

    public PlateModifyConfirmCountPresenterImpl(PlateModifyConfirmCountView mView) {
        this.mView = mView;
        this.mModel = new PlateModifyConfirmCountModelImpl();
    }

    @Override
    public void confirmCount(Map<String, String> params) {
        if (mView != null) {
            // The dialog is shown before the request. It is hidden only in onSuccess, onFail and
            // onRequestError.
            mView.showPd();
        }
        mModel.confirmCount(params, new BaseNetListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (mView != null) {
                    mView.hidePd();
                    mView.onCheckSuccess();
                }
            }

            @Override
            public void onFail(ResultInfo resultInfo) {
                if (mView != null) {
                    mView.hidePd();
                    mView.onCheckFailed(resultInfo.getMessage());
                }

            }

            @Override
            public void onRequestError(String error) {
                if (mView != null) {
                    mView.hidePd();
                    mView.onCheckFailed(error);
                }
            }

            // onEmptyData, onNoData and onReLogin do nothing. The shown model does forward
            // onReLogin, and on that path the progress dialog stays up and the view gets no call.
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onReLogin() {

            }
        });

    }

}
