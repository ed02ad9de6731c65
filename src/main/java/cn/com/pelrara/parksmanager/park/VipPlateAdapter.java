/*
 * Adapter that renders a list of AppVipCarInfo items as rows showing plate, operator name and
 * operator time. It reuses inflated views through a ViewHolder kept in a keyed tag, tags each row
 * with its data item, and hides the separator under the last row.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVipCarInfo;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;

import java.util.List;

public class VipPlateAdapter extends BaseAdapter{

	
	private List<AppVipCarInfo> plates;
	
	private Context context;
	
	public VipPlateAdapter(Context context,List<AppVipCarInfo> list){
		this.context = context;
		this.plates = list;
	}
	
	/**
	 * A null list and an empty list are treated the same, so getCount gives 0 and getItem gives
	 * null for both.
	 */
	private boolean isListEmpty(){
		return plates==null||plates.isEmpty();
	}
	@Override
	public int getCount() {
		return this.isListEmpty()?0:this.plates.size();
	}

	@Override
	public Object getItem(int position) {
		return this.isListEmpty()?null:this.plates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(isListEmpty()) return null;
		AppVipCarInfo plate = this.plates.get(position);
		
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.vip_plate_item, null);
			holder = new ViewHolder();
			// The holder is stored under a keyed tag rather than the plain tag, so that the second
			// key can carry the row's data item.
			convertView.setTag(R.string.firstparm, holder);
			
			holder.plateView = (TextView)convertView.findViewById(R.id.tv_plate);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
			holder.splitView = convertView.findViewById(R.id.v_split);
		}else{
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}
		
		// The separator shows under every row but the last. With 3 plates, positions 0 and 1 show
		// it and position 2 hides it.
		if(position<plates.size()-1){
			holder.splitView.setVisibility(View.VISIBLE);
		}else{
			holder.splitView.setVisibility(View.GONE);
		}
		
		holder.plateView.setText(plate.getPlate());
		holder.nameView.setText(plate.getOperatorName());
		holder.timeView.setText(StringUtil.formatDate(plate.getOperatorTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
		
		// Re-tagged on every bind, so a recycled view always carries the item it currently
		// displays.
		convertView.setTag(R.string.secondparm, plate);
		
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		TextView plateView;
		TextView nameView;
		TextView timeView;
		View splitView;
	}
}
