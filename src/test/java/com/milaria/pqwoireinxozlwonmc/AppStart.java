package com.milaria.pqwoireinxozlwonmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import testsupport.StandIn;

/**
 * The start (not a test): runs the app in Robolectric against the stand-in server, from the
 * Application (the manifest's Bahubhutaya_MyAppy) and the launcher Adikaraya_Splash, following each
 * activity the app starts; every screen is saved as target/screens/NN-Name.png and its visible
 * texts are printed. -Dstart.route=rewards|shell|fail picks the config document.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIn.start();
        StandIn.config(System.getProperty("start.route", "rewards"));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        System.out.println("Stand-in server at " + StandIn.base());
        Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_Splash");
        for (int n = 1; next != null && n <= 10; n++) {
            String name = next.getComponent().getClassName();
            try {
                Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
                next = settle(a);
                String file = String.format("%02d-%s", n, a.getClass().getSimpleName());
                System.out.println("== Screen " + n + ": " + name);
                save(a.getWindow().getDecorView(), new File(dir, file + ".png"));
                printTexts(a.getWindow().getDecorView());
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) {
                    System.out.println("-- dialog:");
                    save(d.getWindow().getDecorView(), new File(dir, file + "-dialog.png"));
                    printTexts(d.getWindow().getDecorView());
                }
            } catch (Throwable t) {
                System.out.println("== Screen " + n + " (" + name + ") failed: " + t);
                t.printStackTrace(System.out);
                return;
            }
        }
        System.out.println("== No further screen started.");
    }

    /** Runs the looper (timers included) until the screen starts another activity or 4 s pass. */
    static Intent settle(Activity a) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (started != null && started.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    static void save(View v, File f) throws Exception {
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, Math.max(1, v.getMeasuredWidth()), Math.max(1, v.getMeasuredHeight()));
        }
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + f.getPath());
    }

    static void printTexts(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
