// Stand-in for the nguyenhoanglam image picker's builder (not served): the picker's settings,
// which the caller hands to ImagePickerActivity as extras.
package com.nguyenhoanglam.imagepicker.activity;

import android.app.Activity;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static final class Builder {
        public final Activity activity;
        public int mode;
        public int limit;
        public boolean showCamera;
        public String folderTitle;
        public String imageTitle;
        public ArrayList<Image> selectedImages;
        public boolean folderMode;
        public String imageDirectory;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }
}
