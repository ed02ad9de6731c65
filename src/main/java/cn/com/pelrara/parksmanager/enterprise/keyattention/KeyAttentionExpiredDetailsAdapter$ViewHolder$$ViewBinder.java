/*
 * Binds the eight views of one expired-user row to a ViewHolder and clears them again. source is
 * the row view given to ButterKnife.bind in the ViewHolder constructor. bind finds each id inside
 * it and casts the view to the field's type. The "field '...'" text names the field in the error
 * ButterKnife raises when the row layout lacks that id or the view has another type.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class KeyAttentionExpiredDetailsAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionExpiredDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup stands on its own, so the order of these pairs has no effect, but any row layout
    // used with this holder must contain all eight ids.
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.<TextView>castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_build_num, "field 'tvBuildNum'");
    target.tvBuildNum = finder.<TextView>castView(view, R.id.tv_build_num, "field 'tvBuildNum'");
    view = finder.findRequiredView(source, R.id.tv_room_num, "field 'tvRoomNum'");
    target.tvRoomNum = finder.<TextView>castView(view, R.id.tv_room_num, "field 'tvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_max_expired_days, "field 'tvMaxExpiredDays'");
    target.tvMaxExpiredDays = finder.<TextView>castView(view, R.id.tv_max_expired_days, "field 'tvMaxExpiredDays'");
    view = finder.findRequiredView(source, R.id.tv_max_expired_days_unit, "field 'tvMaxExpiredDaysUnit'");
    target.tvMaxExpiredDaysUnit = finder.<TextView>castView(view, R.id.tv_max_expired_days_unit, "field 'tvMaxExpiredDaysUnit'");
    view = finder.findRequiredView(source, R.id.ll_expired_days, "field 'llExpiredDays'");
    target.llExpiredDays = finder.<LinearLayout>castView(view, R.id.ll_expired_days, "field 'llExpiredDays'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.<TextView>castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_expired_carport, "field 'tvExpiredCarport'");
    target.tvExpiredCarport = finder.<TextView>castView(view, R.id.tv_expired_carport, "field 'tvExpiredCarport'");
  }

  /**
   * Nulls every field set by bind, so the holder keeps no view references afterwards.
   */
  @Override
  public void unbind(T target) {
    target.tvUserName = null;
    target.tvBuildNum = null;
    target.tvRoomNum = null;
    target.tvMaxExpiredDays = null;
    target.tvMaxExpiredDaysUnit = null;
    target.llExpiredDays = null;
    target.tvContact = null;
    target.tvExpiredCarport = null;
  }
}
