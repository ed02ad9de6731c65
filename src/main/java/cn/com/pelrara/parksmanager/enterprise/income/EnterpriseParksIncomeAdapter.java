/*
 * Feeds a list of per-park income records into list rows that show a rank, the park name, the
 * amount due, the amount paid and a bar whose length scales the paid amount. The caller picks the
 * income kind with setIncomeType and then calls updateMaxNum, which sizes the bar scale to the
 * largest paid value of that kind. getView reads both of these on every row. Each row reuses its
 * inflated view through a ViewHolder kept in one view tag, and stores its record in a second tag.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;

import java.util.List;

/**
 * 企业端统计页面收入适配器
 *
 */
public class EnterpriseParksIncomeAdapter extends BaseAdapter {
    private Context context;
    private List<EnterpriseParkIncomeItem> data;
    /**
     * Denominator for bar widths. It starts at 1000, so it is never zero, and updateMaxNum only
     * ever raises it, never lowers it.
     */
    private int maxNum = 1000;
    private int mViewWidth;//柱状色块宽度
    /**
     * Values 1, 2 and 3 select the Temp, Fixed or DiscountValue amounts. Any other value makes
     * updateMaxNum do nothing and makes getView set no amounts.
     */
    private int incomeType;
    private Typeface typeface;

    /**
     * 更新最大值
     */
    public void updateMaxNum() {
        // Null or empty data leaves maxNum as it was.
        if (data == null || data.size() == 0) {
            return;
        }
        // incomeType must already be set; at its default of 0, no branch runs and the scale stays
        // unchanged.
        if (incomeType == 1) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getTempPaid() > maxNum) {
                    // Only paid amounts count toward the scale, and the cast drops fractions, so
                    // 1500.75 is stored as 1500.
                    maxNum = (int) data.get(i).getTempPaid();
                }
            }
        } else if (incomeType == 2) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getFixedpaid() > maxNum) {
                    maxNum = (int) (data.get(i).getFixedpaid());
                }
            }
        } else if (incomeType == 3) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getDiscountValuePaid() > maxNum) {
                    maxNum = (int) (data.get(i).getDiscountValuePaid());
                }
            }
        }
    }

    public void setIncomeType(int type) {
        this.incomeType = type;
    }

    public EnterpriseParksIncomeAdapter(Context context, List<EnterpriseParkIncomeItem> data) {
        this.context = context;
        this.data = data;
        // The font is loaded once per adapter and applied to the rank number in every row.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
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
        if (isDataEmpty())
            return (null);
        EnterpriseParkIncomeItem bo = data.get(position);
        // A view is inflated only when the list has none to recycle; otherwise the holder tagged
        // on the recycled view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.enterprise_parks_income_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, viewHolder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag(
                R.string.firstparm);
        holder.tvId.setTypeface(typeface);
        if (bo != null) {
            // The rank shown is one-based, so position 0 displays 1.
            holder.tvId.setText(String.format("%d", position + 1));
            holder.tvName.setText(bo.getParkName());
            // The full bar width is 290 dp converted to pixels; a paid amount equal to maxNum
            // fills it.
            int width = ScreenUtil.dip2px(290.0F);
            String pay = "";
            switch (incomeType) {
                case 1:
                    pay = StringUtil.formatMoneyNum(bo.getTempPaid());
                    holder.tvShouldPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(bo.getTempShould())));
                    holder.tvRealPay.setText(StringUtil.getStringValue(pay));
                    // The paid amount is scaled against maxNum: with a width of 580 px, a paid
                    // amount of 250 and a maxNum of 1000, this gives 250 * 580 / 1000 = 145 px.
                    mViewWidth = (int) ((bo.getTempPaid() * width) / (double) maxNum);
                    break;
                case 2:
                    pay = StringUtil.formatMoneyNum(bo.getFixedpaid());
                    holder.tvShouldPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(bo.getFixedshould())));
                    holder.tvRealPay.setText(StringUtil.getStringValue(pay));
                    mViewWidth = (int) (bo.getFixedpaid() * width / (double) maxNum);
                    break;
                case 3:
                    pay = StringUtil.formatMoneyNum(bo.getDiscountValuePaid());
                    holder.tvShouldPay.setText(StringUtil.getStringValue(StringUtil.formatMoneyNum(bo.getDiscountValueShould())));
                    holder.tvRealPay.setText(StringUtil.getStringValue(pay));
                    mViewWidth = (int) (bo.getDiscountValuePaid() * width / (double) maxNum);
                    break;
                default:
                    break;
            }

            // The bar height is fixed at 15 dp, and its width comes from the case above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mViewWidth, ScreenUtil.dip2px(15.0F));
            holder.viewNum.setLayoutParams(params);

        }

        EnterpriseParkIncomeItem wholeBo = bo;
        // The record is stored under a second tag key, so code that holds the row view can get its
        // record back; it is null when the list entry is null.
        convertView.setTag(R.string.secondparm, wholeBo);
        return convertView;
    }

    /**
     * Holds the bound views of one row so that recycled rows skip repeated view lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_id)
        TextView tvId;
        @Bind(R.id.ll_id)
        LinearLayout llId;
        @Bind(R.id.view_num)
        View viewNum;
        @Bind(R.id.ll_max_num)
        LinearLayout llMaxNum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
