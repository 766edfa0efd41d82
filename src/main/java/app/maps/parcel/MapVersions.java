package app.maps.parcel;

public final class MapVersions {
    /**
     * The static block keeps VERSION from being a compile-time constant, so callers read it at run
     * time instead of inlining 1.
     */
    public static final int VERSION;

    // set here rather than inline, so that reading it initializes the class
    static {
        VERSION = 1;
    }
}
