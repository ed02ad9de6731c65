/*
 * Mutable pair of an image URL and an id; whether the id is 0 tells an entry picture from an exit
 * picture.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车辆图片
 *
 */
public class CarViewBO implements Serializable {

    private static final long serialVersionUID = 2191575365069103949L;
    private int id; // 0 进场, 其余出场
    private String url; // 图片地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
