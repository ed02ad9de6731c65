/*
 * Regex checks for user names and new-energy licence plates; both checks return false for null
 * input.
 */
package cn.com.pelrara.common.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularExpression {

    /** 用户名：汉字、数字、字母、下划线，不能为空 */
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");

    /**
     * 新能源车牌：省份简称 + 发证机关字母 + 6 位，小型车 D/F 开头，大型车 D/F 结尾
     */
    private static final Pattern NEW_ENERGY_PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
                    + "(([DF][A-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[DF]))$");

    public static boolean isUserName(String userName) {
        // matches() must cover the whole string, so an empty name fails the + quantifier.
        return userName != null && USER_NAME.matcher(userName).matches();
    }

    public static boolean isNewEnergyPlate(String plate) {
        // Input is trimmed and upper-cased before matching, so 粤b12345d with a trailing space
        // passes as 粤B12345D.
        return plate != null && NEW_ENERGY_PLATE.matcher(plate.trim().toUpperCase()).matches();
    }
}
