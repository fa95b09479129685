/*
 * Glasses detection outcome with integer codes, where -1 means no evaluation was done.
 */
package com.zaldedor.sdk.extractor;

public enum GlassesDiagnostic {

	GlassesNotEvaluated(-1),GlassesNoDetected(0),GlassesDetected(1),SunglassesDetected(2);
	private int _value;
	GlassesDiagnostic(int Value) {
		this._value = Value;
	}
	
	/**
	 * An unknown code gives null, which is distinct from GlassesNotEvaluated and its -1.
	 */
	public static GlassesDiagnostic getEnum(int value) 
    {
		       
        for (GlassesDiagnostic v : values())         
            if ( v._value == value) 
            	return v;
       
        return null;
    }
	
	public static int getValue(GlassesDiagnostic value) 
	{
		return value._value;
	}
	
	
}
