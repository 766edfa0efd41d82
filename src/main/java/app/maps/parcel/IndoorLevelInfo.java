package app.maps.parcel;

/**
 * locale is a String stored without any check.
 */
public final class IndoorLevelInfo {
    public final String locale;

    public IndoorLevelInfo(String locale) {
        this.locale = locale;
    }
}
