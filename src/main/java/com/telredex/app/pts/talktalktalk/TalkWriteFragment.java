/*
 * Runs the screen for writing a new talk post or editing an existing one: text, up to eight photos
 * and one sticker, sent to the server as one packet. The "write_type" and "talk_bean" arguments
 * pick the mode; in modify mode the old text and sticker are shown, and the old images are fetched
 * on a worker thread into temp JPEG files. Camera and gallery results arrive in onFragmentResult,
 * are scaled by BackendAsyncTask and become item views, which mImagePathHashMap and
 * mUploadImageUrl tie to file paths. Sticker groups come from a loader. A group whose folder
 * exists under STICKER_PATH is listed from disk; any other group offers a download, which
 * DownloadFileAsync performs before the pager is rebound. The complete button builds a Packet.Talk
 * on a worker thread, chooses "regist" or "modify" and whether to resend images, then reports the
 * reply through setResult.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.PtsTalkBean2;
import com.telredex.packet.pts.PtsTalkStampBean;
import com.telredex.packet.pts.PtsTalkStampGroupBean;
import com.telredex.packet.pts.ThemePath;
import com.telredex.ptstalk.packet.Packet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TalkWriteFragment extends BaseFragment implements View.OnClickListener,
		LoaderManager.LoaderCallbacks<Object> {

	/**
	 * Request codes that the picture dialog passes to startActivityForResult and that
	 * onFragmentResult matches.
	 */
	public final static int TAKE_CAMERA = 915;
	public final static int TAKE_GALLERY = 916;
	public final static int CROP = 917;

	/** 첨부 가능한 사진의 최대 개수 */
	private final static int TALK_MAX_UPLOAD_IMAGE_SIZE = 8;

	/**
	 * Set in onCreate to the app's external files folder; temp JPEGs are written here, named by
	 * the current time in milliseconds.
	 */
	public String IMAGE_TEMP_PATH;
	/**
	 * Deleted before each gallery pick.
	 */
	private String SELECT_TEMP_FILE_PATH;
	private String STICKER_PATH;

	private View mParentView;
	
	/** 작성 버튼 */
	private Button mSendComplete;

	/** 첨부 이미지 뷰를 담는 컨테이너 */
	private LinearLayout mLayoutUploadImageContainer;

	/**
	 * Becomes true after the server answers "success" or "first", or after the discard popup is
	 * confirmed; while it is false, back press with text asks before leaving.
	 */
	private boolean isUploadBtn = false;

	private CustomSelect_2_Dialog mCustomSelectTwoDialog = null;

	/**
	 * Gallery result URI, decoded by BackendAsyncTask when mUploadBitmap is null.
	 */
	private Uri mImageCaptureUri;

	/**
	 * Defaults to the new-post type and is replaced by the "write_type" argument;
	 * REQ_TALK_WRITE_MODIFY changes the title, the request type and the back-press popup.
	 */
	private int mPopupType = CustomPopup.REQ_TALK_WRITE_BACK;

	/**
	 * The post being edited, or null for a new post.
	 */
	private PtsTalkBean2 mTalkBean;
	/**
	 * Snapshot of the original text, first image and sticker code, which checkWriteModify compares
	 * with the current state.
	 */
	private String mTampContent;
	private String mTampPhoto;
	private String mTampSticker;

	private EditText mEtWriteContent;
	private RelativeLayout rlStickerContainer;
	private RelativeLayout rlStickerSelectContainer;
	private LinearLayout mStickerMenuContainer;
	private ImageView mIvStickerView;
	private ImageView mIvDownloadStickerIcon;
	private ProgressBar mDownloadProgressBar;
	private TextView mTvDownloadPercent;
	private TextView mTvDownloadMB;
	/**
	 * Currently chosen sticker code; for stickers listed from disk it is a file name ending in
	 * ".png", which the send step strips.
	 */
	private String mSelectStampCd;
	private String mSelectStampGrCd;

	private ScrollView mSvTalkWrite;
	private ViewPager mVpDownloadSticker;
	/**
	 * Each rebuild clears this list and adds one group's list, so the pager always shows a single
	 * group.
	 */
	private ArrayList<ArrayList<PtsTalkStampBean>> mStickerTotalList;
	/**
	 * Server group list; mGroupIndex indexes into it for downloads, folder deletion and capacity.
	 */
	private ArrayList<PtsTalkStampGroupBean> mGroupList;

	private DownloadStickerAdapter downloadStickerAdapter;

	/**
	 * Maps each attached image view to its file path; its size enforces the eight-image cap.
	 */
	private HashMap<View, String> mImagePathHashMap = new HashMap<View, String>();
	/**
	 * Paths in insertion order, which becomes the order of imageData through imageData8 in the
	 * packet.
	 */
	private ArrayList<String> mUploadImageUrl = new ArrayList<String>();
	/**
	 * Starts as the original first image path and is compared with mTampPhoto in checkWriteModify.
	 */
	private String mPhotoPath;
	/**
	 * Camera thumbnail from the result extras; when it is non-null, BackendAsyncTask uses it
	 * instead of reading mImageCaptureUri.
	 */
	private Bitmap mUploadBitmap;

	/**
	 * Selected sticker group; it is reset to 0 each time the sticker panel opens, matching the
	 * first icon's highlight.
	 */
	private int mGroupIndex = 0;
	/**
	 * Set by a local image add and by any image delete; in modify mode it decides img_modify_yn,
	 * and so whether images are resent.
	 */
	private boolean mbModyfyImage = false;

	/**
	 * The running sticker download, which the cancel button and back press stop before deleting
	 * its group folder.
	 */
	private DownloadFileAsync downloadFileAsync;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All temp paths come from app-specific external storage; initFolder deletes the files
		// directly in this folder (not its folders, such as the stickers) on every create, so
		// earlier temp images are lost.
		IMAGE_TEMP_PATH = getContext().getExternalFilesDir(null).toString();
		SELECT_TEMP_FILE_PATH = IMAGE_TEMP_PATH + "/temp.png";
		// The folder the sticker pages (DonwloadStickerFragment) read the stickers from.
		STICKER_PATH = getContext().getExternalFilesDir(null).toString() + "/iconnect/.stamp/";

		// Without arguments, mPopupType stays the new-post type and mTalkBean stays null, so the
		// screen behaves as a new post.
		Bundle bundle = getArguments();

		if (bundle != null) {
			mPopupType = bundle.getInt("write_type");
			mTalkBean = bundle.getParcelable("talk_bean");
		}

		// These snapshots are taken before any edit, so checkWriteModify can later detect changes;
		// the chosen sticker starts as the original so an unchanged sticker is resent.
		if (mTalkBean != null) {
			mTampContent = mTalkBean.talk_contents;
			mTampPhoto = mTalkBean.talk_img;
			mPhotoPath = mTalkBean.talk_img;
			mTampSticker = mTalkBean.stamp_cd;

			mSelectStampCd = mTalkBean.stamp_cd;
			mSelectStampGrCd = mTalkBean.stamp_gr_cd;
		}

		initFolder();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initView must run first because the later steps use the views it looks up; initValue
		// creates the lists the sticker code fills.
		mParentView = inflater.inflate(R.layout.fragment_talk_write_layout, container, false);
		initView();
		initValue();
		setTitle();
		modifyView();
		focuseWriteEditText();

		return mParentView;
	}

	/**
	 * Deletes only the plain files in the temp folder, then makes sure the folder exists for the
	 * new temp JPEGs.
	 */
	private void initFolder() {
		File tempFolder = new File(IMAGE_TEMP_PATH);
		File[] children = tempFolder.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isFile()) {
					child.delete();
				}
			}
		}
		tempFolder.mkdirs();
	}

	private void focuseWriteEditText() {
		// The 30 ms delay lets the view attach before focus and the soft keyboard are requested.
		mEtWriteContent.postDelayed(new Runnable() {

			@Override
			public void run() {
				mEtWriteContent.setFocusable(true);
				mEtWriteContent.setFocusableInTouchMode(true);
				mEtWriteContent.requestFocus();
				showKeyboard();
			}
		}, 30L);
	}

	private void setTitle() {
		if (mPopupType == CustomPopup.REQ_TALK_WRITE_MODIFY) {
			((TextView) mParentView.findViewById(com.ogq.phonethemeshop.R.id.tv_title)).setText("수정하기");
		}
	}

	/**
	 * Creates each object only when missing, so a recreated view keeps the dialog and lists the
	 * fragment already holds.
	 */
	private void initValue() {
		if (mCustomSelectTwoDialog == null) {
			mCustomSelectTwoDialog = new CustomSelect_2_Dialog(getActivity());
		}

		if (mStickerTotalList == null) {
			mStickerTotalList = new ArrayList<ArrayList<PtsTalkStampBean>>();
		}

		if (mGroupList == null) {
			mGroupList = new ArrayList<PtsTalkStampGroupBean>();
		}
	}

	private void initView() {

		mSvTalkWrite = (ScrollView) mParentView.findViewById(R.id.sv_talk_write_page);
		mVpDownloadSticker = (ViewPager) mParentView.findViewById(R.id.vp_downlaod_sticer);
		mStickerMenuContainer = (LinearLayout) mParentView.findViewById(R.id.ll_sticker_menu_container);
		mEtWriteContent = (EditText) mParentView.findViewById(R.id.talk_write_contents_et);
		rlStickerContainer = (RelativeLayout) mParentView.findViewById(R.id.rl_sticker_container);
		mLayoutUploadImageContainer = (LinearLayout) mParentView.findViewById(R.id.ll_upload_image_container);
		mIvStickerView = (ImageView) mParentView.findViewById(R.id.iv_sticker);

		rlStickerSelectContainer = (RelativeLayout) mParentView.findViewById(R.id.rl_sticker_select_container);
		mIvDownloadStickerIcon = (ImageView) mParentView.findViewById(R.id.iv_download_sticker);
		mDownloadProgressBar = (ProgressBar) mParentView.findViewById(R.id.progress_download);
		mTvDownloadPercent = (TextView) mParentView.findViewById(R.id.tv_percent);
		mTvDownloadMB = (TextView) mParentView.findViewById(R.id.tv_mb);

		mSendComplete = (Button) mParentView.findViewById(com.ogq.phonethemeshop.R.id.btn_complete);
		mSendComplete.setOnClickListener(this);
		mParentView.findViewById(R.id.btn_sticker_delete).setOnClickListener(this);
		mParentView.findViewById(com.ogq.phonethemeshop.R.id.back_btn).setOnClickListener(this);
		mParentView.findViewById(R.id.talk_write_pic_btn).setOnClickListener(this);
		mParentView.findViewById(R.id.talk_write_sticker_iv).setOnClickListener(this);
		mParentView.findViewById(R.id.ll_input_text_container).setOnClickListener(this);
		mParentView.findViewById(R.id.btn_download).setOnClickListener(this);
		mParentView.findViewById(R.id.iv_download_cancel).setOnClickListener(this);

		mEtWriteContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Only the button color follows the text; the complete handler checks emptiness
				// again on its own.
				if (mEtWriteContent.getText().toString().length() > 0) {
					mSendComplete.setTextColor(Color.parseColor("#fa514f"));
				} else {
					mSendComplete.setTextColor(Color.parseColor("#330a0a0a"));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void modifyView() {
		// Nothing to restore for a new post.
		if (mTalkBean == null) {
			return;
		}

		mEtWriteContent.setText(mTalkBean.talk_contents);

		// The original sticker is shown from its server image; mSelectStampCd already holds its
		// code from onCreate.
		if (mTalkBean.stamp_img != null && !TextUtils.isEmpty(mTalkBean.stamp_img)) {
			rlStickerContainer.setVisibility(View.VISIBLE);
			ImageManager3.getInstance(getContext()).displayImage(mTalkBean.stamp_img, mIvStickerView);
		}

		// Runs off the main thread because addUploadImageFromServer fetches bitmaps synchronously.
		// The eight slots are read in order and empty ones are skipped, so only talk_img and
		// talk_img3 set gives two views in that order. The views keep that order because one
		// thread posts them to the UI queue.
		new Thread(new Runnable() {

			@Override
			public void run() {
				String[] path = new String[8];
				path[0] = mTalkBean.talk_img;
				path[1] = mTalkBean.talk_img2;
				path[2] = mTalkBean.talk_img3;
				path[3] = mTalkBean.talk_img4;
				path[4] = mTalkBean.talk_img5;
				path[5] = mTalkBean.talk_img6;
				path[6] = mTalkBean.talk_img7;
				path[7] = mTalkBean.talk_img8;

				for (int i = 0; i < path.length; i++) {
					String tampPath = path[i];
					if (tampPath != null && !TextUtils.isEmpty(tampPath)) {
						addUploadImageFromServer(path[i]);
					}
				}
			}
		}).start();
	}

	/**
	 * 서버에서 사진을 받아 로컬에 저장하는 이미지 뷰를 추가한다.
	 */
	private void addUploadImageFromServer(final String paht) {
		// Runs on the worker thread: fetch the bitmap, save it as a timestamped JPEG, then add the
		// view on the UI thread. A null bitmap, a failed save or any exception just leaves that
		// image out.
		try {
			Date d = new Date();
			final File imageFile = new File(IMAGE_TEMP_PATH + "/" + d.getTime() + ".jpg");
			Bitmap b = ImageManager3.getInstance(getActivity()).getBitmap(paht);
			
			if(b != null){
				if(BitmapHelper.saveToFileJpg(imageFile.toString(), b)){
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Views may only be touched on the main thread, which this method is
							// not on.
							View view = LayoutInflater.from(getContext()).inflate(R.layout.view_talk_upload_image, null);
							ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
							ImageButton btn_photo_delete = (ImageButton) view.findViewById(R.id.btn_photo_delete);
							btn_photo_delete.setTag(view);
							btn_photo_delete.setOnClickListener(TalkWriteFragment.this);

							mImagePathHashMap.put(view, imageFile.toString());
							mUploadImageUrl.add(imageFile.toString());
							ImageManager3.getInstance(getContext()).displayImage("file://" + imageFile.toString(), iv_photo);
							// Restored images are added to both path collections like local ones,
							// so they count toward the cap and are resent if images change.
							mLayoutUploadImageContainer.addView(view);
							// Images restored from the server leave the changed-image flag as is;
							// only local additions or deletions set it.
						}
					});
				}
			}

		} catch (Exception e) {}
	}

	/**
	 * 버튼클릭이 가능한 이미지 뷰를 추가한다.
	 */
	private void addUploadImageFromFile(String path) {
		// Called on the UI thread from BackendAsyncTask.onPostExecute. The delete button's tag
		// holds the whole item view, so onClick can find its map entry and remove it.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_talk_upload_image, null);
		ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
		ImageButton btn_photo_delete = (ImageButton) view.findViewById(R.id.btn_photo_delete);
		btn_photo_delete.setTag(view);
		btn_photo_delete.setOnClickListener(this);

		mImagePathHashMap.put(view, path);
		mUploadImageUrl.add(path);
		ImageManager3.getInstance(getContext()).displayImage("file://" + path, iv_photo);
		mLayoutUploadImageContainer.addView(view);

		// An added image forces img_modify_yn "Y" when an edit is sent.
		mbModyfyImage = true;
	}

	/**
	 * 스티커 선택 영역의 노출을 지정하거나, ex가 false이면 토글하는 코드.
	 */
	private void setShowStickerContainer(boolean ex, boolean isVisiblie) {

		if (ex) {
			if (isVisiblie) {
				rlStickerSelectContainer.setVisibility(View.VISIBLE);

			} else {
				rlStickerSelectContainer.setVisibility(View.GONE);
			}

		} else {
			if (rlStickerSelectContainer.getVisibility() == View.VISIBLE) {
				rlStickerSelectContainer.setVisibility(View.GONE);

			} else {
				rlStickerSelectContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 스티커 리스트에서 선택된 스티커를 핸들러를 통해 받아 표시하는 코드
	 *
	 */
	private void sendStickerHandler() {

		// The handler is stored under this class's name, the same key handed to
		// DownloadStickerAdapter; each message's obj must be a PtsTalkStampBean. Showing the
		// chosen sticker also opens both sticker areas.
		putSaveHandler(new Handler() {

			@Override
			public void handleMessage(Message msg) {

				PtsTalkStampBean stampBean = (PtsTalkStampBean) msg.obj;
				mSelectStampCd = stampBean.stamp_cd;
				mSelectStampGrCd = stampBean.stamp_gr_cd;

				// The image address is built from the group code plus "img_" and the sticker code.
				String stampUrl = "http://file2.service.example/img/talk_stamp/" + stampBean.stamp_gr_cd + "/" + "img_" + stampBean.stamp_cd;

				ImageManager3.getInstance(getContext()).displayImage(stampUrl, mIvStickerView);
				rlStickerSelectContainer.setVisibility(View.VISIBLE);
				rlStickerContainer.setVisibility(View.VISIBLE);
			}
		}, getClass().getName());
	}

	/**
	 * 스티커 리스트 바인딩 코드
	 */
	private void setStickerAdapter(ArrayList<ArrayList<PtsTalkStampBean>> stickerTatalList) {
		// A new adapter is built on every call, so the pager always reflects the current contents
		// of the list passed in.
		mVpDownloadSticker.setVisibility(View.VISIBLE);
		downloadStickerAdapter = new DownloadStickerAdapter(this.getChildFragmentManager(), getClass().getName(), stickerTatalList);
		mVpDownloadSticker.setAdapter(downloadStickerAdapter);
	}

	/**
	 * 스티커 그룹 리스트 생성하는 코드
	 */
	private void createStickerMenu(ArrayList<PtsTalkStampGroupBean> data) {
		// Builds one row of 50 dp group icons, each tagged with its index as a string for
		// mStickerClickListener. Then it shows group 0, either from disk or as a download prompt.
		mGroupList = data;
		mStickerMenuContainer.removeAllViews();
		mStickerTotalList.clear();

		int size = data.size();
		LinearLayout stickerGroupCon = new LinearLayout(getContext());
		LinearLayout.LayoutParams group_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayHelper.PxFromDp(getContext(), 50));
		group_param.gravity = Gravity.CENTER;
		stickerGroupCon.setLayoutParams(group_param);

		LinearLayout.LayoutParams img_param = new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(getContext(), 50), DisplayHelper.PxFromDp(getContext(), 50));
		img_param.gravity = Gravity.CENTER;
		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(getContext());
			// This padding is in pixels, not dp.
			imageView.setPadding(20, 20, 20, 20);
			imageView.setTag(i + "");
			// Icon 0 is highlighted to match mGroupIndex, which was reset to 0 when the panel was
			// opened.
			if (i == 0) {
				imageView.setBackgroundColor(Color.parseColor("#1a0a0a0a"));
			} else {
				imageView.setBackgroundColor(Color.parseColor("#eff2f5"));
			}
			stickerGroupCon.addView(imageView, img_param);
			imageView.setOnClickListener(mStickerClickListener);
			ImageManager3.getInstance(getContext()).displayImage(data.get(i).stamp_gr_img, imageView);
		}

		// mGroupList is data here, so this only tests that the list is non-empty; an empty list
		// adds an empty icon row.
		if (mGroupList != null && mGroupList.size() > 0) {

			// The existence of the group folder alone counts as downloaded. Each file in it
			// becomes a bean whose stamp_cd is the file name.
			if (checkFileExists(data.get(0).stamp_gr_cd)) {
				mStickerTotalList.clear();
				File f[] = getStampFileList(data.get(0).stamp_gr_cd);

				ArrayList<PtsTalkStampBean> stampList = new ArrayList<PtsTalkStampBean>();
				for (int j = 0; j < f.length; j++) {
					PtsTalkStampBean temp = new PtsTalkStampBean();
					temp.stamp_gr_cd = data.get(0).stamp_gr_cd;
					temp.stamp_cd = f[j].getName();
					stampList.add(temp);
				}

				mStickerTotalList.add(stampList);
				setStickerAdapter(mStickerTotalList);
				sendStickerHandler();

			} else {
				// Download prompt for group 0: its icon, its name and a fixed "무제한" label, with
				// the pager hidden.
				ImageManager3.getInstance(getContext()).displayImage(data.get(0).stamp_gr_img, mIvDownloadStickerIcon);
				mVpDownloadSticker.setVisibility(View.GONE);
				mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.VISIBLE);
				((TextView) mParentView.findViewById(R.id.tv_limited)).setText("무제한");
				((TextView) mParentView.findViewById(R.id.tv_download_group_name)).setText(data.get(0).stamp_gr_nm);
			}
		}

		mStickerMenuContainer.addView(stickerGroupCon);

	}

	/**
	 * 스티커 그룹 리스트 요청 서버로 보내는 코드.
	 */
	private void requestStickerGroup() {
		// Uses the activity's loader manager. onLoadFinished destroys the loader, so the next
		// initLoader with this id creates a fresh one and repeats the request.
		getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_STICKER_GROUP, null, this);
	}

	/**
	 * 스티커 리스트 요청 서버로 보내는 코드.
	 */
	private void requestStickerList(String groupCount) {
		// The group code is passed to CommonLoader under "stamp_gr_cd".
		Bundle b = new Bundle();
		b.putString("stamp_gr_cd", groupCount);
		getActivity().getSupportLoaderManager().initLoader(RequestType.REQ_TALK_STICKER_LIST, b, this);
	}

	/**
	 * 주로 데이터를 비동기로 가져와야 할때 사용하는 코드.
	 */
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// The progress dialog is shown for every request; onLoadFinished hides it on each of its
		// paths.
		showProgressDialog();
		switch (id) {
		case RequestType.REQ_TALK_STICKER_GROUP:
			return new CommonLoader(getContext(), RequestType.REQ_TALK_STICKER_GROUP, args);

		case RequestType.REQ_TALK_STICKER_LIST:
			return new CommonLoader(getContext(), RequestType.REQ_TALK_STICKER_LIST, args);

		}
		return null;
	}
	
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object result) {
		try {
			// Destroying the loader on both managers makes the next initLoader with the same id
			// run a new request instead of returning a cached result. Errors here are ignored.
			getLoaderManager().destroyLoader(loader.getId());
			getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {

		}

		// A null result only hides the dialog.
		if (result == null) {
			hideProgressDialog();
			return;
		}

		switch (loader.getId()) {
		case RequestType.REQ_TALK_STICKER_GROUP:
			ArrayList<PtsTalkStampGroupBean> data = (ArrayList<PtsTalkStampGroupBean>) result;
			if (data != null) {
				createStickerMenu(data);
				// With ex false, the second argument is ignored and the panel toggles. It was
				// hidden when the request was sent, so this shows it.
				setShowStickerContainer(false, true);
			}
			break;

		case RequestType.REQ_TALK_STICKER_LIST:

			ArrayList<PtsTalkStampBean> stickerList = (ArrayList<PtsTalkStampBean>) result;
			if (stickerList != null) {

				// Downloads the sticker list for the group at mGroupIndex; the handler is
				// registered again so picks from the new pages are received.
				downloadFileAsync = new DownloadFileAsync(stickerList);
				downloadFileAsync.execute();

				sendStickerHandler();
			}
			break;
		}

		hideProgressDialog();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case com.ogq.phonethemeshop.R.id.back_btn:
			getActivity().onBackPressed();
			break;
		
		case com.ogq.phonethemeshop.R.id.btn_complete: // 완료 버튼
				
			// 텍스트 검증
			if (mEtWriteContent.getText().length() == 0) {
				return;
			} else {
				// 글 유효성 검사.
				if (TalkValidity.writeValidity(getContext(), mEtWriteContent) == false) {
					return;
				}
			}
			
			hidKeyboard();
			// 스티커 선택 영역 숨김.
			setShowStickerContainer(true, false);

			// A second emptiness check, which also clears isUploadBtn before returning.
			String contentString = mEtWriteContent.getText().toString();
			if (contentString == null || TextUtils.isEmpty(contentString)) {
				isUploadBtn = false;
				return;
			}
			
			showProgressDialog();

			Analytics.send(getContext(), "ptstalk_write_complete", "");
			Analytics_new.send(getContext(), "글 쓰기 완료", "", "");
			// The paths are copied on the UI thread, so the worker iterates over a fixed list even
			// if the user deletes images meanwhile.
			final ArrayList<String> uploadPaths = new ArrayList<String>(mUploadImageUrl);
			
			new Thread(new Runnable() {

				@Override
				public void run() {

					Packet<Packet.Talk> packet;
					Packet.Talk talk = new Packet.Talk();
					// The account stored under "login_account" is AES-encrypted; any exception
					// from loading or encoding is ignored and the packet goes without an email.
					try {
						talk.isEncode = true;
						talk.email = new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account"));
					} catch (Exception e) {
					}

					talk.talk_contents = mEtWriteContent.getText().toString();

					if (mSelectStampGrCd != null) {
						talk.stamp_gr_cd = mSelectStampGrCd;
					} else {
						talk.stamp_gr_cd = null;
					}

					if (mSelectStampCd != null) {
						// File-based codes lose the extension, so "12.png" is sent as "12".
						talk.stamp_cd = mSelectStampCd.replace(".png", "");
					} else {

						talk.stamp_cd = null;
					}

					// checkWriteModify is true only for an edit with real changes; the else branch
					// still sends "modify" for any edit in modify mode. A new post gets "regist".
					// img_modify_yn is "Y" only after an image was added or deleted.
					if (checkWriteModify()) {
						talk.req_type = "modify";
						talk.talk_idx = mTalkBean.talk_idx;

						if (mbModyfyImage) {
							talk.img_modify_yn = "Y";
						} else {
							talk.img_modify_yn = "N";
						}

					} else {
						if (mPopupType == CustomPopup.REQ_TALK_WRITE_MODIFY) {
							talk.req_type = "modify";
							talk.talk_idx = mTalkBean.talk_idx;

							if (mbModyfyImage) {
								talk.img_modify_yn = "Y";
							} else {
								talk.img_modify_yn = "N";
							}

						} else {
							talk.req_type = "regist";
						}
					}

					Log.d("tag", "모디파이 상태 " + talk.img_modify_yn);

					// For "regist" this code doesn't set img_modify_yn, so images are attached
					// unless Packet.Talk itself starts it as "N". An unchanged edit sends "N" and
					// no images.
					if (!"N".equals(talk.img_modify_yn)) {
						
						Log.d("tag", "이미지 체킹");
						byte[] data = null;
						int index = 0;
						// index advances only when a file was read, so a failed read leaves no
						// gap. Paths A, B and C with B failing fill imageData with A and
						// imageData2 with C. The eighth image ends the loop.
						for (String path : uploadPaths) {
							data = BitmapHelper.imageToFilePath(path);

							if (data != null) {
								if (index == 0) {
									talk.imageData = data;

								} else if (index == 1) {
									talk.imageData2 = data;

								} else if (index == 2) {
									talk.imageData3 = data;

								} else if (index == 3) {
									talk.imageData4 = data;

								} else if (index == 4) {
									talk.imageData5 = data;

								} else if (index == 5) {
									talk.imageData6 = data;

								} else if (index == 6) {
									talk.imageData7 = data;
								} else if (index == 7) {
									talk.imageData8 = data;
									break;
								}

								index++;
							}
						}
					}

					packet = new Packet<Packet.Talk>(talk);

					try {

						// A blocking call on this worker thread; the reply string is "fail",
						// "success" or "first".
						final String ret = (String) Packet.sendPacket("https://app.service.example/talk_etc/talk_data_server", packet).getData();

						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								
								hidKeyboard();

								// On "fail" the screen stays open and isUploadBtn is unchanged.
								// "success" and "first" both return isUploadSuccess true and
								// differ only in kong_result_type.
								if ("fail".equalsIgnoreCase(ret)) {

								} else if ("success".equalsIgnoreCase(ret)) {
									int type = mPopupType;
									isUploadBtn = true;
									Bundle b = new Bundle();
									b.putBoolean("isUploadSuccess", true);
									b.putString("kong_result_type", "success");

									setResult(0, b);

								} else if ("first".equalsIgnoreCase(ret)) {
									isUploadBtn = true;
									Bundle b = new Bundle();
									b.putBoolean("isUploadSuccess", true);
									b.putString("kong_result_type", "first");
									setResult(0, b);
								}

								hideProgressDialog();
							}
						});

					} catch (SessionExpiredException e) {
						e.printStackTrace();
						hideProgressDialog();

					} catch (NetworkUnstableException e) {
						e.printStackTrace();
						hideProgressDialog();
					}
				}
			}).start();

			break;

		case R.id.talk_write_sticker_iv: // 스티커 버튼 클릭 시.

			hidKeyboard();
			
		// A second tap closes the panel. Otherwise the download UI and the group index are reset
		// and the groups are requested; the panel opens when they arrive.
		if(rlStickerSelectContainer != null && rlStickerSelectContainer.getVisibility() == View.VISIBLE) {
				setShowStickerContainer(false, false);
			} else {

				Analytics.send(getContext(), "ptstalk_write_stamp", "");
			
				mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
				mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
				mGroupIndex = 0;
				requestStickerGroup();
			}

			break;

		case R.id.talk_write_pic_btn: // 사진 버튼 클릭 시.

			// The dialog refuses once eight images are attached; the sticker panel is closed
			// either way.
			showPictureTypeSelectDialog();
			setShowStickerContainer(true, false);
			break;

		case R.id.ll_input_text_container:
			mEtWriteContent.setFocusable(true);
			mEtWriteContent.setFocusableInTouchMode(true);
			mEtWriteContent.requestFocus();
			showKeyboard();

			break;

		case R.id.btn_sticker_delete:
			// Only the sticker code is cleared; mSelectStampGrCd keeps its value, so the packet
			// still carries a group code with a null stamp_cd.
			rlStickerContainer.setVisibility(View.GONE);
			mIvStickerView.setImageBitmap(null);
			mSelectStampCd = null;
			break;

		case R.id.btn_download:
			
			Analytics.send(getContext(), "ptstalk_write_stamp_download", "");
			mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.VISIBLE);
			mParentView.findViewById(R.id.btn_download).setVisibility(View.GONE);
			// Needs mGroupList already loaded; it is filled by the group request made when the
			// panel opens.
			requestStickerList(mGroupList.get(mGroupIndex).stamp_gr_cd);

			break;

		case R.id.btn_photo_delete:
			// Any deletion counts as an image change, including deleting an image restored from
			// the server. The path is removed from the list by value.
			mbModyfyImage = true;
			View tempView = (View) v.getTag();
			if (tempView != null) {
				String pathUrl = mImagePathHashMap.get(tempView);
				mUploadImageUrl.remove(pathUrl);
				mImagePathHashMap.remove(tempView);
				mLayoutUploadImageContainer.removeView(tempView);
			}
			break;

		case R.id.iv_download_cancel:
			// Deleting the folder after cancelling matters because checkFileExists treats any
			// existing folder as a finished download.
			downloadFileAsync.cancel(true);
			downloadFileAsync.setDelete();
			mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
			mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public Boolean handleOnBackPressed() {

		if (rlStickerSelectContainer != null && rlStickerSelectContainer.getVisibility() == View.VISIBLE) {
			setShowStickerContainer(true, false);
			return true;
		}

		// cancel returns false for a task that already finished, so a completed download is kept.
		if (downloadFileAsync != null && downloadFileAsync.cancel(true)) {
			downloadFileAsync.setDelete();
		}

		String contentString = mEtWriteContent.getText().toString();

		// A new post with text shows the back popup. An edit with changes shows the modify popup,
		// and an edit with no changes leaves at once. Empty text leaves without asking.
		if (!isUploadBtn) {

			if (contentString.length() > 0) {
				CustomPopup customPopup = new CustomPopup();
				boolean modify = checkWriteModify();
				int popupType = CustomPopup.REQ_TALK_WRITE_BACK;
				if (mPopupType == CustomPopup.REQ_TALK_WRITE_MODIFY && modify) {
					popupType = CustomPopup.REQ_TALK_WRITE_MODIFY;

				} else if (mPopupType == CustomPopup.REQ_TALK_WRITE_MODIFY && !modify) {
					return false;
				}

				customPopup.showCenterPopup(getActivity(), popupType, null, new Handler() {

					@Override
					public void handleMessage(Message msg) {
						// Only a what of 0 confirms leaving; the result then carries
						// isUploadSuccess false.
						if (msg.what == 0) {
							isUploadBtn = true;
							Bundle b = new Bundle();
							b.putBoolean("isUploadSuccess", false);
							setResult(0, b);
						}
					}
				});

				// Stays false while the popup is open; the handler sets it to true only after
				// confirmation.
				isUploadBtn = false;

				return true;
			}

		} else {
			if (rlStickerSelectContainer != null && rlStickerSelectContainer.getVisibility() == View.VISIBLE) {
				setShowStickerContainer(true, false);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onDestroyView() {
		// Removes the sticker handler before the views it updates are destroyed.
		clearSaveHandler();
		super.onDestroyView();
	}

	public void onFragmentResult(int requestCode, int resultCode, Intent data) {

		// -1 is Activity.RESULT_OK; cancelled picks are ignored.
		if (-1 == resultCode) {
			if (requestCode == TAKE_CAMERA || requestCode == TAKE_GALLERY) {

				if (requestCode == TAKE_GALLERY && data != null) {
					// A null mUploadBitmap makes BackendAsyncTask decode the gallery URI instead
					// of a camera bitmap.
					mUploadBitmap = null;
					mImageCaptureUri = data.getData();
					new BackendAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "0");
				}

				if (requestCode == TAKE_CAMERA && data != null) {
					Bundle extras = data.getExtras();

					if (extras != null) {
						if (mUploadBitmap != null) {
							mUploadBitmap.recycle();
							mUploadBitmap = null;
						}

						// With no output URI given, the camera returns a small bitmap in the
						// "data" extra; the previous one is recycled first.
						mUploadBitmap = (Bitmap) extras.get("data");
						new BackendAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "1");
					}
				}
			}
		}
	}

	/**
	 * Scales the chosen picture to 80% of the device width, keeping its aspect ratio, and writes
	 * it as a quality-100 JPEG named by the current time. It returns the path, or null on any
	 * error, in which case a toast is shown instead.
	 */
	private class BackendAsyncTask extends AsyncTask<String, Void, String> {

		private int degree = 0;

		@Override
		protected void onPreExecute() {

			degree = 0;

			showProgressDialog();
		}

		@Override
		protected String doInBackground(String... params) {
			Bitmap resize_bitmap = null;

			try {
				Date d = new Date();
				File imageFile = new File(IMAGE_TEMP_PATH + "/" + d.getTime() + ".jpg");

				Bitmap b = null;

				if (mUploadBitmap != null) {
					b = mUploadBitmap;

				} else {
					b = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImageCaptureUri);
				}

				// With a device width of 1080 and a 2160x1440 bitmap, f is 0.5, giving 864 by 576.
				float f = (float) DisplayHelper.getDeviceWidth(getContext()) / (float) b.getWidth();

				int resizeWidth = (int) ((float) DisplayHelper.getDeviceWidth(getContext()) * 0.8f);
				int resizeHeight = (int) (b.getHeight() * f * 0.8f);

				resize_bitmap = Bitmap.createScaledBitmap(b, resizeWidth, resizeHeight, true);
				FileOutputStream out = new FileOutputStream(imageFile);
				resize_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

				if (mUploadBitmap == null) {
					degree = getOrientation(getContext(), mImageCaptureUri);
				}

				out.flush();
				out.close();
				resize_bitmap.recycle();

				return imageFile.toString();

			} catch (OutOfMemoryError ome) {
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			
			if (result != null) {
				addUploadImageFromFile(result);
			} else {
				Toast.makeText(getContext(), "이미지 첨부에 실패 하였습니다.", Toast.LENGTH_SHORT).show();
			}

			hideProgressDialog();
		}

		/**
		 * Reads the MediaStore orientation column, and returns 90 when the query gives no cursor
		 * or not exactly one row.
		 */
		public int getOrientation(Context context, Uri photoUri) {

			Cursor cursor = context.getContentResolver().query(photoUri, new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);

			if (cursor == null || cursor.getCount() != 1) {
				return 90;
			}

			cursor.moveToFirst();
			return cursor.getInt(0);
		}

		/**
		 * Rotates around the bitmap's center; if a new bitmap results, the input is recycled and
		 * the new one returned.
		 */
		public synchronized Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
			if (degrees != 0 && bitmap != null) {
				Matrix m = new Matrix();

				m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

				try {
					Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
					if (bitmap != b2) {
						bitmap.recycle();
						bitmap = b2;
					}
				} catch (OutOfMemoryError ex) {
					// We have no memory to rotate. Return the original bitmap.
				}
			}

			return bitmap;
		}
	};

	private void showPictureTypeSelectDialog() {
		
		// The cap counts every attached view, restored ones included.
		if (mImagePathHashMap.size() >= TALK_MAX_UPLOAD_IMAGE_SIZE) {
			Toast.makeText(getContext(), R.string.toast_can_not_add_image, Toast.LENGTH_SHORT).show();
			return;
		}
		
		final CharSequence[] items = { "카메라", "갤러리" };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					
					Analytics.send(getContext(), "ptstalk_write_camera", "");
					
					// The activity starts the picker; onFragmentResult handles these request
					// codes.
					Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					getActivity().startActivityForResult(intent, TAKE_CAMERA);

				} else if (item == 1) {
					
					Analytics.send(getContext(), "ptstalk_write_gallery", "");
					
					File file = new File(SELECT_TEMP_FILE_PATH);
					if (file.isFile()) {
						file.delete();
					}

					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
					getActivity().startActivityForResult(intent, TAKE_GALLERY);
				}
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Always false for a new post, because mTampContent is set only from an existing bean.
	 * Otherwise it is true if the text differs ignoring case, if an original sticker code differs,
	 * or if an original photo path differs. For example, "Hi" edited to "hi" counts as unchanged.
	 */
	private boolean checkWriteModify() {

		if (mTampContent == null) {
			return false;
		}

		if (mTampContent != null) {
			if (!mTampContent.equalsIgnoreCase(mEtWriteContent.getText().toString())) {
				return true;
			}
		}

		if (mTampSticker != null) {
			if (!mTampSticker.equalsIgnoreCase(mSelectStampCd)) {
				return true;
			}
		}

		if (mTampPhoto != null) {
			if (!mTampPhoto.equalsIgnoreCase(mPhotoPath)) {
				return true;
			}
		}

		return false;
	}

	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEtWriteContent, 0);
	}

	private void hidKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses getView(), so it needs the fragment's view to be attached.
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	private View.OnClickListener mStickerClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the icon's index set in createStickerMenu, which equals its position in
			// the row.
			int index = Integer.parseInt(v.getTag().toString());

			// Tapping the current group does nothing.
			if (mGroupIndex == index) {
				return;
			}

			mStickerTotalList.clear();

			mGroupIndex = index;
			if (mGroupList != null && mGroupList.size() > 0) {

				// Rebuilds the pager from disk, or shows the download prompt; both paths reset the
				// progress area so the download button shows.
				if (checkFileExists(mGroupList.get(index).stamp_gr_cd)) {
					mStickerTotalList.clear();
					File f[] = getStampFileList(mGroupList.get(index).stamp_gr_cd);

					ArrayList<PtsTalkStampBean> stampList = new ArrayList<PtsTalkStampBean>();
					for (int j = 0; j < f.length; j++) {
						PtsTalkStampBean temp = new PtsTalkStampBean();
						temp.stamp_gr_cd = mGroupList.get(index).stamp_gr_cd;
						temp.stamp_cd = f[j].getName();
						stampList.add(temp);
					}

					mStickerTotalList.add(stampList);
					setStickerAdapter(mStickerTotalList);
					sendStickerHandler();
					mVpDownloadSticker.setVisibility(View.VISIBLE);
					mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.GONE);
					mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
					mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
				} else {
					ImageManager3.getInstance(getContext()).displayImage(mGroupList.get(index).stamp_gr_img, mIvDownloadStickerIcon);
					mVpDownloadSticker.setVisibility(View.GONE);
					mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.VISIBLE);
					((TextView) mParentView.findViewById(R.id.tv_limited)).setText("무제한");
					((TextView) mParentView.findViewById(R.id.tv_download_group_name)).setText(mGroupList.get(index).stamp_gr_nm);
					mParentView.findViewById(R.id.rl_download_progressbar_container).setVisibility(View.GONE);
					mParentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
				}

				LinearLayout parent = (LinearLayout) v.getParent();

				// Recolors every icon by position, so only the tapped one is highlighted.
				for (int p = 0; p < parent.getChildCount(); p++) {
					ImageView iv = (ImageView) parent.getChildAt(p);

					if (p == index) {
						iv.setBackgroundColor(Color.parseColor("#1a0a0a0a"));

					} else {
						iv.setBackgroundColor(Color.parseColor("#eff2f5"));
					}
				}
			}
		}
	};

	/**
	 * Fetches each sticker in the list into STICKER_PATH/group/code.png. The bytes are summed into
	 * one running total, and progress is shown against the group's capacity.
	 */
	private class DownloadFileAsync extends AsyncTask<String, String, Boolean> {

		private long totalByte = 0;
		private long maxByte = 543902;
		private ArrayList<PtsTalkStampBean> mStampBean;

		public DownloadFileAsync(ArrayList<PtsTalkStampBean> temp) {
			this.mStampBean = temp;
			// The server's capacity for the selected group replaces the initial maxByte and
			// becomes the progress bar's maximum in bytes.
			maxByte = Long.parseLong(mGroupList.get(mGroupIndex).capacity);
			mDownloadProgressBar.setMax((int) maxByte);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDownloadProgressBar.setProgress(0);
		}

		@Override
		protected Boolean doInBackground(String... params) {

			// The group folder is created only if it resolves inside STICKER_PATH.
			File f = new File(STICKER_PATH + mStampBean.get(0).stamp_gr_cd + "/");
			if (!f.exists() && isInStickerFolder(f)) {
				f.mkdirs();
			}

			boolean b = true;
			// Cancellation is checked before each sticker and after each chunk. b ends as the
			// outcome of the last sticker the loop reached.
			for (int i = 0; i < mStampBean.size(); i++) {
				if (isCancelled()) {
					break;
				}

				b = false;
				try {
					File outputFile = new File(STICKER_PATH + mStampBean.get(i).stamp_gr_cd, mStampBean.get(i).stamp_cd + ".png");
					// A file that would land outside the sticker folder is skipped and leaves b
					// false.
					if (!isInStickerFolder(outputFile)) {
						continue;
					}

					URL url = new URL(mStampBean.get(i).stamp_img);
					HttpURLConnection conection = (HttpURLConnection) url.openConnection();
					
					// The buffer is sized to the reported content length. Each chunk read is
					// written and added to totalByte, which counts across all stickers.
					byte[] buf = new byte[conection.getContentLength()];
					int read = -1;

					InputStream is = conection.getInputStream();

					if (outputFile.exists()) {
						outputFile.delete();
					}

					FileOutputStream fos = new FileOutputStream(outputFile);
					do {
						read = is.read(buf);
						totalByte += read;

						if (read <= 0) {
							break;
						}

						fos.write(buf, 0, read);
						publishProgress("total", String.valueOf(totalByte));
					} while (!isCancelled());

					is.close();
					fos.close();
					conection.disconnect();

					b = true;
				} catch (Exception e) {
				}
			}
			return b;
		}

		/**
		 * Converts bytes to megabytes with two decimals; 1572864 becomes "1.50MB".
		 */
		private String formatFileSize(long size) {
			DecimalFormat df = new DecimalFormat("0.00");
			double sizeKb = size / 1024.0;
			double sizeMb = sizeKb / 1024.0;

			return df.format(sizeMb).concat("MB");
		}

		/**
		 * Reads the file into a buffer sized to its length with one read call. It throws
		 * IOException only when that read hits end of stream at once.
		 */
		public byte[] read(File file) throws IOException {

			byte[] buffer = new byte[(int) file.length()];
			InputStream ios = null;
			try {
				ios = new FileInputStream(file);
				if (ios.read(buffer) == -1) {
					throw new IOException("EOF reached while trying to read the whole file");
				}
			} finally {
				try {
					if (ios != null)
						ios.close();
				} catch (IOException e) {
				}
			}
			return buffer;
		}

		@Override
		protected void onProgressUpdate(String... values) {

			if ("total".equalsIgnoreCase(values[0])) {
				long succ = Long.parseLong(values[1]);
				// An integer percent of the capacity; 262144 of 1048576 bytes gives 25% and the
				// label "0.25/1.00MB". The bar itself takes raw bytes because its maximum is the
				// capacity.
				int temp = (int) ((succ * 100) / maxByte);

				mDownloadProgressBar.setProgress((int) succ);
				mTvDownloadPercent.setText(temp + "%");
				mTvDownloadMB.setText(formatFileSize(succ).replace("MB", "") + "/" + formatFileSize(maxByte));
			}
		}

		@Override
		protected void onPostExecute(Boolean b) {
			
			// On a false result nothing changes, and the progress area stays visible.
			if (b) {
				mDownloadProgressBar.setProgress(100);

				// The pager is rebuilt from the files now on disk, so it lists only the stickers
				// that were actually saved.
				if (mStampBean != null && mStampBean.size() > 0 && checkFileExists(mStampBean.get(0).stamp_gr_cd)) {

					mStickerTotalList.clear();
					File f[] = getStampFileList(mStampBean.get(0).stamp_gr_cd);

					ArrayList<PtsTalkStampBean> stampList = new ArrayList<PtsTalkStampBean>();
					for (int j = 0; j < f.length; j++) {
						PtsTalkStampBean temp = new PtsTalkStampBean();
						temp.stamp_gr_cd = mStampBean.get(0).stamp_gr_cd;
						temp.stamp_cd = f[j].getName();
						stampList.add(temp);
					}

					mStickerTotalList.add(stampList);
					setStickerAdapter(mStickerTotalList);
					sendStickerHandler();
				}

				mVpDownloadSticker.setVisibility(View.VISIBLE);
				mParentView.findViewById(R.id.rl_sticker_download_conatiner).setVisibility(View.GONE);
			}
		}

		/**
		 * Called after cancel by the cancel button and by back press; the folder is taken from the
		 * group selected at call time.
		 */
		public void setDelete() {
			// The whole group folder is removed, together with any files already downloaded.
			File groupFolder = new File(STICKER_PATH + mGroupList.get(mGroupIndex).stamp_gr_cd + "/");
			if (isInStickerFolder(groupFolder)) {
				ThemePath.deleteRecursive(groupFolder);
			}
		}
	}

	/**
	 * Compares canonical paths, so ".." segments are resolved before the check. A path counts only
	 * if it is the base itself or starts with the base plus a separator, so a sibling folder such
	 * as ".stamp2" does not match. An IOException counts as outside.
	 */
	private boolean isInStickerFolder(File file) {
		try {
			String base = new File(STICKER_PATH).getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.equals(base) || path.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * listFiles returns null when the folder is missing; each caller checks checkFileExists first.
	 */
	private File[] getStampFileList(String code) {
		return new File(STICKER_PATH + code + "/").listFiles();
	}

	/**
	 * Tests only that the group folder exists, not that all its files were downloaded.
	 */
	private boolean checkFileExists(String stickerCode) {
		return new File(STICKER_PATH + stickerCode + "/").exists();
	}
}
