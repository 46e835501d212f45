/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and
 * initialization vector fixed when an instance is built. The constructor must run before either
 * method, because it fills the key spec that both share. aesEncode turns UTF-8 text into Base64
 * ciphertext, and aesDecode reverses that, returning its input unchanged when anything fails.
 */
package com.telredex.app.pts.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AES256Util {
    
    /**
     * The bytes of this 16-character text serve as the CBC initialization vector, and AES needs
     * exactly 16 bytes here.
     */
    private String iv;
    private Key keySpec;
 
    public AES256Util() throws UnsupportedEncodingException {
        this.iv = "aes256-iconnect-";
 
        // The buffer is 16 bytes, so AES runs with a 128-bit key; source bytes past 16 are
        // dropped, and a shorter source would leave trailing zeros.
        byte[] newKey = new byte[16];

		byte[] tempBytes = "aes256-iconnect-general".getBytes("UTF-8");
		// len is the smaller of the two lengths, so arraycopy overruns neither array; the 23-byte
		// source here copies 16 bytes.
		int len = tempBytes.length > newKey.length ? newKey.length
				: tempBytes.length;
		System.arraycopy(tempBytes, 0, newKey, 0, len);
		
        Key KeySpec = new SecretKeySpec(newKey, "AES");
        
        this.keySpec = KeySpec;
    }
 
    // 암호화
    public String aesEncode(String str) throws java.io.UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // A fresh Cipher is made on every call, so no cipher state carries over between calls.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
 
        // doFinal pads and encrypts in one step; for example, a 15-byte input pads to one 16-byte
        // block, which Base64 turns into 24 characters.
        byte[] encrypted = c.doFinal(str.getBytes("UTF-8"));
        String enStr = new String(Base64.encodeBase64(encrypted));
 
        return enStr;
    }
 
    // 복호화
    public String aesDecode(String str) {
    	// Any exception, such as bad Base64, bad padding or a null argument, is caught and the
    	// argument is returned as is, so text that is not ciphertext passes through unchanged.
    	try {
    	
	        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
	        c.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes("UTF-8")));
	 
	        byte[] byteStr = Base64.decodeBase64(str.getBytes());
	 
	        return new String(c.doFinal(byteStr),"UTF-8");
	        
    	} catch (Exception e) {
    		return str;
    	}
    }
}
