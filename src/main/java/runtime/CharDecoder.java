/*
 * Holds an offset and forwards decode calls unchanged to guard.DecodeCursor.unpack.
 */
package runtime;

public class CharDecoder extends internal.CipherStateCounter {
    public int offset;

    public static char[] decode(long key, char[] encoded, int position) {
        return guard.DecodeCursor.unpack(key, encoded, position);
    }
}
