/*
 * Liveness outcomes with codes 0 to 23. Codes 0 to 2 are the ratings: not rated, photo detected
 * and liveness detected. Codes 3 to 23 name the ways a liveness check did not succeed.
 */
package com.zaldedor.sdk.extractor;

public enum LivenessDiagnostic {

	NotRated(0),PhotoDetected(1),LivenessDetected(2),
	Unsuccess(3),UnsuccessLowPerformance(4),UnsuccessGlasses(5),UnsuccessLight(6),
	UnsuccessNoMovement(7),UnsuccessWrongDirection(8),UnsuccessTooFar(9),UnsuccessPlayback(10),
	UnsuccessDetectionRateFail(11), UnsuccessProximityFail(12),UnsuccessLandmarkDetectionFail(13),UnsuccessDuplicatedFrames(14),
	UnsuccessContinuityFail(15), UnsuccessOPFail(16), UnsuccessOPDubious(17), UnsuccessOPSpoofing(18), UnsuccessTemplateFail(19),
	UnsuccessInsufficientDetections(20), UnsuccessNoEyeMovementDetected(21), UnsuccessMovementDerivative(22), UnsuccessMovementBoundaries(23);
	private int _value;
	LivenessDiagnostic(int Value) {
		this._value = Value;
	}
	
	/**
	 * The codes run contiguously from 0, yet lookup still scans values() and returns null for any
	 * code outside 0 to 23.
	 */
	public static LivenessDiagnostic getEnum(int value) 
    {
		       
        for (LivenessDiagnostic v : values())         
            if ( v._value == value) 
            	return v;
       
        return null;
    }
	
	public static int getValue(LivenessDiagnostic value) 
	{
		return value._value;
	}
}
