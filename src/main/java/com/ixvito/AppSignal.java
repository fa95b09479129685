package com.ixvito;

/**
 * Holder of the app signal; FingerprintCreate only builds it and passes the signal text itself.
 */
public class AppSignal {
}
