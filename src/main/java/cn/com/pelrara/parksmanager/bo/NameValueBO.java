/*
 * Name-value pair with display text. toSplitStr flattens it to one "name|value|text" string, and
 * the string constructor rebuilds it.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 名称-值对，本地保存时写成 name|value|text
 *
 */
public class NameValueBO implements Serializable {

    private static final long serialVersionUID = -6129093414470235519L;
    private static final String SPLIT = "|";
    private String name;
    private String value;
    private String text; // 显示文字

    public NameValueBO() {
    }

    /**
     * 由 toSplitStr 的结果还原
     */
    public NameValueBO(String splitStr) {
        // A limit of -1 keeps trailing empty fields, so "a||" splits into three parts instead of
        // one.
        String[] parts = splitStr.split("\\|", -1);
        name = parts[0];
        // Missing parts become empty strings. For example, "a" gives name "a", value "" and text
        // "".
        value = parts.length > 1 ? parts[1] : "";
        text = parts.length > 2 ? parts[2] : "";
    }

    public String toSplitStr() {
        // A null text is written as empty, but a null name or value becomes the word "null"
        // through concatenation. A "|" inside a field moves the later fields when the string is
        // read back.
        return name + SPLIT + value + SPLIT + (text == null ? "" : text);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
