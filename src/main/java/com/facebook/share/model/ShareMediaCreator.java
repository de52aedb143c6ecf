/*
 * Parcelable creator that rebuilds ShareMedia objects through their Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareMediaCreator implements Parcelable.Creator {
    @Override
    public ShareMedia createFromParcel(Parcel in) {
        return new ShareMedia(in);
    }

    @Override
    public ShareMedia[] newArray(int size) {
        return new ShareMedia[size];
    }
}
