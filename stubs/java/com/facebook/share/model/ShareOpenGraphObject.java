// Stand-in for the Facebook SDK's ShareOpenGraphObject: properties kept in a Bundle that the app's
// ShareVideoContent reads through the builder (private in the SDK's own class, facebook-common).
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareOpenGraphObject implements Parcelable {
    public static final Parcelable.Creator<ShareOpenGraphObject> CREATOR = new Parcelable.Creator<ShareOpenGraphObject>() {
        @Override
        public ShareOpenGraphObject createFromParcel(Parcel in) {
            Builder builder = new Builder();
            builder.bundle.putAll(in.readBundle(ShareOpenGraphObject.class.getClassLoader()));
            return new ShareOpenGraphObject(builder, null);
        }

        @Override
        public ShareOpenGraphObject[] newArray(int size) {
            return new ShareOpenGraphObject[size];
        }
    };

    public final Bundle bundle;

    public ShareOpenGraphObject(Builder builder, Object unused) {
        bundle = (Bundle) builder.bundle.clone();
    }

    public String getType() {
        return bundle.getString("og:type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(bundle);
    }

    public static final class Builder {
        /**
         * A bare public Bundle; the real Builder fills its values through put methods such as
         * putString.
         */
        public final Bundle bundle = new Bundle();
    }
}
