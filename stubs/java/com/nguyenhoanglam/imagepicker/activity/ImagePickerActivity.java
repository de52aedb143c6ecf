// Stand-in for the nguyenhoanglam image picker's screen (not served): lists the images of the
// device's media store; a tap picks one, and once "limit" images are picked (or on Done) the
// picked Images go back under the "selectedImages" extra.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private final List<Image> images = new ArrayList<>();
    private ListView listView;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = Math.max(1, getIntent().getIntExtra("limit", 1));
        // Only limit and imageTitle are read from the extras here; showCamera, folderMode and the
        // other settings are ignored, while the library shows image folders, a grid and an
        // optional camera tile.
        String title = getIntent().getStringExtra("imageTitle");
        if (title != null) {
            setTitle(title);
        }
        List<String> names = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // This stub never asks for storage permission, while the library requests it before
        // loading images.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new Image(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
                names.add(cursor.getString(1));
            }
        } catch (SecurityException e) {
            // no storage permission: the list stays empty
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() >= limit) {
                    returnPicked();
                }
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPicked();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void returnPicked() {
        ArrayList<Image> picked = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (listView.isItemChecked(i)) {
                picked.add(images.get(i));
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked));
        }
        finish();
    }
}
