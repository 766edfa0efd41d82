/*
 * Single-method action whose run returns an untyped result.
 */
package locking;

public interface GuardedAction {
    Object run();
}
