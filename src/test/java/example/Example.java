/*
 * Builds a Path with a name, a point, a line and a list mixing a Timestamp with a MatchPhase. It
 * then decodes the written bytes from a ByteBuffer wrapping the stream's array. The casts to Path
 * and Timestamp rely on readValue returning the same types that writeValue was given.
 */
package example;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.codec.Line;
import app.codec.MatchPhase;
import app.codec.Path;
import app.codec.PayloadCodec;
import app.codec.Timestamp;
import app.codec.Vec2;

import j5.ByteOutputStream;

// Writes one nested value with the codec, reads it back and prints its fields.
public final class Example {
    public static void main(String[] args) {
        PayloadCodec codec = new PayloadCodec();
        Path path = new Path("route", new Vec2(1.5, 2.5), new Line(new Vec2(0, 0), new Vec2(3, 4)),
                Arrays.asList(new Timestamp(1700000000000L), MatchPhase.SECOND_HALF));
        ByteOutputStream stream = new ByteOutputStream();
        codec.writeValue(stream, path);
        Path read = (Path) codec.readValue(ByteBuffer.wrap(stream.toByteArray()));
        System.out.println("name: " + read.name);
        System.out.println("point: " + read.point.x + ", " + read.point.y);
        System.out.println("line: (" + read.line.start.x + ", " + read.line.start.y + ") to ("
                + read.line.end.x + ", " + read.line.end.y + ")");
        System.out.println("time: " + ((Timestamp) read.items.get(0)).value);
        System.out.println("phase: " + read.items.get(1));
    }
}
