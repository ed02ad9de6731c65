/*
 * Wraps a ServerAddress as the data field of a BaseBO response.
 */
package cn.com.pelrara.parksmanager.bo;

/**服务器地址信息*/
public class ServerInfoBO extends BaseBO {
    public ServerAddress data;

}
