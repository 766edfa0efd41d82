/*
 * Wraps its arguments in a fixed-size list backed by the arguments array.
 */
package w5;

import java.util.Arrays;
import java.util.List;

public final class VarargLists {
    public static List<Object> listOf(Object... values) {
        return Arrays.asList(values);
    }
}
