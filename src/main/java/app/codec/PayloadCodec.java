/*
 * Converts the program's enums and value objects to and from the tagged binary form of the
 * StandardCodec base, giving each type a fixed tag from 129 through 180. writeValue finds the type
 * with instanceof tests and writes its tag. It then makes one recursive writeValue call with
 * either the enum's code widened to long or a positional list of the object's fields.
 * readValueOfType switches on the tag, decodes the one value that follows with readValue, and
 * rebuilds the enum or object by reading that list by index. The two methods keep no state, but
 * tags, field positions and boxed element types must match on both sides; tags and types not
 * handled here go to the superclass.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Message codec for the custom value types. Each value is written as a type tag
 * byte followed by its fields as a list; enums are written as their code.
 */
public final class PayloadCodec extends j5.StandardCodec {

    /**
     * Decodes the payload for one tag. The tag arrives as a signed byte, so each label casts its
     * unsigned tag number: (byte) 129 is 129 - 256 = -127 and (byte) 180 is -76, which are the
     * values a tag written as 129 or 180 has once stored in a byte. Without the cast the labels
     * would be ints above 127 and could never equal a byte.
     */
    @Override
    public final Object readValueOfType(byte type, ByteBuffer buffer) {
        // Every case reads exactly one further value with readValue, matching the single value
        // writeValue emits after each tag.
        switch (type) {
            // Enum tags 129 to 136 carry one integer code. The constant is found by a linear scan
            // of values(), comparing each constant's code field, so lookup cost grows with the
            // number of constants.
            case (byte) 129: {
                Object u = readValue(buffer);
                // A null payload returns null before the unboxing below, which would otherwise
                // throw NullPointerException.
                if (u == null) return null;
                // The payload must have decoded as a Long or this cast throws ClassCastException.
                // The narrowing to int keeps only the low 32 bits, so 4294967298L (2^32 + 2)
                // becomes 2 and matches the constant whose code is 2.
                int code = (int) ((Long) u).longValue();
                // The first constant in declaration order with an equal code wins, so if two
                // constants shared a code the later one could never be decoded.
                for (PlayerRole x : PlayerRole.values()) {
                    if (x.code == code) return x;
                }
                // An unknown code gives the same null as a null payload, so a caller cannot tell
                // the two apart.
                return null;
            }
            // Same lookup as tag 129, scanning GameState; tags 131 through 136 repeat it for their
            // own enum types, with only the scanned type differing.
            case (byte) 130: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (GameState x : GameState.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            case (byte) 131: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (MatchPhase x : MatchPhase.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            case (byte) 132: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (ItemKind x : ItemKind.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            case (byte) 133: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (TeamSide x : TeamSide.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            case (byte) 134: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (ZoneType x : ZoneType.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            case (byte) 135: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (ScoreSource x : ScoreSource.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            case (byte) 136: {
                Object u = readValue(buffer);
                if (u == null) return null;
                int code = (int) ((Long) u).longValue();
                for (TileKind x : TileKind.values()) {
                    if (x.code == code) return x;
                }
                return null;
            }
            // Object tags start here. Any decoded value that is not a List, null included, yields
            // null without an error. A list of the wrong shape fails later, at a get past its size
            // or at a cast.
            case (byte) 137: {
                Object u = readValue(buffer);
                // The cast is unchecked: element types are only tested by the per-index casts
                // below, each of which throws ClassCastException on a mismatch.
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // The (double) (Double) pattern unboxes, so a null element at a primitive field
                // throws NullPointerException. Indices 0 to 3 match the order firstValue, point,
                // secondValue, thirdValue written for tag 137.
                double a = (double) (Double) v.get(0);
                // A reference cast lets null through, so a missing point reaches the Pose
                // constructor as null. A non-null element must already be a Vec2, which is the
                // type tag 163 produces.
                Vec2 b = (Vec2) v.get(1);
                double c = (double) (Double) v.get(2);
                double d = (double) (Double) v.get(3);
                return new Pose(a, b, c, d);
            }
            case (byte) 138: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // No cast is applied, so whatever readValue produced for the element, null
                // included, becomes the Token's value.
                Object a = v.get(0);
                return new Token(a);
            }
            case (byte) 139: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // The element must be a Pose, that is, one written with tag 137; null is passed
                // through.
                Pose a = (Pose) v.get(0);
                return new PoseHolder(a);
            }
            case (byte) 140: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Vec2 here, not Point2: although both carry two doubles, they use different tags
                // (163 and 152), and a Point2 in this slot throws ClassCastException.
                Vec2 a = (Vec2) v.get(0);
                return new PointHolder(a);
            }
            case (byte) 141: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Index 0 must be a Line (tag 164) and index 1 a non-null Double, matching line
                // then scale on the write side.
                Line a = (Line) v.get(0);
                double b = (double) (Double) v.get(1);
                return new PairWithScale(a, b);
            }
            case (byte) 142: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Vec2 a = (Vec2) v.get(0);
                double b = (double) (Double) v.get(1);
                return new PointValue(a, b);
            }
            case (byte) 143: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Two required doubles; a null at either index throws during unboxing.
                double a = (double) (Double) v.get(0);
                double b = (double) (Double) v.get(1);
                return new RangeD(a, b);
            }
            case (byte) 144: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                double a = (double) (Double) v.get(0);
                // The offset slot takes a Point2 (tag 152), unlike PointValue and Weighted, which
                // take a Vec2.
                Point2 b = (Point2) v.get(1);
                return new Angled(a, b);
            }
            case (byte) 145: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // A null or non-Boolean element throws here, so a Flag is never built without a
                // value.
                boolean a = (boolean) (Boolean) v.get(0);
                return new Flag(a);
            }
            case (byte) 146: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                double a = (double) (Double) v.get(0);
                return new Amount(a);
            }
            // Nine positional fields. Booleans are at 0 and 3, Timestamps (tag 153) at 1 and 2, a
            // long count at 4, doubles at 5 and 7, a Vec2 at 6 and text at 8. The same order
            // appears in the Settings branch of writeValue.
            case (byte) 147: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                boolean a = (boolean) (Boolean) v.get(0);
                Timestamp b = (Timestamp) v.get(1);
                Timestamp c = (Timestamp) v.get(2);
                boolean d = (boolean) (Boolean) v.get(3);
                // (long) (Long) requires the element to be a Long exactly; an Integer would throw
                // ClassCastException rather than widen.
                long e = (long) (Long) v.get(4);
                double f = (double) (Double) v.get(5);
                Vec2 g = (Vec2) v.get(6);
                double h = (double) (Double) v.get(7);
                String i = (String) v.get(8);
                return new Settings(a, b, c, d, e, f, g, h, i);
            }
            case (byte) 148: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                // Lists are cast without checking their elements, so the Segment receives whatever
                // element types readValue produced.
                List<Object> b = (List<Object>) v.get(1);
                // The Route element depends on tag 149 below; the order of cases in the switch has
                // no effect on which one runs.
                Route c = (Route) v.get(2);
                double d = (double) (Double) v.get(3);
                long e = (long) (Long) v.get(4);
                // Kept boxed so a null at index 5 passes through, unlike the primitive double at
                // index 3.
                Double f = (Double) v.get(5);
                return new Segment(a, b, c, d, e, f);
            }
            case (byte) 149: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                List<Object> a = (List<Object>) v.get(0);
                List<Object> b = (List<Object>) v.get(1);
                long c = (long) (Long) v.get(2);
                // Two unchecked lists and a required long count make up a Route.
                return new Route(a, b, c);
            }
            case (byte) 150: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Vec2 a = (Vec2) v.get(0);
                double b = (double) (Double) v.get(1);
                return new Weighted(a, b);
            }
            case (byte) 151: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // A null text passes the String cast and is stored as null.
                String a = (String) v.get(0);
                return new Label(a);
            }
            case (byte) 152: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                double a = (double) (Double) v.get(0);
                double b = (double) (Double) v.get(1);
                return new Point2(a, b);
            }
            case (byte) 153: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Timestamps nest in Settings, Record, Config and Trace, so a bad element here
                // also breaks decoding of those.
                long a = (long) (Long) v.get(0);
                return new Timestamp(a);
            }
            case (byte) 154: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                String b = (String) v.get(1);
                Point2 c = (Point2) v.get(2);
                // Two texts at 0 and 1 and a Point2 offset at 2.
                return new Link(a, b, c);
            }
            // Fourteen positional fields, in the order of the Profile branch of writeValue. Index
            // 5 is an Id (tag 173), 6 a Link (tag 154), 7 a Vec2, 13 a MatchPhase enum (tag 131),
            // and 3, 4 and 9 are required booleans.
            case (byte) 155: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                double a = (double) (Double) v.get(0);
                Point2 b = (Point2) v.get(1);
                boolean c = (boolean) (Boolean) v.get(2);
                boolean d = (boolean) (Boolean) v.get(3);
                boolean e = (boolean) (Boolean) v.get(4);
                Id f = (Id) v.get(5);
                Link g = (Link) v.get(6);
                Vec2 h = (Vec2) v.get(7);
                double i = (double) (Double) v.get(8);
                boolean j = (boolean) (Boolean) v.get(9);
                double k = (double) (Double) v.get(10);
                String l = (String) v.get(11);
                String m = (String) v.get(12);
                // A MatchPhase element arrives already converted from its code by the tag 131
                // case, or null if its code matched no constant.
                MatchPhase n = (MatchPhase) v.get(13);
                return new Profile(a, b, c, d, e, f, g, h, i, j, k, l, m, n);
            }
            case (byte) 156: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Ten fields. Index 8 and 9 are required longs, so a payload shorter than ten
                // elements throws IndexOutOfBoundsException.
                String a = (String) v.get(0);
                boolean b = (boolean) (Boolean) v.get(1);
                Timestamp c = (Timestamp) v.get(2);
                boolean d = (boolean) (Boolean) v.get(3);
                List<Object> e = (List<Object>) v.get(4);
                List<Object> f = (List<Object>) v.get(5);
                boolean g = (boolean) (Boolean) v.get(6);
                Timestamp h = (Timestamp) v.get(7);
                long i = (long) (Long) v.get(8);
                long j = (long) (Long) v.get(9);
                return new Record(a, b, c, d, e, f, g, h, i, j);
            }
            // Twelve fields. Index 4 is an ItemKind enum (tag 132), 7 and 8 are Bounds (tag 158),
            // and the last two are required longs.
            case (byte) 157: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                boolean b = (boolean) (Boolean) v.get(1);
                Timestamp c = (Timestamp) v.get(2);
                boolean d = (boolean) (Boolean) v.get(3);
                ItemKind e = (ItemKind) v.get(4);
                List<Object> f = (List<Object>) v.get(5);
                List<Object> g = (List<Object>) v.get(6);
                Bound h = (Bound) v.get(7);
                Bound i = (Bound) v.get(8);
                boolean j = (boolean) (Boolean) v.get(9);
                long k = (long) (Long) v.get(10);
                long l = (long) (Long) v.get(11);
                return new Config(a, b, c, d, e, f, g, h, i, j, k, l);
            }
            case (byte) 158: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // The side arrives through enum tag 133, and the Double at index 2 may be null.
                TeamSide a = (TeamSide) v.get(0);
                Id b = (Id) v.get(1);
                Double c = (Double) v.get(2);
                return new Bound(a, b, c);
            }
            case (byte) 159: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Index 0 is a ZoneType enum (tag 134); the Double at index 1 is nullable.
                ZoneType a = (ZoneType) v.get(0);
                Double b = (Double) v.get(1);
                return new Anchor(a, b);
            }
            case (byte) 160: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                long a = (long) (Long) v.get(0);
                long b = (long) (Long) v.get(1);
                // The byte array is taken as decoded, with no length check against the counts at 0
                // and 1.
                byte[] c = (byte[]) v.get(2);
                return new Blob(a, b, c);
            }
            case (byte) 161: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Six fields alternating text, flags, a double and two longs; only the text can be
                // null.
                String a = (String) v.get(0);
                boolean b = (boolean) (Boolean) v.get(1);
                double c = (double) (Double) v.get(2);
                long d = (long) (Long) v.get(3);
                boolean e = (boolean) (Boolean) v.get(4);
                long f = (long) (Long) v.get(5);
                return new Metric(a, b, c, d, e, f);
            }
            case (byte) 162: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Four required doubles, in the same order as first, second, third and fourth on
                // the write side.
                double a = (double) (Double) v.get(0);
                double b = (double) (Double) v.get(1);
                double c = (double) (Double) v.get(2);
                double d = (double) (Double) v.get(3);
                return new Box4(a, b, c, d);
            }
            // Vec2 is the leaf many other cases cast to: Pose, PointHolder, PointValue, Settings,
            // Weighted, Profile, Line, Path and Cell.
            case (byte) 163: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                double a = (double) (Double) v.get(0);
                double b = (double) (Double) v.get(1);
                return new Vec2(a, b);
            }
            case (byte) 164: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Vec2 a = (Vec2) v.get(0);
                Vec2 b = (Vec2) v.get(1);
                // Both ends must be Vec2 or null.
                return new Line(a, b);
            }
            case (byte) 165: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                Vec2 b = (Vec2) v.get(1);
                Line c = (Line) v.get(2);
                List<Object> d = (List<Object>) v.get(3);
                // The trailing list is unchecked like the other list fields.
                return new Path(a, b, c, d);
            }
            // Twelve fields. The Doubles at 4 and 5 may be null, while those at 7 and 8, the long
            // at 9 and the booleans at 10 and 11 are required.
            case (byte) 166: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                Id b = (Id) v.get(1);
                Vec2 c = (Vec2) v.get(2);
                Line d = (Line) v.get(3);
                Double e = (Double) v.get(4);
                Double f = (Double) v.get(5);
                Point2 g = (Point2) v.get(6);
                double h = (double) (Double) v.get(7);
                double i = (double) (Double) v.get(8);
                long j = (long) (Long) v.get(9);
                boolean k = (boolean) (Boolean) v.get(10);
                boolean l = (boolean) (Boolean) v.get(11);
                return new Cell(a, b, c, d, e, f, g, h, i, j, k, l);
            }
            case (byte) 167: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Line a = (Line) v.get(0);
                return new LineHolder(a);
            }
            case (byte) 168: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Pose a = (Pose) v.get(0);
                // Index 1 is a Frame (tag 169), so decoding a Grid also depends on every field
                // rule of that case.
                Frame b = (Frame) v.get(1);
                List<Object> c = (List<Object>) v.get(2);
                List<Object> d = (List<Object>) v.get(3);
                List<Object> e = (List<Object>) v.get(4);
                List<Object> f = (List<Object>) v.get(5);
                List<Object> g = (List<Object>) v.get(6);
                List<Object> h = (List<Object>) v.get(7);
                List<Object> i = (List<Object>) v.get(8);
                List<Object> j = (List<Object>) v.get(9);
                // Indices 2 to 9 are eight unchecked lists, passed on in order.
                return new Grid(a, b, c, d, e, f, g, h, i, j);
            }
            // Twenty-one fields. Most flags are boxed Booleans and may be null. Index 1 is a
            // LineHolder (tag 167), 2 a PlayerRole enum (tag 129), 3 a Range2 (tag 172), 13 a Box4
            // (tag 162) and 18 a ScoreSource enum (tag 135).
            case (byte) 169: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Boolean a = (Boolean) v.get(0);
                LineHolder b = (LineHolder) v.get(1);
                PlayerRole c = (PlayerRole) v.get(2);
                Range2 d = (Range2) v.get(3);
                Boolean e = (Boolean) v.get(4);
                Boolean f = (Boolean) v.get(5);
                Boolean g = (Boolean) v.get(6);
                Boolean h = (Boolean) v.get(7);
                Boolean i = (Boolean) v.get(8);
                Boolean j = (Boolean) v.get(9);
                Boolean k = (Boolean) v.get(10);
                Boolean l = (Boolean) v.get(11);
                Boolean m = (Boolean) v.get(12);
                Box4 n = (Box4) v.get(13);
                Boolean o = (Boolean) v.get(14);
                Boolean p = (Boolean) v.get(15);
                Boolean q = (Boolean) v.get(16);
                Boolean r = (Boolean) v.get(17);
                ScoreSource s = (ScoreSource) v.get(18);
                String t = (String) v.get(19);
                // The name u already holds the raw decoded payload, so the field at index 20 uses
                // u2.
                String u2 = (String) v.get(20);
                return new Frame(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u2);
            }
            case (byte) 170: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                long a = (long) (Long) v.get(0);
                long b = (long) (Long) v.get(1);
                // Two required longs.
                return new Span(a, b);
            }
            case (byte) 171: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                boolean a = (boolean) (Boolean) v.get(0);
                boolean b = (boolean) (Boolean) v.get(1);
                double c = (double) (Double) v.get(2);
                double d = (double) (Double) v.get(3);
                // Two required booleans followed by two required doubles.
                return new Interval(a, b, c, d);
            }
            case (byte) 172: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Double a = (Double) v.get(0);
                Double b = (Double) v.get(1);
                // Both bounds are boxed and may be null.
                return new Range2(a, b);
            }
            case (byte) 173: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // Like Token, the value is stored uncast, whatever type it decoded to.
                Object a = v.get(0);
                return new Id(a);
            }
            case (byte) 174: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Double a = (Double) v.get(0);
                // The single Double may be null.
                return new Scalar(a);
            }
            case (byte) 175: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                // A byte array at 0 and a Point2 at 1, matching data then offset when written.
                byte[] a = (byte[]) v.get(0);
                Point2 b = (Point2) v.get(1);
                return new Bytes(a, b);
            }
            case (byte) 176: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                String b = (String) v.get(1);
                return new Pair(a, b);
            }
            case (byte) 177: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                double b = (double) (Double) v.get(1);
                Point2 c = (Point2) v.get(2);
                return new Tagged(a, b, c);
            }
            case (byte) 178: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                String a = (String) v.get(0);
                TileKind b = (TileKind) v.get(1);
                double c = (double) (Double) v.get(2);
                Double d = (Double) v.get(3);
                Double e = (Double) v.get(4);
                // TileKind at index 1 comes from enum tag 136; index 2 is a required double, and 3
                // and 4 may be null.
                return new Group(a, b, c, d, e);
            }
            case (byte) 179: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                byte[] a = (byte[]) v.get(0);
                TileKind b = (TileKind) v.get(1);
                double c = (double) (Double) v.get(2);
                Double d = (Double) v.get(3);
                Double e = (Double) v.get(4);
                // Same layout as Group except that index 0 is a byte array instead of text.
                return new Mesh(a, b, c, d, e);
            }
            case (byte) 180: {
                Object u = readValue(buffer);
                List<Object> v = (u instanceof List) ? (List<Object>) u : null;
                if (v == null) return null;
                Timestamp a = (Timestamp) v.get(0);
                Timestamp b = (Timestamp) v.get(1);
                Timestamp c = (Timestamp) v.get(2);
                // Four Timestamps at 0, 1, 2 and 5 surround an Id at 3 and text at 4.
                Id d = (Id) v.get(3);
                String e = (String) v.get(4);
                Timestamp f = (Timestamp) v.get(5);
                return new Trace(a, b, c, d, e, f);
            }
            // Tags outside 129 to 180 go to the superclass decoder unchanged.
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    /**
     * Writes the first matching branch. Because instanceof also matches subclasses, an object of a
     * type extending one tested earlier would get the earlier type's tag. A null value matches no
     * test and falls through to the superclass.
     */
    @Override
    public final void writeValue(j5.ByteOutputStream stream, Object value) {
        // Enums are written as the tag followed by the code, which tags 129 to 136 decode by
        // scanning values().
        if (value instanceof PlayerRole) {
            stream.write(129);
            // Widened to long so the recursive call boxes a Long, the type the read side casts the
            // decoded code to.
            writeValue(stream, (long) ((PlayerRole) value).code);
        } else if (value instanceof GameState) {
            stream.write(130);
            writeValue(stream, (long) ((GameState) value).code);
        } else if (value instanceof MatchPhase) {
            stream.write(131);
            writeValue(stream, (long) ((MatchPhase) value).code);
        } else if (value instanceof ItemKind) {
            stream.write(132);
            writeValue(stream, (long) ((ItemKind) value).code);
        } else if (value instanceof TeamSide) {
            stream.write(133);
            writeValue(stream, (long) ((TeamSide) value).code);
        } else if (value instanceof ZoneType) {
            stream.write(134);
            writeValue(stream, (long) ((ZoneType) value).code);
        } else if (value instanceof ScoreSource) {
            stream.write(135);
            writeValue(stream, (long) ((ScoreSource) value).code);
        } else if (value instanceof TileKind) {
            stream.write(136);
            writeValue(stream, (long) ((TileKind) value).code);
        } else if (value instanceof Pose) {
            stream.write(137);
            Pose v = (Pose) value;
            // List order sets the indices the reader uses: firstValue 0, point 1, secondValue 2,
            // thirdValue 3. Reordering here without changing the reader swaps fields or throws
            // ClassCastException.
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstValue, 
                    v.point, 
                    v.secondValue, 
                    v.thirdValue));
        } else if (value instanceof Token) {
            stream.write(138);
            // A one-element list, so the reader's v.get(0) finds the value.
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Token) value).value));
        } else if (value instanceof PoseHolder) {
            stream.write(139);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((PoseHolder) value).pose));
        } else if (value instanceof PointHolder) {
            stream.write(140);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((PointHolder) value).point));
        } else if (value instanceof PairWithScale) {
            stream.write(141);
            PairWithScale v = (PairWithScale) value;
            // Line first, then scale, matching indices 0 and 1 of tag 141.
            writeValue(stream, w5.VarargLists.listOf(
                    v.line, 
                    v.scale));
        } else if (value instanceof PointValue) {
            stream.write(142);
            PointValue v = (PointValue) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.point, 
                    v.value));
        } else if (value instanceof RangeD) {
            stream.write(143);
            RangeD v = (RangeD) value;
            // start then end, read back as a and b in that order.
            writeValue(stream, w5.VarargLists.listOf(
                    v.start, 
                    v.end));
        } else if (value instanceof Angled) {
            stream.write(144);
            Angled v = (Angled) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.angle, 
                    v.offset));
        } else if (value instanceof Flag) {
            stream.write(145);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Flag) value).value));
        } else if (value instanceof Amount) {
            stream.write(146);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Amount) value).value));
        } else if (value instanceof Settings) {
            stream.write(147);
            Settings v = (Settings) value;
            // Nine fields, one per index 0 to 8 of the tag 147 case; count must be a long there,
            // or the reader's Long cast fails.
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstFlag, 
                    v.firstTime, 
                    v.secondTime, 
                    v.secondFlag, 
                    v.count, 
                    v.firstValue, 
                    v.point, 
                    v.secondValue, 
                    v.text));
        } else if (value instanceof Segment) {
            stream.write(148);
            Segment v = (Segment) value;
            // optionalValue is last so it lands at index 5, where the reader keeps it boxed and
            // nullable.
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.items, 
                    v.route, 
                    v.value, 
                    v.count, 
                    v.optionalValue));
        } else if (value instanceof Route) {
            stream.write(149);
            Route v = (Route) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstItems, 
                    v.secondItems, 
                    v.count));
        } else if (value instanceof Weighted) {
            stream.write(150);
            Weighted v = (Weighted) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.point, 
                    v.weight));
        } else if (value instanceof Label) {
            stream.write(151);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Label) value).text));
        } else if (value instanceof Point2) {
            stream.write(152);
            Point2 v = (Point2) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.x, 
                    v.y));
        } else if (value instanceof Timestamp) {
            stream.write(153);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Timestamp) value).value));
        } else if (value instanceof Link) {
            stream.write(154);
            Link v = (Link) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstText, 
                    v.secondText, 
                    v.offset));
        } else if (value instanceof Profile) {
            stream.write(155);
            Profile v = (Profile) value;
            // Fourteen fields; phase at index 13 is an enum and is itself written with tag 131
            // when the list is encoded.
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstValue, 
                    v.offset, 
                    v.firstFlag, 
                    v.secondFlag, 
                    v.thirdFlag, 
                    v.id, 
                    v.link, 
                    v.point, 
                    v.secondValue, 
                    v.fourthFlag, 
                    v.thirdValue, 
                    v.text, 
                    v.optionalText, 
                    v.phase));
        } else if (value instanceof Record) {
            stream.write(156);
            Record v = (Record) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.firstFlag, 
                    v.firstTime, 
                    v.secondFlag, 
                    v.firstItems, 
                    v.secondItems, 
                    v.thirdFlag, 
                    v.secondTime, 
                    v.firstCount, 
                    v.secondCount));
        } else if (value instanceof Config) {
            stream.write(157);
            Config v = (Config) value;
            // Twelve fields; firstBound and secondBound at 7 and 8 each carry a Bound written with
            // tag 158.
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.firstFlag, 
                    v.time, 
                    v.secondFlag, 
                    v.kind, 
                    v.firstItems, 
                    v.secondItems, 
                    v.firstBound, 
                    v.secondBound, 
                    v.thirdFlag, 
                    v.firstCount, 
                    v.secondCount));
        } else if (value instanceof Bound) {
            stream.write(158);
            Bound v = (Bound) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.side, 
                    v.id, 
                    v.value));
        } else if (value instanceof Anchor) {
            stream.write(159);
            Anchor v = (Anchor) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.type, 
                    v.value));
        } else if (value instanceof Blob) {
            stream.write(160);
            Blob v = (Blob) value;
            // The byte array is the third element, index 2 on the read side.
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstCount, 
                    v.secondCount, 
                    v.data));
        } else if (value instanceof Metric) {
            stream.write(161);
            Metric v = (Metric) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.firstFlag, 
                    v.value, 
                    v.firstCount, 
                    v.secondFlag, 
                    v.secondCount));
        } else if (value instanceof Box4) {
            stream.write(162);
            Box4 v = (Box4) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.first, 
                    v.second, 
                    v.third, 
                    v.fourth));
        } else if (value instanceof Vec2) {
            stream.write(163);
            Vec2 v = (Vec2) value;
            // x then y; Point2 uses the same order but tag 152, so the two types are not
            // interchangeable when read.
            writeValue(stream, w5.VarargLists.listOf(
                    v.x, 
                    v.y));
        } else if (value instanceof Line) {
            stream.write(164);
            Line v = (Line) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.start, 
                    v.end));
        } else if (value instanceof Path) {
            stream.write(165);
            Path v = (Path) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.point, 
                    v.line, 
                    v.items));
        } else if (value instanceof Cell) {
            stream.write(166);
            Cell v = (Cell) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.id, 
                    v.point, 
                    v.line, 
                    v.firstOptional, 
                    v.secondOptional, 
                    v.offset, 
                    v.firstValue, 
                    v.secondValue, 
                    v.count, 
                    v.firstFlag, 
                    v.secondFlag));
        } else if (value instanceof LineHolder) {
            stream.write(167);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((LineHolder) value).line));
        } else if (value instanceof Grid) {
            stream.write(168);
            Grid v = (Grid) value;
            // The frame at index 1 is followed by the eight item lists at indices 2 through 9.
            writeValue(stream, w5.VarargLists.listOf(
                    v.pose, 
                    v.frame, 
                    v.firstItems, 
                    v.secondItems, 
                    v.thirdItems, 
                    v.fourthItems, 
                    v.fifthItems, 
                    v.sixthItems, 
                    v.seventhItems, 
                    v.eighthItems));
        } else if (value instanceof Frame) {
            stream.write(169);
            Frame v = (Frame) value;
            // Twenty-one fields whose order must match the tag 169 case exactly, including text
            // fields at 19 and 20.
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstFlag, 
                    v.lineHolder, 
                    v.role, 
                    v.range, 
                    v.secondFlag, 
                    v.thirdFlag, 
                    v.fourthFlag, 
                    v.fifthFlag, 
                    v.sixthFlag, 
                    v.seventhFlag, 
                    v.eighthFlag, 
                    v.ninthFlag, 
                    v.tenthFlag, 
                    v.box, 
                    v.eleventhFlag, 
                    v.twelfthFlag, 
                    v.thirteenthFlag, 
                    v.fourteenthFlag, 
                    v.source, 
                    v.firstText, 
                    v.secondText));
        } else if (value instanceof Span) {
            stream.write(170);
            Span v = (Span) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.start, 
                    v.end));
        } else if (value instanceof Interval) {
            stream.write(171);
            Interval v = (Interval) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstFlag, 
                    v.secondFlag, 
                    v.start, 
                    v.end));
        } else if (value instanceof Range2) {
            stream.write(172);
            Range2 v = (Range2) value;
            // min then max; either may be null, as the reader keeps both boxed.
            writeValue(stream, w5.VarargLists.listOf(
                    v.min, 
                    v.max));
        } else if (value instanceof Id) {
            stream.write(173);
            // Writes the raw value, which the reader stores without a cast.
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Id) value).value));
        } else if (value instanceof Scalar) {
            stream.write(174);
            writeValue(stream, z1.SingletonLists.listOf(
                    ((Scalar) value).value));
        } else if (value instanceof Bytes) {
            stream.write(175);
            Bytes v = (Bytes) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.data, 
                    v.offset));
        } else if (value instanceof Pair) {
            stream.write(176);
            Pair v = (Pair) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.first, 
                    v.second));
        } else if (value instanceof Tagged) {
            stream.write(177);
            Tagged v = (Tagged) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.value, 
                    v.offset));
        } else if (value instanceof Group) {
            stream.write(178);
            Group v = (Group) value;
            writeValue(stream, w5.VarargLists.listOf(
                    v.name, 
                    v.kind, 
                    v.value, 
                    v.firstOptional, 
                    v.secondOptional));
        } else if (value instanceof Mesh) {
            stream.write(179);
            Mesh v = (Mesh) value;
            // data first where Group writes name first; the rest of the order is shared with
            // Group.
            writeValue(stream, w5.VarargLists.listOf(
                    v.data, 
                    v.kind, 
                    v.value, 
                    v.firstOptional, 
                    v.secondOptional));
        } else if (value instanceof Trace) {
            stream.write(180);
            Trace v = (Trace) value;
            // Six fields with times at 0, 1, 2 and 5, the id at 3 and text at 4.
            writeValue(stream, w5.VarargLists.listOf(
                    v.firstTime, 
                    v.secondTime, 
                    v.thirdTime, 
                    v.id, 
                    v.text, 
                    v.fourthTime));
        } else {
            // Everything unmatched, null included, is encoded by the superclass.
            super.writeValue(stream, value);
        }
    }
}
