/*
 * Single screen: inflates the layout, reads the picture list from the starting intent and binds it
 * to a ListView.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

import java.util.List;

/**
 * 路边停车场车辆图片：列出出入记录所带的图片（intent 的 picList）
 */
public class RoadSidePicturesActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById, or the lookup finds no view and returns
        // null.
        setContentView(R.layout.roadside_pictures);
        // The cast is unchecked because getSerializableExtra returns Serializable; a missing extra
        // yields null, which reaches the adapter as is.
        @SuppressWarnings("unchecked")
        List<String> picList = (List<String>) getIntent().getSerializableExtra("picList");
        ListView lvPictures = findViewById(R.id.lv_roadside_pictures);
        lvPictures.setAdapter(new RoadSidePicturesAdapter(this, picList));
    }
}
