/*
 * Schedules background work for a listener and runs it under a wake lock. sendWakefulWork first
 * asks the listener registered for the target component for a job class and hands a new instance
 * to MceJobManager. When there is no job class, or a job step throws, it takes a wake lock and
 * starts the component as a service instead. In the service, onStartCommand takes one lock for
 * each start and asks for redelivery. onHandleIntent rebuilds a string map from the nested
 * SERVICE_TAG bundle, runs the subclass hook and releases the lock. attachBaseContext runs two
 * staged integrity checks through reflected members whose results are cached in static fields.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceSdkJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

import io.sro.collector.StateBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import guard.DecodeState;
import guard.ReflectionCache;

/**
 * Subclasses supply doWakefulWork and a constructor name; the start, wake lock and redelivery
 * handling is fixed here because onHandleIntent is final.
 */
public abstract class WakefulIntentService extends IntentService {

	private final static String TAG = "WakefulIntentService";
	/**
	 * Extra key for the nested Bundle that carries the string extras map. The map overload of
	 * sendWakefulWork writes it and onHandleIntent reads it back, so both sides must use this
	 * exact key.
	 */
	static final String SERVICE_TAG = "co.ralbevio.mobile.push.WakefulIntentService";

	/**
	 * Byte table that decodeKey adds up as a running sum; it is read only when a call asks for
	 * more than one output byte.
	 */
	private static final byte[] keyBytes = {};
	private static final int maskBits = 63;
	private static int rollingIndex = 0;
	private static int baseOffset = 1;
	/**
	 * Byte table that decodeName adds up as a running sum; attachBaseContext also reads single
	 * seed bytes from it by index.
	 */
	private static final byte[] tableBytes = {};
	/**
	 * Only used masked: maskValue & 7 gives 7 and maskValue & 0x3b gives 27, which then feed the
	 * seeds passed to decodeName.
	 */
	private static final int maskValue = 95;
	// state counters
	private static int nextState = 0;
	/**
	 * Both state counters start at 0 and 1 and stay in 0..127, because every assignment to either
	 * one in this class reduces modulo 128.
	 */
	private static int previousState = 1;
	/**
	 * Passed as the second argument to the reflected per-character transform in decodeString.
	 */
	private static int seedValue = 255229697;

	/**
	 * Requires the intent to have an explicit component. Its class name is read before the try
	 * block, so a missing component throws here and is not caught. The same name selects the
	 * listener and keys the wake lock.
	 */
	public static void sendWakefulWork(Context context, Intent intent) {
		String listenerClassName = intent.getComponent().getClassName();

		Logger.d(TAG, "Found listener class: " + listenerClassName);
		Logger.d(TAG, "OS version is " + Build.VERSION.SDK_INT);
		Logger.d(TAG, "Trying to use job first...");

		// first we try to use the job solution
		try {
			// A null listener ends the call without scheduling or starting anything. An exception
			// from any step in this try block is only logged, and control falls through to the
			// service path below.
			AlarmListener listener = BaseAlarmReceiver.getListener(listenerClassName);
			if (listener != null) {
				// A null job class means the listener has no job form, so after the log the
				// service path runs.
				Class jobClass = listener.getJobClass(context);
				if (jobClass != null) {
					Logger.d(TAG, "Found listener job class: " + jobClass);
					if (jobClass != null) {
						Logger.d(TAG, "Scheduling job " + jobClass);
						// The job is created through the no-argument constructor. If that fails,
						// or the instance is not an MceSdkJob, the exception is caught below and
						// the service path is used instead.
						MceSdkJob job = (MceSdkJob) jobClass.newInstance();
						if (job instanceof MceSdkOneTimeJob) {
							previousState = (nextState + 119) % 128;
							// The intent's extras are forwarded as they are, so a job scheduled
							// this way sees the nested SERVICE_TAG bundle when the map overload
							// built the intent.
							MceJobManager.scheduleOneTimeJob(context, (MceSdkOneTimeJob) job, intent.getExtras());
							return;
						} else {
							// Any job that is not one-time is cast to a repeating job. A class
							// that is neither type throws ClassCastException here, and the catch
							// turns that into the service fallback.
							MceJobManager.scheduleRepeatingJob(context, (MceSdkRepeatingJob) job, intent.getExtras(), true);
							int counter = nextState + 31;
							previousState = counter % 128;
							if (counter % 2 == 0) {
								throw null;
							}
							return;
						}
					} else {
						Logger.d(TAG, "No job class found. Quiting");
					}
				} else {
					Logger.d(TAG, "Listener has no Job implementation. Using service instead");
				}
			} else {
				Logger.d(TAG, "Listener does not exist: " + listenerClassName);
				return;
			}
		} catch (Exception e) {
			// Logging replaces the failure, so a broken listener or job silently degrades to
			// starting a service.
			Logger.d(TAG, "Failed to instantiate listener " + listenerClassName, e);
		}

		// if we arrive here, job scheduling was not used, so we use a service
		MceSdkWakeLock.acquire(context.getApplicationContext(), false, intent.getComponent().getClassName());
		// The wake lock is taken first so the device stays awake from here until the service
		// releases it. It is keyed by the component class name, the same string the service passes
		// through getClass().getName(), so acquire and release pair up. If the service never
		// starts, nothing on the service side can release the lock, so both failure branches
		// release it here.
		try {
			ComponentName name = context.startService(intent);
			Logger.d(TAG, "Starting service for listener " + listenerClassName + ". Got component " + name);
			// Android's startService returns null when no matching service exists, so this branch
			// is the not-found case.
			if (null == name) {
				releaseLock(context, intent.getComponent().getClassName());
			}
		} catch (Exception e) {
			releaseLock(context, intent.getComponent().getClassName());
		}
	}

