/*
 * Wraps a remote IBinder set through a public field; asBinder returns it.
 */
package binder;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
