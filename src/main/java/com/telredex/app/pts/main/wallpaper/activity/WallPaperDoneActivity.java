/*
 * Shows a finished wallpaper theme: a large image, a row of recommended themes, a row of other
 * themes by the same creator, and back, share and subscription buttons. onCreate reads a
 * Result.ThemeDetailInfo from the intent extras. It passes the theme item to initMainImage and the
 * two item arrays to recommendAndTAGTheme, which inflates one clickable tile per item that opens
 * WallPaperDetailActivity_new. mServerType, copied from the main theme item, is shared by the
 * recommended tiles and the share request. themeShare fetches share text off the main thread,
 * stores it in ShareApps, then shows a popup whose choice selects a ShareApps helper.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

public class WallPaperDoneActivity extends BaseActivity {

	private Result.ThemeDetailInfo mThemeDetailInfo;
    private DisplayMetrics mDisPlayMetrics;
    private CustomHorizontalScrollView mCustomHorizontalScrollView;
    private CustomHorizontalScrollView creator_theme_list;

	private Intent mIntent;
    private ImageView back_btn;
	private ImageView mMainImage;
    private ImageView share_btn;
    private RelativeLayout sub_button;

    /**
     * Set on each call by initMainImage to choose between Glide's GIF loader and its default
     * loader.
     */
    private boolean mbLoadGifImage = false;
    /**
     * Copied from the main theme item in onCreate; recommended tiles forward it to the detail
     * screen, and themeShare sends it as serverType.
     */
    private String mServerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper_done);

        mMainImage = findViewById(R.id.detail_main_image);
        back_btn = findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        share_btn = findViewById(R.id.share_btn);
        sub_button = findViewById(R.id.sub_button);

        mIntent = getIntent();
        // Nothing is loaded when the intent or its extras are missing, leaving the screen empty
        // but the buttons still wired; with extras present, the THEME_DEATIL_ITEM entry and its
        // themeItem must not be null.
        if (mIntent != null) {
            Bundle param = mIntent.getExtras();
            if (param != null) {
                mThemeDetailInfo = (Result.ThemeDetailInfo) param.getSerializable("THEME_DEATIL_ITEM");
                mServerType = mThemeDetailInfo.themeItem.serverType;
                initMainImage(mThemeDetailInfo.themeItem);
                recommendAndTAGTheme(mThemeDetailInfo.recommandItem, mThemeDetailInfo.themesOfTheCreator);
            }
        }

        // Back simply finishes, and the subscription button opens SubscriptionActivity on top.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeShare();
            }
        });

        sub_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WallPaperDoneActivity.this, SubscriptionActivity.class));
            }
        });
    }

    public void initMainImage(ThemeItem item) {
        try {
            // Only the file name part is URL-encoded, and URLEncoder's '+' for a space is turned
            // into %20 for a path: a name such as "my theme.gif" becomes "my%20theme.gif" after
            // the unchanged folder part.
            String path = FilenameUtils.getFullPath(item.image1Url)
                    + URLEncoder.encode(FilenameUtils.getName(item.image1Url), "utf-8").replace("+", "%20");
            // Any occurrence of ".gif" in the path selects the GIF loader with the encoded path;
            // otherwise Glide loads the raw image1Url, not the encoded one.
            if (path.contains(".gif")) {mbLoadGifImage = true;} else {mbLoadGifImage =false;}
            if (mbLoadGifImage) {
                Glide.with( this ).asGif().load(path).into(mMainImage);
            } else {
                Glide.with( this ).load(item.image1Url).into(mMainImage);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /* 아래 테마 보여주기 */
    public void recommendAndTAGTheme(ThemeItem[] recommandItem, ThemeItem[] themesOfCreator) {
        mDisPlayMetrics = getResources().getDisplayMetrics();
        //추천테마
        mCustomHorizontalScrollView = findViewById(R.id.recommend_theme_list);
        mCustomHorizontalScrollView.setStopFling(true);
        LinearLayout imgs_layout = findViewById(R.id.recommend_image_layout);
        // Both rows are cleared first, so a repeated call replaces the tiles instead of appending
        // to them.
        imgs_layout.removeAllViews();

        //크리에이터 다른 테마
        creator_theme_list = findViewById(R.id.creator_theme_list);
        creator_theme_list.setStopFling(true);
        LinearLayout creator_imgs_layout = findViewById(R.id.creator_image_layout);
        creator_imgs_layout.removeAllViews();

        // recommandItem is iterated directly and so must be non-null, while a null themesOfCreator
        // is tolerated by the early return below.
        for (ThemeItem item : recommandItem) {
            // Inflated without a parent, so the item root's own layout attributes are not applied,
            // and addView supplies default parameters.
            View layout = LayoutInflater.from(this).inflate(R.layout.home_partrait_item, null);
            ImageView img = layout.findViewById(R.id.item_image);
            addRecycleView(img);
            imgs_layout.addView(layout);

            // The tag lets the click listener read the tapped tile's theme from the view it
            // receives.
            img.setTag(item);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeItem item = (ThemeItem) v.getTag();
                    Intent intent = new Intent(WallPaperDoneActivity.this, WallPaperDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", item);
                    // Recommended tiles forward this screen's server type, whereas creator tiles
                    // below always send "bg".
                    intent.putExtra("SERVER_TYPE", mServerType);
                    startActivity(intent);
                }
            });

            try {
                String imageUrl;
                // These five server types show their image1Url in the tile; all others use
                // thumbUrl.
                if (item.serverType.equals("iconpack") || item.serverType.equals("pts_iconstyle") || item.serverType.equals("ktp") || item.serverType.equals("pts_stamp") || item.serverType.equals("fb_cover"))
                    imageUrl=item.image1Url;
                else imageUrl=item.thumbUrl;
                // Same file-name escaping as initMainImage, before ImageManager3 loads the tile.
                String path = FilenameUtils.getFullPath(imageUrl)
                        + URLEncoder.encode(FilenameUtils.getName(imageUrl), "utf-8").replace("+", "%20");
                ImageManager3.getInstance(this).displayImageF(path, img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (themesOfCreator == null) {
            return;
        }
        for (ThemeItem item : themesOfCreator) {
            View layout = LayoutInflater.from(this).inflate(R.layout.home_partrait_item, null);
            ImageView img = layout.findViewById(R.id.item_image);
            addRecycleView(img);
            creator_imgs_layout.addView(layout);

            img.setTag(item);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeItem item = (ThemeItem) v.getTag();
                    Intent intent = new Intent(WallPaperDoneActivity.this, WallPaperDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", item);
                    intent.putExtra("SERVER_TYPE", "bg");
                    startActivity(intent);
                }
            });
            try {
                String imageUrl;
                if (item.serverType.equals("iconpack") || item.serverType.equals("pts_iconstyle") || item.serverType.equals("ktp") || item.serverType.equals("pts_stamp") || item.serverType.equals("fb_cover"))
                    imageUrl=item.image1Url;
                else imageUrl=item.thumbUrl;

                String path = FilenameUtils.getFullPath(imageUrl)
                        + URLEncoder.encode(FilenameUtils.getName(imageUrl), "utf-8").replace("+", "%20");
                ImageManager3.getInstance(this).displayImageF(path, img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    private void themeShare() {
        // Sharing needs the main theme item; without it, the button does nothing.
        if (mThemeDetailInfo == null || mThemeDetailInfo.themeItem == null) {
            return;
        }
        // The share text request runs on a worker thread because ServerList.getRequestUrl returns
        // the response directly; views are only touched later inside runOnUiThread.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {

                final StringBuilder sb = new StringBuilder();
                HashMap<String, String> params = new HashMap<>();
                params.put("serverType", mServerType);
                params.put("themeId", String.valueOf(mThemeDetailInfo.themeItem.id));
                PTSSchemeParser.createLink("detail", params);

                try {

                    // The message starts with the localized share_theme_detail text formatted with
                    // the theme title, and the server's data string is appended after it.
                    sb.append(getString(R.string.share_theme_detail, mThemeDetailInfo.themeItem.title));

                    // The query carries the theme id, the item's own serverType and the device
                    // language code from the current locale, such as "en".
                    String path = String.format("http://api.example:602/event/share_url.so?idx=%d&server_type=%s", mThemeDetailInfo.themeItem.id, mThemeDetailInfo.themeItem.serverType) + "&nation=" + getResources().getConfiguration().locale.getLanguage();
                    JSONObject json = new JSONObject(ServerList.getRequestUrl(path));
                    // A missing "data" key or a non-JSON response throws, is caught below, and no
                    // popup appears.
                    String content = json.getString("data");
                    sb.append(content);

                    // ShareApps receives the title and the server text here, before shareText runs
                    // and before any popup choice calls its helpers.
                    ShareApps.setThemeTitleUrl(mThemeDetailInfo.themeItem.title);
                    ShareApps.setThemePreviewUrl(content);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FriendSharePopup popup = new FriendSharePopup();
                            ShareApps.shareText(sb.toString(), ShareApps.SHARE_THEME);
                            // Each popup choice constant calls one ShareApps helper with this
                            // activity, except FACEBOOK, which opens DefaultFragmentActivity
                            // hosting FacebookShareFragment by class name; other types do nothing.
                            popup.showPopup(WallPaperDoneActivity.this, getString(R.string.friend_shared_theme), new IEventListener() {
                                @Override
                                public void onIEvent(int type, GiftItem item) {
                                    switch (type) {
                                        case FriendSharePopup.FACEBOOK:
                                            Intent intent = new Intent(WallPaperDoneActivity.this, DefaultFragmentActivity.class);
                                            intent.putExtra("clsName", FacebookShareFragment.class.getName());
                                            startActivity(intent);
                                            break;
                                        case FriendSharePopup.KAKAOTALK:
                                            ShareApps.shareKakaoTalk(WallPaperDoneActivity.this);
                                            break;
                                        case FriendSharePopup.MESSAGE:
                                            ShareApps.shareMessage(WallPaperDoneActivity.this);
                                            break;
                                        case FriendSharePopup.SMS:
                                            ShareApps.shareTwitter(WallPaperDoneActivity.this);
                                            break;
                                        case FriendSharePopup.KAKAOSTORY:
                                            ShareApps.shareKakaoStory(WallPaperDoneActivity.this);
                                            break;
                                        case FriendSharePopup.ETC:
                                            ShareApps.shareBand(WallPaperDoneActivity.this);
                                            break;
                                        case FriendSharePopup.CLIPBOARD:
                                            ShareApps.copyClipboard(WallPaperDoneActivity.this);
                                            break;
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }
}
