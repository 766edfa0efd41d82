/*
 * Holds a list of request objects by reference.
 */
package models;

import java.util.List;

public final class BatchRequest {

    public final List<Object> requests;

    public BatchRequest(List<Object> requests) {
        this.requests = requests;
    }
}
