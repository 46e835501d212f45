/*
 * Lets the user publish a background theme with a title, up to three recommended tags fetched from
 * the server, up to five typed tags and a public flag. Recommended tags are loaded once in
 * onCreate and kept in defaultTagArray, where each view's tag holds a Boolean selection flag and
 * isSelected mirrors it. Typed tags live in userInputTagArray and as chips in their own row.
 * Pressing complete runs three Retrofit calls in a fixed order: getUploadUrl gets a theme id and
 * an upload URL, uploadFile sends the stored background PNG there, and fileUploadComplete posts
 * the metadata. Each step starts only from the previous step's response callback.
 */
package com.telredex.app.backgroundbulider

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.kakaobulider.httpmethod.MainApi
import com.telredex.app.kakaobulider.httpmethod.RecommendTags
import com.telredex.app.kakaobulider.httpmethod.UserBackgroundVO
import com.telredex.app.kakaobulider.view.ThemeMainActivity
import com.telredex.app.pts.a.R
import com.telredex.app.pts.main.activity.BlockActivity
import com.telredex.app.pts.main.activity.MyThemeActivity
import com.telredex.app.pts.util.Pref

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_background_upload_with_tag.*

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BackgroundUploadWithTagActivity : AppCompatActivity() {
    /**
     * Obtained from the system service in onCreate and used to build tag chips for both the
     * recommended row and the typed row.
     */
    private lateinit var inflater: LayoutInflater
    private lateinit var imm: InputMethodManager
    /**
     * Elapsed-realtime stamp of the last accepted complete press; any press within 3000 ms of it
     * is ignored.
     */
    private var mLastClickTime: Long = 0
    private var uploadCount: Int = 0
    /**
     * Recommended tag TextViews in server order; each view's tag holds a Boolean selection flag
     * that starts at false.
     */
    private val defaultTagArray = ArrayList<TextView>()
    /**
     * Typed tags with spaces stripped, at most five and without duplicates; a tag is removed when
     * its chip is tapped.
     */
    private val userInputTagArray = ArrayList<String>()

    var mAnimationDrawable: AnimationDrawable = AnimationDrawable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_upload_with_tag)

        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Starts the asynchronous recommended-tag request, so chips appear only after the response
        // arrives, and no default tag can be selected before then.
        initDefaultTagView()

        //뒤로가기
        back_btn.setOnClickListener {
            finish()
        }

        //완료
        btn_complete.setOnClickListener {
            // Only setCompleteBtnEnabled changes this state, and it requires a non-empty title and
            // at least one selected recommended tag.
            if (this.btn_complete.isEnabled) {
                // When the upload-block preference is set, the user is sent to BlockActivity and
                // nothing is uploaded.
                var check_block = Pref.load(this, "pref_upload_block") as Boolean
                if (check_block) {
                    this.moveToBlockActivity()
                    return@setOnClickListener
                }
                imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)
                // The keyboard is hidden first, then presses within 3000 ms of the last accepted
                // one are dropped; e.g. presses at 10000 and 12500 ms start one upload, and a
                // third press at 13100 ms starts another.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                this.getUploadUrl()
            }
        }
        // <edit_user_input_tag>#사용자 입력 태그#
        edit_user_input_tag.imeOptions = EditorInfo.IME_ACTION_DONE
        edit_user_input_tag.inputType = InputType.TYPE_CLASS_TEXT
        edit_user_input_tag.setOnEditorActionListener { _, actionId, event ->
            val handled =
                if ((event == null)) actionId == EditorInfo.IME_ACTION_DONE else event.keyCode == KeyEvent.KEYCODE_ENTER
            // With no KeyEvent the soft keyboard's action id must be DONE; with a KeyEvent only
            // the Enter key counts.
            if (handled) {
                // With five typed tags already present, the input is cleared and a hint toast is
                // shown instead of adding a tag.
                if (checkSelectedUserInputTagCount()) {
                    // Spaces are removed, so "my tag" becomes "mytag"; a tag already in the list
                    // maps to an empty string below, and an empty string adds nothing.
                    val addTag = edit_user_input_tag.text.toString().replace(" ", "")
                    if (addTag !in userInputTagArray) {
                        addTag
                    } else {
                        ""
                    }.let { tagText ->
                        if (tagText.isNotEmpty()) {
                            // Builds a chip from the upload tag item layout and marks it selected,
                            // so typed tags appear chosen.
                            val tagView = inflater.inflate(R.layout.tag_item_layout_upload, null)
                                .findViewById<View>(R.id.tag_name) as TextView
                            tagView.isSelected = true
                            tagView.text = tagText

                            // If tag_name is nested inside the inflated item root, it is detached
                            // so that the TextView alone can be added to the typed-tag row.
                            val parent = tagView.parent
                            if (parent is ViewGroup) {
                                parent.removeView(tagView)
                            }

                            // Tapping a typed chip removes both the string and the view, which
                            // frees a slot under the five-tag limit.
                            tagView.setOnClickListener {
                                userInputTagArray.remove(tagView.text as String)
                                layout_user_input_tag_view.removeView(tagView)
                            }
                            userInputTagArray.add(tagText)
                            layout_user_input_tag_view.addView(tagView)
                        }
                    }
                    edit_user_input_tag.text.clear()
                    imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)
                } else {
                    edit_user_input_tag.text.clear()
                    imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)
                    Toast.makeText(this, R.string.upload_write_tags_hint, Toast.LENGTH_SHORT).show()
                }
            }
            // The action is always reported as consumed, including keys that are neither Enter nor
            // DONE.
            true
        }

        // Re-evaluates the complete button after every title edit, because an empty title disables
        // it.
        edit_theme_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setCompleteBtnEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Builds the comma-joined value sent as "tags": selected recommended titles first in server
     * order, then typed tags in entry order, e.g. "A,C,mytag". Each stored view has the id
     * tag_name, so findViewById on it returns the view itself.
     */
    private fun getTags(): String {
        val tagsList = ArrayList<String>()
        defaultTagArray.forEach {
            if (it.tag == true) {
                tagsList.add(it.findViewById<TextView>(R.id.tag_name).text.toString())
            }
        }
        tagsList.addAll(userInputTagArray)
        return TextUtils.join(",", tagsList)
    }

    /**
     * Opens BlockActivity with blockLevel 1 and closes this screen.
     */
    private fun moveToBlockActivity() {
        var intent = Intent(this, BlockActivity::class.java)
        intent.putExtra("blockLevel", 1)
        startActivity(intent)
        finish()
    }

    /**
     * Returns only the selected recommended titles, joined the same way as the first half of
     * getTags.
     */
    private fun getSelectedDefaultTagTitles(): String {
        val tags = ArrayList<String>()
        defaultTagArray.forEach {
            if (it.tag == true) tags.add(it.findViewById<TextView>(R.id.tag_name).text.toString())
        }
        return TextUtils.join(",", tags)
    }

    /**
     * Fetches recommended tags for COMMON/userBackgroundThemes with a default client and builds
     * one unselected chip for each entry of data.recommendTags; a failure is only logged, which
     * leaves the tag row empty.
     */
    private fun initDefaultTagView() {
        Retrofit.Builder()
            .baseUrl("https://theme-api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)
            .getRecommendTags("COMMON", "userBackgroundThemes")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A null body, such as on an error status, adds no chips.
                    response.body()?.let {
                        val rangeThemeArray =
                            it.getAsJsonObject("data").getAsJsonArray("recommendTags")
                        val rangeTagCount = rangeThemeArray.size()
                        for (i in 0 until rangeTagCount) {
                            val recommendTag = Gson().fromJson(
                                rangeThemeArray[i].toString(),
                                RecommendTags::class.java
                            )

                            val tagItemLayout = inflater.inflate(R.layout.tag_item_layout_upload, null)
                            val tagItemView = tagItemLayout
                                .findViewById<View>(R.id.tag_name) as TextView
                            tagItemView.text = recommendTag.t_title
                            // Selection starts as false; tagViewClickEvent toggles it and
                            // changeTagView copies it into isSelected.
                            tagItemView.tag = false
                            tagItemView.setOnClickListener {
                                tagViewClickEvent(tagItemView)
                            }
                            defaultTagArray.add(tagItemView)
                            // The whole inflated item is added to the row, while the inner
                            // TextView is the one stored and made clickable.
                            layout_tag_view.addView(tagItemLayout)
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.d("onFailure : ", t.message.toString())
                }
            })
    }


    /**
     * Deselecting is always allowed, but selecting requires fewer than three tags already
     * selected. With three selected, a tap on a fourth shows a toast and changes nothing, while a
     * tap on a selected tag drops the count to two. The branch reads isSelected, which
     * changeTagView keeps equal to tag after every click.
     */
    private fun tagViewClickEvent(view: TextView) {
        if (view.isSelected) {
            view.tag = !(view.tag as Boolean)
        } else {
            if (countSelectedDefaultTags() < 3) {
                view.tag = !(view.tag as Boolean)
            } else {
                Toast.makeText(baseContext, R.string.upload_select_tags_toast, Toast.LENGTH_SHORT)
                    .show()
            }
        }
        changeTagView()
        setCompleteBtnEnabled()
    }

    /**
     * Example: the title "Sky" with one selected tag enables the button, and clearing the title or
     * deselecting the last tag disables it again.
     */
    private fun setCompleteBtnEnabled() {
        val status =
            edit_theme_name.text.toString().isNotEmpty() && countSelectedDefaultTags() > 0
        btn_complete.isSelected = status
        btn_complete.isEnabled = status
    }

    private fun countSelectedDefaultTags(): Int {
        return defaultTagArray.count { it.tag == true }
    }

    /**
     * True while fewer than five typed tags exist, that is for sizes 0 to 4.
     */
    private fun checkSelectedUserInputTagCount(): Boolean {
        return userInputTagArray.size < 5
    }

    /**
     * Copies each Boolean tag flag into isSelected so that the view's drawable state shows the
     * selection.
     */
    private fun changeTagView() {
        defaultTagArray.forEach {
            it.isSelected = (it.tag) as Boolean
        }
    }

    /**
     * First upload step: requests a theme id and an upload target for the logged-in token, using
     * 60-second connect, write and read timeouts. Retrofit delivers the callback on the Android
     * main thread, so the next step can update views.
     */
    private fun getUploadUrl() {
        uploadCount = 0
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .client(httpClient)
            .baseUrl("https://theme-api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)
            .getUploadUrl(
                "COMMON",
                userToken = Pref.load(baseContext, "login_account").toString(),
                userThemeType = "userBackgroundThemes"
            )
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    Log.e("URL : ", response.toString())
                    // A null body ends the chain with no visible change, because the loading
                    // overlay has not been shown yet.
                    response.body()?.let {
                        // Reads data.userItem: its id becomes the theme id for the completion
                        // call, and userTheme is mapped to UserBackgroundVO, whose backgroundImage
                        // is the URL the file is sent to.
                        val responseData = it.getAsJsonObject("data").getAsJsonObject("userItem")
                        val themeId = responseData.get("id").toString()
                        val userThemeJson = responseData.getAsJsonObject("userTheme")
                        val userBackgroundData =
                            Gson().fromJson(userThemeJson.toString(), UserBackgroundVO::class.java)
                        uploadFile(userBackgroundData.backgroundImage, themeId)
                    }
                }

                // A failed request is only logged, and the debounce stamp still blocks a retry for
                // 3000 ms.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.d("onFailure : ", t.message.toString())
                }
            })
    }

    /**
     * Second step: shows a looping upload animation over the screen, then sends the stored PNG to
     * the URL from getUploadUrl.
     */
    private fun uploadFile(url: String, themeId: String) {
        // The loading overlay is hidden again if the file upload fails.
        loading_layout.visibility = View.VISIBLE
        loading_layout.bringToFront()
        animation_view.setAnimation("kakaotheme_upload.json")
        animation_view.loop(true)
        animation_view.playAnimation()
        // The image must already exist at this fixed path in filesDir, because its bytes become
        // the request body.
        val file = File(filesDir.absolutePath + "/theme_background_image.png")
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val body = RequestBody.create(MediaType.parse("image/*"), file)

        Retrofit.Builder()
            .client(httpClient)
            .baseUrl("https://theme-api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)
            .fileUpload(url, body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Log.e("URL : ", response.toString())
                    // The completion call runs only for a successful HTTP response.
                    if (!response.isSuccessful) {
                        // Hides the overlay and stops the animation, then shows the status code
                        // and message, e.g. "403 Forbidden".
                        loading_layout.visibility = View.GONE
                        animation_view.cancelAnimation()
                        Toast.makeText(
                            baseContext,
                            "${response.code()} ${response.message()}",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The overlay keeps running here, and the completion callback opens the next
                    // screen.
                    fileUploadComplete(themeId)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("onFailure : ", t.message.toString())
                    loading_layout.visibility = View.GONE
                    animation_view.cancelAnimation()
                    Toast.makeText(baseContext, t.message.toString(), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Final step: posts the token, platform, title, comma-joined tags, public flag and theme type
     * for themeId. The checkbox and title are read when this runs, which is after the file upload
     * and not when complete was pressed.
     */
    private fun fileUploadComplete(themeId: String) {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val api = Retrofit.Builder()
            .client(httpClient)
            .baseUrl("https://theme-api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)
        val isVisible = checkbox_public.isChecked
        val tags = getTags()
        val jsonObj = JsonObject()
        with(jsonObj) {
            addProperty(
                "userToken",
                Pref.load(baseContext, "login_account").toString()
            )
            addProperty(
                "platform",
                "COMMON"
            )
            addProperty(
                "title",
                edit_theme_name.text.toString()
            )
            addProperty(
                "tags",
                tags
            )
            addProperty(
                "visible",
                isVisible
            )
            addProperty(
                "userThemeType",
                "userBackgroundThemes"
            )
        }

        api.fileUploadComplete(
            themeId, jsonObj
        ).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Log.e("+++++URL : ", response.toString())
                if (!response.isSuccessful) {
                    // Reuses the failure path, so a 500 response logs "HTTP 500" and leads to the
                    // theme list, the same as a network error.
                    onFailure(call, Throwable("HTTP ${response.code()}"))
                    return
                }
                Toast.makeText(
                    baseContext,
                    getString(R.string.upload_complete_background),
                    Toast.LENGTH_SHORT
                ).show()
                // Stores true under pref_fack_event after a successful upload.
                Pref.save(baseContext, "pref_fack_event", true)
                finish()
                // Opens the detail screen of the new theme with its id and a flag asking it to
                // show a tooltip.
                val intent = Intent(baseContext, BackgroundDetailActivity::class.java)
                intent.putExtra("itemId", themeId)
                intent.putExtra("show_tooltip", true)
                startActivity(intent)
                finish()
            }

            // On a network failure or an error status of the completion step the main screen is
            // closed and the user is sent to their own theme list in its place.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
                ThemeMainActivity.activity?.finish()
                val intent = Intent(baseContext, MyThemeActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

}
