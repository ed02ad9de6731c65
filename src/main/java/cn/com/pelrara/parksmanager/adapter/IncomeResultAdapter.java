/*
 * Feeds a list of IncomeData records into rows of the enterprise_income_item layout. Each row
 * shows total paid, car flow, free cars, exception money, exception count and expired users as
 * custom-font numbers with unit labels set by StringUtil. getView inflates a row once, binds its
 * views through ViewHolder, and keeps the holder and the current record as keyed tags on the row
 * view; recycled rows reuse that holder. Tapping the income block or one of four receivable blocks
 * passes the tapped view, tagged with its IncomeData, and a distinct integer code to the
 * OnUserClickListener. A null or empty list yields no rows.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.util.StringUtil;

import java.util.List;

/**
 * 经营情况Adapter
 */
public class IncomeResultAdapter extends BaseAdapter {

    /**
     * Used to fetch the custom font in the constructor and to inflate rows in getView.
     */
    private Context context;
    /**
     * May be null; the adapter keeps the caller's list itself, and every accessor checks
     * isDataEmpty before reading it.
     */
    private List<IncomeData> data;

    /**
     * May stay null; both click listeners read this field at click time, so it can be set before
     * or after rows are shown.
     */
    private OnUserClickListener userClickListener;
    /**
     * Loaded once in the constructor and applied to the six number views of each newly inflated
     * row.
     */
    private Typeface fontFace;
    //应收部分的监听器
    private ExceptionDetailListener exceptionDetailListener;
    /**
     * Both listeners are replaced each time a row view is inflated; neither keeps state of its
     * own, so whichever instance a row received behaves the same.
     */
    private IncomeFlowListener incomeFlowListener;

    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public IncomeResultAdapter(Context context, List<IncomeData> data) {
        this.context = context;
        this.data = data;
        fontFace = PelraraApplication.getCustomFont(context);
    }

    /**
     * Treats null and empty alike, giving getCount, getItem and getView one shared test.
     */
    private boolean isDataEmpty() {
        return (this.data == null) || (this.data.isEmpty());
    }

    public int getCount() {
        return isDataEmpty() ? 0 : this.data.size();
    }

    /**
     * Returns null when there is no data; otherwise an out-of-range position throws from List.get.
     */
    public Object getItem(int position) {
        if (isDataEmpty()) {
            return null;
        }
        return this.data.get(position);
    }

    /**
     * The position doubles as the id, so an id follows the slot, not the record, when the list
     * changes.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * getCount is 0 for a null or empty list, so the list asks for no rows then and the null
     * return below is not reached in that case.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View thisView = null;
        if (!isDataEmpty()) {
            IncomeData curItem = this.data.get(position);
            ViewHolder holder;
            // With no recycled row: inflate, bind the holder, store it under the firstparm key and
            // set the typeface once, since a recycled row keeps its typeface.
            if (convertView == null) {
                thisView = LayoutInflater.from(this.context).inflate(R.layout.enterprise_income_item, null);
                holder = new ViewHolder(thisView);
                thisView.setTag(R.string.firstparm, holder);
                setTypeface(holder);
                //设置应收及其他部分的监听器
                exceptionDetailListener = new ExceptionDetailListener();
                incomeFlowListener = new IncomeFlowListener();
            } else {
                thisView = convertView;
                // Relies on convertView having been built by the branch above, which is what put
                // the ViewHolder under firstparm.
                holder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }
            if (curItem != null) {
                // Unit labels are set first, then the numbers; both read the same six values from
                // curItem.
                changeUint(curItem, holder);
                changeNum(curItem, holder);

                // Each clickable block gets the current record as its plain tag, reset on every
                // call because a recycled row may have shown another record; the listeners read
                // this tag back on click.
                holder.llIncomeNum.setTag(curItem);
                holder.llIncomeNum.setOnClickListener(incomeFlowListener);
                holder.llFreeCars.setTag(curItem);
                holder.llFreeCars.setOnClickListener(exceptionDetailListener);
                holder.llExceptionMoney.setTag(curItem);
                holder.llExceptionMoney.setOnClickListener(exceptionDetailListener);
                holder.llExceptionNum.setTag(curItem);
                holder.llExceptionNum.setOnClickListener(exceptionDetailListener);
                holder.llExpiredUser.setTag(curItem);
                holder.llExpiredUser.setOnClickListener(exceptionDetailListener);
            }
            // Stores the record on the row under the secondparm key; being keyed, it sits beside
            // the holder under firstparm instead of replacing it, and it may be null here.
            thisView.setTag(R.string.secondparm, curItem);
        }
        return thisView;
    }

    /**
     * Only the six number views get the custom font; the unit labels keep the layout's font.
     */
    private void setTypeface(ViewHolder holder) {
        holder.tvIncomeNum.setTypeface(fontFace);
        holder.tvFreeMoney.setTypeface(fontFace);
        holder.tvExceptionMoney.setTypeface(fontFace);
        holder.tvExceptionNum.setTypeface(fontFace);
        holder.tvExpiredUserNum.setTypeface(fontFace);
        holder.tvFlowNum.setTypeface(fontFace);
    }

