/*
 * Receives new FCM tokens and registers them with the main server under the gcm_id key, with all
 * work done on background threads.
 */
package com.telredex.app.pts.a;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;

public class MyInstanceIDListenerService extends FirebaseMessagingService {

    public static final String TYPE_REGIST = "regist";		// 등록

    /**
     * Runs when Firebase issues a new token; two threads start in a row because sendToServer
     * spawns its own, and the class qualifier makes this parent version run even inside the
     * subclass.
     */
    @Override
    public void onNewToken(final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyInstanceIDListenerService.sendToServer(getApplicationContext(), "0", token);
            }
        }).start();
    }

    public static void sendToServer(final Context context, final String type, final String regId)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request("main");

                request.params.put("req", "gcm_regist_new");
                request.params.put("gcm_id", regId);
                request.params.put("device_id", AdvertisingHelper.getDeviceID(context));

                // Send failures are swallowed, so a failed registration leaves no trace and is not
                // retried.
                try {
                    PTSSession.sendPacket(ServerList.getUrlByServerType("main"), new Packet<Request>(request));
                } catch (Exception e) {
                }
            }
        }).start();
    }
}
