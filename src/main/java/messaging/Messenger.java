/*
 * Empty class, carrying no state.
 */
package messaging;

public final class Messenger {
}
