/*
 * Intro screen that shows two tutorial drawables through Glide. It has three actions: close, open
 * ThemeMainActivity with the stored login token, or open a tutorial video link in an outside app.
 */
package com.telredex.app.kakaobulider.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telredex.app.pts.a.R
import com.telredex.app.pts.util.Pref

class ThemeIntroActivity : AppCompatActivity() {
    val REQUEST_ACCOUNT_REFRESH = 103

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_intro)

        // Because baseContext is not the Activity itself, Glide does not tie these loads to this
        // activity's lifecycle.
        Glide.with(baseContext).load(R.drawable.m_kakaotheme_tutorial_1).into(findViewById<ImageView>(R.id.gifview))
        Glide.with(baseContext).load(R.drawable.m_kakaotheme_tutorial_2).into(findViewById<ImageView>(R.id.gifview2))


        findViewById<LinearLayout>(R.id.close_btn).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.go_thememake).setOnClickListener{
            // The saved login account token, none before sign-in, is passed to the theme screen as
            // "USER_TOKEN"; the theme screen asks for the sign-in.
            val token = Pref.load(baseContext,"login_account") as String?
            var i = Intent(baseContext, ThemeMainActivity::class.java)
            i.putExtra("USER_TOKEN", token)
            startActivity(i)
            // Finishing removes the intro from the back stack, so pressing back on the theme
            // screen does not return here.
            finish()
        }

        findViewById<TextView>(R.id.go_youtube).setOnClickListener {
            // ACTION_VIEW with an https URI lets the system pick a browser or video app; with no
            // app to handle it, startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://youtu.be/TutorialClip"))
            startActivity(intent)

        }


    }
}
