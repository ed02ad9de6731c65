/*
 * Builds the rows of a list of park operator record items. Each row shows a plate title, a car
 * business type tag, a thumbnail, and sections that depend on a display mode. The caller passes
 * the item list to the constructor and must call setMap before any row is drawn; setViewType and
 * setParkID are optional. getView reuses rows through a ViewHolder stored as a view tag and hides
 * every optional section. It then fills the shared fields and turns on the sections of the current
 * mode through showByOwner, changeNum, changeUnit and showExceptionTag.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.content.Context;
import android.text.TextUtils;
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
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class ParkOperatorInfoDetailsAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, so changes to it appear after the caller calls
     * notifyDataSetChanged. A null list is treated as empty.
     */
    private List<ParkOperatorInfoDetailsItem> mParkOperatorInfoDetailsItems;
    private Picasso mPicasso;
    private Context mContext;

    /**
     * -1 selects the charge layout with should and real income. 1 and 2 select the two other
     * layouts in getView. Any other value leaves only the shared fields shown.
     */
    private int viewType = -1;
    /**
     * Used only together with each item's record id to build the thumbnail URL. It stays 0 until
     * setParkID is called.
     */
    private int parkID;
    /**
     * Must hold a Map<String, String> under "carbusniessTypeMap" that maps a business type code to
     * its display label, including an "OTHER" entry. getView reads it without a null check.
     */
    private Map<String, Object> map;

    public ParkOperatorInfoDetailsAdapter(Context context, List<ParkOperatorInfoDetailsItem> parkOperatorInfoDetailsItems) {
        mContext = context;
        mParkOperatorInfoDetailsItems = parkOperatorInfoDetailsItems;
        mPicasso = PicassoUtil.get(context);
    }


    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    private boolean isDataEmpty() {
        return mParkOperatorInfoDetailsItems == null || mParkOperatorInfoDetailsItems.isEmpty();
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so no rows are requested.
        return isDataEmpty() ? 0 : mParkOperatorInfoDetailsItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list. Otherwise the position must be inside the list, or
        // List.get throws.
        return isDataEmpty() ? null : mParkOperatorInfoDetailsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) return null;

        ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem = (ParkOperatorInfoDetailsItem) getItem(position);
        ViewHolder holder = null;
        // A fresh row is inflated with no parent and its holder is stored under the firstparm key.
        // A recycled row brings its holder back from that same key, so both places must use one
        // key.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.park_operator_info_details_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (parkOperatorInfoDetailsItem != null) {
            // Every optional section is hidden first, because a recycled row keeps the visibility
            // left by the mode and item it showed last. Each branch below then shows only its own
            // sections.
            holder.llStayTime.setVisibility(View.GONE);
            holder.llPay.setVisibility(View.GONE);
            holder.llTimeIn.setVisibility(View.GONE);
            holder.llTimeOut.setVisibility(View.GONE);
            holder.llExpMoney.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.GONE);
            holder.llExpLetGoTimeLetgo.setVisibility(View.GONE);
            holder.llExpLetGoResultLetgo.setVisibility(View.GONE);


            // Unchecked cast of the label table. The label for the item's type fills tvCarType,
            // and its first two characters fill the short tag, so each label needs at least two
            // characters. For example, the label "Monthly" gives the tag "Mo". An empty or missing
            // type code falls back to the "OTHER" entry.
            Map<String, String> map = (Map<String, String>) this.map.get("carbusniessTypeMap");
            if(!StringUtil.isNull(parkOperatorInfoDetailsItem.getCarBusinessType())) {
                holder.tvCarType.setText(map.get(parkOperatorInfoDetailsItem.getCarBusinessType()));
                holder.tvSimpleCarType.setText(map.get(parkOperatorInfoDetailsItem.getCarBusinessType()).substring(0,2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils
                        .getCarBusinessTag(parkOperatorInfoDetailsItem.getCarBusinessType()));
            }else {
                holder.tvCarType.setText(map.get("OTHER"));
                holder.tvSimpleCarType.setText(map.get("OTHER").substring(0,2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            }

            holder.tvTitle.setText(TextUtils.isEmpty(parkOperatorInfoDetailsItem.getPlate()) ? mContext.getString(R.string.nothing) : parkOperatorInfoDetailsItem
                    .getPlate());

            // The thumbnail URL is built from the record id and parkID. Picasso shows the loading
            // animation until the image arrives and the error drawable if loading fails. into() on
            // a recycled ImageView cancels the earlier request for that view, so an older image
            // does not land on the new row.
            String carRecordUrl = StringUtil.getThumbnailLoadURL(parkOperatorInfoDetailsItem.getRecordID(), parkID);

            mPicasso.load(carRecordUrl).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error)
                    .into(holder.imgCarRecord);

            if (viewType != -1) {
                switch (viewType) {
                    case 1:
                        holder.llTimeIn.setVisibility(View.VISIBLE);
                        holder.llTimeOut.setVisibility(View.VISIBLE);
                        holder.llExpMoney.setVisibility(View.VISIBLE);
                        holder.llStayTime.setVisibility(View.VISIBLE);

                        holder.tvDeviceNameLable.setText(R.string.post_location);

                        holder.tvDeviceName.setText(TextUtils.isEmpty(parkOperatorInfoDetailsItem.getDeviceName()) ? mContext.getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getDeviceName());

                        // Unpaid is formatted with 2 decimals, as in case 2. changeUnit
                        // picks the unit label from the same amount.
                        holder.tvExpMoney.setText(StringUtil.formatNum(parkOperatorInfoDetailsItem.getUnPaid(), 2));

                        StringUtil.changeUnit(parkOperatorInfoDetailsItem.getUnPaid(), holder.tvExpMoneyUnit);

                        holder.tvTimeOut.setText(StringUtil.isNull(parkOperatorInfoDetailsItem.getEndTime()) ? mContext.getResources().getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getEndTime());

                        holder.tvTimeIn.setText(StringUtil.isNull(parkOperatorInfoDetailsItem.getStartTime()) ? mContext.getResources().getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getStartTime());

                        // Stay time needs both times. If either one is null, the unknown text is
                        // shown and DateUtils.dataBetween is not called.
                        if(parkOperatorInfoDetailsItem.getStartTime()==null ||
                                parkOperatorInfoDetailsItem.getEndTime()==null){
                            holder.tvStayTime.setText(R.string.unKnown);
                        }else {
                            holder.tvStayTime.setText(DateUtils.dataBetween
                                    (parkOperatorInfoDetailsItem.getStartTime(), parkOperatorInfoDetailsItem.getEndTime()));
                        }

                        // Owner rows show the user name and group. Other business types hide them
                        // again.
                        showByOwner(parkOperatorInfoDetailsItem,holder);

                        break;
                    case 2:
                        holder.llExpLetGoTimeLetgo.setVisibility(View.VISIBLE);
                        holder.llExpLetGoResultLetgo.setVisibility(View.VISIBLE);

                        // Unlike mode 1, the unpaid section appears only for a positive amount. An
                        // amount of 0 or below keeps llExpMoney hidden.
                        if(parkOperatorInfoDetailsItem.getUnPaid()>0) {
                            holder.llExpMoney.setVisibility(View.VISIBLE);
                            holder.tvExpMoney.setText(StringUtil.formatNum(parkOperatorInfoDetailsItem.getUnPaid(), 2));
                            StringUtil.changeUnit(parkOperatorInfoDetailsItem.getUnPaid(), holder.tvExpMoneyUnit);
                        } else {
                            holder.llExpMoney.setVisibility(View.GONE);
                        }

                        holder.tvDeviceNameLable.setText(R.string.entry_exit);

                        holder.tvDeviceName.setText(TextUtils.isEmpty(parkOperatorInfoDetailsItem.getDeviceName()) ? mContext.getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getDeviceName());

                        holder.tvExceptionLetGoTimeLetgo.setText(StringUtil.isNull(parkOperatorInfoDetailsItem.getRecordTime()) ? mContext.getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getRecordTime());

                        holder.tvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(parkOperatorInfoDetailsItem.getReMark()) ? mContext.getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getReMark());

                        showByOwner(parkOperatorInfoDetailsItem,holder);
                        break;
                    default:
                        break;
                }
            } else {
                // The default mode hides the owner rows outright instead of calling showByOwner.
                // It then shows the pay, charge time and stay time sections.
                holder.llUserName.setVisibility(View.GONE);
                holder.llUserGroupName.setVisibility(View.GONE);

                holder.llPay.setVisibility(View.VISIBLE);
                holder.llTime.setVisibility(View.VISIBLE);
                holder.llStayTime.setVisibility(View.VISIBLE);

                holder.tvDeviceNameLable.setText(R.string.post_location);

                holder.tvDeviceName.setText(TextUtils.isEmpty(parkOperatorInfoDetailsItem.getDeviceName()) ? mContext.getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getDeviceName());

                holder.tvTime.setText(TextUtils.isEmpty(parkOperatorInfoDetailsItem.getChargeTime()) ? mContext.getString(R.string.unKnown) : parkOperatorInfoDetailsItem.getChargeTime());

                changeNum(parkOperatorInfoDetailsItem,holder);

                changeUnit(parkOperatorInfoDetailsItem,holder);

                holder.tvTimeLable.setText(R.string.charge_time);

                if(parkOperatorInfoDetailsItem.getStartTime()==null ||
                        parkOperatorInfoDetailsItem.getEndTime()==null){
                    holder.tvStayTime.setText(R.string.unKnown);
                }else {
                    holder.tvStayTime.setText(DateUtils.dataBetween
                            (parkOperatorInfoDetailsItem.getStartTime(), parkOperatorInfoDetailsItem.getEndTime()));
                }
            }

            // Exception tags are refreshed in every mode, after the mode-specific sections are
            // set.
            showExceptionTag(parkOperatorInfoDetailsItem, holder);
        }
        // The item is stored under a second key on the row, even when it is null, so code that
        // holds only the row view can read its item back.
        convertView.setTag(R.string.secondparm,parkOperatorInfoDetailsItem);
        return convertView;
    }

    private void showByOwner(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, ViewHolder holder) {
        // equalsIgnoreCase matches "owner" in any letter case. It returns false for a null type,
        // which hides both rows.
        if ("OWNER".equalsIgnoreCase(parkOperatorInfoDetailsItem.getCarBusinessType())) {
            holder.llUserName.setVisibility(View.VISIBLE);
            holder.llUserGroupName.setVisibility(View.VISIBLE);
            holder.tvUserName.setText(StringUtil.getStringValue(parkOperatorInfoDetailsItem.getUserName()));
            holder.tvUserGroupName.setText(StringUtil.getStringValue(parkOperatorInfoDetailsItem.getUserGroupName()));
        }else {
            holder.llUserName.setVisibility(View.GONE);
            holder.llUserGroupName.setVisibility(View.GONE);
        }
    }

    private void showExceptionTag(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, ViewHolder holder) {
        // All three tags are hidden first, so a recycled row does not keep tags from its previous
        // item.
        holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
        holder.tvExceptionMuanual.setVisibility(View.GONE);
        holder.tvExceptionRemote.setVisibility(View.GONE);

        // For example, rentCount 2 with stockCount 3 shows the multi-car tag. With rentCount 0 the
        // tag never shows, whatever stockCount is.
        if(parkOperatorInfoDetailsItem.getRentCount()>0 && parkOperatorInfoDetailsItem.getStockCount()>=parkOperatorInfoDetailsItem.getRentCount()){
            holder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
        }

        // The item's flags decide, through ViewUtils, whether the manual and remote tags appear.
        ViewUtils.showExceptionTag(parkOperatorInfoDetailsItem.getFlags(),holder.tvExceptionMuanual,holder.tvExceptionRemote);
    }

    private void changeNum(ParkOperatorInfoDetailsItem item, ViewHolder holder) {
        // Both amounts are formatted with 2 decimals, matching the unpaid amount in the other
        // modes.
        holder.tvShouldIncome.setText(StringUtil.formatNum(item.getShould(), 2));

        holder.tvRealIncome.setText(StringUtil.formatNum(item.getPay(), 2));
    }

    private void changeUnit(ParkOperatorInfoDetailsItem item, ViewHolder holder) {
        // Each amount picks its own unit label, so should and pay can show different units.
        StringUtil.changeUnit(item.getShould(), holder.tvShouldIncomeUnit);
        StringUtil.changeUnit(item.getPay(), holder.tvRealIncomeUnit);
    }

    static class ViewHolder {
        @Bind(R.id.img_car_record)
        ImageView imgCarRecord;
        @Bind(R.id.tv_simple_car_type)
        TextView tvSimpleCarType;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.fl_car_info)
        FrameLayout flCarInfo;
        @Bind(R.id.tv_car_type)
        TextView tvCarType;
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView tvExceptionParkingspacemulticar;
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        @Bind(R.id.ll_car_type)
        LinearLayout llCarType;
        @Bind(R.id.tv_device_name_lable)
        TextView tvDeviceNameLable;
        @Bind(R.id.tv_device_name)
        TextView tvDeviceName;
        @Bind(R.id.tv_exception_let_go_time_letgo)
        TextView tvExceptionLetGoTimeLetgo;
        @Bind(R.id.ll_exp_let_go_time_letgo)
        LinearLayout llExpLetGoTimeLetgo;
        @Bind(R.id.tv_exception_let_go_reason_letgo)
        TextView tvExceptionLetGoReasonLetgo;
        @Bind(R.id.ll_exp_let_go_result_letgo)
        LinearLayout llExpLetGoResultLetgo;
        @Bind(R.id.tv_time_lable)
        TextView tvTimeLable;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        @Bind(R.id.tv_user_group_name)
        TextView tvUserGroupName;
        @Bind(R.id.ll_user_group_name)
        LinearLayout llUserGroupName;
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
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_should_income)
        TextView tvShouldIncome;
        @Bind(R.id.tv_should_income_unit)
        TextView tvShouldIncomeUnit;
        @Bind(R.id.tv_real_income)
        TextView tvRealIncome;
        @Bind(R.id.tv_real_income_unit)
        TextView tvRealIncomeUnit;
        @Bind(R.id.ll_pay)
        LinearLayout llPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
