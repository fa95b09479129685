package com.dynatrace.agent.events.error

internal object ErrorEvent {

    data class ExceptionInfo(
        val message: String?,
        val className: String?,
        val stacktrace: String?,
    )

    @JvmStatic
    fun parseThrowable(throwable: Throwable): ExceptionInfo =
        ExceptionInfo(throwable.message, throwable.javaClass.name, throwable.stackTraceToString())
}
