/*
 * Previews a wallpaper with the falling effect running and, on Apply, stores the chosen icons as
 * the effect's images. onCreateView reads the icon and wallpaper URLs from the arguments, builds a
 * title bar whose right button opens the effect settings popup, loads the wallpaper, saves a copy
 * of the stored useControl and useEffect flags and starts the effect service as a preview.
 * onDestroyView writes those flags back, clears usePreview and then stops or restarts the service
 * depending on them. saveThemeImage sets both flags to true before leaving, so the destroy step
 * keeps the service running with the new images.
 */
package com.telredex.app.pts.snoweffect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.popup.FallEffectSettingPopup;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.SharePref;

public class SnowEffectPreView extends BaseFragment
{
	private View mThisView;
	private String mTitle;
	private ImageView mWallPaper;
	/**
	 * Both start false but are overwritten from saved preferences in onCreateView; onDestroyView
	 * writes whatever they hold back to preferences.
	 */
	private boolean mUseController = false;
	private boolean mUseEffect = false;
	private String mIconThumbUrl;
	private String mIconUrl1;
	private String mIconUrl2;
	private String mIconUrl3;
	private String mIconUrl4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mThisView = inflater.inflate(R.layout.view_snow_effect_preview, null);
	    mWallPaper = mThisView.findViewById(R.id.wallpaper_preview);

	    // Any icon key may be missing, which leaves its field null; saveThemeImage then skips that
	    // slot.
	    Bundle args = getArguments();
	    if (args != null)
	    {
		    mIconThumbUrl = args.getString("thumb");
		    mIconUrl1 = args.getString("icon1");
		    mIconUrl2 = args.getString("icon2");
		    mIconUrl3 = args.getString("icon3");
		    mIconUrl4 = args.getString("icon4");
	    }

	    TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleName(getString(R.string.preview));
	    titleBar.setRightBtnImage(R.drawable.btn_setting);
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener()
        {
            @Override
            public void onRightAction()
            {
				FallEffectSettingPopup popup = new FallEffectSettingPopup();
				popup.showFallEffectSettingPopup((BaseActivity) getActivity(), SnowEffectPreView.this);
            }

            @Override
            public void onLeftAction()
            {
                getActivity().onBackPressed();
            }
        });
        FrameLayout titleLayout = mThisView.findViewById(R.id.title_layout);
        titleLayout.addView(titleBar);

	    if (args != null)
		{
			String targetImgUrl = args.getString("wallpaper");
			mTitle = args.getString("title");
			ImageManager3 im = ImageManager3.getInstance(getActivity());
			im.displayImage(targetImgUrl, mWallPaper, true);
		}

		mThisView.findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				saveThemeImage();
			}
		});

		// The flags are read before the preview theme is applied, so the user's existing settings
		// can be restored in onDestroyView even though the preview starts the service regardless
		// of them.
		SharePref.FallEffectData data = SharePref.loadPref();
		mUseController = data.useControl;
		mUseEffect = data.useEffect;

		// Preview run: a null title and true as the last argument, unlike the apply step, which
		// passes mTitle and false.
		SnowEffectHelper.setTheme(getActivity(), null, true, true);
		SnowEffectHelper.startService(getActivity());

        return mThisView;
    }

	@Override
	public void onDestroyView()
	{
		SharePref.FallEffectData data = SharePref.loadPref();
		data.useControl = mUseController;
		data.useEffect = mUseEffect;

		// Both branches clear usePreview and save; they differ only in whether the service is
		// stopped (both flags false) or started again.
		if (mUseController == false && mUseEffect == false)
		{
			data.usePreview = false;
			SharePref.savePref(data);
			SnowEffectHelper.stopService(getActivity());
		}
		else
		{
			data.usePreview = false;
			SharePref.savePref(data);
			SnowEffectHelper.startService(getActivity());
		}

		super.onDestroyView();
	}

	private void saveThemeImage()
	{
		try
		{
			// The service is stopped before the image files are rewritten on the worker thread.
			SnowEffectHelper.stopService(getActivity());
			showProgressDialog();

			Thread thread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					// All five files are deleted first, so a slot whose URL is null ends up with
					// no file rather than an image left from an earlier theme.
					BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "thumb.png");
					BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon1.png");
					BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon2.png");
					BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon3.png");
					BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon4.png");

					if (mIconThumbUrl != null)
					{
						Bitmap bmp = ImageManager3.getInstance(getActivity()).getBitmap(mIconThumbUrl);
						BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "thumb.png", bmp);
					}

					if (mIconUrl1 != null)
					{
						Bitmap bmp = ImageManager3.getInstance(getActivity()).getBitmap(mIconUrl1);
						BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon1.png", bmp);
					}

					if (mIconUrl2 != null)
					{
						Bitmap bmp = ImageManager3.getInstance(getActivity()).getBitmap(mIconUrl2);
						BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon2.png", bmp);
					}

					if (mIconUrl3 != null)
					{
						Bitmap bmp = ImageManager3.getInstance(getActivity()).getBitmap(mIconUrl3);
						BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon3.png", bmp);
					}

					if (mIconUrl4 != null)
					{
						Bitmap bmp = ImageManager3.getInstance(getActivity()).getBitmap(mIconUrl4);
						BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon4.png", bmp);
					}

					// A 200 ms pause follows the writes; an interruption during it is ignored.
					try
					{
						Thread.sleep(200);
					}
					catch (Exception ex)
					{

					}

					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							hideProgressDialog();
							// Setting both flags true here means onDestroyView, reached through
							// the back press below, saves them as true and starts the service
							// again instead of stopping it.
							mUseController = true;
							mUseEffect = true;
							SnowEffectHelper.setTheme(getActivity(), mTitle, true, false);
							getActivity().onBackPressed();
						}
					});
				}
			});
			thread.start();
		}
		catch (Exception ex)
		{

		}

	}
}
