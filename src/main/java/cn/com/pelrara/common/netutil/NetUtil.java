/*
 * Sends HTTP GET and POST requests through a shared Volley RequestQueue and reports results to two
 * callback interfaces. requestGet and requestPost take an optional "TAG" entry out of the params
 * to use as the Volley tag, then request() adds login fields, builds the query string for GET and
 * queues a StringRequest. Its error listener turns HTTP 401 into onReLogin and any other failure
 * into onErrorResponse. requestGetPics repeats the same flow for one fixed endpoint, and
 * queryBusinessType keeps a fetched list in ACache. The static queue must be assigned before any
 * request, since each send path calls queue.add on it directly.
 */
package cn.com.pelrara.common.netutil;

import android.app.Activity;
import android.widget.Toast;

import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class NetUtil {
	public static RequestQueue queue;
	/**
	 * These values match Volley's Request.Method GET (0) and POST (1), so they are passed straight
	 * to StringRequest as the method.
	 */
	private static final int POST = 1;
	private static final int GET = 0;
	protected static final String TAG = "NetUtil";
	private static HttpClient http = new HttpClient();
	/**
	 * Assigned by queryBusinessType and read again inside its response callback.
	 */
	private static ACache mACache;

	public interface NetListener {
		/**
		 * A ParseException thrown here is caught and printed by the response listener, so it never
		 * reaches the error callback.
		 */
		public void onResponse(String response) throws ParseException;
	}

	public interface NetListenerError {
		public void onErrorResponse(String error);

		/**
		 * Called only when the server answers with HTTP status 401.
		 */
		public void onReLogin();
	}

	public static void request(final int MethodType, String url, final Map<String, String> params,
			final NetListener listener, final NetListenerError listenerError,String tag) {
		// With no network, a toast is shown and neither callback is invoked.
		if (!SysConfig.getNetWorkAvailable()) {
			Toast.makeText(PelraraApplication.getInstance(), "网络未连接， 请检查", Toast.LENGTH_SHORT).show();
		}else{
			// With null params nothing is added to the URL and nothing is logged.
			if(params!=null){
				addUserInfo(params);//加入用户的登录信息
				if(MethodType==GET){
					// GET carries the params in the query string; POST sends the same map as the
					// form body through getParams below.
					url=URLBuilder(url, params);
				}
				LogUtil.i(TAG,maskPassword(url));
			}
			// A final copy is needed so the error listener can log the URL after url was
			// reassigned.
			final String finalUrl = url;
			StringRequest request = new StringRequest(MethodType, url, 
					new Response.Listener<String>() {
				public void onResponse(String response) {
					LogUtil.i(TAG,response);
					try {
						listener.onResponse(response);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}, new Response.ErrorListener() {
				public void onErrorResponse(VolleyError error) {
					// A 500 reply or a timeout with no networkResponse goes to onErrorResponse,
					// while a 401 reply goes to onReLogin. When getMessage is empty, the text is
					// error.toString(), or "null" if error is null.
					if (error == null || error.networkResponse == null
							|| error.networkResponse.statusCode != 401) {
						if (listenerError != null) {
							listenerError.onErrorResponse(error != null
									&& !StringUtil.isNull(error.getMessage()) ? error.getMessage() : error + "");
						}
						LogUtil.e(TAG, "调用接口出错:" + maskPassword(finalUrl));

						LogUtil.e(TAG, error + "");
					} else {
						if (listenerError != null) {
							listenerError.onReLogin();
						}
					}
				}
			}) {
				protected Map<String, String> getParams()
						throws AuthFailureError {
					// For POST, getUserParams fills in loginUserID and loginUserPassword when
					// missing, whatever the login state; GET returns null, so no body is sent.
					return MethodType == POST ? getUserParams(params) : null;

				}
			};
			// 50000 ms timeout, one retry and backoff multiplier 1.0, so the retry also waits 50 s
			// and failure can take about 100 s to report.
			request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
			request.setTag(tag);
			queue.add(request);
		}
	}

	public static void requestGet(String url,Map<String, String> params,NetListener listener,NetListenerError listenerError) {
		String tag = "";
		if(params!=null){
			// The "TAG" entry is removed from the caller's map in place, so it is not sent;
			// without it the tag is "".
			if (params.containsKey("TAG")) {
				tag = params.get("TAG");
				params.remove("TAG");
			}
		}
		request(GET,url,params,listener,listenerError,tag);
	}
	public static void requestPost(String url,Map<String, String> params,NetListener listener,NetListenerError listenerError) {
		String tag = "";
		if(params!=null){
			if (params.containsKey("TAG")) {
				tag = params.get("TAG");
				params.remove("TAG");
			}
		}
		request(POST,url,params,listener,listenerError,tag);
	}

	/**
	 * Names rejected by StringUtil.isNullorSpace are ignored, so requests tagged "" cannot be
	 * cancelled here.
	 */
	public static void cancel(String name) {
		if (!StringUtil.isNullorSpace(name)) {
			queue.cancelAll(name);
		}
	}

	/**
	 * Unlike addUserInfo, this adds the login fields even when no user is logged in, and it keeps
	 * values the caller already set.
	 */
	private static Map<String, String> getUserParams(Map<String, String> params) {
		if (params != null) {
			if (!params.containsKey("loginUserID")) {
				params.put("loginUserID", UserConfig.getUserID() + "");
			}
			if (!params.containsKey("loginUserPassword")) {
				params.put("loginUserPassword", UserConfig.getPassword());
			}

		}
		return params;
	}
	/**
	 * Example: "/home/recordmedia/list" with recordID=5 and parkID=2 becomes
	 * "/home/recordmedia/list?recordID=5&parkID=2", with pair order following HashMap iteration
	 * and values UTF-8 form-encoded.
	 */
	private static String URLBuilder(String url, Map<String, String> params) {
		List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
		for (String key : params.keySet()) {
			data.add(new BasicNameValuePair(key, params.get(key)));
		}
		url += "?";
		url += URLEncodedUtils.format(data, "UTF-8");
		return url;
	}
	// hides the password query parameter in logged URLs
	private static String maskPassword(String url) {
		return url == null ? null : url.replaceAll("loginUserPassword=[^&]*", "loginUserPassword=***");
	}
	/**
	 * Adds login fields only for a logged-in user and never overwrites keys already present.
	 */
	private static void addUserInfo(Map<String, String> params) {
		if (params != null) {
			if (UserConfig.getUser() != null && UserConfig.isLogin()) {
				if (!params.containsKey("loginUserID")) {
					params.put("loginUserID", UserConfig.getUserID() + "");
				}
				if (!params.containsKey("loginUserPassword")) {
					params.put("loginUserPassword", UserConfig.getPassword());
				}
			}
		}
	}

	/**
	 * Fetches the list at most once: if "carBusinessType" is already cached, no request is made.
	 */
	public static void queryBusinessType(final Activity activety) {
		  mACache = ACache.get(PelraraApplication.getInstance());
	       if (mACache.getAsObject("carBusinessType")!=null) {
	    	   return;
	       }
		Map<String, String> params = new HashMap<String, String>();
		String url = SysConfig.getServerURL() + "/app/park/car/carbusinesstypelist";
		requestGet(url, params, new NetListener() {
			@Override
			public void onResponse(String response) {
				// Clears any entry stored since the check above, so the put below can store the
				// fresh list.
				if (mACache.getAsObject("carBusinessType")!=null) {
					mACache.remove("carBusinessType");
				}
				ResultInfo info = JsonParse.parseConditionList(response);
				if (info.isSuccess()) {
					List<?> list =null;
					if (info.getData() !=null
							&&info.getData().containsKey("conditionList")) {
						list= (List<?>) info.getData().get("conditionList");
						if (list !=null && list.size() !=0) {
							if ( mACache.getAsObject("carBusinessType")==null) {
								// The list is stored only when non-empty, so an empty reply leaves
								// the cache unset and a later call fetches again.
								ArrayList<?> conditionList=(ArrayList<?>) list;
								mACache.put("carBusinessType", conditionList);
							}
					
						}
						
					}
					
				}
			}
		}, new NetListenerError() {
			// Failures are ignored, which leaves the cache empty so the next call retries.
			@Override
			public void onErrorResponse(String error) {

			}

			@Override
			public void onReLogin() {

			}
		});}
		
		/**
		 * Returns the current time in milliseconds from DateUtils.getCurDate() as a decimal
		 * string.
		 */
		public static String getRandomID(){
			return String.valueOf(DateUtils.getCurDate().getTime());
		}


	public static byte[] getByteData(String url){
		return http.doRequest(url);
	}

	/**
	 * Sends a GET with the record and park ids plus login fields, tagging the request with its
	 * full URL so that cancel(url) can drop it.
	 */
	public static void requestGetPics(int parkId,int recordId,final NetListener listener,final NetListenerError listenerError) {
		String url = SysConfig.getServerURL() + "/home/recordmedia/list";
		Map<String,String> params=new HashMap<String, String>();
		params.put("recordID", recordId + "");
		params.put("parkID", parkId + "");
		if (!SysConfig.getNetWorkAvailable()) {
			Toast.makeText(PelraraApplication.getInstance(), "网络未连接， 请检查", Toast.LENGTH_SHORT).show();
		}
		else {
			addUserInfo(params);
			url=URLBuilder(url, params);
				LogUtil.i(TAG,maskPassword(url));
				final String finalUrl = url;
				StringRequest request = new StringRequest(GET, url,
						new Response.Listener<String>() {
							public void onResponse(String response) {

								LogUtil.i(TAG,response);
								try {
									listener.onResponse(response);
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						if (error == null || error.networkResponse == null
								|| error.networkResponse.statusCode != 401) {
							if (listenerError != null) {
								listenerError.onErrorResponse(error != null
										&& !StringUtil.isNull(error.getMessage()) ? error.getMessage() : error + "");
							}
							LogUtil.e(TAG, "调用接口出错:" + maskPassword(finalUrl));

							LogUtil.e(TAG, error + "");
						} else {
							if (listenerError != null) {
								listenerError.onReLogin();
							}
						}
					}
				});
				request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
				request.setTag(url);
				queue.add(request);

		}
	}


}
