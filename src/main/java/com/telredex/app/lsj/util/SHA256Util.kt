/*
 * Computes an HMAC-SHA256 of a string, keyed with a Base64-decoded secret read from a system
 * property, and returns it as lowercase hex.
 */
package com.telredex.app.lsj.util

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object SHA256Util {
    private val CHARSETS = Charsets.UTF_8
    private const val ALGORITHM = "HmacSHA256"
    const val apiKey = "YOUR_API_KEY"
    // The signing key is read through one setting, -Dgoods.hmac.secret (runs and tests: the stand-in's key).
    private val secret get() = System.getProperty("goods.hmac.secret", "YOUR_HMAC_SECRET_BASE64")

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun encrypt(url: String): String {
        // Every "&mac=" is removed before signing, so "a=1&mac=" is signed as "a=1".
        val data = url.replace("&mac=", "")
        val mac: Mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(base64Decoded(), ALGORITHM))
        return toHexString(mac.doFinal(data.toByteArray(CHARSETS)))
    }

    private fun base64Decoded(): ByteArray {
        // A malformed Base64 value makes decode throw IllegalArgumentException.
        return Base64.decode(secret, Base64.DEFAULT)
    }

    private fun toHexString(bytes: ByteArray): String {
        val formatter = Formatter()
        for (b in bytes) {
            // Formatting a negative byte still gives two digits, so -1 becomes ff and a 32-byte
            // digest becomes 64 characters.
            formatter.format("%02x", b)
        }
        return formatter.toString()
    }
}
