/*
 * Streams an object graph to a Writer as JSON through android.util.JsonWriter. add tries the
 * built-in kinds first, then value encoders, object encoders and the fallback, in that order. Maps
 * and encoded objects both go through addFields, which recurses back into add for each value. Call
 * finish after the last add so that buffered output reaches the Writer.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import errors.EncodeException;

public final class ObjectJsonWriter {

    public final JsonWriter writer;
    private final Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Map<String, Object>> fallbackEncoder;
    private final boolean ignoreNulls;

    public ObjectJsonWriter(Writer out, Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, Object>> fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * Order matters: a String, Number, Boolean, byte[], Collection or Map is written by the
     * built-in branches even if an encoder is registered for its class. Encoder lookup uses the
     * exact runtime class, so a subclass of a registered class is not matched.
     */
    public void add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof byte[]) {
            // NO_WRAP keeps the Base64 text on one line; for example, the bytes 0 and 255 become
            // "AP8=".
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            addFields((Map<?, ?>) value);
        } else if (valueEncoders.containsKey(value.getClass())) {
            writer.value(valueEncoders.get(value.getClass()).apply(value));
        } else if (objectEncoders.containsKey(value.getClass())) {
            addFields(objectEncoders.get(value.getClass()).apply(value));
        } else if (fallbackEncoder != null) {
            addFields(fallbackEncoder.apply(value));
        } else {
            throw new EncodeException("Couldn't find encoder for type " + value.getClass().getName());
        }
    }

    /**
     * Flushes without closing, so the Writer stays open for the caller.
     */
    public void finish() throws IOException {
        writer.flush();
    }

    /**
     * Keys are cast to String, so a map with other key types fails with ClassCastException.
     * ignoreNulls drops only null map values; null list items still become JSON null.
     */
    private void addFields(Map<?, ?> fields) throws IOException {
        writer.beginObject();
        for (Map.Entry<?, ?> entry : fields.entrySet()) {
            if (ignoreNulls && entry.getValue() == null) {
                continue;
            }
            writer.name((String) entry.getKey());
            add(entry.getValue());
        }
        writer.endObject();
    }
}
