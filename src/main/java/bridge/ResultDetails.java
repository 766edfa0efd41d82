/*
 * Empty class, carrying no state or behaviour.
 */
package bridge;

public final class ResultDetails {
}
