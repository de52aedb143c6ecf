package app.account.ui;

import android.view.MenuItem;

import b.b.h.j.i_2;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

public class MenuItemListener implements i_2 {

    public MenuItemListener(Dhruvaya_MainActivity activity) {
    }

    @Override
    public boolean a(MenuItem item) {
        return true;
    }

    @Override
    public boolean b(MenuItem item) {
        return true;
    }

}
