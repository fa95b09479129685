/*
 * Chooses a location source at runtime. It first asks Google Play services whether the Google
 * collector's client API is available, falls back to Huawei Mobile Services only when that check
 * fails, and returns a "declined" LocationInfo when neither is present. In each branch the chosen
 * collector's stored lastLocation is returned if set. Otherwise the call suspends until a
 * permission check and a last-location task resume the continuation. Permission refusals and
 * exceptions are written back into that collector's lastLocation, so both collectors act as state
 * shared across calls.
 */
package io.sro.collector.collectors.static_collectors.location

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import io.sro.collector.data.static_data.LocationInfo
import io.sro.collector.util.RemoteLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *    Manager for distinguish between google location service and huawei's one
 *
 */

class LocationManager2(
    private val context: Context,
    private val googleCollector: NewLocationCollector,
    private val huaweiCollector: HuaweiLocationCollector,
) {
    /**
     * Suspends the caller. The steps run in a fixed order: the Google check always runs first, and
     * Huawei is consulted only when Google is reported unavailable.
     */
    suspend fun fetchLocation(): LocationInfo {
        // Check if Google availability is supported
        val isGoogleAvailabilitySupported = suspendCoroutine<Boolean> { continuation ->
            try {
                val availability = GoogleApiAvailability.getInstance()
                // The availability task's success and failure callbacks resume the continuation
                // with true or false, so the caller waits for that task to complete.
                val task = availability.checkApiAvailability(googleCollector.client)
                task.addOnSuccessListener { _ ->
                    val hasGooglePlayService = true
                    continuation.resume(hasGooglePlayService)
                }.addOnFailureListener { _ ->
                    // Handle the failure case
                    continuation.resume(false)
                }
            } catch (e: NoClassDefFoundError) {
                // If the Google Play services classes are absent at runtime, the
                // NoClassDefFoundError is logged and treated as "not available" instead of
                // crashing.
                RemoteLogger.sendInfo("LocationManager", "Failed to check google availability", false)
                continuation.resume(false)
            }
        }

        // For example, on a device without Play services the failure listener resumes with false,
        // so control enters the Huawei branch.
        if (!isGoogleAvailabilitySupported) {
            RemoteLogger.sendDebug("LocationManager", "Google location not available", true)
            val isHuaweiAvailabilitySupported: Boolean = try {
                // Any result code other than ConnectionResult.SUCCESS counts as unavailable.
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
            } catch (e: NoClassDefFoundError) {
                RemoteLogger.sendInfo("LocationManager", "Failed to init Huawei location", false)
                false
            }

            if (isHuaweiAvailabilitySupported) {
                // A stored value short-circuits the request. A recorded "declined" or "error" is
                // returned again without rechecking the permission.
                return huaweiCollector.lastLocation ?: suspendCoroutine { continuation ->
                    try {
                        // Request the last known location using the FusedLocationClient
                        if (ContextCompat.checkSelfPermission(
                                huaweiCollector.context,
                                android.Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Permission is not granted
                            continuation.resume(LocationInfo(null, null, "declined").also {
                                huaweiCollector.lastLocation = it
                            })
                        } else {
                            try {
                                // Both listener objects receive the collector and the
                                // continuation. On this path, resuming the continuation is left to
                                // those listeners.
                                huaweiCollector.client.lastLocation
                                    .addOnSuccessListener(HuaweiLocationSuccessListener(huaweiCollector, continuation))
                                    .addOnFailureListener(HuaweiLocationFailureListener(huaweiCollector, continuation))
                            }catch(e: SecurityException) {
                                // A SecurityException raised while registering the listeners is
                                // recorded here as "declined", whereas the outer catch records
                                // "error".
                                RemoteLogger.sendError("HuaweiLocationCollector", "Handle the SecurityException here", e, true)
                                continuation.resume(LocationInfo(null, null, "declined").also {
                                    huaweiCollector.lastLocation = it
                                })
                            }
                        }
                    } catch (e: SecurityException) {
                        continuation.resume(LocationInfo(null, null, "error").also {
                            huaweiCollector.lastLocation = it
                        })
                    }
                }
            } else {
                // When neither service is present, "declined" is returned without being stored in
                // either collector, so the next call repeats both checks.
                RemoteLogger.sendDebug("LocationManager", "Huawei location not available", true)
                return LocationInfo(null, null, "declined")
            }
        }

        // Google location service
        return googleCollector.lastLocation ?: suspendCoroutine { continuation ->
            try {
                // Request the last known location using the FusedLocationClient
                if (ContextCompat.checkSelfPermission(
                        googleCollector.context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is not granted
                    continuation.resume(LocationInfo(null, null, "declined").also {
                        googleCollector.lastLocation = it
                    })
                } else {
                    try {
                        // This mirrors the Huawei path, except that the task failure is handled
                        // inline rather than by a listener class.
                        googleCollector.client.lastLocation.addOnSuccessListener(
                            NewLocationSuccessListener(
                                googleCollector,
                                continuation
                            )
                        )
                            .addOnFailureListener { e ->
                                RemoteLogger.sendInfo(
                                    "NewLocationCollector",
                                    "Failed to get location because " + e.message,
                                    true
                                )
                                // A failed task is stored as status "failed", which is distinct
                                // from "declined" (no permission) and "error" (SecurityException).
                                continuation.resume(LocationInfo(null, null, "failed").also {
                                    googleCollector.lastLocation = it
                                })
                            }
                    } catch (e: SecurityException) {
                        RemoteLogger.sendInfo(
                            "NewLocationCollector",
                            "Error while handling location " + e.message,
                            true
                        )
                        // Unlike the Huawei path, a SecurityException while registering the
                        // listeners is stored here as "error".
                        continuation.resume(LocationInfo(null, null, "error").also {
                            googleCollector.lastLocation = it
                        })
                    }
                }
            } catch (e: SecurityException) {
                continuation.resume(LocationInfo(null, null, "error").also {
                    googleCollector.lastLocation = it
                })
            }

        }
    }
}
