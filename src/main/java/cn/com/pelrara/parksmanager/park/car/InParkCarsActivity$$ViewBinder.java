/*
 * Binds the views of InParkCarsActivity for ButterKnife. bind looks up each required view id in
 * source through the Finder, casts it to the field's declared type and stores it on the target. It
 * then attaches debounced click listeners to six date-range rows, and each of them forwards to
 * target.onClick. unbind sets back to null every field that bind filled; it leaves the six click
 * listeners attached. bind has to run after the activity's layout is inflated, because every id it
 * asks for must exist in source.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type bound T lets the same binder serve InParkCarsActivity or a subclass while writing the
 * activity's package-private fields directly.
 */
public class InParkCarsActivity$$ViewBinder<T extends InParkCarsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each pair of statements finds a view and then
		// casts and assigns it.
		View view;
		// findRequiredView fails instead of returning null when the id is absent, and the quoted
		// text names the field in that failure message.
		view = (View) finder.findRequiredView(source, R.id.ll_entrance_layout, "field 'llEntranceLayout'");
		// castView checks that the found view really is a LinearLayout, so a layout edit that
		// changes the widget type fails here at bind time rather than later at first use.
		target.llEntranceLayout = (LinearLayout) finder.castView(view, R.id.ll_entrance_layout, "field 'llEntranceLayout'");
		view = (View) finder.findRequiredView(source, R.id.tv_entrance_reset, "field 'tvEntranceReset'");
		target.tvEntranceReset = (TextView) finder.castView(view, R.id.tv_entrance_reset, "field 'tvEntranceReset'");
		view = (View) finder.findRequiredView(source, R.id.tv_entrance_ok, "field 'tvEntranceOk'");
		target.tvEntranceOk = (TextView) finder.castView(view, R.id.tv_entrance_ok, "field 'tvEntranceOk'");
		view = (View) finder.findRequiredView(source, R.id.in_park_dl, "field 'inParkDl'");
		target.inParkDl = (DrawerLayout) finder.castView(view, R.id.in_park_dl, "field 'inParkDl'");
		// The layout id is xListView while the field is xlvInParkCars, so renaming either side
		// must keep this pairing in step with the @Bind annotation.
		view = (View) finder.findRequiredView(source, R.id.xListView, "field 'xlvInParkCars'");
		target.xlvInParkCars = (XListView) finder.castView(view, R.id.xListView, "field 'xlvInParkCars'");
		view = (View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
		target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
		view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
		target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
		view = (View) finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
		target.imgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'imgOperate'");
		view = (View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
		target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
		view = (View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
		target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
		view = (View) finder.findRequiredView(source, R.id.et_plate, "field 'etPlate'");
		target.etPlate = (EditText) finder.castView(view, R.id.et_plate, "field 'etPlate'");
		// The rb_ ids are bound as plain TextView fields, and the activity gives them their
		// checked look itself through text color and a left drawable.
		view = (View) finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
		target.mRbToday = (TextView) finder.castView(view, R.id.rb_today, "field 'mRbToday'");
		view = (View) finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
		target.mRbThisWeek = (TextView) finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
		view = (View) finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
		target.mRbThisMonth = (TextView) finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
		view = (View) finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
		target.mRbSeason = (TextView) finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
		view = (View) finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
		target.mRbThisYear = (TextView) finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
		view = (View) finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
		target.mRbUserDefined = (TextView) finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
		view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
		target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
		view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
		target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
		view = (View) finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
		target.mLlStartEndTime = (LinearLayout) finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
		view = (View) finder.findRequiredView(source, R.id.ll_entrance_layout_title, "field 'mLlEntranceLayoutTitle'");
		target.mLlEntranceLayoutTitle = (LinearLayout) finder.castView(view, R.id.ll_entrance_layout_title, "field 'mLlEntranceLayoutTitle'");
		// Clicks go on the ll_ rows that contain the rb_ labels, so a tap anywhere in the row
		// reaches onClick, which switches on the row's id.
		view = (View) finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
		// DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double
		// tap does not run a date-range change twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is final so the anonymous listener can capture it; the clicked row itself
				// is passed on so onClick can read its id.
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	@Override
	public void unbind(T target) {
		target.llEntranceLayout = null;
		target.tvEntranceReset = null;
		target.tvEntranceOk = null;
		target.inParkDl = null;
		target.xlvInParkCars = null;
		target.llNoNetwork = null;
		target.llXlistNoData = null;
		target.tvTitleName = null;
		target.imgOperate = null;
		target.llImgOperate = null;
		target.llImgMore = null;
		target.etPlate = null;
		target.mRbToday = null;
		target.mRbThisWeek = null;
		target.mRbThisMonth = null;
		target.mRbSeason = null;
		target.mRbThisYear = null;
		target.mRbUserDefined = null;
		target.mTvStartTime = null;
		target.mTvEndTime = null;
		target.mLlStartEndTime = null;
		target.mLlEntranceLayoutTitle = null;
	}
}
