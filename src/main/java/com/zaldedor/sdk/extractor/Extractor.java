/*
 * Wraps a native face extractor. Each instance holds an opaque handle to a native object, and each
 * instance method passes that handle, with its arguments, to a private native call. Frames come in
 * three shapes. Raw byte arrays arrive with an ImageFormat code and a size. ARGB_8888 Bitmaps are
 * first copied into an RGBA byte array. Image objects are passed by their own native handle.
 * Session state lives on the native side: an init method configures it, frames are then passed one
 * at a time, and stopStreamExtraction and initiated act on that same state.
 */
package com.zaldedor.sdk.extractor;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.zaldedor.sdk.imaging.Image;
import com.zaldedor.sdk.imaging.ImageFormat;
import com.zaldedor.sdk.imaging.ImagingException;
import com.zaldedor.sdk.imaging.ImagingExceptionType;

import java.nio.ByteBuffer;

public class Extractor
{

	/**
	 * Loads the native library when the class is initialised, so the native methods below are
	 * bound before any constructor runs; if the library cannot be loaded, class initialisation
	 * fails with the link error.
	 */
	static
	{
		System.loadLibrary("FPhi.Extractor");
	}
	

	/**
	 * Address of the native extractor: 0 until a constructor stores the value returned by one of
	 * the nCreate calls, then passed as the first argument of every native instance call.
	 */
	private long nativePtr=0L;
	
	public Extractor() throws ExtractorException
	{
		nativePtr = this.nCreate();
	}
	

	
	
	/**
	 * Releases the native extractor when the garbage collector finalizes this wrapper, then runs
	 * the superclass finalizer; there is no explicit close method, so the native memory is held
	 * until then.
	 */
	@Override protected void finalize() throws Throwable 
	{
		this.nDestroy(this.nativePtr);
		super.finalize();
	}
		
	
	
	
	/**
	 * Starts stream extraction from a single integer option, through a different native entry than
	 * the two-argument form below.
	 */
	public void initStreamExtraction(int option) throws ExtractorException
	{
		this.nInitStreamExtraction2(this.nativePtr, option);
	}
	
	/**
	 * Starts stream extraction with numFrames and iodMin passed unchanged to native code, so any
	 * range check on them happens there.
	 */
	public void initStreamExtraction(int numFrames,int iodMin) throws ExtractorException
	{
		this.nInitStreamExtraction(this.nativePtr, numFrames, iodMin);
	}
	
	
	public void stopStreamExtraction() throws ExtractorException
	{
		this.nStopStreamExtraction(this.nativePtr);
	}
	
	
	/**
	 * Queries the native object's state on every call; nothing is cached on the Java side.
	 */
	public boolean initiated() throws ExtractorException
	{
		return this.nInitiated(this.nativePtr);
	}
		
	
	
	/**
	 * Sends a set of templates, each its own byte array, to native code and returns its
	 * TemplateInfo as is.
	 */
	@Deprecated
	public TemplateInfo evaluateTemplates( byte[][] templates) throws  ExtractorException
	{
		TemplateInfo ti = this.nEvaluateTemplates(this.nativePtr, templates);
		return ti;
	}

	/**
	 * Hands the bytes to native code, whose signature names them jpeg, and returns the byte array
	 * it produces.
	 */
	public byte[] tokenize( byte[] bytes) throws  ExtractorException
	{
		return this.nTokenize(this.nativePtr, bytes);
	}

	
	/**
	 * Starts a liveness stabilization run configured by an ExtractionOptions object, which is
	 * passed by its native handle rather than by its Java fields.
	 */
	public void initLivenessHMCCStabilization(ExtractionOptions extractionOptions)
	{
		this.nInitLivenessHMCCStabilizationWithExtractionOptions(this.nativePtr, extractionOptions.getPtr());
	}
	
	/**
	 * Starts the same run without options, through a separate native entry.
	 */
	public void initLivenessHMCCStabilization() 
	{
		this.nInitLivenessHMCCStabilization(this.nativePtr);
	}
	
	
	
	/**
	 * Feeds one raw frame to the liveness stabilization run; format becomes its integer code,
	 * quality is received by the native factor parameter and nextOptions by its options parameter.
	 */
	public ExtractionResult nextLivenessHMCCStabilization(ImageFormat format,byte[] data,int width,int height,int quality,int nextOptions) throws ExtractorException, ImagingException
	{
		return this.nNextLivenessHMCCStabilization(this.nativePtr, ImageFormat.getValue(format), data, width, height, quality, nextOptions);
	}
	
	
	
	
	/**
	 * Starts smart stream extraction, passing the integer code of the ExtractionMode.
	 */
	public void initStreamExtractionSmart(ExtractionMode mode) throws ExtractorException
	{
		this.nInitStreamExtractionSmart(this.nativePtr, ExtractionMode.getValue(mode));
	}
	
