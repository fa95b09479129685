package com.cyvevex.digipass.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Hashing for VDS_Utils.
 */
public class VDS_Crypto {

	/** Hash algorithm 5: SHA-256. */
	public static final int HASH_SHA256 = 5;

	/**
	 * Hashes the bytes of a string.
	 * @param szData text to hash
	 * @param iAlgo hash algorithm, HASH_SHA256
	 * @param iLength number of digest bytes returned (at most 32)
	 * @return the first iLength bytes of the digest
	 */
	public static byte[] VDS_bHash(String szData, int iAlgo, int iLength) {
		if (iAlgo != HASH_SHA256)
			throw new IllegalArgumentException("hash algorithm " + iAlgo);
		try {
			return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(szData.getBytes()), iLength);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
