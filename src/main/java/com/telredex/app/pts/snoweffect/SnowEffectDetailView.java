/*
 * Shows a preview screen for one falling-effect theme whose title, thumbnail, wallpaper and four
 * icon URLs arrive in the fragment arguments, and lets the user preview or apply it. onCreateView
 * reads the arguments, fills the icon and wallpaper previews, and wires two toggles that decide
 * what applying does. Both action buttons do their downloads through ImageManager3 and their file
 * writes under FALL_EFFECT_BASE_PATH on a background thread, then return to the UI thread to hide
 * the progress dialog and move on. Preview files carry a prev_ prefix, so they sit apart from the
 * files written on apply.
 */
package com.telredex.app.pts.snoweffect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.popup.FallEffectSettingPopup;
import com.telredex.app.pts.user.ProfileCropView;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

/**
 * The title and URL fields are set only in onCreateView from the arguments and are afterwards only
 * read, including from the worker threads started by the two save methods.
 */
public class SnowEffectDetailView extends BaseFragment{

    private View mThisView;
    private TitleBar mTitleBar;
    private FrameLayout mFrameLayout;

    private ImageView mImgUseIcon;
    private ImageView mImgUseWallpaper;
    private ImageView mThumb;
    private ProfileCropView mWallPaper;

    private TextView mTextIconTitle;
    private TextView mTextWallpaperTitle;

    private String mTitle;
    /**
     * The thumbnail and wallpaper URLs are stored after passing through encodingUrl, while the
     * four icon URLs are kept exactly as they arrive.
     */
    private String mIconThumbUrl;
    private String mWallpaperUrl;
    private String mIconUrl1;
    private String mIconUrl2;
    private String mIconUrl3;
    private String mIconUrl4;

