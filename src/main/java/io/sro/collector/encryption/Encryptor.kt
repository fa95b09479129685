package io.sro.collector.encryption

/**
 * Held by SecureStorage; the values themselves are sealed by [AesGcmCipher].
 */
class Encryptor
