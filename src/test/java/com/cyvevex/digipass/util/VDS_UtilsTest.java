/*
 * Checks VDS_Utils helpers: hex and decimal character checks, hex, byte and decimal conversions,
 * fields read at fixed offsets from a 56-byte vector, and a clock shifted by a server offset.
 */
package com.cyvevex.digipass.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The VDS_Utils rules that the token's activation and OTP rest on. */
public class VDS_UtilsTest {

    @Test
    public void hexAndDecimalChecksTakeNullAndEmptyAsValid() {
        // Both checks accept null and empty input, so callers must test for emptiness separately.
        assertTrue(VDS_Utils.isHexa(null));
        assertTrue(VDS_Utils.isHexa("0aF9"));
        assertFalse(VDS_Utils.isHexa("0aG9"));
        assertTrue(VDS_Utils.isDec(""));
        assertFalse(VDS_Utils.isDec("12a4"));
        // an odd final character is dropped
        assertArrayEquals(new byte[] {0x0A, 0x1F}, VDS_Utils.HexStringToBytes("0A1F7"));
    }

    @Test
    public void codewordAndCounterSitAtTheirApplicationsOffsets() {
        byte[] vector = new byte[56];
        vector[33] = (byte) 0x80;
        // For application 1, 0x80 at byte 33 reads as the codeword 0x8000. isTimeBased follows the
        // same byte: true with 0x80 there, false once it is cleared. For application 2, 0xFF at
        // byte 40 reads as 0xFF000000.
        assertEquals(0x8000L, VDS_Utils.getCodewordAppi(vector, 1));
        assertTrue(VDS_Utils.isTimeBased(vector));
        vector[33] = 0;
        vector[40] = (byte) 0xFF;
        assertEquals(0xFF000000L, VDS_Utils.getCodewordAppi(vector, 2));
        assertFalse(VDS_Utils.isTimeBased(vector));

        vector[36] = 1;
        vector[37] = 2;
        vector[42] = (byte) 0xFF;
        // Application 1's counter takes bytes 36 and 37, 1 and 2, as 0x0102 = 258. Application 2's
        // counter, with 0xFF at byte 42, prints unsigned as 4278190080, which is 0xFF000000.
        assertEquals("258", VDS_Utils.getCounterDECValFromDV(vector, 1));
        assertEquals("4278190080", VDS_Utils.getCounterDECValFromDV(vector, 2));
    }

    @Test
    public void dec2DigitsRoundTripUnsignedHalves() {
        byte[] bytes = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 1};
        // Each 4-byte half becomes a zero-padded, 10-digit unsigned decimal: 0xFFFFFFFF is
        // 4294967295 and 1 is 0000000001. The reverse function restores the same bytes. Fewer than
        // 8 bytes gives an empty string. BytesToDigits keeps the letters but drops the trailing
        // space.
        assertEquals("42949672950000000001", VDS_Utils.from8BytesToDEC2(bytes));
        assertArrayEquals(bytes, VDS_Utils.from_20DEC_2_To_8Bytes("42949672950000000001"));
        assertEquals("", VDS_Utils.from8BytesToDEC2(new byte[7]));
        assertEquals("BIE0012345", VDS_Utils.BytesToDigits("BIE0012345 ".getBytes()));
    }

    @Test
    public void serverTimeMovesBackByTheShift() {
        long now = System.currentTimeMillis();
        // A shift of 60 yields a time 60000 ms before now, with 5 s of slack for the test's own
        // run time.
        long shifted = VDS_Utils.calculatedServerGMTDateTime(60).getTimeInMillis();
        assertTrue(Math.abs(now - 60000 - shifted) < 5000);
    }
}
