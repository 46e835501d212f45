// Stand-in for the Kotlin Android Extensions accessors of layout activity_theme_main:
// its views (typed as in ActivityThemeMainBinding), found by id on the activity.
package kotlinx.android.synthetic.main.activity_theme_main

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telredex.app.pts.a.R

/**
 * Missing id throws; Kotlin Android Extensions returns null.
 */
val Activity.bottom_recyclerview: RecyclerView
    get() = findViewById<RecyclerView>(R.id.bottom_recyclerview)!!

val Activity.iv_close: ImageView
    get() = findViewById<ImageView>(R.id.iv_close)!!

val Activity.tv_done: TextView
    get() = findViewById<TextView>(R.id.tv_done)!!

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!

val Activity.viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager)!!
