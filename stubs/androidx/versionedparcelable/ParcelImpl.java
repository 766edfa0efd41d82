// Stand-in for androidx.versionedparcelable's ParcelImpl: holds only what this project calls.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public final Object value;

    /**
     * Uses Parcel.readValue, unlike the library, which reads a versioned parcelable.
     */
    public ParcelImpl(Parcel parcel) {
        this.value = parcel.readValue(ParcelImpl.class.getClassLoader());
    }
}
