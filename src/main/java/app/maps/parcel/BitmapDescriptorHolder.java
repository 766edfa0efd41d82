package app.maps.parcel;

import dynamic.ObjectWrapper;

/**
 * Keeps the wrapper by reference and does not unwrap it.
 */
public final class BitmapDescriptorHolder {
    public final ObjectWrapper wrapper;

    public BitmapDescriptorHolder(ObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
