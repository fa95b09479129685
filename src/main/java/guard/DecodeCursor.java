package guard;

import java.util.Arrays;

/**
 * Position state of the char decoders that the protected code runs through reflection.
 */
public class DecodeCursor {
    public int index;
    public int length;
    public int offset;
    public int position;

    /** A working copy of the encoded chars; what the key and salt do to them is left to the hidden decoder. */
    public static char[] unpack(long key, char[] encoded, int salt) {
        return Arrays.copyOf(encoded, encoded.length);
    }
}
