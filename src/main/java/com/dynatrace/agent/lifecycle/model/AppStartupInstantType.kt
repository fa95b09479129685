package com.dynatrace.agent.lifecycle.model

internal enum class AppStartupInstantType {
    ACTIVITY_CREATE_START,
    ACTIVITY_CREATE_END,
    ACTIVITY_START_START,
    ACTIVITY_START_END,
    ACTIVITY_RESUME_START,
    ACTIVITY_RESUME_END,
}
