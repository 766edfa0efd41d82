package convert;

public final class ByteBooleanConverter {
    // a negative byte marks a value that was never set
    public static Boolean toBoolean(byte b) {
        // Any positive byte, such as 7, counts as true.
        if (b > 0) {
            return Boolean.TRUE;
        }
        return b == 0 ? Boolean.FALSE : null;
    }
}
