/*
 * Holds the server endpoints the app talks to: a core URL, an MQTT broker host and port, a cloud
 * park server URL and a general server URL. It is Serializable so that it can be stored or passed
 * between components, and all values are stored as given without any validation.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class ServerAddress implements Serializable{
    private static final long serialVersionUID = -1303767186L;
    private String core_url;
    private String mqtt_server;
    /**
     * The port is an int that reads 0 until it is set; nothing here checks its range.
     */
    private int mqtt_server_port;
    private String cloud_park_server_url;
    private String server_url;

    public String getCore_url() {
        return this.core_url;
    }

    public void setCore_url(String core_url) {
        this.core_url = core_url;
    }

    public String getMqtt_server() {
        return this.mqtt_server;
    }

    public void setMqtt_server(String mqtt_server) {
        this.mqtt_server = mqtt_server;
    }

    public int getMqtt_server_port() {
        return this.mqtt_server_port;
    }

    public void setMqtt_server_port(int mqtt_server_port) {
        this.mqtt_server_port = mqtt_server_port;
    }

    public String getCloud_park_server_url() {
        return this.cloud_park_server_url;
    }

    public void setCloud_park_server_url(String cloud_park_server_url) {
        this.cloud_park_server_url = cloud_park_server_url;
    }

    public String getServer_url() {
        return this.server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }
}
