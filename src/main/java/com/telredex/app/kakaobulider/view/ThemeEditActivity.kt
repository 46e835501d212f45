/*
 * Previews one kind of theme asset on a mock app screen and writes the result to the theme's
 * files. onCreate reads which mock screen (viewPosition) and which asset kind (bottomType) to
 * show, registers a download-complete receiver and asks the catalog service for that kind's
 * categories; only when that reply arrives does ViewSetting build the photo editor, the mock
 * screen and the bottom-sheet pager, so mPhotoEditor and select_layout are unset before then. The
 * pager's pages call back through AssetClickListener with single images, element lists, color sets
 * or a gallery request, and each callback redraws the matching preview views, with gallery picks
 * going through a crop step first. Saving screenshots the mock screen, queues downloads of the
 * chosen element files, and writes the edited background once the receiver has counted every
 * download, then finishes the activity.
 */
package com.telredex.app.kakaobulider.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telredex.app.kakaobulider.httpmethod.CategoriesVO
import com.telredex.app.kakaobulider.httpmethod.MainApi
import com.telredex.app.kakaobulider.httpmethod.elements
import com.telredex.app.kakaobulider.listener.AssetClickListener
import com.telredex.app.kakaobulider.listener.GallayListener
import com.telredex.app.kakaobulider.parser.KakaoParser
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.telredex.app.kakaobulider.type.ViewType
import com.telredex.app.kakaobulider.util.BottomSheetViewPager
import com.telredex.app.kakaobulider.util.DisplayHelper
import com.telredex.app.kakaobulider.util.FileManager
import com.telredex.app.kakaobulider.view.adapter.ContentsPagerAdapter
import com.telredex.app.pts.core.R
import com.telredex.app.pts.httpmethod.WalletApi
import com.telredex.app.pts.util.Pref
import com.yalantis.ucrop.UCrop

import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Covers the deprecated platform and library calls used below, such as Display.getSize,
 * SimpleTarget, setBackgroundDrawable, setBottomSheetCallback and startActivityForResult.
 */
@Suppress("DEPRECATION")
class ThemeEditActivity : AppCompatActivity(), View.OnClickListener,  AssetClickListener {

    lateinit var mGson: Gson
    lateinit var mRetrofit: Retrofit
    /**
     * Set to this at the start of onCreate; the Glide and drawable calls below read it, so none of
     * them may run before onCreate.
     */
    lateinit var mContext: Context
    /**
     * Null until ViewSetting runs after the category reply; every call goes through ?., so sticker
     * adds, helper-box clearing and saving do nothing before then.
     */
    var mPhotoEditor: PhotoEditor? = null
    /**
     * Null until the first onElementsClick; each later call replaces the whole list.
     * SaveAssetImage downloads from it when set and writes the editor image directly when null,
     * and the receiver counts downloads only while it is set.
     */
    var save_elements: List<elements>? = null
    /**
     * Created in ViewSetting from CategoresList, bottomType and this activity as the click
     * listener.
     */
    private lateinit var pagerAdapter: ContentsPagerAdapter

    /**
     * Screen size in pixels for the current rotation, measured once in onCreate; used as the Glide
     * target size for full-screen backgrounds, while the lock background uses width for both
     * sides.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Which mock screen to show, compared with ViewType constants; it comes from the POSTION extra
     * and stays 0 when that extra is absent.
     */
    private var viewPosition = 0
    /**
     * Which asset kind is edited, compared with BottomMenuType constants; it is also the category
     * type sent to the server and decides which preview slots and files the element callbacks
     * touch.
     */
    var bottomType = 0
    /**
     * Filled once by the category reply and handed to the pager adapter; for BACKGROUND its first
     * entry is a local upload entry with id 0, ahead of the server categories.
     */
    internal var CategoresList = ArrayList<CategoriesVO>()

    /**
     * The bottom sheet holding the pager, set in ViewSetting; AssetClick and onElementsClick read
     * it, so they must not run before the category reply has built the views.
     */
    lateinit var select_layout : FrameLayout
    /**
     * Set by onGallay and handed the crop result URI in handleCropResult; a newer onGallay
     * replaces it.
     */
    var gallayListener : GallayListener?=null
    /**
     * Request code for the gallery picker, kept apart from UCrop.REQUEST_CROP so onActivityResult
     * can tell the two results apart.
     */
    private val requestMode = 1
    /**
     * Prefix of crop output files in cacheDir; startCrop appends the current millisecond count so
     * each crop writes a new file.
     */
    private val SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage"

    var element_cnt : Int = 1
    /**
     * Target file for the editor image, chosen by viewPosition in SaveAssetImage and read by the
     * receiver when the last download lands; it is the same path the preview background was loaded
     * from, so saving overwrites it.
     */
    var save_path : String = ""

