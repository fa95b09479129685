/*
 * Maps JSON member names to small integer codes for a Gson streaming reader: readFieldId takes the
 * next name from a JsonReader and returns its code, or -1 when the table has no entry for it, and
 * nameOf searches the other way, from code to name. The table is built once, during class
 * initialization. fromValue() first loads a 2564-char array and a long seed into static fields.
 * values() then cuts that array into consecutive slices and turns each slice into a key through
 * decodeChars. decodeChars passes each char through two functions obtained by reflection and
 * advances its position through a third, so both static fields must be set before any slice is
 * decoded.
 */
package o;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import internal.FieldIdReader;

public final class fromValue implements FieldIdReader {
    /**
     * Encoded chars shared by every key: decodeChars reads the slice that starts at its offset
     * argument and runs for its length argument. fromValue() assigns it, and the static block runs
     * fromValue() before values(). If the order were reversed, the first slice read would
     * dereference a null array.
     */
    private static char[] Architecture;
    /**
     * Seed set by fromValue(). decodeChars passes it unchanged as the third argument of the
     * per-char mixing call, so every key is decoded with the same seed.
     */
    private static long values;
    /**
     * Byte source that decodeString adds into its running value. With the zero length that each
     * call in this class passes, decodeString returns before reading any of it.
     */
    private static final byte[] convertToBlocks = {};
    private static final int byteKey;
    /**
     * Name-to-code table built once by values(). readFieldId and nameOf only read it, after class
     * initialization has finished.
     */
    private static final Map<String, Integer> getEntries;

    static {
        // Assigned first in the static block. The shown methods do not depend on when it is set.
        byteKey = 84;
        // Must come before values(), because decodeChars reads Architecture and the seed in values
        // while it decodes each key.
        fromValue();
        // If any decode or reflective call throws here, the exception leaves the static
        // initializer and class initialization fails, so neither readFieldId nor nameOf can be
        // used.
        getEntries = values();
    }

