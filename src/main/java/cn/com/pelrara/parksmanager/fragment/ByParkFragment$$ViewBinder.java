/*
 * Connects ByParkFragment's view fields to the views of an inflated layout and later releases
 * them. bind looks up each id through the ButterKnife finder and stores the result on the target,
 * casting where the field is narrower than View. unbind sets the same fifteen fields back to null.
 */
package cn.com.pelrara.parksmanager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.util.view.XListView;

/**
 * Parameterised on T extends ByParkFragment and placed in the fragment's package, which lets it
 * assign the fragment's package-private fields directly.
 */
public class ByParkFragment$$ViewBinder<T extends ByParkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, because findRequiredView throws when the id is absent and names the
   * quoted field in the message. A layout missing any of these ids therefore fails here, not later
   * with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four plain View indicator fields are assigned without castView, since View is already
    // their type.
    view = finder.findRequiredView(source, R.id.view_free_car_by_car, "field 'viewFreeCarByCar'");
    target.viewFreeCarByCar = view;
    view = finder.findRequiredView(source, R.id.rl_free_car_by_car, "field 'rlFreeCarByCar'");
    // castView reports the quoted field name when the element in the layout is not of the field's
    // class.
    target.rlFreeCarByCar = (RelativeLayout) finder.castView(view, R.id.rl_free_car_by_car, "field 'rlFreeCarByCar'");
    view = finder.findRequiredView(source, R.id.view_expired_user_by_car, "field 'viewExpiredUserByCar'");
    target.viewExpiredUserByCar = view;
    view = finder.findRequiredView(source, R.id.rl_expired_user_by_car, "field 'rlExpiredUserByCar'");
    target.rlExpiredUserByCar = (RelativeLayout) finder.castView(view, R.id.rl_expired_user_by_car, "field 'rlExpiredUserByCar'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = (XListView) finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_exception_moneyp_by_car, "field 'mTvExceptionMoneypByCar'");
    target.mTvExceptionMoneypByCar = (TextView) finder.castView(view, R.id.tv_exception_moneyp_by_car, "field 'mTvExceptionMoneypByCar'");
    view = finder.findRequiredView(source, R.id.view_exception_money_by_car, "field 'mViewExceptionMoneyByCar'");
    target.mViewExceptionMoneyByCar = view;
    view = finder.findRequiredView(source, R.id.rl_exception_money_by_car, "field 'mRlExceptionMoneyByCar'");
    target.mRlExceptionMoneyByCar = (RelativeLayout) finder.castView(view, R.id.rl_exception_money_by_car, "field 'mRlExceptionMoneyByCar'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_by_car, "field 'mTvExceptionNumByCar'");
    target.mTvExceptionNumByCar = (TextView) finder.castView(view, R.id.tv_exception_num_by_car, "field 'mTvExceptionNumByCar'");
    view = finder.findRequiredView(source, R.id.view_exception_num_by_car, "field 'mViewExceptionNumByCar'");
    target.mViewExceptionNumByCar = view;
    view = finder.findRequiredView(source, R.id.rl_exception_num_by_car, "field 'mRlExceptionNumByCar'");
    target.mRlExceptionNumByCar = (RelativeLayout) finder.castView(view, R.id.rl_exception_num_by_car, "field 'mRlExceptionNumByCar'");
    view = finder.findRequiredView(source, R.id.tv_free_car_by_car, "field 'mTvFreeCarByCar'");
    target.mTvFreeCarByCar = (TextView) finder.castView(view, R.id.tv_free_car_by_car, "field 'mTvFreeCarByCar'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_by_car, "field 'mTvExpiredUserByCar'");
    target.mTvExpiredUserByCar = (TextView) finder.castView(view, R.id.tv_expired_user_by_car, "field 'mTvExpiredUserByCar'");
  }

  /**
   * ByParkFragment.onDestroyView reaches this through ButterKnife.unbind after cancelling
   * requests, so nothing may read these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.viewFreeCarByCar = null;
    target.rlFreeCarByCar = null;
    target.viewExpiredUserByCar = null;
    target.rlExpiredUserByCar = null;
    target.mXListView = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mTvExceptionMoneypByCar = null;
    target.mViewExceptionMoneyByCar = null;
    target.mRlExceptionMoneyByCar = null;
    target.mTvExceptionNumByCar = null;
    target.mViewExceptionNumByCar = null;
    target.mRlExceptionNumByCar = null;
    target.mTvFreeCarByCar = null;
    target.mTvExpiredUserByCar = null;
  }
}
