// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): answers whether the permissions are already granted; no prompt is shown.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** One item: true when every permission is granted to the app. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            Context c = activity != null ? activity : fragment.requireContext();
            for (String p : permissions) {
                if (c.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
