/*
 * Shows a list of CarViewBO car images, one full-width row each, and opens a larger view on tap.
 * getView inflates item_car_view, sizes the row to the screen width and 0.81 of that as height,
 * and loads the item's URL into the row's ImageView through Picasso. Two tags on that ImageView
 * carry state to the shared click listener: firstparm holds the item and secondparm a load state,
 * 1 while loading, 2 on failure or no URL, 3 once loaded. The listener shows a toast for states 1
 * and 2 and otherwise starts CarViewActivity.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.CarViewBO;
import cn.com.pelrara.parksmanager.car.CarViewActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：车辆扫描识别Adapter.
 */
public class CarViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null; getCount
     * and getItem check for null.
     */
    private List<CarViewBO> data = new ArrayList<>();
    private Picasso mPicasso;

    public CarViewAdapter(Context context,List<CarViewBO> data) {
        mContext = context;
        this.data = data;

        // One Picasso instance from PicassoUtil serves every row's image load.
        mPicasso = PicassoUtil.get(mContext);
    }


    @Override
    public int getCount() {
        return data != null ? data.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (data == null | data.get(position) == null) {
            return convertView;
        }

        final CarViewBO bo = data.get(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_view, null);

            int width = ScreenUtil.getScreenWidth(mContext);
            // Height is 0.81 of the screen width; for example a 1080-pixel-wide screen gives
            // 874.8, truncated to 874 by the int cast.
            int height = (int) (0.81 * ScreenUtil.getScreenWidth(mContext));

            // Set only when the row is first inflated; a recycled row keeps the size it got then.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(width,height));

            viewHolder = new ViewHolder(convertView);

            // The row's firstparm tag holds the holder, while the ImageView's own firstparm tag
            // holds the item, so the two keys do not clash.
            convertView.setTag(R.string.firstparm, viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);

        }

        if (!StringUtil.isNull(bo.getUrl())) {
            // State 1 is set before the request starts, so a tap during the load gets the wait
            // toast instead of opening the viewer.
            viewHolder.ivItemCar.setTag(R.string.secondparm, 1);
            // Kept final so the callback can update the same view's state when Picasso finishes.
            final ViewHolder holder = viewHolder;
            mPicasso.load(bo.getUrl())
                    .placeholder(R.drawable.img_loading)
                    .error(R.drawable.img_load_error)
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.ivItemCar, new Callback() {
                @Override
                public void onSuccess() {
                    holder.ivItemCar.setTag(R.string.secondparm, 3);
                }

                @Override
                public void onError() {
                    holder.ivItemCar.setTag(R.string.secondparm, 2);
                }
            });
        } else {
            // With no URL nothing is loaded and the state is set to failed, so a tap shows the
            // load-failure toast.
            viewHolder.ivItemCar.setTag(R.string.secondparm, 2);
        }
        // The item is stored on every bind, so a recycled view always points at its current item.
        viewHolder.ivItemCar.setTag(R.string.firstparm, bo);
        viewHolder.ivItemCar.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * One listener is shared by all rows; it learns which item and which load state from the
     * tapped view's tags, not from a position.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.string.firstparm) == null) {
                return;
            }
            CarViewBO carViewBO = (CarViewBO) v.getTag(R.string.firstparm);
            // getView sets this state tag on every path before attaching the listener, so the
            // unboxing finds a value.
            int type = (Integer) v.getTag(R.string.secondparm);
            if (type == 1) {
                ToastUtil.showToast(mContext, "正在加载，请稍等!");
                return;
            } else if (type == 2) {
                Toast.makeText(mContext, "图片加载失败", Toast.LENGTH_SHORT).show();
                return;
            } else {
                //查看大图
                if (!StringUtil.isNull(carViewBO.getUrl())) {
                    Intent intent = new Intent(mContext, CarViewActivity.class);
                    intent.putExtra("searchType",1);
                    // The large-image URL is the item URL with every occurrence of thumbnail
                    // replaced by special; searchType 1 and the item id under INOUT go along as
                    // extras.
                    intent.putExtra("imageUrl1", carViewBO.getUrl().replace("thumbnail","special"));
                    intent.putExtra("INOUT", carViewBO.getId());
                    mContext.startActivity(intent);
                }
            }
        }
    };


    private void ImageReload(final View v, CarViewBO carViewBO) {
        if (StringUtil.isNull(carViewBO.getUrl())) {
            ToastUtil.showToast(mContext, "抱歉，没有相应图片!");
            v.setTag(R.string.secondparm, 2);
        } else {
            final ImageView imageView = (ImageView)v;
            imageView.setTag(R.string.secondparm, 1);
            mPicasso.load(carViewBO.getUrl()).placeholder(R.drawable.img_loading).error(R.drawable.img_load_error).fit().config(Bitmap.Config.RGB_565).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    v.setTag(R.string.secondparm, 3);
                }

                @Override
                public void onError() {
                    v.setTag(R.string.secondparm, 2);
                }
            });
        }
    }

    /**
     * Holds the single ImageView of a car row, filled by ButterKnife from iv_item_car.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item_car)
        ImageView ivItemCar;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
