package com.cyvevex.digipass.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * 
 * This class contains several technical fucntion required in the library.
 * 
 *  <br> The functionalities range from for instance:
 *  <ul>
 *   <li>BCD/Extended number/String manipulation</li>
 *   <li>Time manipulation</li>
 *   <li>Static vector checks</li>
 *  </ul>
 */

public class VDS_Utils 
{

    public static final String DGP_NEW_TRANSF_TABLE = "92825523907122633725FEFFFAFBFCFD59530644797588136436EFEAEBECEDEE34463521572720657703DADBDCDDDEDF10788149840132961102CBCCCDCECFCA04240054457287097383BCBDBEBFBABB76981242383394059186ADAEAFAAABAC283968471556601799079E9F9A9B9C9D261850749389706131588F8A8B8C8D8E166930084385676295487A7B7C7D7E7F526614291997514080416B6C6D6E6F6AE5F4A3B2C1D0E9F8A7B65C5D5E5F5A5BF5A4B3C2D1E0F9A8B7C64D4E4F4A4B4CA5B4C3D2E1F0A9B8C7D63E3F3A3B3C3DB5C4D3E2F1A0B9C8D7E62F2A2B2C2D2EC5D4E3F2A1B0C9D8E7F61A1B1C1D1E1FD5E4F3A2B1C0D9E8F7A60B0C0D0E0F0A";

    /** Log level used by the static vector dump. */
    private static final short LVL_INFORMATION = 2;

/**
 * Wait method.
 * 
 * @param numSec wait duration in seconds.
 */

    public static void manySec(long numSec) {
    	try { 
    		// An interrupt ends the wait early and is swallowed.
    		Thread.sleep(numSec*1000);
    	} catch (InterruptedException ie) {
    		// do nothing
    	}
    }

/**
 * This method returns a Packed digit string from an array of 2 byte, plaintext is in 0.
 * <br> ** The first byte holds the length plus one.
 * <br> ** Other bytes get numeric value.
 * @param szDigits String of shar ofr the Digit string. MAx length is 256
 * @return packed byte array
 */
    
	public static byte[] DigitsToBytesArrayLngIn0(String szDigits) {
	    if(szDigits==null) 
	    	return null;

	    // The copy uses the character count, so the digits are taken as single-byte characters.
	    byte[] szDigitsBuff=szDigits.getBytes();
	    byte[] ptr = new byte[szDigits.length()+1];
	    System.arraycopy(szDigitsBuff,0,ptr,1,(short)szDigits.length());	            
	    // The length byte counts itself (length+1), as BytesToHexString_LngIn0 expects. Only its
	    // low 8 bits are kept.
	    ptr[0] = (byte)(szDigits.length()+1);
	    return ptr;
	}

/**
 * This method returns a Packed byte string from a Digit string , string length stored at 0. 
 * @param szDigits String of shar ofr the Digit string. MAx length is 256
 * @return packed byte array
 */
	
	public static byte[] DigitsToBytesLngIn0(String szDigits) {
	    if(szDigits==null) return null;

	    byte[] szDigitsBuff=szDigits.getBytes();
	    byte[] ptr = new byte[szDigits.length()+1];
	    System.arraycopy(szDigitsBuff,0,ptr,1,(short)szDigits.length());
	    // Here the length byte excludes itself, as BytesLngIn0ToDigitsNoLng expects.
	    ptr[0] = (byte)(szDigits.length());
		return ptr;
	}

/**
 * Verifies that a string is in hexadecimal . 
 * <br>(reject if one or more char is not in '0'-'9', 'A'-'F' or 'a'-'f').
 * @param sSource source string
 * @return true if the string is correct
 */	
	public static boolean isHexa(String sSource){
		// Null and "" count as valid. Characters are checked one byte at a time.
		if ((sSource==null) || ("".compareTo(sSource)==0))
			return true;
		byte[] myByte = sSource.getBytes();
		int iSize=myByte.length;
		if (iSize==0)
			return false;
		for(int i=0;i<iSize;i++){
			if (((myByte[i] < (byte)'0') | (myByte[i] > (byte)'9')) &
				((myByte[i] < (byte)'A') | (myByte[i] > (byte)'F')) & 
				((myByte[i] < (byte)'a') | (myByte[i] > (byte)'f')) ) {
				return false;
			}
		}
		return true;
	}

/**
 * returns true if a string is in Decimal
 * <br> (<b>reject<b> if one or more char is < '0' or >'9').
 * @param sSource source string
 * @return true if the string is correct
 */
	
	public static boolean isDec(String sSource){
		// Null and "" count as valid decimal.
		if ((sSource==null) || ("".compareTo(sSource)==0))
			return true;
		byte[] myByte=sSource.getBytes();
		int iSize=myByte.length;
		if (iSize==0)
			return false;
		for(int i=0;i<iSize;i++){
			if ((myByte[i]< (byte) '0') | (myByte[i] > (byte) '9') )
					return false;
		}
		return true;
	}

/**
 * Hex String to int Format FF to XX.
 * @param sSource String to convert
 * @return java int
 */
	public static int HexFF_2_Int(String sSource){
		// Only the first two characters are parsed, giving 0 to 255.
		return Integer.parseInt(sSource.substring(0, 2), 16);
	}
	

	/**
	 * Converts a byte array into a trimmed digit string.
	 * @param cts bytes of the digit string
	 * @return a Digit string from a packed Digit string
	 */	
	public static String BytesToDigits(byte[] cts) {
		// The length is taken modulo 256, so a 300-byte array reads only 44 bytes.
		int iSize = (int)(cts.length & 0x0FF);
		return (new String(cts, 0, iSize)).trim();
	}
	
	/**
	 * This method Threturns a string from a packed byte String , string length stored at 0. 
	 * @param ptr array of bytes. Length is stored at 0.
	 * @return digit plaintext string 
	 */
	
	public static String BytesLngIn0ToDigitsNoLng(byte[] ptr)
	{
		// The length byte excludes itself, so ptr needs at least ptr[0]+1 bytes. trim also drops
		// trailing NUL bytes.
		int iSize = (int)(ptr[0] & 0x0FF);
	    return (new String(ptr, 1, iSize)).trim();
	}
	
