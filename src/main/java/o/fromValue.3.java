package o;

import java.nio.ByteBuffer;

public final class fromValue implements Architecture {

    private static char[] Architecture;
    private static long values;
    private static final byte[] padding = {};

    static void fromValue() {
        try {
            char[] plainText = new char[2564];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(plainText, 0, 2564);
            Architecture = plainText;
            values = 1642441474056055988L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a string of (1 - 3 * length) bytes; each byte is the running sum of
    // the padding bytes starting at index start + 5, seeded with 121 - offset.
    private static String decodeString(short length, short start, short offset) {
        int value = 121 - offset;
        int scaled = length * 3;
        int index = start + 4;
        final byte[] paddingBuffer = padding;
        byte[] target = new byte[1 - scaled];
        int last = 0 - scaled;
        int i;
        if (paddingBuffer == null) {
            i = 0;
            value = index + last;
        } else {
            i = 0;
        }
        while (true) {
            index++;
            target[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                return new String(target, 0);
            }
            byte b = paddingBuffer[index];
            i = next;
            value = b + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
