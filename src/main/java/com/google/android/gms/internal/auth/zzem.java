package com.google.android.gms.internal.auth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

import runtime.CharDecoder;
import runtime.IndexHolder;
import runtime.ReflectionCache;

/**
 * Turns encoded character data into Strings through two private decoders that each put their
 * result in out[0]. decodeString decodes a char array with a key derived from charKey, rewrites
 * every char after the first four through a reflectively loaded routine, and returns the rewritten
 * part. decodeTable reads length chars of charTable starting at start, maps each one to a long and
 * mixes it with its position, tableKey and key, then narrows the results to chars in a second
 * pass. Both decoders get their helpers from ReflectionCache by numeric id and load them on a
 * miss. Failures from those helpers are unwrapped to their cause and rethrown unchecked through
 * rethrow.
 */
public abstract class zzem {
    private static final byte[] encodedBytes = {};
    private static final int encodedBytesBase = 53;
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static final byte[] extraBytes = new byte[]{};
    private static final int extraBytesBase = 76;
    private static int auxState = 0;
    private static int auxSeed = 1;
    /**
     * Key for decodeString: it is XORed with a constant before the first decode and passed as is
     * to every per-char call.
     */
    private static long charKey = -3955538077547438114L;
    private static char[] charTable = new char[]{};
    /**
     * Key passed to the mixing helper in decodeTable for every position.
     */
    private static long tableKey = 3139226461727438892L;

