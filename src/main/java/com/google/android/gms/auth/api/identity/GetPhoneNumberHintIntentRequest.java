/*
 * Wraps one int in a parcelable request whose equality, hash and parcel form all rest on that int,
 * written as safe-parcel field 1. The nested builder's build() gets its members through
 * reflection: each Field, Method or Constructor is taken from the MemberLookup cache by a numeric
 * id, or resolved from a name made by the local decoders a, b and $$e when the cache has none. A
 * static state array and a static timestamp, both reached through reflected fields, are shared
 * across calls. The state is reused while the timestamp is recent, and recomputed and stored
 * otherwise. Two ints of that state are compared, and an xorshift chain seeded from the builder's
 * identity hash gives a final int that feeds the divisor of the value passed to the request
 * constructor.
 */
package com.google.android.gms.auth.api.identity;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import io.grpc.internal.GzipInflatingBuffer;

import java.lang.reflect.Method;
import java.util.ArrayList;

import runtime.DecodeState;
import runtime.MemberLookup;

public class GetPhoneNumberHintIntentRequest extends AbstractSafeParcelable {
    /**
     * Android recreates instances from a Parcel through this public static CREATOR field, so it
     * must keep this name and type.
     */
    public static final Parcelable.Creator<GetPhoneNumberHintIntentRequest> CREATOR = new zbj();
    /**
     * The request's only state; equals, hashCode and writeToParcel all read it, so a new field
     * would have to be added to all three to stay consistent.
     */
    private final int zba;

    /**
     * Package-private, so outside code gets instances through builder() or through CREATOR.
     */
    GetPhoneNumberHintIntentRequest(int value) {
        this.zba = value;
    }

