/*
 * Defines a binary-field elliptic curve of degree 239 with middle reduction term 158, a = 0, b =
 * 1, cofactor 4 and coordinate system 6, and hands its field elements, points, infinity and a
 * WTauNaf multiplier to the ECCurve framework. Most methods also step the static counters
 * flowStateA to flowStateD, and some branches test a counter's parity, so the order of calls
 * across methods decides which branch runs. Names for reflective lookups come from decodeString, a
 * 16-round pairwise char mixer, or from decodeText and decodeName, which step bytes through a
 * table. Members are reached through ReflectionCache, which is tried first and resolved only on a
 * miss. getM reads a cached timestamp and state array, rebuilds both when the stamp is unset or
 * too old, and returns 239 only when two slots of that state agree.
 */
package bc.org.bouncycastle.math.ec.custom.sec;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import bc.org.bouncycastle.math.ec.ECCurve;
import bc.org.bouncycastle.math.ec.ECFieldElement;
import bc.org.bouncycastle.math.ec.ECMultiplier;
import bc.org.bouncycastle.math.ec.ECPoint;
import bc.org.bouncycastle.math.ec.WTauNafMultiplier;

import com.google.zxing.client.result.SMSParsedResult;
import com.cyvevex.digipass.sdk.utils.utilities.obfuscated.eb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import support.Cursor;
import support.ReflectionCache;

