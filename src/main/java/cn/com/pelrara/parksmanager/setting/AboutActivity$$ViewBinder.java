/*
 * Binds four views of AboutActivity, looked up by id in source, into the activity's fields.
 * findRequiredView fails the bind when any id is absent, and castView converts each view to its
 * field's type. unbind sets every field back to null, so the activity no longer holds those views
 * afterwards.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_provicy, "field 'rlProvicy'");
    target.rlProvicy = finder.castView(view, R.id.rl_provicy, "field 'rlProvicy'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
  }

  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.tvVersion = null;
    target.rlProvicy = null;
    target.rlService = null;
  }
}
