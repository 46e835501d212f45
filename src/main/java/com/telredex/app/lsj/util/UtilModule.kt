package com.telredex.app.lsj.util

import android.content.Context
import retrofit2.Call
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

/**
 * Groups thousands with commas under the default locale, e.g. 1234567 becomes "1,234,567"; a new
 * formatter is built on every call.
 */
fun numberFormat(value: Int): String {
    val numberFormat = DecimalFormat("#,###");
    return numberFormat.format(value);
}

// Callers also write it as an extension, e.g. totalCount.numberFormat() (own JVM name: same signature).
@JvmName("numberFormatOf")
fun Int.numberFormat(): String = numberFormat(this)

/**
 * With a null context the value is returned unchanged; at density 2.0, 45 px rounds to 23 dp.
 */
fun pxToDp(context: Context?, px: Int): Int {
    return context?.run {
        (px / resources.displayMetrics.density).roundToInt()
    } ?: px
}

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

fun dpToPx(context: Context?, dp: Int): Int {
    return context?.run {
        (dp * resources.displayMetrics.density).roundToInt()
    } ?: dp
}

/**
 * Formats in the device's default time zone, so the same millis can print differently on other
 * devices.
 */
fun millToDate(mills: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = Timestamp(mills)
    return sdf.format(date)
}

@JvmName("millToDateOf")
fun Long.millToDate(): String = millToDate(this)

fun millToDateNotTime(mills: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val date = Timestamp(mills)
    return sdf.format(date)
}

/**
 * Any code outside 0 to 3, including negatives, falls through to the default label.
 */
fun purchaseStatus(status: Int): String {
    val current = when (status) {
        0 -> "입금 확인"
        1 -> "출고 처리 중"
        2 -> "배송 완료"
        3 -> "구매 확정"
        else -> "결제 완료"
    }
    return current
}

/**
 * Builds a goods API call carrying its mac: the same call built with an empty mac gives the URL
 * that SHA256Util signs, as every goods screen does.
 */
fun <T> signedCall(build: (now: String, mac: String) -> Call<T>): Call<T> {
    // One timestamp for both builds, or a second passing between them breaks the mac.
    val now = (System.currentTimeMillis() / 1000).toString()
    return build(now, SHA256Util.encrypt(build(now, "").request().url().toString()))
}
