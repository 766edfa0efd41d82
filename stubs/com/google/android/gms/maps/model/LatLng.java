// Stand-in for Google Play services maps' LatLng: holds only what this project calls.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.maps.parcel.MapParcelCreator;

public final class LatLng {
    public static final Parcelable.Creator<LatLng> CREATOR = new MapParcelCreator(24);

    public final double latitude;
    public final double longitude;

    /**
     * Keeps the raw values, unlike the library, which clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