	/**
	 * Convert an ASCII hexadecimal string into a 2N byte hexadecimal construct.
	 * @param sSource an ASCII hexadecimal string
	 * @return 2N byte hexa string byte array
	 */
	 public static byte[] HexStringToBytes(String sSource) {
		int x,j;
		long l;
		// An odd final character is ignored: "0A1F" gives {0x0A, 0x1F}.
		byte sOutput[] = new byte[sSource.length()/2];
		for(x=0;x<= sOutput.length-1;x++) {
			j=x+x;
			String s = sSource.substring(j,j+2);
			l = Long.parseLong(s, 16);
			l=l & 0xFF;
			sOutput[x] = (byte)l;
		}
		return(sOutput)	;
	}

	 /**
	  * Convert an 2N byte hexadecimal construct into ASCII hexadecimal string.
	  * <br> Byte 0 holds the length; bytes 1 up to that length minus one are converted.
	  * @param sSource : 2N byte array
	  * @return an ASCII hexadecimal string
	  */
	 public static String BytesToHexString_LngIn0(byte[] sSource) {
		String sOutput = "";
		// Byte 0 counts itself plus the data bytes, so bytes 1 to sSource[0]-1 are converted: {3,
		// 0xAB, 0x01} gives "AB01". The count is a signed byte, so 0x80 or more converts nothing.
		for(int i=1;i<sSource[0];i++){
			String s = Integer.toHexString(sSource[i]& 0xFF);
			if (s.length()==1)	s="0"+s;
			sOutput += s.toUpperCase()   ;
		}
		return sOutput;
	}

	 /**
	  * Convert an 2N byte hexadecimal construct into ASCII hexadecimal string.
	  * @param sSource
	  * @return an ASCII hexadecimal string
	  */
	 
	 public static String BytesToHexString(byte[] sSource) {
		String sOutput = "";
		for(int i=0;i<sSource.length;i++){
			String s = Integer.toHexString(sSource[i]& 0xFF);
			if (s.length()==1)	s="0"+s;
			sOutput += s.toUpperCase()   ;
		}
		return sOutput;
	 }
	 
		public static String from1To2Digits(String sDate) {
			int index = -1;

			index = sDate.length();
			// Only a single character is padded, and "" is returned unchanged.
			if (index == 1)
				sDate = "0" + sDate;
			return sDate;
		}

		public static String myFormatDate(Calendar cal, String txt) {
			String sDate = "", sTime = "";
			String months = "JANFEBMARAPRMAYJUNJULAUGSEPOCTNOVDEC";
			String ampm = "";

			if (cal.get(Calendar.AM_PM) == 0)
				ampm = " AM";
			else
				ampm = " PM";
			sDate += txt + " : " + cal.get(Calendar.DATE) + " "
					+ months.substring(cal.get(Calendar.MONTH) * 3,
							cal.get(Calendar.MONTH) * 3 + 3) + " "
					+ cal.get(Calendar.YEAR) + " ";
			// Calendar.HOUR runs from 0 to 11, so noon prints as 00 PM. The day of month is not
			// zero-padded.
			sTime += from1To2Digits(cal.get(Calendar.HOUR) + "") + ":"
					+ from1To2Digits(cal.get(Calendar.MINUTE) + "") + ":"
					+ from1To2Digits(cal.get(Calendar.SECOND) + "") + ampm;
			return sDate + sTime;
		}


		/**
		 * 
		 * 
		 * @param timeVariationSinceLastOTP
		 * @return the actual DateTime corrected by the provided parameter
		 */
		public static Calendar calculatedServerGMTDateTime(long timeVariationSinceLastOTP) {

			Calendar utcDate;
			Date _datetime;

			utcDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			_datetime = new Date();
			utcDate.setTime(_datetime);

			// Subtract from the current time the amount of seconds provided in the parameter
			_datetime.setTime(_datetime.getTime() - timeVariationSinceLastOTP*1000); // setTime is in milliseconds
			// A positive shift moves the time back: 60 gives one minute earlier. The result keeps
			// the GMT zone.
			utcDate.setTime(_datetime);
			
			return utcDate;
		}
		
	public static String getFormattedGMTDateTime() {
			Date _datetime = new Date(System.currentTimeMillis());
			Calendar cal;
			Calendar utcDate;
			TimeZone zone;

			cal = Calendar.getInstance();
			utcDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			
			
			// display the GMT datetime first
			String strDateTime = myFormatDate(utcDate, "GMT Time");

			// append the GMT-to-Local Time Offset information
			cal.setTime(_datetime);
			zone = TimeZone.getDefault();
			String sTimeZone = zone.getID();
			String sGmtToLocalDateTimeOffset = "";
			if (sTimeZone.compareTo("GMT") == 0
					|| sTimeZone.compareTo("UTC") == 0) // already in GMT
				sGmtToLocalDateTimeOffset = "";
			else {
				myFormatDate(cal, "Local Time");
				// Integer division drops minutes: an offset of +5:30 prints 5. The raw offset
				// excludes daylight saving.
				sGmtToLocalDateTimeOffset = "\nTime Zone GMT offset : "
						+ (zone.getRawOffset() / 3600000) + // milliseconds to
						// hours
						"\nDayLight used : " + zone.useDaylightTime()
						+ "\nLocal time Zone Id : " + zone.getID();
			}

			return ""+strDateTime+ sGmtToLocalDateTimeOffset;
			
		}

		public static String getGMTDateTime() {
			Calendar utcDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			return myFormatDate(utcDate, "GMT Time");
		}

	public static String getCounterDECValFromDV(byte[] bDV,int iKeyIndex) {

		String szCounterVal="";

		int pos = 34;

		if (iKeyIndex != 1) { // the counter of the second key is 8 bytes further
			pos += 8;
		} 

		long iCounterDecValue = 0L;
		for (int i = 3; i >= 0; i--)
		{
			// Reads 4 bytes big-endian from bDV[pos..pos+3]. pos is 34 for key 1 and 42 for any
			// other index. For example, 00 00 01 02 gives "258".
			long lShift = ((long) (bDV[pos + i] & 0xff)) << ((3 - i) << 3);
			iCounterDecValue += lShift;
		}
	    szCounterVal=Long.toString(iCounterDecValue);
	    
		return szCounterVal;
	}

