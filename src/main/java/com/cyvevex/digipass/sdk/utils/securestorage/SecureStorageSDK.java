/*
 * Holds a storage's entries in an in-memory map and persists them as one encrypted preference
 * string. init reads that string, decrypts it with open and rebuilds the map with parse; the put
 * methods and clear change only the map; write serializes the map, seals it under a fresh salt and
 * IV and replaces the string. The fingerprint and iteration count are not kept, so the next init
 * must pass the pair used by the last write.
 */
package com.cyvevex.digipass.sdk.utils.securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cyvevex.digipass.sdk.DigipassSDKConstants;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A named key-value storage kept in the app's SharedPreferences, sealed with AES-GCM under a key
 * derived (PBKDF2) from the fingerprint and the iteration count. Changes stay in memory until write.
 */
public final class SecureStorageSDK {
    /**
     * Sole preference key; it holds the whole sealed map as Base64.
     */
    private static final String DATA = "data";
    private static final int NAME_MAX_LENGTH = 100;
    private static final int KEY_MAX_LENGTH = 100;
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final Pattern ALPHANUMERIC = Pattern.compile("[A-Za-z0-9]+");

    private final String name;
    /**
     * Working copy of the entries; reads and changes go here, and the stored string only changes
     * on write.
     */
    private final Map<String, byte[]> values;

    private SecureStorageSDK(String name, Map<String, byte[]> values) {
        this.name = name;
        this.values = values;
    }

    public static SecureStorageSDK init(String storageName, String fingerprint, int iterationNumber, Context context)
            throws SecureStorageSDKException {
        checkName(storageName);
        if (context == null) {
            throw new SecureStorageSDKException(SecureStorageSDKException.CONTEXT_NULL);
        }
        checkIterations(iterationNumber);
        // A missing entry means the storage was never written: init then succeeds with an empty
        // map, and nothing reaches disk until write.
        String sealed = preferences(storageName, context).getString(DATA, null);
        Map<String, byte[]> values = new HashMap<>();
        if (sealed != null) {
            // open rejects a wrong fingerprint, a wrong iteration count or an altered blob with
            // READ_ERROR; bad Base64 or a too-short blob gives STORAGE_CORRUPTED.
            values = parse(open(sealed, fingerprint, iterationNumber));
        }
        return new SecureStorageSDK(storageName, values);
    }

