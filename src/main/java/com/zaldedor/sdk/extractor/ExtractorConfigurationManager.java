/*
 * Holds extractor settings in a native configuration object and exposes them through typed getters
 * and setters; each one converts an enum to or from its integer code around a native call. An
 * Extractor can be built from one of these through getPtr. The class is Parcelable. writeToParcel
 * reads the current settings back from native code and writes them as ints. The Parcel constructor
 * creates a new native object and replays ints through the setters. Static helpers ask native code
 * for a suggested configuration and for the best of a list of resolutions.
 */
package com.zaldedor.sdk.extractor;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldedor.sdk.imaging.Rectangle;

import java.util.List;

public class ExtractorConfigurationManager implements Parcelable
{

	/**
	 * No file descriptors are written to the parcel, so the content flags are 0.
	 */
	public int describeContents() {
		return 0;
	}
	
	static
	{
		System.loadLibrary("FPhi.Extractor");
	}
	
	/**
	 * Native configuration handle, shared with Extractor through getPtr and destroyed in finalize.
	 */
	private long nativePtr=0L;
	    
    /**
     * Exposes the raw handle so an Extractor can be built from these settings; the native object
     * still belongs to this wrapper and is freed when the wrapper is finalized.
     */
    public long getPtr()
    {
    	return nativePtr;
    }
	
    
	public ExtractorConfigurationManager()
	{
		nativePtr = nCreate();
	}
	
	/**
	 * Wraps an existing handle without creating a native object; finalize still calls nDestroy on
	 * it, so the same handle must not be freed elsewhere as well.
	 */
	public ExtractorConfigurationManager(long ptr)
	{
		nativePtr = ptr;
	}
	
	
	public ExtractorConfigurationManager(ExtractorConfigurationManager other) throws ExtractorException
	{
		nativePtr = nCreate2(other.nativePtr);
	}
	
	/**
	 * The two ints are forwarded as is; the native signature names them size and screenRotation,
	 * and the returned object is built by native code.
	 */
	public static ExtractorConfigurationManager getSuggestedExtractorConfigurationManager(int widht,int height) throws ExtractorException
	{
		return nGetSuggestedExtractorConfigurationManager(widht,height);
	}
	
	
	/**
	 * Rebuilds each candidate and the min and max bounds as new Rectangles at (0,0) with only
	 * width and height kept, so native code compares sizes alone.
	 */
	public static Rectangle getBestResolution(List<Rectangle> resolutions,Rectangle min,Rectangle max,float margin,int width, int height)
	{
		// The array length matches the list, so an empty list reaches native code as an empty
		// array.
		Rectangle[] resolutionsArray= new Rectangle[resolutions.size()];
		
		for (int i =0;i<resolutions.size();i++)
		{
			
			resolutions.get(i);
			resolutionsArray[i] = new Rectangle(0,0,resolutions.get(i).width,resolutions.get(i).height);
		}
		
		// margin, width and height go to the native selection unchanged, and its Rectangle is
		// returned as is.
		return nGetBestResolution(resolutionsArray,new Rectangle(0,0,min.width,min.height),new Rectangle(0,0,max.width,max.height),margin,width,height);
		
	}
	
	
	@Override protected void finalize() throws Throwable 
	{
		this.nDestroy(this.nativePtr);
		
		super.finalize();
	}
	
	/**
	 * Creates a fresh native object, then applies each parcelled int through its setter; the ints
	 * are read in call order, which is the order they are expected in the parcel.
	 */
	public ExtractorConfigurationManager(Parcel in) throws ExtractorException
	{
		this.nativePtr = this.nCreate();
		// Enums travel by ordinal, not by their native code, so values()[n] rebuilds them;
		// reordering an enum's constants changes what a stored parcel decodes to.
		this.setImageQualityFilter(ImageQualityFilter.values()[in.readInt()]);
		this.setLivenessDetectionPrecision(LivenessDetectionPrecision.values()[in.readInt()]);
		this.setMaximumThreads(in.readInt());
		this.setMinimumDistanceBetweenEyesAllowed(in.readInt());
		this.setMaximumDistanceBetweenEyesAllowed(in.readInt());
		// Multi-face travels as an int, and any nonzero value reads as true.
		this.setMultiFace(in.readInt()!=0);
		this.setPatternQualityFilter(PatternQualityFilter.values()[in.readInt()]);
		// Java evaluates arguments left to right, so the first int read becomes min and the second
		// becomes max.
		this.setFaceSizeAllowed(in.readInt(),in.readInt());
	}
	
	
	
	/**
	 * Maps the native integer back to an enum; getEnum returns null for a code that no constant
	 * carries.
	 */
	public ImageQualityFilter getImageQualityFilter() throws ExtractorException
	{
		return ImageQualityFilter.getEnum(this.nGetImageQualityFilter(this.nativePtr));
	}
	
	public LivenessDetectionPrecision getLivenessDetectionPrecision() throws ExtractorException
	{
		return LivenessDetectionPrecision.getEnum(this.nGetLivenessDetectionPrecision(this.nativePtr));
	}
	
	public int getMaximumDistanceBetweenEyesAllowed() throws ExtractorException
	{
		return this.nGetMaximumDistanceBetweenEyesAllowed(this.nativePtr);
	}
	
	public int getMaximumThreads() throws ExtractorException
	{
		return this.nGetMaximumThreads(this.nativePtr);
	}
		
	public int getMinimumDistanceBetweenEyesAllowed() throws ExtractorException
	{
		return this.nGetMinimumDistanceBetweenEyesAllowed(this.nativePtr);
	}
	
	
	public boolean getMultiFace() throws ExtractorException
	{
		return this.nGetMultiFace(this.nativePtr);
	}
	

