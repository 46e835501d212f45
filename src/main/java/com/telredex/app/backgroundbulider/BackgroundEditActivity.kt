/*
 * Hosts an image editor screen whose mode comes from the BOTTOM_TYPE intent extra. Background and
 * sticker modes fetch a category list over HTTP and then build the editor and a bottom-sheet pager
 * of assets, while calendar mode builds the editor at once and asks for a month. ViewSetting
 * creates mPhotoEditor and select_layout, so asset clicks, the calendar dialog's add button and
 * saving only take effect after it has run. Gallery picks go picker, then UCrop, then
 * handleCropResult. Saving writes the edited image to theme_background_image.png in filesDir, the
 * same file ViewSetting loads as the starting background, and each resume copies wallet fields
 * into Pref.
 */
package com.telredex.app.backgroundbulider

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.backgroundbulider.photoeditor.PhotoEditor
import com.telredex.app.backgroundbulider.photoeditor.PhotoEditorView
import com.telredex.app.kakaobulider.httpmethod.CategoriesVO
import com.telredex.app.kakaobulider.httpmethod.MainApi
import com.telredex.app.kakaobulider.httpmethod.elements
import com.telredex.app.kakaobulider.listener.AssetClickListener
import com.telredex.app.kakaobulider.listener.GallayListener
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.telredex.app.kakaobulider.util.BottomSheetViewPager
import com.telredex.app.kakaobulider.util.DisplayHelper
import com.telredex.app.kakaobulider.view.adapter.ContentsPagerAdapter
import com.telredex.app.pts.httpmethod.WalletApi
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.main.activity.BlockActivity
import com.telredex.app.pts.util.Pref
import com.telredex.packet.iad.Packet
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BackgroundEditActivity : BaseActivity(), View.OnClickListener, AssetClickListener {
    lateinit var mContext: Context

    /**
     * Stays null until ViewSetting builds it, so calls through ?. before then do nothing.
     */
    var mPhotoEditor: PhotoEditor? = null
    lateinit var mGson: Gson
    lateinit var mRetrofit: Retrofit

    /**
     * Request code for the gallery chooser; onActivityResult tells picker results from UCrop
     * results by comparing against it, so it must differ from UCrop.REQUEST_CROP.
     */
    private val requestMode = 1
    /**
     * Prefix of the crop output file name in cacheDir; startCrop appends the current time in
     * milliseconds.
     */
    private val SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage"

    /**
     * Category rows handed to ContentsPagerAdapter; filled by httpGetCategories before ViewSetting
     * runs, and appended to rather than cleared.
     */
    internal var CategoresList = ArrayList<CategoriesVO>()

    /**
     * lateinit view assigned in ViewSetting; AssetClick and onElementsClick read it, so they must
     * not run before ViewSetting.
     */
    lateinit var select_layout: FrameLayout

    /**
     * Mode chosen from the intent extra, compared against BottomMenuType constants; it stays 0
     * when the extra is absent.
     */
    var BOTTOM_TYPE = 0

    var gallayListener: GallayListener? = null

    private lateinit var pagerAdapter: ContentsPagerAdapter
    /**
     * Screen size in pixels captured in onCreate and used by ViewSetting as the Glide target size
     * for the background.
     */
    private var width: Int = 0
    private var height: Int = 0

    override fun onStop() {
        super.onStop()
    }

    /**
     * Refreshes the stored wallet values every time the screen comes to the foreground, including
     * the first show after onCreate.
     */
    override fun onResume() {
        super.onResume()
        GetWallet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.telredex.app.pts.res.R.layout.activity_background_edit)
        mContext = this
        // The asset folder is set before the animation file so that images the animation refers to
        // resolve against images/.
        findViewById<LottieAnimationView>(com.telredex.app.pts.res.R.id.animation_view).setImageAssetsFolder("images/")
        findViewById<LottieAnimationView>(com.telredex.app.pts.res.R.id.animation_view)
            .setAnimation("theme_download.json")
        findViewById<LottieAnimationView>(com.telredex.app.pts.res.R.id.animation_view).loop(true)
        findViewById<LottieAnimationView>(com.telredex.app.pts.res.R.id.animation_view).playAnimation()

        if (intent.hasExtra("BOTTOM_TYPE"))
            // Values outside the three cases of the when below leave the screen with no editor and
            // no pager.
            BOTTOM_TYPE = intent.getIntExtra("BOTTOM_TYPE", 0)

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        width = size.x
        height = size.y

        // Kept as a field; httpGetCategories and GetWallet each build their own Retrofit instead
        // of using it.
        mRetrofit = Retrofit.Builder()
            .baseUrl("http://app.example:201")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        mGson = Gson()

        when (BOTTOM_TYPE) {
            // Background and sticker modes wait for the category response; ViewSetting runs from
            // its callback, not from here.
            BottomMenuType.BACKGROUND -> {
                findViewById<TextView>(com.telredex.app.pts.res.R.id.bottom_type_name).text = "배경화면"
                httpGetCategories()
            }
            BottomMenuType.STICKER -> {
                findViewById<TextView>(com.telredex.app.pts.res.R.id.bottom_type_name).text = "스티커"
                httpGetCategories()
            }
            // Calendar mode needs no categories, so ViewSetting runs immediately, which also
            // ensures mPhotoEditor exists before showDateDialog can add to it.
            BottomMenuType.CALENDAR -> {
                findViewById<TextView>(com.telredex.app.pts.res.R.id.bottom_type_name).text = "달력"
                ViewSetting()
                // Hides the asset sheet and insets the preview by 50dp on each side and 80dp on
                // top; at density 3.0 that is 150px sides and 240px top.
                findViewById<FrameLayout>(com.telredex.app.pts.res.R.id.asset_select_layout).visibility = View.GONE
                var layoutParam = findViewById<RelativeLayout>(com.telredex.app.pts.res.R.id.sceen_layout).layoutParams as CoordinatorLayout.LayoutParams
                layoutParam.setMargins(this.PxFromDp(50F).toInt(), this.PxFromDp(80F).toInt(), this.PxFromDp(50F).toInt(), 0)

                findViewById<RelativeLayout>(com.telredex.app.pts.res.R.id.sceen_layout).layoutParams = layoutParam
                findViewById<ImageView>(com.telredex.app.pts.res.R.id.get_calender).visibility= View.VISIBLE
                findViewById<ImageView>(com.telredex.app.pts.res.R.id.get_calender).setOnClickListener {
                    showDateDialog()
                }
                // Opens the month picker once on entry; the get_calender button reopens it later.
                showDateDialog()
            }
        }
    }

    /**
     * Twelve drawables indexed 0 to 11 by month; showDateDialog pairs the entry at one index with
     * black_calender at the same index.
     */
    val white_calender = arrayOf(
        com.telredex.app.pts.res.R.drawable.calender_wh1,
        com.telredex.app.pts.res.R.drawable.calender_wh2,
        com.telredex.app.pts.res.R.drawable.calender_wh3,
        com.telredex.app.pts.res.R.drawable.calender_wh4,
        com.telredex.app.pts.res.R.drawable.calender_wh5,
        com.telredex.app.pts.res.R.drawable.calender_wh6,
        com.telredex.app.pts.res.R.drawable.calender_wh7,
        com.telredex.app.pts.res.R.drawable.calender_wh8,
        com.telredex.app.pts.res.R.drawable.calender_wh9,
        com.telredex.app.pts.res.R.drawable.calender_wh10,
        com.telredex.app.pts.res.R.drawable.calender_wh11,
        com.telredex.app.pts.res.R.drawable.calender_wh12
    )

    val black_calender = arrayOf(
        com.telredex.app.pts.res.R.drawable.calender_bk1,
        com.telredex.app.pts.res.R.drawable.calender_bk2,
        com.telredex.app.pts.res.R.drawable.calender_bk3,
        com.telredex.app.pts.res.R.drawable.calender_bk4,
        com.telredex.app.pts.res.R.drawable.calender_bk5,
        com.telredex.app.pts.res.R.drawable.calender_bk6,
        com.telredex.app.pts.res.R.drawable.calender_bk7,
        com.telredex.app.pts.res.R.drawable.calender_bk8,
        com.telredex.app.pts.res.R.drawable.calender_bk9,
        com.telredex.app.pts.res.R.drawable.calender_bk10,
        com.telredex.app.pts.res.R.drawable.calender_bk11,
        com.telredex.app.pts.res.R.drawable.calender_bk12
    )
    /**
     * Shows a NumberPicker over the twelve month entries and, on the positive button, passes the
     * black and white calendar bitmaps for the chosen index to addCalendar.
     */
    private fun showDateDialog() {
        val numberPicker = NumberPicker(this).apply {
            minValue = 0
            maxValue = 11
            displayedValues = arrayOf("2022 / 01", "2022 / 02", "2022 / 03", "2022 / 04", "2022 / 05", "2022 / 06",
                "2022 / 07", "2022 / 08", "2022 / 09", "2022 / 10", "2022 / 11", "2022 / 12")
            // Calendar.MONTH is zero-based, which matches the picker range; in March it yields 2,
            // selecting calender_bk3 and calender_wh3.
            value = Calendar.getInstance().apply { time = Date() }.get(Calendar.MONTH)
            // Blocks focus on the picker's inner text field, so the value can only change by
            // scrolling, not by the keyboard.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).apply {
            setMessage("달을 선택하세요                      ")
            // numberPicker.value is read when the button is pressed, so the addition uses the
            // month shown at that moment.
            setPositiveButton("추가") { _, _ ->
                mPhotoEditor?.addCalendar(
                    BitmapFactory.decodeResource(resources, black_calender[numberPicker.value]),
                    BitmapFactory.decodeResource(resources, white_calender[numberPicker.value])
                )
            }
            setView(numberPicker)
            create()
            show()
        }
    }

    /**
     * Converts density-independent pixels to pixels; 50dp at density 2.75 gives 137.5, which
     * callers truncate to 137 with toInt.
     */
    fun PxFromDp(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * Fetches the user's wallet and stores its fields in Pref; the response arrives asynchronously
     * and nothing on this screen waits for it.
     */
    fun GetWallet(){
        val retrofit = Retrofit.Builder()
            .baseUrl("https://app.example:8443")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val gson = Gson()

        // The cast throws unless Pref holds a String under login_account.
        val _app_user = Pref.load(this,"login_account") as String

        val api = retrofit.create(WalletApi::class.java)
        api.getWallet(_app_user).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A missing body, for example on a non-2xx status, ends the callback without
                // touching Pref.
                val body = response.body() ?: return
                val state = body.getAsJsonObject("data")

                var regist = Packet.IosRegist()
                // Maps the data object onto Packet.IosRegist; the Pref writes below read its
                // nested wallet and membership fields.
                regist = gson.fromJson(state, Packet.IosRegist::class.java)

                Pref.save(this@BackgroundEditActivity,"pref_jelly",regist.wallet.jellies)
                Pref.save(this@BackgroundEditActivity,"pref_grade",regist.wallet.membership.grade)
                Pref.save(this@BackgroundEditActivity,"pref_role",regist.wallet.membership.role)
                Pref.save(this@BackgroundEditActivity,"pref_experienced",regist.wallet.membership.experienced)
                Pref.save(this@BackgroundEditActivity,"pref_autorenwing",regist.wallet.membership.autoRenewing)
            }

            // Network failures are only logged, so Pref keeps its previous wallet values.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("error", t.message.toString())
            }
        })
    }

    /**
     * Loads the category list for the current BOTTOM_TYPE and then calls ViewSetting from the
     * response callback, which Retrofit delivers on the Android main thread, so view work there is
     * allowed.
     */
    private fun httpGetCategories() {
        val retrofit = Retrofit.Builder()
                .baseUrl("http://thememaker.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(MainApi::class.java)
        val gson = Gson()

        service.getCategories(
                BOTTOM_TYPE,
                "AOS"
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
            ) {
                Log.e("URL : ", response.toString())
                // With no body, the callback returns before ViewSetting, so neither the editor nor
                // the pager is built.
                val state = response.body() ?: return
                val categories = state.getAsJsonObject("data").getAsJsonArray("categories")
                var i = 0
                // Background mode puts a fixed "이미지 추가" row with zeros ahead of the server
                // categories, so server entries start at index 1 in that mode.
                if (BOTTOM_TYPE == BottomMenuType.BACKGROUND) {
                    val categories_vo = CategoriesVO(0, "이미지 추가", 0)
                    CategoresList.add(categories_vo)
                }
                val size = categories.size()
                // The size check keeps the do-while from reading index 0 of an empty array; with
                // size 3 the loop parses indexes 0, 1 and 2 and stops when next reaches 3.
                if (size > 0) {
                    do {
                        val next = i + 1
                        val category = gson.fromJson(
                                categories[i].toString(),
                                CategoriesVO::class.java
                        )
                        CategoresList.add(category)
                        i = next
                    } while (next < size)
                }
                ViewSetting()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
            }
        })
    }

    /**
     * Builds the editor, loads the saved background into its source view, and wires the tab strip,
     * the pager and the bottom-sheet callbacks; it is the step that makes mPhotoEditor and
     * select_layout usable.
     */
    private fun ViewSetting() {
        mPhotoEditor = PhotoEditor.Builder(mContext, findViewById<PhotoEditorView>(com.telredex.app.pts.res.R.id.photoEditorView_c)).build()
        select_layout = findViewById<View>(com.ogq.phonethemeshop.R.id.asset_select_layout) as FrameLayout
        select_layout.setBackgroundColor(Color.parseColor("#000000"))

        // Both caches are disabled because SaveAssetImage rewrites this same path, so a cached
        // copy could show the previous image.
        Glide.with(applicationContext)
                .load(filesDir.absolutePath + "/theme_background_image.png")
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache( true )
                .into(findViewById<PhotoEditorView>(com.telredex.app.pts.res.R.id.photoEditorView_c).source)

        findViewById<PhotoEditorView>(com.telredex.app.pts.res.R.id.photoEditorView_c).source.scaleType =
                ImageView.ScaleType.CENTER_CROP
        findViewById<TabLayout>(com.telredex.app.pts.res.R.id.layout_tab)
            .setupWithViewPager(findViewById<BottomSheetViewPager>(com.telredex.app.pts.res.R.id.pager_content))
        // Keeps one page on each side of the current one alive in the pager.
        findViewById<BottomSheetViewPager>(com.telredex.app.pts.res.R.id.pager_content).setOffscreenPageLimit(1)

        // The adapter receives CategoresList as it stands at this moment, so categories must
        // already be loaded, and this activity is passed as the listener for asset clicks.
        pagerAdapter = ContentsPagerAdapter(
            supportFragmentManager,
            CategoresList,
            BOTTOM_TYPE,
            this
        )

        findViewById<BottomSheetViewPager>(com.telredex.app.pts.res.R.id.pager_content).adapter = pagerAdapter
        val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(com.telredex.app.pts.res.R.id.asset_select_layout))
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // When expanded, the peek height is raised to 400dp; the change is posted so
                    // it applies after the current state callback returns.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        findViewById<ImageButton>(com.telredex.app.pts.res.R.id.ib_updown).setBackgroundResource(com.telredex.app.pts.res.R.drawable.btn_down)
                        bottomSheet.post {
                            bottomSheetBehavior.peekHeight = DisplayHelper.PxFromDp(this@BackgroundEditActivity, 400F)
                            bottomSheet.requestLayout()
                            bottomSheet.invalidate()
                        }
                    }
                    // Hiding is undone: the sheet is put back to collapsed with a 140dp peek, so a
                    // hide request ends with the sheet collapsed rather than gone.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        findViewById<ImageButton>(com.telredex.app.pts.res.R.id.ib_updown).setBackgroundResource(com.telredex.app.pts.res.R.drawable.btn_up)

                        bottomSheet.post {
                            bottomSheetBehavior.peekHeight = DisplayHelper.PxFromDp(this@BackgroundEditActivity, 140F)
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            bottomSheet.requestLayout()
                            bottomSheet.invalidate()
                        }
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        findViewById<ImageView>(com.telredex.app.pts.res.R.id.btn_save).setOnClickListener(this)
        findViewById<ImageButton>(com.telredex.app.pts.res.R.id.btn_close).setOnClickListener(this)
    }

    /**
     * Forwards pager asset clicks to AssetClick.
     */
    override fun onAssetClick(img_url: String) {
        AssetClick(img_url)
    }

    override fun onColorClick(textColor1: String, textColor2: String, backgroundColor1: String, backgroundColor2: String, backgroundColor3: String, backgroundColor4: String) {
    }

    /**
     * Applies a tapped asset according to the mode: stickers become a 300x300 bitmap layered onto
     * the editor, backgrounds go through UCrop, and lock backgrounds are drawn straight into the
     * editor's source at 600x600.
     */
    fun AssetClick(img_url: String) {
        if (BOTTOM_TYPE == BottomMenuType.STICKER) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .override(300, 300)
                    .into(object: SimpleTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            mPhotoEditor?.addImage(resource)
                        }
                    })
        } else if (BOTTOM_TYPE == BottomMenuType.BACKGROUND) {
            // 이미지 크롭
            val selectedUri = Uri.parse(img_url)
            startCrop(selectedUri)
        } else if (BOTTOM_TYPE == BottomMenuType.LOCK_BACKGROUND) {

            Glide.with(applicationContext).load(img_url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache( true )
                .override(600, 600)
                .centerCrop()
                .into(findViewById<PhotoEditorView>(com.telredex.app.pts.res.R.id.photoEditorView_c).source)
        }
        // After any asset tap the sheet gets out of the way; in BOTTOM_ICON mode hiding it also
        // fires the callback that resets it to collapsed.
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(select_layout)

        if (BOTTOM_TYPE == BottomMenuType.BOTTOM_ICON)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        else {
            val isExpanded = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            // Only an expanded sheet is collapsed, so a sheet that is already collapsed stays as
            // it is.
            if (isExpanded)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Ignores the element list itself and only applies the same bottom-sheet handling as
     * AssetClick.
     */
    override fun onElementsClick(elements: List<elements>) {
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(select_layout)

        if (BOTTOM_TYPE == BottomMenuType.BOTTOM_ICON)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        else {
            val isExpanded = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            if (isExpanded)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


    /**
     * Stores the listener so handleCropResult can report the cropped image's URI back to it, then
     * opens the picker.
     */
    override fun onGallay(listener: GallayListener) {
        gallayListener = listener
        LoadImgFromGallay()
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.ogq.phonethemeshop.R.id.btn_close -> {
                finish()
            }
            com.ogq.phonethemeshop.R.id.btn_save -> {
                SaveAssetImage()
            }
        }
    }

    /**
     * Either redirects a blocked user to BlockActivity or saves the edited image over
     * theme_background_image.png and closes the screen.
     */
    fun SaveAssetImage() {
        // The cast throws unless Pref holds a Boolean under pref_upload_block.
        if(Pref.load(mContext,"pref_upload_block") as Boolean){
            val intent = Intent(mContext, BlockActivity::class.java)
            intent.putExtra("blockLevel",1)
            startActivity(intent)
            finish()
        }else {
            showProgressDialog()
            (findViewById<View>(com.ogq.phonethemeshop.R.id.btn_save) as ImageView).isClickable = false

            // The previous file is deleted before saveAsFile writes a new one to the same path.
            val removeFile = File(filesDir.absolutePath + "/theme_background_image.png")
            removeFile.delete()
            // clearHelperBox runs before saveAsFile, so whatever it clears is absent from the
            // written image.
            mPhotoEditor?.clearHelperBox()
            mPhotoEditor?.saveAsFile(filesDir.absolutePath + "/theme_background_image.png", object : PhotoEditor.OnSaveListener {
                // Both outcomes hide the progress dialog, show a toast and finish, so the button
                // never needs to be re-enabled.
                override fun onSuccess(imagePath: String) {

                    hideProgressDialog()
                    Toast.makeText(this@BackgroundEditActivity, "적용 완료", Toast.LENGTH_LONG).show()

                    finish()
                }

                override fun onFailure(exception: Exception) {
                    hideProgressDialog()
                    Toast.makeText(this@BackgroundEditActivity, "적용에 실패했습니다 :(", Toast.LENGTH_LONG).show()
                    finish()
                }
            })
        }

    }

    /**
     * Starts UCrop on the given image with PNG output and a 9:18 (1:2) aspect ratio; the time
     * suffix gives each crop its own file in cacheDir.
     */
    private fun startCrop(uri: Uri) {
        val destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + System.currentTimeMillis()

        val uCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        uCrop.withOptions(options)
        uCrop.withAspectRatio(9f,18f)

        uCrop.start(this@BackgroundEditActivity)
    }

    /**
     * Reports the cropped URI to the gallery listener, if one is set, and shows the crop in the
     * editor at 1440x2880, which is the same 1:2 ratio startCrop enforces.
     */
    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            Log.e("resultUri:", resultUri.toString())

            gallayListener?.let { it.retunToimg(resultUri.toString()) }
            Glide.with(applicationContext).load(resultUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(1440, 2880)
                .centerCrop()
                .into(findViewById<PhotoEditorView>(com.telredex.app.pts.res.R.id.photoEditorView_c).source)
        } else {
            Toast.makeText(this, "이미지 자르기 실패", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a chooser for openable JPEG or PNG images; the result returns to onActivityResult
     * under requestMode.
     */
    fun LoadImgFromGallay() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))

        startActivityForResult(Intent.createChooser(intent, "이미지 선택"), requestMode)
    }

    /**
     * Routes successful picker results to startCrop and successful crop results to
     * handleCropResult; UCrop errors use their own result code, which the separate check below
     * handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == requestMode) {
                val uri = data?.data

                if (uri != null) {
                    startCrop(uri)
                } else {
                    Toast.makeText(this, "이미지 로드 실패", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data != null) {
                    handleCropResult(data)
                }

            }
        }

        if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null) {
                handleCropError(data)
            }
        }
    }

    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Toast.makeText(this, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "에러", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Gives the window width in pixels; on API 30 and above system bar insets are subtracted, for
     * example 1080 bounds minus 0 left and 0 right gives 1080.
     */
    private fun getDisplayWidth(): Int {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        val systemWindowManager = getSystemService(WINDOW_SERVICE)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (systemWindowManager as WindowManager).currentWindowMetrics

            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            @Suppress("DEPRECATION")
            (systemWindowManager as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    /**
     * Gives the window height in pixels; on API 30 and above a 2400 bound minus 80 top and 130
     * bottom insets gives 2190, while older versions return the display metrics height.
     */
    private fun getDisplayHeight(): Int {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        val systemWindowManager = getSystemService(WINDOW_SERVICE)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (systemWindowManager as WindowManager).currentWindowMetrics

            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            @Suppress("DEPRECATION")
            (systemWindowManager as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

}
