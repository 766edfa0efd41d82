package app.maps.parcel;

import tileprovider.TileProviderInterface;

/**
 * Only kind is final. tileProvider starts null and the floats start at 0.
 */
public final class StreetViewArgs {
    public final int kind;

    public TileProviderInterface tileProvider;
    public boolean visible;
    public boolean isValid;
    public float height;
    public float fov;

    public StreetViewArgs(int kind) {
        this.kind = kind;
    }
}