	// Decodes a string from the given characters; the result is stored in outArray[0]
	private static void decodeString(int rotation, int offset, int length, boolean reverse, char[] inData,
									 Object[] outArray) {
		// DecodeState carries the loop index and the current char between iterations and is passed
		// as both arguments to the reflected advance call.
		DecodeState state = new DecodeState();
		char[] decodedDataArray = new char[length];
		state.index = 0;
		rollingIndex = (baseOffset + 107) % 128;
		while (state.index < length) {
			state.current = inData[state.index];
			// Each input char is first shifted by offset, and char arithmetic wraps at 16 bits.
			decodedDataArray[state.index] = (char) (offset + state.current);
			int position = state.index;
			char value = decodedDataArray[position];
			char transformed;
			try {
				Object[] transformArgs = new Object[2];
				// The transform receives the shifted char as an int together with seedValue, and
				// its Character result replaces that slot.
				transformArgs[1] = seedValue;
				transformArgs[0] = (int) value;
				// The Method is looked up in ReflectionCache by a fixed id. Only a null result
				// leads to load, whose arguments come from platform calls and decodeKey.
				Object transform = ReflectionCache.get(-1932579915);
				if (transform == null) {
					int lookupStart = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 852;
					int lookupLength = ExpandableListView.getPackedPositionType(0L) + 21;
					long elapsedRealtime = SystemClock.elapsedRealtime();
					char lookupKey = (char) (Long.compare(elapsedRealtime, 0L) + 2310);
					byte indexSeed = (byte) 0;
					byte valueSeed = (byte) (indexSeed + 1);
					transform = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 1228928624, false,
							decodeKey(indexSeed, valueSeed, (byte) (valueSeed - 1)),
							new Class[] { int.class, int.class });
				}
				transformed = (Character) ((Method) transform).invoke(null, transformArgs);
			} catch (Throwable error) {
				// Method.invoke wraps whatever the target throws, so the cause is rethrown
				// unchanged; errors raised before invoke have no cause and are rethrown
				// themselves.
				Throwable cause = error.getCause();
				throw sneakyThrow(cause != null ? cause : error);
			}
			decodedDataArray[position] = transformed;
			try {
				// Nothing in this loop increments state.index, so the loop moves forward only
				// through this reflected call, which gets state as both arguments.
				Object[] advanceArgs = { state, state };
				Object advance = ReflectionCache.get(-202864778);
				if (advance == null) {
					int lookupStart = (ViewConfiguration.getScrollBarSize() >> 8) + 300;
					float minVolume = AudioTrack.getMinVolume();
					int lookupLength = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
					char lookupKey = (char) KeyEvent.keyCodeFromString("");
					byte indexSeed = (byte) 0;
					byte valueSeed = indexSeed;
					advance = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 907565747, false,
							decodeKey(indexSeed, valueSeed, valueSeed), new Class[] { Object.class, Object.class });
				}
				((Method) advance).invoke(null, advanceArgs);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				throw sneakyThrow(cause != null ? cause : error);
			}
		}
		// Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab",
		// because the first 2 chars are copied to the tail and the remaining 3 are moved to the
		// front. A rotation larger than length makes arraycopy throw.
		if (rotation > 0) {
			rollingIndex = (baseOffset + 63) % 128;
			state.rotation = rotation;
			char[] dataArrayCopy = new char[length];
			System.arraycopy(decodedDataArray, 0, dataArrayCopy, 0, length);
			System.arraycopy(dataArrayCopy, 0, decodedDataArray, length - state.rotation, state.rotation);
			System.arraycopy(dataArrayCopy, state.rotation, decodedDataArray, 0, length - state.rotation);
		}
		// Reversal runs after the rotation, so the two steps combine in that order.
		if (reverse) {
			char[] reversed = new char[length];
			state.index = 0;
			// As in the first loop, state.index moves only through the reflected advance call
			// below.
			while (state.index < length) {
				rollingIndex = (baseOffset + 69) % 128;
				reversed[state.index] = decodedDataArray[length - state.index - 1];
				try {
					Object[] advanceArgs = { state, state };
					Object advance = ReflectionCache.get(-202864778);
					if (advance == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						int lookupStart = 301 - Long.compare(elapsedRealtime, 0L);
						int lookupLength = (ViewConfiguration.getTouchSlop() >> 8) + 10;
						char lookupKey = (char) View.resolveSizeAndState(0, 0, 0);
						byte indexSeed = (byte) 0;
						byte valueSeed = indexSeed;
						advance = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 907565747, false,
								decodeKey(indexSeed, valueSeed, valueSeed), new Class[] { Object.class, Object.class });
					}
					((Method) advance).invoke(null, advanceArgs);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					throw sneakyThrow(cause != null ? cause : error);
				}
			}
			decodedDataArray = reversed;
		}
		// The result is returned through outArray[0] rather than as a return value; callers read
		// that slot and cast it.
		outArray[0] = new String(decodedDataArray);
	}

	/**
	 * Overload with no extras. It passes null to the map overload, so the intent carries no
	 * SERVICE_TAG bundle and doWakefulWork later receives a null map.
	 */
	public static void sendWakefulWork(Context context, Class<?> listenerClazz) {
		int counter = previousState + 61;
		nextState = counter % 128;
		sendWakefulWork(context, listenerClazz, null);
		if (counter % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Runs on the IntentService worker thread, once for each delivered intent. intentExtras is
	 * null when the intent had no SERVICE_TAG bundle. Anything it throws is logged by
	 * onHandleIntent, which still releases the wake lock.
	 */
	protected abstract void doWakefulWork(Intent intent, Map<String, String> intentExtras);

	/**
	 * Builds an explicit intent for listenerClazz, copies the map into a nested Bundle under
	 * SERVICE_TAG and passes it to the intent overload. A null map adds no bundle at all, which is
	 * different from an empty map, which adds an empty bundle.
	 */
	public static void sendWakefulWork(Context context, Class<?> listenerClazz, Map<String, String> intentExtras) {
		final Intent serviceIntent = new Intent(context, listenerClazz);
		if (intentExtras != null) {
			// extract extras from map
			final Bundle bundle =
					new Bundle();
			for (String key : intentExtras.keySet()) {
				nextState = (previousState + 87) % 128;
				bundle.putString(key,
						intentExtras.get(key));
			}
			// The map is nested as one Bundle under a single key, so onHandleIntent can tell these
			// extras apart from any others on the intent.
			serviceIntent.putExtra(SERVICE_TAG, bundle);
			nextState = (previousState + 73) % 128;
		}
		sendWakefulWork(context, serviceIntent);
	}

	/**
	 * Produces location*2+1 bytes. The first byte is 120 - 5*decodeInLen, or 3 - 2*absValue +
	 * 2*location when keyBytes is null. Each later byte adds the next keyBytes entry, starting at
	 * index 4 - 2*absValue. Every call in this class passes location 0, so it returns after one
	 * byte and never indexes keyBytes.
	 */
	private static String decodeKey(int absValue, int decodeInLen, byte location) {
		int lastIndex = location * 2;
		int inCharIndex = 3 - absValue * 2;
		int decodeOutIndex = 120 - decodeInLen * 5;
		byte[] decodedLocArray = keyBytes;
		byte[] decodedDataArray = new byte[lastIndex + 1];
		int decodeOutLen = -1;
		if (decodedLocArray == null) {
			decodeOutIndex = inCharIndex + lastIndex;
		}
		while (true) {
			decodeOutLen += 1;
			decodedDataArray[decodeOutLen] = (byte) decodeOutIndex;
			inCharIndex += 1;
			if (decodeOutLen == lastIndex) {
				// String(byte[], int hibyte) with hibyte 0 turns each byte into the char with its
				// unsigned value, without using a charset.
				return new String(decodedDataArray, 0);
			}
			decodeOutIndex += decodedLocArray[inCharIndex];
		}
	}

	/**
	 * Produces 12 - decodeInLen bytes into outArray[0]. The first byte is inCount + 65, or
	 * absValue + 16 - decodeInLen when tableBytes is null. Each later byte is the previous one
	 * plus tableBytes[absValue + 5 + k] plus 1, for k = 0, 1, and so on. A decodeInLen above 12
	 * gives a negative array size.
	 */
	private static void decodeName(int absValue, int decodeInLen, short inCount, Object[] outArray) {
		int inCharIndex = absValue + 4;
		int decodeOutIndex = inCount + 65;
		byte[] decodedLocArray = tableBytes;
		byte[] decodedDataArray = new byte[12 - decodeInLen];
		int lastIndex = 11 - decodeInLen;
		int decodeOutLen = -1;
		if (decodedLocArray == null) {
			decodeOutIndex = inCharIndex + lastIndex + 1;
		}
		while (true) {
			decodeOutLen += 1;
			inCharIndex += 1;
			decodedDataArray[decodeOutLen] = (byte) decodeOutIndex;
			if (decodeOutLen == lastIndex) {
				outArray[0] = new String(decodedDataArray, 0);
				return;
			}
			decodeOutIndex = decodeOutIndex + decodedLocArray[inCharIndex] + 1;
		}
	}

	/**
	 * Takes the wake lock for listenerName without auto-upgrade. Callers pair it with releaseLock
	 * using the same name.
	 */
	public static void acquireLock(Context context, String listenerName) {
		nextState = (previousState + 33) % 128;
		MceSdkWakeLock.acquire(context, false, listenerName);
		int counter = previousState + 9;
		nextState = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Releases the lock under listenerName. sendWakefulWork uses this when the service could not
	 * be started.
	 */
	public static void releaseLock(Context context, String listenerName) {
		previousState = (nextState + 99) % 128;
		MceSdkWakeLock.release(context, listenerName);
		previousState = (nextState + 87) % 128;
	}

	public WakefulIntentService(String name) {
		// IntentService uses name for its worker thread.
		super(name);
		// Set intent redelivery
		setIntentRedelivery(true);
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		int counter = (nextState + 89) % 128;
		previousState = counter;
		if (intent == null) {
			counter += 107;
			nextState = counter % 128;
			if (counter % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return;
		}
		// For every non-null intent, the finally block releases the wake lock under this class's
		// name, whether doWakefulWork returns or throws. This balances the acquire made in
		// onStartCommand.
		try {
			final Map<String, String> intentExtras;
			Bundle bundle = intent.getBundleExtra(SERVICE_TAG);
			if (null != bundle) {
				Logger.d(TAG, "Found intent extras: " + bundle.size());
				intentExtras = new HashMap<String, String>();
				// Values are read with getString, so a value of another type under a key becomes
				// null in the map rather than failing.
				for (String key : bundle.keySet()) {
					intentExtras.put(key, bundle.getString(key));
					Logger.d(TAG, "Intent extra " + key + ": " + bundle.getString(key));
				}
			} else {
				Logger.d(TAG, "Intent extras are null");
				intentExtras = null;
			}
			doWakefulWork(intent, intentExtras);
		} catch (Throwable t) {
			// Catching Throwable keeps one failing intent from ending the worker; the error is
			// only logged.
			Logger.e(TAG, "Unexpected error", t);
		} finally {
			// release wakelock
			MceSdkWakeLock.release(getApplicationContext(), this.getClass().getName());
		}
	}

	/**
	 * Runs on the main thread for every start, before the intent is queued. The lock is therefore
	 * held from delivery until the finally in onHandleIntent, with one acquire for each start and
	 * one release for each handled intent.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final Context context;
		boolean needWakelockAutoUpgrade;
		context = getApplicationContext();
		// Only a retried start, with START_FLAG_RETRY set, can request auto-upgrade of the lock;
		// every other start passes false.
		if ((flags & Service.START_FLAG_RETRY) != 0) {
			int counter = nextState + 111;
			previousState = counter % 128;
			needWakelockAutoUpgrade = counter % 2 != 0;
		} else {
			needWakelockAutoUpgrade = false;
		}
		MceSdkWakeLock.acquire(context, needWakelockAutoUpgrade, this.getClass().getName());
		// super queues the intent for the worker thread. Its return value is discarded in favour
		// of the fixed value below.
		super.onStartCommand(intent, flags, startId);
		int counter = nextState + 45;
		previousState = counter % 128;
		if (counter % 2 == 0) {
			int trap = 3 / 0;
		}
		// START_REDELIVER_INTENT asks the system to deliver the intent again if the process dies
		// before handling ends, in line with setIntentRedelivery(true) in the constructor.
		return Service.START_REDELIVER_INTENT;
	}

	@Override
	public void onCreate() {
		nextState = (previousState + 45) % 128;
		super.onCreate();
		int counter = nextState + 51;
		previousState = counter % 128;
		if (counter % 2 == 0) {
			int trap = 54 / 0;
		}
	}

	// Refreshes and verifies the cached check values; a mismatch triggers a deliberate failure
	@Override
	public void attachBaseContext(Context newContext) {
		try {
			// The base context is attached before any check runs.
			super.attachBaseContext(newContext);
			// First stage: a cached static long holds the clock reading taken when the first state
			// was last built; -1 forces a rebuild.
			Object firstStampField = ReflectionCache.get(65102305);
			if (firstStampField == null) {
				int lookupStart = KeyEvent.normalizeMetaState(0) + 279;
				int lookupLength = 21 - TextUtils.indexOf("", "", 0);
				char lookupKey = (char) (Color.argb(0, 0, 0, 0) + 48966);
				byte[] table = tableBytes;
				byte indexSeed = (byte) (table[24] - 1);
				byte lengthSeed = (byte) -table[6];
				byte valueSeed = (byte) table.length;
				Object[] nameOut = new Object[1];
				decodeName(indexSeed, lengthSeed, valueSeed, nameOut);
				firstStampField = ReflectionCache.load(lookupStart, lookupLength, lookupKey, -971916252, false,
						(String) nameOut[0], null);
			}
			long firstStamp = ((Field) firstStampField).getLong(null);
			Object[] firstState;
			loadFirst: {
				if (firstStamp != -1L) {
					// A stored stamp is reused while stamp + 1983 is at least the current clock
					// reading. For example, with a stamp of 1000 and a clock of 2900, 2983 >= 2900
					// and the saved state is reused.
					long firstDeadline = firstStamp + 1983L;
					// Rotation, offset and length for each decodeString call are derived at
					// runtime from a resource string, the package name and targetSdkVersion, so
					// the resolved names depend on the installed app.
					int clockClassRotation = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).length() - 1;
					long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
					int clockClassOffset = Long.compare(packedPosition, 0L) + 229;
					int clockClassLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getPackageName().length() + 6;
					Object[] clockClassOut = new Object[1];
					decodeString(clockClassRotation, clockClassOffset, clockClassLength, false, new char[] {},
							clockClassOut);
					Class<?> clockClass = Class.forName((String) clockClassOut[0]);
					int clockMethodRotation = ExpandableListView.getPackedPositionGroup(0L) + 15;
					int clockMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).length() + 229;
					int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getApplicationInfo().targetSdkVersion - 20;
					Object[] clockMethodOut = new Object[1];
					decodeString(clockMethodRotation, clockMethodOffset, clockMethodLength, true, new char[] {},
							clockMethodOut);
					if (firstDeadline >= ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0])
							.invoke(null)).longValue()) {
						nextState = (previousState + 53) % 128;
						Object firstStateField = ReflectionCache.get(-51109042);
						if (firstStateField == null) {
							int lookupStart = 279 - Color.red(0);
							int lookupLength = (ViewConfiguration.getTapTimeout() >> 16) + 21;
							char lookupKey = (char) (TextUtils.indexOf("", '0', 0) + 48967);
							byte indexSeed = (byte) (maskValue & 7);
							byte lengthSeed = (byte) (indexSeed - 5);
							Object[] nameOut = new Object[1];
							decodeName(indexSeed, lengthSeed, (byte) (lengthSeed | 0x24), nameOut);
							firstStateField = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 956628619,
									false, (String) nameOut[0], null);
						}
						// Reuse path: copies the check ints in slots 4 and 5 and the seven strings
						// from the saved 10-slot array into a fresh array.
						Object[] savedState = (Object[]) ((Field) firstStateField).get(null);
						firstState = new Object[10];
						firstState[0] = new int[1];
						firstState[4] = new int[1];
						firstState[5] = new int[1];
						((int[]) firstState[5])[0] = ((int[]) savedState[5])[0];
						((int[]) firstState[4])[0] = ((int[]) savedState[4])[0];
						firstState[1] = (String) savedState[1];
						firstState[2] = (String) savedState[2];
						firstState[7] = (String) savedState[7];
						firstState[3] = (String) savedState[3];
						firstState[6] = (String) savedState[6];
						firstState[8] = (String) savedState[8];
						firstState[9] = (String) savedState[9];
						int threadId = android.os.Process.myTid();
						int invertedId = ~threadId;
						int maskedId = ~(threadId | 0x3defbbdb);
						// Slot 0 gets a value mixed from the thread id and then passed through one
						// xorshift step with shifts 13, 17 and 5.
						int mixed = 264922505 + (~(0xe612642c | invertedId) | 0xed1842 | maskedId) * -502
								+ (maskedId | ~(invertedId | 0xe6ff7c6e)) * 502 - 1306890802;
						int shifted = mixed << 13 ^ mixed;
						int folded = shifted ^ shifted >>> 17;
						((int[]) firstState[0])[0] = folded ^ folded << 5;
						break loadFirst;
					}
				}
				// Rebuild path: resolves a check class and method by name and calls the method
				// with this service to get an int.
				int checkClassRotation = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getApplicationInfo().targetSdkVersion - 20;
				int checkClassOffset = 228 - TextUtils.getTrimmedLength("");
				int checkClassLength = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getApplicationInfo().targetSdkVersion - 19;
				Object[] checkClassOut = new Object[1];
				decodeString(checkClassRotation, checkClassOffset, checkClassLength, true, new char[] {},
						checkClassOut);
				Class<?> checkClass = Class.forName((String) checkClassOut[0]);
				int checkMethodRotation = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getResources().getString(2131755160).substring(0, 4).length() + 9;
				int checkMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getResources().getString(2131755160).substring(0, 4).codePointAt(2) + 196;
				int checkMethodLength = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getResources().getString(2131755160).substring(0, 4).codePointAt(2) - 20;
				Object[] checkMethodOut = new Object[1];
				decodeString(checkMethodRotation, checkMethodOffset, checkMethodLength, false, new char[] {},
						checkMethodOut);
				int checkValue = ((Integer) checkClass.getMethod((String) checkMethodOut[0], Object.class)
						.invoke(null, this)).intValue();
				// The factory is called with the check value, 0 and a fixed constant, and returns
				// the new 10-slot state array.
				try {
					Object[] factoryArgs = new Object[3];
					factoryArgs[2] = -1306890802;
					factoryArgs[1] = 0;
					factoryArgs[0] = checkValue;
					Object firstStateFactory = ReflectionCache.get(-1010504113);
					if (firstStateFactory == null) {
						int lookupStart = Drawable.resolveOpacity(0, 0) + 279;
						int lookupLength = 21 - Color.red(0);
						char lookupKey = (char) (48966 - (ViewConfiguration.getPressedStateDuration() >> 16));
						byte[] table = tableBytes;
						byte indexSeed = table[28];
						byte lengthSeed = table[24];
						Object[] nameOut = new Object[1];
						decodeName(indexSeed, lengthSeed, lengthSeed, nameOut);
						firstStateFactory = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 104084362,
								false, (String) nameOut[0], new Class[] { int.class, int.class, int.class });
					}
					firstState = (Object[]) ((Method) firstStateFactory).invoke(null, factoryArgs);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					throw sneakyThrow(cause != null ? cause : error);
				}
				// The new state goes into the same static field the reuse path reads, so later
				// attaches within the window skip the rebuild.
				Object firstStateField = ReflectionCache.get(-51109042);
				if (firstStateField == null) {
					int lookupStart = 279 - (android.os.Process.myPid() >> 22);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int lookupLength = 22 - Long.compare(elapsedRealtime, 0L);
					char lookupKey = (char) (48965 - ImageFormat.getBitsPerPixel(0));
					byte indexSeed = (byte) (maskValue & 7);
					byte lengthSeed = (byte) (indexSeed - 5);
					Object[] nameOut = new Object[1];
					decodeName(indexSeed, lengthSeed, (byte) (lengthSeed | 0x24), nameOut);
					firstStateField = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 956628619, false,
							(String) nameOut[0], null);
				}
				((Field) firstStateField).set(null, firstState);
				// The current clock reading becomes the new stamp. Any failure while resolving or
				// calling the clock surfaces as a RuntimeException with no cause.
				long clockValue;
				try {
					int clockClassRotation = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getApplicationInfo().targetSdkVersion - 32;
					int clockClassOffset = 229 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
					int clockClassLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getPackageName().length() + 6;
					Object[] clockClassOut = new Object[1];
					decodeString(clockClassRotation, clockClassOffset, clockClassLength, false, new char[] {},
							clockClassOut);
					Class<?> clockClass = Class.forName((String) clockClassOut[0]);
					int clockMethodRotation = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
					int clockMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).length() + 229;
					int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).length() + 11;
					Object[] clockMethodOut = new Object[1];
					decodeString(clockMethodRotation, clockMethodOffset, clockMethodLength, true, new char[] {},
							clockMethodOut);
					clockValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null))
							.longValue();
				} catch (Exception error) {
					throw new RuntimeException();
				}
				Long newStamp = clockValue;
				Object stampTarget = ReflectionCache.get(65102305);
				if (stampTarget == null) {
					long uptimeMillis = SystemClock.uptimeMillis();
					int lookupStart = 280 - Long.compare(uptimeMillis, 0L);
					float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					int lookupLength = 21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
					char lookupKey = (char) (48965 - TextUtils.lastIndexOf("", '0', 0));
					byte[] table = tableBytes;
					byte indexSeed = (byte) (table[24] - 1);
					byte lengthSeed = (byte) -table[6];
					byte valueSeed = (byte) table.length;
					Object[] nameOut = new Object[1];
					decodeName(indexSeed, lengthSeed, valueSeed, nameOut);
					stampTarget = ReflectionCache.load(lookupStart, lookupLength, lookupKey, -971916252, false,
							(String) nameOut[0], null);
				}
				((Field) stampTarget).set(null, newStamp);
			}
			// The first check passes only when slots 4 and 5 hold equal ints.
			int expectedCheck = ((int[]) firstState[4])[0];
			int actualCheck = ((int[]) firstState[5])[0];
			if (actualCheck == expectedCheck) {
				Object[] stateCopy = new Object[10];
				stateCopy[0] = new int[1];
				stateCopy[4] = new int[1];
				stateCopy[5] = new int[1];
				// On success, slot 0 of a copy is remixed from its previous value and the current
				// thread id, using the same xorshift step.
				int previousHash = ((int[]) firstState[0])[0];
				((int[]) stateCopy[5])[0] = ((int[]) firstState[5])[0];
				((int[]) stateCopy[4])[0] = ((int[]) firstState[4])[0];
				stateCopy[1] = (String) firstState[1];
				stateCopy[2] = (String) firstState[2];
				stateCopy[7] = (String) firstState[7];
				stateCopy[3] = (String) firstState[3];
				stateCopy[6] = (String) firstState[6];
				stateCopy[8] = (String) firstState[8];
				stateCopy[9] = (String) firstState[9];
				int threadId = (int) Thread.currentThread().getId();
				int mixed = previousHash + (-34496235 + (~(0xdc58d100 | threadId) | 0x325241e) * 336
						+ (~(threadId | 0x1b35a51e) | 0xc4485000) * -168
						+ (~(~threadId | 0x1b35a51e) | 0xdc58d100) * 168);
				int shifted = mixed << 13 ^ mixed;
				int folded = shifted ^ shifted >>> 17;
				((int[]) stateCopy[0])[0] = folded ^ folded << 5;
			} else {
				List<String> values = new ArrayList<>();
				values.add((String) firstState[1]);
				values.add((String) firstState[2]);
				values.add((String) firstState[7]);
				values.add((String) firstState[3]);
				values.add((String) firstState[6]);
				values.add((String) firstState[8]);
				values.add((String) firstState[9]);
				// For any n, n*(n-1) is even, so the index below is -1. With n = 5 it is 5*4 % 2 -
				// 1 = -1, so the read throws before Toast runs; a zero or negative n already
				// throws at the allocation.
				int[] trap = new int[actualCheck];
				int last = actualCheck - 1;
				trap[last] = 1;
				Toast.makeText(null, trap[actualCheck * last % 2 - 1], 1).show();
				Object[] stateCopy = new Object[10];
				stateCopy[0] = new int[1];
				stateCopy[4] = new int[1];
				stateCopy[5] = new int[1];
				int previousHash = ((int[]) firstState[0])[0];
				((int[]) stateCopy[5])[0] = ((int[]) firstState[5])[0];
				((int[]) stateCopy[4])[0] = ((int[]) firstState[4])[0];
				stateCopy[1] = (String) firstState[1];
				stateCopy[2] = (String) firstState[2];
				stateCopy[7] = (String) firstState[7];
				stateCopy[3] = (String) firstState[3];
				stateCopy[6] = (String) firstState[6];
				stateCopy[8] = (String) firstState[8];
				stateCopy[9] = (String) firstState[9];
				int identityHashCode = System.identityHashCode(this);
				int mixed = previousHash + (-1345302241 + (~identityHashCode | 0x1612020) * 1324
						+ (~(identityHashCode | 0x5693128) | ~(0x3973a2f5 | identityHashCode)) * -1324
						+ 1824152958);
				int shifted = mixed << 13 ^ mixed;
				int folded = shifted ^ shifted >>> 17;
				((int[]) stateCopy[0])[0] = folded ^ folded << 5;
			}
			// Second stage follows the same pattern with its own stamp field and a 4-slot state.
			// Slots 0 and 1 are the pair compared below, slot 2 holds a string and slot 3 a mixed
			// int.
			Object secondStampField = ReflectionCache.get(2135731233);
			if (secondStampField == null) {
				int lookupStart = 546 - Color.blue(0);
				float complexFloat = TypedValue.complexToFloat(0);
				int lookupLength = 9 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				char lookupKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
				byte indexSeed = (byte) (maskValue & 0x3b);
				byte valueSeed = tableBytes[0];
				Object[] nameOut = new Object[1];
				decodeName(indexSeed, (byte) (indexSeed >>> 2), valueSeed, nameOut);
				secondStampField = ReflectionCache.load(lookupStart, lookupLength, lookupKey, -1162055196, false,
						(String) nameOut[0], null);
			}
			long secondStamp = ((Field) secondStampField).getLong(null);
			Object[] secondState;
			loadSecond: {
				if (secondStamp != -1L) {
					nextState = (previousState + 5) % 128;
					// The window here is stamp + 4611686018427387830. A stamp large enough to push
					// that sum past Long.MAX_VALUE wraps negative, which fails the comparison and
					// forces a rebuild.
					long secondDeadline = secondStamp + 4611686018427387830L;
					int clockClassRotation = 3 - View.resolveSizeAndState(0, 0, 0);
					int clockClassOffset = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).codePointAt(3) + 114;
					int clockClassLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).length() + 18;
					Object[] clockClassOut = new Object[1];
					decodeString(clockClassRotation, clockClassOffset, clockClassLength, false, new char[] {},
							clockClassOut);
					Class<?> clockClass = Class.forName((String) clockClassOut[0]);
					int clockMethodRotation = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getPackageName().length() - 1;
					int clockMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).codePointAt(2) + 197;
					int clockMethodLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
					Object[] clockMethodOut = new Object[1];
					decodeString(clockMethodRotation, clockMethodOffset, clockMethodLength, true, new char[] {},
							clockMethodOut);
					if (secondDeadline >= ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0])
							.invoke(null)).longValue()) {
						Object secondStateField = ReflectionCache.get(-2015856807);
						if (secondStateField == null) {
							int lookupStart = 545 - TextUtils.lastIndexOf("", '0', 0, 0);
							int lookupLength = 9 - (ViewConfiguration.getScrollBarSize() >> 8);
							char lookupKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
							byte indexSeed = (byte) (maskValue & 7);
							byte lengthSeed = (byte) (indexSeed - 5);
							Object[] nameOut = new Object[1];
							decodeName(indexSeed, lengthSeed, (byte) (lengthSeed | 0x24), nameOut);
							secondStateField = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 1109961372,
									false, (String) nameOut[0], null);
						}
						// Reuse path: copies both check ints and the string from the saved 4-slot
						// array.
						Object[] savedState = (Object[]) ((Field) secondStateField).get(null);
						secondState = new Object[4];
						secondState[0] = new int[1];
						secondState[1] = new int[1];
						secondState[3] = new int[1];
						((int[]) secondState[1])[0] = ((int[]) savedState[1])[0];
						((int[]) secondState[0])[0] = ((int[]) savedState[0])[0];
						secondState[2] = (String) savedState[2];
						// Slot 3 is mixed from the process start time, truncated to int, then
						// passed through the xorshift step.
						int startRealtime = (int) android.os.Process.getStartElapsedRealtime();
						int mixed = -951173390 + (~(0x1bbfefb9 | startRealtime) | 0x8c2139) * -756
								+ (~startRealtime | 0x1bbfefb9) * 756 - 1701879291;
						int shifted = mixed << 13 ^ mixed;
						int folded = shifted ^ shifted >>> 17;
						((int[]) secondState[3])[0] = folded ^ folded << 5;
						break loadSecond;
					}
				}
				// Rebuild path: resolves a second check method and calls it with this service.
				int checkClassRotation = 15 - (ViewConfiguration.getTapTimeout() >> 16);
				int checkClassOffset = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getPackageName().codePointAt(10) + 118;
				int checkClassLength = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getApplicationInfo().targetSdkVersion - 19;
				Object[] checkClassOut = new Object[1];
				decodeString(checkClassRotation, checkClassOffset, checkClassLength, true, new char[] {},
						checkClassOut);
				Class<?> checkClass = Class.forName((String) checkClassOut[0]);
				int checkMethodRotation = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getResources().getString(2131755160).substring(0, 4).codePointAt(3) - 102;
				int checkMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getPackageName().length() + 216;
				int checkMethodLength = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
						.getApplicationInfo().targetSdkVersion - 19;
				Object[] checkMethodOut = new Object[1];
				decodeString(checkMethodRotation, checkMethodOffset, checkMethodLength, false, new char[] {},
						checkMethodOut);
				int checkValue = ((Integer) checkClass.getMethod((String) checkMethodOut[0], Object.class)
						.invoke(null, this)).intValue();
				Object keyObject;
				try {
					// The key object comes from a cached constructor that takes one int.
					// StateBuilder combines it with the check value and a constant into the new
					// 4-slot state.
					Object[] keyArgs = { -1986065947 };
					Object cachedConstructor = ReflectionCache.get(1849047504);
					keyObject = ((Constructor) (cachedConstructor == null
							? ReflectionCache.load(526 - Color.red(0), TextUtils.getOffsetBefore("", 0) + 20,
							(char) (ViewConfiguration.getFadingEdgeLength() >> 16), -1413028843, false, null,
							new Class[] { int.class }) : cachedConstructor)).newInstance(keyArgs);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					throw sneakyThrow(cause != null ? cause : error);
				}
				secondState = StateBuilder.build(checkValue, keyObject, -1701879291);
				Object secondStateField = ReflectionCache.get(-2015856807);
				if (secondStateField == null) {
					int lookupStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 546;
					int lookupLength = KeyEvent.getDeadChar(0, 0) + 9;
					float scrollFriction = ViewConfiguration.getScrollFriction();
					char lookupKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
					byte indexSeed = (byte) (maskValue & 7);
					byte lengthSeed = (byte) (indexSeed - 5);
					Object[] nameOut = new Object[1];
					decodeName(indexSeed, lengthSeed, (byte) (lengthSeed | 0x24), nameOut);
					secondStateField = ReflectionCache.load(lookupStart, lookupLength, lookupKey, 1109961372, false,
							(String) nameOut[0], null);
				}
				((Field) secondStateField).set(null, secondState);
				// As in the first stage, the clock reading taken after the rebuild becomes the new
				// stamp, and any failure becomes a RuntimeException with no cause.
				long clockValue;
				try {
					int clockClassRotation = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getApplicationInfo().targetSdkVersion - 32;
					int clockClassOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 230;
					int clockClassLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).codePointAt(3) - 93;
					Object[] clockClassOut = new Object[1];
					decodeString(clockClassRotation, clockClassOffset, clockClassLength, false, new char[] {},
							clockClassOut);
					Class<?> clockClass = Class.forName((String) clockClassOut[0]);
					int clockMethodRotation = Color.argb(0, 0, 0, 0) + 15;
					int clockMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getPackageName().codePointAt(12) + 187;
					int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
							.getResources().getString(2131755160).substring(0, 4).length() + 11;
					Object[] clockMethodOut = new Object[1];
					decodeString(clockMethodRotation, clockMethodOffset, clockMethodLength, true, new char[] {},
							clockMethodOut);
					clockValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null))
							.longValue();
				} catch (Exception error) {
					throw new RuntimeException();
				}
				Long newStamp = clockValue;
				Object stampTarget = ReflectionCache.get(2135731233);
				if (stampTarget == null) {
					int lookupStart = View.resolveSize(0, 0) + 546;
					int lookupLength = android.os.Process.getGidForName("") + 10;
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					char lookupKey = (char) (1 - Long.compare(elapsedCpuTime, 0L));
					byte indexSeed = (byte) (maskValue & 0x3b);
					byte valueSeed = tableBytes[0];
					Object[] nameOut = new Object[1];
					decodeName(indexSeed, (byte) (indexSeed >>> 2), valueSeed, nameOut);
					stampTarget = ReflectionCache.load(lookupStart, lookupLength, lookupKey, -1162055196, false,
							(String) nameOut[0], null);
				}
				((Field) stampTarget).set(null, newStamp);
			}
			int expectedSecondCheck = ((int[]) secondState[0])[0];
			int actualSecondCheck = ((int[]) secondState[1])[0];
			// Equal slots 0 and 1 end the method normally after remixing slot 3 of a copy.
			if (actualSecondCheck == expectedSecondCheck) {
				previousState = (nextState + 93) % 128;
				Object[] stateCopy = new Object[4];
				stateCopy[0] = new int[1];
				stateCopy[1] = new int[1];
				stateCopy[3] = new int[1];
				int previousHash = ((int[]) secondState[3])[0];
				((int[]) stateCopy[1])[0] = ((int[]) secondState[1])[0];
				((int[]) stateCopy[0])[0] = ((int[]) secondState[0])[0];
				stateCopy[2] = (String) secondState[2];
				int startRealtime = (int) android.os.Process.getStartElapsedRealtime();
				int mixed = previousHash + (-322746932
						+ (~(0xf35fbfff | startRealtime) | ~(0xfabd0f2 | startRealtime)) * 69
						+ (~(startRealtime | 0xca35070) | (~(0xf0573f7d | startRealtime) | 0x3088082)) * -69
						+ 13856304);
				int shifted = mixed << 13 ^ mixed;
				int folded = shifted ^ shifted >>> 17;
				((int[]) stateCopy[3])[0] = folded ^ folded << 5;
				nextState = (previousState + 93) % 128;
				return;
			}
			new ArrayList<>().add((String) secondState[2]);
			// Same construction as in the first stage: the index evaluates to -1, so this read
			// throws before the Toast call.
			int[] trap = new int[actualSecondCheck];
			int last = actualSecondCheck - 1;
			trap[last] = 1;
			Toast.makeText(null, trap[actualSecondCheck * last % 2 - 1], 1).show();
			Object[] stateCopy = new Object[4];
			stateCopy[0] = new int[1];
			stateCopy[1] = new int[1];
			stateCopy[3] = new int[1];
			int previousHash = ((int[]) secondState[3])[0];
			((int[]) stateCopy[1])[0] = ((int[]) secondState[1])[0];
			((int[]) stateCopy[0])[0] = ((int[]) secondState[0])[0];
			stateCopy[2] = (String) secondState[2];
			// The mix here draws on the package name length instead of a thread or process value.
			int packageFactor = ((Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
					.getPackageName().length() - 1469963693;
			int invertedFactor = ~packageFactor;
			int mixed = previousHash + (-1932416462 + ~(0x3b13a0cb | invertedFactor) * -560
					+ ~(packageFactor | 0x3fd7afdb) * -560
					+ (~(0xe1387027 | invertedFactor) | 0x1a0380c8) * 560);
			int shifted = mixed << 13 ^ mixed;
			int folded = shifted ^ shifted >>> 17;
			((int[]) stateCopy[3])[0] = folded ^ folded << 5;
		} catch (Throwable thrown) {
			// Any Throwable, checked or not, is rethrown unchanged, so failures propagate out of
			// attachBaseContext.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to the type variable T is unchecked and erased, so a checked exception passes
	 * through without a throws clause. The RuntimeException return type lets callers write throw
	 * sneakyThrow(...) so the compiler sees that path end; the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
