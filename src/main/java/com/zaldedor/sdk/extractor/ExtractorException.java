package com.zaldedor.sdk.extractor;

/**
 * Raised by the native extractor with one of the codes of ExtractorExceptionType.
 */
public class ExtractorException extends Exception {

	public ExtractorException(int code) {
		super(String.valueOf(ExtractorExceptionType.getEnum(code)));
	}
}