	/**
	 * szDigits must hold at least iDLen characters. With an odd iDLen the last digit is read but
	 * not packed, because the output has iDLen/2 bytes.
	 */
	public static byte[] DigitsToBytesVC(String szDigits,int iDLen) {
	    char sz[]=szDigits.toCharArray();
	    char sz2[]=new char[iDLen];
	    byte[] pszDstData=new byte[(iDLen/2)];
	    for(int i=0;i<iDLen;i++){
	    	sz2[i]=sz[i];
	    }
	    for(int i=0;i<iDLen;i++){
	    	// Characters above '9' lose 55, so only upper case 'A' to 'F' map to 10 to 15.
	    	if ((sz2[i])>57){
	    		sz2[i]=(char)(sz2[i]-55);
	    	} else {
	    		sz2[i]=(char)((int)sz2[i]-48);
	    	}
	    }
	    for(int i=0;i< (pszDstData.length);i++){
	    	// Two digits make one byte, high nibble first: "1A" gives 0x1A.
	    	pszDstData[i]=(byte)((sz2[i<<1]<<0x04 & 0x00F0) + (sz2[(i<<1)+1] & 0x000F));
	    }
	    return pszDstData;
	  }

	public static byte[] BytesToAscii(byte[] bArrayData,int iSize) {
	    byte[] bAscii= new byte[(iSize<<1)];
	    for (int i=0;i<iSize;i++) {
	    	bAscii[(i<<1)+1]=(byte)(bArrayData[i] & 0x0F);
	    	// The shift is done on a signed byte, so the mask is needed to keep only the high
	    	// nibble. 0xA5 gives 'A','5': values above 9 add 55 to reach 'A', others add 48 to
	    	// reach '0'.
	    	bAscii[(i<<1)]=(byte)(bArrayData[i] >> 0x04 & 0x0F);
	    }
	    for(int i=0;i<(iSize<<1);i++){
	    	if ((bAscii[i]) > 9) {
	    		bAscii[i]=(byte)(bAscii[i]+55);
	    	} else {
	    		bAscii[i]=(byte)(bAscii[i]+48);
	    	}
	    }
	    return bAscii;
	}

	public static String replace(String sSource,String sReplaceThis,String sReplaceBy){
	    int i;
	    i=sSource.indexOf(sReplaceThis);
	    while (i>=0){
	    	// The search resumes after the inserted text, so it is not scanned again:
	    	// replace("aab","ab","b") gives "ab". The loop never ends if sReplaceThis is empty.
	    	sSource=sSource.substring(0,i)+sReplaceBy+sSource.substring(i+sReplaceThis.length());
	    	i=sSource.indexOf(sReplaceThis, i+sReplaceBy.length());
	    }
	    return sSource;
	}

