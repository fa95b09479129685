package io.sro.collector

/** Called with the new session id whenever the server opens a session. */
typealias OnSessionUpdate = (String) -> Unit
