/*
 * Loads a media file's bytes off the UI thread and reports the outcome back on the UI thread. If a
 * copy already exists at the local path it is read; otherwise the file is fetched through NetUtil
 * and saved at that path. doInBackground stores the bytes in the shared bytResult field.
 * onPostExecute then passes them to the success listener, shows a toast when no listener is set,
 * or calls the failure listener on null.
 */
package cn.com.pelrara.common.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.util.FileUtil;

import java.io.File;

public class MediaDownloadTask  extends AsyncTask<String, Void, Object>
{
	private static final String TAG = MediaDownloadTask.class.getSimpleName();
	
    private Context mContext;
    /**
     * Set in doInBackground and read in onPostExecute; it holds the same array that doInBackground
     * returns.
     */
    byte[] bytResult;
    ProgressDialog dialog;
    
    private OnDownloadSuccessListener onDownloadSuccessListener;
    private OnDownloadFailListener onDownloadFailListener;
    
    public MediaDownloadTask(Context mContext) {
        this.mContext = mContext;
    }
    
    public interface OnDownloadSuccessListener  {
    	public void doWhenDownloadSuccess(byte[] object);
    }
    
    public interface OnDownloadFailListener  {
    	public void doWhenDownloadFail();
    }
    
    @Override  
    protected void onPreExecute()  
    {  
    }  
  
    @Override
    protected Object doInBackground(String... params)
    {    
    	// 本地已有缓存文件时直接读取，否则从远程下载
    	if(new File(params[1]).exists())
		{
    		bytResult = FileUtil.readFile4Bytes(new File(params[1]));
		}
    	else
    	{
    		bytResult = download(params[0], params[1]);	
    	}
    	
        return bytResult;
    }
    
    @Override  
    protected void onPostExecute(Object result)  
    {  
        // A null result covers every failure path of download, including empty and one-byte
        // replies.
        if (result != null)
        {
			try {
				if (this.onDownloadSuccessListener != null) {
					onDownloadSuccessListener.doWhenDownloadSuccess(bytResult);
				} else {
					Toast.makeText(mContext, "下载成功.", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()), e);
			}
        } else {
        	if (this.onDownloadFailListener != null) {
        		onDownloadFailListener.doWhenDownloadFail();
        	}
        }
    }
    
    /**
     * 设置成功监听器
     * @param onDownloadSuccessListener
     */
    public void setOnDownloadSuccessListener(OnDownloadSuccessListener onDownloadSuccessListener)
	{
		this.onDownloadSuccessListener = onDownloadSuccessListener;
	}
    
    /**
     * 设置失败监听器
     * @param onDownloadFailListener
     */
    public void setOnDownloadFailListener(OnDownloadFailListener onDownloadFailListener)
	{
		this.onDownloadFailListener = onDownloadFailListener;
	}
    
    
    
    /**
	 * 下载多媒体
	 * 
	 * @param httpParam 远程地址
	 * @param savePath 保存地址
	 * @return 下载多媒体的结果
	 */
    public static byte[] download(String httpParam, String savePath)
	{
		Log.i("[MultimediaListDAO]", "[download]httpParam=" + httpParam);
		byte[] bytResult = null;
		try {
			bytResult = NetUtil.getByteData(httpParam);
			if (bytResult == null || bytResult.length <= 0) {
				Log.i("[MultimediaListDAO]", "因网络问题, 下载多媒体失败.");
				return null;
			} else if (bytResult.length == 1) { // 服务器抛异常
				Log.i("[MultimediaListDAO]", "下载多媒体失败, 服务端错误.");
				return null;
			} 
			
			// Saving to savePath is what lets a later run take the cached branch of
			// doInBackground.
			FileUtil.save2File(bytResult, savePath);
			return bytResult;
		} catch (Exception e) {
			Log.i("[MultimediaListDAO]", "[download]下载多媒体时异常，" + e.getMessage());
			return null;
		}
	}
}
