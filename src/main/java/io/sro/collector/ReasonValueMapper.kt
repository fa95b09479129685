/*
 * Function object mapping a Reason to its value field.
 */
package io.sro.collector

import io.sro.collector.data.Reason

object ReasonValueMapper: (Reason) -> Any? {
    override fun invoke(reason: Reason): Any? {
        return reason.value
    }
}
