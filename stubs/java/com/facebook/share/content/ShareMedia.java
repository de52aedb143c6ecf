// Stand-in for the Facebook SDK's ShareMedia (not served): media parameters, kept in a Parcel.
package com.facebook.share.content;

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
