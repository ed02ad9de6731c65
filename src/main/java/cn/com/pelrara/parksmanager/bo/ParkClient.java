/*
 * Entry for one booth client: client id, park id and name, client name and an int status, read
 * through getters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 岗亭客户端
 *
 */
public class ParkClient implements Serializable {

    private static final long serialVersionUID = 3529400919144716879L;
    private int clientID;
    private int parkID;
    private String parkName;
    private String clientName;
    /**
     * The status is a raw int with no values defined in this class.
     */
    private int clientStatus;

    public int getClientID() {
        return clientID;
    }

    public int getParkID() {
        return parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public String getClientName() {
        return clientName;
    }

    public int getClientStatus() {
        return clientStatus;
    }
}
