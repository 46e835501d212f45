/*
 * Shows the pictures attached to one talk post in a full-screen, swipeable gallery, with the
 * poster's profile image, nickname and date in a header and a button that saves the current
 * picture. onCreate reads one of two post bean types and a start index from the intent extras.
 * initView then fills the header, and initViewPager builds an adapter whose constructor collects
 * the post's non-null image URLs into mPhotoUrlArrayList. The download task uses the pager's
 * current index to look up a URL in that same list. It saves the bitmap to external storage when
 * it is mounted, or to app-private storage otherwise, and then notifies the media scanner.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.wallpaper.activity.SingleMediaScanner;
import com.telredex.app.pts.photoview.PhotoViewAttacher;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.PtsTalkBean;
import com.telredex.packet.pts.PtsTalkBean2;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

/**
 * Despite the name, this is an activity; the intent carries either a PtsTalkBean under "talk_bean"
 * or a PtsTalkBean2 under "talk_bean2".
 */
public class PictureFullFragment extends BaseActivity {
	private PhotoViewAttacher mAttacher;

	private ViewPager mVIewPager;
	/**
	 * Index of the page shown first; it stays 0 when the extras are missing.
	 */
	private int mPosition;

	private PtsTalkBean mTalkBean;
	private PtsTalkBean2 mTalkBean2;

	/**
	 * Holds URLs in talk_img..talk_img8 order with nulls dropped, so indexes are compacted: if
	 * talk_img2 is null, talk_img3 ends up at index 1.
	 */
	private ArrayList<String> mPhotoUrlArrayList = new ArrayList<>();

	private RelativeLayout rlTopMenuContainer, rlBottomMenuContainer;
	private Animation bottomAnimation = null;
	private Animation topAnimation = null;
	private boolean isMenuOpen = false;

