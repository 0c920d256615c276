// Stand-in for androidx.fragment.app.FragmentActivity (androidx.fragment): an Activity that is a LifecycleOwner and
// ViewModelStoreOwner, hosts fragments (moving them with its own onCreate/onStart/onResume/...), creates the fragments
// named by <fragment> and FragmentContainerView tags in its layouts, and sends back presses to fragment back stacks.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends Activity directly rather than ComponentActivity as AndroidX does, so there is no
 * OnBackPressedDispatcher or SavedStateRegistry, and back presses reach fragment back stacks only
 * through onBackPressed below.
 */
public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final FragmentManager fragments = new FragmentManager(this, null);
    private final Map<Integer, Fragment> resultFragments = new HashMap<>();
    private ViewModelStore viewModelStore;
    private int nextResultIndex = 1;

    public FragmentActivity() {
        // the lifecycle events come after onCreate/onStart/onResume and before onPause/onStop/onDestroy, as in AndroidX
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPostCreated(Activity a, Bundle b) { lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE); }
            @Override public void onActivityPostStarted(Activity a) { lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START); }
            @Override public void onActivityPostResumed(Activity a) { lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME); }
            @Override public void onActivityPrePaused(Activity a) { lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); }
            @Override public void onActivityPreStopped(Activity a) { lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); }
            @Override public void onActivityPreDestroyed(Activity a) { lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchState(Fragment.ACTIVITY_CREATED);
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatchState(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatchState(Fragment.INITIALIZING);
        if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
    }

    @Override
    public void onBackPressed() {
        if (fragments.popForBack()) return;
        super.onBackPressed();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivity(intent);
            return;
        }
        int index = nextResultIndex++;
        resultFragments.put(index, fragment);
        // The fragment's request code is masked to 16 bits with no check, whereas AndroidX throws
        // IllegalArgumentException when it uses the upper bits.
        startActivityForResult(intent, (index << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment f = resultFragments.remove(requestCode >> 16);
        if (f != null) {
            f.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Called by the window's LayoutInflater for each tag: creates fragments named in the layout. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        boolean tag = "fragment".equals(name);
        boolean container = "androidx.fragment.app.FragmentContainerView".equals(name);
        if (!tag && !container) return super.onCreateView(parent, name, context, attrs);
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        if (className == null) className = attrs.getAttributeValue(null, "class");
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        String fragmentTag = attrs.getAttributeValue(ANDROID_NS, "tag");
        if (container) {
            // No android:id is required here, unlike AndroidX, whose FragmentContainerView throws
            // when android:name is set without an id.
            FragmentContainerView view = new FragmentContainerView(context, attrs);
            if (className != null) {
                Fragment f = instantiate(className);
                f.mTag = fragmentTag;
                f.onInflate(context, attrs, null);
                fragments.beginTransaction().add(id, f, fragmentTag).commitNowAllowingStateLoss();
            }
            return view;
        }
        if (className == null) throw new IllegalArgumentException("<fragment> tag without android:name");
        // A fragment tag with no android:id, no android:tag and no parent id is accepted here,
        // while AndroidX throws IllegalArgumentException for it.
        Fragment f = instantiate(className);
        f.mFromLayout = true;
        f.mFragmentId = id;
        f.mContainerId = parent != null ? parent.getId() : 0;
        f.mTag = fragmentTag;
        f.onInflate(context, attrs, null);
        return fragments.createViewFromLayout(f, parent instanceof ViewGroup ? (ViewGroup) parent : null);
    }

    private Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className, true, getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // AndroidX reports this as Fragment.InstantiationException rather than a plain
            // RuntimeException.
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
