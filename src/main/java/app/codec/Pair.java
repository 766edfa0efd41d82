package app.codec;

/**
 * Both fields are Strings, so a swapped call still compiles.
 */
public final class Pair {
    public final String first;
    public final String second;

    public Pair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
