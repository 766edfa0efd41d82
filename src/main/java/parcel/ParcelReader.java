/*
 * Reads values from a Parcel laid out as tagged fields: each field starts with an int header whose
 * low 16 bits hold the field id and whose high 16 bits hold the payload size. An object begins
 * with such a header carrying the object mark and its total size. readHeaderEnd returns the
 * position where the object ends, and ensureAtEnd checks that reading landed exactly there.
 * Fixed-size readers require a size of 4, while variable-size readers treat size 0 as null and
 * jump to the field's end afterwards.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelReader {
    /**
     * For example, header 0x00040003 gives size 4 for field 3, while header 0xFFFF0003 takes the
     * next int as the size and consumes it.
     */
    public static int readSize(Parcel parcel, int header) {
        // a high half of 0xFFFF means the size follows as an int of its own
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /**
     * The size is read before the id is checked, so an escaped size is consumed even when the
     * header is then rejected. For example, header 0xFFFF4F45 at position 0 followed by size 24
     * gives start 8 and end 32.
     */
    public static int readHeaderEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // 20293 (0x4F45) marks the start of an object
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size; the second test keeps the end inside
        // the written data.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Moves past a field's payload without reading it.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * The fixed-size readers rely on this check, so an 8-byte double field read as an int throws
     * here.
     */
    public static void checkFieldSize(Parcel parcel, int header, int size) {
        int actual = readSize(parcel, header);
        if (actual != size) {
            throw new BadParcelableException("Expected size " + size + " got " + actual);
        }
    }

    public static void checkSize(Parcel parcel, int size) {
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Any nonzero int counts as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Keeps only the low 8 bits of the int, so 7 stays 7 and -1 stays -1.
     */
    public static byte readByte(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Size 0 marks an absent value and gives null; any other size must be exactly 4.
     */
    public static Float readFloatObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size);
        return parcel.readFloat();
    }

    /**
     * Jumping to start + size after readString skips any bytes the field holds beyond the string,
     * so the next header is read from the right place.
     */
    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Applies the same rules as createString, size 0 giving null and the read ending at the
     * field's end, to a strong binder.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    /**
     * The creator reads from the current position; resetting to start + size afterwards both skips
     * trailing slack and undoes any read past the field.
     */
    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * The payload is in the typed-list layout that createTypedArrayList reads: a count, then a
     * presence flag before each item.
     */
    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }
}
