/*
 * Wraps a remote IBinder together with a descriptor string and a kind code; asBinder returns that
 * same binder.
 */
package tileprovider;

import android.os.IBinder;

public final class TileProviderProxy implements TileProviderInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public TileProviderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
