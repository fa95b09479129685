/*
 * Narrows a key-filtered view of a SetMultimap so that get, removeAll, replaceValues and entries
 * return Sets, casting what the superclass returns, while each of these also moves static counters
 * that wrap modulo 128. createEntries checks a state before it builds the entry view. It reads a
 * static long stamp and a cached Object[] through ReflectionCache, and reuses the cached state
 * while the stamp is still within 1958 of a clock value. Otherwise it builds a new state through
 * zzcx, stores it, and records the clock value. If the state's two int slots differ, it throws
 * instead of returning an EntrySet. decodeName, decodeText and decodeLiteral build the class,
 * method and member names used for these reflective lookups.
 */
package com.google.common.collect;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.measurement.internal.zzcx;
import com.google.common.base.Predicate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.CheckForNull;

import guard.DecodeCursor;
import guard.ReflectionCache;

/**
 * Implementation of a filtered {@link SetMultimap}. All get methods (and other
 * views of this multimap) are filtered to only include keys accepted by the
 * filter.
 */
@ElementTypesAreNonnullByDefault
final class FilteredKeySetMultimap<K, V> extends FilteredKeyMultimap<K, V>
        implements FilteredSetMultimap<K, V> {

    private static final int offsetBase = 236;
    /**
     * Counters changed only inside decodeName, each set from the other plus a constant and reduced
     * modulo 128, so they stay in 0..127.
     */
    private static int cycleA = 0;
    private static int cycleB = 1;
    /**
     * Source array that decodeText reads from.
     */
    private static final byte[] emptyBytes = {};

    /**
     * Hands both arguments to the superclass. unfiltered() later casts the stored multimap back to
     * SetMultimap, and that cast holds because this constructor accepts only a SetMultimap.
     */
    FilteredKeySetMultimap(SetMultimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    /**
     * Returns the backing multimap, unfiltered, as a SetMultimap, and sets cycleD to (cycleC + 33)
     * % 128.
     */
    @Override
    public final SetMultimap<K, V> unfiltered() {
        int step = cycleC + 33;
        cycleD = step % 128;
        SetMultimap<K, V> multimap = (SetMultimap<K, V>) unfiltered;
        if (step % 2 == 0) {
            int trap = 62 / 0;
        }
        return multimap;
    }

    /**
     * The superclass applies the key predicate, and its result is narrowed to Set because the
     * backing multimap is a SetMultimap. With cycleC at 0, cycleD becomes 91, and then cycleC
     * becomes (91 + 71) % 128 = 34.
     */
    @Override
    public final Set<V> get(@ParametricNullness K key) {
        int step = cycleC + 91;
        cycleD = step % 128;
        Set<V> set = (Set<V>) super.get(key);
        step = cycleD + 71;
        cycleC = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return set;
    }

    /**
     * Bytes read by decodeLiteral, with index 9 giving the seed for each decodeLiteral call in
     * createEntries.
     */
    private static final byte[] encodedData = {};
    private static final int dataLength = 82;

    /**
     * Entry view that adds Set semantics to the superclass's entry collection, so it compares
     * equal to any Set holding the same entries.
     */
    class EntrySet extends FilteredKeyMultimap<K, V>.Entries implements Set<Map.Entry<K, V>> {
        EntrySet() {
            super();
        }

        /**
         * Sets.hashCodeImpl sums the entries' hash codes, which matches the contract of
         * Set.hashCode.
         */
        @Override
        public int hashCode() {
            return Sets.hashCodeImpl(this);
        }

        /**
         * Sets.equalsImpl returns true for any Set of the same size that contains all of these
         * entries.
         */
        @Override
        public boolean equals(@CheckForNull Object o) {
            return Sets.equalsImpl(this, o);
        }
    }

    /**
     * Counters moved by the overriding methods and by createEntries, each reduced modulo 128.
     */
    private static int cycleC = 0;
    private static int cycleD = 1;
    /**
     * XORed with a fixed constant before it goes to DecodeCursor.unpack, and passed unchanged as
     * the third argument to the per-character transform.
     */
    private static long cipherKey = 4602414695940024462L;

    /**
     * Decodes a string from the given characters; each character is transformed
     * by a helper method resolved through {@link ReflectionCache}.
     */
    private static void decodeName(char[] array, int salt, Object[] out) {
        // Any failure, including one thrown from the reflective helpers, leaves through
        // sneakyThrow without being wrapped.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // The unpacked array starts with four key characters. Each later character is combined
            // with one of them, and all four are dropped from the result.
            char[] ciphered = DecodeCursor.unpack(cipherKey ^ 0x813efa739ad646d0L, array, salt);
            cursor.position = 4;
            while (cursor.position < ciphered.length) {
                int step = cycleB + 109;
                cycleA = step % 128;
                // offset is the index within the output, so the fifth unpacked character gets
                // offset 0.
                cursor.offset = cursor.position - 4;
                int position = cursor.position;
                // The key character is chosen by position modulo 4, so position 6 is XORed with
                // ciphered[2].
                long left = ciphered[cursor.position] ^ ciphered[cursor.position % 4];
                long offset = cursor.offset;
                long key = cipherKey;
                Throwable failure;
                failed:
                {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = left;
                        // The transform is a static method taking three longs (the XORed
                        // character, the offset and cipherKey) and returning a Character. It is
                        // taken from ReflectionCache and resolved only when the cache returns
                        // null.
                        Object method = ReflectionCache.lookup(-1804638259);
                        if (method == null) {
                            int base = 566 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11;
                            char marker = (char) (View.getDefaultSize(0, 0) + 19397);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = ReflectionCache.resolve(base, count, marker, 1369422344, false,
                                    decodeText(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The decoded character is written in place. Because positions start at 4, the
                    // four key characters stay unchanged for later positions.
                    ciphered[position] = decoded;
                    // The loop body never changes cursor.position itself, so the loop depends on
                    // this reflective call, which receives the cursor twice, to move the cursor
                    // forward.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookup(1411826690);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int base = 42 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int count = 32 - android.os.Process.getGidForName("");
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ReflectionCache.resolve(base, count,
                                    (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                    -1848239673, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    step = cycleB + 119;
                    cycleA = step % 128;
                    continue;
                }
                // Method.invoke wraps what the target throws in InvocationTargetException, so the
                // underlying cause is rethrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Skips the four key characters, so the string has length ciphered.length - 4.
            String decodedText = new String(ciphered, 4, ciphered.length - 4);

            int step = cycleA + 5;
            cycleB = step % 128;

            // The result goes back through out[0] because the method returns void.
            out[0] = decodedText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The superclass removes and returns the values under the key, narrowed to Set, and cycleD is
     * set to (cycleC + 63) % 128.
     */
    @Override
    public final Set<V> removeAll(@CheckForNull Object key) {
        int step = cycleC + 63;
        cycleD = step % 128;
        Set<V> set = (Set<V>) super.removeAll(key);
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return set;
    }

    /**
     * Replacement goes through the superclass, which applies the key predicate. The previous
     * values come back narrowed to Set, and both counters move.
     */
    @Override
    public final Set<V> replaceValues(@ParametricNullness K key, Iterable<? extends V> values) {
        int step = cycleD + 73;
        cycleC = step % 128;
        Set<V> set = (Set<V>) super.replaceValues(key, values);
        step = cycleC + 101;
        cycleD = step % 128;
        return set;
    }

    /**
     * The superclass gets its entry view from createEntries below, which returns an EntrySet, so
     * the cast to Set holds.
     */
    @Override
    public final Set<Map.Entry<K, V>> entries() {
        int step = cycleC + 89;
        cycleD = step % 128;
        if (step % 2 == 0) {
            super.entries();
            ((Object) null).hashCode();
            throw null;
        }
        Set<Map.Entry<K, V>> set = (Set<Map.Entry<K, V>>) super.entries();
        step = cycleC + 59;
        cycleD = step % 128;
        return set;
    }

    /**
     * Builds the entry view after checking the state. The stamp field (id 2135731233) and the
     * state field (id -2015856807) are the same static fields on every path, so both the reuse
     * path and the rebuild path read and write shared state.
     */
    @Override
    final Set<Map.Entry<K, V>> createEntries() {
        try {
            int step = cycleD + 9;
            cycleC = step % 128;
            if (step % 2 != 0) {
                Object field = ReflectionCache.lookup(2135731233);
                if (field == null) {
                    int base = 545 - ExpandableListView.getPackedPositionChild(0L);
                    int count = TextUtils.indexOf("", '0', 0) + 10;
                    char marker = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    byte seed = (byte) encodedData[9];
                    byte seedBefore = (byte) (seed - 1);
                    Object[] name = new Object[1];
                    decodeLiteral(seed, seedBefore, (byte) seedBefore, name);
                    field = ReflectionCache.resolve(base, count, marker, -1162055196, false, (String) name[0], null);
                }
                ((Field) field).getLong(null);
                throw null;
            }
            // Reads the stored stamp. The rebuild path later writes the clock value through the
            // same lookup id.
            Object stampField = ReflectionCache.lookup(2135731233);
            if (stampField == null) {
                int base = 594 - AndroidCharacter.getMirror('0');
                int count = 9 - ExpandableListView.getPackedPositionType(0L);
                char marker = (char) (-1 - android.os.Process.getGidForName(""));
                byte seed = (byte) encodedData[9];
                byte seedBefore = (byte) (seed - 1);
                Object[] name = new Object[1];
                decodeLiteral(seed, seedBefore, (byte) seedBefore, name);
                stampField = ReflectionCache.resolve(base, count, marker, -1162055196, false, (String) name[0], null);
            }
            long stamp = ((Field) stampField).getLong(null);
            Object[] state;
            checked:
            {
                // A stamp of -1 skips the reuse check and forces a rebuild.
                if (stamp != -1L) {
                    step = cycleD + 85;
                    cycleC = step % 128;
                    char[] classChars = {};
                    int classSalt = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    Object[] className = new Object[1];
                    decodeName(classChars, classSalt, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    char[] methodChars = {};
                    int methodSalt = TextUtils.indexOf("", "", 0, 0);
                    Object[] methodName = new Object[1];
                    decodeName(methodChars, methodSalt, methodName);
                    // The cached state is reused only while stamp + 1958 is at least the clock
                    // value returned by the reflectively named static method. For example, stamp
                    // 1000 stays valid until that value passes 2958.
                    if (stamp + 1958L >= ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                        step = cycleC + 27;
                        cycleD = step % 128;
                        Object cacheField = ReflectionCache.lookup(-2015856807);
                        if (cacheField == null) {
                            int base = Color.blue(0) + 546;
                            int count = 8 - TextUtils.indexOf("", '0', 0);
                            char marker = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte seed = encodedData[9];
                            byte seedCopy = (byte) seed;
                            Object[] name = new Object[1];
                            decodeLiteral((byte) (seed - 1), seedCopy, (byte) seedCopy, name);
                            cacheField = ReflectionCache.resolve(base, count, marker, 1109961372, false, (String) name[0], null);
                        }
                        // Copies the cached state's slots 0 and 1 and its message into new int
                        // arrays rather than sharing them, then seeds slot 3 from a random int.
                        Object[] cached = (Object[]) ((Field) cacheField).get(null);
                        state = new Object[4];
                        int[] expectedSlot = (int[]) (state[0] = new int[1]);
                        int[] actualSlot = (int[]) (state[1] = new int[1]);
                        state[3] = new int[1];
                        int actual = ((int[]) cached[1])[0];
                        int expected = ((int[]) cached[0])[0];
                        String message = (String) cached[2];
                        actualSlot[0] = actual;
                        expectedSlot[0] = expected;
                        state[2] = message;
                        int randomValue = new Random().nextInt();
                        int mixed = 651259570 + (~(0xc0a3bee | randomValue) | 0xd7a9b31e) * -948
                                + ~(~randomValue | 0xdfabbbfe) * -948 + 2139761161;
                        // Three xorshift steps (shifts left 13, right 17, left 5, each XORed back
                        // in) scramble the mixed value before it is stored in slot 3.
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[3])[0] = folded ^ folded << 5;
                        break checked;
                    }
                }
                // Rebuild path, reached when the stamp is -1 or has expired.
                char[] classChars = {};
                int classSalt = ViewConfiguration.getFadingEdgeLength() >> 16;
                Object[] className = new Object[1];
                decodeName(classChars, classSalt, className);
                Class<?> checkClass = Class.forName((String) className[0]);
                char[] methodChars = {};
                int methodSalt = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] methodName = new Object[1];
                decodeName(methodChars, methodSalt, methodName);
                // The check value comes from a static method, found by decoded class and method
                // names, that receives this multimap as its single Object argument.
                int checkValue = ((Integer) checkClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                Object instance;
                try {
                    // Creates an instance through a one-int constructor with the argument
                    // 503983245. On failure the cause is rethrown when present.
                    Object[] args = {503983245};
                    Object constructor = ReflectionCache.lookup(1849047504);
                    instance = ((Constructor) (constructor == null
                            ? ReflectionCache.resolve(526 - KeyEvent.keyCodeFromString(""),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20,
                            (char) TextUtils.indexOf("", "", 0, 0), -1413028843, false, null, new Class[]{int.class})
                            : constructor)).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The later code reads int arrays from slots 0, 1 and 3 of the returned array and
                // a String from slot 2.
                state = zzcx.valueOf$54c7dd17(checkValue, 0, instance, 832071933);
                // Stores the new state in the same static field that the reuse path reads from.
                Object cacheField = ReflectionCache.lookup(-2015856807);
                if (cacheField == null) {
                    int base = (ViewConfiguration.getPressedStateDuration() >> 16) + 546;
                    int count = (android.os.Process.myTid() >> 22) + 9;
                    char marker = (char) TextUtils.getTrimmedLength("");
                    byte seed = encodedData[9];
                    byte seedCopy = (byte) seed;
                    Object[] name = new Object[1];
                    decodeLiteral((byte) (seed - 1), seedCopy, (byte) seedCopy, name);
                    cacheField = ReflectionCache.resolve(base, count, marker, 1109961372, false, (String) name[0], null);
                }
                ((Field) cacheField).set(null, state);
                long now;
                try {
                    char[] clockChars = {};
                    int clockSalt = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    Object[] clockName = new Object[1];
                    decodeName(clockChars, clockSalt, clockName);
                    Class<?> clockClass = Class.forName((String) clockName[0]);
                    char[] nowChars = {};
                    int nowSalt = ViewConfiguration.getTouchSlop() >> 8;
                    Object[] nowName = new Object[1];
                    decodeName(nowChars, nowSalt, nowName);
                    now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    // Any failure while getting the clock value becomes a RuntimeException with no
                    // message and no cause.
                    throw new RuntimeException();
                }
                Long boxedNow = now;
                // Records the current clock value as the stamp, so calls within the next 1958
                // units take the reuse path.
                Object nowField = ReflectionCache.lookup(2135731233);
                if (nowField == null) {
                    int base = TextUtils.indexOf("", '0', 0, 0) + 547;
                    int count = 9 - (ViewConfiguration.getTouchSlop() >> 8);
                    char marker = (char) TextUtils.indexOf("", "", 0, 0);
                    byte seed = (byte) encodedData[9];
                    byte seedBefore = (byte) (seed - 1);
                    Object[] name = new Object[1];
                    decodeLiteral(seed, seedBefore, (byte) seedBefore, name);
                    nowField = ReflectionCache.resolve(base, count, marker, -1162055196, false, (String) name[0], null);
                }
                ((Field) nowField).set(null, boxedNow);
                step = cycleD + 3;
                cycleC = step % 128;
            }
            // Both paths meet here. A mismatch between the actual and expected ints throws a
            // RuntimeException carrying the actual value, and no EntrySet is created.
            int expected = ((int[]) state[0])[0];
            int actual = ((int[]) state[1])[0];
            if (actual != expected) {
                new ArrayList<>().add((String) state[2]);
                throw new RuntimeException(String.valueOf(actual));
            }
            // Copies the state into a new four-slot array, carrying over the two ints and the
            // message.
            Object[] nextState = new Object[4];
            int[] expectedSlot = (int[]) (nextState[0] = new int[1]);
            int[] actualSlot = (int[]) (nextState[1] = new int[1]);
            nextState[3] = new int[1];
            int previousMix = ((int[]) state[3])[0];
            int actualValue = ((int[]) state[1])[0];
            int expectedValue = ((int[]) state[0])[0];
            String message = (String) state[2];
            actualSlot[0] = actualValue;
            expectedSlot[0] = expectedValue;
            nextState[2] = message;
            // Mixes the current thread's priority with the previous slot-3 value, then applies the
            // same xorshift steps.
            int priorityMask = ~(Thread.currentThread().getPriority() | 0x6ad6c87);
            int mixed = previousMix + ((0x1333c8ec | priorityMask) * -658 - 1780976582 + (priorityMask | 0x11128068) * 658);
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[3])[0] = folded ^ folded << 5;
            return new EntrySet();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 2 * length bytes. The first byte is 2 * first + 105, and each later
     * byte is the previous one minus source[index], with index starting at 3 - 2 * start.
     */
    private static String decodeText(byte length, short start, short first) {
        int doubled = length * 2;
        byte[] source = emptyBytes;
        int index = 3 - start * 2;
        int value = first * 2 + 105;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int written = -1;
        if (source == null) {
            written = -1;
            value = -index + last;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            index++;
            // last is -2 * length, so written runs from 0 to last, filling exactly the 1 - 2 *
            // length slots of result. The hibyte String constructor maps each byte to a char with
            // high byte 0.
            if (written == last) {
                return new String(result, 0);
            }
            value = -source[index] + value;
        }
    }

    /**
     * Builds a string of 10 - 4 * length bytes from encodedData, so length 1 gives 6 bytes. The
     * first byte is 118 - 15 * first.
     */
    private static void decodeLiteral(byte length, short start, int first, Object[] out) {
        byte[] source = encodedData;
        // Reading starts at encodedData[5 * start + 4] and moves one index per byte after the
        // first.
        int index = start * 5 + 4;
        int size = 10 - length * 4;
        int value = 118 - first * 15;
        byte[] result = new byte[size];
        decoded:
        {
            int delta;
            int written;
            if (source == null) {
                delta = value;
                written = 0;
                value = size;
            } else {
                int slot = 0;
                written = slot + 1;
                result[slot] = (byte) value;
                // With a size of 1, only the starting byte is written.
                if (written == size) {
                    break decoded;
                }
                delta = source[index];
            }
            while (true) {
                // Each next byte is the previous value plus the source byte, minus 3.
                value = value + delta - 3;
                index++;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                delta = source[index];
            }
        }
        // The hibyte String constructor maps each byte to a char with high byte 0, and the result
        // goes back through out[0].
        out[0] = new String(result, 0);
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the cast to T is unchecked and
     * erased at runtime. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) as the last statement of a block.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
