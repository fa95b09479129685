/*
 * Wraps a native options object for an extractor, held through a long handle: every getter and
 * setter forwards to a native method that takes the handle, and enum values are converted to and
 * from ints through their getValue and getEnum helpers. An instance gets its handle from nCreate,
 * from nCreate2 when copying another instance, or by adopting an existing handle, and finalize
 * releases it through nDestroy. Each instance method other than the constructors also steps two
 * static counters with modulo-128 arithmetic. getFrontalFaceDetectorOnly first runs a reflective
 * check: it reads a static timestamp, reuses or recomputes a cached state array, and throws if two
 * stored codes differ. The static initializer sets the counters and loads the native library
 * before any native method can run.
 */
package com.zaldedor.sdk.extractor;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zaldedor.sdk.imaging.Rectangle;

import io.grpc.internal.GzipInflatingBuffer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import protection.MemberResolver;
import protection.eCrypter;

/**
 Extraction Options.
 
*/

public class ExtractionOptions
{

  /**
   * Byte source read by decodeLiteral; it is final and assigned a non-null array, so
   * decodeLiteral's null branch is never taken.
   */
  private static final byte[] dataTable = {};
  private static final int keyLength;
  /**
   * Masked with 0xd in getFrontalFaceDetectorOnly to form decodeString's first argument: 118 & 0xd
   * is 4, and subtracting 4 from that gives a second argument of 0.
   */
  private static final int keyOffset;
  /**
   * Byte source read by decodeString, and indexed directly when getFrontalFaceDetectorOnly builds
   * decodeString arguments; assigned once in the static initializer.
   */
  private static final byte[] emptyTable;
  /**
   * Set by initValues; decryptName passes each entry through a reflectively resolved int-to-int
   * method to build its round-key array.
   */
  private static int[] cachedValues;

  /**
   * stateB and stateA are only touched by the static initializer, which sets stateA to 1 and then
   * stateB to (1 + 63) % 128 = 64.
   */
  private static int stateB;

  private static int stateA;

  /**
   * counterA and counterB are stepped by each instance method other than the constructors: one is
   * set to (the other + a small constant) % 128, so both stay within 0..127 and the additions
   * cannot overflow.
   */
  private static int counterB;

  private static int counterA;
  /**
   * stateD and stateC play the same role inside decryptName; the static initializer starts them at
   * 1 and 0.
   */
  private static int stateD;
  private static int stateC;
  /** * Creates an instance of ExtractionOptions. */
	public ExtractionOptions()
	{
		// nCreate allocates the native object; the returned handle is what every native getter and
		// setter receives, and this instance destroys it in finalize.
		nativePtr = nCreate();
	}

  /**
  * Default destructor
  */
	@Override
	protected void finalize() throws Throwable
	{
    int ignored = 2 % 2;
    // With counterB at 1, next is 1 + 41 = 42 and counterA becomes 42 % 128 = 42.
    int next = counterB + 41;
    counterA = next % 128;
    int parity = next % 2;
    // Releases the native object behind this instance's handle, including one adopted through the
    // long constructor, so a value obtained earlier from getPtr must not be used once this has
    // run.
    nDestroy(this.nativePtr);
    super.finalize();
    int after = counterA + 13;
    counterB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
	}

	/**
	 * Native handle, assigned only in the three constructors and never reassigned afterwards;
	 * passed as the first argument of every native call.
	 */
	private long nativePtr;

	private native long nCreate();

	private native void nDestroy(long ptr);

	private native long nCreate2(long ptr);

	private native int nGetLivenessTag(long ptr);

  /** * Sets Liveness Tag, which could be used for Liveness Detection purposes. 
  * @param livenessTag Liveness Tag.
  */
	public void setLivenessTag(int livenessTag)
	{
    int ignored = 2 % 2;
    int next = counterB + 65;
    counterA = next % 128;
    int parity = next % 2;
    // The tag is passed through unchanged; its value is held on the native side.
    nSetLivenessTag(this.nativePtr, livenessTag);
    int after = counterB + 15;
    counterA = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
	}

	private native void nSetLivenessTag(long ptr, int livenessTag);

  /** * Gets Liveness Tag, which could be used for Liveness Detection purposes. 
  * @returns Liveness Tag.
  */
	public int getLivenessTag()
	{
    int ignored = 2 % 2;
    int next = counterA + 109;
    counterB = next % 128;
    if (next % 2 == 0) {
      nGetLivenessTag(this.nativePtr);
      throw null;
    }
    return nGetLivenessTag(this.nativePtr);
	}

	private native void nSetLivenessDetectionPrecision(long ptr, int livenessDetectionPrecision);

