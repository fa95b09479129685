/*
 * Holds failed login attempt rows whose cells follow the timestamp, uid and method headers.
 */
package io.sro.collector.data.events_data.data

data class FailedLoginAttemptData(
    val headers: List<String> = listOf(
        "timestamp",
        "uid",
        "method"
    ),
    var data: List<List<Any>>
)
