// Stand-in for the Kotlin Android Extensions accessors of layout activity_background_upload_with_tag:
// its views (typed as in ActivityBackgroundUploadWithTagBinding), found by id on the activity.
package kotlinx.android.synthetic.main.activity_background_upload_with_tag

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.nex3z.flowlayout.FlowLayout
import com.telredex.app.pts.a.R

/**
 * Throws on a missing id; Kotlin Android Extensions returns null and caches views.
 */
val Activity.animation_view: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.animation_view)!!

val Activity.back_btn: ImageView
    get() = findViewById<ImageView>(R.id.back_btn)!!

val Activity.btn_complete: TextView
    get() = findViewById<TextView>(R.id.btn_complete)!!

val Activity.checkbox_public: CheckBox
    get() = findViewById<CheckBox>(R.id.checkbox_public)!!

val Activity.edit_theme_name: EditText
    get() = findViewById<EditText>(R.id.edit_theme_name)!!

val Activity.edit_user_input_tag: EditText
    get() = findViewById<EditText>(R.id.edit_user_input_tag)!!

val Activity.layout_tag_view: FlowLayout
    get() = findViewById<FlowLayout>(R.id.layout_tag_view)!!

val Activity.layout_user_input_tag_view: FlowLayout
    get() = findViewById<FlowLayout>(R.id.layout_user_input_tag_view)!!

val Activity.loading_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.loading_layout)!!
