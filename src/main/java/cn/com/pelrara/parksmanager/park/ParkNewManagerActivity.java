/*
 * Hosts one park's management screen: four tab pages for income, cars, staff and equipment sit in
 * stacked containers, and a right-hand drawer lists entry or exit car-flow history. onCreate
 * inflates the layout, binds views, reads the park from the launching Intent in initData, then
 * initView wires listeners, builds the tabs the user's rights allow and adds all four fragments in
 * one transaction. Tab clicks go through onClick to switchPageByID, which shows one container,
 * restyles the tab bar and toggles the history item in the inherited operate menu. The history
 * list is filled by queryList in pages whose date window moves back by days or months, and the
 * newest record is also pushed into CarsFragment.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.fragment.CarsFragment;
import cn.com.pelrara.parksmanager.park.fragment.EquipmentFragment;
import cn.com.pelrara.parksmanager.park.fragment.IncomeFragment;
import cn.com.pelrara.parksmanager.park.fragment.PersonsFragment;
import cn.com.pelrara.parksmanager.setting.SettingActivity;
import cn.com.pelrara.util.ACache;
import cn.com.pelrara.util.Format;
import cn.com.pelrara.util.LogUtil;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also the click listener for the tabs, the title buttons and the drawer title; fragments reach
 * back through fsListener and public methods such as getParkCarFlowStat and getCurFragment.
 */
public class ParkNewManagerActivity extends BaseFragmentActivity implements View.OnClickListener
{
    //-------------------------------------------------------------------------------
    // Constant
    //-------------------------------------------------------------------------------
    public static final int TYPE_LOAD = 1; // 加载数据

    public static final int TYPE_MORE = 2; // 加载更多

    //-------------------------------------------------------------------------------
    // Member Variable
    //-------------------------------------------------------------------------------
    /** 页面控制类 */
    private FragmentManager fManager = null;

    /**
     * Every fragment this screen has placed: the permitted tab fragments plus each one pushed
     * later by fsListener.onNew. switchPageByID searches it by container id. The synchronized
     * wrapper makes single add and get calls atomic.
     */
    private List<BaseFragment> fragments = Collections
        .synchronizedList(new ArrayList<BaseFragment>());

    /**
     * Copy of the permitted tab fragments taken once in initView, before onNew can add pushed
     * fragments to fragments.
     */
    private List<BaseFragment> mainfragments = Collections
        .synchronizedList(new ArrayList<BaseFragment>());

    private ACache mCache;

    @Bind(R.id.fShouRu)
    FrameLayout fShouRu;

    @Bind(R.id.fCars)
    FrameLayout fCars;

    @Bind(R.id.fPerson)
    FrameLayout fPerson;

    @Bind(R.id.iv_income)
    ImageView ivIncome;

    @Bind(R.id.tv_income)
    TextView  tvIncome;

    @Bind(R.id.ll_income)
    LinearLayout llIncome;

    @Bind(R.id.iv_car)
    ImageView ivCar;

    @Bind(R.id.tv_car)
    TextView  tvCar;

    @Bind(R.id.ll_car)
    LinearLayout llCar;

    @Bind(R.id.iv_person)
    ImageView ivPerson;

    @Bind(R.id.tv_person)
    TextView  tvPerson;

    @Bind(R.id.ll_person)
    LinearLayout llPerson;

    @Bind(R.id.menu_layout_right_image)
    ImageView       menuLayoutRightImage;

    @Bind(R.id.menu_title)
    TextView        menuTitle;

    @Bind(R.id.menu_title_layout)
    RelativeLayout  menuTitleLayout;

    @Bind(R.id.xListView)
    XListView        xListView;

    // 右侧布局
    @Bind(R.id.right)
    RelativeLayout right;

    @Bind(R.id.drawer_layout_manager)
    DrawerLayout   drawerLayoutManager;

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

    // 设备menu
    @Bind(R.id.fDevice)
    FrameLayout fDevice;

    @Bind(R.id.iv_equipment)
    ImageView ivEquipment;

    @Bind(R.id.tv_equipment)
    TextView  tvEquipment;

