/*
 * Fills a list popup with OperateItem rows, each an icon and a name. A thin split line follows
 * every row except the last. popuWindowType chooses between two colour schemes: white text on dark
 * splits, or dark grey text on light splits. Each row keeps its ViewHolder under the firstparm tag
 * key and its item under secondparm, so recycled views skip the view lookup and click handlers can
 * read the item from the view.
 */
package cn.com.pelrara.parksmanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.bo.OperateItem;

import java.util.List;

public class PopuGroupAdapter extends BaseAdapter
{
    private Context context;// 运行上下文
    private List<OperateItem> data; // 信息集合
    /**
     * 0 selects white text with a dark split; any other value selects dark grey text with a light
     * split.
     */
    private int popuWindowType = 0;


    public PopuGroupAdapter(Context context,
                            List<OperateItem> businessBargains)
    {
        this.context = context;
        this.data = businessBargains;
    }

    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
    }

    public void setPopuWindowType(int popuWindowType)
    {
        this.popuWindowType = popuWindowType;
    }

    @Override
    public int getCount()
    {
        // A null or empty list counts as zero rows.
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
        ViewHolder vh;
        if (convertView == null)
        {
            // Inflated with no parent, so the row's list layout params are set here: full width
            // and 45 dp tall, converted to pixels.
            convertView = LayoutInflater.from(context).inflate(R.layout.popu_listitem, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(45.0F)));
            vh = new ViewHolder(convertView);
            // Keyed tags leave room for the item to be stored under a second key on the same view.
            convertView.setTag(R.string.firstparm, vh);
        }
        else
        {
            vh = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        OperateItem item = data.get(position);

        if (item != null)
        {
            if (popuWindowType == 0)
            {
                vh.popuListitemText.setTextColor(Color.WHITE);
                vh.viewSplit.setBackgroundColor(Color.rgb(81, 81, 81));
            }
            else
            {
                vh.popuListitemText.setTextColor(Color.rgb(63, 63, 63));
                vh.viewSplit.setBackgroundColor(Color.rgb(229, 229, 229));
            }
            vh.popuListitemText.setText(item.getName());
            vh.popuListitemLeft.setImageResource(item.getPic());
            // With 3 items, position 2 hides the split; VISIBLE is reset on other rows because a
            // recycled view may have been a last row.
            if (position == data.size() - 1)
            {
                vh.viewSplit.setVisibility(View.GONE);
            }
            else
            {
                vh.viewSplit.setVisibility(View.VISIBLE);
            }
        }
        // Stored even when the item is null, so the tag always matches the current position.
        convertView.setTag(R.string.secondparm, item);
        return convertView;
    }


    static class ViewHolder
    {
        @Bind(R.id.popu_listitem_left)
        ImageView popuListitemLeft;
        @Bind(R.id.popu_listitem_text)
        TextView popuListitemText;
        @Bind(R.id.view_split)
        View viewSplit;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

}
