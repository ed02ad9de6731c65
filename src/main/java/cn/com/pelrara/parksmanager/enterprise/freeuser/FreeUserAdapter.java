/*
 * Supplies list rows for FreeUser objects, one row per list element. When the list passes no
 * convertView, getView inflates free_user_item and builds a ViewHolder bound through ButterKnife.
 * Otherwise it reuses the holder stored on the recycled row. Each row shows name, deadline, plates
 * and last record time, falling back to the none string for empty values.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUser;

import java.util.List;

public class FreeUserAdapter extends BaseAdapter {

    private Context context;
    private List<FreeUser> data;

    public FreeUserAdapter(Context context, List<FreeUser> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * A null list and an empty list are treated alike, so getCount is 0 for both and getItem
     * returns null.
     */
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null when there is no data; with getCount at 0 the list requests no rows.
        if (isDataEmpty()) return null;
        View view = null;
        ViewHolder holder = null;
        FreeUser user = data.get(position);
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.free_user_item, null);
            holder = new ViewHolder(view);
            // The holder is stored under a resource-id key rather than the plain tag, so the same
            // row can also carry its user under secondparm.
            view.setTag(R.string.firstparm, holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(R.string.firstparm);
        }
        if(user!=null){
        holder.tvUserName.setText(TextUtils.isEmpty(user.getUserName()) ? context.getString(R.string.none) : user.getUserName());
        holder.tvDeadLine.setText(TextUtils.isEmpty(user.getSpecialUserDeadline()) ? context.getString(R.string.none) : user.getSpecialUserDeadline());
        String plates = TextUtils.isEmpty(user.getPlates()) ? context.getString(R.string.none) : user.getPlates();
        // The plates text, including the none fallback, passes through StringUtil.ToDBC before it
        // is shown.
        plates = StringUtil.ToDBC(plates);
        holder.tvPlates.setText(plates);
        holder.tvLastRecord.setText(TextUtils.isEmpty(user.getRecordTime()) ? context.getString(R.string.none) : user.getRecordTime());
        }
        // The user is attached even when it is null, so code that reads this tag back from a row
        // must handle null.
        view.setTag(R.string.secondparm, user);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_user_name) TextView tvUserName;
        @Bind(R.id.tv_dead_line) TextView tvDeadLine;
        @Bind(R.id.tv_plates) TextView tvPlates;
        @Bind(R.id.tv_last_record) TextView tvLastRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