    @Bind(R.id.ll_equipment)
    LinearLayout llEquipment;

    /**
     * Tab icons, one row per tab slot (0 income, 1 cars, 2 staff, 3 equipment), column 0 the
     * normal image and column 1 the pressed one; the row is chosen by the posList entry.
     */
    private int[][] imageIDs = new int[4][2];

    /**
     * ivList, llList and tvList get one entry together for each tab the user may see, in slot
     * order; flList and posList get theirs together in initView's first block, where the equipment
     * container is added without a right check.
     */
    private List<ImageView> ivList;

    private List<LinearLayout> llList;

    private List<FrameLayout> flList;

    private List<TextView> tvList;

    /**
     * Slot number of each flList entry at the same index, used as the row into imageIDs.
     */
    private List<Integer> posList = new ArrayList<>();

    private boolean        isInit     = true;

    /**
     * Stays -1 until initData finds a park; sent as parkID to every fragment and every history
     * request.
     */
    private int            parkID     = -1;

    private String         parkName   = "";

    /** 是否是唯一的车场或被管理者组件化 */
    private boolean isSinglePark = false;

    /**
     * Recreated on each switch to the cars page over the same parkFlowData list, so loaded rows
     * survive a tab switch.
     */
    public HistoryItemAdapter historyAdapter;

    /**
     * Rows shown in the history drawer; emptied only by a TYPE_LOAD response.
     */
    private ArrayList<ParkCarFlow> parkFlowData = new ArrayList<>();

    /**
     * 0 asks the server for entry history, 1 for exit history; flipped by tapping the drawer title
     * and sent as the type parameter.
     */
    private int            carFlowType   = 0;                                                   // 默认入口

    private OperateItem    item1;

    private OperateItem    item2;

    private OperateItem    item3;

    /**
     * Period of the history query: 1 steps by days, other values step by months in queryList;
     * pull-down refresh and the title toggle reuse the last value stored by getParkCarFlowStat.
     */
    private int            statType      = 1;

    /**
     * Set to 1 the first time the cars page is shown and never reset afterwards; gates the row
     * tap, getParkCarFlowStat and load-more.
     */
    private int            showFragmentType = -1;                                                // 右侧将要显示的Fragment

    /**
     * Slot of the visible tab, 0 income to 3 equipment; onClick skips a switch to the slot already
     * shown.
     */
    private int            curFragment = 0;

    private BaseFragment.FragmentSwitchListoner fsListener;                                                      // fragment之间的跳转

    /**
     * Time of the last back press, static so it is shared by every instance of this activity.
     */
    private static long    backTime      = 0;

    private BroadcastReceiver receiver = null;


    /**
     * True between onResume and onPause; read through isResumeStatus.
     */
    private boolean resumeStatus;

