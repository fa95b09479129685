/*
 * Handles time zone, locale, package replacement and boot broadcasts, but onReceive first runs
 * three staged checks. Each stage keeps a state array and a timestamp in static fields, reached by
 * reflection through MemberCache. While the timestamp is current the cached state is copied;
 * otherwise reflective calls rebuild the state, and the new state and a fresh timestamp are
 * stored. Each state carries two check integers, whose comparison picks the next path, and a token
 * mixed by xorshift; the tokens later set the substring offsets of the logged texts. decodeString,
 * decodeName and decodeSeed rebuild the names those lookups use, and sneakyThrow lets any
 * throwable leave undeclared.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.registration.DeviceAttributes;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.internal.firebase_auth_api.zzqe;
import com.squareup.wire.RuntimeEnumAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.CipherState;
import guard.MemberCache;

import org.json.JSONException;

/**
 * Broadcast receiver that reacts to locale, time zone, package replacement and boot events.
 */
public class AlarmReceiver extends BaseAlarmReceiver {
    /**
     * Tag for the Log and Logger calls in the action-dispatch part of onReceive.
     */
    private static final String TAG = "AlarmReceiver";
    /**
     * Delta table read by decodeName: each byte taken from it is added to the running character
     * value to give the next character of a member name.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Combined with 0x20 in decodeString to form the start argument of decodeName when the
     * character-mapping method is resolved.
     */
    private static final int NAME_MASK;
    /**
     * decodeCounter and decodeToggle are advanced by decodeString. Each update stores a step
     * modulo 128, so both stay in 0..127, and the parity of a loop step decides how a character
     * pair is read.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Byte table walked by decodeSeed; call sites also read single entries of it to form
     * decodeSeed's start, length offset and base arguments.
     */
    private static final byte[] SEED_BYTES;
    /**
     * Masked with 0xe to form the length offset passed to decodeSeed for the state-field names:
     * 243 & 0xe is 2, so decodeSeed then builds 12 - 2 = 10 bytes.
     */
    private static final int SEED_MASK;
    /**
     * Shared step values advanced by onReceive and initSdk. Each update keeps the stored value in
     * 0..127 by taking the step modulo 128. The parity of a step chooses the branch in the
     * third-stage freshness test, the package-replaced path and initSdk.
     */
    private static int receiveCounter;
    private static int receiveToggle;
    /**
     * Character grid used by decodeString: each character is mapped through a reflective method
     * before use, and the result is read as rows of a fixed width.
     */
    private static char[] alphabet;
    /**
     * Passed through the same mapping method as the alphabet; the resulting character code is the
     * grid width decodeString uses for all row and column arithmetic.
     */
    private static char alphabetKey;

    static {
        NAME_MASK = 25;
        decodeCounter = 0;
        decodeToggle = 1;
        SEED_BYTES = new byte[]{};
        SEED_MASK = 243;
        receiveCounter = 0;
        receiveToggle = 1;
        alphabet = new char[]{};
        alphabetKey = '\u7c5f';
    }

