/*
 * Shows parking-income statistics in a list, one ParkIncomeStat per row, with the lower two rows
 * of figures able to fold away. getView inflates or reuses a row and binds its views through
 * ViewHolder. It then writes units with changeUnit and figures with changeNum, and wires up the
 * arrow, the scroll view and the figure containers. The adapter-wide isExpanded flag, the arrow's
 * "up"/"down" tag and one shared AnimationDrawable are kept in step by layoutExpand and
 * layoutFold, which each report code 100 to the OnUserClickListener. Taps on figure containers go
 * through ItemClickListener, which maps the tapped view's id to codes 5 to 16 for the same
 * listener.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ObservableScrollView;
import cn.com.pelrara.common.view.ScrollViewListener;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ParkIncomeAdapter extends BaseAdapter
{
    private Context context;
    private List<ParkIncomeStat> data;
    /**
     * Custom font fetched once in the constructor and applied to the value labels of each newly
     * inflated row.
     */
    private Typeface fontFace;
    /**
     * Replaced by a new instance each time a row is inflated. Each getView call attaches whichever
     * instance is current to that row's containers.
     */
    private ItemClickListener itemClickListener;
    /**
     * Receives both the figure taps and the code 100 expand/fold notices. layoutExpand and
     * layoutFold call it without a null check, so it has to be set before any row can expand or
     * fold.
     */
    private OnUserClickListener userClickListener;
    /**
     * Only one arrow animation runs at a time across all rows. Before a new arrow drawable is
     * started, the previous one is stopped.
     */
    private AnimationDrawable animationDrawable;

    /**
     * One flag for the whole adapter, not one per row. Once the user expands a row, every row
     * rendered afterwards also opens expanded.
     */
    private boolean isExpanded = false;  //表示布局是否展开

    public ParkIncomeAdapter(Context mContext, List<ParkIncomeStat> data)
    {
        this.context = mContext;
        this.data = data;
        this.fontFace = PelraraApplication.getCustomFont(mContext);
    }

    /**
     * 设置布局是否展开状态
     *
     * @param value 是否展开状态
     */
    public void setExpanded(boolean value)
    {
        this.isExpanded = value;
    }

    /**
     * 获取布局展开状态
     *
     * @return isExpanded
     */
    public boolean isExpanded()
    {
        return this.isExpanded;
    }

    public void setOnUserClickListener(OnUserClickListener userClickListener)
    {
        this.userClickListener = userClickListener;
    }

    @Override
    public int getCount()
    {
        // A null list is treated like an empty one and yields zero rows rather than a
        // NullPointerException.
        return this.isDataEmpty() ? 0 : this.data.size();
    }

    private boolean isDataEmpty()
    {
        return this.data == null || this.data.isEmpty();
    }

    @Override
    public Object getItem(int position)
    {
        // When data is present, position must lie between 0 and size minus 1, because List.get
        // throws otherwise.
        return this.isDataEmpty() ? null : this.data.get(position);
    }

    @Override
    public long getItemId(int id)
    {
        // The row id is simply the position, so ids are not stable when the list changes.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // With no data, null is returned instead of a view; getCount reports zero in the same
        // case.
        if (this.isDataEmpty())
        {
            return null;
        }

        ParkIncomeStat stat = data.get(position);

        ViewHolder holder;
        if (convertView == null)
        {
            // Inflated without a parent, so the XML root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.income_fragment_item, null);
            convertView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
            holder = new ViewHolder(convertView);
            // The holder is stored under a resource-id key. This leaves room for the stat, which
            // is stored under R.string.secondparm at the end of getView.
            convertView.setTag(R.string.firstparm, holder);

            // 自定义字体风格
            holder.tvRealIncomeNum.setTypeface(fontFace);
            holder.tvShouldIncome.setTypeface(fontFace);
            holder.tvDiscount.setTypeface(fontFace);
            holder.tvExceptionMoney.setTypeface(fontFace);
            holder.tvExceptionNum.setTypeface(fontFace);
            holder.tvFreeCarNum.setTypeface(fontFace);
            holder.tvCarServiceFee.setTypeface(fontFace);
            holder.tvRentFee.setTypeface(fontFace);
            holder.tvRechargeNum.setTypeface(fontFace);
            holder.tvCarCouponSell.setTypeface(fontFace);
            holder.tvExpiredUser.setTypeface(fontFace);
            holder.tvChangePlate.setTypeface(fontFace);
            itemClickListener = new ItemClickListener();
        }
        else
        {
            // A recycled row already has its holder, typefaces and background, so only its content
            // and listeners are refreshed below.
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        // A null entry skips all binding, so the row keeps whatever it showed before (layout
        // defaults for a new row).
        if (stat != null)
        {
            // The tag is reset to "up" (folded) here and overwritten below from isExpanded. This
            // way the arrow and scroll handlers read the state the row was drawn with.
            holder.imgArrow.setTag("up");
            final ViewHolder vh = holder;
            // A tap on the arrow toggles the row: tag "up" expands it, and any other tag folds it.
            holder.imgArrow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String tag = (String) v.getTag();
                    if (tag.equalsIgnoreCase("up"))
                    {
                        layoutExpand(tag, vh);
                    }
                    else
                    {
                        layoutFold(tag, vh);
                    }
                }
            });
            if (this.animationDrawable != null)
            {
                this.animationDrawable.stop();
            }
            holder.imgArrow.setImageResource(R.drawable.up_tip);
            // getDrawable must return an AnimationDrawable, so up_tip has to be an animation-list
            // resource; any other drawable fails the cast.
            this.animationDrawable = (AnimationDrawable) holder.imgArrow.getDrawable();
            this.animationDrawable.start();

            // Units are set before numbers. Both read the same stat fields, so a new figure needs
            // a line in changeUnit and in changeNum.
            this.changeUnit(stat, holder);
            this.changeNum(stat, holder);
            final ViewHolder vh2 = holder;
            holder.svIncome.setScrollViewListener(new ScrollViewListener()
            {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy)
                {
                    String tag = (String) vh2.imgArrow.getTag();
                    // Only moves of more than 5 pixels count. Example: oldy 120 to y 110 is an
                    // upward scroll of 10 and folds the row. oldy 110 to y 114 moves only 4 and
                    // does nothing. oldy 110 to y 120 expands the row.
                    if (oldy > y && oldy - y > 5)
                    {
                        layoutFold(tag, vh2);
                    }
                    else if (oldy < y && y - oldy > 5)
                    {
                        layoutExpand(tag, vh2);
                    }
                }
            });
            // 根据expanded状态分别显示收起状态
            if (this.isExpanded)
            {
                holder.llLine2.setVisibility(View.VISIBLE);
                holder.viewLine2.setVisibility(View.VISIBLE);
                holder.llLine3.setVisibility(View.VISIBLE);
                holder.imgArrow.setImageResource(R.drawable.dowm_tip);
                holder.imgArrow.setTag("down");

                // fullScroll is posted so that it runs on a later pass of the UI thread, after the
                // visibility changes above have been laid out.
                holder.svIncome.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        vh2.svIncome.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
            else
            {
                holder.viewLine2.setVisibility(View.GONE);
                holder.llLine2.setVisibility(View.GONE);
                holder.llLine3.setVisibility(View.GONE);
                holder.imgArrow.setImageResource(R.drawable.up_tip);
                holder.imgArrow.setTag("up");

                holder.svIncome.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        vh2.svIncome.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
            // Each clickable container carries the row's stat as its tag, so the listener can
            // reach the data through the clicked view.
            holder.rlParkIncome.setTag(stat);
            holder.rlParkIncome.setOnClickListener(itemClickListener);
            holder.llExceptionMoney.setTag(stat);
            holder.llExceptionMoney.setOnClickListener(itemClickListener);
            holder.llExceptionNum.setTag(stat);
            holder.llExceptionNum.setOnClickListener(itemClickListener);
            holder.llFreeCarNum.setTag(stat);
            holder.llFreeCarNum.setOnClickListener(itemClickListener);
            holder.llCarServiceFee.setTag(stat);
            holder.llCarServiceFee.setOnClickListener(itemClickListener);
            holder.llRentFee.setTag(stat);
            holder.llRentFee.setOnClickListener(itemClickListener);
            holder.llRecharge.setTag(stat);
            holder.llRecharge.setOnClickListener(itemClickListener);
            holder.llCarCouponSell.setTag(stat);
            holder.llCarCouponSell.setOnClickListener(itemClickListener);
            holder.llExpiredUser.setTag(stat);
            holder.llExpiredUser.setOnClickListener(itemClickListener);
            holder.llChangePlate.setTag(stat);
            holder.llChangePlate.setOnClickListener(itemClickListener);
        }

        // The stat is stored even when it is null, so this tag reflects the current position's
        // entry.
        convertView.setTag(R.string.secondparm, stat);
        return convertView;
    }

    /**
     * Expands one row, but only when its tag is "up"; with any other tag it does nothing. It shows
     * the second and third lines, scrolls to the bottom after layout and restarts the arrow
     * animation. It then marks the row "down", sets the adapter-wide flag and reports code 100
     * with a null view.
     */
    private void layoutExpand(String tag, ViewHolder holder)
    {
        if (tag.equalsIgnoreCase("up"))
        {
            holder.llLine2.setVisibility(View.VISIBLE);
            holder.viewLine2.setVisibility(View.VISIBLE);
            holder.llLine3.setVisibility(View.VISIBLE);

            final ViewHolder vh = holder;
            holder.svIncome.post(new Runnable()
            {
                @Override
                public void run()
                {
                    vh.svIncome.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            if (this.animationDrawable != null)
            {
                this.animationDrawable.stop();
            }
            holder.imgArrow.setImageResource(R.drawable.up_tip);
            this.animationDrawable = (AnimationDrawable) holder.imgArrow.getDrawable();
            this.animationDrawable.start();
            holder.imgArrow.setTag("down");

            this.isExpanded = true;
            // Code 100 with a null view is how expand and fold are reported, separate from the
            // figure tap codes 5 to 16.
            this.userClickListener.onUserClick(null, 100);
        }
    }

    /**
     * Mirror of layoutExpand that acts only when the tag is "down". It scrolls to the top,
     * restarts the arrow animation with dowm_tip and marks the row "up". It then hides the second
     * and third lines and clears the flag before reporting code 100.
     */
    private void layoutFold(String tag, ViewHolder holder)
    {
        if (tag.equalsIgnoreCase("down"))
        {
            final ViewHolder vh = holder;
            holder.svIncome.post(new Runnable()
            {
                @Override
                public void run()
                {
                    vh.svIncome.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            if (this.animationDrawable != null)
            {
                this.animationDrawable.stop();
            }
            holder.imgArrow.setImageResource(R.drawable.dowm_tip);
            this.animationDrawable = (AnimationDrawable) holder.imgArrow.getDrawable();
            this.animationDrawable.start();
            holder.imgArrow.setTag("up");
            holder.viewLine2.setVisibility(View.GONE);
            holder.llLine2.setVisibility(View.GONE);
            holder.llLine3.setVisibility(View.GONE);

            this.isExpanded = false;
            this.userClickListener.onUserClick(null, 100);
        }
    }

    /**
     * Writes each figure from stat into its value label. Money values pass 1 to formatNum, and
     * counts (exception count, free cars, expired users, plate changes) pass 0. Only the real
     * income gets the U+FFE5 currency sign as a prefix.
     */
    private void changeNum(ParkIncomeStat stat, ViewHolder holder)
    {
        String hex2 = "C2A5";
        try
        {
            new String(StringUtil.hex2byte(hex2), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        holder.tvRealIncomeNum.setText("\uffe5" + StringUtil.formatNum(stat.getTempPaid(), 1));
        holder.tvShouldIncome.setText(StringUtil.formatNum(stat.getTempShould(), 1));
        holder.tvDiscount.setText(StringUtil.formatNum(stat.getTempDisCountValue(), 1));
        holder.tvExceptionMoney.setText(StringUtil.formatNum(stat.getExceptionMoney(), 1));
        holder.tvExceptionNum.setText(StringUtil.formatNum(stat.getExceptionNum(), 0));
        holder.tvFreeCarNum.setText(StringUtil.formatNum(stat.getFreeCarNum(), 0));
        holder.tvCarServiceFee.setText(StringUtil.formatNum(stat.getServiceFeePaid(), 1));
        holder.tvRentFee.setText(StringUtil.formatNum(stat.getRentFeePaid(), 1));
        holder.tvRechargeNum.setText(StringUtil.formatNum(stat.getUserPaymentPaid(), 1));
        holder.tvCarCouponSell.setText(StringUtil.formatNum(stat.getDiscountValuePaid(), 1));
        holder.tvExpiredUser.setText(StringUtil.formatNum(stat.getExpireUserNum(), 0));
        holder.tvChangePlate.setText(StringUtil.formatNum(stat.getChangePlate(), 0));
    }

    /**
     * Sets each unit label from the value it belongs to. The real income uses
     * changeHundredMillionUnit, which gets both of its unit labels, while every other figure uses
     * changeUnit with one label. It must run with the same stat as changeNum so that units and
     * numbers match.
     */
    private void changeUnit(ParkIncomeStat stat, ViewHolder holder)
    {
        StringUtil.changeHundredMillionUnit(stat.getTempPaid(), holder.tvIncomeUnit, holder.tvIncomeHundredMillionUnit);
        StringUtil.changeUnit(stat.getTempShould(), holder.tvShouldIncomeUnit);
        StringUtil.changeUnit(stat.getTempDisCountValue(), holder.tvDiscountUnit);
        StringUtil.changeUnit(stat.getExceptionMoney(), holder.tvExceptionMoneyUnit);
        StringUtil.changeUnit(stat.getExceptionNum(), holder.tvExceptionNumUnit);
        StringUtil.changeUnit(stat.getFreeCarNum(), holder.tvFreeCarNumUnit);
        StringUtil.changeUnit(stat.getServiceFeePaid(), holder.tvCarServiceFeeUnit);
        StringUtil.changeUnit(stat.getRentFeePaid(), holder.tvRentFeeUnit);
        StringUtil.changeUnit(stat.getUserPaymentPaid(), holder.tvRechargeNumUnit);
        StringUtil.changeUnit(stat.getDiscountValuePaid(), holder.tvCarCouponSellUnit);
        StringUtil.changeUnit(stat.getExpireUserNum(), holder.tvExpiredUserUnit);
        StringUtil.changeUnit(stat.getChangePlate(), holder.tvChangePlateUnit);
    }

    static class ViewHolder
    {
        @Bind(R.id.income_high_layout)
            LinearLayout incomeHighLayout;
        @Bind(R.id.sv_income)
            ObservableScrollView svIncome;
        @Bind(R.id.tv_real_income_num)
            TextView tvRealIncomeNum;
        @Bind(R.id.tv_income_hundred_million_unit)
            TextView tvIncomeHundredMillionUnit;
        @Bind(R.id.tv_income_unit)
            TextView tvIncomeUnit;
        @Bind(R.id.ll_income)
            LinearLayout llIncome;
        @Bind(R.id.rl_park_income)
            RelativeLayout rlParkIncome;
        @Bind(R.id.tv_should_income)
            TextView tvShouldIncome;
        @Bind(R.id.tv_should_income_unit)
            TextView tvShouldIncomeUnit;
        @Bind(R.id.ll_should_income)
            LinearLayout llShouldIncome;
        @Bind(R.id.tv_discount)
            TextView tvDiscount;
        @Bind(R.id.tv_discount_unit)
            TextView tvDiscountUnit;
        @Bind(R.id.ll_discount)
            LinearLayout llDiscount;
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
        @Bind(R.id.tv_free_car_num)
            TextView tvFreeCarNum;
        @Bind(R.id.tv_free_car_num_unit)
            TextView tvFreeCarNumUnit;
        @Bind(R.id.ll_free_car_num)
            LinearLayout llFreeCarNum;
        @Bind(R.id.ll_line1)
            LinearLayout llLine1;
        @Bind(R.id.view_2nd_line)
            View view2ndLine;
        @Bind(R.id.tv_car_service_fee)
            TextView tvCarServiceFee;
        @Bind(R.id.tv_car_service_fee_unit)
            TextView tvCarServiceFeeUnit;
        @Bind(R.id.ll_car_service_fee)
            LinearLayout llCarServiceFee;
        @Bind(R.id.tv_rent_fee)
            TextView tvRentFee;
        @Bind(R.id.tv_rent_fee_unit)
            TextView tvRentFeeUnit;
        @Bind(R.id.ll_rent_fee)
            LinearLayout llRentFee;
        @Bind(R.id.tv_recharge_num)
            TextView tvRechargeNum;
        @Bind(R.id.tv_recharge_num_unit)
            TextView tvRechargeNumUnit;
        @Bind(R.id.ll_recharge)
            LinearLayout llRecharge;
        @Bind(R.id.ll_line2)
            LinearLayout llLine2;
        @Bind(R.id.view_line2)
            View viewLine2;
        @Bind(R.id.tv_car_coupon_sell)
            TextView tvCarCouponSell;
        @Bind(R.id.tv_car_coupon_sell_unit)
            TextView tvCarCouponSellUnit;
        @Bind(R.id.ll_car_coupon_sell)
            LinearLayout llCarCouponSell;
        @Bind(R.id.tv_expired_user)
            TextView tvExpiredUser;
        @Bind(R.id.tv_expired_user_unit)
            TextView tvExpiredUserUnit;
        @Bind(R.id.ll_expired_user)
            LinearLayout llExpiredUser;
        @Bind(R.id.tv_change_plate)
            TextView tvChangePlate;
        @Bind(R.id.tv_change_plate_unit)
            TextView tvChangePlateUnit;
        @Bind(R.id.ll_change_plate)
            LinearLayout llChangePlate;
        @Bind(R.id.ll_line3)
            LinearLayout llLine3;
        @Bind(R.id.img_arrow)
            ImageView imgArrow;
        @Bind(R.id.view_bottom)
            View viewBottom;

        /**
         * Binding happens once per inflated row; a missing or wrongly typed view in
         * income_fragment_item fails here.
         */
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared click handler for the figure containers. It tells them apart by view id, not by tag.
     */
    class ItemClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Without a listener, taps are ignored.
            if (userClickListener == null)
            {
                return;
            }

            // Each id maps to a fixed code: rl_park_income is 5, then 6 to 16 follow in switch
            // order, ending with ll_change_plate as 16. Ids with no case are ignored.
            switch (v.getId())
            {
                // 以下为小项的点击事件回调
                case R.id.rl_park_income:
                    userClickListener.onUserClick(v, 5);
                    break;
                case R.id.ll_should_income:
                    userClickListener.onUserClick(v, 6);
                    break;
                case R.id.ll_discount:
                    userClickListener.onUserClick(v, 7);
                    break;
                case R.id.ll_exception_money:
                    userClickListener.onUserClick(v, 8);
                    break;
                case R.id.ll_exception_num:
                    userClickListener.onUserClick(v, 9);
                    break;
                case R.id.ll_free_car_num:
                    userClickListener.onUserClick(v, 10);
                    break;
                case R.id.ll_car_service_fee:
                    userClickListener.onUserClick(v, 11);
                    break;
                case R.id.ll_rent_fee:
                    userClickListener.onUserClick(v, 12);
                    break;
                case R.id.ll_recharge:
                    userClickListener.onUserClick(v, 13);
                    break;
                case R.id.ll_car_coupon_sell:
                    userClickListener.onUserClick(v, 14);
                    break;
                case R.id.ll_expired_user:
                    userClickListener.onUserClick(v, 15);
                    break;
                case R.id.ll_change_plate:
                    userClickListener.onUserClick(v, 16);
                    break;
                default:
                    break;
            }
        }
    }
}
