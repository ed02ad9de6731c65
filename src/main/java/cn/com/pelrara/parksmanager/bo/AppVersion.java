/*
 * Read-only description of a client release: version code and name, package location and update
 * notes. The fields are private with no setters, so values only arrive through deserialization or
 * reflection.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 客户端版本
 *
 */
public class AppVersion implements Serializable {

    private static final long serialVersionUID = 2132119618617863593L;
    private int versionCode;
    private String versionName;
    private String downloadUrl; // 安装包下载地址
    private String remark; // 更新说明

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRemark() {
        return remark;
    }
}
