/*
 * Rebuilds a CryptoContext from two byte arrays in DataInputStream format and writes its state
 * back. load reads the settings from the master key stack and the counters and key bytes from the
 * registration key stack, each in a fixed field order, and rejects a stack with bytes left over.
 * serialize writes only the registration fields, in the same order, so its output can go back into
 * load; the two orders must stay in step.
 */
package com.cyvevex.digipass.sdk.models;

import com.cyvevex.digipass.sdk.DigipassSDKConstants;
import com.cyvevex.digipass.sdk.obfuscated.CryptoContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Reads a CryptoContext from its two key stacks: the master key stack holds the settings, the
 * registration key stack the state. serialize gives back the registration key stack.
 */
public final class ContextLoader {

    private ContextLoader() {
    }

    public static CryptoContext load(byte[] masterKeyStack, byte[] registrationKeyStack) throws SdkException {
        // Null or empty input in either stack is reported as KEY_STACK_NULL before any parsing.
        if (masterKeyStack == null || masterKeyStack.length == 0 || registrationKeyStack == null || registrationKeyStack.length == 0) {
            throw new SdkException(DigipassSDKConstants.RETURN_CODE_KEY_STACK_NULL);
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(masterKeyStack));
            CryptoContext.Config config = new CryptoContext.Config();
            config.allowEmpty = in.readBoolean();
            config.checkWeak = in.readBoolean();
            // The seed takes exactly KEY_LENGTH bytes; readFully throws EOFException when the
            // stack ends early, which the catch below maps to INCORRECT_FORMAT.
            config.seed = new byte[CryptoContext.KEY_LENGTH];
            in.readFully(config.seed);
            // readUTF reads a two-byte length and then that many modified UTF-8 bytes.
            config.seedString = in.readUTF();
            config.minLength = in.readInt();
            config.maxLength = in.readInt();
            config.maxLevel = in.readInt();
            config.mode = in.readInt();
            config.iterations = in.readInt();
            config.scale = in.readInt();
            config.attemptLimit = in.readInt();
            config.lockMode = in.readInt();
            // The master stack must be used up exactly: 2 boolean bytes + 16 seed bytes + 2 + 10
            // bytes for a 10-character ASCII string + 8 ints of 4 bytes gives 62 bytes.
            if (in.available() != 0 || config.seedString.length() != 10) {
                throw new SdkException(DigipassSDKConstants.RETURN_CODE_KEY_STACK_INCORRECT_FORMAT);
            }

            in = new DataInputStream(new ByteArrayInputStream(registrationKeyStack));
            CryptoContext.State state = new CryptoContext.State();
            state.level = in.readInt();
            state.phase = in.readInt();
            state.resultCode = in.readInt();
            state.attemptsLeft = in.readInt();
            state.useInput = in.readBoolean();
            state.authenticated = in.readBoolean();
            // Fills the State's own fixed-size arrays in place, 4 digit bytes then four keys of
            // KEY_LENGTH bytes; with 4 ints and 2 booleans the registration stack is 16 + 2 + 68 =
            // 86 bytes.
            for (byte[] bytes : keys(state)) {
                in.readFully(bytes);
            }
            if (in.available() != 0) {
                throw new SdkException(DigipassSDKConstants.RETURN_CODE_KEY_STACK_INCORRECT_FORMAT);
            }
            return new CryptoContext(config, state);
        } catch (IOException e) {
            throw new SdkException(DigipassSDKConstants.RETURN_CODE_KEY_STACK_INCORRECT_FORMAT);
        }
    }

    public static byte[] serialize(CryptoContext context) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Config is not written, so load still needs the master key stack alongside this output.
        CryptoContext.State state = context.state;
        out.writeInt(state.level);
        out.writeInt(state.phase);
        out.writeInt(state.resultCode);
        out.writeInt(state.attemptsLeft);
        out.writeBoolean(state.useInput);
        out.writeBoolean(state.authenticated);
        for (byte[] key : keys(state)) {
            out.write(key);
        }
        return bytes.toByteArray();
    }

    private static byte[][] keys(CryptoContext.State state) {
        // This order sets both the read and the write order of the key bytes.
        return new byte[][] {state.digits, state.keyA, state.keyB, state.keyC, state.keyD};
    }
}
