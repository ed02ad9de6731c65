/*
 * Feeds an AdapterView with parking entry and exit records, turning each ParkInOutRecord into one
 * row of the car_pass_item layout. getView inflates a row only when no recycled view is supplied.
 * It keeps the row's ViewHolder under one tag key and the shown record under another, then fills
 * the holder from the record. Fields shared by every mode (flags, operator avatar and name, user,
 * user group) are set first. All optional rows are then reset and switched back on according to
 * viewType, which setViewType should set before rows are drawn.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;

import java.util.List;

public class ParkCarInfoDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private List<ParkInOutRecord> mParkInOutRecordList;
    /**
     * Six avatar backgrounds, indexed by operator ID modulo 6 in setHeadPortraits; that divisor
     * has to follow this array's length.
     */
    private int[] userbg = {R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3,
            R.drawable.bg_user4, R.drawable.bg_user5};
    /**
     * A value of -1 shows the entry/exit view with amounts on exits, 1 shows in/out times with the
     * unpaid amount, and 2 shows release records. Any other value matches no case in getView, so
     * rows keep only the shared fields and the single time row.
     */
    private int viewType = -1;//通过此类型控制显示的控件

    /**
     * Stores the caller's list itself rather than a copy. Later changes to that list show up in
     * the next getCount or getView, and a null list simply yields an adapter with no rows.
     */
    public ParkCarInfoDetailsAdapter(Context context, List<ParkInOutRecord> list) {
        mContext = context;
        mParkInOutRecordList = list;
    }

    /**
     * Only stores the mode and triggers no redraw, so rows already on screen keep their old layout
     * until they are rebound.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private boolean isDataEmpty() {
        return mParkInOutRecordList == null || mParkInOutRecordList.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : mParkInOutRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions are not range-checked; on a non-empty list, an index outside it throws from
        // List.get.
        return isDataEmpty() ? null : mParkInOutRecordList.get(position);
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

        ParkInOutRecord parkInOutRecord = (ParkInOutRecord) getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_pass_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored under a keyed tag, which leaves room for the record stored
            // under R.string.secondparm at the end. A recycled view is expected to carry the
            // holder set here.
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        //数据绑定到控件
        if (parkInOutRecord != null) {
            //出入场标志处理
            ViewUtils.showExceptionTag(parkInOutRecord.getFlags(),
                    viewHolder.tvExceptionMuanual, viewHolder.tvExceptionRemote);
            //头像处理
            setHeadPortraits(parkInOutRecord, viewHolder);
            // The operator name is shown in full here, while setHeadPortraits shows it shortened.
            // A null or empty name shows the unknown string instead.
            viewHolder.tvOperateName.setText(parkInOutRecord.getOperatorName() == null || TextUtils.isEmpty(parkInOutRecord.getOperatorName())
                    ? mContext.getString(R.string.unKnown)
                    : parkInOutRecord.getOperatorName());
            //姓名处理
            if (!StringUtil.isNull(parkInOutRecord.getUserName())) {
                // The user name row appears only when StringUtil.isNull rejects the name.
                // Otherwise the whole row is hidden, so a recycled view drops the previous
                // record's name.
                viewHolder.tvUserName.setText(parkInOutRecord.getUserName());
                viewHolder.llUserName.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llUserName.setVisibility(View.GONE);
            }
            //用户组处理
            if (parkInOutRecord.getUserGroupID() != 0) {
                // A user group ID of 0 counts as no group and hides the row. Any other ID shows
                // the group name as returned, even if that name is empty.
                viewHolder.llUserGroupName.setVisibility(View.VISIBLE);
                viewHolder.tvUserGroupName.setText(parkInOutRecord.getUserGroupName());
            } else {
                viewHolder.llUserGroupName.setVisibility(View.GONE);
            }

            // Every optional row is reset before the mode switch because recycled views keep the
            // visibility left by the previous record or mode. Each case below then turns on only
            // its own rows. llTime defaults to visible because modes -1 and 2 use it.
            viewHolder.llEntryExit.setVisibility(View.GONE);
            viewHolder.llReasonLetgo.setVisibility(View.GONE);
            viewHolder.llIncome.setVisibility(View.GONE);
            viewHolder.llTimeIn.setVisibility(View.GONE);
            viewHolder.llTimeOut.setVisibility(View.GONE);
            viewHolder.llExpMoney.setVisibility(View.GONE);
            viewHolder.llStayTime.setVisibility(View.GONE);
            viewHolder.llTime.setVisibility(View.VISIBLE);
            //出入场类别处理
            if (viewType == -1) {
                // In mode -1, a devicetype of 0 labels the time as entry time and every other
                // value as exit time. For example, devicetype 2 gets the exit label but fails the
                // devicetype 1 check below, so it gets no amount or stay rows.
                if (parkInOutRecord.getDevicetype() == 0) {
                    viewHolder.tvTimeLable.setText("入场时间：");
                } else {
                    viewHolder.tvTimeLable.setText("出场时间：");
                }
            }
            //按显示类型处理
            switch (viewType) {
                case -1:
                    if (parkInOutRecord.getDevicetype() == 1) {
                        // Only devicetype 1 opens the income and stay rows. changeNum fills the
                        // amounts and changeUnit sets their unit labels.
                        viewHolder.llIncome.setVisibility(View.VISIBLE);
                        viewHolder.llStayTime.setVisibility(View.VISIBLE);
                        changeNum(parkInOutRecord, viewHolder);
                        changeUnit(parkInOutRecord, viewHolder);
                        // Stay time needs both a start and an end time; if either is null, the
                        // unknown string is shown instead of calling DateUtils.dataBetween.
                        if (parkInOutRecord.getStartTime() != null && parkInOutRecord.getEndTime() != null) {
                            viewHolder.tvStayTime.setText(DateUtils.dataBetween(parkInOutRecord.getStartTime(), parkInOutRecord.getEndTime()));
                        } else {
                            viewHolder.tvStayTime.setText(R.string.unKnown);
                        }
                    }
                    //在出入场界面，这个里面可能是出场时间，也可能是入场时间
                    viewHolder.tvTime.setText(TextUtils.isEmpty(parkInOutRecord.getRecordTime())
                            ? mContext.getString(R.string.unKnown)
                            : parkInOutRecord.getRecordTime());
                    break;
                // Mode 1 swaps the single time row for separate in and out rows. It always shows
                // the unpaid amount, even when that amount is zero, unlike mode 2.
                case 1:
                    viewHolder.llTimeIn.setVisibility(View.VISIBLE);
                    viewHolder.llTimeOut.setVisibility(View.VISIBLE);
                    viewHolder.llExpMoney.setVisibility(View.VISIBLE);
                    viewHolder.llStayTime.setVisibility(View.VISIBLE);
                    viewHolder.llTime.setVisibility(View.GONE);

                    viewHolder.tvExpMoney.setText(StringUtil.formatNum(parkInOutRecord.getUnPaid(), 2));
                    StringUtil.changeUnit(parkInOutRecord.getUnPaid(), viewHolder.tvExpMoneyUnit);
                    viewHolder.tvTimeOut.setText(StringUtil.isNull(parkInOutRecord.getEndTime())
                            ? mContext.getResources().getString(R.string.unKnown)
                            : parkInOutRecord.getEndTime());
                    // Each time falls back to the unknown string on its own. A record with only a
                    // start time therefore shows that time, with unknown for the end time.
                    viewHolder.tvTimeIn.setText(StringUtil.isNull(parkInOutRecord.getStartTime())
                            ? mContext.getResources().getString(R.string.unKnown)
                            : parkInOutRecord.getStartTime());
                    if (parkInOutRecord.getStartTime() != null && parkInOutRecord.getEndTime() != null) {
                        viewHolder.tvStayTime.setText(DateUtils.dataBetween(parkInOutRecord.getStartTime(), parkInOutRecord.getEndTime()));
                    } else {
                        viewHolder.tvStayTime.setText(R.string.unKnown);
                    }
                    break;
                case 2:
                    viewHolder.llEntryExit.setVisibility(View.VISIBLE);
                    viewHolder.llReasonLetgo.setVisibility(View.VISIBLE);
                    // Mode 2 shows the unpaid row only for a strictly positive amount; 0 or a
                    // negative value hides it.
                    if (parkInOutRecord.getUnPaid() > 0.00000D) {
                        viewHolder.llExpMoney.setVisibility(View.VISIBLE);
                        viewHolder.tvExpMoney.setText(StringUtil.formatNum(parkInOutRecord.getUnPaid(), 2));
                        StringUtil.changeUnit(parkInOutRecord.getUnPaid(), viewHolder.tvExpMoneyUnit);
                    } else {
                        viewHolder.llExpMoney.setVisibility(View.GONE);
                    }
                    // Mode 2 sets its own time label and shows the device name and the record time
                    // as given, with no unknown fallback. An empty remark shows the none string.
                    viewHolder.tvTimeLable.setText("放行时间：");
                    viewHolder.tvEntryExit.setText(parkInOutRecord.getDeviceName());
                    viewHolder.tvTime.setText(parkInOutRecord.getRecordTime());
                    viewHolder.tvReasonLetgo.setText(StringUtil.isNull(parkInOutRecord.getReMark())
                            ? mContext.getResources().getString(R.string.none)
                            : parkInOutRecord.getReMark());
                    break;
            }

        }

        // The record is attached under a second key, so code holding only this row view can read
        // its record back. If the list slot holds null, the tag is null too.
        convertView.setTag(R.string.secondparm, parkInOutRecord);
        return convertView;
    }

    private void setHeadPortraits(ParkInOutRecord parkInOutRecord, ViewHolder viewHolder) {
        // The operator ID picks the avatar background. For example, ID 14 gives 14 % 6 = 2 and so
        // bg_user2. A negative ID gives a negative remainder and an
        // ArrayIndexOutOfBoundsException.
        viewHolder.flHeadPortraitsBg.setBackgroundResource(userbg[parkInOutRecord.getOperatorID() % 6]);
        // The avatar text is the operator name shortened by StringUtil.getSimpleName, and the
        // title is the device name. Each falls back to the nothing string when empty.
        viewHolder.tvHeadPortraitsName.setText(TextUtils.isEmpty(parkInOutRecord.getOperatorName())
                ? mContext.getString(R.string.nothing) : StringUtil.getSimpleName(parkInOutRecord.getOperatorName()));
        viewHolder.tvTitle.setText(TextUtils.isEmpty(parkInOutRecord.getDeviceName())
                ? mContext.getString(R.string.nothing) : parkInOutRecord.getDeviceName());
    }

    /**
     * 实收、应收 数值格式化
     */
    private void changeNum(ParkInOutRecord parkInOutRecord, ViewHolder viewHolder) {
        // Reached only for mode -1 exit records. Both amounts pass through StringUtil.formatNum
        // with 2: the should-pay amount into tvShouldPay and the paid amount into tvRealPay.
        viewHolder.tvShouldPay.setText(StringUtil.formatNum(parkInOutRecord.getShould(), 2));
        viewHolder.tvRealPay.setText(StringUtil.formatNum(parkInOutRecord.getPaid(), 2));
    }

    /**
     * 实收、应收 单位切换
     */
    private void changeUnit(ParkInOutRecord parkInOutRecord, ViewHolder viewHolder) {
        // Each unit view is set from its own amount, so the paid and should-pay units are decided
        // separately.
        StringUtil.changeUnit(parkInOutRecord.getPaid(), viewHolder.tvRealPayUnit);
        StringUtil.changeUnit(parkInOutRecord.getShould(), viewHolder.tvShouldPayUnit);
    }

    /**
     * Holds the row's views so that getView skips repeated lookups. The fields have no access
     * modifier because the ViewBinder in this package assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView tvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout flHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout llHeadPortraitsAndTitle;
        @Bind(R.id.tv_operate_name)
        TextView tvOperateName;
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView tvExceptionParkingspacemulticar;
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        @Bind(R.id.tv_sp_lb)
        TextView tvSpLb;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_should_pay_unit)
        TextView tvShouldPayUnit;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_real_pay_unit)
        TextView tvRealPayUnit;
        @Bind(R.id.ll_income)
        LinearLayout llIncome;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        @Bind(R.id.tv_user_group_name)
        TextView tvUserGroupName;
        @Bind(R.id.ll_user_group_name)
        LinearLayout llUserGroupName;
        @Bind(R.id.tv_entry_exit)
        TextView tvEntryExit;
        @Bind(R.id.ll_entry_exit)
        LinearLayout llEntryExit;
        @Bind(R.id.tv_time_lable)
        TextView tvTimeLable;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_exp_money)
        TextView tvExpMoney;
        @Bind(R.id.tv_exp_money_unit)
        TextView tvExpMoneyUnit;
        @Bind(R.id.ll_exp_money)
        LinearLayout llExpMoney;
        @Bind(R.id.tv_time_in)
        TextView tvTimeIn;
        @Bind(R.id.ll_time_in)
        LinearLayout llTimeIn;
        @Bind(R.id.tv_time_out)
        TextView tvTimeOut;
        @Bind(R.id.ll_time_out)
        LinearLayout llTimeOut;
        @Bind(R.id.tv_reason_letgo)
        TextView tvReasonLetgo;
        @Bind(R.id.ll_reason_letgo)
        LinearLayout llReasonLetgo;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
