/*
 * Empty marker class with no fields or methods.
 */
package bridge;

public final class ResultData {
}
