package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.adapter.HomeItemClickListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotsRewardLists {
    static void save(Dhruvaya_MainActivity a, String name) throws Exception {
        idle(() -> false == true || true);
        for (int i = 0; i < 40; i++) idle(() -> true);
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        for (int i = 0; i < 40; i++) idle(() -> true);
        v.draw(new Canvas(b));
        new File("/tmp/rl-shots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("/tmp/rl-shots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        Dhruvaya_MainActivity a = RewardListsHost.start(true);
        save(a, "1-home");
        RewardListsHost.home(a).popularButton.performClick();
        idle(() -> top(a, CategoryFragment.class) != null && top(a, CategoryFragment.class).adapter != null);
        save(a, "2-popular");
        a.getSupportFragmentManager().popBackStackImmediate();
        new HomeItemClickListener(RewardListsHost.home(a).latestAdapter, 0).onClick(null);
        idle(() -> top(a, VideoDetailFragment.class) != null && top(a, VideoDetailFragment.class).relatedAdapter != null);
        save(a, "3-detail");
        RewardListsHost.bind(RewardListsHost.home(a).latestAdapter, 1).itemView.findViewById(R.id.imageView_favourite_home_adapter).performClick();
        a.bottomNav.setSelectedItemId(R.id.favourite);
        idle(() -> top(a, FavoritesFragment.class) != null);
        save(a, "4-favourites");
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.drawer_category));
        idle(() -> top(a, CategoryFragment3.class) != null && top(a, CategoryFragment3.class).adapter != null);
        save(a, "5-categories");
    }
}
