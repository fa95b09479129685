package com.dynatrace.agent.userinteraction.util

import com.dynatrace.android.agent.util.Utility

internal class UserInteractionLogger {
    fun logScreenRotationUserInteraction() {
        Utility.devLog("dtxUserInteraction", "User interaction: screen rotation")
    }
}
