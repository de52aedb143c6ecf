package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.io.FileOutputStream;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedMainShots {
    void save(View v, String name) throws Exception {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        try (FileOutputStream out = new FileOutputStream("/tmp/shots-feed-main/" + name + ".png")) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test
    public void shots() throws Exception {
        new java.io.File("/tmp/shots-feed-main").mkdirs();
        StandIn.fresh();
        Class<?>[] cs = {Bahubhutaya_IntroActivity.class, Bahubhutaya_MainActivity.class};
        for (Class<?> c : cs) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
            StandIn.idleUntil(() -> false, 3000);
            save(a.getWindow().getDecorView(), c.getSimpleName());
            if (a instanceof Bahubhutaya_MainActivity) { for (android.support.v4.app.Fragment f : ((Bahubhutaya_MainActivity) a).getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + f.getView() + " " + (f.getView()==null?0:f.getView().getHeight()) + " pager " + ((Bahubhutaya_MainActivity) a).viewPager.getHeight()); }
            if (ShadowDialog.getLatestDialog() != null) { save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), c.getSimpleName() + "-dialog"); ShadowDialog.reset(); }
        }
    }
}
