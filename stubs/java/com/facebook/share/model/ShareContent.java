// Stand-in for the Facebook SDK's ShareContent base: the shared link, kept in a Parcel. The SDK's own
// class (facebook-common) bounds its builder type, which the app's ShareVideoContent does not fit.
package com.facebook.share.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareContent<P extends ShareContent, E> implements Parcelable {
    public final Uri contentUrl;

    protected ShareContent(Parcel in) {
        // Only the link is parceled; the real class parcels more fields than this.
        contentUrl = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(contentUrl, 0);
    }
}
