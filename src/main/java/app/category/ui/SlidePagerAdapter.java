/*
 * Pager adapter that builds one page per entry of a list of slide numbers, inflating the slide
 * layout that each number picks. Pages are added to the pager container and returned as their own
 * key, so isViewFromObject matches by identity. Pages are always rebuilt on data changes, and no
 * pager state is saved.
 */
package app.category.ui;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milaria.pqwoireinxozlwonmc.R;

import java.util.ArrayList;
import java.util.List;

public class SlidePagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Each entry from 1 to 8 selects the slide layout of that number; getCount is this list's
     * size.
     */
    public List<Integer> layoutIds = new ArrayList<>();

    public SlidePagerAdapter(Context context, List<Integer> list) {
        this.layoutIds = list;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Slide 1 is inflated first as the default, so a number outside 1 to 8 still shows slide
        // 1.
        View inflate = inflater.inflate(R.layout.item_slide_1, viewGroup, false);
        switch (this.layoutIds.get(i).intValue()) {
            case 1:
                inflate = inflater.inflate(R.layout.item_slide_1, viewGroup, false);
                break;
            case 2:
                inflate = inflater.inflate(R.layout.item_slide_2, viewGroup, false);
                break;
            case 3:
                inflate = inflater.inflate(R.layout.item_slide_3, viewGroup, false);
                break;
            case 4:
                inflate = inflater.inflate(R.layout.item_slide_4, viewGroup, false);
                break;
            case 5:
                inflate = inflater.inflate(R.layout.item_slide_5, viewGroup, false);
                break;
            case 6:
                inflate = inflater.inflate(R.layout.item_slide_6, viewGroup, false);
                break;
            case 7:
                inflate = inflater.inflate(R.layout.item_slide_7, viewGroup, false);
                break;
            case 8:
                inflate = inflater.inflate(R.layout.item_slide_8, viewGroup, false);
                break;
        }
        // The page must be added to the container here and the same view returned, because
        // isViewFromObject and destroyItem treat the returned object as that view.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public float getPageWidth(int i) {
        // Each page fills the whole pager width.
        return 1.0f;
    }

    /**
     * This older overload casts its container to ViewPager before removing the page.
     */
    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.layoutIds.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
        // edits to layoutIds are shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((View) obj);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is kept across a save and restore.
        return null;
    }
}
