package com.zaldedor.sdk.extractor;

/**
 * Diagnostic of one extracted sample. Codes without a constant (no face found) map to null.
 */
public enum SampleDiagnostic {

	Ok(0), FaceTooFar(1), FaceTooClose(2);

	private int _value;
	SampleDiagnostic(int Value) {
		this._value = Value;
	}

	public static SampleDiagnostic getEnum(int value)
	{
		for (SampleDiagnostic v : values())
			if ( v._value == value)
				return v;

		return null;
	}

	public static int getValue(SampleDiagnostic value)
	{
		return value._value;
	}
}
