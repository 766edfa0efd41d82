/*
 * Empty class with no fields or methods.
 */
package runtime;

public final class EventInput {
}
