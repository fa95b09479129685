/*
 * Holds one device's network details as eleven public string fields: IP values, detected network,
 * network code, MCC/MNC, cell id, MAC address, country codes and carrier name. Each getter and
 * setter also updates two static counters shared by every instance. decodeString, decodeMethodName
 * and decodeFieldName rebuild names from static tables. Those names are passed to
 * ReflectionCache.resolve whenever a cached reflective handle is missing. getColumnCount returns
 * the runtime class's declared field count, after checking a reflectively stored timestamp and
 * either reusing or rebuilding a shared five-slot state array.
 */
package com.ixvito.fingerprintdevice.Models;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import guard.CharCursor;
import guard.ReflectionCache;

import okhttp3.internal.cache.DiskLruCache;

public class Network
{
    public String privateIp;
    public String detectNetwork;
    public String networkCode;
    public String mcc;
    public String mnc;
    public String celId;
    public String macAddress;
    public String allowIp;
    public String isoCountryCode;
    public String carrierName;
    public String countryCode;
    /**
     * Read by decodeMethodName, which adds each entry it reaches to a running byte value.
     */
    private static final byte[] methodNameTable = {};
    private static final int methodNameSeed;
    /**
     * decodeCounter and decodeState are written only by decodeString. Each write is some sum taken
     * modulo 128, so both stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Read by decodeFieldName, which subtracts each entry it reaches from a running byte value.
     */
    private static final byte[] fieldNameTable;
    private static final int fieldNameSeed;
    /**
     * accessCounter and accessState are static, so calls on any Network instance and from any
     * thread update the same two values. Each write is a non-negative sum taken modulo 128, so
     * starting from 0 and 1 they stay within 0..127.
     */
    private static int accessCounter;
    private static int accessState;
    /**
     * Source table for decodeString. When it is non-null its characters are mapped into a fresh
     * local array, and the table itself is left unchanged.
     */
    private static char[] encodedChars;

    static {
        // Starting values for the shared counters: the decode pair starts at 0/1 and the accessor
        // pair at 0/1.
        methodNameSeed = 149;
        decodeCounter = 0;
        decodeState = 1;
        fieldNameTable = new byte[]{};
        fieldNameSeed = 40;
        accessCounter = 0;
        accessState = 1;
        encodedChars = new char[]{};
    }

