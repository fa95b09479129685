package com.zaldedor.sdk.extractor;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.zaldedor.sdk.imaging.Rectangle;

/**
 * <summary>Result class that contains all the information related with the extraction.</summary>
 */
public class ExtractionResult implements Parcelable {

	/**
	*  <summary>Finalize method.</summary>
	*/
	@Override
	protected void finalize() throws Throwable {
		// Frees the native instance when this wrapper is collected. The pointer must not be held
		// by another wrapper, or it would be destroyed twice.
		nDestroy(nativePtr);
		super.finalize();
	}
	
	/**
	 * <summary>Pointer Constructor.</summary>
	 * <param name="nativePtr">The pointer of the native instance.</param>
	 */
	public ExtractionResult(long nativePtr) {
		// This wrapper takes ownership of the pointer, which is passed to nDestroy when this
		// object is finalized.
		this.nativePtr = nativePtr;
	}

	/**
	 * <summary>Constructor.</summary>
	 */
	public ExtractionResult() {
		// Allocates a fresh native instance that this wrapper owns.
		nativePtr = nCreate();
	}
	
	/**
	 * <summary>Returns the detected face on the picture.</summary>
	 *
	 * <returns>Returns the detected face rectangle, or null.</returns>
	 */
	public Rect getFace() {
		Rectangle _r = nGetFace(nativePtr);

		if(_r==null) return null;

		// Converts origin plus size into edge coordinates. For example, x=10 and width=50 give
		// left=10 and right=60.
		Rect _rr = new Rect(_r.x,_r.y,_r.x+_r.width,_r.y+_r.height);

		return _rr;
	}
	
	/**
	 * <summary>Returns true when a face is found, false in other case.</summary>
	 *
	 * <returns>True when a face is found on the picture.</returns>
	 */
	public boolean getFaceAvailable() {
		return nGetFaceAvailable(nativePtr);
	}
	
	/**
	 * <summary>Returns the face stabilization status.</summary>
	 *
	 * <returns>The face stabilization status.</returns>
	 */
	public int getFaceStabilizedStatus() {
		return nGetFaceStabilizedStatus(nativePtr);
	}

	/**
	 * <summary>Returns the facial score.</summary>
	 *
	 * <returns>The quality of the image of the picture.</returns>
	 */
	public float getFacialScore() {
		return nGetFacialScore(nativePtr);
	}
	
	/**
	 * <summary>Returns the facial score diagnostic.</summary>
	 *
	 * <returns>The facial score diagnostic.</returns>
	 */
	public int getFacialScoreDiagnostic() {
		return nGetFacialScoreDiagnostic(nativePtr);
	}
	
	/**
	 * <summary>Returns the final status of the extraction. </summary>
	 *
	 * <returns>The final status of the extraction.</returns>
	 */
	public FinalDiagnostic getFinalDiagnostic() throws ExtractorException {
		return FinalDiagnostic.getEnum(nGetFinalDiagnostic(nativePtr));
	}
	
	/**
	 * <summary>Returns the glasses status of the extraction.</summary>
	 *
	 * <returns>The glasses status of the extraction.</returns>
	 */
	public GlassesDiagnostic getGlassesDiagnostic() throws ExtractorException {
		return GlassesDiagnostic.getEnum(nGetGlassesDiagnostic(nativePtr));
	}
	
	/**
	 * <summary>Returns the detected left eye on the picture.</summary>
	 *
	 * <returns>The left eye coordinates, or null.</returns>
	 */
	public Point getLeftEye() {

		com.zaldedor.sdk.imaging.Point p =  nGetLeftEye(nativePtr);

		if( p==null)
			return null;

		Point pp=new Point(p.x,p.y);

		return pp;
	}
	
	/**
	 * <summary>Returns true if the left eye is available.</summary>
	 *
	 * <returns>True when the left eye is available on the picture.</returns>
	 */
	public boolean getLeftEyeAvailable() {
		return nGetLeftEyeAvailable(nativePtr);
	}
	