  /** * Sets the Liveness Detection Precision used in the Liveness Detection methods. 
  * @param livenessDetectionPrecision Liveness Detection Precision.
  */
	public void setLivenessDetectionPrecision(LivenessDetectionPrecision livenessDetectionPrecision) throws ExtractorException
	{
    int ignored = 2 % 2;
    int next = counterA + 43;
    counterB = next % 128;
    if (next % 2 == 0) {
      // getValue converts the enum constant to the int code the native setter expects; both
      // branches make the same call.
      nSetLivenessDetectionPrecision(this.nativePtr, LivenessDetectionPrecision.getValue(livenessDetectionPrecision));
      int unused = 74 / 0;
    } else {
      nSetLivenessDetectionPrecision(this.nativePtr, LivenessDetectionPrecision.getValue(livenessDetectionPrecision));
    }
  }

	private native int nGetLivenessDetectionPrecision(long ptr);

  /**
  * Gets the Liveness Detection Precision, used in the Liveness Detection methods.
  * @returns Liveness Detection Precision.
  */
	public LivenessDetectionPrecision getLivenessDetectionPrecision() throws ExtractorException
	{
    int ignored = 2 % 2;
    int next = counterB + 103;
    counterA = next % 128;
    int parity = next % 2;
    // The native int is mapped back to a constant through getEnum before being returned.
    LivenessDetectionPrecision GetEnum = LivenessDetectionPrecision.getEnum(nGetLivenessDetectionPrecision(this.nativePtr));
    int after = counterB + 125;
    counterA = after % 128;
    if (after % 2 != 0) {
      int unused = 98 / 0;
    }
    return GetEnum;
	}

	private native void nSetExtractionMode(long ptr, int mode);

	/** * Sets the Extraction Mode used in the Enroll, Verify and Extract methods.
  * @param mode Extraction mode.
  */
	public void setExtractionMode(ExtractionMode mode)
	{
    int ignored = 2 % 2;
    int next = counterB + 79;
    counterA = next % 128;
    if (next % 2 != 0) {
      // ExtractionMode.getValue supplies the int code; both branches pass the same arguments to
      // the native setter.
      nSetExtractionMode(this.nativePtr, ExtractionMode.getValue(mode));
      int unused = 58 / 0;
    } else {
      nSetExtractionMode(this.nativePtr, ExtractionMode.getValue(mode));
    }
    int after = counterA + 21;
    counterB = after % 128;
    if (after % 2 == 0) {
      int unused = 15 / 0;
    }
	}

	private native int nGetExtractionMode(long ptr);

  /** * Gets the Extraction Mode used in the Enroll, Verify and Extract methods. 
  * @returns Extraction mode.
  */
	public ExtractionMode getExtractionMode()
	{
    int ignored = 2 % 2;
    int next = counterB + 121;
    counterA = next % 128;
    int parity = next % 2;
    // The int read from the native object is mapped back through ExtractionMode.getEnum.
    ExtractionMode getEnum = ExtractionMode.getEnum(nGetExtractionMode(this.nativePtr));
    int after = counterA + 81;
    counterB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return getEnum;
	}

	private native void nSetImageQualityFilter(long ptr, int rImageQualityFilter);

  /**
  * Sets the Image Quality Filter used in the Enroll, Verify and Extract methods.
  * @param rImageQualityFilter Image Quality mode.
  */
	public void setImageQualityFilter(ImageQualityFilter rImageQualityFilter) throws ExtractorException
	{
    int ignored = 2 % 2;
    int next = counterA + 119;
    counterB = next % 128;
    int parity = next % 2;
    // The filter constant is converted to its int code before crossing to native code.
    nSetImageQualityFilter(this.nativePtr, ImageQualityFilter.getValue(rImageQualityFilter));
    int after = counterA + 75;
    counterB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
	}

	private native int nGetImageQualityFilter(long ptr);

	/** * Gets the Image Quality Filter used in the Enroll, Verify and Extract methods. 
  * @returns Image Quality mode.
  */
	public ImageQualityFilter getImageQualityFilter()
	{
    int ignored = 2 % 2;
    int next = counterA + 15;
    counterB = next % 128;
    if (next % 2 == 0) {
      ImageQualityFilter.getEnum(nGetImageQualityFilter(this.nativePtr));
      ((Object) null).hashCode();
      throw null;
    }
    // The native int is turned back into an ImageQualityFilter through getEnum.
    return ImageQualityFilter.getEnum(nGetImageQualityFilter(this.nativePtr));
  }

	  private native void nSetPatternQualityFilter(long ptr, int rPatternQualityFilter);

  /**
  * Sets the Pattern Quality Filter used in the Enroll, Verify and Extract methods.
  * @param rPatternQualityFilter Pattern Quality Filter mode.
  */
	public void setPatternQualityFilter(PatternQualityFilter rPatternQualityFilter) throws ExtractorException
	{
    int ignored = 2 % 2;
    int next = counterA + 107;
    counterB = next % 128;
    int parity = next % 2;
    // PatternQualityFilter.getValue supplies the int the native setter stores.
    nSetPatternQualityFilter(this.nativePtr, PatternQualityFilter.getValue(rPatternQualityFilter));
    int after = counterB + 43;
    counterA = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
	}

