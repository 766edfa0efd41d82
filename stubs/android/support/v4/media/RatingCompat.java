// Stand-in for the Android support media library's RatingCompat: holds only what this project calls.
package android.support.v4.media;

public final class RatingCompat {
    public final float rating;
    public final int ratingStyle;

    public RatingCompat(float rating, int ratingStyle) {
        this.rating = rating;
        this.ratingStyle = ratingStyle;
    }
}
