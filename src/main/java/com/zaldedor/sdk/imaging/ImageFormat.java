package com.zaldedor.sdk.imaging;

/**
 * Pixel layouts the extractor accepts, with the codes passed to native code.
 */
public enum ImageFormat {

	YUV_NV21(0), RGBA_32bpp(1);

	private int _value;
	ImageFormat(int Value) {
		this._value = Value;
	}

	public static int getValue(ImageFormat value) {
		return value._value;
	}
}
