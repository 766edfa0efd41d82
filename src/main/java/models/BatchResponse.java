/*
 * Reads a server reply into a BatchResponse that holds one wait time in milliseconds.
 */
package models;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class BatchResponse {

    public final long waitMillis;

    public BatchResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /**
     * Expects a single JSON object. Every other member, nested or not, is skipped, and a missing
     * key leaves 0; for {"a":[1],"nextRequestWaitMillis":"500"} the result is 500. The reader is
     * not closed here.
     */
    public static BatchResponse parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        long waitMillis = 0L;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                // nextLong also parses a numeric string.
                waitMillis = jsonReader.nextLong();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new BatchResponse(waitMillis);
    }
}
