package com.dynatrace.agent.lifecycle

import android.app.Activity

/**
 * Identity-based, so an overridden hashCode is ignored; collisions remain possible.
 */
fun Activity.toIdHash(): Int = System.identityHashCode(this)