	/**
	 * Checks the integrity and coherence of a Short Version Controller build with a Shot Version Controller Constructor
	 * @param sv String of length 128
	 * @return 	VDS return code
	 */
	public static int isSVCorrect(String sv){
	    // Fields are two hex characters per byte. sv must hold at least 108 characters, or
	    // substring throws. A non-hex pair throws NumberFormatException from parseInt.
	    int j=0;
	    if (sv==null || "".compareTo(sv)==0){
	    	return (j-34);			// -34
	    }
	    // check the product ID
	    int l = HexFF_2_Int(sv.substring(0, 2));
		if ( l != 0x038){
		    return (j-22); // -22
		}

	    int Code   = HexFF_2_Int(sv.substring(2, 2+2));
	    // check the device ID: 1E, 1B, 2F, 8B, 9F, 22, 36, 92, A6, 2E, 8E or 9E
	    Code   = HexFF_2_Int(sv.substring(42, 42+2));
	    if (Code!=0x01E & Code!=0x01B & Code!=0x02f & Code!=0x08b & Code!=0x09f &
	    	Code!=0x022 & Code!=0x036 & Code!=0x092 & Code!=0x0a6 &
		Code!=0x02e & Code!=0x08e & Code!=0x09e)
	    	return (j-23);			// -23

	    // 44-(-2) and 44-(-4) select characters 46 and 47. Each later read of this form is
	    // likewise the byte two characters after the written offset.
	    Code   = VDS_Utils.HexFF_2_Int(sv.substring(44-(-2),44-(-4)));
	    // check for IPKI mode 2,0,1,15
	    if (Code!=2 && Code!=0 && Code!=1 && Code!=15)
	    	return j-24;			// -24

	    Code   = HexFF_2_Int(sv.substring(46-(-2),46-(-4)));
	    if ((Code>16) | (Code < 2)) //Min is 2, max is 16
			return (j-25);			// -25
		  
	    // check for timeWindow value [0->2]
	    Code   = HexFF_2_Int(sv.substring(48-(-2),48-(-4)));
	    if (((Code>2) | (Code<0))){
	    	return (j-26);			// -26
	    }
	    	    
	    // check for Fake Mode value [0->9]
	    Code   = HexFF_2_Int(sv.substring(50-(-2),50-(-4)));
	    if (((Code>9) | (Code<0))){
	    	return (j-27);			// -27
	    }	    	    
		
	    Code   = HexFF_2_Int(sv.substring(52-(-2),52-(-4)));
		// check for Proto Value
	    if (((Code>9) & (Code!=15)) | (Code<0)){
	    	return (j-28);			// -28
	    }
	    
		// check for Synch Value [0->200]
	    Code   = HexFF_2_Int(sv.substring(54-(-2),54-(-4)));
	    if (Code>200 |Code<0){
	    	return (j-29);			// -29
	    }
	    
		// check for Activation1
	    Code   = HexFF_2_Int(sv.substring(56-(-2),56-(-4)));
	    Code   = HexFF_2_Int(sv.substring(56-(-2),56-(-4)));
	    
	    // check for LED SEGMENT state [0-2]
	    Code   = HexFF_2_Int(sv.substring(58-(-2),58-(-4)));
	    
	    if (Code>2 | Code < 0){
	    	return (j-31);			// -31
	    }
		
	    // read but not checked
	    Code   = HexFF_2_Int(sv.substring(68-(-2),68-(-4)));

	   
	    /////////////////////////////////////////////////////////////
		// check values and integrity for code word #1
		int iLen=16;     // 16 as default maximum length when no activation
		
	    // check for code word 1 control
	    int iCodeLen   = HexFF_2_Int(sv.substring(72, 72+2))& 0x0F;
	    // The low nibble is the code word length, and 0 stands for 16.
	    if (iCodeLen==0) iCodeLen=16;
	    // With "02" at characters 78 and 79 the maximum becomes 20 and lengths 1 to 4 become 17 to
	    // 20. Other lengths are kept as they are.
	    if (sv.substring(78, 78+2).equals("02")) {// if 2-4 byte serial number is activated, change min max length. 1 char is consumed
			// case of Code Word Activation
			iLen=20;
			switch (iCodeLen)	{	// by default, at least 1 digit
				case 1: iCodeLen=17; break;	// 1 digit plus 3-byte 6 digits = 17 digits
				case 2: iCodeLen=18; break;	// 2 digit plus 3-byte 6 digits = 18 digits
				case 3: iCodeLen=19; break;	// 3 digit plus 3-byte 6 digits = 19 digits
				case 4: iCodeLen=20; break;	// 4 digit plus 3-byte 6 digits = 20 digits
			}
		}
		// Check length min max for code word 1
		if ((iCodeLen<4) | (iCodeLen>iLen))
			return (j-40);			// -40

  	    // check for code word 1 prefix
	    Code = HexFF_2_Int(sv.substring(72, 72+2));
	    // The high nibble is the prefix length, and prefix plus length must stay within iLen. For
	    // example, 0x26 gives length 6 and prefix 2, so 8 is within 16. With activation, 0x13
	    // gives 19 + 1 = 20, which is within 20.
	    Code=(Code & 0x00F0)>>4;
	    if ((Code<0) | (Code>10))
	    	return (j-45);			//-45

	    // the prefix plus the code word must fit in the maximum length
	    if ((iCodeLen + Code) > iLen) {
		    return (j-43);			//-43
	    }

	    if (HexFF_2_Int(sv.substring(74, 74+2))==0x01 && Code>0)
	    	return (j-44);			// -44

	    // read but not checked
	    Code   = HexFF_2_Int(sv.substring(76, 76+2));
	    Code   = HexFF_2_Int(sv.substring(78, 78+2));
	    Code   = HexFF_2_Int(sv.substring(88, 88+2));

	    ///////////////////////////////////////////////////////////////
	    //	    Check values and integrity for code word #2
	    iLen=16;    //16 as default maximum length when no activation
	    
	    iCodeLen   = HexFF_2_Int(sv.substring(90, 90+2))& 0x0F;
	    if (iCodeLen == 0)
	    	iCodeLen=16;
		
	    if (sv.substring(98, 98+2).equals("02")) { 
	    	//if 2-4 byte serial number is activated, change min max length. 1 char is consumed
	    	// case of 2pc Activation
	    	iLen=20;
	    	switch (iCodeLen)
	    	{	// by default, at least 1 digit
	    		case 1: iCodeLen=17; break;	// 1 digit plus 3-byte 6 digits = 17 digits
				case 2: iCodeLen=18; break;	// 2 digit plus 3-byte 6 digits = 18 digits
				case 3: iCodeLen=19; break;	// 3 digit plus 3-byte 6 digits = 19 digits
				case 4: iCodeLen=20; break;	// 4 digit plus 3-byte 6 digits = 20 digits
	    	}
	    }
	    // Check length min max for code word 2
	    if ((iCodeLen<4) | (iCodeLen>iLen))
	    	return (j-50);			// -50

  	    // check for code word 2 prefix
  	    Code   = HexFF_2_Int(sv.substring(90, 90+2));
  	    Code=(Code & 0x00F0)>>4;
  	    if ((Code<0) | (Code>10)) return (j-55);			//-55
		  
	    // the prefix plus the code word must fit in the maximum length
  	    if ((iCodeLen + Code) > iLen) {
  		    return (j-53);			//-53
  	  	}
		
	    if ((HexFF_2_Int(sv.substring(92, 92+2))==0x01) && (Code>0))
	    	return (j-54);			// -54

	    Code   = HexFF_2_Int(sv.substring(94, 94+2));
	    if (Code <0 | Code>3)
	    	return (j-56);          // -56
	    
	    // check for activation2 OTP type : appli 1
	    Code   = HexFF_2_Int(sv.substring(96, 96+2));
	    if (Code <0 | Code>8)
	    	return (j-57);          // -57
	    Code   = HexFF_2_Int(sv.substring(98, 98+2));
	    if (Code<0|Code>2)
	    	return (j-58);          // -58

	    // check for activation2 SIG pins : appli 2
	    Code   = HexFF_2_Int(sv.substring(100, 100+2));
	    // The low nibble must be 0 to 9 or 0xF, and the high nibble 0 or 1.
	    if ( ((Code & 0x0F) >9) & ((Code&0x0F)!=0x0f) )
	    	return (j-59);          // -59

	    // check for activation2 SIG type : appli 2
	    if (((Code>>4)>1) | ((Code>>4) < 0))
	    	return (j-60);          // -60
	 
	    // check for activation2 GP type : appli 2
	    Code   = HexFF_2_Int(sv.substring(102, 102+2));
	    if ((Code&0x0F)>7) {
	    	return (j-61);          // -61
	    }
	    if (((Code>>4)>3) | ((Code>>4) < 0))
	    	return (j-62);
	    Code   = HexFF_2_Int(sv.substring(104, 104+2));
	    if ((Code&0x0F)>7)
	    	return (j-63);
		  
  	    // PSD
	    // Range[0,3]
	    if (((Code>>4)>3) | ((Code>>4) < 0))
	    	return (j-64);

	    Code   = HexFF_2_Int(sv.substring(106, 106+2));
	    Code&=0x0F;
	    if ((Code < 0) | (Code>1))
	    	return (j-65); // range in 0/1 in the MVer
	    return 0;
	}

/**
 * Checks the integrity and coherence of a Short Version Controller build with a Shot Version Constructor, for all DP110
 * @param sv String of length 128
 * @return 	VDS return code
 */
	public static int isSVForDP110Correct(String sv){
	    int j=0;
	    // Only the product ID, IPKI mode and code word #2 fields are checked here. sv needs at
	    // least 100 characters.
	    if (sv==null || "".compareTo(sv)==0){
	    	return (j-34);			// -34
	    }
	    // check the product ID
	    int l = HexFF_2_Int(sv.substring(0, 2));
		if ( l != 0x038){
		    return (j-22); // -22
		}

	    // the device ID is read but not checked
	    int Code   = HexFF_2_Int(sv.substring(2, 2+2));
	    Code   = HexFF_2_Int(sv.substring(42, 42+2));
		
	    Code   = HexFF_2_Int(sv.substring(46, 46+2));
	    // check for IPKI mode 0 or 15
	    if ((Code!=0) & (Code!=15))    	return (j-24);
		  
	    // the following settings are read but not checked
	    Code   = HexFF_2_Int(sv.substring(48, 48+2));
	    
	    // timeWindow value
	    Code   = HexFF_2_Int(sv.substring(50, 50+2));
	    
	    // Fake Mode value
	    Code   = HexFF_2_Int(sv.substring(52, 52+2));
	    
	    // Proto Value
	    Code   = HexFF_2_Int(sv.substring(54, 54+2));
	    
		// Synch Value
	    Code   = HexFF_2_Int(sv.substring(56, 56+2));
	    
		// Activation1
	    Code   = HexFF_2_Int(sv.substring(58, 58+2));
	    Code   = HexFF_2_Int(sv.substring(58, 58+2));
	    
	    // LED SEGMENT state
	    Code   = HexFF_2_Int(sv.substring(60, 60+2));	    

	    Code   = HexFF_2_Int(sv.substring(88, 88+2));
  	    	
	    ///////////////////////////////////////////////////////////////
	    //	    Check values and integrity for code word #2
	    int iLen=16;    //16 as default maximum length when no activation
	    
	    int iCodeLen   = HexFF_2_Int(sv.substring(90, 90+2))& 0x0F;
	    if (iCodeLen == 0)
	    	iCodeLen=16;
		
	    if (sv.substring(98, 98+2).equals("02")) { 
	    	//if 2-4 byte serial number is activated, change min max length. 1 char is consumed
	    	
	    	// case of 2pc Activation
	    	iLen=20;
	    	switch (iCodeLen)
	    	{	// by default, at least 1 digit
	    		case 1: iCodeLen=17; break;	// 1 digit plus 3-byte 6 digits = 17 digits
				case 2: iCodeLen=18; break;	// 2 digit plus 3-byte 6 digits = 18 digits
				case 3: iCodeLen=19; break;	// 3 digit plus 3-byte 6 digits = 19 digits
				case 4: iCodeLen=20; break;	// 4 digit plus 3-byte 6 digits = 20 digits
	    	}
	    }
	    // Check length min max for code word 2
	    if ((iCodeLen<4) | (iCodeLen>iLen)) 	
			return (j-50);	   			

  	    // check for code word 2 prefix
  	    Code   = HexFF_2_Int(sv.substring(90, 90+2));
  	    Code=(Code & 0x00F0)>>4;
  	    if ((Code<0) | (Code>10)) return (j-55);			//-55
		  
	    // the prefix plus the code word must fit in the maximum length
  	    if ((iCodeLen + Code) > iLen) {
  		    return (j-53);			//-53
  	    }
		
	    if ((HexFF_2_Int(sv.substring(92, 92+2))==0x01) && (Code>0))
	    	return (j-54);

	    Code   = HexFF_2_Int(sv.substring(94, 94+2));
	    if (Code <0 | Code>3)
	    	return (j-56);          // -56
	    
	    // check for activation2 OTP type : appli 1
	    Code   = HexFF_2_Int(sv.substring(96, 96+2));
	    // Unlike isSVCorrect, an OTP type of 0 is rejected here.
	    if (Code <=0 | Code>8)
	    	return (j-57);          // -57
	    Code   = HexFF_2_Int(sv.substring(98, 98+2));
	    if (Code<0|Code>2)
	    	return (j-58);          // -58

	    return 0;
	}

	 	  
	public static void VDS_log(int iLevel, String szLogContent, byte[] bArray) {
		// The cast picks the short overload. Without it this call would resolve to the int
		// overload again and recurse until the stack overflows. The same holds for the two other
		// int overloads.
		VDS_log((short) iLevel, szLogContent, bArray);
	}

