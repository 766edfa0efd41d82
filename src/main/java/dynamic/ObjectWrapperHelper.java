/*
 * Recovers an ObjectWrapper from an IBinder. It gives null for a null binder or for one with no
 * local ObjectWrapper under that descriptor, such as a binder from another process; unwrap returns
 * the carried value.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapperHelper {
    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectWrapper.DESCRIPTOR);
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper.value;
    }
}
