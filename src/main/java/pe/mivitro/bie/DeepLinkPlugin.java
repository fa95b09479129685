/*
 * Forwards deep-link broadcasts to the web layer as a Capacitor plugin event. load registers an
 * inner receiver with LocalBroadcastManager, and removeAllListeners unregisters it, so broadcasts
 * are forwarded only between those two calls. For each broadcast, the receiver runs three stages
 * in order. Each stage reuses or rebuilds a state array kept in a static field, together with a
 * time stamp in another static field, both reached by reflection through MemberCache. Each stage
 * checks that two int slots of its state match and mixes a hash from it. Those hashes choose the
 * key under which the url extra is put and the event name passed to notifyListeners.
 */
package pe.mivitro.bie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.agent.events.EventThrottlerKt;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.ArraysKt___ArraysKt$withIndex$1;

import guard.IndexHolder;
import guard.MemberCache;

/**
 * Capacitor exposes the plugin to JavaScript under the name in this annotation, and web-side
 * listeners subscribe to its events through it.
 */
@CapacitorPlugin(name = "DeepLinkPlugin")
public class DeepLinkPlugin extends Plugin {

    /**
     * Capacitor calls this once when it loads the plugin. Only broadcasts sent through
     * LocalBroadcastManager in this process with this exact action reach deepLinkReceiver, not
     * system-wide broadcasts. Nothing is forwarded before this registration.
     */
    @Override
    public void load() {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                deepLinkReceiver,
                new IntentFilter("DEEP_LINK_RECEIVED")
        );
    }

    /**
     * This overrides the base Plugin method, so a JavaScript call to removeAllListeners also
     * detaches the broadcast receiver itself. Deep links that arrive afterwards are dropped until
     * load registers the receiver again.
     */
    @Override
    @PluginMethod
    public void removeAllListeners(PluginCall call) {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deepLinkReceiver);
        // Resolves the JavaScript promise with no data once the receiver has been unregistered.
        call.resolve();
    }

    // Forwards the received deep link url to the web layer after the integrity checks pass
    private BroadcastReceiver deepLinkReceiver = new BroadcastReceiver() {
        // Delta table read by buildLookupName. Every call in this file passes lengthBase 0, which
        // produces a one-byte name without reading this table.
        private static final byte[] lookupNameBytes = {};
        private static final int lookupNameSeed;
        // Counters advanced by decodeString. Each update takes a non-negative sum modulo 128, so
        // both stay in 0..127. The parity of some steps picks branches, such as the starting
        // cursor of the mask loop.
        private static int decodeCounter;
        private static int decodeCounterNext;
        // Shared source for buildFieldName. onReceive also indexes it directly to derive the
        // arguments for each field-name build.
        private static final byte[] fieldNameBytes;
        private static final int fieldNameSeed;
        // Counters advanced by onReceive in the same modulo-128 way as the decode counters. They
        // are shared static state, so every receive shifts the values that the next one sees.
        private static int receiveCounter;
        private static int receiveCounterNext;
        // Table that decodeString copies its text from. When it is non-null, each char is first
        // mapped through a reflectively resolved one-int method before any slicing.
        private static char[] encodedChars;

        static {
            lookupNameSeed = 74;
            decodeCounter = 0;
            decodeCounterNext = 1;
            fieldNameBytes = new byte[]{};
            fieldNameSeed = 92;
            receiveCounter = 0;
            receiveCounterNext = 1;
            encodedChars = new char[]{};
        }

        // Runs the three state stages in a fixed order: the first, second and third state. Each
        // stage checks its pair of int slots before the next stage starts. Reflective failures are
        // gathered at the guarded label and rethrown unchecked. A successful pass ends by sending
        // one event that carries the url extra.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Starts as the broadcast context. The third stage may replace it with the
                // application context before building new state.
                Context appContext = context;
                int zero = 2 % 2;
                // Advances the shared receive counter. The unused parity mirrors the pattern that
                // decodeString uses to choose branches.
                int counterStep = receiveCounterNext + 43;
                receiveCounter = counterStep % 128;
                int counterParity = counterStep % 2;
                int[] timeClassKey = {};
                byte[] timeClassMask = {};
                Object[] timeClassOut = new Object[1];
                // This call and the next one decode a class name and a method name. Every stage
                // later joins them as Class.forName(...).getDeclaredMethod(...).invoke(null) to
                // read the current time as a Long, both to compare it with a stamp and to record a
                // new stamp.
                decodeString(false, timeClassKey, timeClassMask, timeClassOut);
                String timeClassName = (String) timeClassOut[0];
                int[] timeMethodKey = {};
                byte[] timeMethodMask = {};
                Object[] timeMethodOut = new Object[1];
                decodeString(false, timeMethodKey, timeMethodMask, timeMethodOut);
                String timeMethodName = (String) timeMethodOut[0];
                // getStringExtra returns null when the broadcast has no such extra, and that null
                // is forwarded unchanged in the event payload.
                String url = intent.getStringExtra("url");
                // Looks up a cached reflective member by an int key. When the lookup returns null,
                // the member is resolved from computed start, count and seed values, a second key
                // and a built name. The same pair of keys appears wherever this stamp field is
                // read or written, so both sites reach the same static field.
                Object firstStampField = MemberCache.get(65102305);
                if (firstStampField == null) {
                    // The platform calls here contribute fixed offsets. For example,
                    // Gravity.getAbsoluteGravity(0, 0) returns 0, so seed is 48966. The other
                    // sites reach the same seed: 48965 minus TextUtils.indexOf("", '0', 0), which
                    // is -1, and 48966 minus Color.blue(0), which is 0.
                    int start = 279 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int count = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 20;
                    char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 48966);
                    byte[] nameBytes = fieldNameBytes;
                    byte firstByte = (byte) nameBytes[6];
                    byte secondByte = (byte) nameBytes[22];
                    Object[] nameOut = new Object[1];
                    buildFieldName(firstByte, (byte) (firstByte - 4), secondByte, nameOut);
                    firstStampField = MemberCache.resolve(start, count, seed, -971916252, false, (String) nameOut[0], null);
                }
                // Reads a static long. A value of -1 marks a stamp that has not been recorded yet,
                // which forces the rebuild branch below.
                long firstStamp = ((Field) firstStampField).getLong(null);
                Throwable failure;
                guarded: {
                    Object[] firstState;
                    // Reuses the stored first state when a stamp exists and the current time is at
                    // most 1897 past it. For example, with stamp 1000, a time of 2500 passes
                    // because 2897 >= 2500, while a time of 3000 falls through to the rebuild
                    // branch.
                    if (firstStamp != -1L
                            && firstStamp + 1897L >= ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                        Object firstStateField = MemberCache.get(-51109042);
                        if (firstStateField == null) {
                            // Color.blue(0) is 0, so start is 279, the same value the write site
                            // computes as 279 minus TextUtils.indexOf("", "", 0).
                            int start = Color.blue(0) + 279;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int count = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char seed = (char) (48965 - TextUtils.indexOf("", '0', 0));
                            byte firstByte = (byte) (fieldNameBytes[6] - 1);
                            byte secondByte = (byte) (firstByte + 5);
                            Object[] nameOut = new Object[1];
                            buildFieldName(firstByte, secondByte, (byte) (secondByte | 8), nameOut);
                            firstStateField = MemberCache.resolve(start, count, seed, 956628619, false, (String) nameOut[0], null);
                        }
                        // Copies the cached array slot by slot into a fresh ten-slot array with
                        // newly allocated int cells. Later writes to firstState[0] therefore never
                        // change the array held in the static field. The string slots are shared
                        // references.
                        Object[] cachedState = (Object[]) ((Field) firstStateField).get(null);
                        firstState = new Object[10];
                        firstState[0] = new int[1];
                        int[] stateLow = (int[]) (firstState[4] = new int[1]);
                        int[] stateHigh = (int[]) (firstState[5] = new int[1]);
                        // Slots 4 and 5 hold the two ints compared after this branch. Slots 1, 2,
                        // 3, 6, 7, 8 and 9 hold strings, and slot 0 holds the hash cell filled
                        // below.
                        int cachedHigh = ((int[]) cachedState[5])[0];
                        int cachedLow = ((int[]) cachedState[4])[0];
                        String slot1 = (String) cachedState[1];
                        String slot2 = (String) cachedState[2];
                        String slot7 = (String) cachedState[7];
                        String slot3 = (String) cachedState[3];
                        String slot6 = (String) cachedState[6];
                        String slot8 = (String) cachedState[8];
                        String slot9 = (String) cachedState[9];
                        stateHigh[0] = cachedHigh;
                        stateLow[0] = cachedLow;
                        firstState[1] = slot1;
                        firstState[2] = slot2;
                        firstState[7] = slot7;
                        firstState[3] = slot3;
                        firstState[6] = slot6;
                        firstState[8] = slot8;
                        firstState[9] = slot9;
                        // A fresh random int goes through constant bit mixing and then the three
                        // xorshift steps (<<13, >>>17, <<5). A reused state therefore gets a new
                        // slot-0 value on every receive.
                        int nextInt = new Random().nextInt();
                        int randomInverted = ~nextInt;
                        int randomHash = 616510036 + (~(0xf9abf7d4 | randomInverted) | ~(0xc777340d | randomInverted)) * -867
                                + (~(0xf9abf7d4 | nextInt) | 0x822 | ~(0xc777340d | nextInt)) * -1734
                                + (~(nextInt | 0xc7773c2f) | (~(randomInverted | 0xfffff7dd) | ~(0xf9abfff6 | nextInt))) * 867
                                - 2114630198;
                        int randomLeft = randomHash << 13 ^ randomHash;
                        int randomRight = randomLeft ^ randomLeft >>> 17;
                        ((int[]) firstState[0])[0] = randomRight ^ randomRight << 5;
                    } else {
                        // Rebuild path. The state is created from a hash of this receiver object,
                        // stored in the static field, and the stamp is then set to the current
                        // time so the next receive within the window reuses it.
                        int[] hashClassKey = {};
                        byte[] hashClassMask = {1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0};
                        Object[] hashClassOut = new Object[1];
                        decodeString(false, hashClassKey, hashClassMask, hashClassOut);
                        Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                        int[] hashMethodKey = {};
                        byte[] hashMethodMask = {0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1};
                        Object[] hashMethodOut = new Object[1];
                        // The true flag reverses the decoded chars. The method found takes one
                        // Object, returns an Integer and is called statically with the receiver as
                        // its argument.
                        decodeString(true, hashMethodKey, hashMethodMask, hashMethodOut);
                        int receiverHash = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            // Arguments are passed positionally as the receiver hash, 0 and a
                            // constant, to match the three int parameters declared in the resolve
                            // call below.
                            Object[] createArgs = new Object[3];
                            createArgs[2] = -2114630198;
                            createArgs[1] = 0;
                            createArgs[0] = receiverHash;
                            Object createMethod = MemberCache.get(-1010504113);
                            if (createMethod == null) {
                                int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 279;
                                int count = 20 - (byte) KeyEvent.getModifierMetaStateMask();
                                char seed = (char) (48966 - Color.blue(0));
                                byte[] nameBytes = fieldNameBytes;
                                byte firstByte = (byte) nameBytes[24];
                                byte secondByte = (byte) nameBytes[22];
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, secondByte, (byte) (secondByte | 0x25), nameOut);
                                createMethod = MemberCache.resolve(start, count, seed, 104084362, false, (String) nameOut[0],
                                        new Class[]{int.class, int.class, int.class});
                            }
                            // The static method's Object[] result becomes the new first state. It
                            // is expected to have the same ten-slot layout that the reuse branch
                            // copies.
                            firstState = (Object[]) ((Method) createMethod).invoke(null, createArgs);
                        } catch (Throwable caught) {
                            // Jumps past the rest of the guarded block to the unwrapping code
                            // after it. That code rethrows the cause when there is one, so the
                            // target's own exception surfaces rather than the reflective wrapper.
                            failure = caught;
                            break guarded;
                        }
                        // Uses the same key pair as the reuse branch (-51109042 and 956628619), so
                        // the state stored here is exactly what the next receive reads back.
                        Object firstStateField = MemberCache.get(-51109042);
                        if (firstStateField == null) {
                            int start = 279 - TextUtils.indexOf("", "", 0);
                            int count = 21 - (ViewConfiguration.getTouchSlop() >> 8);
                            char seed = (char) (49014 - AndroidCharacter.getMirror('0'));
                            byte firstByte = (byte) (fieldNameBytes[6] - 1);
                            byte secondByte = (byte) (firstByte + 5);
                            Object[] nameOut = new Object[1];
                            buildFieldName(firstByte, secondByte, (byte) (secondByte | 8), nameOut);
                            firstStateField = MemberCache.resolve(start, count, seed, 956628619, false, (String) nameOut[0], null);
                        }
                        ((Field) firstStateField).set(null, firstState);
                        long now;
                        try {
                            // Records the stamp only after the state is stored. If reading the
                            // time fails, the error becomes a RuntimeException with no cause
                            // attached, and the state stays without an updated stamp.
                            now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                        } catch (Exception caught) {
                            throw new RuntimeException();
                        }
                        Long nowBoxed = now;
                        Object firstStampTarget = MemberCache.get(65102305);
                        if (firstStampTarget == null) {
                            int start = 279 - Color.blue(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char seed = (char) (48966 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte[] nameBytes = fieldNameBytes;
                            byte firstByte = (byte) nameBytes[6];
                            byte secondByte = (byte) nameBytes[22];
                            Object[] nameOut = new Object[1];
                            buildFieldName(firstByte, (byte) (firstByte - 4), secondByte, nameOut);
                            firstStampTarget = MemberCache.resolve(start, count, seed, -971916252, false, (String) nameOut[0], null);
                        }
                        ((Field) firstStampTarget).set(null, nowBoxed);
                    }
                    // Gate for the first stage. The rest of the event path runs only when slots 4
                    // and 5 hold equal ints. Otherwise control drops to the slot listing after
                    // this block.
                    int firstLow = ((int[]) firstState[4])[0];
                    if (((int[]) firstState[5])[0] == firstLow) {
                        int matchStep = receiveCounter + 93;
                        receiveCounterNext = matchStep % 128;
                        int matchParity = matchStep % 2;
                        // Builds another independent copy for the event path, with the same layout
                        // as firstState. Only slot 0 differs: it becomes the state hash mixed with
                        // the receiver's identity hash.
                        Object[] checkedFirst = new Object[10];
                        checkedFirst[0] = new int[1];
                        int[] checkedLow = (int[]) (checkedFirst[4] = new int[1]);
                        int[] checkedHigh = (int[]) (checkedFirst[5] = new int[1]);
                        int firstHash = ((int[]) firstState[0])[0];
                        int copiedHigh = ((int[]) firstState[5])[0];
                        int copiedLow = ((int[]) firstState[4])[0];
                        String slot1 = (String) firstState[1];
                        String slot2 = (String) firstState[2];
                        String slot7 = (String) firstState[7];
                        String slot3 = (String) firstState[3];
                        String slot6 = (String) firstState[6];
                        String slot8 = (String) firstState[8];
                        String slot9 = (String) firstState[9];
                        checkedHigh[0] = copiedHigh;
                        checkedLow[0] = copiedLow;
                        checkedFirst[1] = slot1;
                        checkedFirst[2] = slot2;
                        checkedFirst[7] = slot7;
                        checkedFirst[3] = slot3;
                        checkedFirst[6] = slot6;
                        checkedFirst[8] = slot8;
                        checkedFirst[9] = slot9;
                        // System.identityHashCode(this) stays the same for one receiver instance.
                        // The mixed value therefore changes only through firstState[0] from one
                        // receive to the next.
                        int identityHashCode = System.identityHashCode(this);
                        int identityInverted = ~identityHashCode;
                        int checkedHash = firstHash + (-982908401 + (~(0xed6311d0 | identityInverted) | ~(0xd3c01a11 | identityHashCode)) * 210
                                + (~(identityHashCode | 0xed7ff5fe) | ~(identityInverted | 0xd3dcfe3f)) * 210);
                        int checkedLeft = checkedHash << 13 ^ checkedHash;
                        int checkedRight = checkedLeft ^ checkedLeft >>> 17;
                        ((int[]) checkedFirst[0])[0] = checkedRight ^ checkedRight << 5;
                        int hashStep = receiveCounterNext + 111;
                        receiveCounter = hashStep % 128;
                        int hashParity = hashStep % 2;
                        // The second stage follows the same stamp-and-state pattern with its own
                        // keys (2135731233 and -1162055196). Its state array has four slots: two
                        // compared ints at 0 and 1, a string at 2 and a hash cell at 3.
                        Object secondStampField = MemberCache.get(2135731233);
                        if (secondStampField == null) {
                            int start = 546 - TextUtils.getTrimmedLength("");
                            int count = 9 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte[] nameBytes = fieldNameBytes;
                            byte firstByte = (byte) (nameBytes[19] + 1);
                            byte secondByte = (byte) nameBytes[24];
                            Object[] nameOut = new Object[1];
                            buildFieldName(firstByte, (byte) 27, secondByte, nameOut);
                            secondStampField = MemberCache.resolve(start, count, seed, -1162055196, false, (String) nameOut[0], null);
                        }
                        long secondStamp = ((Field) secondStampField).getLong(null);
                        Object[] secondState;
                        // The window constant here is vastly larger than the first stage's 1897,
                        // so once a stamp is recorded the comparison holds for ordinary time
                        // values. The -1 stamp still forces a rebuild.
                        if (secondStamp != -1L && secondStamp + 4611686018427387865L
                                >= ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            int secondStep = receiveCounter + 35;
                            receiveCounterNext = secondStep % 128;
                            int secondParity = secondStep % 2;
                            Object secondStateField = MemberCache.get(-2015856807);
                            if (secondStateField == null) {
                                int start = 546 - Color.green(0);
                                int count = 9 - TextUtils.indexOf("", "", 0, 0);
                                char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte firstByte = (byte) (fieldNameBytes[6] - 1);
                                byte secondByte = (byte) (firstByte + 5);
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, secondByte, (byte) (secondByte | 8), nameOut);
                                secondStateField = MemberCache.resolve(start, count, seed, 1109961372, false, (String) nameOut[0],
                                        null);
                            }
                            // Copies the cached four-slot array into fresh cells, as the first
                            // stage does, and then refills the hash cell.
                            Object[] cachedState = (Object[]) ((Field) secondStateField).get(null);
                            secondState = new Object[4];
                            int[] stateLow = (int[]) (secondState[0] = new int[1]);
                            int[] stateHigh = (int[]) (secondState[1] = new int[1]);
                            secondState[3] = new int[1];
                            int cachedHigh = ((int[]) cachedState[1])[0];
                            int cachedLow = ((int[]) cachedState[0])[0];
                            String cachedText = (String) cachedState[2];
                            stateHigh[0] = cachedHigh;
                            stateLow[0] = cachedLow;
                            secondState[2] = cachedText;
                            // The cast to int keeps only the low 32 bits of the uptime in
                            // milliseconds before the constant mixing and xorshift steps.
                            int uptime = (int) SystemClock.elapsedRealtime();
                            int uptimeInverted = ~uptime;
                            int uptimeHash = -1973358046 + (~(0x1bbecac3 | uptimeInverted) | 0x20001134) * 168 + ~(0xdfffeecb | uptime) * 168
                                    + (~(uptime | 0x3bbedbf7) | (~(uptimeInverted | 0xc7f52449) | 0x180aca82)) * 168 - 1110567802;
                            int uptimeLeft = uptimeHash << 13 ^ uptimeHash;
                            int uptimeRight = uptimeLeft ^ uptimeLeft >>> 17;
                            ((int[]) secondState[3])[0] = uptimeRight ^ uptimeRight << 5;
                        } else {
                            // Rebuilds the second state from the receiver hash, an object built by
                            // a one-int constructor, and a constant. It then stores that state and
                            // a new stamp under the same keys the reuse branch reads.
                            int[] hashClassKey = {};
                            byte[] hashClassMask = {1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0};
                            Object[] hashClassOut = new Object[1];
                            decodeString(false, hashClassKey, hashClassMask, hashClassOut);
                            Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                            int[] hashMethodKey = {};
                            byte[] hashMethodMask = {0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1};
                            Object[] hashMethodOut = new Object[1];
                            decodeString(true, hashMethodKey, hashMethodMask, hashMethodOut);
                            int receiverHash = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                                    .intValue();
                            Object throttleArg;
                            try {
                                Object[] ctorArgs = {1336332490};
                                Object ctor = MemberCache.get(1849047504);
                                // A null name is passed when the constructor is resolved, unlike
                                // field and method lookups. The constructor with one int parameter
                                // is then invoked with the constant in ctorArgs.
                                throttleArg = ((Constructor) (ctor == null
                                        ? MemberCache.resolve(526 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        20 - Drawable.resolveOpacity(0, 0),
                                        (char) (-1 - android.os.Process.getGidForName("")), -1413028843, false, null,
                                        new Class[]{int.class}) : ctor)).newInstance(ctorArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break guarded;
                            }
                            // The helper's result must follow the four-slot layout, because slots
                            // 0, 1, 2 and 3 are read immediately below.
                            secondState = EventThrottlerKt.values$717d4a10(receiverHash, throttleArg, -1110567802);
                            Object secondStateTarget = MemberCache.get(-2015856807);
                            if (secondStateTarget == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // SystemClock.elapsedRealtime() is positive on a running device,
                                // so its sign is 1 and start is 546, matching the other
                                // second-state site, which computes 546 - Color.green(0).
                                int start = 547 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int count = 9 - Color.blue(0);
                                char seed = (char) Color.red(0);
                                byte firstByte = (byte) (fieldNameBytes[6] - 1);
                                byte secondByte = (byte) (firstByte + 5);
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, secondByte, (byte) (secondByte | 8), nameOut);
                                secondStateTarget = MemberCache.resolve(start, count, seed, 1109961372, false, (String) nameOut[0],
                                        null);
                            }
                            ((Field) secondStateTarget).set(null, secondState);
                            // As in the first stage, a failure while reading the time is replaced
                            // by a causeless RuntimeException before the stamp is written.
                            long now;
                            try {
                                now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                            } catch (Exception caught) {
                                throw new RuntimeException();
                            }
                            Long nowBoxed = now;
                            Object secondStampTarget = MemberCache.get(2135731233);
                            if (secondStampTarget == null) {
                                int start = View.MeasureSpec.getMode(0) + 546;
                                int count = Color.green(0) + 9;
                                char seed = (char) (48 - AndroidCharacter.getMirror('0'));
                                byte[] nameBytes = fieldNameBytes;
                                byte firstByte = (byte) (nameBytes[19] + 1);
                                byte secondByte = (byte) nameBytes[24];
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, (byte) 27, secondByte, nameOut);
                                secondStampTarget = MemberCache.resolve(start, count, seed, -1162055196, false, (String) nameOut[0],
                                        null);
                            }
                            ((Field) secondStampTarget).set(null, nowBoxed);
                        }
                        // Gate for the second stage. Matching slots 0 and 1 lead to the plain
                        // copy. The other branch builds the same layout with different mixing
                        // constants.
                        int secondLow = ((int[]) secondState[0])[0];
                        int secondHigh = ((int[]) secondState[1])[0];
                        Object[] checkedSecond;
                        if (secondHigh == secondLow) {
                            // Fresh four-slot copy for the event path. Slot 3 becomes the state
                            // hash mixed with the receiver's identity hash.
                            checkedSecond = new Object[4];
                            int[] targetLow = (int[]) (checkedSecond[0] = new int[1]);
                            int[] targetHigh = (int[]) (checkedSecond[1] = new int[1]);
                            checkedSecond[3] = new int[1];
                            int secondHash = ((int[]) secondState[3])[0];
                            int copiedSecondHigh = ((int[]) secondState[1])[0];
                            int copiedSecondLow = ((int[]) secondState[0])[0];
                            String secondText = (String) secondState[2];
                            targetHigh[0] = copiedSecondHigh;
                            targetLow[0] = copiedSecondLow;
                            checkedSecond[2] = secondText;
                            int secondIdentity = System.identityHashCode(this);
                            int secondInverted = ~secondIdentity;
                            int mixedHash = secondHash + ((~(0x1e5ef97f | secondInverted) | ~(0xfff78fbe | secondIdentity)) * 988 - 601679002
                                    + (~(secondIdentity | 0x20a784b) | 0x1c548134 | ~(secondInverted | 0xfff78fbe)) * 988);
                            int mixedLeft = mixedHash << 13 ^ mixedHash;
                            int mixedRight = mixedLeft ^ mixedLeft >>> 17;
                            ((int[]) checkedSecond[3])[0] = mixedRight ^ mixedRight << 5;
                        } else {
                            new ArrayList<>().add((String) secondState[2]);
                            Toast.makeText(null, secondHigh / ((secondHigh - 1) * secondHigh % 2), 0).show();
                            // Same copy layout as the matching branch, but with different
                            // constants in the identity mix, so checkedSecond[3] differs between
                            // the two branches.
                            checkedSecond = new Object[4];
                            int[] targetLow = (int[]) (checkedSecond[0] = new int[1]);
                            int[] targetHigh = (int[]) (checkedSecond[1] = new int[1]);
                            checkedSecond[3] = new int[1];
                            int secondHash = ((int[]) secondState[3])[0];
                            int copiedSecondHigh = ((int[]) secondState[1])[0];
                            int copiedSecondLow = ((int[]) secondState[0])[0];
                            String secondText = (String) secondState[2];
                            targetHigh[0] = copiedSecondHigh;
                            targetLow[0] = copiedSecondLow;
                            checkedSecond[2] = secondText;
                            int secondIdentity = System.identityHashCode(this);
                            int secondInverted = ~secondIdentity;
                            int mixedHash = secondHash + (-1466370098 + (0x1f51b56f | secondInverted) * -757
                                    + ~(0x1f55b57f | secondIdentity) * 1514
                                    + (~(secondIdentity | 0xfffbffef) | (~(secondInverted | 0x305a47c) | 0x1c501103)) * 757);
                            int mixedLeft = mixedHash << 13 ^ mixedHash;
                            int mixedRight = mixedLeft ^ mixedLeft >>> 17;
                            ((int[]) checkedSecond[3])[0] = mixedRight ^ mixedRight << 5;
                        }
                        // Payload object. Capacitor serialises it as the event data, and it gets
                        // exactly one entry: the url extra.
                        JSObject ret = new JSObject();
                        // The third stage follows the same stamp-and-state pattern with keys
                        // 1352390608 and -1788147179. Its five-slot state holds compared ints at 0
                        // and 2, a hash cell at 1 and two Lists at 3 and 4.
                        Object thirdStampField = MemberCache.get(1352390608);
                        if (thirdStampField == null) {
                            int start = ImageFormat.getBitsPerPixel(0) + 239;
                            int count = 30 - KeyEvent.normalizeMetaState(0);
                            char seed = (char) Color.red(0);
                            byte[] nameBytes = fieldNameBytes;
                            byte firstByte = (byte) nameBytes[19];
                            byte secondByte = (byte) nameBytes[24];
                            Object[] nameOut = new Object[1];
                            buildFieldName(firstByte, (byte) 32, secondByte, nameOut);
                            thirdStampField = MemberCache.resolve(start, count, seed, -1788147179, false, (String) nameOut[0], null);
                        }
                        long thirdStamp = ((Field) thirdStampField).getLong(null);
                        Object[] thirdState;
                        // Uses another very large window constant. As before, only an unrecorded
                        // stamp of -1 reliably forces a rebuild.
                        if (thirdStamp != -1L && thirdStamp + 4611686018427387852L
                                >= ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            Object thirdStateField = MemberCache.get(77117032);
                            if (thirdStateField == null) {
                                int start = 238 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int count = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char seed = (char) (TextUtils.indexOf("", '0') + 1);
                                byte[] nameBytes = fieldNameBytes;
                                byte firstByte = (byte) (nameBytes[19] + 1);
                                byte secondByte = (byte) nameBytes[24];
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, (byte) 27, secondByte, nameOut);
                                thirdStateField = MemberCache.resolve(start, count, seed, -1050121299, false, (String) nameOut[0],
                                        null);
                            }
                            // Copies the two ints into fresh cells. The List slots are shared
                            // references to the cached lists, not copies.
                            Object[] cachedState = (Object[]) ((Field) thirdStateField).get(null);
                            thirdState = new Object[5];
                            int[] stateLow = (int[]) (thirdState[0] = new int[1]);
                            thirdState[1] = new int[1];
                            int[] stateHigh = (int[]) (thirdState[2] = new int[1]);
                            int cachedLow = ((int[]) cachedState[0])[0];
                            int cachedHigh = ((int[]) cachedState[2])[0];
                            List cachedList = (List) cachedState[4];
                            List cachedOtherList = (List) cachedState[3];
                            stateLow[0] = cachedLow;
                            stateHigh[0] = cachedHigh;
                            thirdState[4] = cachedList;
                            thirdState[3] = cachedOtherList;
                            // The process UID is mixed with constants and the xorshift steps to
                            // fill the hash cell of the reused state.
                            int myUid = android.os.Process.myUid();
                            int uidHash = -1118272792 + (~myUid | 0xcfcd0679) * 1444
                                    + (~(myUid | 0x3982240f) | (~(0x9b0dd89 | myUid) | 0xc64d0270)) * -1444 + 726745244;
                            int uidLeft = uidHash << 13 ^ uidHash;
                            int uidRight = uidLeft ^ uidLeft >>> 17;
                            ((int[]) thirdState[1])[0] = uidRight ^ uidRight << 5;
                        } else {
                            if (context != null) {
                                int contextStep = receiveCounter + 15;
                                receiveCounterNext = contextStep % 128;
                                if (contextStep % 2 == 0) {
                                    boolean isWrapper = context instanceof ContextWrapper;
                                    throw null;
                                }
                                // ContextWrapper.getApplicationContext delegates to the base
                                // context, so a wrapper without a base would fail there. In that
                                // case appContext becomes null instead, and otherwise it becomes
                                // the application context.
                                appContext = context instanceof ContextWrapper
                                        && ((ContextWrapper) context).getBaseContext() == null ? null
                                        : context.getApplicationContext();
                            }
                            int[] hashClassKey = {};
                            byte[] hashClassMask = {1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0};
                            Object[] hashClassOut = new Object[1];
                            decodeString(false, hashClassKey, hashClassMask, hashClassOut);
                            Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                            int[] hashMethodKey = {};
                            byte[] hashMethodMask = {0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1};
                            Object[] hashMethodOut = new Object[1];
                            decodeString(true, hashMethodKey, hashMethodMask, hashMethodOut);
                            // Builds the new third state from the resolved context, the receiver
                            // hash, 0 and a constant. The result is stored and stamped like the
                            // other stages.
                            thirdState = ArraysKt___ArraysKt$withIndex$1.valueOf(appContext,
                                    ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this)).intValue(),
                                    0, 999130288);
                            Object thirdStateTarget = MemberCache.get(77117032);
                            if (thirdStateTarget == null) {
                                // complexToFraction(0, 0, 0) yields 0.0, so start is 238. This
                                // matches 237 - MotionEvent.axisFromString(""), where an unknown
                                // axis name returns -1.
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 238;
                                int count = (KeyEvent.getMaxKeyCode() >> 16) + 30;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                byte[] nameBytes = fieldNameBytes;
                                byte firstByte = (byte) (nameBytes[19] + 1);
                                byte secondByte = (byte) nameBytes[24];
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, (byte) 27, secondByte, nameOut);
                                thirdStateTarget = MemberCache.resolve(start, count, seed, -1050121299, false, (String) nameOut[0],
                                        null);
                            }
                            ((Field) thirdStateTarget).set(null, thirdState);
                            // As in the other stages, a failure while reading the time discards
                            // the original exception before the stamp is written.
                            long now;
                            try {
                                now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                            } catch (Exception caught) {
                                throw new RuntimeException();
                            }
                            Long nowBoxed = now;
                            Object thirdStampTarget = MemberCache.get(1352390608);
                            if (thirdStampTarget == null) {
                                int start = 237 - MotionEvent.axisFromString("");
                                int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30;
                                char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte[] nameBytes = fieldNameBytes;
                                byte firstByte = (byte) nameBytes[19];
                                byte secondByte = (byte) nameBytes[24];
                                Object[] nameOut = new Object[1];
                                buildFieldName(firstByte, (byte) 32, secondByte, nameOut);
                                thirdStampTarget = MemberCache.resolve(start, count, seed, -1788147179, false, (String) nameOut[0],
                                        null);
                            }
                            ((Field) thirdStampTarget).set(null, nowBoxed);
                            int doneStep = receiveCounter + 31;
                            receiveCounterNext = doneStep % 128;
                            int doneParity = doneStep % 2;
                        }
                        // Gate for the third stage. It compares slots 0 and 2 and chooses which
                        // value source fills the hash cell of checkedThird.
                        int thirdHigh = ((int[]) thirdState[2])[0];
                        int thirdLow = ((int[]) thirdState[0])[0];
                        Object[] checkedThird;
                        if (thirdLow == thirdHigh) {
                            // Fresh five-slot copy. Its hash cell mixes the state hash with
                            // Runtime.totalMemory() truncated to int, so the value depends on the
                            // heap size at that moment.
                            checkedThird = new Object[5];
                            int[] targetLow = (int[]) (checkedThird[0] = new int[1]);
                            checkedThird[1] = new int[1];
                            int[] targetHigh = (int[]) (checkedThird[2] = new int[1]);
                            int thirdHash = ((int[]) thirdState[1])[0];
                            int copiedThirdLow = ((int[]) thirdState[0])[0];
                            int copiedThirdHigh = ((int[]) thirdState[2])[0];
                            List copiedList = (List) thirdState[4];
                            List copiedOtherList = (List) thirdState[3];
                            targetLow[0] = copiedThirdLow;
                            targetHigh[0] = copiedThirdHigh;
                            checkedThird[4] = copiedList;
                            checkedThird[3] = copiedOtherList;
                            int totalMemory = (int) Runtime.getRuntime().totalMemory();
                            int memoryInverted = ~totalMemory;
                            int memoryHash = thirdHash + (1659588424 + (~(0xd7b41911 | memoryInverted) | ~(0xe518e555 | totalMemory)) * -370
                                    + (~(totalMemory | 0xd7b41911) | ~(memoryInverted | 0xe518e555) | 0xc5100111) * -370 - 786330990);
                            int memoryLeft = memoryHash << 13 ^ memoryHash;
                            int memoryRight = memoryLeft ^ memoryLeft >>> 17;
                            ((int[]) checkedThird[1])[0] = memoryRight ^ memoryRight << 5;
                        } else {
                            // Calls two static methods resolved with literal names, each with the
                            // whole state array as its single argument, and collects both results
                            // in a local list.
                            List entries = new ArrayList<>();
                            Object firstEntry;
                            try {
                                Object[] entryArgs = {thirdState};
                                Object entryMethod = MemberCache.get(-1762765069);
                                firstEntry = ((Method) (entryMethod == null
                                        ? MemberCache.resolve(1236
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        ImageFormat.getBitsPerPixel(0) + 17, (char) KeyEvent.normalizeMetaState(0),
                                        1394510646, false, "Architecture", new Class[]{Object[].class}) : entryMethod))
                                        .invoke(null, entryArgs);
                            } catch (Throwable caught) {
                                // A failure of either call leaves the entries unused and goes to
                                // the unwrapping code after the guarded block.
                                failure = caught;
                                break guarded;
                            }
                            entries.add(firstEntry);
                            Object secondEntry;
                            try {
                                Object[] entryArgs = {thirdState};
                                Object entryMethod = MemberCache.get(785162156);
                                secondEntry = ((Method) (entryMethod == null
                                        ? MemberCache.resolve(1235 - TextUtils.indexOf("", '0', 0, 0),
                                        15 - TextUtils.indexOf("", '0'),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -348372375,
                                        false, "getEntries", new Class[]{Object[].class}) : entryMethod)).invoke(null, entryArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break guarded;
                            }
                            entries.add(secondEntry);
                            int[] probe = new int[thirdLow];
                            int lastIndex = thirdLow - 1;
                            probe[lastIndex] = 1;
                            Toast.makeText(null, probe[thirdLow * lastIndex % 2 - 1], 1).show();
                            // Same five-slot copy as the matching branch, but the hash cell mixes
                            // the state hash with the receiver's identity hash instead of the
                            // memory size.
                            checkedThird = new Object[5];
                            int[] targetLow = (int[]) (checkedThird[0] = new int[1]);
                            checkedThird[1] = new int[1];
                            int[] targetHigh = (int[]) (checkedThird[2] = new int[1]);
                            int thirdHash = ((int[]) thirdState[1])[0];
                            int copiedThirdLow = ((int[]) thirdState[0])[0];
                            int copiedThirdHigh = ((int[]) thirdState[2])[0];
                            List copiedList = (List) thirdState[4];
                            List copiedOtherList = (List) thirdState[3];
                            targetLow[0] = copiedThirdLow;
                            targetHigh[0] = copiedThirdHigh;
                            checkedThird[4] = copiedList;
                            checkedThird[3] = copiedOtherList;
                            int thirdIdentity = System.identityHashCode(this);
                            int thirdInverted = ~thirdIdentity;
                            int identityMixed = thirdHash + (700052952 + (~(0xc6c64caa | thirdInverted) | 0x9390241) * 168
                                    + ~(0xf6c6fdbe | thirdIdentity) * 168
                                    + (~(thirdIdentity | 0xcfff4eeb) | (~(thirdInverted | 0xf606b1bc) | 0xc04c02)) * 168);
                            int identityLeft = identityMixed << 13 ^ identityMixed;
                            int identityRight = identityLeft ^ identityLeft >>> 17;
                            ((int[]) checkedThird[1])[0] = identityRight ^ identityRight << 5;
                        }
                        // Derives the start index of the payload key from checkedSecond[3]. The
                        // arithmetic uses addition identities: (a^b)+((a&b)<<1), ((a|b)<<1)-(a^b)
                        // and (a&b)+(a|b) each equal a+b. For example, with 5 and 3, 6 + (1<<1) =
                        // 8.
                        int urlSeed = ((int[]) checkedSecond[3])[0];
                        int urlPoly = urlSeed * urlSeed - ~-(278096326 * urlSeed) - 1;
                        int urlTerm = -(urlSeed * 337301536);
                        int urlSum = (urlPoly ^ urlTerm) + ((urlTerm & urlPoly) << 1);
                        int urlMix = (urlSum & 0xdc700ea9) + (0xdc700ea9 | urlSum);
                        int urlHigh = urlMix >> 23;
                        int urlHighScaled = ((urlHigh & ~0x3fe) + (urlHigh | 0xfffffc01)) / 512;
                        int urlHighInc = ((urlHighScaled | 1) << 1) - (urlHighScaled ^ 1);
                        int urlMid = urlMix >> 16;
                        int urlMidScaled = (((0xfffe0001 | urlMid) << 1) - (urlMid ^ 0xfffe0001)) / 65536;
                        int urlFolded = -(((urlMidScaled | 1) << 1) - (urlMidScaled ^ 1) ^ (urlMix & urlHighInc) + (urlHighInc | urlMix));
                        int urlShifted = (urlFolded ^ 6) + ((urlFolded & 6) << 1);
                        int urlTop = ((urlShifted >> 27) - 63) / 32;
                        int urlTopInc = (urlTop & 1) + (urlTop | 1);
                        // The key is the suffix of the literal that starts at the computed index.
                        // A different checkedSecond[3] therefore changes which suffix is used as
                        // the key, and the url is stored under that key.
                        ret.put("15;27;url".substring(30096 / ((-(((urlTopInc | 1) << 1) - (urlTopInc ^ 1)) & urlShifted) * 836)),
                                url);
                        DeepLinkPlugin plugin = DeepLinkPlugin.this;
                        // Derives the first part of the event name offset from checkedFirst[0],
                        // using the same addition identities and arithmetic right shifts followed
                        // by division.
                        int eventSeed = ((int[]) checkedFirst[0])[0];
                        int eventPoly = eventSeed * eventSeed - ~-(1923315996 * eventSeed) - 1;
                        int eventTerm = -(eventSeed * -132244392);
                        int eventSum = (eventPoly ^ eventTerm) + ((eventTerm & eventPoly) << 1);
                        int eventMix = ((eventSum | 0xb00a0f24) << 1) - (0xb00a0f24 ^ eventSum);
                        int eventHigh = eventMix >> 26;
                        int eventHighScaled = (((eventHigh | 0xffffff81) << 1) - (eventHigh ^ 0xffffff81)) / 64;
                        int eventMid = eventMix >> 24;
                        int eventMidScaled = ((eventMid ^ 0xfffffe01) + ((eventMid & ~0x1fe) << 1)) / 256;
                        int eventFolded = -(eventMix - ~((eventHighScaled ^ 1) + ((eventHighScaled & 1) << 1)) - 1 ^ (eventMidScaled & 1) + (eventMidScaled | 1));
                        int eventShifted = ((eventFolded | 5) << 1) - (eventFolded ^ 5);
                        int eventTop = eventShifted >> 29;
                        int eventTopScaled = ((eventTop & ~0xe) + (eventTop | 0xfffffff1)) / 8;
                        int eventOffset = 880720 / ((-((eventTopScaled & 1) + (eventTopScaled | 1) + 1) & eventShifted) * 202);
                        // Derives the second part of the offset from checkedThird[1]. The event
                        // name is the literal's suffix starting at eventOffset plus this part.
                        int listSeed = ((int[]) checkedThird[1])[0];
                        int listSquare = listSeed * listSeed;
                        int listTerm = -(1801410515 * listSeed);
                        int listPoly = ((listSquare | listTerm) << 1) - (listSquare ^ listTerm);
                        int listLinear = -(listSeed * -1567698077);
                        int listSum = (listPoly & listLinear) + (listLinear | listPoly);
                        int listMix = ((listSum | 0xf6eccbd9) << 1) - (0xf6eccbd9 ^ listSum);
                        int listHigh = listMix >> 23;
                        int listAdjusted = listMix - ~(((listHigh ^ 0xfffffc01) + ((listHigh & ~0x3fe) << 1)) / 512 + 1) - 1;
                        int listTop = listMix >> 29;
                        int listTopScaled = ((listTop & ~0xe) + (listTop | 0xfffffff1)) / 8;
                        int listFolded = -(listAdjusted ^ (listTopScaled & 1) + (listTopScaled | 1));
                        int listShifted = (listFolded & 8) + (listFolded | 8);
                        int listMid = listShifted >> 18;
                        int listMidScaled = ((listMid & ~0x7ffe) + (listMid | 0xffff8001)) / 16384;
                        int listMidInc = (listMidScaled ^ 1) + ((listMidScaled & 1) << 1);
                        // notifyListeners delivers ret to every JavaScript listener registered for
                        // the chosen event name. The return that follows skips the failure
                        // handling below.
                        plugin.notifyListeners("4;8;26;4;1;deepLinkOpen"
                                .substring(eventOffset + -10972584 / ((-((listMidInc ^ 1) + ((listMidInc & 1) << 1)) & listShifted) * 1593)), ret);
                        return;
                    }
                    // Reached only when the first stage's compared slots differ. The string slots
                    // are gathered and the receiver exits by throwing, without sending any event.
                    List slots = new ArrayList<>();
                    slots.add((String) firstState[1]);
                    slots.add((String) firstState[2]);
                    slots.add((String) firstState[7]);
                    slots.add((String) firstState[3]);
                    slots.add((String) firstState[6]);
                    slots.add((String) firstState[8]);
                    slots.add((String) firstState[9]);
                    throw null;
                }
                // Reflective calls wrap the target's exception, so a cause is rethrown in
                // preference to the wrapper itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes a string from the shared character table using the given key and mask
        private static void decodeString(boolean reverse, int[] params, byte[] mask, Object[] out) throws Throwable {
            int zero = 2 % 2;
            IndexHolder cursor = new IndexHolder();
            // params must hold at least four ints: offset, length, shift and rotation, in that
            // order. The slice later needs offset + length within the source.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            guarded: {
                // Each source char is passed as an int to a resolved method, and the Character it
                // returns replaces that char. The mapped copy becomes the source for the slice.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] decoded = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MemberCache.get(-745132112);
                            if (method == null) {
                                int start = 197 - View.MeasureSpec.getSize(0);
                                int count = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MemberCache.resolve(start, count,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 32471), 375845493, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break guarded;
                        }
                        decoded[index] = charValue;
                    }
                    source = decoded;
                }
                // Only length chars starting at offset are kept. Everything after this step works
                // on that slice.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    int step = decodeCounter + 45;
                    decodeCounterNext = step % 128;
                    char[] result;
                    // The counter parity sets the cursor to start at 1 or 0. When it starts at 1,
                    // result[0] is left as the default char 0.
                    if (step % 2 == 0) {
                        result = new char[length];
                        cursor.index = 1;
                    } else {
                        result = new char[length];
                        cursor.index = 0;
                    }
                    // Holds the previous output char, which is passed as the second argument of
                    // the per-char method. It starts at 0 for the first position processed.
                    char previous = '\0';
                    // The loop ends only when cursor.index reaches length. Nothing in the body
                    // changes the index except the reflective call at the end of each iteration,
                    // so the loop depends on that call to move the cursor forward.
                    while (true) {
                        if (cursor.index >= length) {
                            chars = result;
                            break;
                        }
                        int loopStep = decodeCounter + 29;
                        decodeCounterNext = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // A mask byte of 1 selects one two-int char method, and any other value
                        // selects the other. Both methods receive the current slice char and the
                        // previous output char.
                        if (mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MemberCache.get(1522900232);
                                if (method == null) {
                                    int start = 635 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int count = 11 - TextUtils.lastIndexOf("", '0', 0);
                                    char seed = (char) Color.alpha(0);
                                    byte firstByte = (byte) 0;
                                    byte secondByte = (byte) firstByte;
                                    method = MemberCache.resolve(start, count, seed, -1623899955, false,
                                            buildLookupName(firstByte, secondByte, (byte) (secondByte + 2)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break guarded;
                            }
                            result[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MemberCache.get(2142826252);
                                if (method == null) {
                                    int start = Color.argb(0, 0, 0, 0) + 1005;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int count = 10
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte firstByte = (byte) 0;
                                    byte secondByte = (byte) firstByte;
                                    method = MemberCache.resolve(start, count, seed, -1169673527, false,
                                            buildLookupName(firstByte, secondByte, (byte) (secondByte + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // Unlike the other branch, this failure is rethrown on the spot,
                                // with its cause preferred, instead of going to the code after the
                                // guarded block. The outcome is the same.
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            result[position] = charValue;
                        }
                        // Chains each output into the next call, so changing one position changes
                        // every later position in the result.
                        previous = result[cursor.index];
                        try {
                            // The same IndexHolder is passed as both arguments to a resolved
                            // two-Object method. The loop counts on this call to advance
                            // cursor.index.
                            Object[] args = {cursor, cursor};
                            Object method = MemberCache.get(769611574);
                            if (method == null) {
                                int start = ExpandableListView.getPackedPositionGroup(0L) + 310;
                                int count = 8 - ExpandableListView.getPackedPositionChild(0L);
                                char seed = (char) (20537 - TextUtils.indexOf("", ""));
                                byte firstByte = (byte) 0;
                                byte secondByte = (byte) firstByte;
                                method = MemberCache.resolve(start, count, seed, -399537421, false,
                                        buildLookupName(firstByte, secondByte, (byte) secondByte), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break guarded;
                        }
                    }
                }
                // Rotates the slice left by rotation places. For example, with length 5 and
                // rotation 2, "abcde" becomes "cdeab": copy[2..5) moves to the front and
                // copy[0..2) moves to index 3.
                if (rotation > 0) {
                    int step = decodeCounter + 113;
                    decodeCounterNext = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the order of the chars after rotation, so the two steps do not commute.
                // For example, "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Lowers every char by params[2], the same value as shift. For example, with shift
                // 3, 'd' (100) becomes 'a' (97). A shift of 0 or less skips this step.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                        int step = decodeCounterNext + 35;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                    }
                }
                // Builds the string from the final char array. The counter parity then picks one
                // of two exits, each of which stores the string in out[0].
                String text = new String(chars);
                int step = decodeCounter + 19;
                decodeCounterNext = step % 128;
                if (step % 2 == 0) {
                    int trap = 7 / 0;
                    out[0] = text;
                    return;
                }
                out[0] = text;
                return;
            }
            // Prefers the cause of a reflective wrapper so the caller sees the target's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        // Builds a string of 1 - 4 * lengthBase bytes. The first byte is valueBase + 66, and each
        // following byte adds the next lookupNameBytes delta, starting at index indexBase * 2 + 4.
        // With lengthBase 0, last is 0 and the loop returns after one byte without reading the
        // table.
        private static String buildLookupName(int indexBase, int lengthBase, int valueBase) {
            int value = valueBase + 66;
            int scaled = lengthBase * 4;
            int index = indexBase * 2 + 4;
            byte[] source = lookupNameBytes;
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int position = -1;
            // When the table is null, the start index and the first value are adjusted instead.
            // With lengthBase 0, last is 0, so value is unchanged.
            if (source == null) {
                index++;
                value += last;
            }
            while (true) {
                position++;
                bytes[position] = (byte) value;
                if (position == last) {
                    // The two-argument String(byte[], int) constructor sets the high byte of each
                    // char to 0, so each char equals its byte taken as unsigned (0..255).
                    return new String(bytes, 0);
                }
                byte delta = source[index];
                index++;
                value += delta;
            }
        }

        // Builds a string of 12 - lengthBase bytes. The first byte is 118 - valueBase, and each
        // following byte is the previous value minus fieldNameBytes[index] plus 1, with index
        // starting after indexBase + 4. For example, lengthBase 6 gives 6 bytes and last 5.
        private static void buildFieldName(short lengthBase, byte indexBase, byte valueBase, Object[] out) {
            byte[] source = fieldNameBytes;
            int index = indexBase + 4;
            int value = 118 - valueBase;
            byte[] bytes = new byte[12 - lengthBase];
            int last = 11 - lengthBase;
            int position = -1;
            if (source == null) {
                value = index + -last + 1;
            }
            while (true) {
                position++;
                // The index is advanced before the table is read, so the first delta read comes
                // from indexBase + 5, not indexBase + 4.
                index++;
                bytes[position] = (byte) value;
                // Stops once the last byte is written, so for a name of n bytes only n - 1 deltas
                // are read from the table.
                if (position == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                value = value + -source[index] + 1;
            }
        }

        // Throws the given throwable unchanged. The unchecked generic cast lets a checked
        // exception pass without being declared. The method never returns, and its
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };
}