	public static void VDS_log(int iLevel, String szLogContent) {
		VDS_log((short) iLevel, szLogContent);
	}

	public static void VDS_log(int iLevel, String szLogContent, String szVar) {
		VDS_log((short) iLevel, szLogContent, szVar);
	}

	// Logging is disabled
	public static void VDS_log(short iLevel, String szLogContent) {}
	public static void VDS_log(short iLevel, String szLogContent, String szVar) {}
	public static void VDS_log(short iLevel, String szLogContent, byte[] bArray) {}
    
    /**
     * Converts an 8 byte DEC2 value into its 20 digit string format
     * (leaving {@code '0'} if needed)
     * @param dec2Bytes bytes of DEC2 number
     * @return a 20 digit String DEC2 representation of all significant digits
     */
    public static String from8BytesToDEC2(byte[] dec2Bytes) 
    {
        String dec2String = "";
        StringBuffer buf = new StringBuffer("");
        
        if (dec2Bytes != null && dec2Bytes.length >= 8) // DEC2 needs 8 bytes
        {
            byte buf1[] = new byte[4];
            System.arraycopy(dec2Bytes, 0, buf1, 0, 4);
            byte buf2[] = new byte[4];
            System.arraycopy(dec2Bytes, 4, buf2, 0, 4);
            
            // The first 4 bytes become the first 10 digits and the next 4 the last 10. Bytes past
            // index 7 are ignored. Null or fewer than 8 bytes returns "".
            dec2String = buf.append(toPaddedDecimal(buf1)).append(toPaddedDecimal(buf2)).toString();
        }
        return dec2String;    
    }
   
    /**
     * Write a 4 bytes-DEC2 as a 4 byte buf and add leading zeros
     * @param dec2Bytes a 4 byte buf containing half of a DEC2
     * @return the 10 digit decimal value
     */
    private static String toPaddedDecimal( byte[] dec2Bytes )
    {
    		StringBuffer buf = new StringBuffer("");
        long lRestoredValue = 0;
        // Each byte is shifted as an int, so a top byte of 0x80 or more gives a negative int. The
        // 0xffffffffL mask keeps the value unsigned: FF FF FF FF gives 4294967295, not -1. That is
        // ten digits, the most 32 bits can hold, so padding to 10 always yields exactly 10
        // characters. For example, 00 00 00 01 gives "0000000001".
        for (int i = 0; i < 4; i++)
            lRestoredValue += (((dec2Bytes[i] & 0xff) << (24 - (i << 3))) & 0xffffffffL);
        
        buf.append(Long.toString(lRestoredValue));
        
        while (buf.length() < 10) buf.insert(0, "0");  // add leading 0s for less significant words
        return buf.toString();
    }
	
