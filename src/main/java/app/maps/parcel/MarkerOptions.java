package app.maps.parcel;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only kind is set by the constructor.
 */
public final class MarkerOptions {
    public final int kind;

    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptorHolder icon;
    public float anchorU;
    public float anchorV;
    public boolean visible;
    public boolean draggable;
    public boolean flat;
    public float rotation;
    public float alpha;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float zIndex;
    public int rotateAnimation;
    public int animationOffset;
    public View view;
    public String tag;

    /**
     * All other fields keep Java defaults until assigned: references null, numbers 0, so alpha
     * starts at 0.
     */
    public MarkerOptions(int kind) {
        this.kind = kind;
    }
}
