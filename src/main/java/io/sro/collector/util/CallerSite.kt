package io.sro.collector.util

object CallerSite {
    // Hashes the "file:line" of the code that called the logger
    fun callerHash(): Int {
        // A call site is identified by file and line, so moving a logging call changes its id.
        val caller = Thread.currentThread().stackTrace
            .drop(5)              // skip stack-walking and logger frames
            .first()
            .let { "${it.fileName}:${it.lineNumber}" }

        return HashBuckets.bucketOf(caller)
    }
}