	private native int nGetPatternQualityFilter(long ptr);

	/** * Gets the Pattern Quality Filter used in the Enroll, Verify and Extract methods. 
  * @returns Pattern Quality Filter mode.
  */
	public PatternQualityFilter getPatternQualityFilter()
	{
    int ignored = 2 % 2;
    int next = counterB + 47;
    counterA = next % 128;
    int parity = next % 2;
    // The native int is mapped back to a PatternQualityFilter through getEnum.
    PatternQualityFilter getEnum = PatternQualityFilter.getEnum(nGetPatternQualityFilter(this.nativePtr));
    int after = counterA + 57;
    counterB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return getEnum;
  }

	private native void nSetUserTags(long ptr, byte[] additionalUserTags);

	/** * Sets Additional User Tags, which are used to add custom information.
  * @param additionalUserTags User Tags.
  */
	public void setUserTags(byte[] additionalUserTags)
	{
    int ignored = 2 % 2;
    int next = counterA + 109;
    counterB = next % 128;
    int parity = next % 2;
    // The array reference goes straight to the native setter, with no null check or copy in this
    // method.
    nSetUserTags(this.nativePtr, additionalUserTags);
    int after = counterA + 125;
    counterB = after % 128;
    int afterParity = after % 2;
	}

	private native byte[] nGetUserTags(long ptr);

	/** * Gets Additional User Tags, which are used to add custom information.
  * @returns User Tags.
  */
	public byte[] getUserTags()
	{
    int ignored = 2 % 2;
    int next = counterB + 65;
    counterA = next % 128;
    int parity = next % 2;
    // Returns the array the native getter produces, with no null check or copy here.
    byte[] nGetUserTags = nGetUserTags(this.nativePtr);
    int after = counterB + 121;
    counterA = after % 128;
    int afterParity = after % 2;
    return nGetUserTags;
	}

 

	private native void nSetRawTemplatesCompressed(long ptr, boolean rawTemplatesCompressed);

	/** * Sets RawTemplates Compression Activation.
  * @param rawTemplatesCompressed RawTemplates Compression Activation.
  */
	public void setRawTemplatesCompressed(boolean rawTemplatesCompressed)
	{
    int ignored = 2 % 2;
    int next = counterA + 55;
    counterB = next % 128;
    int parity = next % 2;
    // The flag is handed to the native object as is.
    nSetRawTemplatesCompressed(this.nativePtr, rawTemplatesCompressed);
    int after = counterB + 5;
    counterA = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
	}

	private native boolean nGetRawTemplatesCompressed(long ptr);

	/** * Gets RawTemplates Compression Activation.
  * @returns RawTemplates Compression Activation.
  */
	public boolean getRawTemplatesCompressed()
	{
    int ignored = 2 % 2;
    int next = counterA + 75;
    counterB = next % 128;
    if (next % 2 == 0) {
      nGetRawTemplatesCompressed(this.nativePtr);
      throw null;
    }
    // The returned flag comes directly from the native object.
    return nGetRawTemplatesCompressed(this.nativePtr);
	}

	private native void nSetRawTemplates(long ptr, int rawTemplates);

	/** * Sets Raw data inside the Template.
  * @param rawTemplates Raw data information.
  */
	public void setRawTemplates(int rawTemplates)
	{
    int ignored = 2 % 2;
    int next = counterB + 95;
    counterA = next % 128;
    int parity = next % 2;
    // The int goes to the native setter unchanged.
    nSetRawTemplates(this.nativePtr, rawTemplates);
    int after = counterA + 55;
    counterB = after % 128;
    if (after % 2 == 0) {
      int unused = 47 / 0;
    }
	}

	private native int nGetRawTemplates(long ptr);

	/** * Gets Raw data inside the Template.
  * @returns Raw data information.
  */
	public int getRawTemplates()
	{
    int ignored = 2 % 2;
    int next = counterA + 97;
    counterB = next % 128;
    if (next % 2 == 0) {
      nGetRawTemplates(this.nativePtr);
      throw null;
    }
    // The returned int comes directly from the native object.
    return nGetRawTemplates(this.nativePtr);
	}

	private native void nSetFrontalFaceDetectorOnly(long ptr, boolean frontalFaceDetectorOnly);

  /** * Frontal Face Detector Only
  * @param pFrontalFaceDetectorOnly Frontal Face Detector Only
  */
	public void setFrontalFaceDetectorOnly(boolean pFrontalFaceDetectorOnly)
	{
    int ignored = 2 % 2;
    int next = counterA + 11;
    counterB = next % 128;
    if (next % 2 == 0) {
      nSetFrontalFaceDetectorOnly(this.nativePtr, pFrontalFaceDetectorOnly);
      ((Object) null).hashCode();
      throw null;
    }
    // Both branches make the same native call with the same flag.
    nSetFrontalFaceDetectorOnly(this.nativePtr, pFrontalFaceDetectorOnly);
  }

