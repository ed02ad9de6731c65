/*
 * Connects each row holder to the views of its row layout. bind looks up twenty-one views by
 * resource id inside source, casts each one to the type of its field, and stores it on the target
 * holder. unbind later sets those same fields back to null. The two methods have to list the same
 * fields, so a field added to or removed from the holder needs a change in both.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class DiscountBillListAdapter$ViewHolder$$ViewBinder<T extends DiscountBillListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a row layout that lacks any of these ids makes binding fail
   * at once rather than leave a null field. The quoted field description is the text that Butter
   * Knife uses in that error, and it also appears if castView finds a view of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable holds each looked-up view in turn, just long enough to pass it to
    // castView with the same id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'mTvBusinessName'");
    target.mTvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'mTvBusinessName'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'mTvBusinessType'");
    target.mTvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'mTvBusinessType'");
    view = finder.findRequiredView(source, R.id.ll_business_type, "field 'mLlBusinessType'");
    target.mLlBusinessType = finder.castView(view, R.id.ll_business_type, "field 'mLlBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'mLlPayType'");
    target.mLlPayType = finder.castView(view, R.id.ll_pay_type, "field 'mLlPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
    target.mTvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'mTvPayTime'");
    view = finder.findRequiredView(source, R.id.ll_pay_time, "field 'mLlPayTime'");
    target.mLlPayTime = finder.castView(view, R.id.ll_pay_time, "field 'mLlPayTime'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'mLlCount'");
    target.mLlCount = finder.castView(view, R.id.ll_count, "field 'mLlCount'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_label, "field 'mTvShouldPayLabel'");
    target.mTvShouldPayLabel = finder.castView(view, R.id.tv_should_pay_label, "field 'mTvShouldPayLabel'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'mTvShouldPay'");
    target.mTvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'mTvShouldPay'");
    view = finder.findRequiredView(source, R.id.ll_should, "field 'mLlShould'");
    target.mLlShould = finder.castView(view, R.id.ll_should, "field 'mLlShould'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_label, "field 'mTvRealPayLabel'");
    target.mTvRealPayLabel = finder.castView(view, R.id.tv_real_pay_label, "field 'mTvRealPayLabel'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'mTvRealPay'");
    target.mTvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'mTvRealPay'");
    view = finder.findRequiredView(source, R.id.ll_real, "field 'mLlReal'");
    target.mLlReal = finder.castView(view, R.id.ll_real, "field 'mLlReal'");
    // These two fields have no m prefix, and the description strings copy that exactly. A renamed
    // holder field therefore needs its string here changed too, or errors will name a field that
    // does not exist.
    view = finder.findRequiredView(source, R.id.tv_discount_name, "field 'tvDiscountName'");
    target.tvDiscountName = finder.castView(view, R.id.tv_discount_name, "field 'tvDiscountName'");
    view = finder.findRequiredView(source, R.id.ll_discount_name, "field 'llDiscountName'");
    target.llDiscountName = finder.castView(view, R.id.ll_discount_name, "field 'llDiscountName'");
  }

  /**
   * Clearing every field drops the holder's references to the row's views. The order does not
   * matter, but each field bound above should be cleared here as well.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvBusinessName = null;
    target.mTvBusinessType = null;
    target.mLlBusinessType = null;
    target.mTvPayType = null;
    target.mLlPayType = null;
    target.mTvPayTime = null;
    target.mLlPayTime = null;
    target.mTvCount = null;
    target.mLlCount = null;
    target.mTvShouldPayLabel = null;
    target.mTvShouldPay = null;
    target.mLlShould = null;
    target.mTvRealPayLabel = null;
    target.mTvRealPay = null;
    target.mLlReal = null;
    target.tvDiscountName = null;
    target.llDiscountName = null;
  }
}