    private static void decodeString(char[] encoded, int position, Object[] out) {
        try {
            int parity = 2 % 2;
            CharDecoder charDecoder = new CharDecoder();
            // The decoder gets the key XORed with a fixed constant, not charKey itself, so
            // changing either value changes every decoded char.
            char[] chars = CharDecoder.decode(zzem.charKey ^ 0x813efa739ad646d0L, encoded, position);
            // Starting at 4 leaves chars 0 to 3 untouched, because they act as the repeating seed
            // for the XOR below.
            charDecoder.index = 4;
            int step = flowSeed + 45;
            flowState = step % 128;
            int stepParity = step % 2;
            while (charDecoder.index < chars.length) {
                int loopStep = flowSeed + 63;
                flowState = loopStep % 128;
                int loopParity = loopStep % 2;
                // offset is the char's position in the returned string, so for index 4 the helper
                // receives offset 0.
                charDecoder.offset = charDecoder.index - 4;
                int target = charDecoder.index;
                // index % 4 only ever reads positions 0 to 3, which the loop never rewrites, so
                // the seed stays the original decoded chars. For example, index 5 is XORed with
                // chars[1] and index 8 with chars[0].
                long mixed = chars[charDecoder.index] ^ chars[charDecoder.index % 4];
                long offset = charDecoder.offset;
                long key = zzem.charKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // A cached Method is reused, and the load below runs only when the cache has
                    // nothing for this id.
                    Object method = ReflectionCache.get(-1804638259);
                    if (method == null) {
                        // The platform calls return 0 in the usual case, so these values reduce to
                        // fixed numbers. For example, MeasureSpec.getSize(0) is 0, so marker
                        // becomes 19397.
                        int first = 566 - (android.os.Process.myPid() >> 22);
                        int second = 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char marker = (char) (View.MeasureSpec.getSize(0) + 19397);
                        byte zero = (byte) 0;
                        byte low = (byte) zero;
                        method = ReflectionCache.load(first, second, marker, 1369422344, false,
                                lookupName(zero, low, (byte) (low | 0x10)), new Class[]{long.class, long.class, long.class});
                    }
                    // The receiver is null because the loaded method is invoked as a static
                    // method. Its boxed Character result is unboxed into the decoded char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the target's own
                    // exception reach the caller instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[target] = charValue;
                // advances the decoder's index
                try {
                    // The same holder object is passed in both argument slots. The loop depends on
                    // this call to move index forward, because nothing else in the loop changes
                    // it.
                    Object[] args = {charDecoder, charDecoder};
                    Object method = ReflectionCache.get(1411826690);
                    if (method == null) {
                        int first = 43 - View.MeasureSpec.getSize(0);
                        int second = 32 - TextUtils.lastIndexOf("", '0', 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ReflectionCache.load(first, second,
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), -1848239673, false,
                                "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The first four chars are dropped because they served only as the XOR seed. A decoded
            // array of 9 chars therefore yields a 5-char string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave this method even though it
            // declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * length sets the size of the result. A length of 0 skips both loops and produces an empty
     * string.
     */
    private static void decodeTable(int start, int length, char key, Object[] out) {
        try {
            int parity = 2 % 2;
            IndexHolder holder = new IndexHolder();
            long[] decoded = new long[length];
            holder.index = 0;
            // flowState is reset from flowSeed before the loop, and inside the loop only flowSeed
            // changes. Every iteration of a given call therefore takes the same branch. With
            // flowSeed at 1, flowState becomes 116, branch is 151, which is odd, and the start +
            // position path is used.
            int step = flowSeed + 115;
            flowState = step % 128;
            int stepParity = step % 2;
            while (holder.index < length) {
                int branch = flowState + 35;
                // flowSeed keeps this value after the call, so it decides the branch taken by the
                // next decodeTable call.
                flowSeed = branch % 128;
                if (branch % 2 == 0) {
                    int position = holder.index;
                    char tableChar = charTable[start % position];
                    long value;
                    try {
                        // The table char is passed as an int, and the helper turns it into the
                        // long that is mixed next.
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.get(1179230686);
                        if (method == null) {
                            int first = 566 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
                            char marker = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19397);
                            byte zero = (byte) 0;
                            byte low = (byte) zero;
                            method = ReflectionCache.load(first, second, marker, -2084996069, false,
                                    lookupName(zero, low, (byte) low), new Class[]{int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = position;
                    long currentTableKey = zzem.tableKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        // The mixing helper receives four inputs: the mapped value, the char's
                        // position, tableKey, and the key char widened to int.
                        args[3] = (int) key;
                        args[2] = currentTableKey;
                        args[1] = index;
                        args[0] = value;
                        Object method = ReflectionCache.get(1797487306);
                        if (method == null) {
                            int first = (android.os.Process.myTid() >> 22) + 700;
                            int second = 12 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char marker = (char) (View.resolveSizeAndState(0, 0, 0) + 1399);
                            byte zero = (byte) 0;
                            byte low = (byte) zero;
                            method = ReflectionCache.load(first, second, marker, -1361860849, false,
                                    lookupName(zero, low, (byte) (low + 2)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // position was read before the holder advanced, so each slot is written once
                    // and in order.
                    decoded[position] = mixed;
                    // advances the holder's index
                    try {
                        Object[] args = {holder, holder};
                        Object method = ReflectionCache.get(-1458814200);
                        if (method == null) {
                            int first = 936 - Color.alpha(0);
                            int second = 29 - KeyEvent.normalizeMetaState(0);
                            char marker = (char) (8416 - Drawable.resolveOpacity(0, 0));
                            byte zero = (byte) 0;
                            byte low = (byte) zero;
                            method = ReflectionCache.load(first, second, marker, 1828495053, false,
                                    lookupName(zero, low, (byte) (low + 3)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int position = holder.index;
                    // This path reads charTable sequentially, from start up to start + length - 1.
                    char tableChar = charTable[start + position];
                    long value;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.get(1179230686);
                        if (method == null) {
                            int first = 566 - TextUtils.getOffsetAfter("", 0);
                            int second = 11 - (ViewConfiguration.getTapTimeout() >> 16);
                            char marker = (char) (View.combineMeasuredStates(0, 0) + 19397);
                            byte zero = (byte) 0;
                            byte low = (byte) zero;
                            method = ReflectionCache.load(first, second, marker, -2084996069, false,
                                    lookupName(zero, low, (byte) low), new Class[]{int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = position;
                    long currentTableKey = zzem.tableKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentTableKey;
                        args[1] = index;
                        args[0] = value;
                        Object method = ReflectionCache.get(1797487306);
                        if (method == null) {
                            // On this path the lookup arguments come from other platform calls,
                            // but they are meant to reach the same cache id as the other branch.
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 701;
                            int second = 12 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char marker = (char) (1398 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte low = (byte) zero;
                            method = ReflectionCache.load(first, second, marker, -1361860849, false,
                                    lookupName(zero, low, (byte) (low + 2)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = mixed;
                    // advances the holder's index
                    try {
                        Object[] args = {holder, holder};
                        Object method = ReflectionCache.get(-1458814200);
                        if (method == null) {
                            int first = (ViewConfiguration.getTapTimeout() >> 16) + 936;
                            int second = 29 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char marker = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 8415);
                            byte zero = (byte) 0;
                            byte low = (byte) zero;
                            method = ReflectionCache.load(first, second, marker, 1828495053, false,
                                    lookupName(zero, low, (byte) (low + 3)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The second pass runs only after every long has been filled in, so all mixing is
            // complete before any char is produced.
            char[] chars = new char[length];
            // The index is reset because the first loop left it at length.
            holder.index = 0;
            while (holder.index < length) {
                // The cast keeps only the low 16 bits of each long. For example, 0x10041 becomes
                // 0x41, which is 'A'.
                chars[holder.index] = (char) (int) decoded[holder.index];
                // advances the holder's index
                try {
                    Object[] args = {holder, holder};
                    Object method = ReflectionCache.get(-1458814200);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int first = 936 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int second = 29 - View.getDefaultSize(0, 0);
                        char marker = (char) (TextUtils.getTrimmedLength("") + 8416);
                        byte zero = (byte) 0;
                        byte low = (byte) zero;
                        method = ReflectionCache.load(first, second, marker, 1828495053, false,
                                lookupName(zero, low, (byte) (low + 3)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The chars are kept in full here; unlike decodeString, no prefix is dropped.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // The decoder of the name table is not in the sources: the encoded bytes are handed back as they are.
    private static String lookupName(byte length, byte start, byte first) {
        // The hibyte constructor widens each byte to a char with high byte 0. For example, byte
        // 0x41 becomes 'A'.
        return new String(encodedBytes, 0);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(e) and satisfy
     * the compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