	public void initStreamExtractionSmart(ExtractionOptions opt) throws ExtractorException
	{
		this.nInitStreamExtractionSmartWithExtractionOptions(nativePtr,opt.getPtr());
	}
	
	
	/**
	 * Detects on one raw frame and returns an array of results; orientation is received by the
	 * native factor parameter.
	 */
	public  ExtractionResult[] detect(ImageFormat format,byte[] data,int width,int height,int orientation) throws ExtractorException, ImagingException
	{
		return this.nDetect(this.nativePtr, ImageFormat.getValue(format), data, width, height, orientation);
	}

	/**
	 * Extracts from one raw frame, returning an array of results rather than the single result of
	 * the smart variant.
	 */
	public  ExtractionResult[] extractNext(ImageFormat format,byte[] data,int width,int height,int orientation) throws ExtractorException, ImagingException
	{
		return this.nExtractNext(this.nativePtr, ImageFormat.getValue(format), data, width, height, orientation);
	}
	
	public  ExtractionResult extractNextSmart(ImageFormat format,byte[] data,int width,int height,int orientation) throws ExtractorException, ImagingException
	{
		return this.nExtractNextSmart(this.nativePtr, ImageFormat.getValue(format), data, width, height, orientation);
	}
	

	/**
	 * Extracts from a Bitmap when the eye positions are already known; native code receives them
	 * as four separate coordinates.
	 */
	public  ExtractionResult extractNext(Bitmap image,Point posLeftEye,Point posRightEye) throws ExtractorException, ImagingException
	{		
		// Only ARGB_8888 is accepted, because the copy below assumes 4 bytes per pixel and the
		// bytes are then labelled RGBA_32bpp.
		if (image.getConfig() != Bitmap.Config.ARGB_8888)
		{
			throw new ImagingException(ImagingExceptionType.InvalidImageFormat );
		}

		// The buffer holds width × height × 4 bytes; for a 640×480 bitmap that is 1,228,800 bytes,
		// which copyPixelsToBuffer fills with the bitmap's pixels.
		ByteBuffer imageBuffer = ByteBuffer.allocate(image.getWidth()*image.getHeight() * 4);
		image.copyPixelsToBuffer(imageBuffer);

		// Bitmaps carry no orientation, so 0 is sent as the factor, and the heap buffer's backing
		// array is passed as the frame.
		return this.nExtractNext2(this.nativePtr, ImageFormat.getValue(ImageFormat.RGBA_32bpp), imageBuffer.array(), image.getWidth(),image.getHeight(), 0, posLeftEye.x, posLeftEye.y, posRightEye.x, posRightEye.y);
	}
	
	
	/**
	 * Raw-frame form of the eye-guided extraction; the eye points are split into x and y just like
	 * the Bitmap form.
	 */
	public  ExtractionResult extractNext(ImageFormat format,byte[] data,int width,int height,int orientation,Point posLeftEye,Point posRightEye) throws ExtractorException, ImagingException
	{
		return this.nExtractNext2(this.nativePtr, ImageFormat.getValue(format), data, width, height, orientation, posLeftEye.x, posLeftEye.y, posRightEye.x, posRightEye.y);
	}
	
	
	
	
	
	/**
	 * Uses the same format check and RGBA copy as the other Bitmap overloads, then detects with
	 * orientation 0.
	 */
	public  ExtractionResult[] detect(Bitmap image) throws ExtractorException, ImagingException
	{
		if (image.getConfig() != Bitmap.Config.ARGB_8888)
		{
			throw new ImagingException(ImagingExceptionType.InvalidImageFormat );
		}

		ByteBuffer imageBuffer = ByteBuffer.allocate(image.getWidth()*image.getHeight() * 4);
		image.copyPixelsToBuffer(imageBuffer);

		
		return this.nDetect(this.nativePtr, ImageFormat.getValue(ImageFormat.RGBA_32bpp), imageBuffer.array(), image.getWidth(),image.getHeight(), 0);		
		

	}
	    
	
	