	/**
	 * Written by the download task on its background thread.
	 */
	private Bitmap mDownloadBitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_picture_full_layout);
		// With no extras, both beans stay null, the adapter finds no URLs and the pager shows no
		// pages.
		Bundle bundle =getIntent().getExtras();
		if(bundle != null){
			mTalkBean = bundle.getParcelable("talk_bean");
			mTalkBean2 = bundle.getParcelable("talk_bean2");
			mPosition = getIntent().getIntExtra("position", 0);
		}

		mVIewPager = (ViewPager) findViewById(R.id.viewPager);
		initView();
		// Must run after the beans are read, because the adapter constructor reads them.
		initViewPager();
	}

	private void initViewPager()
	{
		PictureViewPagerAdapter adapter = new PictureViewPagerAdapter();
		mVIewPager.setAdapter(adapter);
		// ViewPager clamps an index past the last page, so a too-large position opens the last
		// picture.
		mVIewPager.setCurrentItem(mPosition);
	}

	private void initView(){
		rlTopMenuContainer = (RelativeLayout)findViewById(R.id.rl_top_menu_container);
		rlBottomMenuContainer = (RelativeLayout)findViewById(R.id.rl_bottom_menu_conatiner);

		RoundedImageView profileImageView = (RoundedImageView)findViewById(R.id.iv_profile);
		String profileUrl = null;
		if(mTalkBean != null)
			profileUrl = mTalkBean.img_url;

		// This check runs second, so when both beans are present, mTalkBean2's values win; the
		// nickname and date below follow the same order.
		if(mTalkBean2 != null)
			profileUrl = mTalkBean2.img_url;

		// A null or empty URL falls back to the bundled no-image drawable.
		if (!TextUtils.isEmpty(profileUrl)) {

			ImageManager3
					.getInstance(getApplicationContext())
					.displayImage( profileUrl,
							profileImageView
					);
		} else
		{
			profileImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.ptatalk_profile_noimg));
		}

		TextView nickTextView = (TextView)findViewById(R.id.tv_nickname);
		if(mTalkBean != null)
			nickTextView.setText(mTalkBean.nick);

		if(mTalkBean2 != null)
			nickTextView.setText(mTalkBean2.nick);

		TextView dateTextView = (TextView)findViewById(R.id.tv_date);

		if(mTalkBean != null){
			dateTextView.setText(StringUtils.getTalkDate(getApplicationContext(), mTalkBean.indate));
		}
		if(mTalkBean2 != null){
			dateTextView.setText(StringUtils.getTalkDate(getApplicationContext(), mTalkBean2.indate));
		}

		findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts a new task, which saves whichever page is current when
				// doInBackground reads the pager.
				new DownlaodAsynck().execute();
			}
		});
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});




	}

	/**
	 * Shows (true) or hides (false) both menu bars with slide animations; visibility is set at
	 * once and set again by the listeners at animation start (show) or end (hide).
	 */
	private void animMenu(final boolean isMenuUp){
		if(isMenuUp){
			bottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_menu_up);
			topAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_menu_down);
			rlTopMenuContainer.setVisibility(View.VISIBLE);
			rlBottomMenuContainer.setVisibility(View.VISIBLE);
		} else {
			bottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_menu_down);
			topAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_menu_up);
			rlBottomMenuContainer.setVisibility(View.GONE);
			rlTopMenuContainer.setVisibility(View.GONE);
		}

		// The listeners are attached and the animations started on the UI thread, so the method
		// may be called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						if(isMenuUp)
							rlBottomMenuContainer.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if(!isMenuUp)
							rlBottomMenuContainer.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				topAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						if(isMenuUp)
							rlTopMenuContainer.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if(!isMenuUp)
							rlTopMenuContainer.setVisibility(View.GONE);

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});

				rlBottomMenuContainer.startAnimation(bottomAnimation);
				rlTopMenuContainer.startAnimation(topAnimation);
			}
		});

	}

	/**
	 * Supplies one page per collected URL; its page count is the size of mPhotoUrlArrayList.
	 */
	private class PictureViewPagerAdapter extends PagerAdapter
	{
		private ImageView[] mImageViewList;

		/**
		 * Fills mPhotoUrlArrayList from mTalkBean when it is set and from mTalkBean2 otherwise, so
		 * only one bean's images are ever shown.
		 */
		public PictureViewPagerAdapter()
		{
			// Collect the non-null talk image URLs of whichever bean was passed in.

			if(mTalkBean != null){
				String[] talkImgs = new String[8];
				talkImgs[0] = mTalkBean.talk_img;
				talkImgs[1] = mTalkBean.talk_img2;
				talkImgs[2] = mTalkBean.talk_img3;
				talkImgs[3] = mTalkBean.talk_img4;
				talkImgs[4] = mTalkBean.talk_img5;
				talkImgs[5] = mTalkBean.talk_img6;
				talkImgs[6] = mTalkBean.talk_img7;
				talkImgs[7] = mTalkBean.talk_img8;

				for (int i = 0; i < talkImgs.length; i++) {
					String name = talkImgs[i];
					if (name != null)
						mPhotoUrlArrayList.add(name);
				}
			} else if(mTalkBean2 != null)
			{
				String[] talkImgs = new String[8];
				talkImgs[0] = mTalkBean2.talk_img;
				talkImgs[1] = mTalkBean2.talk_img2;
				talkImgs[2] = mTalkBean2.talk_img3;
				talkImgs[3] = mTalkBean2.talk_img4;
				talkImgs[4] = mTalkBean2.talk_img5;
				talkImgs[5] = mTalkBean2.talk_img6;
				talkImgs[6] = mTalkBean2.talk_img7;
				talkImgs[7] = mTalkBean2.talk_img8;

				for (int i = 0; i < talkImgs.length; i++) {
					String name = talkImgs[i];
					if (name != null)
						mPhotoUrlArrayList.add(name);
				}
			}


			// The array stays null when there are no URLs; getCount is then 0, so instantiateItem
			// is not asked for any page.
			if (mPhotoUrlArrayList.size() != 0)
				mImageViewList = new ImageView[mPhotoUrlArrayList.size()];
		}

		@Override
		public int getCount() {
			return mPhotoUrlArrayList.size();
		}



		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A new ImageView is created whenever the slot for this position is empty.
			ImageView mImageView = mImageViewList[position];
			if( mImageView == null )
			{

				mImageView = new ImageView(getBaseContext());
			}
			ImageManager3
					.getInstance(getBaseContext())
					.displayImage(
							mPhotoUrlArrayList.get(position),
							mImageView
					);
			// Each page's picture zooms by pinching.
			mAttacher = new PhotoViewAttacher(mImageView);

			// The view itself is returned as the page key, which isViewFromObject matches by
			// identity.
			container.addView( mImageView);
			return mImageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView( (View)object );
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view ==  object;
		}

	}

	private class DownlaodAsynck extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the save: it logs an analytics event and shows the
			// "saving to gallery" toast.
			Analytics.send(PictureFullFragment.this,
					"ptstalk_image_download", "");
			new CustomToast().setToastMsg(getString(R.string.ptstalk_toast_msg_save_gallery));
			CustomToast.show(getApplicationContext(),
					6);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// The current pager index selects the URL from the same compacted list the adapter
			// uses.
			String downlaodURl = mPhotoUrlArrayList.get(mVIewPager.getCurrentItem());
			mDownloadBitmap = ImageManager3
					.getInstance(getBaseContext()).getBitmap(downlaodURl);


			File file = null;

			// Mounted external storage gets the shared folder; otherwise the image goes under the
			// app's internal files directory.
			if(isStorage())
				file = saveBitmapASFile(mDownloadBitmap);
			else
				file = saveBitmapASNotFile(mDownloadBitmap);

			// The file is handed to the scanner and wrapped in a Uri only when the save
			// produced a file.
			if(file != null) {
				// Both the scanner helper and the scan broadcast get the new file, so it can
				// appear in gallery apps.
				new SingleMediaScanner(PictureFullFragment.this, file);
				Uri tmpUri = Uri.fromFile(file);
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, tmpUri);
				sendBroadcast(intent);
			}

			if(file != null) {
				try {
					// The file's parent folder is inserted as a row in the external Files table;
					// any exception here is swallowed, so the task still finishes.
					Uri contentUri = MediaStore.Files.getContentUri("external");
					String folderPath = file.getParent();
					if (folderPath != null) {

						// Register the containing folder with the media store (12289 is the MTP association format).
						ContentValues values = new ContentValues();

						values.put(MediaStore.Files.FileColumns.DATA, folderPath);

						values.put("format", 12289);

						// The media store keeps DATE_MODIFIED in seconds, hence the division of
						// milliseconds by 1000.
						values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
						getContentResolver().insert(contentUri, values);

					}
				} catch (Exception e) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

				// Runs on the UI thread after the save and shows the path toast whether or not a
				// file was produced.
				new CustomToast().setToastMsg(getString(R.string.ptstalk_toast_msg_save_gallery_path));
						CustomToast.show(getApplicationContext(),
								6);
		}

		/**
		 * A read-only mount reports a different state string, so it counts as unavailable here.
		 */
		private boolean isStorage() {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				return true;
			}
			return false;
		}
		/**
		 * Saves the bitmap as a timestamped PNG file in the given folder.
		 *
		 * @param bitmap	the image to save
		 * @param folderPath	the target folder, created if missing
		 * @return the saved file, or null if saving failed
		 */
		public File saveBitmapAsFile(Bitmap bitmap, String folderPath) {

			// The name is a 15-character yyyyMMdd_HHmmss timestamp plus ".png", so two saves
			// within one second start from the same name.
			String saveFileNameString = new SimpleDateFormat("yyyyMMdd_HHmmss",
					Locale.KOREA)

					.format(new Date()) + ".png";
			File folder = new File(folderPath);
			if(!folder.exists())
				folder.mkdirs();

			// The timestamp name always passes through getAnotherFilenameIfExist, so the saved
			// file carries a numeric suffix.
			File file = getAnotherFilenameIfExist( new File(folderPath, saveFileNameString) );
			FileOutputStream fileOutputStream = null;
			try {
				file.createNewFile();
				fileOutputStream = new FileOutputStream(file);

				// With a null bitmap, the empty file just created is still returned.
				if (bitmap != null) {
					if (false == bitmap.compress(Bitmap.CompressFormat.PNG, 100,
							fileOutputStream)) {
						if(fileOutputStream != null)
							try {
								fileOutputStream.close();
							} catch (Exception e) {
							}
						return null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if(fileOutputStream != null)
					try {
						fileOutputStream.close();
					} catch (Exception ex) {
					}
				return null;
			}finally{
				// The stream is closed here on every path, including after the early returns
				// above; close failures are ignored.
				if(fileOutputStream != null)
					try {
						fileOutputStream.close();
					} catch (Exception ex) {
					}
			}
			return file;
		}
		/**
		 * Tries data/<package>/ptstalk under external storage first, then /iconnect/ptstalk; if
		 * neither folder can be created, the first path is still handed to ImageManager3.
		 */
		private File saveBitmapASFile(Bitmap bitmap)
		{
			File file = null;

			File sdCardStorage = Environment.getExternalStorageDirectory();
			String folderPath = "data/" + getPackageName() + "/" + "ptstalk";
			File dataFolder = new File(sdCardStorage, folderPath);
			if (!dataFolder.exists())
				dataFolder.mkdirs();

			if (dataFolder.exists()) {
				file = ImageManager3
						.getInstance(PictureFullFragment.this).saveBitmapAsFile(bitmap,
								dataFolder.getAbsolutePath());
			} else
			{

				String iconnectPath = "/iconnect/ptstalk";
				File iconnectFolder = new File(Environment.getExternalStorageDirectory() + iconnectPath);

				if(!iconnectFolder.exists())
					iconnectFolder.mkdirs();

				if(iconnectFolder.exists())
				{

					file =    ImageManager3.getInstance(PictureFullFragment.this).saveBitmapAsFile(bitmap,
							iconnectFolder.getAbsolutePath() );
				}else
				{

					file =    ImageManager3.getInstance(PictureFullFragment.this).saveBitmapAsFile(bitmap,
							dataFolder.getAbsolutePath() );
				}

			}
			return file;
		}

		/**
		 * Appends 1 to 100 to the base name and returns the first name that does not exist; the
		 * unsuffixed name is never returned.
		 */
		public File getAnotherFilenameIfExist(File saveFileNamePathName)
		{
			int tryCount = 100;

			for (int i = 1; i < 1+tryCount; i++)
			{
				String fullFileName = saveFileNamePathName.getAbsolutePath();
				// For "/x/a.png", the first try is "/x/a1.png", then "/x/a2.png", and so on.
				String filename = FilenameUtils.getBaseName(fullFileName) + i;
				String extension = FilenameUtils.getExtension(fullFileName);
				String path = FilenameUtils.getFullPath(fullFileName);
				File anotherSaveFileName = new File(path, filename + "." + extension);

				if (false == anotherSaveFileName.exists())
				{
					return anotherSaveFileName;
				}
			}

			String fullFileName = saveFileNamePathName.getAbsolutePath();
			// Once all 100 suffixes are taken, a random 0–999 suffix is used without checking
			// whether that name exists.
			String filename = FilenameUtils.getBaseName(fullFileName) + (int)(Math.random() * 1000);
			String extension = FilenameUtils.getExtension(fullFileName);
			String path = FilenameUtils.getFullPath(fullFileName);
			File anotherSaveFileName = new File(path, filename + "." + extension);
			return anotherSaveFileName;
		}


		/**
		 * Saves under <files dir>/<package>/ptstalk in the app's internal storage, creating the
		 * folders when missing.
		 */
		private File saveBitmapASNotFile(Bitmap bitmap)
		{
			File file = null;
			String absoluteFileDir = getFilesDir().toString();

			File unreadStorage = new File(absoluteFileDir, getPackageName() + "/"
					+ "ptstalk");
			if (!unreadStorage.exists())
				unreadStorage.mkdirs();

			file = ImageManager3.getInstance(PictureFullFragment.this)
					.saveBitmapAsFile(bitmap, unreadStorage.getAbsolutePath());
			return file;
		}

	}

	private void drawPhotoView()
	{

	}
}
