// Stand-in for androidx.navigation.NavController (navigation-runtime): reads a navigation graph XML (destinations,
// their actions, the start destination), shows destinations as fragments in its host's container, keeps a back stack
// (through the host's child FragmentManager), and goes back on popBackStack/navigateUp.
package androidx.navigation;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, <argument> default values are never added to a destination's arguments. A
 * nested <navigation> element is not a destination here, and its startDestination replaces the
 * outer one.
 */
public class NavController {
    private static final class Destination {
        final int id;
        final String className;
        final Map<Integer, Action> actions = new HashMap<>();

        Destination(int id, String className) {
            this.id = id;
            this.className = className;
        }
    }

    private static final class Action {
        int destination, popUpTo;
        boolean popUpToInclusive;
    }

    private final Activity activity;
    private final FragmentManager fm;
    private final int containerId;
    private final Map<Integer, Destination> destinations = new HashMap<>();
    private final Map<Integer, Action> globalActions = new HashMap<>();
    private final ArrayList<Integer> stack = new ArrayList<>();

    public NavController(Activity activity, FragmentManager fm, int containerId) {
        this.activity = activity;
        this.fm = fm;
        this.containerId = containerId;
        fm.addOnBackStackChangedListener(() -> {
            while (stack.size() > fm.getBackStackEntryCount() + 1) stack.remove(stack.size() - 1);
        });
    }

    public void setGraph(int graphResId) {
        int start = parse(graphResId);
        stack.clear();
        stack.add(start);
        fm.beginTransaction().replace(containerId, create(start, null)).commitNow();
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(int resId, Bundle args) {
        Destination current = stack.isEmpty() ? null : destinations.get(stack.get(stack.size() - 1));
        Action action = current != null ? current.actions.get(resId) : null;
        if (action == null) action = globalActions.get(resId);
        int destId = action != null ? action.destination : resId;
        if (!destinations.containsKey(destId))
            throw new IllegalArgumentException("Navigation action/destination " + name(resId) + " cannot be found from the current destination");
        boolean replaceRoot = false;
        if (action != null && action.popUpTo != 0) {
            while (stack.size() > 1 && stack.get(stack.size() - 1) != action.popUpTo) popBackStack();
            if (action.popUpToInclusive && stack.get(stack.size() - 1) == action.popUpTo) {
                if (stack.size() > 1) popBackStack();
                else replaceRoot = true;
            }
        }
        Fragment f = create(destId, args);
        if (replaceRoot) {
            stack.set(0, destId);
            fm.beginTransaction().replace(containerId, f).commitNow();
        } else {
            stack.add(destId);
            fm.beginTransaction().replace(containerId, f).addToBackStack(String.valueOf(destId)).commitNow();
        }
    }

    public boolean popBackStack() {
        // The root is never popped; the library can also pop the start destination and returns
        // false only when its stack is empty.
        if (stack.size() <= 1) return false;
        return fm.popBackStackImmediate();
    }

    public boolean navigateUp() {
        if (popBackStack()) return true;
        // The library returns false here without finishing the activity.
        activity.finish();
        return false;
    }

    private Fragment create(int destId, Bundle args) {
        Destination d = destinations.get(destId);
        if (d == null || d.className == null) throw new IllegalArgumentException("No fragment destination " + name(destId));
        String cls = d.className.startsWith(".") ? activity.getPackageName() + d.className : d.className;
        try {
            Fragment f = (Fragment) Class.forName(cls, true, activity.getClassLoader()).getConstructor().newInstance();
            if (args != null) f.setArguments(args);
            return f;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create destination " + cls, e);
        }
    }

    private int parse(int graphResId) {
        int start = 0;
        try (XmlResourceParser p = activity.getResources().getXml(graphResId)) {
            Destination current = null;
            for (int type = p.next(); type != XmlPullParser.END_DOCUMENT; type = p.next()) {
                if (type == XmlPullParser.END_TAG && current != null && !"action".equals(p.getName())
                        && !"argument".equals(p.getName()) && !"deepLink".equals(p.getName())) current = null;
                if (type != XmlPullParser.START_TAG) continue;
                String tag = p.getName();
                if ("navigation".equals(tag)) {
                    start = attrRes(p, "startDestination");
                } else if ("action".equals(tag)) {
                    Action a = new Action();
                    a.destination = attrRes(p, "destination");
                    a.popUpTo = attrRes(p, "popUpTo");
                    a.popUpToInclusive = "true".equals(attr(p, "popUpToInclusive"));
                    (current != null ? current.actions : globalActions).put(attrRes(p, "id"), a);
                } else if (!"argument".equals(tag) && !"deepLink".equals(tag)) {
                    current = new Destination(attrRes(p, "id"), attr(p, "name"));
                    destinations.put(current.id, current);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + name(graphResId), e);
        }
        return start;
    }

    private static int attrRes(XmlResourceParser p, String name) {
        for (int i = 0; i < p.getAttributeCount(); i++) {
            if (name.equals(p.getAttributeName(i))) return p.getAttributeResourceValue(i, 0);
        }
        return 0;
    }

    private static String attr(XmlResourceParser p, String name) {
        for (int i = 0; i < p.getAttributeCount(); i++) {
            if (name.equals(p.getAttributeName(i))) return p.getAttributeValue(i);
        }
        return null;
    }

    private String name(int id) {
        try {
            return activity.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }
}
