/*
 * Serializable class with no fields beyond its serialization id.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 字典项
 *
 */
public class DicItemBO implements Serializable {

    private static final long serialVersionUID = 1001016421294103094L;
}