	public  ExtractionResult[] extractNext(Bitmap image) throws ExtractorException, ImagingException
	{
		if (image.getConfig() != Bitmap.Config.ARGB_8888)
		{
			throw new ImagingException(ImagingExceptionType.InvalidImageFormat );
		}

		ByteBuffer imageBuffer = ByteBuffer.allocate(image.getWidth()*image.getHeight() * 4);
		image.copyPixelsToBuffer(imageBuffer);

		return this.nExtractNext(this.nativePtr, ImageFormat.getValue(ImageFormat.RGBA_32bpp), imageBuffer.array(), image.getWidth(),image.getHeight(), 0);		
		
	}	
	
	
	public  ExtractionResult extractNextSmart(Bitmap image) throws ExtractorException, ImagingException
	{
		
		if (image.getConfig() != Bitmap.Config.ARGB_8888)
		{
			throw new ImagingException(ImagingExceptionType.InvalidImageFormat );
		}

		ByteBuffer imageBuffer = ByteBuffer.allocate(image.getWidth()*image.getHeight() * 4);
		image.copyPixelsToBuffer(imageBuffer);
		
		return this.nExtractNextSmart(this.nativePtr, ImageFormat.getValue(ImageFormat.RGBA_32bpp), imageBuffer.array(), image.getWidth(),image.getHeight(), 0);
	}
	
	
	      
	
	/**
	 * The Image overloads skip the Java-side copy: native code reads the frame through the Image's
	 * own handle.
	 */
	public ExtractionResult[] detect(Image image) throws ExtractorException, ImagingException
	{
		return this.nDetectN(this.nativePtr, image.getPtr());
	}
	
	public ExtractionResult[] extractNext(Image image) throws ExtractorException, ImagingException
	{
		return this.nExtractNextN(this.nativePtr, image.getPtr());
		
	}
	
	
	public ExtractionResult extractNextSmart(Image image) throws ExtractorException, ImagingException
	{		
		return this.nExtractNextSmartN(this.nativePtr,image.getPtr());
	}
	
	
	
	public ExtractionResult extractNext(Image image,Point posLeftEye,Point posRightEye) throws ExtractorException, ImagingException
	{
	
		return this.nExtractNext2N(this.nativePtr, image.getPtr(), posLeftEye.x, posLeftEye.y, posRightEye.x,posRightEye.y);
	}
	
	/**
	 * Static, so it needs no native extractor and can be called before any instance exists.
	 */
	public static String getVersion() throws ExtractorException
	{
		return nGetVersion();
	}
	
	/**
	 * Builds a second native extractor from another instance's handle; how much state carries over
	 * is decided by nCreate2.
	 */
	public Extractor(Extractor extractor) throws ExtractorException
	{
		this.nativePtr = this.nCreate2(extractor.nativePtr);
	}
	
	/**
	 * Builds the native extractor from a configuration object's handle, so its settings apply from
	 * the start.
	 */
	public Extractor(ExtractorConfigurationManager extractorConfigMgr) throws ExtractorException
	{
		this.nativePtr = this.nCreateWithConfiguration(extractorConfigMgr.getPtr());
	}
	
	
	
	//**************************************************************************
	//							Native methods
	//**************************************************************************	
	
	private native long nCreate();
	private native long nCreate2(long extractorPtr);
	private native long nCreateWithConfiguration(long extractorConfigPtr);
    private native void nDestroy(long _extractorPtr);
    
	private static native String nGetVersion();	
	
	private native void nInitStreamExtraction(long _extractorPtr,int numFrames,int iodMin);
	private native void nInitStreamExtraction2(long _extractorPtr,int option);
	
	private native void nStopStreamExtraction(long _extractorPtr);
	private native boolean nInitiated(long _extractorPtr);
	private native TemplateInfo nEvaluateTemplates(long _extractorPtr,byte[][] templates);
	private native byte[] nTokenize(long _extractorPtr,byte[] jpeg);
	/**
	 * factor receives the caller's orientation, or 0 when the frame came from a Bitmap.
	 */
	private native ExtractionResult[] nDetect(long _extractorPtr,int format,byte[] image,int width,int height,int factor);
	private native ExtractionResult[] nExtractNext(long _extractorPtr,int format,byte[] image,int width,int height,int factor);
	private native ExtractionResult nExtractNextSmart(long _extractorPtr,int format,byte[] image,int width,int height,int factor);
	private native ExtractionResult nExtractNext2(long _extractorPtr,int format,byte[] image,int width,int height,int factor,int posLeftEyex,int posLeftEyey,int posRightEyex,int posRightEyey);
	private native ExtractionResult[] nDetectN(long _extractorPtr,long image);
	private native ExtractionResult[] nExtractNextN(long _extractorPtr,long image);
	private native ExtractionResult nExtractNextSmartN(long _extractorPtr,long image);
	private native ExtractionResult nExtractNext2N(long _extractorPtr,long image,int posLeftEyex,int posLeftEyey,int posRightEyex,int posRightEyey);
	
	/**
	 * Here factor receives the quality argument, not an orientation.
	 */
	private native ExtractionResult nNextLivenessHMCCStabilization(long _extractorPtr,int format,byte[] image,int width,int height,int factor,int options);
	private native void nInitLivenessHMCCStabilization(long _extractorPtr);
	
	private native void nInitStreamExtractionSmart(long extractorPtr, int option);
	private native void nInitLivenessHMCCStabilizationWithExtractionOptions(long extractorPtr,long extractionOptionsPtr);
	private native void nInitStreamExtractionSmartWithExtractionOptions(long extractorPtr,long extractionOptionsPtr);

	
	
}
