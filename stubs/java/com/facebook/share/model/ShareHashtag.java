// Stand-in for the Facebook SDK's ShareHashtag: one hashtag, kept in a Parcel. It stays a stand-in
// because the SDK's share model (facebook-common) comes whole, and its ShareContent does not fit.
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareHashtag implements Parcelable {
    /**
     * A public field; the real class exposes the tag through getHashtag().
     */
    public final String hashtag;

    public ShareHashtag(Parcel in) {
        hashtag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(hashtag);
    }
}
