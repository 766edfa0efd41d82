package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ProjectionInfo {
    // reads an object and skips its fields: it holds none
    public static final Parcelable.Creator<ProjectionInfo> CREATOR = new Parcelable.Creator<ProjectionInfo>() {
        @Override
        public ProjectionInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeaderEnd(parcel);
            // Stops at end, so the read never passes this object's limit.
            while (parcel.dataPosition() < end) {
                // The int read here is handed to skipField, so it must be consumed first.
                ParcelReader.skipField(parcel, parcel.readInt());
            }
            // Runs after the loop, checking the final position against end.
            ParcelReader.ensureAtEnd(parcel, end);
            return new ProjectionInfo();
        }

        @Override
        public ProjectionInfo[] newArray(int size) {
            return new ProjectionInfo[size];
        }
    };
}
