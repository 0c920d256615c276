// Stand-in for androidx.navigation.Navigation (navigation-runtime): finds the NavController that a NavHostFragment
// put on its view, from any view inside it or from an activity's view id.
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

public final class Navigation {
    private static final int NAV_CONTROLLER_KEY = 0x02ffff02;

    private Navigation() {
    }

    public static NavController findNavController(View view) {
        View v = view;
        while (v != null) {
            Object c = v.getTag(NAV_CONTROLLER_KEY);
            if (c instanceof NavController) return (NavController) c;
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        return findNavController(view);
    }

    public static void setViewNavController(View view, NavController controller) {
        view.setTag(NAV_CONTROLLER_KEY, controller);
    }
}
