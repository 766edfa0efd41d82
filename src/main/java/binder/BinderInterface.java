/*
 * Binder interface type identified by the descriptor string binder.BinderInterface.
 */
package binder;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
    String DESCRIPTOR = "binder.BinderInterface";
}
