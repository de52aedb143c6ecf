// Stand-in for the Facebook SDK's ShareMedia: media parameters, kept in a Parcel. It stays a stand-in
// because the SDK's share model (facebook-common) comes whole, and its ShareContent does not fit.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareMedia implements Parcelable {
    public final Bundle params;

    public ShareMedia(Parcel in) {
        params = in.readBundle(ShareMedia.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }
}
