/*
 * Shows a list of car photos from image paths, each loaded into one ImageView row. The URL of each
 * image is the configured image server prefix followed by the path. Loading is done by one xUtils
 * BitmapUtils instance that the adapter creates and keeps.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class RoadSidePicturesAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;
    private LayoutInflater inflater;
    /**
     * A single loader is created in the constructor and shared by all rows.
     */
    private BitmapUtils bitmapUtils;

    public RoadSidePicturesAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        bitmapUtils = new BitmapUtils(context);
    }

    /**
     * 判断List的数据是否为空
     * <p/>
     * 判断ListView长度时要进行判空处理，防止无数据情况下报异常
     *
     * @return 为空（true），不为空（false）
     */
    private boolean isDataEmpty() {
        return null == data || data.isEmpty();
    }

    @Override
    public int getCount() {
        if (isDataEmpty()) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (isDataEmpty()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null when there is no data; getCount returns 0 then.
        if (isDataEmpty()) {
            return null;
        }
        String path = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.roadside_picture_item, null);
            holder = new ViewHolder();
            convertView.setTag(R.string.firstparm, holder);
            // The image view is looked up only when a new row is inflated; reused rows get it from
            // the holder.
            holder.imgCar = (ImageView) convertView.findViewById(R.id.div_roadside_car);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // The path is stored on the image view, giving each request a tag for the row's current
        // path.
        holder.imgCar.setTag(path);
        // The path is appended directly to the server prefix, so any separator has to be part of
        // one of them.
        String url = SysConfig.getLuLuImageServer() + path;
        bitmapUtils.display(holder.imgCar, url);
        // The path goes under a second tag key, separate from the holder key.
        convertView.setTag(R.string.secondparm, path);
        return convertView;
    }

    static class ViewHolder {
        ImageView imgCar;
    }
}
