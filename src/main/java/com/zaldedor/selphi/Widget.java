/*
 * Supplies the widget base class with a lazily built drawer and a fixed graph resource id, and
 * passes lifecycle callbacks on to the superclass. When the base context is attached, it runs a
 * two-stage check whose state sits in static fields reached by reflection. Each stage reads a
 * stored long stamp. It reuses a cached Object array while a current value is within a window of
 * that stamp; otherwise it rebuilds the array through reflectively loaded members and records a
 * new stamp. Int slots in the resulting arrays are then compared. Names for the reflective lookups
 * come from getName, subBytes and toHexString, which combine keys with the static byte tables. The
 * instance methods share the stateA and stateB counters, getName uses iterationA and iterationB,
 * and any Throwable leaves through rethrow.
 */
package com.zaldedor.selphi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zaldedor.fphiwidgetcore.FPhiWidgetAndroid;
import com.zaldedor.fphiwidgetcore.FPhiWidgetDrawerAbstract;
import com.zaldedor.fphiwidgetcore.WidgetConfiguration;
import com.zaldedor.fphiwidgetcore.WidgetResourceManager;

import io.grpc.internal.ClientCallImpl$1_1ClosedByContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.DecodeCursor;
import runtime.ReflectionCache;

/**
 * Widget class. Contains the methods to start the widget.
 */
public class Widget extends FPhiWidgetAndroid {

    /**
     * Drawer returned by getDrawer. It stays null until the first getDrawer call creates it, and
     * that one instance is then handed out for the life of this widget object.
     */
    FPhiWidgetDrawerAbstract drawer = null;


