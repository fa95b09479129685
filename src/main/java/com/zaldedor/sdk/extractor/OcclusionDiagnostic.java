/*
 * Occlusion result converted to and from native int codes 0 to 2; getEnum returns null for any
 * unknown code.
 */
package com.zaldedor.sdk.extractor;

public enum OcclusionDiagnostic {

	NotEvaluated(0), NotOccluded(1), Occluded(2);

	private int _value;
	OcclusionDiagnostic(int Value) {
		this._value = Value;
	}

	public static OcclusionDiagnostic getEnum(int value)
	{
		for (OcclusionDiagnostic v : values())
			if ( v._value == value)
				return v;

		return null;
	}

	public static int getValue(OcclusionDiagnostic value)
	{
		return value._value;
	}
}
