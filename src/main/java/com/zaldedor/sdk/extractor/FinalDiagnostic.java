/*
 * Gives codes 0 to 2 to the final state of template creation, converted both ways by getEnum and
 * getValue.
 */
package com.zaldedor.sdk.extractor;

public enum FinalDiagnostic {

	InsufficientValidSamples(0),TemplateCreationInProgress(1),TemplateCreated(2);
	private int _value;
	FinalDiagnostic(int Value) {
		this._value = Value;
	}
	
	/**
	 * Returns null for any code outside 0 to 2.
	 */
	public static FinalDiagnostic getEnum(int value) 
    {
		       
        for (FinalDiagnostic v : values())         
            if ( v._value == value) 
            	return v;
       
        return null;
    }
	
	public static int getValue(FinalDiagnostic value) 
	{
		return value._value;
	}
	
}
