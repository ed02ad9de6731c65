/*
 * Hosts a road-side park's three bottom tabs (income, cars in and out, persons) and a right-hand
 * drawer listing car-flow statistics. onCreate binds views, then initData picks the park and
 * builds the popup menu, then initView adds only the tabs the user has rights for and selects the
 * first. The tab lists posList, flList, llList, ivList and tvList share one index and must stay
 * aligned. queryList pages day or month statistics into parkFlowData, which backs historyAdapter
 * in the drawer list. It also pushes the newest row to the cars fragment. Tab switches move item3
 * into or out of the shared menu.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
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
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.HistoryItemAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideParkCarsFragment;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideIncomeFragment;
import cn.com.pelrara.parksmanager.roadsidepark.person.DutyHistoryActivity;
import cn.com.pelrara.parksmanager.roadsidepark.person.RoadSideDutyRecordListActivity;
import cn.com.pelrara.parksmanager.roadsidepark.person.RoadSideParkPersonsFragment;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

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
 * 路边停车管辖停车场管理界面
 */
public class RoadSideParkManagerActivity extends BaseFragmentActivity implements View.OnClickListener
{
    /**
     * Bound views are null until ButterKnife.bind in onCreate, so initData and initView may only
     * run after that call.
     */
    @Bind(R.id.fShouRu)
    FrameLayout fShouRu;
    @Bind(R.id.fCars)
    FrameLayout fCars;
    @Bind(R.id.fPerson)
    FrameLayout fPerson;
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
    @Bind(R.id.menu_title)
    TextView menuTitle;
    @Bind(R.id.menu_title_layout)
    RelativeLayout menuTitleLayout;
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.drawer_layout_manager)
    DrawerLayout drawerLayoutManager;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_operate)
    ImageView mImgOperate ;//操作按钮
    
    /**
     * Fragment管理器
     */
    private FragmentManager fManager = null;

    // 点击进入Fragment
    private BaseFragment.FragmentSwitchListoner fsListener;

    /**
     * Fragment
     */
    private List<BaseFragment> fragments = Collections.synchronizedList(new ArrayList<BaseFragment>());

    // 主界面直接启动的Fragments，不包括打开其它Fragments
    private List<BaseFragment> mainfragments = Collections.synchronizedList(new ArrayList<BaseFragment>());

    // imageID[底部按钮索][选中与否]
    private int[][] imageIDs = new int[3][2];

    // 历史调度信息
    public HistoryItemAdapter historyAdapter;

    /**
     * For each permitted tab, holds its original index (0 income, 1 cars, 2 persons) in the order
     * the tabs were added. Entry i matches entry i of flList, llList, ivList and tvList and
     * selects the row of imageIDs.
     */
    private List<Integer> posList = new ArrayList<Integer>();

    /**
     * These four lists are filled in initView under the same right checks as posList. For a user
     * without the bill right, they hold the car and person views at indexes 0 and 1, and posList
     * holds 1 and 2.
     */
    private List<ImageView> ivList;
    private List<LinearLayout> llList;
    private List<FrameLayout> flList;
    private List<TextView> tvList;
    
    //菜单项
	private OperateItem item3;
	
	private ACache mCache;
	
    /**
     * 是否为首次进入页面
     */
    private boolean isInit = true;
    
    /**
     * True from onResume until onPause; exposed through isResumeStatus.
     */
    private boolean resumeStatus;
	//车辆流次数据
    private ArrayList<ParkCarFlow> parkFlowData = new ArrayList<ParkCarFlow>();
	//当前显示的列表类型  1 车辆流次
	private int showFragmentType = -1;
	
	//查询类型  1 刷新  2 更多
    public static final int TYPE_LOAD = 1;
    /**
     * queryList sets its query type from the offset: offset 0 is TYPE_LOAD, anything else is
     * TYPE_MORE.
     */
    public static final int TYPE_MORE = 2;
    
    // 上次按返回键的时间
    private static long backTime;
    
	// 底部按钮索引
	private int curFragment = 0;
	//车辆类型  0 进入、1 离开
	private int carFlowType = 0;
	
	/**
	 * Updated by getParkCarFlowStat and reused when the drawer title toggles between entering and
	 * leaving cars. onLoadMore instead asks the cars fragment for its time type.
	 */
	private int statType = 1;// 统计类型  1 日  2 月
	
	/**
	 * Stays -1 if initData finds neither a logged-in user nor a parkDetail extra, and is then sent
	 * as -1 to the fragments and requests.
	 */
	private int parkID = -1;
	
	private String parkName = "";
	
	/**
	 * Set by initData; when true, the back key needs a second press within two seconds to exit.
	 */
	private boolean isSinglePark = false;
	
	/**
	 * 接收广播
	 */
	private BroadcastReceiver receiver = null;
	
    /**
     * 当前选中的fragment的索引
     */
    public int getCurFragment()
    {
        return curFragment;
    }
    
    /** 
     * 初始化界面头部控件（特指底部按钮）
     */
    private void initView()
    {
    	// The popup adapter wraps menuOperate, which initData filled earlier in onCreate. Every
    	// later add or remove of item3 is followed by notifyDataSetChanged on this adapter.
    	groupAdapter = new PopuGroupAdapter(this, menuOperate);		
		//初始化界面头部控件
    	imgSetting.setOnClickListener(this);
    	llImgOperate.setOnClickListener(this);
    	llImgMore.setOnClickListener(this);
    	menuTitleLayout.setOnClickListener(this);
		//初始化车辆流次列表界面的XListView
    	
    	xListView.setDividerHeight(0);
    	// 设置上下左右的距离（单位：像素）
    	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xListView
    			.getLayoutParams();
    	lp.setMargins(0, 0, 0, 0);
    	xListView.setLayoutParams(lp);
    	
    	// Pull-to-refresh stays off. Pull-to-load is turned on only by queryList, after a full
    	// page of rows arrives.
    	xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        // 设置监听器
        xListView.setXListViewListener(new HistoryXListViewListener());
        xListView.setRefreshTime("从未");
        //设置Item的点击事件
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// List rows carry their data object under the tag key R.string.secondparm. A row
				// without one is ignored.
				Object obj = view.getTag(R.string.secondparm);
				if(obj == null)
					return;
				//车辆
				if (obj instanceof ParkCarFlow && showFragmentType == 1)
				{
					ParkCarFlow carItem = (ParkCarFlow)obj;
					// Searches the manager's fragments for the first cars fragment. The drawer
					// closes before that fragment shows the tapped row.
					for (int i = 0;i < fManager.getFragments().size(); i++)
		            {
		                if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment)
		                {
		                    //获取要菜单的fragment 并且刷新视图
		                	drawerLayoutManager.closeDrawers();//关闭抽屉
		                	((RoadSideParkCarsFragment)fManager.getFragments().get(i)).refreshViews(carItem);
		                    break;
		                }
		            }
				}
				
			}
		});
    	
        // Row is the original tab index; column 0 is the normal icon and column 1 the selected
        // icon.
        imageIDs[0][0] = R.drawable.income_normal;
        imageIDs[0][1] = R.drawable.income_pressed;
        imageIDs[1][0] = R.drawable.cars_normal;
        imageIDs[1][1] = R.drawable.cars_pressed;
        imageIDs[2][0] = R.drawable.person_normal;
        imageIDs[2][1] = R.drawable.person_pressed;

        ivList = new ArrayList<ImageView>();
        llList = new ArrayList<LinearLayout>();
        flList = new ArrayList<FrameLayout>();
        tvList = new ArrayList<TextView>();
        
        //依次放入Fragment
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
        // Tags are set even on hidden tabs; onClick dispatches on the view id, not on the tag.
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
        // The shared layout's devices tab and drawer region list are the car park home's: none here.
        findViewById(R.id.ll_equipment).setVisibility(View.GONE);
        findViewById(R.id.ll_park_region).setVisibility(View.GONE);

        // Lets fragments open other fragments and go back. onNew swaps the calling fragment's
        // container, and onBack pops the back stack of the caller's manager.
        fsListener = new BaseFragment.FragmentSwitchListoner()
        {
            @Override
            public void onNew(BaseFragment curFragment,
                    Class<? extends BaseFragment> newFragmentClass, Bundle args)
            {
                Log.i(TAG, "[fsListener.onNew]start");
                android.support.v4.app.FragmentTransaction ftf =
                        curFragment.getFragmentManager().beginTransaction();
                try
                {
                    // newInstance needs an accessible no-argument constructor. Failures are only
                    // logged, so the current fragment simply stays in place.
                    BaseFragment newFragment = newFragmentClass.newInstance();
                    newFragment.setFsListener(fsListener);
                    newFragment.setArguments(args);
                    // The replacement is tagged with the outgoing fragment's class name and pushed
                    // onto the back stack, so popBackStack in onBack restores the previous
                    // fragment. The new fragment is also added to fragments, but not to
                    // mainfragments.
                    ftf.replace(curFragment.getId(), newFragment, curFragment.getClass()
                            .getName());
                    ftf.addToBackStack(null);
                    ftf.commit();
                    fragments.add(newFragment);
                }
                catch (InstantiationException e)
                {
                    Log.e(TAG, "[fsListener.onNew]", e);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                Log.d(TAG, "[fsListener.onNew]end");
            }

            @Override
            public void onHandleParent(Bundle args)
            {
            }

            @Override
            public void onBack(BaseFragment curFragment)
            {
                Log.d(TAG, "[fsListener.onBack]start");
                FragmentManager fm = curFragment.getFragmentManager();
                android.util.Log.i(TAG, "[fsListener.onBack]start:" + fm);
                fm.popBackStack();
            }
        };
        // One Bundle is shared by all three tab fragments. It carries parkID, so initData must
        // have run before this point.
        Bundle arguments = new Bundle();
      //Fragment基类接口类BaseFragment
        arguments.putInt("parkID", parkID);
        // 1. 获取Fragment管理器
        fManager = getSupportFragmentManager();
        // 2.获取事务
        FragmentTransaction ftf = fManager.beginTransaction();
        // 3.实例化碎片对象
        BaseFragment blankFragment = new RoadSideIncomeFragment();
        // 3.1 设置碎片分发监听器
        blankFragment.setFsListener(fsListener);
        // 3.2 设置碎片与Activity交互参数
        blankFragment.setArguments(arguments);
        // 4. 加载碎片对象
        ftf.add(R.id.fShouRu, blankFragment, RoadSideIncomeFragment.class.getName());
        // All three fragments are added to their containers whatever the rights. Only permitted
        // ones enter fragments, whose first element decides the initial tab.
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL"))
        {
            fragments.add(blankFragment);
        }

        // 实例化碎片对象
        RoadSideParkCarsFragment blankFragment2 = new RoadSideParkCarsFragment();
        blankFragment2.setTitle(getString(R.string.app_name));
        blankFragment2.setFsListener(fsListener);
        blankFragment2.setArguments(arguments);
        ftf.add(R.id.fCars, blankFragment2, RoadSideParkCarsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR"))
        {
            fragments.add(blankFragment2);
           
        }

        // 实例化碎片对象
        BaseFragment blankFragment3 = new RoadSideParkPersonsFragment();
        blankFragment3.setFsListener(fsListener);
        blankFragment3.setArguments(arguments);
        ftf.add(R.id.fPerson, blankFragment3, RoadSideParkPersonsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR"))
        {
            fragments.add(blankFragment3);
        }
        // Snapshot of the initial tab fragments, taken before onNew can add more to fragments.
        mainfragments.addAll(fragments);
        // 5. 提交事务
        ftf.commit();
        // 选中第一个Tab
        if (fragments.size() > 0)
        {
        	// Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED and mode 0 is LOCK_MODE_UNLOCKED. The
        	// drawer can only be swiped open on the cars tab, which unlocks it in onClick.
        	drawerLayoutManager.setDrawerLockMode(1);
        	llImgOperate.setVisibility(View.GONE);
            switchPage(fragments.get(0));
        }
        
    }
    
    
    
    
    /**
	 * 按底部选项切换页面
	 * 
	 * */
    public void switchPageByID(int id)
    {
    	// Maps a container id to curFragment (income 0, cars 1, persons 2). An unknown id leaves
    	// curFragment unchanged.
    	switch (id)
        {
            case R.id.fShouRu:
                curFragment = 0;
                break;
            case R.id.fCars:
                curFragment = 1;
                break;
            case R.id.fPerson:
                curFragment = 2;
                break;
        }
        
        //场内车辆、人员 添加历史菜单项
        if(id == R.id.fCars||id == R.id.fPerson){
        	if(id == R.id.fCars){
        		showFragmentType = 1;
        		menuTitle.setText(carFlowType == 0 ? "进入车辆(辆)" : "离开车辆(辆)");
        		menuLayoutRightImage.setVisibility(View.VISIBLE);
        		// A fresh adapter over the same parkFlowData list is attached on each switch to
        		// cars, so rows already loaded remain visible.
        		historyAdapter = new HistoryItemAdapter(this, parkFlowData);
        		xListView.setAdapter(historyAdapter);
        		item3.setName("进出历史");
        	} else {
        		item3.setName("上岗历史");
        	}
        	if(!menuOperate.contains(item3)){
        		menuOperate.add(item3);
        		groupAdapter.notifyDataSetChanged();
        	};
        }else{
        	if(menuOperate.contains(item3)){
        		menuOperate.remove(item3);
        		groupAdapter.notifyDataSetChanged();
        	};
        }
    	
        // Highlights the tab whose container id matches and hides the other containers. pos maps
        // the list index back to the icon row, for example index 0 to row 1 when income is hidden.
        for (int i = 0; i < llList.size(); i++)
        {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fLayout = flList.get(i);
            TextView tv = tvList.get(i);
            // 换回实际的图片位置在集合里面的索引
            int pos = posList.get(i);

            // 选中的Tab高亮，其余恢复默认
            if (fLayout.getId() == id)
            {
                iv.setImageResource(imageIDs[pos][1]);
                fLayout.setVisibility(View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_click));

                if (fManager != null)
                {
                    BaseFragment preFragment =
                            (BaseFragment)fManager.findFragmentById(fLayout.getId());
                }

            }
            else
            {
                iv.setImageResource(imageIDs[pos][0]);
                fLayout.setVisibility(View.GONE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_normal));
            }

        }
    	
        // Fragments are matched by getId, which is their container id here, so only the visible
        // tab's fragment refreshes.
        if (fragments != null)
        {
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
    
    /**
	 * 按底部选项切换页面
	 * 
	 * */
    public void switchPage(BaseFragment nowFragment)
    {
    	// Differs from switchPageByID: only the cars tab keeps item3, so the persons tab loses it,
    	// and the cars tab also starts a list refresh.
    	int nowId = nowFragment.getId();
    	switch (nowId)
        {
            case R.id.fShouRu:
                curFragment = 0;
                break;
            case R.id.fCars:
                curFragment = 1;
                break;
            case R.id.fPerson:
                curFragment = 2;
                break;
        }
    	
        // 场内车辆 添加历史菜单项
    	if (nowId == R.id.fCars)
    	{
    		showFragmentType = 1;
    		menuLayoutRightImage.setVisibility(View.VISIBLE);
    		menuTitle.setText(carFlowType == 0 ? "进入车辆(辆)" : "离开车辆(辆)");
    		historyAdapter = new HistoryItemAdapter(this, parkFlowData);
    		xListView.setAdapter(historyAdapter);
    		xListView.startRefresh();
    		item3.setName("进出历史");

    		if (!menuOperate.contains(item3))
    		{
    			menuOperate.add(item3);
    			groupAdapter.notifyDataSetChanged();
    		}
    		;
    	} else {
    		if (menuOperate.contains(item3)) {
    			menuOperate.remove(item3);
    			groupAdapter.notifyDataSetChanged();
    		};
    	}

        for (int i = 0; i < llList.size(); i++)
        {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fLayout = flList.get(i);
            TextView tv = tvList.get(i);
            // 换回实际的图片位置在集合里面的索引
            int pos = posList.get(i);

            // 选中的Tab高亮，其余恢复默认
            if (fLayout.getId() == nowId)
            {
                iv.setImageResource(imageIDs[pos][1]);
                fLayout.setVisibility(View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_click));

                if (fManager != null)
                {
                    BaseFragment preFragment =
                            (BaseFragment)fManager.findFragmentById(fLayout.getId());
                }

            }
            else
            {
                iv.setImageResource(imageIDs[pos][0]);
                fLayout.setVisibility(View.GONE);
                tv.setTextColor(getBaseContext().getResources().getColor(R.color.tab_normal));
            }

        }

        // Refreshes the given fragment directly, without searching fragments.
        nowFragment.handleRereshView();
    }

	/**
	 * 调用接口获取车辆列表
	 * 
	 * @param offset
	 *            游标
	 * @param rows
	 *            每页展示条数
	 */
	private void queryList(int offset, int rows, int statType) {
		// 适配适配器
		historyAdapter.setTimeType(statType);
		// 请求的数据类型
		int type = 1;
		// Every caller in this class passes rows 0, so pages are 10 rows. That matches the
		// less-than-10 check that turns pull-to-load off.
		if (rows == 0)
			rows = 10;
		// 当前日期
		Date currentDate = DateUtils.getCurDate();

		Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(currentDate);

		// The window ends one unit after the current date, shifted back by offset units. Example:
		// day stats, offset 0, rows 10 gives end today+1 and start today-9. With offset 10, it
		// gives end today-9 and start today-19.
		if (statType == 1) {
			calendar.add(java.util.Calendar.DATE, 1 - offset);
		} else {
			calendar.add(java.util.Calendar.MONTH, 1 - offset);
		}
		Date endDate = calendar.getTime();

		if (statType == 1) {
			calendar.add(java.util.Calendar.DATE, -rows);
		} else {
			calendar.add(java.util.Calendar.MONTH, -rows);
		}

		Date startDate = calendar.getTime();

		// Offset 0 means a reload that replaces parkFlowData; any other offset appends the next
		// page.
		if (offset == 0) {
			type = 1;
		} else {
			type = 2;
		}


		Map<String, String> parms = new HashMap<String, String>();
		parms.put("parkID", "" + parkID);
		parms.put("type", "" + carFlowType);
		parms.put("statType", "" + statType);
		// Dates are sent as year-month-day with a fixed midnight time, so month windows also start
		// and end at midnight on the computed day.
		parms.put("startTime", StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
		parms.put("endTime",  StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
		parms.put("offset", "" + offset);
		parms.put("rows", "" + rows);
		parms.put("TAG", TAG);

		final int queryType = type;//1.刷新 2.更多
		//查询车辆列表接口
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/rsparkcarflowstat",
						   parms, new NetUtil.NetListener() {
			// On failure, the cars fragment refreshes without a row and a toast shows the server
			// message. A success with no totalCarFlow key also disables further loading.
			public void onResponse(String response) {
				ResultInfo resultInfo = JsonParse.parseParkTotalCarFlowStat(response);
				if (!resultInfo.isSuccess()) {
					for (int i = 0; i < fManager.getFragments().size(); i++) {
						if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
							// 获取要菜单的fragment 并且刷新视图
							((RoadSideParkCarsFragment) fManager.getFragments().get(i))
									.refreshViews();
							break;
						}
					}
					ToastUtil.showToast(RoadSideParkManagerActivity.this, "刷新列表失败："+resultInfo.getMessage());
				} else {
					if (!resultInfo.getData().containsKey("totalCarFlow")) {
						for (int i = 0; i < fManager.getFragments().size(); i++) {
							if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
								// 获取要菜单的fragment 并且刷新视图
								((RoadSideParkCarsFragment) fManager.getFragments().get(i))
										.refreshViews();
								break;
							}
						}
						xListView.setPullLoadEnable(false);
					} else {
						List<ParkCarFlow> list = (List<ParkCarFlow>) resultInfo.getData()
								.get("totalCarFlow");
						// On a reload, the old rows are cleared and the cars fragment gets the
						// first returned row. If the list is empty, it refreshes with no row.
						if (queryType == TYPE_LOAD) {
							parkFlowData.clear();
							Date date = DateUtils.getCurDate();
							xListView.setRefreshTime(date);
							for (int i = 0; i < fManager.getFragments().size(); i++) {
								if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
									// 获取要菜单的fragment 并且刷新视图
									if (list != null && list.size() > 0) {
										((RoadSideParkCarsFragment) fManager.getFragments().get(i))
												.refreshViews(list.get(0));
										break;
									} else {
										for(int j=0;j<fManager.getFragments().size();j++){
											if (fManager.getFragments().get(j) instanceof RoadSideParkCarsFragment) {
												// 获取要菜单的fragment 并且刷新视图
												((RoadSideParkCarsFragment) fManager.getFragments().get(j))
														.refreshViews();
												break;
											}
										}

										break;
									}
								}
							}
						}
						// 有数据就增加到List
						if (list.size() > 0)
							parkFlowData.addAll(list);
						// 设置是否能上拉加载 true 能 false 不能
						if (list.size() < 10) {
							// A page shorter than 10 rows is taken as the last page.
							xListView.setPullLoadEnable(false);
						} else {
							xListView.setPullLoadEnable(true);
						}
						// 通知因为数据改变 要求adapter 刷新视图
						historyAdapter.notifyDataSetChanged();
					}
				}
				// Both indicators are stopped after every response, whichever way it went. The
				// error listener stops both as well.
				xListView.stopRefresh();
				// 停止 上拉加载
				xListView.stopLoadMore();

			}
		}, new NetUtil.NetListenerError() {
			// Network errors only toast and stop both list indicators; loaded data is left as it
			// was.
			public void onErrorResponse(String errorInfo) {
				ToastUtil.showToast(RoadSideParkManagerActivity.this, "网络请求失败");
				xListView.stopRefresh();
				xListView.stopLoadMore();
			}

			public void onReLogin() {
			}
		});

	}
	
	
	/**
	 * 注册广播接收器
	 */
	private void registerReceivers()
	{
		IntentFilter intentFilter = new IntentFilter();
		
		// The receiver only logs the action of each intent it gets. It is registered in onCreate
		// and unregistered in onDestroy.
		receiver = new BroadcastReceiver()
		{

			@Override
			public void onReceive(Context context, Intent intent)
			{
				Log.d(TAG, "onReceive" + intent.getAction());
			}

		};
		registerReceiver(receiver, intentFilter);
	}
	
	private void unregisterReceivers()
	{
		unregisterReceiver(receiver);
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, and binding must follow
        // setContentView so the ids exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_new_manger_activity);
        ButterKnife.bind(this);

        mCache = ACache.get(this);
        
        // initData runs first: it sets parkID for the fragment arguments and creates item3, which
        // switchPage uses when the first tab is cars.
        initData();
        initView();
        registerReceivers();
    }
    
    @Override
	protected void onResume()
	{
    	super.onResume();
		NetUtil.queryBusinessType(this);
		LogUtil.i(TAG,"onResume");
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
		// NetUtil.cancel receives the same TAG value that queryList puts in its request
		// parameters.
		NetUtil.cancel(TAG);
		super.onStop();
	}
	
	/**
	 * 当前界面是否处于活动状态
	 * @return
	 */
	public boolean isResumeStatus()
	{
		return resumeStatus;
	}
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy()
    {
        unregisterReceivers();
        
        super.onDestroy();
    }
    
    /**
     * 结果回调处理
     * 
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// SSO授权回调
		UMSsoHandler ssoHandler = mController.getConfig()
				.getSsoHandler(requestCode);
		// Only request codes with a registered SSO handler are forwarded.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
    }

    /**
     * 右上角操作栏
     */
    public void onOperate(View view)
    {
    	// Income (0) has no operate action.
    	if (curFragment == 2)
		{
			gotoActivity(RoadSideDutyRecordListActivity.class);
		} else if (curFragment == 1) {
			gotoActivity(RoadSidePlateSearchActivity.class);
		}
    }
    
    /**
     * activity启动转向
     * @param targetClass
     */
    private void gotoActivity(Class targetClass){
    	// Start and end times come from the cars fragment in fragments. If the user lacks the car
    	// right, both are empty strings.
    	Intent intent = new Intent(this, targetClass);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("parkName", parkName);
		bundle.putString("startTime", getStartTime());
		bundle.putString("endTime", getEndTime());
		intent.putExtras(bundle);
    	startActivity(intent);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_income://点击收入
			if (curFragment != 0) {
				// Only the cars tab unlocks the drawer. Each branch runs only when the tab
				// actually changes.
				drawerLayoutManager.setDrawerLockMode(1);
				llImgOperate.setVisibility(View.GONE);
				switchPageByID(R.id.fShouRu);
			}
			break;
		case R.id.ll_car:
			if (curFragment != 1) {
				drawerLayoutManager.setDrawerLockMode(0);
				llImgOperate.setVisibility(View.VISIBLE);
				switchPageByID(R.id.fCars);
				mImgOperate.setImageResource(R.drawable.white_search_icon);
				popuWindowType = 0;
				switchPageByID(R.id.fCars);
			}
			break;
		case R.id.ll_person:
			if (curFragment != 2) {
				drawerLayoutManager.setDrawerLockMode(1);
				switchPageByID(R.id.fPerson);
				llImgOperate.setVisibility(View.VISIBLE);
				mImgOperate.setImageResource(R.drawable.banci);
				popuWindowType = 0;
				switchPageByID(R.id.fPerson);
			}
			break;
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;
		case R.id.img_setting:
			//停车场管理设置
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.ll_img_operate:
			//操作按钮
			onOperate(v);
			break;
		case R.id.menu_title_layout:
			// Toggles between entering (0) and leaving (1) cars and reloads from offset 0 with the
			// last chosen statType.
			if(carFlowType == 0){
				carFlowType = 1;
				menuTitle.setText("离开车辆(辆)");
				queryList(0, 0, statType);
				
			}else if(carFlowType == 1){
				carFlowType = 0;
				menuTitle.setText("进入车辆(辆)");
				queryList(0, 0, statType);
			}
			break;
		default:
			break;
		}
	}
	
	
	/*********XListView监听器***************/
	class HistoryXListViewListener implements XListView.IXListViewListener
	{

        @Override
        public void onRefresh()
        {
        }

        @Override
        public void onLoadMore()
        {
            // 加载更多
            if (showFragmentType == 1)
            {
            	// The next offset is the count of rows already loaded. After one full page, the
            	// offset is 10, which shifts the date window back 10 units.
            	int i = parkFlowData.size();
                for (int index = 0; index < fManager.getFragments().size(); index++)
                {
                    if (fManager.getFragments().get(index) instanceof RoadSideParkCarsFragment)
                    {
                        //判断时间类型 日/月
                        if (((RoadSideParkCarsFragment)fManager.getFragments().get(index)).getTimeType() == 1)
                        {
                            queryList(i, 0, 1);
                        }
                        else
                        {
                            queryList(i, 0, 2);
                        }
                        break;
                    }
                }

            }

        }
    }
	
	
	public String getParkName() {
		return parkName;
	}
	
	
	
	
	/**
	 * 设置初始数据
	 */
	private void initData(){
		//判断是总公司还是单停车场
    	Bundle bundle = getIntent().getExtras();
    	// fromPage 0 means single-park mode, using the logged-in user's park. Any other value,
    	// with 1 as the default, reads a ParkItem from the parkDetail extra.
    	int fromPage = bundle.getInt("fromPage", 1);
		if(fromPage == 0){
			User loginUser = UserConfig.getUser();
			if(loginUser != null) {
				parkID = loginUser.getParkID();
				parkName = loginUser.getParkName();
			}
			isSinglePark = true;
			tvBack.setVisibility(View.GONE);
			((View) imgSetting.getParent()).setVisibility(View.VISIBLE);
		} else {
			tvBack.setVisibility(View.VISIBLE);
			((View) imgSetting.getParent()).setVisibility(View.GONE);
			ParkItem parkItem = (ParkItem)getIntent().getSerializableExtra("parkDetail");
			if(parkItem != null) {
				parkID = parkItem.getParkID();
				parkName = parkItem.getParkName();
			}
			isSinglePark = false;
		}
		tvTitleName.setText(parkName);
		OperateItem item1 = new OperateItem();
		item1.setName("分享");
		item1.setPic(R.drawable.screen_share_icon);
		item1.setTag("SHARE");
		menuOperate.add(item1);
		
		OperateItem item2 = new OperateItem();
		item2.setName("消息动态");
		item2.setPic(R.drawable.icon_msg);
		item2.setTag("MSG");
		menuOperate.add(item2);
		
		// item3 is kept in a field so the tab switches can rename it and add or remove it. It
		// starts in the menu with the persons name.
		item3 = new OperateItem();
		item3.setName("上岗历史");
		item3.setPic(R.drawable.white_history_icon);
		item3.setTag("HISTORY");
		menuOperate.add(item3);
	}

	/**
	 * 历史
	 */
	@Override
	public void onHistory(View v) {
		//人员页打开上岗历史，其余弹出右侧菜单
		if(curFragment == 2){
			// The persons tab opens the duty history; every other tab opens the right-hand drawer.
			Intent intent = new Intent(this, DutyHistoryActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("parkID", parkID);
			intent.putExtras(bundle);
	    	startActivity(intent);
		} else {
			drawerLayoutManager.openDrawer(Gravity.RIGHT);
		}
	}
	
	@Override
	public void onBack(View v) {
    	finish();
	}
	
	/**
	 * 停车场动态
	 */
	@Override
	public void onParkMsg(View v) {
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
    	startActivity(intent);
	}
	
	/**************************************分享相关开始**************************/
	@Override
	public void recommendToFriend(View view)
	{
		ShareUtil.shareToFriend(this);
	}
	
	/*************************分享相关结束***************************************/

	/**
	 * 切换场内车辆统计类型
	 */
	public void getParkCarFlowStat(int statType) {
		// Ignored unless the car-flow list is showing. Otherwise the new type is stored and the
		// list reloads from offset 0.
		if (showFragmentType == 1) {
			this.statType = statType;
			queryList(0, 0, statType);
		}
	}
	
	private String getStartTime() {
		String startTime = "";
		// Searches fragments, not the fragment manager, so a cars fragment the user has no right
		// for is never found.
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i) instanceof RoadSideParkCarsFragment) {
				startTime =  ((RoadSideParkCarsFragment) fragments.get(i)).getStartTime();
				break;
			}
		}
		return startTime;
	}
	
	private String getEndTime() {
		String endTime = "";
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i) instanceof RoadSideParkCarsFragment) {
				endTime =  ((RoadSideParkCarsFragment) fragments.get(i)).getEndTime();
				break;
			}
		}
		return endTime;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (isSinglePark) {
				// backTime is static, so the two-second window is shared by every instance. A
				// first press at time t shows a toast and consumes the key. A second press before
				// t+2000 ms broadcasts the finish action and closes the activity.
				if ((System.currentTimeMillis() - backTime) > 2000) {
					backTime = System.currentTimeMillis();
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
					return true;
				} else {
					sendBroadcast(new Intent("cn.com.pelrara.parksmanager.finish"));
					finish();
					return true;
				}
			} else {
				// In multi-park mode the activity finishes, then the break falls through to
				// super.onKeyDown.
				finish();
			}
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
