/*
 * Pairs each extraction mode with a fixed integer code and converts between the two.
 */
package com.zaldedor.sdk.extractor;

public enum ExtractionMode
{
    None( 0 ),        					///< Mode not defined.
    Register(1),       					///< Mode to Register.
    Authenticate(2);    				///< Mode to Authenticate.

    private int _value;
    private ExtractionMode(int Value) {
        this._value = Value;
    }
    /**
     * Scans the constants in order and returns null for an unknown code, for example 5.
     */
    public static ExtractionMode getEnum(int value) {
        for(ExtractionMode val : ExtractionMode.values())
            if(val._value == value) return val;
        return null;
    }
    public static int getValue(ExtractionMode extMode) {
        return extMode._value;
    }
}
