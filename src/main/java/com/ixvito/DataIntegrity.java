package com.ixvito;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvito.fingerprintdevice.Models.Result;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Writes the models as JSON: the parts of a Result under capitalised names ("Device", "Banking"
 * ...), the rest under their field names.
 */
public class DataIntegrity {

	private static final Gson GSON = new GsonBuilder()
			.setFieldNamingStrategy(field -> field.getDeclaringClass() == Result.class
					? FieldNamingPolicy.UPPER_CAMEL_CASE.translateName(field) : field.getName())
			.create();

	/** The fingerprint JSON of the whole result. */
	public static String hash(Result result) {
		return GSON.toJson(result);
	}

	/** SHA-256, in hex, of the parts in order: text as it is, models as their JSON. */
	public static String hash(Object... parts) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			for (Object part : parts) {
				digest.update((part instanceof String ? (String) part : GSON.toJson(part)).getBytes(StandardCharsets.UTF_8));
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
