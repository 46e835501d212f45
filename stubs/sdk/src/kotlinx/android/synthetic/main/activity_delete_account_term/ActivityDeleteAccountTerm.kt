// Stand-in for the Kotlin Android Extensions accessors of layout activity_delete_account_term:
// its views (typed as in ActivityDeleteAccountTermBinding), found by id on the activity.
package kotlinx.android.synthetic.main.activity_delete_account_term

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.telredex.app.pts.a.R

/**
 * Missing id throws; Kotlin Android Extensions gives null.
 */
val Activity.btn_back: ImageView
    get() = findViewById<ImageView>(R.id.btn_back)!!

val Activity.done: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.done)!!

val Activity.done_text: TextView
    get() = findViewById<TextView>(R.id.done_text)!!

val Activity.radio: RadioButton
    get() = findViewById<RadioButton>(R.id.radio)!!
