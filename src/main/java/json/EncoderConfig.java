/*
 * Bundles the four settings that ObjectJsonWriter's constructor takes: encoders to JSON objects
 * keyed by exact class, encoders to strings keyed by exact class, a fallback to a field map that
 * may be null, and whether null map values are dropped.
 */
package json;

import java.util.Map;
import java.util.function.Function;

public final class EncoderConfig {

    public final Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders;
    public final Map<Class<?>, Function<Object, String>> valueEncoders;
    public final Function<Object, Map<String, Object>> fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderConfig(Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, Object>> fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
