/*
 * Shows a single image loaded from the app's assets in an ImageView, with the action bar's up
 * navigation enabled.
 */
package cn.com.pelrara.parksmanager.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import cn.com.pelrara.common.util.FileUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

public class ImageActivity extends BaseFragmentActivity {
    private ImageView image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image);
        getActionBar().setDisplayHomeAsUpEnabled(true);
       initView();
    }

    private void initView() {
        image =  (ImageView) this.findViewById(R.id.image);
        // FileUtil reads img/qrcode.png from assets and decodes it into the bitmap the ImageView
        // displays.
        Bitmap bmp = FileUtil.getImageFromAssetsFile(this, "img/qrcode.png");
        image.setImageBitmap(bmp);
    }

}