    /**
     * Boxed from the "idx" argument and sent as the ThemeItem id when a preview is saved.
     */
    private Integer mThemeId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.view_snow_effect_detail, null);

        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.preview));
        mTitleBar.hideLIne();
        mTitleBar.setSnowEffectView();
        // The left action goes back, and the right action opens the fall-effect settings popup
        // with this fragment passed in.
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
                FallEffectSettingPopup settingPopup = new FallEffectSettingPopup();
                settingPopup.showFallEffectSettingPopup((BaseActivity)getActivity(), SnowEffectDetailView.this);
            }
        });
        mFrameLayout = (FrameLayout)mThisView.findViewById(R.id.title_layout);
        mFrameLayout.addView(mTitleBar);


        mImgUseIcon = (ImageView)mThisView.findViewById(R.id.img_use_icon);
        mThumb = (ImageView)mThisView.findViewById(R.id.icon_preview);
        mTextIconTitle = (TextView)mThisView.findViewById(R.id.title_icon);

        mImgUseWallpaper = (ImageView)mThisView.findViewById(R.id.img_use_wallpaper);
        mWallPaper = (ProfileCropView)mThisView.findViewById(R.id.wallpaper_preview);
        mTextWallpaperTitle = (TextView)mThisView.findViewById(R.id.title_wallpaper);

        // The icon option starts selected. The wallpaper option stays disabled until the wallpaper
        // bitmap has loaded in the thread below, so it cannot be chosen when there is no
        // wallpaper.
        mImgUseIcon.setSelected(true);
        mImgUseWallpaper.setEnabled(false);

        // Without arguments every URL stays null, so both save methods skip all icon downloads and
        // the wallpaper toggle remains disabled.
        Bundle b = getArguments();
        if(b != null) {
            mTitle = b.getString("title");
            mIconThumbUrl = b.getString("thumb");
            mWallpaperUrl = b.getString("wallpaper");
            mIconUrl1 = b.getString("icon1");
            mIconUrl2 = b.getString("icon2");
            mIconUrl3 = b.getString("icon3");
            mIconUrl4 = b.getString("icon4");
            // getInt yields 0 when "idx" is missing, so mThemeId is non-null whenever arguments
            // exist.
            mThemeId = b.getInt("idx");

            if(mTitle != null) {
                mTextIconTitle.setText(mTitle);
                // The wallpaper caption is the title, a space, then the localized wallpaper
                // string.
                mTextWallpaperTitle.setText(mTitle
                        +" "+ getActivity().getResources().getText(R.string.wallpaper).toString());
            }
            if(mIconThumbUrl != null) {
                mIconThumbUrl = encodingUrl(mIconThumbUrl);
                ImageManager3.getInstance(getActivity()).displayImage(mIconThumbUrl, mThumb);
            }

            // Encoded before the null check; encodingUrl hands a null back unchanged, so the check
            // below still sees null.
            mWallpaperUrl = encodingUrl(mWallpaperUrl);
            // Wallpaper mode is set on the crop view before any image arrives, and it is set again
            // after the bitmap is applied below.
            mWallPaper.setWallpaperMode(true);
            if(mWallpaperUrl != null) {
                // Loads the wallpaper bitmap off the UI thread, then enables and selects the
                // wallpaper option on the UI thread once it is available. The activity is taken
                // now, as the fragment is detached if the user leaves before the thread ends.
                final Activity activity = getActivity();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bm = ImageManager3.getInstance(activity).getBitmap(mWallpaperUrl);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWallPaper.setImageBitmap(bm);
                                mWallPaper.setEditMode(ProfileCropView.MODE_WIDE);
                                mWallPaper.setWallpaperMode(true);
                                // Only now is the wallpaper toggle enabled. It is also selected,
                                // so applying sets the wallpaper unless the user turns it off.
                                mImgUseWallpaper.setEnabled(true);
                                mImgUseWallpaper.setSelected(true);
                                addRecycleView(mWallPaper);
                            }
                        });
                    }
                }).start();
                // Runs alongside the thread, loading the same URL into the preview through the
                // image manager's display path.
                ImageManager3.getInstance(getActivity()).displayImage(mWallpaperUrl, mWallPaper);
            }
        }
        // Each toggle only flips its selected state; saveThemeImage reads these states when the
        // theme is applied.
        mImgUseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgUseIcon.setSelected(!mImgUseIcon.isSelected());
            }
        });

        mImgUseWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgUseWallpaper.setSelected(!mImgUseWallpaper.isSelected());
            }
        });

        // The left button saves the preview copies and opens SnowEffectPreView; the right button
        // applies the theme.
        mThisView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePreviewImage();
            }
        });

        // 적용
        mThisView.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveThemeImage();
            }
        });

        // 예외앱 관리
        mThisView.findViewById(R.id.layout_app_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(SnowEffectExceptionAppList.class, null);
            }
        });

        return mThisView;
    }

    public String encodingUrl(String url) {
        try {
            String fileFullPath = FilenameUtils.getFullPath(url);
            String fileName = FilenameUtils.getName(url);
            String encodedFileName = URLEncoder.encode(fileName, "utf-8").replace("+", "%20");

            String urlEncoding = fileFullPath + encodedFileName;
            urlEncoding = urlEncoding.replace("%09", "");

            return  urlEncoding ;
        }
        catch ( Exception ignored) {}

        return  url;
    }

    /**
     * First deletes the five prev_ files, so a URL that is now null leaves no file from an earlier
     * preview. It then downloads each non-null image and writes it under the matching name, and
     * reports the download count. Back on the UI thread, it opens SnowEffectPreView with the same
     * arguments this fragment received.
     */
    private void savePreviewImage() {
        // Taken now, as the fragment is detached if the user leaves before the thread ends.
        final Activity activity = getActivity();
        try {
            showProgressDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_thumb.png");
                    BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon1.png");
                    BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon2.png");
                    BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon3.png");
                    BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon4.png");

                    Bitmap bitmap;
                    if(mIconThumbUrl != null) {
                        bitmap = ImageManager3.getInstance(activity).getBitmap(mIconThumbUrl);
                        BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_thumb.png", bitmap);
                    }
                    if(mIconUrl1 != null) {
                        bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl1);
                        BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon1.png", bitmap);
                    }
                    if(mIconUrl2 != null) {
                        bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl2);
                        BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon2.png", bitmap);
                    }
                    if(mIconUrl3 != null) {
                        bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl3);
                        BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon3.png", bitmap);
                    }
                    if(mIconUrl4 != null) {
                        bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl4);
                        BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "prev_icon4.png", bitmap);
                    }

                    if (mThemeId != null) {
                        // The id is wrapped in a ThemeItem with server type fall_effect, which is
                        // the form FileDownloader.updateDownloadCount takes.
                        ThemeItem item = new ThemeItem();
                        item.serverType = "fall_effect";
                        item.id = mThemeId;
                        FileDownloader.updateDownloadCount(activity, item);
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            // The arguments are passed on unchanged, so the preview screen gets
                            // the same title and URLs.
                            Bundle b = getArguments();
                            startFragment(SnowEffectPreView.class, b);

                            Analytics.send(getActivity(), "snow_effect_preview", "snow_effect_preview");
                        }
                    });
                }
            }).start();
        } catch (Exception e) {}
    }

    /**
     * The icon toggle chooses between two paths. When it is selected, the running services are
     * stopped and the wallpaper is set if its toggle is on. The five effect files are then
     * rewritten from the current URLs, and on the UI thread the theme is stored as in use and the
     * services are started again before going back. When it is not selected, only the wallpaper is
     * set, if chosen, and the effect settings are left as they were.
     */
    private void saveThemeImage() {
        // The icon state is read once here, while the wallpaper toggle is read later inside each
        // worker thread.
        boolean selected = mImgUseIcon.isSelected();
        // Taken now, as the fragment is detached if the user leaves before the thread ends.
        final Activity activity = getActivity();


        try {
            if (selected) {
                // The services are stopped before the files below are deleted and rewritten, and
                // they are started again only after setTheme.
                SnowEffectHelper.stopService(getActivity());
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mImgUseWallpaper.isSelected()) {
                            Bitmap bitmap = ImageManager3.getInstance(activity).getBitmap(mWallpaperUrl);
                            BitmapHelper.setWallPaper(activity, bitmap);
                        }

                        // Old files are deleted first, so an icon URL that is null leaves no stale
                        // image under its name.
                        BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "thumb.png");
                        BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon1.png");
                        BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon2.png");
                        BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon3.png");
                        BitmapHelper.removeToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon4.png");

                        Bitmap bitmap;
                        if(mIconThumbUrl != null) {
                            bitmap = ImageManager3.getInstance(activity).getBitmap(mIconThumbUrl);
                            BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "thumb.png", bitmap);
                        }
                        if(mIconUrl1 != null) {
                            bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl1);
                            BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon1.png", bitmap);
                        }
                        if(mIconUrl2 != null) {
                            bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl2);
                            BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon2.png", bitmap);
                        }
                        if(mIconUrl3 != null) {
                            bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl3);
                            BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon3.png", bitmap);
                        }
                        if(mIconUrl4 != null) {
                            bitmap = ImageManager3.getInstance(activity).getBitmap(mIconUrl4);
                            BitmapHelper.saveToFilePath(BitmapHelper.FALL_EFFECT_BASE_PATH + "icon4.png", bitmap);
                        }

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                // setTheme marks both control and effect as in use and turns
                                // preview off. It runs before startService, which decides what to
                                // start from those stored flags.
                                SnowEffectHelper.setTheme(activity, mTitle, true, false);
                                SnowEffectHelper.startService(activity);
                                Toast.makeText(activity, R.string.complete_apply_theme, Toast.LENGTH_SHORT).show();
                                // A user who has already left is not sent back a second time.
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
                    }
                }).start();

            } else {
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        if (mImgUseWallpaper.isSelected()) {
                            Bitmap bitmap = ImageManager3.getInstance(activity).getBitmap(mWallpaperUrl);
                            BitmapHelper.setWallPaper(activity, bitmap);
                        }

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The completion toast appears only when a wallpaper was applied,
                                // since this path changes nothing else.
                                if (mImgUseWallpaper.isSelected()) {
                                    Toast.makeText(activity, R.string.complete_apply_theme, Toast.LENGTH_SHORT).show();
                                }
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
                    }
                }).start();

            }
        } catch (Exception e) {}
    }

}
