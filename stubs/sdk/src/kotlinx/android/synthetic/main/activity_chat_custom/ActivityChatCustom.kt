// Stand-in for the Kotlin Android Extensions accessors of layout activity_chat_custom:
// its views (typed as in ActivityChatCustomBinding), found by id on the activity.
package kotlinx.android.synthetic.main.activity_chat_custom

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.pts.a.R

/**
 * Throws on a missing id; Kotlin Android Extensions returns null.
 */
val Activity.change_viewtype: Button
    get() = findViewById<Button>(R.id.change_viewtype)!!

val Activity.send: Button
    get() = findViewById<Button>(R.id.send)!!

val Activity.user1: Button
    get() = findViewById<Button>(R.id.user1)!!

val Activity.user2: Button
    get() = findViewById<Button>(R.id.user2)!!

val Activity.user3: Button
    get() = findViewById<Button>(R.id.user3)!!

val Activity.chat_edit_text: EditText
    get() = findViewById<EditText>(R.id.chat_edit_text)!!

val Activity.chat_recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.chat_recyclerView)!!

val Activity.txt_username: TextView
    get() = findViewById<TextView>(R.id.txt_username)!!