	private native boolean nGetFrontalFaceDetectorOnly(long ptr);

  /** * Get Frontal Face Detector Only
  * @returns Frontal Face Detector Only
  */
	public boolean getFrontalFaceDetectorOnly()
	{
    // Any throwable raised by the reflective steps below, checked or not, is rethrown without
    // wrapping through sneakyThrow at the end of the method.
    try {
      int ignored = 2 % 2;
      // Timestamp of the last integrity check, resolved reflectively.
      Object timeField = MemberResolver.lookup(2135731233);
      // lookup returns a cached member for the id or null; on null the member is resolved from
      // computed arguments and used directly.
      if (timeField == null) {
        // TextUtils.indexOf on an empty string returns -1, so offset is 545 + 1 = 546.
        int offset = 545 - TextUtils.indexOf("", '0');
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is subtracted from 10, so a positive maximum gives a
        // length of 9.
        int length = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte[] table = emptyTable;
        byte first = (byte) table[16];
        byte second = (byte) table[9];
        Object[] name = new Object[1];
        decodeString(first, second, (byte) second, name);
        timeField = MemberResolver.resolve(offset, length, key, -1162055196, false, (String) name[0], null);
      }
      // Reads the static long timestamp; a value of -1 means that no state has been computed yet.
      long lastCheck = ((Field) timeField).getLong(null);
      Object[] state;
      check: {
        // A timestamp of -1 skips the freshness test and goes straight to recomputing the state.
        if (lastCheck != -1L) {
          int[] classKeys = {};
          int classLength = TextUtils.indexOf("", "", 0, 0) + 22;
          Object[] className = new Object[1];
          decryptName(classKeys, classLength, className);
          Class<?> clockClass = Class.forName((String) className[0]);
          int[] methodKeys = {};
          long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
          int methodLength = 14 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
          Object[] methodName = new Object[1];
          decryptName(methodKeys, methodLength, methodName);
          // A recent check is reused from the cached state.
          if (lastCheck + 1864L >= ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
            // The clock class and method are resolved by name and the method is invoked
            // statically; when its value is at most 1864 past the stored timestamp, the state
            // cached in a second static field is reused instead of recomputed.
            Object stateField = MemberResolver.lookup(-2015856807);
            if (stateField == null) {
              int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 546;
              int length = 9 - Color.green(0);
              long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              char key = (char) (-1
                      - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
              byte first = (byte) (keyOffset & 0xd);
              byte second = (byte) (first - 4);
              Object[] name = new Object[1];
              decodeString(first, second, (byte) second, name);
              stateField = MemberResolver.resolve(offset, length, key, 1109961372, false, (String) name[0], null);
            }
            // The cached array holds the expected code in an int[1] at 0, the actual code in an
            // int[1] at 1, a message at 2 and a token at 3; fresh arrays are built so the cached
            // ones are left unchanged.
            Object[] cached = (Object[]) ((Field) stateField).get(null);
            state = new Object[4];
            int[] expected = (int[]) (state[0] = new int[1]);
            int[] actual = (int[]) (state[1] = new int[1]);
            state[3] = new int[1];
            int actualValue = ((int[]) cached[1])[0];
            int expectedValue = ((int[]) cached[0])[0];
            String message = (String) cached[2];
            ((int[]) actual)[0] = actualValue;
            ((int[]) expected)[0] = expectedValue;
            state[2] = message;
            // A new token is derived from the thread priority by masking and multiplying, then
            // scrambled with an xorshift of 13, 17 and 5 bits.
            int priority = Thread.currentThread().getPriority();
            int seed = (~(priority | 0x24ae24fd) | 0xf79debf5) * 56 + 497343378
                    + (~(~priority | 0xf79debf5) | 0x24ae24fd) * 56 - 1014638618;
            int mixed = seed << 13 ^ seed;
            int shifted = mixed ^ mixed >>> 17;
            ((int[]) state[3])[0] = shifted ^ shifted << 5;
            int next = counterB + 39;
            counterA = next % 128;
            if (next % 2 != 0) {
              int unused = 5 % 2;
            }
            // Leaving the block here skips both recomputing the state and updating the timestamp.
            break check;
          }
        }
        // Stale or never computed: a hash of this instance is obtained from a reflectively named
        // static method that takes an Object.
        int[] classKeys = {};
        int classLength = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] className = new Object[1];
        decryptName(classKeys, classLength, className);
        Class<?> hashClass = Class.forName((String) className[0]);
        int[] methodKeys = {};
        int methodLength = View.combineMeasuredStates(0, 0) + 16;
        Object[] methodName = new Object[1];
        decryptName(methodKeys, methodLength, methodName);
        int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
        Object checker;
        try {
          // A checker object is built through a constructor taking one int; when construction
          // fails, the wrapped cause, if present, is rethrown so callers see the underlying error.
          Object[] arguments = {-716000495};
          Object constructor = MemberResolver.lookup(1849047504);
          checker = ((Constructor) (constructor == null
                  ? MemberResolver.resolve(526 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                  20 - KeyEvent.getDeadChar(0, 0), (char) (-1 - TextUtils.indexOf("", '0')), -1413028843,
                  false, null, new Class[]{int.class}) : constructor)).newInstance(arguments);
        } catch (Throwable caught) {
          Throwable cause = caught.getCause();
          if (cause != null) {
            throw cause;
          }
          throw caught;
        }
        // The new four-element state is produced from the hash and the checker, then stored in the
        // static state field, so later calls within the time window can reuse it.
        state = GzipInflatingBuffer.GzipMetadataReader.values$54c7dd17(hash, 0, checker, -1014638618);
        Object stateField = MemberResolver.lookup(-2015856807);
        if (stateField == null) {
          int offset = 545 - ImageFormat.getBitsPerPixel(0);
          int length = 9 - ExpandableListView.getPackedPositionGroup(0L);
          char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
          byte first = (byte) (keyOffset & 0xd);
          byte second = (byte) (first - 4);
          Object[] name = new Object[1];
          decodeString(first, second, (byte) second, name);
          stateField = MemberResolver.resolve(offset, length, key, 1109961372, false, (String) name[0], null);
        }
        ((Field) stateField).set(null, state);
        // The current clock value is read the same way; any failure becomes a RuntimeException
        // with no message, and the timestamp is then left unchanged.
        long now;
        try {
          int[] clockKeys = {};
          int clockLength = 22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
          Object[] clockName = new Object[1];
          decryptName(clockKeys, clockLength, clockName);
          Class<?> clockClass = Class.forName((String) clockName[0]);
          int[] timeKeys = {};
          int timeLength = 15 - TextUtils.indexOf("", "", 0, 0);
          Object[] timeName = new Object[1];
          decryptName(timeKeys, timeLength, timeName);
          now = ((Long) clockClass.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue();
        } catch (Exception e) {
          throw new RuntimeException();
        }
        // Field.set takes an Object, so the value is boxed before it is written into the static
        // long timestamp.
        Long boxedNow = now;
        Object checkField = MemberResolver.lookup(2135731233);
        if (checkField == null) {
          int offset = 545 - (byte) KeyEvent.getModifierMetaStateMask();
          int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
          char key = (char) Color.blue(0);
          byte[] table = emptyTable;
          byte first = (byte) table[16];
          byte second = (byte) table[9];
          Object[] name = new Object[1];
          decodeString(first, second, (byte) second, name);
          checkField = MemberResolver.resolve(offset, length, key, -1162055196, false, (String) name[0], null);
        }
        ((Field) checkField).set(null, boxedNow);
      }
      // Both the reused and the recomputed paths end here: differing codes throw a
      // RuntimeException whose message is the actual code, and the native getter is then never
      // reached.
      int expectedCode = ((int[]) state[0])[0];
      int actualCode = ((int[]) state[1])[0];
      if (actualCode != expectedCode) {
        new ArrayList<>().add((String) state[2]);
        throw new RuntimeException(String.valueOf(actualCode));
      }
      int next = counterA + 111;
      counterB = next % 128;
      int parity = next % 2;
      // A second copy of the state gets a token mixed from state[3] and the identity hash of this
      // instance, using the same xorshift steps.
      Object[] copy = new Object[4];
      int[] copyExpected = (int[]) (copy[0] = new int[1]);
      int[] copyActual = (int[]) (copy[1] = new int[1]);
      copy[3] = new int[1];
      int token = ((int[]) state[3])[0];
      int actual = ((int[]) state[1])[0];
      int expected = ((int[]) state[0])[0];
      String message = (String) state[2];
      ((int[]) copyActual)[0] = actual;
      ((int[]) copyExpected)[0] = expected;
      copy[2] = message;
      int identityHashCode = System.identityHashCode(this);
      int seed = token + ((~(identityHashCode | 0x2f60c60a) | 0xeceb4ae8) * 56 + 1732091754
              + (~(~identityHashCode | 0xeceb4ae8) | 0x2f60c60a) * 56);
      int mixed = seed << 13 ^ seed;
      int shifted = mixed ^ mixed >>> 17;
      ((int[]) copy[3])[0] = shifted ^ shifted << 5;
      int after = counterB + 3;
      counterA = after % 128;
      int afterParity = after % 2;
      // The native flag is returned only after the two codes have matched.
      return nGetFrontalFaceDetectorOnly(this.nativePtr);
    } catch (Throwable error) {
      // sneakyThrow rethrows the original throwable, so checked exceptions escape even though none
      // are declared.
      throw sneakyThrow(error);
    }
	}

	private native void nSetSmartROI(long ptr, boolean smartROI);

  /** * Set SmartROI
  * @param smartROI SmartROI
  */
	public void setSmartROI(boolean smartROI)
	{
    int ignored = 2 % 2;
    int next = counterB + 115;
    counterA = next % 128;
    int parity = next % 2;
    // The flag is handed to the native object unchanged.
    nSetSmartROI(this.nativePtr, smartROI);
    int after = counterB + 47;
    counterA = after % 128;
    int afterParity = after % 2;
  }

	private native boolean nGetSmartROI(long ptr);

	
  /** * Get SmartROI
  * @returns SmartROI
  */
	public boolean getSmartROI()
	{
    int ignored = 2 % 2;
    int next = counterA + 13;
    counterB = next % 128;
    if (next % 2 == 0) {
      nGetSmartROI(this.nativePtr);
      ((Object) null).hashCode();
      throw null;
    }
    // The returned flag comes directly from the native object.
    return nGetSmartROI(this.nativePtr);
	}

	private native void nSetROI(long ptr, Rectangle roi);

	/** * Set ROI
  * @param roi ROI
  */
	public void setROI(Rectangle roi)
	{
    int ignored = 2 % 2;
    int next = counterA + 107;
    counterB = next % 128;
    if (next % 2 == 0) {
      nSetROI(this.nativePtr, roi);
      int unused = 65 / 0;
    } else {
      // Both branches pass the same Rectangle reference to the native setter.
      nSetROI(this.nativePtr, roi);
    }
    int after = counterA + 51;
    counterB = after % 128;
    if (after % 2 == 0) {
      int unused = 35 / 0;
    }
  }

	private native Rectangle nGetROI(long ptr);

	
  /** * Get ROI
  * @returns ROI
  */
	public Rectangle getROI()
	{
    int ignored = 2 % 2;
    int next = counterA + 121;
    counterB = next % 128;
    int parity = next % 2;
    // The Rectangle is created or returned by native code; this method neither checks nor copies
    // it.
    Rectangle ROI = nGetROI(this.nativePtr);
    int after = counterA + 99;
    counterB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return ROI;
	}

	

	private native void nSetSmartMinIOD(long ptr, boolean pSmartMinIOD);

  /** * Activate Detection in the range of the ROI
  * @param pSmartMinIOD Activate Detection in the range of the ROI
  * Activate SmartMinIOD
  */
	public void setSmartMinIOD(boolean pSmartMinIOD)
	{
    int ignored = 2 % 2;
    int next = counterA + 19;
    counterB = next % 128;
    int parity = next % 2;
    // The flag is handed to the native object unchanged.
    nSetSmartMinIOD(this.nativePtr, pSmartMinIOD);
    int after = counterB + 95;
    counterA = after % 128;
    int afterParity = after % 2;
  }

	private native boolean nGetSmartMinIOD(long ptr);

	
  /** * Get SmartMinIOD
  * @returns SmartMinIOD
  */
	public boolean getSmartMinIOD()
	{
    int ignored = 2 % 2;
    int next = counterB + 103;
    counterA = next % 128;
    int parity = next % 2;
    // The result comes directly from the native object.
    boolean nGetSmartMinIOD = nGetSmartMinIOD(this.nativePtr);
    int after = counterB + 75;
    counterA = after % 128;
    int afterParity = after % 2;
    return nGetSmartMinIOD;
	}

	/** * Creates an instance of ExtractionOptions.
  * @param rSrc ExtractionOptions.
  */
	public ExtractionOptions(ExtractionOptions rSrc)
	{
		// Asks the native side to build an object from rSrc's handle; the returned handle is
		// stored and later destroyed by this instance's finalize, and a null rSrc throws
		// NullPointerException when its field is read.
		nativePtr = nCreate2(rSrc.nativePtr);
	}

	/**
	 * Exposes the handle to other native callers; this instance must stay reachable while the
	 * handle is in use, because finalize destroys it.
	 */
	public long getPtr()
	{
    int ignored = 2 % 2;
    int next = counterB + 19;
    counterA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return this.nativePtr;
	}

	public ExtractionOptions(long ptr)
	{
		// Adopts an existing handle without copying it; finalize will pass it to nDestroy, so
		// ownership moves to this instance.
		nativePtr = ptr;
	}


	// Builds a short string from the data table, starting at the given offset.
	private static String decodeLiteral(int seed, short offset, int count) {
    byte[] table = dataTable;
    // value starts at seed + 98, and each further byte subtracts the next table entry from the
    // running value.
    int value = seed + 98;
    // index starts at 3 - 2 * offset and is incremented before each table read, so the first read
    // is at 4 - 2 * offset.
    int index = 3 - offset * 2;
    int doubled = count * 2;
    // The buffer holds 1 - 2 * count bytes and the loop stops when position reaches -2 * count; a
    // count of 0 gives a one-byte buffer with no table read, while a positive count gives a
    // negative size and a NegativeArraySizeException.
    byte[] buffer = new byte[1 - doubled];
    int last = 0 - doubled;
    int position = -1;
    if (table == null) {
      value = -value + index;
      position = -1;
    }
    while (true) {
      position++;
      index++;
      buffer[position] = (byte) value;
      if (position == last) {
        // String(byte[], int) with a high byte of 0 maps each byte to the char with the same
        // unsigned value.
        return new String(buffer, 0);
      }
      value = -table[index] + value;
    }
	}

	// Builds a string from the empty table and stores it in out[0].
	private static void decodeString(short offset, short lengthSeed, int start, Object[] out) {
    // For the keyOffset-derived arguments, offset 4 gives a starting index of 8 and lengthSeed 0
    // gives a length of 10 bytes.
    int index = offset + 4;
    // value starts at start * 15 + 103, and each later byte adds the next table entry minus 3; a
    // lengthSeed above 2 makes the length negative and the allocation throws.
    int value = start * 15 + 103;
    int length = 10 - lengthSeed * 4;
    byte[] table = emptyTable;
    byte[] buffer = new byte[length];
    int position;
    // emptyTable is assigned a non-null array in the static initializer, so this branch is not
    // taken.
    if (table == null) {
      position = 0;
      value = length + index - 3;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      buffer[position] = (byte) value;
      index++;
      if (nextPosition == length) {
        out[0] = new String(buffer, 0);
        return;
      }
      byte delta = table[index];
      position = nextPosition;
      value = value + delta - 3;
    }
	}

	/**
	 * Called from the static initializer before the native library loads, so decryptName always
	 * finds a non-null array here.
	 */
	static void initValues() {
    cachedValues = new int[]{};
  }

  // Decrypts packed int pairs with a Feistel cipher and stores the first `length` chars in out[0].
  private static void decryptName(int[] keys, int length, Object[] out) {
    try {
      int ignored = 2 % 2;
      // The eCrypter instance carries the block index and the left and right halves between rounds
      // and between the reflectively resolved helpers.
      eCrypter lCrypt = new eCrypter();
      char lData[] = new char[4];
      // Each pair of ints yields four chars, so lResult is twice the key count, and the caller's
      // length must not exceed it.
      char lResult[] = new char[keys.length * 2];
      int lKeys[] = cachedValues;
      Throwable failure;
      decrypt: {
        // First pass: each cached value goes through the resolved int method; a failure is
        // recorded and the rest of the routine is abandoned.
        if (lKeys != null) {
          int count = lKeys.length;
          int lKeysL[] = new int[count];
          int next = stateD + 1;
          stateC = next % 128;
          if (next % 2 != 0) {
            int unused = 3 % 4;
          }
          for (int index = 0; index < count; index++) {
            int key = lKeys[index];
            int decoded;
            try {
              Object[] arguments = {key};
              Object method = MemberResolver.lookup(-937924701);
              if (method == null) {
                int offset = 965 - (ViewConfiguration.getTouchSlop() >> 8);
                int nameLength = KeyEvent.normalizeMetaState(0) + 13;
                char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MemberResolver.resolve(offset, nameLength, seed, 233355878, false, decodeLiteral(first, second, (byte) second),
                        new Class[]{int.class});
              }
              decoded = (Integer) ((Method) method).invoke(null, arguments);
            } catch (Throwable caught) {
              failure = caught;
              break decrypt;
            }
            lKeysL[index] = decoded;
          }
          lKeys = lKeysL;
        }
        // Only the length of the first pass's result is kept, as the size of the round-key array.
        int keyCount = lKeys.length;
        int lWork[] = new int[keyCount];
        // Second pass repeats the transformation on cachedValues; its output, copied up to
        // keyCount entries, becomes the round keys, which must number at least 18 for the sixteen
        // rounds and the two final keys.
        int lSource[] = cachedValues;
        if (lSource != null) {
          int base = stateD;
          int next = base + 119;
          stateC = next % 128;
          int parity = next % 2;
          int count = lSource.length;
          int lDecoded[] = new int[count];
          int step = base + 99;
          stateC = step % 128;
          int stepParity = step % 2;
          int index = 0;
          while (index < count) {
            int key = lSource[index];
            int decoded;
            try {
              Object[] arguments = {key};
              Object method = MemberResolver.lookup(-937924701);
              if (method == null) {
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 965;
                int nameLength = 13 - (android.os.Process.myTid() >> 22);
                char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MemberResolver.resolve(offset, nameLength, seed, 233355878, false,
                        decodeLiteral(first, second, (byte) second), new Class[]{int.class});
              }
              decoded = (Integer) ((Method) method).invoke(null, arguments);
            } catch (Throwable caught) {
              failure = caught;
              break decrypt;
            }
            lDecoded[index] = decoded;
            index++;
            int tick = stateC + 39;
            stateD = tick % 128;
            int tickParity = tick % 2;
          }
          lSource = lDecoded;
        }
        System.arraycopy(lSource, 0, lWork, 0, keyCount);
        lCrypt.index = 0;
        blocks: while (true) {
          // Each block consumes keys[index] and keys[index + 1], so keys must have an even length.
          if (lCrypt.index < keys.length) {
            lData[0] = (char)(keys[lCrypt.index] >> 16);
            lData[1] = (char)keys[lCrypt.index];
            lData[2] = (char)(keys[lCrypt.index + 1] >> 16);
            lData[3] = (char)keys[lCrypt.index + 1];
            // Splitting each int into 16-bit chars and recombining them rebuilds the same two ints
            // as the left and right halves.
            lCrypt.left = (lData[0] << 16) + lData[1];
            lCrypt.right = (lData[2] << 16) + lData[3];
            // swapKeyOrder is applied to the round keys on entry to each block and again after it.
            eCrypter.swapKeyOrder(lWork);
            // Sixteen rounds: the left half is XORed with a round key and mixed, the resolved
            // method combines that value with the crypter state, and the halves shift so the old
            // right becomes left and the result becomes right.
            for (int round = 0; round < 16; round++) {
              lCrypt.left ^= lWork[round];
              int mixed = eCrypter.mix(lCrypt.left);
              int result;
              try {
                Object[] arguments = new Object[4];
                arguments[3] = lCrypt;
                arguments[2] = lCrypt;
                arguments[1] = mixed;
                arguments[0] = lCrypt;
                Object method = MemberResolver.lookup(1043426003);
                if (method == null) {
                  int offset = View.combineMeasuredStates(0, 0) + 1195;
                  int nameLength = 14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  char seed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 6734);
                  byte first = (byte) 3;
                  byte second = (byte) (first - 3);
                  method = MemberResolver.resolve(offset, nameLength, seed, -71190762, false,
                          decodeLiteral(first, second, (byte) second),
                          new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                result = (Integer) ((Method) method).invoke(null, arguments);
              } catch (Throwable caught) {
                failure = caught;
                break blocks;
              }
              lCrypt.left = lCrypt.right;
              lCrypt.right = result;
            }
            // The shift from the last round is undone by swapping the halves, then keys 16 and 17
            // are XORed into right and left.
            int swap = lCrypt.left;
            lCrypt.left = lCrypt.right;
            lCrypt.right = swap;
            lCrypt.right ^= lWork[16];
            lCrypt.left ^= lWork[17];
            int leftValue = lCrypt.left;
            int rightValue = lCrypt.right;
            lData[0] = (char)(lCrypt.left >>> 16);
            lData[1] = (char)lCrypt.left;
            lData[2] = (char)(lCrypt.right >>> 16);
            lData[3] = (char)lCrypt.right;
            eCrypter.swapKeyOrder(lWork);
            // The four output chars are written starting at twice the block's index.
            lResult[lCrypt.index * 2] = lData[0];
            lResult[lCrypt.index * 2 + 1] = lData[1];
            lResult[lCrypt.index * 2 + 2] = lData[2];
            lResult[lCrypt.index * 2 + 3] = lData[3];
            // Advances the block index.
            try {
              // The block index is advanced only through the resolved method; any failure there
              // ends the routine and the failure is rethrown.
              Object[] arguments = {lCrypt, lCrypt};
              Object method = MemberResolver.lookup(919001514);
              if (method == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1208;
                int nameLength = AndroidCharacter.getMirror('0') - 33;
                char seed = (char) (43589 - (android.os.Process.myPid() >> 22));
                byte first = (byte) 2;
                byte second = (byte) (first - 2);
                method = MemberResolver.resolve(offset, nameLength, seed, -214563729, false,
                        decodeLiteral(first, second, (byte) second), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
              continue;
            } catch (Throwable caught) {
              failure = caught;
              break;
            }
          }
          // Once the index passes the end of keys, the first length chars of the buffer become the
          // result.
          out[0] = new String(lResult, 0, length);
          return;
        }
      }
      // A failure from a resolved call is unwrapped to its cause, when one exists, before being
      // rethrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable pass out unchanged; the declared return type
   * lets callers write throw sneakyThrow(error) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // The blank static finals are assigned here; initValues and the native library load run before
    // any instance exists, so every native method is bound before first use, and a missing library
    // makes class initialization fail.
    keyLength = 144;
    stateC = 0;
    stateD = 1;
    emptyTable = new byte[]{};
    keyOffset = 118;
    counterA = 0;
    counterB = 1;
    stateB = 0;
    stateA = 1;
    initValues();
    System.loadLibrary("FPhi.Extractor");
    int next = stateA + 63;
    stateB = next % 128;
    int parity = next % 2;
  }

}
