/*
 * Supplies a list with one row per ParkInOutRecord, filling the in_park_item layout. getView
 * inflates a row only when no recycled view is given and caches a ViewHolder on it under the
 * R.string.firstparm tag key. It then fills the plate, entrance device name, entry time,
 * business-type label and colour tag, exception tags, new-energy logo and a Picasso-loaded record
 * image. Business-type names come from the map given to setMap, so setMap must run before the
 * first row is drawn. Each row also carries its record under the R.string.secondparm tag key.
 */
package cn.com.pelrara.parksmanager.park.car;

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

import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class InParkCarsAdapter extends BaseAdapter
{
    private Context            context;

    /**
     * Kept by reference: the adapter never copies the caller's list.
     */
    private List<ParkInOutRecord> data;

    private int parkID;

    /**
     * Supplied through setMap. getView reads the entry under the key "carbusniessTypeMap" as a map
     * from business-type code to display name.
     */
    private Map<String,Object> map;

    public InParkCarsAdapter(Context context, List<ParkInOutRecord> datas)
    {
        this.context = context;
        this.data = datas;

        // Fetched once per adapter and reused for every row's record image.
        mPicasso = PicassoUtil.get(context);
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * A null list counts as empty, so getCount, getItem and getView all share this single guard.
     */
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
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // getCount reports 0 in this case, so the list does not normally ask for a row.
        if (isDataEmpty())
        {
            return null;
        }

        ParkInOutRecord curItem = data.get(position);
        ViewHolder vh;

        // With no view to recycle, a new row is inflated and its holder is stored under a
        // resource-ID tag key. Recycled rows then skip the ID lookups.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.in_park_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, vh);
        }
        else
        {
            vh = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (curItem != null)
        {
            // Reset first, because a recycled row may still show the tip from an earlier record.
            // For example, rentCount 2 with stockCount 2 shows it, rentCount 2 with stockCount 1
            // hides it, and rentCount 0 always hides it.
            vh.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
            if(curItem.getRentCount()>0&&curItem.getStockCount()>=curItem.getRentCount()){
                //月租车和车位数相等，就显示正在占用车位的提示
                vh.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
            }

            // The inner map must hold a name for "OTHER" and for every business-type code that
            // appears in the data.
            Map<String, String> carbusniessTypeMap =(Map<String, String>) map.get("carbusniessTypeMap");
            //异常的标签
            ViewUtils.showExceptionTag(curItem.getFlags(), vh.tvExceptionMuanual, vh.tvExceptionRemote);
            //车辆类型
            if (StringUtil.isNull(curItem.getCarBusinessType()))
            {

                // A missing business type falls back to the "OTHER" entry for the label, the short
                // tag and the background alike.
                vh.tvCarType.setText(carbusniessTypeMap.get("OTHER"));
                // The short tag is the first two characters of the display name, so every name in
                // the map needs at least two characters.
                vh.tvSimpleCarType.setText(carbusniessTypeMap.get("OTHER").substring(0,2));
                vh.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            }
            else
            {
                vh.tvCarType.setText(carbusniessTypeMap.get(curItem.getCarBusinessType()));
                vh.tvSimpleCarType.setText(carbusniessTypeMap.get(curItem.getCarBusinessType()).substring(0,2));
                vh.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
            }
            //是否新能源车辆
            if (RegularExpression.isNewEnergyPlate(curItem.getPlate()))
            {
                // Both branches set the visibility, so a recycled row never keeps the logo from
                // its previous record.
                vh.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            }
            else
            {
                vh.ivNewEnergyLogo.setVisibility(View.GONE);
            }

            // 车牌号码
            vh.tvTitle.setText(StringUtil.isNull(curItem.getPlate()) ? context.getString(R.string.unKnown) : curItem.getPlate());
            // 进场通道
            vh.tvEntranceName.setText(StringUtil.isNull(curItem.getDeviceName()) ? context.getString(R.string.unKnown) : curItem.getDeviceName());
            // 进场时间
            vh.tvInTime.setText(StringUtil.isNull(curItem.getRecordTime()) ? context.getString(R.string.unKnown) : curItem.getRecordTime());

            //车辆信息
            if (!StringUtil.isNull(curItem.getSpecialImage()) || !StringUtil.isNull(curItem.getPlateImage())
                || !StringUtil.isNull(curItem.getFullImage()))
            {
                // This branch runs when at least one of the three image fields is non-empty, and
                // getRecordPicURL turns them into one URL.
                String curPicURL = StringUtil.getRecordPicURL(curItem.getSpecialImage(), curItem.getPlateImage(),
                    curItem.getFullImage());
                // Shows the loading animation while fetching and load_error if the request fails.
                mPicasso.load(curPicURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error)
                    .into(vh.imgCarRecord);
            }
            else
            {
                // Cancels any load still aimed at this recycled ImageView, so an image requested
                // for an earlier record cannot land after the view is cleared.
                mPicasso.cancelRequest(vh.imgCarRecord);
                vh.imgCarRecord.setImageDrawable(null);
            }
        }
        // Stored even when curItem is null, so the tag always reflects the current position.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    /**
     * Fields are package-private because the ViewBinder in this package assigns them directly.
     */
    static class ViewHolder
    {
        // 车辆信息
        @Bind(R.id.img_car_record)
        ImageView    imgCarRecord;
        @Bind(R.id.tv_simple_car_type)
        TextView     tvSimpleCarType;
        @Bind(R.id.tv_title)
        TextView     tvTitle;
        @Bind(R.id.fl_car_info)
        FrameLayout  flCarInfo;
        @Bind(R.id.tv_car_type)
        TextView     tvCarType;
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView     tvExceptionParkingspacemulticar;
        @Bind(R.id.tv_exception_muanual)
        TextView     tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView     tvExceptionRemote;
        // 出入通道
        @Bind(R.id.tv_entrance_name)
        TextView     tvEntranceName;
        @Bind(R.id.ll_entrance)
        LinearLayout llEntrance;
        // 出入时间
        @Bind(R.id.tv_in_time)
        TextView     tvInTime;
        @Bind(R.id.ll_in)
        LinearLayout llIn;
        @Bind(R.id.iv_new_energy_logo)
        ImageView    ivNewEnergyLogo;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
    public void setParkID(int parkID) {
        this.parkID = parkID;
    }


    /**
     * Assigned in the constructor and read by getView for every row.
     */
    private Picasso mPicasso;
}
