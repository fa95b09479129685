package bc.org.bouncycastle.math.ec.custom.sec;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import bc.org.bouncycastle.math.ec.ECCurve;
import bc.org.bouncycastle.math.ec.ECFieldElement;
import bc.org.bouncycastle.math.ec.ECPoint;

import com.cyvevex.digipass.sdk.utils.utilities.obfuscated.ByteEncoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.channels.BufferedChannel$$ExternalSyntheticLambda1;

import support.DecoderState;
import support.ReflectionCache;

public class SecP256R1Curve
    extends ECCurve.AbstractFp
{
    private static int xorKeyA;
    private static long xorKeyLong;
    private static char xorKeyChar;

    private static final byte[] textBytesA = {};
    private static final int textLength = 50;
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    private static final byte[] textBytesB = {};
    private static final int textOffset = 226;
    private static int guardA = 0;
    private static int guardB = 1;
    private static int guardC = 0;
    private static int guardD = 1;
    public static final BigInteger q;

    public SecP256R1Curve()
    {
        super(q);

        this.a = fromBigInteger(new BigInteger(1, ByteEncoder.toBytes("")));
        this.b = fromBigInteger(new BigInteger(1, ByteEncoder.toBytes("")));
        this.order = new BigInteger(1, ByteEncoder.toBytes(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coord = 2;
    }

    @Override
    public ECCurve cloneCurve() {
        int zero = 2 % 2;
        SecP256R1Curve curve = new SecP256R1Curve();
        int next = guardB + 83;
        guardA = next % 128;
        int parity = next % 2;
        return curve;
    }

    public BigInteger getQ() {
        try {
            int zero = 2 % 2;
            Object stampField = ReflectionCache.get(1352390608);
            if (stampField == null) {
                int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 238;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int count = 31 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeBytesToString(first, second, (byte) second, name);
                stampField = ReflectionCache.resolve(start, count, key, -1788147179, false, (String) name[0], null);
            }
            long stamp = ((Field) stampField).getLong(null);
            Object[] state;
            // Reloads the cached state when the stored time stamp is missing or stale
            refresh: {
                if (stamp != -1L) {
                    long expiry = stamp + 1875L;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char classKey = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int classShift = KeyEvent.normalizeMetaState(0);
                    char[] classTable = {};
                    char[] classData = {};
                    char[] classSeed = {};
                    Object[] className = new Object[1];
                    decodeChars(classKey, classShift, classTable, classData, classSeed, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char methodKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19574);
                    float length = PointF.length(0.0F, 0.0F);
                    int methodShift = -1551847180 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char[] methodTable = {};
                    char[] methodData = {};
                    char[] methodSeed = {};
                    Object[] methodName = new Object[1];
                    decodeChars(methodKey, methodShift, methodTable, methodData, methodSeed, methodName);
                    if (expiry >= ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                        Object stateField = ReflectionCache.get(77117032);
                        if (stateField == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int start = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 239;
                            int count = 30 - ExpandableListView.getPackedPositionType(0L);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytesToString(first, second, (byte) second, name);
                            stateField = ReflectionCache.resolve(start, count, key, -1050121299, false, (String) name[0], null);
                        }
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[5];
                        int[] headSlot = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] tailSlot = (int[]) (state[2] = new int[1]);
                        int headValue = ((int[]) cached[0])[0];
                        int tailValue = ((int[]) cached[2])[0];
                        List entries = (List) cached[4];
                        List extras = (List) cached[3];
                        headSlot[0] = headValue;
                        tailSlot[0] = tailValue;
                        state[4] = entries;
                        state[3] = extras;
                        int identityHashCode = System.identityHashCode(this);
                        int mixed = 700052952 + (~(0xc59fa3b3 | identityHashCode) | 0x840044c) * 336
                                + (~(identityHashCode | 0x8d2a54c) | 0xc50d02b3) * -168
                                + (~(~identityHashCode | 0x8d2a54c) | 0xc59fa3b3) * 168 + 1363032730;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                char contextKey = (char) (59476 - Color.blue(0));
                int contextShift = ViewConfiguration.getWindowTouchSlop() >> 8;
                char[] contextTable = {};
                char[] contextData = {};
                char[] contextSeed = {};
                Object[] contextClassName = new Object[1];
                decodeChars(contextKey, contextShift, contextTable, contextData, contextSeed, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char getterKey = (char) (57527 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                char[] getterTable = {};
                char[] getterData = {};
                char[] getterSeed = {};
                Object[] getterName = new Object[1];
                decodeChars(getterKey, resolveOpacity, getterTable, getterData, getterSeed, getterName);
                Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                if (context != null) {
                    int next = guardA + 89;
                    guardB = next % 128;
                    if (next % 2 == 0) {
                        boolean wrapped = context instanceof ContextWrapper;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!(context instanceof ContextWrapper) || ((ContextWrapper) context).getBaseContext() != null) {
                        context.getApplicationContext();
                        int after = guardA + 63;
                        guardB = after % 128;
                        int parity = after % 2;
                    }
                }
                float maxVolume = AudioTrack.getMaxVolume();
                char hashKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 55594);
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                char[] hashTable = {};
                char[] hashData = {};
                char[] hashSeed = {};
                Object[] hashClassName = new Object[1];
                decodeChars(hashKey, absoluteGravity, hashTable, hashData, hashSeed, hashClassName);
                Class<?> hashClass = Class.forName((String) hashClassName[0]);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char hashMethodKey = (char) (13311 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                float complexToFloat = TypedValue.complexToFloat(0);
                int hashMethodShift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                char[] hashMethodTable = {};
                char[] hashMethodData = {};
                char[] hashMethodSeed = {};
                Object[] hashMethodName = new Object[1];
                decodeChars(hashMethodKey, hashMethodShift, hashMethodTable, hashMethodData, hashMethodSeed, hashMethodName);
                state = BufferedChannel$$ExternalSyntheticLambda1.values(((Integer) hashClass.getMethod((String) hashMethodName[0],
                        Object.class).invoke(null, this)).intValue(), 1363032730);
                Object stateField = ReflectionCache.get(77117032);
                if (stateField == null) {
                    int start = Gravity.getAbsoluteGravity(0, 0) + 238;
                    int count = View.MeasureSpec.getMode(0) + 30;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeBytesToString(first, second, (byte) second, name);
                    stateField = ReflectionCache.resolve(start, count, key, -1050121299, false, (String) name[0], null);
                }
                ((Field) stateField).set(null, state);
                long longValue;
                try {
                    float friction = ViewConfiguration.getScrollFriction();
                    char clockKey = (char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int clockShift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
                    char[] clockTable = {};
                    char[] clockData = {};
                    char[] clockSeed = {};
                    Object[] clockClassName = new Object[1];
                    decodeChars(clockKey, clockShift, clockTable, clockData, clockSeed, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    char clockMethodKey = (char) (19575 - (ViewConfiguration.getTouchSlop() >> 8));
                    int clockMethodShift = KeyEvent.getDeadChar(0, 0) - 1551847180;
                    char[] clockMethodTable = {};
                    char[] clockMethodData = {};
                    char[] clockMethodSeed = {};
                    Object[] clockMethodName = new Object[1];
                    decodeChars(clockMethodKey, clockMethodShift, clockMethodTable, clockMethodData, clockMethodSeed, clockMethodName);
                    longValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long now = longValue;
                Object nowField = ReflectionCache.get(1352390608);
                if (nowField == null) {
                    int start = (KeyEvent.getMaxKeyCode() >> 16) + 238;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int count = 31 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    char key = (char) TextUtils.getOffsetAfter("", 0);
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    decodeBytesToString(first, second, (byte) second, name);
                    nowField = ReflectionCache.resolve(start, count, key, -1788147179, false, (String) name[0], null);
                }
                ((Field) nowField).set(null, now);
            }
            int tail = ((int[]) state[2])[0];
            int head = ((int[]) state[0])[0];
            if (head != tail) {
                List list = new ArrayList<>();
                Throwable error;
                failed: {
                    Object firstResult;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.get(-1762765069);
                        firstResult = ((Method) (method == null
                                ? ReflectionCache.resolve(Drawable.resolveOpacity(0, 0) + 1236,
                                android.os.Process.getGidForName("") + 17,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16), 1394510646, false,
                                "Architecture", new Class[]{Object[].class}) : method)).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    list.add(firstResult);
                    Object secondResult;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.get(785162156);
                        secondResult = ((Method) (method == null
                                ? ReflectionCache.resolve(View.resolveSize(0, 0) + 1236,
                                TextUtils.indexOf("", "") + 16, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                -348372375, false, "getEntries", new Class[]{Object[].class}) : method)).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    list.add(secondResult);
                    int[] trap = new int[head];
                    int lastIndex = head - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[head * lastIndex % 2 - 1], 1).show();
                    Object[] copy = new Object[5];
                    int[] headSlot = (int[]) (copy[0] = new int[1]);
                    copy[1] = new int[1];
                    int[] tailSlot = (int[]) (copy[2] = new int[1]);
                    int check = ((int[]) state[1])[0];
                    int headValue = ((int[]) state[0])[0];
                    int tailValue = ((int[]) state[2])[0];
                    List entries = (List) state[4];
                    List extras = (List) state[3];
                    headSlot[0] = headValue;
                    tailSlot[0] = tailValue;
                    copy[4] = entries;
                    copy[3] = extras;
                    int identityHashCode = System.identityHashCode(this);
                    int mixed = check + (~(0xdddf21bb | identityHashCode) * 521 - 713193164
                            + (~(~identityHashCode | 0xdddf21bb) | 0x18102000) * 521);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) copy[1])[0] = folded ^ folded << 5;
                    return q;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Object[] copy = new Object[5];
            int[] headSlot = (int[]) (copy[0] = new int[1]);
            copy[1] = new int[1];
            int[] tailSlot = (int[]) (copy[2] = new int[1]);
            int check = ((int[]) state[1])[0];
            int headValue = ((int[]) state[0])[0];
            int tailValue = ((int[]) state[2])[0];
            List entries = (List) state[4];
            List extras = (List) state[3];
            headSlot[0] = headValue;
            tailSlot[0] = tailValue;
            copy[4] = entries;
            copy[3] = extras;
            int totalMemory = (int) Runtime.getRuntime().totalMemory();
            int mixed = check + (85756662 + ~(~totalMemory | 0xc775e7bb) * 433 + (~(0xf9ab1ad4 | totalMemory) | 0xc321e392) * -433
                    + (~(totalMemory | 0xc321e392) | 0xc1210290) * 433);
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) copy[1])[0] = folded ^ folded << 5;
            return q;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes data through reflected helper methods and stores the text in result[0]
    private static void decodeChars(char seedMask, int tableShift, char[] table, char[] data, char[] seed, Object[] result) {
        try {
            int zero = 2 % 2;
            DecoderState state = new DecoderState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= seedMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            state.position = 0;
            int next = stateIndexA + 53;
            stateIndexB = next % 128;
            int parity = next % 2;
            while (state.position < dataLength) {
                int step = stateIndexA + 71;
                stateIndexB = step % 128;
                int stepParity = step % 2;
                Throwable error;
                failed: {
                    int tableIndex;
                    int seedIndex;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.get(-1265283431);
                        if (method == null) {
                            int start = 456 - View.MeasureSpec.getMode(0);
                            int count = View.resolveSizeAndState(0, 0, 0) + 29;
                            char key = (char) (9469 - TextUtils.indexOf("", ""));
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            method = ReflectionCache.resolve(start, count, key, 1902482268, false,
                                    decodeName(first, second, (byte) (second + 1)), new Class[]{Object.class});
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] seedArgs = {state};
                        Object seedMethod = ReflectionCache.get(-1150027312);
                        if (seedMethod == null) {
                            seedMethod = ReflectionCache.resolve(143 - Gravity.getAbsoluteGravity(0, 0),
                                    12 - MotionEvent.axisFromString(""), (char) View.getDefaultSize(0, 0), 2122523669,
                                    false, "", new Class[]{Object.class});
                        }
                        seedIndex = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int scaled = seedCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaled;
                        args[0] = state;
                        Object method = ReflectionCache.get(-975066047);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            method = ReflectionCache.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1297,
                                    TextUtils.getOffsetAfter("", 0) + 24, (char) KeyEvent.normalizeMetaState(0),
                                    1143172, false, "", new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int seedScaled = seedCopy[seedIndex] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = seedScaled;
                        Object method = ReflectionCache.get(405930607);
                        if (method == null) {
                            int start = 364 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int count = View.MeasureSpec.getMode(0) + 19;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char key = (char) (36313 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            method = ReflectionCache.resolve(start, count, key, -574431318, false,
                                    decodeName(first, second, (byte) (second + 1)), new Class[]{int.class, int.class});
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    tableCopy[seedIndex] = mixedChar;
                    seedCopy[seedIndex] = state.value;
                    int position = state.position;
                    long mixed = data[state.position] ^ seedCopy[seedIndex] ^ (xorKeyLong ^ 0x196b57d1e24d0494L);
                    decoded[position] = (char) (int) ((int) (xorKeyA ^ 0x196b57d1e24d0494L) ^ mixed
                            ^ (char) (int) (xorKeyChar ^ 0x196b57d1e24d0494L));
                    state.position++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public int getFieldSize()
    {
        int zero = 2 % 2;
        int next = guardB + 25;
        guardA = next % 128;
        int parity = next % 2;
        int bitLength = q.bitLength();
        int after = guardB + 9;
        guardA = after % 128;
        int afterParity = after % 2;
        return bitLength;
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x)
    {
        int zero = 2 % 2;
        SecP256R1FieldElement element = new SecP256R1FieldElement(x);
        int next = guardB + 55;
        guardA = next % 128;
        if (next % 2 != 0) {
            int trap = 62 / 0;
        }
        return element;
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        int zero = 2 % 2;
        SecP256R1Point point = new SecP256R1Point(this, x, y, withCompression);
        int next = guardB + 27;
        guardA = next % 128;
        boolean even = next % 2 == 0;
        return point;
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression)
    {
        int zero = 2 % 2;
        SecP256R1Point point = new SecP256R1Point(this, x, y, zs, withCompression);
        int next = guardB + 105;
        guardA = next % 128;
        int parity = next % 2;
        return point;
    }

    @Override
    public ECPoint getInfinity()
    {
        int zero = 2 % 2;
        int next = guardA + 3;
        int wrapped = next % 128;
        guardB = wrapped;
        boolean even = next % 2 == 0;
        SecP256R1Point point = this.infinity;
        int after = wrapped + 101;
        guardA = after % 128;
        int parity = after % 2;
        return point;
    }

    static void initXorKeys() {
        xorKeyLong = 1831654232412718228L;
        xorKeyA = -498269036;
        xorKeyChar = '\u5df6';
    }

    static {
        initXorKeys();
        q = new BigInteger(1, ByteEncoder.toBytes(""));
        int next = guardD + 27;
        guardC = next % 128;
        int parity = next % 2;
    }

    protected SecP256R1Point infinity = new SecP256R1Point(this, null, null);

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        int zero = 2 % 2;
        int next = guardB + 51;
        int wrapped = next % 128;
        guardA = wrapped;
        int parity = next % 2;
        switch (coord)
        {
        case 2:
            return true;
        default:
            wrapped += 61;
            guardB = wrapped % 128;
            int afterParity = wrapped % 2;
            return false;
        }
    }

    private static String decodeName(byte base, short start, short size) {
        byte[] source = textBytesA;
        int index = start + 4;
        int doubled = size * 2;
        int value = 112 - base * 3;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            value = last + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            index++;
            byte delta = source[index];
            position++;
            value += delta;
        }
    }

    private static void decodeBytesToString(int base, int start, byte size, Object[] result) {
        int value = base * 2 + 118;
        int length = size + 6;
        byte[] source = textBytesB;
        int index = 9 - start * 6;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
            position = nextPosition;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
