/*
 * Checked exception whose message is the name of the given ImagingExceptionType constant.
 */
package com.zaldedor.sdk.imaging;

public class ImagingException extends Exception {

	public ImagingException(ImagingExceptionType type) {
		super(type.name());
	}
}
