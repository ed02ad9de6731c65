/*
 * Static helpers for local files, bundled assets and downloads: a storage directory created on
 * first use, whole-array writes and reads of files, decoding an asset into a Bitmap, and queuing a
 * URL with the system DownloadManager. The methods are independent of each other. Their only
 * shared state is the cached storage path, filled by the first initPath call. Failures are logged
 * and reported through return values (false, null or -1) rather than thrown.
 */
package cn.com.pelrara.common.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.constance.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    private static final String TAG = "[FileUtil]";
    /**
     * Empty until initPath runs, so the empty string marks "not yet initialised". Later calls
     * reuse the cached value without touching the file system.
     */
    private static String storagePath = "";
    private static String storagePath_pic = "";

    // 如果默认目录不存在，则创建之
    public static String initPath() {

        if (storagePath.equals("")) {
            storagePath = Constant.FILE_PATH;
            File f = new File(storagePath);

            if (!f.exists()) {
                f.mkdirs();
            }
        }
        // The trailing slash lets callers append a file name directly, e.g. a stored path "/x/app"
        // is returned as "/x/app/", and "a.jpg" then joins to "/x/app/a.jpg".
        return storagePath + "/";
    }

    public static boolean save2File(byte[] bs, String filePath) {
        File file = new File(filePath);
        try {
            // Missing parent directories are created before the file. An existing file is opened
            // as is, and FileOutputStream then truncates it, so the call replaces the content
            // rather than appending to it.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bs);
            } finally {
                // Closing in finally releases the stream even when write throws. That IOException
                // then reaches the catch below, and the method returns false.
                fileOutputStream.close();
            }
        } catch (IOException ex) {
            LogUtil.e(TAG, "[save2File]保存文件:)" + filePath + " 失败." + ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 以字节为单位读取文件，常用于读二进制文件，如图片、声音、影像等文件。
     *
     * @param srcFile 文件
     * @return 文件内容，文件不存在或读取失败时为null
     */
    public static byte[] readFile4Bytes(File srcFile) {
        if (!srcFile.exists()) {
            return null;
        }
        byte[] buffer = null;
        FileInputStream input = null;

        try {
            // 以字节流方式读取数据
            input = new FileInputStream(srcFile);
            // The buffer is sized from the file length at this moment, cast to int. An empty file
            // gives a zero-length array, not null.
            buffer = new byte[(int) srcFile.length()];
            input.read(buffer);
        } catch (IOException ex) {
            Log.e(TAG, "[readFile4Bytes]" + ex.getMessage());
            return null;
        } finally {
            try {
                if (input != null) input.close();
            } catch (IOException ex) {
                Log.e(TAG, "[readFile4Bytes]" + ex.getMessage());
            }
        }
        return buffer;
    }

    public static Bitmap getImageFromAssetsFile(Context ctx, String fileName) {

        AssetManager am = ctx.getAssets();
        Bitmap image = null;
        try {
            // A missing asset makes open throw; this is logged and leaves the result null.
            // decodeStream also yields null for data it cannot decode.
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException ex) {
            LogUtil.e(TAG, "[getImageFromAssetsFile]" + ex.getMessage());
        }

        return image;

    }

    /**
     * Returns the DownloadManager id of the queued request, or -1 when queuing fails. The download
     * itself proceeds asynchronously inside the system service.
     */
    public static long downloadFile(Context context, String url, String filePath) {
        long downloadID = -1;
        try {
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            try {
                File uniqueFile = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!uniqueFile.exists()) {
                    uniqueFile.mkdirs();
                }
                String fileName = filePath;
                // With no name given, the last URL path segment is used, so a URL ending in
                // "/files/app.apk" is saved as "app.apk" in the public Downloads directory.
                if (StringUtil.isNull(fileName)){
                    fileName = uri.getLastPathSegment();
                }

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                downloadID = downloadManager.enqueue(request);
            } catch (Exception ex) {
                LogUtil.e(TAG, "[downloadFile]" + ex.getMessage());
                Toast.makeText(context, "外部存储下载路径无效，请检查sd卡是否加载", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "[downloadFile]" + ex.getMessage());
            Toast.makeText(context, url + "下载失败", Toast.LENGTH_SHORT).show();
        }
        return downloadID;
    }
}
