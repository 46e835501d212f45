/*
 * Only inflates the activity_mobon_ad layout, with no intent extras, listeners or state.
 */
package com.telredex.app.pts.main.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telredex.app.pts.a.R

class MobonAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobon_ad)
    }
}
