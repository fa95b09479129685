/*
 * Reports whether the app's own process is in the foreground: it asks the activity manager for
 * running processes and looks for one named exactly like the package with foreground importance.
 */
package io.sro.collector

import android.app.ActivityManager
import android.content.Context
import io.sro.collector.storage.StorageManager
import java.lang.ref.WeakReference

/**
 * Utility class to check if the app is currently in foreground
 */
class AppForegroundChecker(context: Context) {
    private val contextRef = WeakReference(context)
    val context: Context? = contextRef.get()
    
    val lazyHelper = lazy {
        StorageManager.instance ?: StorageManager(context, false)
    }
    
    /**
     * Check if the app is currently in foreground
     */
    fun isAppInForeground(): Boolean {
        // With no context captured at construction, the answer is false rather than an error.
        val context = this.context ?: return false
        
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        
        val packageName = context.packageName
        
        for (processInfo in runningAppProcesses) {
            // A secondary process whose name differs from the package, such as one with a suffix,
            // never matches.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == packageName) {
                return true
            }
        }
        return false
    }
}
