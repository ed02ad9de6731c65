/*
 * Describes one menu entry by name, an int icon resource and a tag; each field has a getter and a
 * setter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 菜单项
 *
 */
public class OperateItem implements Serializable {

    private static final long serialVersionUID = -397166456149109409L;
    private String name;
    private int pic; // 图标资源
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
