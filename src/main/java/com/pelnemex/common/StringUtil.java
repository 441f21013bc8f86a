/*
 * Static string checks with no shared state: regex tests for signed integers, times and special
 * characters, a parse-based integer test, tests of one string against an array for equality,
 * prefix or substring, and null-to-empty replacement. No method calls another.
 */
package com.pelnemex.common;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /*判断字符串是否为数字*/
    public static boolean isNumeric(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        // Accepts one optional sign followed by one or more digits, with no length limit. "-12"
        // and "+7" pass, while "1.5" and "+" fail.
        Pattern pattern = Pattern.compile("^(-|\\+)?\\d+$");
        return pattern.matcher(val).matches();
    }

    public static boolean isNumber(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        try {
            // Integer.valueOf rejects values outside int range, so "99999999999" returns false
            // here although isNumeric accepts it. Each rejected input prints a stack trace.
            Integer.valueOf(val);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*判断字符串是否存在特殊字符*/
    public static boolean isContainSpecialChar(String val) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(val);
        // Removing every listed character and comparing with the original detects any occurrence;
        // a null val throws from the matcher.
        String output = matcher.replaceAll("");
        return !val.equals(output);
    }

    /*判断是否为时间格式*/
    public static boolean isTime(String value) {
        // Hours are 0–23 with an optional leading digit, minutes 0–59, and seconds are optional.
        // "9:5" and "23:59:59" match, while "24:00" does not.
        Pattern pattern = Pattern.compile("^(([0-1]?[0-9])|([2][0-3])):([0-5]?[0-9])(:([0-5]?[0-9]))?$");
        return pattern.matcher(value).matches();
    }

    public static boolean hasEquals(String val, String[] values) {
        if (TextUtils.isEmpty(val) || values == null || values.length == 0) {
            return false;
        }
        // 判断数组是否包含该字符串
        for (String str : values) {
            if (val.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasStartWith(String val, String[] values) {
        if (TextUtils.isEmpty(val) || values == null || values.length == 0) {
            return false;
        }
        // 判断字符串是否以数组中某一项开头
        for (String str : values) {
            // An empty string in values makes startsWith true for any non-empty val; the same
            // holds for contains below.
            if (val.startsWith(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasContains(String val, String[] values) {
        if (TextUtils.isEmpty(val) || values == null || values.length == 0) {
            return false;
        }
        // 判断字符串是否包含数组中某一项
        for (String str : values) {
            if (val.contains(str)) {
                return true;
            }
        }
        return false;
    }

    public static String replaceNull(String val) {
        return val == null ? "" : val;
    }
}