    /**
     * Finishes a save only after every file queued by SaveAssetImage has been reported done.
     * element_cnt starts at 1 and goes up by one on each ACTION_DOWNLOAD_COMPLETE broadcast
     * received while registered for a download that did not fail, so the n-th such broadcast sees
     * element_cnt == n. The screen image is written when n equals the expected download count.
     */
    private var downloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // Broadcasts that arrive while no element list is chosen are neither checked nor
            // counted; in that case SaveAssetImage writes the editor image without waiting for
            // downloads.
            if(save_elements != null) {

                // A download that ended in failure is not counted: the save stops here with the
                // failure message, so no theme is reported applied with that image missing.
                val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                // When the extra is missing the id is -1; the query then finds no row, moveToFirst
                // is false and the broadcast counts as a success. A null cursor also reads as not
                // failed, because ?.use yields null and null == true is false.
                val failed = (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).query(DownloadManager.Query().setFilterById(downloadId))?.use {
                    it.moveToFirst() && it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
                } == true
                if (failed) {
                    findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
                    Toast.makeText(this@ThemeEditActivity, getString(R.string.falil_to_apply), Toast.LENGTH_LONG).show()
                    finish()
                    return
                }

                // Expected count is the element list size, plus 4 for BOTTOM_ICON. A 10-element
                // tab-icon list gives 14, matching the 14 downloadFile calls in SaveAssetImage, so
                // the 14th counted broadcast, seen with element_cnt == 14, writes the image; a
                // 4-element TALKBOX_ICON list waits for the 4th.
                var size: Int? = save_elements?.size
                if (bottomType == BottomMenuType.BOTTOM_ICON) {
                    size = size?.plus(4)
                }
                if (size != null) {
                    // Equality, not >=, so the save runs on exactly one broadcast; element_cnt
                    // moves past size right after, and later broadcasts do nothing more.
                    if (element_cnt == size) {
                        // Writes the editor content, background plus any added images, to
                        // save_path; success and failure both hide the animation, show a message
                        // and finish, which leads to onDestroy unregistering this receiver.
                        mPhotoEditor?.saveAsFile(save_path, object : PhotoEditor.OnSaveListener {
                            override fun onSuccess(imagePath: String) {
                                findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
                                Toast.makeText(this@ThemeEditActivity, getString(R.string.complete_apply_theme), Toast.LENGTH_LONG).show()
                                finish()
                            }

                            override fun onFailure(exception: Exception) {
                                findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
                                Toast.makeText(this@ThemeEditActivity, getString(R.string.falil_to_apply), Toast.LENGTH_LONG).show()
                                finish()
                            }
                        })
                    }
                }
                // Counts every broadcast of a download that did not fail while elements are
                // selected, including the one that triggers the save.
                element_cnt += 1
            }
        }
    }

    /**
     * Pairs with the registration in onCreate, so the receiver keeps counting downloads that end
     * while the activity is in the background.
     */
    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered. The exception is ignored so
        // onDestroy always completes.
        try {
            unregisterReceiver(downloadCompleteReceiver)
        }catch (e: Exception){
        }

    }

    /**
     * Runs after onCreate on first start and again on every return to the foreground, so the
     * wallet request is sent each time.
     */
    override fun onResume() {
        super.onResume()
        GetWallet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit)
        // Registered before any request is started, so no download queued from this screen can
        // finish before the receiver is listening.
        registerReceiver(downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        mContext = this

        // The loading animation is configured and started here; SaveAssetImage makes it visible
        // and each reported save outcome sets it to GONE.
        findViewById<LottieAnimationView>(R.id.animation_view).setImageAssetsFolder("images/")
        findViewById<LottieAnimationView>(R.id.animation_view).setAnimation("theme_download.json")
        findViewById<LottieAnimationView>(R.id.animation_view).loop(true)
        findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()

        // Both extras are read only when POSTION is present; otherwise viewPosition and bottomType
        // stay 0. The key is matched exactly as spelled.
        if (intent.hasExtra("POSTION")) {
            viewPosition = intent.getIntExtra("POSTION", 0)
            bottomType = intent.getIntExtra("BOTTOM_TYPE", 0)
        }

        // Sets the sheet title for the asset kind; a bottomType matching none of these leaves the
        // layout's own text.
        if (bottomType == BottomMenuType.COLOR_SKIN) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.colorskin)

        } else if (bottomType == BottomMenuType.BACKGROUND) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.wallpaper)

        } else if (bottomType == BottomMenuType.BOTTOM_ICON) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.tabicon)

        } else if (bottomType == BottomMenuType.PROFILE) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.deco_profile)

        } else if (bottomType == BottomMenuType.STICKER) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.sticker_input)

        } else if (bottomType == BottomMenuType.TALKBOX_ICON) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.ktm_speech_bubble)

        } else if (bottomType == BottomMenuType.LOCK_BACKGROUND) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.lock_backgroud)

        }else if (bottomType == BottomMenuType.LOCK_PASSCODE) {

            findViewById<TextView>(R.id.bottom_type_name).text = getString(R.string.passward_theme)

        }



        // Display size in pixels for the current rotation, read once per onCreate, so width and
        // height keep these values for this instance.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        width = size.x
        height = size.y

        mRetrofit = Retrofit.Builder() // Retrofit 생성해 놓기
                .baseUrl("https://catalog.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        mGson = Gson()

        // Started last so bottomType is already read from the extras; all view setup waits for
        // this reply.
        httpGetCategories()
    }

    /**
     * Asks the wallet service for the account stored under login_account. The scalars converter is
     * listed first, but Retrofit picks the first converter that accepts the type and that one
     * takes only strings, primitives and their boxes, so the JsonObject reply goes to Gson.
     */
    fun GetWallet(){
        val walletApi = Retrofit.Builder()
                .baseUrl("https://wallet.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(WalletApi::class.java)
        val gson = Gson()

        // The result of Pref.load is cast to String; the cast throws if the stored value is null
        // or not a String, and that would happen inside onResume.
        val mHash = Pref.load(this, "login_account")
        val comm: Call<JsonObject> = walletApi.getWallet(mHash as String)

        // Asynchronous; Retrofit delivers the callbacks on the Android main thread. A reply
        // changes nothing on this screen and a failure is only logged.
        comm.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
            }
        })

    }

    /**
     * Fetches the categories for bottomType and, on reply, builds the whole editing screen; this
     * is the only caller of ViewSetting in this class.
     */
    private fun httpGetCategories() {

        val CategoresApi = Retrofit.Builder() // Retrofit 생성해 놓기
                .baseUrl("https://catalog.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MainApi::class.java)
        val gson = Gson()
        // The request carries bottomType, so the categories offered match the asset kind named in
        // the sheet title.
        val comm = CategoresApi.getCategories(bottomType, "AOS")  // 요청 메소드 준비하기

        comm.enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                Log.e("URL : ", response.toString())
                // A reply without a body, such as an error status, returns here; ViewSetting then
                // never runs, so mPhotoEditor stays null and select_layout unset for this
                // activity.
                val result: JsonObject = response.body() ?: return
                // Expects a body shaped like {"data":{"categories":[...]}}; if either member is
                // missing these lookups yield null and the callback throws before any view is
                // built.
                val data = result.getAsJsonObject("data")
                val categories: JsonArray = data.getAsJsonArray("categories")

                // Wallpaper gets an extra first entry, built locally with id 0 and the upload
                // label, so the server categories follow it in the list.
                if(bottomType == BottomMenuType.BACKGROUND){

                    val categoriesInfo = CategoriesVO(0, getString(R.string.bgupload_image_add), 0)

                    CategoresList.add(categoriesInfo)
                }


                // Each array item is turned back into JSON text and parsed into a CategoriesVO,
                // kept in server order; the list is only appended to, and an empty array leaves no
                // server entries, or only the upload entry for BACKGROUND.
                val size = categories.size()
                if (size > 0) {
                    for (i in 0 until size) {

                        val categoriesInfo = gson.fromJson(categories[i].toString(), CategoriesVO::class.java)

                        CategoresList.add(categoriesInfo)
                    }
                }

                // Runs after the list is filled because the adapter is created from it.
                ViewSetting()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("onFailure : ", t.message.toString())
            }
        })
    }

    /**
     * Builds the editor over photoEditorView, shows the mock screen for viewPosition, loads its
     * stored background, and wires the pager, sheet and buttons. Anything that depends on the
     * category list must be set up here rather than in onCreate.
     */
    private fun ViewSetting() {

        mPhotoEditor = PhotoEditor.Builder(this, findViewById<PhotoEditorView>(R.id.photoEditorView)).build()

        select_layout = findViewById(com.ogq.phonethemeshop.R.id.asset_select_layout)
        select_layout!!.setBackgroundColor(Color.parseColor("#000000"))

        // Every stored image is loaded with disk and memory caching off, because saves and
        // downloads write new content to the same paths and a cached copy would show the old
        // picture.
        if (viewPosition == ViewType.FRIEND_VIEW) {
            findViewById<View>(R.id.kakao_friend_list).visibility = View.VISIBLE
            Glide.with(applicationContext).load(FileManager.BACKGROUND_PATH).override(width, height).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)
            FriendListLoadSetting()

        } else if (viewPosition == ViewType.CHATTING_VIEW) {
            findViewById<View>(R.id.kakao_chat_room).visibility = View.VISIBLE
            Glide.with(applicationContext).load(FileManager.CHATROOM_BACKGROUND_PATH).override(width, height).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)
            ChatRoomLoadSetting()

        } else if (viewPosition == ViewType.LOCK_VIEW) {
            // The lock background is requested as a width-by-width square, the same 1:1 shape that
            // startCrop uses for LOCK_VIEW.
            Glide.with(applicationContext).load(FileManager.PASSCODE_BACKGROUND_PATH).override(width, width).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)
            findViewById<View>(R.id.kakao_lock).visibility = View.VISIBLE
            LockSreenLoadSetting()

        } else if (viewPosition == ViewType.INTRO_VIEW) {
            // The intro screen has no mock layer and gets no centerCrop transform; it is only
            // sized to the screen.
            Glide.with(applicationContext).load(FileManager.SPLASH_PATH).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)

        }

        // The editor source view fills its bounds with CENTER_CROP on every screen.
        findViewById<PhotoEditorView>(R.id.photoEditorView).source.scaleType = ImageView.ScaleType.CENTER_CROP
        // Tabs take their titles and count from the pager once its adapter is set below; offscreen
        // limit 1 keeps one page on each side of the current one alive.
        findViewById<TabLayout>(R.id.layout_tab).setupWithViewPager(findViewById<BottomSheetViewPager>(R.id.pager_content))
        findViewById<BottomSheetViewPager>(R.id.pager_content).setOffscreenPageLimit(1)
        pagerAdapter = ContentsPagerAdapter(supportFragmentManager, CategoresList, bottomType, this)
        findViewById<BottomSheetViewPager>(R.id.pager_content).setAdapter(pagerAdapter)

        // Hiding the sheet never sticks: on STATE_HIDDEN the callback posts a reset to a 140 dp
        // peek and COLLAPSED, and on STATE_EXPANDED it raises the peek to 400 dp. The changes are
        // posted so they run after the behavior finishes dispatching the current state.
        val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.asset_select_layout))
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        findViewById<ImageButton>(R.id.ib_updown).setBackgroundResource(R.drawable.btn_up)
                        bottomSheet.post {
                            bottomSheetBehavior.peekHeight = DisplayHelper.PxFromDp(this@ThemeEditActivity, 140f)
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            bottomSheet.requestLayout()
                            bottomSheet.invalidate()
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        findViewById<ImageButton>(R.id.ib_updown).setBackgroundResource(R.drawable.btn_down)
                        bottomSheet.post {
                            bottomSheetBehavior.peekHeight = DisplayHelper.PxFromDp(this@ThemeEditActivity, 400f)
                            bottomSheet.requestLayout()
                            bottomSheet.invalidate()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Both buttons are handled in onClick by view id.
        findViewById<ImageView>(R.id.btn_save).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener(this)
    }

    /**
     * Called by the pager pages with one image address; see AssetClick.
     */
    override fun onAssetClick(img_url: String) {

        AssetClick(img_url)
    }

    /**
     * Applies one chosen image by asset kind: a sticker is added to the editor, a wallpaper goes
     * through the cropper first, and a lock background is shown at once; other kinds only change
     * the sheet. Afterwards BOTTOM_ICON hides the sheet, which the sheet callback turns into a 140
     * dp collapse, and other kinds collapse it only if it was expanded.
     */
    fun AssetClick(img_url: String){

        if(bottomType == BottomMenuType.STICKER) {

            // The bitmap is decoded at most 300 by 300 pixels and added as a movable image; it is
            // added only when Glide delivers it, which may be after the sheet change below.
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .override(300, 300)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            mPhotoEditor?.addImage(resource)
                        }
                    })

        }else if(bottomType == BottomMenuType.BACKGROUND){


            // The address is parsed as a URI and cropped to the wallpaper shape; the result
            // arrives in handleCropResult through onActivityResult.
            val selectedUri = Uri.parse(img_url)
            startCrop(selectedUri)

        }else if(bottomType == BottomMenuType.LOCK_BACKGROUND){

            // Shown directly at 600 by 600 pixels with centerCrop, without the crop step used for
            // wallpapers.
            Glide.with(applicationContext).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(600,600).centerCrop().into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)
        }

        val bottomSheetBehavior = BottomSheetBehavior.from(select_layout)

        if (bottomType == BottomMenuType.BOTTOM_ICON){
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Keeps the latest element list for SaveAssetImage and previews it. Each kind reads fixed
     * positions, so the list must be long enough: BOTTOM_ICON reads up to index 5 here and 9 when
     * saving, LOCK_PASSCODE up to 5 here and 7 when saving, TALKBOX_ICON up to 3, PROFILE only 0;
     * a shorter list makes get throw IndexOutOfBoundsException.
     */
    override fun onElementsClick(elements: List<elements>) {

        save_elements = elements

        if(bottomType == BottomMenuType.BOTTOM_ICON) {

            // The friends tab shows index 5, the file SaveAssetImage stores as the focused friends
            // icon, while chats, browse, game and more show indices 1 to 4, their normal icons;
            // this matches the friends tab being the selected one in FriendListLoadSetting.
            Glide.with(mContext).load(elements[5].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_friends) as ImageView)
            Glide.with(mContext).load(elements[1].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_chats) as ImageView)
            Glide.with(mContext).load(elements[2].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_browse) as ImageView)
            Glide.with(mContext).load(elements[3].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_game) as ImageView)
            Glide.with(mContext).load(elements[4].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_more) as ImageView)

        }else if(bottomType == BottomMenuType.PROFILE) {

            // Index 0 is the profile picture, drawn with 25 pixel rounded corners on the user's
            // own profile and on all five list rows.
            Glide.with(mContext).load(elements[0].filePath).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.my_profile_img) as ImageView)
            Glide.with(mContext).load(elements[0].filePath).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout0).findViewById<View>(R.id.profile_img_item) as ImageView)
            Glide.with(mContext).load(elements[0].filePath).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout1).findViewById<View>(R.id.profile_img_item) as ImageView)
            Glide.with(mContext).load(elements[0].filePath).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout2).findViewById<View>(R.id.profile_img_item) as ImageView)
            Glide.with(mContext).load(elements[0].filePath).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout3).findViewById<View>(R.id.profile_img_item) as ImageView)
            Glide.with(mContext).load(elements[0].filePath).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout4).findViewById<View>(R.id.profile_img_item) as ImageView)

        }else if(bottomType == BottomMenuType.LOCK_PASSCODE) {

            // Slots 1 and 2 get indices 4 and 5, saved as checked images, and slots 3 and 4 get
            // indices 2 and 3, saved as plain ones, matching the two-digits-entered look that
            // LockSreenLoadSetting gives the stored files.
            Glide.with(mContext).load(elements[4].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<ImageView>(R.id.passcode1))
            Glide.with(mContext).load(elements[5].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<ImageView>(R.id.passcode2))
            Glide.with(mContext).load(elements[2].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<ImageView>(R.id.passcode3))
            Glide.with(mContext).load(elements[3].filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<ImageView>(R.id.passcode4))

        }else if(bottomType == BottomMenuType.TALKBOX_ICON){

            // Bubbles are fetched as files because FileManager.setNinePatchDrawable takes a path;
            // the order me1, me2, you1, you2 is the same as the files written for TALKBOX_ICON in
            // SaveAssetImage.
            Glide.with(mContext)
                    .asFile()
                    .load(elements[0].filePath)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.me_bubble1) as TextView, resource.path)
                        }

                        // Left empty, so the bubble keeps the drawable it was given when Glide
                        // clears this target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

            Glide.with(mContext)
                    .asFile()
                    .load(elements[1].filePath)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.me_bubble2) as TextView, resource.path)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })

            Glide.with(mContext)
                    .asFile()
                    .load(elements[2].filePath)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.you_bubble1) as TextView, resource.path)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })

            Glide.with(mContext)
                    .asFile()
                    .load(elements[3].filePath)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.you_bubble2) as TextView, resource.path)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
        }

        // Same sheet handling as the end of AssetClick.
        val bottomSheetBehavior = BottomSheetBehavior.from(select_layout!!)

        if(bottomType == BottomMenuType.BOTTOM_ICON) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }else {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

    }

    /**
     * Called with two text colors and four background colors; see ChangeColorSkin.
     */
    override fun onColorClick(textColor1: String, textColor2: String, backgroundColor1: String, backgroundColor2: String, backgroundColor3: String, backgroundColor4: String) {

        ChangeColorSkin(textColor1, textColor2, backgroundColor1, backgroundColor2, backgroundColor3, backgroundColor4)

    }

    /**
     * The listener is stored before the picker opens so the crop result can be handed back to it
     * later.
     */
    override fun onGallay(listener: GallayListener) {

        this.gallayListener = listener

        LoadImgFromGallay()
    }

    /**
     * Close finishes without saving; save starts SaveAssetImage, which makes the save button
     * unclickable so only one save runs.
     */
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
     * Paints the friend-list mock from the stored color keys and theme image files. Runs once from
     * ViewSetting and again from ChangeColorSkin to show new colors. Every key read must hold a
     * string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or the call throws
     * IllegalArgumentException.
     */
    fun FriendListLoadSetting(){

        findViewById<LinearLayout>(R.id.hearder_layout).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_header_cell_color")))

        // White icons are tinted with MULTIPLY: white times a color gives that color, so the icon
        // takes the header color. The !! throws if getDrawable returns null.
        val ico_search = ContextCompat.getDrawable(mContext, R.drawable.common_ico_search_wh)
        ico_search!!.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_header_color")), PorterDuff.Mode .MULTIPLY)

        val ico_add = ContextCompat.getDrawable(mContext, R.drawable.common_ico_addfriend_wh)
        ico_add!!.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_header_color")), PorterDuff.Mode .MULTIPLY)

        val ico_setting = ContextCompat.getDrawable(mContext, R.drawable.common_ico_setting_wh)
        ico_setting!!.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_header_color")), PorterDuff.Mode .MULTIPLY)

        val ico_music = ContextCompat.getDrawable(mContext, R.drawable.music_border)
        // The music badge border uses the feature primary color instead of the header color.
        ico_music!!.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_feature_primary_color")), PorterDuff.Mode .MULTIPLY)


        findViewById<TextView>(R.id.tv_top).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_header_color")))
        findViewById<ImageView>(R.id.iv_searh).setImageDrawable(ico_search)
        findViewById<ImageView>(R.id.iv_friend).setImageDrawable(ico_add)
        findViewById<ImageView>(R.id.iv_setting).setImageDrawable(ico_setting)

        // The four separator lines use the pressed cell color; after ChangeColorSkin that is
        // backgroundColor2 at alpha 0x22.
        findViewById<RelativeLayout>(R.id.line_0).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        findViewById<RelativeLayout>(R.id.line_1).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        findViewById<RelativeLayout>(R.id.line_2).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        findViewById<RelativeLayout>(R.id.line_3).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        findViewById<TextView>(R.id.section_title0).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))
        findViewById<TextView>(R.id.section_title1).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))
        findViewById<TextView>(R.id.section_title2).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))
        findViewById<TextView>(R.id.section_title3).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))

        // The five sample rows get fixed placeholder names from resources.
        findViewById<View>(R.id.include_layout0).findViewById<TextView>(R.id.tv_title_item).text = getString(R.string.ktm_dummy_user0)
        findViewById<View>(R.id.include_layout1).findViewById<TextView>(R.id.tv_title_item).text = getString(R.string.ktm_dummy_user1)
        findViewById<View>(R.id.include_layout2).findViewById<TextView>(R.id.tv_title_item).text = getString(R.string.ktm_dummy_user2)
        findViewById<View>(R.id.include_layout3).findViewById<TextView>(R.id.tv_title_item).text = getString(R.string.ktm_dummy_user3)
        findViewById<View>(R.id.include_layout4).findViewById<TextView>(R.id.tv_title_item).text = getString(R.string.ktm_dummy_user4)

        findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        findViewById<View>(R.id.include_layout0).findViewById<TextView>(R.id.tv_title_item).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        findViewById<View>(R.id.include_layout1).findViewById<TextView>(R.id.tv_title_item).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        findViewById<View>(R.id.include_layout2).findViewById<TextView>(R.id.tv_title_item).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        findViewById<View>(R.id.include_layout3).findViewById<TextView>(R.id.tv_title_item).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        findViewById<View>(R.id.include_layout4).findViewById<TextView>(R.id.tv_title_item).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))

        findViewById<View>(R.id.include_layout0).findViewById<TextView>(R.id.tv_description).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        findViewById<View>(R.id.include_layout1).findViewById<TextView>(R.id.tv_description).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        findViewById<View>(R.id.include_layout2).findViewById<TextView>(R.id.tv_description).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        findViewById<View>(R.id.include_layout3).findViewById<TextView>(R.id.tv_description).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        findViewById<View>(R.id.include_layout4).findViewById<TextView>(R.id.tv_description).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))

        // Only the first row shows the feature badge; the other four use INVISIBLE rather than
        // GONE so every row keeps the same layout.
        findViewById<View>(R.id.include_layout0).findViewById<TextView>(R.id.tv_feature_primary).setBackgroundDrawable(ico_music)
        findViewById<View>(R.id.include_layout0).findViewById<TextView>(R.id.tv_feature_primary).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        findViewById<View>(R.id.include_layout1).findViewById<TextView>(R.id.tv_feature_primary).visibility = View.INVISIBLE
        findViewById<View>(R.id.include_layout2).findViewById<TextView>(R.id.tv_feature_primary).visibility = View.INVISIBLE
        findViewById<View>(R.id.include_layout3).findViewById<TextView>(R.id.tv_feature_primary).visibility = View.INVISIBLE
        findViewById<View>(R.id.include_layout4).findViewById<TextView>(R.id.tv_feature_primary).visibility = View.INVISIBLE

        findViewById<LinearLayout>(R.id.bottom_layout).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_maintab_cell_color")))

        // The friends tab uses its focused icon and the rest their normal icons, as the mock shows
        // the friends tab selected.
        Glide.with(mContext).load(FileManager.theme_maintab_ico_friends_focused_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_friends) as ImageView)
        Glide.with(mContext).load(FileManager.theme_maintab_ico_chats_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_chats) as ImageView)
        Glide.with(mContext).load(FileManager.theme_maintab_ico_browse_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_browse) as ImageView)
        Glide.with(mContext).load(FileManager.theme_maintab_ico_game_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_game) as ImageView)
        Glide.with(mContext).load(FileManager.theme_maintab_ico_more_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.tab_ico_more) as ImageView)

        // One profile image, with 25 pixel rounded corners, fills the user's own picture and all
        // five rows.
        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.my_profile_img) as ImageView)
        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout0).findViewById<View>(R.id.profile_img_item) as ImageView)
        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout1).findViewById<View>(R.id.profile_img_item) as ImageView)
        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout2).findViewById<View>(R.id.profile_img_item) as ImageView)
        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout3).findViewById<View>(R.id.profile_img_item) as ImageView)
        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.include_layout4).findViewById<View>(R.id.profile_img_item) as ImageView)

    }

    /**
     * Paints the chat-room mock: tinted input bar icons, the four bubble nine-patches from stored
     * files, bubble text colors, the friend thumbnail and input bar colors. Unlike
     * FriendListLoadSetting, the drawables use ?., so a null drawable leaves the icon empty
     * instead of throwing.
     */
    fun ChatRoomLoadSetting(){

        var ico_add = ContextCompat.getDrawable(mContext, R.drawable.ic_upload)
        ico_add?.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_menu_icon_color")), PorterDuff.Mode .MULTIPLY)
        findViewById<ImageView>(R.id.menu_icon).setImageDrawable(ico_add)


        val ico_send = ContextCompat.getDrawable(mContext, R.drawable.ic_send)
        ico_send?.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_send_icon_color")), PorterDuff.Mode .MULTIPLY)
        findViewById<ImageView>(R.id.send_icon).setImageDrawable(ico_send)


        // Each bubble gets the nine-patch built from its matching stored image file.
        FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.you_bubble1) as TextView, FileManager.theme_chatroom_bubble_you_01_image)
        FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.you_bubble2) as TextView, FileManager.theme_chatroom_bubble_you_02_image)
        FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.me_bubble1) as TextView, FileManager.theme_chatroom_bubble_me_01_image)
        FileManager.setNinePatchDrawable(mContext, findViewById<View>(R.id.me_bubble2) as TextView, FileManager.theme_chatroom_bubble_me_02_image)

        findViewById<TextView>(R.id.you_bubble1).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_you_color")))
        findViewById<TextView>(R.id.you_bubble2).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_you_color")))
        findViewById<TextView>(R.id.me_bubble1).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_me_color")))
        findViewById<TextView>(R.id.me_bubble2).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_me_color")))

        Glide.with(mContext).load(FileManager.theme_profile_01_image).transform(RoundedCorners(25)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<ImageView>(R.id.chat_thumb))

        findViewById<RelativeLayout>(R.id.input_button).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_send_button_color")))
        findViewById<RelativeLayout>(R.id.chat_bottom_layout).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_background_color")))



    }

    /**
     * Maps six picked colors onto the stored color keys, then repaints the friend-list mock only
     * and hides the sheet, which its callback turns into a 140 dp collapse. textColor1 covers
     * headers, titles, bubbles and keypad digits; textColor2 descriptions and paragraphs;
     * backgroundColor1 the browse tab; backgroundColor2 header, main tab, keypad and secondary
     * cells; backgroundColor3 section titles and chat-room buttons; backgroundColor4 the chat
     * input bar and send icon.
     */
    private fun ChangeColorSkin(textColor1: String, textColor2: String, backgroundColor1: String, backgroundColor2: String, backgroundColor3: String, backgroundColor4: String) {

        KakaoParser.setColorCode("theme_header_color", textColor1)
        KakaoParser.setColorCode("theme_feature_browse_tab_focused_color", textColor1)
        KakaoParser.setColorCode("theme_chatroom_bubble_me_color", textColor1)
        KakaoParser.setColorCode("theme_chatroom_bubble_you_color", textColor1)
        KakaoParser.setColorCode("theme_chatroom_input_bar_color", textColor1)
        KakaoParser.setColorCode("theme_passcode_keypad_color", textColor1)
        KakaoParser.setColorCode("theme_passcode_keypad_pressed_color", textColor1)

        KakaoParser.setColorCode("theme_title_color", textColor1)
        KakaoParser.setColorCode("theme_direct_share_color", textColor1)
        KakaoParser.setColorCode("theme_notification_color", textColor1)

        KakaoParser.setColorCode("theme_description_color", textColor2)
        KakaoParser.setColorCode("theme_description_pressed_color", textColor2)
        KakaoParser.setColorCode("theme_feature_primary_color", textColor2)
        KakaoParser.setColorCode("theme_feature_primary_pressed_color", textColor2)
        KakaoParser.setColorCode("theme_paragraph_color", textColor2)
        KakaoParser.setColorCode("theme_paragraph_pressed_color", textColor2)

        KakaoParser.setColorCode("theme_body_cell_pressed_color", backgroundColor1)
        KakaoParser.setColorCode("theme_feature_browse_tab_color", backgroundColor1)

        KakaoParser.setColorCode("theme_header_cell_color", backgroundColor2)
        KakaoParser.setColorCode("theme_maintab_cell_color", backgroundColor2)
        KakaoParser.setColorCode("theme_passcode_keypad_background_color", backgroundColor2)
        KakaoParser.setColorCode("theme_direct_share_background_color", backgroundColor2)
        KakaoParser.setColorCode("theme_notification_background_color", backgroundColor2)
        KakaoParser.setColorCode("theme_body_secondary_cell_color", backgroundColor2)

        // This later write replaces the backgroundColor1 value set above: inserting 22 after the #
        // turns #336699 into #22336699, which Color.parseColor reads as alpha 0x22 over that
        // color.
        KakaoParser.setColorCode("theme_body_cell_pressed_color", backgroundColor2.replace("#", "#22"))

        KakaoParser.setColorCode("theme_section_title_color", backgroundColor3)
        KakaoParser.setColorCode("theme_chatroom_unread_count_color", backgroundColor3)
        KakaoParser.setColorCode("theme_chatroom_input_bar_send_button_color", backgroundColor3)
        KakaoParser.setColorCode("theme_chatroom_input_bar_menu_icon_color", backgroundColor3)
        KakaoParser.setColorCode("theme_direct_share_button_color", backgroundColor3)

        KakaoParser.setColorCode("theme_chatroom_input_bar_background_color", backgroundColor4)
        KakaoParser.setColorCode("theme_chatroom_input_bar_send_icon_color", backgroundColor4)

        FriendListLoadSetting()
        val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.asset_select_layout) as FrameLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

    }

    /**
     * Paints the lock-screen mock: slots 1 and 2 show the checked passcode images and slots 3 and
     * 4 the plain ones, and the keypad takes its background and digit colors from the stored keys.
     */
    fun LockSreenLoadSetting(){

        Glide.with(mContext).load(FileManager.theme_passcode_01_checked_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.passcode1) as ImageView)
        Glide.with(mContext).load(FileManager.theme_passcode_02_checked_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.passcode2) as ImageView)
        Glide.with(mContext).load(FileManager.theme_passcode_03_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.passcode3) as ImageView)
        Glide.with(mContext).load(FileManager.theme_passcode_04_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(findViewById<View>(R.id.passcode4) as ImageView)
        findViewById<LinearLayout>(R.id.keypad_layout).setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_background_color")))
        findViewById<TextView>(R.id.keypad0).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad1).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad1).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad2).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad3).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad4).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad5).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad6).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad7).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad8).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        findViewById<TextView>(R.id.keypad9).setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
    }

    /**
     * Captures and stores the current edit. The order matters: the animation shows and the button
     * is disabled so no second save starts, the image frames are cleared so they are not captured,
     * the mock screen is screenshotted, and then the asset files are downloaded or the editor
     * image is written at once.
     */
    fun SaveAssetImage() {
        findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
        (findViewById<View>(com.ogq.phonethemeshop.R.id.btn_save) as ImageView).isClickable = false

        // Removes the selection frames around added images before any capture.
        mPhotoEditor?.clearHelperBox()

        // Each screen sets the background file the editor image will overwrite and saves a
        // screenshot of the whole mock screen under SCREEN_PATH with its own file name, numbered 1
        // to 4.
        if (viewPosition == ViewType.FRIEND_VIEW) {
            // Moves the header to the top of its parent's drawing order before the screenshot is
            // taken.
            findViewById<View>(R.id.hearder_layout).bringToFront()
            save_path = FileManager.BACKGROUND_PATH
            FileManager.saveScreenShot(findViewById(R.id.sceen_layout), FileManager.SCREEN_PATH, "/screen1.png")

        } else if (viewPosition == ViewType.CHATTING_VIEW) {
            save_path = FileManager.CHATROOM_BACKGROUND_PATH
            FileManager.saveScreenShot(findViewById(R.id.sceen_layout), FileManager.SCREEN_PATH, "/screen2.png")
        } else if (viewPosition == ViewType.LOCK_VIEW) {
            save_path = FileManager.PASSCODE_BACKGROUND_PATH
            FileManager.saveScreenShot(findViewById(R.id.sceen_layout), FileManager.SCREEN_PATH, "/screen3.png")
        } else if (viewPosition == ViewType.INTRO_VIEW) {
            save_path = FileManager.SPLASH_PATH
            FileManager.saveScreenShot(findViewById(R.id.sceen_layout), FileManager.SCREEN_PATH, "/screen4.png")
        }

        // With an element list, the save waits for the download receiver; the editor image is
        // written only after the last download is counted.
        if (save_elements != null) {

            if(bottomType == BottomMenuType.BOTTOM_ICON) {

                // Indices 0 to 4 are the normal icons and 5 to 9 the focused ones, in friends,
                // chats, browse, game, more order; the browse pair 2 and 7 also fills two further
                // tab slots, giving the 14 downloads that the receiver expects as size plus 4.
                FileManager.downloadFile(this, save_elements?.get(0)?.filePath, FileManager.theme_maintab_ico_friends_image)
                FileManager.downloadFile(this, save_elements?.get(5)?.filePath, FileManager.theme_maintab_ico_friends_focused_image)
                FileManager.downloadFile(this, save_elements?.get(1)?.filePath, FileManager.theme_maintab_ico_chats_image)
                FileManager.downloadFile(this, save_elements?.get(6)?.filePath, FileManager.theme_maintab_ico_chats_focused_image)
                FileManager.downloadFile(this, save_elements?.get(2)?.filePath, FileManager.theme_maintab_ico_browse_image)
                FileManager.downloadFile(this, save_elements?.get(7)?.filePath, FileManager.theme_maintab_ico_browse_focused_image)
                FileManager.downloadFile(this, save_elements?.get(2)?.filePath, FileManager.theme_maintab_ico_find_image)
                FileManager.downloadFile(this, save_elements?.get(7)?.filePath, FileManager.theme_maintab_ico_find_focused_image)
                FileManager.downloadFile(this, save_elements?.get(2)?.filePath, FileManager.theme_maintab_ico_piccoma_image)
                FileManager.downloadFile(this, save_elements?.get(7)?.filePath, FileManager.theme_maintab_ico_piccoma_focused_image)
                FileManager.downloadFile(this, save_elements?.get(3)?.filePath, FileManager.theme_maintab_ico_game_image)
                FileManager.downloadFile(this, save_elements?.get(8)?.filePath, FileManager.theme_maintab_ico_game_focused_image)
                FileManager.downloadFile(this, save_elements?.get(4)?.filePath, FileManager.theme_maintab_ico_more_image)
                FileManager.downloadFile(this, save_elements?.get(9)?.filePath, FileManager.theme_maintab_ico_more_image_focused_image)

            }else if(bottomType == BottomMenuType.PROFILE) {

                // One download: the profile image from index 0.
                FileManager.downloadFile(this, save_elements?.get(0)?.filePath, FileManager.theme_profile_01_image)

            }else if(bottomType == BottomMenuType.LOCK_PASSCODE){

                // Indices 0 to 3 become the plain passcode images and 4 to 7 the checked ones,
                // eight downloads in all.
                FileManager.downloadFile(this, save_elements?.get(0)?.filePath, FileManager.theme_passcode_01_image)
                FileManager.downloadFile(this, save_elements?.get(1)?.filePath, FileManager.theme_passcode_02_image)
                FileManager.downloadFile(this, save_elements?.get(2)?.filePath, FileManager.theme_passcode_03_image)
                FileManager.downloadFile(this, save_elements?.get(3)?.filePath, FileManager.theme_passcode_04_image)
                FileManager.downloadFile(this, save_elements?.get(4)?.filePath, FileManager.theme_passcode_01_checked_image)
                FileManager.downloadFile(this, save_elements?.get(5)?.filePath, FileManager.theme_passcode_02_checked_image)
                FileManager.downloadFile(this, save_elements?.get(6)?.filePath, FileManager.theme_passcode_03_checked_image)
                FileManager.downloadFile(this, save_elements?.get(7)?.filePath, FileManager.theme_passcode_04_checked_image)

            }else if(bottomType == BottomMenuType.TALKBOX_ICON){

                // Indices 0 and 1 are the own-side bubbles and 2 and 3 the other side's, four
                // downloads in all.
                FileManager.downloadFile(this, save_elements?.get(0)?.filePath, FileManager.theme_chatroom_bubble_me_01_image)
                FileManager.downloadFile(this, save_elements?.get(1)?.filePath, FileManager.theme_chatroom_bubble_me_02_image)
                FileManager.downloadFile(this, save_elements?.get(2)?.filePath, FileManager.theme_chatroom_bubble_you_01_image)
                FileManager.downloadFile(this, save_elements?.get(3)?.filePath, FileManager.theme_chatroom_bubble_you_02_image)

            }

        } else {

            // No element list means nothing to download, so the editor image is written now with
            // the same outcome handling as the receiver.
            mPhotoEditor?.saveAsFile(save_path, object : PhotoEditor.OnSaveListener {
                override fun onSuccess(imagePath: String) {
                    findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
                    Toast.makeText(this@ThemeEditActivity, getString(R.string.complete_apply_theme), Toast.LENGTH_LONG).show()
                    finish()
                }

                override fun onFailure(exception: Exception) {
                    findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
                    Toast.makeText(this@ThemeEditActivity, getString(R.string.falil_to_apply), Toast.LENGTH_LONG).show()
                    finish()
                }
            })
        }


    }

    /**
     * Opens the cropper on the image, writing a PNG into cacheDir under a name unique per
     * millisecond. The aspect is 9:9, a square, for the lock screen and 9:18, height twice the
     * width, otherwise; handleCropResult loads the result at 1440 by 1440 or 1440 by 2880, the
     * same shapes. The result returns to onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        var destinationFileName = SAMPLE_CROPPED_IMAGE_NAME
        destinationFileName += System.currentTimeMillis()

        val uCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        uCrop.withOptions(options)
        if (viewPosition == ViewType.LOCK_VIEW) {
            uCrop.withAspectRatio(9f, 9f)
        }else{
            uCrop.withAspectRatio(9f, 18f)
        }

        uCrop.start(this)
    }

    /**
     * The cropped file URI goes to the gallery listener, if one was set, and becomes the editor
     * background; a result without an output URI only shows a crop failure message.
     */
    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {

            Log.e("resultUri:" ,resultUri.toString())
            gallayListener?.retunToimg(resultUri.toString())

            if(viewPosition == ViewType.LOCK_VIEW){
                Glide.with(applicationContext).load(resultUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(1440,1440).centerCrop().into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)
            } else {
                Glide.with(applicationContext).load(resultUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(1440,2880).centerCrop().into(findViewById<PhotoEditorView>(R.id.photoEditorView).source)
            }

        } else {
            Toast.makeText(this, getString(R.string.fail_to_crop), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a chooser for openable images; the pick returns with requestMode and is sent on to
     * startCrop.
     */
    fun LoadImgFromGallay(){

        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        val chooserIntent = Intent.createChooser(pickIntent, getString(R.string.choose_img))
        startActivityForResult(chooserIntent, requestMode)
    }

    /**
     * Gallery picks go to the cropper and crop results to the editor; a cancelled pick or crop
     * does nothing. The UCrop error code is checked separately because it is not RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == RESULT_OK) {

            if (requestCode == requestMode) {
                val selectedUri = data?.data
                if (selectedUri != null) {
                    startCrop(selectedUri)
                } else {
                    Toast.makeText(this, getString(R.string.fail_load_img), Toast.LENGTH_SHORT).show()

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

    /**
     * Shows the cropper's own error message when it supplies one, or a generic failure text
     * otherwise.
     */
    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {

            Toast.makeText(this, cropError.message, Toast.LENGTH_LONG).show()

        } else {
            Toast.makeText(this, getString(R.string.alert_title_failure), Toast.LENGTH_SHORT).show()
        }
    }






}
