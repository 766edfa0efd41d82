// Stand-in for Google Play services maps' GoogleMapOptions: holds only what this project calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Bare public fields, unlike the library class, which is Parcelable and set through chained
 * builder methods.
 */
public final class GoogleMapOptions {
    public Boolean zOrderOnTop;
    public Boolean useViewLifecycleInFragment;
    public int mapType;
    public CameraPosition cameraPosition;
    public Boolean compassEnabled;
    public Boolean zoomControlsEnabled;
    public Boolean scrollGesturesEnabled;
    public Boolean zoomGesturesEnabled;
    public Boolean tiltGesturesEnabled;
    public Boolean rotateGesturesEnabled;
    public Boolean minZoomPreference;
    public Boolean maxZoomPreference;
    public Boolean latLngBoundsEnabled;
    public Float minZoom;
    public Float maxZoom;
    public LatLngBounds latLngBounds;
    public Boolean scrollDuringRotateOrZoom;
    public Integer paddingLeft;
    public String mapId;
    public int parcelableFlags;
}
