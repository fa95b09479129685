/*
 * Process-wide agent engine, built once through getInstance, that wires storage, configuration,
 * collectors and the events queue together. Construction restores the last saved configuration,
 * builds the storage, collector manager and queue in that order, seeds RemoteLogger with ids read
 * from storage, and applies the saved settings. It then fetches fresh settings in the background.
 * Each fetched configuration is saved, reapplied to RemoteLogger and the collectors, and handed to
 * configurationListener. The host drives contexts and sessions through sendContext, endContext and
 * startNewSession.
 */
package io.sro.collector

import android.app.Activity
import com.google.gson.Gson
import io.sro.collector.collectors.GeneralCollectorManager
import io.sro.collector.data.Configuration
import io.sro.collector.data.Reason
import io.sro.collector.queue.CommunicationManager
import io.sro.collector.queue.EventsQueue
import io.sro.collector.storage.ConfigurationsType
import io.sro.collector.storage.PlainStorage
import io.sro.collector.storage.StorageManager
import io.sro.collector.util.RemoteLogger
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The agent's engine: storage, remote configuration, collectors and the events queue.
 *
 * The last configuration is kept in plain storage, so it applies from the next start on; its
 * "cs4es" flag chooses encrypted storage for everything else.
 */
class Collector private constructor(
    val context: AppForegroundChecker,
    csid: String?,
    coroutineContext: CoroutineContext,
    clientProperties: ClientSettings,
) {
    companion object {
        @Volatile
        private var instance: Collector? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each building one. Arguments
         * of calls after the first are ignored.
         */
        fun getInstance(
            context: AppForegroundChecker,
            airId: String,
            csid: String?,
            coroutineContext: CoroutineContext,
            clientProperties: ClientSettings,
        ): Collector = instance ?: synchronized(this) {
            instance ?: Collector(context, csid, coroutineContext, clientProperties).also { instance = it }
        }
    }

    /**
     * SupervisorJob keeps one failed child, such as a configuration fetch, from cancelling the
     * other coroutines launched in this scope.
     */
    internal val scope = CoroutineScope(coroutineContext + SupervisorJob())
    /**
     * context.context must be non-null here; a null makes construction throw a
     * NullPointerException.
     */
    private val configStore = PlainStorage(context.context!!)

    /**
     * Volatile because loadConfigurations replaces the map from a coroutine while other threads
     * read it through getConfigurations. It starts empty when nothing was saved yet.
     */
    @Volatile
    private var configurations: Map<String, Any> =
        configStore.getString("Configurations")?.let { Gson().fromJson(it, ConfigurationsType().type) } ?: emptyMap()
    private val configurationManager = ConfigurationManager(clientProperties, configurations)

    /**
     * The encryption choice reads the configuration saved by a previous run, since the fresh one
     * only arrives after construction. This instance also becomes the shared
     * StorageManager.instance.
     */
    val storage = StorageManager(context.context, configurations["cs4es"] == true).also { StorageManager.instance = it }
    internal val generalCollector = GeneralCollectorManager(this)
    /**
     * storage must exist before generalCollector, whose init reads the event cache from it, and
     * generalCollector must exist before the queue that takes it.
     */
    internal val eventsQueue = EventsQueue(generalCollector, CommunicationManager(this, clientProperties), storage, coroutineContext)

    var activity: Activity? = null
    var configurationListener: ((Configuration) -> Unit)? = null
    var isDebug = false
    var onSessionUpdate: OnSessionUpdate? = null
    val pendingContexts: MutableCollection<String> = CopyOnWriteArrayList()
    var started = false

    init {
        // On first launch a random UUID is stored under KEY_SMUID, and the flag is cleared so
        // later starts keep the same id.
        if (storage.backend.isFirstLaunch()) {
            storage.backend.putString("KEY_SMUID", UUID.randomUUID().toString())
            storage.backend.setFirstLaunch(false)
        }
        // A non-null csid is saved under KEY_CSID_N, while RemoteLogger.muid below is read from
        // the separate key KEY_CSID.
        csid?.let { storage.backend.putString("KEY_CSID_N", it) }
        RemoteLogger.logger = clientProperties
        RemoteLogger.smuid = storage.backend.getString("KEY_SMUID")
        RemoteLogger.muid = storage.backend.getString("KEY_CSID")
        RemoteLogger.sid = storage.backend.getString("KEY_SID")
        // The stored settings are applied synchronously, so the collectors are configured before
        // the background fetch launched next completes.
        applyConfigurations()
        scope.launch { loadConfigurations(false) }
    }

    fun getConfigurations(): Map<String, Any> = configurations

    /**
     * forceRefresh goes straight to ConfigurationManager. A configuration whose settings are null
     * resets the map to empty, and that empty map is also saved.
     */
    private suspend fun loadConfigurations(forceRefresh: Boolean) {
        val configuration = configurationManager.loadConfiguration(forceRefresh)
        configurations = configuration.configurations ?: emptyMap()
        configStore.putString("Configurations", Gson().toJson(configurations))
        applyConfigurations()
        configurationListener?.invoke(configuration)
    }

    private fun applyConfigurations() {
        RemoteLogger.remoteConfig = configurations
        RemoteLogger.endpoint = configurations["cs4ur"] as? String
        generalCollector.eventCollectors.configuration.loadEcpValues(configurations)
        generalCollector.eventCollectors.touchVibrationCollector.config = configurations
    }

    /** Records the context; one named in the "contexts" setting also sends a batch. */
    fun sendContext(name: String) {
        generalCollector.recordContext(name)
        eventsQueue.setContext(name)
        val contexts = when (val value = configurations["contexts"]) {
            is Array<*> -> value.toList()
            is List<*> -> value
            else -> emptyList()
        }
        // The name is upper-cased with Locale.ROOT before the lookup, so "login" matches an entry
        // "LOGIN" but not "Login".
        if (name.uppercase(Locale.ROOT) in contexts) eventsQueue.enqueueReason(Reason.CONTEXT)
    }

    /** Carries a context left pending by an expired session into the next batch. */
    fun endContext(name: String) {
        pendingContexts.remove(name)
        generalCollector.recordContext(name)
        // The name is removed from pendingContexts even if it was not there; it is then recorded
        // and a batch tagged OLD_SESSION is queued.
        eventsQueue.enqueueReason(Reason.OLD_SESSION)
    }

    /** Forgets the session; the next batch opens a new one. The configuration is fetched again. */
    fun startNewSession() {
        with(storage.backend) {
            removeValue("KEY_SID")
            removeValue("KEY_BOM")
            removeValue("SessionStartingTime")
        }
        // In-memory session state is cleared as well: the logger's session id, the pending
        // contexts and the collector buffers. This keeps old-session events out of the new
        // session.
        RemoteLogger.sid = null
        pendingContexts.clear()
        generalCollector.clearAll()
        // forceRefresh true makes the new session fetch its configuration again rather than reuse
        // the current one.
        scope.launch { loadConfigurations(true) }
    }
}
