/* Stand-in for Umeng's share platform enum (not served by any registry): the two platforms the app offers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
