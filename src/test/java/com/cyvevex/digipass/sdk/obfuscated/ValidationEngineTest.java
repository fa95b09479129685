/*
 * Exercises ValidationEngine's entry points through their return codes, using a CryptoContext from
 * context() with a length range of 4 to 8, weak-password checking on and two attempts. There are
 * three layers of checks. Argument and buffer checks run with a null context. Rules on a new
 * password run against fresh contexts. Last comes a sequence on one shared context: a created
 * password validates, wrong ones use up the attempts, and the context ends invalid.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvevex.digipass.sdk.responses.ValidationResponse;

import org.junit.Test;

/** ValidationEngine's rules: input bounds, key stacks, password length and weakness, attempts and lock. */
public class ValidationEngineTest {

    /**
     * Each call returns a fresh context, so only the third test, which keeps one instance, sees
     * attempts run down. minLength 4 and maxLength 8 give the bounds the second test probes with 3
     * and 9. attemptsLeft starts equal to attemptLimit, 2.
     */
    private static CryptoContext context() {
        CryptoContext.Config config = new CryptoContext.Config();
        config.checkWeak = true;
        config.seed = "0123456789ABCDEF".getBytes();
        config.seedString = "BIESEED001";
        config.minLength = 4;
        config.maxLength = 8;
        config.maxLevel = 7;
        config.mode = 1;
        config.iterations = 2;
        config.attemptLimit = 2;
        CryptoContext.State state = new CryptoContext.State();
        state.attemptsLeft = 2;
        return new CryptoContext(config, state);
    }

    @Test
    public void inputBoundsAndKeyStacksAreCheckedFirst() {
        byte[] code = "2580".getBytes();
        // The code is four bytes long. A length of 0 and a length of 5 fail with different codes.
        // A length of 4 gets past the length checks, so the result then depends on the buffers:
        // null gives -4088, and two 3-byte arrays give -4090.
        assertEquals(-4086, ValidationEngine.validate(null, null, code, 0, null).getReturnCode());
        assertEquals(-4087, ValidationEngine.validate(null, null, code, 5, null).getReturnCode());
        assertEquals(-4088, ValidationEngine.validate(null, null, code, 4, null).getReturnCode());
        assertEquals(-4090, ValidationEngine.validate(new byte[3], new byte[3], code, 4, null).getReturnCode());
        // resetCredentials returns -4088 when its third argument is null, and -4089 when that
        // argument is present but the fourth is 5 bytes instead of 16.
        assertEquals(-4088, ValidationEngine.resetCredentials(null, null, null, new byte[16]).getReturnCode());
        assertEquals(-4089, ValidationEngine.resetCredentials(null, null, new byte[16], new byte[5]).getReturnCode());
    }

    @Test
    public void aNewPasswordMustFitTheLengthsAndNotBeWeak() throws Exception {
        // Lengths 3 and 9 fall just outside minLength and maxLength. 1234 and 7777 have a valid
        // length, but both are rejected with the same code: one is an ascending run, the other a
        // repeated digit.
        assertEquals(-4026, ValidationEngine.generateResponse("258".getBytes(), 3, context(), null).getReturnCode());
        assertEquals(-4027, ValidationEngine.generateResponse("258025802".getBytes(), 9, context(), null).getReturnCode());
        assertEquals(-4028, ValidationEngine.generateResponse("1234".getBytes(), 4, context(), null).getReturnCode());
        assertEquals(-4028, ValidationEngine.generateResponse("7777".getBytes(), 4, context(), null).getReturnCode());
    }

    @Test
    public void theRightPasswordUnlocksItsKeyAndWrongOnesLockTheStack() throws Exception {
        CryptoContext context = context();
        // Creating the password on this context yields an encryption key. Validating the same
        // digits returns status 1 and that same key.
        ValidationEngine.CodeResult created = ValidationEngine.generateResponse("2580".getBytes(), 4, context, null);
        assertEquals(0, created.getReturnCode());

        ValidationResponse right = ValidationEngine.validateWithState("2580".getBytes(), 4, context, null);
        assertEquals(0, right.getReturnCode());
        assertEquals(1, right.getStatus());
        assertArrayEquals(created.encryptionKey, right.getEncryptionKey());

        // Each wrong try uses one attempt. After the first, one is left. The second still returns
        // -4029. The third, with none left, returns -4030 and leaves the context invalid.
        ValidationResponse wrong = ValidationEngine.validateWithState("2581".getBytes(), 4, context, null);
        assertEquals(-4029, wrong.getReturnCode());
        assertEquals(1, wrong.getAttemptLeft());
        assertEquals(-4029, ValidationEngine.validateWithState("2581".getBytes(), 4, context, null).getReturnCode());
        assertEquals(-4030, ValidationEngine.validateWithState("2581".getBytes(), 4, context, null).getReturnCode());
        assertFalse(context.isValid());
    }
}
