package com.google.common.collect;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import kotlin.io.path.FileVisitorBuilderImpl;

import support.IndexHolder;
import support.MemberResolver;

public final class CollectSpliterators$FlatMapSpliterator$$ExternalSyntheticLambda1 implements Consumer {
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static final byte[] fieldNameData;
    private static final int fieldNameSeed;
    private static int acceptCounterA;
    private static int acceptCounterB;
    private static char[] charTable;
    private static long charKey;

    public final CollectSpliterators.FlatMapSpliterator f$0;

    static {
        methodNameSeed = 1;
        decodeCounterA = 0;
        decodeCounterB = 1;
        fieldNameData = new byte[]{};
        fieldNameSeed = 216;
        acceptCounterA = 0;
        acceptCounterB = 1;
        charTable = new char[]{};
        charKey = 7752797200081438764L;
    }

    public CollectSpliterators$FlatMapSpliterator$$ExternalSyntheticLambda1(CollectSpliterators.FlatMapSpliterator spliterator) {
        this.f$0 = spliterator;
    }

    @Override
    public final void accept(Object element) {
        try {
            int i = 2 % 2;
            int entryCounter = acceptCounterA + 71;
            acceptCounterB = entryCounter % 128;
            int entryParity = entryCounter % 2;
            Object timestampField = MemberResolver.lookup(1352390608);
            if (timestampField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int start = 238 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int count = 29 - ImageFormat.getBitsPerPixel(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                byte b = (byte) 1;
                byte zero = (byte) (b - 1);
                Object[] fieldName = new Object[1];
                decodeFieldName(b, zero, (byte) zero, fieldName);
                timestampField = MemberResolver.resolve(start, count, key, -1788147179, false, (String) fieldName[0], null);
            }
            long lastCheck = ((Field) timestampField).getLong(null);
            Object[] state;
            loadState: {
                if (lastCheck != -1L) {
                    int clockClassLength = 22 - View.MeasureSpec.getMode(0);
                    int clockClassOffset = Color.alpha(0);
                    char clockClassKey = (char) (KeyEvent.normalizeMetaState(0) + 3910);
                    Object[] clockClassName = new Object[1];
                    decodeString(clockClassLength, clockClassOffset, clockClassKey, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    int clockMethodLength = 15 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                    int clockMethodOffset = TextUtils.indexOf("", '0', 0, 0) + 23;
                    char clockMethodKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    Object[] clockMethodName = new Object[1];
                    decodeString(clockMethodLength, clockMethodOffset, clockMethodKey, clockMethodName);
                    // Reuse the cached state while it is still recent enough.
                    if (lastCheck + 1850L >= ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                        Object stateField = MemberResolver.lookup(77117032);
                        if (stateField == null) {
                            int start = Color.blue(0) + 238;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int count = 31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            byte b = (byte) 0;
                            byte zero = (byte) b;
                            Object[] fieldName = new Object[1];
                            decodeFieldName(b, zero, (byte) (zero + 1), fieldName);
                            stateField = MemberResolver.resolve(start, count, key, -1050121299, false, (String) fieldName[0], null);
                        }
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[5];
                        int[] first = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] third = (int[]) (state[2] = new int[1]);
                        int firstValue = ((int[]) cached[0])[0];
                        int thirdValue = ((int[]) cached[2])[0];
                        List fifth = (List) cached[4];
                        List fourth = (List) cached[3];
                        ((int[]) first)[0] = firstValue;
                        ((int[]) third)[0] = thirdValue;
                        state[4] = fifth;
                        state[3] = fourth;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = -1308102532 + (~(0xf61c4b8e | identityHashCode) | 0xc6b0b2d8) * -964
                                + (~(~identityHashCode | 0xf61c4b8e) | 0xa0b050) * -964 - 70456012;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        int next = acceptCounterA + 115;
                        acceptCounterB = next % 128;
                        if (next % 2 == 0) {
                            int remainder = 2 % 3;
                        }
                        break loadState;
                    }
                }
                int contextClassLength = 25 - TextUtils.lastIndexOf("", '0');
                int contextClassOffset = 36 - TextUtils.lastIndexOf("", '0');
                char contextClassKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 49368);
                Object[] contextClassName = new Object[1];
                decodeString(contextClassLength, contextClassOffset, contextClassKey, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                int getterLength = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                int getterOffset = 63 - Drawable.resolveOpacity(0, 0);
                char getterKey = (char) ExpandableListView.getPackedPositionType(0L);
                Object[] getterName = new Object[1];
                decodeString(getterLength, getterOffset, getterKey, getterName);
                Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                if (context != null) {
                    int localCounter = acceptCounterA;
                    int next = localCounter + 23;
                    acceptCounterB = next % 128;
                    if (next % 2 == 0) {
                        boolean wrapped = context instanceof ContextWrapper;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (context instanceof ContextWrapper) {
                        localCounter += 49;
                        acceptCounterB = localCounter % 128;
                        int remainder = localCounter % 2;
                        if (((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                int hashClassLength = 16 - (android.os.Process.myTid() >> 22);
                int hashClassOffset = 81 - View.MeasureSpec.getSize(0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                char hashClassKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 61805);
                Object[] hashClassName = new Object[1];
                decodeString(hashClassLength, hashClassOffset, hashClassKey, hashClassName);
                Class<?> hashClass = Class.forName((String) hashClassName[0]);
                long laterThreadTime = SystemClock.currentThreadTimeMillis();
                int hashMethodLength = (laterThreadTime < -1L ? -1 : laterThreadTime == -1L ? 0 : 1) + 15;
                int hashMethodOffset = 97 - KeyEvent.getDeadChar(0, 0);
                char hashMethodKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                Object[] hashMethodName = new Object[1];
                decodeString(hashMethodLength, hashMethodOffset, hashMethodKey, hashMethodName);
                state = FileVisitorBuilderImpl.values(context,
                        ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue(), 0,
                        -70456012);
                Object stateField = MemberResolver.lookup(77117032);
                if (stateField == null) {
                    int start = 237 - MotionEvent.axisFromString("");
                    int count = TextUtils.getOffsetBefore("", 0) + 30;
                    char key = (char) View.getDefaultSize(0, 0);
                    byte b = (byte) 0;
                    byte zero = (byte) b;
                    Object[] fieldName = new Object[1];
                    decodeFieldName(b, zero, (byte) (zero + 1), fieldName);
                    stateField = MemberResolver.resolve(start, count, key, -1050121299, false, (String) fieldName[0], null);
                }
                ((Field) stateField).set(null, state);
                long now;
                try {
                    int clockClassLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 22;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int clockClassOffset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    char clockClassKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3910);
                    Object[] clockClassName = new Object[1];
                    decodeString(clockClassLength, clockClassOffset, clockClassKey, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int clockMethodLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
                    int clockMethodOffset = (ViewConfiguration.getTapTimeout() >> 16) + 22;
                    char clockMethodKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] clockMethodName = new Object[1];
                    decodeString(clockMethodLength, clockMethodOffset, clockMethodKey, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Object timestampTarget = MemberResolver.lookup(1352390608);
                if (timestampTarget == null) {
                    int start = MotionEvent.axisFromString("") + 239;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int count = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29;
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte b = (byte) 1;
                    byte zero = (byte) (b - 1);
                    Object[] fieldName = new Object[1];
                    decodeFieldName(b, zero, (byte) zero, fieldName);
                    timestampTarget = MemberResolver.resolve(start, count, key, -1788147179, false, (String) fieldName[0], null);
                }
                ((Field) timestampTarget).set(null, timestamp);
            }
            int expected = ((int[]) state[2])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List results = new ArrayList<>();
                Throwable e;
                failure: {
                    Object firstResult;
                    try {
                        Object[] args = {state};
                        Object cachedMethod = MemberResolver.lookup(-1762765069);
                        firstResult = ((Method) (cachedMethod == null
                                ? MemberResolver.resolve((ViewConfiguration.getTapTimeout() >> 16) + 1236,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 16,
                                (char) (MotionEvent.axisFromString("") + 1), 1394510646, false, "Architecture",
                                new Class[]{Object[].class}) : cachedMethod)).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    results.add(firstResult);
                    Object secondResult;
                    try {
                        Object[] args = {state};
                        Object cachedMethod = MemberResolver.lookup(785162156);
                        secondResult = ((Method) (cachedMethod == null
                                ? MemberResolver.resolve(1235 - (byte) KeyEvent.getModifierMetaStateMask(),
                                16 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), -348372375, false, "getEntries",
                                new Class[]{Object[].class}) : cachedMethod)).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    results.add(secondResult);
                    int[] trap = new int[actual];
                    int last = actual - 1;
                    trap[last] = 1;
                    Toast.makeText(null, trap[actual * last % 2 - 1], 1).show();
                    Object[] nextState = new Object[5];
                    int[] first = (int[]) (nextState[0] = new int[1]);
                    nextState[1] = new int[1];
                    int[] third = (int[]) (nextState[2] = new int[1]);
                    int seed = ((int[]) state[1])[0];
                    int firstValue = ((int[]) state[0])[0];
                    int thirdValue = ((int[]) state[2])[0];
                    List fifth = (List) state[4];
                    List fourth = (List) state[3];
                    ((int[]) first)[0] = firstValue;
                    ((int[]) third)[0] = thirdValue;
                    nextState[4] = fifth;
                    nextState[3] = fourth;
                    int identityHashCode = System.identityHashCode(this);
                    int mixed = seed + (1465079688
                            + (~(~identityHashCode | 0xfdcfb7ef) | ~(0x42b1fef8 | identityHashCode)) * -302
                            + ~(0xfdcfb7ef | identityHashCode) * -604
                            + (~(identityHashCode | 0x4081b6e8) | 0x4000b448) * 302);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) nextState[1])[0] = folded ^ folded << 5;
                    f$0._lambda$tryAdvance$0$com_google_common_collect_CollectSpliterators$FlatMapSpliterator(element);
                    return;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitCounter = acceptCounterB + 19;
            acceptCounterA = exitCounter % 128;
            int exitParity = exitCounter % 2;
            Object[] nextState = new Object[5];
            int[] first = (int[]) (nextState[0] = new int[1]);
            nextState[1] = new int[1];
            int[] third = (int[]) (nextState[2] = new int[1]);
            int seed = ((int[]) state[1])[0];
            int firstValue = ((int[]) state[0])[0];
            int thirdValue = ((int[]) state[2])[0];
            List fifth = (List) state[4];
            List fourth = (List) state[3];
            ((int[]) first)[0] = firstValue;
            ((int[]) third)[0] = thirdValue;
            nextState[4] = fifth;
            nextState[3] = fourth;
            int nextInt = new Random().nextInt();
            int inverted = ~nextInt;
            int mixed = seed + (-131391948 + (~(0xd5a9baba | nextInt) | 0xe72343ac) * -318
                    + (~(0xe72343ac | nextInt) | ~(0x3adefd57 | inverted)) * 318
                    + (~(nextInt | 0x3adefd57) | ~(0xef7747ed | inverted)) * 318);
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) nextState[1])[0] = folded ^ folded << 5;
            int finalCounter = acceptCounterA + 1;
            acceptCounterB = finalCounter % 128;
            int finalParity = finalCounter % 2;
            f$0._lambda$tryAdvance$0$com_google_common_collect_CollectSpliterators$FlatMapSpliterator(element);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string of the given length from the character table, starting at offset.
    private static void decodeString(int length, int offset, char key, Object[] output) {
        try {
            int i = 2 % 2;
            IndexHolder cursor = new IndexHolder();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable e;
            decode: while (true) {
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int step = decodeCounterA + 3;
                        decodeCounterB = step % 128;
                        int parity = step % 2;
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object advance = MemberResolver.lookup(-1458814200);
                            if (advance == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 936;
                                int count = TextUtils.lastIndexOf("", '0', 0, 0) + 30;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char nameKey = (char) (8416 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte b = (byte) (methodNameSeed - 1);
                                byte zero = (byte) b;
                                advance = MemberResolver.resolve(start, count, nameKey, 1828495053, false,
                                        decodeMethodName(b, zero, (byte) zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decode;
                        }
                        int nextStep = decodeCounterB + 101;
                        decodeCounterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    output[0] = new String(chars);
                    return;
                }
                int step = decodeCounterA + 105;
                decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    int index = cursor.index;
                    char encoded = charTable[offset % index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MemberResolver.lookup(1179230686);
                        if (method == null) {
                            int start = 565 - android.os.Process.getGidForName("");
                            int count = 10 - ExpandableListView.getPackedPositionChild(0L);
                            char nameKey = (char) (19396 - TextUtils.indexOf("", '0', 0));
                            byte b = (byte) (methodNameSeed - 1);
                            byte zero = (byte) b;
                            method = MemberResolver.resolve(start, count, nameKey, -2084996069, false,
                                    decodeMethodName(b, zero, (byte) (zero + 3)), new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    long position = index;
                    long tableKey = charKey;
                    long mixedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = tableKey;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MemberResolver.lookup(1797487306);
                        if (method == null) {
                            int start = TextUtils.indexOf("", "") + 700;
                            int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
                            char nameKey = (char) (1398 - MotionEvent.axisFromString(""));
                            int seed = methodNameSeed;
                            byte b = (byte) (seed - 1);
                            method = MemberResolver.resolve(start, count, nameKey, -1361860849, false,
                                    decodeMethodName(b, (byte) b, (byte) seed),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    decoded[index] = mixedValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object advance = MemberResolver.lookup(-1458814200);
                        if (advance == null) {
                            int start = TextUtils.indexOf("", '0', 0) + 937;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int count = 30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char nameKey = (char) (8416 - Color.red(0));
                            byte b = (byte) (methodNameSeed - 1);
                            byte zero = (byte) b;
                            advance = MemberResolver.resolve(start, count, nameKey, 1828495053, false, decodeMethodName(b, zero, (byte) zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                } else {
                    int index = cursor.index;
                    char encoded = charTable[offset + index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MemberResolver.lookup(1179230686);
                        if (method == null) {
                            int start = TextUtils.indexOf("", '0', 0) + 567;
                            int count = View.resolveSizeAndState(0, 0, 0) + 11;
                            char nameKey = (char) (19397 - Color.blue(0));
                            byte b = (byte) (methodNameSeed - 1);
                            byte zero = (byte) b;
                            method = MemberResolver.resolve(start, count, nameKey, -2084996069, false,
                                    decodeMethodName(b, zero, (byte) (zero + 3)), new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    long position = index;
                    long tableKey = charKey;
                    long mixedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = tableKey;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MemberResolver.lookup(1797487306);
                        if (method == null) {
                            int start = TextUtils.lastIndexOf("", '0', 0, 0) + 701;
                            int count = AndroidCharacter.getMirror('0') - 36;
                            char nameKey = (char) (1399 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            int seed = methodNameSeed;
                            byte b = (byte) (seed - 1);
                            method = MemberResolver.resolve(start, count, nameKey, -1361860849, false,
                                    decodeMethodName(b, (byte) b, (byte) seed),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    decoded[index] = mixedValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object advance = MemberResolver.lookup(-1458814200);
                        if (advance == null) {
                            int start = 936 - TextUtils.getOffsetAfter("", 0);
                            int count = (android.os.Process.myTid() >> 22) + 29;
                            char nameKey = (char) (8416 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b = (byte) (methodNameSeed - 1);
                            byte zero = (byte) b;
                            advance = MemberResolver.resolve(start, count, nameKey, 1828495053, false, decodeMethodName(b, zero, (byte) zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                break;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeMethodName(short start, byte sizeKey, byte base) {
        int value = base + 118;
        int size = sizeKey * 3;
        byte[] data = methodNameData;
        int position = start * 4 + 4;
        byte[] result = new byte[1 - size];
        int last = 0 - size;
        int index;
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + value;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = data[position];
            position++;
            value = delta + value;
        }
    }

    private static void decodeFieldName(int extra, byte base, int start, Object[] output) {
        int position = start * 6 + 4;
        int value = base * 4 + 118;
        byte[] data = fieldNameData;
        byte[] result = new byte[extra + 6];
        int last = extra + 5;
        int index;
        if (data == null) {
            value += last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                output[0] = new String(result, 0);
                return;
            }
            value += data[position];
            position++;
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
