/*
 * True for null or a zero-length string; whitespace counts as content.
 */
package com.bradavan.dtjingshuiqilawlens.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
