/*
 * Base result holder: public success and message fields plus a re-login flag.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * Function: bo类基类
 *
 */
public class BaseBO {
    public boolean success;
    public String message;
    /**
     * 如果为true，则需要重新登录
     */
    public boolean login;
}