	/**
	 * <summary>Returns the index of the picture used to obtain the quality.</summary>
	 *
	 * <returns>The index of the picture used to obtain the quality.</returns>
	 */
	public int getLivenessImageIndex() {
		return nGetLivenessImageIndex(nativePtr);
	}
	
	/**
	 * <summary>Returns the occlusion status of the extraction. </summary>
	 *
	 * <returns>The occlusion status of the extraction.</returns>
	 */
	public OcclusionDiagnostic getOcclussionDiagnostic() throws ExtractorException {
		return OcclusionDiagnostic.getEnum(nGetOcclusionDiagnostic(nativePtr));
	}
	
	/**
	 * <summary>Returns the Pitch rotation of the picture.</summary>
	 *
	 * <returns>The Pitch rotation of the picture.</returns>
	 */
	public float getPitch() {
		return nGetPitch(nativePtr);
	}
	
	/**
	 * <summary>Returns the detected right eye on the picture.</summary>
	 *
	 * <returns>The right eye coordinates, or null.</returns>
	 */
	public Point getRightEye() {

		com.zaldedor.sdk.imaging.Point p = nGetRightEye(nativePtr);

		if(p==null) return null;

		return new Point(p.x,p.y);
	}
	
	/**
	 * <summary>Returns true if the right eye is available.</summary>
	 *
	 * <returns>True when the right eye is available on the picture.</returns>
	 */
	public boolean getRightEyeAvailable() {
		return nGetRightEyeAvailable(nativePtr);
	}
	
	/**
	 * <summary>Returns the status of the quality of the picture. </summary>
	 *
	 * <returns>The status of the quality of the picture.</returns>
	 */
	public SampleDiagnostic getSampleDiagnostic() throws ExtractorException {
		return SampleDiagnostic.getEnum(nGetSampleDiagnostic(nativePtr));
	}
	
	/**
	 * <summary>Returns the template.</summary>
	 *
	 * <returns>The biometric template.</returns>
	 */
	public byte[] getTemplate()
	{
		return nGetTemplate(nativePtr);
	}


	/**
	 * <summary>Returns a copy of the template information, or null when there is none.</summary>
	 *
	 * <returns>The biometric template information.</returns>
	 */
	public TemplateInfo getTemplateInfo() throws ExtractorException
	{

		TemplateInfo org = nGetTemplateInfo(nativePtr);

		if(org == null){
			return null;

		}

		// Copies only the eyeglasses score and the template score into a new TemplateInfo.
		TemplateInfo copy = new TemplateInfo();
		copy.setEyeGlassesScore(org.getEyeGlassesScore());
		copy.setTemplateScore(org.getTemplateScore());

		return copy;
	}
	
	/**
	 * <summary>Returns the raw template.</summary>
	 *
	 * <returns>The raw template.</returns>
	 */
	public byte[] getTemplateRaw()
	{
		return nGetTemplateRaw(nativePtr);
	}
	
	/**
	 * <summary>Returns the mask of the patters that have been detected.</summary>
	 *
	 * <returns>Returns the mask of the patters that have been detected.</returns>
	 */
	public int getValidPatterns() {
		return nGetValidPatterns(nativePtr);
	}
	
	/**
	 * <summary>Returns the Yaw rotation of the picture.</summary>
	 *
	 * <returns>The Yaw rotation of the picture.</returns>
	 */
	public float getYaw() {
		return nGetYaw(nativePtr);
	}
		
	/**
	 * <summary>Enables or disables the existence of the face on the picture.</summary>
	 *
	 * <param name="Value">Value to enable or disable.</param>
	 */
	public void setFaceAvailable(boolean Value) {
		nSetFaceAvailable(nativePtr, Value);
	}
	
	/**
	 * <summary>Sets the face stabilization status.</summary>
	 *
	 * <param name="Value">The face stabilization status.</param>
	 */
	public void setFaceStabilized(int Value) {
		nSetFaceStabilizedStatus(nativePtr, Value);
	}
	
