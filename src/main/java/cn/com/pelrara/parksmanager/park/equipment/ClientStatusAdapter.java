/*
 * Feeds a list view with one row per ParkClient and fills each row's device area from a ParkDevice
 * list that is set separately. A device belongs to a client when both its client ID and park ID
 * match. Each matching device adds one device_item view with up to three parts: the device itself
 * when its name contains the entrance or exit marker, the barrier when an IO port name is set, and
 * the fee display when a display port name is set. Rows are recycled through a ViewHolder kept
 * under one tag key, and the client is stored under a second key.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;

import java.util.List;

public class ClientStatusAdapter extends BaseAdapter {
	private List<ParkClient> data;
	private List<ParkDevice> deviceList;
	private Context context;

	public ClientStatusAdapter(Context context, List<ParkClient> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * This does not call notifyDataSetChanged, so the caller must refresh the list after setting
	 * devices. A null list leaves every row with only its client name.
	 */
	public void setDeviceList(List<ParkDevice> deviceList) {
		this.deviceList = deviceList;
	}
	private boolean isDataEmpty() {
		if (data == null || data.isEmpty())
			return true;
		return false;
	}

	@Override
	public int getCount() {
		// A null client list counts as empty, so the count is 0 and the list asks for no rows.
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
		ViewHolder viewHolder;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.client_item, null);
			viewHolder=new ViewHolder(convertView);
			// The R.string ids serve only as tag keys, because setTag(int, Object) needs a
			// resource id. Using two keys lets the holder and the client sit on the same row view.
			convertView.setTag(R.string.firstparm,viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag(R.string.firstparm);
		}
		// a recycled row still holds the device views of its previous client
		viewHolder.llDeviceStatus.removeAllViews();
		ParkClient parkClient = data.get(position);
		if (parkClient != null) {
			viewHolder.tvClientName.setText(parkClient.getClientName());
			context.getResources();

			// Every device that matches both IDs adds its own block, so a client with three
			// devices shows three blocks. The whole device list is scanned for each row.
			if(deviceList != null ){
				for (int i = 0; i < deviceList.size(); i++) {
					if (deviceList.get(i).getClientID() == parkClient.getClientID()
							&& deviceList.get(i).getParkID() == parkClient
							.getParkID()) {
						ParkDevice parkDevice = deviceList.get(i);
						View deviceView = LayoutInflater.from(context).inflate(
								R.layout.device_item, null);
						RelativeLayout rl_device1 = (RelativeLayout) deviceView.findViewById(R.id.rl_device1);
						TextView tv_device1_name = (TextView) deviceView.findViewById(R.id.tv_device1_name);
						ImageView img_device1_status = (ImageView) deviceView.findViewById(R.id.img_device1_status);

						RelativeLayout rl_device2 = (RelativeLayout) deviceView.findViewById(R.id.rl_device2);//道闸
						TextView tv_device2_name = (TextView) deviceView.findViewById(R.id.tv_device2_name);
						ImageView img_device2_status = (ImageView) deviceView.findViewById(R.id.img_device2_status);

						RelativeLayout rl_device3 = (RelativeLayout) deviceView.findViewById(R.id.rl_device3);//费显
						TextView tv_device3_name = (TextView) deviceView.findViewById(R.id.tv_device3_name);
						ImageView img_device3_status = (ImageView) deviceView.findViewById(R.id.img_device3_status);

						// Containing either marker is enough to show the first part. Other names
						// hide it, while the barrier and display parts can still appear.
						if (parkDevice.getDeviceName().indexOf("入口",0)>=0 || parkDevice.getDeviceName().indexOf("出口",0)>=0) {
							rl_device1.setVisibility(View.VISIBLE);
							tv_device1_name.setText(parkDevice.getDeviceName());
							setStatus(img_device1_status,parkDevice.getDeviceStatus());
						} else {
							rl_device1.setVisibility(View.GONE);
						}

						// A null port name and an empty one both hide this part. The fee-display
						// check below uses the same rule.
						if (parkDevice.getIoComName() == null || "".equals(parkDevice.getIoComName())) {
							rl_device2.setVisibility(View.GONE);
						} else {
							rl_device2.setVisibility(View.VISIBLE);
							tv_device2_name.setText("道闸");
							setStatus(img_device2_status,parkDevice.getIostatus());
						}

						if (parkDevice.getDisplaycomname() == null|| "".equals(parkDevice.getDisplaycomname())) {
							rl_device3.setVisibility(View.GONE);
						} else {
							rl_device3.setVisibility(View.VISIBLE);
							tv_device3_name.setText("费显");
							setStatus(img_device3_status,parkDevice.getDisplayStatus());
						}
						viewHolder.llDeviceStatus.addView(deviceView);

					}
				}
			}
		}
		
		// This is stored even when parkClient is null, so code that reads this tag must allow
		// null.
		convertView.setTag(R.string.secondparm, parkClient);
		return convertView;
	}

	/**
	 * Any status above 0 shows the normal icon, and both 0 and negative values show the abnormal
	 * one.
	 */
	private void setStatus(ImageView img_status, int status) {
		img_status.setImageResource(status > 0 ? R.drawable.device_normal : R.drawable.device_abnormal);

	}
	static class ViewHolder{
		@Bind(R.id.tv_client_name)
		TextView tvClientName;
		@Bind(R.id.ll_device_status)
		LinearLayout llDeviceStatus;
		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}
}
