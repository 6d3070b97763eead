/*
 * Runs the app under Robolectric with native graphics as a single test. It launches the app, then
 * keeps taking each activity AppRunner.next reports until one wait returns null. For that last
 * screen it prints every visible text or hint and draws its decor view into a PNG. The wait per
 * step comes from the start.wait system property (default 4000 ms), and the output path comes from
 * start.screenshot (default target/start.png).
 */
package com.dormevia.zevercloud;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: starts the app from its launcher activity, follows the activities it
 * opens, prints the one it reaches with the texts on its screen, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = AppRunner.launch();
        System.out.println("started: " + activity.getClass().getName());
        Activity next;
        // Each step waits up to start.wait milliseconds, and the loop stops at the first null, so
        // the activity reported as reached is the last one returned.
        while ((next = AppRunner.next(Long.getLong("start.wait", 4000L))) != null) {
            activity = next;
            System.out.println("started: " + activity.getClass().getName());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("reached: " + activity.getClass().getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size so the drawing covers the whole window;
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("start.screenshot", "target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Walks the view tree depth first and returns at once for an invisible or gone view, so none
     * of its descendants are printed. A TextView with empty text prints its hint instead, and one
     * with neither prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                System.out.println("  text: " + value);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
