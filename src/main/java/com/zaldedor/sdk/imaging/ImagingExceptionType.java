/*
 * Kinds of imaging failure; ImagingException takes its message from the constant's name.
 */
package com.zaldedor.sdk.imaging;

public enum ImagingExceptionType {
	InvalidImageFormat
}
