/*
 * Stand-in: the SDK decrypts with a master key that its white-box AES tables carry; those tables
 * are the vendor's and are not here. This stand-in runs plain AES-CTR from the JDK under a key of
 * its own (the SHA-256 of its label), so the SDK's own keying steps run and stay consistent.
 */
package com.cyvevex.digipass.sdk.utils.utilities.wbc;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKeyCipher {

    private MasterKeyCipher() {
    }

    public static byte[] decryptCtr(byte[] iv, byte[] data) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest("stand-in master key".getBytes(StandardCharsets.US_ASCII)), 16);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
