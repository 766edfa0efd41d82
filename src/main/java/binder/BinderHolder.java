/*
 * Holds one BinderInterface in a public mutable field, which stays null until assigned.
 */
package binder;

public final class BinderHolder {
    public BinderInterface binderInterface;
}
