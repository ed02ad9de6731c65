/*
 * Fills a list with one row per VIP user, each row showing the user's name above a collapsible
 * container of plate rows built from that user's car list by VipPlateAdapter. Tapping a user row
 * toggles its plate container and separator. Tapping a plate row passes the tapped view, whose tag
 * is its AppVipCarInfo, to the registered UserClickListener. The separator's tag is state shared
 * between getView and the toggle handler: "hasPlate" marks a user with cars so the separator
 * reappears on expand, while null keeps it hidden.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVipCarInfo;
import cn.com.pelrara.parksmanager.bo.AppVipUser;

import java.util.List;

/**
 * Vip用户数据适配器
 */
public class VipUserAdapter extends BaseAdapter {
    private Context context;
    private List<AppVipUser> users;
    /**
     * Optional callback; plate taps are ignored while it is null. Being package-private, it can be
     * set directly or through setOnUserClickListener.
     */
    UserClickListener onUserClickListener;
    private int parkId;

    public VipUserAdapter(Context context, List<AppVipUser> users) {
        super();
        this.context = context;
        this.users = users;
    }

    public void setOnUserClickListener(UserClickListener listener) {
        this.onUserClickListener = listener;
    }

    /**
     * A null list and an empty list are treated alike, giving a count of zero and null items.
     */
    private boolean isDataEmpty() {
        return this.users == null || this.users.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One listener is shared by all plate rows and always passes 0 as the second argument, so the
     * receiver identifies the car from the view's tag set in getView.
     */
    private View.OnClickListener plateClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(v, 0);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            convertView = null;
        } else {
            AppVipUser user = (AppVipUser) users.get(position);

            ViewHolder holder = null;

            // A fresh row is inflated without a parent and its holder is stored under the
            // R.string.firstparm key, leaving the other tag key for the bound user.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.vip_user_item,
                        null);
                holder = new ViewHolder();
                convertView.setTag(R.string.firstparm, holder);
                holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_root);
                holder.plateLayout = (LinearLayout) convertView.findViewById(R.id.ll_plate);
                holder.vipView = (TextView) convertView.findViewById(R.id.tv_vip);
                holder.splitView = (View) convertView.findViewById(R.id.v_split);
            } else {
                holder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }

            holder.vipView.setText(user.getVipUserName());
            holder.rootLayout.setTag(user);
            // A new listener is attached on each bind, replacing the one set for the row's
            // previous user. It looks up the plate container and separator inside the clicked root
            // layout rather than through the holder.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LinearLayout plateLayout = (LinearLayout) v
                            .findViewById(R.id.ll_plate);
                    View splitView = (View) v.findViewById(R.id.v_split);
                    if (plateLayout.getVisibility() == View.VISIBLE) {
                        plateLayout.setVisibility(View.GONE);
                        splitView.setVisibility(View.GONE);
                    } else {
                        plateLayout.setVisibility(View.VISIBLE);
                        // On expand, the separator shows only when getView tagged it "hasPlate".
                        if (splitView.getTag() != null) {
                            splitView.setVisibility(View.VISIBLE);
                        } else {
                            splitView.setVisibility(View.GONE);
                        }
                    }
                }
            });

            List<AppVipCarInfo> cars = user.getCarsData();
            // Recycled rows still hold the plate views of their previous user, so they are cleared
            // before rebuilding.
            holder.plateLayout.removeAllViews();
            // A user without cars keeps the container hidden and shows a separator only on the
            // last row; the null tag keeps that separator hidden once the row has been toggled.
            if (cars == null || cars.size() <= 0) {
                holder.plateLayout.setVisibility(View.GONE);
                holder.splitView.setTag(null);
                if (position == users.size() - 1) {
                    holder.splitView.setVisibility(View.VISIBLE);
                } else {
                    holder.splitView.setVisibility(View.GONE);
                }
            } else {
                VipPlateAdapter plateListAdapter = new VipPlateAdapter(
                        context, cars);
                LinearLayout lineView = null;

                for (int i = 0; i < cars.size(); i++) {
                    // Each plate row is inflated fresh by VipPlateAdapter and tagged with its car
                    // so that plateClickListener's receiver can read it.
                    lineView = (LinearLayout) plateListAdapter.getView(i, null,
                            null);
                    lineView.setTag(cars.get(i));
                    lineView.setOnClickListener(plateClickListener);
                    holder.plateLayout.addView(lineView);
                }

                // Initial state: the first user starts expanded with its separator, the last
                // starts collapsed with its separator shown, and all others start collapsed with
                // no separator. With 3 users, positions 0, 2 and 1 fall into those cases in that
                // order; with a single user, the position 0 case wins.
                holder.splitView.setTag("hasPlate");

                //车牌容器的显示
                if (position == 0) {
                    holder.plateLayout.setVisibility(View.VISIBLE);
                    holder.splitView.setVisibility(View.VISIBLE);
                } else if (position == users.size() - 1) {
                    holder.plateLayout.setVisibility(View.GONE);
                    holder.splitView.setVisibility(View.VISIBLE);
                } else {
                    holder.plateLayout.setVisibility(View.GONE);
                    holder.splitView.setVisibility(View.GONE);
                }
            }

            // The user is also stored under R.string.secondparm, so code holding only the row view
            // can recover it.
            convertView.setTag(R.string.secondparm, user);
        }

        return convertView;
    }

    public int getParkID() {
        return parkId;
    }

    public void setParkID(int parkId) {
        this.parkId = parkId;
    }

    static class ViewHolder {
        LinearLayout rootLayout;
        LinearLayout plateLayout;
        TextView vipView;
        View splitView;
    }
}
