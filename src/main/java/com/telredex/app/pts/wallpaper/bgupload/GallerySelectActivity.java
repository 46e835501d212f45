/*
 * Picks one image from the device's media store and returns its file path to the calling activity.
 * On creation, a worker thread queries every image and groups them into folders; the UI thread
 * then shows a one-column folder list. Tapping a folder switches the same GridView to a
 * three-column thumbnail grid, and Back returns to the folder list. Tapping a thumbnail checks the
 * optional minimum size, then finishes with RESULT_OK and the path under "FILE_NAME".
 * mCategoryMode records which of the two views is showing, and onBackPressed relies on it.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RecycleUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GallerySelectActivity  extends BaseActivity {
	/**
	 * Scales dp by screen density and truncates the result, e.g. 10dp at density 3.0 gives 30px.
	 */
	public int PxFromDp(float dp) {
		return (int) (dp * getResources().getDisplayMetrics().density);
	}

	private GridView mGridview;
	private ImageView mImageView;
	private View[] mSelectImageView;
	private TextView mTextView;
	public static final String MAX_COUNT = "max_count";

	private ArrayList<ImageFolderInfo> mImageFolderList = new ArrayList<ImageFolderInfo>();
	private String[] mSelectImagePath = null;
	private DisplayMetrics mDisplayMetrics;
	/**
	 * With mMaxCount at 1, the selection arrays created in onCreate hold a single slot.
	 */
	private int mMaxCount = 1;
	private int mCurrentPos = 0;

	/**
	 * True while the folder list is shown. onBackPressed reads it to decide whether to leave or to
	 * return to the folder list.
	 */
	private boolean mCategoryMode = true;
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();

    private String mTitle = null;
    /**
     * -1 means no minimum size check. Any other value is the size each image side must exceed.
     */
    private int minImageSize = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gallery_select_layout);

        Intent intent = getIntent();

        if (intent != null) {
            // The title is read before initTitle so a caller-supplied title replaces the default
            // string resource.
            mTitle = intent.getStringExtra("title");
            minImageSize = intent.getIntExtra("min_size", -1);
        }

        initTitle();

        mSelectImagePath = new String[mMaxCount];
        mSelectImageView = new View[mMaxCount];

        mDisplayMetrics = getResources().getDisplayMetrics();
        mGridview = (GridView)findViewById(R.id.gallary_gridView);
        mTextView = (TextView)findViewById(R.id.bgupload_text_02);
        mImageView = (ImageView)findViewById(R.id.image_line);

        // init starts the media query in the background, so the grid stays empty until it
        // finishes.
        init();

        onCreateAnimation();
	}

	public void initTitle() {
        TitleBar titleBar = new TitleBar(this);

        if(mTitle != null) {
            titleBar.setTitleName(mTitle);
        }
        else {
            titleBar.setTitleName(getString(R.string.upload_wallpaper_from_server));
        }

        // Only the left action does anything: it closes the activity without setting a result.
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                finish();
            }

            @Override
            public void onRightAction() {
            }
        });

        ((FrameLayout) findViewById(R.id.title_layout)).addView(titleBar);
    }

	@Override
	public void recycle() {
		try {
			for(WeakReference<View> view : mRecycleList) {
				RecycleUtils.recursiveRecycle(view.get());
			}

			mRecycleList.clear();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * mImageFolderList is filled on the worker thread. The folder adapter is built only in the
	 * posted runnable, after getImageInfo has returned.
	 */
	public void init() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				getImageInfo();

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						initFolderList();
					}
				});
			}
		}).start();
	}

	private void initFolderList() {
		mCategoryMode = true;
		// Switches the grid back to one column and hides the text and line views that belong to
		// the thumbnail mode.
		mGridview.setNumColumns(1);
		FolderImageList adapter = new FolderImageList();
		mGridview.setAdapter(adapter);
		mTextView.setVisibility(View.GONE);
		mImageView.setVisibility(View.GONE);
	}

	/**
	 * pos indexes mImageFolderList, matching the row position of the folder adapter.
	 */
	public void loadPictureImageList(int pos) {
		mCategoryMode = false;
        mGridview.setNumColumns(3);
		ImageFileListAdapter adapter = new ImageFileListAdapter(mImageFolderList.get(pos));
		mGridview.setAdapter(adapter);
		mTextView.setVisibility(View.VISIBLE);
		mImageView.setVisibility(View.VISIBLE);
	}

	public class FolderImageList extends BaseAdapter {
		private HolderView holder;
		private ImageView mThumbImage;

		@Override
		public int getCount() {
			return mImageFolderList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(GallerySelectActivity.this).inflate(R.layout.adapter_image_folder_list, null);
				holder = new HolderView();

				holder.mThumbImage = (ImageView) convertView.findViewById(R.id.thumb);
				// The folder name view is looked up with an id from com.mobon.sdk.R, not from the
				// app's own R class.
				holder.mFolderName = (TextView) convertView.findViewById(com.mobon.sdk.R.id.title);
				holder.mImageCount = (TextView) convertView.findViewById(R.id.txt_picture_count);

				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}

			ImageFolderInfo info = mImageFolderList.get(position);

			// The count is shown in parentheses, e.g. a folder with 12 images shows "(12)".
			String imageCount = "(" + info.imageList.size() + ")";

			holder.mFolderName.setText(info.folderName);
			holder.mImageCount.setText(imageCount);

			// The first image serves as the folder thumbnail. getImageInfo creates each folder
			// with one image, so index 0 always exists.
			ImageManager3.getInstance(GallerySelectActivity.this).displayImage(Uri.decode(Uri.fromFile(new File(info.imageList.get(0).filePath)).toString()), holder.mThumbImage);
			// A fresh click listener is set on every bind, so recycled rows open the folder at
			// their current position.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					loadPictureImageList(position);
				}
			});
			return convertView;
		}

		public class HolderView {
			TextView mFolderName;
			TextView mImageCount;
			ImageView mThumbImage;
		}

	}

	public class ImageFileListAdapter extends BaseAdapter {
		private ImageFolderInfo mImageFileInfo;

		public ImageFileListAdapter(ImageFolderInfo imageFolderInfo) {
			mImageFileInfo = imageFolderInfo;
		}

		@Override
		public int getCount() {
			return mImageFileInfo.imageList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(GallerySelectActivity.this).inflate(R.layout.adapter_image_file_list, null);
				holder = new HolderView();

				holder.mThumb = (ImageView) convertView.findViewById(R.id.grid_thumb);

                // Sizing runs only when a cell is first inflated. Each thumbnail is made a square
                // a third of the screen width, e.g. 1080px wide gives 360×360.
                int gridWidth = mDisplayMetrics.widthPixels - PxFromDp(0);
                int gridHeight = gridWidth/3;
                ViewGroup.LayoutParams layoutParams =  holder.mThumb.getLayoutParams();

                layoutParams.width = gridHeight;
                layoutParams.height = gridHeight;

                holder.mThumb.setLayoutParams(layoutParams);

				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}

			final ImageInfo info = mImageFileInfo.imageList.get(position);
			ImageManager3.getInstance(GallerySelectActivity.this).displayImage(Uri.decode(Uri.fromFile(new File(info.filePath)).toString()), holder.mThumb);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
                    // When a minimum size is set and the image fails the check, a toast is shown
                    // and the activity stays open.
                    if(minImageSize != -1 && !isPossibleSelectImage(info.filePath, minImageSize)) {
                        Toast.makeText(GallerySelectActivity.this, R.string.not_support_small_size_image, Toast.LENGTH_SHORT).show();
                        return;
                    }

					Intent intent = new Intent();
					// The caller reads the chosen path from the "FILE_NAME" extra of the RESULT_OK
					// intent.
					intent.putExtra("FILE_NAME", info.filePath);
					setResult(RESULT_OK, intent);
					finish();
				}
			});
			return convertView;
		}

		public class HolderView {
			ImageView mThumb;
		}
	}

    private boolean isPossibleSelectImage(String filepath, int imageSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, so no pixel data is loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        int height = options.outHeight;
        int width = options.outWidth;

        // Both sides must be strictly larger, e.g. with imageSize 720 a 720×1280 image is
        // rejected.
        return imageSize < width && imageSize < height;
    }

	private static class ImageInfo {
		Long idx;
		String filePath;
	}

	private static class ImageFolderInfo {
		String folderName;
		ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
	}

	/**
	 * Groups images by the name of their parent directory, not its full path, so same-named
	 * folders in different locations share one entry. Folders appear in the order their first
	 * image is met, and each lookup scans the list linearly.
	 */
	private void getImageInfo() {
		ArrayList<String> imagePath = new ArrayList<String>();
		imagePath = null;

		ArrayList<ImageInfo> images = getAllShownImagesPath(this);

		for(ImageInfo image : images) {
			boolean check = false;
			String dirName = new File(image.filePath).getParentFile().getName();

			for(int i = 0; i < mImageFolderList.size(); i++) {
				ImageFolderInfo folderInfo = mImageFolderList.get(i);

				if(folderInfo.folderName.equals(dirName)) {
					folderInfo.imageList.add(image);
					check = true;

					break;
				}
			}

			if(!check) {
				ImageFolderInfo info = new ImageFolderInfo();
				info.folderName = dirName;
				info.imageList.add(image);
				mImageFolderList.add(info);
			}
		}
	}

	/**
	 * Queries only the file path and _ID of external images.
	 */
	public ArrayList<ImageInfo> getAllShownImagesPath(Activity activity) {
		ArrayList<ImageInfo> listOfAllImages = new ArrayList<ImageInfo>();
		Uri uri;
		Cursor cursor;
		int column_index_data, column_index_idx;
		String absolutePathOfImage = null;
		uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID };

		cursor = activity.getContentResolver().query(uri, projection, null, null, null);

		column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
		column_index_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		// The cursor is walked from last row to first, so the result lists rows in the reverse of
		// the query's order. No sort order is given, so that order is the provider's default.
		if (cursor.moveToLast()) {
			absolutePathOfImage = cursor.getString(column_index_data);
			String idx = cursor.getString(column_index_idx);
			try {
				ImageInfo imageInfo = new ImageInfo();
				imageInfo.filePath = absolutePathOfImage;
				// A row whose _ID does not parse as a long is printed and skipped, and the loop
				// goes on with the next row.
				imageInfo.idx= Long.parseLong(idx);

				listOfAllImages.add(imageInfo);

			} catch (Exception e) {
				e.printStackTrace();
			}

			while (cursor.moveToPrevious()) {
				absolutePathOfImage = cursor.getString(column_index_data);
				idx = cursor.getString(column_index_idx);

				try {
					ImageInfo imageInfo = new ImageInfo();
					imageInfo.filePath = absolutePathOfImage;
					imageInfo.idx= Long.parseLong(idx);

					listOfAllImages.add(imageInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		cursor.close();

		return listOfAllImages;
	}

	@Override
	public void onBackPressed() {
 		// In thumbnail mode, Back rebuilds the folder list instead of leaving. The back animation
 		// runs in both cases.
 		if(mCategoryMode) {
			super.onBackPressed();
		} else {
 			initFolderList();
		}

		onBackPressedAnimation();
	}
}
