/*
 * Shows one list row per IncomeData with formatted totals and unit labels, and turns taps on the
 * row's sections into calls on a single OnUserClickListener, each with a numeric code. getView
 * inflates enterprise_income_item only when no recycled view is passed in. It then builds a
 * ViewHolder bound through ButterKnife and stores it under tag key R.string.firstparm, with the
 * row's model under R.string.secondparm. On every bind, changeUint and changeNum fill the texts,
 * and five clickable layouts are re-tagged with the current model so the shared listeners can read
 * it. Taps do nothing until setOnUserClickListener has supplied a receiver.
 */
package cn.com.pelrara.parksmanager.enterprise;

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

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class IncomeResultAdapter extends BaseAdapter {
    private Context context;
    private List<IncomeData> data;
    /**
     * The font is loaded once in the constructor but applied only when a row is first inflated,
     * since a recycled row keeps the typeface it already has.
     */
    private Typeface fontFace;
    private OnUserClickListener userClickListener;
    /**
     * Both listener fields are replaced each time a new row is inflated. They keep no row state
     * and read the model from the clicked view, so whichever instance a row holds still works for
     * it.
     */
    private ExceptionDetailListener exceptionDetailListener;
    private IncomeFlowListener incomeFlowListener;

    /**
     * The listener field is read when a tap happens, not when a row is bound, so setting it after
     * rows exist still takes effect for them.
     */
    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * The adapter keeps the caller's list reference, so later changes to that list are what
     * getCount and getView see.
     */
    public IncomeResultAdapter(Context context,
                               List<IncomeData> data) {
        this.context = context;
        this.data = data;
        fontFace = PelraraApplication.getCustomFont(context);
    }

    /**
     * A null list and an empty list are treated the same by every method that reads the data.
     */
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // When the list is non-empty, position must lie between 0 and size minus 1, because
        // data.get is called without a range check.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) return null;

        IncomeData model = data.get(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.enterprise_income_item, null);
            viewHolder = new ViewHolder(view);
            // The holder is stored under a resource-id key instead of the plain tag, so the plain
            // tag slot of the row view stays free.
            view.setTag(R.string.firstparm, viewHolder);
            setTypeface(viewHolder);
            exceptionDetailListener = new ExceptionDetailListener();
            incomeFlowListener = new IncomeFlowListener();
        } else {
            view = convertView;
            // This cast assumes the convertView came from this adapter, because only views
            // inflated above carry a ViewHolder under this key.
            viewHolder = (ViewHolder) view.getTag(R.string.firstparm);
        }

        // When the model is null, a recycled row keeps the previous row's texts and tags, and only
        // the secondparm tag below changes.
        if (model != null) {
            changeUint(model, viewHolder);
            changeNum(model, viewHolder);
            // Each bind overwrites the tag, so a recycled row's layouts point at the current model
            // and not the one shown before.
            viewHolder.llIncomeNum.setTag(model);
            viewHolder.llIncomeNum.setOnClickListener(incomeFlowListener);
            viewHolder.llFreeCars.setTag(model);
            viewHolder.llFreeCars.setOnClickListener(exceptionDetailListener);
            viewHolder.llExceptionMoney.setTag(model);
            viewHolder.llExceptionMoney.setOnClickListener(exceptionDetailListener);
            viewHolder.llExceptionNum.setTag(model);
            viewHolder.llExceptionNum.setOnClickListener(exceptionDetailListener);
            viewHolder.llExpiredUser.setTag(model);
            viewHolder.llExpiredUser.setOnClickListener(exceptionDetailListener);
        }

        // This tag is set even when the model is null, so code reading it must handle null.
        view.setTag(R.string.secondparm, model);

        return view;
    }

    /**
     * Only the six number fields get the custom font; the unit labels keep the layout's font.
     */
    private void setTypeface(ViewHolder viewHolder) {
        viewHolder.tvIncomeNum.setTypeface(fontFace);
        viewHolder.tvFreeMoney.setTypeface(fontFace);
        viewHolder.tvExceptionMoney.setTypeface(fontFace);
        viewHolder.tvExceptionNum.setTypeface(fontFace);
        viewHolder.tvExpiredUserNum.setTypeface(fontFace);
        viewHolder.tvFlowNum.setTypeface(fontFace);
    }

    private void changeNum(IncomeData model, ViewHolder viewHolder) {
        // This literal is the fallback, kept only if the UTF-8 decoding below throws.
        String unit = "￥";
        try {
            unit = new String(StringUtil.hex2byte("C2A5"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The second argument to formatNum is 1 for the two money amounts (total paid and
        // exception money) and 0 for the count values.
        viewHolder.tvIncomeNum.setText(unit + StringUtil.formatNum(model.getTotalPaid(), 1));
        // The flow count gets a leading space, which no other number gets.
        viewHolder.tvFlowNum.setText(" " + StringUtil.formatNum(model.getCarFlowNum(), 0));
        // tvFreeMoney shows getFreeCarNum, and its unit label is set from the same value in
        // changeUint.
        viewHolder.tvFreeMoney.setText(StringUtil.formatNum(model.getFreeCarNum(), 0));
        viewHolder.tvExceptionMoney.setText(StringUtil.formatNum(model.getTempExceptionMoney(), 1));
        viewHolder.tvExceptionNum.setText(StringUtil.formatNum(model.getExceptionNum(), 0));
        viewHolder.tvExpiredUserNum.setText(StringUtil.formatNum(model.getExpireUserNum(), 0));
    }

    /**
     * Each raw value goes to StringUtil together with the label that shows its unit. Total paid
     * uses changeHundredMillionUnit with two labels, and every other value uses changeUnit with
     * one label.
     */
    private void changeUint(IncomeData model, ViewHolder viewHolder) {
        StringUtil.changeHundredMillionUnit(model.getTotalPaid(), viewHolder.tvIncomeUnit, viewHolder.tvIncomeHundredMillionUnit);
        StringUtil.changeUnit(model.getCarFlowNum(), viewHolder.tvFlowUnit);
        StringUtil.changeUnit(model.getFreeCarNum(), viewHolder.tvFreeMoneyUnit);
        StringUtil.changeUnit(model.getTempExceptionMoney(), viewHolder.tvExceptionMoneyUnit);
        StringUtil.changeUnit(model.getExceptionNum(), viewHolder.tvExceptionNumUnit);
        StringUtil.changeUnit(model.getExpireUserNum(), viewHolder.tvExpiredUserNumUnit);
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, so the fields are valid
     * only after construction. Each id must exist in the inflated layout or binding fails.
     */
    static class ViewHolder {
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
        @Bind(R.id.income_getshould_pay)
        RelativeLayout incomeGetshouldPay;
        @Bind(R.id.income_high_layout)
        LinearLayout incomeHighLayout;
        @Bind(R.id.income_circle)
        ImageView incomeCircle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps the clicked layout's id to a code: ll_exception_money gives 1, ll_exception_num 2,
     * ll_free_cars 3 and ll_expired_user 4. Any other id is ignored.
     */
    class ExceptionDetailListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The model comes from the tag that getView set on this layout, and it is read before
            // the receiver is called.
            IncomeData model = (IncomeData) v.getTag();
            switch (v.getId()) {
                case R.id.ll_free_cars:
                    if (userClickListener != null) {
                        v.setTag(model);
                        userClickListener.onUserClick(v, 3);
                    }
                    break;
                case R.id.ll_exception_money:
                    if (userClickListener != null) {
                        v.setTag(model);
                        userClickListener.onUserClick(v, 1);
                    }
                    break;
                case R.id.ll_exception_num:
                    if (userClickListener != null) {
                        v.setTag(model);
                        userClickListener.onUserClick(v, 2);
                    }
                    break;
                case R.id.ll_expired_user:
                    if (userClickListener != null) {
                        v.setTag(model);
                        userClickListener.onUserClick(v, 4);
                    }
                    break;
            }

        }
    }

    /**
     * A tap on ll_income_num sends code 10. The tag is left as getView set it, so the receiver can
     * read the row's model from v.
     */
    class IncomeFlowListener implements View.OnClickListener {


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

}
