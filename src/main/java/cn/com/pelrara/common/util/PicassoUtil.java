package cn.com.pelrara.common.util;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

/**
 * The one Picasso instance that the list adapters share. It is built once on the application
 * context, so it keeps no activity alive, and it logs each failed load.
 */
public final class PicassoUtil {
    private static Picasso picasso;

    private PicassoUtil() {
    }

    public static synchronized Picasso get(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso p, Uri uri, Exception e) {
                    LogUtil.e("Picasso", e.toString());
                }
            }).build();
            picasso.setLoggingEnabled(true);
        }
        return picasso;
    }
}
