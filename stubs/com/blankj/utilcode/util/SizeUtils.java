// Stand-in for blankj's SizeUtils (com.blankj.utilcode.util): dp to pixels at the screen density.
package com.blankj.utilcode.util;

public final class SizeUtils {
    private SizeUtils() {}

    public static int dp2px(float dpValue) { return ConvertUtils.dp2px(dpValue); }
}
