// Stand-in for hmpay (com.pay.hmpaytypelibrary.PayUtil): billing. The cashier is "closed" by the user at once: the
// activity gets onActivityResult(100, RESULT_CANCELED, no data) on the main looper, so the order stays unpaid.
package com.pay.hmpaytypelibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Method;

public class PayUtil {
    public static final int REQUEST_CODE = 100;

    public static void HmCashierPay(Activity activity, String payInfo) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) return;
            try {
                Method m = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class, String.class);
                m.setAccessible(true);
                m.invoke(activity, null, REQUEST_CODE, Activity.RESULT_CANCELED, null, "hmpay stand-in");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
