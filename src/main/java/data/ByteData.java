/*
 * Holds a byte array by reference, so the array itself stays mutable.
 */
package data;

public final class ByteData {
    public final byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }
}
