// Stand-in for blankj's RegexUtils (com.blankj.utilcode.util): mainland China mobile numbers (11 digits, 13x-19x).
package com.blankj.utilcode.util;

public final class RegexUtils {
    private RegexUtils() {}

    public static boolean isMobileExact(CharSequence input) { return input != null && input.toString().matches("1[3-9]\\d{9}"); }
}
