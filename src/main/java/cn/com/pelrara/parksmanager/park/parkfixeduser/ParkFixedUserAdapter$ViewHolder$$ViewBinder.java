/*
 * Binds the single user-name TextView of a ParkFixedUserAdapter.ViewHolder row through
 * ButterKnife, and unbind sets that field back to null.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkFixedUserAdapter$ViewHolder$$ViewBinder<T extends ParkFixedUserAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
  }

  @Override public void unbind(T target) {
    target.tvUserName = null;
  }
}
