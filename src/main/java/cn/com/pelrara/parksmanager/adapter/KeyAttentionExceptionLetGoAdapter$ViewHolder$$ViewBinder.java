/*
 * Binds the fourteen widgets of one exception-release list row to the matching ViewHolder fields,
 * and later clears them. bind looks up each view by its resource id in source, casts it to the
 * field's declared type and assigns it to the holder. unbind sets the same fields back to null.
 * The holder's fields therefore have to stay visible to this package-level class, and every id
 * listed here has to exist in the row layout.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter is bounded by the adapter's ViewHolder, so the same binder also serves any
 * subclass of that holder.
 */
public class KeyAttentionExceptionLetGoAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionExceptionLetGoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, because each found view is only needed until the
		// next line casts and stores it.
		View view;
		// findRequiredView throws when the id is absent from source. The quoted field text appears
		// in that error, so a renamed or removed layout id fails here during binding rather than
		// later as a null field.
		view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
		// castView converts the found View to the field's type, here TextView. If the layout
		// changes this widget to another class, binding fails at this step.
		target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
		view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
		target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		// Layout containers are bound the same way as text views, so the holder can reach whole
		// sections of the row as well as their labels.
		view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
		target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
		view = finder.findRequiredView(source, R.id.tv_exception_let_go_operator_name, "field 'mTvExceptionLetGoOperatorName'");
		target.mTvExceptionLetGoOperatorName = finder.castView(view, R.id.tv_exception_let_go_operator_name, "field 'mTvExceptionLetGoOperatorName'");
		view = finder.findRequiredView(source, R.id.tv_exception_let_go_exception_muanual, "field 'mTvExceptionLetGoExceptionMuanual'");
		target.mTvExceptionLetGoExceptionMuanual = finder.castView(view, R.id.tv_exception_let_go_exception_muanual, "field 'mTvExceptionLetGoExceptionMuanual'");
		view = finder.findRequiredView(source, R.id.tv_exception_let_go_exception_remote, "field 'mTvExceptionLetGoExceptionRemote'");
		target.mTvExceptionLetGoExceptionRemote = finder.castView(view, R.id.tv_exception_let_go_exception_remote, "field 'mTvExceptionLetGoExceptionRemote'");
		view = finder.findRequiredView(source, R.id.ll_exp_let_go_operator_and_exp_tag, "field 'mLlExpLetGoOperatorAndExpTag'");
		target.mLlExpLetGoOperatorAndExpTag = finder.castView(view, R.id.ll_exp_let_go_operator_and_exp_tag, "field 'mLlExpLetGoOperatorAndExpTag'");
		view = finder.findRequiredView(source, R.id.tv_exception_let_go_entry_exit, "field 'mTvExceptionLetGoEntryExit'");
		target.mTvExceptionLetGoEntryExit = finder.castView(view, R.id.tv_exception_let_go_entry_exit, "field 'mTvExceptionLetGoEntryExit'");
		view = finder.findRequiredView(source, R.id.ll_exp_let_go_entry_exit, "field 'mLlExpLetGoEntryExit'");
		target.mLlExpLetGoEntryExit = finder.castView(view, R.id.ll_exp_let_go_entry_exit, "field 'mLlExpLetGoEntryExit'");
		view = finder.findRequiredView(source, R.id.tv_exception_let_go_time_letgo, "field 'mTvExceptionLetGoTimeLetgo'");
		target.mTvExceptionLetGoTimeLetgo = finder.castView(view, R.id.tv_exception_let_go_time_letgo, "field 'mTvExceptionLetGoTimeLetgo'");
		view = finder.findRequiredView(source, R.id.ll_exp_let_go_time_letgo, "field 'mLlExpLetGoTimeLetgo'");
		target.mLlExpLetGoTimeLetgo = finder.castView(view, R.id.ll_exp_let_go_time_letgo, "field 'mLlExpLetGoTimeLetgo'");
		view = finder.findRequiredView(source, R.id.tv_exception_let_go_reason_letgo, "field 'mTvExceptionLetGoReasonLetgo'");
		target.mTvExceptionLetGoReasonLetgo = finder.castView(view, R.id.tv_exception_let_go_reason_letgo, "field 'mTvExceptionLetGoReasonLetgo'");
		view = finder.findRequiredView(source, R.id.ll_exp_let_go_result_letgo, "field 'mLlExpLetGoResultLetgo'");
		target.mLlExpLetGoResultLetgo = finder.castView(view, R.id.ll_exp_let_go_result_letgo, "field 'mLlExpLetGoResultLetgo'");
	}

	/**
	 * Clears exactly the fields that bind assigned, in the same order. The holder then no longer
	 * references the row's views after release.
	 */
	@Override
	public void unbind(T target) {
		target.mTvHeadPortraitsName = null;
		target.mFlHeadPortraitsBg = null;
		target.mTvTitle = null;
		target.mLlHeadPortraitsAndTitle = null;
		target.mTvExceptionLetGoOperatorName = null;
		target.mTvExceptionLetGoExceptionMuanual = null;
		target.mTvExceptionLetGoExceptionRemote = null;
		target.mLlExpLetGoOperatorAndExpTag = null;
		target.mTvExceptionLetGoEntryExit = null;
		target.mLlExpLetGoEntryExit = null;
		target.mTvExceptionLetGoTimeLetgo = null;
		target.mLlExpLetGoTimeLetgo = null;
		target.mTvExceptionLetGoReasonLetgo = null;
		target.mLlExpLetGoResultLetgo = null;
	}
}