	/**
	 * Converts a 20 digit DEC2 counter value into 8 bytes
	 * @param szDEC2CounterValue DEC2 String of 20 digits
	 * @return The counterValue in 8 byte format
	 */
	public static byte[] from_20DEC_2_To_8Bytes(String szDEC2CounterValue) 
	{
		byte toReturn[] = new byte[8];
		
		String _most = szDEC2CounterValue.substring(0, 10);
		String _least = szDEC2CounterValue.substring(10, 20);
		
		long msb = 0, lsb = 0;
		try {
			// If the first half does not parse, both halves stay 0. If only the second fails, the
			// first is kept. Fewer than 20 characters throws StringIndexOutOfBoundsException
			// before this point.
			msb = Long.parseLong(_most, 10);
			lsb = Long.parseLong(_least, 10);
		} catch (NumberFormatException nfe) {
			// keep the values parsed so far
		}
		
		for (int i = 0; i < 4; i++) {
			// Each half is written big-endian and only its low 32 bits are kept, so a 10-digit
			// half above 4294967295 loses its high bits. For example, "0000000001" gives 00 00 00
			// 01.
			toReturn[i] = (byte) ((msb >> (24 - (i << 3))) & 0x000000FF);
			toReturn[i + 4] = (byte) ((lsb >> (24 - (i << 3))) & 0x000000FF);
		}
		
		return toReturn;
	}
	
	/**
	 * Extended String replace
	 */
	public static String strReplaceAll(String szOrgStr, String szSubStrToRemove,String szSubStrToReplaceWith) {
		int index;
		StringBuffer sbBuffString = new StringBuffer();
		
		do {
			// Only the part after the last match is searched, so inserted text is not scanned
			// again: strReplaceAll("aab","ab","b") gives "ab". An empty szSubStrToRemove matches
			// at 0 every time and never ends the loop.
			index = szOrgStr.indexOf(szSubStrToRemove);
			
			if(index != -1) {
				sbBuffString.append(szOrgStr.substring(0, index));
				try {
					sbBuffString.append(szSubStrToReplaceWith);
					szOrgStr = szOrgStr.substring(index + szSubStrToRemove.length());
				} catch (StringIndexOutOfBoundsException obEx) {
					break;
				}
			} else {
				sbBuffString.append(szOrgStr);
			}
		} while(index != -1);
		
		return sbBuffString.toString();
	}
	
	 /**
	  * Split extended
	  * @param szOrgStr
	  * @param szSeparator
	  * @return the parts of the string
	  */
	public static String[] strSplit(String szOrgStr,String szSeparator){
		if(szOrgStr == null) 
			return null;
		int index;
		String temp = "";
		index = szOrgStr.indexOf(szSeparator);
		if(index == -1) {
			String[] szResStr = new String[1];
			szResStr[0] = szOrgStr;
			return szResStr;
		}
		Vector vSplittedString = new Vector();
		do {
			vSplittedString.addElement(szOrgStr.substring(0,index));
			if(szOrgStr.length() > index + 1){
				// Skips exactly one character past the match, so szSeparator is taken as one
				// character. "a,b,,c" gives a, b, "", c. A trailing empty part is dropped: "a,b,"
				// gives a, b. A string with no separator, even "", comes back as a one-element
				// array.
				szOrgStr = szOrgStr.substring(index + 1);
			} else {
				szOrgStr = temp;
			}
			index = szOrgStr.indexOf(szSeparator); 
		} while(index != -1);
		if(!(szOrgStr==null || "".equals(szOrgStr)))
			vSplittedString.addElement(szOrgStr);
		String[] szResSplitArray = new String[vSplittedString.size()];
		for(int i = 0; i < szResSplitArray.length; i++) {
			szResSplitArray[i] = (String)vSplittedString.elementAt(i);
		}
		return szResSplitArray;		
	}
	
	public static long getCSTimeShiftFromServerTime(String szServerTime) {
		long timeShift = 0;
		try
		{
			long lServerTime = Long.parseLong(szServerTime);
			timeShift = getCSTimeShiftFromServerTime(lServerTime);
		}
		catch (NumberFormatException e) {
			// A null or non-numeric time gives a shift of 0.
			timeShift = 0;
		}
		return timeShift;
	}

	public static long getCSTimeShiftFromServerTime(long lServerTime) {
		long timeShift = 0;
		try{	
			long timeValCSTime = System.currentTimeMillis();
			// Local seconds minus server seconds, so a local clock ahead gives a positive shift:
			// 1000 - 990 = 10. Passing it to calculatedServerGMTDateTime gives back the server's
			// time.
			timeShift = (timeValCSTime / 1000) - lServerTime; 
		}
		catch (NumberFormatException e) {
			timeShift = 0;
		}
		return timeShift;
	}

	public static boolean isTimeBased(byte[] dv) {
	        long t1 = getCodewordAppi(dv,1);
	        long t2 = getCodewordAppi(dv,2);
	        
	        // A set 0x8000 bit in either application's codeword marks the vector as time based.
	        return (((t1 & 0x8000) == 0x8000) || ((t2 & 0x8000) == 0x8000));
	}
	
	
    /**
	 * Retrieve the 4 byte codeword appi of the application 1/2
     * @param dv
     * @param app
     * @return the codeword as an unsigned value
     */
    public static long getCodewordAppi(byte[] dv,int app) {
        
        int offsetApp = 0;
        if (app==1) offsetApp=0;
        else
            offsetApp = 9 ;
        // Reads the unsigned big-endian codeword from dv[31..34] for app 1 and dv[40..43] for any
        // other app value.
        long lAppiSecondWord= (dv[offsetApp+31]&0xFFL)<<24;
        lAppiSecondWord+= (dv[offsetApp+32]&0xFFL)<<16;
        lAppiSecondWord+= (dv[offsetApp+33]&0xFFL)<<8;
        lAppiSecondWord+= (dv[offsetApp+34]&0xFFL);
        return lAppiSecondWord;
    }

	public static String bytesToHexaString(byte[] bBytes) {
		if(bBytes==null)
			return "";
		String szOutput = "";
		for(int i=0;i<bBytes.length;i++){
		    String s = Integer.toHexString(bBytes[i]& 0xFF);
		    if (s.length()==1)	s="0"+s;
			// This output is lower case, unlike BytesToHexString. Null gives "".
			szOutput += s;
		}
		return szOutput;
	}

