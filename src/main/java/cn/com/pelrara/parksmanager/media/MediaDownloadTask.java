/*
 * Loads a media file's bytes off the UI thread. It reads a local copy when the target path already
 * exists; otherwise it fetches the bytes through DataAccessFacade and saves them to that path.
 * doInBackground expects two strings: index 0 is the request parameter and index 1 is the local
 * file path. onPostExecute then reports the outcome to listeners, which must be set before
 * execute. Without a success listener a toast is shown, and without a fail listener a failure
 * passes silently.
 */
package cn.com.pelrara.parksmanager.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.netaccess.DataAccessFacade;
import cn.com.pelrara.util.FileUtil;

import java.io.File;

/**
 * @ClassName MediaDownloadTask
 * @Description 多媒体下载异步任务
 */
public class MediaDownloadTask extends AsyncTask<String, Void, Object> {

	private static final String TAG = MediaDownloadTask.class.getSimpleName();
	private Context mContext;
	ProgressDialog dialog;
	byte[] bytResult;

	private OnDownloadSuccessListener onDownloadSuccessListener;
	private OnDownloadFailListener onDownloadFailListener;

	public MediaDownloadTask(Context context) {
		mContext = context;
	}


	@Override
	protected void onPreExecute() {
	}


	@Override
	protected Object doInBackground(String... mediaPath) {
		// The array needs at least two elements, because index 1 is always read. An existing file
		// at that path is reused instead of being downloaded again.
		if (new File(mediaPath[1]).exists()) {
			bytResult = FileUtil.readFile4Bytes(new File(mediaPath[1]));
		} else {
			bytResult = download(mediaPath[0], mediaPath[1]);
		}
		// A null here sends onPostExecute to the fail branch.
		return bytResult;
	}


	@Override
	protected void onPostExecute(Object result) {
		if (result != null) {
			try {
				if (onDownloadSuccessListener != null) {
					onDownloadSuccessListener.doWhenDownloadSuccess(bytResult);
				} else {
					Toast.makeText(mContext, "下载成功.", Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				// Exceptions thrown by the success listener or the toast are only logged, so the
				// fail listener is not called for them.
				Log.e(TAG, String.valueOf(ex.getMessage()), ex);
			}
		} else {
			if (onDownloadFailListener != null) {
				onDownloadFailListener.doWhenDownloadFail();
			}
		}
	}

	public void setOnDownloadSuccessListener(OnDownloadSuccessListener onDownloadSuccessListener) {
		this.onDownloadSuccessListener = onDownloadSuccessListener;
	}

	public void setOnDownloadFailListener(OnDownloadFailListener onDownloadFailListener) {
		this.onDownloadFailListener = onDownloadFailListener;
	}

	public interface OnDownloadSuccessListener {

		void doWhenDownloadSuccess(byte[] bytResult);
	}

	public interface OnDownloadFailListener {

		void doWhenDownloadFail();
	}


	/**
	 * Returns null on every failure: a null or empty reply, a one-byte reply, or any exception.
	 * For example, a 1-byte reply yields null and writes nothing.
	 */
	public static byte[] download(String httpParam, String saveToFileName) {
		String TAG = "[MultimediaListDAO]";
		Log.i(TAG, "[download]httpParam=" + httpParam);
		byte[] byteData = null;
		// 其他问题，返回null
		try {
			byteData = DataAccessFacade.getInstance().getByteData(httpParam);
			if (byteData != null && byteData.length > 0) {
				// length==1，表示服务端错误，下载失败
				if (byteData.length == 1) {
					Log.i(TAG, "下载多媒体失败, 服务端错误.");
					byteData = null;
				} else {
					// If saving throws, the catch below sets the result to null, so the caller
					// sees a failure even though bytes arrived.
					FileUtil.save2File(byteData, saveToFileName);
				}
			} else {
				Log.i(TAG, "因网络问题, 下载多媒体失败.");
				byteData = null;
			}
		} catch (Exception e) {
			Log.i(TAG, "[download]下载多媒体时异常，" + e.getMessage());
			byteData = null;
		}
		return byteData;
	}

}
