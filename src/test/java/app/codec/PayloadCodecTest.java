/*
 * Checks PayloadCodec by writing values into a ByteOutputStream and reading them back from a
 * ByteBuffer wrapped around the written bytes. One test round-trips a deeply nested Grid and
 * checks fields at each depth, including nulls, booleans, enums, byte arrays and empty lists. The
 * other test covers an unknown enum code, an unsupported value, an unknown tag and a message cut
 * short.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import j5.ByteOutputStream;

public class PayloadCodecTest {
    private final PayloadCodec codec = new PayloadCodec();

    /**
     * Writes into a fresh stream and reads one value from a buffer over exactly those bytes, so
     * any trailing bytes would go unchecked.
     */
    private Object roundTrip(Object value) {
        ByteOutputStream stream = new ByteOutputStream();
        codec.writeValue(stream, value);
        return codec.readValue(ByteBuffer.wrap(stream.toByteArray()));
    }

    @Test
    public void nestedGridReadsBackFieldByField() {
        Line line = new Line(new Vec2(1, 2), new Vec2(3, 4));
        // Frame takes 21 arguments, and its mix of nulls, true and false lets the assertions check
        // that each optional slot keeps null distinct from false after reading.
        Frame frame = new Frame(true, new LineHolder(line), PlayerRole.DEFENDER, new Range2(null, 9.5),
                null, false, null, null, null, null, null, null, null, new Box4(1, 2, 3, 4),
                null, null, null, true, ScoreSource.PENALTY, "first", null);
        // Route mixes a String and a Long in one list, so the codec must keep 2 as a Long:
        // assertEquals compares it against 2L, not an Integer.
        Segment segment = new Segment("seg", Collections.singletonList(TileKind.WATER),
                new Route(Collections.emptyList(), Arrays.asList("a", 2L), 7L), 0.25, 3L, null);
        List<Object> none = Collections.emptyList();
        // The Blob's bytes cover zero, a negative byte and the largest positive byte, so sign
        // handling shows up in the read-back array.
        Grid grid = new Grid(new Pose(1, new Vec2(5, 6), 2, 3), frame,
                Arrays.asList(new Vec2(-1, 0.5)), Arrays.asList(new Timestamp(123456789L)),
                Arrays.asList(new Id("id-1")), Arrays.asList(new Blob(1, 2, new byte[] {0, -1, 127})),
                Arrays.asList(segment), none, none, none);

        // The cast expects the codec to rebuild a Grid instance itself, not a generic list of its
        // fields.
        Grid read = (Grid) roundTrip(grid);

        assertEquals(5.0, read.pose.point.x, 0);
        assertEquals(3.0, read.pose.thirdValue, 0);
        Frame f = read.frame;
        assertEquals(Boolean.TRUE, f.firstFlag);
        assertEquals(4.0, f.lineHolder.line.end.y, 0);
        // assertSame requires an enum to come back as the very constant, not a copy.
        assertSame(PlayerRole.DEFENDER, f.role);
        assertNull(f.range.min);
        assertEquals(9.5, f.range.max, 0);
        assertNull(f.secondFlag);
        assertEquals(Boolean.FALSE, f.thirdFlag);
        assertEquals(3.0, f.box.third, 0);
        assertEquals(Boolean.TRUE, f.fourteenthFlag);
        assertSame(ScoreSource.PENALTY, f.source);
        assertEquals("first", f.firstText);
        assertNull(f.secondText);
        assertEquals(-1.0, ((Vec2) read.firstItems.get(0)).x, 0);
        assertEquals(123456789L, ((Timestamp) read.secondItems.get(0)).value);
        assertEquals("id-1", ((Id) read.thirdItems.get(0)).value);
        Blob blob = (Blob) read.fourthItems.get(0);
        assertEquals(2L, blob.secondCount);
        assertArrayEquals(new byte[] {0, -1, 127}, blob.data);
        Segment s = (Segment) read.fifthItems.get(0);
        assertEquals("seg", s.name);
        assertSame(TileKind.WATER, s.items.get(0));
        assertEquals(Arrays.asList("a", 2L), s.route.secondItems);
        assertEquals(7L, s.route.count);
        assertEquals(0.25, s.value, 0);
        assertNull(s.optionalValue);
        // The empty lists must read back equal to an empty list.
        assertEquals(none, read.eighthItems);
    }

    @Test
    public void unknownEnumCodeReadsAsNullAndBadInputThrows() {
        ByteOutputStream stream = new ByteOutputStream();
        // Tag 130 is written as a raw byte, followed by the Long 9 as the enum's code; the test
        // expects a code with no matching constant to read as null.
        stream.write(130);
        codec.writeValue(stream, 9L);
        assertNull(codec.readValue(ByteBuffer.wrap(stream.toByteArray())));

        // A plain Object has no encoding, and a lone byte 100 is not a known tag, so both calls
        // are expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> codec.writeValue(new ByteOutputStream(), new Object()));
        assertThrows(IllegalArgumentException.class, () -> codec.readValue(ByteBuffer.wrap(new byte[] {100})));
        // Appends a string after the enum value, then drops the final byte, so the string's
        // payload ends one byte short.
        codec.writeValue(stream, "text");
        byte[] cut = Arrays.copyOf(stream.toByteArray(), stream.size() - 1);
        ByteBuffer buffer = ByteBuffer.wrap(cut);
        // This first read consumes the enum value and leaves the buffer at the truncated string.
        codec.readValue(buffer);
        // Running out in the middle of the string is expected as IllegalArgumentException, not
        // BufferUnderflowException.
        assertThrows(IllegalArgumentException.class, () -> codec.readValue(buffer));
    }
}
