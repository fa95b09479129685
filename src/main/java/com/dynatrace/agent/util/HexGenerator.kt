package com.dynatrace.agent.util

import java.security.SecureRandom

internal object HexGenerator {
    private val random = SecureRandom()

    /**
     * Lower-case hex text of the given number of random bytes (two characters per byte).
     */
    fun generateRandomHex(byteCount: Int): String =
        ByteArray(byteCount).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
}
