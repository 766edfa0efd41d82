package binder;

import android.os.IBinder;

/**
 * Holds the binder transaction code, which is always IBinder.FIRST_CALL_TRANSACTION.
 */
public final class BinderConstants {
    public static final int TRANSACTION_CODE;

    // set here rather than inline, so that reading it initializes the class
    static {
        TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;
    }
}
