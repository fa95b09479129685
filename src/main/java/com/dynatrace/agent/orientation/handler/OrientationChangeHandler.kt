package com.dynatrace.agent.orientation.handler

internal interface OrientationChangeHandler {
    fun notifyChange(orientation: Int)
}
