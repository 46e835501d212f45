/*
 * Shows one user-made theme fetched by its id and lets the viewer like, share, buy, download and
 * install it, while its owner can also show, hide or delete it. onCreate wires the views and a
 * download-complete receiver, then getUserThemeDetail loads the theme into the field item;
 * setDetailView renders it, and the download and menu paths read it afterwards. A download runs
 * download, then purchaseTheme when a price applies, then requestDownload and enqueueApk. The
 * system download broadcast, matched against mDownloadId, triggers installApk, and
 * onActivityResult then opens the installed package in the messenger's theme settings. Every
 * request is an asynchronous Retrofit call whose callbacks update views on success; failures are
 * only logged.
 */
package com.telredex.app.kakaobulider.view;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.PurchaseApi;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.activity.CommonDetailPreviewActivity;
import com.telredex.app.pts.main.adapter.ThemePreviewPagerAdapter;
import com.telredex.app.pts.main.fragment_new.SearchResultFragment;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.view.ThemeUploadTag;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.ThemeColorTag;
import com.telredex.packet.pts.ThemeTag;
import com.telredex.packet.pts.userItem;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Detail of one user-made messenger theme, the builder's last screen and the target of every
 * "userKakaoThemes" list. Extras: "itemId" (the theme id as a String) and "show_tooltip" (true
 * right after an upload, to point at sharing). The theme can be liked, shared, bought when it has a
 * jelly price, downloaded and installed; its owner can also show, hide or delete it.
 */
