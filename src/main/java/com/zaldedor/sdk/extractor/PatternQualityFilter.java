package com.zaldedor.sdk.extractor;

/**
 * Each ordinal equals its value, as parcels store the ordinal.
 */
public enum PatternQualityFilter {

	Off(0), Low(1), Medium(2), High(3);

	private int _value;
	PatternQualityFilter(int Value) {
		this._value = Value;
	}

	public static PatternQualityFilter getEnum(int value)
	{
		for (PatternQualityFilter v : values())
			if ( v._value == value)
				return v;

		return null;
	}

	public static int getValue(PatternQualityFilter value)
	{
		return value._value;
	}
}