	public PatternQualityFilter getPatternQualityFilter()
	{
		return PatternQualityFilter.getEnum(this.nGetPatternQualityFilter(this.nativePtr));
	}
	
	/**
	 * Sends the enum's integer code to native code, not its ordinal; the Parcel path uses ordinals
	 * instead.
	 */
	public void setImageQualityFilter(ImageQualityFilter param) throws ExtractorException
	{
		this.nSetImageQualityFilter(this.nativePtr, ImageQualityFilter.getValue(param));
	}
	
	public void setLivenessDetectionPrecision(LivenessDetectionPrecision param) throws ExtractorException
	{
		this.nSetLivenessDetectionPrecision(this.nativePtr, LivenessDetectionPrecision.getValue(param));
	}
	
	public void setMaximumDistanceBetweenEyesAllowed(int param) throws ExtractorException
	{
		this.nSetMaximumDistanceBetweenEyesAllowed(this.nativePtr, param);
	}
	
	public void setMaximumThreads(int param) throws ExtractorException
	{
		this.nSetMaximumThreads(this.nativePtr, param);
	}
	
	
	public void setMinimumDistanceBetweenEyesAllowed(int param) throws ExtractorException
	{
		this.nSetMinimumDistanceBetweenEyesAllowed(this.nativePtr, param);
	}
	
	
	public void setMultiFace(boolean param) throws ExtractorException
	{
		this.nSetMultiFace(this.nativePtr, param);
	}
	
	
	public void setPatternQualityFilter(PatternQualityFilter param) 
	{
		this.nSetPatternQualityFilter(this.nativePtr, PatternQualityFilter.getValue(param));
	}
	
	public void setFaceSizeAllowed(int min,int max) 
	{
		this.nSetFaceSizeAllowed(this.nativePtr, min, max);
	}

	

	
	
	
	/**
	 * Parcelable factory built on the raw Creator type, so createFromParcel and newArray return
	 * Object and hand off to the typed helpers below.
	 */
	public static final Parcelable.Creator<ExtractorConfigurationManager> CREATOR = new Creator()
	{

		public ExtractorConfigurationManager[] createArray(int size) 
		{
				return new ExtractorConfigurationManager[size];
		}

			

		public Object createFromParcel(Parcel source) 
		{
			return this.readFromParcel(source);
		}

			

		public Object[] newArray(int size) 
		{
				
		  return this.createArray(size);
		}

			

		// Prints the stack trace and returns null when the constructor throws ExtractorException,
		// so unparcelling can give a null configuration.
		public ExtractorConfigurationManager readFromParcel(Parcel source) 
		{

			ExtractorConfigurationManager config;
				
			try 
			{
				config = new ExtractorConfigurationManager(source);
			} 
			catch (ExtractorException e) 
			{
				e.printStackTrace();
				config= null;
			}
				
			return config;
		
		}
	};	
	
	
	/**
	 * Reads each setting from native code and writes it as an int; if a getter throws
	 * ExtractorException, the trace is printed and writing stops there, so the parcel holds only
	 * the ints written before it.
	 */
	public void writeToParcel(Parcel dest, int flags) 
	{
	
		try 
		{
			dest.writeInt(this.getImageQualityFilter().ordinal());
			dest.writeInt(this.getLivenessDetectionPrecision().ordinal());
			dest.writeInt(this.getMaximumThreads());
			dest.writeInt(this.getMinimumDistanceBetweenEyesAllowed());
			dest.writeInt(this.getMaximumDistanceBetweenEyesAllowed());
			// Booleans go into the parcel as 1 or 0.
			dest.writeInt(this.getMultiFace()?1:0);
			dest.writeInt(this.getPatternQualityFilter().ordinal());
			
		} 
		catch (ExtractorException e) 
		{
			e.printStackTrace();
		}
		
	}
	

	
	//**************************************************************************
	//							Native methods
	//**************************************************************************	
	
	private native long nCreate();
	private native long nCreate2(long extractorConfigurationManagerPtr);

    private native void nDestroy(long _extractorConfigurationPtr);
    private native int nGetImageQualityFilter(long _extractorConfigurationPtr);
    private native int nGetLivenessDetectionPrecision(long _extractorConfigurationPtr);
    private native int nGetMaximumDistanceBetweenEyesAllowed(long _extractorConfigurationPtr);
    private native int nGetMaximumThreads(long _extractorConfigurationPtr);
    private native int nGetMinimumDistanceBetweenEyesAllowed(long _extractorConfigurationPtr);
    private native boolean nGetMultiFace(long _extractorConfigurationPtr);
    private native int nGetPatternQualityFilter(long _extractorConfigurationPtr);
    
    private native void nSetImageQualityFilter(long _extractorConfigurationPtr,int filterQuality);
    private native void nSetLivenessDetectionPrecision(long _extractorConfigurationPtr,int precision);
    private native void nSetMaximumDistanceBetweenEyesAllowed(long _extractorConfigurationPtr,int distance);
    private native void nSetMaximumThreads(long _extractorConfigurationPtr,int maxThreads);
    private native void nSetMinimumDistanceBetweenEyesAllowed(long _extractorConfigurationPtr,int distance);
    private native void nSetMultiFace(long _extractorConfigurationPtr,boolean multi);
    private native void nSetPatternQualityFilter(long _extractorConfigurationPtr,int patternQualityFilter);
    private native void nSetFaceSizeAllowed(long _extractorConfigurationPtr,int min,int max);
        
 
    
    
    /**
     * Static native calls need no handle: they work only on their arguments and return new Java
     * objects.
     */
    private static native Rectangle nGetBestResolution(Rectangle[] resolutions, Rectangle min, Rectangle max, float margin,int width,int height);
    private static native ExtractorConfigurationManager nGetSuggestedExtractorConfigurationManager(int size,int screenRotation);
}