	/**
	 * <summary>Sets the Facial score of the picture.</summary>
	 *
	 * <param name="Value">Facial Score.</param>
	 */
	public void setFacialScore(float Value) {
		nSetFacialScore(nativePtr, Value);
	}
	
	/**
	 * <summary>Sets the facial score diagnostic.</summary>
	 *
	 * <param name="Value">The facial score diagnostic.</param>
	 */
	public void setFacialScoreDiagnostic(int Value) {
		nSetFacialScoreDiagnostic(nativePtr, Value);
	}

	/**
	* <summary>Sets the detected face rectangle on the picture.</summary>
	*
	* <param name="Value">The face rectangle of the picture.</param>
	*/
	public void setFace(Rect Value) throws ExtractorException {

	   // Converts edges back into origin plus size. For example, Rect(10,20,60,80) becomes x=10,
	   // y=20, width=50, height=60.
	   Rectangle _rr= new Rectangle(Value.left,Value.top,Value.width(),Value.height());

	   nSetFace(nativePtr, _rr);
    }
	
	/**
	 * <summary>Sets the final status of the extraction. </summary>
	 *
	 * <param name="Value">The final status of the extraction.</param>
	 */
	public void setFinalDiagnostic(FinalDiagnostic Value) throws ExtractorException {
		nSetFinalDiagnostic(nativePtr, FinalDiagnostic.getValue(Value));
	}
	
	/**
	 * <summary>Sets the glasses status of the extraction.</summary>
	 *
	 * <param name="Value">The glasses status of the extraction.</param>
	 */
	public void setGlassesDiagnostic(GlassesDiagnostic Value) throws ExtractorException {
		nSetGlassesDiagnostic(nativePtr, GlassesDiagnostic.getValue(Value));
	}

	/**
	 * <summary>Sets the detected left eye on the picture.</summary>
	 *
	 * <param name="Value">The left eye coordinates of the picture.</param>
	 */
	public void setLeftEye(Point Value) throws ExtractorException {
		com.zaldedor.sdk.imaging.Point _p=new com.zaldedor.sdk.imaging.Point(Value.x,Value.y);

		nSetLeftEye(nativePtr, _p);
	}
	
	/**
	 * <summary>Enables or disables the existence of the left eye on the picture.</summary>
	 *
	 * <param name="Value">Value to enable or disable.</param>
	 */
	public void setLeftEyeAvailable(boolean Value) {
		nSetLeftEyeAvailable(nativePtr, Value);
	}
	
	/**
	 * <summary>Sets the index of the picture used to obtain the quality.</summary>
	 *
	 * <param name="Value">The index of the picture used to obtain the quality.</param>
	 */
	public void setLivenessImageIndex(int Value) {
		nSetLivenessImageIndex(nativePtr, Value);
	}
	
	/**
	 * <summary>Sets the occlusion status of the extraction. </summary>
	 *
	 * <param name="Value">The occlusion status of the extraction.</param>
	 */
	public void setOcclusionDiagnostic(OcclusionDiagnostic Value) throws ExtractorException {
		nSetOcclusionDiagnostic(nativePtr, OcclusionDiagnostic.getValue(Value));
	}
	
	/**
	 * <summary>Sets the Pitch rotation of the picture.</summary>
	 *
	 * <param name="Value">The Pitch rotation of the picture.</param>
	 */
	public void setPitch(float Value) {
		nSetPitch(nativePtr, Value);
	}

	/**
	 * <summary>Sets the detected right eye on the picture.</summary>
	 *
	 * <param name="Value">The right eye coordinates of the picture.</param>
	 */
	public void setRightEye(Point Value) throws ExtractorException {

		com.zaldedor.sdk.imaging.Point _p=new com.zaldedor.sdk.imaging.Point(Value.x,Value.y);

		nSetRightEye(nativePtr, _p);
	}

