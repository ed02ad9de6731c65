/*
 * Supplies one zoomable photo page per URL string to an adapter view, such as the ViewFlow in
 * CarViewActivity. getView inflates image_item at screen width, reuses a ViewHolder kept as a tag
 * on the row, and starts a Picasso load into the PhotoView. Two tags on the PhotoView share state
 * with the click listener: firstparm holds the URL and secondparm holds the load status (1
 * loading, 2 failed, 3 loaded), which the Picasso callbacks update. The list passed in is the
 * caller's own reference, so later changes to it show up in getCount.
 */
package cn.com.pelrara.parksmanager.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import cn.com.pelrara.common.util.PicassoUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private List<String> data = new ArrayList<String>();
    private Context mContext;

    private Picasso mPicasso;
    public ImageAdapter(Context context, List<String> gallerys) {
        mContext = context;
        data = gallerys;
        mPicasso = PicassoUtil.get(context);
    }



    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (data != null) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Returns the recycled view unchanged when the list is null, or when the entry is null and
        // there is a view to reuse. A null entry with no convertView goes on to inflate a new row.
        if (data == null || (data.get(position) == null && convertView != null)) {
            return convertView;
        }
        final String pic = data.get(position);
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.image_item, null);
            int width = ScreenUtils.getScreenWidth();
            // The height is 0.81 of the screen width; for example, a width of 1080 px gives 874 px
            // after the int cast.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(width, (int)(ScreenUtils.getScreenWidth()*0.81)));
            holder = new ViewHolder(convertView);
            // The holder is stored under firstparm on the row view, while the same key on ivItem
            // stores the URL; the two tags sit on different views and must not be mixed up.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // secondparm tag: 1 loading, 2 failed, 3 loaded
        if(StringUtil.isNull(pic)){
            // An empty URL is marked failed without any load, so a tap shows the failure toast.
            holder.ivItem.setTag(R.string.secondparm, 2);
        }
        else {
            // The status is set to loading before the request so that a tap during the fetch shows
            // the wait message; the callbacks then overwrite it with 3 or 2. RGB_565 uses half the
            // memory per pixel of ARGB_8888 but drops transparency.
            holder.ivItem.setTag(R.string.secondparm, 1);
            mPicasso.load(pic)
                    .placeholder(R.drawable.img_loading)
                    .error(R.drawable.img_load_error)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.ivItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.ivItem.setTag(R.string.secondparm, 3);
                        }

                        @Override
                        public void onError() {
                            holder.ivItem.setTag(R.string.secondparm, 2);
                        }
                    });
        }

        // The URL tag is written on every getView call, so a recycled view always carries the URL
        // of its current position.
        holder.ivItem.setTag(R.string.firstparm, pic);
        holder.ivItem.setOnClickListener(clickListener);
        return convertView;
    }


    /**
     * Reloads a URL into the given ImageView and uses the same status values as getView. An empty
     * URL shows a toast and marks the view failed without loading. fit() makes Picasso wait until
     * the view has been measured, then resizes the image to its bounds.
     */
    private void ImageReload(View v, String url) {
        if(StringUtil.isNull(url)){
            ToastUtils.showShort("抱歉，没有相应图片!");
            v.setTag(R.string.secondparm, 2);
            return;
        }
        final View fv=v;
        ImageView imageView = (ImageView) v;
        imageView.setTag(R.string.secondparm, 1);
        mPicasso.load(url)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.img_load_error)
                .fit()
                .config(Bitmap.Config.RGB_565)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        fv.setTag(R.string.secondparm, 3);
                    }

                    @Override
                    public void onError() {
                        fv.setTag(R.string.secondparm, 2);


                    }
                });
    }




    /**
     * One listener is shared by every item. It reads the tags that getView set and ignores views
     * with no URL tag. It shows a wait toast while the status is 1, a failure toast at 2, and does
     * nothing once the image is loaded at 3.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if(view.getTag(R.string.firstparm)==null){
                return;
            }
            String url = (String) view.getTag(R.string.firstparm);
            int imageStatus = (Integer) view.getTag(R.string.secondparm);
            if (imageStatus == 1) {
                ToastUtils.showShort("正在加载，请稍等!");
            }else if(imageStatus==2){
                Toast.makeText(mContext, "图片加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Holds the item's PhotoView, which ButterKnife fills from R.id.iv_item when the holder is
     * created.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item)
        PhotoView ivItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
