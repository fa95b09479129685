/*
 * Collects device, app, location, network, sensor, tamper and SIM signals from Android APIs and
 * helper classes into model objects, then returns the string DataIntegrity.hash produces for the
 * assembled Result. Both public overloads call auxFingerprint. It gathers the last known position
 * first, fills Device, General, Geolocation, Sensors, Network, ReverseEngineering, SIM and
 * AntiDebugging in turn, and runs the IP geolocation request only for a non-blank query. The
 * identifier hashes are computed only after every model is filled. The model and collector
 * instances are fields created once in the constructor, so each call on the same object writes
 * into the same instances.
 */
package com.ixvito.fingerprintdevice.Handler;

import android.content.Context;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.app.ActivityCompat;

import com.ixvito.AppSignal;
import com.ixvito.ApplicationInfo;
import com.ixvito.MotionUtils;
import com.ixvito.AntiDebuggingCheck;
import com.ixvito.ReverseEngineeringCheck;
import com.ixvito.SimCheck;
import com.ixvito.fingerprintdevice.Models.AntiDebugging;
import com.ixvito.fingerprintdevice.Models.Device;
import com.ixvito.fingerprintdevice.Models.General;
import com.ixvito.fingerprintdevice.Models.Geolocation;
import com.ixvito.fingerprintdevice.Models.GeolocationIP;
import com.ixvito.fingerprintdevice.Models.Identifiers;
import com.ixvito.fingerprintdevice.Models.Network;
import com.ixvito.fingerprintdevice.Models.Result;
import com.ixvito.fingerprintdevice.Models.ReverseEngineering;
import com.ixvito.fingerprintdevice.Models.SIM;
import com.ixvito.fingerprintdevice.Models.Sensors;
import com.ixvito.SensorCheck;
import com.ixvito.DataIntegrity;
import com.ixvito.DeviceIdPassive;
import com.ixvito.DeviceService;
import com.ixvito.LocationProvider;
import com.ixvito.GeolocationRequest;
import com.ixvito.NetworkCheck;
import com.ixvito.GeolocationFallback;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FingerprintCreate {

	/**
	 * Output models; auxFingerprint fills them and attaches them to result.
	 */
	private Device device;
	private Identifiers fpd;
	private Geolocation geolocation;
	private Result result;
	private General general;
	private Network net;
	private Sensors sensors;
	private AppSignal appSignal;
	private DataIntegrity dataIntegrity;
	private MotionUtils behaviors;
	private ReverseEngineering reverseEngineering;
	private SIM sim;
	private AntiDebugging antiDebugging;

	/**
	 * Collectors and providers whose values are copied into the models above.
	 */
	private ApplicationInfo applicationInfo;
	private DeviceService deviceService;
	private LocationProvider location;
	private NetworkCheck networkCheck;
	private SensorCheck checkSensors;
	private AntiDebuggingCheck checkAntiDebugging;
	private ReverseEngineeringCheck checkReverseEngineering;
	private SimCheck checkSIM;
	private DeviceIdPassive deviceIdPassive;
	private GeolocationRequest getGeolocationByRequest;
	private GeolocationIP geolocationIP;
	
	private String saveHash;
	private String getAllHash;
	private String jsonReturn;

	/**
	 * Creates every model and collector exactly once. A second fingerprint on the same instance
	 * overwrites these objects in place, and values that are not reassigned (such as the numeric
	 * coordinates held by location) carry over from the earlier call.
	 */
	public FingerprintCreate() {
		this.device = new Device();
		this.fpd = new Identifiers();
		this.geolocation = new Geolocation();
		this.result = new Result();
		this.general = new General();
		this.net = new Network();
		this.sensors = new Sensors();
		this.appSignal = new AppSignal();
		this.dataIntegrity = new DataIntegrity();
		this.behaviors = new MotionUtils();
		this.reverseEngineering = new ReverseEngineering();
		this.sim = new SIM();
		this.antiDebugging = new AntiDebugging();

		this.applicationInfo = new ApplicationInfo();
		this.deviceService = new DeviceService();
		this.location = new LocationProvider();
		this.networkCheck = new NetworkCheck();
		this.checkSensors = new SensorCheck();
		this.checkAntiDebugging = new AntiDebuggingCheck();
		this.checkReverseEngineering = new ReverseEngineeringCheck();
		this.checkSIM = new SimCheck();
		this.deviceIdPassive = new DeviceIdPassive();
		this.getGeolocationByRequest = new GeolocationRequest();
		this.geolocationIP = new GeolocationIP();
	}

	/**
	 * Builds the fingerprint without the IP geolocation request.
	 */
	public String generateFingerpintKey(String appSignal, 
								   		float bhAccelerometer, 
								   		float bhGyroscope,
								   		float touchPressure,
								   		float touchSize,
								   		Context context,
								   		String userPattern){
		// The empty query makes auxFingerprint skip the IP request and set the Result IP location
		// to null, so the 0 ms timeout is never used.
		return auxFingerprint(appSignal, bhAccelerometer, bhGyroscope, touchPressure, touchSize,
							  context, userPattern, "", 0, TimeUnit.MILLISECONDS);
	}

	/**
	 * Builds the fingerprint; a non-blank query also runs the IP geolocation request.
	 */
	public String generateFingerpintKey(String appSignal,
										float bhAccelerometer,
										float bhGyroscope,
										float touchPressure,
										float touchSize,
										Context context,
										String userPattern,
										String query,
										long timeout, TimeUnit timeUnit){
	
		return auxFingerprint(appSignal, bhAccelerometer, bhGyroscope, touchPressure, touchSize,
							  context, userPattern, query, timeout, timeUnit);
		
	}
	
	/**
	 * query must not be null: isBlank() is called on it unguarded. The Result IP location is set
	 * only when query is non-blank, and is cleared otherwise.
	 */
	private String auxFingerprint(String appSignal, 
			   					  float bhAccelerometer, 
			   					  float bhGyroscope,
			   					  float touchPressure,
			   					  float touchSize,
			   					  Context context,
			   					  String userPattern, String query,
								  long timeout, TimeUnit timeUnit){
		// Last known position, falling back to the network provider
		LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService("location");
		// Shared through LocationProvider so the network fallback below reads coordinates through
		// location.locationManager.
		location.locationManager = locationManager;
		// With assertions disabled this line does nothing, and a null manager fails at
		// isProviderEnabled instead.
		assert locationManager != null;
		location.networkEnabled = locationManager.isProviderEnabled("network");
		// This second lookup uses the given context rather than the application context; with an
		// empty Criteria and enabledOnly false, getBestProvider may name a provider that is
		// currently disabled.
		LocationManager bestLocationManager = (LocationManager) context.getSystemService("location");
		Criteria criteria = new Criteria();
		assert bestLocationManager != null;
		String bestProvider = bestLocationManager.getBestProvider(criteria, false);
		// 0 is PERMISSION_GRANTED, and either fine or coarse permission is enough. Without both,
		// the coordinate fields of location keep whatever they held before.
		if (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
				|| ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
			Location lastKnownLocation = bestLocationManager.getLastKnownLocation(bestProvider);
			try {
				// With no cached fix, and only if the network provider is enabled, location is
				// registered for updates (at least 60000 ms, i.e. 60 s, and 10 m apart) and the
				// network provider's cached fix is read.
				if (lastKnownLocation == null) {
					if (location.networkEnabled) {
						location.locationManager.requestLocationUpdates("network", 60000L, 10.0F, location);
						if (location.locationManager != null) {
							Location networkLocation = location.locationManager.getLastKnownLocation("network");
							if (networkLocation != null) {
								location.latitudeValue = networkLocation.getLatitude();
								location.longitudeValue = networkLocation.getLongitude();
							}
						}
						// These run even when the network fix was null, so the strings then
						// reflect the previous numeric values.
						location.latitude = String.valueOf(location.latitudeValue);
						location.longitude = String.valueOf(location.longitudeValue);
					}
				} else {
					// With a fix, the coordinates come from the first reverse-geocoded Address,
					// not from the raw fix. An empty address list throws on get(0) and lands in
					// the catch below.
					Geocoder geocoder = new Geocoder(context.getApplicationContext());
					List<Address> addresses = geocoder.getFromLocation(lastKnownLocation.getLatitude(),
							lastKnownLocation.getLongitude(), 1);
					location.latitudeValue = addresses.get(0).getLatitude();
					location.longitudeValue = addresses.get(0).getLongitude();
					location.latitude = String.valueOf(location.latitudeValue);
					location.longitude = String.valueOf(location.longitudeValue);
				}
			} catch (Exception e) {
				// Any failure (geocoder I/O, empty results, permission) blanks the strings but
				// leaves latitudeValue and longitudeValue untouched.
				location.latitude = "";
				location.longitude = "";
			}
		}

		// handleNull maps null and the text "null" (any case) to "", so these device fields are
		// never null.
		device.setDeviceOs(handleNull("Android"));
		String operativeSystem = "";
		try {
			operativeSystem = Build.VERSION.RELEASE;
		} catch (Exception e) {}
		device.setOperativeSystem(handleNull(operativeSystem));
		String deviceBrand = "";
		try {
			deviceBrand = Build.BRAND;
		} catch (Exception e) {}
		device.setDeviceBrand(handleNull(deviceBrand));
		String deviceModel = "";
		try {
			deviceModel = Build.MODEL;
		} catch (Exception e) {}
		device.setDeviceModel(handleNull(deviceModel));

		try {
			// A missing id or the stored text "null" triggers saving a new one. A UUID without
			// hyphens is 32 hex characters, so substring(0, 32) keeps all of it. The id is then
			// re-read from the provider, and if any step throws, deviceId keeps its earlier value.
			String storedId = deviceIdPassive.provider.getDeviceId(context);
			if (storedId == null || storedId.equals("null")) {
				deviceIdPassive.provider.saveDeviceId(UUID.randomUUID().toString().replace("-", "").substring(0, 32), context);
			}
			deviceIdPassive.deviceId = deviceIdPassive.provider.getDeviceId(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		device.setDeviceId(handleNull(deviceIdPassive.deviceId));

		// Without the manufacturer prefix, the name becomes "Manufacturer Model" with the first
		// letter capitalised, e.g. "samsung" and "SM-G991B" give "Samsung SM-G991B". The
		// startsWith check is case-sensitive, so "samsung" and "Samsung X" take this path. If the
		// model already starts with the manufacturer, the model alone is used, capitalised. A null
		// manufacturer throws in startsWith and falls to the outer catch, giving "".
		String hostName;
		try {
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			if (!model.startsWith(manufacturer)) {
				try {
					if (manufacturer == null || manufacturer.length() == 0) {
						manufacturer = "";
					} else if (!Character.isUpperCase(manufacturer.charAt(0))) {
						manufacturer = Character.toUpperCase(manufacturer.charAt(0)) + manufacturer.substring(1);
					}
				} catch (Exception e) {
					manufacturer = null;
				}
				hostName = manufacturer + " " + model;
			} else if (model.length() == 0) {
				hostName = "";
			} else {
				char first = model.charAt(0);
				hostName = Character.isUpperCase(first) ? model : Character.toUpperCase(first) + model.substring(1);
			}
		} catch (Exception e) {
			hostName = "";
		}
		device.setHostName(handleNull(hostName));

		String imei;
		try {
			// From API 29 this field holds ANDROID_ID. Below that it holds the telephony device
			// id, and only when READ_PHONE_STATE is granted. Only NullPointerException is caught
			// here.
			if (Build.VERSION.SDK_INT >= 29) {
				imei = Settings.Secure.getString(context.getContentResolver(), "android_id");
			} else {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
				if (ActivityCompat.checkSelfPermission(context.getApplicationContext(),
						"android.permission.READ_PHONE_STATE") == 0) {
					imei = telephonyManager.getDeviceId();
					if (imei == null) {
						imei = "";
					}
				} else {
					imei = "";
				}
			}
		} catch (NullPointerException e) {
			imei = "";
		}
		device.setImei(handleNull(imei));

		String imsi;
		try {
			// The IMSI is read only below API 29 with READ_PHONE_STATE; in every other case it is
			// "".
			if (Build.VERSION.SDK_INT < 29) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
				if (ActivityCompat.checkSelfPermission(context.getApplicationContext(),
						"android.permission.READ_PHONE_STATE") == 0) {
					imsi = telephonyManager.getSubscriberId();
					if (imsi == null) {
						imsi = "";
					}
				} else {
					imsi = "";
				}
			} else {
				imsi = "";
			}
		} catch (NullPointerException e) {
			imsi = "";
		}
		device.setImsi(handleNull(imsi));

		String kernel = "";
		try {
			kernel = System.getProperty("os.version");
		} catch (Exception e) {}
		device.setKernel(handleNull(kernel));
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
		} catch (Exception e) {}
		device.setAndroidId(handleNull(androidId));

		// A "test-keys" build tag marks the device as rooted immediately. Otherwise the listed su
		// and Superuser paths are probed, stopping at the first one that exists, and
		// DeviceService.isRooted is consulted only if none exist. The result is stored as "1" or
		// "0".
		boolean isRooted;
		String buildTags = Build.TAGS;
		if (buildTags != null && buildTags.contains("test-keys")) {
			isRooted = true;
		} else {
			isRooted = false;
			String[] filesPath= {
								 "/system/app/Superuser.apk",
					             "/sbin/su",
					             "/system/bin/su",
						         "/system/xbin/su",
						         "/data/local/xbin/su",
						         "/data/local/bin/su",
						         "/system/sd/xbin/su",
						         "/system/bin/failsafe/su",
						         "/data/local/su",
						         "/su/bin/su"
						         };
			for (String path : filesPath) {
				if (new File(path).exists()) {
					isRooted = true;
					break;
				}
			}
			if (!isRooted) {
				isRooted = DeviceService.isRooted();
			}
		}
		if(String.valueOf(isRooted).equals("true")){
			device.setIsDeviceRoot("1");
		}
		else device.setIsDeviceRoot("0");

		String buildFingerprint = Build.FINGERPRINT;
		String buildModel = Build.MODEL;
		// Any single match among these fingerprint, model, manufacturer, brand/device and product
		// patterns marks the device as an emulator ("1").
		boolean isEmulator = buildFingerprint.startsWith("generic") || buildModel.contains("sdk")
				|| buildModel.contains("Sdk") || buildFingerprint.startsWith("unknown")
				|| buildModel.contains("google_sdk") || buildModel.contains("Emulator")
				|| buildModel.contains("sdk_gphone_x86") || buildModel.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);
		if (String.valueOf(isEmulator).equals("true")) {
			device.setIsEmulator("1");
		}else device.setIsEmulator("0");

		// System properties are read by reflection in the order gsm.sn1, ril.serialnumber,
		// ro.serialno, sys.serialnumber, then Build.SERIAL, and each empty result moves on to the
		// next source. "unknown" becomes "null", which handleNull then turns into "". A reflection
		// failure, or a null from any get, gives "".
		String serialNumber;
		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			Method get = systemProperties.getMethod("get", String.class);
			serialNumber = (String) get.invoke(systemProperties, "gsm.sn1");
			if (serialNumber.equals("")) {
				serialNumber = (String) get.invoke(systemProperties, "ril.serialnumber");
			}
			if (serialNumber.equals("")) {
				serialNumber = (String) get.invoke(systemProperties, "ro.serialno");
			}
			if (serialNumber.equals("")) {
				serialNumber = (String) get.invoke(systemProperties, "sys.serialnumber");
			}
			if (serialNumber.equals("")) {
				serialNumber = Build.SERIAL;
			}
			if (serialNumber.equals("unknown")) {
				serialNumber = "null";
			}
		} catch (Exception e) {
			serialNumber = "";
		}
		device.setSerialNumber(handleNull(serialNumber));

		String appName = "";
		try {
			// If the label is a raw string, labelRes is 0, getString throws and appName stays "".
			// Unlike the Device fields, the General fields are set without handleNull.
			appName = context.getString(context.getApplicationInfo().labelRes);
		} catch (Exception e) {}
		general.setAppName(appName);
		String packageName = "";
		try {
			packageName = context.getPackageName();
		} catch (Exception e) {}
		general.setPackageName(packageName);
		String appVersion = "";
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {}
		general.setAppVersion(appVersion);
		String certificateId;
		try {
			// 64 = signatures flag
			Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
			// The certificate id is the SHA-1 digest (20 bytes) of only the first signature,
			// Base64-encoded to 28 characters. Flag 0 is DEFAULT, which appends a line break, and
			// trim removes it.
			if (signatures.length > 0) {
				Signature signature = signatures[0];
				signature.toByteArray();
				MessageDigest digest = MessageDigest.getInstance("SHA");
				digest.update(signature.toByteArray());
				certificateId = Base64.encodeToString(digest.digest(), 0).trim();
			} else {
				certificateId = "";
			}
		} catch (Exception e) {
			certificateId = "";
		}
		general.setCertificateId(certificateId);

		// A failure leaves gpsState null. String.valueOf then gives "null", so the flag becomes
		// "0".
		String gpsState = null;
		try {
            LocationManager gpsLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsState = String.valueOf(gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
		}catch (Exception e){
			gpsState = null;
		}
		try {
			if (String.valueOf(gpsState).equals("true")) {

				general.setGeolocation("1");
			} else general.setGeolocation("0");
		}catch (Exception e){
			general.setGeolocation("0");
		}

		String language = "";
		try {
			language = Locale.getDefault().getDisplayLanguage();
		} catch (Exception e) {}
		general.setLanguage(language);
		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			// ro.serialno is read again here, independently of the serial number above, and a
			// failure stores the literal "false".
			deviceService.hardwareSerial = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "ro.serialno");
		} catch (Exception e) {
			deviceService.hardwareSerial = "false";
		}
		general.setHardwareSerial(deviceService.hardwareSerial);
		general.setScreenResolution(deviceService.getScreenResolution(context));
		String voiceMailNumber;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
			if (ActivityCompat.checkSelfPermission(context.getApplicationContext(),
					"android.permission.READ_PHONE_STATE") == 0) {
				voiceMailNumber = telephonyManager.getVoiceMailNumber();
				if (voiceMailNumber == null) {
					voiceMailNumber = "";
				}
			} else {
				voiceMailNumber = "";
			}
		} catch (Exception e) {
			voiceMailNumber = "";
		}
		general.setVoiceMailerNumber(voiceMailNumber);
		general.setPhoneNumber(DeviceService.getPhoneNumber(context));
		general.setAppAction(appSignal);
		general.setProcessorCount(DeviceService.getProcessorCount());
		general.setTypeAuthentication("");
		general.setTimezoneName(DeviceService.getTimezoneName());
		String timezoneID = "";
		try {
			timezoneID = TimeZone.getDefault().getID();
		} catch (Exception e) {}
		general.setTimezoneID(timezoneID);
		general.setFingerprintVersion(DeviceService.getFingerprintVersion());
		general.setLanguageCountry(DeviceService.getLanguageCountry());

		// location.fetch runs after the earlier coordinate lookup. The values are read back
		// through its getters, and zip and postal code are always blank.
		location.fetch(context);
		geolocation.setLatitude(handleNull(location.getLatitude()));
		geolocation.setLongitude(handleNull(location.getLongitude()));
		geolocation.setCountry(handleNull(location.getCountry()));
		geolocation.setCity(handleNull(location.getCity()));
		geolocation.setZipCode("");
		geolocation.setPostalCode("");
		geolocation.setRegion(handleNull(location.getRegion()));
		String isp = "";
		try {
			isp = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
		} catch (Exception e) {}
		geolocation.setIsp(handleNull(isp));
		
		// The fallback runs only when country or city is empty, and it fills only the empty ones.
		// For example, a known country with an empty city keeps the country and takes only the
		// city from GeolocationFallback.
		if (geolocation.getCountry() == null || geolocation.getCountry().isEmpty() ||
				geolocation.getCity() == null || geolocation.getCity().isEmpty()) {
			GeolocationFallback geoFallBack = new GeolocationFallback(context);
			String country = geoFallBack.country;
			String city = geoFallBack.getCity();
			
			if (geolocation.getCountry() == null || geolocation.getCountry().isEmpty()) {
				geolocation.setCountry(country);
			}
			
			if (geolocation.getCity() == null || geolocation.getCity().isEmpty()) {
				geolocation.setCity(city);
			}
		}

		// The check results are strings: "true" maps to "1" and anything else to "0". NFC is the
		// exception, since it compares against "1" itself.
		String sensorValue = SensorCheck.checkBluetooth(context);
		if (sensorValue.equals("true")) {
			sensors.setBlueetooth("1");
		}
		else sensors.setBlueetooth("0");

		sensorValue = SensorCheck.checkAccelerometer(context);
		if (sensorValue.equals("true")) {
			sensors.setAccelerometer("1");
		}
		else sensors.setAccelerometer("0");

		sensorValue = SensorCheck.checkGyroscope(context);
		if (sensorValue.equals("true")) {
			sensors.setGyroscope("1");
		}
		else sensors.setGyroscope("0");

		sensorValue = SensorCheck.checkNfc(context);
		if(sensorValue.equals("1")){
			sensors.setNfc("1");
		}else sensors.setNfc("0");
		
		// Device motion is always reported as "0", regardless of the accelerometer or gyroscope
		// readings.
		sensors.setDeviceMotion("0");
		
		sensorValue = SensorCheck.checkStepCounter(context);
		if (sensorValue.equals("true")) {
			sensors.setStepCounter("1");
		}
		else sensors.setStepCounter("0");

		sensors.setDeviceOrientation(MotionUtils.getDeviceOrientation(bhAccelerometer));
		sensors.setDevicePosition(MotionUtils.getDevicePosition(bhGyroscope));
		
		
		// The float's text is cut, not rounded: 0.53421 gives "0.53421", which is longer than 4
		// characters, so "0.53" is kept. 0.5 gives "0.5", whose first 3 characters are all of it,
		// and 1.0 gives "1.0". A value in exponent form such as 1.0E-5 becomes "1.0E".
		String sizeF;
		String size_to_print = "";
		
		try{
			sizeF = String.valueOf(touchPressure);
			if (sizeF.length() > 4) {
				size_to_print = sizeF.substring(0, 4);
			}else size_to_print = sizeF.substring(0, 3);
		}catch (Exception e){size_to_print = "";}
		
		sensors.setDevicePressure(size_to_print);
		
		try{
			sizeF = String.valueOf(touchSize);
			if (sizeF.length() > 4) {
				size_to_print = sizeF.substring(0, 4);
			}else size_to_print = sizeF.substring(0, 3);
		}catch (Exception e){size_to_print = "";}
		// The touch size value is stored in the pressure-by-point field.
		sensors.setDevicePressureByPoint(size_to_print);

		net.setDetectNetwork(handleNull(deviceService.detectNetwork(context)));
		net.setMacAddress(handleNull(NetworkCheck.getMacAddress()));
		net.setCelId(handleNull(networkCheck.getCelId(context)));
		net.setMcc(handleNull(networkCheck.getMcc(context)));
		net.setMnc(handleNull(networkCheck.getMnc(context)));
		net.setPrivateIp(handleNull(DeviceService.getPrivateIp()));
		net.setNetworkCode(handleNull(DeviceService.getNetworkCode(context)));
		String carrierName = "";
		try {
			carrierName = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
		} catch (Exception e) {}
		net.setCarrierName(handleNull(carrierName));
		// Allow IP and both country codes are always sent as blank strings.
		net.setAllowIp("");
		net.setIsoCountryCode("");
		net.setCountryCode("");

		// Friday is always "0", and the caller's userPattern is stored as the screen attack value,
		// while Identifiers gets an empty userPattern further down.
		reverseEngineering.setFriday("0");
		reverseEngineering.setAntiDetect(ReverseEngineeringCheck.checkAntiDetect(context));
		reverseEngineering.setXposed(ReverseEngineeringCheck.checkXposed(context));
		reverseEngineering.setSslkiller(ReverseEngineeringCheck.checkSslkiller(context));
		reverseEngineering.setDroidmon(ReverseEngineeringCheck.checkDroidmon(context));
		reverseEngineering.setJustrustme(ReverseEngineeringCheck.checkJustrustme(context));
		reverseEngineering.setSuperUser(ReverseEngineeringCheck.checkSuperUser(context));
		reverseEngineering.setTestKeys(ReverseEngineeringCheck.checkTestKeys());
		reverseEngineering.setScreenAttack(userPattern);
		
		if(SimCheck.isAirplaneModeOn(context)){
			sim.setIsAirPlanModeOn("1");
		}else sim.setIsAirPlanModeOn("0");
		
		sim.setLineNumber(handleNull(checkSIM.getLineNumber(context)));
		sim.setSimStatus(handleNull(checkSIM.getSimStatus(context)));
		
		if (AntiDebuggingCheck.isUnderDebug(context)) {
			antiDebugging.setUnderDebug("1");
		}else antiDebugging.setUnderDebug("0");
		
		antiDebugging.setIsDeveloperModeEnabled(checkAntiDebugging.getDeveloperModeEnabled(context));

		if (AntiDebuggingCheck.isFromPlaystore(context)) {
			antiDebugging.setPlaystore("1");
		}else antiDebugging.setPlaystore("0");

		// A null query throws here. Each value from the request is copied into the single
		// geolocationIP instance, which is reused across calls.
		if (!query.isBlank()){
			getGeolocationByRequest.request(query, timeout, timeUnit);

			geolocationIP.setAs(getGeolocationByRequest.getAs());
			geolocationIP.setAsname(getGeolocationByRequest.getAsname());
			geolocationIP.setCallingCode(getGeolocationByRequest.getCallingCode());
			geolocationIP.setCity(getGeolocationByRequest.getCity());
			geolocationIP.setContinent(getGeolocationByRequest.getContinent());
			geolocationIP.setContinentCode(getGeolocationByRequest.getContinentCode());
			geolocationIP.setCountry(getGeolocationByRequest.getCountry());
			geolocationIP.setCountryCode(getGeolocationByRequest.getCountryCode());
			geolocationIP.setCountryCode3(getGeolocationByRequest.getCountryCode3());
			geolocationIP.setCurrency(getGeolocationByRequest.getCurrency());
			geolocationIP.setCurrentTime(getGeolocationByRequest.getCurrentTime());
			geolocationIP.setDistrict(getGeolocationByRequest.getDistrict());
			geolocationIP.setHosting(getGeolocationByRequest.getHosting());
			geolocationIP.setIsp(getGeolocationByRequest.getIsp());
			geolocationIP.setLat(getGeolocationByRequest.getLat());
			geolocationIP.setLon(getGeolocationByRequest.getLon());
			geolocationIP.setMobile(getGeolocationByRequest.getMobile());
			geolocationIP.setOffset(getGeolocationByRequest.getOffset());
			geolocationIP.setOrg(getGeolocationByRequest.getOrg());
			geolocationIP.setProxy(getGeolocationByRequest.getProxy());
			geolocationIP.setQuery(getGeolocationByRequest.getQuery());
			geolocationIP.setRegion(getGeolocationByRequest.getRegion());
			geolocationIP.setRegionName(getGeolocationByRequest.getRegionName());
			geolocationIP.setReverse(getGeolocationByRequest.getReverse());
			geolocationIP.setStatus(getGeolocationByRequest.getStatus());
			geolocationIP.setTimezone(getGeolocationByRequest.getTimezone());
			geolocationIP.setZip(getGeolocationByRequest.getZip());

			result.setIpLocation(geolocationIP);

		} else {
			result.setIpLocation(null);
		}

		// The anonymity hashes chain: the second takes the first as input, and the third takes the
		// second plus the network model. None of them takes geolocation or sensor input. The main
		// hash covers device, general, geolocation, network and sensors, but not the tamper, SIM
		// or IP-location models.
		String dataIntegrityAnonymity_1 = DataIntegrity.hash(device, general);
		String dataIntegrityAnonymity_2 = DataIntegrity.hash(dataIntegrityAnonymity_1, device, general);
		String dataIntegrityAnonymity_3 = DataIntegrity.hash(dataIntegrityAnonymity_2, device, general, net);
		String dataIntegrityHash = DataIntegrity.hash(device, general, geolocation, net, sensors);
		
		fpd.setHash(dataIntegrityHash);
		fpd.setHashServer("");
		fpd.setUserPattern("");
		fpd.setAnonymity1(dataIntegrityAnonymity_1);
		fpd.setAnonymity2(dataIntegrityAnonymity_2);
		fpd.setAnonymity3(dataIntegrityAnonymity_3);
        
		// The Result is assembled only after the hashes, so the Identifiers it carries already
		// hold them. The IP location was set earlier.
		result.setGeneral(general);
        result.setGeolocation(geolocation);
        result.setIdentifiers(fpd);
        result.setDevice(device);
        result.setNetwork(net);
        result.setSensors(sensors);
        result.setReverseEngineering(reverseEngineering);
        result.setSim(sim);
        result.setAntiDebug(antiDebugging);
        
        // The returned value is the DataIntegrity.hash of the whole Result, not one of the hashes
        // stored in Identifiers.
        return DataIntegrity.hash(result);
	}
	
	/**
	 * Formats the current time as hours, minutes and seconds with no separators, e.g. 14:05:09
	 * gives "140509", using the default time zone.
	 */
	public String getActualHour(){
		return new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());
	}
	
	/**
	 * Formats the current date as a two-digit day, a two-digit month and a four-digit year with no
	 * separators.
	 */
	public String getActualDate(){
		return new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date());
	}
	
	/**
	 * Returns "" for null or any case of "null" (e.g. "NULL"). Any other value goes through
	 * String.valueOf, so the number 42 gives "42".
	 */
	private String handleNull(Object param){
		if (param == null || "null".equalsIgnoreCase((String.valueOf(param)))) {
			param = "";
		}
		return String.valueOf(param);
	}
}
