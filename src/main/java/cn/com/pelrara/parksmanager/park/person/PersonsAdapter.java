/*
 * Turns a list of ParkOperatorInfo records into list rows, one row per operator. getView inflates
 * a row once and keeps its views in a ViewHolder stored on the row's tag. On every call it refills
 * those views from the record at that position: online state, title, names, four figures with
 * their units, and a dial action on the phone area. The record itself is also stored on the row
 * under a second tag key so a click handler can read it back from the view.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;

import java.util.List;

public class PersonsAdapter extends BaseAdapter {
    private Context context;
    private List<ParkOperatorInfo> data;
    /**
     * Six backgrounds for online operators, picked by operatorID % 6. For example, operatorID 14
     * gives index 2, so bg_user2 is used.
     */
    private int[] userbg = {R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3,
            R.drawable.bg_user4, R.drawable.bg_user5};

    /**
     * Keeps a reference to the given list, not a copy, so the owner can add or clear items and
     * then refresh the adapter.
     */
    public PersonsAdapter(Context con, List<ParkOperatorInfo> co) {
        this.context = con;
        this.data = co;
    }

    /**
     * Treats a null list the same as an empty one, which lets getCount, getItem and getView run
     * before any data exists.
     */
    private boolean isDataEmpty() {
        if (null == data || data.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public int getCount() {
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
        // With empty data getCount reports zero, so this branch returns no view.
        if (isDataEmpty()) {
            return null;
        }
        final ParkOperatorInfo record = data.get(position);
        ViewHolder holder = null;
        // A new row is inflated without a parent and its holder is kept under the firstparm tag
        // key. A recycled row gets its holder back from that key, so every value below is written
        // again on each call; otherwise the row would show the previous record's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.enterprise_person_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (record != null) {
            // An isOnline of -1 shows the logout row and the plain bg_user background. Any other
            // value shows the login row and the per-operator background.
            if (record.getIsOnline() == -1) {
                holder.mLlLoginTime.setVisibility(View.GONE);
                holder.mLlLogoutTime.setVisibility(View.VISIBLE);
                holder.mTvLogputTime.setText(TextUtils.isEmpty(record.getLogoutTime()) ? context.getString(R.string.unKnown) : record.getLogoutTime());
                holder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
            } else {
                holder.mLlLoginTime.setVisibility(View.VISIBLE);
                holder.mLlLogoutTime.setVisibility(View.GONE);
                holder.mTvLoginTime.setText(TextUtils.isEmpty(record.getLoginTime()) ? context.getString(R.string.unKnown) : record.getLoginTime());
                holder.mFlHeadPortraitsBg.setBackgroundResource(userbg[record.getOperatorID() % 6]);
            }


            final String phone = record.getPhone();
            // The listener is replaced on each bind, so a recycled row dials the phone captured
            // for its current record. ACTION_DIAL opens the dialer with the number filled in; it
            // does not place the call.
            holder.mLlPhone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                }
            });
            //标题
            holder.mTvTitle.setText(TextUtils.isEmpty(record.getEntranceName()) ? context.getString(R.string.nothing) : record.getEntranceName());
            holder.mTvHeadPortraitsName.setText(TextUtils.isEmpty(record.getOperatorName()) ? context.getString(R.string.unKnown) : StringUtil.getSimpleName(record.getOperatorName()));
            holder.mTvName.setText(TextUtils.isEmpty(record.getOperatorName()) ? context.getString(R.string.unKnown) : record.getOperatorName());
            //处理单位
            changeUnit(record, holder);
            //处理数字
            changeNum(record, holder);
        }
        //视图与数据绑定
        convertView.setTag(R.string.secondparm, record);

        return convertView;
    }

    /**
     * Income is formatted with argument 1 and the other three values with 0. exceptionMoney fills
     * the manual view and exceptionNum fills the remote-up view.
     */
    private void changeNum(ParkOperatorInfo record, ViewHolder holder) {
        holder.mTvIncome.setText(StringUtil.formatNum(record.getIncome(), 1));
        holder.mTvFlowNum.setText(StringUtil.formatNum(record.getCarflow(), 0));
        holder.mTvManualNum.setText(StringUtil.formatNum(record.getExceptionMoney(), 0));
        holder.mTvRemoteUpNum.setText(StringUtil.formatNum(record.getExceptionNum(), 0));
    }

    /**
     * Uses the same value-to-view pairing as changeNum, passing each value with its unit view to
     * StringUtil.changeUnit.
     */
    private void changeUnit(ParkOperatorInfo record, ViewHolder holder) {
        StringUtil.changeUnit(record.getIncome(), holder.mTvIncomeUnit);
        StringUtil.changeUnit(record.getCarflow(), holder.mTvFlowNumUnit);
        StringUtil.changeUnit(record.getExceptionMoney(), holder.mTvManualNumUnit);
        StringUtil.changeUnit(record.getExceptionNum(), holder.mTvRemoteUpNumUnit);
    }


    /**
     * These fields are filled by PersonsAdapter$ViewHolder$$ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_phone)
        LinearLayout mLlPhone;
        @Bind(R.id.tv_income)
        TextView mTvIncome;
        @Bind(R.id.tv_income_unit)
        TextView mTvIncomeUnit;
        @Bind(R.id.tv_flow_num)
        TextView mTvFlowNum;
        @Bind(R.id.tv_flow_num_unit)
        TextView mTvFlowNumUnit;
        @Bind(R.id.ll_pay)
        LinearLayout mLlPay;
        @Bind(R.id.tv_manual_num)
        TextView mTvManualNum;
        @Bind(R.id.tv_manual_num_unit)
        TextView mTvManualNumUnit;
        @Bind(R.id.tv_remote_up_num)
        TextView mTvRemoteUpNum;
        @Bind(R.id.tv_remote_up_num_unit)
        TextView mTvRemoteUpNumUnit;
        @Bind(R.id.tv_login_time)
        TextView mTvLoginTime;
        @Bind(R.id.ll_login_time)
        LinearLayout mLlLoginTime;
        @Bind(R.id.tv_logput_time)
        TextView mTvLogputTime;
        @Bind(R.id.ll_logout_time)
        LinearLayout mLlLogoutTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
