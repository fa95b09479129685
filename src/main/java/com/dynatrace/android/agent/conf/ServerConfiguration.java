package com.dynatrace.android.agent.conf;

/**
 * Server configuration in the legacy (v3) form; the agent only carries it along with the v4 one.
 */
public final class ServerConfiguration {
}
