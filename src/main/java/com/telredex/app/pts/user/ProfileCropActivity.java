/*
 * Loads one picture, lets the user crop it in a ProfileCropView, and then saves or uploads the
 * crop. The picture comes from a Bitmap in the "bundle" extra or is decoded from "picturePath";
 * sides over 2048 px are halved once and the image is turned to match its EXIF orientation. On
 * Done, a background thread saves the crop as the wallpaper file, saves it to the caller's
 * "tempPath", or scales it and sends it to the server as a profile or cover image. The two file
 * cases return the saved path as "imagePath". onTouch turns pointer events into changes to matrix,
 * using savedMatrix and the NONE/DRAG/ZOOM mode.
 */
package com.telredex.app.pts.user;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

import java.io.File;

public class ProfileCropActivity extends Activity implements View.OnTouchListener {
	private static final String TAG = "tag";

	// These matrices will be used to move and zoom image
	//
	// DRAG : set when user is dragging
	// ZOOM : set when the user zoom in/ zoom out
	// NONE : default, or we could call IDLE state

	int mode = 0;
	/**
	 * mode moves to DRAG on the first finger down and to ZOOM only when a second finger lands more
	 * than 10 px from the first. Any finger lifting sets it back to NONE.
	 */
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;

	// This PointF object will be used to record the start point of finger
	PointF start = new PointF();

	// This PointF object will be used to record the mid point of
	// two-finger input
	PointF mid = new PointF();

	// This value will record the start distance of two finger
	float oldDist = 1f;
	private Matrix defaultMatrix = new Matrix();
	private Matrix matrix = new Matrix();
	/**
	 * Copy of matrix taken when a gesture starts. Each move rebuilds matrix from this copy, so
	 * offsets and scales are measured from the gesture start and do not pile up event by event.
	 */
	private Matrix savedMatrix = new Matrix();
	/**
	 * Last drag offset from the start point, in view pixels.
	 */
	private float mX, mY;
	private final static int WIDTH = 0;
	private final static int HEIGHT = 1;
	private ProfileCropView mCropImage;
	private Bitmap mGetImage;
	public static final int IMAGE_WIDTH = 160;
	public static final int IMAGE_HEIGHT = 160;

	public static final int PROFILE_BG_WIDTH = 1080;
	public static final int PROFILE_BG_HEIGHT = 900;

	public static final int WALLPAPER_WIDTH = 720;
	public static final int WALLPAPER_HEIGHT = 1280;

	private FrameLayout mProfileLayout;
	private boolean mWallpaperEditMode = false;

	/**
	 * When the caller supplies this path, the crop is written there instead of being uploaded.
	 */
	private String mTempPath = null;

