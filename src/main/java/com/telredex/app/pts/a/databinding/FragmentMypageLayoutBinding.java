/*
 * Wraps the views of the fragment_mypage_layout resource in one object, so callers can reach each
 * named view through a typed field instead of looking it up by id. Control runs from either
 * inflate overload into bind, which finds every required view under the given root and only then
 * calls the private constructor; a single absent id aborts the whole binding with an exception
 * that names that id. The finished object holds only final references, so it never changes after
 * construction and can be read freely as long as the view tree it points into is alive.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * A view binding wrapper for {@link R.layout#fragment_mypage_layout}.
 */
public final class FragmentMypageLayoutBinding implements ViewBinding {
    /**
     * The root of this binding, which is typically the root of the layout file.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view that bind found under the matching id. They are filled
     * once, in the constructor, and bind never calls the constructor while any lookup is still
     * null, so a field can't be null on a finished binding.
     */
    @NonNull
    public final ImageView accountArrowImage;

    @NonNull
    public final TextView accountStatusText;

    @NonNull
    public final ImageView browserPopupAdCheckbox;

    @NonNull
    public final TextView browserPopupAdDetailText;

    @NonNull
    public final ImageView imgChargeLock;

    @NonNull
    public final ImageView imgChargeLockLine;

    @NonNull
    public final ImageView imgDuck;

    @NonNull
    public final ImageView imgNoti;

    /**
     * The field is typed as RoundedImageView, so the view with id img_profile must be that class
     * or a subclass. Otherwise the typed findViewById in bind fails with a ClassCastException
     * instead of reporting a missing id.
     */
    @NonNull
    public final RoundedImageView imgProfile;

    @NonNull
    public final RelativeLayout jjimBgLayout;

    @NonNull
    public final RelativeLayout layoutSettingsAccount;

    @NonNull
    public final RelativeLayout layoutSettingsCache;

    @NonNull
    public final RelativeLayout layoutSettingsCs;

    @NonNull
    public final RelativeLayout layoutSettingsPrivacy;

    @NonNull
    public final RelativeLayout layoutSettingsTerms;

    @NonNull
    public final RelativeLayout layoutUseChargeLock;

    @NonNull
    public final RelativeLayout layoutUseDuck;

    @NonNull
    public final RelativeLayout layoutUseNotiManager;

    @NonNull
    public final ImageView lineRecommandUser;

    @NonNull
    public final ImageView loginFrom;

    @NonNull
    public final TextView profileMyContent;

    @NonNull
    public final TextView profileMyHomePage;

    @NonNull
    public final TextView profileMyID;

    @NonNull
    public final ImageView profileVipImage;

    @NonNull
    public final RelativeLayout recommandFriend;

    @NonNull
    public final RelativeLayout settingsApkDeleteLayout;

    @NonNull
    public final RelativeLayout settingsBrowserPopupAdLayout;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final RelativeLayout settingsIntimatePtsLayout;

    @NonNull
    public final LinearLayout settingsProfileLayout;