    public static void delete(String storageName, Context context) throws SecureStorageSDKException {
        checkName(storageName);
        if (context == null) {
            throw new SecureStorageSDKException(SecureStorageSDKException.CONTEXT_NULL);
        }
        SharedPreferences preferences = preferences(storageName, context);
        if (!preferences.contains(DATA)) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_UNKNOWN);
        }
        preferences.edit().clear().commit();
    }

    /** The key comes from the JDK, not from a hardware key store. */
    public boolean isSecureHardwareProtected() throws SecureStorageSDKException {
        return false;
    }

    /**
     * Each call may pass a different fingerprint or iteration count, which rekeys the storage;
     * later init calls must use the new pair.
     */
    public void write(String fingerprint, int iterationNumber, Context context) throws SecureStorageSDKException {
        if (context == null) {
            throw new SecureStorageSDKException(SecureStorageSDKException.CONTEXT_NULL);
        }
        checkIterations(iterationNumber);
        // Any failure here, key derivation included, is wrapped as INTERNAL_ERROR before the
        // string is replaced.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Plain layout: entry count, then per entry the key in modified UTF-8 with a 2-byte
            // length, a 4-byte value length and the value; key pin with 4 value bytes gives
            // 4+5+4+4 = 17 bytes.
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
            // Salt and IV are new on every write, so the derived key changes each time and one map
            // seals to different text on each write.
            byte[] salt = new byte[SALT_LENGTH];
            byte[] iv = new byte[IV_LENGTH];
            SecureRandom random = new SecureRandom();
            random.nextBytes(salt);
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(fingerprint, salt, iterationNumber), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(bytes.toByteArray());
            // Blob layout is salt | IV | ciphertext with its 16-byte tag; the 17-byte example
            // seals to 33 bytes, 61 in total, 84 Base64 characters.
            byte[] data = new byte[SALT_LENGTH + IV_LENGTH + sealed.length];
            System.arraycopy(salt, 0, data, 0, SALT_LENGTH);
            System.arraycopy(iv, 0, data, SALT_LENGTH, IV_LENGTH);
            System.arraycopy(sealed, 0, data, SALT_LENGTH + IV_LENGTH, sealed.length);
            preferences(name, context).edit().putString(DATA, Base64.encodeToString(data, Base64.NO_WRAP)).commit();
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            throw new SecureStorageSDKException(SecureStorageSDKException.INTERNAL_ERROR, e);
        }
    }

    public void putBytes(String key, byte[] value) throws SecureStorageSDKException {
        checkKey(key);
        if (value == null) {
            throw new SecureStorageSDKException(SecureStorageSDKException.VALUE_NULL);
        }
        // A copy is stored, so later changes to the caller's array do not reach the map; an
        // existing key is overwritten.
        values.put(key, value.clone());
    }

    public void putString(String key, String value) throws SecureStorageSDKException {
        // A null string becomes a null array, so putBytes reports VALUE_NULL, but only after the
        // key has passed its checks.
        putBytes(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] getBytes(String key) throws SecureStorageSDKException {
        if (!contains(key)) {
            throw new SecureStorageSDKException(SecureStorageSDKException.UNKNOWN_KEY);
        }
        return values.get(key).clone();
    }

    public String getString(String key) throws SecureStorageSDKException {
        return new String(getBytes(key), StandardCharsets.UTF_8);
    }

    public boolean contains(String key) throws SecureStorageSDKException {
        checkKey(key);
        return values.containsKey(key);
    }

    public void clear() throws SecureStorageSDKException {
        // Only the map is emptied; a following write stores a zero-count map, 48 bytes once
        // sealed, rather than removing the entry as delete does.
        values.clear();
    }

    private static SharedPreferences preferences(String storageName, Context context) {
        return context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
    }

    private static byte[] open(String sealed, String fingerprint, int iterationNumber) throws SecureStorageSDKException {
        byte[] data;
        try {
            data = Base64.decode(sealed, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_CORRUPTED, e);
        }
        // 44 bytes is the least a sealed blob can hold: 16 for the salt, 12 for the IV and 16 for
        // the GCM tag.
        if (data.length < SALT_LENGTH + IV_LENGTH + 16) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_CORRUPTED);
        }
        // A tag mismatch maps to READ_ERROR and other crypto failures to INTERNAL_ERROR; since
        // altered bytes also fail the tag, tampering and a wrong fingerprint look alike.
        try {
            byte[] salt = new byte[SALT_LENGTH];
            System.arraycopy(data, 0, salt, 0, SALT_LENGTH);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(fingerprint, salt, iterationNumber), new GCMParameterSpec(128, data, SALT_LENGTH, IV_LENGTH));
            // The IV is read in place from bytes 16 to 27, and decryption covers byte 28 to the
            // end, ciphertext and tag together.
            return cipher.doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
        } catch (AEADBadTagException e) {
            // another fingerprint or iteration count
            throw new SecureStorageSDKException(SecureStorageSDKException.READ_ERROR, e);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new SecureStorageSDKException(SecureStorageSDKException.INTERNAL_ERROR, e);
        }
    }

    /**
     * Reverses write's layout; truncated data (EOFException) or a negative length
     * (NegativeArraySizeException) becomes STORAGE_CORRUPTED, and a count of zero or less yields
     * an empty map.
     */
    private static Map<String, byte[]> parse(byte[] plain) throws SecureStorageSDKException {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
            Map<String, byte[]> values = new HashMap<>();
            for (int count = in.readInt(); count > 0; count--) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
            return values;
        } catch (IOException | RuntimeException e) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_CORRUPTED, e);
        }
    }

    /**
     * Derives a 32-byte AES-256 key from the fingerprint's UTF-8 bytes; its cost grows with the
     * iteration count and is paid on each init with data and on each write.
     */
    private static SecretKeySpec key(String fingerprint, byte[] salt, int iterationNumber) throws GeneralSecurityException {
        UtilitiesSDK.CryptoResponse key = UtilitiesSDK.deriveKey(DigipassSDKConstants.HASH_SHA_256,
                String.valueOf(fingerprint).getBytes(StandardCharsets.UTF_8), salt, iterationNumber, 32);
        if (key.getReturnCode() != 0) {
            throw new GeneralSecurityException(key.getCause());
        }
        return new SecretKeySpec(key.getOutputData(), "AES");
    }

    /**
     * An empty name passes the length check and fails the pattern, giving
     * STORAGE_NAME_INCORRECT_FORMAT.
     */
    private static void checkName(String storageName) throws SecureStorageSDKException {
        if (storageName == null) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_NAME_NULL);
        }
        if (storageName.length() > NAME_MAX_LENGTH) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_NAME_TOO_LONG);
        }
        if (!ALPHANUMERIC.matcher(storageName).matches()) {
            throw new SecureStorageSDKException(SecureStorageSDKException.STORAGE_NAME_INCORRECT_FORMAT);
        }
    }

    private static void checkIterations(int iterationNumber) throws SecureStorageSDKException {
        if (iterationNumber <= 0) {
            throw new SecureStorageSDKException(SecureStorageSDKException.ITERATION_COUNT_INCORRECT);
        }
    }

    private static void checkKey(String key) throws SecureStorageSDKException {
        if (key == null) {
            throw new SecureStorageSDKException(SecureStorageSDKException.KEY_NULL);
        }
        // Keys must be 1 to 100 characters; an empty key reports KEY_INCORRECT_LENGTH because
        // length is checked before format.
        if (key.isEmpty() || key.length() > KEY_MAX_LENGTH) {
            throw new SecureStorageSDKException(SecureStorageSDKException.KEY_INCORRECT_LENGTH);
        }
        if (!ALPHANUMERIC.matcher(key).matches()) {
            throw new SecureStorageSDKException(SecureStorageSDKException.KEY_INCORRECT_FORMAT);
        }
    }
}
