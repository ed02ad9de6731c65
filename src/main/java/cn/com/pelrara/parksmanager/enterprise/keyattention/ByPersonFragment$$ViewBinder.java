/*
 * Attaches each of the fragment's nine view fields to the view with the matching id in the given
 * source, and clears them again. bind finds each id with findRequiredView and, for the typed
 * fields, casts it with castView. The two underline views are stored as plain View without a cast.
 * unbind sets every field back to null. ButterKnife.bind in onCreateView leads here, and
 * ButterKnife.unbind in onDestroyView leads to unbind, so the fields are only usable between those
 * two calls.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ByPersonFragment$$ViewBinder<T extends ByPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field so that the error ButterKnife raises for a missing id
    // says which field could not be bound.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_by_operator, "field 'mTvExceptionMoneyByOperator'");
    target.mTvExceptionMoneyByOperator = finder.castView(view, R.id.tv_exception_money_by_operator, "field 'mTvExceptionMoneyByOperator'");
    view = finder.findRequiredView(source, R.id.view_exception_money_by_operator, "field 'mViewExceptionMoneyByOperator'");
    // mViewExceptionMoneyByOperator is declared as View, so the found view is assigned as is with
    // no cast.
    target.mViewExceptionMoneyByOperator = view;
    view = finder.findRequiredView(source, R.id.rl_exception_money_by_operator, "field 'mRlExceptionMoneyByOperator'");
    target.mRlExceptionMoneyByOperator = finder.castView(view, R.id.rl_exception_money_by_operator, "field 'mRlExceptionMoneyByOperator'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_by_operator, "field 'mTvExceptionNumByOperator'");
    target.mTvExceptionNumByOperator = finder.castView(view, R.id.tv_exception_num_by_operator, "field 'mTvExceptionNumByOperator'");
    view = finder.findRequiredView(source, R.id.view_exception_num_by_operator, "field 'mViewExceptionNumByOperator'");
    target.mViewExceptionNumByOperator = view;
    view = finder.findRequiredView(source, R.id.rl_exception_num_by_operator, "field 'mRlExceptionNumByOperator'");
    target.mRlExceptionNumByOperator = finder.castView(view, R.id.rl_exception_num_by_operator, "field 'mRlExceptionNumByOperator'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's hold on a destroyed view tree; code that runs after
    // unbind and touches these fields gets a NullPointerException.
    target.mXListView = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mTvExceptionMoneyByOperator = null;
    target.mViewExceptionMoneyByOperator = null;
    target.mRlExceptionMoneyByOperator = null;
    target.mTvExceptionNumByOperator = null;
    target.mViewExceptionNumByOperator = null;
    target.mRlExceptionNumByOperator = null;
  }
}
