/*
 * The start: boots the app under Robolectric from its manifest (App, then the launcher
 * LunchActivity) against the backend stand-in, follows each activity the app starts, and for each
 * screen prints its class and visible texts and writes a PNG to target/screens/.
 * Run with: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.jallabex.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jallabex.guaimeng.LunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws IOException {
        TestSupport.backend();
        Activity activity = Robolectric.buildActivity(LunchActivity.class).setup().get();
        int n = 0;
        while (activity != null) {
            TestSupport.idle(500);
            show(activity, ++n);
            View agree = activity.findViewById(com.jallabex.yeban.R.id.tv_sure);
            if (agree != null && agree.isShown()) {
                // The login screen opens under its consent prompt: agree, open the password form.
                agree.performClick();
                activity.findViewById(com.jallabex.yeban.R.id.ivPass).performClick();
                TestSupport.idle(500);
                show(activity, ++n);
            }
            Activity next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                TestSupport.idle(100);
                next = TestSupport.startNext();
            }
            activity = next;
        }
    }

    private static void show(Activity activity, int n) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("screen " + n + ": " + activity.getClass().getName());
        System.out.println("  texts: " + TestSupport.visibleTexts(activity));
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, n + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file.getPath());
    }
}
