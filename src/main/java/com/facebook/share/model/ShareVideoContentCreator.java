/*
 * Parcelable creator for ShareVideoContent. It delegates to the Parcel constructor and returns
 * typed arrays for the Parcelable framework.
 */
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareVideoContentCreator implements Parcelable.Creator {
    @Override
    public ShareVideoContent createFromParcel(Parcel in) {
        return new ShareVideoContent(in);
    }

    @Override
    public ShareVideoContent[] newArray(int size) {
        return new ShareVideoContent[size];
    }
}
