/*
 * Checks a user-entered code against a four-byte check value held in a CryptoContext, and rolls
 * that context's wrapped keys forward. The public entry points (validate, validateAndUpdate,
 * resetCredentials) load the context from two key stacks with ContextLoader and reject it with
 * -4031 if it is invalid. They then run the check or the rekeying, return the serialized context
 * inside the response and clear the context. computeDigits produces the check value; updateState
 * advances the stored phase while rewrapping keyA/keyB and filling a 16-byte output key;
 * rekeyState rewraps keyB/keyD from an old key to a new one. Failures come back as negative return
 * codes rather than exceptions.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import com.cyvevex.digipass.sdk.DigipassSDKConstants;
import com.cyvevex.digipass.sdk.models.ContextLoader;
import com.cyvevex.digipass.sdk.models.ModelMarker;
import com.cyvevex.digipass.sdk.models.SdkException;
import com.cyvevex.digipass.sdk.responses.DigipassResponse;
import com.cyvevex.digipass.sdk.responses.GenericResponse;
import com.cyvevex.digipass.sdk.responses.ValidationResponse;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDK;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class ValidationEngine
        implements DigipassSDKConstants, ModelMarker {
    // 16-byte salt appended to the code in buildAuthBlock
    private static final byte[] initialSeed = new byte[16];

    /**
     * Sixteen-byte IV handed to decryptAESCTRWithMasterKey when deriveMasterKey unwraps its
     * embedded hex constant.
     */
    private static final byte[] masterKeyIv = new byte[16];


    /**
     * Returns a CodeResult holding 0 and a 16-byte key, or an error code with a null key. An empty
     * code is replaced by a seed-derived string unless config.allowEmpty is set; otherwise the
     * code must pass checkInputRange. A code that fails isBytePasswordWeak gives -4028 when
     * checkWeak is on. Its check value is then stored in state.digits before updateState fills the
     * key buffer.
     */
    protected static CodeResult generateResponse(byte[] activationCode, int codeSize, CryptoContext context, String nonce)
            throws IOException {
        byte[] input = ByteArrayUtil.copy(activationCode);

        int inputSize = codeSize;

        // Level 56 or a level of zero or below counts as the initial phase, which selects the
        // short hex seed instead of the hashed seed below.
        boolean initPhase = (context.state.level == 56) || (context.state.level <= 0);

        if ((!context.config.allowEmpty) && (UtilitiesSDK.isNullOrEmpty(activationCode))) {
            String seedStr;
            if (initPhase) {
                seedStr = buildHexSeed(context);
            } else {
                seedStr = computeSeedHash(context);
            }
            // The seed string is all hex characters, so its byte count equals its length and
            // inputSize matches input.
            input = seedStr.getBytes();
            inputSize = seedStr.length();
        } else {
            int errorCode = checkInputRange(activationCode, codeSize, context);
            if (errorCode != 0) {
                // Wipes the working buffer before the early return so no code bytes stay behind on
                // the error path.
                UtilitiesSDK.resetBytesArray(input);
                return new CodeResult(errorCode, null);
            }
        }

        if ((!UtilitiesSDK.isNullOrEmpty(input)) && (context.config.checkWeak) && (UtilitiesSDK.isBytePasswordWeak(input))) {
            UtilitiesSDK.resetBytesArray(input);
            return new CodeResult(-4028, null);
        }
        storeDigestPrefix(input, context);

        byte[] authBuffer = new byte[16];
        // A nonce only takes part in key derivation for maxLevel above 7; the flag set here is
        // what deriveSessionKey reads.
        if ((!UtilitiesSDK.isNullOrEmpty(nonce)) && (context.config.maxLevel > 7)) {
            context.state.useInput = true;
        }
        updateState(context, activationCode, codeSize, input, inputSize, authBuffer, nonce);

        UtilitiesSDK.resetBytesArray(input);

        return new CodeResult(0, authBuffer);
    }

    /**
     * Concatenates unpadded hex of the six even-indexed seed bytes 0 to 10, so the result is 6 to
     * 12 characters long. For example, bytes 0x0A and 0x1F give "a" and "1f". The seed must hold
     * at least 11 bytes.
     */
    private static String buildHexSeed(CryptoContext context) {
        byte[] seed = context.config.seed;

        StringBuilder builder = new StringBuilder();
        builder.append(Integer.toHexString(seed[0] & 0xFF));
        builder.append(Integer.toHexString(seed[2] & 0xFF));
        builder.append(Integer.toHexString(seed[4] & 0xFF));
        builder.append(Integer.toHexString(seed[6] & 0xFF));
        builder.append(Integer.toHexString(seed[8] & 0xFF));
        builder.append(Integer.toHexString(seed[10] & 0xFF));

        return builder.toString();
    }

    /**
     * Hashes 16 bytes with algorithm 3 and returns the digest as hex: the six even-indexed seed
     * bytes followed by the first 10 bytes of seedString. seedString must therefore encode to at
     * least 10 bytes or the write throws. The intermediate arrays are wiped before returning.
     */
    public static String computeSeedHash(CryptoContext context)
            throws IOException {
        byte[] seed = context.config.seed;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        buffer.write(seed[0]);
        buffer.write(seed[2]);
        buffer.write(seed[4]);
        buffer.write(seed[6]);
        buffer.write(seed[8]);
        buffer.write(seed[10]);
        buffer.write(context.config.seedString.getBytes(), 0, 10);

        byte[] data = buffer.toByteArray();
        byte[] hashed = UtilitiesSDK.hash((byte) 3, data).getOutputData();

        String hex = UtilitiesSDK.bytesToHexa(hashed);

        buffer.reset();
        UtilitiesSDK.resetBytesArray(data);
        UtilitiesSDK.resetBytesArray(hashed);

        return hex;
    }

    /**
     * Checks codeSize rather than the array length against the configured bounds, which are
     * inclusive: null gives -4025, too short gives -4026 and too long gives -4027.
     */
    private static int checkInputRange(byte[] activationCode, int codeSize, CryptoContext context) {
        if (activationCode == null) {
            return -4025;
        }
        if (codeSize < context.config.minLength) {
            return -4026;
        }
        if (codeSize > context.config.maxLength) {
            return -4027;
        }
        return 0;
    }

    /**
     * An empty code must come with size 0, and a non-empty code with a size from 1 to its length.
     * For example, a 6-byte code with size 0 throws -4086, with size 7 throws -4087, and with size
     * 6 passes.
     */
    public static void checkInputBounds(byte[] code, int size)
            throws SdkException {
        if (((UtilitiesSDK.isNullOrEmpty(code)) && (size < 0)) || (
                (!UtilitiesSDK.isNullOrEmpty(code)) && (size <= 0))) {
            throw new SdkException(-4086);
        }
        if (((UtilitiesSDK.isNullOrEmpty(code)) && (size > 0)) || (
                (!UtilitiesSDK.isNullOrEmpty(code)) && (size > code.length))) {
            throw new SdkException(-4087);
        }
    }

    /**
     * Overwrites only the first four bytes of state.digits, which validateWithState later compares
     * against.
     */
    private static void storeDigestPrefix(byte[] input, CryptoContext context) {
        System.arraycopy(computeDigits(input, context), 0, context.state.digits, 0, 4);
    }

    /**
     * Unlike the callers, this reads state.phase, not state.level. Mode 1 keeps one decimal digit
     * in byte 0 and leaves bytes 1 to 3 zero. Mode 2 keeps the first four hash bytes, using
     * algorithm 3 once phase is 5 or more (other than 56) and algorithm 1 before that. Any other
     * mode yields four zero bytes.
     */
    private static byte[] computeDigits(byte[] input, CryptoContext context) {
        boolean initPhase = context.state.phase == 56;

        int sum;

        byte[] buffer = new byte[4];
        if (context.config.mode == 1) {
            if ((!initPhase) && (context.state.phase > 0)) {
                sum = luhnSum(input, true);
            } else {
                sum = luhnSum(input, false);
            }
            // Example: input "59" sums to 1 + 9 = 10, and 10 % 32 % 10 stores 0.
            buffer[0] = ((byte) (sum % 10));
        } else if (context.config.mode == 2) {
            byte algo;
            if ((!initPhase) && (context.state.phase >= 5)) {
                algo = 3;
            } else {
                algo = 1;
            }
            byte[] hashed = hashWithAlgorithm(input, algo);
            System.arraycopy(hashed, 0, buffer, 0, 4);
        }
        return buffer;
    }

    private static int luhnCheckDigit(byte[] input) {
        return luhnSum(input, true);
    }

    /**
     * Doubles every other byte starting from the first, subtracting 9 when the doubled value
     * passes 9. Bytes are read as ASCII digits, so a non-digit byte adds a value outside 0 to 9.
     * With mod set, the sum is reduced modulo 32 before the caller's modulo 10.
     */
    private static int luhnSum(byte[] input, boolean mod) {
        boolean parity = true;
        int sum = 0;
        for (int pos = 0; pos < input.length; pos++) {
            int value = input[pos] - 48;
            if (parity) {
                value <<= 1;
                if (value > 9) {
                    value -= 9;
                }
            }
            sum += value;

            parity = !parity;
        }
        return mod ? sum % 32 : sum;
    }

    /**
     * Callers copy four bytes from the result, so the chosen algorithm's output must be at least
     * that long.
     */
    private static byte[] hashWithAlgorithm(byte[] input, byte algo) {
        byte[] copy = ByteArrayUtil.copy(input);
        byte[] hashed = UtilitiesSDK.hash(algo, input).getOutputData();
        UtilitiesSDK.resetBytesArray(copy);
        return hashed;
    }

    /**
     * Unwraps the embedded constant with the SDK master key and masterKeyIv. It then hex-encodes
     * the result and uses it as the extra secret in deriveSessionKey.
     */
    private static byte[] deriveMasterKey(byte[] password, CryptoContext context, String input) {
        String hexKey = UtilitiesSDK.bytesToHexa(UtilitiesSDK.decryptAESCTRWithMasterKey(masterKeyIv, UtilitiesSDK.hexaToBytes(
                "B3ED8FB496B1FF8567B26178583EB91F01D853E5D7B8B63F75C2C50ED6FC3E80300D986DD3A70A66C65A48F02127111A7B5B260A88E0911561B6FF873F90D5D8")).getOutputData());

        return deriveSessionKey(password, context, input, hexKey);
    }

    /**
     * The salt is the algorithm-3 hash of four parts in order: the nonce (only when state.useInput
     * is set and the nonce is non-empty), the seedString bytes, the seed bytes and the decoded
     * hexKey. The result is a 16-byte key from UtilitiesSDK.deriveKey over the password.
     */
    public static byte[] deriveSessionKey(byte[] password, CryptoContext context, String nonce, String hexKey) {
        String data = context.state.useInput && (!UtilitiesSDK.isNullOrEmpty(nonce)) ? nonce : "";

        byte[] dataBytes = data.getBytes();
        byte[] seedBase = context.config.seedString.getBytes();
        byte[] seedBytes = context.config.seed;
        byte[] hexBytes = UtilitiesSDK.hexaToBytes(hexKey);

        byte[] buffer = new byte[dataBytes.length + seedBase.length + seedBytes.length + hexBytes.length];

        System.arraycopy(dataBytes, 0, buffer, 0, dataBytes.length);
        int offset = dataBytes.length;
        System.arraycopy(seedBase, 0, buffer, offset, seedBase.length);
        offset += seedBase.length;
        System.arraycopy(seedBytes, 0, buffer, offset, seedBytes.length);
        offset += seedBytes.length;
        System.arraycopy(hexBytes, 0, buffer, offset, hexBytes.length);

        byte[] digest = UtilitiesSDK.hash((byte) 3, buffer).getOutputData();

        // The iteration count is config.iterations times ten to the power config.scale, held in an
        // int. For example, 5 with scale 3 gives 5000, and a count of 0 is raised to 1.
        int iterations = context.config.iterations;
        for (int index = 0; index < context.config.scale; index++) {
            iterations *= 10;
        }
        byte[] derived = UtilitiesSDK.deriveKey((byte) 3, password, digest, iterations == 0 ? 1 : iterations, 16).getOutputData();

        UtilitiesSDK.resetBytesArray(hexBytes);
        UtilitiesSDK.resetBytesArray(buffer);
        UtilitiesSDK.resetBytesArray(digest);

        return derived;
    }

    /**
     * Steps gated on phase run only while phase is 56 or below their threshold. Because the method
     * always ends by setting phase to 7, later calls skip them and only the final derivation into
     * callerBuffer runs. When rekeyState calls this with a non-empty oldKey as callerBuffer, only
     * the second block can apply.
     */
    protected static void updateState(CryptoContext context, byte[] activationCode, int codeSize, byte[] password, int inputSize, byte[] callerBuffer, String nonce)
            throws IOException {
        // evaluated once: callerBuffer is filled further down
        boolean bufferEmpty = UtilitiesSDK.isNullOrEmpty(callerBuffer);
        // True only when the code is empty as well, meaning the seed hash stands in for the code
        // in each block below.
        boolean usedInput = bufferEmpty && (UtilitiesSDK.isNullOrEmpty(activationCode));

        int callerBufferSize;
        if ((context.state.phase == 56) && bufferEmpty) {
            byte[] key = new byte[16];
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            buffer.write(password, 0, password.length);
            // repeat the password until more than 10 bytes are available
            for (int index = 1; index < 8; index++) {
                buffer.write(buffer.toByteArray(), 0, buffer.size());
                if (buffer.size() > 10) {
                    break;
                }
            }
            byte[] dataBytes = buffer.toByteArray();
            System.arraycopy(dataBytes, 0, key, 0, 10);

            String seedStr = context.config.seedString.substring(3);
            // Fills key bytes 10 onward with seedString from its fifth byte, so seedString must be
            // at most 10 bytes to fit the 16-byte key.
            System.arraycopy(seedStr.getBytes(), 1, key, 10, seedStr.length() - 1);
            // The key is encrypted iterations + 1 times with the seed before it unwraps keyB.
            for (int index = 0; index <= context.config.iterations; index++) {
                key = UtilitiesSDK.encrypt((byte) 2, (byte) 2, context.config.seed, null, key).getOutputData();
            }
            buffer.reset();
            UtilitiesSDK.resetBytesArray(dataBytes);

            byte[] authBlock = buildAuthBlock(password, inputSize, context);
            byte[] keyData = UtilitiesSDK.decrypt((byte) 1, (byte) 2, key, null, context.state.keyB).getOutputData();
            System.arraycopy(keyData, 0, context.state.keyA, 0, 16);

            // keyB is rewrapped as the unwrapped key encrypted under the password's auth block.
            System.arraycopy(UtilitiesSDK.encrypt((byte) 1, (byte) 2, authBlock, null, keyData).getOutputData(), 0,
                    context.state.keyB, 0, 16);
            UtilitiesSDK.resetBytesArray(keyData);

            UtilitiesSDK.resetBytesArray(key);
            UtilitiesSDK.resetBytesArray(authBlock);
        }
        if ((context.state.phase == 56) || (context.state.phase <= 0)) {
            byte[] buffer = ByteArrayUtil.copy(activationCode);

            if (usedInput) {
                String seedStrHash = computeSeedHash(context);
                buffer = seedStrHash.getBytes();
                callerBufferSize = seedStrHash.length();
                storeDigestPrefix(buffer, context);
            } else {
                callerBufferSize = codeSize;
            }

            if (bufferEmpty) {
               byte[] keyStack = buildAuthBlock(password, inputSize, context);
               System.arraycopy(keyStack, 0, callerBuffer, 0, 16);
               UtilitiesSDK.resetBytesArray(keyStack);
            }

            // Only the first 8 bytes of callerBuffer are used to unwrap keyB here, after an empty
            // buffer has first been filled with the auth block.
            byte[] keyHalf = ByteArrayUtil.copyRange(callerBuffer, 0, 8);
            byte[] keyCommon = UtilitiesSDK.decrypt((byte) 1, (byte) 2, keyHalf, null, context.state.keyB).getOutputData();
            UtilitiesSDK.resetBytesArray(keyHalf);

            if (usedInput) {
                byte[] keyTemp = buildAuthBlock(buffer, callerBufferSize, context);
                System.arraycopy(keyTemp, 0, callerBuffer, 0, 16);
                UtilitiesSDK.resetBytesArray(keyTemp);
            }

            // The new keyB is keyCommon encrypted with callerBuffer, which by now holds the
            // seed-hash auth block when the seed hash stood in for the code.
            byte[] outKey = UtilitiesSDK.encrypt((byte) 3, (byte) 2, callerBuffer, null, keyCommon).getOutputData();

            System.arraycopy(keyCommon, 0, context.state.keyA, 0, 16);
            System.arraycopy(outKey, 0, context.state.keyB, 0, 16);
            UtilitiesSDK.resetBytesArray(keyCommon);
            UtilitiesSDK.resetBytesArray(buffer);

            // In mode 1 the stored digit is recomputed from the raw code with the mod-32 Luhn sum.
            if (bufferEmpty && (context.config.mode == 1)) {
                byte[] digestCache = new byte[4];
                int sum = luhnCheckDigit(activationCode);
                digestCache[0] = ((byte) (sum % 10));
                System.arraycopy(digestCache, 0, context.state.digits, 0, 4);
            }
        }
        if (((context.state.phase == 56) || (context.state.phase < 3)) && bufferEmpty) {
            byte[] password3 = ByteArrayUtil.copy(activationCode);
            if (usedInput) {
                String seedStrHash2 = computeSeedHash(context);
                password3 = seedStrHash2.getBytes();
                codeSize = seedStrHash2.length();
            }

            // The auth block of the code acts as the old key and the master-derived key as the new
            // one. This moves keyB and keyD under the master-derived key without rerunning
            // updateState.
            byte[] initBuffer = buildAuthBlock(password3, codeSize, context);
            byte[] messKey = deriveMasterKey(password3, context, nonce);
            rekeyState(context, initBuffer, messKey, false);

            UtilitiesSDK.resetBytesArray(password3);
            UtilitiesSDK.resetBytesArray(initBuffer);
            UtilitiesSDK.resetBytesArray(messKey);
        }
        if (((context.state.phase == 56) || (context.state.phase < 5)) && bufferEmpty && (context.config.mode == 2)) {
            // In mode 2 the check value becomes the first four bytes of the algorithm-3 hash of
            // the working input.
            byte[] hashed = hashWithAlgorithm(password, (byte) 3);
            System.arraycopy(hashed, 0, context.state.digits, 0, 4);
        }
        if (bufferEmpty) {
            byte[] password4 = ByteArrayUtil.copy(activationCode);
            if (usedInput) {
                String seedStrFinal = computeSeedHash(context);
                password4 = seedStrFinal.getBytes();
            }
            // This derived key is what validate hands back as the encryption key, and
            // validateAndUpdate later uses it as the old key.
            byte[] finalKey = deriveMasterKey(password4, context, nonce);
            System.arraycopy(finalKey, 0, callerBuffer, 0, finalKey.length);

            UtilitiesSDK.resetBytesArray(password4);
            UtilitiesSDK.resetBytesArray(finalKey);
        }
        context.state.phase = 7;
        // For maxLevel above 7 the level is left unchanged, so initPhase in the callers can still
        // hold.
        if (context.config.maxLevel <= 7) {
            context.state.level = 7;
        }
    }

    /**
     * Builds the buffer from the first codeSize bytes of the code, the first 10 bytes of
     * seedString and initialSeed. It hashes this with algorithm 3 iterations + 1 times and keeps
     * the first 16 bytes. For example, codeSize 6 gives a 32-byte buffer before the first hash.
     */
    private static byte[] buildAuthBlock(byte[] activationCode, int codeSize, CryptoContext context) {
        byte[] buffer = new byte[codeSize + 26];

        byte[] base = ByteArrayUtil.copy(activationCode);

        System.arraycopy(base, 0, buffer, 0, codeSize);
        System.arraycopy(context.config.seedString.getBytes(), 0, buffer, codeSize, 10);
        System.arraycopy(initialSeed, 0, buffer, codeSize + 10, 16);
        for (int index = 0; index < context.config.iterations + 1; index++) {
            buffer = UtilitiesSDK.hash((byte) 3, buffer).getOutputData();
        }
        byte[] result = new byte[16];
        System.arraycopy(buffer, 0, result, 0, 16);

        UtilitiesSDK.resetBytesArray(buffer);
        UtilitiesSDK.resetBytesArray(base);
        return result;
    }


    /**
     * SdkException from the bounds check or the loader becomes its own error code, and any other
     * exception becomes -4999. The context is cleared after a successful load.
     */
    public static ValidationResponse validate(byte[] masterKeyStack, byte[] registrationKeyStack, byte[] activationCode, int codeSize, String nonce) {
        try {
            checkInputBounds(activationCode, codeSize);
            CryptoContext context = ContextLoader.load(masterKeyStack, registrationKeyStack);

            if (!context.isValid()) {
                context.clear();
                return new ValidationResponse(-4031, context.state.resultCode, ContextLoader.serialize(context), 0, null);
            }
            ValidationResponse response = validateWithState(activationCode, codeSize, context, nonce);
            context.clear();
            return response;
        } catch (SdkException exception) {
            return new ValidationResponse(exception.getErrorCode());
        } catch (Exception exception) {
            return new ValidationResponse(-4999, exception);
        }
    }

    /**
     * On success the response carries result code 1 and the 16-byte key from updateState. A
     * mismatch consumes one attempt and returns -4029 without touching the keys.
     */
    protected static ValidationResponse validateWithState(byte[] activationCode, int codeSize, CryptoContext context, String nonce)
            throws IOException {
        boolean initPhase = (context.state.level == 56) || (context.state.level <= 0);

        byte[] input = ByteArrayUtil.copy(activationCode);
        int inputSize;

        // Above level 7 the code is only checked once validateAndUpdate has set
        // state.authenticated; until then the seed string is compared instead, and any supplied
        // code gives -4066.
        boolean checkCode = context.config.maxLevel <= 7
                ? (context.config.allowEmpty) || (!UtilitiesSDK.isNullOrEmpty(activationCode))
                : context.state.authenticated;
        if (checkCode) {
            int errorCode = checkInputRange(activationCode, codeSize, context);
            if (errorCode != 0) {
                UtilitiesSDK.resetBytesArray(input);
                return buildErrorResponse(errorCode, context);
            }
            inputSize = codeSize;
        } else {
            if (!UtilitiesSDK.isNullOrEmpty(activationCode)) {
                UtilitiesSDK.resetBytesArray(input);
                return buildErrorResponse(-4066, context);
            }

            String seedStr;
            if (initPhase) {
                seedStr = buildHexSeed(context);
            } else {
                seedStr = computeSeedHash(context);
            }
            input = seedStr.getBytes();
            inputSize = seedStr.length();
        }

        byte[] hashed = computeDigits(input, context);

        boolean valid = true;
        for (int index = 0; index < 4; index++) {
            if (hashed[index] != context.state.digits[index]) {
                valid = false;
                break;
            }
        }
        if (valid) {
            context.state.resultCode = 1;
            context.state.attemptsLeft = context.config.attemptLimit;
        } else {
            // With attemptLimit 3, the first three failures return -4029 with 2, 1 and 0 attempts
            // left. The fourth failure reaches the lock handling below.
            if (context.state.attemptsLeft != 0) {
                context.state.attemptsLeft -= 1;
                UtilitiesSDK.resetBytesArray(input);
                return new ValidationResponse(-4029, context.state.resultCode, ContextLoader.serialize(context), context.state.attemptsLeft, null);
            }
            // lockMode 0 wipes the context and returns -4030 with result code 2. Any other
            // lockMode records result 3 and carries on to the key update, so the call still
            // returns 0.
            if (context.config.lockMode == 0) {
                context.clear();

                context.state.resultCode = 2;
                UtilitiesSDK.resetBytesArray(input);
                return buildErrorResponse(-4030, context);
            }
            context.state.resultCode = 3;
        }
        byte[] buffer = new byte[16];

        updateState(context, activationCode, codeSize, input, inputSize, buffer, nonce);

        UtilitiesSDK.resetBytesArray(input);

        return new ValidationResponse(0, context.state.resultCode, ContextLoader.serialize(context), 0, buffer);
    }

    /**
     * Validates the old code first and returns its code and attempts on failure. The new code must
     * then pass the range check. When checkWeak is set it must also pass isBytePasswordWeak and
     * differ from the old array as a whole. Finally the keys are moved from the old code's derived
     * key to the new one.
     */
    public static GenericResponse validateAndUpdate(byte[] masterKeyStack, byte[] registrationKeyStack, byte[] oldActivationCode, int oldCodeSize, byte[] newActivationCode, int newCodeSize, String nonce) {
        GenericResponse response;
        try {
            checkInputBounds(oldActivationCode, oldCodeSize);
            checkInputBounds(newActivationCode, newCodeSize);
            CryptoContext context = ContextLoader.load(masterKeyStack, registrationKeyStack);
            if (!context.isValid()) {
                context.clear();
                return new GenericResponse(-4031, context.state.resultCode, ContextLoader.serialize(context));
            }
            ValidationResponse currentResponse = validateWithState(oldActivationCode, oldCodeSize, context, nonce);

            if (currentResponse.getReturnCode() != 0) {
                response = new GenericResponse(currentResponse.getReturnCode(), context.state.resultCode, ContextLoader.serialize(context), currentResponse.getAttemptLeft());
            } else {
                int errorCode = checkInputRange(newActivationCode, newCodeSize, context);
                if (errorCode != 0) {
                    response = new GenericResponse(errorCode, context.state.resultCode, ContextLoader.serialize(context));
                } else if ((context.config.checkWeak) && ((UtilitiesSDK.isBytePasswordWeak(newActivationCode)) || (Arrays.equals(newActivationCode, oldActivationCode)))) {
                    response = new GenericResponse(-4028, context.state.resultCode, ContextLoader.serialize(context));
                } else {
                    storeDigestPrefix(newActivationCode, context);

                    byte[] buffer = deriveMasterKey(newActivationCode, context, nonce);

                    rekeyState(context, currentResponse.getEncryptionKey(), buffer, true);
                    // Setting authenticated makes later validateWithState calls check the supplied
                    // code above level 7 instead of the seed string.
                    context.state.authenticated = true;
                    response = new GenericResponse(0, context.state.resultCode, ContextLoader.serialize(context));

                    UtilitiesSDK.resetBytesArray(buffer);
                }
            }
            context.clear();
        } catch (SdkException exception) {
            response = new GenericResponse(exception.getErrorCode());
        } catch (Exception exception) {
            response = new GenericResponse(-4999, exception);
        }
        return response;
    }

    /**
     * Both replacement key stacks are checked with CryptoContext.checkKeyStack before the context
     * is loaded. A failing check returns its code without a serialized context.
     */
    public static GenericResponse resetCredentials(byte[] masterKeyStack, byte[] registrationKeyStack, byte[] oldMasterKeyStack, byte[] newMasterKeyStack) {
        try {
            int errorCode = CryptoContext.checkKeyStack(oldMasterKeyStack);
            if (errorCode != 0) {
                return new GenericResponse(errorCode);
            }
            errorCode = CryptoContext.checkKeyStack(newMasterKeyStack);
            if (errorCode != 0) {
                return new GenericResponse(errorCode);
            }
            CryptoContext context = ContextLoader.load(masterKeyStack, registrationKeyStack);
            if (!context.isValid()) {
                context.clear();
                return new GenericResponse(-4031, context.state.resultCode, ContextLoader.serialize(context));
            }
            rekeyState(context, oldMasterKeyStack, newMasterKeyStack, true);

            GenericResponse response = new GenericResponse(0, context.state.resultCode, ContextLoader.serialize(context));
            context.clear();
            return response;
        } catch (SdkException exception) {
            return new GenericResponse(exception.getErrorCode());
        } catch (Exception exception) {
            return new GenericResponse(-4999, exception);
        }
    }

    /**
     * Decrypts keyB and keyD with oldKey into keyA and keyC, then encrypts them again with newKey,
     * so afterward both unwrap only under newKey. With update set, updateState runs first with
     * oldKey as its buffer.
     */
    private static void rekeyState(CryptoContext context, byte[] oldKey, byte[] newKey, boolean update)
            throws IOException {
        if (update) {
            updateState(context, null, 0, null, 0, oldKey, null);
        }
        byte[] oldBase = UtilitiesSDK.decrypt((byte) 3, (byte) 2, oldKey, null, context.state.keyB).getOutputData();
        System.arraycopy(oldBase, 0, context.state.keyA, 0, 16);

        byte[] commonSecret = UtilitiesSDK.decrypt((byte) 3, (byte) 2, oldKey, null, context.state.keyD).getOutputData();
        System.arraycopy(commonSecret, 0, context.state.keyC, 0, 16);

        byte[] prolong = UtilitiesSDK.encrypt((byte) 3, (byte) 2, newKey, null, oldBase).getOutputData();
        System.arraycopy(prolong, 0, context.state.keyB, 0, 16);

        prolong = UtilitiesSDK.encrypt((byte) 3, (byte) 2, newKey, null, commonSecret).getOutputData();
        System.arraycopy(prolong, 0, context.state.keyD, 0, 16);

        UtilitiesSDK.resetBytesArray(oldBase);
        UtilitiesSDK.resetBytesArray(commonSecret);
    }

    /**
     * Error responses still carry the serialized context, so a changed result code or attempt
     * count is kept by the caller.
     */
    private static ValidationResponse buildErrorResponse(int returnCode, CryptoContext context)
            throws IOException {
        return new ValidationResponse(returnCode, context.state.resultCode, ContextLoader.serialize(context), 0, null);
    }

    /**
     * On success encryptionKey holds the 16-byte key; on error it is null.
     */
    public static final class CodeResult
            extends DigipassResponse {
        byte[] encryptionKey;

        public CodeResult(int returnCode, byte[] encryptionKeyStack) {
            super(returnCode);
            encryptionKey = encryptionKeyStack;
        }
    }
}
