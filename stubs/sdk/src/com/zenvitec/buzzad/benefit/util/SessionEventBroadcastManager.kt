// Stand-in for the ad SDK's session events: a local broadcast sent when a user's session is ready
// (a profile with a user id is set).
package com.zenvitec.buzzad.benefit.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenvitec.buzzad.benefit.core.models.UserProfile

object SessionEventBroadcastManager {
    private const val ACTION_SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY"

    /** A profile that already has a user id means the session is ready: the receiver hears it now. */
    @JvmStatic
    fun registerSessionReadyBroadcastReceiver(context: Context, receiver: BroadcastReceiver, userProfile: UserProfile) {
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.registerReceiver(receiver, IntentFilter(ACTION_SESSION_READY))
        if (!userProfile.userId.isNullOrEmpty()) {
            receiver.onReceive(context, Intent(ACTION_SESSION_READY))
        }
    }

    @JvmStatic
    fun sendSessionReadyBroadcast(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_SESSION_READY))
    }
}
