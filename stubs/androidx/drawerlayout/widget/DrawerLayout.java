// Stand-in for androidx.drawerlayout.widget.DrawerLayout (drawerlayout): a FrameLayout whose children with a
// left/right/start/end layout_gravity are drawers, shown only while open; no drag gestures, so lock modes are kept
// but only programmatic open/close moves a drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawerLockMode(int lockMode) {
        // One lock mode covers every drawer, and getDrawerLockMode ignores its gravity argument,
        // whereas the library keeps one mode per edge.
        this.lockMode = lockMode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerSide(child) == 0) continue;
            if (lockMode == LOCK_MODE_LOCKED_CLOSED) child.setVisibility(INVISIBLE);
            if (lockMode == LOCK_MODE_LOCKED_OPEN) child.setVisibility(VISIBLE);
        }
    }

    public int getDrawerLockMode(int gravity) {
        return lockMode;
    }

    public boolean isDrawerOpen(int drawerGravity) {
        View drawer = findDrawer(drawerGravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        // Opening only shows and raises the drawer, with no slide animation, scrim or drawer
        // listeners, unlike the library.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        drawer.setVisibility(INVISIBLE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerSide(child) != 0) child.setVisibility(INVISIBLE);
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerSide(child) == side) return child;
        }
        return null;
    }

    private int drawerSide(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) return 0;
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        if (g == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        int side = Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }
}
