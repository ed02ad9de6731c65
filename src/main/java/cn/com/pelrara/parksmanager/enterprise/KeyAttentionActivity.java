/*
 * Shows the key-attention screen: a title, a more button that opens an operation menu, and two
 * tabs that swap a by-park fragment and a by-person fragment inside keyattention_content. onCreate
 * reads the query settings from the intent extras (view type, time range, tab and user id), then
 * binds views and shows the by-park fragment; public getters expose these settings. Tab clicks
 * recolour the labels and replace the fragment, and Umeng analytics pages are opened in onResume
 * and closed in onPause.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.fragment.ByParkFragment;
import cn.com.pelrara.parksmanager.fragment.ByPersonFragment;
import cn.com.pelrara.parksmanager.park.ParkDynamicActivity;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.MarqueeTextView;

import com.actionbarsherlock.view.MenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 描述：重点关注页面.
 */
public class KeyAttentionActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Used as the page name in the analytics start and end calls.
     */
    private static String TAG = KeyAttentionActivity.class.getName();
    /**
     * 广播接收者.
     */
    private BroadcastReceiver receiver;
    @Bind(R.id.tv_by_park)
    TextView tvByPark;
    @Bind(R.id.tv_by_person)
    TextView tvByPerson;
    /**
     * 页头名称.
     */
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    /**
     * 更多
     */
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;

    /**
     * Chooses the default time range in initData: 1 for today, 2 for this month, 3 for this year.
     */
    private int currentViewType;
    private String startTime;
    private String endTime;
    /**
     * Set from the "tab" extra, default 1, and changeable through setCurType.
     */
    private int curType = 1;
    private int userID;
    /**
     * 0 for the by-park tab, 1 for by-person; it starts at 0, matching the fragment shown by
     * setDefaultFragment.
     */
    private int currentIndex;

    private ByParkFragment byParkFg;
    private ByPersonFragment byPersonFg;

    /*
     * (non-Javadoc)
     *
     * @see cn.com.pelrara.parksmanager.BaseFragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and ButterKnife.bind must
        // precede initView, which uses the bound views.
        requestWindowFeature((long) Window.FEATURE_NO_TITLE);
        setContentView(R.layout.key_attention_activity);
        ButterKnife.bind(this);
        initData();
        initView();
        registerReceivers();
    }

    /*
     * (non-Javadoc)
     *
     * @see cn.com.pelrara.parksmanager.BaseFragmentActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
        // Views are unbound only after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }


    public int getCurrentViewType() {
        return currentViewType;
    }

    public int getUserID() {
        return userID;
    }

    public int getCurType() {
        return curType;
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 方法描述：初始化控件.
     */
    private void initView() {
        tvTitleName.setText("重点关注");
        llImgMore.setOnClickListener(this);

        setDefaultFragment();
        setOnClickListener();
    }

    /**
     * 设置fragment的默认显示
     */
    private void setDefaultFragment() {
        // Both fragments are created but only byParkFg is placed in the container; byPersonFg
        // waits for a tab click.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        byParkFg = new ByParkFragment();
        byPersonFg = new ByPersonFragment();
        transaction.replace(R.id.keyattention_content, byParkFg);
        transaction.commit();
    }

    private void setOnClickListener() {
        tvByPark.setOnClickListener(this);
        tvByPerson.setOnClickListener(this);
    }

    /**
     * 方法描述：初始化数据.
     */
    private void initData() {

        // Without extras every field keeps its default (curType 1, currentViewType 0, null times,
        // userID 0) and the popup menu is not filled.
        Bundle bundle = this.getIntent().getExtras();
        Date date = new Date();
        if (bundle != null) {
            curType = bundle.getInt("tab", 1);
            currentViewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
            // Bundle.getString(key, defaultValue) 需要 API 12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                // Example: view type 2 with no startTime extra gives the start of the current
                // month as a date-time string. Any other view type leaves both times null.
                switch (currentViewType) {
                    case 1:
                        startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date)));
                        endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date)));
                        break;
                    case 2:
                        startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date)));
                        endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date)));
                        break;
                    case 3:
                        startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date)));
                        endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date)));
                        break;

                }
            } else {
                startTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");
            }
            // A missing userID extra becomes -1.
            userID = bundle.getInt("userID", -1);
            initPopuMenu();
        }
    }

    /*
     * 初始化弹出菜单
     */
    private void initPopuMenu() {
        // Adds two menu entries, share and message feed, each with a name, icon and tag, to the
        // inherited menuOperate list.
        popuWindowType = 0;
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.screen_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);
        operateItem = new OperateItem();
        operateItem.setName("消息动态");
        operateItem.setPic(R.drawable.icon_msg);
        operateItem.setTag("MSG");
        menuOperate.add(operateItem);
    }

    /**
     * 注册广播接收者.
     */
    private void registerReceivers() {

        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {


            }
        };

    }

    /*
     * 返回监听事件.
     *
     * @param view the view
     */
    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onParkMsg(View view) {
        // Starts ParkDynamicActivity without extras.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * 关闭广播接收者.
     */
    private void unregisterReceivers() {

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it keeps onDestroy going.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // 接收者未注册
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The transaction is committed on every click; for the more button or a tap on the
        // already-selected tab no operation has been added to it.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.tv_by_park:
                // The guard skips recolouring and replacing when this tab is already shown; the
                // fragment instance is reused across switches.
                if (currentIndex != 0) {
                    changeType(0);
                    currentIndex = 0;
                    if (byParkFg == null) {
                        byParkFg = new ByParkFragment();
                    }
                    transaction.replace(R.id.keyattention_content, byParkFg);
                }
                break;
            case R.id.tv_by_person:
                if (currentIndex != 1) {
                    changeType(1);
                    currentIndex = 1;
                    if (byPersonFg == null) {
                        byPersonFg = new ByPersonFragment();
                    }
                    transaction.replace(R.id.keyattention_content, byPersonFg);
                }
                break;
        }
        transaction.commit();
    }


    /**
     * Greys both labels, then paints the selected one purple; the parameter, not the field,
     * decides which, and any other value leaves both grey.
     */
    private void changeType(int currentIndex) {
        tvByPark.setTextColor(Color.rgb(92, 92, 92));
        tvByPerson.setTextColor(Color.rgb(92, 92, 92));

        switch (currentIndex) {
            case 0:
                tvByPark.setTextColor(Color.rgb(108, 56, 113));
                break;
            case 1:
                tvByPerson.setTextColor(Color.rgb(108, 56, 113));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so the analytics page time covers only the foreground
        // period.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

}
