/*
 * Shows each saved search word as one row of the history list. It reads the list the caller passes
 * in, so the owner changes that list and then calls notifyDataSetChanged. Each row is inflated
 * once and reused through a ViewHolder kept as a view tag, and each row also carries its word as a
 * tag for click handlers to read.
 */
package cn.com.pelrara.parksmanager.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

import java.util.List;

/**
 * 停车场搜索历史记录适配器
 */
public class ParkSearchHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<String> data;

	public ParkSearchHistoryAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
	}
	
	/**
	 * A null list counts as empty, so getCount returns 0 instead of failing.
	 */
	private boolean isDataEmpty() {
		return null == data || data.isEmpty();
	}

	@Override
	public int getCount() {
		return isDataEmpty()?0:data.size();
	}

	@Override
	public Object getItem(int i) {
		return isDataEmpty() ? null : data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (isDataEmpty()) return null;
		ViewHolder holder = null;
		String item = data.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.park_search_history_item, null);
			holder = new ViewHolder(convertView);
			// Two tags share one view: firstparm holds the holder for reuse, and secondparm the
			// row's word, rewritten on every call because a reused view may show a different word.
			convertView.setTag(R.string.firstparm, holder);
		} else {
			holder = (ViewHolder)convertView.getTag(R.string.firstparm);
		}
		holder.tvSearchHistory.setText(item);
		convertView.setTag(R.string.secondparm, item);
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.tv_search_history) TextView tvSearchHistory;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
