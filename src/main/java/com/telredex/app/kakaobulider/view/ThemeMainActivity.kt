/*
 * Runs the main screen of the theme editor: a pager of preview fragments, a bottom menu fetched
 * over HTTP, and the handling of exit, permissions and install results. onCreate first shows the
 * login selector when no account is saved, then checkPermission gates init. init prepares the base
 * path, builds the pager, unpacks the bundled theme and screenshot archives, and only then
 * requests the menu. A menu tap moves the pager and, 300 ms later, opens ThemeEditActivity with
 * the page index kept in the shared viewPosition; returning from a theme install schedules a
 * delayed attempt to open the KakaoTalk theme settings.
 */
package com.telredex.app.kakaobulider.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telredex.app.kakaobulider.httpmethod.MainApi
import com.telredex.app.kakaobulider.httpmethod.MenuVO
import com.telredex.app.kakaobulider.parser.KakaoParser
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.telredex.app.kakaobulider.type.ViewType
import com.telredex.app.kakaobulider.util.FileManager
import com.telredex.app.kakaobulider.view.fragment.ScreenFragment
import com.telredex.app.pts.a.R
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref

import java.io.File
import java.io.FileOutputStream

import kotlinx.android.synthetic.main.activity_theme_main.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ThemeMainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * mApplyTheme launches KakaoTalk only while this is true and mDownloadedThemePackageInfo is
     * non-null, and then resets it to false, so one install result applies the theme at most once.
     */
    var IS_MAKETHEME = false

    /**
     * Read only as a null check in mApplyTheme; while it is null, that handler logs instead of
     * launching.
     */
    private var mDownloadedThemePackageInfo: PackageInfo? = null

    companion object {
         /**
          * Set in onCreate and passed to the login selector; kept in the companion so the static
          * adapters and handlers share one instance.
          */
         var activity: Activity? = null
         /**
          * Written by the pager's scroll listener and read by BottomMenuAdapter when it builds the
          * edit intent, so it holds the page the pager last scrolled to.
          */
         var viewPosition :Int = 0
         /**
          * Replaced in onCreate with the localized strings before the pager is built; its size
          * gives the page count and the title's denominator.
          */
         var viewName : Array<String> = arrayOf("친구목록", "대화창", "잠금화면", "인트로")

        // 카카오톡 설정 > 테마 를 실행하게 하는 Uri
        private const val KAKAOTALK_SETTINGS_THEME_URI = "kakaotalk://settings/theme/"

        // 테마를 설치하러 가는 ActivityResult 콜백 코드
        const val REQUEST_INSTALL_THEME = 102

        // 외부 저장소 퍼미션 요청 콜백 코드
        const val REQUEST_PERMISSION_EXTERNAL_STORAGE = 108
    }

    /**
     * Filled by the menu response and then handed to BottomMenuAdapter as the same list instance.
     */
    var menuArrayList : ArrayList<MenuVO>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_main)
        activity = this
        viewName= arrayOf(
            getString(R.string.friend_list),
            getString(R.string.chating_room),
            getString(R.string.lock_screen),
            getString(R.string.intro))

        // Without a saved account the login selector opens, but setup still continues through
        // checkPermission.
        if (Pref.load(baseContext,"login_account") == null){
            AccountManager().showLoginSelector(activity, AccountManager.RESULT_LOGIN_FINISH)
        }


        checkPermission()

    }
    override fun onBackPressed() {
        exitKtm()
    }

    /**
     * Shared by the back key and the close icon; confirm finishes the activity, and cancel only
     * dismisses the dialog.
     */
    private fun exitKtm() {
        val alertDialog= AlertDialog.Builder(this).create()
        var view = LayoutInflater.from(this).inflate(R.layout.popup_no_title,null)
        view.findViewById<TextView>(R.id.content).text=getString(R.string.exit_ktm)
        view.findViewById<TextView>(R.id.btn_right).text=getString(R.string.confirm)
        view.findViewById<TextView>(R.id.btn_right).setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
        view.findViewById<TextView>(R.id.btn_left).text=getString(R.string.cancel)
        view.findViewById<TextView>(R.id.btn_left).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setView(view)

        // The title feature must be requested before show(); the transparent window lets the
        // inflated layout draw its own background.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog.setInverseBackgroundForced(true);
        alertDialog.show()
    }

    /**
     * Order matters: the base path must exist before the archives are copied into THEME_PATH and
     * SCREEN_PATH. The menu is requested last because its adapter needs the viewpager to already
     * have its adapter. The copies run synchronously on the main thread.
     */
    private fun init() {
        FileManager.makeBasePath(baseContext)
        initView()
        copyAssetFile("theme.zip")
        copyScreenFile("screenshot.zip")
        httpGetMenu()
    }

    private fun initView() {
        viewpager.adapter = PagerAdapter(supportFragmentManager)
        viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires during drags and smooth scrolls, so viewPosition follows
                // the scroll position and not only settled selections. For example, position 1 of
                // 4 gives the title "<chat room label>(2/4)".
                viewPosition = position
                tv_title.text = viewName[position]+"("+(position+1)+"/"+ viewName.size+")"
            }

            override fun onPageSelected(position: Int) {

            }
        })
        iv_close.setOnClickListener(this)
        tv_done.setOnClickListener(this)

    }

    /**
     * A nested, not inner, class, so it reads the companion viewName; each position gets a new
     * ScreenFragment for that index.
     */
    class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = viewName.size
        override fun getItem(position: Int): Fragment =  ScreenFragment(position)
    }

    /**
     * Copies the asset to THEME_PATH under the same name, truncating any earlier copy, then unzips
     * it into that folder, so every setup rewrites the theme files.
     */
    private fun copyAssetFile(fileName: String) {
        assets.open(fileName).use { inputStream ->
            FileOutputStream(File("${FileManager.THEME_PATH}/$fileName")).use { outputStream ->
                inputStream.copyTo(outputStream)
                FileManager.unzipFolder("${FileManager.THEME_PATH}/$fileName", FileManager.THEME_PATH)
            }
        }
    }

    /**
     * Same copy-then-unzip step as copyAssetFile, but for screenshots under SCREEN_PATH.
     */
    private fun copyScreenFile(fileName: String){
        assets.open(fileName).use { inputStream ->
            FileOutputStream(File("${FileManager.SCREEN_PATH}/$fileName")).use { outputStream ->
                inputStream.copyTo(outputStream)
                FileManager.unzipFolder("${FileManager.SCREEN_PATH}/$fileName", FileManager.SCREEN_PATH)
            }
        }
    }

    /**
     * Both listeners are attached in initView; other view ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                exitKtm()
            }
            R.id.tv_done -> {
                startMakeTheme()
            }
        }
    }

    private fun startMakeTheme() {
        val intent = Intent(this, ThemeUploadWithTagActivity::class.java)
        startActivity(intent)
    }


    /**
     * Retrofit is rebuilt with a Gson converter on each call, and the request is enqueued
     * asynchronously. On Android, Retrofit delivers the callbacks on the main thread, so they may
     * touch views.
     */
    private fun httpGetMenu() {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(MainApi::class.java)
            .getMenus()
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A missing body ends the callback with no adapter set. Otherwise the response
                    // is read as data.menus, and each array element is re-serialized and parsed
                    // into a MenuVO.
                    val mRoot = response.body() ?: return
                    val dataObject = mRoot.getAsJsonObject("data")
                    val jsonArray =  dataObject.getAsJsonArray("menus")
                    val arraySize =  jsonArray.size()
                    if(arraySize > 0){
                        for (i in 0..arraySize-1){
                            val menu: MenuVO = Gson().fromJson(jsonArray.get(i).toString(), MenuVO::class.java)
                            menuArrayList?.add(menu)
                        }
                    }
                    // The adapter is attached even when no menus arrived, showing an empty
                    // horizontal row.
                    bottom_recyclerview.adapter = BottomMenuAdapter(this@ThemeMainActivity, menuArrayList!!, viewpager)
                    bottom_recyclerview.layoutManager = LinearLayoutManager(this@ThemeMainActivity, LinearLayoutManager.HORIZONTAL, false)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A failed request only logs, so the bottom menu stays unset.
                    Log.d("onFailure : ", t.message.toString())
                }
            })
    }

    /**
     *  버튼 클릭 했을때 선택한 페이지로 이동하고 잠시 후 수정 Activity 로 이동하는 부분
     */
    class BottomMenuAdapter(val context: Context, list: ArrayList<MenuVO>, val viewpager: ViewPager) : RecyclerView.Adapter<BottomMenuAdapter.MenuViewHolder>() {

        /**
         * The same list instance that ThemeMainActivity filled.
         */
        var mList: ArrayList<MenuVO> = list

        inner class MenuViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false)) {
            val menu_item_layout = itemView.findViewById<LinearLayout>(R.id.menu_item_layout)
            val tvTitle = itemView.findViewById<TextView>(R.id.menu_title)
            val ic_menu = itemView.findViewById<ImageView>(R.id.ic_menu)
        }
        /**
         * Guards against double taps: the first tap clears it, later taps are ignored, and the
         * delayed launch sets it back to true.
         */
        private var ONECLICK = true
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val vo = mList[position]
            holder.tvTitle.text = vo.title
            // Glide loads the menu's icon into ic_menu asynchronously.
            Glide.with(context).load(vo!!.icon).into(holder.ic_menu)

            holder.menu_item_layout.setOnClickListener {
                if(ONECLICK) {
                    ONECLICK = false
                    moveEditActivity(vo.id)
                }
            }
        }

        /**
         * Maps the menu type to a page: COLOR_SKIN, BOTTOM_ICON and PROFILE go to FRIEND_VIEW;
         * TALKBOX_ICON goes to CHATTING_VIEW; LOCK_BACKGROUND and LOCK_PASSCODE go to LOCK_VIEW.
         * Any other type leaves the pager where it is.
         */
        private fun moveEditActivity(type: Int) {
            if (type == BottomMenuType.COLOR_SKIN) { viewpager.setCurrentItem(ViewType.FRIEND_VIEW, true) }
            else if (type == BottomMenuType.BOTTOM_ICON){viewpager.setCurrentItem(ViewType.FRIEND_VIEW, true) }
            else if (type == BottomMenuType.PROFILE){ viewpager.setCurrentItem(ViewType.FRIEND_VIEW, true) }
            else if (type == BottomMenuType.TALKBOX_ICON){ viewpager.setCurrentItem(ViewType.CHATTING_VIEW, true) }
            else if (type == BottomMenuType.LOCK_BACKGROUND){ viewpager.setCurrentItem(ViewType.LOCK_VIEW, true) }
            else if (type == BottomMenuType.LOCK_PASSCODE){ viewpager.setCurrentItem(ViewType.LOCK_VIEW, true) }
            // The 300 ms delay lets the smooth scroll update viewPosition through onPageScrolled
            // before it is read. For TALKBOX_ICON, the intent therefore carries the chat page
            // index as "POSTION" and the type as "BOTTOM_TYPE".
            Handler().postDelayed({
                val intent = Intent(context, ThemeEditActivity::class.java)
                intent.putExtra("POSTION", viewPosition)
                intent.putExtra("BOTTOM_TYPE", type)
                context.startActivity(intent)
                ONECLICK= true
            },300)
        }
    }

    /**
     * Runs on the main looper when onActivityResult posts message 0. The KakaoTalk settings URI is
     * the theme prefix plus the package name that KakaoParser reads from TEMP_PATH. Returning
     * false leaves the message unconsumed by this callback.
     */
    private val mApplyTheme: Handler = Handler(Handler.Callback {
        if (mDownloadedThemePackageInfo != null && IS_MAKETHEME) {
            IS_MAKETHEME = false
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(KAKAOTALK_SETTINGS_THEME_URI + KakaoParser.getPackageName(FileManager.TEMP_PATH))
            }
            startActivity(intent)
        } else {
            Log.d("tag", "apk 찾지 못함")
        }
        false
    })

    // 테마 설치 화면에서 돌아오면 잠시 후 테마 적용을 시도
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The 200 ms delay postpones the apply attempt after the install screen returns; other
            // request codes are ignored.
            REQUEST_INSTALL_THEME -> mApplyTheme.sendEmptyMessageDelayed(0, 200)
        }
    }

    /**
     * On API 23 and above, both storage permissions must already be granted for init to run here;
     * otherwise init waits for onRequestPermissionsResult. Below API 23, init runs directly.
     */
    private fun checkPermission() {
        val permissionArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                init()
            } else {
                requestPermissions(permissionArray, REQUEST_PERMISSION_EXTERNAL_STORAGE)
            }
        } else {
            init()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_EXTERNAL_STORAGE -> {
                // all{} returns true on an empty results array, so an interrupted request also
                // runs init; any denial closes the activity.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    init()
                } else {
                    finish()
                }
            }
        }
    }

}
