/*
 * Binds the thirteen views of one person row in the roadside list to the matching ViewHolder
 * fields, and clears them again. bind finds each id as a required view inside the row and casts it
 * to the field's declared type, so a row layout that lacks any of these ids or uses another widget
 * class fails at bind time instead of later. unbind nulls every field that bind set, in the same
 * order, so the holder stops referring to the row's views.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSidePersonsAdapter$ViewHolder$$ViewBinder<T extends RoadSidePersonsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head-portrait text, its background frame and the title make up the avatar block that the
    // adapter fills for every row.
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    target.mTvHeadPortraitsName = finder.<TextView>castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    target.mFlHeadPortraitsBg = finder.<FrameLayout>castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    target.mLlHeadPortraitsAndTitle = finder.<LinearLayout>castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    // The phone image and its row: the adapter attaches the dial action to the row, not the image.
    view = finder.findRequiredView(source, R.id.img_phone, "field 'mImgPhone'");
    target.mImgPhone = finder.<ImageView>castView(view, R.id.img_phone, "field 'mImgPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.<LinearLayout>castView(view, R.id.ll_phone, "field 'mLlPhone'");
    // The work, start and finish ids use camelCase while the rest use snake_case; renaming any of
    // them in the row layout means changing it here as well.
    view = finder.findRequiredView(source, R.id.workTime, "field 'mWorkTime'");
    target.mWorkTime = finder.<TextView>castView(view, R.id.workTime, "field 'mWorkTime'");
    view = finder.findRequiredView(source, R.id.ll_work, "field 'mLlWork'");
    target.mLlWork = finder.<LinearLayout>castView(view, R.id.ll_work, "field 'mLlWork'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'mStartTime'");
    target.mStartTime = finder.<TextView>castView(view, R.id.startTime, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'mLlStart'");
    target.mLlStart = finder.<LinearLayout>castView(view, R.id.ll_start, "field 'mLlStart'");
    view = finder.findRequiredView(source, R.id.finishTime, "field 'mFinishTime'");
    target.mFinishTime = finder.<TextView>castView(view, R.id.finishTime, "field 'mFinishTime'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'mLlFinish'");
    target.mLlFinish = finder.<LinearLayout>castView(view, R.id.ll_finish, "field 'mLlFinish'");
  }

  /**
   * Every field that bind sets is nulled here; a field added to bind also needs a line here.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvName = null;
    target.mImgPhone = null;
    target.mLlPhone = null;
    target.mWorkTime = null;
    target.mLlWork = null;
    target.mStartTime = null;
    target.mLlStart = null;
    target.mFinishTime = null;
    target.mLlFinish = null;
  }
}
