package com.cyvevex.digipass.sdk.utils.utilities.wbc.matrix;

/**
 * Word and mask helpers of MzdMatrix: a row is an array of 64-bit words, column c of a word is
 * bit c (bit 0 the lowest).
 */
final class MzdBits {

    private MzdBits() {
    }

    static long one() {
        return 1L;
    }

    static long allOnes() {
        return -1L;
    }

    static long toWord(int value) {
        return value;
    }

    static int getBit(long word, int bit) {
        return (int) ((word >>> bit) & 1L);
    }

    /** The lowest n bits set; n == 0 sets all 64 (a word used to its end). */
    static long leftBitmask(int n) {
        return allOnes() >>> ((64 - n) % 64);
    }

    /** The highest n bits set. */
    static long rightBitmask(int n) {
        return allOnes() << ((64 - n) % 64);
    }

    /** n bits set from bit offset upwards. */
    static long middleBitmask(int n, int offset) {
        return leftBitmask(n) << offset;
    }
}