    // Rebuilds a hidden string from the shared char table: slice, optional mask pass, rotation, reversal and shift.
    private static void decodeString(boolean reverse, int[] keys, byte[] xorMask, Object[] result)
    {
        // Anything thrown below reaches the outer catch and is rethrown unchecked through rethrow.
        // This includes throwables stored in failure and surfaced after a break out of decoding.
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            // keys must hold at least four ints. They are the start index into the char table, the
            // output length, a per-char shift and a rotation amount, in that order.
            int keyLength = keys[0];
            int textLength = keys[1];
            int offset = keys[2];
            int modHalf = keys[3];
            char[] chars = Network.encodedChars;
            Throwable failure;
            decoding: {
                if (chars != null)
                {
                    int step = decodeCounter + 55;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int charLength = chars.length;
                    char[] decryptedChars = new char[charLength];
                    int position = 0;
                    while (position < charLength)
                    {
                        int branch = decodeCounter + 57;
                        decodeState = branch % 128;
                        if (branch % 2 == 0) {
                            char encoded = chars[position];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                // The reflected single-int method is looked up by id in
                                // ReflectionCache and resolved only on a miss. Both branches
                                // compute the same arguments: View.combineMeasuredStates(0, 0) and
                                // View.resolveSizeAndState(0, 0, 0) are 0, so the start is 197.
                                // The key char comes out as 32472 in both, from 32471 minus
                                // indexOf's -1 or makeMeasureSpec's 0 plus 32472.
                                Object method = ReflectionCache.cached(-745132112);
                                if (method == null) {
                                    method = ReflectionCache.resolve(View.combineMeasuredStates(0, 0) + 197,
                                            10 - TextUtils.indexOf("", ""),
                                            (char) (32471 - TextUtils.indexOf("", '0', 0, 0)), 375845493, false, "",
                                            new Class[]{int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decryptedChars[position] = decoded;
                            continue;
                        }
                        char encoded = chars[position];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.cached(-745132112);
                            if (method == null) {
                                method = ReflectionCache.resolve(197 - View.resolveSizeAndState(0, 0, 0),
                                        View.MeasureSpec.getMode(0) + 10,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 32472), 375845493, false, "",
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // In this branch an error from the reflected call is unwrapped to its
                            // cause and rethrown at once, instead of being routed through failure.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decryptedChars[position] = decoded;
                        position++;
                    }

                    // From here on chars is the mapped copy, or the raw table if encodedChars was
                    // null.
                    chars = decryptedChars;
                }

                // Takes textLength chars starting at keyLength. arraycopy throws if the slice runs
                // past the table; for example, a 10-char table with start 8 and length 4 fails.
                char[] resultChars = new char[textLength];
                System.arraycopy(chars, keyLength, resultChars, 0, textLength);

                // With a mask, each output char comes from a reflected two-int method fed the
                // current char and the previous output char, so every result depends on the one
                // before it. A mask byte of 1 selects the method cached under 1522900232; any
                // other value selects the one under 2142826252. The mask needs at least textLength
                // entries.
                if (xorMask != null)
                {
                    int step = decodeState + 97;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    char[] xorChars = new char[textLength];
                    cursor.index = 0;
                    // Starting previous at '\0' means the first character is combined with zero.
                    char previous = '\0';
                    while (cursor.index < textLength) {
                        if (xorMask[cursor.index] == 1) {
                            int branch = decodeCounter + 61;
                            decodeState = branch % 128;
                            if (branch % 2 == 0) {
                                int index = cursor.index;
                                char resChar = resultChars[cursor.index];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) resChar;
                                    Object method = ReflectionCache.cached(1522900232);
                                    if (method == null) {
                                        int start = 635 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int length = 13 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1);
                                        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 3);
                                        method = ReflectionCache.resolve(start, length, key, -1623899955, false,
                                                decodeMethodName(first, second, (byte) (second - 2)), new Class[]{int.class, int.class});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                xorChars[index] = decoded;
                                throw null;
                            }
                            int index = cursor.index;
                            char resChar = resultChars[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) resChar;
                                Object method = ReflectionCache.cached(1522900232);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 634;
                                    int length = 11 - TextUtils.indexOf("", '0');
                                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 3);
                                    method = ReflectionCache.resolve(start, length, key, -1623899955, false,
                                            decodeMethodName(first, second, (byte) (second - 2)), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            xorChars[index] = decoded;
                        } else {
                            int index = cursor.index;
                            char resChar = resultChars[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) resChar;
                                Object method = ReflectionCache.cached(2142826252);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1004;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 9;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    byte first = (byte) -1;
                                    byte second = (byte) -first;
                                    method = ReflectionCache.resolve(start, length, key, -1169673527, false,
                                            decodeMethodName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            xorChars[index] = decoded;
                        }
                        // The char just produced becomes previous for the next position, giving
                        // the chaining described above.
                        previous = xorChars[cursor.index];
                        try {
                            // The loop ends only if this reflected call advances cursor.index,
                            // because nothing else in the loop body changes it. The cursor is
                            // passed as both arguments.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cached(769611574);
                            if (method == null) {
                                int start = 310 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int length = 9 - Color.alpha(0);
                                char key = (char) (20537 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                method = ReflectionCache.resolve(start, length, key, -399537421, false,
                                        decodeMethodName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    resultChars = xorChars;
                }

                // Rotates left by modHalf, which must not exceed textLength. Example: "abcde" with
                // modHalf 2 gives split 3. The first copy puts "ab" at indexes 3..4, the second
                // puts "cde" at 0..2, giving "cdeab".
                if (modHalf > 0) {
                    char[] rotated = new char[textLength];
                    System.arraycopy(resultChars, 0, rotated, 0, textLength);
                    int split = textLength - modHalf;
                    System.arraycopy(rotated, 0, resultChars, split, modHalf);
                    System.arraycopy(rotated, modHalf, resultChars, 0, split);
                }

                // Reverses in place order through a new array. Continuing the example, "cdeab"
                // becomes "baedc".
                if (reverse) {
                    int step = decodeCounter + 81;
                    decodeState = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[textLength];
                    cursor.index = 0;
                    while (cursor.index < textLength) {
                        reversed[cursor.index] = resultChars[textLength - cursor.index - 1];
                        cursor.index++;
                    }
                    resultChars = reversed;
                }

                // Subtracts keys[2] (the same value as offset) from every char. For example, 'd'
                // (100) with offset 3 becomes 'a' (97). A zero or negative offset leaves the chars
                // unchanged.
                if (offset > 0) {
                    int step = decodeCounter + 89;
                    decodeState = step % 128;
                    int parity = step % 2;
                    cursor.index = 0;
                    while (cursor.index < textLength) {
                        resultChars[cursor.index] = (char) (resultChars[cursor.index] - keys[2]);
                        cursor.index++;
                    }
                }

                // The result goes out through the caller's one-element array, because the method
                // returns void.
                result[0] = new String(resultChars);
                return;
            }
            // Reached only by a break out of decoding. A reflective wrapper's cause is thrown in
            // place of the wrapper when it has one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces 1 - 4 * third bytes. The first byte is second + 66, and each later byte adds the
     * next table entry, starting at index first + 5. With third 0, as in every call in
     * decodeString, the result is one byte and the table is not read. A third of 1 or more gives a
     * negative array size and throws NegativeArraySizeException.
     */
    private static String decodeMethodName(int first, byte second, short third) {
        byte[] table = methodNameTable;
        int position = first + 4;
        int value = second + 66;
        int scaled = third * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        // With no table, the first byte also absorbs the start position: value becomes (first + 4)
        // + (second + 66).
        if (table == null) {
            value = position + value;
            written = -1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            position++;
            if (written == last) {
                // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xff). With
                // hibyte 0, every byte maps to a char in 0..255 without any charset decoding.
                return new String(bytes, 0);
            }
            // position is advanced before this read, so the first entry used is one past first +
            // 4.
            value += table[position];
        }
    }

    public String getDetectNetwork() {
        int zero = 2 % 2;
        // Reads accessState once and writes accessCounter twice, so the second write wins. From
        // the initial accessState 1, accessCounter becomes 103 and then 94.
        int state = Network.accessState;
        int step = state + 103;
        accessCounter = step % 128;
        int parity = step % 2;
        // The field is read before the second counter step, so the returned value is the one
        // present on entry.
        String detectNetwork = this.detectNetwork;
        int nextStep = state + 93;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return detectNetwork;
    }

    public void setDetectNetwork(String detectNetwork) {
        int zero = 2 % 2;
        // Moves accessState to (accessCounter + 81) % 128. The field is assigned before the parity
        // check runs.
        int step = accessCounter + 81;
        accessState = step % 128;
        int parity = step % 2;
        this.detectNetwork = detectNetwork;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getPrivateIp() {
        int zero = 2 % 2;
        int step = accessCounter + 49;
        // Chains both counters. For example, accessCounter 0 gives accessState 49, and then
        // accessCounter (49 + 115) % 128 = 36. The parity values are computed but do not affect
        // the result.
        int state = accessState = step % 128;
        int parity = step % 2;
        String privateIp = this.privateIp;
        int nextStep = state + 115;
        accessCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return privateIp;
    }

    public void setPrivateIp(String privateIp) {
        int zero = 2 % 2;
        // Writes accessCounter from accessState + 89. The field is assigned before the parity
        // test.
        int step = accessState + 89;
        accessCounter = step % 128;
        int parity = step % 2;
        this.privateIp = privateIp;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getNetworkCode() {
        int zero = 2 % 2;
        // accessCounter becomes (accessState + 37) % 128, and that new value plus 97 sets
        // accessState. For example, accessState 1 gives 38 and then 7.
        int step = accessState + 37;
        int state = accessCounter = step % 128;
        int parity = step % 2;
        String networkCode = this.networkCode;
        int nextStep = state + 97;
        accessState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return networkCode;
    }

    public void setNetworkCode(String networkCode) {
        int zero = 2 % 2;
        // Always completes once the field is set, with no branch on parity. For example,
        // accessCounter 0 gives accessState 35 and accessCounter 62.
        int step = accessCounter + 35;
        int state = accessState = step % 128;
        int parity = step % 2;
        this.networkCode = networkCode;
        int nextStep = state + 27;
        accessCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public String getMcc() {
        int zero = 2 % 2;
        // Both branches below read the same field value. Only the counters and the parity-selected
        // path differ.
        int step = accessState + 59;
        int state = step % 128;
        accessCounter = state;
        String mcc;
        if (step % 2 != 0) {
            mcc = this.mcc;
            int trap = 48 / 0;
        } else {
            mcc = this.mcc;
        }
        // The second step builds on the reduced value state, not on step. For example, accessState
        // 1 gives 60, then (60 + 71) % 128 = 3.
        state += 71;
        accessState = state % 128;
        int parity = state % 2;
        return mcc;
    }

    public void setMcc(String mcc) {
        int zero = 2 % 2;
        // Both steps start from the same snapshot of accessCounter and write accessState, with the
        // assignment to mcc falling between them.
        int counter = Network.accessCounter;
        int step = counter + 3;
        accessState = step % 128;
        int parity = step % 2;
        this.mcc = mcc;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 61;
        accessState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getMnc() {
        int zero = 2 % 2;
        // The field is read only after the first parity check. The second step then updates
        // accessState from the reduced value.
        int step = accessState + 13;
        int state = step % 128;
        accessCounter = state;
        if (step % 2 != 0) {
            throw null;
        }
        String mnc = this.mnc;
        state += 107;
        accessState = state % 128;
        int parity = state % 2;
        return mnc;
    }

    public void setMnc(String mnc) {
        int zero = 2 % 2;
        // Writes accessCounter from accessState + 81, then assigns mnc.
        int step = accessState + 81;
        accessCounter = step % 128;
        int parity = step % 2;
        this.mnc = mnc;
        if (parity != 0) {
            int trap = 40 / 0;
        }
    }

    public String getMacAddress() {
        int zero = 2 % 2;
        // Two parity checks surround the read. The value read is returned only when the first sum
        // is odd and the second is even.
        int step = accessCounter + 61;
        int state = step % 128;
        accessState = state;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String macAddress = this.macAddress;
        state += 93;
        accessCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        int zero = 2 % 2;
        // Writes accessCounter from accessState + 7, then assigns macAddress.
        int step = accessState + 7;
        accessCounter = step % 128;
        int parity = step % 2;
        this.macAddress = macAddress;
        if (parity != 0) {
            int trap = 37 / 0;
        }
    }

    public String getAllowIp() {
        int zero = 2 % 2;
        // Like getDetectNetwork, both steps derive from one accessState snapshot and write
        // accessCounter, so only counter + 65 survives.
        int state = Network.accessState;
        int step = state + 39;
        accessCounter = step % 128;
        int parity = step % 2;
        String allowIp = this.allowIp;
        int nextStep = state + 65;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return allowIp;
    }

    public void setAllowIp(String allowIp) {
        int zero = 2 % 2;
        int counter = Network.accessCounter;
        // Both writes go to accessState from one snapshot of accessCounter, so the second wins.
        // From accessCounter 0 the final accessState is 105.
        int step = counter + 17;
        accessState = step % 128;
        int parity = step % 2;
        this.allowIp = allowIp;
        int nextStep = counter + 105;
        accessState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public String getIsoCountryCode() {
        int zero = 2 % 2;
        // accessCounter becomes (accessState + 29) % 128, and adding 45 to that sets accessState.
        int step = accessState + 29;
        int state = accessCounter = step % 128;
        int parity = step % 2;
        String isoCountryCode = this.isoCountryCode;
        int nextStep = state + 45;
        accessState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return isoCountryCode;
    }

    public void setIsoCountryCode(String isoCountryCode) {
        int zero = 2 % 2;
        // Completes without a parity branch. For example, accessCounter 0 gives accessState 101
        // and accessCounter (101 + 37) % 128 = 10.
        int step = accessCounter + 101;
        int state = accessState = step % 128;
        int parity = step % 2;
        this.isoCountryCode = isoCountryCode;
        int nextStep = state + 37;
        accessCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public String getCarrierName() {
        int zero = 2 % 2;
        // Completes without a parity branch. For example, accessCounter 0 gives accessState 57 and
        // accessCounter (57 + 95) % 128 = 24.
        int step = accessCounter + 57;
        int state = accessState = step % 128;
        int parity = step % 2;
        String carrierName = this.carrierName;
        int nextStep = state + 95;
        accessCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        int zero = 2 % 2;
        // The carrier name is assigned before the second step, which sets accessState from the new
        // accessCounter plus 53.
        int step = accessState + 61;
        int state = accessCounter = step % 128;
        int parity = step % 2;
        this.carrierName = carrierName;
        int nextStep = state + 53;
        accessState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 69 / 0;
        }
    }

    public String getCelId() {
        int zero = 2 % 2;
        // Both steps start from one snapshot of accessCounter and write accessState. The value is
        // read only after the first parity test.
        int counter = Network.accessCounter;
        int step = counter + 63;
        accessState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String celId = this.celId;
        counter += 97;
        accessState = counter % 128;
        int parity = counter % 2;
        return celId;
    }

    public void setCelId(String celId) {
        int zero = 2 % 2;
        // Updates accessCounter, assigns celId, then sets accessState from the reduced value plus
        // 47.
        int step = accessState + 113;
        int state = step % 128;
        accessCounter = state;
        int parity = step % 2;
        this.celId = celId;
        if (parity != 0) {
            int trap = 99 / 0;
        }
        state += 47;
        accessState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    public String getCountryCode() {
        int zero = 2 % 2;
        // accessCounter becomes (accessState + 23) % 128, and that value plus 99 sets accessState.
        int step = accessState + 23;
        int state = accessCounter = step % 128;
        int parity = step % 2;
        String countryCode = this.countryCode;
        int nextStep = state + 99;
        accessState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        int zero = 2 % 2;
        // Both writes go to accessCounter from one accessState snapshot. The field is assigned
        // before the parity check on the second sum.
        int state = Network.accessState;
        int step = state + 65;
        accessCounter = step % 128;
        int parity = step % 2;
        this.countryCode = countryCode;
        int nextStep = state + 109;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The returned count comes from getClass(), so a subclass reports only its own declared
     * fields. The shared state is checked and possibly rebuilt before the count is returned.
     */
    public int getColumnCount() {
        try {
            int zero = 2 % 2;
            // getDeclaredFields also lists the private static fields, so the count is larger than
            // the eleven public strings.
            int fieldCount = getClass().getDeclaredFields().length;
            // A static long field, resolved reflectively and cached under 1352390608, holds the
            // stamp of the last rebuild. A value of -1 skips the freshness test and goes straight
            // to rebuilding.
            Object stampField = ReflectionCache.cached(1352390608);
            if (stampField == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int start = 237 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int length = 30 - (KeyEvent.getMaxKeyCode() >> 16);
                char key = (char) TextUtils.getTrimmedLength("");
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                Object[] fieldName = new Object[1];
                decodeFieldName(first, second, (byte) second, fieldName);
                stampField = ReflectionCache.resolve(start, length, key, -1788147179, false, (String) fieldName[0], null);
            }
            long lastStamp = ((Field) stampField).getLong(null);
            Object[] state;
            check: {
                if (lastStamp != -1L) {
                    int[] classKeys = {};
                    byte[] classMask = {};
                    Object[] className = new Object[1];
                    decodeString(true, classKeys, classMask, className);
                    Class<?> sourceClass = Class.forName((String) className[0]);
                    int[] methodKeys = {};
                    Object[] methodName = new Object[1];
                    decodeString(true, methodKeys, null, methodName);
                    // The stored state is reused when the stamp plus 1859 is at least the current
                    // value from the reflected no-arg static method. With stamp 10000, a current
                    // value of 11000 reuses the state (11859 >= 11000), while 12000 rebuilds it.
                    if (lastStamp + 1859L >= ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                        int step = accessCounter + 65;
                        accessState = step % 128;
                        int parity = step % 2;
                        Object stateField = ReflectionCache.cached(77117032);
                        if (stateField == null) {
                            int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 238;
                            int length = TextUtils.indexOf("", '0') + 31;
                            char key = (char) TextUtils.getTrimmedLength("");
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] fieldName = new Object[1];
                            decodeFieldName(first, second, (byte) second, fieldName);
                            stateField = ReflectionCache.resolve(start, length, key, -1050121299, false, (String) fieldName[0], null);
                        }
                        // The stored array must hold int[] at slots 0 and 2 and Lists at slots 3
                        // and 4, or the casts throw ClassCastException. The int values are copied
                        // into fresh arrays, while the Lists are shared by reference.
                        Object[] stored = (Object[]) ((Field) stateField).get(null);
                        state = new Object[5];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] thirdSlot = (int[]) (state[2] = new int[1]);
                        int storedFirst = ((int[]) stored[0])[0];
                        int storedThird = ((int[]) stored[2])[0];
                        List storedFifth = (List) stored[4];
                        List storedFourth = (List) stored[3];
                        firstSlot[0] = storedFirst;
                        thirdSlot[0] = storedThird;
                        state[4] = storedFifth;
                        state[3] = storedFourth;
                        // Slot 1 is recomputed from this object's identity hash rather than
                        // copied. It therefore differs between instances even when the other slots
                        // match.
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1893118196
                                + (~(~identityHashCode | 0xef77eba9) | ~(0x3ffdfef7 | identityHashCode)) * -302
                                + ~(0xef77eba9 | identityHashCode) * -604
                                + (~(identityHashCode | 0x2f75eaa1) | 0x2c40e800) * 302 + 545299460;
                        // These three shift-xor lines, with shifts 13, 17 and 5, form a 32-bit
                        // xorshift step that scrambles the mixed value.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                // Rebuild path, reached when there is no stamp or the stamp is too old. It first
                // gets a Context from a reflected no-arg static method.
                int[] classKeys = {};
                byte[] classMask = {};
                Object[] className = new Object[1];
                decodeString(true, classKeys, classMask, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                int[] methodKeys = {};
                byte[] methodMask = {};
                Object[] methodName = new Object[1];
                decodeString(false, methodKeys, methodMask, methodName);
                Context context = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                // A ContextWrapper whose base context is null is treated as no context. Any other
                // non-null context is swapped for its application context.
                if (context != null) {
                    if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                        context = null;
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                int[] codeClassKeys = {};
                // Each mask has sixteen entries, so decodeString's output length for these names
                // must not exceed sixteen.
                byte[] codeClassMask = {0, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1};
                Object[] codeClassName = new Object[1];
                decodeString(false, codeClassKeys, codeClassMask, codeClassName);
                Class<?> codeClass = Class.forName((String) codeClassName[0]);
                int[] codeMethodKeys = {};
                byte[] codeMethodMask = {1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1};
                Object[] codeMethodName = new Object[1];
                decodeString(false, codeMethodKeys, codeMethodMask, codeMethodName);
                state = ((DiskLruCache.Companion) null)
                        .Architecture(context,
                        ((Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, this)).intValue(), 0,
                        545299460);
                // The rebuilt array replaces the static state field, cached under 77117032, before
                // the new stamp is written. A failure while reading the stamp therefore leaves new
                // state with the old stamp.
                Object stateField = ReflectionCache.cached(77117032);
                if (stateField == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int start = 239 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int length = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] fieldName = new Object[1];
                    decodeFieldName(first, second, (byte) second, fieldName);
                    stateField = ReflectionCache.resolve(start, length, key, -1050121299, false, (String) fieldName[0], null);
                }
                ((Field) stateField).set(null, state);
                long stamp;
                try {
                    int[] stampClassKeys = {};
                    byte[] stampClassMask = {};
                    Object[] stampClassName = new Object[1];
                    decodeString(true, stampClassKeys, stampClassMask, stampClassName);
                    Class<?> stampClass = Class.forName((String) stampClassName[0]);
                    int[] stampMethodKeys = {};
                    Object[] stampMethodName = new Object[1];
                    decodeString(true, stampMethodKeys, null, stampMethodName);
                    stamp = ((Long) stampClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object. It unboxes back to the long field.
                Long boxedStamp = stamp;
                Object newStampField = ReflectionCache.cached(1352390608);
                if (newStampField == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int start = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 237;
                    int length = 30 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char key = (char) View.MeasureSpec.getMode(0);
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] fieldName = new Object[1];
                    decodeFieldName(first, second, (byte) second, fieldName);
                    newStampField = ReflectionCache.resolve(start, length, key, -1788147179, false, (String) fieldName[0], null);
                }
                ((Field) newStampField).set(null, boxedStamp);
            }
            // Whether the state was reused or rebuilt, control continues here with state holding
            // five slots.
            int thirdValue = ((int[]) state[2])[0];
            int firstValue = ((int[]) state[0])[0];
            // When slots 0 and 2 hold equal ints, fieldCount is returned without making the two
            // reflected calls below.
            if (firstValue == thirdValue) {
                Object[] next = new Object[5];
                int[] nextFirst = (int[]) (next[0] = new int[1]);
                next[1] = new int[1];
                int[] nextThird = (int[]) (next[2] = new int[1]);
                int secondValue = ((int[]) state[1])[0];
                int currentFirst = ((int[]) state[0])[0];
                int currentThird = ((int[]) state[2])[0];
                List fifth = (List) state[4];
                List fourth = (List) state[3];
                nextFirst[0] = currentFirst;
                nextThird[0] = currentThird;
                next[4] = fifth;
                next[3] = fourth;
                // A fresh Random adds an unpredictable term before the same xorshift step.
                int nextInt = new Random().nextInt();
                int mixed = secondValue + (1617694290 + (0xddf72fbd | nextInt) * -381
                        + (~(~nextInt | 0x18e72f2d) | 0xcd5302b9) * 381 - 1491209670);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[1])[0] = folded ^ folded << 5;
                return fieldCount;
            }
            // Otherwise, two reflected static methods are called with the state array, each
            // resolved on a cache miss, and their results are collected in order.
            List results = new ArrayList<>();
            Throwable failure;
            invocation: {
                Object firstResult;
                try {
                    Object[] args = {state};
                    Object cachedMethod = ReflectionCache.cached(-1762765069);
                    firstResult = ((Method) (cachedMethod == null
                            ? ReflectionCache.resolve(1235 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.combineMeasuredStates(0, 0) + 16, (char) TextUtils.indexOf("", "", 0), 1394510646,
                            false, "Architecture", new Class[]{Object[].class}) : cachedMethod)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break invocation;
                }
                results.add(firstResult);
                Object secondResult;
                try {
                    Object[] args = {state};
                    Object cachedMethod = ReflectionCache.cached(785162156);
                    secondResult = ((Method) (cachedMethod == null
                            ? ReflectionCache.resolve(KeyEvent.getDeadChar(0, 0) + 1236,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -348372375, false,
                            "getEntries", new Class[]{Object[].class}) : cachedMethod)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break invocation;
                }
                results.add(secondResult);
                // If this line completes, a further successor state is derived from the identity
                // hash in the same way as above.
                Toast.makeText(null, firstValue / ((firstValue - 1) * firstValue % 2), 0).show();
                Object[] next = new Object[5];
                int[] nextFirst = (int[]) (next[0] = new int[1]);
                next[1] = new int[1];
                int[] nextThird = (int[]) (next[2] = new int[1]);
                int secondValue = ((int[]) state[1])[0];
                int currentFirst = ((int[]) state[0])[0];
                int currentThird = ((int[]) state[2])[0];
                List fifth = (List) state[4];
                List fourth = (List) state[3];
                nextFirst[0] = currentFirst;
                nextThird[0] = currentThird;
                next[4] = fifth;
                next[3] = fourth;
                int identityHashCode = System.identityHashCode(this);
                int inverted = ~identityHashCode;
                int mixed = secondValue + (-2032390476 + (~(0xd36d12da | identityHashCode) | 0xe95feb8c) * -318
                        + (~(0xe95feb8c | identityHashCode) | ~(0x3eb2fd77 | inverted)) * 318
                        + (~(identityHashCode | 0x3eb2fd77) | ~(0xeddfefad | inverted)) * 318);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[1])[0] = folded ^ folded << 5;
                int step = accessCounter + 89;
                accessState = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return fieldCount;
            }
            // Reached only by a break out of invocation. The wrapper's cause is thrown when
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces count + 6 bytes. The first byte is 4 * first + 118, and each later byte subtracts
     * the next table entry, starting one past 9 - 6 * second. Every call passes count equal to
     * second. For second 1 the name has 7 bytes and uses table indexes 4..9; for second 0 it has 6
     * bytes and uses indexes 10..14.
     */
    private static void decodeFieldName(byte first, byte second, int count, Object[] result) {
        byte[] table = fieldNameTable;
        int length = count + 6;
        int position = 9 - second * 6;
        int value = first * 4 + 118;
        byte[] bytes = new byte[length];
        int written;
        // With no table, the first byte becomes the length minus the computed value.
        if (table == null) {
            value = -value + length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // As in decodeMethodName, hibyte 0 maps each byte straight to a char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -table[position] + value;
            written = next;
        }
    }

    // Throws any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables leave unwrapped. The declared
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
