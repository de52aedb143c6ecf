/*
 * Screen asking for WRITE_EXTERNAL_STORAGE. The allow button's PermissionClickListener calls the
 * static requestPermission, and the system reply arrives in onRequestPermissionsResult. A grant
 * closes the screen with the back animation; a denial leaves it open, so the user can tap again.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.milaria.pqwoireinxozlwonmc.R;

import app.ui.listener.PermissionClickListener;

/**
 * Asks for the storage permission that saving and sharing posts needs, then returns.
 */
public class Bahubhutaya_PermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.button_permission_allow).setOnClickListener(new PermissionClickListener(this));
    }

    /**
     * Static so the click listener can start the request with this activity as the host.
     */
    public static void requestPermission(Bahubhutaya_PermissionActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so the length check comes first;
        // only the first result is read, since just one permission is asked for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish();
            // The transition is set right after finish so it applies to this exit.
            overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
        }
    }
}
