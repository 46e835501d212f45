/*
 * Lets the user place a gallery photo into an event frame image and save the result as a
 * wallpaper. On start it reads a ThemeItem from the launching intent and runs a CommonLoader for
 * the item's detail. When the loader finishes, two images are fetched on a worker thread and
 * handed to FrameControlView, together with a frame area parsed from the item. The done button
 * captures the composed image, saves it, registers it with the media scanner and opens a share
 * popup through a delayed handler message. The cancel and gallery actions both reopen the picture
 * picker, whose result sets the frame's image path.
 */
package com.telredex.app.pts.main.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.MediaScanner;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.wallpaper.bgupload.GallerySelectActivity;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;

public class EventMakeWallpaperActivity extends BaseActivity implements
		LoaderManager.LoaderCallbacks<Object> {
	/**
	 * Filled by onLoadFinished and null until then, so a done tap before loading ends skips the
	 * download count update.
	 */
	private Result.ThemeDetailInfo mThemeDetailInfo = null;
	private FrameControlView mFrameControlView;
	/**
	 * Request code that onActivityResult matches to recognize the gallery picker's result.
	 */
	private static int REQUEST_PICTURE_SELECT = 101;

	private TitleBar mTitleBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_event_make_wallpaper);

		mFrameControlView = (FrameControlView) findViewById(R.id.frameControlView);

		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A photo is already placed, so replacing it asks for confirmation first; with no
				// photo the picker opens at once.
				if (mFrameControlView.isHaveToPath()) {
					CustomPopup.showPopup(
							EventMakeWallpaperActivity.this, CustomPopup.REQUEST_TWO_BTN_POPUP,
							getString(R.string.change),
							getString(R.string.ask_exit_event_wallpaper_make),
							0, new CustomPopup.OnCustomPopupListener() {
								@Override
								public void onConfirm(int index) {
									openPictureSelectActivity();
								}

								@Override
								public void onCancel() {
								}
							});
				} else {
					openPictureSelectActivity();
				}
			}
		});

		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mThemeDetailInfo != null) {
					// Any exception from the download count update is swallowed, so it cannot stop
					// the save below.
					try {
						FileDownloader.updateDownloadCount(
								EventMakeWallpaperActivity.this,
								mThemeDetailInfo.themeItem);
					} catch (Exception e) {
					}
				}

				Analytics.send(getBaseContext(),
						"event_make_wallpaper", "");

				Bitmap orgBmp = mFrameControlView.getCaptureImage();
				if (orgBmp != null) {
					File file = saveBitmapASFile(orgBmp);

					if (file != null) {
						MediaScanner.scan(EventMakeWallpaperActivity.this,
								file.getAbsolutePath(), null);

						// The capture is reset and the bitmap recycled only after the file is
						// written, since recycle frees the bitmap's pixels.
						mFrameControlView.resetCaptureImage();

						orgBmp.recycle();

						Toast.makeText(EventMakeWallpaperActivity.this,
								R.string.saved_wallpaper, Toast.LENGTH_SHORT)
								.show();
						Message msg = new Message();
						msg.obj = Uri.fromFile(file);
						// The message is posted with a 100 ms delay, so the share popup opens on
						// the main thread after this click handler returns.
						mSharePopupHandler.sendMessageDelayed(msg, 100);
					}
				}
			}
		});

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFrameControlView.getLayoutParams();
		// The frame view is forced square at the device width; for example, a screen 1080 pixels
		// wide gives a 1080 by 1080 view.
		params.width = DisplayHelper.getDeviceWidth(getBaseContext());
		params.height = params.width;
		mFrameControlView.setLayoutParams(params);

		mFrameControlView.setOnMenuClickListener(new FrameControlView.OnMenuClickListener() {
			@Override
			public void onOpenCamera(int frameId, int maxCount, int limitFileSize) {
			}

			@Override
			public void onOpenGallery(int anchorFrameId) {
				openPictureSelectActivity();
			}

			@Override
			public void onOpenImageFilter(int anchorFrameId) {
			}

			@Override
			public void onHideImageFilter() {
			}
		});

		mTitleBar = new TitleBar(this);
		mTitleBar.setTitleName(getString(R.string.event_title_wallpaper_make));
		mTitleBar.hideLIne();
		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onRightAction() {
			}

			@Override
			public void onLeftAction() {
				onBackPressed();
			}
		});
		((FrameLayout) findViewById(R.id.titleLayout)).addView(mTitleBar);

		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			ThemeItem themeItem = (ThemeItem) bundle.getSerializable("THEME_ITEM");

			// The item is passed on through the loader bundle under the same THEME_ITEM key that
			// onCreateLoader reads back.
			onCreateAnimation();
			onRequestLoader(RequestType.REQ_COMMON_DETAIL, themeItem);
		} else {
			finish();
		}
	}

	/**
	 * Saves into external/data/<package>/wallpaper and falls back to external/iconnect/wallpaper
	 * if the first directory cannot be created. If neither directory exists, the first path is
	 * passed anyway. It returns whatever ImageManager3 returns, and the done button treats a null
	 * result as a failure.
	 */
	private File saveBitmapASFile(Bitmap bitmap) {
		File extRootPath = Environment.getExternalStorageDirectory();
		File wallpaperPath = new File(extRootPath, "data/" + getPackageName()+"/wallpaper");
		if (!wallpaperPath.exists()) {
			wallpaperPath.mkdirs();
		}

		File saveFile;

		if (wallpaperPath.exists()) {
			saveFile = ImageManager3.getInstance(EventMakeWallpaperActivity.this)
					.saveBitmapAsFile(bitmap, wallpaperPath.getAbsolutePath());
		} else {
			File iconnectPath = new File(
					Environment.getExternalStorageDirectory()
							+ "/iconnect/wallpaper");
			if (!iconnectPath.exists()) {
				iconnectPath.mkdirs();
			}

			if (iconnectPath.exists()) {
				saveFile = ImageManager3.getInstance(
						EventMakeWallpaperActivity.this).saveBitmapAsFile(
						bitmap, iconnectPath.getAbsolutePath());
			} else {
				saveFile = ImageManager3.getInstance(
						EventMakeWallpaperActivity.this).saveBitmapAsFile(
						bitmap, wallpaperPath.getAbsolutePath());
			}
		}

		return saveFile;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mFrameControlView != null) {
			mFrameControlView.recycle();
		}
	}

	/**
	 * initLoader reuses a live loader with the same id, which is why onLoadFinished destroys it: a
	 * later call then starts a fresh request.
	 */
	public void onRequestLoader(int loaderId, ThemeItem themeItem) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("THEME_ITEM", themeItem);
		bundle.putString("SERVER_TYPE", "event_wallpaper_make");
		getSupportLoaderManager().initLoader(loaderId, bundle,
				EventMakeWallpaperActivity.this);
	}

	public void onBackPressed() {
		super.onBackPressed();
		// The exit transition is applied after super.onBackPressed has finished the activity.
		onBackPressedAnimation();
	}

	@Override
	public Loader<Object> onCreateLoader(int loaderId,
			Bundle bundle) {
		// The progress dialog shown here is hidden either by the catch block in onLoadFinished or
		// by initImageEditView once the images are applied.
		showProgressDialog();
		return new CommonLoader(EventMakeWallpaperActivity.this, RequestType.REQ_COMMON_DETAIL,
				(ThemeItem) bundle.getSerializable("THEME_ITEM"),
				bundle.getString("SERVER_TYPE"));
	}

	@Override
	public void onLoadFinished(Loader<Object> loader,
			Object dataObj) {
		try {
			getSupportLoaderManager().destroyLoader(loader.getId());

			// A result of any other type throws ClassCastException here; the catch block then only
			// hides the progress dialog.
			mThemeDetailInfo = (Result.ThemeDetailInfo) dataObj;

			initImageEditView();
		} catch (Exception e) {
			hideProgressDialog();
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	private void initImageEditView() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// image1Url becomes the base image, whose size sets the frame size, and image2Url
				// becomes the frame bitmap; both are loaded off the UI thread.
				final Bitmap orgBmp = ImageManager3.getInstance(
						EventMakeWallpaperActivity.this.getBaseContext()).getBitmap(mThemeDetailInfo.themeItem.image1Url,
						true);
				final Bitmap frameBmp = ImageManager3.getInstance(
						EventMakeWallpaperActivity.this.getBaseContext())
						.getBitmap(mThemeDetailInfo.themeItem.image2Url, true);

				if (orgBmp != null) {
					mFrameControlView.setFrameSize(orgBmp.getWidth(), orgBmp.getHeight());
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (orgBmp != null && frameBmp != null) {
							FrameControlView.FrameInfo[] arrFrameInfo = new FrameControlView.FrameInfo[1];
							arrFrameInfo[0] = new FrameControlView.FrameInfo();

							// whence holds sx, sy, width and height as comma-separated integers,
							// and with fewer than four fields they keep FrameInfo's defaults. For
							// example, "10,20,300,400" gives sx 10, sy 20, width 300 and height
							// 400.
							String[] whence = mThemeDetailInfo.themeItem.whence.split(",");
							if (whence.length > 3) {
								arrFrameInfo[0].sx = Integer
										.valueOf(whence[0]);
								arrFrameInfo[0].sy = Integer
										.valueOf(whence[1]);
								arrFrameInfo[0].width = Integer
										.valueOf(whence[2]);
								arrFrameInfo[0].height = Integer
										.valueOf(whence[3]);
							}

							// The corner points run clockwise from the top-left, relative to the
							// frame origin; for a 300 by 400 area they are (0,0), (300,0),
							// (300,400) and (0,400).
							arrFrameInfo[0].pt = new Point[4];
							arrFrameInfo[0].pt[0] = new Point();
							arrFrameInfo[0].pt[0].x = 0;
							arrFrameInfo[0].pt[0].y = 0;
							arrFrameInfo[0].pt[1] = new Point();
							arrFrameInfo[0].pt[1].x = arrFrameInfo[0].width;
							arrFrameInfo[0].pt[1].y = 0;
							arrFrameInfo[0].pt[2] = new Point();
							arrFrameInfo[0].pt[2].x = arrFrameInfo[0].width;
							arrFrameInfo[0].pt[2].y = arrFrameInfo[0].height;
							arrFrameInfo[0].pt[3] = new Point();
							arrFrameInfo[0].pt[3].x = 0;
							arrFrameInfo[0].pt[3].y = arrFrameInfo[0].height;

							mFrameControlView.setFrameInfo(frameBmp, orgBmp,
									arrFrameInfo, null, -1, -1);
						}
						// This runs even when a bitmap failed to load, so the progress dialog is
						// always dismissed; in that case the editor gets no frame.
						hideProgressDialog();
					}
				});
			}
		}).start();
	}

	//갤러리 선택화면 띄우기
	private void openPictureSelectActivity() {
		Intent intent = new Intent(this, GallerySelectActivity.class);
		intent.putExtra("title", getString(R.string.event_title_wallpaper_make));
		startActivityForResult(intent, REQUEST_PICTURE_SELECT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_PICTURE_SELECT
				&& resultCode == Activity.RESULT_OK) {
			// The picker returns one file path under FILE_NAME, which is wrapped in a
			// single-element array for setImageFilePath.
			String fileName = data.getExtras().getString("FILE_NAME");
			String[] imagePath = new String[] { new String(fileName) };
			mFrameControlView.setImageFilePath(imagePath);
		}
	}

	/**
	 * The handler is created with the activity on the main thread, so its messages run there. It
	 * receives the saved file's Uri from the done button and shows the share popup.
	 */
	private Handler mSharePopupHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Uri uri = (Uri) msg.obj;
			FriendSharePopup sharePopup = new FriendSharePopup();
			sharePopup.showShareImagePopup(EventMakeWallpaperActivity.this, uri);
			return false;
		}
	});
}
