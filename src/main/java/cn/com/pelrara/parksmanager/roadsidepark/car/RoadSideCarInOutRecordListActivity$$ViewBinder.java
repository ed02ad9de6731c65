/*
 * Fills the record-list screen's seven view fields from its inflated layout through ButterKnife's
 * Finder, and clears them again on unbind. Each lookup goes through findRequiredView, which
 * reports the quoted field name when an id is absent, and castView then converts the view to the
 * field's declared type.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSideCarInOutRecordListActivity$$ViewBinder<T extends RoadSideCarInOutRecordListActivity>
		implements ButterKnife.ViewBinder<T>
{
	
	/**
	 * Must run after the layout is set, since each id is looked up in source. The activity calls
	 * ButterKnife.bind right after setContentView.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.tvBack = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_back,
						"field 'tvBack'"), R.id.tv_back, "field 'tvBack'");

		target.tvTitleName = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_title_name,
						"field 'tvTitleName'"), R.id.tv_title_name,
				"field 'tvTitleName'");

		target.llImgOperate = (LinearLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.ll_img_operate,
						"field 'llImgOperate'"), R.id.ll_img_operate,
				"field 'llImgOperate'");

		target.llImgMore = (LinearLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.ll_img_more,
						"field 'llImgMore'"), R.id.ll_img_more,
				"field 'llImgMore'");

		target.xvRecord = (XListView) finder.castView(
				(View) finder.findRequiredView(source, R.id.xListView,
						"field 'xvRecord'"), R.id.xListView, "field 'xvRecord'");

		target.llNoNetwork = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.ll_no_network, "field 'llNoNetwork'"),
				R.id.ll_no_network, "field 'llNoNetwork'");

		target.llXlistNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");

	
		
	}

	/**
	 * Nulls every bound field, so the views can no longer be reached through the target, and any
	 * later use of them throws.
	 */
	@Override
	public void unbind(T target)
	{
		target.tvBack = null;
		target.tvTitleName = null;
		target.llImgOperate = null;
		target.llImgMore = null;
		target.xvRecord = null;
		target.llNoNetwork = null;
		target.llXlistNoData = null;
	}

	
}
