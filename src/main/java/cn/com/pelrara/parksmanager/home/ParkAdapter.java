/*
 * Feeds a list of ParkItem records into an AdapterView, drawing each one as a row that shows
 * either the car-park section or the road-side section of one shared layout. getView inflates
 * park_item only when no row is offered for reuse, binds a ViewHolder to it, and keeps the holder
 * under one view tag and the item under another. It then picks the section by getIsRoadSide and
 * hands off to changeNumTongTong or changeNumRoadSide. Those methods write the name, flow, money
 * and space counts and switch between the online and offline look. A null or empty list gives zero
 * rows, a null item, type -1 and a null view.
 */
package cn.com.pelrara.parksmanager.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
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
import cn.com.pelrara.common.view.AutoFitTextView;
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;

import java.util.List;

public class ParkAdapter extends BaseAdapter {
    private Context context;
    private List<ParkItem> data;
    private Typeface fontFace;

    public ParkAdapter(Context context, List<ParkItem> data) {
        this.context = context;
        this.data = data;
        fontFace = PelraraApplication.getCustomFont(context);
    }

    /**
     * Null and empty lists are treated alike, so the constructor accepts null data.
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
        // Once the list is non-empty, position must lie in 0..size-1, because List.get is called
        // without a range check.
        return isDataEmpty() ? null : data.get(position);
    }

    /**
     * 返回每个位置的item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Returns the item's road-side flag as its view type, or -1 when there is no data. getView
        // itself only tests whether that flag is 0.
        return isDataEmpty() ? -1 : data.get(position).getIsRoadSide();
    }

    @Override
    public long getItemId(int position) {
        // IDs follow position, so an item gets a new ID whenever earlier items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getCount is 0 in this case, so the list normally asks for no rows. null is returned here
        // without touching data.
        if (isDataEmpty()) {
            return null;
        }
        ParkItem item = data.get(position);
        ViewHolder holder;
        // Rows are inflated with a null parent, so the layout params on park_item's root are not
        // applied. The holder is bound once here and kept under the firstparm key so later reuse
        // can skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.park_item, null);
            holder = new ViewHolder(convertView);
            // Keyed setTag needs a resource ID, which is why string resource IDs serve as keys.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        //根据是否是路边停车场显示界面效果
        if (item != null) {
            if (item.getIsRoadSide() == 0) {//停车场
                holder.llRoadsidePark.setVisibility(View.GONE);
                holder.llPark.setVisibility(View.VISIBLE);
                changeNumTongTong(item, holder);
            } else {//路边停车
                holder.llPark.setVisibility(View.GONE);
                holder.llRoadsidePark.setVisibility(View.VISIBLE);
                changeNumRoadSide(item, holder);
            }
        }
        // The item is stored even when null. Code holding the row can read back the ParkItem it
        // displays under the secondparm key.
        convertView.setTag(R.string.secondparm, item);
        return convertView;
    }

    /**
     * setBackground exists only from API 16, which is why the annotation is present; the
     * annotation only silences the API-level check. Money values get a ￥ prefix and precision
     * argument 1, and counts get argument 0. Total spaces are temporary plus fixed: for example,
     * 20 + 5 passes 25 to formatNumWithUnit.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void changeNumRoadSide(ParkItem item, ViewHolder holder) {
        holder.parkItemRoadsideParkName.setText(item.getParkName());
        holder.tvRoadsideParkFlow.setText(StringUtil.formatNumWithUnit(item.getCarFlowNum(), 0));
        holder.tvRoadsideParkShouldIncomeNum.setText("￥" + StringUtil.formatNumWithUnit(item.getTotalShould(), 1));
        holder.tvRoadsideParkIncome.setText("￥" + StringUtil.formatNumWithUnit(item.getTotalPaid(), 1));
        holder.tvRoadsideTotalParkspaceNum.setText(StringUtil.formatNumWithUnit(item.getTempTotalCount() + item.getFixedTotalCount(), 0));
        holder.tvTodayArrears.setText("￥" + StringUtil.formatNumWithUnit(item.getTodayArrears(), 1));
        // Only online values 0 and 1 change the header. Any other value leaves the background and
        // offline icon that a recycled row last had.
        if (item.getOnline() == 0) {
            holder.llRoadsideParkname.setBackground(Base
                    .getResources()
                    .getDrawable(
                            R.drawable.bg_park_color_offline));
            holder.imgRoadsideOffline.setVisibility(View.VISIBLE);
        } else if (item.getOnline() == 1) {
            holder.llRoadsideParkname.setBackground(Base
                    .getResources()
                    .getDrawable(
                            R.drawable.bg_roadside_park));
            holder.imgRoadsideOffline.setVisibility(View.GONE);
        }
        // Negative free-space counts are clamped: for example, -3 is passed on as 0.
        int spaceCount = item.getSpaceCount() < 0 ? 0 : item.getSpaceCount();
        holder.tvRoadsideIdleParkspaceNum.setText(StringUtil.formatNumWithUnit(spaceCount, 0));
    }

    /**
     * Fills the car-park section the same way changeNumRoadSide fills its section. It adds the
     * exception money, the exception count and the expired-user count, and writes no arrears.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void changeNumTongTong(ParkItem item, ViewHolder holder) {
        holder.parkItemParkName.setText(item.getParkName());
        holder.tvParkFlow.setText(StringUtil.formatNumWithUnit(item.getCarFlowNum(), 0));
        holder.tvParkShouldIncomeNum.setText("￥" + StringUtil.formatNumWithUnit(item.getTotalShould(), 1));
        holder.tvParkIncome.setText("￥" + StringUtil.formatNumWithUnit(item.getTotalPaid(), 1));
        holder.tvTotalParkspaceNum.setText(StringUtil.formatNumWithUnit(item.getTempTotalCount() + item.getFixedTotalCount(), 0));
        holder.tvExceptionMoney.setText("￥" + StringUtil.formatNumWithUnit(item.getExceptionMoney(), 1));
        holder.tvExceptionNum.setText(StringUtil.formatNumWithUnit(item.getExceptionNum(), 0));
        int spaceCount = item.getSpaceCount() < 0 ? 0 : item.getSpaceCount();
        // Follows the same 0/1 rule as the road-side header, but online rows get bg_park_color.
        // Other values leave the recycled row's look unchanged.
        if (item.getOnline() == 0) {
            holder.llParkname.setBackground(Base
                    .getResources()
                    .getDrawable(
                            R.drawable.bg_park_color_offline));
            holder.imgOffline.setVisibility(View.VISIBLE);

        } else if (item.getOnline() == 1) {
            holder.llParkname.setBackground(Base
                    .getResources()
                    .getDrawable(
                            R.drawable.bg_park_color));
            holder.imgOffline.setVisibility(View.GONE);
        }
        holder.tvIdleParkspaceNum.setText(StringUtil.formatNumWithUnit(spaceCount, 0));
        holder.tvExpiredNum.setText(StringUtil.formatNumWithUnit(item.getExpireUserNum(), 0));
    }

    /**
     * Holds the widgets of both sections, because one layout contains both. The road-side text
     * fields are written only by changeNumRoadSide, and the car-park ones only by
     * changeNumTongTong.
     */
    static class ViewHolder {
        @Bind(R.id.park_item_park_name)
        TextView parkItemParkName;
        @Bind(R.id.tv_park_should_income_num)
        AutoFitTextView tvParkShouldIncomeNum;
        @Bind(R.id.tv_park_income)
        AutoFitTextView tvParkIncome;
        @Bind(R.id.tv_park_flow)
        AutoFitTextView tvParkFlow;
        @Bind(R.id.tv_total_parkspace_num)
        TextView tvTotalParkspaceNum;
        @Bind(R.id.tv_exception_money)
        AutoFitTextView tvExceptionMoney;
        @Bind(R.id.tv_exception_num)
        AutoFitTextView tvExceptionNum;
        @Bind(R.id.tv_idle_parkspace_num)
        TextView tvIdleParkspaceNum;
        @Bind(R.id.ll_parkspace_info)
        LinearLayout llParkspaceInfo;
        @Bind(R.id.ll_parkname)
        RelativeLayout llParkname;
        @Bind(R.id.tv_expired_num)
        AutoFitTextView tvExpiredNum;
        @Bind(R.id.img_offline)
        ImageView imgOffline;
        @Bind(R.id.ll_park)
        LinearLayout llPark;
        @Bind(R.id.ll_roadside_park)
        LinearLayout llRoadsidePark;
        /*onlyForRoadside*/
        @Bind(R.id.tv_roadside_park_flow)
        TextView tvRoadsideParkFlow;
        @Bind(R.id.tv_roadside_park_should_income_num)
        TextView tvRoadsideParkShouldIncomeNum;
        @Bind(R.id.tv_roadside_park_income)
        TextView tvRoadsideParkIncome;
        @Bind(R.id.tv_roadside_idle_parkspace_num)
        TextView tvRoadsideIdleParkspaceNum;
        @Bind(R.id.tv_roadside_total_parkspace_num)
        TextView tvRoadsideTotalParkspaceNum;
        @Bind(R.id.ll_roadside_parkspace_info)
        LinearLayout llRoadsideParkspaceInfo;
        @Bind(R.id.img_roadside_offline)
        ImageView imgRoadsideOffline;
        @Bind(R.id.park_item_roadside_park_name)
        TextView parkItemRoadsideParkName;
        @Bind(R.id.tv_roadsode_sign)
        TextView tvRoadsodeSign;
        @Bind(R.id.ll_roadside_parkname)
        RelativeLayout llRoadsideParkname;
        @Bind(R.id.tv_today_arrears)
        TextView tvTodayArrears;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