	/**
	 * Hashes the given data and folds the digest into 8 bytes
	 * 
	 * @param szMixedData
	 * @return the 8 bytes as a hexadecimal string
	 */
	public static String szFormatDTF_To_8Bytes(String szMixedData) {
		byte[] bResultHash  = VDS_Crypto.VDS_bHash(szMixedData,5,20);
		byte[] bDigestBytes	= new byte[8];

		// Pick first 8 bytes of the digest
		for (int i=0; i<8; i++)
			bDigestBytes[i] = bResultHash[i];
		
		for (int i=0; i<8; i++)
			bDigestBytes[i] = (byte) (bDigestBytes[i]^ bResultHash[i+8]);

		// The loop index is advanced inside the body, so the loop runs four times. Each digest
		// byte from 16 to 19 gives its high nibble to byte i and its low nibble to byte i+1, so
		// bytes 0 to 4 are touched. Index 19 is read, so the hash must be at least 20 bytes.
		for (int i=0; i<4; ) {
			bDigestBytes[i] = (byte) (bDigestBytes[i] ^ (bResultHash[i+16]>>4 & 0x0F));
			i++;
			bDigestBytes[i] = (byte) (bDigestBytes[i] ^ (bResultHash[i+15] & 0x0F));
		}

		return VDS_Utils.bytesToHexaString(bDigestBytes);
	}

	// Hashes the source and folds the 32 byte digest into an 8 byte upper case hexadecimal string
	public static String allDTF_To_8Bytes(String szSource) {
		String szResult = "";
		// The hash must return at least 32 bytes for the stacking step.
		byte[] bResultHash = VDS_Crypto.VDS_bHash(szSource,5,32);
		byte[] b2Distribution = bStack32BytesOn8Bytes(bResultHash);
		szResult = bytesToHexaString (b2Distribution);
		szResult = szResult.toUpperCase();
		return szResult;
	}

	// Stack the 32 byte digest onto 8 bytes by XOR
		public static byte[] bStack32BytesOn8Bytes(byte[] bSource){
		byte[] b2Distribution = new byte[8];
		for (int j=0; j<4; j++)
			for(int i=0;i<8;i++) {
				// result[i] = s[i] ^ s[8+i] ^ s[16+i] ^ s[24+i], so bSource must hold at least 32
				// bytes.
				b2Distribution[i] = (byte) (b2Distribution[i] ^ bSource[(j<<3)+i]);
			}
		return b2Distribution;
	}

	// Build a string of the desired length by repeating the input string
	public static String extendString(String szPattern,int iLength) {
		String szOutput="";
		String szSource=szPattern;
		int iSrcLength=szSource.length();
		if (iSrcLength==0) return "";
		// "abc" with length 7 gives two full copies plus "a", that is "abcabca". A length shorter
		// than the pattern gives its prefix.
		int iNb_Repetition= (iLength/iSrcLength);
		for(int i=1;i<=iNb_Repetition;i++) {
			szOutput=szOutput + szSource;
		}
		szOutput=szOutput+szSource.substring(0,iLength-iSrcLength*iNb_Repetition);
		return szOutput;
	}

	// Repeat the shorter string until it gets the length of the longer one, then xor both
	private static byte[] xorRepeatedBytes(String szSource, String szKey) {
		byte[] xor;
		String szSwap = "";
	
		// The longer string is kept as source and the shorter one is repeated to its length. With
		// single-byte characters both byte arrays then have equal length.
		if (szSource.length() <= szKey.length()) {
			szSwap = szKey;
			szKey = szSource;
			szSource = szSwap;
		}
		
		// From here the source is the longest, the key is the smallest
		xor = VDS_Utils.extendString(szKey, szSource.length()).getBytes();
		byte[] bKBytes = szSource.getBytes();
		
		int length = xor.length;
		byte[] xored = new byte[length];
		for (int i = 0; i < length; i++) {
			xored[i] = (byte) (xor[i] ^ bKBytes[i]);
		}
		return xored;
	}

	/**
	 * 
	 * @param szString
	 *            A String
	 * @param szKey
	 *            The key of the xor function
	 * @return Applies an XOR function between the string and the key and then
	 *         return the String obtained
	 */
	public static String strXORstrASCII(String szString, String szKey) {
		byte[] xored = xorRepeatedBytes(szString, szKey);
		return new String(xored);
	}

	/**
	 * 
	 * @param szString
	 *            A String
	 * @param szKey
	 *            The key of the xor function
	 * @return Applies an XOR function between the string and the key and then
	 *         return the byte array in HEXA obtained
	 */
	public static String strXORstrHexa(String szString, String szKey) {
		return BytesToHexString(xorRepeatedBytes(szString, szKey));
	}
	
	public static String applyMITMAProtection(String szOTP,String szChallenge){
		szOTP=szOTP.toUpperCase();
		szChallenge=szChallenge.toUpperCase();
		// The challenge comes before the OTP, and both are upper-cased first, so their case does
		// not change the 16-character result.
		String szXORFactor = szChallenge + szOTP ;
		String szResult = VDS_Utils.allDTF_To_8Bytes(szXORFactor).toUpperCase();
		return szResult;
	}

