// Stand-in for androidx.fragment.app.FragmentPagerAdapter (androidx.fragment): a PagerAdapter whose pages are
// fragments added to the pager's container through a FragmentManager; a page that leaves is detached (kept in memory).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    @Deprecated
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager fm;
    private final int behavior;
    private FragmentTransaction cur;
    private Fragment primary;

    @Deprecated
    public FragmentPagerAdapter(FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        this.fm = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (cur == null) cur = fm.beginTransaction();
        String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment f = fm.findFragmentByTag(name);
        if (f != null) {
            cur.attach(f);
        } else {
            f = getItem(position);
            cur.add(container.getId(), f, name);
        }
        // With BEHAVIOR_SET_USER_VISIBLE_HINT this stub never calls setMenuVisibility or
        // setUserVisibleHint, which AndroidX calls here and in setPrimaryItem.
        if (f != primary && behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            cur.setMaxLifecycle(f, Lifecycle.State.STARTED);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (cur == null) cur = fm.beginTransaction();
        cur.detach((Fragment) object);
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