public class ThemeDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ThemeDetailActivity.class.getSimpleName();
    /**
     * Type sent with the detail request and the purchase body, and passed along when the creator's
     * profile is opened.
     */
    private static final String USER_THEME_TYPE = "userKakaoThemes";
    // The app's FileProvider, which the installer reads the downloaded theme through.
    private static final String AUTHORITY = "com.ogq.phonethemeshop.provider";
    private static final String KAKAOTALK_SETTINGS_THEME_URI = "kakaotalk://settings/theme/";
    /**
     * Pairs the installer launched in installApk with its result in onActivityResult.
     */
    private static final int REQUEST_INSTALL_THEME = 102;

    private Context mContext;
    /**
     * Theme id from the launching intent; every request keys on it, and the report path parses it
     * with Integer.parseInt, so there it must be a decimal number.
     */
    private String itemId;
    /**
     * Null until the detail response arrives; onClick drops download and menu taps while it is
     * null. It is replaced on every reload, for example after a rebuild.
     */
    private userItem item;

    private TextView themeLikeCount;
    private TextView downLoadCount;
    private Button downloadButton;
    private ImageView heartBtn;
    private ViewPager mViewPager;
    /**
     * Screenshot URLs shown in the pager; cleared and refilled on each setDetailView, and the same
     * list is handed to the full-screen preview.
     */
    private final ArrayList<String> imageList = new ArrayList<>();

    /**
     * Id returned by DownloadManager.enqueue; -1 means nothing has been queued from this screen,
     * and the receiver ignores completions carrying any other id.
     */
    private long mDownloadId = -1;
    /**
     * Destination of the latest download; the receiver installs only if this file exists.
     */
    private File mApkFile;
    /**
     * Set in installApk from the downloaded archive and cleared in onActivityResult, so the
     * theme-settings link is opened at most once per install.
     */
    private PackageInfo mDownloadedThemePackageInfo;

    /**
     * Glide transforms: the profile avatar gets a 90-pixel corner radius and the strip thumbnails
     * below get 16 pixels, both after a centre crop.
     */
    private final RequestOptions requestOptionsRound = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(90));
    private final RequestOptions requestOptionsThumb = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        mContext = this;

        itemId = getIntent().getStringExtra("itemId");
        boolean showTooltip = getIntent().getBooleanExtra("show_tooltip", false);

        downloadButton = findViewById(R.id.download_button);
        heartBtn = findViewById(R.id.heart_btn);
        themeLikeCount = findViewById(R.id.like_count_text);
        downLoadCount = findViewById(R.id.detail_download_count);
        mViewPager = findViewById(R.id.pager);
        ImageView shareBtn = findViewById(R.id.share_btn);

        // Both arrows start hidden; initArrowBtn reveals them once the screenshot count is known.
        findViewById(R.id.left_btn).setVisibility(View.GONE);
        findViewById(R.id.right_btn).setVisibility(View.GONE);
        // Comments on user themes are read in the comment screens, not here.
        findViewById(R.id.ll_comment_view).setVisibility(View.GONE);
        // Stays hidden until setDetailView decides the theme is priced for this viewer.
        findViewById(R.id.price_layout).setVisibility(View.GONE);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.back_home).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.right_btn).setOnClickListener(this);
        heartBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        // Only shown when the launching screen asked for it; detail screens opened from the theme
        // strips always pass false.
        if (showTooltip) {
            new SimpleTooltip.Builder(this)
                    .anchorView(shareBtn)
                    .text(getString(R.string.theme_tooltip))
                    .gravity(Gravity.TOP)
                    .animated(true)
                    .transparentOverlay(false)
                    .build()
                    .show();
        }

        // The download manager that reports completion is another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver registered at runtime must state whether it is exported;
            // older versions take the two-argument form.
            registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // The detail request starts after the receiver is registered, so no download can be queued
        // before something is listening for its completion.
        getUserThemeDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against IllegalArgumentException, which unregisterReceiver throws when the
        // receiver is not registered.
        try {
            unregisterReceiver(mDownloadReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    private MainApi mainApi() {
        // A new client is built on every call. Retrofit tries converters in the order added: the
        // scalars converter handles String and primitive bodies, and Gson handles the JsonObject
        // responses used here.
        return new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MainApi.class);
    }

    private String userToken() {
        // The stored login token, cast to String and sent as the user token with every
        // authenticated request.
        return (String) Pref.load(mContext, "login_account");
    }

    /**
     * Returns true and opens the login selector when no user id is stored; callers stop the tap
     * there, so the user must tap again after logging in.
     */
    private boolean needLogin() {
        if (AccountManager.getUserId(mContext) == null) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.back_home) {
            actFinish();
        } else if (id == R.id.heart_btn) {
            if (needLogin()) return;
            // The heart animation plays only when a like is being added; the request asks for the
            // opposite of the current selected state, and that state itself only changes once the
            // server answers.
            if (!heartBtn.isSelected()) HeartAction.on(heartBtn).show();
            httpThemeLike(!heartBtn.isSelected());
        } else if (id == R.id.share_btn) {
            themeShare();
        } else if (id == R.id.download_button) {
            // A tap before the theme has loaded is ignored.
            if (item == null || needLogin()) return;
            download();
        } else if (id == R.id.btn_more) {
            if (item == null || needLogin()) return;
            showMoreMenu(v);
        } else if (id == R.id.left_btn) {
            // ViewPager clamps the index to its page range, so a tap past the first or last page
            // stays where it is.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        } else if (id == R.id.right_btn) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    public void getUserThemeDetail() {
        // Called from onCreate and again after a rebuild; each successful answer replaces item and
        // redraws the whole screen.
        mainApi().getUserThemeDetail(itemId, "AOS", userToken(), USER_THEME_TYPE).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // Retrofit gives a null body for non-2xx responses, so an error status leaves the
                // screen unchanged.
                if (body == null) return;
                JsonObject data = body.getAsJsonObject("data");
                // A missing data object or a missing or null userItem means the theme cannot be
                // shown: a not-found toast appears and the screen closes.
                if (data == null || !data.has("userItem") || data.get("userItem").isJsonNull()) {
                    Toast.makeText(mContext, "테마를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                item = new Gson().fromJson(data.getAsJsonObject("userItem"), userItem.class);
                setDetailView(item);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "detail: " + t.getMessage());
            }
        });
    }

    /**
     * Fills every section from one loaded theme. Each section clears its container first, so a
     * repeat call after a rebuild does not duplicate views; download() keys on the same status
     * values as the button labels here.
     */
    private void setDetailView(userItem data) {
        // The button names what a tap will do for the theme's build state.
        if ("UPLOAD_COMPLETE".equals(data.status)) {
            downloadButton.setText(getString(R.string.download));
        } else if ("REBUILD_READY".equals(data.status)) {
            downloadButton.setText(getString(R.string.retry));
        } else if ("BLOCK".equals(data.status)) {
            downloadButton.setText(getString(R.string.gokakao_download));
        } else {
            downloadButton.setText(getString(R.string.theme_break));
        }

        // Shown only for a positive price to a viewer who is not the owner; a null isOwner counts
        // as not the owner. Example: jellies 3 with isOwner null shows the price, jellies 3 with
        // isOwner true hides it, and jellies 0 always hides it.
        boolean priced = data.jellies > 0 && !Boolean.TRUE.equals(data.isOwner);
        findViewById(R.id.price_layout).setVisibility(priced ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.price_jelly)).setText(String.valueOf(data.jellies));

        themeLikeCount.setText(String.valueOf(data.likeCount));
        downLoadCount.setText(String.valueOf(data.downloadCount));
        // A null liked flag leaves the heart unselected.
        heartBtn.setSelected(Boolean.TRUE.equals(data.liked));

        ImageView profileImage = findViewById(R.id.profile_photo_image);
        if (data.userImage != null && !data.userImage.isEmpty()) {
            Glide.with(mContext).load(data.userImage).apply(requestOptionsRound).into(profileImage);
        } else {
            profileImage.setBackgroundResource(R.drawable.img_profile_default_avatar);
        }
        // The profile tap hands the creator's id and name, with the user-theme type and "USER", to
        // BlockUserCheckMove.
        profileImage.setOnClickListener(v -> BlockUserCheckMove(this, data.userId, data.userName, USER_THEME_TYPE, "USER"));
        ((TextView) findViewById(R.id.profile_id_text)).setText(data.userName);
        TextView content = findViewById(R.id.profile_content_text);
        // Falls back to the theme title when the introduction is null or empty.
        content.setText(data.introduce == null || data.introduce.isEmpty() ? data.title : data.introduce);
        TextView homepage = findViewById(R.id.profile_homepage_text);
        // Only values beginning with "http" become a tappable blue link; anything else, including
        // null, is shown as plain text.
        if (data.homepage != null && data.homepage.startsWith("http")) {
            homepage.setMovementMethod(LinkMovementMethod.getInstance());
            homepage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + data.homepage + "\">" + data.homepage + "</a></font>"));
        } else {
            homepage.setText(data.homepage);
        }

        setTags(data);
        setColors(data);
        // Recommendations and the creator's other themes share setThemeStrip, which hides each
        // strip when its list is null or empty.
        setThemeStrip(data.recommendThemes, R.id.recommend_theme_txt, R.id.recommend_theme_list, R.id.recommend_theme_layout);
        setThemeStrip(data.userOtherThemes, R.id.creator_theme_title, R.id.creator_theme_list, R.id.creator_theme_layout);

        // The four screenshots the builder took, friends list to intro.
        imageList.clear();
        if (data.userTheme != null) {
            // Null or empty screenshots are skipped. Example: shots "a", "", "c" and null give the
            // list [a, c], so the pager has two pages and the right arrow shows.
            for (String shot : new String[]{data.userTheme.screenshot1, data.userTheme.screenshot2,
                    data.userTheme.screenshot3, data.userTheme.screenshot4}) {
                if (shot != null && !shot.isEmpty()) imageList.add(shot);
            }
        }
        // With no usable screenshot the thumbnail alone is shown; if that is null too the pager is
        // empty and both arrows stay hidden.
        if (imageList.isEmpty() && data.thumbnail != null) imageList.add(data.thumbnail);
        ThemePreviewPagerAdapter adapter = new ThemePreviewPagerAdapter(this, imageList, "ktuser");
        // The full-screen preview receives the whole list as an array plus the tapped page index.
        adapter.setOnThumbClickListener(position -> {
            Intent intent = new Intent(mContext, CommonDetailPreviewActivity.class);
            intent.putExtra("IMAGE_URL", imageList.toArray(new String[0]));
            intent.putExtra("POSITION", position);
            startActivity(intent);
        });
        mViewPager.setAdapter(adapter);
        initArrowBtn(adapter.getCount());
    }

    /**
     * Tags with a null or empty title are skipped, and the header and layout are hidden when none
     * remain. Each tag opens the search results fragment inside DefaultFragmentActivity, with the
     * tag title as KEYWORD in the bundle extra.
     */
    private void setTags(userItem data) {
        FlowLayout tagLayout = findViewById(R.id.theme_tag_layout);
        tagLayout.removeAllViews();
        boolean any = false;
        if (data.tags != null) {
            for (ThemeTag tag : data.tags) {
                if (tag.t_title == null || tag.t_title.isEmpty()) continue;
                ThemeUploadTag tagItem = new ThemeUploadTag(mContext);
                tagItem.setTextTag(tag.t_title);
                tagItem.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    args.putString("KEYWORD", tag.t_title);
                    Intent startIntent = new Intent(mContext, DefaultFragmentActivity.class);
                    startIntent.putExtra("clsName", SearchResultFragment.class.getName());
                    startIntent.putExtra("bundle", args);
                    startActivity(startIntent);
                });
                tagLayout.addView(tagItem);
                any = true;
            }
        }
        findViewById(R.id.theme_tag_txt).setVisibility(any ? View.VISIBLE : View.GONE);
        tagLayout.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one swatch per colour tag. hexColor must be in a form Color.parseColor accepts, such
     * as #RRGGBB or #AARRGGBB; the header and layout are hidden when the list is null or empty.
     */
    private void setColors(userItem data) {
        FlowLayout colorLayout = findViewById(R.id.theme_color_layout);
        colorLayout.removeAllViews();
        boolean any = data.themeColorTags != null && !data.themeColorTags.isEmpty();
        if (any) {
            for (ThemeColorTag tag : data.themeColorTags) {
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.view_color_layout, null);
                View color = tagView.findViewById(R.id.color);
                color.setBackgroundColor(Color.parseColor(tag.hexColor));
                // A colour opens the other themes of a similar colour.
                color.setOnClickListener(v -> {
                    Intent startIntent = new Intent(mContext, ThemeColorSearchResultActivity.class);
                    // The whole tag is put into the intent, which requires ThemeColorTag to be
                    // Serializable or Parcelable.
                    startIntent.putExtra("COLOR", tag);
                    startActivity(startIntent);
                });
                colorLayout.addView(tagView);
            }
        }
        findViewById(R.id.theme_color_txt).setVisibility(any ? View.VISIBLE : View.GONE);
        colorLayout.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    /**
     * Each entry opens another detail screen stacked on this one; the numeric id is turned into a
     * String because the new screen reads itemId as a String extra.
     */
    private void setThemeStrip(ArrayList<userItem> themes, int titleId, int listId, int layoutId) {
        boolean any = themes != null && !themes.isEmpty();
        findViewById(titleId).setVisibility(any ? View.VISIBLE : View.GONE);
        findViewById(listId).setVisibility(any ? View.VISIBLE : View.GONE);
        LinearLayout container = findViewById(layoutId);
        container.removeAllViews();
        if (!any) return;
        for (userItem entry : themes) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_theme_portrait, null);
            ImageView image = view.findViewById(R.id.item_image);
            Glide.with(mContext).load(entry.thumbnail).apply(requestOptionsThumb)
                    .placeholder(R.drawable.contents_empty).into(image);
            image.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ThemeDetailActivity.class);
                intent.putExtra("itemId", String.valueOf(entry.id));
                intent.putExtra("show_tooltip", false);
                startActivity(intent);
            });
            container.addView(view);
        }
    }

    /**
     * The pager starts on page 0, so only the right arrow can show at first. Example with count 3:
     * page 0 shows right only, page 1 shows both, and page 2 shows left only.
     */
    private void initArrowBtn(final int count) {
        View left = findViewById(R.id.left_btn);
        View right = findViewById(R.id.right_btn);
        left.setVisibility(View.GONE);
        right.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        if (count <= 1) return;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                left.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
                right.setVisibility(position < count - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void httpThemeLike(boolean on) {
        // true adds a like and false cancels it; both send the theme id, platform and token.
        Call<JsonObject> call = on
                ? mainApi().themeLike(itemId, "AOS", userToken())
                : mainApi().themeLikeCancel(itemId, "AOS", userToken());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) return;
                // The heart changes only after a successful answer, and the count is replaced by
                // the server's likeCount when present; otherwise the old count stays.
                heartBtn.setSelected(on);
                JsonObject data = body.getAsJsonObject("data");
                if (data != null && data.has("likeCount")) {
                    themeLikeCount.setText(data.get("likeCount").getAsString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "like: " + t.getMessage());
            }
        });
    }

    private void themeShare() {
        // Asks the server for the theme's share URL; only a body with a data object reaches
        // shareFriend.
        mainApi().themeShare(itemId, "AOS").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null || body.getAsJsonObject("data") == null) return;
                shareFriend(body.getAsJsonObject("data").get("url").getAsString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "share: " + t.getMessage());
            }
        });
    }

    private void shareFriend(String url) {
        // Runs before the popup appears and receives the invite text followed by the URL; the
        // per-app calls below receive only the Context.
        ShareApps.shareText(getString(R.string.usertheme_ment) + url, ShareApps.SHARE_THEME);
        new FriendSharePopup().showPopup(this, getString(R.string.friend_shared_theme), new IEventListener() {
            @Override
            public void onIEvent(int type, GiftItem entry) {
                switch (type) {
                    // Each popup choice maps to one ShareApps call, while Facebook sharing opens
                    // FacebookShareFragment inside DefaultFragmentActivity.
                    case FriendSharePopup.KAKAOTALK:
                        ShareApps.shareKakaoTalk(mContext);
                        break;
                    case FriendSharePopup.FACEBOOK: {
                        Intent intent = new Intent(mContext, DefaultFragmentActivity.class);
                        intent.putExtra("clsName", FacebookShareFragment.class.getName());
                        startActivity(intent);
                        break;
                    }
                    case FriendSharePopup.MESSAGE:
                        ShareApps.shareMessage(mContext);
                        break;
                    case FriendSharePopup.SMS:
                        ShareApps.shareTwitter(mContext);
                        break;
                    case FriendSharePopup.KAKAOSTORY:
                        ShareApps.shareKakaoStory(mContext);
                        break;
                    case FriendSharePopup.ETC:
                        ShareApps.shareBand(mContext);
                        break;
                    case FriendSharePopup.CLIPBOARD:
                        ShareApps.copyClipboard(mContext);
                        break;
                }
            }
        });
    }

    /**
     * A built theme downloads at once when it is free, the user's own, or the user is a member;
     * otherwise its jelly price is paid first (or a rewarded ad watched, when one is loaded). A
     * theme whose build failed is sent to be built again.
     */
    private void download() {
        // Status checks come first: a failed build is rebuilt, and any status other than
        // UPLOAD_COMPLETE, including BLOCK, shows the broken-theme toast and stops.
        if ("REBUILD_READY".equals(item.status)) {
            rebuild();
            return;
        }
        if (!"UPLOAD_COMPLETE".equals(item.status)) {
            Toast.makeText(mContext, getString(R.string.theme_break), Toast.LENGTH_SHORT).show();
            return;
        }
        String grade = (String) Pref.load(mContext, "pref_grade");
        // Example: price 5, not the owner, stored grade "PLUS" downloads without paying; the same
        // theme at price 0 downloads for any viewer.
        if (item.jellies <= 0 || Boolean.TRUE.equals(item.isOwner) || "PLUS".equals(grade) || "FREE".equals(grade)) {
            requestDownload();
            return;
        }
        Object jelly = Pref.load(mContext, "pref_jelly");
        // A stored balance that is missing or not an Integer counts as 0.
        int myJelly = jelly instanceof Integer ? (Integer) jelly : 0;
        // Example: price 5 with a balance of 5 opens the purchase popup; a balance of 4 opens the
        // popup that links to the charge screen.
        if (item.jellies <= myJelly) {
            CustomPopup.showPurchasePopup(this, item.jellies, 0, new CustomPopup.OnPurchasePopupListener() {
                @Override
                public void onPurchase(int jellyCnt) {
                    // The purchase is made for item.id; the count the popup passes back is not
                    // sent.
                    purchaseTheme();
                }

                @Override
                public void onAd() {
                    Toast.makeText(mContext, getString(R.string.charged_toast_fail), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            CustomPopup.showPurchasePopup_noJelly(this, item.jellies, 1, new CustomPopup.OnPurchasePopupNoJellyListener() {
                @Override
                public void Go_ChargeShop() {
                    startActivity(new Intent(mContext, IadMainActivity_new.class));
                }

                @Override
                public void onAd() {
                    Toast.makeText(mContext, getString(R.string.charged_toast_fail), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void purchaseTheme() {
        // The body carries the token, platform, user-theme type and theme id as JSON; the store
        // service has its own client, which getWallet reuses afterwards.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", userToken());
        params.put("osType", "AOS");
        params.put("type", USER_THEME_TYPE);
        params.put("themeId", item.id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://store.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(PurchaseApi.class).Theme_purchase(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject data = response.body();
                if (data == null) {
                    // A null body here means a non-2xx answer, so the HTTP status code is appended
                    // to the failure toast.
                    Toast.makeText(mContext, getString(R.string.charged_toast_fail) + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = data.getAsJsonPrimitive("code").getAsInt();
                // Code 2000 is the only one treated as success, and only then does the download
                // start; any other code is shown after the failure text.
                if (code == 2000) {
                    Toast.makeText(mContext, getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
                    requestDownload();
                } else {
                    Toast.makeText(mContext, getString(R.string.charged_toast_fail) + code, Toast.LENGTH_SHORT).show();
                }
                // Runs after any parsed answer, success or not, so the stored balance is brought
                // up to date either way.
                getWallet(retrofit);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "purchase: " + t.getMessage());
            }
        });
    }

    // Refreshes the stored jelly balance after a purchase.
    private void getWallet(Retrofit retrofit) {
        // Copies data.wallet.jellies into "pref_jelly", the value download() compares with the
        // price next time.
        retrofit.create(WalletApi.class).getWallet(userToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null || body.getAsJsonObject("data") == null) return;
                JsonObject wallet = body.getAsJsonObject("data").getAsJsonObject("wallet");
                if (wallet != null && wallet.has("jellies")) Pref.save(mContext, "pref_jelly", wallet.get("jellies").getAsInt());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "wallet: " + t.getMessage());
            }
        });
    }

    private void rebuild() {
        // Asks the server to rebuild the theme; any answer with a body reloads the detail so the
        // status and the button label reflect the new state.
        mainApi().fileRebuildComplete(itemId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) getUserThemeDetail();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "rebuild: " + t.getMessage());
            }
        });
    }

    /** Asks for the theme package's address (which counts the download) and fetches it. */
    private void requestDownload() {
        mainApi().apkThemeDownload(itemId, "AOS", userToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                JsonObject data = body == null ? null : body.getAsJsonObject("data");
                // Without a URL nothing is downloaded and the broken-theme toast is shown.
                if (data == null || !data.has("url")) {
                    Toast.makeText(mContext, getString(R.string.theme_break), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's download count replaces the displayed one when present.
                if (data.has("downloadCount")) downLoadCount.setText(data.get("downloadCount").getAsString());
                enqueueApk(data.get("url").getAsString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "download: " + t.getMessage());
            }
        });
    }

    private void enqueueApk(String url) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = getFilesDir();
        // The name depends only on the theme id, so downloading the same theme again targets the
        // same file; a stale copy is removed before the new request is queued.
        mApkFile = new File(dir, "kakaotheme_" + itemId + ".apk");
        if (mApkFile.exists()) mApkFile.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(item.title)
                .setDescription(getString(R.string.download))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(mApkFile));
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // A second download from this screen replaces the stored id, so only the latest one is
        // installed when it completes.
        mDownloadId = dm.enqueue(request);
        Toast.makeText(mContext, getString(R.string.download), Toast.LENGTH_SHORT).show();
    }

    /**
     * Registered in onCreate and removed in onDestroy; every download completion in the system
     * reaches it, so it filters by id.
     */
    private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Ignores other downloads, a missing id, and completions whose file is absent, such as
            // a failed download.
            if (id == -1 || id != mDownloadId || mApkFile == null || !mApkFile.exists()) return;
            installApk(mApkFile);
        }
    };

    private void installApk(File apk) {
        // Read before the installer opens so onActivityResult knows which package to look for; it
        // stays null if the archive cannot be parsed, and onActivityResult then does nothing.
        mDownloadedThemePackageInfo = getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileProvider.getUriForFile(this, AUTHORITY, apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, REQUEST_INSTALL_THEME);
    }

    // Back from the installer: an installed theme is opened in the messenger's theme settings.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the installer's result is handled, and only when a package name was read from the
        // archive.
        if (requestCode != REQUEST_INSTALL_THEME || mDownloadedThemePackageInfo == null) return;
        String pkg = mDownloadedThemePackageInfo.packageName;
        // Cleared before the check so a later result cannot open the settings a second time.
        mDownloadedThemePackageInfo = null;
        try {
            // Confirms the package is really installed; a cancelled install raises
            // NameNotFoundException and is only logged, as is a missing handler for the settings
            // URI.
            getPackageManager().getPackageInfo(pkg, 0);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(KAKAOTALK_SETTINGS_THEME_URI + pkg)));
        } catch (PackageManager.NameNotFoundException | android.content.ActivityNotFoundException e) {
            Log.d(TAG, "theme not applied: " + pkg);
        }
    }

    /** The owner may show, hide or delete the theme; anyone else may report it. */
    private void showMoreMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        if (Boolean.TRUE.equals(item.isOwner)) {
            getMenuInflater().inflate(R.menu.detail_menu, popup.getMenu());
            // Hides whichever option matches the current state, so a visible theme offers only
            // hiding and a hidden one only showing.
            popup.getMenu().findItem(Boolean.TRUE.equals(item.visible) ? R.id.btn_visible : R.id.btn_invisible).setVisible(false);
            popup.setOnMenuItemClickListener(menuItem -> {
                int id = menuItem.getItemId();
                if (id == R.id.btn_visible) {
                    // A blocked theme cannot be made visible; an error toast is shown and no
                    // request is sent.
                    if ("BLOCK".equals(item.status)) {
                        Toast.makeText(mContext, getString(R.string.usertheme_error), Toast.LENGTH_LONG).show();
                    } else {
                        themeVisible(true);
                    }
                } else if (id == R.id.btn_invisible) {
                    // The notice is shown as soon as the option is picked, before the server
                    // answers.
                    Toast.makeText(mContext, getString(R.string.usertheme_notopen), Toast.LENGTH_LONG).show();
                    themeVisible(false);
                } else if (id == R.id.btn_delete) {
                    confirmDelete();
                }
                return true;
            });
        } else {
            getMenuInflater().inflate(R.menu.content_menu, popup.getMenu());
            popup.setOnMenuItemClickListener((MenuItem menuItem) -> {
                if (menuItem.getItemId() == R.id.contentReport) {
                    // Sends the token, the id parsed as an int, and the theme's type and platform
                    // to the report popup.
                    contentReportPopup(userToken(), Integer.parseInt(itemId), item.userThemeType, item.platform);
                }
                return true;
            });
        }
        popup.show();
    }

    private void confirmDelete() {
        // Uses the popup_no_title layout; the right button deletes and the left only closes the
        // dialog.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.popup_no_title, null);
        ((TextView) layout.findViewById(R.id.content)).setText(R.string.ask_check_delete_theme);
        TextView right = layout.findViewById(R.id.btn_right);
        right.setText(R.string.delete_text);
        right.setOnClickListener(v -> {
            dialog.dismiss();
            deleteTheme();
        });
        TextView left = layout.findViewById(R.id.btn_left);
        left.setText(R.string.cancel);
        left.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(layout);
        // The title feature must be requested before the dialog is shown, and the transparent
        // window background leaves the layout's own shape visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void deleteTheme() {
        // Any answer with a body closes the screen; nothing else on screen is refreshed.
        mainApi().ThemeDelete(itemId, "AOS", userToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "delete: " + t.getMessage());
            }
        });
    }

    public void themeVisible(boolean visible) {
        // The request body carries the platform, token and the new visible flag as JSON.
        JsonObject json = new JsonObject();
        json.addProperty("platform", "AOS");
        json.addProperty("userToken", userToken());
        json.addProperty("visible", visible);
        mainApi().themeVisible(itemId, json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The local flag changes only after a successful answer, so showMoreMenu offers
                // the right option next time.
                if (response.body() != null) item.visible = visible;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "visible: " + t.getMessage());
            }
        });
    }
}
