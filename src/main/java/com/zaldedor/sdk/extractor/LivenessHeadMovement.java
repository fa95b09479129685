/*
 * Head movement directions with codes 0 to 4, where None (0) means no movement.
 */
package com.zaldedor.sdk.extractor;

public enum LivenessHeadMovement {
	
	
	None(0),CenterLeft(1),CenterRight(2),CenterUp(3),CenterDown(4);
	private int _value;
	LivenessHeadMovement(int Value) {
		this._value = Value;
	}

	
	/**
	 * Returns null for any code outside 0 to 4, which is distinct from None.
	 */
	public static LivenessHeadMovement getEnum(int value) 
    {
		       
        for (LivenessHeadMovement v : values())         
            if ( v._value == value)
            	return v;
       
        return null;
    }
	
	
	public static int getValue(LivenessHeadMovement value) 
	{
		return value._value;
	}
	


}
