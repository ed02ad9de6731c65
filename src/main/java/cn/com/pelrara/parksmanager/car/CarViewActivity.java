/*
 * Shows one or more vehicle photos, such as entry and exit pictures, in a swipeable ViewFlow with
 * a circle indicator below it. onCreate sets the layout, binds the views, and then runs initData
 * before initView. initData reads the launch extras, picks the title and fills mImageList from a
 * comma-separated URL string; initView then hands that list to an ImageAdapter. Other screens
 * start the viewer through actionActivity, and switchImageAction relaunches it with the two URL
 * strings swapped.
 */
package cn.com.pelrara.parksmanager.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**功能：查看图片、入场图片和出场图片*/
public class CarViewActivity extends BaseFragmentActivity
{

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.iv_new_energy_logo)
    ImageView ivNewEnergyLogo;
    @Bind(R.id.pic_viewflow)
    ViewFlow picViewflow;
    @Bind(R.id.viewflowindic)
    CircleFlowIndicator viewflowindic;
    @Bind(R.id.rl_pics)
    RelativeLayout rlPics;


    private final static String TAG = "CarViewActivity";
    private String ImageUrl1 = "", ImageUrl2 = "";
    private List<String> mImageList = new ArrayList<>();//存放车辆图片路径
    private ImageAdapter mAdapter;

    private int showType = 0;      //0：进入图片查看   1：进出图片对比 2:出入详情或抓拍详情
    private int inout = 0;         //0:入场图片  1:出场图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.carview);
        // Binding has to follow setContentView so that the views exist, and initData writes to
        // tvTitleName, so it has to follow binding.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        String title = "车辆图片";
        Bundle extras =  this.getIntent().getExtras();
        // With no extras, mImageList stays empty and the title set in the layout is kept, because
        // the setText at the end is never reached.
        if(extras == null)
        {
            return;
        }

        showType = extras.getInt("searchType", 0);
        ImageUrl1 = extras.getString("imageUrl1");
        // In comparison mode, INOUT picks the title: 0 gives 入场图 and any other value gives 出场图.
        // imageUrl2 is kept only so that switchImageAction can swap to it.
        if (showType == 1)
        {  //1进出图片对比
            ImageUrl2 = extras.getString("imageUrl2");

            inout = extras.getInt("INOUT", 0);
            title = inout==0?"入场图":"出场图";
        }
        else   if(showType==2){
            title = "车辆图片";
        }
        if (!StringUtil.isNull(ImageUrl1)) {
            String[] strS = ImageUrl1.split(",");
            if(strS!=null && strS.length>0){
                for(int i=0;i<strS.length;i++){
                    mImageList.add(strS[i].startsWith("http://")?strS[i]:StringUtil.getPicURL(strS[i]));
                }
            }
        }
        // A non-empty title extra overrides every title chosen above.
        String mtitle = extras.getString("title");
        if(!StringUtil.isNull(mtitle)){
            title = mtitle;
        }
        tvTitleName.setText(title);
    }

    private void initView()
    {
        llImgMore.setVisibility(View.GONE);
        mAdapter = new ImageAdapter(this, mImageList);
        picViewflow.setAdapter(mAdapter);
        picViewflow.setmSideBuffer(2);
        picViewflow.setFlowIndicator(viewflowindic);
        // Opens on the first entry of mImageList.
        picViewflow.setSelection(0);
    }


    /**
     * Relaunches this screen in comparison mode with imageUrl1 and imageUrl2 swapped and INOUT
     * flipped (0 becomes 1, any other value becomes 0). It then finishes itself, so only one
     * viewer stays on the back stack. No title extra is passed, so the new title follows the
     * flipped INOUT.
     */
    public void switchImageAction() {
        Intent intent = new Intent(this, CarViewActivity.class);
        intent.putExtra("searchType", 1);
        intent.putExtra("imageUrl1", ImageUrl2);
        intent.putExtra("imageUrl2", ImageUrl1);
        intent.putExtra("INOUT", inout == 0 ? 1 : 0);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Item ID 0 triggers the swap; every other item falls through to the base handler.
            case 0: {  //切换进出查看
                switchImageAction();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        ButterKnife.unbind(this);
    }

    /**
     * Passes no title or imageUrl2 extra, so the title comes from searchType and inOut alone.
     */
    public static void actionActivity(Context context, int searchType, String imageUrl1, int inOut)
    {
        Intent intent = new Intent(context, CarViewActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("imageUrl1", imageUrl1);
        intent.putExtra("INOUT", inOut);
        context.startActivity(intent);
    }

}
