/*
 * Wraps JDK primitives so each crypto helper returns a CryptoResponse instead of throwing. hash
 * and deriveKey pick an algorithm through hashName; encrypt and decrypt share crypt, which fits
 * the key to the mechanism before building a Cipher. The remaining static methods convert and wipe
 * byte arrays and test simple password patterns.
 */
package com.cyvevex.digipass.sdk.utils.utilities;

import com.cyvevex.digipass.sdk.DigipassSDKConstants;
import com.cyvevex.digipass.sdk.responses.DigipassResponse;
import com.cyvevex.digipass.sdk.utils.utilities.wbc.MasterKeyCipher;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto and byte helpers of the SDK, on the JDK's MessageDigest and javax.crypto. Block ciphers
 * run without padding; a null IV is a zero IV.
 */
public final class UtilitiesSDK implements DigipassSDKConstants {

    private UtilitiesSDK() {
    }

    /** Output of a crypto helper; on failure the return code is RETURN_CODE_UNKNOWN and the data null. */
    public static final class CryptoResponse extends DigipassResponse {
        /**
         * The array produced by the JDK call, returned without copying.
         */
        private final byte[] outputData;

        CryptoResponse(byte[] outputData) {
            super(RETURN_CODE_SUCCESS);
            this.outputData = outputData;
        }

        CryptoResponse(Exception cause) {
            super(RETURN_CODE_UNKNOWN, cause);
            this.outputData = null;
        }

        public byte[] getOutputData() {
            return outputData;
        }
    }

    public static CryptoResponse hash(byte algorithm, byte[] data) {
        try {
            // An unknown algorithm code makes hashName throw IllegalArgumentException, which the
            // catch turns into a failed response.
            return new CryptoResponse(MessageDigest.getInstance(hashName(algorithm)).digest(data));
        } catch (GeneralSecurityException | RuntimeException e) {
            return new CryptoResponse(e);
        }
    }

    public static CryptoResponse encrypt(byte mechanism, byte mode, byte[] key, byte[] iv, byte[] data) {
        return crypt(Cipher.ENCRYPT_MODE, mechanism, mode, key, iv, data);
    }

