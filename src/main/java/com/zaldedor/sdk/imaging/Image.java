package com.zaldedor.sdk.imaging;

/**
 * Java handle over a native image.
 */
public class Image {

	private long nativePtr;

	public long getPtr() {
		return nativePtr;
	}
}
