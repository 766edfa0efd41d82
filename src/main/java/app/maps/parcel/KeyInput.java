package app.maps.parcel;

/**
 * Has no fields, so every instance holds the same state.
 */
public final class KeyInput {
}