    /**
     * Typed as ObservableScrollView, so the view with id settings_scroll has to be of that type. A
     * plain ScrollView under this id would make the lookup in bind throw a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final ObservableScrollView settingsScroll;

    @NonNull
    public final RelativeLayout settingsSendEmailLayout;

    @NonNull
    public final RelativeLayout settingsSharedFriendLayout;

    @NonNull
    public final RelativeLayout settingsUseSpecLayout;

    @NonNull
    public final RelativeLayout settingsWallpaperSizeLayout;

    @NonNull
    public final ImageView switchResizeWallpaper;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView txtApkSize;

    @NonNull
    public final TextView txtApkSizeTitle;

    @NonNull
    public final TextView txtCacheSize;

    @NonNull
    public final TextView txtMyKeyState;

    @NonNull
    public final TextView txtTestZone;

    @NonNull
    public final TextView txtVersion;

    @NonNull
    public final RelativeLayout userKeyLayout;

    @NonNull
    public final TextView wallpaperSizeText;

    /**
     * Private, so bind is the only way to build a binding, and bind reaches this call only after
     * all lookups have succeeded. Adding or removing a view means changing the field, this
     * parameter list, the assignment and the bind call together, keeping the same positional order
     * in each.
     */
    private FragmentMypageLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView accountArrowImage, @NonNull TextView accountStatusText,
            @NonNull ImageView browserPopupAdCheckbox, @NonNull TextView browserPopupAdDetailText,
            @NonNull ImageView imgChargeLock, @NonNull ImageView imgChargeLockLine,
            @NonNull ImageView imgDuck, @NonNull ImageView imgNoti,
            @NonNull RoundedImageView imgProfile, @NonNull RelativeLayout jjimBgLayout,
            @NonNull RelativeLayout layoutSettingsAccount,
            @NonNull RelativeLayout layoutSettingsCache, @NonNull RelativeLayout layoutSettingsCs,
            @NonNull RelativeLayout layoutSettingsPrivacy,
            @NonNull RelativeLayout layoutSettingsTerms,
            @NonNull RelativeLayout layoutUseChargeLock, @NonNull RelativeLayout layoutUseDuck,
            @NonNull RelativeLayout layoutUseNotiManager, @NonNull ImageView lineRecommandUser,
            @NonNull ImageView loginFrom, @NonNull TextView profileMyContent,
            @NonNull TextView profileMyHomePage, @NonNull TextView profileMyID,
            @NonNull ImageView profileVipImage, @NonNull RelativeLayout recommandFriend,
            @NonNull RelativeLayout settingsApkDeleteLayout,
            @NonNull RelativeLayout settingsBrowserPopupAdLayout, @NonNull ImageView settingsImage,
            @NonNull RelativeLayout settingsIntimatePtsLayout,
            @NonNull LinearLayout settingsProfileLayout, @NonNull ObservableScrollView settingsScroll,
            @NonNull RelativeLayout settingsSendEmailLayout,
            @NonNull RelativeLayout settingsSharedFriendLayout,
            @NonNull RelativeLayout settingsUseSpecLayout,
            @NonNull RelativeLayout settingsWallpaperSizeLayout,
            @NonNull ImageView switchResizeWallpaper, @NonNull FrameLayout titleLayout,
            @NonNull LinearLayout topLayout, @NonNull TextView txtApkSize,
            @NonNull TextView txtApkSizeTitle, @NonNull TextView txtCacheSize,
            @NonNull TextView txtMyKeyState, @NonNull TextView txtTestZone,
            @NonNull TextView txtVersion, @NonNull RelativeLayout userKeyLayout,
            @NonNull TextView wallpaperSizeText) {
        // Stores the same object that bind received as its argument, already cast to
        // RelativeLayout; getRoot hands it back unchanged.
        this.rootView = rootView;
        this.accountArrowImage = accountArrowImage;
        this.accountStatusText = accountStatusText;
        this.browserPopupAdCheckbox = browserPopupAdCheckbox;
        this.browserPopupAdDetailText = browserPopupAdDetailText;
        this.imgChargeLock = imgChargeLock;
        this.imgChargeLockLine = imgChargeLockLine;
        this.imgDuck = imgDuck;
        this.imgNoti = imgNoti;
        this.imgProfile = imgProfile;
        this.jjimBgLayout = jjimBgLayout;
        this.layoutSettingsAccount = layoutSettingsAccount;
        this.layoutSettingsCache = layoutSettingsCache;
        this.layoutSettingsCs = layoutSettingsCs;
        this.layoutSettingsPrivacy = layoutSettingsPrivacy;
        this.layoutSettingsTerms = layoutSettingsTerms;
        this.layoutUseChargeLock = layoutUseChargeLock;
        this.layoutUseDuck = layoutUseDuck;
        this.layoutUseNotiManager = layoutUseNotiManager;
        this.lineRecommandUser = lineRecommandUser;
        this.loginFrom = loginFrom;
        this.profileMyContent = profileMyContent;
        this.profileMyHomePage = profileMyHomePage;
        this.profileMyID = profileMyID;
        this.profileVipImage = profileVipImage;
        this.recommandFriend = recommandFriend;
        this.settingsApkDeleteLayout = settingsApkDeleteLayout;
        this.settingsBrowserPopupAdLayout = settingsBrowserPopupAdLayout;
        this.settingsImage = settingsImage;
        this.settingsIntimatePtsLayout = settingsIntimatePtsLayout;
        this.settingsProfileLayout = settingsProfileLayout;
        this.settingsScroll = settingsScroll;
        this.settingsSendEmailLayout = settingsSendEmailLayout;
        this.settingsSharedFriendLayout = settingsSharedFriendLayout;
        this.settingsUseSpecLayout = settingsUseSpecLayout;
        this.settingsWallpaperSizeLayout = settingsWallpaperSizeLayout;
        this.switchResizeWallpaper = switchResizeWallpaper;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
        this.txtApkSize = txtApkSize;
        this.txtApkSizeTitle = txtApkSizeTitle;
        this.txtCacheSize = txtCacheSize;
        this.txtMyKeyState = txtMyKeyState;
        this.txtTestZone = txtTestZone;
        this.txtVersion = txtVersion;
        this.userKeyLayout = userKeyLayout;
        this.wallpaperSizeText = wallpaperSizeText;
    }

    /**
     * Returns the top view of the inflated layout, never the parent passed to inflate. After an
     * attached inflate, the caller still gets the layout's own RelativeLayout and not the
     * container it was added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because LayoutInflater has no parent to create
     * LayoutParams from, layout_width, layout_height and other layout_ attributes on the root
     * element are dropped until the view is later added somewhere.
     */
    @NonNull
    public static FragmentMypageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Use this overload when a parent is available, so the root's layout_ attributes are turned
     * into LayoutParams for that parent. Passing attachToParent as true requires a non-null
     * parent, since that branch calls addView on it.
     */
    @NonNull
    public static FragmentMypageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to LayoutInflater is always false. When asked to attach,
        // LayoutInflater returns the parent instead of the inflated view, and bind must receive
        // the layout's own root to find its ids and cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_mypage_layout, parent, false);
        if (attachToParent) {
            // Attaches by hand only after inflation, which keeps the inflated root in the local
            // variable for bind. With attachToParent false the caller stays responsible for adding
            // the view, as a fragment host usually does itself.
            parent.addView(root);
        }
        // Any exception bind throws for a missing view passes straight out of inflate. When
        // attachToParent was true, the view has already been added to the parent by then.
        return bind(root);
    }

    /**
     * Finds every required view below the given root, which must itself be a RelativeLayout. A
     * different root type makes the final cast throw ClassCastException, and any absent id throws
     * NullPointerException. No partially bound object is ever returned.
     */
    @NonNull
    public static FragmentMypageLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        // A labeled block acts as a single exit path. Each failed lookup breaks out of the block
        // with id still holding the id it was seeking, so the code after the block can name it.
        // Reaching the end of the block means every lookup succeeded and the method returns from
        // inside it.
        missingId: {
            // The id is written to the shared variable before each lookup, not after. That order
            // is what lets the error path report exactly the view that failed.
            id = R.id.account_arrow_image;
            // findViewById searches rootView itself and all of its descendants. The first match
            // wins, so if two views in the tree share an id, the field gets whichever the tree
            // traversal reaches first.
            ImageView accountArrowImage = rootView.findViewById(id);
            if (accountArrowImage == null) {
                break missingId;
            }

            // Example: if account_arrow_image is found but account_status_text is not, id now
            // holds R.id.account_status_text. The break below skips every later lookup, and the
            // exception message ends with the resource name of account_status_text.
            id = R.id.account_status_text;
            TextView accountStatusText = rootView.findViewById(id);
            if (accountStatusText == null) {
                break missingId;
            }

            id = R.id.browser_popup_ad_checkbox;
            ImageView browserPopupAdCheckbox = rootView.findViewById(id);
            if (browserPopupAdCheckbox == null) {
                break missingId;
            }

            id = R.id.browser_popup_ad_detail_text;
            TextView browserPopupAdDetailText = rootView.findViewById(id);
            if (browserPopupAdDetailText == null) {
                break missingId;
            }

            id = R.id.img_charge_lock;
            ImageView imgChargeLock = rootView.findViewById(id);
            if (imgChargeLock == null) {
                break missingId;
            }

            id = R.id.img_charge_lock_line;
            ImageView imgChargeLockLine = rootView.findViewById(id);
            if (imgChargeLockLine == null) {
                break missingId;
            }

            id = R.id.img_duck;
            ImageView imgDuck = rootView.findViewById(id);
            if (imgDuck == null) {
                break missingId;
            }

            id = R.id.img_noti;
            ImageView imgNoti = rootView.findViewById(id);
            if (imgNoti == null) {
                break missingId;
            }

            id = R.id.img_profile;
            RoundedImageView imgProfile = rootView.findViewById(id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.jjim_bg_layout;
            RelativeLayout jjimBgLayout = rootView.findViewById(id);
            if (jjimBgLayout == null) {
                break missingId;
            }

            id = R.id.layout_settings_account;
            RelativeLayout layoutSettingsAccount = rootView.findViewById(id);
            if (layoutSettingsAccount == null) {
                break missingId;
            }

            id = R.id.layout_settings_cache;
            RelativeLayout layoutSettingsCache = rootView.findViewById(id);
            if (layoutSettingsCache == null) {
                break missingId;
            }

            id = R.id.layout_settings_cs;
            RelativeLayout layoutSettingsCs = rootView.findViewById(id);
            if (layoutSettingsCs == null) {
                break missingId;
            }

            id = R.id.layout_settings_privacy;
            RelativeLayout layoutSettingsPrivacy = rootView.findViewById(id);
            if (layoutSettingsPrivacy == null) {
                break missingId;
            }

            id = R.id.layout_settings_terms;
            RelativeLayout layoutSettingsTerms = rootView.findViewById(id);
            if (layoutSettingsTerms == null) {
                break missingId;
            }

            id = R.id.layout_use_charge_lock;
            RelativeLayout layoutUseChargeLock = rootView.findViewById(id);
            if (layoutUseChargeLock == null) {
                break missingId;
            }

            id = R.id.layout_use_duck;
            RelativeLayout layoutUseDuck = rootView.findViewById(id);
            if (layoutUseDuck == null) {
                break missingId;
            }

            id = R.id.layout_use_noti_manager;
            RelativeLayout layoutUseNotiManager = rootView.findViewById(id);
            if (layoutUseNotiManager == null) {
                break missingId;
            }

            id = R.id.line_recommand_user;
            ImageView lineRecommandUser = rootView.findViewById(id);
            if (lineRecommandUser == null) {
                break missingId;
            }

            id = R.id.login_from;
            ImageView loginFrom = rootView.findViewById(id);
            if (loginFrom == null) {
                break missingId;
            }

            id = R.id.profile_myContent;
            TextView profileMyContent = rootView.findViewById(id);
            if (profileMyContent == null) {
                break missingId;
            }

            id = R.id.profile_myHomePage;
            TextView profileMyHomePage = rootView.findViewById(id);
            if (profileMyHomePage == null) {
                break missingId;
            }

            id = R.id.profile_myID;
            TextView profileMyID = rootView.findViewById(id);
            if (profileMyID == null) {
                break missingId;
            }

            id = R.id.profile_vip_image;
            ImageView profileVipImage = rootView.findViewById(id);
            if (profileVipImage == null) {
                break missingId;
            }

            id = R.id.recommand_friend;
            RelativeLayout recommandFriend = rootView.findViewById(id);
            if (recommandFriend == null) {
                break missingId;
            }

            id = R.id.settings_apk_delete_layout;
            RelativeLayout settingsApkDeleteLayout = rootView.findViewById(id);
            if (settingsApkDeleteLayout == null) {
                break missingId;
            }

            id = R.id.settings_browser_popup_ad_layout;
            RelativeLayout settingsBrowserPopupAdLayout = rootView.findViewById(id);
            if (settingsBrowserPopupAdLayout == null) {
                break missingId;
            }

            id = R.id.settings_image;
            ImageView settingsImage = rootView.findViewById(id);
            if (settingsImage == null) {
                break missingId;
            }

            id = R.id.settings_intimate_pts_layout;
            RelativeLayout settingsIntimatePtsLayout = rootView.findViewById(id);
            if (settingsIntimatePtsLayout == null) {
                break missingId;
            }

            id = R.id.settings_profile_layout;
            LinearLayout settingsProfileLayout = rootView.findViewById(id);
            if (settingsProfileLayout == null) {
                break missingId;
            }

            // The lookup order here only decides which missing id is reported first. If both
            // settings_scroll and top_layout were absent, only settings_scroll would be named,
            // because the block breaks at the first null.
            id = R.id.settings_scroll;
            ObservableScrollView settingsScroll = rootView.findViewById(id);
            if (settingsScroll == null) {
                break missingId;
            }

            id = R.id.settings_send_email_layout;
            RelativeLayout settingsSendEmailLayout = rootView.findViewById(id);
            if (settingsSendEmailLayout == null) {
                break missingId;
            }

            id = R.id.settings_shared_friend_layout;
            RelativeLayout settingsSharedFriendLayout = rootView.findViewById(id);
            if (settingsSharedFriendLayout == null) {
                break missingId;
            }

            id = R.id.settings_use_spec_layout;
            RelativeLayout settingsUseSpecLayout = rootView.findViewById(id);
            if (settingsUseSpecLayout == null) {
                break missingId;
            }

            id = R.id.settings_wallpaper_size_layout;
            RelativeLayout settingsWallpaperSizeLayout = rootView.findViewById(id);
            if (settingsWallpaperSizeLayout == null) {
                break missingId;
            }

            id = R.id.switch_resize_wallpaper;
            ImageView switchResizeWallpaper = rootView.findViewById(id);
            if (switchResizeWallpaper == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.txt_apk_size;
            TextView txtApkSize = rootView.findViewById(id);
            if (txtApkSize == null) {
                break missingId;
            }

            id = R.id.txt_apk_size_title;
            TextView txtApkSizeTitle = rootView.findViewById(id);
            if (txtApkSizeTitle == null) {
                break missingId;
            }

            id = R.id.txt_cache_size;
            TextView txtCacheSize = rootView.findViewById(id);
            if (txtCacheSize == null) {
                break missingId;
            }

            id = R.id.txt_my_key_state;
            TextView txtMyKeyState = rootView.findViewById(id);
            if (txtMyKeyState == null) {
                break missingId;
            }

            id = R.id.txt_test_zone;
            TextView txtTestZone = rootView.findViewById(id);
            if (txtTestZone == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = rootView.findViewById(id);
            if (txtVersion == null) {
                break missingId;
            }

            id = R.id.user_key_layout;
            RelativeLayout userKeyLayout = rootView.findViewById(id);
            if (userKeyLayout == null) {
                break missingId;
            }

            // This is the last lookup. If it passes, every local here holds a non-null view, which
            // is the condition the constructor's @NonNull parameters rely on.
            id = R.id.wallpaper_size_text;
            TextView wallpaperSizeText = rootView.findViewById(id);
            if (wallpaperSizeText == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all lookups succeed. A root of another
            // type therefore fails here with ClassCastException, after every child id has been
            // checked.
            return new FragmentMypageLayoutBinding((RelativeLayout) rootView, accountArrowImage,
                    accountStatusText, browserPopupAdCheckbox, browserPopupAdDetailText,
                    imgChargeLock, imgChargeLockLine, imgDuck, imgNoti, imgProfile, jjimBgLayout,
                    layoutSettingsAccount, layoutSettingsCache, layoutSettingsCs,
                    layoutSettingsPrivacy, layoutSettingsTerms, layoutUseChargeLock, layoutUseDuck,
                    layoutUseNotiManager, lineRecommandUser, loginFrom, profileMyContent,
                    profileMyHomePage, profileMyID, profileVipImage, recommandFriend,
                    settingsApkDeleteLayout, settingsBrowserPopupAdLayout, settingsImage,
                    settingsIntimatePtsLayout, settingsProfileLayout, settingsScroll,
                    settingsSendEmailLayout, settingsSharedFriendLayout, settingsUseSpecLayout,
                    settingsWallpaperSizeLayout, switchResizeWallpaper, titleLayout, topLayout,
                    txtApkSize, txtApkSizeTitle, txtCacheSize, txtMyKeyState, txtTestZone,
                    txtVersion, userKeyLayout, wallpaperSizeText);
        }
        // This line is reached only through a break, so id is the first id whose view was missing.
        // getResourceName returns the full name in package:type/entry form, such as one ending in
        // id/account_status_text, and itself throws Resources.NotFoundException if the id is
        // unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with the resource name appended to a
        // fixed prefix. Callers that want to recover from an incomplete layout must catch that
        // type around inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
