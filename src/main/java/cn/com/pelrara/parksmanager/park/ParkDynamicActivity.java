/*
 * Shows the park messages stored in the SP_MSG shared preferences, newest first, either for one
 * park or for all parks, and lets the user mark them read. loadMsgByTimeDesc reads the numbered
 * message slots on an AsyncTask, and onPostExecute copies the result into showListData, the list
 * the adapter renders. A refresh replaces that list and a load-more appends to it. When the app
 * version name is 1.0 the preference keys carry no user ID; otherwise every key ends with the
 * current user ID, so both branches of each method must be changed together.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.setting.MessageSettingActivity;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.TypeConvert;
import cn.com.pelrara.util.sharedpref.SharedPrefTool;
import cn.com.pelrara.util.view.MarqueeTextView;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ParkDynamicActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Used as the log tag and as the page name reported to MobclickAgent.
     */
    private final static String TAG = ParkDynamicActivity.class.getSimpleName();
    private List<AppMsg> msgList = Collections.synchronizedList(new ArrayList<AppMsg>());

    private BroadcastReceiver receiver = null;
    /**
     * -1 means every park; a positive ID restricts the list to that park.
     */
    private int parkID = -1;
    /**
     * The list the adapter renders; only onPostExecute changes it, and that runs on the UI thread.
     */
    private List<AppMsg> showListData = Collections.synchronizedList(new ArrayList<AppMsg>());

    @Bind(R.id.xListView)
    XListView listView;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;

    private ParkDynamicAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_dynamic_activity);
        // Fills the annotated view fields; initView uses them, so binding has to happen first.
        ButterKnife.bind(this);
        initData();
        initView();
        registerReceivers();
        // Tells the application object that this screen exists and passes this instance to it.
        PelraraApplication.getInstance().setIsParkDynamicActivityCreated(true, this);
    }

    private void initData() {
        // If the extra is missing the value is -1, so the screen shows messages from every park.
        parkID = getIntent().getIntExtra("parkID", -1);
        initPopuMenu();
    }

    /**
     * 初始化弹出菜单数据
     */
    private void initPopuMenu() {
        // popuWindowType and menuOperate are inherited. Items are appended in display order:
        // share, go home, mark all read, message settings. The tag string of each item identifies
        // its action.
        popuWindowType = 0;
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.screen_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);

        OperateItem operateItem3 = new OperateItem();
        operateItem3.setName("返回首页");
        operateItem3.setPic(R.drawable.white_go_home_icon);
        operateItem3.setTag("GO_HOME");
        menuOperate.add(operateItem3);

        OperateItem operateItem2 = new OperateItem();
        operateItem2.setName("全部设置已读");
        operateItem2.setPic(R.drawable.set_msg_read);
        operateItem2.setTag("SET_READED");
        menuOperate.add(operateItem2);

        OperateItem operateItem4 = new OperateItem();
        operateItem4.setName("接收消息设置");
        operateItem4.setPic(R.drawable.new_icon_setting);
        operateItem4.setTag("SET_MSG");
        menuOperate.add(operateItem4);
    }

    /**
     * True between onResume and onPause; other code reads it through isResumeStatus.
     */
    private boolean resumeStatus;

    public boolean isResumeStatus() {
        return resumeStatus;
    }

    @Override
    protected void onPause() {
        resumeStatus = false;
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        resumeStatus = true;
        // A refresh is requested on every resume, so read marks and newly stored messages appear
        // when the screen comes back.
        listView.startRefresh();
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    private void initView() {
        tvTitleName.setText("车场动态");
        llImgMore.setOnClickListener(this);

        // The cast assumes the list's parent is a LinearLayout; the margins are then cleared.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)listView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        listView.setLayoutParams(layoutParams);
        // Load-more stays off until a single load returns more than 15 messages.
        listView.setPullLoadEnable(false);
        adapter = new ParkDynamicAdapter(this, showListData);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new ParkXListViewListener());
        // Placeholder label, kept until the first successful refresh stores the current time.
        listView.setRefreshTime("从未");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter tags each row with its AppMsg, so the click gets the message without
                // looking it up by position.
                AppMsg msg = (AppMsg)view.getTag();
                if(msg != null) {
                    // Version 1.0 keeps the unread counter and the messages under keys that have
                    // no user ID.
                    if(PelraraApplication.getVersionName(PelraraApplication.getInstance().getApplicationContext()).equalsIgnoreCase("1.0")){
                        if(msg.getIsRead() == 0) {
                            msg.setIsRead(1);
                            int readPos = msg.getSavepos();
                            // The stored unread count is parsed with 0 passed as the fallback,
                            // then lowered by one and clamped: "3" becomes 2, while "0" would
                            // become -1 and is stored as 0.
                            int newMsgNum = TypeConvert.parseInt(
                                    SharedPrefTool.getValue("SP_MSG", "newMsgNum", "0"), 0);

                            newMsgNum--;
                            if(newMsgNum <= 0){
                                newMsgNum = 0;
                            }
                            SharedPrefTool.setValue("SP_MSG", "newMsgNum", "" + newMsgNum);

                            // The message is written back to its own savepos slot, so the stored
                            // copy keeps the read flag.
                            SharedPrefTool.setValue("SP_MSG", "msgContent" + readPos, msg);
                        }
                    }else{
                        // Other versions append the user ID to each key; for example, user 7 reads
                        // and writes newMsgNum7.
                        final int userID = UserConfig.getUserID();
                        if(msg.getIsRead() == 0) {
                            msg.setIsRead(1);
                            int readPos = msg.getSavepos();
                            int newMsgNum = TypeConvert.parseInt(
                                    SharedPrefTool.getValue("SP_MSG","newMsgNum" + userID, "0"), 0);

                            newMsgNum--;
                            if(newMsgNum <= 0){
                                newMsgNum = 0;
                            }
                            SharedPrefTool.setValue("SP_MSG", "newMsgNum" + userID, "" + newMsgNum);

                            // The slot key is the prefix, then the user ID, then the slot number,
                            // with the digits simply concatenated.
                            SharedPrefTool.setValue("SP_MSG", "msgContent" + userID + readPos, msg);
                        }
                    }

                }
            }
        });
    }


    /**
     * Two zeros mean a refresh: everything is loaded and type 0 replaces the list. Otherwise rows
     * is passed as pageNum and offset as startPos. So onLoadMore's call (size, 0) becomes a type 1
     * append of every message from the current size to the end.
     */
    private void queryList(int offset, int rows) {
        if (offset == 0 && rows == 0) {
            new getMsgAysn(offset, rows, 0,parkID).execute();
        } else {
            new getMsgAysn(rows, offset, 1,parkID).execute();
        }
    }

    /**
     * Loads one batch of messages off the UI thread; type 0 replaces showListData and type 1
     * appends to it. Its parkID field hides the activity's field and keeps the value passed in
     * when the task was created.
     */
    class getMsgAysn extends AsyncTask< Void, Void, Object > {
        private int pageNum;
        private int startPos;
        private int type;
        private int parkID;

        public getMsgAysn(int pageNum, int startPos, int type,int parkID) {
            this.pageNum = pageNum;
            this.startPos = startPos;
            this.type = type;
            this.parkID = parkID;
        }

        @Override
        protected Object doInBackground(Void... params) {
            // Runs on a worker thread and only reads shared preferences; it never touches views.
            return loadMsgByTimeDesc(startPos,pageNum,parkID);

        }

        @Override
        protected void onPostExecute(Object result) {
            if (result != null) {
                // doInBackground returns the List<AppMsg> built by loadMsgByTimeDesc, so this cast
                // matches it.
                List<AppMsg> listData = (List<AppMsg>)result;
                if (type == 0) {
                    showListData.clear();
                    Date curDate = new Date();
                    // Only a full refresh updates the refresh time shown on the list.
                    listView.setRefreshTime(curDate);
                }
                if (listData.size() > 0) {
                    showListData.addAll(listData);
                }
                // Shows the empty placeholder instead of the list whenever no rows remain after
                // the merge.
                if (showListData.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    llXlistNoData.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    llXlistNoData.setVisibility(View.VISIBLE);
                }
                // The check uses this batch's size, not the total: a refresh that returns 20
                // messages turns load-more on, and one that returns 15 turns it off.
                if (listData.size() <= 15) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
                // This is the same list object the adapter was created with.
                adapter.setData(showListData);
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(ParkDynamicActivity.this, "刷新列表失败", Toast.LENGTH_SHORT).show();
            }
            // Both stop calls run on success and on failure, so the list leaves its loading state
            // either way.
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    class ParkXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The number of rows already shown becomes the start index of the next batch.
            int startPos = showListData.size();
            queryList(startPos, 0);
        }
    }

    //注册广播
    private void registerReceivers() {
        // Only the new-park-dynamic action is accepted; each such broadcast starts a list refresh.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "onReceive" + intent.getAction());
                // This repeats the filter's check on the action before refreshing.
                if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC")) {
                    listView.startRefresh();
                }

            }
        };
        // Registered once in onCreate and paired with the unregister call in onDestroy.
        registerReceiver(receiver, filter);
    }

    //反注册广播
    private void unregisterReceivers() {
        // Relies on registerReceivers having set receiver during onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * Overrides the base activity's hook and opens the message settings screen; the View argument
     * is not used.
     */
    @Override
    public void msgSetting(View view) {
        Intent intent = new Intent(this, MessageSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View view) {
        // Hands sharing to ShareUtil, with this activity as the context.
        ShareUtil.shareToFriend(this);
    }

    /**
     * 消息全部设为已读
     */
    @Override
    public void setAllMsgRead(View view) {
        // Visits every stored slot from msgNum down to 1, marks unread messages read and saves
        // them, then zeroes the unread counter and refreshes. An exception stops the rest of this
        // work, including the counter reset and the refresh, and is only logged.
        if(PelraraApplication.getVersionName(PelraraApplication.getInstance().getApplicationContext()).equalsIgnoreCase("1.0")) {
            int msgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "msgNum", "0"), 0);
            int pos = msgNum;
            try {
                while (pos > 0) {
                    AppMsg msgTemp = SharedPrefTool.getMsgValue("SP_MSG", "msgContent" + pos);
                    if (msgTemp != null) {

                        if (msgTemp.getIsRead() == 0) {
                            msgTemp.setIsRead(1);
                            // Each message is saved under its own savepos, not under the loop
                            // index.
                            SharedPrefTool.setValue("SP_MSG", "msgContent" + msgTemp.getSavepos(), msgTemp);
                        }
                    }
                    pos--;
                }
                // The counter is reset only after every slot has been visited.
                SharedPrefTool.setValue("SP_MSG", "newMsgNum", "0");

                listView.startRefresh();
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        } else {
            // Same walk as above, but with keys that end in the current user ID.
            final int userID = UserConfig.getUserID();
            int msgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "msgNum" + userID , "0"), 0);
            int pos = msgNum;
            try {
                while (pos > 0) {
                    AppMsg msgTemp = SharedPrefTool.getMsgValue("SP_MSG", "msgContent" + userID+ pos);
                    if (msgTemp != null) {

                        if (msgTemp.getIsRead() == 0) {
                            msgTemp.setIsRead(1);
                            SharedPrefTool.setValue("SP_MSG", "msgContent" +userID+ msgTemp.getSavepos(), msgTemp);
                        }
                    }
                    pos--;
                }
                SharedPrefTool.setValue("SP_MSG", "newMsgNum" + userID, "0");

                listView.startRefresh();
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    /**
     * 从sharedpreference查询消息记录，按时间由新到旧排列
     *
     * @param startPos 开始取数据的位置
     * @param dataNum  取的行数，为0时取到末尾
     * @param parkID   车场ID，-1表示全部车场
     * @return 返回按时间由从大到小排列(新->旧)的List数据对象
     */
    private List<AppMsg> loadMsgByTimeDesc(int startPos, int dataNum, int parkID) {
        // Filled from the stored slots, then sorted and cut down to the requested window.
        List<AppMsg> returnList = Collections.synchronizedList(new ArrayList<AppMsg>());
        if(PelraraApplication.getVersionName(PelraraApplication.getInstance().getApplicationContext()).equalsIgnoreCase("1.0")) {
            // msgNum is the highest slot number. Slots are read from msgNum down to 1, and a slot
            // that comes back null is skipped.
            int msgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "msgNum", "0"), 0);
            int pos = msgNum;
            while (pos > 0) {
                try {
                    AppMsg msgTemp = SharedPrefTool.getMsgValue("SP_MSG", "msgContent" + pos);
                    // A parkID above 0 keeps only that park's messages, -1 keeps all of them, and
                    // 0 or any other negative value keeps none.
                    if(parkID > 0){
                        if(msgTemp != null && msgTemp.getParkID() == parkID){
                            returnList.add(msgTemp);
                        }
                    }
                    else if(parkID == -1){
                        if(msgTemp != null) {
                            returnList.add(msgTemp);
                        }
                    }
                    pos--;
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                    break;
                }
            }


            // Newest first; a list of zero or one message needs no sort.
            if (returnList != null && returnList.size() > 1) {
                Collections.sort(returnList, new SortByTimeDesc());
            }

            List<AppMsg> dataList = null;
            // dataNum 0 means read to the end. With 40 messages: startPos 20 and dataNum 0 give
            // items 20 to 39; dataNum 15 gives 20 to 34; startPos 30 with dataNum 15 is clamped to
            // 30 to 39. A startPos larger than the list size makes subList throw.
            if (dataNum == 0) {
                // subList returns a view backed by returnList; onPostExecute copies its items with
                // addAll.
                dataList = returnList.subList(startPos, returnList.size());
            } else {
                if (startPos + dataNum > returnList.size()) {
                    dataList = returnList.subList(startPos, returnList.size());
                } else {
                    dataList = returnList.subList(startPos, startPos + dataNum);
                }
            }
            return dataList;
        }else{
            // Same scan, filter, sort and window as above, with keys that end in the current user
            // ID.
            final int userID = UserConfig.getUserID();
            int msgNum = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG", "msgNum" + userID, "0"), 0);
            int pos = msgNum;
            while (pos > 0){
                try{
                    // For example, user 7 and slot 3 read the key msgContent73.
                    AppMsg msgTemp = SharedPrefTool.getMsgValue("SP_MSG", "msgContent" + userID + pos);
                    if(parkID > 0){
                        if(msgTemp != null && msgTemp.getParkID() == parkID){
                            returnList.add(msgTemp);
                        }
                    }
                    else if(parkID == -1){
                        if(msgTemp != null) {
                            returnList.add(msgTemp);
                        }
                    }
                    pos--;
                }catch (Exception ex){
                    Log.e(TAG, ex.getMessage());
                    break;
                }
            }
            if(returnList != null && returnList.size() > 1){
                Collections.sort(returnList, new SortByTimeDesc());
            }

            List<AppMsg> dataList = null;
            if(dataNum == 0){
                dataList = returnList.subList(startPos, returnList.size());
            }else{
                if(startPos + dataNum > returnList.size()){
                    dataList = returnList.subList(startPos, returnList.size());
                }else{
                    dataList = returnList.subList(startPos, startPos + dataNum);
                }
            }
            return dataList;
        }
    }


    /**
     * 时间从大到小排列
     */
    public class SortByTimeDesc implements Comparator<Object> {
        @Override
        public int compare(Object arg0, Object arg1) {
            // Both casts assume every element is an AppMsg. The result is positive when msg2 is
            // newer, so the newer message sorts first: msg1 at 1000 ms and msg2 at 2000 ms give a
            // diff of 1000 and a result of 1. If either time is null, the pair compares as equal.
            AppMsg msg1 = (AppMsg) arg0;
            AppMsg msg2 = (AppMsg) arg1;
            int flag = 0;
            if (msg1.getMsgTime() != null && msg2.getMsgTime() != null) {
                long diff = msg2.getMsgTime().getTime() - msg1.getMsgTime().getTime();
                // The long difference is reduced to -1, 0 or 1, because casting it to int could
                // overflow and flip the sign.
                flag = diff > 0 ? 1 : (diff < 0 ? -1 : 0);
            }
            return flag;
        }

    }

    @Override
    public void onClick(View v) {
        // Only the more button is handled; it opens the inherited popup with the menu built in
        // initPopuMenu.
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
        }
    }
}
