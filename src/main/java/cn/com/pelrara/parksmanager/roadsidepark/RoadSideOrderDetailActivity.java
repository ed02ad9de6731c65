/*
 * Shows the details of one parking charge received as the serializable intent extra "parkCharge".
 * loadPanoramaData turns its comma-separated panorama paths into CarViewBO items addressed on the
 * image server. showOrderDetail then fills the plate, times, amounts and operator fields and adds
 * one gallery view per item. Because showOrderDetail reads parkCharge, carViewBOs and
 * carViewAdapter, the two must run in that order. Tapping a gallery image opens CarViewActivity
 * with that image's URL.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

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
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.CarViewAdapter;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:账务详情
 */
public class RoadSideOrderDetailActivity extends BaseFragmentActivity {
	private static final String TAG = RoadSideOrderDetailActivity.class
			.getSimpleName();
	private ImageView carImageView;
	private TextView plateView;

	private TextView parkingSpaceView;
	private TextView intimeView;
	private TextView outtimeView;
	private TextView stayTimeView;
	private TextView shouldPayView;
	private TextView payView;
	private TextView arrearsView;
	private TextView operatorNameView;
	private TextView operateTimeView;
	private TextView leaveTimeView;
	private int screenWidth;
	private int screenHeight;
	private LinearLayout galleryLayout;
	private ParkCharge parkCharge;
	private CarViewAdapter carViewAdapter;
	private List<CarViewBO> carViewBOs = new ArrayList<CarViewBO>();

