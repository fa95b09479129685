/*
 * Defines the Koblitz curve over the binary field with 2^283 elements, using reduction exponents
 * 283, 12, 7 and 5, with a = 0, b = 1, cofactor 4 and the lambda-projective coordinate system, and
 * supplies its field elements, points and a width-tau NAF multiplier. Most methods also update two
 * shared static counters, counterHigh and counterLow, by storing a small sum modulo 128, and then
 * branch on that sum's parity. Before it builds a point, the compressed-flag createRawPoint runs a
 * time-gated refresh of a static five-slot state array. That state is reached through fields and
 * methods that ReflectionCache looks up by names built in decryptInto, decodeToString and
 * decodeInto. Throwables from these reflective paths leave through rethrowUnchecked without being
 * wrapped.
 */
package bc.org.bouncycastle.math.ec.custom.sec;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import bc.org.bouncycastle.math.ec.ECCurve;
import bc.org.bouncycastle.math.ec.ECFieldElement;
import bc.org.bouncycastle.math.ec.ECMultiplier;
import bc.org.bouncycastle.math.ec.ECPoint;
import bc.org.bouncycastle.math.ec.WTauNafMultiplier;

import com.google.protobuf.ManifestSchemaFactory;
import com.cyvevex.digipass.sdk.utils.utilities.obfuscated.eb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import internal.CharCursor;
import internal.ReflectionCache;

