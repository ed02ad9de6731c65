/*
 * Binds a list of ParkCharge records to park_charge_item rows. getView inflates a row once and
 * keeps its child views in a ParkChargeViewHolder stored under the R.string.firstparm tag key; on
 * reuse it takes that holder back instead of searching the layout again. The vip flag switches
 * every row between a layout with entry and exit times and one with amounts, user group, user name
 * and an optional lift reason. The plate and stay length are filled in both modes. The bound
 * ParkCharge is stored under R.string.secondparm so click handlers can read it from the row.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCharge;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ParkChargeAdapter extends BaseAdapter {

    private Context context;
    private List<ParkCharge> charges;
    private boolean showParkName = false;
    private boolean showTaigan = false;
    private boolean vip = false;
    DecimalFormat moneyFormat = new DecimalFormat("######0.00");

    public ParkChargeAdapter(Context context, List<ParkCharge> charges) {
        this.context = context;
        this.charges = charges;
    }

    /**
     * A null list is treated like an empty one, so getCount gives 0 and getItem gives null instead
     * of failing.
     */
    private boolean hasNoCharges() {
        return charges == null || charges.isEmpty();
    }

    public void setShowParkName(boolean showParkName) {
        this.showParkName = showParkName;
    }

    /**
     * Read only in non-VIP mode, where it shows or hides the manual-lift remark row.
     */
    public void setShowTaiGan(boolean showTaigan) {
        this.showTaigan = showTaigan;
    }

    /**
     * Switches every row between the VIP layout, which shows times, and the ordinary one, which
     * shows amounts and user info.
     */
    public void setVip(boolean isVip ) {
        this.vip = isVip;
    }

    @Override
    public int getCount() {
        return hasNoCharges() ? 0 : charges.size();
    }

    @Override
    public Object getItem(int position) {
        return hasNoCharges() ? null : charges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A list view asks only for positions below getCount, which is 0 in this case, so this
        // null is not reached through normal list drawing.
        if (hasNoCharges()) {
            return null;
        }

        ParkCharge charge = charges.get(position);
        ParkChargeViewHolder viewHolder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.park_charge_item, null);
            viewHolder = new ParkChargeViewHolder();
            // Two keyed tags let the holder and the bound charge share one view: firstparm holds
            // the holder and secondparm the charge.
            view.setTag(R.string.firstparm, viewHolder);
            viewHolder.carImageView = (ImageView) view.findViewById(R.id.iv_car);
            viewHolder.stayView = (TextView) view.findViewById(R.id.tv_stay);
            viewHolder.plateView = (TextView) view.findViewById(R.id.tv_plate);
            viewHolder.spView = (TextView) view.findViewById(R.id.tv_sp);
            viewHolder.rpView = (TextView) view.findViewById(R.id.tv_rp);
            viewHolder.userGroupLayout = (LinearLayout) view.findViewById(R.id.ll_yonghu_zhu);
            viewHolder.userNameLayout = (LinearLayout) view.findViewById(R.id.ll_yonghu_ming);
            viewHolder.userGroupNameView = (TextView) view.findViewById(R.id.tv_yonghu_zhu_name);
            viewHolder.userNameView = (TextView) view.findViewById(R.id.tv_yonghu_name);
            viewHolder.taiganReasonLayout = (LinearLayout) view.findViewById(R.id.ll_taigan_reason);
            viewHolder.taiganReasonView = (TextView) view.findViewById(R.id.tv_taigan_reason);
            viewHolder.rpLabelView = (TextView) view.findViewById(R.id.tv_rp_lb);
            viewHolder.userLayout = (LinearLayout) view.findViewById(R.id.ll_user);
            viewHolder.vipLayout = (LinearLayout) view.findViewById(R.id.ll_vip);
            viewHolder.inTimeView = (TextView) view.findViewById(R.id.tv_in);
            viewHolder.outTimeView = (TextView) view.findViewById(R.id.tv_out);
        } else {
            // A recycled row was inflated by this method, so its firstparm tag is the holder set
            // at that time.
            viewHolder = (ParkChargeViewHolder) view.getTag(R.string.firstparm);
        }

        // Each mode sets both layout visibilities explicitly, because a recycled row may still
        // show the other mode's layout.
        if (vip){
        	viewHolder.userLayout.setVisibility(View.GONE);
        	viewHolder.vipLayout.setVisibility(View.VISIBLE);
            viewHolder.inTimeView.setText(StringUtil.formatDate(charge.getStartTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
            viewHolder.outTimeView.setText(StringUtil.formatDate(charge.getEndTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
        } else {

        	viewHolder.userLayout.setVisibility(View.VISIBLE);
        	viewHolder.vipLayout.setVisibility(View.GONE);

	        if (showTaigan == true) {
	            viewHolder.taiganReasonLayout.setVisibility(View.VISIBLE);
	            // A null remark becomes an empty string, so the reason row is shown blank rather
	            // than keeping an earlier row's text.
	            String value = (charge.getManualupRemark() == null ? "" : charge.getManualupRemark());
	            viewHolder.taiganReasonView.setText(value);
	        } else {
	            viewHolder.taiganReasonLayout.setVisibility(View.GONE);
	        }

	        // The group and name rows appear only for non-empty values. The case-insensitive
	        // compare with the empty string is only an emptiness test.
	        if (charge.getUserGroupName() != null && !"".equalsIgnoreCase(charge.getUserGroupName())) {
	            viewHolder.userGroupLayout.setVisibility(View.VISIBLE);
	            viewHolder.userGroupNameView.setText(charge.getUserGroupName());
	        }
	        else{
	            viewHolder.userGroupLayout.setVisibility(View.GONE);
	        }
	        if (charge.getUserName() != null && !"".equalsIgnoreCase(charge.getUserName())){
	            viewHolder.userNameLayout.setVisibility(View.VISIBLE);
	            viewHolder.userNameView.setText(charge.getUserName());
	        } else {
	            viewHolder.userNameLayout.setVisibility(View.GONE);
	        }

	        // Icon rules in this adapter: should equal to pay shows car_g, should above pay (10 vs
	        // 5) shows car_o, and should below pay (5 vs 10) shows car_b. When either amount is
	        // null, no image is set and the row keeps whatever icon it had.
	        if(charge.getShould() != null && charge.getPay() != null && charge.getShould().compareTo(charge.getPay()) == 0){
	            viewHolder.carImageView.setImageResource(R.drawable.car_g);
	        } else if(charge.getShould() != null && charge.getPay() != null && charge.getShould().compareTo(charge.getPay()) == 1) {
	            viewHolder.carImageView.setImageResource(R.drawable.car_o);
	        } else if(charge.getShould() != null && charge.getPay() != null && charge.getShould().compareTo(charge.getPay()) < 0) {
	            viewHolder.carImageView.setImageResource(R.drawable.car_b);
	        }

	        viewHolder.spView.setText(charge.getShould() + "元");
	        viewHolder.rpView.setText(charge.getPay() + "元");
        }
        viewHolder.plateView.setText(charge.getPlate());

        // Stay length is in hours with two decimals, and a missing start shows 未知. Without an end,
        // the charge's system time is used as the end, so a car in at 08:00 with a system time of
        // 10:30 shows 2.50小时.
        if(charge.getStartTime() == null){
            viewHolder.stayView.setText("未知");
        } else {
        	if(charge.getEndTime() == null){
        		double hours = (charge.getSystemTime().getTime() - charge.getStartTime().getTime()) / 3600000.0;
				viewHolder.stayView.setText(String.format("%.2f小时", hours));
        	} else {
	        	double hours = (charge.getEndTime().getTime() - charge.getStartTime().getTime()) / 3600000.0;
				viewHolder.stayView.setText(String.format("%.2f小时", hours));
        	}
			
        }

        // Set on every bind, so a recycled row never carries the previous position's charge.
        view.setTag(R.string.secondparm, charge);
        return view;
    }
}
