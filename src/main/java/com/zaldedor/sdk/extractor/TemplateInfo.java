/*
 * Wraps a native template-info object behind a pointer. The no-argument constructor has the native
 * side create one, and the other constructor adopts an existing pointer. Each getter and setter
 * forwards that pointer to a native call. The static block loads the native library when the class
 * initializes, before any native method can run. Finalization passes the pointer to nDestroy,
 * including an adopted one, so the wrapper owns whatever pointer it holds.
 */
package com.zaldedor.sdk.extractor;

/**
 * Scores of a template, held by the native extractor.
 */
public class TemplateInfo {

	private long nativePtr;

	public TemplateInfo() {
		nativePtr = nCreate();
	}

	public TemplateInfo(long nativePtr) {
		this.nativePtr = nativePtr;
	}

	@Override
	protected void finalize() throws Throwable {
		nDestroy(nativePtr);
		super.finalize();
	}

	public long getPtr() {
		return nativePtr;
	}

	public float getEyeGlassesScore() {
		return nGetEyeGlassesScore(nativePtr);
	}

	public void setEyeGlassesScore(float value) {
		nSetEyeGlassesScore(nativePtr, value);
	}

	public float getTemplateScore() {
		return nGetTemplateScore(nativePtr);
	}

	public void setTemplateScore(float value) {
		nSetTemplateScore(nativePtr, value);
	}

	private native long nCreate();
	private native void nDestroy(long ptr);
	private native float nGetEyeGlassesScore(long ptr);
	private native void nSetEyeGlassesScore(long ptr, float value);
	private native float nGetTemplateScore(long ptr);
	private native void nSetTemplateScore(long ptr, float value);

	static
	{
		System.loadLibrary("FPhi.Extractor");
	}
}