    private void changeNum(IncomeData curItem, ViewHolder holder) {
        // Total paid and exception money pass 1 as the second formatNum argument, while the four
        // counts pass 0; the income total gets a ￥ prefix and the flow count a leading space.
        holder.tvIncomeNum.setText("￥" + StringUtil.formatNum(curItem.getTotalPaid(), 1));
        holder.tvFlowNum.setText(" " + StringUtil.formatNum(curItem.getCarFlowNum(), 0));
        holder.tvFreeMoney.setText(StringUtil.formatNum(curItem.getFreeCarNum(), 0));
        holder.tvExceptionMoney.setText(StringUtil.formatNum(curItem.getExceptionMoney(), 1));
        holder.tvExceptionNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
        holder.tvExpiredUserNum.setText(StringUtil.formatNum(curItem.getExpireUserNum(), 0));
    }


    private void changeUint(IncomeData curItem, ViewHolder holder) {
        // Only the income total uses changeHundredMillionUnit, which fills two labels; each of the
        // other five values sets one unit label through changeUnit.
        StringUtil.changeHundredMillionUnit(curItem.getTotalPaid(), holder.tvIncomeUnit, holder.tvIncomeHundredMillionUnit);
        StringUtil.changeUnit(curItem.getCarFlowNum(), holder.tvFlowUnit);
        StringUtil.changeUnit(curItem.getFreeCarNum(), holder.tvFreeMoneyUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), holder.tvExceptionMoneyUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), holder.tvExceptionNumUnit);
        StringUtil.changeUnit(curItem.getExpireUserNum(), holder.tvExpiredUserNumUnit);
    }

    static class ViewHolder {

        @Bind(R.id.income_circle)
        ImageView incomeCircle;
        @Bind(R.id.tv_income_num)
        TextView tvIncomeNum;
        @Bind(R.id.tv_income_unit)
        TextView tvIncomeUnit;
        @Bind(R.id.tv_income_hundred_million_unit)
        TextView tvIncomeHundredMillionUnit;
        @Bind(R.id.ll_income_num)
        LinearLayout llIncomeNum;
        @Bind(R.id.tv_flow_num)
        TextView tvFlowNum;
        @Bind(R.id.tv_flow_unit)
        TextView tvFlowUnit;
        @Bind(R.id.ll_flow)
        LinearLayout llFlow;
        @Bind(R.id.income_getshould_pay)
        RelativeLayout incomeGetshouldPay;
        @Bind(R.id.tv_exception_money)
        TextView tvExceptionMoney;
        @Bind(R.id.tv_exception_money_unit)
        TextView tvExceptionMoneyUnit;
        @Bind(R.id.ll_exception_money)
        LinearLayout llExceptionMoney;
        @Bind(R.id.tv_exception_num)
        TextView tvExceptionNum;
        @Bind(R.id.tv_exception_num_unit)
        TextView tvExceptionNumUnit;
        @Bind(R.id.ll_exception_num)
        LinearLayout llExceptionNum;
        @Bind(R.id.tv_free_money)
        TextView tvFreeMoney;
        @Bind(R.id.tv_free_money_unit)
        TextView tvFreeMoneyUnit;
        @Bind(R.id.ll_free_cars)
        LinearLayout llFreeCars;
        @Bind(R.id.tv_expired_user_num)
        TextView tvExpiredUserNum;
        @Bind(R.id.tv_expired_user_num_unit)
        TextView tvExpiredUserNumUnit;
        @Bind(R.id.ll_expired_user)
        LinearLayout llExpiredUser;
        @Bind(R.id.income_high_layout)
        LinearLayout incomeHighLayout;

        /**
         * Binding happens in the constructor, so a holder is complete as soon as getView creates
         * it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //收入指标的监听器
    class IncomeFlowListener implements View.OnClickListener {
        /**
         * Only ll_income_num gets this listener, and it reports code 10, distinct from the codes 1
         * to 4 used by the receivable blocks; the view passed on still carries its IncomeData tag.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_income_num:
                    if (userClickListener != null) {
                        userClickListener.onUserClick(v, 10);
                    }
                    break;
            }
        }
    }

    //应收部分指标的监听器
    class ExceptionDetailListener implements View.OnClickListener {
        /**
         * Maps each of the four receivable blocks to its own code, 1 for exception money, 2 for
         * exception count, 3 for free cars and 4 for expired users, and hands the clicked view to
         * userClickListener so the receiver can read the IncomeData from its tag; any other id is
         * ignored.
         */
        @Override
        public void onClick(View v) {
            // The tag was set in getView, so setting it again below leaves the same record on the
            // view.
            IncomeData income = (IncomeData) v.getTag();
            switch (v.getId()) {
                case R.id.ll_exception_money:
                    if (userClickListener != null) {
                        v.setTag(income);
                        userClickListener.onUserClick(v, 1);
                    }
                    break;
                case R.id.ll_exception_num:
                    if (userClickListener != null) {
                        v.setTag(income);
                        userClickListener.onUserClick(v, 2);
                    }
                    break;
                case R.id.ll_free_cars:
                    if (userClickListener != null) {
                        v.setTag(income);
                        userClickListener.onUserClick(v, 3);
                    }
                    break;
                case R.id.ll_expired_user:
                    if (userClickListener != null) {
                        v.setTag(income);
                        userClickListener.onUserClick(v, 4);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
