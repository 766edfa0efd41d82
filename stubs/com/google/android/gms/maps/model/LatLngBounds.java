// Stand-in for Google Play services maps' LatLngBounds: holds only what this project calls.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.maps.parcel.MapParcelCreator;

public final class LatLngBounds {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new MapParcelCreator(23);

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * No checks, unlike the library, which throws when southwest lies north of northeast.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
