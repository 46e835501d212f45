/*
 * Final confirmation screen for account withdrawal. It takes the chosen reason index and reason
 * text as intent extras, enables the done button only while the consent radio is checked, and asks
 * for confirmation in a popup. Confirming sends the email and both reason values to the server's
 * delete-user endpoint. On a response with a body, it signs out of Firebase, unlinks Kakao for
 * Kakao logins, wipes stored preferences and restarts at IntroActivity. A missing body or a
 * network failure only shows a toast.
 */
package com.telredex.app.pts.user

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.telredex.app.pts.a.IntroActivity
import com.telredex.app.pts.a.R
import com.telredex.app.pts.httpmethod.UserApi
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.util.Pref
import com.kakao.network.ErrorResult
import com.kakao.usermgmt.UserManagement
import com.kakao.usermgmt.callback.UnLinkResponseCallback

import kotlinx.android.synthetic.main.activity_delete_account_term.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DeleteAccountTermActivity : BaseActivity() {

    /**
     * Mirrors the radio's checked state, and the done button does nothing while it is false.
     */
    private var isDone: Boolean = false
    lateinit var content: String  //withdrawal reason
    private lateinit var selectedPosition: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account_term)
        // Both extras are required: the !! throws during onCreate if the caller omitted CONTENT or
        // SELECT_POS.
        content = intent.getStringExtra("CONTENT")!!
        selectedPosition = intent.getStringExtra("SELECT_POS")!!

        btn_back.setOnClickListener { finish() }

        // Switches the done button between the main and grey backgrounds, so its look matches
        // whether withdrawal is allowed.
        radio.setOnClickListener {
            when (radio.isChecked) {
                true -> {
                    done_text.setBackgroundResource(R.drawable.selector_btn_bg_main_radius_3)
                    isDone = true
                }
                false -> {
                    done_text.setBackgroundResource(R.drawable.selector_btn_bg_grey_radius_3)
                    isDone = false
                }
            }

        }

        done.setOnClickListener {
            if (isDone) {
                showLastPopup()
            }
        }

    }


    private fun showLastPopup() {

        // Despite its name, this holds the built AlertDialog, and both buttons dismiss it before
        // acting.
        val builder = AlertDialog.Builder(this).create()
        val inflate = LayoutInflater.from(this).inflate(R.layout.popup_delete_account, null)
        val btnConfirm = inflate.findViewById<TextView>(R.id.btn_confirm)
        val btnCancel = inflate.findViewById<TextView>(R.id.btn_cancel)

        // Local sign-out and cleanup run only after the server confirms the deletion, so a failed
        // server call leaves the user signed in.
        btnConfirm.setOnClickListener {
            if (builder.isShowing) builder.dismiss()

            deleteUser()
        }
        btnCancel.setOnClickListener { if (builder.isShowing) builder.dismiss() }

        builder.setView(inflate)
        // Removing the title and making the window background transparent lets the inflated popup
        // layout supply the whole look of the dialog.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        builder.setInverseBackgroundForced(true)
        builder.show()
    }


    private fun deleteUser() {
        // A new Retrofit client is built for each deletion request.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://api.backend.example:8443")
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api = retrofit.create(UserApi::class.java)
        val params = JsonObject()


        // The cast throws if no String is stored under login_account, so deletion assumes a
        // signed-in user.
        val email = Pref.load(this, "login_account") as String
        params.addProperty("email", email)

        // The reason index is sent as the string received in SELECT_POS, not as a number.
        params.addProperty("withdrawalIdx", selectedPosition)  //withdrawal reason idx
        params.addProperty("withdrawalReason", content)  //withdrawal reason

        api.deleteUser(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                // Only a missing body counts as failure here, and any response that carries a body
                // continues to the local sign-out.
                if (response.body() == null) {
                    Toast.makeText(this@DeleteAccountTermActivity, R.string.network_unstable, Toast.LENGTH_SHORT).show()
                    return
                }

                val firebaseAuth = FirebaseAuth.getInstance()
                firebaseAuth.signOut()

                val type = Pref.load(baseContext, "login_type") as String
                // The unlink request is asynchronous and its callbacks only log, so the cleanup
                // below runs without waiting for its result.
                if (type == AccountManager.TYPE_LOGIN_KAKAO) {
                    val requestUnlink = object : UnLinkResponseCallback() {

                        override fun onSessionClosed(errorResult: ErrorResult) {
                            Log.e("KAKAO_API", "세션이 닫혀 있음: $errorResult")
                        }

                        override fun onNotSignedUp() {
                            Log.e("KAKAO_API", "onNotSignedUp")
                        }

                        override fun onSuccess(result: Long) {
                            Log.i("KAKAO_API", "연결 끊기 성공. id: $result")
                        }

                        override fun onFailure(errorResult: ErrorResult) {
                            Log.e("KAKAO_API", "연결 끊기 실패: $errorResult")
                        }
                    }

                    UserManagement.getInstance().requestUnlink(requestUnlink)
                }

                // Keys are cleared one by one before deleteAll empties the whole store; login_idx
                // is reset to 0 rather than null.
                Pref.save(baseContext, "login_type", null)
                Pref.save(baseContext, "login_account", null)
                Pref.save(baseContext, "login_img_url", null)
                Pref.save(baseContext, "login_nick_name", null)
                Pref.save(baseContext, "login_intro", null)
                Pref.save(baseContext, "login_homepage", null)
                Pref.save(baseContext, "cover_image", null)
                Pref.save(baseContext, "login_account", null)
                Pref.save(baseContext, "session_info", null)
                Pref.save(baseContext, "login_idx", 0)
                Pref.save(baseContext, "pref_str_kong_count", null)

                Pref.deleteAll(this@DeleteAccountTermActivity)
                Toast.makeText(this@DeleteAccountTermActivity, getString(R.string.delete_account_toast_msg), Toast.LENGTH_SHORT)
                        .show()
                // finishAffinity closes this activity and the ones beneath it in the task, so once
                // IntroActivity starts, back navigation cannot return to signed-in screens.
                ActivityCompat.finishAffinity(this@DeleteAccountTermActivity)
                startActivity(Intent(this@DeleteAccountTermActivity, IntroActivity::class.java))

            }

            // All local login state stays intact, and isDone stays true, so the user can press
            // done again to retry.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
                Toast.makeText(this@DeleteAccountTermActivity, R.string.network_unstable, Toast.LENGTH_SHORT).show()
            }
        })
    }

}
