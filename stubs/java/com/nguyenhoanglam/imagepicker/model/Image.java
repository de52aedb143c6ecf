// Stand-in for the nguyenhoanglam image picker's Image model (not served): one picked image file.
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public long id;
    public String name;
    public String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(path);
    }
}