    public static Builder builder() {
        // The marker argument is ignored by the Builder constructor it reaches, so null is enough
        // here.
        return new Builder(null);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null and lets subclasses compare equal when their int
        // matches.
        if (!(other instanceof GetPhoneNumberHintIntentRequest))
            return false;
        return Objects.equal(Integer.valueOf(this.zba), Integer.valueOf(((GetPhoneNumberHintIntentRequest)other).zba));
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array of the same boxed int that equals compares, so equal requests
        // always share a hash.
        return Objects.hashCode(new Object[] { Integer.valueOf(this.zba) });
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before any field is written and closed after the last one, so the
        // int written between them is framed inside this object's section of the parcel.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zba);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final class Builder {
        private static final byte[] $$c = {};
        private static final int $$d;
        /**
         * $10 and $11 are counters kept below 128 by % 128; b updates them in turns, and only
         * their parity picks a branch.
         */
        private static int $10;
        private static int $11;
        private static final byte[] $$a;
        private static final int $$b;
        /**
         * values and valueOf are likewise updated in turns by build; with the start values 0 and
         * 1, the first step gives 0 + 111 = 111, which is odd, so the first call skips the even
         * branch.
         */
        private static int values;
        private static int valueOf;
        /**
         * Combined by XOR with a fixed constant in b, giving one mask that is applied to every
         * decoded character.
         */
        private static long fromValue;

        static {
            $$d = 249;
            $10 = 0;
            $11 = 1;
            $$a = new byte[]{};
            $$b = 209;
            values = 0;
            valueOf = 1;
            fromValue = -7896459386637514141L;
        }

        // Runs the integrity check before creating the request; a failed check makes the divisor zero.
        public final GetPhoneNumberHintIntentRequest build() {
            try {
                int i = 2 % 2;
                // The parity of the counter chooses between the two lookups of the timestamp
                // field; only the odd case goes on to the main path below.
                int step = values + 111;
                valueOf = step % 128;
                if (step % 2 == 0) {
                    Object timeField = MemberLookup.getCached(2135731233);
                    if (timeField == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The offset is 547 minus the sign of the maximum volume, so it is always
                        // one of 546, 547 or 548.
                        int offset = 547 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int length = TextUtils.indexOf("", "", 0, 0) + 9;
                        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte seed = (byte) $$a[9];
                        byte next = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        a(seed, next, (byte) next, name);
                        timeField = MemberLookup.resolve(offset, length, key, -1162055196, false, (String) name[0], null);
                    }
                    ((java.lang.reflect.Field) timeField).getLong(null);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The timestamp field is looked up by id first; the resolve call below runs only
                // when the cache has no entry for it.
                Object timeField = MemberLookup.getCached(2135731233);
                if (timeField == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = 547 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    byte seed = (byte) $$a[9];
                    byte next = (byte) (seed - 1);
                    Object[] name = new Object[1];
                    a(seed, next, (byte) next, name);
                    timeField = MemberLookup.resolve(offset, length, key, -1162055196, false, (String) name[0], null);
                }
                // A static long read with a null receiver; the value -1 is treated as never set
                // and always forces the state to be rebuilt.
                long lastCheck = ((java.lang.reflect.Field) timeField).getLong(null);
                Object[] state;
                refresh: {
                    if (lastCheck != -1L) {
                        int counter = values + 81;
                        valueOf = counter % 128;
                        int parity = counter % 2;
                        char[] encodedClass = {};
                        int classKey = ExpandableListView.getPackedPositionType(0L) + 45439;
                        Object[] className = new Object[1];
                        b(encodedClass, classKey, className);
                        java.lang.Class<?> sourceClass = java.lang.Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        int methodKey = 63901 - TextUtils.indexOf("", "");
                        Object[] methodName = new Object[1];
                        b(encodedMethod, methodKey, methodName);
                        // The cached state is reused only while the stored time plus 1939 is at
                        // least the value returned by the reflected no-argument static method. For
                        // example, with a stored value of 10000, results up to 11939 reuse the
                        // state and 11940 rebuilds it.
                        if (lastCheck + 1939L >= ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            int counter2 = values + 105;
                            valueOf = counter2 % 128;
                            int parity2 = counter2 % 2;
                            Object stateField = MemberLookup.getCached(-2015856807);
                            if (stateField == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int offset = 547 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char key = (char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte seed = $$a[9];
                                byte next = (byte) seed;
                                Object[] name = new Object[1];
                                a((byte) (seed - 1), next, (byte) next, name);
                                stateField = MemberLookup.resolve(offset, length, key, 1109961372, false, (String) name[0],
                                        null);
                            }
                            // The cached array holds two one-element int arrays and a String. They
                            // are copied into fresh arrays so that the later write to state[3]
                            // never changes the shared cached object.
                            Object[] cached = (Object[]) ((java.lang.reflect.Field) stateField).get(null);
                            state = new Object[4];
                            int[] first = (int[]) (state[0] = new int[1]);
                            int[] second = (int[]) (state[1] = new int[1]);
                            state[3] = new int[1];
                            int secondValue = ((int[]) cached[1])[0];
                            int firstValue = ((int[]) cached[0])[0];
                            String text = (String) cached[2];
                            ((int[]) second)[0] = secondValue;
                            ((int[]) first)[0] = firstValue;
                            state[2] = text;
                            // The identity hash makes the seed differ per builder instance. After
                            // mixing with constants, the three shifts 13, 17 and 5 form one
                            // xorshift32 step.
                            int identityHashCode = System.identityHashCode(this);
                            int mixed = 1538822994 + ~(0xffddb35f | identityHashCode) * 623
                                    + (~identityHashCode | 0x1811a040) * -623 + (~(identityHashCode | 0x1a1db249)
                                    | (~(0xfdd1a156 | identityHashCode) | 0x224ca0)) * 623 + 1985995715;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[3])[0] = folded ^ folded << 5;
                            // Leaving the labelled block skips the rebuild below, so the shared
                            // state and timestamp are written only when they were stale or unset.
                            break refresh;
                        }
                    }
                    char[] encodedHashClass = {};
                    int hashClassKey = 2579 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] hashClassName = new Object[1];
                    b(encodedHashClass, hashClassKey, hashClassName);
                    java.lang.Class<?> hashingClass = java.lang.Class.forName((String) hashClassName[0]);
                    char[] encodedHashMethod = {};
                    int hashMethodKey = 16349 - View.resolveSizeAndState(0, 0, 0);
                    Object[] hashMethodName = new Object[1];
                    b(encodedHashMethod, hashMethodKey, hashMethodName);
                    // The reflected static method takes this builder as an Object argument and
                    // returns an Integer, which becomes the seed of the new state.
                    int seedValue = ((Integer) hashingClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    Object generator;
                    try {
                        // The single int argument matches the one-int parameter list passed to
                        // resolve when the constructor is not yet cached.
                        Object[] arguments = {1396888850};
                        Object constructor = MemberLookup.getCached(1849047504);
                        generator = ((java.lang.reflect.Constructor) (constructor == null
                                ? MemberLookup.resolve(526 - Color.alpha(0),
                                20 - TextUtils.indexOf("", "", 0, 0), (char) TextUtils.indexOf("", ""), -1413028843,
                                false, null, new java.lang.Class[]{int.class}) : constructor)).newInstance(arguments);
                    } catch (Throwable e) {
                        // Reflective construction wraps any exception thrown by the constructor,
                        // so the cause is rethrown when present and the original exception
                        // surfaces.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new state replaces whatever was cached; from here on, the code reads
                    // state[0], state[1] and state[3] as one-element int arrays and state[2] as a
                    // String.
                    state = GzipInflatingBuffer.GzipMetadataReader.values$54c7dd17(seedValue, 0, generator, 1985995715);
                    Object stateField = MemberLookup.getCached(-2015856807);
                    if (stateField == null) {
                        int offset = TextUtils.indexOf("", "", 0) + 546;
                        int length = 9 - TextUtils.getOffsetAfter("", 0);
                        char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        byte seed = $$a[9];
                        byte next = (byte) seed;
                        Object[] name = new Object[1];
                        a((byte) (seed - 1), next, (byte) next, name);
                        stateField = MemberLookup.resolve(offset, length, key, 1109961372, false, (String) name[0], null);
                    }
                    ((java.lang.reflect.Field) stateField).set(null, state);
                    long now;
                    try {
                        char[] encodedClass = {};
                        int classKey = 45439 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] className = new Object[1];
                        b(encodedClass, classKey, className);
                        java.lang.Class<?> sourceClass = java.lang.Class.forName((String) className[0]);
                        char[] encodedMethod = {};
                        int methodKey = 63901 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] methodName = new Object[1];
                        b(encodedMethod, methodKey, methodName);
                        // This uses the same class and method lookup as the freshness test, so the
                        // stored time and the compared time come from one source.
                        now = ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        // Any failure of the reflective clock call is replaced by a bare
                        // RuntimeException, and the original cause is dropped.
                        throw new RuntimeException();
                    }
                    // Field.set takes an Object, so the long is boxed before it is stored as the
                    // new timestamp.
                    Long boxedNow = now;
                    Object timestampField = MemberLookup.getCached(2135731233);
                    if (timestampField == null) {
                        int offset = TextUtils.getOffsetBefore("", 0) + 546;
                        int length = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char key = (char) TextUtils.indexOf("", "", 0, 0);
                        byte seed = (byte) $$a[9];
                        byte next = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        a(seed, next, (byte) next, name);
                        timestampField = MemberLookup.resolve(offset, length, key, -1162055196, false, (String) name[0], null);
                    }
                    ((java.lang.reflect.Field) timestampField).set(null, boxedNow);
                }
                // These two ints of the state decide which branch derives the next step of the
                // chain.
                int expected = ((int[]) state[0])[0];
                int actual = ((int[]) state[1])[0];
                Object[] nextState;
                if (actual == expected) {
                    int counter = valueOf + 31;
                    values = counter % 128;
                    int parity = counter % 2;
                    nextState = new Object[4];
                    int[] first = (int[]) (nextState[0] = new int[1]);
                    int[] second = (int[]) (nextState[1] = new int[1]);
                    nextState[3] = new int[1];
                    // The previous state[3] is added into the mix, so each result depends on the
                    // step before it as well as on this builder's identity hash.
                    int previous = ((int[]) state[3])[0];
                    int secondValue = ((int[]) state[1])[0];
                    int firstValue = ((int[]) state[0])[0];
                    String text = (String) state[2];
                    ((int[]) second)[0] = secondValue;
                    ((int[]) first)[0] = firstValue;
                    nextState[2] = text;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    // The value is the previous state plus a constant plus two masked forms of the
                    // identity hash, each multiplied by 717. The result is then passed through the
                    // same 13/17/5 xorshift step.
                    int mixed = previous + (2018524235
                            + (~(inverted | 0xdd6293cf) | 0x140010 | ~(0xe39feefc | identityHashCode)) * 717
                            + (~(identityHashCode | 0xdd6293cf) | (~(inverted | 0xe39feefc) | 0x140010)) * 717);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) nextState[3])[0] = folded ^ folded << 5;
                } else {
                    new ArrayList<>().add((String) state[2]);
                    // (actual - 1) * actual is a product of two consecutive ints and so always
                    // even, even after overflow; % 2 is therefore 0 and the division throws
                    // ArithmeticException before makeText runs. For example, with actual = 5, 4 *
                    // 5 = 20 and 20 % 2 = 0.
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    nextState = new Object[4];
                    int[] first = (int[]) (nextState[0] = new int[1]);
                    int[] second = (int[]) (nextState[1] = new int[1]);
                    nextState[3] = new int[1];
                    int previous = ((int[]) state[3])[0];
                    int secondValue = ((int[]) state[1])[0];
                    int firstValue = ((int[]) state[0])[0];
                    String text = (String) state[2];
                    ((int[]) second)[0] = secondValue;
                    ((int[]) first)[0] = firstValue;
                    nextState[2] = text;
                    int identityHashCode = System.identityHashCode(this);
                    // Mirrors the equal-case derivation, but with different constants and a factor
                    // of 446.
                    int mixed = previous + (-809071786 + (~(~identityHashCode | 0x127ca672) | 0x2c801105) * 446
                            + (~(identityHashCode | 0x3efcb777) | 0x248a660) * 446 - 2028099914);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) nextState[3])[0] = folded ^ folded << 5;
                }
                int token;
                int square;
                int product;
                int sum;
                int mixed;
                int high;
                int adjusted;
                int upper;
                int carry;
                int negated;
                int biased;
                int sign;
                int rounded;
                // The numerator is 0, so any call that returns builds the request with 0. The
                // whole expression only decides whether the divisor, which derives from
                // nextState[3] and ends in a multiplication by 853, is zero; in that case the
                // ArithmeticException leaves build through the catch below.
                return new GetPhoneNumberHintIntentRequest(0
                        / ((-(((rounded = ((sign = (((biased = ((negated = -((((mixed = (((sum = (((square = (token = ((int[]) nextState[3])[0]) * token)
                        | (product = -(536288642 * token))) << 1) - (square ^ product) - ~-(token * -1317963514) - 1) | 0x2dc0ea10) << 1)
                        - (0x2dc0ea10 ^ sum)) | (adjusted = (((high = ((mixed >> 15) - 262143) / 131072) | 1) << 1) - (high ^ 1)))
                        << 1) - (adjusted ^ mixed)
                        ^ ((carry = ((~0x1fffe & (upper = mixed >> 16)) + (upper | 0xfffe0001)) / 65536) & 1) + (carry | 1))) ^ 7)
                        + ((negated & 7) << 1)) >> 15) - 262143) / 131072) ^ 1) + ((sign & 1) << 1)) & 1) + (rounded | 1)) & biased)
                        * 853));
            } catch (Throwable thrown) {
                // Every Throwable, checked reflection exceptions included, is rethrown unchanged
                // and unwrapped, without build having to declare it.
                throw rethrow$(thrown);
            }
        }

        // Decodes the given characters with the seed and stores the resulting string in out[0].
        private static void b(char[] encoded, int seed, Object[] out) {
            // Runs two passes over the input under a shared DecodeState. The first stores one
            // masked long per character; the second narrows each long to a char and builds the
            // string.
            try {
                int i = 2 % 2;
                DecodeState decodeState = new DecodeState();
                decodeState.seed = seed;
                int length = encoded.length;
                long[] decoded = new long[length];
                decodeState.index = 0;
                Throwable failure;
                // The loop never increments decodeState.index itself; it ends only because the
                // reflected advance method, which receives the state, moves the index forward.
                while (true) {
                    if (decodeState.index >= encoded.length) {
                        char[] chars = new char[length];
                        decodeState.index = 0;
                        int counter = $11 + 37;
                        $10 = counter % 128;
                        if (counter % 2 != 0) {
                            int parity = 2 % 5;
                        }
                        while (true) {
                            if (decodeState.index >= encoded.length) {
                                out[0] = new String(chars);
                                return;
                            }
                            // Narrowing the long to char keeps only its low 16 bits.
                            chars[decodeState.index] = (char) (int) decoded[decodeState.index];
                            try {
                                Object[] arguments = {decodeState, decodeState};
                                Object advance = MemberLookup.getCached(-1175426377);
                                if (advance == null) {
                                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 754;
                                    int nameLength = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char key = (char) Color.green(0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    advance = MemberLookup.resolve(offset, nameLength, key, 2080421746, false,
                                            $$e(first, second, (byte) (second + 1)),
                                            new java.lang.Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, arguments);
                            } catch (Throwable error) {
                                // The failure is kept and the loop is left, so the
                                // cause-unwrapping after the loops handles errors from both passes
                                // the same way.
                                failure = error;
                                break;
                            }
                        }
                        break;
                    }
                    int counter = $10 + 93;
                    $11 = counter % 128;
                    int parity = counter % 2;
                    int position = decodeState.index;
                    char current = encoded[decodeState.index];
                    long longValue;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = decodeState;
                        arguments[1] = decodeState;
                        arguments[0] = (int) current;
                        Object transform = MemberLookup.getCached(-1704618275);
                        if (transform == null) {
                            int offset = 332 - TextUtils.indexOf("", "");
                            int nameLength = (android.os.Process.myTid() >> 22) + 8;
                            char key = (char) (TextUtils.getTrimmedLength("") + 38934);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            transform = MemberLookup.resolve(offset, nameLength, key, 1603619608, false, $$e(first, second, (byte) second),
                                    new java.lang.Class[]{int.class, Object.class, Object.class});
                        }
                        // The transform method takes the character as an int plus the state object
                        // twice, and returns a boxed Long.
                        longValue = (Long) ((Method) transform).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    // The mask is fixed for the whole run, so applying the same XOR again gives
                    // back the transform's output.
                    decoded[position] = longValue ^ (Builder.fromValue ^ 0x5f540918d2b3df9fL);
                    try {
                        Object[] arguments = {decodeState, decodeState};
                        Object advance = MemberLookup.getCached(-1175426377);
                        if (advance == null) {
                            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 754;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int nameLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7;
                            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            advance = MemberLookup.resolve(offset, nameLength, key, 2080421746, false,
                                    $$e(first, second, (byte) (second + 1)), new java.lang.Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, arguments);
                        // Only a successful advance loops back; a failure falls through to the
                        // break with the error recorded.
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                    break;
                }
                // Reflective invoke wraps exceptions from the target, so the cause is preferred;
                // the raw throwable is thrown only when it has no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * The argument is never read; the parameter only gives builder() a distinct constructor to
         * call.
         */
        Builder(zbi marker) {}

        private Builder() {}

        // Builds a string from the $$c table.
        private static String $$e(int start, byte count, byte base) {
            // The index into $$c starts at 4 - start * 4, and the first output byte is 99 - base *
            // 2.
            int index = 4 - start * 4;
            int current = 99 - base * 2;
            byte[] source = $$c;
            // The output has count * 4 + 1 bytes, for example 9 for a count of 2. With a count of
            // 0, the loop returns after writing the first byte and never reads the table.
            int length = count * 4 + 1;
            byte[] result = new byte[length];
            int position;
            if (source == null) {
                int previous = index;
                position = 0;
                index++;
                current = length + -previous;
            } else {
                position = 0;
            }
            while (true) {
                result[position] = (byte) current;
                if (++position == length) {
                    // The two-argument String constructor used here sets each char's high byte to
                    // 0, so every byte maps to a char in the range 0 to 255.
                    return new String(result, 0);
                }
                byte delta = source[index];
                index++;
                // Each later byte is the previous one minus the next table entry, read in
                // ascending order.
                current += -delta;
            }
        }

        // Builds a string from the $$a table and stores it in out[0].
        private static void a(byte base, int start, int count, Object[] out) {
            // The index into $$a starts at start * 5 + 4, and the first output byte is base * 15 +
            // 103.
            int index = start * 5 + 4;
            int current = base * 15 + 103;
            int scaled = count * 4;
            byte[] source = $$a;
            // The output has count * 4 + 6 bytes, and the loop stops after writing position count
            // * 4 + 5. For example, a count of 1 gives 10 bytes, at positions 0 to 9.
            byte[] result = new byte[scaled + 6];
            int last = scaled + 5;
            int position;
            if (source == null) {
                current = index + current - 3;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                result[position] = (byte) current;
                int next = position + 1;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                // Each later byte is the previous one plus the next table entry minus 3.
                current = current + source[index] - 3;
                index++;
                position = next;
            }
        }

        /**
         * The unchecked cast is erased at run time, so any throwable, checked or not, leaves
         * unchanged. The RuntimeException return type only lets callers write throw rethrow$(...)
         * so that the compiler accepts the method's exits.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
