/*
 * Copies the free-user search screen's views into FreeUserSearchActivity's fields for ButterKnife.
 * bind looks up each of the eight views by resource id in source, checks its type and assigns it
 * to the target. unbind nulls the same eight fields.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class FreeUserSearchActivity$$ViewBinder<T extends FreeUserSearchActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws, naming the quoted field, when an id is missing from the layout.
	 * castView throws when the found view is not of the field's type. Every view here is therefore
	 * mandatory in common_search_activity.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
		target.imgClearSearchText = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'"), R.id.img_clear_search_text, "field 'imgClearSearchText'");
		// The view with id rl_search is cast to LinearLayout, so it must be a LinearLayout in the
		// layout.
		target.rlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
		target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
		// The list is found under the shared xListView id, the same id the list screen uses.
		target.xlvFreeUser = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xListView, "field 'xlvFreeUser'"), R.id.xListView, "field 'xlvFreeUser'");
		target.llNoNetwork = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network, "field 'llNoNetwork'");
		target.llXlistNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		target.llSerchContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_serch_content, "field 'llSerchContent'"), R.id.ll_serch_content, "field 'llSerchContent'");
	}

	/**
	 * After this runs, any use of these fields throws NullPointerException until bind is called
	 * again.
	 */
	@Override public void unbind(T target) {
		target.etSearch = null;
		target.imgClearSearchText = null;
		target.rlSearch = null;
		target.tvCancel = null;
		target.xlvFreeUser = null;
		target.llNoNetwork = null;
		target.llXlistNoData = null;
		target.llSerchContent = null;
	}
}