public class SecT283K1Curve
    extends ECCurve.AbstractF2m
{
    /**
     * Shared by all instances and rewritten on almost every call. Because both start at 0 or 1 and
     * only small positive amounts are added before the modulo, each stays within 0..127.
     */
    private static int counterHigh = 0;
    private static int counterLow = 1;

    private static final int seedD = 78;

    /**
     * Delta table read by decodeToString. It is indexed from start*4+4 upward, and one entry is
     * read for each byte after the first.
     */
    private static final byte[] encodedKeyA = {};

    /**
     * Counter pair used only by decryptInto. Each pass stores stateA plus a constant, reduced
     * modulo 128, into stateB.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask inside decryptInto, and
     * the results are folded into every output char.
     */
    private static long keyLong = 1831654232412718228L;

    private static int keyInt = 2030514456;

    private static char keyChar = '\u0494';

    /**
     * createRawPoint masks this with 5, and 11 & 5 = 1. That makes the first two decodeInto
     * arguments 1 and the third 0.
     */
    private static final int keyOffset = 11;

    /**
     * Delta table read by decodeInto. The first entry read is at index 10 - start*6.
     */
    private static final byte[] encodedKeyB = {};


    // Decodes the given key material into a string stored in outputArray[0].
    private static void decryptInto(char keyChar, int keyShift, char[] xorKey, char[] cipherText, char[] keyMixKey, Object[] outputArray) {
        // decryptInto works on copies of keyMixKey and xorKey, so the loop can overwrite entries
        // without touching the caller's arrays.
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            int mixLength = keyMixKey.length;
            char[] mixCopy = new char[mixLength];
            int keyLength = xorKey.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(keyMixKey, 0, mixCopy, 0, mixLength);
            System.arraycopy(xorKey, 0, keyCopy, 0, keyLength);
            // xorKey needs at least three entries and keyMixKey at least one before these two
            // adjustments.
            mixCopy[0] ^= keyChar;
            keyCopy[2] += (char) keyShift;
            int outputLength = cipherText.length;
            char[] output = new char[outputLength];
            cursor.position = 0;
            int next = stateA + 31;
            stateB = next % 128;
            if (next % 2 == 0) {
                int junk = 4 / 3;
            }
            // The loop produces one output char per cipherText char. cursor.position serves as the
            // loop index, and it is also what the reflective helpers receive through the cursor
            // object.
            while (cursor.position < outputLength) {
                int step = stateA + 67;
                stateB = step % 128;
                int parity = step % 2;
                int readIndex;
                try {
                    Object[] args = {cursor};
                    // A static helper that takes the cursor and returns an int is resolved only
                    // when ReflectionCache.get yields null. Its result is used below as the index
                    // into keyCopy.
                    Object method = ReflectionCache.get(-1265283431);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int lookupOffset = 457 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int lookupLength = 29 - View.MeasureSpec.getSize(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char lookupKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 9469);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, 1902482268, false,
                                decodeToString(first, second, (byte) second), new Class[]{Object.class});
                    }
                    // The null receiver means the resolved Method must be static. The boxed result
                    // is unboxed as an Integer.
                    readIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in an
                    // InvocationTargetException. Rethrowing getCause surfaces the original
                    // throwable, and the wrapper itself is rethrown when there is no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int swapIndex;
                try {
                    Object[] args = {cursor};
                    // A second static helper on the same cursor returns the position in keyCopy
                    // and mixCopy that this step rewrites.
                    Object method = ReflectionCache.get(-1150027312);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int lookupOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 142;
                        int lookupLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ReflectionCache.resolve(lookupOffset, lookupLength,
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                2122523669, false, "", new Class[]{Object.class});
                    }
                    swapIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // mixCopy is indexed by position modulo 4, so keyMixKey needs at least four
                // entries. This product, the cursor and keyCopy[readIndex] are handed to the
                // three-argument helper below.
                int product = mixCopy[cursor.position % 4] * 32718;
                char keyValue = keyCopy[readIndex];
                Throwable e;
                // If either helper call fails, control breaks out of this block with e set. That
                // skips the write for the current position and reaches the unwrap-and-rethrow code
                // after the block. A successful step ends with continue.
                failure: {
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyValue;
                        args[1] = product;
                        args[0] = cursor;
                        Object method = ReflectionCache.get(-975066047);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                            method = ReflectionCache.resolve((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 1296,
                                    (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 23,
                                    (char) (TextUtils.indexOf("", '0') + 1), 1143172, false, "",
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    // swapProduct is built from the entry at swapIndex, while swapKey is read at
                    // readIndex, not at swapIndex.
                    int swapProduct = mixCopy[swapIndex] * 32718;
                    char swapKey = keyCopy[readIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) swapKey;
                        args[0] = swapProduct;
                        Object method = ReflectionCache.get(405930607);
                        if (method == null) {
                            int lookupOffset = 363 - TextUtils.indexOf("", '0', 0);
                            int lookupLength = View.combineMeasuredStates(0, 0) + 19;
                            char lookupKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 36313);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -574431318, false,
                                    decodeToString(first, second, (byte) second), new Class[]{int.class, int.class});
                        }
                        // The two-int helper returns a Character, which becomes the new key entry
                        // at swapIndex.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    // Both tables are rewritten at swapIndex before the XOR, so later positions
                    // see the changed key and mix entries. cursor.value is read after the helpers
                    // have run on the same cursor object.
                    keyCopy[swapIndex] = charValue;
                    mixCopy[swapIndex] = cursor.value;
                    int outputIndex = cursor.position;
                    // Each output char is cipherText[i] XOR the fresh mix entry XOR the three
                    // masked key fields. The final char cast keeps only the low 16 bits.
                    long combined = cipherText[cursor.position] ^ mixCopy[swapIndex] ^ (keyLong ^ 0x196b57d1e24d0494L);
                    output[outputIndex] = (char) (int) ((int) (keyInt ^ 0x196b57d1e24d0494L) ^ combined
                            ^ (char) (int) (SecT283K1Curve.keyChar ^ 0x196b57d1e24d0494L));
                    cursor.position++;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns void, so the decoded text is handed back through the first slot
            // of outputArray.
            outputArray[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets any Throwable, including checked ones, escape without being
            // declared or wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Point at infinity with null coordinates. It is built once per curve in the constructor, and
     * getInfinity returns this same instance on every call.
     */
    protected SecT283K1Point infinity;

    public SecT283K1Curve()
    {
        // Field degree 283 with reduction polynomial x^283 + x^12 + x^7 + x^5 + 1. getFieldSize,
        // getK1, getK2 and getK3 return the same numbers as literals.
        super(283, 5, 7, 12);
        // The infinity point is created before a and b are set, so its constructor sees the curve
        // with those fields still unset.
        this.infinity =
            new SecT283K1Point(this, null, null);
        // With a = 0 and b = 1, the binary Weierstrass form y^2 + xy = x^3 + ax^2 + b becomes y^2
        // + xy = x^3 + 1.
        this.a = fromBigInteger(BigInteger.valueOf(0));
        this.b = fromBigInteger(BigInteger.valueOf(1));
        // The order is read as a non-negative big-endian magnitude from the bytes that eb.a
        // returns, since signum 1 ignores any leading sign bit.
        this.order =
            new BigInteger(1, eb.a(""));
        // The full group has cofactor times order points, so 4 * order.
        this.cofactor = BigInteger.valueOf(4);
        // Value 6 is the lambda-projective system in ECCurve's numbering. It sets the default
        // coordinates for points this curve creates.
        this.coord = 6;
    }

    @Override
    public ECCurve cloneCurve()
    {
        int zero = 2 % 2;
        // The clone is a fresh curve built by the constructor. Nothing is copied from this
        // instance beyond what the constructor itself sets.
        SecT283K1Curve curve = new SecT283K1Curve();
        int next = counterLow + 75;
        counterHigh = next % 128;
        if (next % 2 != 0) {
            int trap = 80 / 0;
        }
        return curve;
    }

    @Override
    public ECMultiplier createDefaultMultiplier()
    {
        int zero = 2 % 2;
        // The width-tau NAF multiplier uses the Frobenius map, which only applies to Koblitz
        // curves, matching isKoblitz returning true.
        WTauNafMultiplier multiplier = new WTauNafMultiplier();
        int next = counterHigh + 63;
        counterLow = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return multiplier;
    }

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        int zero = 2 % 2;
        int counter = SecT283K1Curve.counterHigh;
        int next = counter + 73;
        int reduced = next % 128;
        counterLow = reduced;
        if (next % 2 == 0 ? coord != 110 : coord != 6) {
            counter += 47;
            counterLow = counter % 128;
            if (counter % 2 == 0) {
                int trap = 45 / 0;
            }
            return false;
        }
        reduced += 83;
        SecT283K1Curve.counterHigh = reduced % 128;
        if (reduced % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    @Override
    public int getFieldSize()
    {
        int zero = 2 % 2;
        int next = counterHigh + 37;
        int reduced = counterLow = next % 128;
        int parity = next % 2;
        int following = reduced + 53;
        counterHigh = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        // Field degree m, equal to the first argument passed to the super constructor.
        return 283;
    }

    public int getK3()
    {
        int zero = 2 % 2;
        int counter = SecT283K1Curve.counterHigh;
        int next = counter + 51;
        counterLow = next % 128;
        int parity = next % 2;
        int following = counter + 89;
        counterLow = following % 128;
        if (following % 2 == 0) {
            int trap = 18 / 0;
        }
        // Highest middle exponent of the reduction pentanomial.
        return 12;
    }

    public int getK2()
    {
        int zero = 2 % 2;
        int counter = SecT283K1Curve.counterLow;
        int next = counter + 1;
        counterHigh = next % 128;
        int parity = next % 2;
        int following = counter + 55;
        counterHigh = following % 128;
        int followingParity = following % 2;
        // Middle exponent of the reduction pentanomial.
        return 7;
    }

    public int getK1()
    {
        int zero = 2 % 2;
        int counter = SecT283K1Curve.counterHigh;
        int next = counter + 125;
        counterLow = next % 128;
        int parity = next % 2;
        int following = counter + 39;
        counterLow = following % 128;
        int followingParity = following % 2;
        // Lowest middle exponent of the reduction pentanomial.
        return 5;
    }

    public int getM()
    {
        int zero = 2 % 2;
        int next = counterLow + 29;
        counterHigh = next % 128;
        return next % 2 != 0 ? 19514 : 283;
    }

    @Override
    public boolean isKoblitz()
    {
        int zero = 2 % 2;
        int counter = SecT283K1Curve.counterHigh;
        int next = counter + 1;
        counterLow = next % 128;
        int parity = next % 2;
        int following = counter + 45;
        counterLow = following % 128;
        int followingParity = following % 2;
        // a is 0 and b is 1, which is what qualifies the curve as Koblitz and allows the tau-adic
        // multiplier.
        return true;
    }

    public boolean isTrinomial()
    {
        int zero = 2 % 2;
        int next = counterLow + 81;
        counterHigh = next % 128;
        return next % 2 != 0;
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x)
    {
        int zero = 2 % 2;
        // Every field element of this curve is a SecT283FieldElement. The constructor builds a and
        // b through this method too.
        SecT283FieldElement element = new SecT283FieldElement(x);
        int next = counterHigh + 101;
        counterLow = next % 128;
        int parity = next % 2;
        return element;
    }

    // Refreshes the cached state when the stored time is unset or expired, then creates the point.
    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        try {
            int zero = 2 % 2;
            // A static long field, found through ReflectionCache under a name from decodeInto,
            // holds the time of the last state refresh. The value -1 always skips the freshness
            // check and forces the full rebuild below.
            Object timeField = ReflectionCache.get(1352390608);
            if (timeField == null) {
                int lookupOffset = 238 - View.MeasureSpec.getMode(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int lookupLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 30;
                char lookupKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                // keyOffset & 5 is 1, so the decodeInto call receives 1, 1 and 0.
                byte first = (byte) (keyOffset & 5);
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeInto(first, second, (byte) (second - 1), nameOut);
                timeField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1788147179, false, (String) nameOut[0], null);
            }
            long lastTime = ((Field) timeField).getLong(null);
            Object[] state;
            // When the stored time is still fresh, this block exits early with state copied from
            // the stored array. Otherwise it falls through to rebuild the state, store it and
            // record the current time.
            refresh: {
                if (lastTime != -1L) {
                    int next = counterHigh + 79;
                    counterLow = next % 128;
                    int parity = next % 2;
                    // A stored time stays usable for 1953 units of the clock read below. For
                    // example, a stored 10000 keeps the cached path while that clock reads at most
                    // 11953.
                    long deadline = lastTime + 1953L;
                    // Color.argb(0, 0, 0, 0) is 0, so the key char here is 0.
                    char clockClassKey = (char) Color.argb(0, 0, 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The shift is 1 minus the sign of the uptime, giving 0 when the uptime is
                    // positive.
                    int clockClassShift = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char[] clockClassXor = {};
                    char[] clockClassCipher = {};
                    char[] clockClassMix = {};
                    Object[] clockClassOut = new Object[1];
                    decryptInto(clockClassKey, clockClassShift, clockClassXor, clockClassCipher, clockClassMix, clockClassOut);
                    Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                    char clockMethodKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 11713);
                    int clockMethodShift = -1907847664 - TextUtils.indexOf("", "", 0, 0);
                    char[] clockMethodXor = {};
                    char[] clockMethodCipher = {};
                    char[] clockMethodMix = {};
                    Object[] clockMethodOut = new Object[1];
                    decryptInto(clockMethodKey, clockMethodShift, clockMethodXor, clockMethodCipher, clockMethodMix, clockMethodOut);
                    // The clock class and its no-argument static method are both named by
                    // decryptInto output, and the method's return value is unboxed as a Long.
                    if (deadline >= ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)).longValue()) {
                        Object stateField = ReflectionCache.get(77117032);
                        if (stateField == null) {
                            long uptimeMillisAgain = SystemClock.uptimeMillis();
                            int lookupOffset = (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1) + 237;
                            int lookupLength = 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char lookupKey = (char) View.getDefaultSize(0, 0);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeInto(first, second, (byte) second, nameOut);
                            stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1050121299, false, (String) nameOut[0], null);
                        }
                        // Slots 0, 2, 3 and 4 of the stored array are copied into a new five-slot
                        // array with fresh int[1] holders, so writing slot 1 below leaves the
                        // stored array unchanged. The two lists are shared by reference, not
                        // copied.
                        Object[] stored = (Object[]) ((Field) stateField).get(null);
                        state = new Object[5];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] thirdSlot = (int[]) (state[2] = new int[1]);
                        int storedFirst = ((int[]) stored[0])[0];
                        int storedThird = ((int[]) stored[2])[0];
                        List storedFifth = (List) stored[4];
                        List storedFourth = (List) stored[3];
                        ((int[]) firstSlot)[0] = storedFirst;
                        ((int[]) thirdSlot)[0] = storedThird;
                        state[4] = storedFifth;
                        state[3] = storedFourth;
                        // Slot 1 is seeded from the calling thread's id through a bit mix, then
                        // passed through an xorshift step: shift left 13, right 17, left 5, XORing
                        // each time.
                        int myTid = android.os.Process.myTid();
                        int mixed = -581020904 + (~(0xce64e8d9 | myTid) | 0x11930222) * 1504
                                + ~(myTid | 0xdff7eafb) * -1504 - 1158407735;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                // Rebuild path. It gets a Context from a static method named by decryptInto, then
                // calls getEntries with that context and an int from a second named static method
                // applied to this curve. getEntries yields the new five-slot state.
                char contextClassKey = (char) (9105 - ExpandableListView.getPackedPositionType(0L));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int contextClassShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                char[] contextClassXor = {};
                char[] contextClassCipher = {};
                char[] contextClassMix = {};
                Object[] contextClassOut = new Object[1];
                decryptInto(contextClassKey, contextClassShift, contextClassXor, contextClassCipher, contextClassMix, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char contextMethodKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58708);
                int contextMethodShift = ViewConfiguration.getScrollBarSize() >> 8;
                char[] contextMethodXor = {};
                char[] contextMethodCipher = {};
                char[] contextMethodMix = {};
                Object[] contextMethodOut = new Object[1];
                decryptInto(contextMethodKey, contextMethodShift, contextMethodXor, contextMethodCipher, contextMethodMix, contextMethodOut);
                // The no-argument static method is invoked with a null argument array, which
                // reflection accepts as zero arguments.
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                if (context != null) {
                    int next = counterLow + 7;
                    counterHigh = next % 128;
                    if (next % 2 != 0) {
                        boolean isWrapper = context instanceof ContextWrapper;
                        throw null;
                    }
                    // A ContextWrapper whose base context is null becomes null instead, because
                    // getApplicationContext on it would dereference the missing base. Any other
                    // context is narrowed to its application context.
                    if (!(context instanceof ContextWrapper) || ((ContextWrapper) context).getBaseContext() != null) {
                        context = context.getApplicationContext();
                    } else {
                        context = null;
                    }
                }
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char hashClassKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 25808);
                int hashClassShift = -1 - TextUtils.indexOf("", '0');
                char[] hashClassXor = {};
                char[] hashClassCipher = {};
                char[] hashClassMix = {};
                Object[] hashClassOut = new Object[1];
                decryptInto(hashClassKey, hashClassShift, hashClassXor, hashClassCipher, hashClassMix, hashClassOut);
                Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char hashMethodKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34981);
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                char[] hashMethodXor = {};
                char[] hashMethodCipher = {};
                char[] hashMethodMix = {};
                Object[] hashMethodOut = new Object[1];
                decryptInto(hashMethodKey, packedPositionType, hashMethodXor, hashMethodCipher, hashMethodMix, hashMethodOut);
                state = ManifestSchemaFactory.CompositeMessageInfoFactory.getEntries(context,
                        ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this)).intValue(), 0,
                        -1798573303);
                // The same static state field read on the cached path is resolved again if needed
                // and overwritten with the new state.
                Object stateField = ReflectionCache.get(77117032);
                if (stateField == null) {
                    int lookupOffset = 238 - TextUtils.getTrimmedLength("");
                    int lookupLength = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char lookupKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] nameOut = new Object[1];
                    decodeInto(first, second, (byte) second, nameOut);
                    stateField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1050121299, false, (String) nameOut[0], null);
                }
                ((Field) stateField).set(null, state);
                long currentTime;
                // The current time comes from the clock named by decryptInto. Any exception while
                // resolving or calling it surfaces as a bare RuntimeException with no cause.
                try {
                    char clockClassKey = (char) TextUtils.getTrimmedLength("");
                    int clockClassShift = View.combineMeasuredStates(0, 0);
                    char[] clockClassXor = {};
                    char[] clockClassCipher = {};
                    char[] clockClassMix = {};
                    Object[] clockClassOut = new Object[1];
                    decryptInto(clockClassKey, clockClassShift, clockClassXor, clockClassCipher, clockClassMix, clockClassOut);
                    Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                    char clockMethodKey = (char) (ImageFormat.getBitsPerPixel(0) + 11714);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int clockMethodShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1907847665;
                    char[] clockMethodXor = {};
                    char[] clockMethodCipher = {};
                    char[] clockMethodMix = {};
                    Object[] clockMethodOut = new Object[1];
                    decryptInto(clockMethodKey, clockMethodShift, clockMethodXor, clockMethodCipher, clockMethodMix, clockMethodOut);
                    currentTime = ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long now = currentTime;
                Object storedTimeField = ReflectionCache.get(1352390608);
                if (storedTimeField == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int lookupOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 238;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int lookupLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29;
                    char lookupKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte first = (byte) (keyOffset & 5);
                    byte second = (byte) first;
                    Object[] nameOut = new Object[1];
                    decodeInto(first, second, (byte) (second - 1), nameOut);
                    storedTimeField = ReflectionCache.resolve(lookupOffset, lookupLength, lookupKey, -1788147179, false, (String) nameOut[0], null);
                }
                ((Field) storedTimeField).set(null, now);
            }
            // Slots 0 and 2 hold a pair of ints that are compared here. Both branches end by
            // building a five-slot copy with a reseeded slot 1.
            int expected = ((int[]) state[2])[0];
            int actual = ((int[]) state[0])[0];
            verify: {
                // On a mismatch, two static methods resolved through ReflectionCache are first
                // called with the state array, and their results are collected in results before
                // the copy is built.
                if (actual != expected) {
                    List results = new ArrayList<>();
                    Throwable e;
                    failure: {
                        Object firstResult;
                        try {
                            Object[] args = {state};
                            Object cached = ReflectionCache.get(-1762765069);
                            firstResult = ((Method) (cached == null
                                    ? ReflectionCache.resolve(1235 - TextUtils.indexOf("", '0'),
                                    Color.green(0) + 16, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    1394510646, false, "Architecture", new Class[]{Object[].class}) : cached))
                                    .invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break failure;
                        }
                        results.add(firstResult);
                        Object secondResult;
                        try {
                            Object[] args = {state};
                            Object cached = ReflectionCache.get(785162156);
                            secondResult = ((Method) (cached == null
                                    ? ReflectionCache.resolve(1236 - TextUtils.indexOf("", ""),
                                    Color.alpha(0) + 16, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), -348372375,
                                    false, "getEntries", new Class[]{Object[].class}) : cached)).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break failure;
                        }
                        results.add(secondResult);
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                        Object[] copy = new Object[5];
                        int[] copyFirst = (int[]) (copy[0] = new int[1]);
                        copy[1] = new int[1];
                        int[] copyThird = (int[]) (copy[2] = new int[1]);
                        int seed = ((int[]) state[1])[0];
                        int stateFirst = ((int[]) state[0])[0];
                        int stateThird = ((int[]) state[2])[0];
                        List stateFifth = (List) state[4];
                        List stateFourth = (List) state[3];
                        ((int[]) copyFirst)[0] = stateFirst;
                        ((int[]) copyThird)[0] = stateThird;
                        copy[4] = stateFifth;
                        copy[3] = stateFourth;
                        // Slot 1 of the copy is the state's slot 1 plus a bit mix of this curve's
                        // identity hash code, passed through the same 13/17/5 xorshift.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = seed + (-2059029064
                                + (~(identityHashCode | 0x2e4a4e88) | (~(0xfbb7fdff | inverted) | 0xc1150067)) * -68
                                + ~(0xef5f4eef | inverted) * -68 + (~(0xd1b5b177 | inverted) | 0xeb174cef) * 68);
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) copy[1])[0] = folded ^ folded << 5;
                        break verify;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = counterLow + 59;
                counterHigh = next % 128;
                int parity = next % 2;
                Object[] copy = new Object[5];
                int[] copyFirst = (int[]) (copy[0] = new int[1]);
                copy[1] = new int[1];
                int[] copyThird = (int[]) (copy[2] = new int[1]);
                int seed = ((int[]) state[1])[0];
                int stateFirst = ((int[]) state[0])[0];
                int stateThird = ((int[]) state[2])[0];
                List stateFifth = (List) state[4];
                List stateFourth = (List) state[3];
                ((int[]) copyFirst)[0] = stateFirst;
                ((int[]) copyThird)[0] = stateThird;
                copy[4] = stateFifth;
                copy[3] = stateFourth;
                // Same copy and reseed as on the mismatch branch, but with a different constant
                // mix of the identity hash code added to slot 1.
                int identityHashCode = System.identityHashCode(this);
                int inverted = ~identityHashCode;
                int mixed = seed + (-428455768 + (~(0xb3f8aba | inverted) | 0x37f376de) * -328
                        + (identityHashCode | 0x37f376de) * 164
                        + (~(identityHashCode | 0xf4c07545) | 0x333029a | ~(inverted | 0x3ffffefe)) * 164);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) copy[1])[0] = folded ^ folded << 5;
            }
            // The point is built from x, y and withCompression exactly as passed. None of the
            // state work above changes them.
            SecT283K1Point point = new SecT283K1Point(this, x, y, withCompression);
            int next = counterLow + 33;
            counterHigh = next % 128;
            if (next % 2 != 0) {
                int trap = 10 / 0;
            }
            return point;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression)
    {
        int zero = 2 % 2;
        // Projective variant with extra coordinates in zs. It builds the point directly, without
        // the state refresh.
        SecT283K1Point point = new SecT283K1Point(this, x, y, zs, withCompression);
        int next = counterHigh + 65;
        counterLow = next % 128;
        int parity = next % 2;
        return point;
    }

    @Override
    public ECPoint getInfinity()
    {
        int zero = 2 % 2;
        int counter = SecT283K1Curve.counterLow;
        int next = counter + 21;
        counterHigh = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // The same infinity instance is shared by every caller of this curve.
        SecT283K1Point point = this.infinity;
        counter += 37;
        counterHigh = counter % 128;
        if (counter % 2 != 0) {
            int trap = 90 / 0;
        }
        return point;
    }

    /**
     * Returns length*3+1 chars, each from a byte holding a running sum. The sum starts at 112 -
     * offset*3 and adds deltas from encodedKeyA starting at index start*4+4. String(byte[], 0)
     * uses 0 as the high byte of every char.
     */
    private static String decodeToString(byte offset, int length, short start) {
        byte[] source = encodedKeyA;
        int value = 112 - offset * 3;
        int last = length * 3;
        int position = start * 4 + 4;
        byte[] out = new byte[last + 1];
        int index;
        // For a null table, the start value becomes last plus the original position and the
        // position moves one step on. No delta is read before the first byte is written.
        if (source == null) {
            int previous = position;
            position++;
            value = last + previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int following = index + 1;
            // The loop stops right after writing index last, so it reads exactly length*3 deltas
            // and never reads past the final byte.
            if (index == last) {
                return new String(out, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = following;
        }
    }

    /**
     * Returns length+6 chars through out[0], each from a byte holding a running sum that starts at
     * 118 - offset*4. The position is incremented before each delta read from encodedKeyB, so the
     * first delta read is at 10 - start*6.
     */
    private static void decodeInto(byte length, byte start, int offset, Object[] out) {
        int value = 118 - offset * 4;
        int size = length + 6;
        byte[] source = encodedKeyB;
        int position = 9 - start * 6;
        byte[] bytes = new byte[size];
        int index;
        // For a null table, the start value also absorbs the initial position, 9 - start*6.
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            index++;
            position++;
            // The check comes before the read, so exactly size - 1 deltas are consumed.
            if (index == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = source[position] + value;
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable is rethrown as itself. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(e), which satisfies
     * the compiler's reachability checks.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