	/**
	 * <summary>Enables or disables the existence of the right eye on the picture.</summary>
	 *
	 * <param name="Value">Value to enable or disable.</param>
	 */
	public void setRightEyeAvailable(boolean Value) {
		nSetRightEyeAvailable(nativePtr, Value);
	}
	
	/**
	 * <summary>Sets the status of the quality of the picture. </summary>
	 *
	 * <param name="Value">The status of the quality of the picture.</param>
	 */
	public void setSampleDiagnostic(SampleDiagnostic Value) throws ExtractorException {
		nSetSampleDiagnostic(nativePtr, SampleDiagnostic.getValue(Value));
	}
	
	/**
	 * <summary>Sets the template.</summary>
	 *
	 * <param name="Value">The biometric template.</param>
	 */
	public void setTemplate(byte[] Value) {
		nSetTemplate(nativePtr, Value);
	}


	/**
	 * <summary>Sets the template info.</summary>
	 *
	 * <param name="Value">The biometric template information.</param>
	 */
	public void setTemplateInfo(TemplateInfo Value) throws ExtractorException {
		// The native side receives the native pointer of the given info, so Value must not be
		// null.
		nSetTemplateInfo(nativePtr, Value.getPtr());
	}

	/**
	 * <summary>Sets the raw template.</summary>
	 *
	 * <param name="Value">The raw template.</param>
	 */
	public void setTemplateRaw(byte[] Value) {
		nSetTemplateRaw(nativePtr, Value);
	}
	/**
	 * <summary>Sets the mask of the patters that have been detected.</summary>
	 *
	 * <param name="Value">The mask of the patters that have been detected.</param>
	 */
	public void setValidPatterns(int Value)
	{
		nSetValidPatterns(nativePtr, Value);
	}
	/**
	 * <summary>Sets the Yaw rotation of the picture.</summary>
	 *
	 * <param name="Value">The Yaw rotation of the picture.</param>
	 */
	public void setYaw(float Value) {
		nSetYaw(nativePtr, Value);
	}
	
	private long nativePtr;

	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Each optional rectangle or point is preceded by a presence flag, 1 or 0, which the
		// parcel constructor tests before reading the values.
		dest.writeInt(getFace()==null? 0:1);
		if(getFace()!=null)
		{
			dest.writeInt(getFace().left);
			dest.writeInt(getFace().top);
			dest.writeInt(getFace().right);
			dest.writeInt(getFace().bottom);
		}

		dest.writeInt(getFaceAvailable()?1:0);

		try {
			dest.writeInt(getFinalDiagnostic().ordinal());
		} catch (ExtractorException e) {
			e.printStackTrace();
		}

		dest.writeInt(getLeftEye()==null? 0:1);
		if(getLeftEye()!=null)
		{
			dest.writeInt(getLeftEye().x);
			dest.writeInt(getLeftEye().y);
		}

		dest.writeInt(getLeftEyeAvailable()?1:0);

		dest.writeInt(getRightEye()==null? 0:1);
		if(getRightEye()!=null)
		{
			dest.writeInt(getRightEye().x);
			dest.writeInt(getRightEye().y);
		}

		dest.writeInt(getRightEyeAvailable()?1:0);


		try {
			dest.writeInt(getSampleDiagnostic().ordinal());
		} catch (ExtractorException e) {
			e.printStackTrace();
		}

		dest.writeInt(getValidPatterns());

		try {
			// Template bytes are written only for TemplateCreated, the same condition the reader
			// tests after restoring the final diagnostic.
			if(getFinalDiagnostic() == FinalDiagnostic.TemplateCreated)
			{
				if(getTemplate()!=null && getTemplate().length > 0)
				{
					dest.writeInt(getTemplate().length);
					dest.writeByteArray(getTemplate());
				}else
					dest.writeInt(0);
			}
		} catch (ExtractorException e) {
			e.printStackTrace();
		}


