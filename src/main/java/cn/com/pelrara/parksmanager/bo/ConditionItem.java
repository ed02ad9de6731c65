/*
 * Mutable filter option, built either empty or from value, text and id. Value and text have
 * getters and setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 筛选条件项
 *
 */
public class ConditionItem implements Serializable {

    private static final long serialVersionUID = 4404920187135565147L;
    private String value; // 条件值，请求参数用
    private String text; // 显示文字
    private String id;

    /**
     * Leaves all three fields null until they are filled through the setters.
     */
    public ConditionItem() {
    }

    public ConditionItem(String value, String text, String id) {
        this.value = value;
        this.text = text;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
