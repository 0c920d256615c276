// Stand-in for blankj's ClipboardUtils (com.blankj.utilcode.util): plain text onto the system clipboard.
package com.blankj.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    private ClipboardUtils() {}

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) Utils.app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(Utils.app().getPackageName(), text));
    }
}
