/*
 * Loads images into ImageViews, using a cached file at a given path when one exists and otherwise
 * queuing a download that writes the file and then decodes it. The ImageView overloads of load
 * push DownloadTask objects onto a shared stack. A single DownloadThread pops the newest task,
 * starts it, and waits until that task's onPostExecute calls setFinished(true), so queued
 * downloads run one at a time. All decoding goes through getLoacalBitmap, which downsamples to the
 * view or screen size. A separate path fills the shared mBitmap field through DownloadBmpTask, and
 * getBitmap reads it back.
 */
package cn.com.pelrara.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import cn.com.pelrara.parksmanager.PelraraApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ImageLoader {

	private static final String TAG = "[ImageLoader]";
	/**
	 * Queue cap: once the stack holds more than MAX_QUEUE + 10 entries, the ten oldest are
	 * dropped, so adding the 43rd task trims the stack to 33.
	 */
	private static final int MAX_QUEUE = 32;
	private static ImageLoader instance;
	/**
	 * Holds the last bitmap produced by load(url, path, width, height) or by a finished
	 * DownloadBmpTask, and is shared by every caller of the singleton.
	 */
	private Bitmap mBitmap;

	/**
	 * Implemented by an object stored as an ImageView's tag; onFinish runs after a bitmap has been
	 * set on that view.
	 */
	public static interface OnFinishListener {
		public void onFinish();
	}

	/**
	 * Pending ImageView tasks, guarded by synchronizing on the stack itself, because load callers
	 * add to it while the download thread pops from it.
	 */
	private Stack<DownloadTask> stack;
	private DownloadThread dThread;

	/**
	 * The download thread starts as soon as the singleton is built and then sleeps until gotData
	 * or setFinished wakes it.
	 */
	private ImageLoader() {
		stack = new Stack<DownloadTask>();
		dThread = new DownloadThread();
		dThread.start();
	}

	public static ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	/**
	 * Stops the thread loop and drops the singleton, so the next getInstance builds a new loader
	 * with an empty stack and a new thread.
	 */
	public static void release() {
		if (instance != null) {
			instance.dThread.setStop();
			instance = null;
		}
	}

	/**
	 * Returns true only when the string equals today's date formatted as yyyy-MM-dd; null or any
	 * other format yields false.
	 */
	public boolean isSameDay(String createTiemStr) {
		String curtime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (createTiemStr != null && createTiemStr.equals(curtime)) {
			return true;
		}
		return false;

	}

	// 默认从本地取，本地没有先从网上下载
	public synchronized void load(ImageView iv, int imageRes, String url,
			String path) {
		// A cached file is reused only if it was created today; a file from an earlier day is
		// deleted and downloaded again.
		File file = new File(path);
		Boolean isSameDate = isSameDay(FileOperation.getFileCreateTime(path));
		if (file.exists() && isSameDate) {
			// Decodes synchronously on the caller's thread, sized to the view's current width and
			// height; a 0 for either falls back to the screen size.
			iv.setImageBitmap(getLoacalBitmap(path, iv.getWidth(),
					iv.getHeight()));
			// 图片设置完成后，回调监听
			if (iv.getTag() != null && iv.getTag() instanceof OnFinishListener) {
				((OnFinishListener)iv.getTag()).onFinish();
			}
		} else {
			if (file.exists() && !isSameDate) {
				file.delete();
				Log.i(TAG, "删除" + path);
			}
			// The placeholder shows until the queued task finishes, and it stays if the download
			// fails, because this overload sets no failure image.
			iv.setImageResource(imageRes);
			synchronized (stack) {
				stack.add(new DownloadTask(iv, url, path));
				// Removing at index 0 takes from the bottom of the stack, so the oldest requests
				// are discarded while the newest are popped first.
				if (stack.size() > (MAX_QUEUE + 10)) {
					for (int i = 0; i < 10; i++) {
						stack.remove(0);
					}
				}
			}
			// Wakes the download thread; if a task is still running, finished is false and the
			// thread simply waits again.
			dThread.gotData();
		}
	}

	// 带加载失败图片
	public synchronized void load(ImageView iv, int imageRes, String url,
			String path, int imageFailRes) {
		File file = new File(path);
		// Unlike the other overload, any existing file is used regardless of its creation date.
		if (file.exists()) {
			iv.setImageBitmap(getLoacalBitmap(path, iv.getWidth(),
					iv.getHeight()));
			if (iv.getTag() != null && iv.getTag() instanceof OnFinishListener) {
				((OnFinishListener)iv.getTag()).onFinish();
			}
		} else {
			iv.setImageResource(imageRes);
			synchronized (stack) {
				stack.add(new DownloadTask(iv, url, path, imageFailRes));
				if (stack.size() > (MAX_QUEUE + 10)) {
					for (int i = 0; i < 10; i++) {
						stack.remove(0);
					}
				}
			}
			dThread.gotData();
		}
	}

	/**
	 * If the file exists, mBitmap is set before returning. Otherwise the download runs
	 * asynchronously and mBitmap keeps its previous value until the task's onPostExecute replaces
	 * it, so getBitmap called right after this may return an older bitmap or null.
	 */
	public synchronized void load(String url, String path, int width, int height) {
		File file = new File(path);
		if (file.exists()) {
			mBitmap = getLoacalBitmap(path, width, height);
		} else {
			DownloadBmpTask task = new DownloadBmpTask(url, path, width,
					height,mBitmap);
			task.execute();
		}
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	// 定位图下载
	public void loadLocation(String url, String path) {
		// A null or empty url or path does nothing.
		if (url == null || "".equals(url) || path == null || "".equals(path))
			return;
		DownloadBmpTask task = new DownloadBmpTask(url, path, 0, 0,mBitmap);
		// download() runs on the calling thread and only saves the file; nothing is decoded,
		// mBitmap is not changed, and the queue thread is not involved.
		task.download();
	}

	/**
	 * A zero w or h is replaced by the home activity's display size; if that is also 0 or the
	 * lookup throws, 640 by 480 is used.
	 */
	public Bitmap getLoacalBitmap(String filePath, final int w, final int h) {
		try {
			int width = w;
			int height = h;
			try {
				width = w != 0 ? w : PelraraApplication.getInstance().homeActivity
						.getWindowManager().getDefaultDisplay().getWidth();
				height = h != 0 ? h : PelraraApplication.getInstance().homeActivity
						.getWindowManager().getDefaultDisplay().getHeight();
			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()), e);
			}
			if (width == 0)
				width = 640;
			if (height == 0)
				height = 480;
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// The first pass reads only the dimensions, without allocating pixels.
				BitmapFactory.decodeFile(filePath, options);
				if (options.outHeight > 0 && options.outWidth > 0) {
					// The sample size is the larger size ratio, rounded. A 2000x1500 file for a
					// 640x480 target gives max(3.125, 3.125), which rounds to 3. A 300x200 file
					// gives max(0.417, 0.469), which rounds to 0 and is clamped to 1.
					int scale = Math.round(Math.max((float) options.outHeight
							/ (float) height,
							(float) options.outWidth / (float) width));
					scale = scale < 1 ? 1 : scale;
					BitmapFactory.Options optionsNew = new BitmapFactory.Options();
					optionsNew.inSampleSize = scale;
					return BitmapFactory.decodeFile(filePath, optionsNew);
				} else {
					// The bounds could not be read, so a plain full-size decode is attempted; it
					// can return null for an undecodable file.
					return BitmapFactory.decodeFile(filePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null is returned when decoding throws.
		return null;

	}

	/**
	 * Runs tasks strictly one after another: finished is cleared before each task starts, and only
	 * setFinished(true) from DownloadTask.onPostExecute sets it again.
	 */
	class DownloadThread extends Thread {
		private volatile boolean finished = true;
		private volatile boolean isStop = false;

		/**
		 * Sets the flag and wakes run, which returns at its next check even if tasks are still
		 * queued.
		 */
		public synchronized void setStop() {
			isStop = true;
			this.notify();
		}

		public synchronized void setFinished(boolean finished) {
			this.finished = finished;
			if (finished)
				this.notify();
		}

		public synchronized void gotData() {
			this.notify();
		}

		@Override
		public synchronized void run() {
			while (true) {
				if ((finished && !stack.isEmpty()) || isStop) {
					if (isStop)
						return;
					finished = false;
					synchronized (stack) {
						// pop takes the most recently added task, so the newest request is served
						// first.
						stack.pop().execute();
					}
					continue;
				}
				try {
					this.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Fills one ImageView from a cached or downloaded file; its onPostExecute is what lets
	 * DownloadThread start the next task.
	 */
	class DownloadTask extends AsyncTask<Void, Void, Bitmap> {
		private static final String LOG_TAG = "ImageLoader";

		protected String url;
		protected String path;
		private ImageView iv;
		private int failImageRes;

		public DownloadTask(ImageView iv, String url, String path) {
			super();
			this.iv = iv;
			this.url = url;
			this.path = path;
		}

		public DownloadTask(ImageView iv, String url, String path,
				int imageFailRes) {
			super();
			this.iv = iv;
			this.url = url;
			this.path = path;
			this.failImageRes = imageFailRes;
		}

		public DownloadTask() {
			super();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// The file is checked again because an earlier queued task for the same path may have
			// written it while this one waited.
			File file = new File(path);
			if (file.exists()) {
				return getLoacalBitmap(path, iv.getWidth(), iv.getHeight());
			} else {
				return download() ? getLoacalBitmap(path, iv.getWidth(),
						iv.getHeight()) : null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// On failure with no failure image (failImageRes 0), the placeholder set by load stays
			// in place.
			if (result != null) {
				iv.setImageBitmap(result);
				if (iv.getTag() != null && iv.getTag() instanceof OnFinishListener ) {
					((OnFinishListener)iv.getTag()).onFinish();
				}
			} else if (failImageRes > 0) {
				iv.setImageResource(failImageRes);
			}

			// This must run in every case; otherwise the thread keeps waiting and no further
			// queued task starts.
			dThread.setFinished(true);
		}

		/**
		 * Fetches url with a GET and writes the body to path. Returns true only when the response
		 * is 200 and the save completes without throwing.
		 */
		protected boolean download() {

			// 无效的url;
			if (url == null || "".equals(url) || !url.startsWith("http://")) {
				return false;
			}

			// A new client is created for each call and closed in the outer finally.
			HttpClient client = AndroidHttpClient
					.newInstance("image_downloader");
			HttpGet getRequest = new HttpGet(url);

			// A fresh cookie store is used for each request, so no cookies carry over between
			// downloads.
			BasicCookieStore cookieStore = new BasicCookieStore();
			HttpContext localContext = new BasicHttpContext();
			localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

			try {
				HttpResponse response = client.execute(getRequest, localContext);
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode != HttpStatus.SC_OK) {
					Log.w(LOG_TAG, "Wrong Status: " + url);
					return false;
				}

				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream inputStream = null;
					try {
						inputStream = entity.getContent();

						FileUtil.save2File(inputStream, path);
						return true;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (inputStream != null)
							inputStream.close();
						// Releases the entity's stream even if saving failed.
						entity.consumeContent();
					}
				}
			} catch (IOException e) {
				Log.w(LOG_TAG, "I/O error while retrieving bitmap from " + url,
						e);
			} catch (IllegalStateException e) {
				Log.w(LOG_TAG, "Incorrect URL: " + url);
			} catch (Exception e) {
				Log.w(LOG_TAG, "Error while retrieving bitmap from " + url, e);
			} finally {
				// This also runs after a successful save, by which point the file is already
				// written.
				if (getRequest != null)
					getRequest.abort();
				if (client != null
						&& client instanceof AndroidHttpClient)
					((AndroidHttpClient) client).close();
			}
			// Reached when an exception was caught or when the response had no entity.
			return false;
		}

	}

	/**
	 * The target size is fixed by the caller, and 0 falls back to the screen size. The result is
	 * kept in this task's bmp field and in the loader's mBitmap.
	 */
	class DownloadBmpTask extends DownloadTask {
		private static final String LOG_TAG = "ImageLoader[DownloadBmpTask]";

		/**
		 * Uses the no-argument super constructor, so iv stays null; this subclass overrides both
		 * methods that read iv, and download() does not touch it.
		 */
		public DownloadBmpTask(String url, String path, int width, int height,Bitmap bmp) {
			super();
			super.url = url;
			super.path = path;
			this.width = width;
			this.height = height;
			this.bmp = bmp;
		}

		private int width;
		private int height;
		private Bitmap bmp = null;

		@Override
		protected Bitmap doInBackground(Void... params) {
			File file = new File(path);
			if (file.exists()) {
				return getLoacalBitmap(path, width, height);
			} else {
				return download() ? getLoacalBitmap(path, width, height) : null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				bmp = result;
				// Publishing to mBitmap is what load(url, path, width, height) relies on; bmp only
				// holds the same reference inside this task.
				mBitmap = result;
			}
			// Only wakes the queue thread; this task was not started from the stack.
			dThread.gotData();
		}
	}

}
