/*
 * Builds the AES S-box, its inverse, four rotated InvMixColumns tables and the round constants
 * once at class load, then uses them to expand a 16-byte key into round-key words. expandKey gives
 * the encryption schedule. expandDecryptKey reverses that schedule and runs the inner round keys
 * through InvMixColumns by looking each byte up in TE0 to TE3 after the S-box. toByteArrays is a
 * separate bit-splitting helper that uses none of the tables.
 */
package o;

/**
 * S-boxes, round tables and key schedule for AES with a 128-bit key.
 */
public class AesTables {
    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    /**
     * Indexed by an S-box output: TE0[SBOX[b]] packs 14b, 9b, 13b and 11b from the top byte down,
     * so one lookup after SBOX both cancels the S-box and multiplies.
     */
    static final int[] TE0 = new int[256];
    /**
     * TE1, TE2 and TE3 are TE0 rotated right by 8, 16 and 24 bits, one table per byte position of
     * a column.
     */
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];
    /**
     * The top byte holds 1, 2, 4, ..., 128, 27, 54; with only ten entries, expandKey is limited to
     * ten rounds.
     */
    static final int[] RCON = new int[10];

    static {
        // Must run before the loop, because the loop reads SBOX.
        initSbox();
        for (int i = 0; i < 256; i++) {
            int s = SBOX[i] & 255;
            INV_SBOX[s] = (byte) i;
            // Doubling in GF(2^8): a carry past bit 7 is reduced by 283 (0x11B), so for i = 128
            // the result is 256 ^ 283 = 27.
            int x2 = i << 1;
            if (x2 >= 256) {
                x2 ^= 283;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 283;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 283;
            }
            // As xor sums, 9 = 8+1, 14 = 2+4+8, 13 = 9+4 and 11 = 9+2, so three doublings give
            // every multiple needed.
            int x9 = x8 ^ i;
            int x14 = x2 ^ (x4 ^ x8);
            int high = x14 << 24;
            int x13 = x9 ^ x4;
            // column of multiples 14, 9, 13, 11 of the S-box input
            int word = high | (x9 << 16) | (x13 << 8) | (x9 ^ x2);
            TE0[s] = word;
            TE1[s] = (word << 24) | (word >>> 8);
            TE2[s] = (word << 16) | (word >>> 16);
            TE3[s] = (word << 8) | (word >>> 24);
        }
        initRcon(283);
    }

    /**
     * Returns 4 * (rounds + 1) words, for example 44 when rounds is 10. Rounds above 10 run past
     * RCON and throw ArrayIndexOutOfBoundsException.
     */
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] words = new int[(rounds + 1) * 4];
        int untilRcon = 0;
        int offset = 0;
        for (int w = 0; w < 4; w++) {
            words[w] = (key[offset] << 24) | ((key[offset + 1] & 255) << 16) | ((key[offset + 2] & 255) << 8) | (key[offset + 3] & 255);
            offset += 4;
        }
        int rconIndex = 0;
        for (int w = 4; w < words.length; w++) {
            int temp = words[w - 1];
            // untilRcon is 0 exactly at w = 4, 8, 12 and so on, the first word of each round key.
            if (untilRcon == 0) {
                byte[] sbox = SBOX;
                // SubWord(RotWord(temp)) xor the round constant
                temp = ((sbox[(temp >>> 16) & 255] << 24) | ((sbox[(temp >>> 8) & 255] & 255) << 16) | ((sbox[temp & 255] & 255) << 8) | (sbox[temp >>> 24] & 255)) ^ RCON[rconIndex];
                untilRcon = 4;
                rconIndex++;
            }
            untilRcon--;
            words[w] = words[w - 4] ^ temp;
        }
        return words;
    }

    static int[] expandDecryptKey(byte[] key, int rounds) throws IllegalArgumentException {
        return invKeyTransform(key, expandKey(key, rounds), rounds);
    }

    // Reverses the round keys and mixes the inner ones for decryption.
    private static int[] invKeyTransform(byte[] key, int[] encWords, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        // Only the rounds between the first and last are mixed. When rounds is 0, the final copy
        // throws ArrayIndexOutOfBoundsException.
        int[] decWords = new int[(rounds + 1) * 4];
        int src = rounds * 4;
        decWords[0] = encWords[src];
        decWords[1] = encWords[src + 1];
        decWords[2] = encWords[src + 2];
        decWords[3] = encWords[src + 3];
        int dst = 4;
        src -= 4;
        for (int round = 1; round < rounds; round++) {
            byte[] sbox = SBOX;
            int w0 = encWords[src];
            // Xoring the four lookups applies InvMixColumns to the word w0, because SBOX and the
            // tables' indexing cancel out.
            decWords[dst] = TE0[sbox[w0 >>> 24] & 255] ^ TE1[sbox[(w0 >>> 16) & 255] & 255] ^ TE2[sbox[(w0 >>> 8) & 255] & 255] ^ TE3[sbox[w0 & 255] & 255];
            int w1 = encWords[src + 1];
            decWords[dst + 1] = TE0[sbox[w1 >>> 24] & 255] ^ TE1[sbox[(w1 >>> 16) & 255] & 255] ^ TE2[sbox[(w1 >>> 8) & 255] & 255] ^ TE3[sbox[w1 & 255] & 255];
            int w2 = encWords[src + 2];
            decWords[dst + 2] = TE0[sbox[w2 >>> 24] & 255] ^ TE1[sbox[(w2 >>> 16) & 255] & 255] ^ TE2[sbox[(w2 >>> 8) & 255] & 255] ^ TE3[sbox[w2 & 255] & 255];
            int w3 = encWords[src + 3];
            decWords[dst + 3] = TE0[sbox[w3 >>> 24] & 255] ^ TE1[sbox[(w3 >>> 16) & 255] & 255] ^ TE2[sbox[(w3 >>> 8) & 255] & 255] ^ TE3[sbox[w3 & 255] & 255];
            dst += 4;
            src -= 4;
        }
        // src is 0 here: it starts at rounds * 4 and drops by 4 for each of the rounds steps.
        decWords[dst] = encWords[src];
        decWords[dst + 1] = encWords[src + 1];
        decWords[dst + 2] = encWords[src + 2];
        decWords[dst + 3] = encWords[src + 3];
        return decWords;
    }

    // Splits each byte of the value into four 2-bit fields, low bits first.
    public static byte[][] toByteArrays(int value) {
        byte[][] result = new byte[4][];
        int index = 0;
        while (index < 4) {
            int bits = value >>> (index << 3);
            // Example: a low byte of 0xE4 (11 10 01 00) gives {0, 1, 2, 3}, and result[0] comes
            // from the lowest byte.
            result[index] = new byte[]{(byte) (bits & 3), (byte) ((bits >> 2) & 3), (byte) ((bits >> 4) & 3), (byte) ((bits >> 6) & 3)};
            index++;
        }
        return result;
    }

    private static void initSbox() {
        byte p = 1;
        byte q = 1;
        byte[] sbox;
        int index;
        do {
            // p runs through the nonzero field elements, q follows its inverse
            p = (byte) (((p & 128) != 0 ? 27 : 0) ^ ((p << 1) ^ p));
            byte q1 = (byte) (q ^ (q << 1));
            byte q2 = (byte) (q1 ^ (q1 << 2));
            byte q3 = (byte) (q2 ^ (q2 << 4));
            q = (byte) (q3 ^ ((q3 & 128) != 0 ? 9 : 0));
            sbox = SBOX;
            index = p & 255;
            // The affine step xors with 99 and with q rotated by 1 to 4 bits; the byte cast drops
            // the bits that rotl8 leaves above bit 7.
            sbox[index] = (byte) (q ^ 99 ^ rotl8(q, 1) ^ rotl8(q, 2) ^ rotl8(q, 3) ^ rotl8(q, 4));
        } while (index != 1);
        // p never reaches zero, so that entry is set separately.
        sbox[0] = 99;
    }

    private static void initRcon(int polynomial) {
        RCON[0] = 16777216;
        int value = 1;
        for (int index = 1; index < 10; index++) {
            value <<= 1;
            if (value >= 256) {
                value ^= polynomial;
            }
            RCON[index] = value << 24;
        }
    }

    private static int rotl8(byte b, int shift) {
        int value = b & 255;
        // Bits shifted out remain above bit 7 of the int, so callers must truncate the result.
        return (value >> (8 - shift)) | (value << shift);
    }
}
