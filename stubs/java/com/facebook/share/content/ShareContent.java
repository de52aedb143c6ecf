// Stand-in for the Facebook SDK's ShareContent base (not served): the shared link, kept in a Parcel.
package com.facebook.share.content;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareContent<P extends ShareContent, E> implements Parcelable {
    public final Uri contentUrl;

    protected ShareContent(Parcel in) {
        contentUrl = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(contentUrl, 0);
    }
}
