/*
 * Screen helpers: dp to px conversion with the system display density, and window width and height
 * in pixels from a context's resources. shoot saves an activity's decor view as a JPEG file: it
 * draws the view into a new bitmap, writes the file, and recycles the bitmap once the bitmap
 * exists.
 */
package cn.com.pelrara.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 屏幕尺寸、单位换算、截屏
 */
public class ScreenUtil {

    private static final String TAG = "ScreenUtil";

    /**
     * dp 转 px（按系统屏幕密度）
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 3 dp at density 1.5 is
        // 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 把 activity 当前窗口截图保存为 JPEG 文件
     */
    public static void shoot(Activity activity, File file) {
        View view = activity.getWindow().getDecorView();
        // A view that has not been laid out has zero size, and createBitmap would throw on it, so
        // nothing is written.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality 90 of 100; an existing file at that path is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.i(TAG, "shoot failed: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.i(TAG, e.getMessage());
                }
            }
            // Recycled in finally so the pixel memory is released even when writing fails; the
            // bitmap cannot be used after this.
            bitmap.recycle();
        }
    }
}
