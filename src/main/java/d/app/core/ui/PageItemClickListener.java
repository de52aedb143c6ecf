package d.app.core.ui;

import android.content.Intent;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_IntroActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_View.ClickableViewPager;

/**
 * A tap on a slide shows the next one; a tap on the last one opens the main screen.
 */
public class PageItemClickListener implements ClickableViewPager.OnItemClickListener {
    public final Bahubhutaya_IntroActivity activity;

    public PageItemClickListener(Bahubhutaya_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ClickableViewPager pager = Bahubhutaya_IntroActivity.getViewPager(activity);
        if (position < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(position + 1);
        } else {
            activity.startActivity(new Intent(activity, Bahubhutaya_MainActivity.class));
            activity.finish();
        }
    }
}
