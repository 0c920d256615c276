// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (androidx.fragment): a PagerAdapter whose pages are
// fragments added to the pager's container; a page that leaves is removed and made again by getItem when it returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    @Deprecated
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager fm;
    private final int behavior;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction cur;
    private Fragment primary;

    @Deprecated
    public FragmentStatePagerAdapter(FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        this.fm = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (fragments.size() > position && fragments.get(position) != null) return fragments.get(position);
        if (cur == null) cur = fm.beginTransaction();
        Fragment f = getItem(position);
        while (fragments.size() <= position) fragments.add(null);
        fragments.set(position, f);
        cur.add(container.getId(), f);
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) cur.setMaxLifecycle(f, Lifecycle.State.STARTED);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (cur == null) cur = fm.beginTransaction();
        if (position < fragments.size()) fragments.set(position, null);
        cur.remove((Fragment) object);
        if (object == primary) primary = null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (f == primary) return;
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            if (cur == null) cur = fm.beginTransaction();
            if (primary != null) cur.setMaxLifecycle(primary, Lifecycle.State.STARTED);
            cur.setMaxLifecycle(f, Lifecycle.State.RESUMED);
        }
        primary = f;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (cur != null) {
            FragmentTransaction t = cur;
            cur = null;
            t.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
