/*
 * Handles the status broadcast of a PackageInstaller session. It asks the user to confirm a
 * pending install, opens the theme settings deep link for the installed package after a success,
 * and logs any other status.
 */
package com.telredex.app.pts.appinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

private const val TAG = "AppInstaller"

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val st = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
        // The default -1 equals PackageInstaller.STATUS_PENDING_USER_ACTION and 0 equals
        // STATUS_SUCCESS, so a missing status extra is handled as a confirmation request.
        when (st) {
            -1 -> {
                // 1. 사용자에게 확인을 요청함
                val confirmIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                // A receiver context has no activity task, so FLAG_ACTIVITY_NEW_TASK is required
                // to start the confirmation screen.
                context.startActivity(confirmIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            0 -> {
                // 2. 설치 성공 시 카카오톡 테마 설정으로 이동
                Toast.makeText(context, "테마가 적용되었습니다.", Toast.LENGTH_LONG).show()
                val packageName = intent.getStringExtra("packageName")
                // The deep link opens 1000 ms later on the main thread, after the toast has
                // appeared.
                Handler(Looper.getMainLooper()).postDelayed({
                    val rintent = Intent(Intent.ACTION_VIEW)
                    rintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    rintent.data = Uri.parse("kakaotalk://settings/theme/" + packageName)
                    context.startActivity(rintent)
                }, 1000)
            }
            else -> {
                // 3. 설치 실패
                val status = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                Log.e(TAG, "received $st and $status")
            }
        }
    }
}
