/*
 * Turns the shared list of HandOver records into list rows. Each row shows the last two characters
 * of the operator's name as an avatar, the full name, the login and logout times, the amount
 * collected and the amount still unpaid. getView reuses rows through a ViewHolder stored in the
 * row's tag and reads the due and collected amounts from the comma-separated moneyInfo string. The
 * list is held by reference, so changes the owner makes appear after notifyDataSetChanged.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;

import java.util.List;

/**
 * 上岗记录列表适配器
 */
public class DutyHistoryAdapter extends BaseAdapter {

    // 成员变量
    private Context context;
    /**
     * The same list object the constructor received; the adapter makes no copy.
     */
    private List<HandOver> data;

    private LayoutInflater inflater;
    private boolean isVip = false;// 是否VIP
    private boolean isShowTaiGan = false;// 是否显示台杆，默认不显示
    private boolean isShowParkName = false;// 是否显示停车场，默认不显示

    // 构造函数
    public DutyHistoryAdapter(Context context, List<HandOver> data) {
        this.context = context;
        this.data = data;
    }

    // 是否为空
    private boolean isDataEmpty() {
        // A null list and an empty list both count as no rows, so getCount returns 0 and getItem
        // returns null.
        return data == null || data.isEmpty();
    }

    //是否显示停车场名称
    public void setShowParkName(boolean isShowParkName) {
        this.isShowParkName = isShowParkName;
    }

    //是否显示台杆
    public void setShowTaiGan(boolean showTaiGan) {
        isShowTaiGan = showTaiGan;
    }

    //是否VIP
    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        HandOver item = (HandOver) data.get(position);
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered. The holder is stored under the
        // firstparm key so that the else branch can fetch it back without looking the views up
        // again.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.duty_history_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(R.string.firstparm,holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        // Both amounts stay 0 unless moneyInfo is non-empty and splits into exactly four parts, of
        // which only the first two are read. For example, "20.5,15,a,b" gives shouldPay 20.5 and
        // factPay 15.
        double shouldPay = 0f;// 应收（元）
        double factPay = 0f;// 实收（元）
        String moneyInfo = item.getMoneyInfo();
        String[] tempStrArray = null;
        if (!StringUtil.isNull(moneyInfo)) {
            tempStrArray = moneyInfo.split(",");
        }
        if (tempStrArray != null && tempStrArray.length == 4) {
            shouldPay = Double.parseDouble(tempStrArray[0]);// 应收
            factPay = Double.parseDouble(tempStrArray[1]);// 实收
        }
        holder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
        String name = item.getOperatorName();
        //姓名截取后两位
        if (name.length() > 2) {
            // 当名字多于两位时，取后两位
            name = name.substring(name.length()-2);
        }
        holder.mTvHeadPortraitsName.setText(name);
        holder.mTvTitle.setVisibility(View.GONE);
        holder.mTvPersonName.setText(item.getOperatorName()); // 上岗人员
        holder.mTvDutyStarttime.setText(item.getLoginTime()); // 上岗开始时间
        holder.mTvDutyEndtime.setText(item.getLogoutTime()); // 上岗结束时间
        // Each amount sets its unit view through StringUtil.changeUnit before its number is
        // written.
        StringUtil.changeUnit(factPay,holder.mTvAlreadyPaidUnit);
        holder.mTvAlreadyPaid.setText(StringUtil.formatNum(factPay,1)); // 已收费用
        // Unpaid equals due minus collected: 20.5 due and 15 collected give 5.5, and collecting
        // more than is due makes the value negative.
        double needPay = shouldPay - factPay;
        StringUtil.changeUnit(needPay,holder.mTvNotPayUnit);
        holder.mTvNotPay.setText(StringUtil.formatNum(needPay,1)); // 未收费用
        // Keeps the record shown in this row on the view under the secondparm key, separate from
        // the holder stored under firstparm.
        convertView.setTag(R.string.secondparm,item);
        return convertView;
    }

    // 实例引用数据
    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_person_name)
        TextView mTvPersonName;
        @Bind(R.id.tv_duty_starttime)
        TextView mTvDutyStarttime;
        @Bind(R.id.tv_duty_endtime)
        TextView mTvDutyEndtime;
        @Bind(R.id.tv_already_paid)
        TextView mTvAlreadyPaid;
        @Bind(R.id.tv_already_paid_unit)
        TextView mTvAlreadyPaidUnit;
        @Bind(R.id.tv_not_pay)
        TextView mTvNotPay;
        @Bind(R.id.tv_not_pay_unit)
        TextView mTvNotPayUnit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