    /**
     * Builds the drawer from the given resources and configuration only when none exists yet. On
     * later calls the arguments are ignored and the cached instance is returned, so a changed
     * configuration does not reach a drawer that was already built.
     */
    @Override
    public FPhiWidgetDrawerAbstract getDrawer(WidgetResourceManager oResources, WidgetConfiguration oWidgetConfiguration) {
        int i = 2 % 2;
        // stateA and stateB are set from each other plus a constant, modulo 128, which keeps both
        // in 0..127. With stateB at its initial 1, stateA becomes (1 + 5) % 128 = 6.
        stateA = (stateB + 5) % 128;
        if (this.drawer == null) {
            // The drawer receives only the resources and configuration passed on the first call.
            this.drawer = new Drawer(oResources, oWidgetConfiguration);
            i = stateB + 97;
            stateA = i % 128;
        }
        FPhiWidgetDrawerAbstract fPhiWidgetDrawerAbstract = this.drawer;
        // After the drawer is settled, stateB is advanced from stateA; for example, stateA 6 gives
        // (6 + 37) % 128 = 43.
        int i2 = stateA + 37;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            i = 31 / 0;
        }
        return fPhiWidgetDrawerAbstract;
    }

    /**
     * The context argument is not read. Whenever the method returns normally, the result is the
     * fixed resource id 2131689473, and only the counters change between calls.
     */
    @Override
    public int getGraphResourceId(final Context context) {
        int i = 2 % 2;
        stateB = (stateA + 89) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        stateA = (stateB + 103) % 128;
        return 2131689473;
    }

    /**
     * Attaches the base context through the superclass, then runs the two-stage check. Its state
     * lives in static fields reached by reflection, so it is shared by every Widget instance in
     * the process.
     */
    @Override
    public void attachBaseContext(final Context baseContext) {
        try {
            int i = 2 % 2;
            // The superclass gets the base context first, so any exception from the checks below
            // is raised only after the context is attached.
            super.attachBaseContext(baseContext);
            // Each reflective member is first looked up in ReflectionCache by an int id. Only when
            // get returns null is it resolved with ReflectionCache.load, which receives an offset,
            // a length, a seed, the same id and a name built by subBytes.
            Object stampField = ReflectionCache.get(65102305);
            if (stampField == null) {
                int offset = 278 - TextUtils.indexOf("", '0', 0, 0);
                // Color.alpha(0) is 0, so length is 21, the same length used at each other place
                // this field id is loaded.
                int length = 21 - Color.alpha(0);
                // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and seed is 48966.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char seed = (char) (48966 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                byte[] table = encodedBytes;
                byte first = (byte) (table[24] - 1);
                byte second = (byte) table[6];
                byte third = (byte) table[22];
                Object[] nameOut = new Object[1];
                subBytes(first, second, third, nameOut);
                stampField = ReflectionCache.load(offset, length, seed, -971916252, false, (String) nameOut[0], null);
            }
            // The stamp is read as a static field (null receiver), so it is shared across
            // instances.
            long stamp = ((Field) stampField).getLong(null);
            Throwable error;
            failed: {
                Object[] state;
                loaded: {
                    // A stamp of -1 means no cached state has been recorded, which sends control
                    // straight to the rebuild path.
                    if (stamp != -1L) {
                        char[] encodedClass = {};
                        // The class to call is named by getName with a key equal to the app's
                        // targetSdkVersion plus 11654, so the key depends on the target SDK level
                        // the app declares. The application is reached through
                        // ActivityThread.currentApplication rather than through the attached
                        // context.
                        int classKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                + 11654;
                        Object[] classOut = new Object[1];
                        getName(encodedClass, classKey, classOut);
                        Class<?> decodedClass = Class.forName((String) classOut[0]);
                        char[] encodedMethod = {};
                        int methodKey = (ViewConfiguration.getScrollBarSize() >> 8) + 53309;
                        Object[] methodOut = new Object[1];
                        getName(encodedMethod, methodKey, methodOut);
                        // The cached state is reused while the Long returned by the named static
                        // method is at most 1980 above the stamp. For example, stamp 1000 with a
                        // current value of 2500 passes (2980 >= 2500), while 3500 fails and falls
                        // through to the rebuild.
                        if (stamp + 1980L >= ((Long) decodedClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue()) {
                            Object stateField = ReflectionCache.get(-51109042);
                            if (stateField == null) {
                                int offset = (ViewConfiguration.getTouchSlop() >> 8) + 279;
                                int length = Drawable.resolveOpacity(0, 0) + 21;
                                char seed = (char) (48966 - View.combineMeasuredStates(0, 0));
                                byte first = (byte) 7;
                                byte second = (byte) (first - 5);
                                Object[] nameOut = new Object[1];
                                subBytes(first, second, (byte) (second | 0xd), nameOut);
                                stateField = ReflectionCache.load(offset, length, seed, 956628619, false,
                                        (String) nameOut[0], null);
                            }
                            // The cached array is not handed out directly. Slots 0, 4 and 5 get
                            // fresh int[1] holders, so writes to the new state cannot alter the
                            // cached holders, while the seven string slots are shared by
                            // reference.
                            Object[] cached = (Object[]) ((Field) stateField).get(null);
                            state = new Object[10];
                            state[0] = new int[1];
                            int[] slot4 = (int[]) (state[4] = new int[1]);
                            int[] slot5 = (int[]) (state[5] = new int[1]);
                            int cached5 = ((int[]) cached[5])[0];
                            int cached4 = ((int[]) cached[4])[0];
                            String text1 = (String) cached[1];
                            String text2 = (String) cached[2];
                            String text7 = (String) cached[7];
                            String text3 = (String) cached[3];
                            String text6 = (String) cached[6];
                            String text8 = (String) cached[8];
                            String text9 = (String) cached[9];
                            slot5[0] = cached5;
                            slot4[0] = cached4;
                            state[1] = text1;
                            state[2] = text2;
                            state[7] = text7;
                            state[3] = text3;
                            state[6] = text6;
                            state[8] = text8;
                            state[9] = text9;
                            // Slot 0 gets a token derived from this object's identity hash code: a
                            // linear bit mix followed by a xorshift with shifts 13, 17 and 5. For
                            // a mixed value of 1 the three steps give 8193, then 8193, then 8193 ^
                            // 262176 = 270369.
                            int identityHashCode = System.identityHashCode(this);
                            int mixed = -1345302241 + (~identityHashCode | 0x2e041e) * 1324
                                    + (~(identityHashCode | 0x2e2e0fbf) | ~(0x10aec45e | identityHashCode)) * -1324
                                    + 1485237906;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[0])[0] = folded ^ folded << 5;
                            // Leaving the labelled block skips the rebuild and the stamp update
                            // and goes directly to the comparison of slots 4 and 5.
                            break loaded;
                        }
                    }
                    // Rebuild path, reached when no stamp is stored or when the stored stamp fell
                    // outside the 1980 window.
                    char[] encodedClass = {};
                    int classKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131755160)
                            .substring(0, 4).length() + 53263;
                    Object[] classOut = new Object[1];
                    getName(encodedClass, classKey, classOut);
                    Class<?> decodedClass = Class.forName((String) classOut[0]);
                    char[] encodedMethod = {};
                    int methodKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 29066;
                    Object[] methodOut = new Object[1];
                    getName(encodedMethod, methodKey, methodOut);
                    // The seed is the Integer result of a static one-argument method of the named
                    // class, called with this widget as the argument.
                    int seedValue = ((Integer) decodedClass.getMethod((String) methodOut[0], Object.class).invoke(null, this)).intValue();
                    try {
                        // The loaded method takes three ints: the seed, 0 and the constant
                        // -1216891204. Its Object[] result becomes the new state.
                        Object[] args = new Object[3];
                        args[2] = -1216891204;
                        args[1] = 0;
                        args[0] = seedValue;
                        Object loader = ReflectionCache.get(-1010504113);
                        if (loader == null) {
                            int offset = View.resolveSize(0, 0) + 279;
                            int length = 21 - KeyEvent.keyCodeFromString("");
                            float minVolume = AudioTrack.getMinVolume();
                            char seed = (char) (48966 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte[] table = encodedBytes;
                            byte first = (byte) table[22];
                            byte second = (byte) table[24];
                            Object[] nameOut = new Object[1];
                            subBytes(first, second, (byte) (second | 0x35), nameOut);
                            loader = ReflectionCache.load(offset, length, seed, 104084362, false, (String) nameOut[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        state = (Object[]) ((Method) loader).invoke(null, args);
                    } catch (Throwable e) {
                        // The Throwable is kept rather than thrown at once, and control jumps past
                        // the failed block, where any wrapped cause is unwrapped before being
                        // thrown.
                        error = e;
                        break failed;
                    }
                    // The new state is written back to the same static field the reuse path reads
                    // (id -51109042). A later attach within the window therefore copies it instead
                    // of rebuilding.
                    Object stateField = ReflectionCache.get(-51109042);
                    if (stateField == null) {
                        int offset = 279 - View.MeasureSpec.getSize(0);
                        int length = 21 - TextUtils.indexOf("", "", 0);
                        char seed = (char) (48966 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte first = (byte) 7;
                        byte second = (byte) (first - 5);
                        Object[] nameOut = new Object[1];
                        subBytes(first, second, (byte) (second | 0xd), nameOut);
                        stateField = ReflectionCache.load(offset, length, seed, 956628619, false, (String) nameOut[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    // The current value is read after the state is stored, so the stamp written
                    // below marks the time of this rebuild.
                    long currentStamp;
                    try {
                        char[] encodedStampClass = {};
                        int stampClassKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2131755160)
                                .substring(0, 4).length() + 11685;
                        Object[] stampClassOut = new Object[1];
                        getName(encodedStampClass, stampClassKey, stampClassOut);
                        Class<?> stampClass = Class.forName((String) stampClassOut[0]);
                        char[] encodedStampMethod = {};
                        int stampMethodKey = Color.argb(0, 0, 0, 0) + 53309;
                        Object[] stampMethodOut = new Object[1];
                        getName(encodedStampMethod, stampMethodKey, stampMethodOut);
                        currentStamp = ((Long) stampClass.getDeclaredMethod((String) stampMethodOut[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        // Any failure while reading the current value becomes a RuntimeException
                        // with no message and no cause.
                        throw new RuntimeException();
                    }
                    // The stamp is stored through the field with id 65102305, the same one read at
                    // the start, which opens a new 1980-unit reuse window.
                    Long currentStampBoxed = currentStamp;
                    Object stampTarget = ReflectionCache.get(65102305);
                    if (stampTarget == null) {
                        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 279;
                        int length = 21 - View.MeasureSpec.getSize(0);
                        char seed = (char) (48965 - TextUtils.lastIndexOf("", '0', 0));
                        byte[] table = encodedBytes;
                        byte first = (byte) (table[24] - 1);
                        byte second = (byte) table[6];
                        byte third = (byte) table[22];
                        Object[] nameOut = new Object[1];
                        subBytes(first, second, third, nameOut);
                        stampTarget = ReflectionCache.load(offset, length, seed, -971916252, false, (String) nameOut[0], null);
                    }
                    ((Field) stampTarget).set(null, currentStampBoxed);
                }
                // Both paths meet here with state holding int[1] values in slots 4 and 5. Equal
                // values lead on to the second stage; different values lead to the throw further
                // down.
                int slotValue4 = ((int[]) state[4])[0];
                if (((int[]) state[5])[0] == slotValue4) {
                    stateA = (stateB + 67) % 128;
                    // As on the reuse path, a new array with its own int holders is built. This
                    // time the new token is mixed from the existing slot 0 token plus the identity
                    // hash code, so it depends on the earlier token.
                    Object[] copy = new Object[10];
                    copy[0] = new int[1];
                    int[] copySlot4 = (int[]) (copy[4] = new int[1]);
                    int[] copySlot5 = (int[]) (copy[5] = new int[1]);
                    int token = ((int[]) state[0])[0];
                    int copy5 = ((int[]) state[5])[0];
                    int copy4 = ((int[]) state[4])[0];
                    String text1 = (String) state[1];
                    String text2 = (String) state[2];
                    String text7 = (String) state[7];
                    String text3 = (String) state[3];
                    String text6 = (String) state[6];
                    String text8 = (String) state[8];
                    String text9 = (String) state[9];
                    copySlot5[0] = copy5;
                    copySlot4[0] = copy4;
                    copy[1] = text1;
                    copy[2] = text2;
                    copy[7] = text7;
                    copy[3] = text3;
                    copy[6] = text6;
                    copy[8] = text8;
                    copy[9] = text9;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~(identityHashCode | 0x2123d9a);
                    int mixed = token + (1442183117
                            + (~(0xfdedc265 | identityHashCode) | 0x21482 | ~(0xc335697c | identityHashCode)) * -880
                            + (~(0xfdedc265 | ~identityHashCode) | 0x3cca9683 | inverted) * -880 + inverted * 880);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) copy[0])[0] = folded ^ folded << 5;
                    // The second stage repeats the stamp-and-cache pattern for a four-slot array
                    // held in another static field (id -2015856807), with its own stamp field (id
                    // 2135731233).
                    Object checkStampField = ReflectionCache.get(2135731233);
                    if (checkStampField == null) {
                        int offset = 545 - TextUtils.indexOf("", '0', 0);
                        int length = 9 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // elapsedRealtimeNanos counts up from boot and is positive on a running
                        // device, so the sign term is 1 and seed is 0.
                        char seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        byte first = (byte) 27;
                        byte third = (byte) encodedBytes[24];
                        Object[] nameOut = new Object[1];
                        subBytes(first, (byte) (first >>> 2), third, nameOut);
                        checkStampField = ReflectionCache.load(offset, length, seed, -1162055196, false, (String) nameOut[0], null);
                    }
                    // As in the first stage, a stamp of -1 means nothing has been recorded, and
                    // control goes directly to the rebuild.
                    long checkStamp = ((Field) checkStampField).getLong(null);
                    Object[] check;
                    checked: {
                        if (checkStamp != -1L) {
                            char[] encodedClass = {};
                            int classKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2131755160).substring(0, 4).codePointAt(2) + 11653;
                            Object[] classOut = new Object[1];
                            getName(encodedClass, classKey, classOut);
                            Class<?> decodedClass = Class.forName((String) classOut[0]);
                            char[] encodedMethod = {};
                            int methodKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 53293;
                            Object[] methodOut = new Object[1];
                            getName(encodedMethod, methodKey, methodOut);
                            // The window added to the stamp here is 4611686018427387827 instead of
                            // 1980. A recorded stamp is therefore reused unless the current value
                            // exceeds it by more than that amount.
                            if (checkStamp + 4611686018427387827L
                                    >= ((Long) decodedClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue()) {
                                stateA = (stateB + 97) % 128;
                                Object checkField = ReflectionCache.get(-2015856807);
                                if (checkField == null) {
                                    int offset = 546 - TextUtils.indexOf("", "", 0);
                                    int length = 9 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char seed = (char) (AndroidCharacter.getMirror('0') - 48);
                                    byte first = (byte) 7;
                                    byte second = (byte) (first - 5);
                                    Object[] nameOut = new Object[1];
                                    subBytes(first, second, (byte) (second | 0xd), nameOut);
                                    checkField = ReflectionCache.load(offset, length, seed, 1109961372, false,
                                            (String) nameOut[0], null);
                                }
                                // In the four-slot check array, slots 0 and 1 hold ints to
                                // compare, slot 2 holds a string and slot 3 holds a token. The
                                // copy keeps slots 0 to 2 and gets a new token.
                                Object[] cachedCheck = (Object[]) ((Field) checkField).get(null);
                                check = new Object[4];
                                int[] checkSlot0 = (int[]) (check[0] = new int[1]);
                                int[] checkSlot1 = (int[]) (check[1] = new int[1]);
                                check[3] = new int[1];
                                int cached1 = ((int[]) cachedCheck[1])[0];
                                int cached0 = ((int[]) cachedCheck[0])[0];
                                String message = (String) cachedCheck[2];
                                checkSlot1[0] = cached1;
                                checkSlot0[0] = cached0;
                                check[2] = message;
                                // The new token mixes in the current keyboardHidden configuration
                                // value rather than an identity hash, then runs the same 13, 17, 5
                                // xorshift.
                                int keyboardHidden = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getResources()
                                        .getConfiguration().keyboardHidden;
                                int notKeyboardHidden = ~keyboardHidden;
                                int checkMixed = -430353440 + (0x90a4fb4 | notKeyboardHidden) * -757
                                        + ~(0xedbe7ff5 | keyboardHidden) * 1514
                                        + (~(keyboardHidden | 0x1b4bcfbe) | (~(notKeyboardHidden | 0xecbe3ec1) | 0x1004134)) * 757
                                        + 382652416;
                                int checkShifted = checkMixed << 13 ^ checkMixed;
                                int checkFolded = checkShifted ^ checkShifted >>> 17;
                                ((int[]) check[3])[0] = checkFolded ^ checkFolded << 5;
                                break checked;
                            }
                        }
                        // Rebuild path for the check array, taken when no check stamp exists or
                        // the stored one is outside the window.
                        char[] encodedClass = {};
                        int classKey = TextUtils.indexOf("", '0', 0) + 53268;
                        Object[] classOut = new Object[1];
                        getName(encodedClass, classKey, classOut);
                        Class<?> decodedClass = Class.forName((String) classOut[0]);
                        char[] encodedMethod = {};
                        int methodKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2131755160)
                                .substring(0, 4).length() + 29097;
                        Object[] methodOut = new Object[1];
                        getName(encodedMethod, methodKey, methodOut);
                        int seedValue = ((Integer) decodedClass.getMethod((String) methodOut[0], Object.class).invoke(null, this))
                                .intValue();
                        Object instance;
                        try {
                            // A single int argument, 2139004221, is passed to a constructor loaded
                            // with parameter types {int}. Unlike the field loads, its name
                            // argument is null.
                            Object[] constructorArgs = {2139004221};
                            Object constructor = ReflectionCache.get(1849047504);
                            instance = ((Constructor) (constructor == null
                                    ? ReflectionCache.load(526
                                    - (ViewConfiguration.getLongPressTimeout() >> 16), Color.red(0) + 20,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), -1413028843, false, null,
                                    new Class[]{int.class}) : constructor)).newInstance(constructorArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The external static method receives the seed, the new instance and
                        // 382652416, and returns the new four-slot check array.
                        check = ClientCallImpl$1_1ClosedByContext.Architecture$717d4a10(seedValue, instance, 382652416);
                        // The array is stored into the static check field so the reuse branch can
                        // copy it on a later attach.
                        Object checkField = ReflectionCache.get(-2015856807);
                        if (checkField == null) {
                            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 546;
                            int length = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char seed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte first = (byte) 7;
                            byte second = (byte) (first - 5);
                            Object[] nameOut = new Object[1];
                            subBytes(first, second, (byte) (second | 0xd), nameOut);
                            checkField = ReflectionCache.load(offset, length, seed, 1109961372, false, (String) nameOut[0], null);
                        }
                        ((Field) checkField).set(null, check);
                        // The check stamp is refreshed after the array is stored, as in the first
                        // stage. A failed read again becomes a RuntimeException with no message.
                        long currentStamp;
                        try {
                            char[] encodedStampClass = {};
                            int stampClassKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 11654;
                            Object[] stampClassOut = new Object[1];
                            getName(encodedStampClass, stampClassKey, stampClassOut);
                            Class<?> stampClass = Class.forName((String) stampClassOut[0]);
                            char[] encodedStampMethod = {};
                            int stampMethodKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 53274;
                            Object[] stampMethodOut = new Object[1];
                            getName(encodedStampMethod, stampMethodKey, stampMethodOut);
                            currentStamp = ((Long) stampClass.getDeclaredMethod((String) stampMethodOut[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long currentStampBoxed = currentStamp;
                        Object checkStampTarget = ReflectionCache.get(2135731233);
                        if (checkStampTarget == null) {
                            int offset = 546 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int length = 9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            char seed = (char) TextUtils.getCapsMode("", 0, 0);
                            byte first = (byte) 27;
                            byte third = (byte) encodedBytes[24];
                            Object[] nameOut = new Object[1];
                            subBytes(first, (byte) (first >>> 2), third, nameOut);
                            checkStampTarget = ReflectionCache.load(offset, length, seed, -1162055196, false,
                                    (String) nameOut[0], null);
                        }
                        ((Field) checkStampTarget).set(null, currentStampBoxed);
                        // stateB is advanced from stateA at the end of the check rebuild.
                        stateB = (stateA + 57) % 128;
                    }
                    // Slots 0 and 1 must match. Otherwise a RuntimeException is raised whose
                    // message is the slot 1 value as text; for example, a slot 1 value of 7 gives
                    // the message "7".
                    int checkValue0 = ((int[]) check[0])[0];
                    int checkValue1 = ((int[]) check[1])[0];
                    if (checkValue1 != checkValue0) {
                        new ArrayList<>().add((String) check[2]);
                        throw new RuntimeException(String.valueOf(checkValue1));
                    }
                    stateB = (stateA + 99) % 128;
                    // On success, a further four-slot array is built from the check values. Its
                    // token is mixed from the check token and the current screenHeightDp, and the
                    // method then returns normally.
                    Object[] result = new Object[4];
                    int[] resultSlot0 = (int[]) (result[0] = new int[1]);
                    int[] resultSlot1 = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int checkToken = ((int[]) check[3])[0];
                    int resultValue1 = ((int[]) check[1])[0];
                    int resultValue0 = ((int[]) check[0])[0];
                    String message = (String) check[2];
                    resultSlot1[0] = resultValue1;
                    resultSlot0[0] = resultValue0;
                    result[2] = message;
                    int screenHeightDp = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getResources().getConfiguration().screenHeightDp;
                    int resultMixed = checkToken + (-1481598326 + (~(0x10f7c0e7 | screenHeightDp) | 0xd2bc2e25) * -948
                            + ~(~screenHeightDp | 0xd2ffeee7) * -948 + 2041947212);
                    int resultShifted = resultMixed << 13 ^ resultMixed;
                    int resultFolded = resultShifted ^ resultShifted >>> 17;
                    ((int[]) result[3])[0] = resultFolded ^ resultFolded << 5;
                    return;
                }
                // Reached only when the slot 4 and slot 5 values differ. The seven strings are
                // gathered into a list, and throw null raises a NullPointerException, which the
                // outer catch passes on.
                List<String> list = new ArrayList<>();
                list.add((String) state[1]);
                list.add((String) state[2]);
                list.add((String) state[7]);
                list.add((String) state[3]);
                list.add((String) state[6]);
                list.add((String) state[8]);
                list.add((String) state[9]);
                throw null;
            }
            // Reflective invocation wraps exceptions from the called code in
            // InvocationTargetException. The cause is therefore thrown in place of the wrapper
            // when one is present; a Throwable without a cause is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method, which declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the given characters with the given key and stores the resulting string in out[0].
     */
    private static void getName(char[] encoded, int key, Object[] out) {
        // Decoding runs in two passes over one DecodeCursor whose key is the given key. The first
        // pass turns each encoded char into a long; the second narrows each long to a char and
        // then builds the String into out[0].
        try {
            int i = 2 % 2;
            // The cursor carries both the key and the position. Nothing in this method increments
            // cursor.index, so each pass depends on the reflectively loaded advance method to move
            // it forward.
            DecodeCursor cursor = new DecodeCursor();
            cursor.key = key;
            int size = encoded.length;
            long[] decoded = new long[size];
            cursor.index = 0;
            Throwable error;
            while (true) {
                if (cursor.index >= encoded.length) {
                    char[] chars = new char[size];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The branch depends on the parity of iterationA + 37. With iterationA at
                        // 0 the sum is 37, which is odd, so the second branch below runs;
                        // iterationB receives the sum modulo 128.
                        int counter = iterationA + 37;
                        iterationB = counter % 128;
                        if (counter % 2 == 0) {
                            // The (char)(int) cast keeps only the low 16 bits of the long; for
                            // example, 0x10041 becomes int 65601 and then char 0x0041.
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] advanceArgs = {cursor, cursor};
                                Object advance = ReflectionCache.get(-1175426377);
                                if (advance == null) {
                                    int offset = 754 - Gravity.getAbsoluteGravity(0, 0);
                                    int length = KeyEvent.normalizeMetaState(0) + 8;
                                    // convertQuartSecToDecDegrees(0) is 0.0, so the sign term, and
                                    // therefore seed, is 0.
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char seed = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    // The advance method is loaded with two Object parameters and
                                    // is invoked with the cursor in both positions.
                                    advance = ReflectionCache.load(offset, length, seed, 2080421746, false,
                                            toHexString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int fault = 48 / 0;
                            continue;
                        }
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] advanceArgs = {cursor, cursor};
                            Object advance = ReflectionCache.get(-1175426377);
                            if (advance == null) {
                                int offset = TextUtils.indexOf("", '0', 0, 0) + 755;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int length = 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char seed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                advance = ReflectionCache.load(offset, length, seed, 2080421746, false,
                                        toHexString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The first pass chooses between two ways of combining the transformed value with
                // keyValue, based on the parity of iterationA + 125. With iterationA at its
                // initial 0 the sum is 125, which is odd, so the XOR branch runs.
                int counter = iterationA + 125;
                iterationB = counter % 128;
                if (counter % 2 == 0) {
                    int position = cursor.index;
                    char symbol = encoded[cursor.index];
                    long transformed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        // The transform method receives the encoded char as an int, plus the
                        // cursor twice, and returns a Long.
                        args[0] = (int) symbol;
                        Object transform = ReflectionCache.get(-1704618275);
                        if (transform == null) {
                            int offset = 332 - TextUtils.getTrimmedLength("");
                            int length = AndroidCharacter.getMirror('0') - 40;
                            char seed = (char) (38934 - View.combineMeasuredStates(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            transform = ReflectionCache.load(offset, length, seed, 1603619608, false,
                                    toHexString(first, second, (byte) (second + 1)), new Class[]{int.class, Object.class, Object.class});
                        }
                        transformed = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // keyValue is smaller in magnitude than 6869125333865717663, and Java's
                    // remainder takes the sign of the dividend, so the multiplier equals keyValue
                    // itself.
                    decoded[position] = transformed * (Widget.keyValue % 6869125333865717663L);
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Object advance = ReflectionCache.get(-1175426377);
                        if (advance == null) {
                            int offset = (byte) KeyEvent.getModifierMetaStateMask() + 755;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8;
                            char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            advance = ReflectionCache.load(offset, length, seed, 2080421746, false,
                                    toHexString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // continue moves on to the next encoded char. If the advance call fails,
                        // the error is recorded instead and the loop is left through the break
                        // below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int position = cursor.index;
                    char symbol = encoded[cursor.index];
                    long transformed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) symbol;
                        Object transform = ReflectionCache.get(-1704618275);
                        if (transform == null) {
                            int offset = View.MeasureSpec.getMode(0) + 332;
                            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
                            char seed = (char) (38934 - View.MeasureSpec.getSize(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            transform = ReflectionCache.load(offset, length, seed, 1603619608, false,
                                    toHexString(first, second, (byte) (second + 1)), new Class[]{int.class, Object.class, Object.class});
                        }
                        transformed = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // XOR branch: the transformed value is xored with keyValue ^
                    // 0x5f540918d2b3df9f. That constant does not change, since keyValue is never
                    // assigned after its initializer in this class.
                    decoded[position] = transformed ^ (Widget.keyValue ^ 0x5f540918d2b3df9fL);
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Object advance = ReflectionCache.get(-1175426377);
                        if (advance == null) {
                            int offset = TextUtils.indexOf("", "", 0, 0) + 754;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 9;
                            char seed = (char) TextUtils.getTrimmedLength("");
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            advance = ReflectionCache.load(offset, length, seed, 2080421746, false,
                                    toHexString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Errors from the reflective calls arrive wrapped, so the cause is thrown when there
            // is one, and rethrow carries any Throwable out unchecked.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Byte table read by toHexString, which adds its entries one at a time to produce successive
     * bytes.
     */
    private static final byte[] decodeTable = new byte[]{};

    /**
     * Passes the pause on to the superclass. stateB is advanced before the call and stateA after
     * it, each modulo 128.
     */
    @Override
    public void onPause() {
        int i = 2 % 2;
        stateB = (stateA + 61) % 128;
        int parity = stateB % 2;
        super.onPause();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        stateA = (stateB + 49) % 128;
        if (stateA % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes the resume on to the superclass, advancing stateB before the call and stateA after
     * it.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        stateB = (stateA + 81) % 128;
        int parity = stateB % 2;
        super.onResume();
        if (parity == 0) {
            throw null;
        }
        stateA = (stateB + 43) % 128;
    }

    /**
     * Passes the start on to the superclass after advancing stateA from stateB.
     */
    @Override
    public void onStart() {
        int i = 2 % 2;
        stateA = (stateB + 33) % 128;
        int parity = stateA % 2;
        super.onStart();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Passes the saved-state bundle to the superclass unchanged, advancing stateB both before and
     * after the call.
     */
    @Override
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        stateB = (stateA + 33) % 128;
        int parity = stateB % 2;
        super.onCreate(bundle);
        if (parity == 0) {
            throw null;
        }
        stateB = (stateA + 11) % 128;
    }

    private static final int seedA = 181;
    /**
     * Branch selector read by getName. It starts at 0 and is not written in this class, while
     * iterationB receives each computed sum modulo 128.
     */
    private static int iterationA = 0;
    private static int iterationB = 1;
    /**
     * Byte table read by subBytes; attachBaseContext also takes single entries from it as
     * arguments for subBytes.
     */
    private static final byte[] encodedBytes = new byte[]{};

    /**
     * Builds a string from the running sum over the decode table.
     */
    private static String toHexString(short start, byte count, int base) {
        // index starts at 3 - start*3 and is incremented before each table read, so the first
        // entry read is table[4 - start*3].
        int index = 3 - start * 3;
        byte[] table = Widget.decodeTable;
        // The result length is 1 - count*4, so count 0 gives 1 byte and count -1 gives 5. The
        // first byte is base*2 + 97, and each later byte adds the next table entry to the previous
        // value.
        int length = 1 - count * 4;
        int value = base * 2 + 97;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of its unsigned value, so a byte of -1 yields char 255.
                return new String(result, 0);
            }
            value += table[index];
            position = next;
        }
    }


    private static final int seedB = 105;
    /**
     * Counters shared by the instance methods. Each update sets one counter to the other plus a
     * constant, modulo 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Mixed into each decoded value by getName, either by multiplication or by XOR.
     */
    private static long keyValue = -442616323241106321L;

    /**
     * Builds a string from the running difference over the encoded bytes and stores it in out[0].
     */
    private static void subBytes(short start, short count, byte base, Object[] out) {
        // index starts at start + 4 and is incremented before each read, so the first table entry
        // used is table[start + 5].
        int index = start + 4;
        // The first byte is 118 - base. Each following byte is the previous one minus the next
        // table entry plus 1, so an entry of 3 lowers the value by 2.
        int value = 118 - base;
        byte[] table = encodedBytes;
        // The result has 12 - count bytes, and the loop stops once position reaches 11 - count,
        // the last index. For example, count 2 gives 10 bytes ending at index 9.
        byte[] result = new byte[12 - count];
        int last = 11 - count;
        int position;
        if (table == null) {
            value = index + -value + 1;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // High byte 0 turns each result byte into the char of its unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = value + -table[index] + 1;
        }
    }

    /**
     * The cast to the generic type T is unchecked and erased, so the original Throwable is thrown
     * as it is, even when it is a checked exception. The RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
