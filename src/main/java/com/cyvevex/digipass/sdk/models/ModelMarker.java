package com.cyvevex.digipass.sdk.models;

/**
 * Marks the SDK's model classes.
 */
public interface ModelMarker {
}
