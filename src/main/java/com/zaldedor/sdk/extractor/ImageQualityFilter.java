/*
 * Quality filter levels Off to High with codes 0 to 3; ExtractorConfigurationManager sets and
 * reads them by code.
 */
package com.zaldedor.sdk.extractor;

public enum ImageQualityFilter {

	Off(0), Low(1), Medium(2),High(3);
	
	private int _value;
	ImageQualityFilter(int Value) {
		this._value = Value;
	}
	
	/**
	 * Returns null for any code outside 0 to 3.
	 */
	public static ImageQualityFilter getEnum(int value) 
    {
		       
        for (ImageQualityFilter v : values())         
            if ( v._value == value) return v;
       
        return null;
    }
	
	public static int getValue(ImageQualityFilter value) 
	{
		return value._value;
	}
		
}
