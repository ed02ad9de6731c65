/*
 * Connects the settings screen's layout views to the matching fields of a SettingActivity (the
 * type T) and releases them again. In bind, each field's view is looked up by its layout id in the
 * given source, cast to the field's declared type and stored on the target. Each lookup and cast
 * gets the field name as a description, so a failure can say which field it was. bind must run
 * after the layout is set, or the lookups find nothing. unbind clears the same fields, so the
 * target no longer holds the views.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by SettingActivity because the binder writes that class's package-visible view
 * fields directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each assignment has the same two steps: findRequiredView locates the view by id, then
     * castView converts it to the field type. Both steps get the same id and description so an
     * error can be reported.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.rlChangePassword = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_change_password,
                "field 'rlChangePassword'"),
                R.id.setting_change_password,
                "field 'rlChangePassword'");
        target.rlAdvice = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_advice,
                "field 'rlAdvice'"),
                R.id.setting_advice,
                "field 'rlAdvice'");
        target.rlRecommend = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_recommend,
                "field 'rlRecommend'"),
                R.id.setting_recommend,
                "field 'rlRecommend'");
        target.rlQrcode = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_qrcode,
                "field 'rlQrcode'"),
                R.id.setting_qrcode,
                "field 'rlQrcode'");
        // This is the only TextView bound here, so it is cast to TextView and not to a layout
        // type.
        target.tvVersion = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvVersion,
                "field 'tvVersion'"),
                R.id.tvVersion,
                "field 'tvVersion'");
        target.rlCheckupdate = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_checkupdate,
                "field 'rlCheckupdate'"),
                R.id.setting_checkupdate,
                "field 'rlCheckupdate'");
        target.rlCleancache = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_cleancache,
                "field 'rlCleancache'"),
                R.id.setting_cleancache,
                "field 'rlCleancache'");
        target.rlHelp = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.setting_help,
                "field 'rlHelp'"), R.id.setting_help, "field 'rlHelp'");
        target.rlCleanImage = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_clearimage,
                "field 'rlCleanImage'"),
                R.id.setting_clearimage,
                "field 'rlCleanImage'");
        target.rlAbout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.setting_about,
                "field 'rlAbout'"), R.id.setting_about, "field 'rlAbout'");
        target.rlExit = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.setting_exit,
                "field 'rlExit'"), R.id.setting_exit, "field 'rlExit'");
        target.rlMessage = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,
                R.id.setting_msg_layout,
                "field 'rlMessage'"),
                R.id.setting_msg_layout,
                "field 'rlMessage'");
        // The title is cast to the custom MarqueeTextView type declared on the field. A layout
        // element of another type would fail the cast.
        target.tvTitleName = (MarqueeTextView)finder.castView((View)finder.findRequiredView(source,
                R.id.tv_title_name,
                "field 'tvTitleName'"),
                R.id.tv_title_name,
                "field 'tvTitleName'");
        target.llImgMore = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_img_more,
                "field 'llImgMore'"),
                R.id.ll_img_more,
                "field 'llImgMore'");
    }
    
    /**
     * unbind nulls exactly the fourteen fields that bind set, so the target keeps no reference to
     * the released view hierarchy.
     */
    @Override
    public void unbind(T target)
    {
        target.rlChangePassword = null;
        target.rlAdvice = null;
        target.rlRecommend = null;
        target.rlQrcode = null;
        target.tvVersion = null;
        target.rlCheckupdate = null;
        target.rlCleancache = null;
        target.rlHelp = null;
        target.rlCleanImage = null;
        target.rlAbout = null;
        target.rlExit = null;
        target.rlMessage = null;
        target.tvTitleName = null;
        target.llImgMore = null;
    }
}
