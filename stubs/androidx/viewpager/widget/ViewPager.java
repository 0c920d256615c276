// Stand-in for androidx.viewpager ViewPager: instantiates the current page and its neighbours within the offscreen limit and shows only the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the library pager, which lays pages side by side and scrolls between them, this one
 * stacks every page at the padding origin, hides all but the current page, and handles no swiping.
 */
public class ViewPager extends ViewGroup {
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private boolean mFirstLayout = true;
    private final Map<Integer, Object> mItems = new TreeMap<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() { dataSetChanged(); }
    };

    public ViewPager(Context context) { super(context); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (Map.Entry<Integer, Object> e : mItems.entrySet()) mAdapter.destroyItem(this, e.getKey(), e.getValue());
            mAdapter.finishUpdate(this);
            mItems.clear();
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            if (!mFirstLayout) populate(); else requestLayout();
        }
    }

    public PagerAdapter getAdapter() { return mAdapter; }

    public void setCurrentItem(int item) { setCurrentItem(item, !mFirstLayout); }

    /**
     * smoothScroll is ignored and the page switches at once; listeners only ever get
     * onPageSelected, never onPageScrolled or onPageScrollStateChanged.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem && !mItems.isEmpty()) return;
        boolean changed = item != mCurItem;
        mCurItem = item;
        if (!mFirstLayout) populate(); else requestLayout();
        if (changed) for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
    }

    public int getCurrentItem() { return mCurItem; }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        if (!mFirstLayout) populate();
    }

    public int getOffscreenPageLimit() { return mOffscreenPageLimit; }

    public void addOnPageChangeListener(OnPageChangeListener listener) { mListeners.add(listener); }

    void populate() {
        if (mAdapter == null) return;
        int n = mAdapter.getCount();
        if (n == 0) return;
        if (mCurItem >= n) mCurItem = n - 1;
        int lo = Math.max(0, mCurItem - mOffscreenPageLimit), hi = Math.min(n - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = mItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (e.getKey() < lo || e.getKey() > hi) {
                mAdapter.destroyItem(this, e.getKey(), e.getValue());
                it.remove();
            }
        }
        if (!mItems.containsKey(mCurItem)) mItems.put(mCurItem, mAdapter.instantiateItem(this, mCurItem));
        for (int i = lo; i <= hi; i++) if (!mItems.containsKey(i)) mItems.put(i, mAdapter.instantiateItem(this, i));
        mAdapter.setPrimaryItem(this, mCurItem, mItems.get(mCurItem));
        mAdapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) showIfCurrent(getChildAt(i));
        requestLayout();
        invalidate();
    }

    void dataSetChanged() {
        if (mAdapter == null) return;
        mAdapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = mItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            // Unlike the library, a page whose getItemPosition gives a new index keeps its old
            // key; only POSITION_NONE or out-of-range pages are dropped.
            if (mAdapter.getItemPosition(e.getValue()) == PagerAdapter.POSITION_NONE || e.getKey() >= mAdapter.getCount()) {
                mAdapter.destroyItem(this, e.getKey(), e.getValue());
                it.remove();
            }
        }
        mAdapter.finishUpdate(this);
        if (!mFirstLayout) populate(); else requestLayout();
    }

    private int pageOf(View child) {
        if (mAdapter == null) return -1;
        for (Map.Entry<Integer, Object> e : mItems.entrySet()) if (mAdapter.isViewFromObject(child, e.getValue())) return e.getKey();
        return -1;
    }

    private void showIfCurrent(View child) {
        int page = pageOf(child);
        if (page >= 0) child.setVisibility(page == mCurItem ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mFirstLayout) {
            mFirstLayout = false;
            populate();
        }
        int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) {
                c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            showIfCurrent(c);
            c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
