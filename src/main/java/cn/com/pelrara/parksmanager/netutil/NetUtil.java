/*
 * Sends HTTP requests through a shared Volley queue and passes the response text to NetListener
 * callbacks. Login credentials are added to the parameters; GET puts them in the URL query, and
 * POST sends them as the form body. An HTTP 401 ends the session: it marks the user as logged out,
 * opens the login screen and broadcasts a logout locally. Requests are tagged by the calling
 * activity's class name, or by a "TAG" parameter, so that cancel can drop them together.
 * queryBusinessType keeps the car business type list in an ACache.
 */
package cn.com.pelrara.parksmanager.netutil;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.util.ACache;
import cn.com.pelrara.util.LogUtil;
import cn.com.pelrara.util.StringUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**<p>
 * 描述: 数据请求入口
 */
public class NetUtil {
	/**
	 * These values match Volley's Request.Method codes and are passed straight to StringRequest.
	 */
	public static final int GET = 0;
	public static final int POST = 1;
	public static final int DELETE = 3;
	protected static final String TAG = "NetUtil";
	/**
	 * Must be assigned before request is first called, since request adds to it directly.
	 */
	public static RequestQueue queue;

	private static ACache mACache;
	/**
	 * 
	 * 描述：请求netparams访问服务器
	 * @param MethodType 访问方法
	 * @param url 服务地址
	 * @param params 访问参数
	 * @param listener
	 * @param listenerError
	 * @param Tag 附加的tag
	 */
	public static void request(final Activity activity, int MethodType, String url, final Map<String, String> params,
                               NetListener listener, NetListenerError listenerError, String Tag){
		//日志中只记录不带参数的地址，避免泄露登录密码
		final String logUrl = url;
		if(params != null){
			// Changes the caller's map, adding credentials to it. For GET, the whole map then goes
			// into the query string.
			addUserInfo(params);
			if(MethodType == GET)
				url = URLBuilder(url, params);
			LogUtil.i(TAG, logUrl);
		}
		StringRequest mRequest = new StringRequest(MethodType, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				LogUtil.i(TAG, response);
				try {
					// A ParseException thrown by the listener is printed and not passed on.
					listener.onResponse(response);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		},  new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On 401 the error listener is not called. The logout broadcast is sent even when
				// activity is null.
				if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
					if (activity != null) {
						UserConfig.setLogin(false);
						Intent intent = new Intent(activity, LoginActivity.class);
						activity.startActivity(intent);
					}
					Intent exitIntent = new Intent("cn.com.pelrara.parksmanager.BROADCAST_LOGOUT");
					LocalBroadcastManager.getInstance(PelraraApplication.getInstance()).sendBroadcast(exitIntent);
					return;
				}
				if(listenerError != null){listenerError.onErrorResponse(error.getMessage());}
				LogUtil.e(TAG, "调用接口出错:"+logUrl);
				LogUtil.e(TAG, ""+error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// For POST the map is sent as the form body. GET and DELETE send no body, and
				// DELETE does not put its parameters in the URL either.
				if(MethodType == POST)
					return getUserParams(params);
				return null;
			}
		};
		//设置请求超时时间和重连次数
		mRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
		        1,
		        1.0f));
		//设置这者的标签， 用于退出activity的时候终止请求
		mRequest.setTag(Tag);
		queue.add(mRequest);
	}

	/**
	 * 描述：请求Get方式访问服务器
	 * @param url 服务地址
	 * @param params 访问参数
	 * @param listener
	 * @param listenerError
	 */
	public static void requestGet(final Activity activity, String url, Map<String, String> params,
                                  NetListener listener, NetListenerError listenerError) {
		// Needs a non-null activity. A "TAG" entry replaces the class-name tag and is removed so
		// that it is not sent to the server.
		String tag = activity.getClass().getSimpleName();
		if(params != null && params.containsKey("TAG")){
			tag = params.get("TAG");
			params.remove("TAG");
		}
		request(activity, GET, url, params, listener, listenerError, tag);
	}

	/**
	 * 描述：请求Post方式访问服务器
	 * @param url 服务地址
	 * @param params 访问参数
	 * @param listener
	 * @param listenerError
	 */
	public static void requestPost(final Activity activity, String url, Map<String, String> params,
                                   NetListener listener, NetListenerError listenerError) {
		String tag = activity.getClass().getSimpleName();
		if(params != null && params.containsKey("TAG")){
			tag = params.get("TAG");
			params.remove("TAG");
		}
		request(activity, POST, url, params, listener, listenerError, tag);
	}

	/**
	 * 描述：取消同一tag的请求
	 * @param tag
	 */
	public static void cancel(String tag){
		// Null or blank tags are ignored, so no request is cancelled for them.
		if(!StringUtil.isNullorSpace(tag))
			queue.cancelAll(tag);
	}

	/**
	 * Unlike addUserInfo, this does not check the login state. Keys the caller already set are
	 * kept.
	 */
	protected static Map<String, String> getUserParams(Map<String, String> params) {
		if(params != null){
			if(!params.containsKey("loginUserID"))
				params.put("loginUserID", UserConfig.getUserID()+"");
			if(!params.containsKey("loginUserPassword"))
				params.put("loginUserPassword",UserConfig.getPassword());
		}
		return params;
	}

	/**
	 * Values are form-encoded as UTF-8 in the map's iteration order. For example, "/list" with
	 * {page=2, q=a b} gives "/list?page=2&q=a+b", and an empty map gives "/list?".
	 */
	private static String URLBuilder(String url, Map<String, String> params) {
		List<NameValuePair> valueParams = new ArrayList<NameValuePair>();
		Set<String> keySet = params.keySet();
		for(String key : keySet){
			valueParams.add(new BasicNameValuePair(key, params.get(key)));
		}
		return url + "?" + URLEncodedUtils.format(valueParams, "UTF-8");
	}

	/**
	 * 描述：为请求添加登录用户信息
	 * @param params 查询条件
	 */
	private static void addUserInfo(Map<String, String> params) {
		UserConfig.getUser();
		UserConfig.isLogin();

		// Credentials are added only for a logged-in user, and keys the caller already set are not
		// overwritten.
		if(params != null && UserConfig.getUser() != null && UserConfig.isLogin()){
			if(!params.containsKey("loginUserID"))
				params.put("loginUserID", UserConfig.getUserID()+"");
			if(!params.containsKey("loginUserPassword"))
				params.put("loginUserPassword",UserConfig.getPassword());
		}
	}


	/**
	 * 描述： 缓存车辆业务类型
	 * @param activity
	 */
	public static void queryBusinessType(final Activity activity) {
		mACache = ACache.get(PelraraApplication.getInstance());
		// The server is only asked when nothing is cached yet, so once a list is stored, later
		// calls make no request.
		if(mACache.getAsObject("carBusinessType") == null){
			Map<String, String> params = new HashMap<>();
			requestGet(activity, SysConfig.getServerURL() + "/app/park/car/carbusinesstypelist", params,
					new NetListener() {
						@Override
						public void onResponse(String s) {
							if(mACache.getAsObject("carBusinessType") != null){
								mACache.remove("carBusinessType");
							}
							ResultInfo resultInfo = JsonParse.parseConditionList(s);
							if(resultInfo.isSuccess()){
								if(resultInfo.getData() != null && resultInfo.getData().containsKey("conditionList")){
									List<ConditionItem> tempList = (List<ConditionItem>) resultInfo.getData().get("conditionList");
									if(tempList != null && tempList.size() != 0){
										if(mACache.getAsObject("carBusinessType") == null){
											// Only a successful, non-empty list is cached. Errors
											// and empty results leave the cache empty, so the next
											// call asks again.
											mACache.put("carBusinessType", (ArrayList<ConditionItem>) tempList);
										}
									}
								}
							}
						}
					}, new NetListenerError() {
						@Override
						public void onErrorResponse(String error) {
						}
					});
		}
	}


	public static String getRandomID(){
		// Current time in epoch milliseconds as text. Two calls within the same millisecond return
		// the same value.
		return String.valueOf(new Date().getTime());
	}

	// 网络请求回调接口
	public interface NetListener {
		void onResponse(String response) throws ParseException;
	}

	public interface NetListenerError {
		void onErrorResponse(String error);
	}

	public interface NetListenerR {
		void onResponse(ResultInfo result);
	}
}
