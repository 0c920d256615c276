// Stand-in for androidx.fragment.app.Fragment (androidx.fragment): a piece of a screen with its own view, lifecycle,
// ViewModelStore and child FragmentManager; its FragmentManager moves it through its callbacks in step with the host.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    int mState = INITIALIZING;
    int mMaxState = RESUMED;
    int mFragmentId, mContainerId, mBackStackNesting;
    String mTag;
    boolean mAdded, mHidden, mDetached, mFromLayout;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    View mView;
    private int mContentLayoutId;
    private Bundle mArguments;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycle mViewLifecycleOwner;
    private ViewModelStore mViewModelStore;
    private boolean mCalled;

    public Fragment() {
    }

    public Fragment(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    // ---- lifecycle callbacks that subclasses override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentLayoutId != 0 ? inflater.inflate(mContentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- accessors
    public final FragmentActivity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.getHost();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public final FragmentManager getChildFragmentManager() {
        // The library throws IllegalStateException here when the fragment has no host yet. This
        // stub instead creates a child manager lazily at any time, with a null host.
        if (mChildFragmentManager == null) mChildFragmentManager = new FragmentManager(null, this);
        return mChildFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mAdded && mFragmentManager != null && mState > INITIALIZING;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isVisible() {
        // Unlike the library, this does not also require the view to have a window token, so a
        // view that is not attached can still count as visible.
        return isAdded() && !mHidden && mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return mViewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // The store is created lazily even for a detached fragment, whereas the library throws
        // IllegalStateException then and keeps the store in the FragmentManager.
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + (mTag != null ? " " + mTag : "") + "}";
    }

    // ---- driven by FragmentManager
    void performAttach(FragmentManager fm, Activity host) {
        mFragmentManager = fm;
        mParentFragment = fm.getParent();
        getChildFragmentManager();
        mCalled = false;
        onAttach(host);
        check("onAttach");
    }

    void performCreate() {
        mCalled = false;
        // savedInstanceState is always null here and in the view callbacks, so no state is ever
        // restored, unlike the library.
        onCreate(null);
        check("onCreate");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchState(CREATED);
    }

    void performCreateView(LayoutInflater inflater, ViewGroup container) {
        mViewLifecycleOwner = new ViewLifecycle();
        mView = onCreateView(inflater, container, null);
        if (mView == null) {
            mViewLifecycleOwner = null;
            return;
        }
        onViewCreated(mView, null);
        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performActivityCreated() {
        mCalled = false;
        onActivityCreated(null);
        check("onActivityCreated");
        mChildFragmentManager.dispatchState(ACTIVITY_CREATED);
    }

    void performStart() {
        mCalled = false;
        onStart();
        check("onStart");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchState(STARTED);
    }

    void performResume() {
        mCalled = false;
        onResume();
        check("onResume");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchState(RESUMED);
    }

    void performPause() {
        mChildFragmentManager.dispatchState(STARTED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mCalled = false;
        onPause();
        check("onPause");
    }

    void performStop() {
        mChildFragmentManager.dispatchState(ACTIVITY_CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mCalled = false;
        onStop();
        check("onStop");
    }

    void performDestroyView() {
        mChildFragmentManager.dispatchState(CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mCalled = false;
        onDestroyView();
        check("onDestroyView");
        if (mView != null && mView.getParent() instanceof ViewGroup && !mFromLayout) ((ViewGroup) mView.getParent()).removeView(mView);
        mView = null;
        mViewLifecycleOwner = null;
    }

    void performDestroy() {
        mChildFragmentManager.dispatchState(INITIALIZING);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mCalled = false;
        onDestroy();
        check("onDestroy");
        // The store is cleared on every destroy. The library keeps it when the fragment is only
        // being recreated for a configuration change.
        if (mViewModelStore != null) mViewModelStore.clear();
    }

    void performDetach() {
        mCalled = false;
        onDetach();
        check("onDetach");
        // a fragment can be added again later: give it a fresh lifecycle and child manager
        mLifecycleRegistry = new LifecycleRegistry(this);
        mChildFragmentManager = null;
        mViewModelStore = null;
        mFragmentManager = null;
    }

    private void check(String method) {
        if (!mCalled) throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
    }

    private final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
