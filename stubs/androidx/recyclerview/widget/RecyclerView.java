// Stand-in for androidx.recyclerview RecyclerView: creates and binds one holder per item (no recycling) and lays them out as its LayoutManager says;
// a changed item is rebound at the next layout pass.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Touch is not handled, so the list moves only through scrollTo, scrollBy and scrollToPosition,
 * never by dragging or flinging as the library's does. Every bound child is measured and laid out,
 * so mContentMain is the full length of all lines.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    /** Items past this index get no holder; it bounds "endless" adapters that report Integer.MAX_VALUE. */
    static final int MAX_BOUND_ITEMS = 200;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    private boolean mHasFixedSize;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private boolean mBinding, mSyncPending;
    private int mContentMain;
    private int mPendingPosition = NO_POSITION;
    private final Map<Integer, List<Object>> mChanged = new TreeMap<>();

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs == null) return;
        // app:layoutManager / app:spanCount / android:orientation, read by name from the layout XML.
        String lm = null;
        int spans = 1, orientation = VERTICAL;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String n = attrs.getAttributeName(i);
            if ("layoutManager".equals(n)) lm = attrs.getAttributeValue(i);
            else if ("spanCount".equals(n)) spans = attrs.getAttributeIntValue(i, 1);
            else if ("orientation".equals(n)) orientation = attrs.getAttributeIntValue(i, VERTICAL);
        }
        // The manager is chosen by a substring of its name, so StaggeredGridLayoutManager also
        // gets a GridLayoutManager, and other managers get none. The library instantiates the
        // named class and also reads reverseLayout and stackFromEnd.
        if (lm != null && lm.contains("GridLayoutManager")) setLayoutManager(new GridLayoutManager(context, spans, orientation, false));
        else if (lm != null && lm.contains("LinearLayoutManager")) setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecyclerViews.remove(this);
        mAdapter = adapter;
        removeAllViews();
        mHolders.clear();
        if (adapter != null) adapter.mRecyclerViews.add(this);
        // As in RecyclerView, a new adapter's items are bound at the next layout pass, not here.
        if (!mSyncPending) { mSyncPending = true; post(() -> { mSyncPending = false; sync(); }); }
    }

    public Adapter getAdapter() { return mAdapter; }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() { return mLayout; }

    public void setHasFixedSize(boolean hasFixedSize) { mHasFixedSize = hasFixedSize; }

    public void setItemAnimator(ItemAnimator animator) { mItemAnimator = animator; }

    /**
     * This is null until an animator is set; the library's default is a DefaultItemAnimator. An
     * animator that is set never runs here.
     */
    public ItemAnimator getItemAnimator() { return mItemAnimator; }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
        invalidate();
    }

    public void scrollToPosition(int position) {
        if (mLayout != null) mLayout.scrollToPosition(position); else scrollToItem(position);
    }

    /**
     * This jumps without animation; the library scrolls smoothly over time.
     */
    public void smoothScrollToPosition(int position) { scrollToPosition(position); }

    public void smoothScrollBy(int dx, int dy) { scrollBy(dx, dy); }

    @Override
    public void scrollTo(int x, int y) {
        boolean vertical = orientation() == VERTICAL;
        int viewport = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int max = Math.max(0, mContentMain - viewport);
        boolean canScroll = mLayout == null || (vertical ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally());
        int main = canScroll ? Math.max(0, Math.min(vertical ? y : x, max)) : 0;
        super.scrollTo(vertical ? 0 : main, vertical ? main : 0);
    }

    void scrollToItem(int position) {
        if (position < 0 || position >= mHolders.size()) return;
        if (isLayoutRequested() || getWidth() == 0) { mPendingPosition = position; return; }
        View child = mHolders.get(position).itemView;
        // This puts the item at the start of the viewport, within scrollTo's clamp. The library's
        // LinearLayoutManager scrolls only as far as needed, so an item that is already visible
        // stays put there.
        if (orientation() == VERTICAL) scrollTo(0, child.getTop() - getPaddingTop());
        else scrollTo(child.getLeft() - getPaddingLeft(), 0);
    }

    // ---- binding -------------------------------------------------------------------------

    /** As in RecyclerView, a changed item is rebound at the next layout pass (bindChanged), not here. */
    void onDataChanged(int position, Object payload) {
        mChanged.computeIfAbsent(position, k -> new ArrayList<>()).add(payload);
        requestLayout();
    }

    private void bindChanged() {
        if (mChanged.isEmpty() || mAdapter == null) return;
        Map<Integer, List<Object>> changed = new TreeMap<>(mChanged);
        mChanged.clear();
        for (Map.Entry<Integer, List<Object>> e : changed.entrySet()) {
            int position = e.getKey();
            if (position < 0 || position >= mHolders.size() || mHolders.get(position).mItemViewType != mAdapter.getItemViewType(position)) {
                sync();
                return;
            }
            mBinding = true;
            try {
                mAdapter.bindViewHolder(mHolders.get(position), position, e.getValue().contains(null) ? Collections.emptyList() : e.getValue());
            } finally { mBinding = false; }
        }
    }

    void sync() {
        if (mBinding) { // a bind asked for another change: do it once the current pass is over
            if (!mSyncPending) { mSyncPending = true; post(() -> { mSyncPending = false; sync(); }); }
            return;
        }
        int n = mAdapter == null ? 0 : Math.min(mAdapter.getItemCount(), MAX_BOUND_ITEMS);
        mChanged.clear();
        mBinding = true;
        try {
            for (int i = 0; i < n; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder h = i < mHolders.size() ? mHolders.get(i) : null;
                if (h == null || h.mItemViewType != type) {
                    if (h != null) removeView(h.itemView);
                    h = mAdapter.createViewHolder(this, type);
                    if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
                    if (i < mHolders.size()) mHolders.set(i, h); else mHolders.add(h);
                    addView(h.itemView, i);
                }
                mAdapter.bindViewHolder(h, i, Collections.emptyList());
            }
            while (mHolders.size() > n) removeView(mHolders.remove(mHolders.size() - 1).itemView);
        } finally { mBinding = false; }
        requestLayout();
        invalidate();
    }

    // ---- layout --------------------------------------------------------------------------

    private int orientation() { return mLayout instanceof LinearLayoutManager ? ((LinearLayoutManager) mLayout).getOrientation() : VERTICAL; }

    private int spans() { return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).mSpanCount) : 1; }

    private Rect decorInsets(View child) {
        Rect sum = new Rect(), r = new Rect();
        for (ItemDecoration d : mDecorations) {
            r.setEmpty();
            d.getItemOffsets(r, child, this, mState);
            sum.left += r.left; sum.top += r.top; sum.right += r.right; sum.bottom += r.bottom;
        }
        ((LayoutParams) child.getLayoutParams()).mDecorInsets.set(sum);
        return sum;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        bindChanged();
        // With no layout manager, items are still stacked vertically and can be scrolled. The
        // library lays out nothing and logs a warning.
        boolean vertical = orientation() == VERTICAL;
        int spans = spans();
        int crossSpec = vertical ? widthSpec : heightSpec, mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec);
        // Each cell gets the floor of its share, so 1000 px over 3 spans gives 333 each with 1 px
        // unused. The library spreads the remainder so that the cells fill the width.
        int cell = spans > 1 && crossMode != MeasureSpec.UNSPECIFIED ? (MeasureSpec.getSize(crossSpec) - crossPad) / spans : -1;
        int mainTotal = 0, lineMain = 0, lineCross = 0, crossMax = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect in = decorInsets(c);
            int mCross = vertical ? lp.leftMargin + lp.rightMargin + in.left + in.right : lp.topMargin + lp.bottomMargin + in.top + in.bottom;
            int mMain = vertical ? lp.topMargin + lp.bottomMargin + in.top + in.bottom : lp.leftMargin + lp.rightMargin + in.left + in.right;
            int lpCross = vertical ? lp.width : lp.height, lpMain = vertical ? lp.height : lp.width;
            int cs = cell >= 0 ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), mCross, lpCross)
                    : getChildMeasureSpec(crossSpec, crossPad + mCross, lpCross);
            int ms;
            if (lpMain >= 0) ms = MeasureSpec.makeMeasureSpec(lpMain, MeasureSpec.EXACTLY);
            else if (lpMain == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY)
                ms = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad - mMain), MeasureSpec.EXACTLY);
            else ms = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) c.measure(cs, ms); else c.measure(ms, cs);
            lineMain = Math.max(lineMain, (vertical ? c.getMeasuredHeight() : c.getMeasuredWidth()) + mMain);
            lineCross += (cell >= 0 ? cell : (vertical ? c.getMeasuredWidth() : c.getMeasuredHeight()) + mCross);
            if (i % spans == spans - 1 || i == count - 1) {
                mainTotal += lineMain;
                crossMax = Math.max(crossMax, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
        }
        mContentMain = mainTotal;
        int w = resolveSize((vertical ? crossMax + crossPad : mainTotal + mainPad), widthSpec);
        int h = resolveSize((vertical ? mainTotal + mainPad : crossMax + crossPad), heightSpec);
        setMeasuredDimension(Math.max(w, getSuggestedMinimumWidth()), Math.max(h, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = orientation() == VERTICAL;
        int spans = spans();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossAvail = (vertical ? r - l - getPaddingRight() : b - t - getPaddingBottom()) - crossStart;
        int cell = spans > 1 ? crossAvail / spans : crossAvail;
        int main = vertical ? getPaddingTop() : getPaddingLeft(), lineMain = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect in = lp.mDecorInsets;
            int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
            int cross = crossStart + (i % spans) * cell;
            if (vertical) {
                int left = cross + lp.leftMargin + in.left, top = main + lp.topMargin + in.top;
                c.layout(left, top, left + cw, top + ch);
                lineMain = Math.max(lineMain, ch + lp.topMargin + lp.bottomMargin + in.top + in.bottom);
            } else {
                int left = main + lp.leftMargin + in.left, top = cross + lp.topMargin + in.top;
                c.layout(left, top, left + cw, top + ch);
                lineMain = Math.max(lineMain, cw + lp.leftMargin + lp.rightMargin + in.left + in.right);
            }
            if (i % spans == spans - 1 || i == count - 1) { main += lineMain; lineMain = 0; }
        }
        if (mPendingPosition != NO_POSITION) {
            int p = mPendingPosition;
            mPendingPosition = NO_POSITION;
            post(() -> scrollToItem(p));
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, mState);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    // ---- nested types --------------------------------------------------------------------

    public static class LayoutParams extends MarginLayoutParams {
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(MarginLayoutParams source) { super(source); }

        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }

    public static class State {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /**
         * Both this and getLayoutPosition give the position of the last bind; the library's
         * adapter position also reflects pending adapter updates.
         */
        public final int getAdapterPosition() { return mPosition; }

        public final int getLayoutPosition() { return mPosition; }

        @Deprecated
        public final int getPosition() { return mPosition; }

        public final int getItemViewType() { return mItemViewType; }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) { onBindViewHolder(holder, position); }

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        final void bindViewHolder(VH holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, payloads);
        }

        /**
         * This rebinds every item within this call; the library only marks the data changed and
         * rebinds at the next layout pass.
         */
        public final void notifyDataSetChanged() { for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.sync(); }

        public final void notifyItemChanged(int position) { notifyItemChanged(position, null); }

        public final void notifyItemChanged(int position, Object payload) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.onDataChanged(position, payload);
        }

        /**
         * Inserts and removals trigger a full rebind, so unmoved items are bound again and no
         * animation runs.
         */
        public final void notifyItemInserted(int position) { notifyDataSetChanged(); }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) { notifyDataSetChanged(); }

        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() { return false; }

        public boolean canScrollVertically() { return false; }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) mRecyclerView.scrollToItem(position);
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { outRect.set(0, 0, 0, 0); }

        public void onDraw(Canvas c, RecyclerView parent, State state) { }
    }

    public abstract static class ItemAnimator {
    }
}
