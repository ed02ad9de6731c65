/*
 * Two file helpers: emptying a directory tree while keeping the top directory, and reading a
 * file's last-modified day as yyyy-MM-dd text.
 */
package cn.com.pelrara.common.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件操作
 */
public class FileOperation {

    /**
     * 删除文件夹下的所有文件及子文件夹（文件夹本身保留）
     */
    public static boolean delAllFile(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        boolean result = true;
        for (File f : files) {
            if (f.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; only the child's own delete feeds the result.
                delAllFile(f.getPath());
            }
            // &= keeps going after a failure, so every entry is tried, and false means at least
            // one delete failed.
            result &= f.delete();
        }
        return result;
    }

    /**
     * 文件的创建（最后修改）日期，yyyy-MM-dd；文件不存在时返回 null
     */
    public static String getFileCreateTime(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // Formatted in the default time zone from lastModified.
        return new SimpleDateFormat(Format.DATA_FORMAT_YMD_EN.toString()).format(new Date(file.lastModified()));
    }
}
