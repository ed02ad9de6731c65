/*
 * Copies the free-user list screen's views into FreeUserListActivity's fields for ButterKnife.
 * bind looks up each view by resource id in source, checks its type and stores it in the target.
 * unbind sets the same seven fields back to null.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class FreeUserListActivity$$ViewBinder<T extends FreeUserListActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws an exception naming the quoted field when the id is absent from the
	 * layout. castView throws when the view is not of the field's type. A layout change to any of
	 * these ids therefore stops binding at once.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
		target.llImgOperate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'"), R.id.ll_img_operate, "field 'llImgOperate'");
		target.llImgMore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'"), R.id.ll_img_more, "field 'llImgMore'");
		// The list field is looked up under the generic xListView id, not an id matching its name.
		target.xlvFreeUser = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xListView, "field 'xlvFreeUser'"), R.id.xListView, "field 'xlvFreeUser'");
		target.llNoNetwork = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'"), R.id.ll_no_network, "field 'llNoNetwork'");
		target.llXlistNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'"), R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		target.tvUserSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_search, "field 'tvUserSearch'"), R.id.tv_user_search, "field 'tvUserSearch'");
	}

	@Override public void unbind(T target) {
		target.tvTitleName = null;
		target.llImgOperate = null;
		target.llImgMore = null;
		target.xlvFreeUser = null;
		target.llNoNetwork = null;
		target.llXlistNoData = null;
		target.tvUserSearch = null;
	}
}
