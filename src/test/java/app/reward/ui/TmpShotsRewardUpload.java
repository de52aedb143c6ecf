package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.AppStart;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotsRewardUpload {
    void save(android.app.Activity a, String n) throws Exception {
        Method m = AppStart.class.getDeclaredMethod("save", android.view.View.class, File.class);
        m.setAccessible(true);
        android.view.View d = a.getWindow().getDecorView();
        for (int i = 0; i < 5; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        d.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < 20; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        System.out.println("DECOR " + d.getWidth() + "x" + d.getHeight() + " layoutReq=" + d.isLayoutRequested());
        m.invoke(null, a.getWindow().getDecorView(), new File("/tmp/shots-ru/" + n + ".png"));
    }
    @Test
    public void shots() throws Exception {
        new File("/tmp/shots-ru").mkdirs();
        Dhruvaya_MainActivity main = RewardListsHost.start(true);
        Dhruvaya_UploadActivity up = Robolectric.buildActivity(Dhruvaya_UploadActivity.class).setup().get();
        idle(() -> up.categorySpinner.getAdapter() != null);
        save(up, "upload");
        RewardPointFragment p = new RewardPointFragment(); Bundle b = new Bundle(); b.putString("payment_withdraw", "false"); p.setArguments(b);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, p).commitNow();
        idle(() -> p.points != null && p.childFragmentManager.getFragments().size() > 1);
        idle(() -> { for (Fragment f : p.childFragmentManager.getFragments()) if (f instanceof UserRecordFragment && ((UserRecordFragment) f).adapter != null) return true; return false; });
        main.invalidateOptionsMenu(); idle(() -> true);
        save(main, "points");
        ProfileFragment pr = new ProfileFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, pr).commitNow();
        idle(() -> pr.nameView.getText().length() > 0);
        save(main, "profile");
        ReferenceCodeFragment rc = new ReferenceCodeFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, rc).commitNow();
        idle(() -> rc.codeView.getText().length() > 0);
        save(main, "refcode");
        MyUploadFragment mu = new MyUploadFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, mu).commitNow();
        idle(() -> mu.adapter != null);
        idle(() -> true);
        save(main, "myuploads");
        SettingsFragment st = new SettingsFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, st).commitNow();
        idle(() -> true);
        save(main, "settings");
    }
}
