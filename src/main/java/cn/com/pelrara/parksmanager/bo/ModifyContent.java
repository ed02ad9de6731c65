/*
 * Represents one changed item in a plate correction: a label with the content before and after the
 * change. The constructor fixes all three values, and the class has no setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车牌修正的一项修改内容（修改前、修改后）
 *
 */
public class ModifyContent implements Serializable {

    private static final long serialVersionUID = 2571032265418961342L;
    private String label;
    private String preContent;
    private String newContent;

    /**
     * Stores the arguments as given, with no null check and no test that the two contents differ.
     */
    public ModifyContent(String label, String preContent, String newContent) {
        this.label = label;
        this.preContent = preContent;
        this.newContent = newContent;
    }

    public String getLabel() {
        return label;
    }

    public String getPreContent() {
        return preContent;
    }

    public String getNewContent() {
        return newContent;
    }
}
