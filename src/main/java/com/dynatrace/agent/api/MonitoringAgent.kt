package com.dynatrace.agent.api

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.communication.CommunicationContextTaskScheduler
import com.dynatrace.agent.communication.CommunicationManagerImpl
import com.dynatrace.agent.communication.RetryManager
import com.dynatrace.agent.communication.mapper.DbRecordsToRequestBodyMapper
import com.dynatrace.agent.communication.preprocessing.DispatchableDataProvider
import com.dynatrace.agent.communication.preprocessing.ToDataRequestMapper
import com.dynatrace.agent.di.SecondGenServiceLocator
import com.dynatrace.agent.events.EventContent
import com.dynatrace.agent.events.EventFlowGovernor
import com.dynatrace.agent.events.EventProcessor
import com.dynatrace.agent.lifecycle.AppStartupManager
import com.dynatrace.agent.lifecycle.VisibilityManager
import com.dynatrace.agent.lifecycle.callback.ActivityLifecycleListener
import com.dynatrace.agent.lifecycle.callback.ActivityLifecycleListenerLegacy
import com.dynatrace.agent.lifecycle.callback.CurrentViewTracker
import com.dynatrace.agent.metrics.di.MetricsModule
import com.dynatrace.agent.orientation.handler.OrientationChangeHandlerImpl
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventRecordStore
import com.dynatrace.agent.storage.preference.MetricsDiskDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManager
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManagerBridgeImpl
import com.dynatrace.agent.userinteraction.handler.RotationUserInteractionHandler
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.view.NavigationTracker
import com.dynatrace.android.agent.useraction.OneAgentUserInteractionManagerBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * The agent's start: joins its parts, starts the communication loop, follows the application's
 * activities and sends the events of the public builders to the endpoint. The earlier agent
 * generation hands in its services and takes the user-interaction bridge.
 */
class MonitoringAgent internal constructor(
    application: Application,
    endPoint: EndPointInfo,
    secondGenServiceLocator: SecondGenServiceLocator,
    scope: CoroutineScope,
    scheduler: CommunicationContextTaskScheduler = CommunicationContextTaskScheduler(),
    clock: TimeProvider = TimeProvider.SYSTEM,
) {
    constructor(application: Application, applicationId: String, endpointUrl: String, secondGenServiceLocator: SecondGenServiceLocator) :
        this(application, EndPointInfo(applicationId, endpointUrl), secondGenServiceLocator, CoroutineScope(Dispatchers.Default))

    internal val store = EventRecordStore()
    private val navigationTracker = NavigationTracker(clock)
    private val events = EventProcessor(EventFlowGovernor(scope = scope), store, clock, endPoint, navigationTracker)
    internal val retryManager = RetryManager()
    internal val serverConfiguration = ServerConfigurationDataSource()
    internal val communication = CommunicationManagerImpl(
        store,
        DispatchableDataProvider(store, clock),
        ToDataRequestMapper(DbRecordsToRequestBodyMapper(), retryManager),
        retryManager,
        serverConfiguration,
        OkHttpClient(),
        scheduler,
    )
    private val rotation = RotationUserInteractionHandler(
        UserInteractionLogger(), { events.process(EventContent(JSONObject(), it)) }, serverConfiguration,
    )
    private val userInteractionManager = object : OneAgentUserInteractionManager {
        // nothing in this code handles the touches and clicks of views
        override fun onMotionEvent(rootView: View, event: MotionEvent) {}
        override fun onViewClick(view: View) {}
        override fun onOrientationChanged(orientation: Int) = rotation.onOrientationChanged()
    }
    val userInteractionManagerBridge: OneAgentUserInteractionManagerBridge =
        OneAgentUserInteractionManagerBridgeImpl(userInteractionManager)

    init {
        val metrics = MetricsDiskDataSource(application.getSharedPreferences("com.dynatrace.agent.metrics", Context.MODE_PRIVATE))
        val orientation = OrientationChangeHandlerImpl(
            MetricsModule(application, secondGenServiceLocator, metrics, scope).provideMetricsRepository(), userInteractionManager,
        )
        // nothing in this code reads the start-up instants or which activities are visible
        val appStartup = AppStartupManager {}
        val visibility = object : VisibilityManager {
            override fun onActivityStarted(activityId: Int) {}
            override fun onActivityPaused(activityId: Int) {}
            override fun onActivityStopped(activityId: Int, isChangingConfigurations: Boolean) {}
        }
        val views = CurrentViewTracker(navigationTracker)
        application.registerActivityLifecycleCallbacks(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ActivityLifecycleListener(appStartup, visibility, orientation, views)
            else ActivityLifecycleListenerLegacy(appStartup, visibility, orientation, views)
        )
        communication.start(scope)
    }

    fun send(event: EventData) = send(event.build())

    fun send(event: ExceptionEventData) = send(event.build())

    fun send(event: HttpRequestEventData) = send(event.build())

    fun send(event: SessionPropertyEventData) = send(event.build())

    /** A builder's null (an invalid event) is dropped; the builder has logged why. */
    private fun send(content: EventContent?) {
        content?.let { events.process(it) }
    }
}
