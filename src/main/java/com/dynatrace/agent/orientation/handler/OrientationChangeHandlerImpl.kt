package com.dynatrace.agent.orientation.handler

import com.dynatrace.agent.metrics.MetricsRepository
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManager

/**
 * This class is responsible for handling changes in the device orientation.
 *
 * @param metricsRepository The repository for managing system metrics.
 * @param oneAgentUserInteractionManager The user interaction manager responsible for pushing Orientation events.
 */
internal class OrientationChangeHandlerImpl(
    private val metricsRepository: MetricsRepository,
    private val oneAgentUserInteractionManager: OneAgentUserInteractionManager,
) : OrientationChangeHandler {

    /**
     * Starts at -1, so the first reported orientation is forwarded unless it is itself -1.
     */
    private var lastOrientation = UNKNOWN_ORIENTATION

    override fun notifyChange(orientation: Int) {
        // Repeated reports of the same orientation are dropped, so the repository and interaction
        // manager see only actual changes.
        if (orientation == lastOrientation) return

        lastOrientation = orientation
        metricsRepository.updateOrientation(orientation)
        oneAgentUserInteractionManager.onOrientationChanged(orientation)
    }

    private companion object {
        const val UNKNOWN_ORIENTATION = -1
    }
}
