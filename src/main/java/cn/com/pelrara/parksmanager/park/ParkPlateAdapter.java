/*
 * Shows a list of plate strings, one text row each. getView reuses a row's holder from the
 * firstparm tag, or inflates and binds a new one. It then writes the plate, or an empty string
 * when the plate is empty, and tags the row with the plate under secondparm.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;

import java.util.List;

public class ParkPlateAdapter extends BaseAdapter
{
    private Context context;
    private List<String> data;

    public ParkPlateAdapter(Context context, List<String> data)
    {
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty()
    {
        return ((data == null) || data.isEmpty());
    }

    @Override
    public int getCount()
    {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int pos)
    {
        return isDataEmpty() ? null : data.get(pos);
    }

    @Override
    public long getItemId(int pos)
    {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (isDataEmpty())
        {
            // getCount is 0 for null or empty data, so this only guards direct calls.
            return null;
        }

        ViewHolder holder = null;
        String plate = data.get(position);

        if (convertView == null)
        {
            // Inflating against the parent without attaching keeps the item layout's own size
            // settings.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.park_plate_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (!StringUtil.isNull(plate))
        {
            holder.tvPlate.setText(plate);
        }
        else
        {
            // Clearing the text stops a recycled row from still showing the previous plate.
            holder.tvPlate.setText("");
        }

        // Recycled views get the current plate here, even when it is empty.
        convertView.setTag(R.string.secondparm, plate);

        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.tv_plate)
        TextView tvPlate;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
