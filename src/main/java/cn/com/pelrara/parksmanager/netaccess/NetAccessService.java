/*
 * Runs network requests started by intents, on a fixed pool of four worker threads, and reports
 * each result as a broadcast. onStartCommand reads the SERVICE_TYPE extra and either submits a
 * request or cancels one. The static requests map links each URL to its pending Future and is
 * shared by the service and its workers. A new request for a URL cancels the old one first. A
 * worker broadcasts its result only if its own entry is still in the map when it finishes, so a
 * cancelled or replaced request never reports back.
 */
package cn.com.pelrara.parksmanager.netaccess;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import cn.com.pelrara.parksmanager.BaseService;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * <p>
 * 描述: 封装请求入口，作为一个service
 */
public class NetAccessService extends BaseService {

	private static final String TAG = NetAccessService.class.getSimpleName();
	//通过线程池管理请求，按url保存任务以便取消
	private static Map<String, Future<Runnable>> requests = new ConcurrentHashMap<String, Future<Runnable>>();
	/**
	 * Four threads means at most four requests run at the same time; further submissions wait in
	 * the executor's queue.
	 */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(4);
	@Override
	public IBinder onBind(Intent arg0) {
		Log.d(TAG, "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
		super.onCreate();
	}

	/**
	 * 根据SERVICE_TYPE执行请求或取消请求
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Workers lock the same object before removing their entry. This ensures that requests.put
		// in simpleRequest happens before a fast worker looks its entry up.
		synchronized(this){
			Log.d(TAG, "[onStartCommand]" + flags + "," + startId);
			// The system restarts a sticky service with a null intent, and there is nothing to run
			// in that case.
			if (intent == null)
				return START_STICKY;

			String type = intent.getStringExtra("SERVICE_TYPE");
			if (type == null) {
				Log.d(TAG, "[onStartCommand]type null");
				return super.onStartCommand(intent, flags, startId);
			}

			if (type.equals("cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST")) {// 请求
				simpleRequest(intent);
			} else if (type.equals("cn.com.pelrara.parksmanager.client.TYPE_CANCEL_REQUEST")) {// 取消请求
				cancelTask(intent.getStringExtra("url"));
				Log.d(TAG, "Cancel " + intent.getStringExtra("url"));
			}
			//任务数超过30时，回收已经完结的任务
			if(requests.size() > 30){
				List<String> toRemove = new ArrayList<String>();
				// Keys are collected first and removed afterwards rather than removed while
				// iterating the entry set.
				for(Map.Entry<String, Future<Runnable>> entry : requests.entrySet()){
					if(entry.getValue().isCancelled() || entry.getValue().isDone()){
						toRemove.add(entry.getKey());
					}
				}
				for(String key : toRemove){
					requests.remove(key);
				}
			}
			return START_STICKY;
		}
	}

	/**
	 * 若任务正在执行，则取消
	 * 
	 */
	private synchronized void cancelTask(String key) {
		// cancel(true) interrupts a worker that is already running. Removing the entry makes that
		// worker find no Future at the end, so it skips its broadcast.
		if(requests.containsKey(key)){
			Future<Runnable> f = requests.get(key);
			if (f != null)
				f.cancel(true);
			requests.remove(key);
		}		
	}
	/**
	 * 执行请求
	 */
	private void simpleRequest(Intent intent) {
		final String url = intent.getStringExtra("url");
		if (StringUtil.isNull2(url)) {
			Log.i(TAG, "[simpleRequest]url is null.");
			return;
		}
		
		//取消当前相同请求
		cancelTask(url);
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Bundle bundle = intent.getExtras();
				String method = bundle.getString("method");
				String url = bundle.getString("url");
				String broadcastCode = bundle.getString("broadcastCode");
				Set<String> keySet = bundle.keySet();
				// These control extras are dropped from the key set so that they are not sent as
				// request parameters.
				keySet.remove("method");
				keySet.remove("url");
				keySet.remove("SERVICE_TYPE");
				keySet.remove("broadcastCode");
				if (UserConfig.getUser() != null && UserConfig.isLogin()) { // 登陆后的请求都需要加上userId和password字段
					if (!bundle.containsKey("userID")) {
						bundle.putString("userID", Integer.toString(UserConfig.getUserID()));
					}
					if (!bundle.containsKey("password")) {
						bundle.putString("password", UserConfig.getPassword());
					}
				}
				//把Bundle的Key和Value转换为list
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				for(String key : keySet){
					// Null values are skipped, and all other values are sent in their toString
					// form.
					if(bundle.get(key) != null)
						params.add(new BasicNameValuePair(key, bundle.get(key).toString()));
				}

				ResultInfo resultInfo;
				//判断是否是post请求，否则默认为get
				if (!StringUtil.isNull2(method)
						&& method.equalsIgnoreCase("post")) {
					resultInfo = DataAccessFacade.getInstance().postData(url, params);
				} else {
					resultInfo = DataAccessFacade.getInstance().getData(url, params);
				}
				Future<Runnable> f;
				synchronized (NetAccessService.this) {
					f = requests.remove(url);
				}
				//如果已经没有该请求，或者广播Code为空
				if(f == null || StringUtil.isNull2(broadcastCode)) return;
				Intent intent = new Intent(broadcastCode);
				//ResultInfo需要进行序列化
				intent.putExtra("result", resultInfo);
				sendBroadcast(intent);
				
			}
		};
		// Passing run as the result too means the Future yields the runnable itself once it
		// completes.
		Future<Runnable> f = executorService.submit(run,run);
		requests.put(url, f);
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}

}
