/*
 * Renders the activity's expired-user list as rows. The adapter keeps the list it is given rather
 * than a copy, so it sees whatever the activity puts into it. getView reuses rows through a
 * ViewHolder stored under R.string.firstparm. It stores each row's item under R.string.secondparm,
 * which the activity's click listener reads to open that user's record.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;

import java.util.List;

/**
 * 超期用户明细适配器
 */
public class KeyAttentionExpiredDetailsAdapter extends BaseAdapter {
  List<KeyAttentionExpiredDetailsItem> mKeyAttentionExpiredDetailsItems;
  private Context mContext;

  public KeyAttentionExpiredDetailsAdapter(List<KeyAttentionExpiredDetailsItem> mKeyAttentionExpiredDetailsItems, Context context) {
    this.mKeyAttentionExpiredDetailsItems = mKeyAttentionExpiredDetailsItems;
    this.mContext = context;
  }

  /**
   * 数据是否为空
   *
   * @return
   */
  public boolean isDataEmpty() {
    // A null list counts as empty, so getCount returns 0 and getItem returns null instead of
    // failing.
    return mKeyAttentionExpiredDetailsItems == null || mKeyAttentionExpiredDetailsItems.isEmpty();
  }

  @Override
  public int getCount() {
    return isDataEmpty() ? 0 : mKeyAttentionExpiredDetailsItems.size();
  }

  @Override
  public Object getItem(int position) {
    return isDataEmpty() ? null : mKeyAttentionExpiredDetailsItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) {
      return null;
    }
    ViewHolder holder = null;
    // After the empty check, getItem returns the list entry at position, which may itself be null.
    KeyAttentionExpiredDetailsItem mKeyAttentionExpiredDetailsItem = (KeyAttentionExpiredDetailsItem) getItem(position);
    if (convertView == null) {
      // A new row has its holder bound once. Recycled rows reuse that holder under
      // R.string.firstparm, leaving R.string.secondparm free for the item.
      convertView = LayoutInflater.from(mContext).inflate(R.layout.key_attention_expired_details_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(R.string.firstparm, holder);
    } else {
      holder = (ViewHolder) convertView.getTag(R.string.firstparm);
    }
    if (mKeyAttentionExpiredDetailsItem != null) {
      // TextUtils.isEmpty is true for both null and "", so either case shows the R.string.unKnown
      // text.
      holder.tvUserName.setText((TextUtils.isEmpty(mKeyAttentionExpiredDetailsItem.getUserName()) ?
          mContext.getString(R.string.unKnown) : mKeyAttentionExpiredDetailsItem.getUserName()));
      holder.tvBuildNum.setText((TextUtils.isEmpty(mKeyAttentionExpiredDetailsItem.getBuilding()) ?
          mContext.getString(R.string.unKnown) : mKeyAttentionExpiredDetailsItem.getBuilding()));
      holder.tvRoomNum.setText((TextUtils.isEmpty(mKeyAttentionExpiredDetailsItem.getRoomNum()) ?
          mContext.getString(R.string.unKnown) : mKeyAttentionExpiredDetailsItem.getRoomNum()));
      holder.tvContact.setText(TextUtils.isEmpty(mKeyAttentionExpiredDetailsItem.getPhone()) ?
          mContext.getString(R.string.unKnown) : mKeyAttentionExpiredDetailsItem.getPhone());
      int maxExpireDays = mKeyAttentionExpiredDetailsItem.getMaxExpireDays();
      // Only a negative value counts as days expired; it is shown without its sign and with the
      // unit label, e.g. -12 shows "12". Zero or a positive value shows unknown and hides the
      // unit, so a recycled row never keeps an old unit visible.
      if (maxExpireDays < 0) {
        holder.tvMaxExpiredDays.setText(Math.abs(maxExpireDays) + "");
        holder.tvMaxExpiredDaysUnit.setVisibility(View.VISIBLE);
      } else {
        holder.tvMaxExpiredDaysUnit.setVisibility(View.GONE);
        holder.tvMaxExpiredDays.setText(mContext.getString(R.string.unKnown));
      }
      holder.tvExpiredCarport.setText(TextUtils.isEmpty(mKeyAttentionExpiredDetailsItem.getExpireParkingSpace()) ?
          mContext.getString(R.string.unKnown) : mKeyAttentionExpiredDetailsItem.getExpireParkingSpace());
    }
    // Set even when the item is null, so a recycled row never carries an earlier row's item into a
    // click.
    convertView.setTag(R.string.secondparm, mKeyAttentionExpiredDetailsItem);
    return convertView;
  }

  /**
   * Holds one row's views so that recycled rows skip the id lookups. The fields are
   * package-private because ButterKnife assigns them directly.
   */
  static class ViewHolder {
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_build_num)
    TextView tvBuildNum;
    @Bind(R.id.tv_room_num)
    TextView tvRoomNum;
    @Bind(R.id.tv_max_expired_days)
    TextView tvMaxExpiredDays;
    @Bind(R.id.tv_max_expired_days_unit)
    TextView tvMaxExpiredDaysUnit;
    @Bind(R.id.ll_expired_days)
    LinearLayout llExpiredDays;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_expired_carport)
    TextView tvExpiredCarport;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
