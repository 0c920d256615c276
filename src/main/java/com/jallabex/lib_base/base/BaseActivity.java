/*
 * Base of the screens without data binding: creates the ViewModel named by the type argument, sets
 * the layout from getLayoutId() and runs initView, initData, initEvent and startObserve. Its
 * static helpers are shared by the other base classes.
 */
package com.jallabex.lib_base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.util.WanUtilKt;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.WeakHashMap;

public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {
    private static final WeakHashMap<Activity, WeakReference<ProgressDialog>> loadings = new WeakHashMap<>();
    public VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(this, getClass());
        showErrors(this, viewModel);
        setLayout();
        initView();
        initData();
        initEvent();
        startObserve();
    }

    /** Puts getLayoutId() on screen; the data-binding base inflates it into its binding instead. */
    protected void setLayout() {
        setContentView(getLayoutId());
    }

    public VM getViewModel() {
        return viewModel;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void startObserve();

    public void loadImage(ImageView iv, String url, int placeholder) {
        loadImage(this, iv, url, placeholder);
    }

    public void loadImage(ImageView iv, String url) {
        loadImage(iv, url, 0);
    }

    /** Brings the open room (App.roomActivity) back to the front and closes this screen. */
    public void backToRoom() {
        AppCompatActivity room = App.Companion.getRoomActivity();
        if (room != null) {
            startActivity(new Intent(this, room.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
        finish();
    }

    /** The ViewModel class is the first type argument of the nearest generic superclass. */
    @SuppressWarnings("unchecked")
    static <T extends BaseViewModel> T createViewModel(ViewModelStoreOwner owner, Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        Class<T> vm = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        return new ViewModelProvider(owner).get(vm);
    }

    /** A failed request shows its message, such as the server's answer to a wrong password. */
    static void showErrors(LifecycleOwner owner, BaseViewModel viewModel) {
        viewModel.getError().observe(owner, e -> WanUtilKt.showToastText(e.getMessage()));
    }

    static void loadImage(Activity activity, ImageView iv, String url, int placeholder) {
        Glide.with(activity).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    static void showLoading(Activity activity) {
        WeakReference<ProgressDialog> ref = loadings.get(activity);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            loadings.put(activity, new WeakReference<>(dialog));
        }
        dialog.show();
    }

    static void disMiss(Activity activity) {
        WeakReference<ProgressDialog> ref = loadings.remove(activity);
        ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
