/*
 * Shows a maintenance period built from two intent extras and closes itself on the close button.
 */
package com.telredex.app.pts.main.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telredex.app.pts.a.R

class ServerCheckActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_check)

        // A missing extra appears as the text null, for example "start ~ null".
        findViewById<TextView>(R.id.date).text = intent.getStringExtra("startDate") + " ~ " + intent.getStringExtra("endDate")
        findViewById<LinearLayout>(R.id.close_btn).setOnClickListener {
            // finish closes only this screen, so earlier activities stay in the task.
            finish()
        }
    }
}
