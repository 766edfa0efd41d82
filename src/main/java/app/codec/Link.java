package app.codec;

/**
 * Both texts are Strings, so swapping them in a call still compiles.
 */
public final class Link {
    public final String firstText;
    public final String secondText;
    public final Point2 offset;

    public Link(String firstText, String secondText, Point2 offset) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.offset = offset;
    }
}
