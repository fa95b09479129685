/*
 * Stand-in for the token SDK's facade: its activation, one-time password and derivation algorithm
 * is the vendor's and is not here. Written from its callers, it does the work on its inputs:
 * - activation checks the static vector (hex, laid out as VDS_Utils.SDV_Analyzer reads it: [0]
 *   length 56, [2..4] serial number prefix, [5..20] master key, [21] activation code length, and per
 *   application (1 at 31, 2 at 40) the codeword, [+5] output length, [+7] enabled), the serial
 *   number (prefix and 7 digits) and the activation code (digits, Luhn check digit); the token
 *   secret is the HMAC-SHA256 of the serial number and activation code under the master key;
 * - the dynamic vector holds the secret sealed with AES under the fingerprint's hash ([2..33],
 *   with a check value at [38..41]), each application's moving factor (at 34 and 42, where
 *   VDS_Utils.getCounterDECValFromDV reads it) and the serial number ([46..55]);
 * - a response is an RFC 4226 one-time password over the secret: with the codeword's 0x8000 bit the
 *   moving factor is the time step (RFC 6238, 2^(codeword & 0xF) seconds, server time through
 *   VDS_Utils), else the event counter;
 * - the derivation code is the fingerprint's 8-byte hash as 20 digits; the secret becomes the
 *   HMAC-SHA256 of those bytes under the old secret.
 * Passwords and the other arguments that the callers pass as null are not handled.
 */
package com.cyvevex.digipass.sdk;

