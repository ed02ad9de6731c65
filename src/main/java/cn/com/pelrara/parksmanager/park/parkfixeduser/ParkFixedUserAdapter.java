/*
 * List adapter over fixed users for a park, where each row shows one user's name. getView inflates
 * fixed_user_item only when no recycled row is given. It keeps a ViewHolder on the row under
 * R.string.firstparm and the row's FixedUserInfo under R.string.secondparm.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;

import java.util.List;

/**
 * 有数据显示停车场固定用户列表Adapter<p/>
 */

public class ParkFixedUserAdapter extends BaseAdapter {
	private Context context;
	private List<FixedUserInfo> data;
	
	public ParkFixedUserAdapter(Context context, List<FixedUserInfo> data) {
		this.context = context;
		this.data = data;
	}

	private boolean isDataEmpty() {
		return data == null || data.isEmpty();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return null;
		}
		
		FixedUserInfo fixedUserInfo = data.get(position);
		
		ViewHolder holder;
		// A recycled row already carries its holder, so the layout is inflated and bound only once
		// per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fixed_user_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		if (fixedUserInfo != null) {
			holder.tvUserName.setText(fixedUserInfo.getUserName());
		}
		
		// Set again on every call, so a reused row always carries the item it now shows, even when
		// that item is null and its old name text is left in place.
		convertView.setTag(R.string.secondparm, fixedUserInfo);

		return convertView;
	}

	/**
	 * Holds the bound name view so rows are not searched by id on each bind.
	 */
	static class ViewHolder {
		@Bind(R.id.tv_user_name)
		TextView tvUserName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
