/* Stand-in for Umeng's share image (not served by any registry): holds the bitmap to share. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return bitmap == null ? "UMImage[no bitmap]"
                : "UMImage[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]";
    }
}
