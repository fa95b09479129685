/*
 * Receives Android broadcasts and passes each intent that has a non-null action to
 * EventBroadcastUtil.handleBroadcast, with this receiver as the EventBroadcastHandler whose
 * abstract callbacks subclasses implement. Around that dispatch, onReceive runs three state stages
 * in a fixed order: stage one, stage two, the dispatch, then stage three. Each stage reads a long
 * stamp and a state array from static fields found reflectively through MemberResolver. While the
 * stamp is recent compared with a reading from a reflectively called method, the stage copies the
 * stored array; otherwise it builds and stores a new array and a new stamp. decodeString,
 * decodeMethodName and decodeFieldName turn the static tables and keys into the class, method and
 * field names these lookups need, and rethrow lets checked throwables leave onReceive unchanged.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.zxing.aztec.AztecReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.debug.internal.DebugProbesKt;

import runtime.DecodeCursor;
import runtime.MemberResolver;

/**
 * Concrete receivers extend this class and implement every abstract EventBroadcastHandler
 * callback; onReceive and the private helpers are the only code it supplies itself.
 */
public abstract class MceBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {
    private static final String TAG = "MceBroadcastReceiver";
    /**
     * Difference table for decodeMethodName; with the start of 0 that every call here passes, the
     * method writes one byte and never indexes this table.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    /**
     * decodeStep and decodeState work as a pair: each decodeString step sets one from the other
     * plus a constant, modulo 128. They start at 0 and 1 and only grow by positive constants, so
     * both stay between 0 and 127, and the parity of each sum picks a branch.
     */
    private static int decodeStep;
    private static int decodeState;
    /**
     * Difference table for decodeFieldName; callers also read single entries of it (indexes 15,
     * 22, 24, 33 and 35) as the start, step and position arguments they pass in.
     */
    private static final byte[] fieldNameData;
    /**
     * Callers take only the low four bits as a start value: 210 & 0xf = 2, so with start | 0xd the
     * step is 2 | 13 = 15 and the decoded name has 12 - 2 = 10 characters.
     */
    private static final int fieldNameMask;
    /**
     * receiveStep and receiveState are onReceive's counter pair, updated like the decode pair;
     * being static, they are shared by every instance and every broadcast.
     */
    private static int receiveStep;
    private static int receiveState;
    /**
     * Source characters for decodeString; a call reads length entries starting at its offset, so
     * separate strings sit in separate stretches of this array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the per-character mixing call for every position of every decoded
     * string, along with that call's own char key.
     */
    private static long decodeKey;

    static {
        // decodeState and receiveState start at 1 and their partners at 0, so the first sums taken
        // in decodeString and onReceive are 1 + 71 = 72 and 1 + 113 = 114.
        methodNameSeed = 214;
        decodeStep = 0;
        decodeState = 1;
        fieldNameData = new byte[]{};
        fieldNameMask = 210;
        receiveStep = 0;
        receiveState = 1;
        encodedChars = new char[]{};
        decodeKey = -8777329308491704870L;
    }