    public static CryptoResponse decrypt(byte mechanism, byte mode, byte[] key, byte[] iv, byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, mechanism, mode, key, iv, data);
    }

    private static CryptoResponse crypt(int direction, byte mechanism, byte mode, byte[] key, byte[] iv, byte[] data) {
        try {
            String algorithm;
            int blockSize = 8;
            if (mechanism == CRYPTO_MECHANISM_DES) {
                algorithm = "DES";
                // DES uses the first 8 key bytes; copyOf pads a shorter key with zero bytes.
                key = Arrays.copyOf(key, 8);
            } else if (mechanism == CRYPTO_MECHANISM_3DES) {
                algorithm = "DESede";
                // two-key and single-key triple DES: K1 K2 K1 and K1 K1 K1
                byte[] full = new byte[24];
                for (int i = 0; i < 24; i++) {
                    // Example: a 16-byte key fills bytes 0-15 and takes bytes 16-23 from i % 8 =
                    // 0-7, that is K1 again; an 8-byte key repeats three times; a 24-byte key is
                    // copied as it is.
                    full[i] = key[i < key.length ? i : i % 8];
                }
                key = full;
            } else if (mechanism == CRYPTO_MECHANISM_AES) {
                algorithm = "AES";
                // AES keys pass through unchanged, so a length other than 16, 24 or 32 fails in
                // init and yields a failed response.
                blockSize = 16;
            } else {
                throw new IllegalArgumentException("mechanism " + mechanism);
            }
            String modeName = mode == CRYPTO_MODE_ECB ? "ECB" : mode == CRYPTO_MODE_CBC ? "CBC" : mode == CRYPTO_MODE_CTR ? "CTR" : null;
            if (modeName == null) {
                throw new IllegalArgumentException("mode " + mode);
            }
            // Without padding, ECB and CBC need data in whole blocks (8 bytes for DES, 16 for AES)
            // or doFinal fails; CTR accepts any length.
            Cipher cipher = Cipher.getInstance(algorithm + "/" + modeName + "/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
            if (mode == CRYPTO_MODE_ECB) {
                cipher.init(direction, keySpec);
            } else {
                // blockSize matters only here, where it sizes the zero IV: 8 bytes for DES and
                // triple DES, 16 for AES.
                cipher.init(direction, keySpec, new IvParameterSpec(iv == null ? new byte[blockSize] : iv));
            }
            return new CryptoResponse(cipher.doFinal(data));
        } catch (GeneralSecurityException | RuntimeException e) {
            return new CryptoResponse(e);
        }
    }

    /** PBKDF2 with the HMAC of the given hash, on raw password bytes. */
    public static CryptoResponse deriveKey(byte algorithm, byte[] password, byte[] salt, int iterations, int length) {
        try {
            // Builds the JCA name from the hash name, for example SHA-256 to HmacSHA256 and SHA-1
            // to HmacSHA1.
            Mac mac = Mac.getInstance("Hmac" + hashName(algorithm).replace("-", ""));
            // HMAC pads the key with zeros, so a single zero byte keys it as an empty password does
            mac.init(new SecretKeySpec(password.length == 0 ? new byte[1] : password, mac.getAlgorithm()));
            byte[] output = new byte[length];
            // Each block is one HMAC output long; with SHA-1 (20 bytes) a 32-byte request takes
            // two blocks, 20 bytes and then 12. A length of 0 skips the loop and returns an empty
            // array.
            for (int block = 1, offset = 0; offset < length; block++) {
                mac.update(salt);
                // U1 is the HMAC of the salt followed by the block index as 4 big-endian bytes;
                // doFinal resets the Mac, so the key stays and the next update starts fresh.
                byte[] u = mac.doFinal(new byte[] {(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
                byte[] t = u.clone();
                // Iterations of 1 or less leave T as U1 alone; each further round hashes the
                // previous U and XORs it into T.
                for (int i = 1; i < iterations; i++) {
                    u = mac.doFinal(u);
                    for (int j = 0; j < t.length; j++) {
                        t[j] ^= u[j];
                    }
                }
                int count = Math.min(t.length, length - offset);
                System.arraycopy(t, 0, output, offset, count);
                offset += count;
            }
            return new CryptoResponse(output);
        } catch (GeneralSecurityException | RuntimeException e) {
            return new CryptoResponse(e);
        }
    }

    /** AES-CTR decryption under the SDK's own master key. */
    public static CryptoResponse decryptAESCTRWithMasterKey(byte[] iv, byte[] data) {
        try {
            return new CryptoResponse(MasterKeyCipher.decryptCtr(iv, data));
        } catch (GeneralSecurityException | RuntimeException e) {
            return new CryptoResponse(e);
        }
    }

    private static String hashName(byte algorithm) {
        switch (algorithm) {
            case HASH_MD5:
                return "MD5";
            case HASH_SHA_1:
                return "SHA-1";
            case HASH_SHA_256:
                return "SHA-256";
            default:
                throw new IllegalArgumentException("hash " + algorithm);
        }
    }

    /** Upper case hexadecimal text. */
    public static String bytesToHexa(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // The mask drops sign extension, so byte -1 gives FF; forDigit yields lower-case
            // letters, hence toUpperCase.
            hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return hex.toString();
    }

    public static byte[] hexaToBytes(String hexa) {
        // An odd trailing character is ignored ("ABC" gives the single byte 0xAB); lower-case
        // digits parse too, and a non-hex pair throws NumberFormatException to the caller.
        byte[] bytes = new byte[hexa.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexa.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Null, empty, or only zero bytes (a wiped buffer). */
    public static boolean isNullOrEmpty(byte[] bytes) {
        if (bytes == null) {
            return true;
        }
        for (byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    public static void resetBytesArray(byte[] bytes) {
        // A null array is ignored.
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /** Weak: one repeated character, or a run going up or down by one ("1111", "1234", "9876"). */
    public static boolean isBytePasswordWeak(byte[] password) {
        boolean same = true;
        boolean up = true;
        boolean down = true;
        // Empty and one-byte passwords keep all three flags true and count as weak; steps compare
        // raw byte values, so "abcd" is weak too and "1357" (step 2) is not.
        for (int i = 1; i < password.length; i++) {
            int step = password[i] - password[i - 1];
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }
}