    // Builds the table of decoded keys and their codes; the arguments of each decode call
    // are computed from system values that always resolve to fixed numbers.
    private static Map<String, Integer> values() {
        // A plain HashMap: a key that decodes the same as an earlier one replaces its code, and
        // iteration order does not follow the order of the puts.
        AbstractMap<String, Integer> aMap = new HashMap<>();
        Object[] objects;
        int offset;
        int invalidPos;
        float probe;
        double degrees;

        // A fresh one-slot array for each key, because decodeChars returns nothing and stores its
        // result only in out[0].
        objects = new Object[1];
        // First slice. elapsedRealtime counts milliseconds since boot and is positive on a running
        // device, so Long.compare returns 1 and the offset is 0.
        offset = Long.compare(SystemClock.elapsedRealtime(), 0L) - 1;
        // getMirror('0') returns '0' (48) because a digit has no mirror form, so the length is 53
        // - 48 = 5 and this key comes from chars 0 to 4.
        invalidPos = 53 - AndroidCharacter.getMirror('0');
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), objects);
        // The cast reads the string that decodeChars left in objects[0]. If decodeChars had
        // thrown, this put would never run.
        aMap.put((String) objects[0], 67);

        objects = new Object[1];
        // Slices lie end to end. uptimeMillis is positive, so the offset is 6 - 1 = 5, just after
        // the five chars of the first key.
        offset = 6 - Long.compare(SystemClock.uptimeMillis(), 0L);
        probe = ViewConfiguration.getScrollFriction();
        // The nested conditional gives the sign of the float: 1, 0 or -1. Scroll friction is a
        // positive constant, so the length is 7 - 1 = 6 and this slice ends before index 11.
        invalidPos = 7 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        decodeChars(offset, invalidPos, (char) (TextUtils.lastIndexOf("", '0', 0) + 1), objects);
        aMap.put((String) objects[0], 239);

        objects = new Object[1];
        // normalizeMetaState(0) keeps no bits, so the offset is 11, right where the six-char slice
        // before it ends.
        offset = KeyEvent.normalizeMetaState(0) + 11;
        invalidPos = (ViewConfiguration.getTouchSlop() >> 8) + 10;
        // TextUtils.indexOf("", "", 0) finds the empty needle at its start, 0, so the key char is
        // 53943.
        decodeChars(offset, invalidPos, (char) (53943 - TextUtils.indexOf("", "", 0)), objects);
        aMap.put((String) objects[0], 47);

        objects = new Object[1];
        // The shift leaves only the high bits of a small timeout, which adds nothing here, so the
        // offset is 21 = 11 + 10, the end of the previous slice.
        offset = (ViewConfiguration.getTapTimeout() >> 16) + 21;
        invalidPos = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
        decodeChars(offset, invalidPos, (char) (33879 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), objects);
        aMap.put((String) objects[0], 32);

        objects = new Object[1];
        // complexToFraction of data 0 is 0, so its sign is 0 and the offset is 28 = 21 + 7.
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = 28 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        // The key char depends on the thread id shifted right by 22 bits, added to 9801.
        decodeChars(offset, invalidPos, (char) ((android.os.Process.myTid() >> 22) + 9801), objects);
        aMap.put((String) objects[0], 121);

        objects = new Object[1];
        // Offset 37 - 1 = 36 and length 1 + 7 = 8, both from the positive uptime. The slice covers
        // chars 36 to 43.
        offset = 37 - Long.compare(SystemClock.uptimeMillis(), 0L);
        invalidPos = Long.compare(SystemClock.uptimeMillis(), 0L) + 7;
        decodeChars(offset, invalidPos, (char) (29491 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), objects);
        aMap.put((String) objects[0], 92);

        objects = new Object[1];
        // The offset is 44 = 36 + 8, the end of the previous slice.
        offset = (ViewConfiguration.getScrollBarSize() >> 8) + 44;
        invalidPos = (ViewConfiguration.getJumpTapTimeout() >> 16) + 13;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), objects);
        aMap.put((String) objects[0], 274);

        objects = new Object[1];
        // The offset depends on the process id shifted right by 22 bits, subtracted from 57.
        offset = 57 - (android.os.Process.myPid() >> 22);
        invalidPos = 12 - Long.compare(SystemClock.uptimeMillis(), 0L);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), objects);
        aMap.put((String) objects[0], 179);

        objects = new Object[1];
        // Color.red(0) takes the red byte of 0, which is 0, so the offset is 68. The slice before
        // it started at 57 with length 12 - 1 = 11, which also ends at 68.
        offset = 68 - Color.red(0);
        invalidPos = 15 - (ViewConfiguration.getTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (-1 - MotionEvent.axisFromString("")), objects);
        aMap.put((String) objects[0], 225);

        objects = new Object[1];
        // PointF.length(0, 0) is the length of a zero vector, 0.0, so the sign term is 0 and the
        // offset is 83.
        probe = PointF.length(0.0F, 0.0F);
        offset = 83 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. Adding
        // 16777216 gives a key char of 0.
        decodeChars(offset, invalidPos, (char) (Color.rgb(0, 0, 0) + 16777216), objects);
        aMap.put((String) objects[0], 90);

        objects = new Object[1];
        offset = 88 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        // MeasureSpec.getSize(0) keeps the size bits of 0, which are 0, so the length is 9.
        invalidPos = View.MeasureSpec.getSize(0) + 9;
        decodeChars(offset, invalidPos, (char) (35935 - TextUtils.lastIndexOf("", '0', 0, 0)), objects);
        aMap.put((String) objects[0], 41);

        objects = new Object[1];
        // complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 96.
        probe = TypedValue.complexToFloat(0);
        offset = 96 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = (ViewConfiguration.getTapTimeout() >> 16) + 4;
        // getOffsetBefore on offset 0 returns 0, so the key char is 50785.
        decodeChars(offset, invalidPos, (char) (50785 - TextUtils.getOffsetBefore("", 0)), objects);
        aMap.put((String) objects[0], 109);

        objects = new Object[1];
        offset = android.os.Process.getGidForName("") + 101;
        invalidPos = 15 - Long.compare(SystemClock.uptimeMillis(), 0L);
        // The decimal degrees of 0 quarter-seconds are 0.0, so the sign term and the key char are
        // both 0.
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars(offset, invalidPos, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), objects);
        aMap.put((String) objects[0], 180);

        objects = new Object[1];
        // The empty text holds no '0', so indexOf returns -1 and the offset is 113 + 1 = 114.
        offset = 113 - TextUtils.indexOf("", '0', 0);
        // getMaxVolume is 1.0, so the sign term is 1 and the length is 11. The slice ends at 125,
        // where the next slice begins.
        probe = AudioTrack.getMaxVolume();
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 10;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), objects);
        aMap.put((String) objects[0], 137);

        objects = new Object[1];
        // getMode(0) and getDefaultSize(0, 0) are both 0, so this slice runs from 125 for 12
        // chars, up to 137.
        offset = View.MeasureSpec.getMode(0) + 125;
        invalidPos = View.getDefaultSize(0, 0) + 12;
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.lastIndexOf("", '0')), objects);
        aMap.put((String) objects[0], 8);

        objects = new Object[1];
        offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 137;
        // lastIndexOf finds no '0' in empty text and returns -1, so the length is 6 and the slice
        // ends at 143, the next offset.
        invalidPos = TextUtils.lastIndexOf("", '0') + 7;
        decodeChars(offset, invalidPos, (char) (30262 - Color.blue(0)), objects);
        aMap.put((String) objects[0], 108);

        objects = new Object[1];
        offset = TextUtils.getCapsMode("", 0, 0) + 143;
        // indexOf returns -1 for the missing '0', so the length is 12. Starting at 143, the slice
        // ends at 155, and the next offset is 155 minus a shifted timeout.
        invalidPos = TextUtils.indexOf("", '0', 0) + 13;
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 116);

        objects = new Object[1];
        offset = 155 - (ViewConfiguration.getLongPressTimeout() >> 16);
        // indexOf with an empty needle returns its start, 0, so the length is 11.
        invalidPos = TextUtils.indexOf("", "", 0, 0) + 11;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(SystemClock.uptimeMillis(), 0L)), objects);
        aMap.put((String) objects[0], 36);

        objects = new Object[1];
        offset = 165 - (byte) KeyEvent.getModifierMetaStateMask();
        invalidPos = View.combineMeasuredStates(0, 0) + 6;
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56696), objects);
        aMap.put((String) objects[0], 133);

        objects = new Object[1];
        // The offset subtracts the result of axisFromString on an empty name from 171.
        offset = 171 - MotionEvent.axisFromString("");
        invalidPos = 5 - ExpandableListView.getPackedPositionChild(0L);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 277);

        objects = new Object[1];
        offset = 178 - (ViewConfiguration.getEdgeSlop() >> 16);
        // indexOf("", "") is 0, so this slice is two chars long.
        invalidPos = 2 - TextUtils.indexOf("", "");
        decodeChars(offset, invalidPos, (char) (4591 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), objects);
        aMap.put((String) objects[0], 104);

        objects = new Object[1];
        probe = ViewConfiguration.getScrollFriction();
        offset = 181 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        // The length compares the packed position of group 0 with 0 and adds the result to 16.
        invalidPos = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 16;
        decodeChars(offset, invalidPos, (char) (ExpandableListView.getPackedPositionType(0L) + 28068), objects);
        aMap.put((String) objects[0], 114);

        objects = new Object[1];
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 197;
        // The length depends on the key code that keyCodeFromString returns for an empty name.
        invalidPos = 21 - KeyEvent.keyCodeFromString("");
        decodeChars(offset, invalidPos, (char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 38119), objects);
        aMap.put((String) objects[0], 85);

        objects = new Object[1];
        offset = 217 - (ViewConfiguration.getTouchSlop() >> 8);
        invalidPos = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
        // indexOf returns -1 for the missing '0', so the key char is -1 + 1 = 0.
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", '0', 0) + 1), objects);
        aMap.put((String) objects[0], 215);

        objects = new Object[1];
        probe = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the offset is exactly 229.
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 229;
        invalidPos = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
        // Color.green(0) is 0, so the key char is 30430.
        decodeChars(offset, invalidPos, (char) (Color.green(0) + 30430), objects);
        aMap.put((String) objects[0], 177);

        objects = new Object[1];
        offset = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 240;
        // Thread priorities run from -20 to 19, so priority + 20 is below 64 and shifting it right
        // by 6 gives 0. The length is 5.
        invalidPos = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 254);

        objects = new Object[1];
        // indexOf("", "") is 0, so the offset is 245.
        offset = 245 - TextUtils.indexOf("", "");
        // resolveOpacity returns its first argument when the two are equal, so 0 here and the
        // length is 5.
        invalidPos = 5 - Drawable.resolveOpacity(0, 0);
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(SystemClock.elapsedRealtime(), 0L)), objects);
        aMap.put((String) objects[0], 231);

        objects = new Object[1];
        offset = android.os.Process.getGidForName("") + 251;
        // The same priority shift gives 0, so the length is 18.
        invalidPos = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18;
        decodeChars(offset, invalidPos, (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 25271), objects);
        aMap.put((String) objects[0], 207);

        objects = new Object[1];
        offset = 268 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        invalidPos = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
        decodeChars(offset, invalidPos, (char) (59326 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), objects);
        aMap.put((String) objects[0], 103);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionGroup(0L) + 270;
        invalidPos = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), objects);
        aMap.put((String) objects[0], 174);

        objects = new Object[1];
        offset = TextUtils.indexOf("", "") + 274;
        invalidPos = TextUtils.lastIndexOf("", '0', 0, 0) + 14;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 203);

        objects = new Object[1];
        offset = 287 - (ViewConfiguration.getPressedStateDuration() >> 16);
        invalidPos = 11 - TextUtils.indexOf("", "", 0);
        decodeChars(offset, invalidPos, (char) ExpandableListView.getPackedPositionGroup(0L), objects);
        aMap.put((String) objects[0], 100);

        objects = new Object[1];
        // getMirror('0') is 48, so the offset is 298.
        offset = AndroidCharacter.getMirror('0') + 250;
        invalidPos = 9 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L);
        decodeChars(offset, invalidPos, (char) View.getDefaultSize(0, 0), objects);
        aMap.put((String) objects[0], 195);

        objects = new Object[1];
        // Color.green(0) is 0, so the offset is 308.
        offset = 308 - Color.green(0);
        // getBitsPerPixel returns -1 for a format it does not know, such as 0, so the length is 13
        // + 1 = 14. The slice ends at 322.
        invalidPos = 13 - ImageFormat.getBitsPerPixel(0);
        decodeChars(offset, invalidPos, (char) (MotionEvent.axisFromString("") + 18184), objects);
        aMap.put((String) objects[0], 190);

        objects = new Object[1];
        // keyCodeFromString("") gives KEYCODE_UNKNOWN, 0, so the offset is 322, right after the
        // 14-char slice before it.
        offset = KeyEvent.keyCodeFromString("") + 322;
        // getMode(0) is 0, so the length is 19 and the slice ends at 341.
        invalidPos = 19 - View.MeasureSpec.getMode(0);
        decodeChars(offset, invalidPos, (char) (View.getDefaultSize(0, 0) + 2504), objects);
        aMap.put((String) objects[0], 20);

        objects = new Object[1];
        // lastIndexOf finds no '0' and returns -1, so the offset is 340 + 1 = 341.
        offset = 340 - TextUtils.lastIndexOf("", '0', 0, 0);
        // The length is 9, so the slice ends at 350, where the next offset starts.
        invalidPos = View.MeasureSpec.getMode(0) + 9;
        decodeChars(offset, invalidPos, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), objects);
        aMap.put((String) objects[0], 196);

        objects = new Object[1];
        offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 350;
        invalidPos = (android.os.Process.myTid() >> 22) + 8;
        decodeChars(offset, invalidPos, (char) Color.green(0), objects);
        aMap.put((String) objects[0], 55);

        objects = new Object[1];
        // 406 - 48 = 358, the end of the previous eight-char slice that starts at 350.
        offset = 406 - AndroidCharacter.getMirror('0');
        invalidPos = 7 - (android.os.Process.myTid() >> 22);
        decodeChars(offset, invalidPos, (char) ((android.os.Process.myTid() >> 22) + 56757), objects);
        aMap.put((String) objects[0], 173);

        objects = new Object[1];
        offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 365;
        invalidPos = Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 12;
        decodeChars(offset, invalidPos, (char) ((android.os.Process.myPid() >> 22) + 32832), objects);
        aMap.put((String) objects[0], 257);

        objects = new Object[1];
        offset = 377 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        invalidPos = 8 - View.combineMeasuredStates(0, 0);
        decodeChars(offset, invalidPos, (char) (31668 - MotionEvent.axisFromString("")), objects);
        aMap.put((String) objects[0], 75);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionChild(0L) + 385;
        invalidPos = Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 13;
        // The empty string trims to length 0, so the key char is 36529.
        decodeChars(offset, invalidPos, (char) (TextUtils.getTrimmedLength("") + 36529), objects);
        aMap.put((String) objects[0], 218);

        objects = new Object[1];
        offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 398;
        invalidPos = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 61);

        objects = new Object[1];
        // indexOf returns -1 when no '0' is found, so the offset is 400. The slice before it
        // starts at 398 and is two chars long, so it also ends at 400.
        offset = 399 - TextUtils.indexOf("", '0', 0, 0);
        invalidPos = 5 - Long.compare(SystemClock.elapsedRealtime(), 0L);
        decodeChars(offset, invalidPos, (char) TextUtils.indexOf("", "", 0), objects);
        aMap.put((String) objects[0], 112);

        objects = new Object[1];
        // An empty needle is found at start 0, so the offset is 404.
        offset = 404 - TextUtils.indexOf("", "", 0, 0);
        // Color.red(0) is 0, so the length is 3 and the slice ends at 407.
        invalidPos = 3 - Color.red(0);
        decodeChars(offset, invalidPos, (char) KeyEvent.getDeadChar(0, 0), objects);
        aMap.put((String) objects[0], 23);

        objects = new Object[1];
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The fraction sign is 0, so the offset is 407.
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 407;
        invalidPos = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
        // resolveSizeAndState(0, 0, 0) resolves an unspecified spec of size 0 to 0, so the key
        // char is 0.
        decodeChars(offset, invalidPos, (char) View.resolveSizeAndState(0, 0, 0), objects);
        aMap.put((String) objects[0], 123);

        objects = new Object[1];
        // getZoomControlsTimeout is positive, so the offset is 410 - 1 = 409.
        offset = 410 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        // red(0) is 0, so the length is 13 and the slice ends at 422, where the next offset
        // starts.
        invalidPos = Color.red(0) + 13;
        decodeChars(offset, invalidPos, (char) (55566 - KeyEvent.normalizeMetaState(0)), objects);
        aMap.put((String) objects[0], 160);

        objects = new Object[1];
        offset = 422 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        invalidPos = (ViewConfiguration.getJumpTapTimeout() >> 16) + 13;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), objects);
        aMap.put((String) objects[0], 51);

        objects = new Object[1];
        // The missing '0' gives -1, so the offset is 435.
        offset = 434 - TextUtils.indexOf("", '0', 0);
        invalidPos = ExpandableListView.getPackedPositionGroup(0L) + 11;
        decodeChars(offset, invalidPos, (char) (780 - (ViewConfiguration.getScrollBarSize() >> 8)), objects);
        aMap.put((String) objects[0], 208);

        objects = new Object[1];
        offset = 445 - (byte) KeyEvent.getModifierMetaStateMask();
        invalidPos = 3 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        decodeChars(offset, invalidPos, (char) (26458 - (byte) KeyEvent.getModifierMetaStateMask()), objects);
        aMap.put((String) objects[0], 138);

        objects = new Object[1];
        offset = 449 - Long.compare(SystemClock.uptimeMillis(), 0L);
        invalidPos = 8 - View.MeasureSpec.getMode(0);
        decodeChars(offset, invalidPos, (char) (TextUtils.lastIndexOf("", '0', 0) + 52364), objects);
        aMap.put((String) objects[0], 66);

        objects = new Object[1];
        offset = (ViewConfiguration.getScrollBarSize() >> 8) + 456;
        // argb(0, 0, 0, 0) is 0, so the length is 13.
        invalidPos = 13 - Color.argb(0, 0, 0, 0);
        probe = AudioTrack.getMinVolume();
        decodeChars(offset, invalidPos, (char) (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1), objects);
        aMap.put((String) objects[0], 241);

        objects = new Object[1];
        offset = 469 - (ViewConfiguration.getTapTimeout() >> 16);
        invalidPos = (byte) KeyEvent.getModifierMetaStateMask() + 16;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 48);

        objects = new Object[1];
        offset = 484 - (ViewConfiguration.getScrollBarSize() >> 8);
        probe = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is 1, so the length is 12.
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 11;
        decodeChars(offset, invalidPos, (char) View.resolveSize(0, 0), objects);
        aMap.put((String) objects[0], 110);

        objects = new Object[1];
        probe = PointF.length(0.0F, 0.0F);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 496;
        invalidPos = (ViewConfiguration.getJumpTapTimeout() >> 16) + 14;
        // argb of all zeros is 0, so the key char is 22446.
        decodeChars(offset, invalidPos, (char) (22446 - Color.argb(0, 0, 0, 0)), objects);
        aMap.put((String) objects[0], 199);

        objects = new Object[1];
        offset = 511 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        invalidPos = TextUtils.indexOf("", "", 0, 0) + 9;
        decodeChars(offset, invalidPos, (char) (23970 - (ViewConfiguration.getFadingEdgeLength() >> 16)), objects);
        aMap.put((String) objects[0], 54);

        objects = new Object[1];
        offset = 518 - ExpandableListView.getPackedPositionChild(0L);
        invalidPos = Long.compare(SystemClock.uptimeMillis(), 0L) + 11;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 202);

        objects = new Object[1];
        // getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so the offset is
        // 531.
        offset = Gravity.getAbsoluteGravity(0, 0) + 531;
        // argb of zeros is 0, so the length is 8 and the slice ends at 539. The next offset is 540
        // - 1 = 539 because elapsedRealtime is positive.
        invalidPos = Color.argb(0, 0, 0, 0) + 8;
        probe = AudioTrack.getMaxVolume();
        decodeChars(offset, invalidPos, (char) (41439 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1)), objects);
        aMap.put((String) objects[0], 35);

        objects = new Object[1];
        offset = 540 - Long.compare(SystemClock.elapsedRealtime(), 0L);
        invalidPos = 10 - (ViewConfiguration.getTouchSlop() >> 8);
        // getBitsPerPixel(0) is -1, so the key char is 39029.
        decodeChars(offset, invalidPos, (char) (ImageFormat.getBitsPerPixel(0) + 39030), objects);
        aMap.put((String) objects[0], 252);

        objects = new Object[1];
        offset = 549 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        invalidPos = View.resolveSize(0, 0) + 8;
        probe = AudioTrack.getMinVolume();
        // getMinVolume is 0.0, so the sign term is 0 and the key char is 6108.
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 6108), objects);
        aMap.put((String) objects[0], 115);

        objects = new Object[1];
        offset = 557 - (android.os.Process.myPid() >> 22);
        invalidPos = 14 - (ViewConfiguration.getPressedStateDuration() >> 16);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollBarSize() >> 8), objects);
        aMap.put((String) objects[0], 89);

        objects = new Object[1];
        offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 571;
        invalidPos = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (56856 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)), objects);
        aMap.put((String) objects[0], 82);

        objects = new Object[1];
        probe = AudioTrack.getMinVolume();
        offset = 577 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = TextUtils.indexOf("", "", 0, 0) + 11;
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32547), objects);
        aMap.put((String) objects[0], 223);

        objects = new Object[1];
        offset = TextUtils.indexOf("", '0') + 589;
        invalidPos = TextUtils.getOffsetBefore("", 0) + 9;
        probe = TypedValue.complexToFloat(0);
        decodeChars(offset, invalidPos, (char) (38365 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1)), objects);
        aMap.put((String) objects[0], 101);

        objects = new Object[1];
        // alpha(0) is 0, so the offset is 597.
        offset = 597 - Color.alpha(0);
        invalidPos = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2;
        decodeChars(offset, invalidPos, (char) (44384 - KeyEvent.keyCodeFromString("")), objects);
        aMap.put((String) objects[0], 144);

        objects = new Object[1];
        offset = TextUtils.getOffsetAfter("", 0) + 599;
        invalidPos = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (44392 - ExpandableListView.getPackedPositionType(0L)), objects);
        aMap.put((String) objects[0], 142);

        objects = new Object[1];
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 and gives 0, so the offset is 608.
        offset = 608 - View.MeasureSpec.makeMeasureSpec(0, 0);
        invalidPos = (byte) KeyEvent.getModifierMetaStateMask() + 14;
        decodeChars(offset, invalidPos, (char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1), objects);
        aMap.put((String) objects[0], 50);

        objects = new Object[1];
        offset = 621 - TextUtils.indexOf("", "");
        invalidPos = 12 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        decodeChars(offset, invalidPos, (char) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), objects);
        aMap.put((String) objects[0], 3);

        objects = new Object[1];
        // getBitsPerPixel(0) is -1, so the offset is 632. The slice before it starts at 621 and
        // has length 12 - 1 = 11, so it also ends at 632.
        offset = ImageFormat.getBitsPerPixel(0) + 633;
        // The length is 15, so the slice ends at 647. The next offset is 646 - (-1) = 647.
        invalidPos = View.MeasureSpec.getMode(0) + 15;
        decodeChars(offset, invalidPos, (char) (27008 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), objects);
        aMap.put((String) objects[0], 58);

        objects = new Object[1];
        offset = 646 - TextUtils.indexOf("", '0', 0);
        invalidPos = 9 - TextUtils.getOffsetAfter("", 0);
        decodeChars(offset, invalidPos, (char) (24740 - TextUtils.getCapsMode("", 0, 0)), objects);
        aMap.put((String) objects[0], 5);

        objects = new Object[1];
        offset = View.MeasureSpec.getMode(0) + 656;
        // The trimmed length of the empty string is 0, so this key is one char long.
        invalidPos = 1 - TextUtils.getTrimmedLength("");
        decodeChars(offset, invalidPos, (char) Gravity.getAbsoluteGravity(0, 0), objects);
        aMap.put((String) objects[0], 167);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionType(0L) + 657;
        invalidPos = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        decodeChars(offset, invalidPos, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1469), objects);
        aMap.put((String) objects[0], 262);

        objects = new Object[1];
        offset = 659 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L);
        invalidPos = 4 - ExpandableListView.getPackedPositionType(0L);
        probe = ViewConfiguration.getScrollFriction();
        decodeChars(offset, invalidPos, (char) (1 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1)), objects);
        aMap.put((String) objects[0], 162);

        objects = new Object[1];
        offset = View.combineMeasuredStates(0, 0) + 662;
        invalidPos = 9 - (ViewConfiguration.getTouchSlop() >> 8);
        decodeChars(offset, invalidPos, (char) (KeyEvent.normalizeMetaState(0) + 12181), objects);
        aMap.put((String) objects[0], 6);

        objects = new Object[1];
        offset = 672 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L);
        // 55 - 48 = 7 chars.
        invalidPos = 55 - AndroidCharacter.getMirror('0');
        decodeChars(offset, invalidPos, (char) View.resolveSizeAndState(0, 0, 0), objects);
        aMap.put((String) objects[0], 93);

        objects = new Object[1];
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 678;
        invalidPos = 10 - MotionEvent.axisFromString("");
        decodeChars(offset, invalidPos, (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1), objects);
        aMap.put((String) objects[0], 38);

        objects = new Object[1];
        offset = Long.compare(SystemClock.uptimeMillis(), 0L) + 688;
        invalidPos = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1037), objects);
        aMap.put((String) objects[0], 266);

        objects = new Object[1];
        offset = Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 699;
        invalidPos = Color.red(0) + 13;
        decodeChars(offset, invalidPos, (char) View.resolveSizeAndState(0, 0, 0), objects);
        aMap.put((String) objects[0], 157);

        objects = new Object[1];
        offset = 714 - Long.compare(SystemClock.elapsedRealtime(), 0L);
        invalidPos = 4 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L);
        decodeChars(offset, invalidPos, (char) View.resolveSizeAndState(0, 0, 0), objects);
        aMap.put((String) objects[0], 210);

        objects = new Object[1];
        offset = 716 - TextUtils.indexOf("", "", 0);
        invalidPos = (byte) KeyEvent.getModifierMetaStateMask() + 11;
        // -16762927 - (-16777216) = 14289, the key char.
        decodeChars(offset, invalidPos, (char) (-16762927 - Color.rgb(0, 0, 0)), objects);
        aMap.put((String) objects[0], 98);

        objects = new Object[1];
        probe = PointF.length(0.0F, 0.0F);
        // The zero vector's length has sign 0, so the offset is 726.
        offset = 726 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        // 12 - (-1) = 13 chars, ending at 739.
        invalidPos = 12 - ImageFormat.getBitsPerPixel(0);
        probe = ViewConfiguration.getScrollFriction();
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 24567), objects);
        aMap.put((String) objects[0], 230);

        objects = new Object[1];
        // Green and blue of 0 are 0, so this slice runs from 739 for 8 chars, up to 747.
        offset = 739 - Color.green(0);
        invalidPos = Color.green(0) + 8;
        probe = PointF.length(0.0F, 0.0F);
        decodeChars(offset, invalidPos, (char) (2541 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1)), objects);
        aMap.put((String) objects[0], 170);

        objects = new Object[1];
        // -16777216 + 16777963 = 747, which continues the slice chain without a gap.
        offset = Color.rgb(0, 0, 0) + 16777963;
        invalidPos = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getPressedStateDuration() >> 16), objects);
        aMap.put((String) objects[0], 276);

        objects = new Object[1];
        offset = 761 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        invalidPos = 10 - Color.alpha(0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 265);

        objects = new Object[1];
        offset = TextUtils.lastIndexOf("", '0', 0) + 772;
        invalidPos = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
        probe = AudioTrack.getMaxVolume();
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) - 1), objects);
        aMap.put((String) objects[0], 182);

        objects = new Object[1];
        offset = 782 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L);
        invalidPos = 8 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 30);

        objects = new Object[1];
        offset = AndroidCharacter.getMirror('0') + 741;
        invalidPos = TextUtils.getOffsetAfter("", 0) + 12;
        decodeChars(offset, invalidPos, (char) (12351 - (ViewConfiguration.getFadingEdgeLength() >> 16)), objects);
        aMap.put((String) objects[0], 149);

        objects = new Object[1];
        offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 801;
        invalidPos = 15 - ExpandableListView.getPackedPositionType(0L);
        decodeChars(offset, invalidPos, (char) (android.os.Process.myPid() >> 22), objects);
        aMap.put((String) objects[0], 4);

        objects = new Object[1];
        offset = 816 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        invalidPos = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59380), objects);
        aMap.put((String) objects[0], 184);

        objects = new Object[1];
        offset = 823 - (ViewConfiguration.getEdgeSlop() >> 16);
        invalidPos = 3 - Drawable.resolveOpacity(0, 0);
        decodeChars(offset, invalidPos, (char) (35958 - Color.alpha(0)), objects);
        aMap.put((String) objects[0], 64);

        objects = new Object[1];
        // -16776390 - (-16777216) = 826. The slice before it starts at 823 and has length 3 -
        // resolveOpacity(0, 0) = 3, which also ends at 826.
        offset = -16776390 - Color.rgb(0, 0, 0);
        invalidPos = 9 - TextUtils.getCapsMode("", 0, 0);
        decodeChars(offset, invalidPos, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), objects);
        aMap.put((String) objects[0], 65);

        objects = new Object[1];
        offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 835;
        invalidPos = Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 1;
        // -16777216 - rgb(0, 0, 0) is 0, so the key char is 0.
        decodeChars(offset, invalidPos, (char) (-16777216 - Color.rgb(0, 0, 0)), objects);
        aMap.put((String) objects[0], 192);

        objects = new Object[1];
        offset = 837 - TextUtils.getOffsetAfter("", 0);
        // blue(0) is 0, so this key is 19 chars long.
        invalidPos = Color.blue(0) + 19;
        decodeChars(offset, invalidPos, (char) TextUtils.getOffsetAfter("", 0), objects);
        aMap.put((String) objects[0], 94);

        objects = new Object[1];
        offset = 856 - (ViewConfiguration.getEdgeSlop() >> 16);
        invalidPos = Gravity.getAbsoluteGravity(0, 0) + 12;
        decodeChars(offset, invalidPos, (char) (55711 - View.resolveSizeAndState(0, 0, 0)), objects);
        aMap.put((String) objects[0], 60);

        objects = new Object[1];
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 868;
        invalidPos = TextUtils.getCapsMode("", 0, 0) + 7;
        decodeChars(offset, invalidPos, (char) (MotionEvent.axisFromString("") + 44971), objects);
        aMap.put((String) objects[0], 189);

        objects = new Object[1];
        offset = TextUtils.indexOf("", "", 0, 0) + 875;
        invalidPos = 14 - Long.compare(SystemClock.uptimeMillis(), 0L);
        probe = TypedValue.complexToFloat(0);
        decodeChars(offset, invalidPos, (char) (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1), objects);
        aMap.put((String) objects[0], 63);

        objects = new Object[1];
        offset = 889 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        invalidPos = 5 - KeyEvent.keyCodeFromString("");
        probe = AudioTrack.getMaxVolume();
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) - 1), objects);
        aMap.put((String) objects[0], 1);

        objects = new Object[1];
        offset = 893 - TextUtils.indexOf("", "", 0, 0);
        invalidPos = 5 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", "", 0) + 11043), objects);
        aMap.put((String) objects[0], 72);

        objects = new Object[1];
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 899;
        invalidPos = 15 - View.MeasureSpec.getSize(0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getTouchSlop() >> 8), objects);
        aMap.put((String) objects[0], 209);

        objects = new Object[1];
        offset = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 913;
        invalidPos = 19 - View.MeasureSpec.getSize(0);
        decodeChars(offset, invalidPos, (char) (9401 - (ViewConfiguration.getPressedStateDuration() >> 16)), objects);
        aMap.put((String) objects[0], 130);

        objects = new Object[1];
        offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 932;
        invalidPos = 3 - Color.red(0);
        decodeChars(offset, invalidPos, (char) (18862 - View.resolveSizeAndState(0, 0, 0)), objects);
        aMap.put((String) objects[0], 269);

        objects = new Object[1];
        offset = 935 - Color.alpha(0);
        invalidPos = 3 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        // -16777216 + 16793325 = 16109, used as the key char.
        decodeChars(offset, invalidPos, (char) (Color.rgb(0, 0, 0) + 16793325), objects);
        aMap.put((String) objects[0], 243);

        objects = new Object[1];
        offset = (ViewConfiguration.getScrollBarSize() >> 8) + 937;
        invalidPos = 6 - (ViewConfiguration.getTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 226);

        objects = new Object[1];
        offset = 943 - (ViewConfiguration.getScrollBarSize() >> 8);
        invalidPos = View.MeasureSpec.makeMeasureSpec(0, 0) + 3;
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 18553), objects);
        aMap.put((String) objects[0], 95);

        objects = new Object[1];
        probe = TypedValue.complexToFloat(0);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 946;
        invalidPos = 19 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L);
        decodeChars(offset, invalidPos, (char) (15698 - View.MeasureSpec.makeMeasureSpec(0, 0)), objects);
        aMap.put((String) objects[0], 141);

        objects = new Object[1];
        offset = 964 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        invalidPos = 11 - Drawable.resolveOpacity(0, 0);
        probe = PointF.length(0.0F, 0.0F);
        decodeChars(offset, invalidPos, (char) (34087 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1)), objects);
        aMap.put((String) objects[0], 232);

        objects = new Object[1];
        offset = 974 - TextUtils.lastIndexOf("", '0', 0, 0);
        invalidPos = 11 - Color.red(0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getLongPressTimeout() >> 16), objects);
        aMap.put((String) objects[0], 77);

        objects = new Object[1];
        probe = AudioTrack.getMinVolume();
        offset = 986 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = Long.compare(SystemClock.elapsedRealtime(), 0L) + 2;
        decodeChars(offset, invalidPos, (char) (21675 - View.MeasureSpec.getMode(0)), objects);
        aMap.put((String) objects[0], 40);

        objects = new Object[1];
        offset = 990 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        invalidPos = 10 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        probe = TypedValue.complexToFloat(0);
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 51477), objects);
        aMap.put((String) objects[0], 242);

        objects = new Object[1];
        offset = Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 997;
        invalidPos = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 60403), objects);
        aMap.put((String) objects[0], 146);

        objects = new Object[1];
        offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1006;
        invalidPos = TextUtils.getCapsMode("", 0, 0) + 4;
        decodeChars(offset, invalidPos, (char) ExpandableListView.getPackedPositionType(0L), objects);
        aMap.put((String) objects[0], 34);

        objects = new Object[1];
        // argb of zeros is 0, so the offset is 1010.
        offset = Color.argb(0, 0, 0, 0) + 1010;
        invalidPos = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", '0', 0) + 1496), objects);
        aMap.put((String) objects[0], 259);

        objects = new Object[1];
        offset = (KeyEvent.getMaxKeyCode() >> 16) + 1013;
        invalidPos = KeyEvent.normalizeMetaState(0) + 7;
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.lastIndexOf("", '0')), objects);
        aMap.put((String) objects[0], 156);

        objects = new Object[1];
        offset = 1019 - TextUtils.indexOf("", '0', 0, 0);
        invalidPos = 16 - View.MeasureSpec.getSize(0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getEdgeSlop() >> 16), objects);
        aMap.put((String) objects[0], 111);

        objects = new Object[1];
        offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1036;
        invalidPos = 11 - View.resolveSize(0, 0);
        decodeChars(offset, invalidPos, (char) KeyEvent.normalizeMetaState(0), objects);
        aMap.put((String) objects[0], 16);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionChild(0L) + 1048;
        // rgb(0, 0, 0) + 16777222 = 6 chars. This key gets code 0.
        invalidPos = Color.rgb(0, 0, 0) + 16777222;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), objects);
        aMap.put((String) objects[0], 0);

        objects = new Object[1];
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1053;
        invalidPos = 6 - TextUtils.indexOf("", "", 0, 0);
        // alpha(0) is 0, so the key char is 0.
        decodeChars(offset, invalidPos, (char) Color.alpha(0), objects);
        aMap.put((String) objects[0], 271);

        objects = new Object[1];
        offset = 1059 - KeyEvent.getDeadChar(0, 0);
        probe = AudioTrack.getMinVolume();
        invalidPos = 11 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        decodeChars(offset, invalidPos, (char) View.MeasureSpec.getMode(0), objects);
        aMap.put((String) objects[0], 181);

        objects = new Object[1];
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = 1070 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = (KeyEvent.getMaxKeyCode() >> 16) + 3;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 222);

        objects = new Object[1];
        offset = KeyEvent.normalizeMetaState(0) + 1073;
        invalidPos = Color.rgb(0, 0, 0) + 16777222;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), objects);
        aMap.put((String) objects[0], 235);

        objects = new Object[1];
        offset = 1079 - TextUtils.indexOf("", "");
        invalidPos = TextUtils.indexOf("", "", 0) + 11;
        decodeChars(offset, invalidPos, (char) (47723 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 37);

        objects = new Object[1];
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 1090;
        invalidPos = (byte) KeyEvent.getModifierMetaStateMask() + 3;
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4630), objects);
        aMap.put((String) objects[0], 227);

        objects = new Object[1];
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1092;
        invalidPos = 12 - TextUtils.lastIndexOf("", '0', 0);
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 62);

        objects = new Object[1];
        offset = 1104 - TextUtils.lastIndexOf("", '0', 0);
        invalidPos = 7 - TextUtils.indexOf("", '0');
        decodeChars(offset, invalidPos, (char) (54472 - Color.green(0)), objects);
        aMap.put((String) objects[0], 122);

        objects = new Object[1];
        probe = TypedValue.complexToFloat(0);
        offset = 1113 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        probe = TypedValue.complexToFloat(0);
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 26309), objects);
        aMap.put((String) objects[0], 191);

        objects = new Object[1];
        probe = ViewConfiguration.getScrollFriction();
        offset = 1124 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = 8 - Color.alpha(0);
        decodeChars(offset, invalidPos, (char) (Color.blue(0) + 44155), objects);
        aMap.put((String) objects[0], 12);

        objects = new Object[1];
        offset = 1131 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        invalidPos = 25 - TextUtils.indexOf("", "");
        decodeChars(offset, invalidPos, (char) (8853 - ExpandableListView.getPackedPositionChild(0L)), objects);
        aMap.put((String) objects[0], 52);

        objects = new Object[1];
        offset = 1156 - Color.red(0);
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        invalidPos = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 7;
        decodeChars(offset, invalidPos, (char) (-1 - android.os.Process.getGidForName("")), objects);
        aMap.put((String) objects[0], 171);

        objects = new Object[1];
        probe = AudioTrack.getMaxVolume();
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 1162;
        invalidPos = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), objects);
        aMap.put((String) objects[0], 131);

        objects = new Object[1];
        probe = ViewConfiguration.getScrollFriction();
        offset = 1167 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
        decodeChars(offset, invalidPos, (char) (62673 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), objects);
        aMap.put((String) objects[0], 42);

        objects = new Object[1];
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 1174;
        invalidPos = TextUtils.indexOf("", '0', 0) + 16;
        decodeChars(offset, invalidPos, (char) (20648 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), objects);
        aMap.put((String) objects[0], 248);

        objects = new Object[1];
        offset = Gravity.getAbsoluteGravity(0, 0) + 1188;
        invalidPos = 12 - Color.blue(0);
        decodeChars(offset, invalidPos, (char) (android.os.Process.myTid() >> 22), objects);
        aMap.put((String) objects[0], 147);

        objects = new Object[1];
        offset = 1201 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        invalidPos = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), objects);
        aMap.put((String) objects[0], 87);

        objects = new Object[1];
        offset = 1212 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        probe = ViewConfiguration.getScrollFriction();
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 8;
        decodeChars(offset, invalidPos, (char) Color.alpha(0), objects);
        aMap.put((String) objects[0], 204);

        objects = new Object[1];
        offset = 1220 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        invalidPos = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
        decodeChars(offset, invalidPos, (char) (22974 - TextUtils.lastIndexOf("", '0', 0, 0)), objects);
        aMap.put((String) objects[0], 28);

        objects = new Object[1];
        offset = 1226 - android.os.Process.getGidForName("");
        invalidPos = (KeyEvent.getMaxKeyCode() >> 16) + 8;
        decodeChars(offset, invalidPos, (char) TextUtils.getTrimmedLength(""), objects);
        aMap.put((String) objects[0], 221);

        objects = new Object[1];
        probe = AudioTrack.getMaxVolume();
        offset = 1236 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = TextUtils.indexOf("", '0') + 4;
        decodeChars(offset, invalidPos, (char) (51446 - Long.compare(SystemClock.elapsedRealtime(), 0L)), objects);
        aMap.put((String) objects[0], 46);

        objects = new Object[1];
        offset = 1239 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L);
        invalidPos = 2 - ExpandableListView.getPackedPositionChild(0L);
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.lastIndexOf("", '0')), objects);
        aMap.put((String) objects[0], 263);

        objects = new Object[1];
        offset = 1240 - TextUtils.lastIndexOf("", '0', 0, 0);
        probe = AudioTrack.getMinVolume();
        invalidPos = 7 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        decodeChars(offset, invalidPos, (char) TextUtils.indexOf("", "", 0), objects);
        aMap.put((String) objects[0], 2);

        objects = new Object[1];
        offset = 1248 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        invalidPos = View.resolveSize(0, 0) + 14;
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 51823), objects);
        aMap.put((String) objects[0], 213);

        objects = new Object[1];
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1262;
        invalidPos = 6 - Color.blue(0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getPressedStateDuration() >> 16), objects);
        aMap.put((String) objects[0], 205);

        objects = new Object[1];
        probe = TypedValue.complexToFloat(0);
        offset = 1268 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) KeyEvent.getDeadChar(0, 0), objects);
        aMap.put((String) objects[0], 270);

        objects = new Object[1];
        offset = TextUtils.indexOf("", "", 0, 0) + 1284;
        invalidPos = 4 - Drawable.resolveOpacity(0, 0);
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 21);

        objects = new Object[1];
        offset = Gravity.getAbsoluteGravity(0, 0) + 1288;
        invalidPos = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), objects);
        aMap.put((String) objects[0], 201);

        objects = new Object[1];
        offset = 1292 - (ViewConfiguration.getScrollBarSize() >> 8);
        invalidPos = 16 - TextUtils.indexOf("", '0', 0);
        decodeChars(offset, invalidPos, (char) (17581 - (ViewConfiguration.getFadingEdgeLength() >> 16)), objects);
        aMap.put((String) objects[0], 117);

        objects = new Object[1];
        offset = 1310 - Long.compare(SystemClock.elapsedRealtime(), 0L);
        invalidPos = Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 11;
        decodeChars(offset, invalidPos, (char) (23652 - TextUtils.indexOf("", '0')), objects);
        aMap.put((String) objects[0], 200);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionGroup(0L) + 1321;
        invalidPos = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(SystemClock.elapsedRealtime(), 0L)), objects);
        aMap.put((String) objects[0], 166);

        objects = new Object[1];
        // -16777216 + 16778545 = 1329, the offset.
        offset = Color.rgb(0, 0, 0) + 16778545;
        probe = ViewConfiguration.getScrollFriction();
        invalidPos = 13 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30426), objects);
        aMap.put((String) objects[0], 74);

        objects = new Object[1];
        offset = 1341 - (ViewConfiguration.getScrollBarSize() >> 8);
        invalidPos = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        probe = AudioTrack.getMaxVolume();
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 25114), objects);
        aMap.put((String) objects[0], 244);

        objects = new Object[1];
        offset = 1350 - KeyEvent.normalizeMetaState(0);
        probe = AudioTrack.getMinVolume();
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 10;
        decodeChars(offset, invalidPos, (char) View.getDefaultSize(0, 0), objects);
        aMap.put((String) objects[0], 214);

        objects = new Object[1];
        offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1360;
        invalidPos = (android.os.Process.myPid() >> 22) + 10;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 139);

        objects = new Object[1];
        offset = 1370 - (ViewConfiguration.getScrollBarSize() >> 8);
        invalidPos = ExpandableListView.getPackedPositionChild(0L) + 12;
        // 48 - getMirror('0') = 0, so the key char is 0.
        decodeChars(offset, invalidPos, (char) (48 - AndroidCharacter.getMirror('0')), objects);
        aMap.put((String) objects[0], 33);

        objects = new Object[1];
        offset = 1381 - TextUtils.getCapsMode("", 0, 0);
        invalidPos = View.combineMeasuredStates(0, 0) + 4;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), objects);
        aMap.put((String) objects[0], 125);

        objects = new Object[1];
        offset = 1386 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        probe = TypedValue.complexToFloat(0);
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 15;
        decodeChars(offset, invalidPos, (char) (android.os.Process.getGidForName("") + 18291), objects);
        aMap.put((String) objects[0], 275);

        objects = new Object[1];
        offset = TextUtils.indexOf("", "", 0, 0) + 1400;
        invalidPos = View.combineMeasuredStates(0, 0) + 11;
        decodeChars(offset, invalidPos, (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 48770), objects);
        aMap.put((String) objects[0], 53);

        objects = new Object[1];
        offset = 1412 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        invalidPos = View.MeasureSpec.getMode(0) + 13;
        // argb(0, 0, 0, 0) is 0, so the key char is 0.
        decodeChars(offset, invalidPos, (char) Color.argb(0, 0, 0, 0), objects);
        aMap.put((String) objects[0], 14);

        objects = new Object[1];
        offset = 1424 - KeyEvent.normalizeMetaState(0);
        invalidPos = 7 - TextUtils.getCapsMode("", 0, 0);
        // Black plus 16777216 is 0, so the key char is 0.
        decodeChars(offset, invalidPos, (char) (Color.rgb(0, 0, 0) + 16777216), objects);
        aMap.put((String) objects[0], 134);

        objects = new Object[1];
        offset = 1430 - (byte) KeyEvent.getModifierMetaStateMask();
        invalidPos = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars(offset, invalidPos, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), objects);
        aMap.put((String) objects[0], 120);

        objects = new Object[1];
        offset = (android.os.Process.myTid() >> 22) + 1438;
        invalidPos = TextUtils.getCapsMode("", 0, 0) + 11;
        decodeChars(offset, invalidPos, (char) View.getDefaultSize(0, 0), objects);
        aMap.put((String) objects[0], 39);

        objects = new Object[1];
        offset = 1449 - View.combineMeasuredStates(0, 0);
        invalidPos = View.MeasureSpec.makeMeasureSpec(0, 0) + 2;
        decodeChars(offset, invalidPos, (char) (23358 - View.MeasureSpec.getMode(0)), objects);
        aMap.put((String) objects[0], 78);

        objects = new Object[1];
        offset = 1451 - TextUtils.getOffsetAfter("", 0);
        invalidPos = 8 - (byte) KeyEvent.getModifierMetaStateMask();
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), objects);
        aMap.put((String) objects[0], 27);

        objects = new Object[1];
        offset = (KeyEvent.getMaxKeyCode() >> 16) + 1460;
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        invalidPos = 11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        decodeChars(offset, invalidPos, (char) (64911 - MotionEvent.axisFromString("")), objects);
        aMap.put((String) objects[0], 126);

        objects = new Object[1];
        offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1471;
        invalidPos = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        decodeChars(offset, invalidPos, (char) (37160 - View.MeasureSpec.getMode(0)), objects);
        aMap.put((String) objects[0], 57);

        objects = new Object[1];
        offset = 1483 - TextUtils.getTrimmedLength("");
        invalidPos = MotionEvent.axisFromString("") + 9;
        decodeChars(offset, invalidPos, (char) TextUtils.getCapsMode("", 0, 0), objects);
        aMap.put((String) objects[0], 188);

        objects = new Object[1];
        offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1491;
        invalidPos = 2 - android.os.Process.getGidForName("");
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(SystemClock.elapsedRealtime(), 0L)), objects);
        aMap.put((String) objects[0], 148);

        objects = new Object[1];
        offset = 1494 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        invalidPos = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 10;
        decodeChars(offset, invalidPos, (char) (-1 - ImageFormat.getBitsPerPixel(0)), objects);
        aMap.put((String) objects[0], 86);

        objects = new Object[1];
        probe = PointF.length(0.0F, 0.0F);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 1504;
        // -16777216 + 16777222 = 6 chars.
        invalidPos = Color.rgb(0, 0, 0) + 16777222;
        decodeChars(offset, invalidPos, (char) KeyEvent.normalizeMetaState(0), objects);
        aMap.put((String) objects[0], 238);

        objects = new Object[1];
        offset = View.MeasureSpec.getSize(0) + 1510;
        invalidPos = 6 - TextUtils.indexOf("", '0', 0, 0);
        decodeChars(offset, invalidPos, (char) (45466 - TextUtils.indexOf("", "", 0)), objects);
        aMap.put((String) objects[0], 69);

        objects = new Object[1];
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1517;
        invalidPos = KeyEvent.getDeadChar(0, 0) + 3;
        decodeChars(offset, invalidPos, (char) Drawable.resolveOpacity(0, 0), objects);
        aMap.put((String) objects[0], 79);

        objects = new Object[1];
        offset = TextUtils.indexOf("", '0') + 1521;
        invalidPos = KeyEvent.keyCodeFromString("") + 3;
        decodeChars(offset, invalidPos, (char) (MotionEvent.axisFromString("") + 1), objects);
        aMap.put((String) objects[0], 143);

        objects = new Object[1];
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 1523;
        invalidPos = 10 - View.MeasureSpec.getMode(0);
        decodeChars(offset, invalidPos, (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1), objects);
        aMap.put((String) objects[0], 256);

        objects = new Object[1];
        offset = 1533 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        invalidPos = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
        decodeChars(offset, invalidPos, (char) KeyEvent.normalizeMetaState(0), objects);
        aMap.put((String) objects[0], 81);

        objects = new Object[1];
        offset = 1543 - (ViewConfiguration.getLongPressTimeout() >> 16);
        invalidPos = MotionEvent.axisFromString("") + 6;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getLongPressTimeout() >> 16), objects);
        aMap.put((String) objects[0], 83);

        objects = new Object[1];
        offset = 1547 - TextUtils.lastIndexOf("", '0');
        invalidPos = 18 - View.combineMeasuredStates(0, 0);
        decodeChars(offset, invalidPos, (char) (59853 - (ViewConfiguration.getLongPressTimeout() >> 16)), objects);
        aMap.put((String) objects[0], 73);

        objects = new Object[1];
        offset = 1566 - View.resolveSize(0, 0);
        invalidPos = 11 - MotionEvent.axisFromString("");
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 185);

        objects = new Object[1];
        offset = Color.green(0) + 1578;
        probe = PointF.length(0.0F, 0.0F);
        invalidPos = 22 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        decodeChars(offset, invalidPos, (char) View.combineMeasuredStates(0, 0), objects);
        aMap.put((String) objects[0], 245);

        objects = new Object[1];
        offset = 1601 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        invalidPos = (ViewConfiguration.getWindowTouchSlop() >> 8) + 14;
        decodeChars(offset, invalidPos, (char) (14520 - TextUtils.indexOf("", '0')), objects);
        aMap.put((String) objects[0], 217);

        objects = new Object[1];
        offset = 1614 - KeyEvent.getDeadChar(0, 0);
        invalidPos = 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (53638 - View.combineMeasuredStates(0, 0)), objects);
        aMap.put((String) objects[0], 233);

        objects = new Object[1];
        probe = ViewConfiguration.getScrollFriction();
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 1625;
        invalidPos = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        decodeChars(offset, invalidPos, (char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1), objects);
        aMap.put((String) objects[0], 155);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionChild(0L) + 1631;
        invalidPos = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), objects);
        aMap.put((String) objects[0], 153);

        objects = new Object[1];
        offset = 1636 - (ViewConfiguration.getTouchSlop() >> 8);
        invalidPos = View.MeasureSpec.getMode(0) + 4;
        decodeChars(offset, invalidPos, (char) (-16777216 - Color.rgb(0, 0, 0)), objects);
        aMap.put((String) objects[0], 216);

        objects = new Object[1];
        offset = 1640 - View.resolveSize(0, 0);
        invalidPos = TextUtils.indexOf("", "") + 4;
        decodeChars(offset, invalidPos, (char) (25756 - (ViewConfiguration.getPressedStateDuration() >> 16)), objects);
        aMap.put((String) objects[0], 247);

        objects = new Object[1];
        // 48 + 1596 = 1644. The slice before it starts at 1640 - resolveSize(0, 0) = 1640 and has
        // length indexOf("", "") + 4 = 4, so it ends at 1644.
        offset = AndroidCharacter.getMirror('0') + 1596;
        invalidPos = Long.compare(SystemClock.elapsedRealtime(), 0L) + 21;
        probe = TypedValue.complexToFloat(0);
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 6730), objects);
        aMap.put((String) objects[0], 197);

        objects = new Object[1];
        offset = 1666 - View.combineMeasuredStates(0, 0);
        invalidPos = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getTouchSlop() >> 8), objects);
        aMap.put((String) objects[0], 118);

        objects = new Object[1];
        offset = 1669 - View.resolveSizeAndState(0, 0, 0);
        invalidPos = Color.argb(0, 0, 0, 0) + 7;
        decodeChars(offset, invalidPos, (char) (20974 - ExpandableListView.getPackedPositionGroup(0L)), objects);
        aMap.put((String) objects[0], 183);

        objects = new Object[1];
        offset = View.MeasureSpec.getSize(0) + 1676;
        invalidPos = 4 - ExpandableListView.getPackedPositionGroup(0L);
        decodeChars(offset, invalidPos, (char) (47683 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 68);

        objects = new Object[1];
        offset = 1680 - (ViewConfiguration.getTouchSlop() >> 8);
        invalidPos = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        probe = AudioTrack.getMaxVolume();
        decodeChars(offset, invalidPos, (char) (8242 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1)), objects);
        aMap.put((String) objects[0], 136);

        objects = new Object[1];
        offset = 1692 - Color.green(0);
        // An empty needle gives 0, so the slice runs from 1692 for 12 chars, up to 1704.
        invalidPos = 12 - TextUtils.indexOf("", "", 0, 0);
        decodeChars(offset, invalidPos, (char) (View.getDefaultSize(0, 0) + 53263), objects);
        aMap.put((String) objects[0], 206);

        objects = new Object[1];
        offset = 1704 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        invalidPos = Color.alpha(0) + 10;
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeChars(offset, invalidPos, (char) (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1), objects);
        aMap.put((String) objects[0], 15);

        objects = new Object[1];
        // getBitsPerPixel(0) is -1, so the offset is 1714. The slice before it starts at 1704 and
        // has length alpha(0) + 10 = 10, so it also ends at 1714.
        offset = ImageFormat.getBitsPerPixel(0) + 1715;
        invalidPos = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        decodeChars(offset, invalidPos, (char) (Color.rgb(0, 0, 0) + 16777216), objects);
        aMap.put((String) objects[0], 7);

        objects = new Object[1];
        // Again -1 + 1725 = 1724, which is 1714 plus the 10-char length of the slice before it.
        offset = ImageFormat.getBitsPerPixel(0) + 1725;
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        invalidPos = 10 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        probe = TypedValue.complexToFloat(0);
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 43957), objects);
        aMap.put((String) objects[0], 105);

        objects = new Object[1];
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1734;
        invalidPos = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
        decodeChars(offset, invalidPos, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), objects);
        aMap.put((String) objects[0], 272);

        objects = new Object[1];
        offset = View.resolveSizeAndState(0, 0, 0) + 1743;
        invalidPos = (ViewConfiguration.getTapTimeout() >> 16) + 11;
        decodeChars(offset, invalidPos, (char) (5587 - Color.blue(0)), objects);
        aMap.put((String) objects[0], 220);

        objects = new Object[1];
        offset = 1755 - Long.compare(SystemClock.uptimeMillis(), 0L);
        invalidPos = (byte) KeyEvent.getModifierMetaStateMask() + 11;
        decodeChars(offset, invalidPos, (char) (40255 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 80);

        objects = new Object[1];
        offset = 1764 - ExpandableListView.getPackedPositionGroup(0L);
        invalidPos = 17 - (ViewConfiguration.getTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (14268 - (ViewConfiguration.getScrollBarSize() >> 8)), objects);
        aMap.put((String) objects[0], 250);

        objects = new Object[1];
        offset = 1781 - (ViewConfiguration.getScrollBarSize() >> 8);
        invalidPos = 11 - TextUtils.indexOf("", '0', 0, 0);
        decodeChars(offset, invalidPos, (char) (Color.argb(0, 0, 0, 0) + 53236), objects);
        aMap.put((String) objects[0], 234);

        objects = new Object[1];
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1793;
        invalidPos = 7 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        decodeChars(offset, invalidPos, (char) View.MeasureSpec.getMode(0), objects);
        aMap.put((String) objects[0], 219);

        objects = new Object[1];
        offset = Gravity.getAbsoluteGravity(0, 0) + 1799;
        invalidPos = 6 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        decodeChars(offset, invalidPos, (char) (-1 - android.os.Process.getGidForName("")), objects);
        aMap.put((String) objects[0], 129);

        objects = new Object[1];
        offset = TextUtils.getOffsetBefore("", 0) + 1804;
        invalidPos = 17 - Gravity.getAbsoluteGravity(0, 0);
        decodeChars(offset, invalidPos, (char) (2194 - android.os.Process.getGidForName("")), objects);
        aMap.put((String) objects[0], 237);

        objects = new Object[1];
        // 1869 - 48 = 1821.
        offset = 1869 - AndroidCharacter.getMirror('0');
        invalidPos = Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 8;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getPressedStateDuration() >> 16), objects);
        aMap.put((String) objects[0], 224);

        objects = new Object[1];
        offset = 1828 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        invalidPos = 17 - Drawable.resolveOpacity(0, 0);
        decodeChars(offset, invalidPos, (char) TextUtils.getTrimmedLength(""), objects);
        aMap.put((String) objects[0], 246);

        objects = new Object[1];
        probe = PointF.length(0.0F, 0.0F);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 1845;
        invalidPos = 6 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        decodeChars(offset, invalidPos, (char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) - 1), objects);
        aMap.put((String) objects[0], 135);

        objects = new Object[1];
        offset = ExpandableListView.getPackedPositionChild(0L) + 1851;
        invalidPos = 14 - TextUtils.indexOf("", '0', 0, 0);
        // -16777216 + 16828176 = 50960, used as the key char.
        decodeChars(offset, invalidPos, (char) (Color.rgb(0, 0, 0) + 16828176), objects);
        aMap.put((String) objects[0], 176);

        objects = new Object[1];
        offset = TextUtils.indexOf("", "") + 1865;
        probe = AudioTrack.getMinVolume();
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 11;
        decodeChars(offset, invalidPos, (char) (-1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)), objects);
        aMap.put((String) objects[0], 251);

        objects = new Object[1];
        probe = TypedValue.complexToFloat(0);
        offset = 1876 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = 5 - TextUtils.getOffsetAfter("", 0);
        decodeChars(offset, invalidPos, (char) (47783 - (ViewConfiguration.getWindowTouchSlop() >> 8)), objects);
        aMap.put((String) objects[0], 127);

        objects = new Object[1];
        offset = 1882 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        invalidPos = TextUtils.getOffsetBefore("", 0) + 11;
        decodeChars(offset, invalidPos, (char) (TextUtils.getOffsetAfter("", 0) + 50020), objects);
        aMap.put((String) objects[0], 24);

        objects = new Object[1];
        offset = 1892 - (ViewConfiguration.getPressedStateDuration() >> 16);
        invalidPos = 5 - Color.alpha(0);
        decodeChars(offset, invalidPos, (char) (14711 - TextUtils.indexOf("", '0')), objects);
        aMap.put((String) objects[0], 163);

        objects = new Object[1];
        offset = View.MeasureSpec.getMode(0) + 1897;
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 12;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), objects);
        aMap.put((String) objects[0], 172);

        objects = new Object[1];
        offset = 1909 - KeyEvent.keyCodeFromString("");
        invalidPos = (android.os.Process.myTid() >> 22) + 3;
        decodeChars(offset, invalidPos, (char) (ImageFormat.getBitsPerPixel(0) + 1), objects);
        aMap.put((String) objects[0], 97);

        objects = new Object[1];
        offset = Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 1911;
        invalidPos = 7 - Color.green(0);
        decodeChars(offset, invalidPos, (char) TextUtils.indexOf("", ""), objects);
        aMap.put((String) objects[0], 96);

        objects = new Object[1];
        offset = TextUtils.lastIndexOf("", '0') + 1920;
        invalidPos = 4 - View.resolveSizeAndState(0, 0, 0);
        decodeChars(offset, invalidPos, (char) (KeyEvent.getMaxKeyCode() >> 16), objects);
        aMap.put((String) objects[0], 31);

        objects = new Object[1];
        offset = 1923 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        probe = PointF.length(0.0F, 0.0F);
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 19;
        // -16752423 + 16777216 = 24793, used as the key char.
        decodeChars(offset, invalidPos, (char) (-16752423 - Color.rgb(0, 0, 0)), objects);
        aMap.put((String) objects[0], 106);

        objects = new Object[1];
        offset = (KeyEvent.getMaxKeyCode() >> 16) + 1942;
        invalidPos = 8 - TextUtils.lastIndexOf("", '0', 0, 0);
        decodeChars(offset, invalidPos, (char) (TextUtils.lastIndexOf("", '0') + 1), objects);
        aMap.put((String) objects[0], 76);

        objects = new Object[1];
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1951;
        invalidPos = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
        decodeChars(offset, invalidPos, (char) (57383 - View.MeasureSpec.makeMeasureSpec(0, 0)), objects);
        aMap.put((String) objects[0], 240);

        objects = new Object[1];
        offset = android.os.Process.getGidForName("") + 1966;
        invalidPos = (android.os.Process.myTid() >> 22) + 3;
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), objects);
        aMap.put((String) objects[0], 169);

        objects = new Object[1];
        offset = 1968 - (ViewConfiguration.getLongPressTimeout() >> 16);
        invalidPos = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (-1 - ImageFormat.getBitsPerPixel(0)), objects);
        aMap.put((String) objects[0], 44);

        objects = new Object[1];
        offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1983;
        invalidPos = 3 - View.MeasureSpec.getSize(0);
        decodeChars(offset, invalidPos, (char) (3189 - MotionEvent.axisFromString("")), objects);
        aMap.put((String) objects[0], 132);

        objects = new Object[1];
        offset = KeyEvent.keyCodeFromString("") + 1986;
        invalidPos = Color.blue(0) + 24;
        probe = AudioTrack.getMinVolume();
        decodeChars(offset, invalidPos, (char) (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1), objects);
        aMap.put((String) objects[0], 267);

        objects = new Object[1];
        offset = View.resolveSize(0, 0) + 2010;
        invalidPos = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        decodeChars(offset, invalidPos, (char) Gravity.getAbsoluteGravity(0, 0), objects);
        aMap.put((String) objects[0], 45);

        objects = new Object[1];
        offset = Gravity.getAbsoluteGravity(0, 0) + 2021;
        invalidPos = (android.os.Process.myPid() >> 22) + 9;
        decodeChars(offset, invalidPos, (char) (AndroidCharacter.getMirror('0') + 25652), objects);
        aMap.put((String) objects[0], 25);

        objects = new Object[1];
        offset = 2029 - ImageFormat.getBitsPerPixel(0);
        probe = ViewConfiguration.getScrollFriction();
        invalidPos = 8 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        probe = AudioTrack.getMinVolume();
        decodeChars(offset, invalidPos, (char) (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1), objects);
        aMap.put((String) objects[0], 260);

        objects = new Object[1];
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 2037;
        invalidPos = 12 - TextUtils.getOffsetBefore("", 0);
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), objects);
        aMap.put((String) objects[0], 178);

        objects = new Object[1];
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 2049;
        invalidPos = 9 - ExpandableListView.getPackedPositionType(0L);
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 28228), objects);
        aMap.put((String) objects[0], 158);

        objects = new Object[1];
        offset = 2058 - TextUtils.getOffsetBefore("", 0);
        invalidPos = Long.compare(SystemClock.elapsedRealtime(), 0L) + 15;
        decodeChars(offset, invalidPos, (char) (android.os.Process.myTid() >> 22), objects);
        aMap.put((String) objects[0], 258);

        objects = new Object[1];
        offset = 2074 - (android.os.Process.myTid() >> 22);
        invalidPos = 4 - View.resolveSizeAndState(0, 0, 0);
        decodeChars(offset, invalidPos, (char) (16522 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), objects);
        aMap.put((String) objects[0], 91);

        objects = new Object[1];
        offset = KeyEvent.normalizeMetaState(0) + 2078;
        invalidPos = ExpandableListView.getPackedPositionGroup(0L) + 3;
        decodeChars(offset, invalidPos, (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1), objects);
        aMap.put((String) objects[0], 212);

        objects = new Object[1];
        offset = (android.os.Process.myTid() >> 22) + 2081;
        invalidPos = 9 - (android.os.Process.myPid() >> 22);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), objects);
        aMap.put((String) objects[0], 11);

        objects = new Object[1];
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = 2090 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        invalidPos = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 9);

        objects = new Object[1];
        offset = 2102 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        invalidPos = TextUtils.getTrimmedLength("") + 8;
        decodeChars(offset, invalidPos, (char) TextUtils.getTrimmedLength(""), objects);
        aMap.put((String) objects[0], 229);

        objects = new Object[1];
        offset = 2109 - Gravity.getAbsoluteGravity(0, 0);
        invalidPos = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 164);

        objects = new Object[1];
        offset = 2113 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        invalidPos = 5 - (byte) KeyEvent.getModifierMetaStateMask();
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", '0') + 1), objects);
        aMap.put((String) objects[0], 26);

        objects = new Object[1];
        offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2118;
        invalidPos = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 4;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollBarSize() >> 8), objects);
        aMap.put((String) objects[0], 17);

        objects = new Object[1];
        offset = 2122 - (ViewConfiguration.getPressedStateDuration() >> 16);
        invalidPos = 6 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
        decodeChars(offset, invalidPos, (char) View.resolveSizeAndState(0, 0, 0), objects);
        aMap.put((String) objects[0], 29);

        objects = new Object[1];
        offset = 2127 - (ViewConfiguration.getScrollBarSize() >> 8);
        invalidPos = Long.compare(SystemClock.uptimeMillis(), 0L) + 5;
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", "", 0) + 55839), objects);
        aMap.put((String) objects[0], 22);

        objects = new Object[1];
        offset = 2133 - (KeyEvent.getMaxKeyCode() >> 16);
        invalidPos = TextUtils.getTrimmedLength("") + 5;
        probe = AudioTrack.getMinVolume();
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 16638), objects);
        aMap.put((String) objects[0], 175);

        objects = new Object[1];
        probe = TypedValue.complexToFloat(0);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 2138;
        invalidPos = (KeyEvent.getMaxKeyCode() >> 16) + 3;
        decodeChars(offset, invalidPos, (char) Color.alpha(0), objects);
        aMap.put((String) objects[0], 154);

        objects = new Object[1];
        offset = 2141 - TextUtils.getTrimmedLength("");
        invalidPos = 8 - (ViewConfiguration.getTapTimeout() >> 16);
        decodeChars(offset, invalidPos, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), objects);
        aMap.put((String) objects[0], 249);

        objects = new Object[1];
        offset = 2148 - TextUtils.lastIndexOf("", '0', 0);
        invalidPos = 8 - View.combineMeasuredStates(0, 0);
        decodeChars(offset, invalidPos, (char) KeyEvent.keyCodeFromString(""), objects);
        aMap.put((String) objects[0], 56);

        objects = new Object[1];
        // -16777216 + 16779373 = 2157, the offset.
        offset = Color.rgb(0, 0, 0) + 16779373;
        invalidPos = TextUtils.getTrimmedLength("") + 12;
        decodeChars(offset, invalidPos, (char) TextUtils.getCapsMode("", 0, 0), objects);
        aMap.put((String) objects[0], 99);

        objects = new Object[1];
        offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2169;
        invalidPos = 9 - TextUtils.indexOf("", '0', 0, 0);
        decodeChars(offset, invalidPos, (char) (Drawable.resolveOpacity(0, 0) + 6069), objects);
        aMap.put((String) objects[0], 268);

        objects = new Object[1];
        offset = 2179 - Drawable.resolveOpacity(0, 0);
        invalidPos = 6 - Gravity.getAbsoluteGravity(0, 0);
        decodeChars(offset, invalidPos, (char) Drawable.resolveOpacity(0, 0), objects);
        aMap.put((String) objects[0], 88);

        objects = new Object[1];
        offset = 2185 - View.combineMeasuredStates(0, 0);
        // -16777205 + 16777216 = 11 chars.
        invalidPos = -16777205 - Color.rgb(0, 0, 0);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getTouchSlop() >> 8), objects);
        aMap.put((String) objects[0], 18);

        objects = new Object[1];
        offset = 2196 - KeyEvent.normalizeMetaState(0);
        invalidPos = 14 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L);
        decodeChars(offset, invalidPos, (char) (25665 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)), objects);
        aMap.put((String) objects[0], 253);

        objects = new Object[1];
        offset = TextUtils.indexOf("", "", 0, 0) + 2209;
        invalidPos = 3 - Color.green(0);
        decodeChars(offset, invalidPos, (char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 30158), objects);
        aMap.put((String) objects[0], 255);

        objects = new Object[1];
        offset = 2212 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        invalidPos = 14 - Long.compare(SystemClock.uptimeMillis(), 0L);
        decodeChars(offset, invalidPos, (char) (24859 - TextUtils.lastIndexOf("", '0', 0, 0)), objects);
        aMap.put((String) objects[0], 159);

        objects = new Object[1];
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = 2225 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        invalidPos = TextUtils.indexOf("", '0', 0, 0) + 14;
        decodeChars(offset, invalidPos, (char) (29254 - AndroidCharacter.getMirror('0')), objects);
        aMap.put((String) objects[0], 187);

        objects = new Object[1];
        offset = Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 2237;
        invalidPos = 8 - (ViewConfiguration.getTapTimeout() >> 16);
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars(offset, invalidPos, (char) (44265 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), objects);
        aMap.put((String) objects[0], 13);

        objects = new Object[1];
        offset = TextUtils.lastIndexOf("", '0', 0, 0) + 2247;
        invalidPos = MotionEvent.axisFromString("") + 3;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(SystemClock.uptimeMillis(), 0L)), objects);
        aMap.put((String) objects[0], 43);

        objects = new Object[1];
        offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2248;
        invalidPos = 12 - (ViewConfiguration.getScrollBarSize() >> 8);
        decodeChars(offset, invalidPos, (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 17301), objects);
        aMap.put((String) objects[0], 140);

        objects = new Object[1];
        offset = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 2260;
        invalidPos = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
        decodeChars(offset, invalidPos, (char) (52196 - TextUtils.indexOf("", "")), objects);
        aMap.put((String) objects[0], 49);

        objects = new Object[1];
        offset = 2269 - Drawable.resolveOpacity(0, 0);
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        invalidPos = 20 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        decodeChars(offset, invalidPos, (char) TextUtils.indexOf("", "", 0, 0), objects);
        aMap.put((String) objects[0], 10);

        objects = new Object[1];
        offset = 2289 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        invalidPos = Color.red(0) + 19;
        decodeChars(offset, invalidPos, (char) (48 - AndroidCharacter.getMirror('0')), objects);
        aMap.put((String) objects[0], 161);

        objects = new Object[1];
        offset = TextUtils.getOffsetAfter("", 0) + 2308;
        probe = AudioTrack.getMinVolume();
        invalidPos = 18 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        decodeChars(offset, invalidPos, (char) (4130 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), objects);
        aMap.put((String) objects[0], 145);

        objects = new Object[1];
        offset = 2326 - (ViewConfiguration.getTouchSlop() >> 8);
        invalidPos = MotionEvent.axisFromString("") + 14;
        probe = AudioTrack.getMinVolume();
        decodeChars(offset, invalidPos, (char) (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1), objects);
        aMap.put((String) objects[0], 71);

        objects = new Object[1];
        offset = View.getDefaultSize(0, 0) + 2339;
        invalidPos = KeyEvent.normalizeMetaState(0) + 6;
        decodeChars(offset, invalidPos, (char) (MotionEvent.axisFromString("") + 1), objects);
        aMap.put((String) objects[0], 107);

        objects = new Object[1];
        offset = 2344 - TextUtils.indexOf("", '0', 0, 0);
        invalidPos = Color.alpha(0) + 9;
        decodeChars(offset, invalidPos, (char) (Long.compare(SystemClock.uptimeMillis(), 0L) - 1), objects);
        aMap.put((String) objects[0], 128);

        objects = new Object[1];
        offset = 2354 - Drawable.resolveOpacity(0, 0);
        invalidPos = TextUtils.indexOf("", '0', 0, 0) + 8;
        decodeChars(offset, invalidPos, (char) (5879 - (ViewConfiguration.getPressedStateDuration() >> 16)), objects);
        aMap.put((String) objects[0], 19);

        objects = new Object[1];
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2361;
        invalidPos = 10 - TextUtils.indexOf("", '0', 0, 0);
        decodeChars(offset, invalidPos, (char) (ExpandableListView.getPackedPositionChild(0L) + 13310), objects);
        aMap.put((String) objects[0], 150);

        objects = new Object[1];
        offset = 2372 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L);
        invalidPos = 11 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", "", 0) + 11593), objects);
        aMap.put((String) objects[0], 236);

        objects = new Object[1];
        offset = Long.compare(SystemClock.elapsedRealtime(), 0L) + 2381;
        invalidPos = Color.argb(0, 0, 0, 0) + 5;
        decodeChars(offset, invalidPos, (char) KeyEvent.normalizeMetaState(0), objects);
        aMap.put((String) objects[0], 102);

        objects = new Object[1];
        probe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 2387;
        invalidPos = (android.os.Process.myTid() >> 22) + 3;
        decodeChars(offset, invalidPos, (char) (TextUtils.indexOf("", '0') + 1), objects);
        aMap.put((String) objects[0], 119);

        objects = new Object[1];
        offset = 2389 - TextUtils.lastIndexOf("", '0', 0, 0);
        invalidPos = 13 - View.resolveSize(0, 0);
        decodeChars(offset, invalidPos, (char) (49982 - TextUtils.lastIndexOf("", '0')), objects);
        aMap.put((String) objects[0], 228);

        objects = new Object[1];
        probe = AudioTrack.getMaxVolume();
        offset = 2404 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        probe = ViewConfiguration.getScrollFriction();
        invalidPos = (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 14;
        decodeChars(offset, invalidPos, (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1), objects);
        aMap.put((String) objects[0], 261);

        objects = new Object[1];
        offset = 2418 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        invalidPos = Long.compare(SystemClock.elapsedRealtime(), 0L) + 10;
        decodeChars(offset, invalidPos, (char) (38741 - ExpandableListView.getPackedPositionChild(0L)), objects);
        aMap.put((String) objects[0], 194);

        objects = new Object[1];
        offset = TextUtils.indexOf("", '0') + 2430;
        invalidPos = Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 9;
        decodeChars(offset, invalidPos, (char) (-1 - TextUtils.lastIndexOf("", '0')), objects);
        aMap.put((String) objects[0], 151);

        objects = new Object[1];
        offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2439;
        invalidPos = (KeyEvent.getMaxKeyCode() >> 16) + 11;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objects);
        aMap.put((String) objects[0], 273);

        objects = new Object[1];
        offset = 2450 - TextUtils.getCapsMode("", 0, 0);
        invalidPos = TextUtils.indexOf("", '0', 0, 0) + 19;
        decodeChars(offset, invalidPos, (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1), objects);
        aMap.put((String) objects[0], 124);

        objects = new Object[1];
        offset = 2468 - (ViewConfiguration.getEdgeSlop() >> 16);
        invalidPos = Color.blue(0) + 12;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getEdgeSlop() >> 16), objects);
        aMap.put((String) objects[0], 70);

        objects = new Object[1];
        offset = Gravity.getAbsoluteGravity(0, 0) + 2480;
        invalidPos = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
        decodeChars(offset, invalidPos, (char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 10508), objects);
        aMap.put((String) objects[0], 193);

        objects = new Object[1];
        offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2496;
        probe = AudioTrack.getMinVolume();
        invalidPos = 7 - (probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1);
        probe = AudioTrack.getMaxVolume();
        decodeChars(offset, invalidPos, (char) ((probe > 0.0F ? 1 : probe == 0.0F ? 0 : -1) + 39123), objects);
        aMap.put((String) objects[0], 168);

        objects = new Object[1];
        offset = 2502 - TextUtils.indexOf("", '0', 0);
        // getMirror('0') - 39 = 48 - 39 = 9 chars.
        invalidPos = AndroidCharacter.getMirror('0') - 39;
        decodeChars(offset, invalidPos, (char) (1 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)), objects);
        aMap.put((String) objects[0], 152);

        objects = new Object[1];
        offset = 2512 - TextUtils.getOffsetAfter("", 0);
        invalidPos = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
        decodeChars(offset, invalidPos, (char) TextUtils.getCapsMode("", 0, 0), objects);
        aMap.put((String) objects[0], 59);

        objects = new Object[1];
        offset = 2522 - View.MeasureSpec.makeMeasureSpec(0, 0);
        invalidPos = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), objects);
        aMap.put((String) objects[0], 113);

        objects = new Object[1];
        offset = View.resolveSize(0, 0) + 2527;
        invalidPos = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        decodeChars(offset, invalidPos, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), objects);
        aMap.put((String) objects[0], 211);

        objects = new Object[1];
        offset = 2533 - TextUtils.getOffsetBefore("", 0);
        invalidPos = Long.compare(SystemClock.uptimeMillis(), 0L) + 8;
        decodeChars(offset, invalidPos, (char) (37978 - TextUtils.indexOf("", "")), objects);
        aMap.put((String) objects[0], 264);

        objects = new Object[1];
        offset = 2542 - (ViewConfiguration.getEdgeSlop() >> 16);
        invalidPos = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
        decodeChars(offset, invalidPos, (char) TextUtils.getTrimmedLength(""), objects);
        aMap.put((String) objects[0], 165);

        objects = new Object[1];
        offset = 2548 - android.os.Process.getGidForName("");
        invalidPos = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
        decodeChars(offset, invalidPos, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), objects);
        aMap.put((String) objects[0], 84);

        objects = new Object[1];
        offset = (android.os.Process.myPid() >> 22) + 2551;
        invalidPos = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        decodeChars(offset, invalidPos, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), objects);
        aMap.put((String) objects[0], 198);

        objects = new Object[1];
        // Last slice: offset 2553 and length 11 - getSize(0) = 11, so it ends at 2564. That is the
        // size of the char array fromValue() loads, so the slices use up the whole array.
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 2553;
        invalidPos = 11 - View.MeasureSpec.getSize(0);
        decodeChars(offset, invalidPos, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 56664), objects);
        aMap.put((String) objects[0], 186);
        // The map is returned as it is and stored in getEntries, so later readers see the exact
        // object that was filled here.
        return aMap;
    }

    /**
     * The name the table holds for a field index, or null when it holds none.
     */
    static String nameOf(int index) {
        // Linear search over the entries, so each call costs time proportional to the table size.
        // The int argument is compared with each unboxed Integer value.
        for (Map.Entry<String, Integer> entry : getEntries.entrySet()) {
            if (entry.getValue() == index) {
                // When two names share a code, the one returned depends on HashMap iteration
                // order.
                return entry.getKey();
            }
        }
        // No entry holds this code.
        return null;
    }

    @Override
    public final int readFieldId(final JsonReader jsonReader) throws IOException {
        // nextName consumes the member name, so the reader must be positioned at a name. Gson's
        // JsonReader throws IllegalStateException when it is not.
        Integer index = getEntries.get(jsonReader.nextName());
        // Unknown names map to -1 rather than null, so callers can switch on the result without a
        // null check.
        return (index != null) ? index : -1;
    }

    /**
     * Decodes length chars of Architecture starting at offset into a String in out[0]. In the
     * first phase each char goes through one reflective function, which gives a long, then through
     * a second, which also receives the position, the seed and key. In the second phase the
     * results are narrowed to chars. A third reflective call advances the shared counter after
     * each step.
     */
    private static void decodeChars(int offset, int length, char key, Object[] out) {
        try {
            // Holds the loop position, and is passed as both arguments to the step call. The loops
            // read counter.value instead of a local index, so only that call moves the position
            // forward.
            BuildIdHolder counter = new BuildIdHolder();
            // One long per char from the mixing call; it holds them until the second phase narrows
            // them.
            long[] decoded = new long[length];
            // The counter starts at 0 for the first phase and is set back to 0 again at the start
            // of the second.
            counter.value = 0;
            Throwable failure;
            while (true) {
                // The first phase is over once every position has been mixed. A length of 0 skips
                // straight to building an empty string.
                if (counter.value >= length) {
                    char[] chars = new char[length];
                    counter.value = 0;
                    while (true) {
                        if (counter.value >= length) {
                            // Each slot of chars has been filled by now, so the string holds
                            // exactly length chars.
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each mixed long.
                        chars[counter.value] = (char) (int) decoded[counter.value];
                        try {
                            Object[] args = {counter, counter};
                            // Resolve the counter step reflectively on first use
                            Object method = getFunction_offset.Architecture(-1458814200);
                            if (method == null) {
                                // These arguments are used only when the lookup by id returns
                                // null. They are computed the same way as the constants in
                                // values().
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 935;
                                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                                int second = 30 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                                char mask = (char) (KeyEvent.getDeadChar(0, 0) + 8416);
                                // decodeString(0, -1, 3) writes a single byte of 121 - 3 = 118 and
                                // returns a one-char string. It is passed with the two-Object
                                // parameter list.
                                byte base = (byte) 0;
                                byte shifted = (byte) (base - 1);
                                method = getFunction_offset.Architecture(first, second, mask, 1828495053, false,
                                        decodeString(base, shifted, (byte) (shifted + 4)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. The code after the loops unwraps them.
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only when a step call in the second phase threw, because success
                    // returns from inside the loop.
                    break;
                }
                int index = counter.value;
                // The slice must fit in Architecture. An offset + index past its end throws
                // ArrayIndexOutOfBoundsException, which the outer catch passes to rethrow.
                char encoded = Architecture[offset + index];
                long expanded;
                try {
                    Object[] args = {(int) encoded};
                    // Looked up by numeric id, and resolved again with an int parameter list if
                    // the lookup returns null.
                    Object method = getFunction_offset.Architecture(1179230686);
                    if (method == null) {
                        int first = Drawable.resolveOpacity(0, 0) + 566;
                        int second = 11 - View.MeasureSpec.getMode(0);
                        char mask = (char) (19397 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte base = (byte) 0;
                        byte shifted = (byte) (base - 1);
                        // Here decodeString(0, -1, 0) gives a one-char string of byte 121.
                        method = getFunction_offset.Architecture(first, second, mask, -2084996069, false,
                                decodeString(base, shifted, (byte) (shifted + 1)), new Class[]{int.class});
                    }
                    // The cast requires a Long result. Any other type raises ClassCastException,
                    // which the catch records as the failure.
                    expanded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The position within the slice, not within Architecture, is passed, so two slices
                // at different offsets are mixed with the same positions.
                long position = index;
                long seed = fromValue.values;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    // Arguments are filled from the last slot back, but the order of the call is
                    // expanded, position, seed, key, matching the long, long, long, int parameter
                    // list below.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = expanded;
                    Object method = getFunction_offset.Architecture(1797487306);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionType(0L) + 700;
                        int second = 12 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char mask = (char) (TextUtils.indexOf("", "", 0) + 1399);
                        byte base = (byte) 0;
                        byte shifted = (byte) (base - 1);
                        // decodeString(0, -1, 2) gives a single byte of 121 - 2 = 119.
                        method = getFunction_offset.Architecture(first, second, mask, -1361860849, false,
                                decodeString(base, shifted, (byte) (shifted + 3)), new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Stored by index, so a step that moved the counter to a different place would
                // leave gaps in decoded.
                decoded[index] = mixed;
                try {
                    Object[] args = {counter, counter};
                    // The same id and fallback arguments as the step call in the second phase, so
                    // both phases advance the counter the same way.
                    Object method = getFunction_offset.Architecture(-1458814200);
                    if (method == null) {
                        int first = TextUtils.lastIndexOf("", '0', 0) + 937;
                        int second = 29 - View.MeasureSpec.getMode(0);
                        char mask = (char) (8416 - View.resolveSizeAndState(0, 0, 0));
                        byte base = (byte) 0;
                        byte shifted = (byte) (base - 1);
                        method = getFunction_offset.Architecture(first, second, mask, 1828495053, false,
                                decodeString(base, shifted, (byte) (shifted + 4)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a step call that completes without throwing leads to the next char.
                    // Every failure falls through to the break below.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Unwrap reflective invocation failures
            Throwable cause = failure.getCause();
            // For an InvocationTargetException the cause is the target's own exception, so callers
            // see that rather than the reflection wrapper.
            if (cause != null) {
                throw cause;
            }
            // A failure with no cause, such as a ClassCastException from a result cast, is thrown
            // as it is.
            throw failure;
        } catch (Throwable undeclared$) {
            // rethrow lets checked throwables leave a method with no throws clause.
            throw rethrow(undeclared$);
        }
    }

    /**
     * Sets the two static fields that decodeChars reads. The static block calls it before
     * values(), and it can be called again to reset them.
     */
    static void fromValue() {
        try {
            // 2564 chars, exactly the end of the last slice cut in values().
            char[] plainText = new char[2564];
            // ISO-8859-1 turns each char into one byte, and asCharBuffer pairs the bytes
            // big-endian, the default order of a new ByteBuffer, so each decoded char takes two
            // bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(plainText, 0, 2564);
            // Assigned only after the copy succeeds, so a failed read leaves the field as it was.
            Architecture = plainText;
            values = 1642441474056055988L;
        } catch (Throwable t) {
            // The checked UnsupportedEncodingException from getBytes is passed on unchecked
            // through rethrow.
            throw rethrow(t);
        }
    }

    // Builds a string of (1 - 3 * length) bytes; each byte is the running sum of
    // the padding bytes starting at index start + 5, seeded with 121 - offset.
    private static String decodeString(short length, short start, short offset) {
        // Trace for the call decodeString(0, -1, 0): value = 121, scaled = 0, index = 3, the
        // target has one byte and last = 0.
        int value = 121 - offset;
        int scaled = length * 3;
        int index = start + 4;
        final byte[] paddingBuffer = convertToBlocks;
        // A negative length makes the array larger: length -1 would give 1 + 3 = 4 bytes.
        byte[] target = new byte[1 - scaled];
        int last = 0 - scaled;
        int i;
        if (paddingBuffer == null) {
            i = 0;
            value = index + last;
        } else {
            i = 0;
        }
        while (true) {
            // index is incremented before it is used, so the first padding byte read would be at
            // start + 5.
            index++;
            target[i] = (byte) value;
            int next = i + 1;
            // With length 0 the check holds at i = 0, so the string is returned after writing one
            // byte, before the padding is read.
            if (i == last) {
                // The two-argument String constructor puts the high byte 0 above each byte, so
                // each char equals its byte taken as unsigned.
                return new String(target, 0);
            }
            byte b = paddingBuffer[index];
            i = next;
            // Each new byte is the previous value plus the next padding byte, narrowed to 8 bits
            // when it is stored.
            value = b + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and any Throwable, checked or not,
        // leaves the method. Callers write throw rethrow(...) so the compiler sees that the path
        // ends.
        throw (T) thrown;
    }
}
