package com.ixvito;

/**
 * Holder of application data; FingerprintCreate only builds it and reads the package manager itself.
 */
public class ApplicationInfo {
}