    //////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////
    // Override Methods
    ////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_new_manger_activity);
        mCache = ACache.get(this);
        // Views must be bound before initData, which sets the visibility of the back and settings
        // buttons, and before initView.
        ButterKnife.bind(this);
        // initData runs first because it sets parkID, which initView copies into every fragment's
        // arguments.
        initData();
        initView();
        registerReceivers();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        resumeStatus = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        // Cleared before super.onPause so isResumeStatus already reports false while pausing.
        resumeStatus = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //////////////////////////////////////////////////////////////
    @Override
    protected void onStop()
    {
        // Hands this screen's TAG to NetUtil.cancel; queryList sends the same TAG among its
        // request params.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    //////////////////////////////////////////////////////////////
    @Override
    protected void onDestroy()
    {
        // Removes the receiver that registerReceivers set up in onCreate, before the activity is
        // torn down.
        unregisterReceivers();
        super.onDestroy();
    };

    /**
     * Returns the slot last set by switchPage or switchPageByID: 0 income, 1 cars, 2 staff, 3
     * equipment.
     */
    public int getCurFragment(){
        return curFragment;
    }

    //-------------------------------------------------------------------------------
    // View Method
    //-------------------------------------------------------------------------------
    /**
     * 初始化界面
     */
    private void initView()
    {
        // 返回按钮
        tvBack.setOnClickListener(this);

        // 管理者设置按钮
        imgSetting.setOnClickListener(this);

        // 一键录入按钮 设置顶部对应操作
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);

        menuTitleLayout.setOnClickListener(this);

        // Removes list dividers and zeroes the list margins; the cast requires the list's parent
        // to be a LinearLayout, otherwise it throws ClassCastException.
        xListView.setDividerHeight(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams
            ) xListView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(layoutParams);
        // 设置是否可以上拉刷新
        xListView.setPullLoadEnable(false);
        // 设置是否可以下拉刷新
        xListView.setPullRefreshEnable(true);
        // 设置XListViewListener
        xListView.setXListViewListener(new HistoryXListViewListener());
        xListView.setRefreshTime("从未");

        // Tapping a history row closes the drawer; while the cars mode is active and the row's
        // view carries a ParkCarFlow under key R.string.secondparm, the first CarsFragment in the
        // fragment manager is redrawn with that record.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                drawerLayoutManager.closeDrawers();
                Object tag = view.getTag(R.string.secondparm);
                //通知carsFragement更新数据
                if(tag!=null && tag instanceof  ParkCarFlow){
                    if(showFragmentType == 1){
                        for (int i = 0; i < fManager.getFragments().size(); i++)
                        {
                            if (fManager.getFragments().get(i) instanceof CarsFragment)
                            {
                                ((CarsFragment) fManager.getFragments().get(i)).refreshViews((ParkCarFlow) tag);
                                break;
                            }
                        }
                    }
                }
            }
        });

        // Icon pairs per slot; the slot numbers match the tags set on the tab layouts below and
        // the values put in posList.
        imageIDs[0] = new int[] { R.drawable.income_normal, R.drawable.income_pressed };
        imageIDs[1] = new int[] { R.drawable.cars_normal, R.drawable.cars_pressed };
        imageIDs[2] = new int[] { R.drawable.person_normal, R.drawable.person_pressed };
        imageIDs[3] = new int[] { R.drawable.equipment_normal, R.drawable.equipment_pressed };

        ivList = new ArrayList<>();
        llList = new ArrayList<>();
        flList = new ArrayList<>();
        tvList = new ArrayList<>();

        // Containers of permitted tabs, in slot order, with posList recording each one's slot.
        // Example: with only the car right, flList holds fCars and fDevice and posList holds 1 and
        // 3.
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

        // 设备一直都是显示的
        flList.add(fDevice);
        posList.add(3);

        // Hides a tab the user lacks the right for, or shows it and records its layout, icon and
        // label. The tag and click listener are set either way; onClick dispatches on the view id,
        // not on the tag.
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

        // Equipment differs: it is hidden without its right but never made visible here, and its
        // container was already added to flList above regardless of rights.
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

        // fragment接口实现
        fsListener = new BaseFragment.FragmentSwitchListoner()
        {

            @Override
            public void onNew(BaseFragment from, Class<? extends BaseFragment> targetClass,
                              Bundle data)
            {
                LogUtil.i(TAG, "[fsListener.onNew]start");
                // Creates targetClass through its no-argument constructor, hands it this same
                // listener and the given arguments, and puts it into the container of from, tagged
                // with from's class name. addToBackStack lets onBack's popBackStack restore from.
                // If construction fails the error is logged and the transaction is never
                // committed.
                FragmentTransaction transaction = from.getFragmentManager().beginTransaction();
                try
                {
                    BaseFragment newFragment = targetClass.newInstance();
                    newFragment.setFsListener(fsListener);
                    newFragment.setArguments(data);
                    transaction.replace(from.getId(), newFragment, from.getClass().getName());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    // Kept in fragments as well, so a later switchPageByID search can meet it.
                    fragments.add(newFragment);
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
                FragmentManager fManager = from.getFragmentManager();
                LogUtil.i(TAG, "[fsListener.onBack]start:" + fManager);
                // Pops the latest onNew transaction of the manager that owns from, putting the
                // replaced fragment back.
                fManager.popBackStack();
            }

            @Override
            public void onHandleParent(Bundle data)
            {

            }
        };

        // One bundle holding parkID, shared as arguments by all four fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        fManager = this.getSupportFragmentManager();
        // All four fragments are added to their containers in one transaction whatever the rights;
        // only permitted ones enter fragments, except EquipmentFragment, which always does.
        FragmentTransaction fTransaction = fManager.beginTransaction();
        IncomeFragment incomeFragment = new IncomeFragment();
        incomeFragment.setFsListener(fsListener);
        incomeFragment.setArguments(bundle);
        fTransaction.add(R.id.fShouRu, incomeFragment, IncomeFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL"))
        {
            fragments.add(incomeFragment);
        }

        CarsFragment carsFragment = new CarsFragment();
        carsFragment.setTitle(getString(R.string.app_name));
        carsFragment.setFsListener(fsListener);
        carsFragment.setArguments(bundle);
        fTransaction.add(R.id.fCars, carsFragment, CarsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR"))
        {
            fragments.add(carsFragment);
        }

        PersonsFragment personsFragment = new PersonsFragment();
        personsFragment.setFsListener(fsListener);
        personsFragment.setArguments(bundle);
        fTransaction.add(R.id.fPerson, personsFragment, PersonsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR"))
        {
            fragments.add(personsFragment);
        }

        EquipmentFragment equipmentFragment = new EquipmentFragment();
        equipmentFragment.setFsListener(fsListener);
        equipmentFragment.setArguments(bundle);
        fTransaction.add(R.id.fDevice, equipmentFragment, EquipmentFragment.class.getName());
        fragments.add(equipmentFragment);

        // mainfragments copies the list now; fragments added later by onNew are not in it.
        mainfragments.addAll(fragments);
        fTransaction.commit();

        // fragments always holds EquipmentFragment, so this branch always runs: the drawer starts
        // locked closed, the operate button hidden, and the first permitted page is shown, income
        // if allowed, else cars, else staff, else equipment.
        if (fragments.size() > 0)
        {
            drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            llImgOperate.setVisibility(View.GONE);

            // 界面切换
            switchPage(fragments.get(0));
        }
    }

    /**
     * 初始化车场数据
     */
    private void initData()
    {
        // getExtras is read without a null check, so the launching Intent must carry extras;
        // fromPage defaults to 1.
        Bundle bundle = getIntent().getExtras();
        // 标记数据进入车场的哪个界面
        int fromPage = bundle.getInt("fromPage", 1);
        // fromPage 0 takes the park from the logged-in user, hides back, shows settings, turns on
        // the double-press exit and queries the business type. Any other value reads a ParkItem
        // from parkDetail; parkID stays -1 and parkName empty when it is absent.
        if (fromPage == 0) // 站战部登入的情况 直接隐藏返回键
        {
            User user = UserConfig.getUser();
            if (user != null)
            {
                parkID = user.getParkID();
                parkName = user.getParkName();
            }
            isSinglePark = true;
            tvBack.setVisibility(View.GONE);
            imgSetting.setVisibility(View.VISIBLE);

            //查询业务类型
            NetUtil.queryBusinessType(this);
        }
        else
        {
            tvBack.setVisibility(View.VISIBLE);
            imgSetting.setVisibility(View.GONE);
            ParkItem park = (ParkItem) getIntent().getSerializableExtra("parkDetail");
            if (park != null)
            {
                parkID = park.getParkID();
                parkName = park.getParkName();
            }
            isSinglePark = false;
        }

        tvTitleName.setText(parkName);

        // Built here so item1 to item3 exist before initView calls switchPage, which adds or
        // removes item3.
        initPopuMenu();

    }

    /**
     * 初始化操作列表
     */
    private void initPopuMenu()
    {
        // With popuWindowType set to 1 first, the checks below pick the dark share and message
        // icons; switchPageByID swaps the icons later per page.
        popuWindowType = 1;

        item1 = new OperateItem();
        item1.setName("分享");
        if (popuWindowType == 0)
        {
            item1.setPic(R.drawable.screen_share_icon);
        }
        else
        {
            item1.setPic(R.drawable.black_share_icon);
        }
        item1.setTag("SHARE");
        menuOperate.add(item1);

        item2 = new OperateItem();
        item2.setName("消息动态");
        if (popuWindowType == 0)
        {
            item2.setPic(R.drawable.icon_msg);
        }
        else
        {
            item2.setPic(R.drawable.black_msg_icon);
        }

        item2.setTag("MSG");
        menuOperate.add(item2);

        // item3, the history entry, stays in menuOperate only while the cars page is shown;
        // switchPage and switchPageByID add and remove it.
        item3 = new OperateItem();
        item3.setName("进出历史");
        item3.setPic(R.drawable.white_history_icon);
        item3.setTag("HISTORY");
        menuOperate.add(item3);

    }

    /**
     * Opens the right-hand history drawer; only the cars tab unlocks that drawer.
     */
    @Override
    public void onHistory(View item)
    {
        drawerLayoutManager.openDrawer(Gravity.RIGHT);
    }

    private void registerReceivers()
    {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
            }
        };
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    public boolean isResumeStatus(){
        return resumeStatus;
    }

    //-------------------------------------------------------------------------------
    // Override
    //-------------------------------------------------------------------------------
    /**
     * 返回键处理：单车场时连按两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Single park: the first press shows a toast and records the time. A second press within
        // 2000 ms broadcasts "cn.com.pelrara.parksmanager.finish" and closes this screen. Example:
        // presses at t and t+1500 ms exit; presses at t and t+2500 ms only show the toast again.
        // Otherwise back closes the screen directly.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                if (isSinglePark)
                {
                    if ((System.currentTimeMillis() - backTime) > 2000)
                    {
                        backTime = System.currentTimeMillis();
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        sendBroadcast(new Intent("cn.com.pelrara.parksmanager.finish"));
                        this.finish();
                    }
                }
                else
                {
                    this.finish();
                    // After finishing, the key also goes to the framework and its result is
                    // returned; the single-park branch returns true itself, so the framework never
                    // sees that press.
                    return super.onKeyDown(keyCode, event);
                }
                return true;

            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    

    /**
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        /**使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        // Passes the result to the Umeng SSO handler registered for this request code, if any; a
        // result with no handler is not handled further here.
        if (ssoHandler != null)
        {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * @see android.view.View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v)
    {
        // Tab clicks act only when the tapped slot differs from curFragment. Only the cars tab
        // unlocks the drawer and shows the operate button; the others lock the drawer closed and
        // hide it. popuWindowType is set to 0 before switchPageByID, which sets it back to 1 for
        // income.
        switch (v.getId())
        {
            case R.id.ll_income:
            {
                // 切换的Fragment不是收入Fragment
                if (curFragment != 0)
                {
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    popuWindowType = 0;
                    switchPageByID(R.id.fShouRu);
                }
                break;
            }
            case R.id.ll_person:
            {
                // 切换的Fragment不是人员Fragment
                if (curFragment != 2)
                {
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    popuWindowType = 0;
                    switchPageByID(R.id.fPerson);
                }
                break;
            }
            case R.id.ll_equipment:
            {
                // 切换的Fragment不是设备fragment
                if (curFragment != 3)
                {
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    popuWindowType = 0;
                    switchPageByID(R.id.fDevice);
                }
                break;
            }
            case R.id.ll_car:
            {
                // 切换的Fragment不是车辆Fragment
                if (curFragment != 1)
                {
                    drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    llImgOperate.setVisibility(View.VISIBLE);
                    popuWindowType = 0;

                    // 界面切换
                    switchPageByID(R.id.fCars);

                }
                break;
            }
            case R.id.img_setting:
            {
                startActivity(new Intent(this, SettingActivity.class));
                break;
            }

            case R.id.ll_img_more:
            {
                showOperateWindow(v);
                break;
            }
            // Flips between entry (0) and exit (1) history, renames the drawer title and reloads
            // from offset 0 with the current statType, which replaces the list.
            case R.id.menu_title_layout:
            {
                // 切换入口 出口
                if (carFlowType == 0)
                {
                    carFlowType = 1;
                    menuTitle.setText("出口历史车辆(辆)");

                    //查询
                    queryList(0, 0, statType);
                }
                else if (carFlowType == 1)
                {
                    carFlowType = 0;
                    menuTitle.setText("入口历史车辆(辆)");
                    queryList(0, 0, statType);
                }

                break;
            }

            case R.id.tv_back:
            {
                onBack(v);

                break;
            }

            case R.id.ll_img_operate:
            {
                onOperate(v);

                break;
            }

            default:
                break;
        }
    }

    // 切换界面
    public void switchPageByID(int id)
    {
        // Sets curFragment and the share and message icons for the page, dark ones for income and
        // light ones otherwise; an id outside the four containers changes neither.
        switch (id)
        {
            case R.id.fShouRu:
            {
                item1.setPic(R.drawable.black_share_icon);
                item2.setPic(R.drawable.black_msg_icon);
                curFragment = 0;
                break;
            }
            case R.id.fCars:
            {
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 1;
                break;
            }
            case R.id.fPerson:
            {
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 2;
                break;
            }
            case R.id.fDevice:
            {
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 3;
                break;
            }

            default:
                break;
        }

        // Cars page: the title keeps the current direction, a fresh adapter wraps the shared
        // parkFlowData, and item3 is added back if missing; no refresh is started here. Other
        // pages drop item3, and income also resets the menu adapter to type 1.
        if (id == R.id.fCars)
        {
            // 进出 历史
            showFragmentType = 1;
            menuTitle.setText(carFlowType == 0 ? "入口历史车辆(辆)" : "出口历史车辆(辆)");

            historyAdapter = new HistoryItemAdapter(this, parkFlowData);
            xListView.setAdapter(historyAdapter);

            if (!menuOperate.contains(item3))
            {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            if (menuOperate.contains(item3))
            {
                menuOperate.remove(item3);
                groupAdapter.notifyDataSetChanged();
            }

            if (id == R.id.fShouRu)
            {
                popuWindowType = 1;
                groupAdapter.setPopuWindowType(popuWindowType);
            }
        }

        // Shows the container at index i only if its id matches, pressing its icon and colouring
        // its label; the others get the normal icon and are hidden. The loop runs over llList's
        // length and reads the same index from flList, ivList, tvList and posList.
        for (int i = 0; i < llList.size(); i++)
        {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fl = flList.get(i);
            TextView tv = tvList.get(i);
            int posJ = posList.get(i);

            if (fl.getId() == id)
            {
                iv.setImageResource(imageIDs[posJ][1]);
                fl.setVisibility(android.view.View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_click));
                if (fManager != null)
                {
                    BaseFragment f = (BaseFragment) fManager.findFragmentById(fl.getId());
                }
            }
            else
            {
                iv.setImageResource(imageIDs[posJ][0]);
                fl.setVisibility(android.view.View.GONE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_normal));
            }
        }

        // Redraws the first fragment in fragments whose container id equals id, then stops; with
        // no match nothing is redrawn.
        if (fragments != null)
        {
            for (int i = 0; i < fragments.size(); i++)
            {
                if (id == fragments.get(i).getId())
                {
                    fragments.get(i).handleRereshView();
                    return;
                }
            }
        }
    }

    /**
     * 页面索引和对应控件的切换处理
     *
     * @param to
     *            要切换到的页面
     */
    public void switchPage(BaseFragment to)
    {
        // Same page switch as switchPageByID, but driven by a fragment: the container id comes
        // from to.getId(), to itself is redrawn at the end, and item1 and item2 keep their icons.
        int id = to.getId();

        switch (id)
        {
            case R.id.fShouRu:
            {

                curFragment = 0;
                break;
            }
            case R.id.fCars:
            {

                curFragment = 1;
                break;
            }
            case R.id.fPerson:
            {

                curFragment = 2;
                break;
            }
            case R.id.fDevice:
            {

                curFragment = 3;
                break;
            }
            default:
                break;
        }

        if (id == R.id.fCars)
        {
            // 进出 历史
            showFragmentType = 1;
            // Unlike switchPageByID, the title is reset to entry history regardless of
            // carFlowType, and xListView.startRefresh is called.
            menuTitle.setText("入口历史车辆(辆)");
            historyAdapter = new HistoryItemAdapter(this, parkFlowData);
            xListView.setAdapter(historyAdapter);
            xListView.startRefresh();

            if (!menuOperate.contains(item3))
            {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            // remove does nothing when item3 is absent, but the adapter is notified either way.
            menuOperate.remove(item3);
            groupAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < llList.size(); i++)
        {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fl = flList.get(i);
            TextView tv = tvList.get(i);
            int posJ = posList.get(i);

            if (fl.getId() == id)
            {
                iv.setImageResource(imageIDs[posJ][1]);
                fl.setVisibility(android.view.View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_click));
                if (fManager != null)
                {
                    BaseFragment f = (BaseFragment) fManager.findFragmentById(fl.getId());
                }
            }
            else
            {
                iv.setImageResource(imageIDs[posJ][0]);
                fl.setVisibility(android.view.View.GONE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_normal));
            }
        }

        to.handleRereshView();
    }

    // 查询list
    private void queryList(int offset, int rows, int type)
    {
        // Builds a window ending one step after today and reaching rows steps back, then asks the
        // server for car-flow stats; rows 0 means 10. Example, type 1 on day D: offset 0 gives end
        // D+1 and start D-9; offset 10 gives end D-9 and start D-19, so each page follows the
        // previous one. Other types step by months. historyAdapter must already exist, which a
        // switch to the cars page ensures.
        historyAdapter.setTimeType(type);

        if (rows == 0)
        {
            rows = 10;
        }

        Date endDate = new Date();
        Date startDate = null;

        Calendar cd = Calendar.getInstance();
        cd.setTime(endDate);
        int queryType = TYPE_LOAD;
        if (type == 1)
        {
            // 日
            cd.add(Calendar.DATE, 1 - offset);
        }
        else
        {
            // 周月年
            cd.add(Calendar.MONTH, 1 - offset);
        }

        endDate = cd.getTime();

        if (type == 1)
        {
            // 日
            cd.add(Calendar.DATE, -rows);
        }
        else
        {
            // 周月年
            cd.add(Calendar.MONTH, -rows);
        }
        startDate = cd.getTime();

        // Any nonzero offset marks a load-more, which appends instead of replacing.
        if (offset != 0)
        {
            queryType = TYPE_MORE;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("type", "" + carFlowType);
        params.put("statType", "" + type);
        // Both bounds are sent as a date at midnight, so the time of day in startDate and endDate
        // is dropped.
        params.put("startTime",
                   StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString())
                             + " 00:00:00");
        params.put("endTime",
                   StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString())
                             + " 00:00:00");
        params.put("offset", "" + offset);
        params.put("rows", "" + rows);
        params.put("TAG", TAG);

        // Copied into a final local so the anonymous listener can read it.
        final int fType = queryType;
        // 查询
        NetUtil.requestGet(this, SysConfig.getServerURL() + "/app/park/car/totalcarflowstat",
                           params, new NetUtil.NetListener()
                           {
                               @Override
                               public void onResponse(String response)
                               {
                                   if (this != null)
                                   {
                                       // On success with a totalCarFlow entry, a TYPE_LOAD clears
                                       // parkFlowData, stamps the refresh time and hands the first
                                       // record to the first CarsFragment found; then the page is
                                       // appended. Load-more stays on only if the page had 10 or
                                       // more rows, matching the default rows, so a short page
                                       // ends paging. A success without that key turns load-more
                                       // off; a failure shows the server's message.
                                       ResultInfo resultInfo = JsonParse
                                           .parseParkTotalCarFlowStat(response);
                                       if (resultInfo.isSuccess())
                                       {

                                           if (resultInfo.getData()
                                                   .containsKey("totalCarFlow"))
                                           {
                                               List<ParkCarFlow> list = (List<ParkCarFlow>)
                                                   resultInfo.getData()
                                                       .get("totalCarFlow");
                                               //如果是顶部刷新，那么更新carsfragement数据
                                               if(fType == TYPE_LOAD){
                                               //刷新最新时间
                                                   parkFlowData.clear();
                                                   Date now = new Date();
                                                   xListView.setRefreshTime(now);
                                                   for (int i = 0; i < fManager.getFragments().size(); i++)
                                                   {
                                                       if (fManager.getFragments().get(i) instanceof CarsFragment)
                                                       {
                                                           if(list != null && list.size()>0){
                                                               ((CarsFragment) fManager.getFragments().get(i)).refreshViews(list.get(0));
                                                           }
                                                           break;
                                                       }
                                                   }

                                               }
                                               if (list.size() > 0)
                                               {
                                                   parkFlowData.addAll(list);
                                               }

                                               if (list.size() < 10)
                                               {
                                                   // 不允许上拉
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
                                           ToastUtil.showToast(ParkNewManagerActivity.this,
                                                               "刷新列表失败：" + resultInfo
                                                                   .getMessage());
                                       }

                                       // Both indicators stop on every parsed response, whether it
                                       // succeeded or not. The error listener below stops them
                                       // too.
                                       xListView.stopRefresh();
                                       xListView.stopLoadMore();

                                   }
                               }

                           },
                           new NetUtil.NetListenerError()
                           {
                               @Override
                               public void onErrorResponse(String response)
                               {
                                   // A network error keeps the current list and only stops both
                                   // indicators.
                                   ToastUtil.showToast(ParkNewManagerActivity.this, "网络请求失败");
                                   xListView.stopRefresh();
                                   xListView.stopLoadMore();
                               }
                           }

        );
    }

    /**
     * 获取停车场进出历史
     *
     * @param type
     */
    public void getParkCarFlowStat(int type)
    {
        // Stores type for later refreshes and reloads from offset 0, but only after the cars page
        // has been shown; before that the call is ignored and statType unchanged.
        if (showFragmentType == 1)
        {
            statType = type;

            queryList(0, 0, type);
        }
    }

    /**
     * 返回
     *
     * @param view
     */
    @Override
    public void onBack(View view)
    {
        // Outside single-park mode back closes this screen; in single-park mode, where tvBack is
        // hidden, it opens SettingActivity instead.
        if (!isSinglePark)
        {
            finish();
        }
        else
        {
            // 管理者
            startActivity(new Intent(this, SettingActivity.class));
        }

    }

    /**
     * 消息动态
     *
     * @param view
     */
    @Override
    public void onParkMsg(View view)
    {
        // 广场停车场动态
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View view)
    {
        ShareUtil.shareToFriend(this);
    }

    /**
     * 车辆录入
     */
    public void onOperate(View view)
    {
        // The plate entry screen gets both parkID and parkName; with no park found these are -1
        // and empty.
        Intent intent = new Intent(this, NewPlateSerchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("parkName", parkName);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    public String getParkName()
    {
        return parkName;
    }

    /**
     * Pull-down and load-more handlers of the history list.
     */
    class HistoryXListViewListener implements XListView.IXListViewListener
    {

        @Override
        public void onRefresh()
        {
            // Refresh always reloads from offset 0 with the last statType, replacing the list.
            queryList(0, 0, statType);
        }

        @Override
        public void onLoadMore()
        {
            if (showFragmentType == 1)
            {
                // The offset is the number of rows already loaded, and the period comes from the
                // first CarsFragment's getTimeType: 1 stays days, anything else becomes 2. Without
                // a CarsFragment in the manager no request is made, and statType is left unchanged
                // either way.
                int offset = parkFlowData.size();

                for (int i = 0; i < fManager.getFragments().size(); i++)
                {
                    if (fManager.getFragments().get(i) instanceof CarsFragment)
                    {
                        // 日的类型为1，周月年的类型为2
                        int type = ((CarsFragment) fManager.getFragments().get(i)).getTimeType() == 1 ? 1
                            : 2;

                        queryList(offset, 0, type);
                        break;
                    }
                }
            }
        }
    }
}
