/*
 * Returns an immutable one-element list holding the value, null included.
 */
package z1;

import java.util.Collections;
import java.util.List;

public final class SingletonLists {
    public static List<Object> listOf(Object value) {
        return Collections.singletonList(value);
    }
}