	/**
	 * 0 means a profile picture. Any other value puts the view in 4:3 mode and uploads the crop as
	 * a cover image.
	 */
	private int Edit_type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profilecrop);

		final Intent intent = getIntent();
		if (intent == null) {
			finish();
		}

		// A Bitmap passed in the "data" entry of a nested "bundle" extra is used only if no
		// picturePath decodes successfully afterwards.
		Bundle extras = intent.getBundleExtra("bundle");

		if (extras != null) {
			Bitmap mPhoto = (Bitmap) extras.get("data");

			if (mPhoto != null) {
				mGetImage = mPhoto;
			}
		}

		mTempPath = intent.getStringExtra("tempPath");
		Edit_type = intent.getIntExtra("edit_type", 0);

		String filePath = intent.getStringExtra("picturePath");
		if (filePath != null) {
			// Stays 0 when the EXIF read throws or the tag is normal or missing. Only the 90, 180
			// and 270 orientations lead to a rotation.
			int rotateDegree = 0;

			try {
				Matrix matrix = new Matrix();
				ExifInterface exif = new ExifInterface(filePath);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
					matrix.postRotate(ExifInterface.ORIENTATION_ROTATE_90);
					rotateDegree = 90;
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
					matrix.postRotate(ExifInterface.ORIENTATION_ROTATE_180);
					rotateDegree = 180;
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
					matrix.postRotate(ExifInterface.ORIENTATION_ROTATE_270);
					rotateDegree = 270;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			Bitmap decoded = BitmapFactory.decodeFile(filePath);
			if (decoded != null) {
				// A single halving: 4000x3000 becomes 2000x1500, 5000x3000 becomes 2500x1500
				// (still over 2048), and 2048x1000 is kept as is.
				if (decoded.getWidth() > 2048 || decoded.getHeight() > 2048)
					mGetImage = Bitmap.createScaledBitmap(decoded, decoded.getWidth() / 2, decoded.getHeight() / 2, false);
				else
					mGetImage = decoded;
			}

			if (rotateDegree != 0) {
				mGetImage = rotate(mGetImage, rotateDegree);
			}
		}

		if (mGetImage == null) {
			finish();
		}

		mCropImage = (ProfileCropView) findViewById(R.id.img_crop);
		if (Edit_type != 0) {
			mCropImage.setEditMode(ProfileCropView.MODE_4to3);
		}
		mCropImage.setImageBitmap(mGetImage);

		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saving and the network call run on a plain thread. setResult and finish are
				// called from that thread, while toasts are posted through runOnUiThread.
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Wide mode takes precedence over tempPath, and tempPath takes precedence
						// over uploading.
						if (mCropImage.getEditMode() == ProfileCropView.MODE_WIDE) {
							String path = BitmapHelper.ICONNECT_DEFAULT_PATH + "wallpaper.png";
							BitmapHelper.saveToFilePath(path, mCropImage.getCropImage());

							Intent intent = new Intent();
							intent.putExtra("imagePath", path);
							setResult(RESULT_OK, intent);
							finish();
						} else if (mTempPath != null) {
							BitmapHelper.saveToFilePath(mTempPath, mCropImage.getCropImage());

							Intent intent = new Intent();
							intent.putExtra("imagePath", mTempPath);
							setResult(RESULT_OK, intent);
							finish();
						} else {

							Packet.REQUEST_CHANGE_USER_INFO ri = new Packet.REQUEST_CHANGE_USER_INFO();
							ri.id = String.valueOf(Pref.load(ProfileCropActivity.this, "login_idx"));

							if (Edit_type == 0) {
								// A profile image is forced into a 180x180 square whatever its
								// aspect ratio. A cover image keeps its ratio with its longer side
								// capped at 350.
								ri.imageData = BitmapHelper.bitmapToByteArray(Bitmap.createScaledBitmap(mCropImage.getCropImage(), PROFILESIZE, PROFILESIZE, false));
							} else {
								ri.coverImgUrl = BitmapHelper.bitmapToByteArray(resizeBitmapImg(mCropImage.getCropImage(), 350));

							}

							try {
								Packet.AccountInfo packet = (Packet.AccountInfo) SessionHolder.sendPacket("https://api.service.example:8443/connect", new Packet<Packet.REQUEST_CHANGE_USER_INFO>(ri))
										.getData();

								// A null reply neither finishes the screen nor shows a toast. A
								// non-"0" result shows a toast and keeps the screen open.
								if (packet != null) {
									if (packet.result.equals("0")) {
										if (Edit_type == 0) {
											Pref.save(ProfileCropActivity.this, "login_img_url", packet.img_url);
										} else {
											Pref.save(ProfileCropActivity.this, "cover_image", packet.cover_url);

										}

										// In the upload case no intent is returned. The new image
										// URL is stored only in preferences.
										setResult(RESULT_OK);
										finish();
									} else {
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												Toast.makeText(ProfileCropActivity.this, R.string.network_unstable, Toast.LENGTH_SHORT).show();
											}
										});
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(ProfileCropActivity.this, R.string.network_unstable, Toast.LENGTH_SHORT).show();
									}
								});

							}
						}
					}
				}).start();
			}
		});

		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Scales the longer side down to max and keeps the ratio. For example, 1000x600 with max 350
	 * gives 350x210 (600*0.35). 300x200 is returned at its own size, and a square takes the height
	 * branch.
	 */
	public Bitmap resizeBitmapImg(Bitmap bitmap, int max) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int resizeWidth = width;
		int resizeHeight = height;

		if (width > height) {
			if (max < width) {
				resizeWidth = max;
				resizeHeight = (int) ((float) height * ((float) resizeWidth / (float) width));
			}
		} else {
			if (max < height) {
				resizeHeight = max;
				resizeWidth = (int) ((float) width * ((float) resizeHeight / (float) height));
			}
		}

		return Bitmap.createScaledBitmap(bitmap, resizeWidth, resizeHeight, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		WrapMotionEvent wrap = WrapMotionEvent.wrap(event);

		// Handle touch events here...
		switch (wrap.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(wrap.getX(), wrap.getY());
			mode = DRAG;

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger 10 px or less from the first leaves the mode as DRAG. This keeps
			// oldDist, the divisor of the later scale, from being near zero.
			oldDist = spacing(wrap);
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, wrap);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;

			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				// Offset from the point where the gesture started, not from the previous move
				// event.
				mX = wrap.getX() - start.x;
				mY = wrap.getY() - start.y;

				matrix.postTranslate(mX, mY);

			} else if (mode == ZOOM) {
				float newDist = spacing(wrap);
				if (newDist > 10f) {

					matrix.set(savedMatrix);
					// Ratio of the current finger spacing to the spacing at gesture start. For
					// example, 100 px growing to 150 px scales by 1.5 about the midpoint.
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);

				}
			}
			break;
		}

		return true;
	}

	/**
	 * Straight-line distance between pointers 0 and 1. The event must hold at least two pointers.
	 */
	private float spacing(WrapMotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, WrapMotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Rotates about the centre; createBitmap resizes the output to the rotated bounds, so 90 or
	 * 270 swaps width and height. When a new bitmap is produced, the input is recycled and must
	 * not be used again. On OutOfMemoryError the input comes back unchanged.
	 */
	public Bitmap rotate(Bitmap b, int degrees) {
		if (degrees != 0 && b != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
			try {
				Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
				if (b != b2) {
					b.recycle();
					b = b2;
				}
			} catch (OutOfMemoryError ex) {
				// We have no memory to rotate. Return the original bitmap.
			}
		}
		return b;
	}

	private static final int PROFILESIZE = 180;

	private final static int RESULT_LOAD_IMAGE = 0x0066;

	/**
	 * Folder for captured images under external storage. deleteMakeImageFiles empties it
	 * recursively.
	 */
	public static final String TEMP_CAPTURE_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iconnect/iconplay/";

	public static void deleteMakeImageFiles() {
		deleteRecursive(new File(TEMP_CAPTURE_IMAGE_PATH));
	}

	// Deletes the files below a directory; directories themselves are kept.
	private static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				deleteRecursive(child);
		else
			fileOrDirectory.delete();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request code 0x0066 with data loads an image. Every other
		// result finishes the activity.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Turns the picked content Uri into a file path by reading the MediaStore DATA column
			// of the first row.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

			String picturePath = cursor.getString(columnIndex);
			cursor.close();

			int rotateDegree = 0;

			try {
				Matrix matrix = new Matrix();
				ExifInterface exif = new ExifInterface(picturePath);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
					matrix.postRotate(ExifInterface.ORIENTATION_ROTATE_90);
					rotateDegree = 90;
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
					matrix.postRotate(ExifInterface.ORIENTATION_ROTATE_180);
					rotateDegree = 180;
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
					matrix.postRotate(ExifInterface.ORIENTATION_ROTATE_270);
					rotateDegree = 270;
				}

			} catch (Exception e) {

			}

			mGetImage = BitmapFactory.decodeFile(picturePath);
			if (mGetImage.getWidth() > 2048 || mGetImage.getHeight() > 2048)
				mGetImage = Bitmap.createScaledBitmap(mGetImage, mGetImage.getWidth() / 2, mGetImage.getHeight() / 2, false);

			if (rotateDegree != 0) {
				mGetImage = rotate(mGetImage, rotateDegree);
			}

			// 260 dp in pixels; at density 2.0 this is 520.
			int width = (int) PxFromDp(260);
			int height = (int) PxFromDp(260);

			float vScale = (float) width / (float) mGetImage.getWidth();
			float hScale = (float) height / (float) mGetImage.getHeight();

			// Takes the larger scale so that the image covers the square, then centres it. For
			// example, 1000x500 into 520: hScale 1.04 wins, giving 1040x520, shifted by -260
			// horizontally and 0 vertically.
			if (vScale > hScale) {
				matrix.postScale(vScale, vScale);
				float w = (mGetImage.getWidth() * vScale - width) / 2, h = (mGetImage.getHeight() * vScale - height) / 2;
				matrix.postTranslate(-w, -h);
			} else {
				matrix.postScale(hScale, hScale);
				float w = (mGetImage.getWidth() * hScale - width) / 2, h = (mGetImage.getHeight() * hScale - height) / 2;
				matrix.postTranslate(-w, -h);
			}
			mProfileLayout.setVisibility(View.VISIBLE);

		} else {
			finish();
		}
		// Requests garbage collection after the large bitmap decodes.
		System.gc();
	}

	/**
	 * Converts dp to pixels by multiplying by the display density.
	 */
	public float PxFromDp(float dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float px = dp * (metrics.density);
		return px;
	}
}
