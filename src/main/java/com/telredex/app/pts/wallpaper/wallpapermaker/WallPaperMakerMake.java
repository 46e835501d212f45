/*
 * Shows a theme's background image in a crop view and saves the cropped result as a temporary PNG,
 * returning its path to the caller. The arguments bundle supplies the ThemeItem and the
 * "edit_Free", "no_edit" and "type" flags. When type is 1, the image is loaded directly from the
 * given item. Otherwise a WallPaperMakerLoader fetches the theme's detail info, and onLoadFinished
 * passes the returned item to initSettings. Tapping the make layout triggers the save.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.res.R;
import com.telredex.app.pts.user.ProfileCropView;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.packet.pts.Result.ThemeDetailInfo;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

public class WallPaperMakerMake extends BaseFragment
{
	private final int resource = R.layout.view_wallpaper_maker_make_layout;
	private View view;
	private Bundle m_Bundle;
	private ThemeItem m_ThemeItem;
	private ProfileCropView m_CropImageView;
	/**
	 * When true, the crop view uses MODE_FULL; otherwise it uses MODE_WIDE.
	 */
	private boolean mbEditFree = false;
	/**
	 * When true, the whole fragment view is hidden after it is built.
	 */
	private boolean mbNoEdit = false;
	private DisplayMetrics	mDisplayMetrics;
	private float mWidth;
	private float mHeight;
	/**
	 * Loader and request id shared with WallPaperMakerLoader, which has a case for it.
	 */
	public static final int WALLPAPER_MAKE = 333;

	public WallPaperMakerMake()
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mDisplayMetrics = getResources().getDisplayMetrics();
		// Width is two-thirds of the screen width and height keeps a 3:5 ratio. For example, 1080
		// px gives 720 by 1200.
		mWidth = (float)mDisplayMetrics.widthPixels / 1.5f;
		mHeight = mWidth / 3f * 5f;
		m_Bundle = getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(resource, container, false);
		initTitle();
		m_CropImageView = (ProfileCropView) view.findViewById(R.id.wallpaper_make_image);
		// With no arguments, no image is loaded and the crop view stays empty.
		if (m_Bundle != null) {
			m_ThemeItem = (ThemeItem)m_Bundle.getSerializable("ThemeItem");
			mbEditFree = m_Bundle.getBoolean("edit_Free",false);
			mbNoEdit = m_Bundle.getBoolean("no_edit",false);
			// A type of 1 means the bundled item already holds an image URL. Any other type
			// fetches the details first.
			if (m_Bundle.getInt("type") == 1) {
				initSettings(m_ThemeItem);
			} else {
				requestLoader(WALLPAPER_MAKE, m_ThemeItem);
			}
		}
		view.findViewById(R.id.wallpaper_crop_make_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndReturn();
			}
		});
		if (mbNoEdit){
			view.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Saves to the same temp.png path on every call. If cropping or saving throws, the error is
	 * only printed and no result is set.
	 */
	private void saveAndReturn(){
		Bitmap bmpImage;
		Bundle bundle;
		String filePath;

		try{
			bmpImage = m_CropImageView.getCropImage();

			filePath = BitmapHelper.ICONNECT_DEFAULT_PATH + "temp.png";
			BitmapHelper.saveToFilePath(filePath, bmpImage);

			bundle = new Bundle();

			bundle.putString("imagePath", filePath);
			// Passes the saved file path back under "imagePath" with result code 502.
			setResult(502, bundle, true);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public void initTitle()
	{
		TitleBar titleBar = new TitleBar(getActivity());

		titleBar.setTitleName(getString(R.string.bg_maker));
		titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}

			@Override
			public void onRightAction() {

			}
		});
		((FrameLayout) view.findViewById(R.id.title_layout)).addView(titleBar);
	}

	/**
	 * Glide loads the bitmap asynchronously, so the edit mode below is set before the image
	 * arrives. A failure while building the URL returns early, before either step runs.
	 */
	public void initSettings(ThemeItem themeItem) {
		String customHttpData = null;

		Analytics_new.send(getContext(), "PTS Shop", "폰 케이스 만들기 내 액션", "배경이미지_"+themeItem.title);

		try {
			String path = FilenameUtils.getFullPath(themeItem.image1Url);
			// URLEncoder turns spaces into "+", which are then replaced with "%20" because this is
			// a path segment. For example, "my bg.png" becomes "my%20bg.png". The directory part
			// is left unencoded.
			String filename = URLEncoder.encode(FilenameUtils.getName(themeItem.image1Url),"utf-8").replace("+","%20");

			customHttpData = path + filename;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		Glide.with(getActivity())
				.asBitmap()
				.load(customHttpData)
				.into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						m_CropImageView.setImageBitmap(resource);
						addRecycleView(m_CropImageView);
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {

					}
				});

		//크롭형태와 사이즈 설정
		if (mbEditFree){
			m_CropImageView.setEditMode(ProfileCropView.MODE_FULL);
		}else{
			m_CropImageView.setEditMode(ProfileCropView.MODE_WIDE);
		}


	}

	public void requestLoader(int rid, ThemeItem themeItem) {
		Bundle args = new Bundle();
		args.putSerializable("ThemeItem", themeItem);
		// initLoader reuses an existing loader with the same id. onLoadFinished destroys the
		// loader so that a later request starts a new one.
		getLoaderManager().initLoader(rid, args, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int rid, Bundle bundle)
	{

		if (bundle == null)
		{
			return null;
		}

		Context context = getActivity();
		ThemeItem themeItem = (ThemeItem) bundle.getSerializable("ThemeItem");

		// Always builds the WALLPAPER_MAKE request, whatever rid is passed. The rid still becomes
		// the loader id that onLoadFinished switches on.
		return new WallPaperMakerLoader(context, WALLPAPER_MAKE, themeItem);
	}

	@Override public void onLoadFinished(Loader<Object> loader, Object data) {
		int rid = loader.getId();

		try
		{
			// Destroying the finished loader stops a later initLoader call from handing back this
			// stale result. Any failure here is ignored.
			getLoaderManager().destroyLoader(loader.getId());
		}
		catch (Exception e)
		{
		}

		if (data == null)
		{
			// Null means the loader's request failed, so the user sees a network message and
			// nothing is shown.
			Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
			return;
		}

		switch (rid)
		{

			case WALLPAPER_MAKE:
				// The detail reply is expected to be a ThemeDetailInfo, whose themeItem carries
				// the image URL used by initSettings.
				ThemeDetailInfo detailInfo = (ThemeDetailInfo) data;
				initSettings(detailInfo.themeItem);
				break;
		}
	}

}
