/*
 * Lists extractor error kinds, each tied to a fixed integer code so native error numbers can be
 * mapped to constants and back.
 */
package com.zaldedor.sdk.extractor;

public enum ExtractorExceptionType 
{
	
	Undefined(10000),
	InvalidMinIOD(10001),
	InvalidMaxIOD(10002),
	InvalidQualityPrecision(10003),
	InvalidLivenessPrecision(10004),
	InvalidNumSamples(10101),
	InvalidNumPatterns(10102),
	DetectionProcessError(10103),
	ExtractionProcessNotStarted(10104),
	ExtractionProcessInProgress(10105),
	InvalidLeftEye(10106),
	InvalidRightEye(10107),
	InvalidEyes(10108),
	ExtractionProcessError(10109),
	InvalidLivenessSequence(10110)
	;
		
	private int _value;
	ExtractorExceptionType(int Value) 
	{
		this._value = Value;
	}
	
	/**
	 * Scans the constants one by one; a code that no constant carries, such as 10100, yields null
	 * rather than Undefined.
	 */
	public static ExtractorExceptionType getEnum(int value) 
    {
		       
        for (ExtractorExceptionType v : values())         
            if ( v._value == value) 
            	return v;
       
        return null;
    }
	
	public static int getValue(ExtractorExceptionType value) 
	{
		return value._value;
	}


}
