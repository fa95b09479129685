/*
 * Holds the network name, encryption type, password and hidden flag of a Wi-Fi result, tagged as
 * ParsedResultType.WIFI, and builds display text from those four values. Each getter and
 * getDisplayResult also steps the shared counters accessSeed and accessStep modulo 128, and some
 * of them throw when the new sum has a given parity. Before returning its text, getDisplayResult
 * reads or rebuilds a saved state array and a stored long through reflective members looked up via
 * MemberCache. The names of those members come from decodeName, decodeChars and decodeString.
 * rethrow lets checked exceptions from the reflective calls leave without being declared.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import guard.DecodeState;
import guard.MemberCache;

import io.grpc.internal.ClientCallImpl$1_1ClosedByContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

public final class WifiParsedResult extends ParsedResult {
    private final boolean hidden;
    private final String networkEncryption;
    private final String password;
    private final String ssid;
    /**
     * Byte source read only by decodeString; each byte it reads is added to the running value that
     * becomes the next output byte.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameBase = 156;
    /**
     * decodeSeed and decodeStep are only updated by decodeChars, always reduced modulo 128, so
     * they stay in 0..127.
     */
    private static int decodeSeed = 0;
    private static int decodeStep = 1;
    /**
     * Byte source read by decodeName; every call site here also reads its entry at index 16 to
     * derive decodeName's arguments.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase = 37;
    /**
     * accessSeed and accessStep are shared by all instances and are written by the getters and by
     * getDisplayResult, each time as a sum modulo 128.
     */
    private static int accessSeed = 0;
    private static int accessStep = 1;
    /**
     * Passed as the second int argument to the per-character transform method in decodeChars.
     */
    private static int charKey = 255229885;

    /**
     * Delegates with hidden set to false.
     */
    public WifiParsedResult(String networkEncryption, String ssid, String password) {
        this(networkEncryption, ssid, password, false);
    }

    public WifiParsedResult(String networkEncryption, String ssid, String password, boolean hidden) {
        super(ParsedResultType.WIFI);
        this.ssid = ssid;
        this.networkEncryption = networkEncryption;
        this.password = password;
        this.hidden = hidden;
    }

    /**
     * With accessSeed 0 the sum is 5, so accessStep becomes 5; then 5 + 59 = 64 sets accessSeed to
     * 64. The two parity values are computed but never checked, so this getter always returns the
     * name.
     */
    public String getSsid() {
        int zero = 2 % 2;
        int sum = accessSeed + 5;
        int step = accessStep = sum % 128;
        int parity = sum % 2;
        String ssid = this.ssid;
        int nextSum = step + 59;
        accessSeed = nextSum % 128;
        int nextParity = nextSum % 2;
        return ssid;
    }

    /**
     * Both sums start from the same accessSeed, and the second write overwrites the first, so only
     * seed + 93 modulo 128 survives in accessStep. For example, seed 0 leaves accessStep at 93,
     * and accessSeed is never changed here.
     */
    public String getNetworkEncryption() {
        int zero = 2 % 2;
        int seed = accessSeed;
        int sum = seed + 77;
        accessStep = sum % 128;
        int parity = sum % 2;
        String str = this.networkEncryption;
        int nextSum = seed + 93;
        accessStep = nextSum % 128;
        int nextParity = nextSum % 2;
        return str;
    }

    public String getPassword() {
        int zero = 2 % 2;
        int sum = accessSeed + 7;
        accessStep = sum % 128;
        // throw null raises a NullPointerException, so the password is returned only when
        // accessSeed + 7 is odd. For example, accessSeed 0 gives 7 and returns, while accessSeed 1
        // gives 8 and throws.
        if (sum % 2 == 0) {
            throw null;
        }
        return this.password;
    }

    public boolean isHidden() {
        int zero = 2 % 2;
        int sum = accessStep + 111;
        accessSeed = sum % 128;
        // The opposite parity rule from getPassword applies: the flag is returned only when
        // accessStep + 111 is even. For example, accessStep 1 gives 112 and returns.
        if (sum % 2 != 0) {
            throw null;
        }
        return this.hidden;
    }

    @Override
    public String getDisplayResult() {
        try {
            int zero = 2 % 2;
            // The four values are appended in a fixed order: name, encryption, password, and then
            // the flag as "true" or "false". Nothing later in the method touches sb, so the check
            // below does not alter the text.
            StringBuilder sb = new StringBuilder(80);
            maybeAppend(this.ssid, sb);
            maybeAppend(this.networkEncryption, sb);
            maybeAppend(this.password, sb);
            maybeAppend(Boolean.toString(this.hidden), sb);
            // A null result means the member is not cached yet, so it is resolved through
            // MemberCache.resolve using a name built by decodeName. The same id, 2135731233, is
            // used again below when the stamp is written back.
            Object stampField = MemberCache.cached(2135731233);
            if (stampField == null) {
                int nameStart = 546 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10;
                char nameKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte seedByte = nameBytes[16];
                byte seedCopy = seedByte;
                Object[] nameOut = new Object[1];
                decodeName((byte) (seedByte - 1), seedCopy, (byte) (seedCopy - 1), nameOut);
                stampField = MemberCache.resolve(nameStart, nameLength, nameKey, -1162055196, false, (String) nameOut[0], null);
            }
            // getLong(null) reads a static field. The value -1 skips the reuse test and goes
            // straight to rebuilding the state.
            long lastCheck = ((Field) stampField).getLong(null);
            Object[] state;
            // Reuses the saved integrity state while it is recent, otherwise recomputes and stores it.
            check: {
                if (lastCheck != -1L) {
                    int sum = accessSeed + 101;
                    accessStep = sum % 128;
                    int parity = sum % 2;
                    // The saved state is reused while lastCheck + 1928 is at least the value
                    // returned by the reflectively called static method. For example, lastCheck
                    // 10000 gives a deadline of 11928, so the state is reused for any returned
                    // value up to 11928.
                    long deadline = lastCheck + 1928L;
                    int length = TextUtils.indexOf("", "", 0) + 22;
                    int shift = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char[] encoded = {};
                    int offset = TextUtils.indexOf("", "", 0) + 161;
                    Object[] classOut = new Object[1];
                    decodeChars(length, shift, false, encoded, offset, classOut);
                    Class<?> decodedClass = Class.forName((String) classOut[0]);
                    int methodLength = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int methodShift = 2 - Color.argb(0, 0, 0, 0);
                    char[] encodedMethod = {};
                    int methodOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 165;
                    Object[] methodOut = new Object[1];
                    decodeChars(methodLength, methodShift, true, encodedMethod, methodOffset, methodOut);
                    if (deadline >= ((Long) decodedClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue()) {
                        // The id -2015856807 names the same static field that the rebuild path
                        // writes the new state to, so this branch reads back what an earlier
                        // rebuild stored.
                        Object cacheField = MemberCache.cached(-2015856807);
                        if (cacheField == null) {
                            int nameStart = 545 - TextUtils.lastIndexOf("", '0', 0, 0);
                            int nameLength = TextUtils.indexOf("", "", 0) + 9;
                            char nameKey = (char) TextUtils.indexOf("", "", 0, 0);
                            byte seedByte = nameBytes[16];
                            byte seedCopy = seedByte;
                            Object[] nameOut = new Object[1];
                            decodeName(seedCopy, (byte) (seedCopy - 1), seedByte, nameOut);
                            cacheField = MemberCache.resolve(nameStart, nameLength, nameKey, 1109961372, false, (String) nameOut[0], null);
                        }
                        Object[] saved = (Object[]) ((Field) cacheField).get(null);
                        // Fresh one-int arrays are built for slots 0 and 1 rather than reusing the
                        // saved ones. Later writes to state therefore cannot change the array held
                        // in the static field.
                        state = new Object[4];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        int[] secondSlot = (int[]) (state[1] = new int[1]);
                        state[3] = new int[1];
                        int secondValue = ((int[]) saved[1])[0];
                        int firstValue = ((int[]) saved[0])[0];
                        String text = (String) saved[2];
                        secondSlot[0] = secondValue;
                        firstSlot[0] = firstValue;
                        state[2] = text;
                        // Slot 3 gets a hash of this object's identity hash code, scrambled by
                        // xor-shifts of 13, 17 and 5. For example, an input of 1 becomes 8193,
                        // stays 8193 after the right shift, and ends as 270369.
                        int mixed = ~System.identityHashCode(this) | 0x34ede260;
                        int hash = -317303583 + mixed * 495 + (~mixed | 0x244c2200) * 495 + 1122159676;
                        int shifted = hash << 13 ^ hash;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[3])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                // Rebuild path, reached when no stamp is stored or the deadline has passed. It
                // computes a fresh state, stores it, and then stores a new stamp.
                int length = 16 - (ViewConfiguration.getTapTimeout() >> 16);
                int shift = 5 - TextUtils.indexOf("", '0', 0);
                char[] encoded = {};
                int offset = 160 - Color.red(0);
                Object[] classOut = new Object[1];
                decodeChars(length, shift, true, encoded, offset, classOut);
                Class<?> decodedClass = Class.forName((String) classOut[0]);
                int methodLength = TextUtils.lastIndexOf("", '0', 0) + 17;
                int methodShift = 13 - (android.os.Process.myTid() >> 22);
                char[] encodedMethod = {};
                int methodOffset = 164 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] methodOut = new Object[1];
                decodeChars(methodLength, methodShift, true, encodedMethod, methodOffset, methodOut);
                // The decoded static method takes this object and returns an Integer, which
                // becomes the hash passed to Architecture$717d4a10.
                int hash = ((Integer) decodedClass.getMethod((String) methodOut[0], Object.class).invoke(null, this)).intValue();
                Object instance;
                try {
                    Object[] args = {-706575410};
                    Object cachedConstructor = MemberCache.cached(1849047504);
                    // The constructor is resolved with a single int parameter, matching the
                    // one-element args array.
                    instance = ((Constructor) (cachedConstructor == null
                            ? MemberCache.resolve(525 - TextUtils.indexOf("", '0', 0),
                            TextUtils.getOffsetBefore("", 0) + 20, (char) (TextUtils.indexOf("", '0', 0) + 1),
                            -1413028843, false, null, new Class[]{int.class}) : cachedConstructor)).newInstance(args);
                } catch (Throwable e) {
                    // Reflective construction wraps errors thrown inside the constructor, so the
                    // cause is rethrown when present. Otherwise the throwable itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Architecture$717d4a10 produces the new state array; the code below reads it as
                // int arrays in slots 0, 1 and 3 and a String in slot 2.
                state = ClientCallImpl$1_1ClosedByContext.Architecture$717d4a10(hash, instance, 1122159676);
                Object cacheField = MemberCache.cached(-2015856807);
                if (cacheField == null) {
                    int nameStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 546;
                    int nameLength = TextUtils.indexOf("", "", 0, 0) + 9;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char nameKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                    byte seedByte = nameBytes[16];
                    byte seedCopy = seedByte;
                    Object[] nameOut = new Object[1];
                    decodeName(seedCopy, (byte) (seedCopy - 1), seedByte, nameOut);
                    cacheField = MemberCache.resolve(nameStart, nameLength, nameKey, 1109961372, false, (String) nameOut[0], null);
                }
                ((Field) cacheField).set(null, state);
                long stamp;
                try {
                    int stampLength = 22 - View.MeasureSpec.getMode(0);
                    int stampShift = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char[] stampEncoded = {};
                    int stampOffset = KeyEvent.keyCodeFromString("") + 161;
                    Object[] stampClassOut = new Object[1];
                    decodeChars(stampLength, stampShift, false, stampEncoded, stampOffset, stampClassOut);
                    Class<?> stampClass = Class.forName((String) stampClassOut[0]);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int stampMethodLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15;
                    int stampMethodShift = TextUtils.getOffsetAfter("", 0) + 2;
                    char[] stampEncodedMethod = {};
                    long uptime = SystemClock.uptimeMillis();
                    int stampMethodOffset = 166 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    Object[] stampMethodOut = new Object[1];
                    decodeChars(stampMethodLength, stampMethodShift, true, stampEncodedMethod, stampMethodOffset, stampMethodOut);
                    // This is the same kind of static no-arg Long call used for the reuse test, so
                    // the stored stamp and the later comparison are on one scale.
                    stamp = ((Long) stampClass.getDeclaredMethod((String) stampMethodOut[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    // Any failure here becomes a RuntimeException with no message or cause.
                    throw new RuntimeException();
                }
                Long boxedStamp = stamp;
                Object storedStampField = MemberCache.cached(2135731233);
                if (storedStampField == null) {
                    int nameStart = (ViewConfiguration.getPressedStateDuration() >> 16) + 546;
                    int nameLength = 9 - TextUtils.getOffsetBefore("", 0);
                    char nameKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    byte seedByte = nameBytes[16];
                    byte seedCopy = seedByte;
                    Object[] nameOut = new Object[1];
                    decodeName((byte) (seedByte - 1), seedCopy, (byte) (seedCopy - 1), nameOut);
                    storedStampField = MemberCache.resolve(nameStart, nameLength, nameKey, -1162055196, false, (String) nameOut[0], null);
                }
                ((Field) storedStampField).set(null, boxedStamp);
            }
            int first = ((int[]) state[0])[0];
            int second = ((int[]) state[1])[0];
            // Execution continues normally only when slots 0 and 1 of the state hold equal values.
            if (second == first) {
                Object[] next = new Object[4];
                int[] firstSlot = (int[]) (next[0] = new int[1]);
                int[] secondSlot = (int[]) (next[1] = new int[1]);
                next[3] = new int[1];
                int previousHash = ((int[]) state[3])[0];
                int secondValue = ((int[]) state[1])[0];
                int firstValue = ((int[]) state[0])[0];
                String text = (String) state[2];
                secondSlot[0] = secondValue;
                firstSlot[0] = firstValue;
                next[2] = text;
                int memory = (int) Runtime.getRuntime().maxMemory();
                int mixed = previousHash + (-1973358046 + (~(0xf1dd8c4f | memory) | 0xe201100) * 336
                        + (~(memory | 0xe299d42) | 0xf1d4000d) * -168 + (~(~memory | 0xe299d42) | 0xf1dd8c4f) * 168);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[3])[0] = folded ^ folded << 5;
            } else {
                // Mismatched state: deliberately fails.
                new ArrayList<>().add((String) state[2]);
                // If second is negative, allocating trap throws; if second is 0, trap[-1] throws.
                // For a positive second, second * (second - 1) is a product of consecutive
                // integers and so always even, which makes the index -1 and throws before Toast
                // runs.
                int[] trap = new int[second];
                int last = second - 1;
                trap[last] = 1;
                Toast.makeText(null, trap[second * last % 2 - 1], 1).show();
                Object[] next = new Object[4];
                int[] firstSlot = (int[]) (next[0] = new int[1]);
                int[] secondSlot = (int[]) (next[1] = new int[1]);
                next[3] = new int[1];
                int previousHash = ((int[]) state[3])[0];
                int secondValue = ((int[]) state[1])[0];
                int firstValue = ((int[]) state[0])[0];
                String text = (String) state[2];
                secondSlot[0] = secondValue;
                firstSlot[0] = firstValue;
                next[2] = text;
                int noise = ~(~new Random().nextInt(849436699) | 0x168d98eb);
                int mixed = previousHash + ((0x120180e8 | noise) * -374 - 976007296 + (noise | 0x48c1803) * 374);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[3])[0] = folded ^ folded << 5;
            }
            // The text is built before the parity test. When accessStep + 109 is odd, for example
            // accessStep 0, throw null raises a NullPointerException instead of returning it.
            String result = sb.toString();
            int sum = accessStep + 109;
            accessSeed = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow passes checked exceptions from the reflective calls out unchanged and
            // undeclared.
            throw rethrow(thrown);
        }
    }

    // Decodes a character sequence into out[0], optionally rotated and reversed.
    private static void decodeChars(int length, int rotation, boolean reverse, char[] encoded, int offset, Object[] out) {
        // Fills length characters from encoded plus offset, passing each one through a reflective
        // (int, int) method with charKey. It then optionally rotates and reverses the characters
        // and stores the resulting String in out[0].
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.position = 0;
            Throwable failure;
            // The loop condition depends on state.position, which nothing in this method
            // increments. It relies on the reflective advance method, called with state as both
            // arguments after each character, to move it forward.
            decode: while (true) {
                if (state.position >= length) {
                    // The characters are rotated left by rotation. For example, length 5 and
                    // rotation 2 turn abcde into cdeab, with the first two copied to the end and
                    // the rest to the front. rotation must not exceed length, or arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    // The reverse pass resets state.position to 0 and again depends on the advance
                    // call to step it. For example, abc becomes cba.
                    if (reverse) {
                        int sum = decodeSeed + 107;
                        decodeStep = sum % 128;
                        int parity = sum % 2;
                        char[] reversed = new char[length];
                        state.position = 0;
                        while (state.position < length) {
                            int loopSum = decodeStep + 103;
                            decodeSeed = loopSum % 128;
                            int loopParity = loopSum % 2;
                            reversed[state.position] = chars[length - state.position - 1];
                            try {
                                Object[] args = {state, state};
                                Object advance = MemberCache.cached(-202864778);
                                if (advance == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 299;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int nameLength = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char nameKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = zeroByte;
                                    advance = MemberCache.resolve(start, nameLength, nameKey, 907565747, false,
                                            decodeString(zeroByte, zeroCopy, zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int sum = decodeSeed + 93;
                decodeStep = sum % 128;
                int parity = sum % 2;
                // Each output character starts as offset plus the encoded value; the transform
                // result then replaces it.
                state.current = encoded[state.position];
                chars[state.position] = (char) (offset + state.current);
                int position = state.position;
                char rawChar = chars[position];
                int key = WifiParsedResult.charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) rawChar;
                    Object transform = MemberCache.cached(-1932579915);
                    if (transform == null) {
                        int start = 852 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
                        char nameKey = (char) (2311 - TextUtils.indexOf("", ""));
                        byte one = (byte) 1;
                        byte zeroByte = (byte) (one - 1);
                        transform = MemberCache.resolve(start, nameLength, nameKey, 1228928624, false,
                                decodeString(one, zeroByte, zeroByte), new Class[]{int.class, int.class});
                    }
                    // The transform must return a Character; any other type makes the cast throw,
                    // and that throwable is caught as the failure.
                    decoded = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    // Both this break and the one after the advance call leave the labeled loop,
                    // so every failure path reaches the cause unwrapping below.
                    break;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object advance = MemberCache.cached(-202864778);
                    if (advance == null) {
                        int start = 300 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int nameLength = TextUtils.indexOf("", '0', 0, 0) + 11;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char nameKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                        byte zeroByte = (byte) 0;
                        byte zeroCopy = zeroByte;
                        advance = MemberCache.resolve(start, nameLength, nameKey, 907565747, false,
                                decodeString(zeroByte, zeroCopy, zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // A reflective call wraps exceptions thrown inside the target method, so the cause is
            // rethrown when present. Otherwise the throwable itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a member name from methodNameBytes.
    private static String decodeString(int seed, byte offset, int count) {
        // Builds count * 4 + 1 bytes. The first byte is 120 - seed * 5, and each later byte adds
        // the next source entry, starting at index 4 - offset * 2. When count is 0 it stores one
        // byte and returns without reading source.
        int index = 4 - offset * 2;
        int value = 120 - seed * 5;
        byte[] source = methodNameBytes;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The high-byte String constructor with high byte 0 maps each byte to a char in
                // 0..255 with no charset lookup.
                return new String(bytes, 0);
            }
            position++;
            value += source[index];
            index++;
        }
    }

    // Builds a member name from nameBytes into out[0].
    private static void decodeName(byte seed, int offset, byte count, Object[] out) {
        // Builds count * 4 + 6 bytes. The first byte is 118 - seed * 15, and each later byte is
        // the previous one minus the next source entry minus 3, reading from index 9 - offset * 5.
        // Position starts at -1 so the pre-increment writes byte 0 first.
        int scaled = count * 4;
        byte[] source = nameBytes;
        int value = 118 - seed * 15;
        int index = 9 - offset * 5;
        byte[] bytes = new byte[scaled + 6];
        int end = scaled + 5;
        int position = -1;
        if (source == null) {
            value = index++ + -value - 3;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == end) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = source[index];
            index++;
            value = value + -next - 3;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is without a
        // checked-exception declaration. The RuntimeException return type lets callers write throw
        // rethrow(t) to end a path.
        throw (T) thrown;
    }
}