	/**
	 * Display the StaticVector content in log file
	 * @param pbINIT
	 * @param isHOST
	 * @param isCS
	 * @param isVS
	 */
public static void SDV_Analyzer(byte pbINIT[], boolean isHOST, boolean isCS, boolean isVS) {
	byte[] szBuffer = new byte[18];
	// Reads up to pbINIT[55], so pbINIT needs at least 56 bytes whenever both flags are true.
	if (isHOST==true && isVS==true){
		VDS_log(LVL_INFORMATION,"******************* STATIC VECTOR CONTENT *****************");
		
		VDS_log(LVL_INFORMATION,"[----------------- Activation Settings -------------]");

		//0 Overall length
		VDS_log(LVL_INFORMATION,"[0]= Overall length          = "+pbINIT[0]);
		
		//1 Version
		VDS_log(LVL_INFORMATION,"[1]= Version Number          = "+pbINIT[1]);
		
		//2-4 Serial number prefix
		System.arraycopy(pbINIT,2,szBuffer,1,3);
		// Four bytes are read but only three were copied. The fourth is the zero left in the new
		// buffer, which trim removes.
		szBuffer[0]=4;
		VDS_log(LVL_INFORMATION,"[2,4]=Serial Number Prefix   = "+BytesLngIn0ToDigitsNoLng(szBuffer));
		
		//5-21 Master Key
		byte[] szMK=new byte[18];
		System.arraycopy(pbINIT,5,szMK,1,17);
		// A count of 17 converts indices 1 to 16, that is pbINIT[5..20]. The copied pbINIT[21] is
		// not printed.
		szMK[0]=17;
		VDS_log(LVL_INFORMATION,"[5,20]= Master Key           = "+BytesToHexString_LngIn0(szMK));
		
		//21-22 ACode settings
		byte[] szACode = new byte[18];
		/* ACODE PARAMETERS: Read Only Information of length */
		VDS_log(LVL_INFORMATION,"[21]=ACode Length            = "+Byte2Hex(pbINIT[21]));   
		VDS_log(LVL_INFORMATION,"[22]=ACode Type              = "+Byte2Hex(pbINIT[22]));   
		
		//23-30 PIN Settings
		VDS_log(LVL_INFORMATION,"[----------------- PIN Settings --------------------]");

		//23 checklevel
		VDS_log(LVL_INFORMATION,"[23] PIN Check Level         = "+pbINIT[23]);
		
		//24 pin min number of digits
		VDS_log(LVL_INFORMATION,"[24] PIN Min Length          = "+pbINIT[24]);
		
		//25 pin change allowed
		VDS_log(LVL_INFORMATION,"[25] PIN Change Allowed      = "+pbINIT[25]);
		
		//26 error value
		VDS_log(LVL_INFORMATION,"[26] PIN Error value         = "+pbINIT[26]);
		
		//27 fatal error value
		VDS_log(LVL_INFORMATION,"[27] PIN Fatal value         = "+pbINIT[27]);
		
		//28 time out value 
		VDS_log(LVL_INFORMATION,"[28] PIN Time Out value      = "+pbINIT[28]);
		
		//29 bit&0xF0 PIN wait
		VDS_log(LVL_INFORMATION,"[29] & 0xF0 PIN Wait        = "+(byte)((pbINIT[29]&0xF0)>>4));
		
		//29 bit&0x0F iteration number
		VDS_log(LVL_INFORMATION,"[29] & 0x0F Iteration Number        = "+(byte)(((pbINIT[29]&0x0F))));
		
		//30 error action
		VDS_log(LVL_INFORMATION,"[30] PIN Error Action        = "+pbINIT[30]);

		// App Settings
		VDS_log(LVL_INFORMATION,"[----------------- APPLI 1 Settings ------------------]");
		  		
		System.arraycopy(pbINIT,31,szACode,1,5);
		// A count of 5 converts the 4 codeword bytes pbINIT[31..34].
		szACode[0]=5;
	    VDS_log(LVL_INFORMATION,"[31,34]= CodeWord            = "+"0x"+BytesToHexString_LngIn0(szACode));
	    
	    byte[] szControlLocal = new byte[18];

	    //35 TDES enabled
	    VDS_log(LVL_INFORMATION,"[35] APPLI_1 TDES_USED       = "+ pbINIT[35]);
	    
	    //OTP appli 1 output length
	    VDS_log(LVL_INFORMATION,"[36] APPLI_1 output Length   = "+ (pbINIT[36]==0?16:pbINIT[36]));
	    
	    // App 1 Control
		VDS_log(LVL_INFORMATION,"[37]=APPLI_1 CHECKIGIT_USED  = "+ pbINIT[37]);
		
		// Enabled
		VDS_log(LVL_INFORMATION,"[38] APPLICATION 1 ENABLED   = "+ pbINIT[38]);  
		
		VDS_log(LVL_INFORMATION,"[39] OTP type(0=D,1=H)       = "+ pbINIT[39]);  
		     
	    // App Settings
		VDS_log(LVL_INFORMATION,"[----------------- APPLI 2 Settings ------------------]");

	    System.arraycopy(pbINIT,40,szControlLocal,1,5);
	    szControlLocal[0]=5;
		VDS_log(LVL_INFORMATION,"[40,43]= CodeWord            = "+"0x"+BytesToHexString_LngIn0(szControlLocal));

		//TDES enabled
		VDS_log(LVL_INFORMATION,"[44] APPLI_2 TDES_USED       = "+pbINIT[44]);
		
		// Output length
		VDS_log(LVL_INFORMATION,"[45] APPLI_2 output Length   = "+(pbINIT[45]==0?16:pbINIT[45]));
		
		// APP Control
		VDS_log(LVL_INFORMATION,"[46]=APPLI_2 CHECKIGIT_USED  = "+pbINIT[46]);
		
		//APPLICATION with index1 enabled
		VDS_log(LVL_INFORMATION,"[47] APPLICATION 2 ENABLED   = "+pbINIT[47]);
		   
		//number of data fields
		VDS_log(LVL_INFORMATION,"[48] Number of Datafields    = "+pbINIT[48]);
		//Signature type
		VDS_log(LVL_INFORMATION,"[49] Signature type(0=D,1=H) = "+pbINIT[49]);
		  
		// Filler
		VDS_log(LVL_INFORMATION,"[----------------- Filler ------------------]");
		VDS_log(LVL_INFORMATION,"[50] *** FREE *** Set to 0   = "+pbINIT[50]);  
		VDS_log(LVL_INFORMATION,"[51] *** FREE *** Set to 0   = "+pbINIT[51]);  
		VDS_log(LVL_INFORMATION,"[52] *** FREE *** Set to 0   = "+pbINIT[52]);  
		VDS_log(LVL_INFORMATION,"[53] *** FREE *** Set to 0   = "+pbINIT[53]);  
		VDS_log(LVL_INFORMATION,"[54] *** FREE *** Set to 0   = "+pbINIT[54]);  
		VDS_log(LVL_INFORMATION,"[55] *** FREE *** Set to 0   = "+pbINIT[55]);  
	}
}

public static String Byte2Hex(byte b){
	int i = b & 0xFF;
	// No zero padding is added: 0x05 gives "0x5".
	String szHex = Integer.toHexString( i );
	return "0x"+szHex.toUpperCase();
}
// Converts an ASCII hexadecimal digit ('0'-'9', 'A'-'F') into its value
public static byte AsciiToHex_F(byte b) {	
	b =  (byte)(b-48);
	if ((b) > 9) {
		// 'A' (65) minus 48 minus 7 gives 10. Only upper case letters map to 10 to 15.
		b =  (byte)(b-7);
	} 
	return b;
}
    
}