import com.cyvevex.digipass.sdk.responses.ActivationResponse;
import com.cyvevex.digipass.sdk.responses.DigipassPropertiesResponse;
import com.cyvevex.digipass.sdk.responses.GenerateDerivationCodeResponse;
import com.cyvevex.digipass.sdk.responses.GenerationResponse;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDK;
import com.cyvevex.digipass.util.VDS_Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DigipassSDK implements DigipassSDKConstants {
    private static final int VECTOR_LENGTH = 56;
    private static final int SERIAL_NUMBER_LENGTH = 10;
    private static final int SECRET = 2;
    private static final int CHECK = 38;
    private static final int SERIAL = 46;

    private DigipassSDK() {
    }

    public static ActivationResponse activateOfflineWithFingerprint(String staticVector, String serialNumber, String activationCode,
            String sharedData, String password, String newPassword, String fingerprint, String nonce) {
        if (UtilitiesSDK.isNullOrEmpty(staticVector)) {
            return new ActivationResponse(RETURN_CODE_STATIC_VECTOR_NULL);
        }
        if (staticVector.length() % 2 != 0 || !VDS_Utils.isHexa(staticVector)) {
            return new ActivationResponse(RETURN_CODE_STATIC_VECTOR_INCORRECT_FORMAT);
        }
        byte[] sv = VDS_Utils.HexStringToBytes(staticVector);
        int code = checkVector(sv, RETURN_CODE_STATIC_VECTOR_NULL, RETURN_CODE_STATIC_VECTOR_INCORRECT_LENGTH);
        if (code == 0) {
            code = checkSerialNumber(sv, serialNumber);
        }
        if (code == 0) {
            code = checkActivationCode(sv, activationCode);
        }
        if (code == 0 && UtilitiesSDK.isNullOrEmpty(fingerprint)) {
            code = RETURN_CODE_FINGERPRINT_NULL;
        }
        if (code != 0) {
            return new ActivationResponse(code);
        }
        try {
            byte[] secret = hmac("HmacSHA256", Arrays.copyOfRange(sv, 5, 21), (serialNumber + activationCode).getBytes(StandardCharsets.US_ASCII));
            byte[] dv = new byte[VECTOR_LENGTH];
            dv[0] = VECTOR_LENGTH;
            seal(dv, secret, fingerprint);
            System.arraycopy(serialNumber.getBytes(StandardCharsets.US_ASCII), 0, dv, SERIAL, SERIAL_NUMBER_LENGTH);
            return new ActivationResponse(RETURN_CODE_SUCCESS, sv, dv);
        } catch (GeneralSecurityException e) {
            return new ActivationResponse(RETURN_CODE_UNKNOWN);
        }
    }

    public static GenerateDerivationCodeResponse generateDerivationCode(byte[] staticVector, byte[] dynamicVector, String password,
            long clientServerTimeShift, int cryptoApplicationIndex, String fingerprint, String nonce) {
        int code = checkVectors(staticVector, dynamicVector, cryptoApplicationIndex, fingerprint);
        if (code != 0) {
            return new GenerateDerivationCodeResponse(code);
        }
        try {
            byte[] secret = unseal(dynamicVector, fingerprint);
            if (secret == null) {
                return new GenerateDerivationCodeResponse(RETURN_CODE_FINGERPRINT_INCORRECT);
            }
            byte[] deviceCode = Arrays.copyOf(hash(fingerprint.getBytes(StandardCharsets.UTF_8)), 8);
            byte[] dv = dynamicVector.clone();
            seal(dv, hmac("HmacSHA256", secret, deviceCode), fingerprint);
            return new GenerateDerivationCodeResponse(RETURN_CODE_SUCCESS, VDS_Utils.from8BytesToDEC2(deviceCode), dv);
        } catch (GeneralSecurityException e) {
            return new GenerateDerivationCodeResponse(RETURN_CODE_UNKNOWN);
        }
    }

    public static GenerationResponse generateResponseOnly(byte[] staticVector, byte[] dynamicVector, String password,
            long clientServerTimeShift, int cryptoApplicationIndex, String fingerprint) {
        int code = checkVectors(staticVector, dynamicVector, cryptoApplicationIndex, fingerprint);
        if (code != 0) {
            return new GenerationResponse(code);
        }
        try {
            byte[] secret = unseal(dynamicVector, fingerprint);
            if (secret == null) {
                return new GenerationResponse(RETURN_CODE_FINGERPRINT_INCORRECT);
            }
            int application = cryptoApplicationIndex == 1 ? 0 : 9;
            long codeword = VDS_Utils.getCodewordAppi(staticVector, cryptoApplicationIndex);
            long factor;
            if ((codeword & 0x8000) != 0) {
                long now = VDS_Utils.calculatedServerGMTDateTime(clientServerTimeShift).getTimeInMillis() / 1000;
                factor = now >> (codeword & 0xF);
            } else {
                factor = Long.parseLong(VDS_Utils.getCounterDECValFromDV(dynamicVector, cryptoApplicationIndex)) + 1;
            }
            byte[] dv = dynamicVector.clone();
            int counterAt = cryptoApplicationIndex == 1 ? 34 : 42;
            for (int i = 0; i < 4; i++) {
                dv[counterAt + i] = (byte) (factor >>> (24 - 8 * i));
            }
            int digits = staticVector[36 + application] == 0 ? 16 : staticVector[36 + application];
            return new GenerationResponse(RETURN_CODE_SUCCESS, otp(secret, factor, digits), dv);
        } catch (GeneralSecurityException e) {
            return new GenerationResponse(RETURN_CODE_UNKNOWN);
        }
    }

    public static DigipassPropertiesResponse getDigipassProperties(byte[] staticVector, byte[] dynamicVector) {
        int code = checkVector(staticVector, RETURN_CODE_STATIC_VECTOR_NULL, RETURN_CODE_STATIC_VECTOR_INCORRECT_LENGTH);
        if (code == 0) {
            code = checkVector(dynamicVector, RETURN_CODE_DYNAMIC_VECTOR_NULL, RETURN_CODE_DYNAMIC_VECTOR_INCORRECT_LENGTH);
        }
        if (code != 0) {
            return new DigipassPropertiesResponse(code);
        }
        return new DigipassPropertiesResponse(RETURN_CODE_SUCCESS, VDS_Utils.BytesToDigits(Arrays.copyOfRange(dynamicVector, SERIAL, VECTOR_LENGTH)));
    }

    public static String getMessageForReturnCode(int returnCode) {
        switch (returnCode) {
            case RETURN_CODE_SUCCESS: return "Success";
            case RETURN_CODE_STATIC_VECTOR_NULL: return "The static vector is null";
            case RETURN_CODE_STATIC_VECTOR_INCORRECT_LENGTH: return "The static vector has an incorrect length";
            case RETURN_CODE_STATIC_VECTOR_INCORRECT_FORMAT: return "The static vector has an incorrect format";
            case RETURN_CODE_DYNAMIC_VECTOR_NULL: return "The dynamic vector is null";
            case RETURN_CODE_DYNAMIC_VECTOR_INCORRECT_LENGTH: return "The dynamic vector has an incorrect length";
            case RETURN_CODE_SERIAL_NUMBER_NULL: return "The serial number is null";
            case RETURN_CODE_SERIAL_NUMBER_INCORRECT_LENGTH: return "The serial number has an incorrect length";
            case RETURN_CODE_SERIAL_NUMBER_INCORRECT_FORMAT: return "The serial number has an incorrect format";
            case RETURN_CODE_ACTIVATION_CODE_NULL: return "The activation code is null";
            case RETURN_CODE_ACTIVATION_CODE_INCORRECT_LENGTH: return "The activation code has an incorrect length";
            case RETURN_CODE_ACTIVATION_CODE_INCORRECT_FORMAT: return "The activation code has an incorrect format";
            case RETURN_CODE_ACTIVATION_CODE_INVALID: return "The activation code is invalid";
            case RETURN_CODE_FINGERPRINT_NULL: return "The fingerprint is null";
            case RETURN_CODE_FINGERPRINT_INCORRECT: return "The fingerprint does not match the dynamic vector";
            case RETURN_CODE_APPLICATION_INDEX_INVALID: return "The crypto application index is invalid";
            case RETURN_CODE_APPLICATION_DISABLED: return "The crypto application is disabled";
            case RETURN_CODE_PASSWORD_NULL: return "The password is null";
            case RETURN_CODE_PASSWORD_TOO_SHORT: return "The password is too short";
            case RETURN_CODE_PASSWORD_TOO_LONG: return "The password is too long";
            case RETURN_CODE_PASSWORD_WEAK: return "The password is too weak";
            case RETURN_CODE_PASSWORD_WRONG: return "The password is wrong";
            case RETURN_CODE_PASSWORD_LOCKED: return "The password is locked";
            case RETURN_CODE_TOKEN_LOCKED: return "The token is locked";
            case RETURN_CODE_PASSWORD_NOT_EXPECTED: return "No password is expected";
            case RETURN_CODE_INPUT_SIZE_INVALID: return "The input size is invalid";
            case RETURN_CODE_INPUT_SIZE_TOO_LONG: return "The input size exceeds the input";
            case RETURN_CODE_KEY_STACK_NULL: return "The key stack is null";
            case RETURN_CODE_KEY_STACK_INCORRECT_LENGTH: return "The key stack has an incorrect length";
            case RETURN_CODE_KEY_STACK_INCORRECT_FORMAT: return "The key stack has an incorrect format";
            default: return "Unknown error";
        }
    }

    private static int checkVector(byte[] vector, int nullCode, int lengthCode) {
        if (vector == null || vector.length == 0) {
            return nullCode;
        }
        return vector.length == VECTOR_LENGTH && vector[0] == VECTOR_LENGTH ? 0 : lengthCode;
    }

    private static int checkVectors(byte[] sv, byte[] dv, int cryptoApplicationIndex, String fingerprint) {
        int code = checkVector(sv, RETURN_CODE_STATIC_VECTOR_NULL, RETURN_CODE_STATIC_VECTOR_INCORRECT_LENGTH);
        if (code == 0) {
            code = checkVector(dv, RETURN_CODE_DYNAMIC_VECTOR_NULL, RETURN_CODE_DYNAMIC_VECTOR_INCORRECT_LENGTH);
        }
        if (code != 0) {
            return code;
        }
        if (cryptoApplicationIndex != 1 && cryptoApplicationIndex != 2) {
            return RETURN_CODE_APPLICATION_INDEX_INVALID;
        }
        if (sv[cryptoApplicationIndex == 1 ? 38 : 47] != 1) {
            return RETURN_CODE_APPLICATION_DISABLED;
        }
        return UtilitiesSDK.isNullOrEmpty(fingerprint) ? RETURN_CODE_FINGERPRINT_NULL : 0;
    }

    private static int checkSerialNumber(byte[] sv, String serialNumber) {
        if (UtilitiesSDK.isNullOrEmpty(serialNumber)) {
            return RETURN_CODE_SERIAL_NUMBER_NULL;
        }
        if (serialNumber.length() != SERIAL_NUMBER_LENGTH) {
            return RETURN_CODE_SERIAL_NUMBER_INCORRECT_LENGTH;
        }
        String prefix = new String(sv, 2, 3, StandardCharsets.US_ASCII);
        return serialNumber.startsWith(prefix) && VDS_Utils.isDec(serialNumber.substring(3)) ? 0 : RETURN_CODE_SERIAL_NUMBER_INCORRECT_FORMAT;
    }

    private static int checkActivationCode(byte[] sv, String activationCode) {
        if (UtilitiesSDK.isNullOrEmpty(activationCode)) {
            return RETURN_CODE_ACTIVATION_CODE_NULL;
        }
        if (activationCode.length() != sv[21]) {
            return RETURN_CODE_ACTIVATION_CODE_INCORRECT_LENGTH;
        }
        if (!VDS_Utils.isDec(activationCode)) {
            return RETURN_CODE_ACTIVATION_CODE_INCORRECT_FORMAT;
        }
        int sum = 0;
        for (int i = activationCode.length() - 1, position = 0; i >= 0; i--, position++) {
            int digit = activationCode.charAt(i) - '0';
            if (position % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0 ? 0 : RETURN_CODE_ACTIVATION_CODE_INVALID;
    }

    private static void seal(byte[] dv, byte[] secret, String fingerprint) throws GeneralSecurityException {
        byte[] sealed = cipher(true, secret, fingerprint);
        System.arraycopy(sealed, 0, dv, SECRET, 32);
        System.arraycopy(hash(secret), 0, dv, CHECK, 4);
    }

    /** The secret, or null when the dynamic vector was sealed under another fingerprint. */
    private static byte[] unseal(byte[] dv, String fingerprint) throws GeneralSecurityException {
        byte[] secret = cipher(false, Arrays.copyOfRange(dv, SECRET, SECRET + 32), fingerprint);
        return Arrays.equals(Arrays.copyOf(hash(secret), 4), Arrays.copyOfRange(dv, CHECK, CHECK + 4)) ? secret : null;
    }

    private static byte[] cipher(boolean encrypt, byte[] data, String fingerprint) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(hash(fingerprint.getBytes(StandardCharsets.UTF_8)), 16);
        UtilitiesSDK.CryptoResponse response = encrypt
                ? UtilitiesSDK.encrypt(CRYPTO_MECHANISM_AES, CRYPTO_MODE_ECB, key, null, data)
                : UtilitiesSDK.decrypt(CRYPTO_MECHANISM_AES, CRYPTO_MODE_ECB, key, null, data);
        return output(response);
    }

    private static byte[] hash(byte[] data) throws GeneralSecurityException {
        return output(UtilitiesSDK.hash(HASH_SHA_256, data));
    }

    private static byte[] output(UtilitiesSDK.CryptoResponse response) throws GeneralSecurityException {
        if (response.getReturnCode() != 0) {
            throw new GeneralSecurityException(response.getCause());
        }
        return response.getOutputData();
    }

    private static byte[] hmac(String algorithm, byte[] key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data);
    }

    /** RFC 4226: dynamic truncation of the HMAC-SHA1 of the moving factor. */
    private static String otp(byte[] secret, long factor, int digits) throws GeneralSecurityException {
        byte[] counter = new byte[8];
        for (int i = 0; i < 8; i++) {
            counter[i] = (byte) (factor >>> (56 - 8 * i));
        }
        byte[] mac = hmac("HmacSHA1", secret, counter);
        int offset = mac[mac.length - 1] & 0xF;
        long binary = ((mac[offset] & 0x7FL) << 24) | ((mac[offset + 1] & 0xFFL) << 16) | ((mac[offset + 2] & 0xFFL) << 8) | (mac[offset + 3] & 0xFFL);
        String value = Long.toString(binary % (long) Math.pow(10, Math.min(digits, 10)));
        StringBuilder padded = new StringBuilder();
        while (padded.length() + value.length() < digits) {
            padded.append('0');
        }
        return padded.append(value).toString();
    }
}
