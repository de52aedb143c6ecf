package app.reward.ui;

import android.os.Bundle;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;

/**
 * Opens VideoDetailFragment for the picked item and passes it id, type and position. The type also
 * serves as the fragment tag.
 */
public class OpenCategoryListener implements ResultCallback {
 public final CategoryFragment2 host;

    public OpenCategoryListener(CategoryFragment2 categoryFragment2) {
        host = categoryFragment2;
    }

    @Override
    public void onResult(int position, String type, String id) {
        b.b.h.a.j_2 singleVideoFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putInt("position", position);
        singleVideoFragment.setArguments(bundle);
        b.b.h.a.c_2 beginTransaction = (b.b.h.a.c_2) host.getActivity().getSupportFragmentManager().a();
        beginTransaction.a(R.id.framelayout_main, singleVideoFragment, type, 1);
        beginTransaction.a("scd");
        beginTransaction.b();
    }
}
