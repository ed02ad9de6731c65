/*
 * Shows vehicle records in a list, one row per item, and a focus type set from outside decides
 * which detail rows appear. getView inflates a row or reuses one, hides every optional detail row,
 * and fills the plate, operator, exception tags and business type. A switch on mFocusType then
 * reveals and fills the group for type 1, 2 or 3, and a last step loads or clears the record
 * picture. showByOwner shows the user and group rows only for owner vehicles. The item list and
 * the focus type are read on every getView call, so a change to either shows on the rows drawn
 * after it.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class KeyAttentionDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private List<KeyAttentionDetailsItem> mKeyAttentionDetailsItemList;
    private Picasso mPicasso;

    private int parkID;

    /**
     * Focus type 1, 2 or 3 selects a detail group in getView. Any other value, including the
     * default 0, shows only the common part of the row.
     */
    private int mFocusType;


    /**
     * Keeps one row's views so a reused row can skip the lookups; ButterKnife fills the fields
     * through the generated binder.
     */
    static class ViewHolder {

        @Bind(R.id.img_car_record)
        ImageView imgCarRecord;
        @Bind(R.id.tv_simple_car_type)
        TextView tvSimpleCarType;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.fl_car_info)
        FrameLayout flCarInfo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        @Bind(R.id.tv_car_type)
        TextView tvCarType;
        @Bind(R.id.ll_car_type)
        LinearLayout llCarType;
        @Bind(R.id.tv_exception_let_go_entry_exit)
        TextView tvExceptionLetGoEntryExit;
        @Bind(R.id.ll_exp_let_go_entry_exit)
        LinearLayout llExpLetGoEntryExit;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        @Bind(R.id.tv_user_group_name)
        TextView tvUserGroupName;
        @Bind(R.id.ll_user_group_name)
        LinearLayout llUserGroupName;
        @Bind(R.id.tv_real_income)
        TextView tvRealIncome;
        @Bind(R.id.tv_real_income_unit)
        TextView tvRealIncomeUnit;
        @Bind(R.id.ll_pay)
        LinearLayout llPay;
        @Bind(R.id.tv_regular_free_money)
        TextView tvRegularFreeMoney;
        @Bind(R.id.tv_regular_free_money_unit)
        TextView tvRegularFreeMoneyUnit;
        @Bind(R.id.ll_regular_free_money)
        LinearLayout llRegularFreeMoney;
        @Bind(R.id.tv_exception_let_go_time_letgo)
        TextView tvExceptionLetGoTimeLetgo;
        @Bind(R.id.ll_exp_let_go_time_letgo)
        LinearLayout llExpLetGoTimeLetgo;
        @Bind(R.id.tv_exception_let_go_reason_letgo)
        TextView tvExceptionLetGoReasonLetgo;
        @Bind(R.id.ll_exp_let_go_result_letgo)
        LinearLayout llExpLetGoResultLetgo;
        @Bind(R.id.tv_time_in)
        TextView tvTimeIn;
        @Bind(R.id.ll_in_time)
        LinearLayout llInTime;
        @Bind(R.id.tv_time_out)
        TextView tvTimeOut;
        @Bind(R.id.ll_out_time)
        LinearLayout llOutTime;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Affects only rows drawn after this call; rows already on screen keep their layout until they
     * are redrawn.
     */
    public void setFocusType(int focusType) {
        mFocusType = focusType;

    }

    /**
     * The list is kept by reference, not copied. Pictures load through the Picasso that all
     * adapters share, so it does not hold on to the passed context.
     */
    public KeyAttentionDetailsAdapter(Context context, List<KeyAttentionDetailsItem> data) {

        mContext = context;
        mKeyAttentionDetailsItemList = data;
        mPicasso = PicassoUtil.get(context);

    }

    /**
     * Field initializers run before the constructor body, so this lookup is ready whatever its
     * position in the source. getView reads its "carbusniessTypeMap" entry as a map from business
     * type code to display label.
     */
    private Map<String, Object> map = ViewUtils.getCarBusniessValue();

    /**
     * A null list counts as empty, so getCount returns 0 instead of throwing.
     */
    private boolean isDataEmpty() {

        return mKeyAttentionDetailsItemList == null || mKeyAttentionDetailsItemList.isEmpty();
    }

    @Override
    public int getCount() {

        return isDataEmpty() ? 0 : mKeyAttentionDetailsItemList.size();
    }

    @Override
    public Object getItem(int position) {

        // position must be in 0 to size-1; List.get throws for any other value.
        return isDataEmpty() ? null : mKeyAttentionDetailsItemList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (isDataEmpty()) return null;
        KeyAttentionDetailsItem item = (KeyAttentionDetailsItem) this.getItem(position);
        ViewHolder holder = null;

        // Tag keys passed to setTag(int, Object) must be resource ids. That is why string
        // resources serve as keys: firstparm holds the holder and secondparm holds the item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.key_attention_details_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        if (item != null) {
            //设置新能源车牌的绿色标识是否显示
            if (RegularExpression.isNewEnergyPlate(item.getPlate())) {
                holder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            } else {
                holder.ivNewEnergyLogo.setVisibility(View.GONE);
            }

            // A reused row may still show rows visible for an earlier item, so every optional row
            // is hidden before the focus switch reveals the needed ones. The user and group rows
            // are not reset here; the business type branch, showByOwner or case 3 sets them.
            holder.llPay.setVisibility(View.GONE);
            holder.llRegularFreeMoney.setVisibility(View.GONE);
            holder.llInTime.setVisibility(View.GONE);
            holder.llOutTime.setVisibility(View.GONE);
            holder.llStayTime.setVisibility(View.GONE);
            holder.llExpLetGoEntryExit.setVisibility(View.GONE);
            holder.llExpLetGoTimeLetgo.setVisibility(View.GONE);
            holder.llExpLetGoResultLetgo.setVisibility(View.GONE);

            holder.tvTitle.setText(StringUtil.isNull(item.getPlate()) ? mContext.getString(R.string.unKnown) : item.getPlate());
            holder.tvName.setText(StringUtil.isNull(item.getOperatorName()) ? mContext.getString(R.string.unKnown) : item.getOperatorName());
            ViewUtils.showExceptionTag(item.getFlags(), holder.tvExceptionMuanual, holder.tvExceptionRemote);

            @SuppressWarnings("unchecked")
            Map<String, String> map1 = (Map<String, String>) map.get("carbusniessTypeMap");
            // With no business type, the row shows the OTHER label and hides the user name. The
            // short tag is the label's first two characters: a label "ABCD" gives "AB".
            if (StringUtil.isNull(item.getCarBusinessType())) {
                holder.tvCarType.setText(map1.get("OTHER"));
                holder.llUserName.setVisibility(View.GONE);
                holder.tvSimpleCarType.setText((map1.get("OTHER")).substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            } else {
                holder.tvCarType.setText(map1.get(item.getCarBusinessType()));
                holder.tvSimpleCarType.setText((map1.get(item.getCarBusinessType())).substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(item.getCarBusinessType()));
                map1.get(map1.get(item.getCarBusinessType()));
                // This match is case-sensitive and falls back to the literal text. For focus types
                // 1 and 2, showByOwner later overrides the result with a case-insensitive match,
                // and case 3 hides the row, so this result only lasts for other focus values.
                if (item.getCarBusinessType().equals("OWNER")) {
                    holder.llUserName.setVisibility(View.VISIBLE);
                    holder.tvUserName.setText(StringUtil.isNull(item.getUserName()) ? "未知" : item.getUserName());
                } else {
                    holder.llUserName.setVisibility(View.GONE);
                }
            }

            switch (mFocusType) {
                case 1: {
                    holder.llPay.setVisibility(View.VISIBLE);
                    holder.llInTime.setVisibility(View.VISIBLE);
                    holder.llOutTime.setVisibility(View.VISIBLE);
                    holder.llStayTime.setVisibility(View.VISIBLE);
                    holder.llExpLetGoResultLetgo.setVisibility(View.VISIBLE);

                    // The unit label is set from the raw unpaid amount, and the text shows that
                    // amount formatted to two decimals.
                    StringUtil.changeUnit(item.getUnPaid(), holder.tvRealIncomeUnit);
                    holder.tvRealIncome.setText(StringUtil.formatNum(item.getUnPaid(), 2));
                    holder.tvTimeIn.setText(StringUtil.isNull(item.getStartTime()) ? mContext.getString(R.string.unKnown) : item.getStartTime());
                    holder.tvTimeOut.setText(StringUtil.isNull(item.getEndTime()) ? mContext.getString(R.string.unKnown) : item.getEndTime());
                    holder.tvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(item.getReMark()) ? mContext.getString(R.string.unKnown) : item.getReMark());
                    // This checks for null only, so a non-null time that was shown as unknown
                    // above is still passed to DateUtils.dataBetween.
                    if ((item.getStartTime() != null) && (item.getEndTime() != null)) {
                        holder.tvStayTime.setText(DateUtils.dataBetween(item.getStartTime(), item.getEndTime()));
                    } else {
                        holder.tvStayTime.setText(R.string.unKnown);
                    }
                    // Runs last in the case so it overrides the user rows set by the business type
                    // branch.
                    showByOwner(item, holder);
                    break;
                }
                case 2: {
                    holder.llExpLetGoEntryExit.setVisibility(View.VISIBLE);
                    holder.llExpLetGoTimeLetgo.setVisibility(View.VISIBLE);
                    holder.llExpLetGoResultLetgo.setVisibility(View.VISIBLE);

                    // The amount row appears only for a positive unpaid value; 0 or below keeps it
                    // hidden.
                    if (item.getUnPaid() > 0) {
                        holder.llPay.setVisibility(View.VISIBLE);
                        StringUtil.changeUnit(item.getUnPaid(), holder.tvRealIncomeUnit);
                        holder.tvRealIncome.setText(StringUtil.formatNum(item.getUnPaid(), 2));
                    } else {
                        holder.llPay.setVisibility(View.GONE);

                    }

                    holder.tvExceptionLetGoEntryExit.setText(StringUtil.isNull(item.getDeviceName()) ?
                            mContext.getString(R.string.unKnown) : item.getDeviceName());
                    holder.tvExceptionLetGoTimeLetgo.setText(StringUtil
                            .isNull(item.getRecordTime()) ? mContext.getString(R.string.unKnown) : item.getRecordTime());
                    holder.tvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(item.getReMark()) ? mContext.getString(R.string.unKnown) : item.getReMark());
                    showByOwner(item, holder);
                    break;
                }
                // Always hides both user rows, even for owners, and shows the regular free amount
                // and the times instead of the unpaid amount.
                case 3: {
                    holder.llUserName.setVisibility(View.GONE);
                    holder.llUserGroupName.setVisibility(View.GONE);
                    holder.llInTime.setVisibility(View.VISIBLE);
                    holder.llOutTime.setVisibility(View.VISIBLE);
                    holder.llStayTime.setVisibility(View.VISIBLE);
                    holder.llRegularFreeMoney.setVisibility(View.VISIBLE);
                    holder.tvRegularFreeMoney.setText(StringUtil.formatNum(item.getRegularFreeMoney(), 2));
                    StringUtil.changeUnit(item.getRegularFreeMoney(), holder.tvRegularFreeMoneyUnit);
                    holder.tvTimeIn.setText(StringUtil.isNull(item.getStartTime()) ? mContext.getString(R.string.unKnown) : item.getStartTime());
                    holder.tvTimeOut.setText(StringUtil.isNull(item.getEndTime()) ? mContext.getString(R.string.unKnown) : item.getEndTime());
                    if ((item.getStartTime() != null) && (item.getEndTime() != null)) {
                        holder.tvStayTime.setText(DateUtils.dataBetween(item.getStartTime(), item.getEndTime()));
                    } else {
                        holder.tvStayTime.setText(R.string.unKnown);
                    }
                    break;
                }
                default:
                    break;
            }

            // Loads a picture when any of the three image names is present.
            // StringUtil.getRecordPicURL builds the URL from them, and the two drawables cover
            // loading and failure.
            if (!StringUtil.isNull(item.getSpecialImage())
                    || !StringUtil.isNull(item.getPlateImage()) || !StringUtil.isNull(item.getFullImage())) {
                String requestUrl = StringUtil.getRecordPicURL(item.getSpecialImage(), item.getPlateImage(), item.getFullImage());
                mPicasso.load(requestUrl).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error)
                        .into(holder.imgCarRecord);
            } else {
                // A reused ImageView may still have a pending load for a previous item, so that
                // request is cancelled before the image is cleared; otherwise it could finish into
                // this row.
                mPicasso.cancelRequest(holder.imgCarRecord);
                holder.imgCarRecord.setImageDrawable(null);
            }
        }
        // Replaced on every call, including when item is null, so a reused row never carries its
        // previous item under this key.
        convertView.setTag(R.string.secondparm, item);

        return convertView;
    }

    /**
     * Matches the owner type ignoring case, then shows both user rows and fills them through
     * StringUtil.getStringValue; otherwise both rows are hidden.
     */
    private void showByOwner(KeyAttentionDetailsItem item, ViewHolder holder) {
        if ("OWNER".equalsIgnoreCase(item.getCarBusinessType())) {
            holder.llUserName.setVisibility(View.VISIBLE);
            holder.llUserGroupName.setVisibility(View.VISIBLE);
            holder.tvUserName.setText(StringUtil.getStringValue(item.getUserName()));
            holder.tvUserGroupName.setText(StringUtil.getStringValue(item.getUserGroupName()));
        } else {
            holder.llUserName.setVisibility(View.GONE);
            holder.llUserGroupName.setVisibility(View.GONE);
        }
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }
}
