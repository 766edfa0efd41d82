/*
 * ByteArrayOutputStream under its own name, used as the sink the codecs write into.
 */
package j5;

import java.io.ByteArrayOutputStream;

public class ByteOutputStream extends ByteArrayOutputStream {
}