		try {
			TemplateInfo info = getTemplateInfo();
			if(info == null)
				info = new TemplateInfo();
			dest.writeFloat(info.getEyeGlassesScore());
			dest.writeFloat(info.getTemplateScore());
		} catch (ExtractorException e) {
			e.printStackTrace();
		}

		dest.writeFloat(getFacialScore());
		dest.writeInt(getFaceStabilizedStatus());

		// The raw template is always written with its length prefix, unlike the template, which
		// depends on the final diagnostic.
		if(getTemplateRaw()!=null && getTemplateRaw().length > 0){
			dest.writeInt(getTemplateRaw().length);
			dest.writeByteArray(getTemplateRaw());
		}
		else
			dest.writeInt(0);

		dest.writeFloat(getYaw());
		dest.writeFloat(getPitch());
		dest.writeInt(getLivenessImageIndex());
		dest.writeInt(getFacialScoreDiagnostic());

		try {
			dest.writeInt(getGlassesDiagnostic().ordinal());
		} catch (ExtractorException e) {
			e.printStackTrace();
		}
		try {
			dest.writeInt(getOcclussionDiagnostic().ordinal());
		} catch (ExtractorException e) {
			e.printStackTrace();
		}
	}

	public static final Parcelable.Creator<ExtractionResult> CREATOR = new Parcelable.Creator<ExtractionResult>() {

		// Returns null when the parcel cannot be rebuilt, so createFromParcel can also yield null.
		public ExtractionResult readFromParcel(Parcel in)  {
			try {
				return new ExtractionResult(in);
			} catch (ExtractorException e) {
				e.printStackTrace();
			}
			return null;
		}
		public ExtractionResult[] createArray(int size) {
			return new ExtractionResult[size];
		}


		@Override
		public ExtractionResult createFromParcel(Parcel source) {

			return readFromParcel(source);
		}

		@Override
		public ExtractionResult[] newArray(int size) {
			return createArray(size);
		}
	};

	/**
	 * Rebuilds the result from a parcel. Every read must mirror writeToParcel field for field and
	 * in the same order, or each later field is read from the wrong position.
	 */
	public ExtractionResult(Parcel in) throws ExtractorException {

		nativePtr = nCreate();

		// A nonzero flag means four ints follow. Java evaluates the Rect arguments left to right,
		// so they are read as left, top, right, bottom, the order they were written.
		if(in.readInt() != 0l)
			setFace(new Rect(in.readInt(),in.readInt(),in.readInt(),in.readInt()));

		setFaceAvailable(in.readInt() == 1);
		// Diagnostics are stored as ordinals and mapped back through values(). Reordering the
		// constants of any diagnostic enum changes how existing parcels are read.
		setFinalDiagnostic(FinalDiagnostic.values()[in.readInt()]);

		if(in.readInt()!=0l)
			setLeftEye(new Point(in.readInt(),in.readInt()));

		setLeftEyeAvailable(in.readInt() == 1);

		if(in.readInt()!=0l)
			setRightEye(new Point(in.readInt(),in.readInt()));

		setRightEyeAvailable(in.readInt() == 1);

		setSampleDiagnostic(SampleDiagnostic.values()[in.readInt()]);
		setValidPatterns(in.readInt());

		// The template block is present only when the final diagnostic is TemplateCreated. That is
		// why the final diagnostic must be restored before this check.
		if(getFinalDiagnostic() == FinalDiagnostic.TemplateCreated){
			int sizeTemplate = in.readInt();

			// A zero length, which is what a null template is written as, is restored as null
			// rather than as an empty array.
			if(sizeTemplate > 0) {
				byte[] tempTemplate = new byte[sizeTemplate];

				in.readByteArray(tempTemplate);

				setTemplate(tempTemplate);
			}else
				setTemplate(null);
		}

		// Only the eyeglasses score and the template score cross the parcel, so any other template
		// info is not restored.
		TemplateInfo templateInfo= new TemplateInfo();

		templateInfo.setEyeGlassesScore(in.readFloat());
		templateInfo.setTemplateScore(in.readFloat());

		setTemplateInfo(templateInfo);

		setFacialScore(in.readFloat());
		setFaceStabilized(in.readInt());

		int sizeRawTemplate = in.readInt();

		// This uses the same length-prefixed layout as the template: a zero length becomes null.
		if(sizeRawTemplate > 0) {
			byte[] tempRawTemplate = new byte[sizeRawTemplate];
			in.readByteArray(tempRawTemplate);

			setTemplateRaw(tempRawTemplate);
		}else
			setTemplateRaw(null);

		setYaw(in.readFloat());
		setPitch(in.readFloat());
		setLivenessImageIndex(in.readInt());
		setFacialScoreDiagnostic(in.readInt());
		setGlassesDiagnostic(GlassesDiagnostic.values()[in.readInt()]);
		setOcclusionDiagnostic(OcclusionDiagnostic.values()[in.readInt()]);
	}

	// JNI Methods
	private native long nCreate();
	private native void nDestroy(long ptr);

	private native Rectangle nGetFace(long ptr);
	private native boolean nGetFaceAvailable(long ptr);
	private native int nGetFaceStabilizedStatus(long ptr);
	private native float nGetFacialScore(long ptr);
	private native int nGetFacialScoreDiagnostic(long ptr);
	private native int nGetFinalDiagnostic(long ptr);
	private native int nGetGlassesDiagnostic(long ptr);
	private native com.zaldedor.sdk.imaging.Point nGetLeftEye(long ptr);
	private native boolean nGetLeftEyeAvailable(long ptr);
	private native int nGetLivenessImageIndex(long ptr);
	private native int nGetOcclusionDiagnostic(long ptr);
	private native float nGetPitch(long ptr);
	private native com.zaldedor.sdk.imaging.Point nGetRightEye(long ptr);
	private native boolean nGetRightEyeAvailable(long ptr);
	private native int nGetSampleDiagnostic(long ptr);
	private native byte[] nGetTemplate(long ptr);
	private native TemplateInfo nGetTemplateInfo(long ptr);
	private native byte[] nGetTemplateRaw(long ptr);
	private native int nGetValidPatterns(long ptr);
	private native float nGetYaw(long ptr);

	private native void nSetFace(long ptr, Rectangle obj);
	private native void nSetFaceAvailable(long ptr, boolean value);
	private native void nSetFaceStabilizedStatus(long ptr, int status);
	private native void nSetFacialScore(long ptr, float value);
	private native void nSetFacialScoreDiagnostic(long ptr, int value);
	private native void nSetFinalDiagnostic(long ptr, int finalDiagnostic);
	private native void nSetGlassesDiagnostic(long ptr, int glassesDiagnostic);
	private native void nSetLeftEye(long ptr, com.zaldedor.sdk.imaging.Point obj);
	private native void nSetLeftEyeAvailable(long ptr, boolean value);
	private native void nSetLivenessImageIndex(long ptr, int value);
	private native void nSetOcclusionDiagnostic(long ptr, int occlusionDiagnostic);
	private native void nSetPitch(long ptr, float value);
	private native void nSetRightEye(long ptr, com.zaldedor.sdk.imaging.Point obj);
	private native void nSetRightEyeAvailable(long ptr, boolean value);
	private native void nSetSampleDiagnostic(long ptr, int sampleDiagnostic);
	private native void nSetTemplate(long ptr, byte[] template);
	private native void nSetTemplateInfo(long ptr, long templateInfoPtr);
	private native void nSetTemplateRaw(long ptr, byte[] templateRaw);
	private native void nSetValidPatterns(long ptr, int value);
	private native void nSetYaw(long ptr, float value);
	
	/**
	 * The native library must be loaded before any JNI method runs. A load failure is rethrown,
	 * and the class then fails to initialize.
	 */
	static
	{
		try{
			System.loadLibrary("FPhi.Extractor");
		}catch(UnsatisfiedLinkError ex){
			throw ex;
		}catch(Exception ex){
			throw ex;
		}
	}

}
