/*
 * Reduces a string to a small bucket number: the absolute value of its UTF-8 Murmur3 32-bit hash,
 * modulo 10000.
 */
package io.sro.collector.util

import com.google.common.hash.Hashing
import kotlin.math.abs

object HashBuckets {
    private const val HASH_BUCKET_SIZE = 10000

    fun bucketOf(key: String): Int {
        val hash = Hashing.murmur3_32_fixed()
            .hashString(key, Charsets.UTF_8)
        return abs(hash.asInt()) % HASH_BUCKET_SIZE
    }
}

fun String.bucketOf(): Int = HashBuckets.bucketOf(this)
