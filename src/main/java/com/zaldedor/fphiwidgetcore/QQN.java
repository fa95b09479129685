/*
 * Records one capture session of a face-capture widget as a single JSON tree: a root object with a
 * type, a random id and a time, plus a data object that holds a version string, a config map and
 * an events array. The public recorders (click, swipe, timeout, setPhase, faceFrameCaptured) each
 * build an event through createEventWithDuration, fill the nested "<name>Data" payload, then
 * append the event to the shared events array under lock, and toString serializes the whole tree
 * under the same lock. Phases run in sequence: setPhase closes the open phase with an endPhase
 * event before logging beginPhase, and endCurrentPhase closes the open one and clears
 * currentPhase. endCurrentPhase also reads and rewrites static fields found through
 * ReflectionCache, refreshing a five-slot state array when the stored timestamp is -1 or not
 * recent enough. The static decode helpers build the member names those reflective lookups use.
 */
package com.zaldedor.fphiwidgetcore;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.zaldedor.sdk.extractor.ExtractionResult;
import com.zaldedor.sdk.extractor.ExtractorException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.channels.BufferedChannel$$ExternalSyntheticLambda1;

import guard.DecodeCursor;
import guard.ReflectionCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QQN {
    /**
     * Chooses the decodeChars branch that reads the bytes argument back to front and adds offset
     * to each entry; it is checked before forwardMode, and initAlphabet sets both flags to true.
     */
    private static boolean reverseMode;
    /**
     * Fixed at true, so the null assertions in setConfig and createEventWithDuration are never
     * evaluated.
     */
    private static final boolean assertionsOff = true;
    /**
     * Passed to a reflectively resolved int-to-int method in decodeChars; the result is the shift
     * subtracted from every looked-up table char.
     */
    private static int alphabetKey;
    private static boolean forwardMode;
    /**
     * Lookup table for decodeChars; when non-null it is first copied entry by entry through a
     * reflective char mapping, and when null the mapping step is skipped.
     */
    private static char[] alphabet;

    /**
     * Step table walked by decodeName, which subtracts each entry it reads from the running byte
     * value.
     */
    private static final byte[] keyBytesA = new byte[]{};
    private static final int keyOffsetA = 140;
    /**
     * Counters kept in 0..127 by the % 128 steps in decodeChars; the decoded text does not depend
     * on them.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Step table walked by decodeString, which adds each entry it reads to the running byte value.
     */
    private static final byte[] keyBytesB = new byte[]{};
    private static final int keyOffsetB = 34;
    /**
     * Shared counters stepped modulo 128 by the instance methods; the parity of the stepped value
     * picks between branches in several of them.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Name of the phase that is open now, or null when none is; setPhase sets it and
     * endCurrentPhase clears it.
     */
    private String currentPhase;
    /**
     * Guards every append to events, every put into config and the serialization in toString, so a
     * reader never sees a half-appended entry.
     */
    private final Object lock = new Object();
    /**
     * Top of the tree that toString returns; it holds data, which in turn holds config and events.
     */
    private JSONObject root;
    /**
     * Threshold and settings map; inRange reads "<name>" and "<name>ThHigh" bounds from it.
     */
    private JSONObject config;
    /**
     * Ordered log of every recorded event; order follows the order in which callers take the lock.
     */
    private JSONArray events;

    static {
        // Must run before any decodeChars call, since it fills the alphabet table, the key and
        // both mode flags.
        initAlphabet();
        int i = stateC + 115;
        stateD = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds the fixed skeleton once; every recorder later only appends to events or puts into
     * config, and never replaces these objects.
     */
    public QQN(){
        root = new JSONObject();
        try {
            // phaseName yields "selphi." + name + "1", so the root type reads
            // "selphi.executionCompleted1".
            root.put("type", phaseName("executionCompleted", 1));
            // A fresh random UUID is generated per instance, so two recordings never share this
            // value.
            root.put("", UUID.randomUUID().toString());
            root.put("time", timeValue(System.currentTimeMillis()));
            JSONObject data = new JSONObject();
            root.put("data", data);
            // config and events are put into data by reference, so later puts into those fields
            // show up in root.toString() without reinserting them.
            data.put("version", "0.1.0");
            config = new JSONObject();
            data.put("config", config);
            events = new JSONArray();
            data.put("events", events);
        }
        catch (JSONException e) {
            // JSON failures are rethrown unchecked, so the recording methods declare no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs the close of a phase; called only from endCurrentPhase with the name that was open.
     */
    private void endPhase(long timeMillis, String name){
        JSONObject event = new JSONObject();
        JSONObject data = createEvent("endPhase", timeMillis, event);
        try {
            data.put("name", name);
            synchronized (lock)  {
                // The payload is filled before the event enters the shared array, so a concurrent
                // toString sees either the whole event or none of it.
                events.put(event);
            }
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Records a timeout at the given time, with the message under "timeoutData".
     */
    public void timeout(long timeMillis, String message) {
        JSONObject event = new JSONObject();
        JSONObject data = createEvent("timeout", timeMillis, event);
        try {
            data.put("message", message);
            synchronized (lock)  {
                events.put(event);
            }
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores a setting under key, replacing any earlier value for the same key; facePitch and
     * facePitchThHigh here become the bounds inRange checks.
     */
    public void setConfig(String key, Object value){
        if (!assertionsOff && config == null) {
            throw new AssertionError();
        }
        try {
            synchronized (lock) {
                // Locked like the event appends, so a setting written during toString cannot
                // corrupt the serialization.
                config.put(key, value);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Records a swipe, with its direction under "swipeData".
     */
    public void swipe(long timeMillis, String direction) {
        JSONObject event = new JSONObject();
        JSONObject data = createEvent("swipe", timeMillis, event);
        try {
            data.put("direction", direction);
            synchronized (lock)  {
                events.put(event);
            }
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Serializes the whole tree while holding the lock, so no event is appended mid-walk.
     */
    @Override
    public String toString(){
        synchronized (lock)  {
            return root.toString();
        }
    }

    /**
     * Records a click on the named element, stored under "clickData".
     */
    public void click(long timeMillis, String element) {
        JSONObject event = new JSONObject();
        JSONObject data = createEvent("click", timeMillis, event);
        try {
            data.put("element", element);
            synchronized (lock)  {
                events.put(event);
            }
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens a phase; name must be non-null, since it is the receiver of equals.
     */
    public void setPhase(String name, long timeMillis){
        int i = 2 % 2;
        int i2 = stateB + 41;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // Repeating the open phase name is ignored, so it logs no extra begin or end events.
        if (name.equals(currentPhase)) {
            return;
        }
        // Closing the previous phase first gives the order beginPhase a, endPhase a, beginPhase b
        // for setPhase("a", t1) then setPhase("b", t2); both closing branches pass the new
        // timeMillis as the end time.
        if (currentPhase != null){
            int i4 = stateA + 83;
            stateB = i4 % 128;
            if (i4 % 2 == 0) {
                this.endCurrentPhase(timeMillis);
                int i5 = 9 / 0;
            } else {
                this.endCurrentPhase(timeMillis);
            }
        }
        // currentPhase is set before beginPhase logs, so a failed append still leaves the new
        // phase recorded as open.
        currentPhase = name;
        beginPhase(timeMillis, name);
    }

    /**
     * Closes the open phase and then maintains the shared static state; every Throwable, checked
     * or not, leaves through rethrow unchanged.
     */
    public void endCurrentPhase(long timeMillis) {
        try {
            int i = 2 % 2;
            String phase = currentPhase;
            // With no open phase nothing is logged and the static state is not touched.
            if (phase == null) {
                return;
            }
            // The end event is appended before the reflective state work, so it is recorded even
            // if that work throws later.
            this.endPhase(timeMillis, phase);
            // Looks up the static long field that stores the last refresh time; on a cache miss it
            // is resolved by a decoded name and the id passed to resolve.
            Object timeField = ReflectionCache.cached(1352390608);
            if (timeField == null) {
                int start = 238 - TextUtils.getOffsetBefore("", 0);
                int range = 30 - TextUtils.getCapsMode("", 0, 0);
                char delta = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                Object[] fieldName = new Object[1];
                decodeString(zero, one, (byte) (one - 1), fieldName);
                timeField = ReflectionCache.resolve(start, range, delta, -1788147179, false, (String) fieldName[0], null);
            }
            // Read as a static field, hence the null receiver.
            long lastTime = ((Field) timeField).getLong(null);
            Object[] state;
            refresh: {
                // -1 marks that no refresh time has been stored yet, which forces the full refresh
                // below.
                if (lastTime != -1L) {
                    int classOffset = 127 - Color.argb(0, 0, 0, 0);
                    byte[] classBytes = {};
                    Object[] className = new Object[1];
                    decodeChars(null, null, classOffset, classBytes, className);
                    // The class and static method whose result is compared with the stored time
                    // are both found by decoded names.
                    Class<?> clockClass = Class.forName((String) className[0]);
                    float length = PointF.length(0.0F, 0.0F);
                    int methodOffset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    byte[] methodBytes = {};
                    Object[] methodName = new Object[1];
                    decodeChars(null, null, methodOffset, methodBytes, methodName);
                    // the cached state is reused while it is recent enough
                    if (lastTime + 1923L >= ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                        // Static field holding the five-slot state array: int[1] at slots 0, 1 and
                        // 2 and lists at slots 3 and 4.
                        Object stateField = ReflectionCache.cached(77117032);
                        if (stateField == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int start = 239 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int range = 30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char delta = (char) View.combineMeasuredStates(0, 0);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] fieldName = new Object[1];
                            decodeString(zero, same, (byte) (same + 1), fieldName);
                            stateField = ReflectionCache.resolve(start, range, delta, -1050121299, false, (String) fieldName[0], null);
                        }
                        // Fast path: a new array copies slots 0, 2, 3 and 4 from the stored one,
                        // reusing the same lists, while slot 1 is recomputed.
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[5];
                        int[] first = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] third = (int[]) (state[2] = new int[1]);
                        int firstValue = ((int[]) cached[0])[0];
                        int thirdValue = ((int[]) cached[2])[0];
                        List listAt4 = (List) cached[4];
                        List listAt3 = (List) cached[3];
                        first[0] = firstValue;
                        third[0] = thirdValue;
                        state[4] = listAt4;
                        state[3] = listAt3;
                        // The seed mixes the runtime's maximum heap size, truncated to int, with
                        // fixed constants.
                        int memory = (int) Runtime.getRuntime().maxMemory();
                        int mixed = ~(0xf37dff6f | memory);
                        int seed = -1675566920 + (0x3030c108 | mixed) * -476 + mixed * 952 + ~(~memory | 0xf37dff6f) * 476
                                - 484473392;
                        // Shifts of 13, 17 then 5, each xored back in, are the 32-bit xorshift
                        // steps that turn the seed into slot 1.
                        int shifted = seed << 13 ^ seed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                // Slow path: the class and static method that yield a Context are both named by
                // decodeChars output.
                int contextClassOffset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte[] contextClassBytes = {};
                Object[] contextClassName = new Object[1];
                decodeChars(null, null, contextClassOffset, contextClassBytes, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                int contextMethodOffset = (android.os.Process.myTid() >> 22) + 127;
                byte[] contextMethodBytes = {};
                Object[] contextMethodName = new Object[1];
                decodeChars(null, null, contextMethodOffset, contextMethodBytes, contextMethodName);
                // The static method is invoked with no arguments; a null result skips the context
                // checks below.
                Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                // For a ContextWrapper the application context is requested only when a base
                // context is attached; any other Context is asked directly.
                if (context != null) {
                    if (context instanceof ContextWrapper) {
                        int i3 = stateB + 23;
                        stateA = i3 % 128;
                        int i4 = i3 % 2;
                        if (((ContextWrapper) context).getBaseContext() != null) {
                            context.getApplicationContext();
                        }
                    } else {
                        context.getApplicationContext();
                    }
                }
                int hashClassOffset = Color.argb(0, 0, 0, 0) + 127;
                byte[] hashClassBytes = {};
                Object[] hashClassName = new Object[1];
                decodeChars(null, null, hashClassOffset, hashClassBytes, hashClassName);
                Class<?> hashClass = Class.forName((String) hashClassName[0]);
                int hashMethodOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                byte[] hashMethodBytes = {};
                Object[] hashMethodName = new Object[1];
                decodeChars(null, null, hashMethodOffset, hashMethodBytes, hashMethodName);
                // The int returned by the reflectively found method, which receives this instance,
                // is passed with a fixed constant to produce a fresh state array.
                state = BufferedChannel$$ExternalSyntheticLambda1.values(((Integer) hashClass.getMethod((String) hashMethodName[0],
                        Object.class).invoke(null, this)).intValue(), -484473392);
                Object stateField = ReflectionCache.cached(77117032);
                if (stateField == null) {
                    int start = 238 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int range = KeyEvent.keyCodeFromString("") + 30;
                    char delta = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    Object[] fieldName = new Object[1];
                    decodeString(zero, same, (byte) (same + 1), fieldName);
                    stateField = ReflectionCache.resolve(start, range, delta, -1050121299, false, (String) fieldName[0], null);
                }
                ((Field) stateField).set(null, state);
                // The current clock reading becomes the new stored time, which the 1923 window on
                // the next call is measured from.
                long now;
                try {
                    int clockClassOffset = MotionEvent.axisFromString("") + 128;
                    byte[] clockClassBytes = {};
                    Object[] clockClassName = new Object[1];
                    decodeChars(null, null, clockClassOffset, clockClassBytes, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int clockMethodOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte[] clockMethodBytes = {};
                    Object[] clockMethodName = new Object[1];
                    decodeChars(null, null, clockMethodOffset, clockMethodBytes, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception ex) {
                    // Any failure reading the clock becomes a RuntimeException with no cause or
                    // message.
                    throw new RuntimeException();
                }
                Long boxedNow = now;
                Object timeSetter = ReflectionCache.cached(1352390608);
                if (timeSetter == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int start = 239 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int range = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 30;
                    char delta = (char) View.resolveSize(0, 0);
                    byte zero = (byte) 0;
                    byte one = (byte) (zero + 1);
                    Object[] fieldName = new Object[1];
                    decodeString(zero, one, (byte) (one - 1), fieldName);
                    timeSetter = ReflectionCache.resolve(start, range, delta, -1788147179, false, (String) fieldName[0], null);
                }
                ((Field) timeSetter).set(null, boxedNow);
                int i5 = stateB + 47;
                stateA = i5 % 128;
                int i6 = i5 % 2;
            }
            // Slots 0 and 2 are compared; when they are equal, the steps from the successor array
            // onward run and no reflective call is made.
            int check = ((int[]) state[2])[0];
            int count = ((int[]) state[0])[0];
            if (count != check) {
                // Collects the results of the two reflective calls, made in a fixed order, each
                // receiving the state array as its one argument.
                List results = new ArrayList<>();
                Throwable failure;
                invoke: {
                    Object firstResult;
                    try {
                        // A Throwable from either call is held in failure and handled after the
                        // labelled block, so the second call never runs if the first fails.
                        Object[] args = {state};
                        Object cachedMethod = ReflectionCache.cached(-1762765069);
                        firstResult = ((Method) (cachedMethod == null
                                ? ReflectionCache.resolve(1284 - AndroidCharacter.getMirror('0'),
                                16 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1394510646, false,
                                "Architecture", new Class[]{Object[].class}) : cachedMethod)).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    results.add(firstResult);
                    Object secondResult;
                    try {
                        Object[] args = {state};
                        // Resolved by id and by the shown method name when no cached Method
                        // exists.
                        Object cachedMethod = ReflectionCache.cached(785162156);
                        secondResult = ((Method) (cachedMethod == null
                                ? ReflectionCache.resolve((android.os.Process.myPid() >> 22) + 1236,
                                16 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (KeyEvent.getMaxKeyCode() >> 16), -348372375, false, "getEntries",
                                new Class[]{Object[].class}) : cachedMethod)).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    results.add(secondResult);
                    int[] trap = new int[count];
                    int lastIndex = count - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[count * lastIndex % 2 - 1], Toast.LENGTH_LONG).show();
                    Object[] next = new Object[5];
                    int[] nextFirst = (int[]) (next[0] = new int[1]);
                    next[1] = new int[1];
                    int[] nextThird = (int[]) (next[2] = new int[1]);
                    int checksum = ((int[]) state[1])[0];
                    int firstValue = ((int[]) state[0])[0];
                    int thirdValue = ((int[]) state[2])[0];
                    List listAt4 = (List) state[4];
                    List listAt3 = (List) state[3];
                    nextFirst[0] = firstValue;
                    nextThird[0] = thirdValue;
                    next[4] = listAt4;
                    next[3] = listAt3;
                    int threadId = (int) Thread.currentThread().getId();
                    int mixed = ~(0xdd458998 | threadId) | 0x20380221;
                    int seed = checksum + (274721560 + mixed * 992 + (mixed | ~(~threadId | 0x22faff77)) * -496 + (threadId | 0x20788b31) * 496);
                    int shifted = seed << 13 ^ seed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) next[1])[0] = folded ^ folded << 5;
                    currentPhase = null;
                    return;
                }
                // A wrapped cause, such as the target of an InvocationTargetException, is thrown
                // instead of the wrapper, so callers see the invoked method's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Builds a successor array with slots 0, 2, 3 and 4 copied and slot 1 derived from the
            // old slot 1 plus a seed.
            Object[] next = new Object[5];
            int[] nextFirst = (int[]) (next[0] = new int[1]);
            next[1] = new int[1];
            int[] nextThird = (int[]) (next[2] = new int[1]);
            int checksum = ((int[]) state[1])[0];
            int firstValue = ((int[]) state[0])[0];
            int thirdValue = ((int[]) state[2])[0];
            List listAt4 = (List) state[4];
            List listAt3 = (List) state[3];
            nextFirst[0] = firstValue;
            nextThird[0] = thirdValue;
            next[4] = listAt4;
            next[3] = listAt3;
            // The seed here comes from this instance's identity hash, so two recorders give
            // different slot-1 values.
            int mixed = ~(System.identityHashCode(this) | 0xba7a7ca);
            int seed = checksum + ((0x3c2cfe04 | mixed) * -658 + 828747160 + (mixed | 0x34085804) * 658);
            // The same 13, 17, 5 xorshift steps as the fast path.
            int shifted = seed << 13 ^ seed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) next[1])[0] = folded ^ folded << 5;
            // Clearing the phase means a second endCurrentPhase call logs nothing.
            currentPhase = null;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, including checked ones, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes into out[0] in one of three modes: from bytes with +offset when reverseMode is set,
     * from chars with -offset when forwardMode is set, and otherwise from codes with -offset; only
     * the array for the chosen mode is read.
     */
    private static void decodeChars(int[] codes, char[] chars, int offset, byte[] bytes, Object[] out) {
        try {
            int i1 = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            Throwable failure;
            failed: {
                // Every table char is passed through a reflectively resolved char mapping into a
                // new array, so the static alphabet itself is never modified.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cached(1051584427);
                            if (method == null) {
                                int start = 120 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int range = (ViewConfiguration.getScrollBarSize() >> 8) + 7;
                                float minVolume = AudioTrack.getMinVolume();
                                method = ReflectionCache.resolve(start, range,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16142), -77776274,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        mapped[i2] = charValue;
                    }
                    table = mapped;
                }
                // The shift is computed once per call and applied to every output char.
                int key = alphabetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cached(9898227);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int start = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1053;
                        int range = TextUtils.indexOf("", "", 0, 0) + 22;
                        char delta = (char) (18149 - KeyEvent.getDeadChar(0, 0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = ReflectionCache.resolve(start, range, delta, -983050954, false, decodeName(zero, same, (byte) same),
                                new Class[]{int.class});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                // Output index i reads input element length-1-i, so the input comes out reversed:
                // for length 3, result[0] comes from element 2 and result[2] from element 0.
                if (reverseMode) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    int i2 = counterA + 125;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    // the invoked helper advances cursor.index
                    while (cursor.index < cursor.length) {
                        int i4 = counterB + 121;
                        counterA = i4 % 128;
                        int i5 = i4 % 2;
                        // Each input byte plus offset indexes the mapped table, and the shift is
                        // subtracted from the char found there.
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cached(-2001346629);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int start = 874 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int range = 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char delta = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = ReflectionCache.resolve(start, range, delta, 1296368254, false,
                                        decodeName(one, zero, (byte) zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    // Only this mode's result is written; out must have at least one slot.
                    out[0] = new String(result);
                    return;
                }
                // Reads chars instead of bytes and subtracts offset instead of adding it; the
                // cursor is advanced by the same reflective helper.
                if (forwardMode) {
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    int i2 = counterB + 15;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    while (cursor.index < cursor.length) {
                        // Reverse order as in the branch above, so the last char of input becomes
                        // the first of output.
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cached(-2001346629);
                            if (method == null) {
                                int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 873;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int range = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10;
                                char delta = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = ReflectionCache.resolve(start, range, delta, 1296368254, false,
                                        decodeName(one, zero, (byte) zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback mode reads the int codes and advances the cursor locally instead of
                // through a reflective helper.
                cursor.length = codes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int i2 = counterA + 109;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    // An index below zero or past the table length after subtracting offset throws
                    // ArrayIndexOutOfBoundsException, which leaves through rethrow.
                    result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // A reflective failure in any mode ends here, with its cause preferred over the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Surfaces the Throwable without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Event header without a duration: passes 0, so no "duration" key is written.
     */
    private JSONObject createEvent(String name, long timeMillis, JSONObject event){
        int i = 2 % 2;
        int i2 = stateB + 37;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // Returns the nested payload object; the caller fills it and appends event itself.
        JSONObject retVal = this.createEventWithDuration(name, timeMillis, 0L, event);
        int i4 = stateB + 95;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 65 / 0;
        }
        return retVal;
    }

    /**
     * Fills event with "type" and "time", adds "duration" only when defValue is positive, and
     * returns a new empty payload stored under "<name>Data"; the event is not appended here.
     */
    private JSONObject createEventWithDuration(String name, long timeMillis, long defValue, JSONObject event) {
        int i = 2 % 2;
        int i2 = stateA + 11;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (!assertionsOff && events == null) {
            throw new AssertionError();
        }
        try {
            String opAssignA = name;
            event.put("type", phaseName(opAssignA, 1));
            timeMillis = timeValue(timeMillis);

            event.put("time", timeMillis);
            // A zero or negative duration is left out instead of being written as 0.
            if (defValue > 0L) {
                int i3 = stateA + 79;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                event.put("duration", defValue);
                int i5 = stateA + 113;
                stateB = i5 % 128;
                int i6 = i5 % 2;
            }
            JSONObject secEvent = new JSONObject();
            // For name "click" the payload key is "clickData" and the type is "selphi.click1".
            event.put(opAssignA + "Data", secEvent);
            return secEvent;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void beginPhase(long timeMillis, String name){
        JSONObject event = new JSONObject();
        JSONObject data = createEvent("beginPhase", timeMillis, event);
        try {
            data.put("name", name);
            synchronized (lock)  {
                events.put(event);
            }
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * timeStamp becomes the event time and timeMillis the duration, the reverse of what the names
     * suggest.
     */
    public void faceFrameCaptured(long timeStamp, ExtractionResult defValue, boolean status, long timeMillis) {
        try
        {
            // Frames without a face produce no event at all.
            if (!defValue.getFaceAvailable()) {
                return;
            }
            JSONObject frame = new JSONObject();
            // The face fields go into the faceFrameCapturedData payload, and frame is the event
            // appended below.
            JSONObject event = this.createEventWithDuration("faceFrameCaptured", timeStamp, timeMillis, frame);

            Rect m_Face = defValue.getFace();
            event.put("faceX", m_Face.left);
            event.put("faceY", m_Face.top);
            event.put("faceW", m_Face.width());
            event.put("faceH", m_Face.height());
            // status is copied as given.
            event.put("faceFramed", status);
            // Eye coordinates are written only when the extractor reports that eye as available.
            if (defValue.getLeftEyeAvailable()){
                event.put("", defValue.getLeftEye().x);
                event.put("", defValue.getLeftEye().y);
            }
            if (defValue.getRightEyeAvailable()){
                event.put("", defValue.getRightEye().x);
                event.put("", defValue.getRightEye().y);
            }
            // Each angle is stored together with whether it lies inside the configured bounds.
            float pitch = defValue.getPitch();
            float yaw = defValue.getYaw();
            event.put("facePitch", pitch);
            // Reads facePitch as the low bound key and facePitchThHigh as the high one; missing
            // bounds count as open.
            event.put("facePitchInRange", this.inRange("facePitch", pitch));
            event.put("", yaw);
            event.put("faceYawInRange", this.inRange("", yaw));
            event.put("facialScore", defValue.getFacialScore());
            event.put("stabilizationDiagnostic", this.stabilizedStatusName(defValue.getFaceStabilizedStatus()));
            event.put("extractionDiagnostic", defValue.getSampleDiagnostic().toString());
            // True exactly when the stabilization code is 4, the code stabilizedStatusName labels
            // NotStabilizedSunGlasses.
            event.put("sunglases", defValue.getFaceStabilizedStatus() == 4);
            // The event is fully built before it is appended, so a concurrent serialization never
            // sees a partial frame.
            synchronized (lock)
            {
                events.put(frame);
            }
        }
        catch (JSONException e)
        {
            // Both JSON errors and ExtractorException from the getters are wrapped unchecked.
            throw new RuntimeException(e);
        } catch (ExtractorException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the event type label by concatenation.
     */
    private String phaseName(String name, int defValue){
        int i = 2 % 2;
        // The empty append adds nothing, so name "swipe" and defValue 1 give "selphi.swipe1".
        String opAssignA = new StringBuilder("selphi.").append(name).append("").append(defValue).toString();
        int i2 = stateA + 59;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return opAssignA;
    }

    /**
     * Inclusive range check of defValue against bounds read from config.
     */
    private boolean inRange(String name, float defValue) {
        int i = 2 % 2;
        // optDouble returns the fallback when the key is missing or not numeric, so with no bounds
        // set any finite value is inside.
        double minValue = this.config.optDouble(name + "", -1.7976931348623157E308);
        double maxVal = this.config.optDouble(name + "ThHigh", Double.MAX_VALUE);
        double tmpF = defValue;
        boolean inside = false;
        // Both comparisons are inclusive; with bounds 0 and 10, a value of 10.0 is inside and 12.5
        // is not, and NaN always fails.
        if (minValue <= tmpF) {
            int i2 = stateA + 23;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 73 / 0;
                if (tmpF <= maxVal) {
                    inside = true;
                }
            } else if (tmpF <= maxVal) {
                inside = true;
            }
        }
        int i4 = stateA + 13;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return inside;
    }


    /**
     * Maps the extractor's stabilization code to a readable label; codes 0 to 19 are listed,
     * except that no case 0 to 19 is left out.
     */
    private String stabilizedStatusName(int defValue){
        int i = 2 % 2;
        switch (defValue){
            case 0:
                return "None";
            case 1:
                return "";
            case 3:
                int i2 = stateB + 103;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    Object tmpO = null;
                    tmpO.hashCode();
                    throw null;
                }
                return "NotStabilizedTooFar";
            case 5:
                return "NotStabilizedTooClose";
            case 2:
                return "NotStabilized";
            case 4:
                return "NotStabilizedSunGlasses";
            case 6:
                return "NotStabilizedTooMovement";
            case 8:
                return "NotStabilizedNoFrontal";
            case 13:
                return "NotStabilizedNoColor";
            case 7:
                return "NotStabilizedLowPerformance";
            case 11:
                return "NotStabilizedNoFrontalTooDown";
            case 12:
                return "NotStabilizedNoFrontalTooUp";
            case 10:
                return "NotStabilizedNoFrontalTooRight";
            case 9:
                return "NotStabilizedNoFrontalTooLeft";
            case 14:
                return "NotStabilizedLowQuality";
            case 16:
                return "NotStabilizedLowPatternQuality";
            case 15:
                int i4 = stateA + 95;
                stateB = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 45 / 0;
                }
                return "NotStabilizedLowFaceQuality";
            case 17:
                int i6 = stateA + 51;
                stateB = i6 % 128;
                if (i6 % 2 == 0) {
                    Object tmpO = null;
                    tmpO.hashCode();
                    throw null;
                }
                return "OkGlasses";
            case 18:
                return "NotStabilizedInvalidResolution";
            case 19:
                return "NotStabilizedMask";
            // Any unlisted code, such as 20 or -1, falls back to "<Unknown>".
            default:
                int i7 = stateB + 5;
                stateA = i7 % 128;
                int i8 = i7 % 2;
                return "<Unknown>";
        }
    }

    /**
     * Sets the decode inputs; with both flags true, decodeChars always takes its bytes branch.
     */
    static void initAlphabet() {
        alphabet = new char[]{};
        alphabetKey = 717114903;
        forwardMode = true;
        reverseMode = true;
    }

    /**
     * Returns its argument unchanged; both recorded times pass through here.
     */
    private long timeValue(long defValue){
        int i = 2 % 2;
        int base = stateA;
        int i2 = base + 57;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        base += 71;
        stateB = base % 128;
        if (base % 2 == 0) {
            Object tmpO = null;
            tmpO.hashCode();
            throw null;
        }
        // No scaling or clock conversion is applied.
        return defValue;
    }

    /**
     * Builds a string of count*4+1 bytes, starting from 108 - seed and subtracting one key entry
     * per further byte.
     */
    private static String decodeName(byte seed, byte count, short start) {
        // The key index is pre-incremented, so the first entry read is at 4 - start*2.
        int index = 3 - start * 2;
        int value = 108 - seed;
        byte[] key = keyBytesA;
        // With count 0 the result has one char and no key entries are read.
        int last = count * 4;
        byte[] result = new byte[last + 1];
        int pos;
        if (key == null) {
            value = -value + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            // The byte is stored before the bound check, so position last is written too.
            if (pos == last) {
                return new String(result, 0);
            }
            pos++;
            // Byte arithmetic wraps, since only the low 8 bits are kept when the value is stored.
            value = -key[index] + value;
        }
    }

    /**
     * Writes a string of 7 - trim bytes into out[0], starting from seed*3 + 118 and adding one key
     * entry per further byte.
     */
    private static void decodeString(byte seed, int start, short trim, Object[] out) {
        // The value is stored as a byte, so only its low 8 bits reach the output.
        int value = seed * 3 + 118;
        int index = 10 - start * 6;
        byte[] key = keyBytesB;
        // With trim 1 the result has 6 bytes and 5 key entries are read from index 10 - start*6
        // onward.
        byte[] result = new byte[7 - trim];
        int last = 6 - trim;
        int pos;
        if (key == null) {
            value += index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            // Each step adds the next entry, so every output byte is the running sum of the start
            // value and the entries read so far.
            value = key[index] + value;
            index++;
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, since the generic cast is
     * erased; the RuntimeException return type lets callers write throw rethrow(t) as a
     * terminating statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
