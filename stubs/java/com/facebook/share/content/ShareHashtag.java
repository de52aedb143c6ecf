// Stand-in for the Facebook SDK's ShareHashtag (not served): one hashtag, kept in a Parcel.
package com.facebook.share.content;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareHashtag implements Parcelable {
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
