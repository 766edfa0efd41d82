/*
 * Binder that carries an arbitrary value. Attaching itself as the local interface under DESCRIPTOR
 * lets queryLocalInterface in the same process return this object, and with it the value,
 * directly.
 */
package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = "dynamic.ObjectWrapper";

    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