public class SecT239K1Curve
    extends ECCurve.AbstractF2m
{
	private static final int keyOffsetD;
	/**
	 * Shared flow counters: each update adds a fixed step and keeps the value in 0..127 with %
	 * 128, and the parity of the sum picks a branch.
	 */
	private static int flowStateA;
	private static int flowStateB;
	/**
	 * Step table for decodeText, where each output byte after the first is the previous one minus
	 * the entry at the running index.
	 */
	private static final byte[] encodedTextBytes = {};
	/**
	 * Step table for decodeName, read from index 10 - arg3 * 6 onward.
	 */
	private static final byte[] encodedNameBytes;
	private static final int keyOffsetB;
	private static int flowStateC;
	private static int flowStateD;
	/**
	 * Round keys for decodeString: charC and charA are XORed with the same long constant and cut
	 * to 16 bits before being added in, while charD and charB go in as the fourth argument of the
	 * reflected mixing method.
	 */
	private static char charA;
	private static char charB;
	private static char charC;
	private static char charD;

	// Decodes a block-ciphered char array; the first "length" chars of the result go to result[0].
	private static void decodeString(char[] name, int length, Object[] result) {
		try {
			int i = 2 % 2;
			Cursor textDecoder = new Cursor();
			// Chars are handled in pairs at index and index + 1, so an odd-length input throws
			// ArrayIndexOutOfBoundsException on its last pair.
			char[] buffer = new char[name.length];
			textDecoder.index = 0;
			char[] text = new char[2];
			while (textDecoder.index < name.length) {
				// The sum is stored into flowStateA mod 128, and its parity chooses how the pair
				// is loaded into text.
				int flow = flowStateB + 27;
				flowStateA = flow % 128;
				int parity = flow % 2;
				// delta starts at 58224 and drops by 40503 each round in int arithmetic: 17721
				// after round one, -22782 after round two, and negative from then on.
				int delta = 58224;
				if (parity != 0) {
					text[1] = name[textDecoder.index];
					text[1] = name[textDecoder.index + 1];
				} else {
					text[0] = name[textDecoder.index];
					text[1] = name[textDecoder.index + 1];
				}

				try {
					// Each round first replaces text[1] using text[0], then replaces text[0] using
					// the new text[1], so both halves change every round.
					for (int round = 0; round < 16; round++) {
						char left = text[1];
						char right = text[0];
						// Additive binds tighter than shift, and shift tighter than XOR, so this
						// is (right + delta) XOR ((right << 4) + the key cut to a char).
						int mixed = right + delta ^ (right << 4) + (char) (int) (charC ^ 0xd841f91a0b4850cL);
						int shifted = right >>> 5;
						char key = SecT239K1Curve.charD;

						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) left;
						// Lookup key 789076888. On a miss the resolve arguments are fixed at run
						// time: getMode(0) is 0, giving offset 127, and a minimum volume of 0.0
						// gives a count of 16.
						Object m = ReflectionCache.get(789076888);
						if (m == null) {
							int offset = View.MeasureSpec.getMode(0) + 127;
							float minVolume = AudioTrack.getMinVolume();
							m = ReflectionCache.resolve(offset,
									16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
									(char) View.resolveSize(0, 0), -352811427, false, "",
									new Class[] { int.class, int.class, int.class, int.class });
						}
						// The reflected method takes four ints and must return a Character, which
						// is unboxed into the new half.
						char left1 = (Character) ((Method) m).invoke(null, args);
						text[1] = left1;

						char right1 = text[0];
						int mixed1 = left1 + delta ^ (left1 << 4) + (char) (int) (charA ^ 0xd841f91a0b4850cL);
						int shifted1 = left1 >>> 5;
						char key1 = SecT239K1Curve.charB;

						Object[] args1 = new Object[4];
						args1[3] = (int) key1;
						args1[2] = shifted1;
						args1[1] = mixed1;
						args1[0] = (int) right1;
						m = ReflectionCache.get(789076888);
						if (m == null) {
							// Same key and resolve arguments as the first half, built from
							// different zero-valued calls: an empty indexOf and the caps mode of
							// empty text are both 0.
							m = ReflectionCache.resolve(View.MeasureSpec.getMode(0) + 127,
									16 - TextUtils.indexOf("", "", 0), (char) TextUtils.getCapsMode("", 0, 0),
									-352811427, false, "",
									new Class[] { int.class, int.class, int.class, int.class });
						}
						text[0] = (Character) ((Method) m).invoke(null, args1);

						delta -= 40503;
					}

					// After sixteen rounds the pair is written back to the same positions it was
					// read from.
					buffer[textDecoder.index] = text[0];
					buffer[textDecoder.index + 1] = text[1];

					// advances the cursor to the next pair
					Object[] cursorArgs = { textDecoder, textDecoder };
					// On a miss the offset is 435 for any non-negative thread time, the count is
					// 21 because lastIndexOf on empty text is -1, and the name key is 0 once
					// uptime is positive.
					Object advance = ReflectionCache.get(1902310444);
					if (advance == null) {
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						int offset = 436
								- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
						int count = 20 - TextUtils.lastIndexOf("", '0', 0);
						long uptimeMillis = SystemClock.uptimeMillis();
						char nameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
						byte b = (byte) -1;
						byte b1 = (byte) (b + 1);
						advance = ReflectionCache.resolve(offset, count, nameKey, -1265489431, false,
								decodeText(b, b1, (byte) b1), new Class[] { Object.class, Object.class });
					}
					((Method) advance).invoke(null, cursorArgs);
				} catch (Throwable e) {
					// Reflective invoke wraps the callee's exception, so the cause is unwrapped
					// and rethrown, and only a wrapper without a cause is rethrown as is.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// flowStateB is advanced from flowStateA, which links the two counters from one
				// pair to the next.
				int next = flowStateA + 55;
				flowStateB = next % 128;
				int nextParity = next % 2;
			}

			// Only the first length chars are kept, and a length beyond name.length throws.
			result[0] = new String(buffer, 0, length);
		} catch (Throwable undeclared) {
			// rethrow lets any Throwable, checked ones included, leave this method without a
			// throws clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Produces v9 * 2 + 1 bytes: the first is 114 - arg1 * 2, and each next one subtracts
	 * encodedTextBytes[j], with j starting at length + 5. String(byte[], 0) maps each byte to a
	 * char in the range 0..255.
	 */
	private static String decodeText(short length, byte arg1, byte v9) {
		int v2 = v9 * 2;
		int v8 = 114 - arg1 * 2;
		byte[] encodedBytes = encodedTextBytes;
		int j = length + 4;
		byte[] decoded = new byte[v2 + 1];
		int i = 0;
		if (encodedBytes == null) {
			v8 = -v8 + v2;
		}

		while (true) {
			++j;
			decoded[i] = (byte) v8;
			int next = i + 1;
			// The byte is written before the test, so exactly v2 + 1 bytes result, e.g. five for
			// v9 = 2. A negative v9 makes the array size negative and throws.
			if (i == v2) {
				return new String(decoded, 0);
			}

			v8 = -encodedBytes[j] + v8;
			i = next;
		}
	}

	/**
	 * Writes arg2 + 6 bytes into array[0]. The first byte is arg1 * 2 + 118, and each next one
	 * subtracts the table entry starting at index 10 - arg3 * 6, e.g. seven bytes from index 4
	 * when arg2 = 1 and arg3 = 1.
	 */
	private static void decodeName(byte arg1, byte arg2, int arg3,
			Object[] array) {
		int v2 = 10 - arg3 * 6;
		byte[] encoded = encodedNameBytes;
		int v9 = arg1 * 2 + 118;
		byte[] decoded = new byte[arg2 + 6];
		int v6 = arg2 + 5;
		int i = -1;
		if (encoded == null) {
			++v2;
			v9 += -v6;
		}

		while (true) {
			++i;
			decoded[i] = (byte) v9;
			if (i == v6) {
				array[0] = new String(decoded, 0);
				return;
			}

			byte step = encoded[v2];
			++v2;
			v9 += -step;
		}
	}

	static {
		keyOffsetD = 148;
		flowStateA = 0;
		flowStateB = 1;
		encodedNameBytes = new byte[] {};
		keyOffsetB = 202;
		flowStateC = 0;
		flowStateD = 1;
		charA = '\u06b1';
		charB = '\u09e1';
		charC = '\u7671';
		charD = '\ua808';
	}

	/**
	 * One point with null coordinates per curve instance, returned by getInfinity.
	 */
	protected SecT239K1Point infinity = new SecT239K1Point(this, null, null);

	/**
	 * m = 239 and k1 = 158 with k2 = k3 = 0 give the trinomial z^239 + z^158 + 1 as the field's
	 * reduction polynomial.
	 */
	public SecT239K1Curve() {
		super(239, 158, 0, 0);
		a = fromBigInteger(BigInteger.valueOf(0L));
		b = fromBigInteger(BigInteger.valueOf(1L));
		// Signum 1 keeps the order non-negative whatever the leading byte is.
		order = new BigInteger(1, eb.a(""));
		cofactor = BigInteger.valueOf(4L);
		// In this library 6 is the lambda-projective coordinate system, the only one
		// supportsCoordinateSystem accepts.
		coord = 6;
	}

	@Override
	public ECCurve cloneCurve() {
		int i = 2 % 2;
		// Each clone is a fresh curve with its own infinity, and it shares only the static
		// counters with the original.
		SecT239K1Curve curv = new SecT239K1Curve();
		int flow = flowStateC + 23;
		flowStateD = flow % 128;
		int parity = flow % 2;
		return curv;
	}

	@Override
	public boolean supportsCoordinateSystem(int coord) {
		int i = 2 % 2;
		int flow = flowStateC + 61;
		int state = flow % 128;
		flowStateD = state;
		int parity = flow % 2;
		// Any coordinate system other than 6 is rejected.
		if (coord != 6) {
			return false;
		}
		state += 89;
		flowStateC = state % 128;
		if (state % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return true;
	}

	@Override
	public ECMultiplier createDefaultMultiplier() {
		int i = 2 % 2;
		// The tau-adic WTNAF multiplier relies on the Frobenius map of a Koblitz curve, which fits
		// a = 0 here.
		WTauNafMultiplier wTauNAfMul = new WTauNafMultiplier();
		int flow = flowStateD + 43;
		flowStateC = flow % 128;
		if (flow % 2 != 0) {
			int trap = 40 / 0;
		}
		return wTauNAfMul;
	}

	@Override
	public int getFieldSize() {
		int i = 2 % 2;
		int state = flowStateD;
		int flow = state + 15;
		flowStateC = flow % 128;
		int parity = flow % 2;
		int flow1 = state + 39;
		flowStateC = flow1 % 128;
		if (flow1 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		// Matches the m passed to the superclass constructor.
		return 239;
	}

	@Override
	public ECFieldElement fromBigInteger(BigInteger x) {
		int i = 2 % 2;
		// Every element of this curve is a SecT239FieldElement, so the constructor's a and b pass
		// through here as well.
		SecT239FieldElement secT239Fie = new SecT239FieldElement(x);
		int flow = flowStateC + 39;
		flowStateD = flow % 128;
		int parity = flow % 2;
		return secT239Fie;
	}

	@Override
	public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y,
			boolean withCompression) {
		int i = 2 % 2;
		SecT239K1Point secTKPo = new SecT239K1Point(this, x, y,
				withCompression);
		int flow = flowStateD + 93;
		flowStateC = flow % 128;
		if (flow % 2 != 0) {
			throw null;
		}
		return secTKPo;
	}

	@Override
	public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y,
			ECFieldElement[] zs, boolean withCompression) {
		int i = 2 % 2;
		// zs carries the extra projective coordinates used by coordinate system 6.
		SecT239K1Point sTKPo = new SecT239K1Point(this, x, y, zs,
				withCompression);
		int flow = flowStateC + 83;
		flowStateD = flow % 128;
		if (flow % 2 == 0) {
			throw null;
		}
		return sTKPo;
	}

	@Override
	public ECPoint getInfinity() {
		int i = 2 % 2;
		int flow = flowStateD + 15;
		flowStateC = flow % 128;
		if (flow % 2 != 0) {
			throw null;
		}
		return infinity;
	}

	// Checks the cached runtime state (refreshing it when stale) and fails when it does not hold.
	public int getM() {
		try {
			int i = 2 % 2;
			// Cached static long field at key 1352390608. On a miss the offset is 238 and the
			// count 30, and the name key is 0 for any long-press timeout under 65536 ms.
			Object m = ReflectionCache.get(1352390608);
			if (m == null) {
				int offset = TextUtils.getOffsetAfter("", 0) + 238;
				int count = View.MeasureSpec.makeMeasureSpec(0, 0) + 30;
				char nameKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
				byte b = (byte) 0;
				byte b1 = (byte) (b + 1);
				Object[] fieldName = new Object[1];
				decodeName(b, b1, (byte) b1, fieldName);
				m = ReflectionCache.resolve(offset, count, nameKey, -1788147179, false, (String) fieldName[0], null);
			}
			// A null receiver means the field is static, and a stamp of -1 always forces the
			// rebuild path.
			long stamp = ((Field) m).getLong(null);
			Object[] slopes;
			// break refresh skips the rebuild when the stamp is fresh. Otherwise control falls
			// through, rebuilds slopes and rewrites both the state and the stamp fields.
			refresh: {
				if (stamp != -1L) {
					int flow = flowStateC + 85;
					flowStateD = flow % 128;
					int parity = flow % 2;
					char[] entries = {};
					float length = PointF.length(0.0F, 0.0F);
					// PointF.length(0, 0) is 0, so 22 chars of the decoded class name are kept.
					int check = 22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
					Object[] className = new Object[1];
					decodeString(entries, check, className);
					Class<?> clazz = Class.forName((String) className[0]);
					char[] get = {};
					int getLength = TextUtils.indexOf("", "", 0, 0) + 15;
					Object[] methodName = new Object[1];
					decodeString(get, getLength, methodName);
					// The cache counts as fresh when stamp + 1932 >= the current value. With a
					// stamp of 10000 it is kept at 11500 and rebuilt at 12000, since 11932 <
					// 12000.
					if (stamp + 1932L >= ((Long) clazz.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
						Object stateField = ReflectionCache.get(77117032);
						if (stateField == null) {
							int offset = 237 - ExpandableListView.getPackedPositionChild(0L);
							int count = 30 - TextUtils.getCapsMode("", 0, 0);
							char nameKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
							byte b = (byte) 0;
							byte b1 = (byte) b;
							Object[] fieldName = new Object[1];
							decodeName(b, b1, (byte) b1, fieldName);
							stateField = ReflectionCache.resolve(offset, count, nameKey, -1050121299, false, (String) fieldName[0], null);
						}
						// The ints in slots 0 and 2 are copied into new arrays while the two lists
						// are shared by reference, so writing slopes[1] leaves the cached array
						// untouched.
						Object[] cached = (Object[]) ((Field) stateField).get(null);
						slopes = new Object[5];
						int[] aA = new int[1];
						slopes[0] = aA;
						slopes[1] = new int[1];
						int[] aS = new int[1];
						slopes[2] = aS;
						int first = ((int[]) cached[0])[0];
						int third = ((int[]) cached[2])[0];
						List list = (List) cached[4];
						List list1 = (List) cached[3];
						aA[0] = first;
						aS[0] = third;
						slopes[4] = list;
						slopes[3] = list1;
						// Slot 1 gets a value mixed from this object's identity hash, then put
						// through a 13/17/5 xorshift step.
						int identityHashCode = System.identityHashCode(this);
						int inverted = ~identityHashCode;
						int mixed = 734918820 + (identityHashCode | 0x41100) * 988
								+ (~(0x20571501 | inverted) | 0x288e896) * -1976
								+ (~(identityHashCode | 0xdd241368) | 0x41100 | ~(0x22dbec97 | inverted)) * 988 - 843646464;
						int shifted = mixed << 13 ^ mixed;
						int shifted1 = shifted ^ shifted >>> 17;
						((int[]) slopes[1])[0] = shifted1 ^ shifted1 << 5;
						break refresh;
					}
				}
				// Rebuild path: complexToFloat(0) is 0.0, so the class name keeps 26 chars, and
				// its decoded no-arg static method yields a Context.
				char[] entries = {};
				float complexToFloat = TypedValue.complexToFloat(0);
				int check = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 26;
				Object[] className = new Object[1];
				decodeString(entries, check, className);
				Class<?> classC = Class.forName((String) className[0]);
				char[] get = {};
				int getLength = Color.alpha(0) + 18;
				Object[] methodName = new Object[1];
				decodeString(get, getLength, methodName);
				Context context = (Context) classC.getMethod((String) methodName[0]).invoke(null, null);
				// getApplicationContext is called only for a non-null context, and for a wrapper
				// only when its base context is set. Its result is discarded.
				if (context != null) {
					if (context instanceof ContextWrapper) {
						int flow = flowStateC + 121;
						flowStateD = flow % 128;
						int parity = flow % 2;
						if (((ContextWrapper) context).getBaseContext() != null) {
							context.getApplicationContext();
						}
					} else {
						context.getApplicationContext();
					}
				}
				char[] entries1 = {};
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				int check1 = 17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
				Object[] className1 = new Object[1];
				decodeString(entries1, check1, className1);
				Class<?> classC1 = Class.forName((String) className1[0]);
				char[] get1 = {};
				int getLength1 = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
				Object[] methodName1 = new Object[1];
				decodeString(get1, getLength1, methodName1);
				// The new state comes from SMSParsedResult.getEntries, given the int that a
				// reflected method returns for this and the constant -843646464.
				slopes = SMSParsedResult.getEntries(((Integer) classC1.getMethod((String) methodName1[0], Object.class)
						.invoke(null, this)).intValue(), -843646464);
				Object stateField = ReflectionCache.get(77117032);
				if (stateField == null) {
					int offset = Color.rgb(0, 0, 0) + 16777454;
					int count = TextUtils.lastIndexOf("", '0') + 31;
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					char nameKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
					byte b = (byte) 0;
					byte b1 = (byte) b;
					Object[] fieldName = new Object[1];
					decodeName(b, b1, (byte) b1, fieldName);
					stateField = ReflectionCache.resolve(offset, count, nameKey, -1050121299, false, (String) fieldName[0], null);
				}
				((Field) stateField).set(null, slopes);
				long now;
				try {
					char[] entries2 = {};
					int check2 = View.resolveSizeAndState(0, 0, 0) + 22;
					Object[] className2 = new Object[1];
					decodeString(entries2, check2, className2);
					Class<?> classC2 = Class.forName((String) className2[0]);
					char[] get2 = {};
					int getLength2 = 15 - (android.os.Process.myPid() >> 22);
					Object[] methodName2 = new Object[1];
					decodeString(get2, getLength2, methodName2);
					now = ((Long) classC2.getDeclaredMethod((String) methodName2[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long val = now;
				Object stampField = ReflectionCache.get(1352390608);
				if (stampField == null) {
					int offset = 238 - (ViewConfiguration.getTapTimeout() >> 16);
					long uptimeMillis = SystemClock.uptimeMillis();
					int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29;
					char nameKey = (char) View.MeasureSpec.getSize(0);
					byte b = (byte) 0;
					byte b1 = (byte) (b + 1);
					Object[] fieldName = new Object[1];
					decodeName(b, b1, (byte) b1, fieldName);
					stampField = ReflectionCache.resolve(offset, count, nameKey, -1788147179, false, (String) fieldName[0], null);
				}
				((Field) stampField).set(null, val);
			}
			int r00_2 = ((int[]) slopes[2])[0];
			int r00_1 = ((int[]) slopes[0])[0];
			// Equal slot 0 and slot 2 is the only way to return normally, and the result, 239, is
			// the field degree.
			if (r00_1 == r00_2) {
				int flow = flowStateC + 43;
				flowStateD = flow % 128;
				int parity = flow % 2;
				Object[] objs = new Object[5];
				int[] aA = new int[1];
				objs[0] = aA;
				objs[1] = new int[1];
				int[] aS = new int[1];
				objs[2] = aS;
				int x00 = ((int[]) slopes[1])[0];
				int first = ((int[]) slopes[0])[0];
				int third = ((int[]) slopes[2])[0];
				List list = (List) slopes[4];
				List list1 = (List) slopes[3];
				aA[0] = first;
				aS[0] = third;
				objs[4] = list;
				objs[3] = list1;
				int nextInt = new Random().nextInt();
				int masked = ~(0xfa0588fe | ~nextInt);
				int mixed = x00 + ((0x38008896 | masked | ~(0x5fa7701 | nextInt)) * -338 + 870799268
						+ (~(nextInt | 0x3dfaff97) | masked) * 338);
				int shifted = mixed << 13 ^ mixed;
				int shifted1 = shifted ^ shifted >>> 17;
				((int[]) objs[1])[0] = shifted1 ^ shifted1 << 5;
				return 239;
			}
			// On a mismatch the state goes to two reflected methods and their results are
			// collected before the exception below is thrown.
			List pointsL = new ArrayList<>();
			try {
				Object[] args = { slopes };
				Object cachedMethod = ReflectionCache.get(-1762765069);
				Object report = ((Method) (cachedMethod == null
						? ReflectionCache.resolve(1236 - Color.green(0),
						(byte) KeyEvent.getModifierMetaStateMask() + 17,
						(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1394510646, false,
						"Architecture", new Class[] { Object[].class }) : cachedMethod)).invoke(null, args);
				pointsL.add(report);
				Object[] args1 = { slopes };
				Object cachedMethod1 = ReflectionCache.get(785162156);
				Object report1 = ((Method) (cachedMethod1 == null
						? ReflectionCache.resolve(1236 - Color.blue(0),
						16 - TextUtils.getCapsMode("", 0, 0), (char) TextUtils.indexOf("", "", 0, 0), -348372375,
						false, "getEntries", new Class[] { Object[].class }) : cachedMethod1)).invoke(null, args1);
				pointsL.add(report1);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The message carries the value from slot 0.
			throw new RuntimeException(String.valueOf(r00_1));
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * True in line with k2 = k3 = 0 passed to the superclass.
	 */
	public boolean isTrinomial() {
		int i = 2 % 2;
		int flow = flowStateC + 113;
		int state = flowStateD = flow % 128;
		int parity = flow % 2;
		int flow1 = state + 15;
		flowStateC = flow1 % 128;
		int parity1 = flow1 % 2;
		return true;
	}

	@Override
	public boolean isKoblitz() {
		int i = 2 % 2;
		int state = flowStateC;
		int flow = state + 29;
		flowStateD = flow % 128;
		boolean bool = flow % 2 != 0;
		state += 43;
		flowStateD = state % 128;
		int parity = state % 2;
		return bool;
	}

	public int getK3() {
		int i = 2 % 2;
		int flow = flowStateC + 103;
		flowStateD = flow % 128;
		int parity = flow % 2;
		return 0;
	}

	public int getK2() {
		int i = 2 % 2;
		int flow = flowStateC + 73;
		int state = flowStateD = flow % 128;
		int parity = flow % 2;
		int flow1 = state + 93;
		flowStateC = flow1 % 128;
		int parity1 = flow1 % 2;
		return 0;
	}

	public int getK1() {
		int i = 2 % 2;
		int state = flowStateD;
		int flow = state + 31;
		flowStateC = flow % 128;
		int parity = flow % 2;
		int flow1 = state + 31;
		flowStateC = flow1 % 128;
		int parity1 = flow1 % 2;
		// The middle exponent of the reduction trinomial, as passed to the superclass constructor.
		return 158;
	}

	/**
	 * T is inferred as RuntimeException at each call site, so checked throwables pass unchecked.
	 * The return type lets callers write throw rethrow(...) so the compiler sees that the path
	 * ends.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
