/*
 * Wires each view of a duty-record list row to the matching ViewHolder field, and releases them
 * again. bind looks up each id under source with findRequiredView, then castView converts the
 * found view to the field's declared type. The quoted field name goes into the error message if an
 * id is missing or the view has the wrong type. unbind clears the same ten fields so the holder
 * keeps no views once it is released.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideDutyRecordListAdapter$ViewHolder$$ViewBinder<T extends RoadSideDutyRecordListAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_head_portraits_name,
				"field 'tvHeadPortraitsName'");
		target.tvHeadPortraitsName = finder.castView(view,
				R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
		view = finder.findRequiredView(source, R.id.fl_head_portraits_bg,
				"field 'flHeadPortraitsBg'");
		target.flHeadPortraitsBg = finder.castView(view,
				R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title,
				"field 'llHeadPortraitsAndTitle'");
		target.llHeadPortraitsAndTitle = finder.castView(view,
				R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
		target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
		view = finder.findRequiredView(source, R.id.tv_responsibility_area, "field 'tvResponsibilityArea'");
		target.tvResponsibilityArea = finder.castView(view, R.id.tv_responsibility_area, "field 'tvResponsibilityArea'");
		view = finder.findRequiredView(source, R.id.tv_stat_time, "field 'tvStatTime'");
		target.tvStatTime = finder.castView(view, R.id.tv_stat_time, "field 'tvStatTime'");
		view = finder.findRequiredView(source, R.id.tv_should_pay,"field 'tvShouldPay'");
		target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
		view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
		target.tvRealPay = finder.castView(view, R.id.tv_real_pay,"field 'tvRealPay'");
	}

	@Override
	public void unbind(T target) {
		target.tvHeadPortraitsName = null;
		target.flHeadPortraitsBg = null;
		target.tvTitle = null;
		target.llHeadPortraitsAndTitle = null;
		target.tvName = null;
		target.llPhone = null;
		target.tvResponsibilityArea = null;
		target.tvStatTime = null;
		target.tvShouldPay = null;
		target.tvRealPay = null;
	}
}
