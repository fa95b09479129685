package com.dynatrace.agent.common.connectivity

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the device's connectivity for the metrics; built per metrics repository.
 */
internal class NetworkConnectivityCheckerImpl(
    context: Context,
    coroutineScope: CoroutineScope,
)
