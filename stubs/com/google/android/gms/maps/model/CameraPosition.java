// Stand-in for Google Play services maps' CameraPosition: holds only what this project calls.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.maps.parcel.MapParcelCreator;

public final class CameraPosition {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new MapParcelCreator(13);

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * No null-target or tilt-range checks and no bearing wrapping, unlike the library.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
