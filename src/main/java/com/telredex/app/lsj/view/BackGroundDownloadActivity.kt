/*
 * Shows the image named by the "imageUrl" extra in a crop view, lets the user pick one of four
 * crop shapes, and then either saves the crop to the shared image collection as a PNG or sets it
 * as the device wallpaper. The intent extras are read lazily, the first time they are used. Every
 * action works on the crop view's current crop. After a success, doneActivity uses the "flag"
 * extra to choose the next screen. onCreate must set the content view before initViews and
 * bindViews, which both work on viewBinding.
 */
package com.telredex.app.lsj.view

import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.telredex.app.backgroundbulider.BackgroundDoneActivity
import com.telredex.app.pts.a.databinding.ActivityBackGroundDownloadBinding
import com.telredex.app.pts.main.BaseActivity
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDoneActivity
import com.telredex.app.pts.util.BitmapHelper
import com.telredex.app.pts.util.ProfileCropView
import com.telredex.packet.pts.Result

class BackGroundDownloadActivity : BaseActivity() {

    companion object {
        private const val TAG = "BackGroundDownload"
    }

    private val viewBinding: ActivityBackGroundDownloadBinding by lazy {
        ActivityBackGroundDownloadBinding.inflate(layoutInflater)
    }

    /**
     * Null when the extra is absent, and Glide is then given a null model.
     */
    private val imageUrl: String? by lazy {
        intent.getStringExtra("imageUrl")
    }

    /**
     * Read only when flag is "wallpaper_detail_activity_new", where it is forwarded unchanged as
     * "THEME_DEATIL_ITEM".
     */
    private val themeDetailInfo: Result.ThemeDetailInfo? by lazy {
        intent.getSerializableExtra("themeDetailInfo") as Result.ThemeDetailInfo?
    }

    /**
     * Decides in doneActivity which done screen opens after a success, or whether the activity
     * just finishes.
     */
    private val flag: String? by lazy {
        intent.getStringExtra("flag")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        initViews()
        bindViews()
    }

    private fun initViews() {
        Glide.with(this).load(imageUrl).into(viewBinding.imvWallPaperImage)
        // The starting crop mode must match the row that bindViews preselects (llBgSetVertical has
        // the tag MODE_WIDE), or the highlighted row and the crop shape disagree until the first
        // tap.
        viewBinding.imvWallPaperImage.setEditMode(ProfileCropView.MODE_WIDE)
    }

    private fun bindViews() {

        viewBinding.imvBack.setOnClickListener {
            finish()
        }

        viewBinding.btnWallPaperDownload.setOnClickListener {
            downloadPhoto()
        }

        viewBinding.btnApplyWallPaper.setOnClickListener {
            applyWallpaperBackground()
        }

        viewBinding.llBgSetFree.setOnClickListener(mClickListener)
        // Each row's tag is the crop mode it applies, and mClickListener casts the tag back to
        // Int, so any row wired to that listener needs an Int tag.
        viewBinding.llBgSetFree.tag = ProfileCropView.MODE_FREE;
        viewBinding.llBgSetVertical.setOnClickListener(mClickListener)
        viewBinding.llBgSetVertical.tag = ProfileCropView.MODE_WIDE;
        viewBinding.llBgSetSquare.setOnClickListener(mClickListener)
        viewBinding.llBgSetSquare.tag = ProfileCropView.MODE_PROFILE;
        viewBinding.llBgSetHorizontal.setOnClickListener(mClickListener)
        viewBinding.llBgSetHorizontal.tag = ProfileCropView.MODE_4to3;

        //기본값을 체크한다.
        viewBinding.llBgSetVertical.isSelected = true

    }

    /**
     * Clears all four rows and then selects only the tapped one, so exactly one row appears
     * active, and switches the crop view to that row's mode.
     */
    val mClickListener = View.OnClickListener {
        viewBinding.llBgSetFree.isSelected = false
        viewBinding.llBgSetVertical.isSelected = false
        viewBinding.llBgSetSquare.isSelected = false
        viewBinding.llBgSetHorizontal.isSelected = false
        val editMode = it.tag as Int
        it.isSelected = true

        viewBinding.imvWallPaperImage.setEditMode(editMode)
    }

