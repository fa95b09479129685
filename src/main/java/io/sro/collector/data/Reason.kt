/*
 * Lists the reason codes, each carrying an identical string value, and maps a string back to its
 * case.
 */
package io.sro.collector.data

/**
 *    Reason codes with their string values
 */

enum class Reason(val value: String) {
    CONTEXT("CONTEXT"), SET_CSID("SET_CSID"), SET_USER_ID("SET_USER_ID"), TERMINATION("TERMINATION"), INITIAL(
        "INITIAL"
    ),
    FOCUS("FOCUS"),INTERVAL("INTERVAL"), CINTERVAL("CINTERVAL"),
    OLD_SESSION("OLD_SESSION"), FAILED_LOGIN("FAILED_LOGIN"), NEW_SID("NEW_SID");

    companion object {
        /**
         * Scans every case in turn. An unknown string, such as lower-case "focus", returns null
         * rather than throwing.
         */
        fun fromValue(value: String): Reason? {
            for (enumCase in values()) {
                if (enumCase.value == value) {
                    return enumCase
                }
            }
            return null
        }
    }
}