    // Rebuilds a string from encodedChars; each character is mixed with the key by reflectively resolved helpers.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Two passes produce the result: the first fills decoded with one long per position, the
        // second narrows each long to a char. The String goes into out[0], so callers pass a
        // one-slot array and read slot 0 afterwards.
        try {
            int unused = 2 % 2;
            // cursor.index is the position in both passes, and no statement in either loop
            // increments it. Progress therefore depends on the resolved two-argument method that
            // is called with the cursor after each position.
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            // Each failing call leaves the labelled block with failure set; the code after it
            // throws the throwable's cause when there is one, such as the target exception that
            // Method.invoke wraps, and otherwise the throwable itself.
            while (true) {
                Throwable failure;
                decodeFailed: {
                    // When the first pass has covered all length positions, the second pass starts
                    // again at index 0. A length of 0 skips the first pass entirely and puts an
                    // empty String in out[0].
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            // Each step of the copy pass sets decodeStep from decodeState + 85
                            // modulo 128, and the parity of that sum chooses between the two copy
                            // branches.
                            int turn = decodeState + 85;
                            decodeStep = turn % 128;
                            if (turn % 2 != 0) {
                                chars[cursor.index] = (char) (int) decoded[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    // The cursor-advancing member is first looked up by id
                                    // -1458814200. Only when that gives null is it obtained from
                                    // MemberResolver.resolve, from three numbers computed with
                                    // platform calls, a fixed int and a one-character name from
                                    // decodeMethodName. Here lastIndexOf on an empty text gives
                                    // -1, so -1 + 937 = 936, and getDefaultSize(0, 0) is 0, so 0 +
                                    // 29 = 29.
                                    Object member = MemberResolver.getCached(-1458814200);
                                    if (member == null) {
                                        int first = TextUtils.lastIndexOf("", '0', 0, 0) + 937;
                                        int second = View.getDefaultSize(0, 0) + 29;
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        // currentThreadTimeMillis is never below zero, so the
                                        // comparison gives 1 and the key is 8417 - 1 = 8416,
                                        // matching the other lookups of this member.
                                        char memberKey = (char) (8417 - (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        member = MemberResolver.resolve(first, second, memberKey, 1828495053, false,
                                                decodeMethodName(zero, zero, (byte) (zero + 3)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) member).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                throw null;
                            }
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object member = MemberResolver.getCached(-1458814200);
                                if (member == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    int first = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 935;
                                    int second = 29 - View.MeasureSpec.getSize(0);
                                    // Thread priorities lie between -20 and 19, so adding 20 gives
                                    // 0 to 39, and shifting right by 6 gives 0. The key stays 8416
                                    // and the first number 936, because the uptime is positive and
                                    // 1 + 935 = 936.
                                    char memberKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 8416);
                                    byte zero = (byte) 0;
                                    member = MemberResolver.resolve(first, second, memberKey, 1828495053, false,
                                            decodeMethodName(zero, zero, (byte) (zero + 3)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) member).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                        }
                    } else {
                        // In the fill pass, decodeState is set from decodeStep + 71 modulo 128,
                        // and the parity of that sum chooses the branch for this position.
                        int turn = decodeStep + 71;
                        decodeState = turn % 128;
                        if (turn % 2 == 0) {
                            int position = cursor.index;
                            char source = encodedChars[offset >>> position];
                            long mixed;
                            try {
                                Object[] args = {(int) source};
                                Object member = MemberResolver.getCached(1179230686);
                                if (member == null) {
                                    // PointF.length(0, 0) is 0, so its sign adds nothing and the
                                    // first number is 566. indexOf on an empty text is -1, so the
                                    // second is 12 - 1 = 11, and the key is 19397.
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int first = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 566;
                                    int second = TextUtils.indexOf("", '0', 0, 0) + 12;
                                    float otherDistance = PointF.length(0.0F, 0.0F);
                                    char memberKey = (char) ((otherDistance > 0.0F ? 1 : otherDistance == 0.0F ? 0 : -1)
                                            + 19397);
                                    byte zero = (byte) 0;
                                    member = MemberResolver.resolve(first, second, memberKey, -2084996069, false,
                                            decodeMethodName(zero, zero, zero), new Class[]{int.class});
                                }
                                mixed = (Long) ((Method) member).invoke(null, args);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            // The position is widened to long because the mixing method declares
                            // long parameters for it, for the character value and for decodeKey.
                            long positionValue = position;
                            long currentKey = decodeKey;
                            long value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentKey;
                                args[1] = positionValue;
                                args[0] = mixed;
                                Object member = MemberResolver.getCached(1797487306);
                                if (member == null) {
                                    int first = 700 - TextUtils.indexOf("", "");
                                    int second = 12 - View.MeasureSpec.getMode(0);
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    char memberKey = (char) ((groupPosition < 0L ? -1
                                            : groupPosition == 0L ? 0 : 1) + 1399);
                                    byte zero = (byte) 0;
                                    member = MemberResolver.resolve(first, second, memberKey, -1361860849, false,
                                            decodeMethodName(zero, zero, (byte) (zero + 2)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                value = (Long) ((Method) member).invoke(null, args);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            decoded[position] = value;
                            try {
                                Object[] args = {cursor, cursor};
                                Object member = MemberResolver.getCached(-1458814200);
                                if (member == null) {
                                    // With the usual drawing-cache limit, well under 2^24, the
                                    // shift gives 0 and the first number stays 936.
                                    int first = 936 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216,
                                    // so -16777187 - (-16777216) = 29.
                                    int second = -16777187 - Color.rgb(0, 0, 0);
                                    char memberKey = (char) (8416 - TextUtils.indexOf("", ""));
                                    byte zero = (byte) 0;
                                    member = MemberResolver.resolve(first, second, memberKey, 1828495053, false,
                                            decodeMethodName(zero, zero, (byte) (zero + 3)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) member).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                        }
                        // Each source character is first turned into a long by a one-int method
                        // (id 1179230686). It is then combined with its position, decodeKey and
                        // this call's key by a four-argument method (id 1797487306), and the
                        // result waits in decoded until the copy pass.
                        int position = cursor.index;
                        char source = encodedChars[offset + position];
                        long mixed;
                        try {
                            Object[] args = {(int) source};
                            Object member = MemberResolver.getCached(1179230686);
                            if (member == null) {
                                // getOffsetAfter on an empty text at offset 0 returns 0 and
                                // makeMeasureSpec(0, 0) is 0, which gives 566 and 11 as in the
                                // other branch. The long-press timeout is far below 65536, so
                                // shifting it by 16 leaves the key at 19397.
                                int first = TextUtils.getOffsetAfter("", 0) + 566;
                                int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
                                char memberKey = (char) (19397 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte zero = (byte) 0;
                                member = MemberResolver.resolve(first, second, memberKey, -2084996069, false,
                                        decodeMethodName(zero, zero, zero), new Class[]{int.class});
                            }
                            mixed = (Long) ((Method) member).invoke(null, args);
                        } catch (Throwable caught) {
                            // A failure here jumps straight to the shared handling after the loop
                            // instead of unwrapping in place, so both branches end in the same
                            // cause-first rethrow.
                            failure = caught;
                            break decodeFailed;
                        }
                        long positionValue = position;
                        long currentKey = decodeKey;
                        long value;
                        try {
                            Object[] args = new Object[4];
                            // The slots are filled from last to first, but the result matches the
                            // declared parameter order: character value, position, decodeKey, key.
                            args[3] = (int) key;
                            args[2] = currentKey;
                            args[1] = positionValue;
                            args[0] = mixed;
                            Object member = MemberResolver.getCached(1797487306);
                            if (member == null) {
                                int first = 700 - View.MeasureSpec.getSize(0);
                                int second = 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char memberKey = (char) (TextUtils.getOffsetBefore("", 0) + 1399);
                                byte zero = (byte) 0;
                                member = MemberResolver.resolve(first, second, memberKey, -1361860849, false,
                                        decodeMethodName(zero, zero, (byte) (zero + 2)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            value = (Long) ((Method) member).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decodeFailed;
                        }
                        decoded[position] = value;
                        try {
                            Object[] args = {cursor, cursor};
                            Object member = MemberResolver.getCached(-1458814200);
                            if (member == null) {
                                // Black is -16777216, so -16776280 - (-16777216) = 936. A positive
                                // global-action timeout gives 1 + 28 = 29, and the tap timeout
                                // shifted by 16 is 0, which keeps the key at 8416.
                                int first = -16776280 - Color.rgb(0, 0, 0);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int second = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 28;
                                char memberKey = (char) (8416 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                member = MemberResolver.resolve(first, second, memberKey, 1828495053, false,
                                        decodeMethodName(zero, zero, (byte) (zero + 3)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) member).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // rethrow lets the unwrapped causes, which may be checked exceptions, leave this
            // method even though it declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns normally only when stage three's two ints match. A stage-three mismatch and most
     * other failures end in an exception out of this method, while a throwable from the dispatch
     * itself is logged and swallowed.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            // Kept so that a null context leads the application-context choice in the rebuild
            // branch back to this value, which is then also null.
            Context originalContext = context;
            int unused = 2 % 2;
            // getPackedPositionType(0L) is 0 for a group position and indexOf on an empty text is
            // -1, so the first string is read from 22 characters at offset 0. The next string
            // starts at offset 22, directly after it, and its key is Drawable.resolveOpacity(0, 0)
            // = 0 plus 12783.
            int nameLength = ExpandableListView.getPackedPositionType(0L) + 22;
            int nameOffset = -1 - TextUtils.indexOf("", '0', 0);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char nameKey = (char) (40776 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
            Object[] classNameOut = new Object[1];
            decodeString(nameLength, nameOffset, nameKey, classNameOut);
            // providerClassName and providerMethodName name a static no-argument method. Its Long
            // result is the reading that every stamp is compared with and later stored as.
            String providerClassName = (String) classNameOut[0];
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int methodLength = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 15;
            int methodOffset = ExpandableListView.getPackedPositionType(0L) + 22;
            char methodKey = (char) (Drawable.resolveOpacity(0, 0) + 12783);
            Object[] methodNameOut = new Object[1];
            decodeString(methodLength, methodOffset, methodKey, methodNameOut);
            String providerMethodName = (String) methodNameOut[0];
            // Stage one's stamp is a static long field with id 1352390608. Its name comes from
            // decodeFieldName with entries 22 and 35 of fieldNameData as start and step, and
            // getLong(null) reads it as a static field.
            Object firstStampField = MemberResolver.getCached(1352390608);
            if (firstStampField == null) {
                int first = 238 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30;
                // getMirror('0') returns '0' because digits have no mirror character, so the key
                // is 48 - 48 = 0.
                char memberKey = (char) (48 - AndroidCharacter.getMirror('0'));
                byte[] data = fieldNameData;
                byte start = (byte) data[22];
                byte step = (byte) data[35];
                Object[] fieldNameOut = new Object[1];
                decodeFieldName(start, step, (byte) step, fieldNameOut);
                firstStampField = MemberResolver.resolve(first, second, memberKey, -1788147179, false,
                        (String) fieldNameOut[0], null);
            }
            // A stamp of -1 always forces the rebuild. Otherwise the stored state is reused while
            // stamp + 4611686018427387907 is at least the current reading; for example a stamp of
            // 1000 and a reading of 5000 give a sum far above 5000, so the stored array is copied.
            long firstStamp = ((Field) firstStampField).getLong(null);
            Object[] firstGuard;
            // Reuse the cached state while its timestamp is still fresh, otherwise rebuild and store it.
            if (firstStamp != -1L && firstStamp + 4611686018427387907L
                    >= ((Long) Class.forName(providerClassName).getDeclaredMethod(providerMethodName).invoke(null))
                    .longValue()) {
                Object stateField = MemberResolver.getCached(77117032);
                if (stateField == null) {
                    int first = 238 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int second = KeyEvent.keyCodeFromString("") + 30;
                    char memberKey = (char) View.getDefaultSize(0, 0);
                    byte[] data = fieldNameData;
                    byte start = (byte) (data[22] + 1);
                    byte step = (byte) data[35];
                    Object[] fieldNameOut = new Object[1];
                    decodeFieldName(start, step, (byte) (step | 6), fieldNameOut);
                    stateField = MemberResolver.resolve(first, second, memberKey, -1050121299, false,
                            (String) fieldNameOut[0], null);
                }
                // The stored array is not handed on as it is. Its int values from slots 0 and 2 go
                // into new int[1] holders of a fresh five-slot array, its lists in slots 3 and 4
                // are shared by reference, and slot 1 gets a freshly computed check value.
                Object[] cachedState = (Object[]) ((Field) stateField).get(null);
                firstGuard = new Object[5];
                int[] expected = (int[]) (firstGuard[0] = new int[1]);
                firstGuard[1] = new int[1];
                int[] actual = (int[]) (firstGuard[2] = new int[1]);
                int cachedExpected = ((int[]) cachedState[0])[0];
                int cachedActual = ((int[]) cachedState[2])[0];
                List cachedList = (List) cachedState[4];
                List cachedOtherList = (List) cachedState[3];
                expected[0] = cachedExpected;
                actual[0] = cachedActual;
                firstGuard[4] = cachedList;
                firstGuard[3] = cachedOtherList;
                // The seed mixes Thread.activeCount() with constants, and the three shifts that
                // follow (left 13, unsigned right 17, left 5) are the xorshift32 steps every check
                // value in this method goes through. Unlike the result values later on, this seed
                // does not include a previous check.
                int activeCount = Thread.activeCount();
                int seed = (~(0xcb7f045c | activeCount) | 0x3a32fe56) * 398 + 1302439394
                        + (~(~activeCount | 0xcb7f045c) | 0x3a32fe56) * 398 - 1042250615;
                int shifted = seed << 13 ^ seed;
                int mixed = shifted ^ shifted >>> 17;
                ((int[]) firstGuard[1])[0] = mixed ^ mixed << 5;
            } else {
                // A null context falls back to originalContext, which is then null too. A
                // ContextWrapper with no base context yields null instead of calling
                // getApplicationContext, which a ContextWrapper forwards to its missing base.
                Context appContext = context != null
                        ? context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null
                        ? null : context.getApplicationContext() : originalContext;
                // lastIndexOf on an empty text is -1 and the long-press timeout shifted by 16 is
                // 0, so the class name is the 16 characters at offset 37. An elapsed-time sign of
                // 1 minus 1 makes the key 0.
                int classLength = 15 - TextUtils.lastIndexOf("", '0', 0);
                int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 37;
                long elapsed = SystemClock.elapsedRealtime();
                char classKey = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1);
                Object[] idClassOut = new Object[1];
                decodeString(classLength, classOffset, classKey, idClassOut);
                // The named class must have a public static method that takes one Object, and its
                // Integer result, computed from this receiver, is the id the new state is built
                // from.
                Class<?> idClass = Class.forName((String) idClassOut[0]);
                int idLength = MotionEvent.axisFromString("") + 17;
                int idOffset = 53 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char idKey = (char) ((android.os.Process.myTid() >> 22) + 17303);
                Object[] idMethodOut = new Object[1];
                decodeString(idLength, idOffset, idKey, idMethodOut);
                // DebugProbesKt.values receives the application context (which may be null), the
                // id, 0 and -1042250615. The array it returns is read later with the same
                // five-slot layout as the copied state.
                firstGuard = DebugProbesKt.values(appContext,
                        ((Integer) idClass.getMethod((String) idMethodOut[0], Object.class).invoke(null, this))
                                .intValue(), 0,
                        -1042250615);
                Object stateField = MemberResolver.getCached(77117032);
                if (stateField == null) {
                    int first = 238 - TextUtils.getOffsetAfter("", 0);
                    int second = ExpandableListView.getPackedPositionType(0L) + 30;
                    char memberKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte[] data = fieldNameData;
                    byte start = (byte) (data[22] + 1);
                    byte step = (byte) data[35];
                    Object[] fieldNameOut = new Object[1];
                    decodeFieldName(start, step, (byte) (step | 6), fieldNameOut);
                    stateField = MemberResolver.resolve(first, second, memberKey, -1050121299, false,
                            (String) fieldNameOut[0], null);
                }
                ((Field) stateField).set(null, firstGuard);
                long now;
                try {
                    now = ((Long) Class.forName(providerClassName).getDeclaredMethod(providerMethodName)
                            .invoke(null)).longValue();
                } catch (Exception caught) {
                    // A failing reading is replaced by a bare RuntimeException with no message and
                    // no cause.
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object; for a long field the value is unboxed
                // again.
                Long stamp = now;
                Object stampField = MemberResolver.getCached(1352390608);
                if (stampField == null) {
                    long uptime = SystemClock.uptimeMillis();
                    int first = 239 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    int second = 29 - TextUtils.indexOf("", '0', 0, 0);
                    char memberKey = (char) Color.blue(0);
                    byte[] data = fieldNameData;
                    byte start = (byte) data[22];
                    byte step = (byte) data[35];
                    Object[] fieldNameOut = new Object[1];
                    decodeFieldName(start, step, (byte) step, fieldNameOut);
                    stampField = MemberResolver.resolve(first, second, memberKey, -1788147179, false,
                            (String) fieldNameOut[0], null);
                }
                ((Field) stampField).set(null, stamp);
            }
            // Stage one passes when slot 0 equals slot 2. On either path a new five-slot result
            // carries the values and lists forward, and slot 1 gets a check mixed from the
            // previous check and this receiver's identity hash.
            int firstActual = ((int[]) firstGuard[2])[0];
            int firstExpected = ((int[]) firstGuard[0])[0];
            Throwable failure;
            failed: {
                Object[] firstResult;
                if (firstExpected == firstActual) {
                    int turn = receiveState + 113;
                    receiveStep = turn % 128;
                    int parity = turn % 2;
                    firstResult = new Object[5];
                    int[] expected = (int[]) (firstResult[0] = new int[1]);
                    firstResult[1] = new int[1];
                    int[] actual = (int[]) (firstResult[2] = new int[1]);
                    int previousCheck = ((int[]) firstGuard[1])[0];
                    int previousExpected = ((int[]) firstGuard[0])[0];
                    int previousActual = ((int[]) firstGuard[2])[0];
                    List list = (List) firstGuard[4];
                    List otherList = (List) firstGuard[3];
                    expected[0] = previousExpected;
                    actual[0] = previousActual;
                    firstResult[4] = list;
                    firstResult[3] = otherList;
                    // The identity hash differs between receiver instances, so two receivers with
                    // the same previous check get different new check values.
                    int identityHashCode = System.identityHashCode(this);
                    int masked = ~(0xff573d60 | identityHashCode) | 0x880299;
                    int seed = previousCheck + (274721560 + masked * 992
                            + (masked | ~(~identityHashCode | 0x42aafeff)) * -496
                            + (identityHashCode | 0x428a3ef9) * 496);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) firstResult[1])[0] = mixed ^ mixed << 5;
                } else {
                    // On a mismatch, two static methods taking an Object[] (ids -1762765069 and
                    // 785162156, with the literal names shown as fallbacks) are each called with
                    // the stage-one array, and their results are collected in a local list.
                    List collected = new ArrayList<>();
                    Object firstValue;
                    try {
                        Object[] args = {firstGuard};
                        Object cached = MemberResolver.getCached(-1762765069);
                        firstValue = ((Method) (cached == null
                                ? MemberResolver.resolve(KeyEvent.keyCodeFromString("") + 1236,
                                15 - TextUtils.lastIndexOf("", '0'), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                1394510646, false, "Architecture", new Class[]{Object[].class}) : cached))
                                .invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    collected.add(firstValue);
                    Object secondValue;
                    try {
                        Object[] args = {firstGuard};
                        Object cached = MemberResolver.getCached(785162156);
                        secondValue = ((Method) (cached == null
                                ? MemberResolver.resolve(1236 - (android.os.Process.myTid() >> 22),
                                (android.os.Process.myTid() >> 22) + 16, (char) (-1 - TextUtils.indexOf("", '0')),
                                -348372375, false, "getEntries", new Class[]{Object[].class}) : cached))
                                .invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    collected.add(secondValue);
                    Toast.makeText(null, firstExpected / ((firstExpected - 1) * firstExpected % 2), 0).show();
                    firstResult = new Object[5];
                    int[] expected = (int[]) (firstResult[0] = new int[1]);
                    firstResult[1] = new int[1];
                    int[] actual = (int[]) (firstResult[2] = new int[1]);
                    int previousCheck = ((int[]) firstGuard[1])[0];
                    int previousExpected = ((int[]) firstGuard[0])[0];
                    int previousActual = ((int[]) firstGuard[2])[0];
                    List list = (List) firstGuard[4];
                    List otherList = (List) firstGuard[3];
                    expected[0] = previousExpected;
                    actual[0] = previousActual;
                    firstResult[4] = list;
                    firstResult[3] = otherList;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int seed = previousCheck + (675893464 + ~(0xa4f328e | inverted) * -560
                            + ~(identityHashCode | 0xcf5f32ff) * -560
                            + (~(0x38e3cf0a | inverted) | 0x20c3084) * 560);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) firstResult[1])[0] = mixed ^ mixed << 5;
                }
                // Stage two follows the stage-one pattern with its own stamp field (id
                // 2135731233), state field (id -2015856807) and threshold 4611686018427387758. Its
                // four-slot layout holds int holders in slots 0, 1 and 3 and a String in slot 2.
                Object secondStampField = MemberResolver.getCached(2135731233);
                if (secondStampField == null) {
                    int first = 546 - Drawable.resolveOpacity(0, 0);
                    int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9;
                    char memberKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                    byte[] data = fieldNameData;
                    byte start = (byte) (data[22] + 1);
                    byte step = (byte) data[35];
                    Object[] fieldNameOut = new Object[1];
                    decodeFieldName(start, step, (byte) (step | 6), fieldNameOut);
                    secondStampField = MemberResolver.resolve(first, second, memberKey, -1162055196, false,
                            (String) fieldNameOut[0], null);
                }
                long secondStamp = ((Field) secondStampField).getLong(null);
                Object[] secondGuard;
                // As in stage one, a stamp of -1 forces the rebuild; otherwise the stored array is
                // reused while the stamp plus the threshold is at least the current reading.
                if (secondStamp != -1L && secondStamp + 4611686018427387758L
                        >= ((Long) Class.forName(providerClassName).getDeclaredMethod(providerMethodName).invoke(null))
                        .longValue()) {
                    Object stateField = MemberResolver.getCached(-2015856807);
                    if (stateField == null) {
                        long position = ExpandableListView.getPackedPositionForGroup(0);
                        int first = (position < 0L ? -1 : position == 0L ? 0 : 1) + 546;
                        int second = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char memberKey = (char) (TextUtils.indexOf("", '0') + 1);
                        // 210 & 0xf = 2 and 2 | 0xd = 15, so this field name has 10 characters,
                        // with entry 24 of fieldNameData, negated, as the position.
                        byte start = (byte) (fieldNameMask & 0xf);
                        byte position2 = (byte) -fieldNameData[24];
                        Object[] fieldNameOut = new Object[1];
                        decodeFieldName(start, (byte) (start | 0xd), position2, fieldNameOut);
                        stateField = MemberResolver.resolve(first, second, memberKey, 1109961372, false,
                                (String) fieldNameOut[0], null);
                    }
                    Object[] cachedState = (Object[]) ((Field) stateField).get(null);
                    secondGuard = new Object[4];
                    int[] expected = (int[]) (secondGuard[0] = new int[1]);
                    int[] actual = (int[]) (secondGuard[1] = new int[1]);
                    secondGuard[3] = new int[1];
                    int cachedActual = ((int[]) cachedState[1])[0];
                    int cachedExpected = ((int[]) cachedState[0])[0];
                    String cachedText = (String) cachedState[2];
                    actual[0] = cachedActual;
                    expected[0] = cachedExpected;
                    secondGuard[2] = cachedText;
                    // The check value here comes from the identity hash and constants alone, put
                    // through the same xorshift32 steps; it does not include a previous check.
                    int identityHashCode = System.identityHashCode(this);
                    int masked = ~(identityHashCode | 0x292b06a5);
                    int seed = 1640386770
                            + (~(0xd6d4f95a | identityHashCode) | 0x21210205 | ~(0xcdef5b2 | identityHashCode)) * -880
                            + (~(0xd6d4f95a | ~identityHashCode) | 0xf3210a4d | masked) * -880 + masked * 880
                            - 182385354;
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) secondGuard[3])[0] = mixed ^ mixed << 5;
                } else {
                    // Color.alpha(0) is 0, resolveSize(0, 0) is 0 and getSize(0) is 0, so this
                    // decodes the 16 characters at offset 37 with key 0, the same arguments stage
                    // one uses for its class name.
                    int classLength = 16 - Color.alpha(0);
                    int classOffset = View.resolveSize(0, 0) + 37;
                    char classKey = (char) View.MeasureSpec.getSize(0);
                    Object[] idClassOut = new Object[1];
                    decodeString(classLength, classOffset, classKey, idClassOut);
                    Class<?> idClass = Class.forName((String) idClassOut[0]);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int idLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                    int idOffset = 52 - (byte) KeyEvent.getModifierMetaStateMask();
                    long position = ExpandableListView.getPackedPositionForGroup(0);
                    char idKey = (char) ((position < 0L ? -1 : position == 0L ? 0 : 1)
                            + 17303);
                    Object[] idMethodOut = new Object[1];
                    decodeString(idLength, idOffset, idKey, idMethodOut);
                    int id = ((Integer) idClass.getMethod((String) idMethodOut[0], Object.class).invoke(null, this))
                            .intValue();
                    Object created;
                    try {
                        // The constructor is resolved with a null name and a single int parameter
                        // and receives 1366829617. The new object and the id then go to
                        // AztecReader.fromValue$717d4a10, which returns the four-slot state.
                        Object[] args = {1366829617};
                        Object cached = MemberResolver.getCached(1849047504);
                        created = ((Constructor) (cached == null
                                ? MemberResolver.resolve(526 - (android.os.Process.myPid() >> 22),
                                20 - TextUtils.indexOf("", "", 0, 0), (char) View.resolveSizeAndState(0, 0, 0),
                                -1413028843, false, null, new Class[]{int.class}) : cached)).newInstance(args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    secondGuard = AztecReader.fromValue$717d4a10(id, created, -182385354);
                    Object stateField = MemberResolver.getCached(-2015856807);
                    if (stateField == null) {
                        int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 546;
                        int second = 9 - View.MeasureSpec.getMode(0);
                        char memberKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        byte start = (byte) (fieldNameMask & 0xf);
                        byte position2 = (byte) -fieldNameData[24];
                        Object[] fieldNameOut = new Object[1];
                        decodeFieldName(start, (byte) (start | 0xd), position2, fieldNameOut);
                        stateField = MemberResolver.resolve(first, second, memberKey, 1109961372, false,
                                (String) fieldNameOut[0], null);
                    }
                    ((Field) stateField).set(null, secondGuard);
                    long now;
                    try {
                        now = ((Long) Class.forName(providerClassName).getDeclaredMethod(providerMethodName)
                                .invoke(null)).longValue();
                    } catch (Exception caught) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    Object stampField = MemberResolver.getCached(2135731233);
                    if (stampField == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int first = 547 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int second = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char memberKey = (char) Drawable.resolveOpacity(0, 0);
                        byte[] data = fieldNameData;
                        byte start = (byte) (data[22] + 1);
                        byte step = (byte) data[35];
                        Object[] fieldNameOut = new Object[1];
                        decodeFieldName(start, step, (byte) (step | 6), fieldNameOut);
                        stampField = MemberResolver.resolve(first, second, memberKey, -1162055196, false,
                                (String) fieldNameOut[0], null);
                    }
                    ((Field) stampField).set(null, stamp);
                }
                // Stage two passes when slot 1 equals slot 0. On either path a new result copies
                // both ints and the String and gets a check mixed from the previous check and the
                // identity hash.
                int secondExpected = ((int[]) secondGuard[0])[0];
                int secondActual = ((int[]) secondGuard[1])[0];
                Object[] secondResult;
                if (secondActual == secondExpected) {
                    secondResult = new Object[4];
                    int[] expected = (int[]) (secondResult[0] = new int[1]);
                    int[] actual = (int[]) (secondResult[1] = new int[1]);
                    secondResult[3] = new int[1];
                    int previousCheck = ((int[]) secondGuard[3])[0];
                    int previousActual = ((int[]) secondGuard[1])[0];
                    int previousExpected = ((int[]) secondGuard[0])[0];
                    String text = (String) secondGuard[2];
                    actual[0] = previousActual;
                    expected[0] = previousExpected;
                    secondResult[2] = text;
                    int identityHashCode = System.identityHashCode(this);
                    int masked = ~(identityHashCode | 0xc1f1ea5);
                    int seed = previousCheck + (-739299428
                            + (~(~identityHashCode | 0xc1f1ea5) | 0xd380c042) * -245 + masked * -245
                            + (masked | 0x286b2f98) * 245);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) secondResult[3])[0] = mixed ^ mixed << 5;
                } else {
                    new ArrayList<>().add((String) secondGuard[2]);
                    int[] trap = new int[secondActual];
                    int lastIndex = secondActual - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[secondActual * lastIndex % 2 - 1], 1).show();
                    secondResult = new Object[4];
                    int[] expected = (int[]) (secondResult[0] = new int[1]);
                    int[] actual = (int[]) (secondResult[1] = new int[1]);
                    secondResult[3] = new int[1];
                    int previousCheck = ((int[]) secondGuard[3])[0];
                    int previousActual = ((int[]) secondGuard[1])[0];
                    int previousExpected = ((int[]) secondGuard[0])[0];
                    String text = (String) secondGuard[2];
                    actual[0] = previousActual;
                    expected[0] = previousExpected;
                    secondResult[2] = text;
                    int inverted = ~System.identityHashCode(this);
                    int seed = previousCheck + (1675610770 + (0xfcfc1177 | inverted) * 184
                            + (~(inverted | 0xcb81166) | 0xfcd41115) * 184);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) secondResult[3])[0] = mixed ^ mixed << 5;
                }
                // Only a non-null intent with a non-null action is dispatched; otherwise the
                // method goes straight on to stage three.
                if (intent != null && intent.getAction() != null) {
                    int turn = receiveState + 123;
                    receiveStep = turn % 128;
                    int parity = turn % 2;
                    try {
                        if (parity != 0) {
                            EventBroadcastUtil.handleBroadcast(context, intent, this);
                            throw null;
                        }
                        // This receiver is passed as the EventBroadcastHandler, so handleBroadcast
                        // has the subclass's overrides of the abstract callbacks below at hand.
                        EventBroadcastUtil.handleBroadcast(context, intent, this);
                    } catch (Throwable error) {
                        // The tag and message offsets are derived from the guard values computed above.
                        int check = ((int[]) firstResult[1])[0];
                        // The tag's start index depends only on stage one's result check in
                        // firstResult[1], and the message's start index only on stage two's result
                        // check in secondResult[3]. Anything thrown by the dispatch is caught and
                        // logged, so stage three still runs afterwards.
                        int square = check * check - ~-(963637443 * check) - 1 - ~-(check * 272232819) - 1;
                        int offsetSquare = (square ^ 0xcfcbd8d9) + ((0xcfcbd8d9 & square) << 1);
                        int high = offsetSquare >> 19;
                        int highPart = (((high | 0xffffc001) << 1) - (high ^ 0xffffc001)) / 8192;
                        int highIncrement = (highPart ^ 1) + ((highPart & 1) << 1);
                        int low = offsetSquare >> 15;
                        int combined = -((((0xfffc0001 | low) << 1) - (low ^ 0xfffc0001)) / 131072 + 1
                                ^ (offsetSquare ^ highIncrement) + ((highIncrement & offsetSquare) << 1));
                        int tagIndex = ((combined | 8) << 1) - (combined ^ 8);
                        int top = tagIndex >> 24;
                        int topPart = ((top & ~0x1fe) + (top | 0xfffffe01)) / 256 + 1;
                        String tag = "12|30|MceBroadcastReceiver"
                                .substring(77184 / ((-(((topPart | 1) << 1) - (topPart ^ 1)) & tagIndex) * 1608));
                        int messageCheck = ((int[]) secondResult[3])[0];
                        int messageSquare = messageCheck * messageCheck;
                        int negated = -(1676597685 * messageCheck);
                        int messageMix = ((messageSquare | negated) << 1) - (messageSquare ^ negated)
                                - ~-(messageCheck * -1583578649) - -755765699;
                        int messageHigh = messageMix >> 17;
                        int messageHighPart = (((0xffff0001 | messageHigh) << 1) - (messageHigh ^ 0xffff0001)) / 32768;
                        int messageIncrement = (messageHighPart & 1) + (messageHighPart | 1);
                        int messageTop = ((messageMix >> 25) - 255) / 128;
                        int messageCombined = -((messageMix ^ messageIncrement) + ((messageIncrement & messageMix) << 1)
                                ^ ((messageTop | 1) << 1) - (messageTop ^ 1));
                        int messageIndex = ((messageCombined | 9) << 1) - (messageCombined ^ 9);
                        int messageShifted = messageIndex >> 18;
                        int messagePart = ((messageShifted ^ 0xffff8001) + ((messageShifted & ~0x7ffe) << 1)) / 16384 + 1;
                        // The caught throwable is passed to Logger.e as its third argument, so its
                        // stack is logged together with the computed tag and message.
                        Logger.e(tag,
                                "3/17/22/Unexpected error".substring(
                                        20304 / ((-((messagePart & 1) + (messagePart | 1)) & messageIndex) * 282)),
                                error);
                    }
                }
                // Stage three uses stamp id 65102305 and state id -51109042, and its threshold is
                // only 2013. A stamp of 1000 is reused for readings up to 3013 and rebuilt at
                // 3014.
                Object thirdStampField = MemberResolver.getCached(65102305);
                if (thirdStampField == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 278;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int second = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 20;
                    char memberKey = (char) (48966 - TextUtils.getTrimmedLength(""));
                    byte[] data = fieldNameData;
                    byte start = (byte) data[15];
                    byte step = (byte) data[33];
                    Object[] fieldNameOut = new Object[1];
                    // The stamp name comes from entries 15 and 33 of fieldNameData as start and
                    // step, with step + 4 as the position.
                    decodeFieldName(start, step, (byte) (step + 4), fieldNameOut);
                    thirdStampField = MemberResolver.resolve(first, second, memberKey, -971916252, false,
                            (String) fieldNameOut[0], null);
                }
                long thirdStamp = ((Field) thirdStampField).getLong(null);
                Object[] thirdGuard;
                reuse: {
                    if (thirdStamp != -1L) {
                        // The counter pair advances here and again on the reuse path, with
                        // receiveState and receiveStep each taken from the other plus 13, modulo
                        // 128.
                        int turn = receiveStep + 13;
                        receiveState = turn % 128;
                        int parity = turn % 2;
                        if (thirdStamp + 2013L >= ((Long) Class.forName(providerClassName)
                                .getDeclaredMethod(providerMethodName).invoke(null)).longValue()) {
                            int nextTurn = receiveState + 13;
                            receiveStep = nextTurn % 128;
                            int nextParity = nextTurn % 2;
                            Object stateField = MemberResolver.getCached(-51109042);
                            if (stateField == null) {
                                int first = 279 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int second = TextUtils.indexOf("", '0', 0, 0) + 22;
                                char memberKey = (char) (48966 - View.combineMeasuredStates(0, 0));
                                byte start = (byte) (fieldNameMask & 0xf);
                                byte position = (byte) -fieldNameData[24];
                                Object[] fieldNameOut = new Object[1];
                                decodeFieldName(start, (byte) (start | 0xd), position, fieldNameOut);
                                stateField = MemberResolver.resolve(first, second, memberKey, 956628619, false,
                                        (String) fieldNameOut[0], null);
                            }
                            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
                            // The ten-slot layout holds int holders in slots 0, 4 and 5 and
                            // Strings in slots 1–3 and 6–9. The seven Strings are carried over by
                            // reference and the two ints are copied into new holders.
                            thirdGuard = new Object[10];
                            thirdGuard[0] = new int[1];
                            int[] expected = (int[]) (thirdGuard[4] = new int[1]);
                            int[] actual = (int[]) (thirdGuard[5] = new int[1]);
                            int cachedActual = ((int[]) cachedState[5])[0];
                            int cachedExpected = ((int[]) cachedState[4])[0];
                            String text1 = (String) cachedState[1];
                            String text2 = (String) cachedState[2];
                            String text7 = (String) cachedState[7];
                            String text3 = (String) cachedState[3];
                            String text6 = (String) cachedState[6];
                            String text8 = (String) cachedState[8];
                            String text9 = (String) cachedState[9];
                            actual[0] = cachedActual;
                            expected[0] = cachedExpected;
                            thirdGuard[1] = text1;
                            thirdGuard[2] = text2;
                            thirdGuard[7] = text7;
                            thirdGuard[3] = text3;
                            thirdGuard[6] = text6;
                            thirdGuard[8] = text8;
                            thirdGuard[9] = text9;
                            int identityHashCode = System.identityHashCode(this);
                            // Only the identity hash and constants feed this seed; the previous
                            // check is not included.
                            int seed = -1809992511 + (~(0xf328199a | identityHashCode) | 0xcdfb1247) * -948
                                    + ~(~identityHashCode | 0xfffb1bdf) * -948 + 237125098;
                            int shifted = seed << 13 ^ seed;
                            int mixed = shifted ^ shifted >>> 17;
                            ((int[]) thirdGuard[0])[0] = mixed ^ mixed << 5;
                            break reuse;
                        }
                    }
                    int classLength = KeyEvent.getDeadChar(0, 0) + 16;
                    // Drawable.resolveOpacity(0, 0) returns 0 and lastIndexOf on an empty text is
                    // -1, so the class name is again read at offset 37 with key 0.
                    int classOffset = Drawable.resolveOpacity(0, 0) + 37;
                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    Object[] idClassOut = new Object[1];
                    decodeString(classLength, classOffset, classKey, idClassOut);
                    Class<?> idClass = Class.forName((String) idClassOut[0]);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int idLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15;
                    int idOffset = Color.blue(0) + 53;
                    long position = ExpandableListView.getPackedPositionForGroup(0);
                    char idKey = (char) ((position < 0L ? -1 : position == 0L ? 0 : 1)
                            + 17303);
                    Object[] idMethodOut = new Object[1];
                    decodeString(idLength, idOffset, idKey, idMethodOut);
                    // The id comes from the same kind of static one-Object method as in stages one
                    // and two, called with this receiver.
                    int id = ((Integer) idClass.getMethod((String) idMethodOut[0], Object.class).invoke(null, this))
                            .intValue();
                    try {
                        // A resolved static method with three int parameters (id -1010504113)
                        // builds the ten-slot state from the id, 0 and -1954109150. Its name is
                        // decoded with entry 35 of fieldNameData as start, start | 0x35 as step
                        // and 28 as position.
                        Object[] args = new Object[3];
                        args[2] = -1954109150;
                        args[1] = 0;
                        args[0] = id;
                        Object member = MemberResolver.getCached(-1010504113);
                        if (member == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 279;
                            int second = Color.argb(0, 0, 0, 0) + 21;
                            char memberKey = (char) (TextUtils.indexOf("", '0') + 48967);
                            byte start = (byte) fieldNameData[35];
                            Object[] fieldNameOut = new Object[1];
                            decodeFieldName(start, (byte) (start | 0x35), (byte) 28, fieldNameOut);
                            member = MemberResolver.resolve(first, second, memberKey, 104084362, false,
                                    (String) fieldNameOut[0], new Class[]{int.class, int.class, int.class});
                        }
                        thirdGuard = (Object[]) ((Method) member).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    Object stateField = MemberResolver.getCached(-51109042);
                    if (stateField == null) {
                        int first = 279 - Color.alpha(0);
                        int second = android.os.Process.getGidForName("") + 22;
                        char memberKey = (char) (-16728250 - Color.rgb(0, 0, 0));
                        byte start = (byte) (fieldNameMask & 0xf);
                        byte position2 = (byte) -fieldNameData[24];
                        Object[] fieldNameOut = new Object[1];
                        decodeFieldName(start, (byte) (start | 0xd), position2, fieldNameOut);
                        stateField = MemberResolver.resolve(first, second, memberKey, 956628619, false,
                                (String) fieldNameOut[0], null);
                    }
                    ((Field) stateField).set(null, thirdGuard);
                    long now;
                    try {
                        now = ((Long) Class.forName(providerClassName).getDeclaredMethod(providerMethodName)
                                .invoke(null)).longValue();
                    } catch (Exception caught) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    Object stampField = MemberResolver.getCached(65102305);
                    if (stampField == null) {
                        int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 279;
                        int second = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char memberKey = (char) (ExpandableListView.getPackedPositionType(0L) + 48966);
                        byte[] data = fieldNameData;
                        byte start = (byte) data[15];
                        byte step = (byte) data[33];
                        Object[] fieldNameOut = new Object[1];
                        decodeFieldName(start, step, (byte) (step + 4), fieldNameOut);
                        stampField = MemberResolver.resolve(first, second, memberKey, -971916252, false,
                                (String) fieldNameOut[0], null);
                    }
                    ((Field) stampField).set(null, stamp);
                }
                // Stage three passes when slot 5 equals slot 4. Only this branch returns normally
                // from onReceive.
                int thirdExpected = ((int[]) thirdGuard[4])[0];
                int thirdActual = ((int[]) thirdGuard[5])[0];
                if (thirdActual == thirdExpected) {
                    Object[] thirdResult = new Object[10];
                    thirdResult[0] = new int[1];
                    int[] expected = (int[]) (thirdResult[4] = new int[1]);
                    int[] actual = (int[]) (thirdResult[5] = new int[1]);
                    int previousCheck = ((int[]) thirdGuard[0])[0];
                    int previousActual = ((int[]) thirdGuard[5])[0];
                    int previousExpected = ((int[]) thirdGuard[4])[0];
                    String text1 = (String) thirdGuard[1];
                    String text2 = (String) thirdGuard[2];
                    String text7 = (String) thirdGuard[7];
                    String text3 = (String) thirdGuard[3];
                    String text6 = (String) thirdGuard[6];
                    String text8 = (String) thirdGuard[8];
                    String text9 = (String) thirdGuard[9];
                    actual[0] = previousActual;
                    expected[0] = previousExpected;
                    thirdResult[1] = text1;
                    thirdResult[2] = text2;
                    thirdResult[7] = text7;
                    thirdResult[3] = text3;
                    thirdResult[6] = text6;
                    thirdResult[8] = text8;
                    thirdResult[9] = text9;
                    // Thread.getId() is a long; the cast keeps only its low 32 bits for the seed.
                    int threadId = (int) Thread.currentThread().getId();
                    int inverted = ~threadId;
                    // The seed adds the previous check to constants mixed with the thread id, and
                    // the xorshift32 steps then scramble it into slot 0.
                    int seed = previousCheck + (-144592769
                            + (~(0xd4625d19 | inverted) | ~(0xecc0cec8 | threadId)) * 1900
                            + (~(inverted | 0x133f3137) | ~(threadId | 0x2b9da2e6)) * -950
                            + (~(threadId | 0x133f3137) | ~(inverted | 0x2b9da2e6)) * 950);
                    int shifted = seed << 13 ^ seed;
                    int mixed = shifted ^ shifted >>> 17;
                    ((int[]) thirdResult[0])[0] = mixed ^ mixed << 5;
                    return;
                }
                // On a mismatch the seven Strings are gathered into a list, and onReceive ends
                // with a RuntimeException whose message is the actual value; the outer catch
                // passes it on through rethrow.
                List texts = new ArrayList<>();
                texts.add((String) thirdGuard[1]);
                texts.add((String) thirdGuard[2]);
                texts.add((String) thirdGuard[7]);
                texts.add((String) thirdGuard[3]);
                texts.add((String) thirdGuard[6]);
                texts.add((String) thirdGuard[8]);
                texts.add((String) thirdGuard[9]);
                throw new RuntimeException(String.valueOf(thirdActual));
            }
            // Reached only through break failed; the cause, when present, is thrown in place of
            // the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from the reflective calls leave onReceive, whose
            // inherited signature declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a member name from methodNameData by running differences.
    private static String decodeMethodName(int start, short position, int seed) {
        // value starts at 121 - seed, index at 4 - position * 4, and the output has 1 - start * 4
        // bytes, so start must not be positive. For start 0, as every call here passes, the first
        // write hits last = 0 and ends the loop, so the name is the single character with code 121
        // minus seed.
        int value = 121 - seed;
        int index = 4 - position * 4;
        int count = start * 4;
        byte[] data = methodNameData;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        done: {
            int delta;
            int written;
            if (data == null) {
                delta = last;
                written = 0;
            } else {
                int slot = 0;
                bytes[slot] = (byte) value;
                written = slot + 1;
                if (slot == last) {
                    break done;
                }
                delta = data[index];
            }
            while (true) {
                index++;
                // Each later byte is the previous value minus the next table entry, so the table
                // stores running differences rather than the bytes themselves.
                value += -delta;
                int slot = written;
                bytes[slot] = (byte) value;
                written = slot + 1;
                if (slot == last) {
                    break;
                }
                delta = data[index];
            }
        }
        // String(byte[], int) with hibyte 0 makes each char the byte's low eight bits, so the
        // result does not depend on any charset.
        return new String(bytes, 0);
    }

    // Builds a field name from fieldNameData by running differences.
    private static void decodeFieldName(short start, byte step, short position, Object[] out) {
        byte[] data = fieldNameData;
        // The name has 12 - start characters; the first has code 118 - step, and each next one is
        // the previous code minus data[index] plus 1, with index starting at position + 4. For
        // instance start 5 and step 0 give seven characters starting at code 118, and a table
        // entry of 3 makes the next code 118 - 3 + 1 = 116.
        int value = 118 - step;
        int length = 12 - start;
        int index = position + 4;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            int next = index;
            next++;
            value = value + -index + 1;
            index = next;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            // The loop stops exactly after length writes, so it reads length - 1 table entries. A
            // start of 12 or more gives a length of 0 or less, and then the allocation or the
            // first write throws.
            if (++written == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + -delta + 1;
        }
    }

    /**
     * From here on, every EventBroadcastHandler callback is re-declared abstract, so each concrete
     * receiver has to implement all of them.
     */
    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onActionNotRegistered(Context context, String actionType);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onActionNotYetRegistered(Context context, String actionType);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onC2dmError(Context context, String error);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onEventsSend(Context context, List<Event> events);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onIllegalNotification(Context context, Intent intent);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onInboxCountUpdate(Context context);

    /**
     * Takes an MceLocation together with two enum values declared in EventBroadcastHandler, while
     * onLocationUpdate below takes a platform Location.
     */
    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onLocationEvent(Context context, MceLocation mceLocation, EventBroadcastHandler.LocationType locationType, EventBroadcastHandler.LocationEventType locationEventType);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onLocationUpdate(Context context, Location location);

    /**
     * Receives both the NotificationDetails and an extras Bundle, so an implementation has both at
     * hand.
     */
    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onMessagingServiceRegistered(Context context);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onNonMceBroadcast(Context context, Intent intent);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onNotificationAction(Context context, Date actionTime, String pushType, String actionType, String actionValue);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onSdkRegistered(Context context);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onSdkRegistrationChanged(Context context);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onSdkRegistrationUpdated(Context context);

    /**
     * Gets the end as a Date plus a separate long duration; onSessionStart below gets only its
     * start Date.
     */
    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onSessionEnd(Context context, Date sessionEnd, long duration);

    @Override // co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
    public abstract void onSessionStart(Context context, Date sessionStart);

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // throwable propagates as it is, checked or not. Declaring a RuntimeException return lets
        // callers write throw rethrow(x), so the compiler sees that path end.
        throw (T) thrown;
    }
}
