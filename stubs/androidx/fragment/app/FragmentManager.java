// Stand-in for androidx.fragment.app.FragmentManager (androidx.fragment): keeps the fragments of an activity or of a
// parent fragment, runs transactions (at once or posted to the main looper), keeps the back stack, and moves every
// fragment to the state of its host, putting fragment views into their container views.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    private final FragmentActivity activity;
    private final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> active = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final ArrayList<OnBackStackChangedListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = Fragment.INITIALIZING;
    private boolean executing;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity getHost() {
        return parent != null ? parent.getActivity() : activity;
    }

    Fragment getParent() {
        return parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) if (added.get(i).mFragmentId == id) return added.get(i);
        for (Fragment f : active) if (f.mFragmentId == id) return f;
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) if (tag.equals(added.get(i).mTag)) return added.get(i);
        for (Fragment f : active) if (tag.equals(f.mTag)) return f;
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void addOnBackStackChangedListener(OnBackStackChangedListener l) {
        listeners.add(l);
    }

    public void removeOnBackStackChangedListener(OnBackStackChangedListener l) {
        listeners.remove(l);
    }

    public void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) return false;
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        t.reverse();
        for (OnBackStackChangedListener l : new ArrayList<>(listeners)) l.onBackStackChanged();
        return true;
    }

    public boolean executePendingTransactions() {
        boolean any = false;
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
            any = true;
        }
        return any;
    }

    // ---- transactions
    void enqueue(FragmentTransaction t) {
        pending.add(t);
        handler.post(this::executePendingTransactions);
    }

    void execute(FragmentTransaction t) {
        // A transaction committed while another is being applied is queued here, whereas AndroidX
        // throws IllegalStateException for such a reentrant commitNow.
        if (executing) {
            pending.add(t);
            return;
        }
        executing = true;
        try {
            t.apply();
        } finally {
            executing = false;
        }
        if (t.addToBackStack) {
            backStack.add(t);
            for (OnBackStackChangedListener l : new ArrayList<>(listeners)) l.onBackStackChanged();
        }
        executePendingTransactions();
    }

    void addFragment(Fragment f) {
        if (!active.contains(f)) active.add(f);
        if (!added.contains(f)) added.add(f);
        f.mAdded = true;
    }

    void removeFragment(Fragment f) {
        added.remove(f);
        f.mAdded = false;
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden == hidden) return;
        f.mHidden = hidden;
        if (f.mView != null) f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        f.onHiddenChanged(hidden);
    }

    // ---- state
    void dispatchState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(active)) moveToState(f);
    }

    int targetState(Fragment f) {
        int target = state;
        if (!f.mAdded) target = f.mBackStackNesting > 0 ? Math.min(target, Fragment.CREATED) : Fragment.INITIALIZING;
        else if (f.mDetached) target = Math.min(target, Fragment.CREATED);
        return Math.min(target, f.mMaxState);
    }

    void moveToState(Fragment f) {
        int target = targetState(f);
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(this, getHost());
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    if (f.mView == null) createView(f);
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
            f.mState++;
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    if (f.mView != null) f.performDestroyView();
                    f.performDestroy();
                    f.performDetach();
                    break;
            }
            f.mState--;
        }
        if (f.mState == Fragment.INITIALIZING && !f.mAdded) active.remove(f);
    }

    /** Creates the view of a fragment found in a layout at once, as the layout is being inflated. */
    View createViewFromLayout(Fragment f, ViewGroup parentView) {
        addFragment(f);
        if (f.mState == Fragment.INITIALIZING) {
            f.performAttach(this, getHost());
            f.performCreate();
            f.mState = Fragment.CREATED;
        }
        if (f.mView == null) f.performCreateView(getHost().getLayoutInflater(), parentView);
        if (f.mView == null) throw new IllegalStateException("Fragment " + f + " did not create a view.");
        if (f.mView.getId() == View.NO_ID) f.mView.setId(f.mFragmentId);
        moveToState(f);
        return f.mView;
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0 && f.mContainerId != View.NO_ID) {
            container = findContainer(f.mContainerId);
            if (container == null) throw new IllegalArgumentException("No view found for id 0x"
                    + Integer.toHexString(f.mContainerId) + " for fragment " + f);
        }
        f.performCreateView(getHost().getLayoutInflater(), container);
        if (f.mView == null) return;
        if (container != null && f.mView.getParent() == null) container.addView(f.mView);
        if (f.mHidden) f.mView.setVisibility(View.GONE);
    }

    private ViewGroup findContainer(int id) {
        View v = null;
        if (parent != null) {
            if (parent.mView != null) v = parent.mView.findViewById(id);
        } else if (activity != null) {
            v = activity.findViewById(id);
        }
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    /** Back press: the deepest visible child manager with a back stack pops first. */
    boolean popForBack() {
        executePendingTransactions();
        // Every visible, started child that has a back stack is tried, newest first, whereas
        // AndroidX follows only the primary navigation fragment's child manager.
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (!f.mHidden && f.mState >= Fragment.STARTED && f.mChildFragmentManager != null
                    && f.mChildFragmentManager.popForBack()) return true;
        }
        return popBackStackImmediate();
    }
}
