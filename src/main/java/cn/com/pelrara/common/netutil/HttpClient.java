/*
 * Builds request URLs for the configured server and fetches them over HttpURLConnection, either
 * returning the whole body as bytes or streaming it into a file. The doRequest overloads all
 * funnel into the three-argument form. That form percent-encodes each query piece, prefixes
 * relative paths with SysConfig.getServerURL(), optionally streams an input stream as the body,
 * and returns null on any exception. download instead always inserts the server URL plus a slash
 * and reports success as a boolean.
 */
package cn.com.pelrara.common.netutil;

import android.util.Log;

import cn.com.pelrara.parksmanager.config.SysConfig;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpClient
{
	private static final String TAG = "[HttpClient]";
	// 服务名
	private static final String SERVICE_NAME = "/home/MIServlet/process.htm?";
	private static final Object SYNCROOT = new Object();
	private static HttpClient instance;
	//常量
	private static final int TIMEOUT = 30000;
	public static final String ENCODING = "utf-8";
	public static final int BUFFER_SIZE = 8192;
	
	
	public byte[] doRequest(String httpParam)
	{
		return doRequest(httpParam, null);
	}

	/**
	 * 请求
	 * 
	 * @param httpParam
	 * @param m_in
	 * @return
	 */
	public byte[] doRequest(String httpParam, InputStream m_in)
	{
		// Defaults the Content-Type header to text/xml when the caller gives none.
		return doRequest(httpParam, m_in, "text/xml;");
	}
	
	public byte[] doRequest(String httpParam, InputStream m_in, String contentType)
	{
		HttpURLConnection connection = null;
		byte[] inData = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			// 逐个参数编码，保留 "=" 与 "&" 分隔符
			String[] paramArray = httpParam.split("&");
			String newParam = "";
			for (int i = 0; i < paramArray.length; i++) {
				paramArray[i] = URLEncoder.encode(paramArray[i], "UTF-8");
				paramArray[i] = paramArray[i].replace("%3D", "=");
				if (i == paramArray.length - 1)
				{
					newParam += paramArray[i];
				}
				else
				{
					newParam += paramArray[i] + "&";
				}
				
			}

			
			newParam = newParam.replace("%2F", "/");
			newParam = newParam.replace("%3A", ":");
			newParam = newParam.replace("%3F", "?");
			// Absolute addresses are used as given; anything else is treated as a path on the
			// configured server.
			if(newParam.startsWith("http")||newParam.startsWith("https"))
			{
				httpParam = newParam;
			}
			else
			{
				httpParam = SysConfig.getServerURL() + newParam;
			}
			URL url = new URL(httpParam);
			Log.i(TAG, "URL: " + url.toString());

			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Content-Type", contentType);

			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			
			byte[] buffer = new byte[BUFFER_SIZE];
			int length;

			if (m_in != null) { // 上传流数据
				// The chunk length is the stream's available() count at this moment.
				connection.setChunkedStreamingMode(m_in.available());
				connection.setUseCaches(false);
				connection.setDoOutput(true);
				out = connection.getOutputStream();
				while ((length = m_in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
					out.flush();
				}
				out.close();
			} else {
				connection.setDoOutput(false);
			}

			in = connection.getInputStream();

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The whole body is held in memory; an empty body yields a zero-length array, not
			// null.
			while ((length = in.read(buffer)) > -1) {
				baos.write(buffer, 0, length);
				baos.flush();
			}
			inData = baos.toByteArray();
			Log.i("下载过程", httpParam);
		} catch (Exception e) {
			// Any failure, including an error status that makes getInputStream throw, leaves
			// inData null because it is assigned only after the full read.
			Log.i(TAG, "doRequest", e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.i(TAG, e.getMessage());
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.i(TAG, e.getMessage());
				}	
			}
		}
		return inData;
	}
	

	public boolean download(String httpParam, String savePath) {
		HttpURLConnection connection = null;
		InputStream in  = null;
		FileOutputStream fs = null;
		try {
			// Unlike doRequest, the parameter is not encoded and a slash is always inserted after
			// the server URL.
			URL url = new URL(SysConfig.getServerURL() +"/" +httpParam);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml;");
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(false);
			in = connection.getInputStream();
			fs = new FileOutputStream(savePath);
			byte[] buffer = new byte[BUFFER_SIZE];
			int length;
			while ((length = in.read(buffer)) != -1)
			{
				fs.write(buffer, 0, length);
			}
			Log.i(TAG, "远程文件:"+httpParam+"下载至:"+savePath);
			// Returns true only after the full body has been copied to savePath.
			return true;
		} catch (Exception e) {
			Log.i(TAG, "download", e);
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					Log.i(TAG, e.getMessage());
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.i(TAG, e.getMessage());
				}
			}
		}
	}
}
