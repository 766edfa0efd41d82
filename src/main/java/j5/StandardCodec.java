/*
 * Encodes null, booleans, Longs, Doubles, UTF-8 strings, byte arrays and lists as a tag byte
 * followed by a payload, and decodes the same layout from a ByteBuffer. Strings, byte arrays and
 * lists carry a 4-byte length or item count ahead of their data, and numbers take 8 bytes. Lists
 * recurse through writeValue and readValue, so nesting has no fixed depth. Input that ends early
 * surfaces as IllegalArgumentException rather than BufferUnderflowException.
 */
package j5;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Base message codec: a tag byte, then the value. Subclasses take tags from 128 up.
 * Numbers are big-endian on both sides.
 */
public class StandardCodec {
    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte LONG = 3;
    private static final byte DOUBLE = 4;
    private static final byte STRING = 5;
    private static final byte BYTES = 6;
    private static final byte LIST = 7;

    /**
     * Reads the tag byte itself; the catch covers an empty buffer, where even the tag is missing.
     */
    public Object readValue(ByteBuffer buffer) {
        try {
            return readValueOfType(buffer.get(), buffer);
        } catch (BufferUnderflowException e) {
            throw new IllegalArgumentException("Message ended early", e);
        }
    }

    /**
     * Takes a tag that was already read, with the buffer positioned just past it.
     */
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        try {
            switch (type) {
                case NULL:
                    return null;
                case TRUE:
                    return Boolean.TRUE;
                case FALSE:
                    return Boolean.FALSE;
                case LONG:
                    return buffer.getLong();
                case DOUBLE:
                    return buffer.getDouble();
                case STRING:
                    return new String(readBytes(buffer), StandardCharsets.UTF_8);
                case BYTES:
                    return readBytes(buffer);
                // A size of zero or less yields an empty list. Each item is read with its own tag,
                // so the items in one list may have different types.
                case LIST: {
                    int size = buffer.getInt();
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        list.add(readValue(buffer));
                    }
                    return list;
                }
                default:
                    throw new IllegalArgumentException("Message corrupted: unknown tag " + type);
            }
        } catch (BufferUnderflowException e) {
            throw new IllegalArgumentException("Message ended early", e);
        }
    }

    /**
     * Among numbers only Long and Double are accepted: an Integer or Float falls through to the
     * final branch and throws. For example, "hi" is written as 5, then 0, 0, 0, 2, then its two
     * UTF-8 bytes.
     */
    public void writeValue(ByteOutputStream stream, Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Long) {
            stream.write(LONG);
            stream.writeBytes(ByteBuffer.allocate(8).putLong((Long) value).array());
        } else if (value instanceof Double) {
            stream.write(DOUBLE);
            stream.writeBytes(ByteBuffer.allocate(8).putDouble((Double) value).array());
        } else if (value instanceof String) {
            stream.write(STRING);
            writeBytes(stream, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(BYTES);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(LIST);
            stream.writeBytes(ByteBuffer.allocate(4).putInt(list.size()).array());
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value + " of " + value.getClass());
        }
    }

    /**
     * Consumes a 4-byte length, then exactly that many bytes; if fewer remain,
     * BufferUnderflowException is thrown, which the callers convert.
     */
    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }

    /**
     * The mirror of readBytes: the length prefix, then the bytes.
     */
    private static void writeBytes(ByteOutputStream stream, byte[] bytes) {
        stream.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
        stream.writeBytes(bytes);
    }
}
