/*
 * Uploads a built theme and its four screenshots to a server, then registers the upload. onCreate
 * shows the theme title, a looping animation and a horizontal preview of screen1 to screen4, and
 * zips the upload folder. The button either opens BlockActivity when the pref_upload_block flag is
 * set, or shows the done overlay and calls getUploadUrl. getUploadUrl asks for five target URLs
 * and an item id, and uploadFile sends one file to each URL. The shared upLoadCount counter
 * decides when fileUploadComplete posts the title, token and visibility, and any upload failure
 * hides the overlay through showUploadFailed.
 */
package com.telredex.app.kakaobulider.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.kakaobulider.httpmethod.MainApi
import com.telredex.app.kakaobulider.httpmethod.userThemeVO
import com.telredex.app.kakaobulider.parser.KakaoParser
import com.telredex.app.kakaobulider.util.FileManager
import com.telredex.app.pts.a.R
import com.telredex.app.pts.main.activity.BlockActivity
import com.telredex.app.pts.main.activity.MyThemeActivity
import com.telredex.app.pts.util.Pref
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ThemeUploadActivity : AppCompatActivity() {
    /**
     * Counts the uploads that came back with a success status. getUploadUrl resets it to 0 and
     * uploadFile compares it against 5, so each new attempt starts its count from zero.
     */
    var upLoadCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upload)

        // The header joins the parsed app title from the temp folder, a dash and the saved
        // nickname.
        val title = KakaoParser.getAppTitle(FileManager.TEMP_PATH) + " - " + Pref.load(applicationContext, "login_nick_name")
        findViewById<TextView>(R.id.tv_title).text = title


        findViewById<LottieAnimationView>(R.id.animation_view).setAnimation("kakaotheme_upload.json")
        findViewById<LottieAnimationView>(R.id.animation_view).loop(true)
        findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()

        // The adapter always shows four items read from SCREEN_PATH, laid out in one horizontal
        // row.
        findViewById<RecyclerView>(R.id.rectcler_view).adapter = ScreenShotAdapter(baseContext)
        findViewById<RecyclerView>(R.id.rectcler_view).layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)

        // uploadFile type 0 later reads UPLOAD_PATH/theme.zip, so the folder is zipped here before
        // the button can start any upload.
        FileManager.zipFolder(FileManager.UPLOAD_PATH)

        findViewById<TextView>(R.id.make_btn).setOnClickListener {
            // When the saved flag is true, the user goes to BlockActivity with blockLevel 1 and
            // this screen closes. Otherwise the overlay appears and the upload chain starts.
            val blockLevel = Pref.load(this@ThemeUploadActivity, "pref_upload_block") as Boolean
            if (blockLevel) {
                val intent = Intent(this@ThemeUploadActivity, BlockActivity::class.java)
                intent.putExtra("blockLevel", 1)
                startActivity(intent)
                finish()
            } else {
                findViewById<RelativeLayout>(R.id.done_layout).visibility = View.VISIBLE
                getUploadUrl()
            }
        }

    }

    private fun getUploadUrl() {

        // Resetting here means a retry after a partial failure counts its five uploads from zero
        // instead of adding to the old total.
        upLoadCount = 0

        OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

        val retrofit = Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val mainApi = retrofit.create(MainApi::class.java)
        val gson = Gson()
        // The request carries the platform tag "AOS" and the stored login_account value as text.
        val call = mainApi.getUploadUrl("AOS", Pref.load(baseContext, "login_account").toString())
        call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
                showUploadFailed()
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Log.e("URL : ", response.toString())
                // A response with no body ends the callback here, with no upload started and no
                // failure shown.
                val jsonData = response.body() ?: return
                val jsonObject = jsonData.getAsJsonObject("data").getAsJsonObject("userItem")
                // toString gives the JSON text of the element, so a numeric id 42 becomes "42"
                // while a JSON string keeps its quotes.
                val itemId = jsonObject.get("id").toString()
                val themeVo = gson.fromJson(jsonObject.getAsJsonObject("userTheme").toString(), userThemeVO::class.java)
                // Each index picks a local file in uploadFile: 0 is the archive and 1 to 4 are the
                // screenshots, each sent to its own URL from the theme object. All five are
                // enqueued at once, so they finish in any order.
                uploadFile(0, themeVo.theme, itemId)
                uploadFile(1, themeVo.screenshot1, itemId)
                uploadFile(2, themeVo.screenshot2, itemId)
                uploadFile(3, themeVo.screenshot3, itemId)
                uploadFile(4, themeVo.screenshot4, itemId)
            }
        })
    }

    /**
     * Picks the local file by type and sends it as the request body to url. The when covers only
     * types 0 to 4.
     */
    fun uploadFile(type: Int, url: String, itemId: String) {

        var file: File? = null
        when (type) {
            0 -> file = File(FileManager.UPLOAD_PATH + "/theme.zip")
            1 -> file = File(FileManager.SCREEN_PATH + "/screen1.png")
            2 -> file = File(FileManager.SCREEN_PATH + "/screen2.png")
            3 -> file = File(FileManager.SCREEN_PATH + "/screen3.png")
            4 -> file = File(FileManager.SCREEN_PATH + "/screen4.png")
        }
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)

        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl("http://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val mainApi = retrofit.create(MainApi::class.java)

        val call = mainApi.fileUpload(url, requestFile)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
                showUploadFailed()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.e("URL : ", response.toString())
                // A non-success status counts as a failure and does not raise the counter, so the
                // count can reach 5 only when all five uploads succeed.
                if (!response.isSuccessful) {
                    showUploadFailed()
                    return
                }
                // Retrofit on Android delivers callbacks on the main thread, so the increments do
                // not interleave. Whichever upload happens to be the fifth success triggers the
                // completion call, and it does so once.
                upLoadCount++
                Log.e("upLoadCount : ", upLoadCount.toString())
                // theme archive plus four screenshots
                if (upLoadCount == 5) {
                    fileUploadComplete(itemId)
                }
            }
        })
    }

    /**
     * Hides the progress overlay and shows a short toast. It runs once per failed upload, so one
     * attempt can show several toasts.
     */
    private fun showUploadFailed() {
        findViewById<RelativeLayout>(R.id.done_layout).visibility = View.GONE
        Toast.makeText(applicationContext, "업로드 실패", Toast.LENGTH_SHORT).show()
    }

    /**
     * Registers the uploaded item by id with the title, account token and the public checkbox
     * state. The checkbox is read when the fifth upload finishes, not when the button was pressed.
     */
    private fun fileUploadComplete(itemId: String) {
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val mainApi = retrofit.create(MainApi::class.java)
        val isPublic = findViewById<CheckBox>(R.id.public_ck).isChecked
        val params = JsonObject()
        params.addProperty("platform", "AOS")
        params.addProperty("title", KakaoParser.getAppTitle(FileManager.TEMP_PATH))
        params.addProperty("userToken", Pref.load(baseContext, "login_account").toString())
        params.addProperty("visible", isPublic)
        val call = mainApi.fileUploadComplete(itemId, params)
        call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
                // This path also runs for a non-success status routed here from onResponse. It
                // still closes ThemeMainActivity through its static reference, opens
                // MyThemeActivity and closes this screen.
                if (ThemeMainActivity.activity != null) {
                    ThemeMainActivity.activity!!.finish()
                }
                val intent = Intent(baseContext, MyThemeActivity::class.java)
                startActivity(intent)
                finish()
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Log.e("URL : ", response.toString())
                if (!response.isSuccessful) {
                    // Routing through onFailure gives network errors and status errors one shared
                    // exit.
                    onFailure(call, Throwable("HTTP ${response.code()}"))
                    return
                }
                Toast.makeText(applicationContext, "업로드 완료", Toast.LENGTH_SHORT).show()
                // pref_fack_event is set to true only on a successful completion.
                Pref.save(baseContext, "pref_fack_event", true)
                if (ThemeMainActivity.activity != null) {
                    ThemeMainActivity.activity!!.finish()
                }
                // Opens the new item's detail page with its itemId and show_tooltip set to true,
                // then closes this screen.
                val intent = Intent(baseContext, ThemeDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("show_tooltip", true)
                startActivity(intent)
                finish()
            }
        })
    }


    /**
     * Shows the four saved screenshots in a fixed order, one image per item, loaded straight from
     * SCREEN_PATH.
     */
    class ScreenShotAdapter(val context: Context) : RecyclerView.Adapter<ScreenShotAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            var imagePath = ""
            // Positions 0 to 3 map to screen1 to screen4. Because getItemCount returns 4, the
            // empty default is never used.
            when (position) {
                0 -> imagePath = FileManager.SCREEN_PATH + "/screen1.png"
                1 -> imagePath = FileManager.SCREEN_PATH + "/screen2.png"
                2 -> imagePath = FileManager.SCREEN_PATH + "/screen3.png"
                3 -> imagePath = FileManager.SCREEN_PATH + "/screen4.png"
            }
            // Disk and memory caching are both off, so every bind loads the file from storage as
            // it is at that moment.
            Glide.with(context).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.screen)
        }

        override fun getItemCount(): Int {
            return 4
        }

        /**
         * Inflates screen_item for each holder without attaching it to the parent, and screen
         * keeps that item's image view for binding.
         */
        inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.screen_item, parent, false)) {
            val screen: ImageView = itemView.findViewById(R.id.screen)
        }
    }
}
