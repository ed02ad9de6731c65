/*
 * Supplies rows for a list widget from a list of discount bills. getCount and getItem treat a null
 * list the same as an empty one. getView inflates discount_bill_item only when no recycled row is
 * offered, caches its ViewHolder under the firstparm tag, and then fills the holder from the bill
 * at that position. The fill maps the discount-type code to a title, a short label and a badge
 * background, the business-type code to a label, and the pay-type id to a PayType name. Each row
 * view also keeps its bill under the secondparm tag, so the bill can be read back from the view.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.annotation.SuppressLint;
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
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DiscountType;
import cn.com.pelrara.parksmanager.bo.PayType;

import java.util.List;

public class DiscountBillListAdapter extends BaseAdapter
{
    private Context mContext;
    private List<DiscountBill> data;
    private int[] userbg = {R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,R.drawable.bg_user5};

    /**
     * The list is kept by reference, and a null list is accepted because every access first goes
     * through isDataEmpty.
     */
    public DiscountBillListAdapter(List<DiscountBill> data, Context mContext)
    {
        this.data = data;
        this.mContext = mContext;
    }

    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount()
    {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        // For a non-empty list, List.get throws if the position is out of range. Null is returned
        // only when the list is null or empty.
        return isDataEmpty()?null:data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids change whenever items are inserted or removed
        // ahead of a row.
        return position;
    }

    @SuppressLint("ViewTag")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // getCount reports 0 in this case, so this branch runs only if a row is requested anyway.
        if (isDataEmpty())
        {
            return null;
        }
        ViewHolder holder;
        DiscountBill bill =data.get(position);
        if (convertView == null)
        {
            // Passing the parent with false takes layout params from the parent without attaching
            // the row to it, which the list widget does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discount_bill_item, parent, false);
            holder = new ViewHolder(convertView);
            // Keyed tags need ids from app resources, which is why string resource ids serve as
            // keys. The secondparm key is used for the bill further down.
            convertView.setTag(R.string.firstparm, holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // When the bill is null, a recycled row keeps every text from the bill it showed before.
        if (bill != null)
        {
            // Only codes 0 to 6 are handled. Any other code leaves the title, the short label and
            // the background as the recycled row last had them. For example, code 9 on a row that
            // showed code 1 still reads as a duration discount.
            switch (bill.getDiscountType())
            {
                case 0:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_OTHER.getName());
                    holder.mTvHeadPortraitsName.setText("未知");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_OTHER.getBackground());
                    break;
                case 1:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_DURATION.getName());
                    holder.mTvHeadPortraitsName.setText("时长");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_DURATION.getBackground());
                    break;
                case 2:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_FREE.getName());
                    holder.mTvHeadPortraitsName.setText("次券");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_FREE.getBackground());
                    break;
                case 3:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_VOUCHER.getName());
                    holder.mTvHeadPortraitsName.setText("代券");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_VOUCHER.getBackground());
                    break;
                case 4:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_QUOTA.getName());
                    holder.mTvHeadPortraitsName.setText("定额");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_QUOTA.getBackground());
                    break;
                case 5:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_RATE.getName());
                    holder.mTvHeadPortraitsName.setText("折扣");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_RATE.getBackground());
                    break;
                case 6:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_TIMELIMIT.getName());
                    holder.mTvHeadPortraitsName.setText("限免");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_TIMELIMIT.getBackground());
                    break;
            }
            // A missing discount name falls back to a literal label, while the business name on
            // the next line falls back to the unKnown string resource.
            holder.tvDiscountName.setText(StringUtil.isNull(bill.getDiscountName()) ?"未知" : bill.getDiscountName());
            holder.mTvBusinessName.setText(StringUtil.isNull2(bill.getBusinessName())?Base.getResources().getString(R.string.unKnown) : bill.getBusinessName());
            // Every PayType is checked, so if several share an id, the last one wins. If none
            // matches, the pay-type text is not set and may show the previous bill's value.
            for (int i = 0; i < PayType.values().length; i++)
            {
                PayType payType = PayType.values()[i];
                if(payType.getId() == bill.getPayType()){
                    holder.mTvPayType.setText(payType.getName());
                }
            }
            // Unlike the discount-type switch, the default branch means this field is always
            // overwritten, even for an unexpected code.
            switch (bill.getBusinessType())
            {
                //车场
                case 0:
                    holder.mTvBusinessType.setText("车场");
                    break;
                //商家
                case 1:
                    holder.mTvBusinessType.setText("商家");
                    break;
                default:
                    holder.mTvBusinessType.setText(Base.getResources().getString(R.string.unKnown));
                    break;
            }
            holder.mTvPayTime.setText(StringUtil.isNull2(bill.getBillTime())?Base.getResources().getString(R.string.unKnown):bill.getBillTime());
            // The count is joined to a unit suffix, so a count of 3 shows as 3 followed by the
            // suffix.
            holder.mTvCount.setText(bill.getCount()+"张");
            // Math.abs hides the sign, so amounts of -12.5 and 12.5 display the same before
            // formatMoneyNum formats them.
            holder.mTvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(bill.getShould())));
            holder.mTvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(bill.getPaid())));
        }

        // This tag is written on every call, including when the bill is null, so it always
        // reflects the current position rather than a stale bill.
        convertView.setTag(R.string.secondparm, bill);
        return convertView;
    }

    /**
     * The fields are left package-private so that the binder class can assign them directly. Their
     * types have to match the views in the layout, or binding fails.
     */
    static class ViewHolder
    {

        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_business_name)
        TextView mTvBusinessName;
        @Bind(R.id.tv_business_type)
        TextView mTvBusinessType;
        @Bind(R.id.ll_business_type)
        LinearLayout mLlBusinessType;
        @Bind(R.id.tv_pay_type)
        TextView mTvPayType;
        @Bind(R.id.ll_pay_type)
        LinearLayout mLlPayType;
        @Bind(R.id.tv_pay_time)
        TextView mTvPayTime;
        @Bind(R.id.ll_pay_time)
        LinearLayout mLlPayTime;
        @Bind(R.id.tv_count)
        TextView mTvCount;
        @Bind(R.id.ll_count)
        LinearLayout mLlCount;
        @Bind(R.id.tv_should_pay_label)
        TextView mTvShouldPayLabel;
        @Bind(R.id.tv_should_pay)
        TextView mTvShouldPay;
        @Bind(R.id.ll_should)
        LinearLayout mLlShould;
        @Bind(R.id.tv_real_pay_label)
        TextView mTvRealPayLabel;
        @Bind(R.id.tv_real_pay)
        TextView mTvRealPay;
        @Bind(R.id.ll_real)
        LinearLayout mLlReal;
        @Bind(R.id.tv_discount_name)
        TextView tvDiscountName;
        @Bind(R.id.ll_discount_name)
        LinearLayout llDiscountName;

        ViewHolder(View view)
        {
            // This runs the matching ViewBinder, which fills all the fields in one call or fails
            // if a required view is absent.
            ButterKnife.bind(this, view);
        }
    }
}
