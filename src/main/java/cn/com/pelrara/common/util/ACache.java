/*
 * Stores Serializable objects with Java serialization, one file per key, under an ACache folder in
 * the app's cache directory. get hands out one shared instance per directory path. put,
 * getAsObject, remove and clear are synchronized on that instance, so calls on the same directory
 * do not interleave. Failures are logged and become a deleted file or a null result rather than
 * exceptions.
 */
package cn.com.pelrara.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 键值缓存：每个键的对象序列化为缓存目录 ACache/ 下的一个文件
 */
public class ACache {

    private static final String TAG = "ACache";
    /**
     * Keyed by absolute directory path and guarded by synchronized (INSTANCES) in get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 应用缓存目录下的 ACache；同一目录共用一个实例
     */
    public static ACache get(Context context) {
        // Uses the application context's cache dir, so different Activity contexts map to the same
        // instance.
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File fileOf(String key) {
        // The file name comes from MD5.encryptStr(key); put, getAsObject and remove all find their
        // file through here.
        return new File(cacheDir, MD5.encryptStr(key));
    }

    public synchronized void put(String key, Serializable value) {
        // The directory is created lazily on the first put; clear leaves it in place.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
            out.writeObject(value);
        } catch (Exception e) {
            LogUtil.i(TAG, "put " + key + " failed: " + e);
            // Deleting after a failed write keeps a partly written file from being read back
            // later.
            fileOf(key).delete();
        } finally {
            close(out);
        }
    }

    /**
     * 读出键对应的对象；没有或读不出时返回 null
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            // A missing file means no entry; null is returned without logging.
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } catch (Exception e) {
            LogUtil.i(TAG, "get " + key + " failed: " + e);
            return null;
        } finally {
            close(in);
            // fis is closed on its own because the ObjectInputStream constructor can fail after
            // fis has opened, leaving in null.
            close(fis);
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key.
        return fileOf(key).delete();
    }

    /**
     * 清空全部缓存
     */
    public synchronized void clear() {
        // Only direct children are deleted; listFiles returns null when the directory was never
        // created.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Close errors are logged and ignored so they cannot replace the outcome of put or
     * getAsObject.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                LogUtil.i(TAG, e.toString());
            }
        }
    }
}
