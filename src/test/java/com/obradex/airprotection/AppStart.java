/*
 * Boots the whole app under Robolectric together with its local backend. It resolves the launcher
 * activity from the package manager instead of naming it and drives it to resumed. It then renders
 * the decor view into a bitmap and walks the view tree for text.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test (its name keeps it out of `mvn test`; the README's start command runs it):
 * the stand-in backend runs in-process on the loopback port that appstore_host names, Robolectric creates App
 * and launches the manifest's launcher activity, what the screen shows is saved as target/start.png and its
 * visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStart {

    /**
     * NATIVE graphics lets draw produce real pixels; the landscape qualifiers give a 1280 by 800
     * dp screen, which at mdpi is 1280 by 800 pixels.
     */
    @Test
    public void start() throws Exception {
        // Started before the activity so the activity's first requests find the server.
        BackendServer backend = AppTests.startServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName loads the component's class; asSubclass fails at once if the manifest
        // names something that is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs whatever the start posted to the main thread before the screen is captured.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + context.getClass().getName() + " and " + launcher.getName());
        show(activity, new File("target/start.png"));
        backend.stop();
    }

    /** Saves what the activity shows as a PNG and prints its visible texts. */
    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the decor to the full screen size before layout and draw, so the
        // capture matches the configured display.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getPath() + "; visible texts:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  (" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
