/*
 * Maps an EventInput to a payload object.
 */
package providers;

import runtime.EventInput;

public interface ValueProvider {
    Object getPayload(EventInput message);
}
