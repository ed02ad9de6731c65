/*
 * Shows one parking charge received by Intent: entry and exit times, stay length, amounts due,
 * paid and discounted, operator and device, an optional exception reason, and a status icon chosen
 * from the due and paid amounts. onCreate runs readIntent, which fills the shared carViews list
 * with the entry image (id 0) and, when searchType is 1, the exit image (id 2). It then runs
 * initViews, which binds every view and builds one gallery item per carViews entry through
 * CarViewAdapter. The refresh action rebuilds that gallery from the stored URLs, and tapping an
 * item opens CarViewActivity for its image.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.CarViewBO;
import cn.com.pelrara.parksmanager.bo.ParkCharge;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;

import android.animation.ObjectAnimator;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The detail of parking order.
 */
@TargetApi(11)
public class OrderDetailActivity extends BaseFragmentActivity {

    private static final String logTag = OrderDetailActivity.class.getSimpleName();
    private TextView intimeView;
    private TextView outtimeView;
    private TextView plateView;
    private TextView staytimeView;
    private TextView spView; // 应收
    private TextView rpView; // 实收
    private TextView expView;
    private LinearLayout exceptionLayout;

    private TextView shishouTitleView;
    private TextView operatorNameView;
    private TextView deviceNameView;
    /**
     * Charge received as a Serializable extra. initViews needs it to be non-null from the plate
     * text onward, so callers must always supply it.
     */
    private ParkCharge parkCharge;

    private String imageUrl1 = "";
    private String imageUrl2 = "";
    private int searchType = 0;
    private String imageUrl = "";
    private String expReason = "";
    private int taigan = 0;
    private ImageView carImageView;

    private int screenWidth;
    private int screenHeight;