    /**
     * 이미지 다운로드하기
     */
    private fun downloadPhoto() {
        // If there is no crop image, nothing happens and no message is shown. Glide decodes the
        // crop at its original size with disk caching turned off.
        viewBinding.imvWallPaperImage.getCropImage()?.let { cropImage ->
            Glide.with(this).asBitmap().load(cropImage).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap?>(
                    SIZE_ORIGINAL,
                    SIZE_ORIGINAL
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // The PNG is written here, in the ready callback, before the dialog is
                        // hidden, so the progress UI stays up while the file is saved.
                        saveBitmapToMediaStore(resource)
                        hideProgressDialog()
                        Snackbar.make(viewBinding.root, "다운로드 완료", Snackbar.LENGTH_SHORT)
                            .show()
                        doneActivity()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                    // The progress dialog and the indefinite "downloading" snackbar are shown
                    // here, and the ready and failed callbacks both hide the dialog and replace
                    // the snackbar.
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        showProgressDialog()
                        Snackbar.make(viewBinding.root, "다운로드 중...", Snackbar.LENGTH_INDEFINITE)
                            .show()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        hideProgressDialog()
                        Snackbar.make(viewBinding.root, "다운로드 실패", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                })

        }
    }

    private fun saveBitmapToMediaStore(bitmap: Bitmap) {
        val filename = "${System.currentTimeMillis()}.png"
        val resolver = applicationContext.contentResolver
        // From Android Q the collection is addressed by the primary external volume. Older
        // versions use the legacy external content URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // While IS_PENDING is 1, the new entry stays hidden from other apps until the
                // bytes are written; the block at 235 resets it to 0.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // If the insert returns null, the method returns here and no file is written.
        val imageUri = resolver.insert(collection, contentValues) ?: return

        resolver.openOutputStream(imageUri)!!.use {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(imageUri, contentValues, null, null)
        }
    }

    /**
     * 이미지 화면 설정
     */
    private fun applyWallpaperBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Any exception thrown by getInstance or setBitmap is caught and shows the failure
            // toast instead of moving on to doneActivity.
            try {
                val manager = WallpaperManager.getInstance(this)
                if (manager.isWallpaperSupported && manager.isSetWallpaperAllowed) {
                    manager.setBitmap(viewBinding.imvWallPaperImage.getCropImage())
                }
                Toast.makeText(this, "배경화면 지정 성공", Toast.LENGTH_SHORT).show()
                doneActivity()
            } catch (e: Exception) {
                Toast.makeText(this, "배경화면 지정 실패", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Before Android N, BitmapHelper sets the wallpaper, and no exception is caught on
            // this path.
            BitmapHelper.setWallPaper(this, viewBinding.imvWallPaperImage.getCropImage())
            Toast.makeText(this, "배경화면 지정 성공", Toast.LENGTH_SHORT).show()
            doneActivity()
        }
    }

    private fun doneActivity() {
        // For "background_detail_activity", the image URL is passed on as "THUMBNAIL"; for
        // "wallpaper_detail_activity_new", the theme info is passed on. Both branches return
        // without calling finish, so this screen stays in the back stack.
        if (flag!=null) {
            if(flag =="background_detail_activity") {
                val cropIntent = Intent(this, BackgroundDoneActivity::class.java)
                cropIntent.putExtra("THUMBNAIL",imageUrl)
                startActivity(cropIntent)
                return
            }else if(flag =="wallpaper_detail_activity_new"){
                val cropIntent = Intent(this, WallPaperDoneActivity::class.java)
                cropIntent.putExtra("THEME_DEATIL_ITEM", themeDetailInfo)
                startActivity(cropIntent)
                return
            }
        }
        // Reached when flag is null or matches neither value.
        finish()
        Toast.makeText(this, "다시 시도해주세요.", Toast.LENGTH_SHORT).show()
    }
}