	/**
	 * Gallery views carry their CarViewBO as a tag. A tap with no tag, or with a null or empty
	 * URL, does nothing; otherwise CarViewActivity opens with searchType 2 and the URL as
	 * imageUrl1.
	 */
	private View.OnClickListener imageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag() != null) {
				CarViewBO carViewBO = (CarViewBO) v.getTag();
				if (carViewBO.getUrl() != null
						&& !carViewBO.getUrl().equals("")) {
					Intent intent = new Intent(
							RoadSideOrderDetailActivity.this,
							CarViewActivity.class);
					intent.putExtra("searchType", 2);
					intent.putExtra("imageUrl1", carViewBO.getUrl());
					startActivity(intent);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.roadside_order_activity);
		WindowManager windowManager = this.getWindowManager();
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();

		loadPanoramaData();
		showOrderDetail();
	}

	private void loadPanoramaData() {
		parkCharge = (ParkCharge) getIntent().getSerializableExtra("parkCharge");
		if (parkCharge != null && parkCharge.getPanoramaURL() != null) {
			// Blank entries are skipped but keep their index as the id: "a.jpg,,b.jpg" gives two
			// items with ids 0 and 2. Each URL is the image server prefix plus its path.
			String[] panoramaURLs = parkCharge.getPanoramaURL().split(",");
			if (panoramaURLs != null && panoramaURLs.length > 0) {
				for (int i = 0; i < panoramaURLs.length; i++) {
					if (!StringUtil.isNullorSpace(panoramaURLs[i])) {
						String imageURL = SysConfig.getLuLuImageServer()
								+ panoramaURLs[i];
						CarViewBO carViewBO = new CarViewBO();
						carViewBO.setId(i);
						carViewBO.setUrl(imageURL);
						carViewBOs.add(carViewBO);
					}
				}
			}
		}
		// The adapter is created even when there are no URLs, so showOrderDetail simply loops over
		// an empty list.
		carViewAdapter = new CarViewAdapter(this, carViewBOs);
	}

	private void showOrderDetail() {
		carImageView = (ImageView) findViewById(R.id.iv_car);
		plateView = (TextView) findViewById(R.id.tv_plate);
		intimeView = (TextView) findViewById(R.id.tv_intime);
		outtimeView = (TextView) findViewById(R.id.tv_outtime);
		stayTimeView = (TextView) findViewById(R.id.tv_staytime);
		shouldPayView = (TextView) findViewById(R.id.tv_sp);
		payView = (TextView) findViewById(R.id.tv_rp);
		parkingSpaceView = (TextView) findViewById(R.id.tv_parking_space);
		arrearsView = (TextView) findViewById(R.id.tv_qianfei);
		operateTimeView = (TextView) findViewById(R.id.tv_operate_time);
		galleryLayout = (LinearLayout) findViewById(R.id.ll_gallery);
		operatorNameView = (TextView) findViewById(R.id.tv_operator_name);
		leaveTimeView = (TextView) findViewById(R.id.tv_leave_time);

		// Optional fields are set only when present; otherwise the layout's own text stays.
		if (parkCharge != null && parkCharge.getOperatorName() != null) {
			operatorNameView.setText(parkCharge.getOperatorName());
		}
		if (parkCharge != null && parkCharge.getParkingSpaceCode() != null) {
			parkingSpaceView.setText(parkCharge.getParkingSpaceCode());
		}
		// 按应收与实收的比较设置车辆图标：相等绿色，欠费橙色，多收蓝色
		if (parkCharge != null && parkCharge.getShould() != null && parkCharge.getPay() != null
				&& parkCharge.getShould().compareTo(parkCharge.getPay()) == 0) {
			// If no charge was passed, or should or pay is null, none of the three branches match,
			// and the icon and label keep their layout defaults.
			carImageView.setImageResource(R.drawable.car_g);
			leaveTimeView.setText("收费时间");
		} else if (parkCharge != null && parkCharge.getShould() != null && parkCharge.getPay() != null
				&& parkCharge.getShould().compareTo(parkCharge.getPay()) == 1) {
			// A compareTo result of exactly 1 marks an underpayment, and the label then names the
			// leave time instead of the charge time.
			carImageView.setImageResource(R.drawable.car_o);
			leaveTimeView.setText("离场时间");
		} else if (parkCharge != null && parkCharge.getShould() != null && parkCharge.getPay() != null
				&& parkCharge.getShould().compareTo(parkCharge.getPay()) < 0) {
			carImageView.setImageResource(R.drawable.car_b);
			leaveTimeView.setText("收费时间");
		}

		// From here on, parkCharge is used without a null check, so the activity requires the
		// extra to be present.
		plateView.setText(parkCharge.getPlate());

		// A null amount is shown as "null元" through string concatenation.
		shouldPayView.setText(parkCharge.getShould() + "元");
		payView.setText(parkCharge.getPay() + "元");
		if (parkCharge.getShould() != null && parkCharge.getPay() != null) {
			// Arrears are should minus pay, computed as doubles: 10.00 due with 6.50 paid shows
			// "3.50元", and an overpayment gives a negative value such as "-2.00元".
			double qianfei = parkCharge.getShould().doubleValue() - parkCharge.getPay().doubleValue();
			arrearsView.setText(String.format("%.2f元", qianfei));
		}
		operateTimeView.setText(StringUtil.formatDate(parkCharge.getChargeTime() ,Format.DATA_FORMAT_YMDHMS_EN.toString()));

		intimeView.setText(StringUtil.formatDate(parkCharge.getStartTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));

		// Stay time is the millisecond difference divided by 3,600,000, so 5,400,000 ms shows
		// "1.50小时". Without an end time, the stay is measured up to getSystemTime and the leave
		// field is blank. Without a start time, both fields read 未知.
		if (parkCharge.getStartTime() == null) {
			stayTimeView.setText("未知");
			outtimeView.setText("未知");
		} else if (parkCharge.getEndTime() == null) {
			stayTimeView.setText(String.format("%.2f小时", (parkCharge.getSystemTime().getTime() - parkCharge.getStartTime().getTime()) / 3600000.0));
			outtimeView.setText("");
		} else {
			stayTimeView.setText(String.format("%.2f小时", (parkCharge.getEndTime().getTime() - parkCharge.getStartTime().getTime()) / 3600000.0));
			outtimeView.setText(StringUtil.formatDate(parkCharge.getEndTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
		}

		if (galleryLayout != null) {
			for (int i = 0; i < carViewBOs.size(); i++) {
				View view = carViewAdapter.getView(i, null, galleryLayout);
				view.setTag(carViewBOs.get(i));
				view.setOnClickListener(imageClickListener);
				// Each image spans the screen width. Its height is the screen height minus
				// dip2px(430), with a floor of dip2px(150). On a 1920-pixel-tall screen where
				// those calls return 1290 and 450, the height is max(630, 450) = 630.
				int displayWidth = ScreenUtil.getScreenWidth(this);
				int displayHeight = Math.max(
						ScreenUtil.getScreenHeight(this)
								- ScreenUtil.dip2px(430),
						ScreenUtil.dip2px(150));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth, displayHeight);
				galleryLayout.addView(view, params);
			}
		}

		helper.initActionBar(null, null, null, true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
