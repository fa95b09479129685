package io.sro.collector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import io.sro.collector.data.CommLog
import io.sro.collector.data.Configuration
import io.sro.collector.data.Reason
import io.sro.collector.data.events_data.data.input.EventType
import io.sro.collector.data.events_data.data.input.InputType
import io.sro.collector.data.events_data.event.FailedLoginAttemptEvent
import io.sro.collector.util.RemoteLogger
import kotlinx.coroutines.newSingleThreadContext

class CollectorAgent private constructor(
    application: Application,
    baseUrl: String,
    csid: String?,
    clientId: String,
) {
    private val controller: Collector

    companion object {

        const val TAG = "CollectorAgent"

        private var initialized = false

        @Volatile
        private var instance: CollectorAgent? = null

        /**
         * Each callback reports a context named after the activity's class, with a prefix for the
         * lifecycle step.
         */
        val activityLifecycleCallbacks = object: Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {
                get().sendContext("destroyed_${activity::class.java.simpleName}")
            }

            override fun onActivityPaused(activity: Activity) {
                get().sendContext("fadeout_${activity::class.java.simpleName}")
            }

            override fun onActivityResumed(activity: Activity) {
                get().sendContext("fadein_${activity::class.java.simpleName}")
            }

            // Pending events are saved here because the process may be killed after the state is
            // saved.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                get().sendContext("onSaveInstanceState_${activity::class.java.simpleName}")
                get().forceCache()
            }

            // No configuration listener is passed, so each activity start clears any listener set
            // by an earlier initWithActivity call.
            override fun onActivityStarted(activity: Activity) {
                get().initWithActivity(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                get().sendContext("leave_${activity::class.java.simpleName}")
            }

        }

        /**
         * Get the already initialized agent
         * @exception IllegalStateException If the agent is not initialized in the application class
         * @return The instance of the agent
         */
        fun get(): CollectorAgent {
            return instance ?: throw IllegalStateException("Please initialize the CollectorAgent in the onCreate of your Application class.")
        }

        /**
         * Initialize the Collector agent
         * @param context Application context e.g. [Application]
         * @param baseUrl Base URL used when setting up the SDK
         * @param cId Client identifier [String]
         * @param csid Optional customer Session ID [String]
         * @return The instance of the [CollectorAgent]
         */
        fun initialize(
            context: Application,
            baseUrl: String,
            cId: String,
            csid: String? = null
            ): CollectorAgent {

            // Serialized, so concurrent calls build one agent and register the lifecycle callbacks
            // only once; later calls return the first agent whatever arguments they pass.
            synchronized(this) {
                if (instance != null)
                    return instance!!

                // The constructor takes csid before clientId, so these arguments are deliberately
                // in a different order from this method's parameters.
                instance = CollectorAgent(
                    context,
                    baseUrl,
                    csid,
                    cId
                )

                // Registered after instance is set, because every callback reaches the agent
                // through get(), which throws while instance is null.
                context.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

                return instance!!
            }
        }
    }

    init {

        val controller = Collector.getInstance(
            context = AppForegroundChecker(application),
            airId = clientId,
            csid = csid,
            coroutineContext = newSingleThreadContext("ContextContext"),
            clientProperties = ClientSettings(baseUrl, clientId),
        )

        controller.also { this@CollectorAgent.controller = it}


    }


    /**
     * Get the current debug/logging status
     * @return [Boolean] 'true' if debug is enabled, 'false' otherwise
     */
    val isDebug: Boolean by controller::isDebug

    fun getCSID(): String? {
        return controller.storage.backend.getString("KEY_CSID_N")
    }

    fun getCommLogHistoryLiveData(): LiveData<List<CommLog>> {
        return controller.storage.liveData
    }

    /**
     * Get the current session ID
     * @return [String] session id
     */
    fun getSessionId(): String? {
        return controller.storage.backend.getString("KEY_SID")
    }

    /**
     * Get the current user id
     * @return [String] user id
     */
    fun getUserID(): String? {
        return controller.storage.backend.getString("KEY_UID")
    }

    /**
     * Start listening the events inside an activity
     */
    fun eventsCollectorStartListening() {
        controller.activity?.let { activity ->
            controller.generalCollector.startCollecting(activity)
            controller.eventsQueue.start()
        }
    }

    /**
     * Stops listening to activity events
     */
    fun eventsCollectorStopListening() {

        val collectors = controller.generalCollector.eventCollectors

        with (collectors) {

            // The activity is detached and every text watcher is removed before the map is
            // cleared, so no EditText keeps a stale watcher.
            inputCollector.run {
                (activityRef?.get() as? Activity)?.let { detach(it) }

                for ((view, watcher) in watchers) {
                    (view as EditText).removeTextChangedListener(watcher as TextWatcher)
                }

                watchers.clear()
            }

            touchCollector.run {
                activity?.window?.decorView?.setOnTouchListener(null)

                // Listeners are removed from the views, but the touchListeners map itself is left
                // as is.
                for ((view, _) in touchListeners) {
                    (view as View).setOnTouchListener(null)
                }
            }

            orientationCollector.stop()

            stateCollector.run {

            }

            sensorCollector.run {
                timer?.cancel()
            }

            contextCollector.run {

            }

            telephonyCollector.run {

            }

            logCollector.run {

            }

            configuration.run {

            }

            overlayCollector.run {
                container?.removeView(overlayCollector.view)
                container = null
            }

            touchVibrationCollector.stopListening()
            failedLoginCollector.run {

            }
        }

        // The pending storage dump is cancelled and cleared, so a later start can schedule a fresh
        // one.
        controller.generalCollector.also {
            it.storageDumpJob?.cancel()
            it.storageDumpJob = null
        }

        controller.eventsQueue.stop()
    }

    internal fun forceCache() {
        controller.generalCollector.saveEvents()
    }

    fun init() {

        // With a live session there is nothing to expire, and the events queue is not started from
        // here.
        if (controller.storage.backend.isSessionActive())
            return

        val conf = controller.getConfigurations()

        val isterConf = conf.isNotEmpty() && conf["ister32"] == true
        // A missing msds1 gives 0.0. A value that is not numeric is logged and also gives 0.0.
        val msdsConf = try {
            conf["msds1"]?.toString()?.toDouble() ?: 0.0
        } catch (e: Exception) {
            RemoteLogger.sendError("Collector", "Error at msds1", e, true)
            0.0
        }

        // msds1 is in seconds and is truncated before scaling. For example, 30.9 becomes 30 and
        // gives 30000 ms. 0 makes any stored start time in the past count as expired.
        val timeoutMills = msdsConf.toLong() * 1000
        val logger: Number? = if (controller.storage.backend.containsKey("SessionStartingTime"))
            controller.storage.backend.getLong("SessionStartingTime")
        else null

        // With no stored start time, the session never counts as expired.
        val hasExpired = logger?.let { (System.currentTimeMillis() - logger.toLong()) > timeoutMills } ?: false
        // started is true only on an expired session. sendContext reads it to decide whether
        // pending contexts are kept.
        controller.started = hasExpired

        if (hasExpired) {

            if (isterConf)
                // The queue is ended with ClearSessionAction, which starts a new session and
                // resets started once termination data is sent.
                controller.eventsQueue.end(ClearSessionAction(controller))

            if (controller.getConfigurations()["scos12"] == true)
                controller.eventsQueue.enqueueReason(Reason.INITIAL)

            // There are contexts pushed while session was expired
            for (ctx in controller.pendingContexts) {
                controller.endContext(ctx)
            }
        }
        else {
            if (controller.getConfigurations()["scos12"] == true)
                controller.eventsQueue.enqueueReason(Reason.INITIAL)
        }

        controller.eventsQueue.start()
    }

    /**
     * Initialize the agent with an activity
     * @property activity [Activity] hosting the SDK
     * @property configurationListener Callback receiving the current [Configuration]
     */
    fun initWithActivity(
        activity: Activity,
        configurationListener: ((Configuration) -> Unit)? = null
        ) {
        controller.configurationListener = configurationListener

        // The listener is invoked only once configurations exist; an empty map gives no call.
        if (controller.getConfigurations().isNotEmpty() && configurationListener != null)
            configurationListener.invoke(Configuration(controller.getConfigurations(), null))

        // The activity is set first, because eventsCollectorStartListening does nothing while
        // controller.activity is null.
        setActivity(activity)
        setEventDataCollector(activity)

        // The flag lives in the companion, so init() runs once per process, on the first activity
        // passed here.
        if (!initialized) {
            initialized = true
            init()
        }


        eventsCollectorStartListening()

        sendContext("enter_${activity::class.java.simpleName}")
    }

    fun resetSession() {
        controller.startNewSession()
    }

    /**
     * Sets the current activity/screen
     * @property context Name of the activity/screen
     */
    fun sendContext(context: String) {
        controller.sendContext(context)
        // A context stays pending only while a session is active or started is true; otherwise it
        // is dropped at once.
        controller.pendingContexts.add(context)

        if (controller.storage.backend.isSessionActive())
            return

        // Session is not active
        if (!controller.started) {
            controller.pendingContexts.remove(context)
        }
    }

    /**
     * Sends the failed Login message
     * @property uid User identifier on the failed login
     * @property method Login method
     */
    fun sendFailedLogin(uid: String, method: String? = null) {
        controller.sendContext("FAILED_LOGIN")

        controller.storage.backend.putString("KEY_FUID", uid)

        // Only an explicit false blocks sending. A missing key still sends, and the uid is stored
        // either way.
        if (controller.getConfigurations()["aflr22"] == false) {
            RemoteLogger.sendInfo("Collector", "Failed login submitted but not sent.", true)
            return
        }

        val event = controller.generalCollector.eventCollectors.failedLoginCollector
        event.events.add(FailedLoginAttemptEvent(System.currentTimeMillis(), uid, method))
        // Marked dirty so the added event is picked up when FAILED_LOGIN is processed.
        event.dirty = true

        controller.eventsQueue.enqueueReason(Reason.FAILED_LOGIN)
    }

    /**
     * Set current activity as a property for the lifecycle
     * @property activity Hosting [Activity] of the SDK
     */
    fun setActivity(activity: Activity) {
        controller.activity = activity
    }

    /**
     * Sets Customer Session ID
     * @property userCSID CSID to be used for the session
     */
    fun setCSID(userCSID: String) {
        // An empty CSID changes nothing: no reset, no store, no context.
        if (userCSID.isEmpty()) {
            RemoteLogger.sendDebug("Collector", "Empty csid is passed", true)
            return
        }

        if (controller.getConfigurations().isNotEmpty() && controller.getConfigurations()["csinc2"] == true) {

            val currentCssid = controller.storage.backend.getString("KEY_CSID_N")

            // The session is reset only when a different, non-empty CSID was stored before. The
            // first CSID never triggers a reset.
            if (!currentCssid.isNullOrEmpty() && userCSID != currentCssid) {
                //  sessions should be recreated for new csid's
                resetSession()
                RemoteLogger.sendInfo(
                    "Collector",
                    "Resetting session for csinc2 config for new csid",
                    true
                )
            }
        }

        // Stored after any reset, so the new session already sees this CSID.
        controller.storage.backend.putString("KEY_CSID_N", userCSID)

        try {
            controller.sendContext("SET_CSID")

            // The SET_CSID reason is queued only when s2 is exactly true; the context is sent
            // either way.
            if (controller.getConfigurations().isNotEmpty() && controller.getConfigurations()["s2"] == true)
                controller.eventsQueue.enqueueReason(Reason.SET_CSID)
            else
                RemoteLogger.sendDebug("Collector", "setCSID is null", false)
        } catch (e: Exception) {
            RemoteLogger.sendError(
                "Collector",
                "setCSID error",
                e
            )
        }
    }

    /**
     * Enable the CollectorAgent Logging as the device is on debug mode
     * @property active [Boolean]
     * 'true' will enable the debug mode while 'false' will disable it
     */
    fun setDebug(active: Boolean) {
        // Keeps the controller flag and remote logging in step.
        controller.isDebug = active
        RemoteLogger.enabled = active
    }

    /**
     * Set the data collection initially
     * @property activity Hosting [Activity] of the SDK
     */
    fun setEventDataCollector(activity: Activity) {
        controller.generalCollector.startCollecting(activity)
    }

    /**
     * Set the session update listener via the function
     * @property onSessionUpdate Function/callback having session id as the parameter
     */
    fun setSessionUpdateListener(onSessionUpdate: OnSessionUpdate?) {
        controller.onSessionUpdate = onSessionUpdate
    }

    /**
     * Sets the user id of the current user
     * @property userID User identifier
     */
    fun setUserID(userID: String) {
        // The uid and its change time are stored before any enqueue, so they persist even if what
        // follows throws.
        controller.storage.backend.putString("KEY_UID", userID)
        controller.storage.backend.putLong("KEY_UID_CHANGE", System.currentTimeMillis())

       try {

           if ((controller.getConfigurations().isNotEmpty() && controller.getConfigurations()["s1"] == true)) {
               controller.eventsQueue.enqueueReason(Reason.SET_USER_ID)
           }

           else
               RemoteLogger.sendDebug("Collector", "setUserID is null", false)

           controller.sendContext("SET_UID")
       }
       catch (e: Exception) {
           RemoteLogger.sendError(
               "Collector",
               "setUserID error",
               e
           )
       }
    }

    /**
     * Submits an input event from an element that is not collected automatically
     * @param eventType [Type of the input event][EventType]
     * @param elementId Identifier of the element
     * @param elementName Name of the element
     * @param inputType [Type of the input in the element][InputType]
     * @param sourceClassName Class name that the event is originated from
     * @param inputText Optional text of the input
     */
    fun submitExternalInputEvent(
        eventType: EventType,
        elementId: Int,
        elementName: String,
        inputType: InputType,
        sourceClassName: String?,
        inputText: String? = null
    ) {
        // A null listener makes this a no-op, and so does the touch variant.
        controller
            .generalCollector
            .eventCollectors
            .listenerRegistry
            .externalInputListener?.invoke(
                eventType,
                elementId,
                elementName,
                inputType,
                sourceClassName,
                inputText
            )
    }

    /**
     * Submits a touch event from a component that is not collected automatically
     * @param x: Horizontal coordinate of the touch event.
     * @param y: Vertical coordinate of the touch event.
     * @param diffX: Horizontal distance between initial and end point of the event
     * @param diffY: Vertical distance between initial and end point of the event
     * @param size: Size of this event.
     * @param pressure: Pressure of this event.
     * @param actionMasked: Masked action of the touch.
     * @param actionIndex: Pointer index of the action.
     */
    fun submitExternalTouchEvent(
        x: Float,
        y: Float,
        ah: Int,
        fh: Int,
        diffX: Float,
        diffY: Float,
        size: Float,
        pressure: Float,
        actionMasked: Int,
        actionIndex: Int
    ) {
        controller
            .generalCollector
            .eventCollectors
            .listenerRegistry
            .externalTouchListener?.invoke(
                x,
                y,
                ah,
                fh,
                diffX,
                diffY,
                size,
                pressure,
                actionMasked,
                actionIndex
            )
    }
}
