/*
 * Binds the seven view fields of the list adapter's ViewHolder to views in an inflated row by
 * resource id, and clears them again. bind looks up each id in the source with findRequiredView,
 * then casts the found view to the field's type. The quoted field name labels the exception
 * ButterKnife throws when a view is missing or has the wrong type. unbind sets every field back to
 * null so the holder no longer references the row's views. ButterKnife.bind in the holder's
 * constructor is what reaches bind here.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class PlateModifyReviewListAdapter$ViewHolder$$ViewBinder<T extends PlateModifyReviewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The first argument to castView is the view that findRequiredView already located; the id
		// and field name are repeated only for the error message.
		target.mLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'");
		target.mTvOperatorName = finder.castView((View) finder.findRequiredView(source, R.id.tv_operator_name, "field 'mTvOperatorName'"),
				R.id.tv_operator_name, "field 'mTvOperatorName'");
		target.mTvOperatorTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_operator_time, "field 'mTvOperatorTime'"),
				R.id.tv_operator_time, "field 'mTvOperatorTime'");
		target.mTvEntranceExit = finder.castView((View) finder.findRequiredView(source, R.id.tv_entrance_exit, "field 'mTvEntranceExit'"),
				R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
		target.mImgCarRecord = finder.castView((View) finder.findRequiredView(source, R.id.img_car_record, "field 'mImgCarRecord'"), R.id.img_car_record,
				"field 'mImgCarRecord'");
		target.mTvCheckResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_result, "field 'mTvCheckResult'"),
				R.id.tv_check_result, "field 'mTvCheckResult'");
		target.mLlContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content,
				"field 'mLlContent'");
	}

	@Override
	public void unbind(T target) {
		// After unbinding, any use of these holder fields sees null until bind runs again.
		target.mLayout = null;
		target.mTvOperatorName = null;
		target.mTvOperatorTime = null;
		target.mTvEntranceExit = null;
		target.mImgCarRecord = null;
		target.mTvCheckResult = null;
		target.mLlContent = null;
	}
}
