/*
 * Collects a theme title and tags from the user, then uploads a prepared theme archive and four
 * screenshots and registers them as one item on the server. onCreate loads the recommended tags
 * over the network and wires the inputs. Tag clicks and title edits keep the complete button
 * enabled only while a title and at least one recommended tag are present. Pressing complete runs
 * a fixed chain: write the app name and title, zip the upload folder, getUploadUrl, then five
 * parallel uploadFile calls. The fifth successful upload calls fileUploadComplete, which sends the
 * title, tags and visibility and then moves to another screen. The steps share state through
 * defaultTagArray, userInputTagArray and uploadCount.
 */
package com.telredex.app.kakaobulider.view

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
import com.telredex.app.kakaobulider.httpmethod.userThemeVO
import com.telredex.app.kakaobulider.parser.KakaoParser
import com.telredex.app.kakaobulider.util.FileManager
import com.telredex.app.pts.a.R
import com.telredex.app.pts.main.activity.BlockActivity
import com.telredex.app.pts.main.activity.MyThemeActivity
import com.telredex.app.pts.util.Pref

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_theme_upload_with_tag.*

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ThemeUploadWithTagActivity : AppCompatActivity() {
    private lateinit var imm: InputMethodManager
    private lateinit var inflater: LayoutInflater

    // double click check
    private var mLastClickTime: Long = 0
    /**
     * Counts the successful file uploads in the current round; getUploadUrl resets it to 0, and
     * reaching exactly 5 triggers fileUploadComplete.
     */
    var uploadCount = 0

    /**
     * Recommended-tag TextViews; each view's tag property holds a Boolean selection flag, false at
     * creation, which countSelectedDefaultTags, getTags and changeTagView read.
     */
    private val defaultTagArray: ArrayList<TextView> = ArrayList()
    /**
     * Typed tags with spaces removed and no duplicates; the editor listener adds one only while
     * checkSelectedUserInputTagCount allows it, so the list never holds more than five.
     */
    private val userInputTagArray: ArrayList<String> = ArrayList()

    var mAnimationDrawable = AnimationDrawable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_upload_with_tag)

        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The tag request is asynchronous, so layout_tag_view stays empty until the response
        // arrives; until then no recommended tag can be selected, and setCompleteBtnEnabled cannot
        // enable the button.
        initDefaultTagView()

        back_btn.setOnClickListener { finish() }

        btn_complete.setOnClickListener {
            if (btn_complete.isEnabled) {
                // A blocked user gets the block screen and this activity is finished; no upload
                // starts.
                if (Pref.load(this, "pref_upload_block") as Boolean) {
                    moveToBlockActivity()
                    return@setOnClickListener
                }

                imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)

                // prevent multiple click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) return@setOnClickListener

                // The timestamp moves only on accepted clicks: if one is accepted at 10000 ms, a
                // click at 14999 is ignored and one at 15000 proceeds.
                mLastClickTime = SystemClock.elapsedRealtime()

                // Name and title are written into TEMP_PATH before the upload URL is requested, so
                // they are set before any file is sent; the archive uploadFile type 0 reads,
                // UPLOAD_PATH/theme.zip, is built after them so it carries both.
                KakaoParser.setAppName(FileManager.TEMP_PATH, getString(R.string.pts_kakao_theme))
                KakaoParser.setAppTitle(FileManager.TEMP_PATH, edit_theme_name.text.toString())
                FileManager.zipFolder(FileManager.UPLOAD_PATH)

                // Only starts the network chain; the handler returns before any upload finishes,
                // and the result arrives through the callbacks below.
                getUploadUrl()
            }
        }

        edit_user_input_tag.imeOptions = EditorInfo.IME_ACTION_DONE
        edit_user_input_tag.inputType = InputType.TYPE_CLASS_TEXT
        // Both branches add a tag only while fewer than five user tags exist, and the listener
        // consumes every action because it always returns true.
        edit_user_input_tag.setOnEditorActionListener { _, actionId, event ->

            fun addUserInputTag() {
                val tag : String = edit_user_input_tag.text.toString().replace(" ","")

                // A duplicate is mapped to the empty string so the isNotEmpty check below rejects
                // duplicates and blank input in one test.
                val userTag = if (userInputTagArray.contains(tag)) "" else tag

                if (userTag.isNotEmpty()) {

                    val tagItemLayout = inflater.inflate(R.layout.tag_item_layout_upload, null)
                    val tagName = tagItemLayout.findViewById<TextView>(R.id.tag_name)
                    // User chips are drawn as selected from the start; they never enter
                    // defaultTagArray, so they do not count toward enabling the complete button.
                    tagName.isSelected = true
                    tagName.text = userTag

                    // The TextView comes out of a freshly inflated item layout. An Android view
                    // that already has a parent cannot be added to another ViewGroup, so it is
                    // detached before being placed directly in layout_user_input_tag_view.
                    if (tagName.parent != null) {
                        val viewGroup = tagName.parent as ViewGroup
                        viewGroup.removeView(tagName)
                    }

                    tagName.setOnClickListener {
                        // Removal matches by text; duplicates are never added, so one list entry
                        // and its chip go away together.
                        userInputTagArray.remove(tagName.text as String)
                        layout_user_input_tag_view.removeView(tagName)
                    }

                    userInputTagArray.add(userTag)
                    layout_user_input_tag_view.addView(tagName)
                }

            }


            if (event == null) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Capture soft enters in a singleLine EditText that is the last EditText.
                    if (checkSelectedUserInputTagCount()) {
                        addUserInputTag()
                        edit_user_input_tag.text.clear()
                        imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)

                    } else {
                        // At five user tags the typed text is discarded instead of being left in
                        // the field, and the hint toast explains why.
                        edit_user_input_tag.text.clear()
                        imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)
                        Toast.makeText(this, R.string.upload_write_tags_hint, Toast.LENGTH_SHORT).show()
                    }

                }
            } else if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Capture most soft enters in multi-line EditTexts and all hard enters.
                // They supply a zero actionId and a valid KeyEvent rather than
                // a non-zero actionId and a null event like the previous cases.
                if (checkSelectedUserInputTagCount()) {
                    addUserInputTag()
                    edit_user_input_tag.text.clear()
                    imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)

                } else {
                    edit_user_input_tag.text.clear()
                    imm.hideSoftInputFromWindow(edit_user_input_tag.windowToken, 0)
                    Toast.makeText(this, R.string.upload_write_tags_hint, Toast.LENGTH_SHORT).show()
                }
            }

            // Return true if you have consumed the action, else false.
            true

        }


        // Every edit of the title re-evaluates the complete button, so clearing the title disables
        // it again.
        edit_theme_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                setCompleteBtnEnabled()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * Builds the comma-joined tag string for fileUploadComplete. Selected recommended titles come
     * first, in the order the server returned them, then typed tags in entry order: selected "A"
     * and "C" plus typed "x" give "A,C,x", and no tags give an empty string.
     */
    private fun getTags(): String{
        val tags: ArrayList<String> = ArrayList()

        for(item in defaultTagArray){
            if(item.tag == true){
                tags.add(item.findViewById<TextView>(R.id.tag_name).text.toString())
            }
        }

        for(item in userInputTagArray){
            tags.add(item)
        }

        return TextUtils.join(",", tags)
    }

    private fun getSelectedDefaultTagTitles(): String{
        val tags: ArrayList<String> = ArrayList()

        for(item in defaultTagArray){
            if(item.tag == true){
                tags.add(item.findViewById<TextView>(R.id.tag_name).text.toString())
            }
        }

        return TextUtils.join(",", tags)
    }

    /**
     * Asks for recommended tags for platform "AOS" and type "userKakaoThemes". A failure is only
     * logged, which leaves the tag area empty and the complete button disabled.
     */
    private fun initDefaultTagView(){

        val client = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)


        client.getRecommendTags("AOS", "userKakaoThemes").enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>?, t: Throwable) {
                Log.d("onFailure : ",t.message.toString())
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A missing body, as Retrofit returns for a non-2xx status, adds no tags.
                response.body() ?: return

                // The expected shape is data.recommendTags, an array whose elements are each
                // parsed into RecommendTags, and only t_title is shown.
                val array = response.body()!!.getAsJsonObject("data").getAsJsonArray("recommendTags")

                val size = array.size()

                for (i in 0 until size) {
                    val data = Gson().fromJson(array.get(i).toString(), RecommendTags::class.java)

                    // The whole inflated item is added to layout_tag_view, but only its inner
                    // TextView is kept in defaultTagArray and carries the selection flag.
                    val tagItemLayout = inflater.inflate(R.layout.tag_item_layout_upload, null)
                    val tagName = tagItemLayout.findViewById<TextView>(R.id.tag_name)

                    tagName.text = data.t_title
                    tagName.tag = false

                    tagName.setOnClickListener {

                        // A selected tag can always be deselected, but an unselected one is
                        // selected only while fewer than three are selected. With three selected,
                        // tapping a fourth shows the toast and changes nothing.
                        if (tagName.isSelected) {
                            tagName.tag = !(tagName.tag as Boolean)
                        } else {
                            if (countSelectedDefaultTags() < 3) {
                                tagName.tag = !(tagName.tag as Boolean)
                            } else {
                                Toast.makeText(baseContext, R.string.upload_select_tags_toast, Toast.LENGTH_SHORT).show()
                            }
                        }

                        // changeTagView copies each Boolean flag into isSelected, which keeps the
                        // isSelected check above in step with the flags for the next tap.
                        changeTagView()
                        setCompleteBtnEnabled()
                    }
                    defaultTagArray.add(tagName)
                    layout_tag_view.addView(tagItemLayout)
                }

            }
        })

    }


    /**
     * Requires a non-empty title and at least one selected recommended tag; typed tags do not
     * count. The selected look and the enabled state always get the same value.
     */
    private fun setCompleteBtnEnabled() {
        btn_complete.isSelected = edit_theme_name.text.toString().count() > 0 && countSelectedDefaultTags() > 0
        btn_complete.isEnabled = edit_theme_name.text.toString().count() > 0 && countSelectedDefaultTags() > 0
    }

    private fun countSelectedDefaultTags(): Int {
        var cnt = 0
        for (v in defaultTagArray) {
            if (v.tag == true) {
                cnt++
            }
        }
        return cnt
    }

    /**
     * Returns true while fewer than five tags exist: at size 4 the fifth tag is still allowed, and
     * at size 5 the next one is refused.
     */
    private fun checkSelectedUserInputTagCount(): Boolean {
        return userInputTagArray.size < 5
    }

    private fun changeTagView() {
        for (v in defaultTagArray) {
            v.isSelected = v.tag as Boolean
        }
    }

    /**
     * Passes blockLevel 1 and finishes this screen, so going back does not return to the upload
     * form.
     */
    private fun moveToBlockActivity() {
        val blockIntent = Intent(this, BlockActivity::class.java)
        blockIntent.putExtra("blockLevel", 1)
        startActivity(blockIntent)
        finish()
    }

    /**
     * Requests an upload item for the stored login_account. The response's data.userItem supplies
     * the id, and its userTheme object is parsed into userThemeVO, which holds the five
     * destination URLs. A failure here is silent, and the loading overlay has not been shown yet.
     */
    private fun getUploadUrl(){
        uploadCount = 0

        val okClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val client = Retrofit.Builder()
            .client(okClient)
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)


        client.getUploadUrl("AOS", Pref.load(baseContext, "login_account").toString(), "userKakaoThemes").enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
            }
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                Log.e("URL : ", response.toString())
                response!!.body() ?: return

                val data = response.body()!!.getAsJsonObject("data").getAsJsonObject("userItem")

                // This id goes to every uploadFile call and then to fileUploadComplete as the
                // theme id.
                val itemId = data.get("id").toString()
                val upload = data.getAsJsonObject("userTheme")

                val vo = Gson().fromJson(upload.toString(), userThemeVO::class.java)

                // All five uploads start at once and can finish in any order. The index picks the
                // local file in uploadFile, and the shared counter decides when all five are done.
                uploadFile(0,vo.theme,itemId)
                uploadFile(1,vo.screenshot1,itemId)
                uploadFile(2,vo.screenshot2,itemId)
                uploadFile(3,vo.screenshot3,itemId)
                uploadFile(4,vo.screenshot4,itemId)
            }
        })
    }


    /**
     * Each call shows the loading overlay with a looping animation and sends one local file as the
     * request body to the given URL. Type 0 is the zipped theme and types 1 to 4 are screen1.png
     * to screen4.png.
     */
    private fun uploadFile(type : Int, url : String, itemId : String){
        loadingLayout.visibility = View.VISIBLE
        loadingLayout.bringToFront()

        animationView.setAnimation("kakaotheme_upload.json")
        animationView.loop(true)
        animationView.playAnimation()



        val upLoadFile = when(type){
            0 -> File(FileManager.UPLOAD_PATH + "/theme.zip")
            1 -> File(FileManager.SCREEN_PATH + "/screen1.png")
            2 -> File(FileManager.SCREEN_PATH + "/screen2.png")
            3 -> File(FileManager.SCREEN_PATH + "/screen3.png")
            4 -> File(FileManager.SCREEN_PATH + "/screen4.png")
            else -> null
        }

        val okClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val basicBody = RequestBody.create(MediaType.parse("image/*"), upLoadFile)

        val client = Retrofit.Builder()
            .client(okClient)
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)

        client.fileUpload(url, basicBody).enqueue(object : Callback<ResponseBody> {
                // Hiding the overlay ends this round. The count can no longer reach 5, so
                // fileUploadComplete never runs for it; pressing complete again after the 5-second
                // guard starts a new round from zero.
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                    Log.d("onFailure : ",t.message.toString())
                    loadingLayout.visibility = View.GONE
                }
                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    Log.e("URL : ", response.toString())

                    // Only a successful HTTP status counts toward the five.
                    if (response == null || !response.isSuccessful) {
                        loadingLayout.visibility = View.GONE
                        return
                    }
                    uploadCount += 1
                    Log.e("upLoadCount : ", uploadCount.toString())
                    // Comparing with exactly 5 calls fileUploadComplete once per round. If four
                    // uploads succeed and one fails, the count stays at 4 and nothing is
                    // registered.
                    if(uploadCount == 5){
                        fileUploadComplete(itemId)
                    }
                }
            })
    }


    /**
     * Registers the uploaded item under themeId. It sends the same login_account token used in
     * getUploadUrl, the title, the tag string from getTags, and the public checkbox as the visible
     * flag.
     */
    private fun fileUploadComplete(themeId : String){
        val okClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val client = Retrofit.Builder()
            .client(okClient)
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MainApi::class.java)

        val publicTheme = checkbox_public.isChecked
        val tags = getTags()

        val sendObject = JsonObject()
        sendObject.addProperty("userToken", Pref.load(baseContext, "login_account").toString())
        sendObject.addProperty("platform", "AOS")
        sendObject.addProperty("title", edit_theme_name.text.toString())
        sendObject.addProperty("tags", tags)
        sendObject.addProperty("visible", publicTheme)
        sendObject.addProperty("userThemeType","userKakaoThemes")

        Log.e(ThemeUploadWithTagActivity::class.java.simpleName, "title : " + edit_theme_name.text)



        // A network failure and a non-2xx response are handled the same way: the shared
        // ThemeMainActivity is closed if it is set, MyThemeActivity opens, and this screen
        // finishes without any error message.
        client.fileUploadComplete(themeId, sendObject).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>?, t: Throwable) {
                Log.d("onFailure : ",t.message.toString())

                ThemeMainActivity.activity?.finish()

                val myThemeIntent = Intent(baseContext, MyThemeActivity::class.java)
                startActivity(myThemeIntent)
                finish()
            }
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                Log.e("URL : ", response.toString())
                if (response?.isSuccessful != true) {
                    ThemeMainActivity.activity?.finish()
                    startActivity(Intent(baseContext, MyThemeActivity::class.java))
                    finish()
                    return
                }
                // Only a successful response shows the completion toast and stores true under
                // pref_fack_event before leaving.
                Toast.makeText(baseContext, getString(R.string.upload_complete_kakao_theme), Toast.LENGTH_SHORT).show()

                Pref.save(baseContext, "pref_fack_event", true)
                // 업로드 완료 후 테마 상세보기
                ThemeMainActivity.activity?.finish()

                // The detail screen gets the same id that was used for the uploads, along with
                // show_tooltip set to true.
                val detailIntent = Intent(baseContext, ThemeDetailActivity::class.java)
                detailIntent.putExtra("itemId", themeId)
                detailIntent.putExtra("show_tooltip", true)

                startActivity(detailIntent)
                finish()
            }
        })

    }

}
