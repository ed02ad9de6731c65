/*
 * Runs the management screen of one car park: up to four tabs (income, cars, operators, devices)
 * each show a fragment in its own FrameLayout, and a right drawer holds either the car in/out
 * history or the park's regions. onCreate reads the park from the intent, builds tabs and
 * fragments by the user's rights, opens the first permitted tab and loads regions. switchPage and
 * switchPageByID keep curFragment, the popup menu items and the parallel tab lists in step.
 * queryList pages car-flow statistics into parkFlowData, and getParkRegion fills parkRegions and
 * its filtered view parkRegionsPart.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.car.CarsFragment;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordListActivity;
import cn.com.pelrara.parksmanager.park.equipment.EquipmentFragment;
import cn.com.pelrara.parksmanager.park.income.IncomeFragment;
import cn.com.pelrara.parksmanager.park.person.PersonsFragment;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车场管理;<br>
 */
public class ParkManagerActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * The four FrameLayouts fShouRu, fCars, fPerson and fDevice are the containers that initView
	 * fills with the income, cars, operators and equipment fragments; the tab switch methods show
	 * only the one whose id matches.
	 */
	@Bind(R.id.fShouRu)
	FrameLayout fShouRu;
	@Bind(R.id.fCars)
	FrameLayout fCars;
	@Bind(R.id.fPerson)
	FrameLayout fPerson;

	/**
	 * Each tab is an ll_ container with an icon and a label; initView adds them to llList, ivList
	 * and tvList only when the user holds the matching right.
	 */
	@Bind(R.id.iv_income)
	ImageView ivIncome;
	@Bind(R.id.tv_income)
	TextView tvIncome;
	@Bind(R.id.ll_income)
	LinearLayout llIncome;
	@Bind(R.id.iv_car)
	ImageView ivCar;
	@Bind(R.id.tv_car)
	TextView tvCar;
	@Bind(R.id.ll_car)
	LinearLayout llCar;
	@Bind(R.id.iv_person)
	ImageView ivPerson;
	@Bind(R.id.tv_person)
	TextView tvPerson;
	@Bind(R.id.ll_person)
	LinearLayout llPerson;

    @Bind(R.id.menu_layout_right_image)
    ImageView menuLayoutRightImage;
    /**
     * menuTitle shows which direction of car history is listed; tapping menuTitleLayout toggles
     * carFlowType and reloads the list.
     */
    @Bind(R.id.menu_title)
    TextView menuTitle;
    @Bind(R.id.menu_title_layout)
    RelativeLayout menuTitleLayout;
    @Bind(R.id.xListView)
    XListView xListView;
	@Bind(R.id.right)
	RelativeLayout right;
    /**
     * The right drawer holds llHistory on the cars tab or llParkRegion on the income tab; onClick
     * switches their visibility and the drawer lock mode per tab.
     */
    @Bind(R.id.drawer_layout_manager)
    DrawerLayout drawerLayoutManager;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.img_setting)
    ImageView imgSetting;

    @Bind(R.id.fDevice)
    FrameLayout fDevice;
    @Bind(R.id.iv_equipment)
    ImageView ivEquipment;
    @Bind(R.id.tv_equipment)
    TextView tvEquipment;
    @Bind(R.id.ll_equipment)
    LinearLayout llEquipment;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;

    @Bind(R.id.ll_park_region)
    LinearLayout llParkRegion;
	@Bind(R.id.ll_history)
	LinearLayout llHistory;
    @Bind(R.id.tv_upground)
    TextView tvUpground;
    @Bind(R.id.tv_underground)
    TextView tvUnderground;
    /**
     * rbUpground and rbUnderground choose whether parkRegionsPart shows regions of type 0 or type
     * 1.
     */
    @Bind(R.id.rb_upground)
    RadioButton rbUpground;
    @Bind(R.id.rb_underground)
    RadioButton rbUnderground;
    @Bind(R.id.rb_region_type)
    RadioGroup rbRegionType;
	@Bind(R.id.xlv_park_region)
    XListView xlvParkRegion;

	/**
	 * Query kinds used by queryList: TYPE_LOAD replaces parkFlowData, TYPE_MORE appends to it.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	/**
	 * Time of the last back press that showed the exit toast. It is static, so it outlives a
	 * single instance of the activity within the process.
	 */
	private static long backTime;
	public HistoryItemAdapter historyAdapter;

	private FragmentManager fManager = null;
	/**
	 * Fragments the user may see, in tab order. fsListener.onNew appends every child fragment it
	 * pushes, and switchPageByID searches this list by container id.
	 */
	private List<BaseFragment> fragments = Collections.synchronizedList(new ArrayList<BaseFragment>());

	/**
	 * Copy of fragments taken at the end of initView, before any child fragment is pushed.
	 */
	private List<BaseFragment> mainfragments = Collections.synchronizedList(new ArrayList<BaseFragment>());

	/**
	 * flList, llList, ivList, tvList and posList are parallel: index i of each refers to the same
	 * tab, and posList[i] picks the row of imageIDs. For a user with only the car and device
	 * rights, flList is [fCars, fDevice], posList [1, 3] and llList [llCar, llEquipment], so i = 0
	 * uses imageIDs[1].
	 */
	private List<FrameLayout> flList;
	/**
	 * Rows are tab positions 0 to 3; column 0 holds the normal icon and column 1 the selected one.
	 */
	private int imageIDs[][] = new int[4][2];
	private List<LinearLayout> llList;
	private List<ImageView> ivList;
	private List<TextView> tvList;

	private List<Integer> posList = new ArrayList<Integer>();
	private boolean isInit = true;
	private boolean resumeStatus;

	/**
	 * Stays -1 when the intent carries neither the logged-in user's park nor a ParkItem; the value
	 * is then passed to the server and the fragments as is.
	 */
	private int parkID = -1;
	private String parkName = "";
	/**
	 * When true, the back key asks for a second press and onBack opens settings; when false, both
	 * finish the activity.
	 */
	private boolean isSinglePark = false;// 是否是单个停车场管理员

	private ArrayList<ParkCarFlow> parkFlowData = new ArrayList<ParkCarFlow>();
	private ACache mCache;
    /**
     * 0 lists entrance history and 1 exit history; sent to the server as the type param.
     */
    private int carFlowType = 0;
	private int statType = 1;// 1 :日， 2：月
	/**
	 * Set to 1 when the cars tab is shown. The history item click, the load-more handler and
	 * getParkCarFlowStat act only when it is 1.
	 */
	private int showFragmentType = -1;// 1：当前为车辆界面
	/**
	 * Index 0 to 3 of the visible tab, matching the imageIDs rows. onClick compares against it to
	 * skip re-selecting the current tab, and onOperate dispatches on it.
	 */
	private int curFragment = 0;
    private BroadcastReceiver receiver = null;
    /**
     * All regions of the park as loaded by getParkRegion. parkRegionsPart is the subset of the
     * checked type and is the list the region adapter shows, so it is edited in place and never
     * reassigned.
     */
    private List<Region> parkRegions = new ArrayList<Region>();
    private List<Region> parkRegionsPart = new ArrayList<Region>();
    private ParkRegionAdapter parkRegionAdapter;
    /**
     * 0 means the screen was opened as the single-park manager's home; any other value means it
     * was opened for a chosen park. parseIntent sets it.
     */
    private int fromPage = 0;
    private BaseFragment.FragmentSwitchListoner fsListener;

    private OperateItem item1, item2,item3;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The order matters: bind needs the inflated layout, parseIntent must set parkID before
        // initView puts it into the fragments' arguments, and initData relies on the fragments and
        // tab lists that initView builds.
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView for the no-title feature to take
        // effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_new_manger_activity);
        mCache = ACache.get(this);
        ButterKnife.bind(this);
        parseIntent();
        initView();
        initData();
        registerReceivers();
    }
	@Override
	protected void onResume()
	{
		super.onResume();
		LogUtil.i(TAG, "onResume");
        // Other code can read resumeStatus through isResumeStatus to learn whether the activity is
        // in the foreground.
        resumeStatus = true;
        MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
        resumeStatus = false;
		super.onPause();
        MobclickAgent.onPause(this);
    }

	@Override
	protected void onStop()
	{
		// Uses the same TAG value that queryList puts into its request params.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
        // Pairs with registerReceivers in onCreate; unregisterReceiver throws if the receiver was
        // never registered.
        unregisterReceivers();
		super.onDestroy();
	}

    public int getCurFragment()
    {
        return curFragment;
    }

	private void initView()
	{
        tvBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
		menuTitleLayout.setOnClickListener(this);

		// The history list has no dividers or margins and starts with pull-up loading off;
		// queryList turns loading on once a full page of ten rows comes back.
		xListView.setDividerHeight(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xListView.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		xListView.setLayoutParams(layoutParams);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(new HistoryXListViewListener());
        xListView.setRefreshTime("从未");
        // Tapping a history row closes the drawers. While the cars tab is shown, it passes the
        // row's ParkCarFlow to the first CarsFragment found among the fragment manager's
        // fragments. The ParkCarFlow is read from the view tag stored under R.string.secondparm.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
				drawerLayoutManager.closeDrawers();
				Object objData = (Object) view.getTag(R.string.secondparm);
				if (objData == null)
					return;

				if (objData instanceof ParkCarFlow)
				{
                    if (showFragmentType == 1)
					{
                        for (int i = 0; i < fManager.getFragments().size(); i++)
						{
							if (fManager.getFragments().get(i) instanceof CarsFragment)
							{
								((CarsFragment) fManager.getFragments().get(i)).refreshViews((ParkCarFlow) objData);
								break;
							}
						}
					}
				}
			}
		});

        // The region adapter is bound to the parkRegionsPart list itself, so every filter step
        // below edits that list and then notifies the adapter.
        parkRegionAdapter = new ParkRegionAdapter(this,parkRegionsPart);
        xlvParkRegion.setAdapter(parkRegionAdapter);
        xlvParkRegion.setPullLoadEnable(false);
        xlvParkRegion.setPullRefreshEnable(true);
        xlvParkRegion.setRefreshTime(DateUtils.getCurDate());
        // A single region row opens the income statistics for that one region, using the region's
        // own type.
        xlvParkRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Region region = (Region)arg1.getTag(R.string.secondparm);
                if(region != null)
                {
                    drawerLayoutManager.closeDrawer(Gravity.RIGHT);
                    ArrayList<Region> regions = new ArrayList<Region>();
                    regions.add(region);
                    gotoRegionsIncomeStat(regions,region.getRegionType());
                }
            }
        });
        xlvParkRegion.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

                xlvParkRegion.setRefreshTime(DateUtils.getCurDate());
                getParkRegion();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The above-ground and underground headers open statistics for all regions of type 0 or 1.
        // Nothing happens when there are none, because the size check stops before
        // gotoRegionsIncomeStat could show its toast.
        tvUpground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayoutManager.closeDrawer(Gravity.RIGHT);
                List<Region> regions = getRegions(0);
                if(regions.size() > 0)
                {
                    gotoRegionsIncomeStat((ArrayList)regions,0);
                }
            }
        });
        tvUnderground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayoutManager.closeDrawer(Gravity.RIGHT);
                List<Region> regions = getRegions(1);
                if(regions.size() > 0)
                {
                    gotoRegionsIncomeStat((ArrayList)regions,1);
                }
            }
        });

        // Checking a radio button rebuilds parkRegionsPart from parkRegions; the callback for the
        // button being unchecked does nothing because of the isChecked guard.
        rbUpground.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    List<Region> list = getRegions(0);
                    parkRegionsPart.clear();
                    parkRegionsPart.addAll(list);
                    parkRegionAdapter.notifyDataSetChanged();
                }
            }
        });
        rbUnderground.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    List<Region> list = getRegions(1);
                    parkRegionsPart.clear();
                    parkRegionsPart.addAll(list);
                    parkRegionAdapter.notifyDataSetChanged();
                }
            }
        });

		imageIDs[0][0] = R.drawable.income_normal;
		imageIDs[0][1] = R.drawable.income_pressed;

		imageIDs[1][0] = R.drawable.cars_normal;
		imageIDs[1][1] = R.drawable.cars_pressed;

		imageIDs[2][0] = R.drawable.person_normal;
		imageIDs[2][1] = R.drawable.person_pressed;

		imageIDs[3][0] = R.drawable.equipment_normal;
		imageIDs[3][1] = R.drawable.equipment_pressed;
		ivList = new ArrayList<ImageView>();
		llList = new ArrayList<LinearLayout>();
		flList = new ArrayList<FrameLayout>();
		tvList = new ArrayList<TextView>();

		// flList and posList get each of the first three containers only with the matching right,
		// and always get fDevice with position 3.
		if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL"))
		{
			flList.add(fShouRu);
			posList.add(0);
		}
		if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR"))
		{
			flList.add(fCars);
			posList.add(1);
		}
		if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR"))
		{
			flList.add(fPerson);
			posList.add(2);
		}
		flList.add(fDevice);
		posList.add(3);
		// llList, ivList and tvList get a tab only with its right, in the same order, so they stay
		// aligned with flList and posList. The equipment tab comes last and needs
		// NAV_PUBLICV2_APP_DEVICE, so without that right the tab loops stop before fDevice.
		if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL"))
		{
			llIncome.setVisibility(View.GONE);
		}
		else
		{
			llIncome.setVisibility(View.VISIBLE);
			llList.add(llIncome);
			ivList.add(ivIncome);
			tvList.add(tvIncome);
		}
		// Tags 0 to 3 are set even on hidden tabs; onClick dispatches on the view id, not on these
		// tags.
		llIncome.setTag(0);
		llIncome.setOnClickListener(this);

		if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR"))
		{
			llCar.setVisibility(View.GONE);
		}
		else
		{
			llCar.setVisibility(View.VISIBLE);
			llList.add(llCar);
			ivList.add(ivCar);
			tvList.add(tvCar);
		}
		llCar.setTag(1);
		llCar.setOnClickListener(this);

		if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR"))
		{
			llPerson.setVisibility(View.GONE);
		}
		else
		{
			llPerson.setVisibility(View.VISIBLE);
			llList.add(llPerson);
			ivList.add(ivPerson);
			tvList.add(tvPerson);
		}
		llPerson.setTag(2);
		llPerson.setOnClickListener(this);

		if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_DEVICE"))
		{
			llEquipment.setVisibility(View.GONE);
		}
		else
		{
			llList.add(llEquipment);
			ivList.add(ivEquipment);
			tvList.add(tvEquipment);
		}
		llEquipment.setTag(3);
		llEquipment.setOnClickListener(this);

        fsListener = new BaseFragment.FragmentSwitchListoner()
        {

            @Override
            public void onNew(BaseFragment from, Class<? extends BaseFragment> fragment, Bundle bundle)
            {
                LogUtil.i(TAG, "[fsListener.onNew]start");
                // onNew builds the child fragment by reflection, so each target class needs a
                // public no-argument constructor. If that fails, only a log line is written and
                // nothing is replaced.
                FragmentTransaction ft = from.getFragmentManager().beginTransaction();

                try
                {
                    BaseFragment baseFragment = fragment.newInstance();
                    baseFragment.setFsListener(fsListener);
                    baseFragment.setArguments(bundle);
                    // Replacing from's container and adding to the back stack lets onBack's
                    // popBackStack bring the previous fragment back. The new fragment gets the
                    // same fsListener so it can push further screens.
                    ft.replace(from.getId(), baseFragment, from.getClass().getName());
                    ft.addToBackStack(null);
                    ft.commit();
                    fragments.add(baseFragment);

                }
                catch (InstantiationException e)
                {
                    LogUtil.e(TAG + " [fsListener.onNew]", e.getMessage());
                }
                catch (IllegalAccessException e)
                {
                    LogUtil.e(TAG + " [fsListener.onNew]", e.getMessage());
                }
                LogUtil.d(TAG, " [fsListener.onNew]end");
            }

            @Override
            public void onBack(BaseFragment from)
            {
                FragmentManager fm = from.getFragmentManager();
                LogUtil.i(TAG, "[fsListener.onBack]start:" + fm);
                fm.popBackStack();
            }

            @Override
            public void onHandleParent(Bundle bundle)
            {


            }
        };

        // All four fragments are always added to their containers with the same parkID argument.
        // The rights only decide which of them go into fragments, except the equipment fragment,
        // which is always added, so fragments is never empty here.
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        fManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();

        IncomeFragment fragment11 = new IncomeFragment();
        fragment11.setFsListener(fsListener);
        fragment11.setArguments(bundle);
        transaction.add(R.id.fShouRu, fragment11, IncomeFragment.class.getName());

        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL"))
		{
            fragments.add(fragment11);
		}

        CarsFragment carsFragment = new CarsFragment();
		carsFragment.setTitle(getString(R.string.app_name));
        carsFragment.setFsListener(fsListener);
        carsFragment.setArguments(bundle);
        transaction.add(R.id.fCars, carsFragment, CarsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR"))
		{
			fragments.add(carsFragment);
		}

		PersonsFragment personsFragment = new PersonsFragment();
        personsFragment.setFsListener(fsListener);
        personsFragment.setArguments(bundle);
        transaction.add(R.id.fPerson, personsFragment, PersonsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR"))
		{
			fragments.add(personsFragment);
		}

		EquipmentFragment equipmentFragment = new EquipmentFragment();
        equipmentFragment.setFsListener(fsListener);
        equipmentFragment.setArguments(bundle);
        transaction.add(R.id.fDevice, equipmentFragment, EquipmentFragment.class.getName());
		fragments.add(equipmentFragment);

		mainfragments.addAll(fragments);
		// The transaction is committed after the tab lists are built, and initData switches to
		// fragments.get(0) right afterwards.
		transaction.commit();
	}

    /**
     * Returns a new list of the regions in parkRegions whose type equals regionType (0 above
     * ground, 1 underground), in load order. The list is empty before getParkRegion succeeds.
     */
    private List<Region> getRegions(int regionType)
    {
        List<Region> regions = new ArrayList<>();
        for(int i = 0; i < parkRegions.size();i++)
        {
            if(parkRegions.get(i).getRegionType() == regionType)
            {
                regions.add(parkRegions.get(i));
            }
        }
        return regions;
    }

	/**
	 * With extras present, a missing fromPage key reads as 1. fromPage 0 takes the park from the
	 * logged-in user and marks single-park mode; any other value takes it from the serializable
	 * "parkDetail" ParkItem. With no extras at all, fromPage stays 0, isSinglePark stays false and
	 * parkID stays -1.
	 */
	private void parseIntent()
	{

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            fromPage = bundle.getInt("fromPage", 1);
            if (fromPage == 0)
            {
                User loginUser = UserConfig.getUser();
                if (loginUser != null)
                {
                    parkID = loginUser.getParkID();
                    parkName = loginUser.getParkName();
                }
                isSinglePark = true;
            }
            else //  从主界面进入，显示指定停车场信息
            {
                ParkItem parkItem = (ParkItem) getIntent().getSerializableExtra("parkDetail");
                if (parkItem != null)
                {
                    parkID = parkItem.getParkID();
                    parkName = parkItem.getParkName();
                }
                isSinglePark = false;
            }
        }

	}

	private void initData()
	{
        // Single-park mode hides the back button, shows the settings button's parent and asks the
        // server for business types; in the other mode only the back button is shown.
        if (fromPage == 0)
        {
            tvBack.setVisibility(View.GONE);
            ((View) imgSetting.getParent()).setVisibility(View.VISIBLE);
            NetUtil.queryBusinessType(ParkManagerActivity.this);
        }
        else
        {
            tvBack.setVisibility(View.VISIBLE);
            ((View) imgSetting.getParent()).setVisibility(View.GONE);
        }

        tvTitleName.setText(parkName);
		// initPopuMenu must run before switchPage, which works with item1 to item3.
		initPopuMenu();


        // Opens the first permitted tab with the drawer locked shut and the operate button hidden;
        // getParkRegion later shows that button once regions arrive.
        if (fragments.size() > 0)
        {
            drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            llImgOperate.setVisibility(View.GONE);
            switchPage(fragments.get(0));
        }

        getParkRegion();

	}

    @Override
    public void onBack(View view)
    {
        // In single-park mode this screen is the home screen, so back opens settings instead of
        // closing it.
        if (!isSinglePark)
        {
            this.finish();
        }
        else
        {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

	private void initPopuMenu()
	{
		// popuWindowType is set to 1 just before the checks, so item1 and item2 take the black
		// icons here. item3, the in/out history entry, is added now, and switchPage removes it
		// unless the cars tab is shown.
		popuWindowType = 1;

		item1 = new OperateItem();
		item1.setName("分享");
        if(popuWindowType != 0)
        {
            item1.setPic(R.drawable.black_share_icon);
        }
        else
        {
            item1.setPic(R.drawable.screen_share_icon);
        }
		item1.setTag("SHARE");
		menuOperate.add(item1);

		item2 = new OperateItem();
		item2.setName("消息动态");
        if(popuWindowType != 0)
        {
            item2.setPic(R.drawable.black_msg_icon);
        }
        else
        {
            item2.setPic(R.drawable.icon_msg);
        }
		item2.setTag("MSG");
		menuOperate.add(item2);

        item3 = new OperateItem();
        item3.setName("进出历史");
        item3.setPic(R.drawable.white_history_icon);
        item3.setTag("HISTORY");
        menuOperate.add(item3);

    }

    @Override
    public void onHistory(View v)
    {
        // Opens the right drawer, which shows the car history list while the cars tab is active.
        drawerLayoutManager.openDrawer(Gravity.RIGHT);

    }

    private void registerReceivers()
    {
        // The filter has no actions added and onReceive is empty; the receiver object is kept so
        // onDestroy can unregister it.
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        registerReceiver(receiver,filter);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    public boolean isResumeStatus() {
        return resumeStatus;
    }
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// In single-park mode, the first back press, or one more than 2000 ms after the
				// last, stores the time and shows a press-again toast; a press within 2000 ms
				// broadcasts the finish action and closes. From backTime 0, a press at 10000 ms
				// shows the toast, one at 11500 ms exits, and one at 12500 ms would show the toast
				// again. The event is consumed in this mode; otherwise the activity finishes and
				// the key still reaches super.
				if (isSinglePark)
				{
					if ((System.currentTimeMillis() - backTime) > 2000)
					{
						backTime = System.currentTimeMillis();
						Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
					}
					else
					{
						Intent i = new Intent("cn.com.pelrara.parksmanager.finish");
						sendBroadcast(i);
						finish();
					}
					return true;
				}
				else
				{
					finish();
				}
				break;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 使用SSO授权必须添加如下代码
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		// The result goes to the share library's SSO handler for this request code, when there is
		// one.
		if (ssoHandler != null)
		{
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}


	@Override
	public void onClick(View v)
	{
		// Each tab case runs only when that tab is not already current. It then sets the drawer
		// lock, the operate icon and the drawer contents before calling switchPageByID.
		switch (v.getId())
		{
			case R.id.ll_income:
                if (curFragment != 0)
				{
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    mImgOperate.setImageResource(R.drawable.white_area_icon);
                    // On the income tab the operate button opens the region drawer, so it is shown
                    // only once parkRegions holds regions.
                    if(parkRegions.size() > 0)
                    {
                        llImgOperate.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        llImgOperate.setVisibility(View.GONE);
                    }

                    llHistory.setVisibility(View.GONE);
                    llParkRegion.setVisibility(View.VISIBLE);
					popuWindowType = 0;
                    switchPageByID(R.id.fShouRu);
				}
				break;

			case R.id.ll_car:
                if (curFragment != 1)
				{
                    // Only the cars tab unlocks the drawer, where llHistory holds the car history
                    // list.
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    llImgOperate.setVisibility(View.VISIBLE);
                    mImgOperate.setImageResource(R.drawable.white_search_icon);
					popuWindowType = 0;

                    llHistory.setVisibility(View.VISIBLE);
                    llParkRegion.setVisibility(View.GONE);

                    switchPageByID(R.id.fCars);

				}
				break;

			case R.id.ll_person:
                if (curFragment != 2)
				{
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.VISIBLE);
                    mImgOperate.setImageResource(R.drawable.banci);
					popuWindowType = 0;
					switchPageByID(R.id.fPerson);
				}
				break;
            case R.id.ll_equipment:
                if (curFragment != 3)
                {
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    popuWindowType = 0;
                    switchPageByID(R.id.fDevice);
                }
                break;
			case R.id.menu_title_layout:
                // Toggles between entrance (0) and exit (1) history and reloads from the first
                // page with the current statType. queryList needs historyAdapter, which exists
                // once the cars tab has been shown.
                if (carFlowType == 0)
				{
                    carFlowType = 1;
                    menuTitle.setText("出口历史车辆(辆)");

					queryList(0, 0, statType);
				} else if (carFlowType == 1)
				{
                    carFlowType = 0;
                    menuTitle.setText("入口历史车辆(辆)");
					queryList(0, 0, statType);
				}
				break;
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
            case R.id.ll_img_operate:
                onOperate(v);
                break;
			case R.id.tv_back:
				onBack(v);
				break;
            case R.id.img_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
			default:
				break;
		}
	}

	public void switchPageByID(int id)
	{

        // Selects the tab whose container id is id, without starting a history refresh. An id
        // other than the four containers leaves curFragment as it was, hides every tab container
        // and refreshes no fragment.
        switch (id)
        {
            case R.id.fShouRu:
                item1.setPic(R.drawable.black_share_icon);
                item2.setPic(R.drawable.black_msg_icon);
			curFragment = 0;
                break;
            case R.id.fCars:
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);

                curFragment = 1;
                break;
            case R.id.fPerson:
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
				curFragment = 2;
                break;
            case R.id.fDevice:
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 3;
                break;
        }
		if (id == R.id.fCars)
		{
            showFragmentType = 1;
            menuTitle.setText(carFlowType == 1 ? "出口历史车辆(辆)" : "入口历史车辆(辆)");
			// A new HistoryItemAdapter over the same parkFlowData list is created on every visit,
			// so the rows already loaded stay.
			historyAdapter = new HistoryItemAdapter(this, parkFlowData);
			xListView.setAdapter(historyAdapter);

            if(!menuOperate.contains(item3))
            {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
		}
		else
		{
            if(menuOperate.contains(item3))
            {
                menuOperate.remove(item3);
                groupAdapter.notifyDataSetChanged();
            }
            if(id == R.id.fShouRu)
            {
                // The income tab sets popuWindowType back to 1 and hands it to the menu adapter;
                // the other tabs leave the value that onClick set.
                popuWindowType = 1;
                groupAdapter.setPopuWindowType(popuWindowType);
            }
		}

		for (int i = 0; i < llList.size(); i++)
		{
			LinearLayout ll = llList.get(i);
			ImageView imageView = ivList.get(i);
			FrameLayout fl = flList.get(i);
			TextView textView = tvList.get(i);
			int position = posList.get(i);
			if (fl.getId() == id)
			{
				// posList maps the list index back to the tab position, so the right icon row is
				// used even when some tabs are missing.
				imageView.setImageResource(imageIDs[position][1]);
				fl.setVisibility(View.VISIBLE);
				textView.setTextColor(getBaseContext().getResources().getColor(R.color.tab_click));
				if (fManager != null)
				{
					BaseFragment baseFragment = (BaseFragment) fManager.findFragmentById(fl.getId());
				}
			}
			else
			{
				imageView.setImageResource(imageIDs[position][0]);
				fl.setVisibility(View.GONE);
				textView.setTextColor(getBaseContext().getResources().getColor(R.color.tab_normal));
			}
		}


		if (fragments != null)
		{
			// Refreshes the first fragment in the list whose container id is id; fragments pushed
			// by fsListener come after the ones added in initView.
			for (int i = 0; i < fragments.size(); i++)
			{
				if (id == fragments.get(i).getId())
				{
                    fragments.get(i).handleRereshView();
					break;
				}
			}
		}
	}


    public void switchPage(BaseFragment baseFragment)
    {
		// Selects the tab holding baseFragment in the same way as switchPageByID. It also starts a
		// refresh of the history list on the cars tab and always calls handleRereshView on the
		// given fragment. It does not change the icons of item1 and item2 or popuWindowType.
		int switchID = baseFragment.getId();
        switch (switchID)
        {
            case R.id.fShouRu:
                mImgOperate.setImageResource(R.drawable.white_area_icon);
    			curFragment = 0;
                break;
            case R.id.fCars:
                curFragment = 1;
                break;
            case R.id.fPerson:
    			curFragment = 2;
                break;
            case R.id.fDevice:
                curFragment = 3;
                break;

        }

		if (switchID == R.id.fCars)
		{
            showFragmentType = 1;
            menuTitle.setText(carFlowType == 1 ? "出口历史车辆(辆)" : "入口历史车辆(辆)");
			historyAdapter = new HistoryItemAdapter(this, parkFlowData);
			xListView.setAdapter(historyAdapter);
            xListView.startRefresh();

            if(!menuOperate.contains(item3))
            {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
		}
		else
		{
            // item3 is removed and the menu adapter notified even when item3 is already absent.
            menuOperate.remove(item3);
            groupAdapter.notifyDataSetChanged();
		}
		for (int i = 0; i < llList.size(); i++)
		{
			LinearLayout ll = llList.get(i);
			ImageView imageView = ivList.get(i);
			FrameLayout fl = flList.get(i);
			TextView textView = tvList.get(i);
			int position = posList.get(i);
			if (fl.getId() == switchID)
			{
				imageView.setImageResource(imageIDs[position][1]);
				fl.setVisibility(View.VISIBLE);
				textView.setTextColor(getBaseContext().getResources().getColor(R.color.tab_click));
				if (fManager != null)
				{
					BaseFragment baseFragment1 = (BaseFragment) fManager.findFragmentById(fl.getId());
				}
			}
			else
			{
				imageView.setImageResource(imageIDs[position][0]);
				fl.setVisibility(View.GONE);
				textView.setTextColor(getBaseContext().getResources().getColor(R.color.tab_normal));
			}
		}

		baseFragment.handleRereshView();
    }

    private void queryList(int offset, int rows, final int statType)
    {
        // Requests one page of car-flow statistics and feeds parkFlowData and the history list.
        // historyAdapter must already exist, since its time type is set first.
        historyAdapter.setTimeType(statType);
		// rows 0 means the default page size of 10, which is also the size the response handler
		// compares against.
		if (rows == 0)
			rows = 10;
        // 获取查询开始、结束日期
		Date endDate = DateUtils.getCurDate();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(endDate);


        // The window ends at today plus (1 - offset) units and starts rows units before that end.
        // Units are days for statType 1 and months otherwise. For day D, offset 0 and rows 10:
        // end D+1, start D-9. With offset 10: end D-9, start D-19.
        if (statType == 1)
		{
			calendar.add(Calendar.DATE, 1 - offset);
		}
		else
		{
			calendar.add(Calendar.MONTH, 1 - offset);
		}

		endDate = calendar.getTime();

        if (statType == 1)
		{
			calendar.add(Calendar.DATE, -rows);
		}
		else
		{
			calendar.add(Calendar.MONTH, -rows);
		}
		Date startDate = calendar.getTime();

        // 1：刷新，2：加载更多
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		// queryType is fixed before the request so the callback knows whether to replace or
		// append. Both dates are sent as midnight of their day in the DATA_FORMAT_YMD_EN pattern,
		// and carFlowType is sent as the type param.
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID);
        params.put("type", "" + carFlowType);
		params.put("statType", "" + statType);
		params.put("startTime", StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
		params.put("endTime", StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
		params.put("offset", "" + offset);
		params.put("rows", "" + rows);
		params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/totalcarflowstat", params, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String result)
            {
				// 解析统计信息
                ResultInfo info = JsonParse.parseParkTotalCarFlowStat(result);
                if (info.isSuccess())
                {
                    if (info.getData().containsKey("totalCarFlow"))
                    {
                        List<ParkCarFlow> datas= (List<ParkCarFlow>)info.getData().get("totalCarFlow");
                        // A first page clears the loaded rows and stamps the refresh time. When
                        // the page has rows, it also shows the newest record, datas.get(0), in the
                        // CarsFragment.
                        if (queryType == TYPE_LOAD)
                        {
                            parkFlowData.clear();
                            Date date = DateUtils.getCurDate();
                            xListView.setRefreshTime(date);
                            for(int i = 0; i < fManager.getFragments().size();i++)
                            {
                                if(fManager.getFragments().get(i) instanceof CarsFragment)
                                {
                                    if(datas != null && datas.size() > 0)
                                         ((CarsFragment) fManager.getFragments().get(i)).refreshViews(datas.get(0));
                                    break;
                                }
                            }
                        }
                        if(datas.size() > 0)
                            parkFlowData.addAll(datas);

                        // A page shorter than 10 rows is taken as the last one and turns pull-up
                        // loading off; a full page turns it on.
                        if(datas.size() < 10)
                        {
                            xListView.setPullLoadEnable(false);
                        }
                        else
                        {
                            xListView.setPullLoadEnable(true);
                        }
                        historyAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        xListView.setPullLoadEnable(false);
                    }
                }
                else
                {
                    ToastUtil.showToast(ParkManagerActivity.this,"刷新列表失败："+info.getMessage());
                }

                // Both indicators are stopped after any response, successful or not, and again in
                // the error callback.
                xListView.stopRefresh();
                xListView.stopLoadMore();

            }
        }, new NetUtil.NetListenerError()
        {
            @Override
            public void onErrorResponse(String errormsg)
            {
                ToastUtil.showToast(ParkManagerActivity.this, "网络请求失败");
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }

            @Override
            public void onReLogin()
            {
            }
        });
    }

    public void getParkCarFlowStat(final int statType)
	{
        // Stores the chosen statType, which the history refresh listener reuses, and reloads the
        // first page. It does nothing unless showFragmentType is 1.
        if (showFragmentType == 1)
		{
			this.statType = statType;
			queryList(0, 0, statType);
		}
	}

    public void getParkRegion()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        // Both region lists are cleared before the request is sent, and the adapter is notified
        // right after the request is issued, so the drawer shows no regions until the response
        // arrives.
        parkRegions.clear();
        parkRegionsPart.clear();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/getparkregions", params, new NetUtil.NetListener()
        {

            @Override
            public void onResponse(String result) throws ParseException {

                xlvParkRegion.stopRefresh();
                ResultInfo resultInfo = JsonParse.parseParkRegions(result);
                if (resultInfo.isSuccess())
                {
                    if (resultInfo.getData().containsKey("regionList"))
                    {
                            List<Region> regionList = (List<Region>) resultInfo.getData().get("regionList");
                            // A non-empty result fills parkRegions, shows the operate button and
                            // rebuilds parkRegionsPart for the checked radio button: type 0 when
                            // above ground is checked, type 1 otherwise. An empty result hides the
                            // button, and a failed result or one without regionList leaves the
                            // lists empty.
                            if (regionList.size() > 0)
                            {
                                parkRegions.addAll(regionList);
                                llImgOperate.setVisibility(View.VISIBLE);
                                if (rbUpground.isChecked())
                                {
                                    for (int i = 0; i < regionList.size(); i++)
                                        {
                                            if (regionList.get(i).getRegionType() == 0)
                                            {
                                                parkRegionsPart.add(regionList.get(i));
                                            }
                                        }
                                }
                                else
                                {
                                    for (int i = 0; i < regionList.size(); i++)
                                    {
                                        if (regionList.get(i).getRegionType() == 1)
                                        {
                                            parkRegionsPart.add(regionList.get(i));
                                        }
                                    }
                                }
                                parkRegionAdapter.notifyDataSetChanged();
                            }
                            else
                            {
                                llImgOperate.setVisibility(View.GONE);
                            }

                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String errormsg)
            {
                // Errors only stop the pull-refresh indicator, leaving the region lists empty.
                xlvParkRegion.stopRefresh();
            }

            @Override
            public void onReLogin()
            {
                xlvParkRegion.stopRefresh();
            }}
        );
        parkRegionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onParkMsg(View v)
	{
		// Opens the park message screen for the current parkID.
		Intent parkMsg = new Intent(this, ParkDynamicActivity.class);
		Bundle parkBundle = new Bundle();
		parkBundle.putInt("parkID", parkID);
		parkMsg.putExtras(parkBundle);
		startActivity(parkMsg);
	}

    @Override
    public void recommendToFriend(View view)
    {
        ShareUtil.shareToFriend(ParkManagerActivity.this);
    }

    public void onOperate(View v)
	{
        // Runs the tab-specific action of the operate button: the region drawer on income, plate
        // search on cars, duty records on operators. On the equipment tab, where the button is
        // hidden, it does nothing.
        if (curFragment == 0)
		{
            drawerLayoutManager.openDrawer(Gravity.RIGHT);
		}
        else if (curFragment == 2)
		{
			gotoActivity(DutyRecordListActivity.class);
		}
        else if (curFragment == 1)
        {
            gotoActivity(PlateSearchActivity.class);
        }
	}

    @Override
    public void gotoRegionsIncomeStat(ArrayList<Region> regions, int regionType)
    {
        // An empty selection shows a no-region toast only for types 0 and 1; other types show
        // nothing.
        if(regions == null || regions.size() == 0)
        {
            if (regionType == 0)
                Toast.makeText(this, "没有地上区域", Toast.LENGTH_SHORT).show();
            else if (regionType == 1)
                Toast.makeText(this, "没有地下区域", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The target receives parkID, the region list as a Serializable, regionType as
            // countType, and parkName.
            Intent in = new Intent(this, ParkRegionIncomeActivity.class);
            Bundle bundle = new Bundle();

            bundle.putInt("parkID", parkID);
            bundle.putSerializable("regions", regions);
            bundle.putInt("countType", regionType);
            bundle.putString("parkName", parkName);
            in.putExtras(bundle);
            startActivity(in);
        }
    }

    private void gotoActivity(Class activityClass)
	{
		// Starts activityClass with parkID and parkName as extras, the two values the duty-record
		// and plate-search screens get from here.
		Intent intent = new Intent(this, activityClass);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("parkName", parkName);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Pull listener of the car history list: refresh reloads the first page with the stored
	 * statType, and load more asks for the page after the rows already held.
	 */
	class HistoryXListViewListener implements XListView.IXListViewListener
	{

		@Override
		public void onRefresh()
		{
			queryList(0, 0, statType);
		}

		@Override
		public void onLoadMore()
		{
            int offsets = 0;

            if (showFragmentType == 1)
			{
				// The offset is the number of rows already loaded. With 20 daily rows and today D,
				// queryList's window becomes end D-19, start D-29.
				offsets = parkFlowData.size();
                for (int i = 0; i < fManager.getFragments().size(); i++)
				{
					if (fManager.getFragments().get(i) instanceof CarsFragment)
					{
						// Load more takes the time type from the CarsFragment, 1 for days and 2
						// otherwise, rather than from this activity's statType.
						if (((CarsFragment) fManager.getFragments().get(i)).getTimeType() == 1)
						{
							queryList(offsets, 0, 1);
						}
						else
						{
							queryList(offsets, 0, 2);
						}
						break;
					}
				}
			}
		}
	}

    public String getParkName()
    {
        // Returns the park name set by parseIntent; it stays empty when the intent gave none.
        return parkName;
    }
}
