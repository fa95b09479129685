/*
 * Compresses data with Brotli or zlib deflate, optionally writing the zlib result to a file, and
 * maps Android's current audio mode onto the CallMode enum. The methods share no state; the file
 * writer calls compressWithZlib and writes nothing when that returns null.
 */
package io.sro.collector.data

import android.content.Context
import android.media.AudioManager
import com.aayushatharva.brotli4j.Brotli4jLoader
import com.aayushatharva.brotli4j.encoder.BrotliOutputStream
import com.aayushatharva.brotli4j.encoder.Encoder
import io.sro.collector.data.events_data.event.CallMode
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater

object Utils {

    /**
     * The input text is encoded as UTF-8 before compression, and compressionLevel is passed
     * straight through as the Brotli quality. The native library is loaded on first use;
     * ensureAvailability throws if it cannot be loaded.
     */
    fun compressWithBrotli(data: String, compressionLevel: Int): ByteArray {
        if (!Brotli4jLoader.isAvailable()) {
            Brotli4jLoader.ensureAvailability()
        }

        val params = Encoder.Parameters().setQuality(compressionLevel)

        val outputStream = ByteArrayOutputStream()
        // The use block closes the Brotli stream before the bytes are read, which flushes the
        // final block; reading the bytes earlier would return truncated output.
        BrotliOutputStream(outputStream, params).use { brotliStream ->
            brotliStream.write(data.toByteArray(StandardCharsets.UTF_8))
        }

        return outputStream.toByteArray()
    }

    /**
     * Returns null only when an IOException is caught. Empty input still gets a 1-byte buffer, so
     * deflate can make progress and the loop ends. The finally block ends the Deflater, which
     * frees its native memory on every path.
     */
    fun compressWithZlib(data: ByteArray, compressionLevel: Int): ByteArray? {
        val compressor = Deflater(compressionLevel)
        compressor.setInput(data)
        compressor.finish()

        return try {
            // Deflate calls repeat into a buffer four times the input size until the stream is
            // finished, so the output is complete whatever its length.
            val compressedData = ByteArray(maxOf(data.size * 4, 1))
            val outputStream = ByteArrayOutputStream()
            while (!compressor.finished()) {
                val compressedSize = compressor.deflate(compressedData)
                outputStream.write(compressedData, 0, compressedSize)
            }
            outputStream.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            compressor.end()
        }
    }

    fun compressWithZlibToFile(data: ByteArray, compressionLevel: Int, outputPath: String) {
        // When compression yields null, the method returns without creating or touching the file.
        val compressedData = compressWithZlib(data, compressionLevel) ?: return

        try {
            // FileOutputStream replaces any existing file at outputPath.
            FileOutputStream(outputPath).use { fos ->
                fos.write(compressedData)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getCallModeFromAudioManager(context: Context): CallMode {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Any mode value not listed here falls back to MODE_NORMAL.
        return when (audioManager.mode) {
            AudioManager.MODE_INVALID -> CallMode.MODE_INVALID
            AudioManager.MODE_NORMAL -> CallMode.MODE_NORMAL
            AudioManager.MODE_RINGTONE -> CallMode.MODE_RINGTONE
            AudioManager.MODE_IN_CALL -> CallMode.MODE_IN_CALL
            AudioManager.MODE_IN_COMMUNICATION -> CallMode.MODE_IN_COMMUNICATION
            AudioManager.MODE_CALL_SCREENING -> CallMode.MODE_CALL_SCREENING
            AudioManager.MODE_CALL_REDIRECT -> CallMode.MODE_CALL_REDIRECT
            AudioManager.MODE_COMMUNICATION_REDIRECT -> CallMode.MODE_COMMUNICATION_REDIRECT
            else -> CallMode.MODE_NORMAL
        }
    }
}
