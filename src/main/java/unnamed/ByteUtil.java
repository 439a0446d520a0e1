/*
 * Static byte helpers for bounds checking an offset and count, rethrowing without a declared
 * exception, comparing byte ranges and swapping byte order.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteUtil {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // OR-ing offset and count gives a negative value if either one is negative; e.g. size 10,
        // offset 8, count 3 fails because 10 - 8 = 2 is less than 3.
        if ((offset | count) < 0L || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
        }
    }

    // Throws any Throwable without it having to be declared.
    public static <T extends Throwable> void sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void throwUnchecked(Throwable throwable) {
        sneakyRethrow(throwable);
        // Only reached if sneakyRethrow returned, which it never does.
        throw null;
    }

    public static boolean rangeEquals(byte[] segmentA, int segmentPos, byte[] segmentB, int segmentBPos, int byteCount) {
        for(int i = 0; i < byteCount; ++i) {
            if (segmentA[i + segmentPos] != segmentB[i + segmentBPos]) {
                return false;
            }
        }

        return true;
    }

    public static int reverseBytesInt(int i) {
        // Moves each byte to its mirror position, so 0x12345678 becomes 0x78563412; the unsigned
        // shift stops the top byte from sign-extending.
        return (i & 255) << 24 | (i & -16777216) >>> 24 | (i & 16711680) >>> 8 | (i & '\uff00') << 8;
    }

    public static short reverseBytesShort(short s) {
        int i = s & '\uffff';
        return (short)((i & 255) << 8 | (i & '\uff00') >>> 8);
    }


}
