/*
 * Serializable key and value pair whose toString joins both with a full-width colon, e.g. key A
 * and value 12 give A：12.
 */
package cn.com.pelrara.common.netutil;

import java.io.Serializable;

/**
 * Function: 键值对，如停车区域和车位
 *
 */
public class KeyValuePair implements Serializable {

    private static final long serialVersionUID = -3580154512706378541L;
    private String key;
    private String value;

    @Override
    public String toString() {
        return key + "：" + value;
    }
}
