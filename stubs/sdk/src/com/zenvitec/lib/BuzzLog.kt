// Stand-in for the ad SDK's logger (com.zenvitec.lib.BuzzLog): writes to android.util.Log.
package com.zenvitec.lib

import android.util.Log

object BuzzLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable) {
        Log.d(tag, message, throwable)
    }

    @JvmStatic
    fun d(tag: String, throwable: Throwable) {
        Log.d(tag, throwable.toString(), throwable)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
