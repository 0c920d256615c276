// Stand-in for androidx.fragment.app.FragmentTransaction (androidx.fragment): a recorded list of add/replace/remove/
// show/hide/attach/detach operations that its FragmentManager applies, and reverses when popped from the back stack.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4, SHOW = 5, DETACH = 6, ATTACH = 7, MAX = 8;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final Lifecycle.State maxState;
        final List<Fragment> replaced = new ArrayList<>();
        int oldMax;

        Op(int cmd, Fragment fragment, int containerId, Lifecycle.State maxState) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.maxState = maxState;
        }
    }

    private final FragmentManager fm;
    private final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    private boolean committed;

    FragmentTransaction(FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        return op(REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, 0, fragment, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, 0, fragment, null);
    }

    public FragmentTransaction detach(Fragment fragment) {
        return op(DETACH, 0, fragment, null);
    }

    public FragmentTransaction attach(Fragment fragment) {
        return op(ATTACH, 0, fragment, null);
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        // Any state is accepted, and DESTROYED ends up as INITIALIZING in apply, whereas
        // AndroidX's setMaxLifecycle throws for DESTROYED.
        ops.add(new Op(MAX, fragment, 0, state));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        // The name is dropped, unlike AndroidX, which stores it on the back stack entry.
        addToBackStack = true;
        return this;
    }

    public int commit() {
        checkCommit();
        fm.enqueue(this);
        // Always -1, while AndroidX returns the back stack entry id when addToBackStack was
        // called.
        return -1;
    }

    public int commitAllowingStateLoss() {
        // This stub has no state-loss check, so commit behaves the same; AndroidX's commit throws
        // IllegalStateException once the host's state is saved.
        return commit();
    }

    public void commitNow() {
        checkCommit();
        // The transaction runs and is pushed even after addToBackStack, whereas AndroidX's
        // commitNow throws IllegalStateException for it.
        fm.execute(this);
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    public boolean isEmpty() {
        return ops.isEmpty();
    }

    private FragmentTransaction op(int cmd, int containerId, Fragment f, String tag) {
        if (cmd == ADD || cmd == REPLACE) {
            // A new tag or container id silently overwrites the fragment's old one, whereas
            // AndroidX throws IllegalStateException when either would change.
            if (tag != null) f.mTag = tag;
            if (containerId != 0) f.mFragmentId = f.mContainerId = containerId;
        }
        ops.add(new Op(cmd, f, containerId, null));
        return this;
    }

    private void checkCommit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
    }

    void apply() {
        List<Fragment> touched = new ArrayList<>();
        for (Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case REPLACE:
                    for (Fragment old : new ArrayList<>(fm.added)) {
                        if (old != f && old.mContainerId == op.containerId) {
                            op.replaced.add(old);
                            fm.removeFragment(old);
                            touched.add(old);
                        }
                    }
                    fm.addFragment(f);
                    break;
                case ADD:
                case ATTACH:
                    if (op.cmd == ATTACH) f.mDetached = false;
                    fm.addFragment(f);
                    break;
                case REMOVE:
                    fm.removeFragment(f);
                    break;
                case DETACH:
                    f.mDetached = true;
                    break;
                case HIDE:
                case SHOW:
                    fm.setHidden(f, op.cmd == HIDE);
                    break;
                case MAX:
                    op.oldMax = f.mMaxState;
                    f.mMaxState = op.maxState == Lifecycle.State.RESUMED ? Fragment.RESUMED
                            : op.maxState == Lifecycle.State.STARTED ? Fragment.STARTED
                            : op.maxState == Lifecycle.State.CREATED ? Fragment.CREATED : Fragment.INITIALIZING;
                    break;
            }
            touched.add(f);
        }
        if (addToBackStack) {
            for (Op op : ops) {
                op.fragment.mBackStackNesting++;
                for (Fragment r : op.replaced) r.mBackStackNesting++;
            }
        }
        moveAll(touched);
    }

    void reverse() {
        List<Fragment> touched = new ArrayList<>();
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            Fragment f = op.fragment;
            f.mBackStackNesting--;
            for (Fragment r : op.replaced) r.mBackStackNesting--;
            switch (op.cmd) {
                case ADD:
                case REPLACE:
                    fm.removeFragment(f);
                    touched.add(f);
                    for (Fragment r : op.replaced) {
                        fm.addFragment(r);
                        touched.add(r);
                    }
                    break;
                case REMOVE:
                    fm.addFragment(f);
                    touched.add(f);
                    break;
                case ATTACH:
                    f.mDetached = true;
                    touched.add(f);
                    break;
                case DETACH:
                    f.mDetached = false;
                    touched.add(f);
                    break;
                case HIDE:
                case SHOW:
                    fm.setHidden(f, op.cmd == SHOW);
                    break;
                case MAX:
                    f.mMaxState = op.oldMax;
                    touched.add(f);
                    break;
            }
        }
        moveAll(touched);
    }

    private void moveAll(List<Fragment> touched) {
        // fragments leaving go down first, so a replaced view leaves its container before the new one arrives
        for (Fragment f : touched) if (fm.targetState(f) < f.mState) fm.moveToState(f);
        for (Fragment f : touched) if (fm.targetState(f) > f.mState) fm.moveToState(f);
    }
}
