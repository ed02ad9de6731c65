/*
 * Lists operators by name for selection, optionally with each operator's park name. getView reuses
 * the given row or inflates person_item, looks up the two text views on every call, and tags the
 * row with its Operator so a click handler can read it back.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Operator;

import java.util.List;

/**
 *用于显示可选择的操作员列表
 */
public class PersonSelectAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Operator> data;
	/**
	 * Off by default. When false, the park name view is set to GONE, which also hides a name left
	 * on a recycled row.
	 */
	private boolean isShowParkName=false;
	public PersonSelectAdapter(Context context,List<Operator> data){
		this.context=context;
		this.data=data;
	}
	private boolean isDataEmpty(){
		return data==null||data.isEmpty();
	}
	public void setShowParkName(boolean isShow){
		isShowParkName=isShow;
	}
	@Override
	public int getCount() {
		return isDataEmpty()?0:data.size();
	}

	@Override
	public Object getItem(int position) {
		return isDataEmpty()?null:data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View curView=null;
		if(!isDataEmpty()){
			Operator curItem=data.get(position);
			// The inflater is created on first use and kept for later rows.
			if(inflater==null){
				inflater=LayoutInflater.from(context);
			}
			curView=convertView!=null?convertView:inflater.inflate(R.layout.person_item, null);
			TextView tvParkName=(TextView)curView.findViewById(R.id.tvParkName);
			TextView tv=(TextView)curView.findViewById(R.id.tvTitle);
			if(isShowParkName){
				tvParkName.setText(curItem.getParkName());
				tvParkName.setVisibility(View.VISIBLE);
			}
			else{
				tvParkName.setVisibility(View.GONE);
			}
			tv.setText(curItem.getOperatorName());
			// The Operator is stored as the plain tag, with no key, unlike the keyed tags used by
			// the other adapters here.
			curView.setTag(curItem);
		}
		return curView;
	}

}
