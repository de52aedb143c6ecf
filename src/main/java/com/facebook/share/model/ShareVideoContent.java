/*
 * Parcelable share content that adds an open graph object and a description string to the base
 * ShareContent fields. The Parcel constructor and writeToParcel must handle the fields in the same
 * order: base fields, then the open graph object, then the description.
 */
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareVideoContent extends ShareContent<ShareVideoContent, Object> {
    public static final Parcelable.Creator<ShareVideoContent> CREATOR = new ShareVideoContentCreator();
    public final String contentDescription;
    public final ShareOpenGraphObject openGraphObject;

    public ShareVideoContent(Parcel in) {
        super(in);
        // The field is always a newly built object. When the parcel held null, the object has an
        // empty bundle.
        ShareOpenGraphObject.Builder builder = new ShareOpenGraphObject.Builder();
        ShareOpenGraphObject inParcel = (ShareOpenGraphObject) in.readParcelable(ShareOpenGraphObject.class.getClassLoader());
        if (inParcel != null) {
            builder.bundle.putAll((Bundle) inParcel.bundle.clone());
            String type = inParcel.getType();
            // The type is stored under "og:type" after the bundle copy, so it overrides any value
            // the copied bundle held for that key.
            builder.bundle.putString("og:type", type);
        }
        this.openGraphObject = new ShareOpenGraphObject(builder, null);
        this.contentDescription = in.readString();
    }

    public ShareOpenGraphObject getOpenGraphObject() {
        return this.openGraphObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // This write order must match the constructor's reads, or unmarshalling reads the fields
        // into the wrong slots.
        out.writeParcelable(this.openGraphObject, 0);
        out.writeString(this.contentDescription);
    }
}
