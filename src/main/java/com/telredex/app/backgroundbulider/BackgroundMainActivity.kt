/*
 * Shows a background image taken from the IMG_URL extra, or picked at random from five fixed URLs,
 * and saves it as theme_background_image.png in the app's files directory. Glide downloads the
 * image, and the callback writes the file and shows the image. The three menu items open
 * BackgroundEditActivity with a BottomMenuType. When the user returns, onResume reloads that same
 * file, skipping both Glide caches. Done rewrites the file, then opens the upload screen and
 * finishes. Close and back both ask for confirmation first.
 */
package com.telredex.app.backgroundbulider

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.ogq.phonethemeshop.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLEncoder
import java.util.Random
import org.apache.commons.io.FilenameUtils

class BackgroundMainActivity : AppCompatActivity(), View.OnClickListener {
	/**
	 * Stays empty unless the intent carries IMG_URL, and an empty value triggers the random pick
	 * below.
	 */
	private var backgroundImg: String = ""
	/**
	 * The first onResume comes right after onCreate, while the download may still be running, so
	 * only later resumes reload the saved file.
	 */
	private var firstLoad: Boolean = false

	private var imageArray = ArrayList<String>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_background_main)

		if (intent.hasExtra("IMG_URL"))
		{
			backgroundImg = intent.getStringExtra("IMG_URL")!!
		}

		if (backgroundImg.length == 0)
		{
			imageArray.add("http://images.example/img/public/bgKR/20198/theme/965/965112/1440x2560.png")
			imageArray.add("http://images.example/img/public/bgKR/20196/theme/964/964525/720x1280.png")
			imageArray.add("http://images.example/img/public/bgKR/20186/theme/958/958976/wallpaper(720x1280).png")
			imageArray.add("http://images.example/img/public/bgKR/20192/theme/963/963393/720x1280.png")
			imageArray.add("http://images.example/img/public/bgKR/201810/theme/961/961492/720x1280.png")

			val rnds = Random()
			// nextInt(5) returns 0 to 4, so each of the five URLs can be chosen.
			val index = rnds.nextInt(imageArray.count())
			backgroundImg = imageArray[index]
		}

		// The download is asynchronous, so the click listeners below are set before the image
		// arrives.
		getImageBitmap(backgroundImg)

		findViewById<LinearLayout>(R.id.bg_item_layout).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.calendar_item_layout).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.sticker_item_layout).setOnClickListener(this)
		findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
		findViewById<TextView>(R.id.tv_done).setOnClickListener(this)
	}

	override fun onResume() {
		super.onResume()

		if (firstLoad) {
			// Both caches are skipped because the file keeps the same path after edits, and a
			// cached copy would show the old image.
			Glide.with(this)
				.load("" + getFilesDir().absolutePath + "/theme_background_image.png")
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.into(findViewById<ImageView>(R.id.background))
		} else {
			firstLoad = true
		}
	}

	override fun onClick(v: View) {

		when (v.getId()) {
			R.id.bg_item_layout -> {
				// All three menu items open the same editor and differ only in the BottomMenuType
				// they pass.
				var intent = Intent(this, BackgroundEditActivity::class.java)
				intent.putExtra(EXTRA_BOTTOM_TYPE, BottomMenuType.BACKGROUND)
				startActivity(intent)
			}
			R.id.calendar_item_layout -> {
				var intent = Intent(this, BackgroundEditActivity::class.java)
				intent.putExtra(EXTRA_BOTTOM_TYPE, BottomMenuType.CALENDAR)
				startActivity(intent)
			}
			R.id.sticker_item_layout -> {
				var intent = Intent(this, BackgroundEditActivity::class.java)
				intent.putExtra(EXTRA_BOTTOM_TYPE, BottomMenuType.STICKER)
				startActivity(intent)
			}
			R.id.iv_close -> {
				exitBackgroundMaker()
			}
			R.id.tv_done -> {
				// This reload is asynchronous, so the upload screen starts and this activity
				// finishes without waiting for the file to be rewritten.
				getImageBitmap()
				var intent = Intent(this, BackgroundUploadWithTagActivity::class.java)
				startActivity(intent)

				finish()
			}
		}
	}

	override fun onBackPressed() {
		exitBackgroundMaker()
	}

	private fun exitBackgroundMaker()
	{
		// Builds a title-less dialog from a custom layout. The right button dismisses it and
		// finishes the activity, and the left button only dismisses it.
		val alertDialog = AlertDialog.Builder(this).create()
		val inflater = LayoutInflater.from(this)
		val layout = inflater.inflate(R.layout.popup_no_title, null)
		layout.findViewById<TextView>(com.mobon.sdk.R.id.content).text =
			getString(R.string.exit_bgm)

		layout.findViewById<TextView>(R.id.btn_right).text =
			getString(R.string.confirm)

		layout.findViewById<TextView>(R.id.btn_right).setOnClickListener(View.OnClickListener {
			alertDialog.dismiss()
			finish()
		})
		layout.findViewById<TextView>(R.id.btn_left).text =
			getString(R.string.cancel)

		layout.findViewById<TextView>(R.id.btn_left).setOnClickListener(View.OnClickListener {
			alertDialog.dismiss()
		})

		alertDialog.setView(layout)
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		// getWindow() may return null, so the transparent background is set only when a window
		// exists.
		if (alertDialog.getWindow() != null) {
			alertDialog.getWindow()!!
				.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
		alertDialog.setInverseBackgroundForced(true)
		alertDialog.show()
	}

	/**
	 * Downloads the image, saves it to the fixed file and shows it in the background view.
	 */
	private fun getImageBitmap(url: String)
	{
		try {
			// Only the file name is percent-encoded, and the directory part is kept as is. For
			// example, "wallpaper(720x1280).png" becomes "wallpaper%28720x1280%29.png".
			val directoryPath = FilenameUtils.getFullPath(url)
			var fileName =
				URLEncoder.encode(FilenameUtils.getName(url), "utf-8").replace("+", "%20")

			val absoluteURL = directoryPath + fileName

			Glide.with(this).asBitmap().load(absoluteURL)
				.into(object : CustomTarget<Bitmap>() {
					override fun onResourceReady(
						resource: Bitmap,
						transition: Transition<in Bitmap>?
					) {
						saveBitmapToFileCache(
							resource,
							filesDir.absolutePath + "/theme_background_image.png"
						)
						findViewById<ImageView>(R.id.background).setImageBitmap(resource)
					}

					override fun onLoadCleared(placeholder: Drawable?) {

					}
				})
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Reloads the saved file with center-crop, skipping both caches, and then writes the result
	 * back to the same path twice.
	 */
	private fun getImageBitmap()
	{
		Glide.with(applicationContext).asBitmap()
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.skipMemoryCache(true)
			.centerCrop()
			.load(filesDir.absolutePath + "/theme_background_image.png")
			.into(object : CustomTarget<Bitmap>() {
				override fun onResourceReady(
					resource: Bitmap,
					transition: Transition<in Bitmap>?
				) {
					saveBitmapToFileCache(
						resource,
						filesDir.absolutePath + "/theme_background_image.png"
					)
					bitmapToFile(resource)
				}

				override fun onLoadCleared(placeholder: Drawable?) {

				}
			})
	}

	/**
	 * Writes the bitmap as JPEG at quality 100. createNewFile does nothing if the file already
	 * exists, and FileOutputStream then truncates it.
	 */
	private fun saveBitmapToFileCache(bitmap: Bitmap, strFilePath: String) {
		val fileCacheItem = File(strFilePath)
		var out: OutputStream? = null
		try {
			fileCacheItem.createNewFile()
			out = FileOutputStream(fileCacheItem)
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			try {
				out!!.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Writes to the same path as saveBitmapToFileCache, so the second write replaces the first.
	 */
	private fun bitmapToFile(bitmap: Bitmap) {
		val file = File(filesDir.absolutePath + "/theme_background_image.png")
		var outputStream: OutputStream? = null
		try {
			outputStream = FileOutputStream(file)
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
			outputStream.flush()
			outputStream.close()
		} catch (e: IOException) {
			e.printStackTrace()
		}
	}

	companion object {
		/**
		 * Key under which onClick passes the selected BottomMenuType.
		 */
		const val EXTRA_BOTTOM_TYPE = "BOTTOM_TYPE"
	}
}
