/*
 * Loads one plate-change log entry through the model and hands each outcome of the network
 * callback to the view. The constructor creates its own model, and getConfirmPlateLogByLogID
 * passes the request parameters straight through. Every callback first checks that mView is not
 * null and hides the progress indicator. It then shows the record, clears the display with null,
 * shows the error message as a toast, or starts re-login.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public class PlateModifyReviewDetailPresenterImpl implements
		PlateModifyReviewDetailPresenter {
	private PlateModifyReviewDetailView mView;
	private PlateModifyReviewDetailModel mModel;

	public PlateModifyReviewDetailPresenterImpl(PlateModifyReviewDetailView view) {
		this.mView = view;
		this.mModel = new PlateModifyReviewDetailModelImpl();
	}

	@Override
	public void getConfirmPlateLogByLogID(Map<String, String> params) {

		mModel.getConfirmPlateLogByLogID(params, new BaseNetListener() {
			@Override
			public void onSuccess(ResultInfo result) {
				// The parsed data map is keyed by the request path; if that entry holds any other
				// type, the cast throws ClassCastException.
				ConfirmPlateLog bo = (ConfirmPlateLog) result.getData().get("/app/park/log/confirmplatelogbyid");
				if (mView != null) {
					mView.hidePd();
					mView.setData(bo);
				}
			}

			@Override
			public void onNoData() {
				if (mView != null) {
					mView.hidePd();
					// No data, empty data and a failed result all reach the view the same way, as
					// a null record.
					mView.setData(null);
				}
			}

			@Override
			public void onEmptyData() {
				if (mView != null) {
					mView.hidePd();
					mView.setData(null);
				}
			}

			@Override
			public void onFail(ResultInfo result) {
				if (mView != null) {
					mView.hidePd();
					mView.setData(null);
				}
			}

			@Override
			public void onRequestError(String msg) {
				if (mView != null) {
					mView.hidePd();
					mView.showToast(msg);
				}
			}

			@Override
			public void onReLogin() {
				if (mView != null) {
					mView.hidePd();
					mView.reLogin();
				}
			}
		});

	}

}
