/*
 * Parcelable creator that rebuilds ShareHashtag objects through their Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareHashtagCreator implements Parcelable.Creator {
    @Override
    public ShareHashtag createFromParcel(Parcel in) {
        return new ShareHashtag(in);
    }

    @Override
    public ShareHashtag[] newArray(int size) {
        return new ShareHashtag[size];
    }
}
