/*
 * Static helpers for KTM files: a buffered file copy, a recursive delete, an MD5 hex digest, and a
 * Base64 encoder that uses its own 64-character alphabet. encodeKTMFileName combines the digest
 * and the encoder into a file name. The static block must fill base64_data before any encoding,
 * and Java runs it when the class is first used.
 */
package com.telredex.app.pts.interwork;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KTMUtils {

	/**
	 * Index i of this string is the character emitted for the 6-bit value i, in place of the
	 * standard Base64 alphabet. Padding still uses '='.
	 */
	private static String base64_charset = "aKLM89QRSTUVNOjklmnopq_PrstuJ67W3wCXYZ~xyz012DEF45bcdevGHIfghiAB";
	private static byte[] base64_data = new byte[64];

	/**
	 * Copies the alphabet into bytes so that encodeBase64 can index it directly with each 6-bit
	 * value.
	 */
	static
	{
		for (int i=0; i<64; i++)
			base64_data[i] = (byte)base64_charset.charAt(i);
	}

    /**
     * Creates dst if missing, and FileOutputStream then truncates it, so existing content is
     * replaced. Data moves in 1 KB chunks until read returns -1.
     */
    public static void copy (File src, File dst) throws IOException {
        if(!dst.exists()) {
            dst.createNewFile();
        }

        InputStream in = new FileInputStream(src);
        BufferedInputStream inb = new BufferedInputStream(in);

        OutputStream out = new FileOutputStream(dst);
        BufferedOutputStream outb = new BufferedOutputStream(out);

        byte[] buffer = new byte[1024];
        int r;
        while ((r = inb.read(buffer)) > 0) {
            outb.write(buffer, 0, r);
        }
        outb.flush();
        outb.close();
        out.close();
        inb.close();
        in.close();
    }

	/**
	 * A null file returns false and a missing one returns true. A directory's children are deleted
	 * first, and their results are ignored. The file is then renamed to a unique "_del" plus
	 * millis name and that name is deleted, so the return value is the result of that last delete.
	 */
	public static boolean delete(File file) {
        if (file == null)
        	return false;

        if (!file.exists())
        	return true;

        if (file.isDirectory()) 
            if (file.listFiles()!= null) {
        	for (File child : file.listFiles()) {
        		delete(child);
        	}            
        }        
        File temp = new File(file.getAbsolutePath()+"_del"+System.currentTimeMillis());
         file.renameTo(temp);    
         return temp.delete();        
    }

	public static String getMD5Hash(String s) 
	{ 
		String ret = null; 
		try 
		{ 
			MessageDigest md = MessageDigest.getInstance("MD5"); 
			md.update(s.getBytes(), 0, s.length()); 
			byte[] md5hash = md.digest(); 
			// Signum 1 treats the digest as positive. toString(16) drops leading zeros, so a
			// digest whose first byte is 0x0f yields 31 hex digits, not 32.
			ret = new BigInteger( 1, md5hash ).toString(16); 
		} 
		catch( NoSuchAlgorithmException ex ) 
		{ 
			// When MD5 is unavailable, ret stays null and null is returned.
			ex.printStackTrace();
		} 

		return ret;
	} 

	public static String getBase64(String s)
	{
		// Null or empty input returns null rather than an empty string.
		if (s == null || s.length() == 0)
			return null;

		return encodeBase64(s.getBytes(), base64_data);
	}

	private static String encodeBase64(byte[] data, byte[] base64)
	{
		int dataLen = data.length;
		// Four output bytes per full 3-byte group, plus one padded group for any remainder. For
		// example, 5 bytes give 1*4 + 4 = 8.
		int retLen = (dataLen / 3) * 4;
		int idx = 0;
		int tmp = 0;

		if (dataLen % 3 > 0)
			retLen += 4;

		byte[] retData = new byte[retLen];

		// Each 3 input bytes split into four 6-bit indices. The masks strip the sign extension of
		// Java's signed bytes, so (data >> 2) & 0x3F is the top 6 bits even for negative bytes.
		for (int i=0; i<dataLen / 3; i++, idx+=4, tmp+=3) {
			retData[idx] = base64[(data[tmp] >> 2) & 0x3F];
			retData[idx+1] = base64[((data[tmp] << 4) & 0x30) | ((data[tmp+1] >> 4) & 0x0F)];
			retData[idx+2] = base64[((data[tmp+1] << 2) & 0x3C) | ((data[tmp+2] >> 6) & 0x03) ];
			retData[idx+3] = base64[data[tmp+2] & 0x3F];
		}

		int remain = dataLen % 3;
		// One leftover byte gives 2 characters (6 bits, then 2 bits shifted up) followed by two
		// '='.
		if (remain == 1) {
			retData[idx] = base64[(data[tmp] >> 2) & 0x3F];
			retData[idx+1] = base64[(data[tmp] << 4) & 0x30];
			retData[idx+2] = 61;		// '='
			retData[idx+3] = 61;		// '='
		} else if (remain == 2) {
			retData[idx] = base64[(data[tmp] >> 2) & 0x3F];
			retData[idx+1] = base64[((data[tmp] << 4) & 0x30) | ((data[tmp+1] >> 4) & 0x0F)];
			retData[idx+2] = base64[(data[tmp+1] << 2) & 0x3C];
			retData[idx+3] = 61;		// '='
		}

		// Every output byte is an ASCII alphabet character or '=', so decoding with the platform
		// charset gives the same text.
		return new String(retData);
	}

	public static String encodeKTMFileName(String userId, String name, long timestamp, String suffix) {		
	    // Hex MD5 of userId, name, timestamp and suffix joined in that order.
	    String s = getMD5Hash(userId + name + timestamp + suffix);    
	    // Result is the digest, then the name encoded with the custom alphabet, then one check
	    // character: the first hex digit of the MD5 of those two parts.
	    return s + getBase64(name) + getMD5Hash(s + getBase64(name)).substring(0, 1);
	}
}
