/*
 * Liveness precision levels Off to High with codes 0 to 3, exchanged with the native configuration
 * by code.
 */
package com.zaldedor.sdk.extractor;

public enum LivenessDetectionPrecision {


	Off(0), Low(1), Medium(2),High(3);
	
	private int _value;
	LivenessDetectionPrecision(int Value) {
		this._value = Value;
	}
	
	/**
	 * Linear lookup that returns null for any code outside 0 to 3.
	 */
	public static LivenessDetectionPrecision getEnum(int value) 
    {
		       
        for (LivenessDetectionPrecision v : values())         
            if ( v._value == value) return v;
       
        return null;
    }
	
	public static int getValue(LivenessDetectionPrecision value) 
	{
		return value._value;
	}
	
	
}
