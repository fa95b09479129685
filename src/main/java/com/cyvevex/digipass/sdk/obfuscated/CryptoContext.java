package com.cyvevex.digipass.sdk.obfuscated;

import com.cyvevex.digipass.sdk.DigipassSDKConstants;

import java.util.Arrays;

/**
 * A password-protected key stack as ValidationEngine works on it: the fixed settings (from the
 * master key stack) and the state that each operation changes (the registration key stack).
 */
public final class CryptoContext {

    public static final int KEY_LENGTH = 16;

    public final Config config;
    public final State state;

    public CryptoContext(Config config, State state) {
        this.config = config;
        this.state = state;
    }

    public static final class Config {
        public boolean allowEmpty;
        public boolean checkWeak;
        /** 16 bytes: the triple DES key of the first keying step */
        public byte[] seed;
        /** 10 characters */
        public String seedString;
        public int minLength;
        public int maxLength;
        public int maxLevel;
        /** 1: Luhn check digit of the password, 2: hash prefix */
        public int mode;
        public int iterations;
        public int scale;
        public int attemptLimit;
        /** 0: the stack is wiped when the attempts run out */
        public int lockMode;
    }

    public static final class State {
        public int level;
        public int phase;
        /** 1: last password right, 2: locked, 3: accepted after the attempts ran out */
        public int resultCode;
        public int attemptsLeft;
        public boolean useInput;
        public boolean authenticated;
        public final byte[] digits = new byte[4];
        public final byte[] keyA = new byte[KEY_LENGTH];
        public final byte[] keyB = new byte[KEY_LENGTH];
        public final byte[] keyC = new byte[KEY_LENGTH];
        public final byte[] keyD = new byte[KEY_LENGTH];
    }

    public boolean isValid() {
        return state.resultCode != 2;
    }

    /** Wipes the key material; the counters stay. */
    public void clear() {
        for (byte[] bytes : new byte[][] {state.digits, state.keyA, state.keyB, state.keyC, state.keyD}) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public static int checkKeyStack(byte[] keyStack) {
        if (keyStack == null || keyStack.length == 0) {
            return DigipassSDKConstants.RETURN_CODE_KEY_STACK_NULL;
        }
        return keyStack.length == KEY_LENGTH ? 0 : DigipassSDKConstants.RETURN_CODE_KEY_STACK_INCORRECT_LENGTH;
    }
}
