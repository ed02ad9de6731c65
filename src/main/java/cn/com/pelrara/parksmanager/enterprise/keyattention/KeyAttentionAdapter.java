/*
 * Fills a list with ranked FocusItem rows. Each row shows a 1-based rank, the park name, a
 * formatted value with unit labels, and a bar whose width scales the value against maxNum.
 * setFocusType picks money or a count and the unit text, setViewType toggles an operator-name
 * prefix, and updateMaxNum raises maxNum from the data. Call these before the list draws, since
 * getView reads their fields on every row. Row views are reused through a ViewHolder kept in the
 * view's tag.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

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
import cn.com.pelrara.parksmanager.bo.FocusItem;

import java.util.List;

public class KeyAttentionAdapter extends BaseAdapter {

    private Context context;
    private List<FocusItem> data;

    /**
     * 数据项的类型，目前有【收入】、【进场车辆】、【出场车辆】、【次卡停车】
     */
    private int mFocusType;

    /**
     * 某条数据Id所在地view的宽度
     */
    private int mViewWidth;

    /**
     * 数据项的 最大值
     */
    private int maxNum = 300;

    /**
     * 1表示正常显示，2表示需要显示，运营中心前缀
     */
    private int viewType = 1;

    private Typeface typeface;

    /**
     * The font is loaded once here and applied to every row's rank text in getView.
     */
    public KeyAttentionAdapter(Context context, List<FocusItem> data) {
        this.context = context;
        this.data = data;
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/BertholdAkzidenz.ttf");
    }

    public void setFocusType(int focusType) {
        this.mFocusType = focusType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null or empty list keeps the list from requesting rows in that case.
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

        if (isDataEmpty()) {
            return  null;
        }
        FocusItem item = data.get(position);

        ViewHolder holder;
        // A new row is inflated and its holder stored under a tag key, and a recycled row reads
        // its holder back from the same key. Both branches must use R.string.firstparm.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.key_attention_item, null);
            holder = new ViewHolder(convertView);

            //把Holder存储在View中
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        holder.tvId.setTypeface(typeface);
        if (item != null) {
            // Position 0 shows "1", so the rank follows list order rather than any id on the item.
            holder.tvId.setText(Integer.toString(position + 1));
            // The prefix shows only in view type 2, and only when the trimmed operator name is
            // non-blank. Every other path hides the view, so a recycled row never keeps an old
            // prefix.
            if (viewType==2){
                //运营中心前缀
                if (!StringUtil.isNull(item.getOperatorName().trim())) {
                    holder.tvOperateName.setText(item.getOperatorName() +"-");
                    holder.tvOperateName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOperateName.setVisibility(View.GONE);
                }
            }else {
                holder.tvOperateName.setVisibility(View.GONE);
            }

            holder.tvName.setText(item.getParkName());
            int maxWidth= ScreenUtil.dip2px(290);//静态;
            // Types 2, 3 and 4 all show getNum and differ only in the unit label. Any other type
            // leaves mViewWidth at the width computed for the previously bound row.
            switch (mFocusType) {
                case 1:

                    String money = StringUtil.formatNum(item.getMoney(), 1);

                    holder.tvNum.setText(money);
                    StringUtil.changeUnit(item.getMoney(), holder.mTvNumUnit);
                    holder.mTvNumUnitChange.setText(R.string.yuan);

                    // Example: with money 150 and maxNum 300, the bar gets half of maxWidth. A
                    // value above maxNum gives a bar wider than maxWidth.
                    mViewWidth = (int) (item.getMoney() * maxWidth / maxNum);
                    break;

                case 2:

                    String num = StringUtil.formatNum(item.getNum(), 0);

                    StringUtil.changeUnit(item.getNum(), holder.mTvNumUnit);
                    holder.tvNum.setText(num);
                    holder.mTvNumUnitChange.setText(R.string.times);
                    mViewWidth = item.getNum() * maxWidth / maxNum;
                    break;

                case 3:

                    String out_car_num = StringUtil.formatNum(item.getNum(), 0);

                    StringUtil.changeUnit(item.getNum(), holder.mTvNumUnit);
                    holder.tvNum.setText(out_car_num);
                    holder.mTvNumUnitChange.setText(R.string.liang);
                    mViewWidth = item.getNum() * maxWidth / maxNum;

                    break;

                case 4:

                    String reserve_num = StringUtil.formatNum(item.getNum(), 0);

                    StringUtil.changeUnit(item.getNum(), holder.mTvNumUnit);
                    holder.tvNum.setText(reserve_num);
                    holder.mTvNumUnitChange.setText(R.string.ge);
                    mViewWidth = item.getNum() * maxWidth / maxNum;

                    break;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mViewWidth, (int) ScreenUtil.dip2px(15));
            holder.viewNum.setLayoutParams(layoutParams);
        }
        // The row's item is stored under a second tag key, so code holding the row view can read
        // the FocusItem back.
        convertView.setTag(R.string.secondparm, item);
        return convertView;
    }

    /**
     * 更新数据项的最大值
     */
    public void updateMaxNum() {
        // maxNum starts at 300 and only grows. For type 1 it becomes the largest money value,
        // truncated to int, and for other types the largest count. Example: values 120 and 450
        // give 450, so the 450 row fills the full bar width.
        if (data == null || data.size() == 0)
            return;
        if (mFocusType == 1) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getMoney() > maxNum) {
                    maxNum = (int) data.get(i).getMoney();
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getNum() > maxNum) {
                    maxNum = data.get(i).getNum();
                }
            }
        }
    }

    /**
     * Holds the row's views once ButterKnife has bound them, so getView avoids repeating the
     * lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_id)
        TextView tvId;
        @Bind(R.id.view_num)
        View viewNum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.ll_max_num)
        LinearLayout llMaxNum;
        @Bind(R.id.tv_operate_name)
        TextView tvOperateName;
        @Bind(R.id.tv_num_unit)
        TextView mTvNumUnit;
        @Bind(R.id.tv_num_unit_change)
        TextView mTvNumUnitChange;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