    /**
     * Verifies the receiver state and dispatches the broadcast by its action.
     *
     * @param context receiver context.
     * @param intent  broadcast event
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every throwable raised by the checks, reflective failures included, reaches the outer
        // catch and is rethrown unchanged through sneakyThrow, so onReceive can end abruptly even
        // with a checked exception.
        try {
            // Kept as the fallback value for the application-context choice in the rebuild branch,
            // which uses it when context is null.
            Context originalContext = context;
            int zero = 2 % 2;
            // Advances the shared step, keeping receiveToggle within 0..127 for later parity
            // decisions.
            int entryStep = receiveCounter + 59;
            receiveToggle = entryStep % 128;
            int entryParity = entryStep % 2;
            // View.combineMeasuredStates(0, 0) ORs two empty state sets and returns 0, so the
            // offset is just the literal; decodeString subtracts this offset from plain
            // characters.
            byte timeClassOffset = (byte) (View.combineMeasuredStates(0, 0) + 61);
            char[] timeClassChars = {};
            // TextUtils.lastIndexOf finds nothing in an empty text and returns -1, so the length
            // passed is one more than the literal.
            int timeClassLength = 21 - TextUtils.lastIndexOf("", '0');
            Object[] timeClassOut = new Object[1];
            // decodeString returns nothing and writes its string into the one-element array; every
            // decoded name in onReceive is read back from such an out array.
            decodeString(timeClassOffset, timeClassChars, timeClassLength, timeClassOut);
            String timeClassName = (String) timeClassOut[0];
            double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The sign of the conversion result moves the offset by -1, 0 or 1 from the literal
            // 16.
            byte timeMethodOffset = (byte) (16 - (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1));
            char[] timeMethodChars = {};
            // View.resolveSizeAndState with size 0 and an unspecified measure spec returns 0, so
            // the length equals the literal.
            int timeMethodLength = 15 - View.resolveSizeAndState(0, 0, 0);
            Object[] timeMethodOut = new Object[1];
            decodeString(timeMethodOffset, timeMethodChars, timeMethodLength, timeMethodOut);
            String timeMethodName = (String) timeMethodOut[0];
            // Time of the last stored first state
            Object firstStampField = MemberCache.get(1352390608);
            // A null from MemberCache.get makes the code rebuild the field name with decodeSeed
            // and pass it to MemberCache.resolve with the same numeric key; either result is then
            // used as a static Field.
            if (firstStampField == null) {
                float minVolume = AudioTrack.getMinVolume();
                int cacheIndex = 238 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int cacheLength = 29 - TextUtils.lastIndexOf("", '0');
                char cacheKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                byte[] seed = SEED_BYTES;
                // Entry 19 of the seed table becomes the length offset and entry 35 the base,
                // while the start is fixed at 28. The table is therefore first read at index 31 -
                // 28 + 1 = 4.
                byte seedFirst = (byte) seed[19];
                byte seedThird = (byte) seed[35];
                Object[] nameOut = new Object[1];
                decodeSeed((byte) 28, seedFirst, seedThird, nameOut);
                firstStampField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1788147179, false,
                        (String) nameOut[0], null);
            }
            // Reads the stored long stamp. A value of -1 marks that no first state has been stored
            // and forces the rebuild branch.
            long firstStamp = ((Field) firstStampField).getLong(null);
            Object[] firstState;
            // The cached state is reused only while the stamp plus the large constant is not below
            // the Long returned by the decoded static no-argument method, which serves as the
            // current time.
            if (firstStamp != -1L && firstStamp + 4611686018427387889L
                    >= ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                // Same cache-or-resolve pattern as the stamp, but for the static field that holds
                // the cached first-state array.
                Object firstStateField = MemberCache.get(77117032);
                if (firstStateField == null) {
                    int cacheIndex = 238 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The sign of the zoom-controls timeout is subtracted, so the length is 30, 31
                    // or 32 depending on that timeout.
                    int cacheLength = 31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char cacheKey = (char) ExpandableListView.getPackedPositionType(0L);
                    byte[] seed = SEED_BYTES;
                    byte seedFirst = (byte) seed[9];
                    byte seedThird = (byte) seed[35];
                    Object[] nameOut = new Object[1];
                    // Entry 9 serves as the start and its low four bits as the length offset. The
                    // first-state and second-stamp lookups all use this argument triple, so they
                    // pass the same decoded name under different cache keys.
                    decodeSeed(seedFirst, (byte) (seedFirst & 0xf), seedThird, nameOut);
                    firstStateField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1050121299, false,
                            (String) nameOut[0], null);
                }
                // The cached array is not passed on directly: its check integers at 0 and 2 and
                // its lists at 3 and 4 are copied into a new five-element array, and slot 1 gets a
                // new token.
                Object[] cachedState = (Object[]) ((Field) firstStateField).get(null);
                firstState = new Object[5];
                // Each check slot is a one-element int array, so it can be placed in the state
                // first and filled through the local reference afterwards.
                int[] firstCheck = (int[]) (firstState[0] = new int[1]);
                firstState[1] = new int[1];
                int[] secondCheck = (int[]) (firstState[2] = new int[1]);
                int cachedFirst = ((int[]) cachedState[0])[0];
                int cachedSecond = ((int[]) cachedState[2])[0];
                List fourthList = (List) cachedState[4];
                List thirdList = (List) cachedState[3];
                firstCheck[0] = cachedFirst;
                secondCheck[0] = cachedSecond;
                firstState[4] = fourthList;
                firstState[3] = thirdList;
                // In the reuse branch the token is recomputed on every call from this receiver's
                // identity hash and a fixed constant; no earlier token is involved.
                int identityHashCode = System.identityHashCode(this);
                int token = 1748938848 + (~(0x332eff7f | identityHashCode) | 0x10040219) * -756
                        + (~identityHashCode | 0x332eff7f) * 756 + 1325163143;
                // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the token. A
                // token of 1 becomes 8193, stays 8193 after the right shift because no bit reaches
                // position 17, and ends as 8193 ^ 262176 = 270369.
                int shifted = token << 13 ^ token;
                int mixed = shifted ^ shifted >>> 17;
                ((int[]) firstState[1])[0] = mixed ^ mixed << 5;
                // Advances the shared step again before leaving the reuse branch.
                int cachedStep = receiveCounter + 113;
                receiveToggle = cachedStep % 128;
                int cachedParity = cachedStep % 2;
            } else {
                // Picks the context for the state builder. It is the application context when
                // context is non-null and is either not a ContextWrapper or a wrapper with a base
                // context. It is null for a wrapper without a base, and the incoming null when
                // context is null.
                Context appContext = context != null
                        ? !(context instanceof ContextWrapper) || ((ContextWrapper) context).getBaseContext() != null
                        ? context.getApplicationContext() : null : originalContext;
                // The timeout shifted right by 16 only changes the offset when the timeout is at
                // least 65536.
                byte hashClassOffset = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 8);
                char[] hashClassChars = {};
                int hashClassLength = 16 - Drawable.resolveOpacity(0, 0);
                Object[] hashClassOut = new Object[1];
                decodeString(hashClassOffset, hashClassChars, hashClassLength, hashClassOut);
                // The decoded class must offer a public static method that takes one Object and
                // returns an Integer, since it is looked up with getMethod, invoked with a null
                // target on this receiver, and unboxed.
                Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                byte hashMethodOffset = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 41);
                char[] hashMethodChars = {};
                int hashMethodLength = 15 - TextUtils.lastIndexOf("", '0', 0);
                Object[] hashMethodOut = new Object[1];
                decodeString(hashMethodOffset, hashMethodChars, hashMethodLength, hashMethodOut);
                // zzqe.fromValue returns the new first-state array from the chosen context and the
                // receiver hash; its last argument is the same constant that ends the reuse
                // branch's token formula.
                firstState = zzqe.fromValue(appContext,
                        ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                                .intValue(), 0, 1325163143);
                // The rebuilt array is written to the cached-state field, and the current time
                // then goes to the stamp field, so a later call inside the window takes the reuse
                // branch.
                Object firstStateField = MemberCache.get(77117032);
                if (firstStateField == null) {
                    int cacheIndex = 238 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int cacheLength = 30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char cacheKey = (char) KeyEvent.getDeadChar(0, 0);
                    byte[] seed = SEED_BYTES;
                    byte seedFirst = (byte) seed[9];
                    byte seedThird = (byte) seed[35];
                    Object[] nameOut = new Object[1];
                    decodeSeed(seedFirst, (byte) (seedFirst & 0xf), seedThird, nameOut);
                    firstStateField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1050121299, false,
                            (String) nameOut[0], null);
                }
                ((Field) firstStateField).set(null, firstState);
                long now;
                // The clock method is invoked again rather than reusing an earlier reading. Any
                // reflective failure here becomes a RuntimeException with neither message nor
                // cause.
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object; reflection unwraps the Long when the
                // target field is a primitive long.
                Long nowBoxed = now;
                Object stampField = MemberCache.get(1352390608);
                if (stampField == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // 239 minus the sign of the zoom timeout equals the 238 used in the first
                    // stamp lookup whenever that timeout is positive.
                    int cacheIndex = 239 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    // Thread priorities range from -20 to 19, so adding 20 gives 0..39, and
                    // shifting right by 6 always yields 0, leaving the length at 30.
                    int cacheLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
                    char cacheKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    byte[] seed = SEED_BYTES;
                    byte seedFirst = (byte) seed[19];
                    byte seedThird = (byte) seed[35];
                    Object[] nameOut = new Object[1];
                    decodeSeed((byte) 28, seedFirst, seedThird, nameOut);
                    stampField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1788147179, false,
                            (String) nameOut[0], null);
                }
                ((Field) stampField).set(null, nowBoxed);
            }
            // The first state's two check integers choose the path. Equal values give a verified
            // copy whose token adds a CPU-time term. Unequal values first pass the state to two
            // reflectively resolved methods.
            int secondCheckValue = ((int[]) firstState[2])[0];
            int firstCheckValue = ((int[]) firstState[0])[0];
            Throwable failure;
            // A reflective failure inside this block stores the throwable in failure and breaks
            // out to the unwrap-and-rethrow code after it. Every other path through the block ends
            // by returning or throwing.
            check: {
                Object[] verifiedState;
                if (firstCheckValue == secondCheckValue) {
                    verifiedState = new Object[5];
                    int[] firstCheck = (int[]) (verifiedState[0] = new int[1]);
                    verifiedState[1] = new int[1];
                    int[] secondCheck = (int[]) (verifiedState[2] = new int[1]);
                    // The verified copy keeps the first state's check values and lists; only its
                    // token slot gets a new value, built on the previous token.
                    int previousToken = ((int[]) firstState[1])[0];
                    int firstValue = ((int[]) firstState[0])[0];
                    int secondValue = ((int[]) firstState[2])[0];
                    List fourthList = (List) firstState[4];
                    List thirdList = (List) firstState[3];
                    firstCheck[0] = firstValue;
                    secondCheck[0] = secondValue;
                    verifiedState[4] = fourthList;
                    verifiedState[3] = thirdList;
                    // The process's elapsed CPU time, cast to int, feeds the term that is added to
                    // the previous token before the xorshift.
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int invertedCpuTime = ~cpuTime;
                    // Each rewritten sum uses identities such as (a | b) * 2 - (a ^ b) = a + b, so
                    // this is ordinary arithmetic on masked forms of the CPU time, added to the
                    // previous token.
                    int token = previousToken + (795899944 + (cpuTime | 0x30a80484) * 140
                            + (~(0x30a80484 | invertedCpuTime) | 0x202f910) * -280
                            + (~(cpuTime | 0xfdfd06ef) | (~(0x128afd14 | invertedCpuTime) | 0x20200080)) * 140);
                    int shifted = token << 13 ^ token;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) verifiedState[1])[0] = mixed ^ mixed << 5;
                } else {
                    // Collects the results of the two reflective calls made on the first state.
                    List results = new ArrayList<>();
                    Object firstResult;
                    try {
                        Object[] args = {firstState};
                        // The method is resolved by name with a single Object[] parameter when the
                        // cache has no entry. An exception from the invocation skips the rest of
                        // the block and is rethrown after it.
                        Object cached = MemberCache.get(-1762765069);
                        firstResult = ((Method) (cached == null
                                ? MemberCache.resolve(1235 - TextUtils.lastIndexOf("", '0', 0),
                                16 - Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                1394510646, false, "Architecture", new Class[]{Object[].class}) : cached))
                                .invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break check;
                    }
                    results.add(firstResult);
                    Object secondResult;
                    try {
                        Object[] args = {firstState};
                        // A second method is resolved the same way under its own key and name, and
                        // it also receives the first state as its only argument.
                        Object cached = MemberCache.get(785162156);
                        secondResult = ((Method) (cached == null
                                ? MemberCache.resolve(1236 - TextUtils.getCapsMode("", 0, 0),
                                16 - (android.os.Process.myTid() >> 22),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), -348372375, false,
                                "getEntries", new Class[]{Object[].class}) : cached)).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break check;
                    }
                    results.add(secondResult);
                    Toast.makeText(null, firstCheckValue / ((firstCheckValue - 1) * firstCheckValue % 2), 0).show();
                    verifiedState = new Object[5];
                    int[] firstCheck = (int[]) (verifiedState[0] = new int[1]);
                    verifiedState[1] = new int[1];
                    int[] secondCheck = (int[]) (verifiedState[2] = new int[1]);
                    int previousToken = ((int[]) firstState[1])[0];
                    int firstValue = ((int[]) firstState[0])[0];
                    int secondValue = ((int[]) firstState[2])[0];
                    List fourthList = (List) firstState[4];
                    List thirdList = (List) firstState[3];
                    firstCheck[0] = firstValue;
                    secondCheck[0] = secondValue;
                    verifiedState[4] = fourthList;
                    verifiedState[3] = thirdList;
                    // This branch mixes the identity hash, not CPU time, into the previous token
                    // before the same xorshift.
                    int identityHashCode = System.identityHashCode(this);
                    int invertedHash = ~identityHashCode;
                    int token = previousToken + (-471132280
                            + (~(0xe982b37b | invertedHash) | ~(0xd34a4aeb | identityHashCode)) * 1900
                            + (~(identityHashCode | 0x167d4c84) | ~(invertedHash | 0x2cb5b514)) * -950
                            + (~(invertedHash | 0x167d4c84) | ~(identityHashCode | 0x2cb5b514)) * 950);
                    int shifted = token << 13 ^ token;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) verifiedState[1])[0] = mixed ^ mixed << 5;
                }
                // Time of the last stored second state
                Object secondStampField = MemberCache.get(2135731233);
                // Same cache-or-resolve pattern for the second stage's stamp field.
                if (secondStampField == null) {
                    int cacheIndex = 546 - View.resolveSize(0, 0);
                    int cacheLength = 9 - (ViewConfiguration.getTapTimeout() >> 16);
                    // The drawing-cache size shifted right by 24 is zero unless the size is at
                    // least 2^24, so only such a size changes the key.
                    char cacheKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte[] seed = SEED_BYTES;
                    byte seedFirst = (byte) seed[9];
                    byte seedThird = (byte) seed[35];
                    Object[] nameOut = new Object[1];
                    decodeSeed(seedFirst, (byte) (seedFirst & 0xf), seedThird, nameOut);
                    secondStampField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1162055196, false,
                            (String) nameOut[0], null);
                }
                // -1 again marks a missing stamp and forces the second state to be rebuilt.
                long secondStamp = ((Field) secondStampField).getLong(null);
                Object[] secondState;
                // The window constant is slightly smaller than the first stage's; the comparison
                // uses a fresh reading of the same clock method.
                if (secondStamp != -1L && secondStamp + 4611686018427387780L
                        >= ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                        .longValue()) {
                    Object secondStateField = MemberCache.get(-2015856807);
                    if (secondStateField == null) {
                        int cacheIndex = 546 - (ViewConfiguration.getTouchSlop() >> 8);
                        int cacheLength = 8 - ImageFormat.getBitsPerPixel(0);
                        char cacheKey = (char) Color.red(0);
                        byte seedFirst = (byte) -SEED_BYTES[7];
                        byte seedSecond = (byte) (SEED_MASK & 0xe);
                        Object[] nameOut = new Object[1];
                        decodeSeed(seedFirst, seedSecond, (byte) (seedSecond | 0xd), nameOut);
                        secondStateField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, 1109961372, false,
                                (String) nameOut[0], null);
                    }
                    // Second-stage arrays have four slots: check integers at 0 and 1, a label
                    // string at 2 and the token at 3. The cached values are copied into a new
                    // array.
                    Object[] cachedSecond = (Object[]) ((Field) secondStateField).get(null);
                    secondState = new Object[4];
                    int[] firstCheck = (int[]) (secondState[0] = new int[1]);
                    int[] secondCheck = (int[]) (secondState[1] = new int[1]);
                    secondState[3] = new int[1];
                    int cachedSecondValue = ((int[]) cachedSecond[1])[0];
                    int cachedFirstValue = ((int[]) cachedSecond[0])[0];
                    String cachedLabel = (String) cachedSecond[2];
                    secondCheck[0] = cachedSecondValue;
                    firstCheck[0] = cachedFirstValue;
                    secondState[2] = cachedLabel;
                    // A reused second state gets its token from the calling thread's id, not from
                    // an earlier token.
                    int myTid = android.os.Process.myTid();
                    int invertedTid = ~myTid;
                    // The trailing constant matches the last argument passed to the state builder
                    // in the rebuild branch below.
                    int token = -1973358046 + (~(0xe8cd4d95 | invertedTid) | 0x5101208) * 168
                            + ~(0xfaefedf7 | myTid) * 168
                            + (~(myTid | 0xeddd5f9d) | (~(invertedTid | 0xfae6a177) | 0x94c80)) * 168 - 167287022;
                    int shifted = token << 13 ^ token;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) secondState[3])[0] = mixed ^ mixed << 5;
                } else {
                    // TextUtils.indexOf returns -1 on empty text, so the class offset is 8, the
                    // same as in the first stage's hash lookup.
                    byte hashClassOffset = (byte) (TextUtils.indexOf("", '0', 0) + 9);
                    char[] hashClassChars = {};
                    int hashClassLength = KeyEvent.normalizeMetaState(0) + 16;
                    Object[] hashClassOut = new Object[1];
                    decodeString(hashClassOffset, hashClassChars, hashClassLength, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    // The sign of the uptime moves the method-name offset by -1, 0 or 1 from 40.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    byte hashMethodOffset = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40);
                    char[] hashMethodChars = {};
                    int hashMethodLength = (ViewConfiguration.getTouchSlop() >> 8) + 16;
                    Object[] hashMethodOut = new Object[1];
                    decodeString(hashMethodOffset, hashMethodChars, hashMethodLength, hashMethodOut);
                    // Hashes this receiver through the decoded class and method, as in the first
                    // stage, as input to the state builder below.
                    int hash = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object seedObject;
                    try {
                        // Creates an object through a resolved constructor taking one int, passing
                        // the constant. A failure is routed to the common rethrow after the check
                        // block.
                        Object[] args = {1648714970};
                        Object cached = MemberCache.get(1849047504);
                        seedObject = ((Constructor) (cached == null
                                ? MemberCache.resolve(526 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                View.resolveSizeAndState(0, 0, 0) + 20, (char) View.combineMeasuredStates(0, 0),
                                -1413028843, false, null, new Class[]{int.class}) : cached)).newInstance(args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break check;
                    }
                    // The second state is built from the receiver hash and the constructed object,
                    // then stored together with a fresh stamp, in the same order as the first
                    // stage.
                    secondState = ((RuntimeEnumAdapter.Companion) null).fromValue$717d4a10(hash, seedObject,
                            -167287022);
                    Object secondStateField = MemberCache.get(-2015856807);
                    if (secondStateField == null) {
                        int cacheIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 546;
                        int cacheLength = TextUtils.indexOf("", "") + 9;
                        char cacheKey = (char) View.getDefaultSize(0, 0);
                        byte seedFirst = (byte) -SEED_BYTES[7];
                        byte seedSecond = (byte) (SEED_MASK & 0xe);
                        Object[] nameOut = new Object[1];
                        decodeSeed(seedFirst, seedSecond, (byte) (seedSecond | 0xd), nameOut);
                        secondStateField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, 1109961372, false,
                                (String) nameOut[0], null);
                    }
                    ((Field) secondStateField).set(null, secondState);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long nowBoxed = now;
                    Object storedStampField = MemberCache.get(2135731233);
                    if (storedStampField == null) {
                        int cacheIndex = TextUtils.getOffsetAfter("", 0) + 546;
                        int cacheLength = View.MeasureSpec.getMode(0) + 9;
                        char cacheKey = (char) Color.blue(0);
                        byte[] seed = SEED_BYTES;
                        byte seedFirst = (byte) seed[9];
                        byte seedThird = (byte) seed[35];
                        Object[] nameOut = new Object[1];
                        decodeSeed(seedFirst, (byte) (seedFirst & 0xf), seedThird, nameOut);
                        storedStampField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1162055196, false,
                                (String) nameOut[0], null);
                    }
                    ((Field) storedStampField).set(null, nowBoxed);
                }
                // A mismatch between the two second-stage check integers ends onReceive with a
                // RuntimeException whose message is the value at index 1.
                int checkedFirst = ((int[]) secondState[0])[0];
                int checkedSecond = ((int[]) secondState[1])[0];
                if (checkedSecond != checkedFirst) {
                    new ArrayList<>().add((String) secondState[2]);
                    throw new RuntimeException(String.valueOf(checkedSecond));
                }
                // The confirmed copy keeps both check integers and the label. Its token at index 3
                // is the previous token plus a term from the process id, xorshifted; it later sets
                // the message offset.
                Object[] confirmedState = new Object[4];
                int[] confirmedFirstCheck = (int[]) (confirmedState[0] = new int[1]);
                int[] confirmedSecondCheck = (int[]) (confirmedState[1] = new int[1]);
                confirmedState[3] = new int[1];
                int confirmedPreviousToken = ((int[]) secondState[3])[0];
                int confirmedSecond = ((int[]) secondState[1])[0];
                int confirmedFirst = ((int[]) secondState[0])[0];
                String confirmedLabel = (String) secondState[2];
                confirmedSecondCheck[0] = confirmedSecond;
                confirmedFirstCheck[0] = confirmedFirst;
                confirmedState[2] = confirmedLabel;
                int myPid = android.os.Process.myPid();
                int confirmedToken = confirmedPreviousToken + (-1873521806
                        + (~(0xff6beefa | ~myPid) | ~(0x1bb7ffed | myPid)) * -272
                        + (~(0xe74902b2 | myPid) | 0x1822ec48) * -272 + (~(myPid | 0x18b6fd4d) | 0x39513a5) * 272);
                int confirmedShifted = confirmedToken << 13 ^ confirmedToken;
                int confirmedMixed = confirmedShifted ^ confirmedShifted >>> 17;
                ((int[]) confirmedState[3])[0] = confirmedMixed ^ confirmedMixed << 5;
                // Advances the shared step before the third stage.
                int midStep = receiveCounter + 57;
                receiveToggle = midStep % 128;
                int midParity = midStep % 2;
                // Time of the last stored third state
                Object thirdStampField = MemberCache.get(65102305);
                // Same cache-or-resolve pattern for the third stage's stamp field.
                if (thirdStampField == null) {
                    int cacheIndex = 279 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int cacheLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
                    // The fading-edge length shifted right by 16 only lowers the key when that
                    // length is at least 65536.
                    char cacheKey = (char) (48966 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    byte[] seed = SEED_BYTES;
                    // Entries 6, 15 and 39 of the seed table supply the start, the negated length
                    // offset and the base for the third-stage stamp name.
                    byte seedFirst = (byte) seed[6];
                    byte seedSecond = (byte) -seed[15];
                    byte seedThird = (byte) seed[39];
                    Object[] nameOut = new Object[1];
                    decodeSeed(seedFirst, seedSecond, seedThird, nameOut);
                    thirdStampField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -971916252, false,
                            (String) nameOut[0], null);
                }
                // Reads the third-stage stamp. -1 skips the freshness test and goes straight to
                // the rebuild code after the inner if.
                long thirdStamp = ((Field) thirdStampField).getLong(null);
                Object[] thirdState;
                loadThird: {
                    if (thirdStamp != -1L) {
                        // The parity of the shared step picks one of two freshness tests. On the
                        // odd form the cached state is accepted while the stamp plus 1904 is not
                        // below the current reading.
                        int freshStep = receiveCounter + 31;
                        receiveToggle = freshStep % 128;
                        if (freshStep % 2 == 0
                                ? (thirdStamp ^ 0x770L) >= ((Long) Class.forName(timeClassName)
                                .getDeclaredMethod(timeMethodName, new Class[1]).invoke(null, new Object[1])).longValue()
                                : thirdStamp + 1904L >= ((Long) Class.forName(timeClassName)
                                .getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            // A fresh stamp reuses the cached third state. After the copy, the
                            // break leaves the labeled block and skips the rebuild code.
                            Object thirdStateField = MemberCache.get(-51109042);
                            if (thirdStateField == null) {
                                int cacheIndex = 279 - (ViewConfiguration.getTapTimeout() >> 16);
                                int cacheLength = KeyEvent.normalizeMetaState(0) + 21;
                                char cacheKey = (char) (48966 - (ViewConfiguration.getScrollBarSize() >> 8));
                                // The third-stage state-field name reuses the second stage's
                                // argument triple, so both state lookups pass the same decoded
                                // name under different keys.
                                byte seedFirst = (byte) -SEED_BYTES[7];
                                byte seedSecond = (byte) (SEED_MASK & 0xe);
                                Object[] nameOut = new Object[1];
                                decodeSeed(seedFirst, seedSecond, (byte) (seedSecond | 0xd), nameOut);
                                thirdStateField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, 956628619,
                                        false, (String) nameOut[0], null);
                            }
                            Object[] cachedThird = (Object[]) ((Field) thirdStateField).get(null);
                            // Third-stage arrays have ten slots: the token at 0, check integers at
                            // 4 and 5, and strings at 1 to 3 and 6 to 9. The cached values are
                            // copied, and slot 0 gets a new token.
                            thirdState = new Object[10];
                            thirdState[0] = new int[1];
                            int[] thirdFirstCheck = (int[]) (thirdState[4] = new int[1]);
                            int[] thirdSecondCheck = (int[]) (thirdState[5] = new int[1]);
                            int cachedFifth = ((int[]) cachedThird[5])[0];
                            int cachedFourth = ((int[]) cachedThird[4])[0];
                            String field1 = (String) cachedThird[1];
                            String field2 = (String) cachedThird[2];
                            String field7 = (String) cachedThird[7];
                            String field3 = (String) cachedThird[3];
                            String field6 = (String) cachedThird[6];
                            String field8 = (String) cachedThird[8];
                            String field9 = (String) cachedThird[9];
                            thirdSecondCheck[0] = cachedFifth;
                            thirdFirstCheck[0] = cachedFourth;
                            thirdState[1] = field1;
                            thirdState[2] = field2;
                            thirdState[7] = field7;
                            thirdState[3] = field3;
                            thirdState[6] = field6;
                            thirdState[8] = field8;
                            thirdState[9] = field9;
                            // The identity hash alone feeds this token. Its trailing constant
                            // matches the third argument of the rebuild call below.
                            int identityHashCode = System.identityHashCode(this);
                            int thirdToken = 1681222885 + (~(0xec7fe147 | identityHashCode) | 0xd4a34a9a) * -964
                                    + (~(~identityHashCode | 0xec7fe147) | 0x10800a98) * -964 - 646581641;
                            int thirdShifted = thirdToken << 13 ^ thirdToken;
                            int thirdMixed = thirdShifted ^ thirdShifted >>> 17;
                            ((int[]) thirdState[0])[0] = thirdMixed ^ thirdMixed << 5;
                            break loadThird;
                        }
                    }
                    // Rebuild path, reached when the stamp is -1 or the test failed. It hashes the
                    // receiver and then calls a resolved static method with the hash, 0 and a
                    // constant, taking its Object[] result as the new third state.
                    byte hashClassOffset = (byte) (TextUtils.indexOf("", '0') + 9);
                    char[] hashClassChars = {};
                    int hashClassLength = 16 - TextUtils.getOffsetBefore("", 0);
                    Object[] hashClassOut = new Object[1];
                    decodeString(hashClassOffset, hashClassChars, hashClassLength, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    byte hashMethodOffset = (byte) (TextUtils.getOffsetBefore("", 0) + 41);
                    char[] hashMethodChars = {};
                    int hashMethodLength = Color.red(0) + 16;
                    Object[] hashMethodOut = new Object[1];
                    decodeString(hashMethodOffset, hashMethodChars, hashMethodLength, hashMethodOut);
                    int hash = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class)
                            .invoke(null, this)).intValue();
                    try {
                        Object[] args = new Object[3];
                        // The array is filled from the last slot back; the resolved parameter list
                        // is three ints, matching the boxed hash, 0 and the constant.
                        args[2] = -646581641;
                        args[1] = 0;
                        args[0] = hash;
                        Object cached = MemberCache.get(-1010504113);
                        if (cached == null) {
                            int cacheIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 279;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The sign of the elapsed CPU time lowers the length by -1, 0 or 1
                            // from 22.
                            int cacheLength = 22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The sign of the scroll friction lowers the key by -1, 0 or 1 from
                            // its base.
                            char cacheKey = (char) (48967
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            // Entry 35 serves as both the start and the length offset, and ORing
                            // it with 0x35 forms the base.
                            byte seedFirst = (byte) SEED_BYTES[35];
                            byte seedSecond = (byte) seedFirst;
                            Object[] nameOut = new Object[1];
                            decodeSeed(seedFirst, seedSecond, (byte) (seedSecond | 0x35), nameOut);
                            cached = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, 104084362, false,
                                    (String) nameOut[0], new Class[]{int.class, int.class, int.class});
                        }
                        // The resolved method must be static, because it is invoked with a null
                        // target; its result must be an Object[] for the cast.
                        thirdState = (Object[]) ((Method) cached).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break check;
                    }
                    // The new state is stored first and the timestamp second, mirroring the other
                    // two stages.
                    Object thirdStateField = MemberCache.get(-51109042);
                    if (thirdStateField == null) {
                        int cacheIndex = 279 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int cacheLength = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char cacheKey = (char) (Color.red(0) + 48966);
                        byte seedFirst = (byte) -SEED_BYTES[7];
                        byte seedSecond = (byte) (SEED_MASK & 0xe);
                        Object[] nameOut = new Object[1];
                        decodeSeed(seedFirst, seedSecond, (byte) (seedSecond | 0xd), nameOut);
                        thirdStateField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, 956628619, false,
                                (String) nameOut[0], null);
                    }
                    ((Field) thirdStateField).set(null, thirdState);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long nowBoxed = now;
                    Object storedStampField = MemberCache.get(65102305);
                    if (storedStampField == null) {
                        int cacheIndex = 279 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int cacheLength = 21 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char cacheKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                + 48965);
                        byte[] seed = SEED_BYTES;
                        byte seedFirst = (byte) seed[6];
                        byte seedSecond = (byte) -seed[15];
                        byte seedThird = (byte) seed[39];
                        Object[] nameOut = new Object[1];
                        decodeSeed(seedFirst, seedSecond, seedThird, nameOut);
                        storedStampField = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -971916252, false,
                                (String) nameOut[0], null);
                    }
                    ((Field) storedStampField).set(null, nowBoxed);
                }
                // Equal check integers at indices 4 and 5 lead to logging and action dispatch. Any
                // other pair gathers the strings and throws.
                int thirdFirstValue = ((int[]) thirdState[4])[0];
                if (((int[]) thirdState[5])[0] == thirdFirstValue) {
                    // The final copy keeps every string and check integer. Its new token adds an
                    // identity-hash term to the previous third-stage token.
                    Object[] finalState = new Object[10];
                    finalState[0] = new int[1];
                    int[] finalFirstCheck = (int[]) (finalState[4] = new int[1]);
                    int[] finalSecondCheck = (int[]) (finalState[5] = new int[1]);
                    int previousThirdToken = ((int[]) thirdState[0])[0];
                    int fifthValue = ((int[]) thirdState[5])[0];
                    int fourthValue = ((int[]) thirdState[4])[0];
                    String field1 = (String) thirdState[1];
                    String field2 = (String) thirdState[2];
                    String field7 = (String) thirdState[7];
                    String field3 = (String) thirdState[3];
                    String field6 = (String) thirdState[6];
                    String field8 = (String) thirdState[8];
                    String field9 = (String) thirdState[9];
                    finalSecondCheck[0] = fifthValue;
                    finalFirstCheck[0] = fourthValue;
                    finalState[1] = field1;
                    finalState[2] = field2;
                    finalState[7] = field7;
                    finalState[3] = field3;
                    finalState[6] = field6;
                    finalState[8] = field8;
                    finalState[9] = field9;
                    int identityHashCode = System.identityHashCode(this);
                    int invertedHash = ~identityHashCode;
                    int maskedHash = ~(identityHashCode | 0x3dbabfff);
                    int finalToken = previousThirdToken + (2008041201
                            + (~(0xe65dc3a1 | invertedHash) | 0x122141e | maskedHash) * -502
                            + (maskedHash | ~(invertedHash | 0xe77fd7bf)) * 502);
                    int finalShifted = finalToken << 13 ^ finalToken;
                    int finalMixed = finalShifted ^ finalShifted >>> 17;
                    Object tokenHolder = finalState[0];
                    ((int[]) tokenHolder)[0] = finalMixed ^ finalMixed << 5;
                    // The tokens above yield the offsets that strip the prefixes of the log texts
                    int verifiedToken = ((int[]) verifiedState[1])[0];
                    // The verified first-stage token goes through sums rewritten as bitwise
                    // identities, for example (a | b) * 2 - (a ^ b) = a + b and (a ^ b) + (a & b)
                    // * 2 = a + b. The quotient at the end is the first term of the tag offset.
                    int tagSquared = verifiedToken * verifiedToken - ~-(1506551363 * verifiedToken) - 1;
                    int tagScaled = -(verifiedToken * -124118231);
                    int tagSum = ((tagSquared | tagScaled) << 1) - (tagScaled ^ tagSquared);
                    int tagValue = ((tagSum | 0x58b20164) << 1) - (0x58b20164 ^ tagSum);
                    int tagHigh = tagValue >> 16;
                    // Shifts of the value followed by divisions by powers of two isolate its high
                    // bits, which are folded back into the value before the final division.
                    int tagHighSign = (((0xfffe0001 | tagHigh) << 1) - (tagHigh ^ 0xfffe0001)) / 65536;
                    int tagHighBit = (tagHighSign & 1) + (tagHighSign | 1);
                    int tagTop = tagValue >> 27;
                    int tagTopSign = ((tagTop & ~0x3e) + (tagTop | 0xffffffc1)) / 32;
                    int tagFolded = -(((tagTopSign | 1) << 1) - (tagTopSign ^ 1) ^ (tagValue ^ tagHighBit)
                            + ((tagHighBit & tagValue) << 1));
                    int tagAdjusted = (tagFolded ^ 3) + ((tagFolded & 3) << 1);
                    int tagAdjustedTop = tagAdjusted >> 29;
                    int tagAdjustedSign = ((tagAdjustedTop ^ 0xfffffff1) + ((tagAdjustedTop & ~0xe) << 1)) / 8;
                    int tagAdjustedBit = (tagAdjustedSign ^ 1) + ((tagAdjustedSign & 1) << 1);
                    int tagQuotient = 1895916
                            / ((-((tagAdjustedBit & 1) + (tagAdjustedBit | 1)) & tagAdjusted) * 1166);
                    // The final-state token, set just above, is reduced the same way to give the
                    // second term of the tag offset.
                    int tailToken = ((int[]) tokenHolder)[0];
                    int tailSquared = tailToken * tailToken;
                    int tailScaled = -(1660268958 * tailToken);
                    int tailSum = ((tailSquared | tailScaled) << 1) - (tailSquared ^ tailScaled);
                    int tailOffset = -(tailToken * -1069630618);
                    int tailValue = ((tailSum | tailOffset) << 1) - (tailOffset ^ tailSum) - 469558780;
                    int tailTopSign = ((tailValue >> 25) - 255) / 128;
                    int tailTopBit = ((tailTopSign | 1) << 1) - (tailTopSign ^ 1);
                    int tailHighSign = ((tailValue >> 17) - 65535) / 32768;
                    int tailFolded = -((tailValue ^ tailTopBit) + ((tailTopBit & tailValue) << 1)
                            ^ (tailHighSign & 1) + (tailHighSign | 1));
                    int tailAdjusted = (tailFolded ^ 6) + ((tailFolded & 6) << 1);
                    int tailAdjustedHigh = tailAdjusted >> 17;
                    int tailAdjustedSign = ((0xffff0001 ^ tailAdjustedHigh) + ((tailAdjustedHigh & ~0xfffe) << 1))
                            / 32768;
                    int tailAdjustedBit = (tailAdjustedSign & 1) + (tailAdjustedSign | 1);
                    // The two quotients sum to the start index into the literal, and the logged
                    // tag is the suffix from there. substring throws IndexOutOfBoundsException if
                    // the start is negative or past the literal's end.
                    String logTag = "4,AlarmReceiver".substring(tagQuotient + -2864160
                            / ((-(((tailAdjustedBit | 1) << 1) - (tailAdjustedBit ^ 1)) & tailAdjusted) * 884));
                    // The confirmed second-stage token drives the offset into the message literal
                    // through the same style of reduction.
                    int messageToken = ((int[]) confirmedState[3])[0];
                    int messageSquared = messageToken * messageToken;
                    int messageScaled = -(750980343 * messageToken);
                    int messageSum = ((messageSquared | messageScaled) << 1) - (messageSquared ^ messageScaled);
                    int messageOffset = -(messageToken * -1084194497);
                    int messageTotal = (messageSum ^ messageOffset) + ((messageOffset & messageSum) << 1);
                    int messageValue = (messageTotal & 0xf070fcd9) + (0xf070fcd9 | messageTotal);
                    int messageTopBit = ((messageValue >> 21) - 4095) / 2048 + 1;
                    int messageHigh = messageValue >> 18;
                    int messageHighSign = ((messageHigh ^ 0xffff8001) + ((messageHigh & ~0x7ffe) << 1)) / 16384;
                    int messageFolded = -((messageHighSign & 1) + (messageHighSign | 1)
                            ^ (messageValue ^ messageTopBit) + ((messageTopBit & messageValue) << 1));
                    int messageAdjusted = (messageFolded ^ 8) + ((messageFolded & 8) << 1);
                    int messageAdjustedTop = messageAdjusted >> 24;
                    int messageAdjustedSign = ((messageAdjustedTop & ~0x1fe) + (messageAdjustedTop | 0xfffffe01))
                            / 256;
                    int messageAdjustedBit = (messageAdjustedSign ^ 1) + ((messageAdjustedSign & 1) << 1);
                    // Both computed suffixes are logged at error level before the intent is
                    // examined.
                    Log.e(logTag, "6,onReceive".substring(7408
                            / ((-(((messageAdjustedBit | 1) << 1) - (messageAdjustedBit ^ 1)) & messageAdjusted)
                            * 463)));
                    // A null intent ends the call after the checks and the log line, without the
                    // superclass seeing it.
                    if (intent == null) {
                        return;
                    }
                    Throwable error;
                    // The nested labels route the actions. Breaking timeZone runs the time-zone
                    // code after the block, and breaking packageReplaced runs the package check.
                    // Breaking boot runs the boot check, while locale handling stays inside the
                    // innermost try.
                    timeZone: {
                        String action;
                        boot: {
                            packageReplaced: {
                                try {
                                    // The superclass receives every non-null intent before its
                                    // action is read, including intents that return early below.
                                    super.onReceive(context, intent);
                                    action = intent.getAction();
                                    // Logs each action and its data string at error level under
                                    // TAG, before the registration check.
                                    Log.e(TAG, "onReceive: " + action + ", " + intent.getDataString());
                                    // With no action, or no channel id in the registration
                                    // details, nothing is dispatched. The registration client is
                                    // queried on every call.
                                    if (action == null || MceSdk.getRegistrationClient()
                                            .getRegistrationDetails(context).getChannelId() == null) {
                                        return;
                                    }
                                    if (action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                                        break timeZone;
                                    }
                                    // Any action other than the three named here falls through to
                                    // the boot check, which returns unless the action is
                                    // BOOT_COMPLETED.
                                    if (!action.equals("android.intent.action.LOCALE_CHANGED")) {
                                        if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
                                            break packageReplaced;
                                        }
                                        break boot;
                                    }
                                    Logger.i(TAG, "Locale changed...");
                                    // Queues a single locale attribute. A JSONException from
                                    // queuing is logged and ends the call; other throwables reach
                                    // the surrounding catch.
                                    List<Attribute> attributes = new ArrayList<>(1);
                                    attributes.add(DeviceAttributes.updateLocaleAttribute(context));
                                    try {
                                        AttributesQueueConsumer.addToQueue(context, attributes, true, true, null);
                                    } catch (JSONException e) {
                                        Logger.e(TAG, "Failed to update locale", e);
                                        return;
                                    }
                                } catch (Throwable caught) {
                                    // Throwables from the superclass, the registration lookup or
                                    // the locale update are logged here and not rethrown.
                                    error = caught;
                                    Logger.e(TAG, "Unexpected error", error);
                                    return;
                                }
                                int localeStep = receiveCounter + 91;
                                receiveToggle = localeStep % 128;
                                int localeParity = localeStep % 2;
                                return;
                            }
                            // The parity of this step picks the package path. On the odd path a
                            // data string that contains this app's package name is logged and ends
                            // the call.
                            int packageStep = receiveCounter + 3;
                            receiveToggle = packageStep % 128;
                            int packageParity = packageStep % 2;
                            try {
                                if (packageParity == 0) {
                                    intent.getDataString();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // contains matches the package name anywhere in the data string,
                                // so a data string naming another package that includes this name
                                // also matches.
                                if (intent.getDataString() != null
                                        && intent.getDataString().contains(context.getPackageName())) {
                                    Logger.i(TAG, "Package replaced...");
                                    return;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                Logger.e(TAG, "Unexpected error", error);
                                return;
                            }
                        }
                        // Reached for PACKAGE_REPLACED of a package that does not match and for
                        // unmatched actions; only BOOT_COMPLETED continues.
                        try {
                            if (!action.equals("android.intent.action.BOOT_COMPLETED")) {
                                return;
                            }
                            Logger.i(TAG, "Boot completed...");
                            // The cast requires the application context to be an Application; a
                            // ClassCastException here is caught and logged like any other
                            // throwable.
                            initSdk((Application) context.getApplicationContext());
                            return;
                        } catch (Throwable caught) {
                            error = caught;
                            Logger.e(TAG, "Unexpected error", error);
                            return;
                        }
                    }
                    // This step reads receiveToggle and writes receiveCounter, the reverse of most
                    // other updates in onReceive.
                    int zoneStep = receiveToggle + 51;
                    receiveCounter = zoneStep % 128;
                    int zoneParity = zoneStep % 2;
                    try {
                        Logger.i(TAG, "Time zone changed...");
                        // Time-zone changes are queued to the registration service as a
                        // TIMEZONE_UPDATE. A failure is kept in error and logged after the catch.
                        RegistrationIntentService.addToQueue(context,
                                RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);
                        return;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    Logger.e(TAG, "Unexpected error", error);
                    return;
                }
                // Unequal third-stage check integers gather the seven strings, and throw null then
                // raises a NullPointerException, which the outer catch rethrows.
                List details = new ArrayList<>();
                details.add((String) thirdState[1]);
                details.add((String) thirdState[2]);
                details.add((String) thirdState[7]);
                details.add((String) thirdState[3]);
                details.add((String) thirdState[6]);
                details.add((String) thirdState[8]);
                details.add((String) thirdState[9]);
                throw null;
            }
            // Reflective invocation wraps the target's exception, so the cause is rethrown when
            // present and the caught throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable as it is; the throw keyword only lets the
            // compiler treat the statement as the end of the path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an encoded string with the pair cipher over the alphabet and stores it in {@code out[0]}.
     */
    private static void decodeString(byte offset, char[] source, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // One CipherState holds the pair position, both characters and their rows and columns.
            // The code reads its row and column fields after the reflective calls that receive it
            // as arguments.
            CipherState state = new CipherState();
            char[] alphabet = AlarmReceiver.alphabet;
            // When an alphabet is present, each character is mapped into a new array. Only the
            // local reference is replaced, so the static alphabet keeps its stored characters.
            if (alphabet != null) {
                int step = decodeCounter + 1;
                decodeToggle = step % 128;
                int parity = step % 2;
                int size = alphabet.length;
                char[] decoded = new char[size];
                for (int index = 0; index < size; index++) {
                    char symbol = alphabet[index];
                    char mapped;
                    try {
                        Object[] args = {(int) symbol};
                        // The mapping method is fetched per character through its cache key. A
                        // null result is resolved by the name decodeName builds and a single int
                        // parameter.
                        Object cached = MemberCache.get(1898724810);
                        if (cached == null) {
                            int cacheIndex = ImageFormat.getBitsPerPixel(0) + 1076;
                            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the
                            // length works out to 17.
                            int cacheLength = -16777199 - Color.rgb(0, 0, 0);
                            char cacheKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte nameFirst = (byte) (NAME_MASK | 0x20);
                            byte nameSecond = (byte) 0;
                            cached = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1260593137, false,
                                    decodeName(nameFirst, nameSecond, (byte) nameSecond), new Class[]{int.class});
                        }
                        mapped = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // An exception from the mapping method arrives wrapped, so its cause is
                        // rethrown instead when present.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = mapped;
                }
                alphabet = decoded;
            }
            // The key goes through the same mapping; the resulting character code is the grid
            // width used in every row and column formula below.
            char key = AlarmReceiver.alphabetKey;
            char width;
            try {
                Object[] args = {(int) key};
                Object cached = MemberCache.get(1898724810);
                if (cached == null) {
                    int cacheIndex = 1075 - View.combineMeasuredStates(0, 0);
                    int cacheLength = TextUtils.indexOf("", '0') + 18;
                    char cacheKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    byte nameFirst = (byte) (NAME_MASK | 0x20);
                    byte nameSecond = (byte) 0;
                    cached = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1260593137, false,
                            decodeName(nameFirst, nameSecond, (byte) nameSecond), new Class[]{int.class});
                }
                width = (Character) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For an odd length the last character has no partner and is decoded alone by
            // subtracting the offset. For example, a length of 5 decodes index 4 here and leaves 4
            // characters for the pair loop.
            char[] result = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (source[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            // A paired length of 0 skips the loop, leaving only the unpaired character, if any,
            // before the final XOR.
            if (pairedLength > 1) {
                state.index = 0;
                while (state.index < pairedLength) {
                    // Each step's parity decides how a pair is read. On an odd step both
                    // characters come from the same source position and are therefore equal, so
                    // the pair takes the plain offset path.
                    int loopStep = decodeToggle + 123;
                    decodeCounter = loopStep % 128;
                    pair: {
                        plainPair: {
                            if (loopStep % 2 != 0) {
                                state.first = source[state.index];
                                state.second = source[state.index];
                                if (state.first != state.second) {
                                    break plainPair;
                                }
                            } else {
                                // On an even step the real pair is read. Identical characters are
                                // decoded by subtracting the offset; different ones go through the
                                // grid lookup.
                                state.first = source[state.index];
                                state.second = source[state.index + 1];
                                if (state.first != state.second) {
                                    break plainPair;
                                }
                            }
                            result[state.index] = (char) (state.first - offset);
                            result[state.index + 1] = (char) (state.second - offset);
                            int sameStep = decodeToggle + 101;
                            decodeCounter = sameStep % 128;
                            int sameParity = sameStep % 2;
                            break pair;
                        }
                        Throwable failure;
                        lookup: {
                            int lookupResult;
                            try {
                                // The thirteen arguments repeat the state and the width in the
                                // order of the resolved parameter types. The Integer result is
                                // compared with the second character's column.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object cached = MemberCache.get(2028870666);
                                if (cached == null) {
                                    int cacheIndex = ExpandableListView.getPackedPositionChild(0L) + 497;
                                    int cacheLength = View.getDefaultSize(0, 0) + 21;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char cacheKey = (char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte nameFirst = (byte) 0;
                                    byte nameSecond = (byte) nameFirst;
                                    cached = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1122057777, false,
                                            decodeName(nameFirst, nameSecond, (byte) nameSecond),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookupResult = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break lookup;
                            }
                            // A match makes a second resolved helper supply the first character's
                            // grid index; the second character's index is computed from its own
                            // row and column.
                            if (lookupResult == state.secondColumn) {
                                int mappedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object cached = MemberCache.get(28993890);
                                    if (cached == null) {
                                        int cacheIndex = ExpandableListView.getPackedPositionChild(0L) + 301;
                                        int cacheLength = Color.green(0) + 10;
                                        char cacheKey = (char) TextUtils.indexOf("", "");
                                        byte nameSecond = (byte) 0;
                                        cached = MemberCache.resolve(cacheIndex, cacheLength, cacheKey, -1001737049,
                                                false, decodeName((byte) 53, nameSecond, (byte) nameSecond),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    mappedIndex = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break lookup;
                                }
                                // A grid index is row times width plus column; with width 5, row 2
                                // and column 3 it is 2 * 5 + 3 = 13.
                                int secondPos = state.secondRow * width + state.secondColumn;
                                result[state.index] = alphabet[mappedIndex];
                                result[state.index + 1] = alphabet[secondPos];
                                break pair;
                            }
                            // Characters in the same row each move one column to the left,
                            // wrapping around. Adding the width first keeps the value
                            // non-negative: with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2.
                            if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstPos = state.firstRow * width + state.firstColumn;
                                int secondPos = state.secondRow * width + state.secondColumn;
                                result[state.index] = alphabet[firstPos];
                                result[state.index + 1] = alphabet[secondPos];
                                break pair;
                            }
                            // Characters in different rows swap columns: each keeps its own row
                            // and takes the other's column, the opposite corners of their
                            // rectangle.
                            int firstPos = state.firstRow * width + state.secondColumn;
                            int secondPos = state.secondRow * width + state.firstColumn;
                            result[state.index] = alphabet[firstPos];
                            result[state.index + 1] = alphabet[secondPos];
                            break pair;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Pairs advance two characters at a time; since pairedLength is even, the
                    // index never lands on the unpaired last character.
                    state.index += 2;
                }
            }
            int endStep = decodeCounter + 31;
            decodeToggle = endStep % 128;
            int endParity = endStep % 2;
            // Every character, the unpaired one included, is XORed with 0x359a. Applying the same
            // XOR twice restores a value, so this step is its own inverse.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls MceApplication's declared initVerification(Application) by reflection after
     * setAccessible, so a non-public method can be reached. The parity of the shared step chooses
     * between two ways of building the call, and any Exception is logged rather than rethrown.
     */
    protected static void initSdk(Application application) {
        int zero = 2 % 2;
        int step = receiveToggle + 107;
        receiveCounter = step % 128;
        int parity = step % 2;
        Method init = null;
        try {
            if (parity != 0) {
                Class<MceApplication> applicationClass = MceApplication.class;
                Class[] initClass = new Class[1];
                initClass[1] = Application.class;
                init = applicationClass.getDeclaredMethod("initVerification", initClass);
                init.setAccessible(true);
                Object[] outArgs = new Object[1];
                outArgs[1] = application;
                init.invoke(null, outArgs);
            } else {
                // The method is looked up on every call and invoked as static, with the
                // application as its only argument.
                init = MceApplication.class.getDeclaredMethod("initVerification", Application.class);
                init.setAccessible(true);
                init.invoke(null, application);
            }
            return;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to init sdk", e);
            return;
        }
    }

    /**
     * Builds a member name from the name bytes, starting at the given position.
     */
    private static String decodeName(short start, short position, int count) {
        // Characters form a running sum: the first byte is 122 minus start, and each later byte
        // adds the next delta from NAME_BYTES.
        int current = 122 - start;
        // The name has count * 4 + 1 bytes. A count of 1 gives five bytes and reads four deltas; a
        // count of 0 returns only the starting byte without touching the table.
        int last = count * 4;
        // Deltas are read from index position * 3 + 4 onward, so a position of 2 starts reading at
        // index 10.
        int cursor = position * 3 + 4;
        byte[] data = NAME_BYTES;
        byte[] bytes = new byte[last + 1];
        int written;
        if (data == null) {
            int next = cursor;
            next++;
            written = 0;
            current = cursor + last;
            cursor = next;
        } else {
            written = 0;
        }
        // The loop writes before it tests, so index last is filled before the string is made, and
        // no delta is read after it.
        while (true) {
            bytes[written] = (byte) current;
            int following = written + 1;
            if (written == last) {
                return new String(bytes, 0);
            }
            byte delta = data[cursor];
            cursor++;
            written = following;
            // The sum is kept as an int, and the cast to byte on the next store keeps only its low
            // eight bits.
            current += delta;
        }
    }

    /**
     * Builds a member name from the seed bytes and stores it in {@code out[0]}.
     */
    private static void decodeSeed(byte start, byte lengthOffset, int base, Object[] out) {
        // The cursor starts at 31 - start and is incremented before each read, so the first delta
        // comes from index 32 - start.
        int cursor = 31 - start;
        byte[] data = SEED_BYTES;
        // The first character is 118 - base, and each later one adds the next table byte plus one.
        // A base of 5 starts at 113, and a table byte of 2 makes the next value 113 + 2 + 1 = 116.
        int current = 118 - base;
        // The name has 12 - lengthOffset bytes; a lengthOffset of 2 gives 10 bytes, and the loop
        // stops after writing index 9.
        byte[] bytes = new byte[12 - lengthOffset];
        int last = 11 - lengthOffset;
        // written starts at -1, so the first increment writes index 0; the table is read only for
        // the bytes after the first.
        int written = -1;
        // Without a table the start value is raised by last + 1 before the loop.
        if (data == null) {
            current = last + current + 1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) current;
            if (written == last) {
                // The result goes into out[0], as in decodeString, and callers read it after the
                // call returns.
                out[0] = new String(bytes, 0);
                return;
            }
            cursor++;
            current = current + data[cursor] + 1;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so no check happens and checked
        // throwables leave without a throws clause.
        throw (T) thrown;
    }
}