    /**
     * Gallery entries. The id of each entry (0 for the first image, 2 for the second) is forwarded
     * as INOUT when the entry is tapped.
     */
    private List<CarViewBO> carViews = new ArrayList<CarViewBO>();
    private CarViewBO currentCarView;
    private CarViewAdapter carViewAdapter;
    private LinearLayout galleryLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);

        WindowManager wm = getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        // readIntent must run first, because initViews reads parkCharge, expReason, carViews and
        // carViewAdapter, which are all set there.
        readIntent();
        initViews();
    }

    private void readIntent() {
        Intent intent = getIntent();
        taigan = intent.getIntExtra("taigan", 0);
        searchType = intent.getIntExtra("searchType", 0);
        imageUrl1 = intent.getStringExtra("imageUrl1");
        expReason = intent.getStringExtra("expReason");

        // The first image is added even when the imageUrl1 extra is absent, so the gallery always
        // gets at least one item on open. refresh, by contrast, skips URLs that StringUtil.isNull
        // rejects.
        currentCarView = new CarViewBO();
        currentCarView.setId(0);
        currentCarView.setUrl(imageUrl1);
        carViews.add(currentCarView);

        parkCharge = (ParkCharge) intent.getSerializableExtra("parkCharge");
        // Only searchType 1 reads a second URL. With any other value, imageUrl2 keeps its initial
        // empty string and no second item is built.
        if (searchType == 1) {
            imageUrl2 = intent.getStringExtra("imageUrl2");

            currentCarView = new CarViewBO();
            currentCarView.setId(2);
            currentCarView.setUrl(imageUrl2);
            carViews.add(currentCarView);
        }

        imageUrl = imageUrl1;
        // The adapter is built over carViews itself. refresh later clears and refills that same
        // list rather than assigning a new one.
        carViewAdapter = new CarViewAdapter(this, carViews);
    }

    private void initViews() {
        carImageView = (ImageView) this.findViewById(R.id.iv_car);
        intimeView = (TextView) findViewById(R.id.tv_intime);  // 开始时间
        outtimeView = (TextView) findViewById(R.id.tv_outtime); // 结束时间
        staytimeView = (TextView) findViewById(R.id.tv_staytime); // 停车时长
        spView = (TextView) findViewById(R.id.tv_sp); // 应收
        couponView = (TextView) findViewById(R.id.tv_coupon); //优惠
        freeView = (TextView) findViewById(R.id.tv_free); // 自动优惠金额
        rpView = (TextView) findViewById(R.id.tv_rp); // 实收
        expView = (TextView) findViewById(R.id.tv_exp);
        plateView = (TextView) findViewById(R.id.tv_plate); // 车牌号
        exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);

        galleryLayout = (LinearLayout) findViewById(R.id.ll_gallery);

        shishouTitleView = (TextView) findViewById(R.id.tv_shishou_title);
        deviceNameView  = (TextView) findViewById(R.id.tv_device_name);
        operatorNameView = (TextView) findViewById(R.id.tv_operator_name);

        // The operator and device labels keep their layout text when the charge or the name is
        // missing.
        if(parkCharge != null && parkCharge.getOperatorName() != null){
        	operatorNameView.setText(parkCharge.getOperatorName());
        }

        if(parkCharge != null && parkCharge.getDeviceName() != null){
            deviceNameView.setText(parkCharge.getDeviceName());
        }

        // Icon rules are checked in order, and a paid amount of 0 wins first, so should 10 with
        // pay 0 shows car_o. Otherwise should above pay (10 vs 5) shows car_b, and should equal to
        // pay (10 vs 10) shows car_g. If either amount is null, or pay is above should, no image
        // is set here.
        if(parkCharge != null && parkCharge.getShould() != null && parkCharge.getPay() != null && parkCharge.getPay().intValue() == 0){
            carImageView.setImageResource(R.drawable.car_o);
        } else if(parkCharge != null && parkCharge.getShould() != null && parkCharge.getPay() != null && parkCharge.getShould().compareTo(parkCharge.getPay()) == 1) {
            carImageView.setImageResource(R.drawable.car_b);
        } else if(parkCharge != null && parkCharge.getShould() != null && parkCharge.getPay() != null && parkCharge.getShould().compareTo(parkCharge.getPay()) == 0) {
            carImageView.setImageResource(R.drawable.car_g);
        }

        // A non-empty expReason shows the exception row. A null or empty reason hides the row with
        // GONE, so it takes no space.
        if (expReason != null && !expReason.equals("")) {
            exceptionLayout.setVisibility(View.VISIBLE);
            expView.setText(expReason);;
        } else {
            exceptionLayout.setVisibility(View.GONE);
        }

        plateView.setText(parkCharge.getPlate());
        // Amounts are concatenated as they are with the yuan suffix, so a null amount shows as the
        // text null元.
        spView.setText(parkCharge.getShould() + "元");
        rpView.setText(parkCharge.getPay() + "元");
        couponView.setText(parkCharge.getFreeMoney() + "元");
        intimeView.setText(StringUtil.formatDate(parkCharge.getStartTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
        outtimeView.setText(StringUtil.formatDate(parkCharge.getEndTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
        freeView.setText(parkCharge.getAutoFreeMoney() + "元");
    	// Stay length is the millisecond gap divided by 3,600,000, printed with two decimals. A 90
    	// minute stay, 5,400,000 ms, shows 1.50小时, and a missing start or end time shows 未知.
    	if(parkCharge.getStartTime() != null && parkCharge.getEndTime() != null){
    		staytimeView.setText(String.format("%.2f小时", (parkCharge.getEndTime().getTime() - parkCharge.getStartTime().getTime()) / 3600000.0));
    	} else {
    		staytimeView.setText("未知");
    	}

        // One view is inflated through the adapter for each carViews entry. Each view carries its
        // CarViewBO as its tag, so itemClickListener can find the URL and id.
        if (galleryLayout != null) {
            for (int i = 0; i < carViews.size(); i++) {
                View item = carViewAdapter.getView(i, null, galleryLayout);
                item.setTag(carViews.get(i));
                item.setOnClickListener(itemClickListener);

                // Each item spans the screen width. Its height is the larger of the screen height
                // minus dip2px(430) and dip2px(150), so tall screens give the gallery the leftover
                // height while short ones still get the dip2px(150) floor.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ScreenUtil.getScreenWidth(this),
                        Math.max(ScreenUtil.getScreenHeight(this) - ScreenUtil.dip2px(430), ScreenUtil.dip2px(150)));

                galleryLayout.addView(item, lp);
            }
        }

        helper.initActionBar(null, null, null, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The refresh entry is always shown in the action bar. Its action view is an inflated
        // ImageView with its own click listener, and that listener calls refresh with the image as
        // the view to spin.
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "刷新");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.refresh_image, null);
        imageView.setImageResource(R.drawable.refresh);
        item.setActionView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refresh(v);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Spins the tapped view from 360 to 0 degrees over one second, then clears carViews and the
     * gallery and rebuilds both from imageUrl1 and imageUrl2. Ids stay 0 for the first image and 2
     * for the second, but a URL that StringUtil.isNull rejects adds no item.
     */
    final void refresh(View view) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", new float[] { 360f, 0f });
        rotate.setDuration(1000);
        rotate.start();

        carViews.clear();
        galleryLayout.removeAllViews();

        if (!StringUtil.isNull(imageUrl1)) {
            currentCarView = new CarViewBO();
            currentCarView.setId(0);
            currentCarView.setUrl(imageUrl1);
            carViews.add(currentCarView);
        }

        if (!StringUtil.isNull(imageUrl2)) {
            currentCarView = new CarViewBO();
            currentCarView.setId(2);
            currentCarView.setUrl(imageUrl2);
            carViews.add(currentCarView);
        }

        // Item building and sizing here match initViews, so a change to one should be mirrored in
        // the other.
        for (int i = 0; i < carViews.size(); i++) {
            View item = carViewAdapter.getView(i, null, galleryLayout);
            item.setTag(carViews.get(i));
            item.setOnClickListener(itemClickListener);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ScreenUtil.getScreenWidth(this),
                    Math.max(ScreenUtil.getScreenHeight(this) - ScreenUtil.dip2px(430), ScreenUtil.dip2px(150)));

            galleryLayout.addView(item, lp);
        }
    }

    /**
     * Declared here but assigned in initViews with the other views. couponView shows getFreeMoney
     * and freeView shows getAutoFreeMoney.
     */
    private TextView couponView; // 优惠
    private TextView freeView; // 自动优惠

    /**
     * Opens CarViewActivity for a gallery item whose tag is a CarViewBO with a non-empty URL. It
     * always passes searchType 1, that single URL, and the entry id as INOUT. Items without a tag
     * or URL do nothing.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                CarViewBO carView = (CarViewBO) v.getTag();

                if (carView.getUrl() != null && !carView.getUrl().equals("")) {
                    Intent intent = new Intent(OrderDetailActivity.this, CarViewActivity.class);
                    intent.putExtra("searchType", 1);
                    intent.putExtra("imageUrl1", carView.getUrl());
                    intent.putExtra("INOUT", carView.getId());
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
