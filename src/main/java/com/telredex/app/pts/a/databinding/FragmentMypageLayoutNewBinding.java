/*
 * Holds direct references to the views of the my-page settings layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated tree to bind directly. bind looks
 * up thirty-six child views by ID in a fixed order and builds the object only when every one is
 * found. The first absent ID aborts with a NullPointerException that names it. Once built, the
 * object exposes each view as a final field and the root through getRoot, and keeps no other
 * state.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;

/**
 * Instances never change after construction: every field is final and set once in the private
 * constructor, so each inflated or bound tree gets its own binding object.
 */
public final class FragmentMypageLayoutNewBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value returned by getRoot; it is the same object that was
     * passed to bind, not one of the looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field's declared type must match, or be a supertype of, the view class the layout
     * declares for that ID. findViewById casts without checking, so a mismatch surfaces as a
     * ClassCastException inside bind rather than as a null.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView btnChargeJelly;

    @NonNull
    public final TextView btnClearApk;

    @NonNull
    public final TextView btnClearCache;

    @NonNull
    public final TextView btnCopyFirebaseId;

    @NonNull
    public final ImageView goBlog;

    @NonNull
    public final ImageView goFacebook;

    @NonNull
    public final ImageView goInstagram;

    @NonNull
    public final ImageView goYoutube;

    @NonNull
    public final ImageView imgJelly;

    @NonNull
    public final ImageView imgMembership;

    @NonNull
    public final ImageView imgReceipt;

    @NonNull
    public final RelativeLayout layoutBlockUserSetting;

    @NonNull
    public final RelativeLayout layoutFirebaseId;

    @NonNull
    public final RelativeLayout layoutManageMembership;

    @NonNull
    public final RelativeLayout layoutPurchasedThemeList;

    @NonNull
    public final RelativeLayout layoutSettingsAccount;

    @NonNull
    public final RelativeLayout layoutSettingsCache;

    @NonNull
    public final RelativeLayout layoutSettingsCs;

    @NonNull
    public final RelativeLayout layoutSettingsJelly;

    @NonNull
    public final LinearLayout layoutSettingsMyInfo;

    @NonNull
    public final RelativeLayout layoutSettingsNotice;

    @NonNull
    public final RelativeLayout layoutSettingsPrivacy;

    @NonNull
    public final RelativeLayout layoutSettingsPushNotification;

    @NonNull
    public final RelativeLayout layoutSettingsTerms;

    @NonNull
    public final RelativeLayout layoutUsedJellyList;

    @NonNull
    public final TextView settingJellyListTitle;

    @NonNull
    public final ObservableScrollView settingsScroll;

    @NonNull
    public final ImageView switchResizeWallpaper;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView txtApkSize;

    @NonNull
    public final TextView txtCacheSize;

    @NonNull
    public final TextView txtFirebaseId;

    @NonNull
    public final TextView txtJellyCount;

    @NonNull
    public final TextView txtMembership;

    @NonNull
    public final TextView txtVersion;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * no argument is null. Many neighbouring parameters share a type, so the argument order in
     * bind must match this list exactly; a swap would still compile.
     */
    private FragmentMypageLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView btnChargeJelly, @NonNull TextView btnClearApk, @NonNull TextView btnClearCache,
            @NonNull TextView btnCopyFirebaseId, @NonNull ImageView goBlog, @NonNull ImageView goFacebook,
            @NonNull ImageView goInstagram, @NonNull ImageView goYoutube, @NonNull ImageView imgJelly,
            @NonNull ImageView imgMembership, @NonNull ImageView imgReceipt,
            @NonNull RelativeLayout layoutBlockUserSetting, @NonNull RelativeLayout layoutFirebaseId,
            @NonNull RelativeLayout layoutManageMembership, @NonNull RelativeLayout layoutPurchasedThemeList,
            @NonNull RelativeLayout layoutSettingsAccount, @NonNull RelativeLayout layoutSettingsCache,
            @NonNull RelativeLayout layoutSettingsCs, @NonNull RelativeLayout layoutSettingsJelly,
            @NonNull LinearLayout layoutSettingsMyInfo, @NonNull RelativeLayout layoutSettingsNotice,
            @NonNull RelativeLayout layoutSettingsPrivacy, @NonNull RelativeLayout layoutSettingsPushNotification,
            @NonNull RelativeLayout layoutSettingsTerms, @NonNull RelativeLayout layoutUsedJellyList,
            @NonNull TextView settingJellyListTitle, @NonNull ObservableScrollView settingsScroll,
            @NonNull ImageView switchResizeWallpaper, @NonNull RelativeLayout topLayout,
            @NonNull TextView txtApkSize, @NonNull TextView txtCacheSize, @NonNull TextView txtFirebaseId,
            @NonNull TextView txtJellyCount, @NonNull TextView txtMembership, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnChargeJelly = btnChargeJelly;
        this.btnClearApk = btnClearApk;
        this.btnClearCache = btnClearCache;
        this.btnCopyFirebaseId = btnCopyFirebaseId;
        this.goBlog = goBlog;
        this.goFacebook = goFacebook;
        this.goInstagram = goInstagram;
        this.goYoutube = goYoutube;
        this.imgJelly = imgJelly;
        this.imgMembership = imgMembership;
        this.imgReceipt = imgReceipt;
        this.layoutBlockUserSetting = layoutBlockUserSetting;
        this.layoutFirebaseId = layoutFirebaseId;
        this.layoutManageMembership = layoutManageMembership;
        this.layoutPurchasedThemeList = layoutPurchasedThemeList;
        this.layoutSettingsAccount = layoutSettingsAccount;
        this.layoutSettingsCache = layoutSettingsCache;
        this.layoutSettingsCs = layoutSettingsCs;
        this.layoutSettingsJelly = layoutSettingsJelly;
        this.layoutSettingsMyInfo = layoutSettingsMyInfo;
        this.layoutSettingsNotice = layoutSettingsNotice;
        this.layoutSettingsPrivacy = layoutSettingsPrivacy;
        this.layoutSettingsPushNotification = layoutSettingsPushNotification;
        this.layoutSettingsTerms = layoutSettingsTerms;
        this.layoutUsedJellyList = layoutUsedJellyList;
        this.settingJellyListTitle = settingJellyListTitle;
        this.settingsScroll = settingsScroll;
        this.switchResizeWallpaper = switchResizeWallpaper;
        this.topLayout = topLayout;
        this.txtApkSize = txtApkSize;
        this.txtCacheSize = txtCacheSize;
        this.txtFirebaseId = txtFirebaseId;
        this.txtJellyCount = txtJellyCount;
        this.txtMembership = txtMembership;
        this.txtVersion = txtVersion;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root and nothing is
     * attached.
     */
    @NonNull
    public static FragmentMypageLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMypageLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout params for the root, and attaching is left to the explicit addView below, so the
        // returned view is always the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_mypage_layout_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root may already be added to parent at this point, so a NullPointerException from
        // bind for a missing ID leaves that view attached.
        return bind(root);
    }

    /**
     * Accepts a view tree inflated elsewhere. The view must itself be a RelativeLayout and must
     * contain every required ID somewhere in its subtree, since findViewById searches the view and
     * all its descendants.
     */
    @NonNull
    public static FragmentMypageLayoutNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // still holding the ID that failed. Reaching the return inside the block means every
        // lookup succeeded.
        missingId: {
            // This ID is taken from a fully qualified R class of another package instead of the
            // imported R. The layout's back button must carry that same ID value for the lookup to
            // succeed.
            id = com.ogq.phonethemeshop.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btn_charge_jelly;
            TextView btnChargeJelly = rootView.findViewById(id);
            if (btnChargeJelly == null) {
                break missingId;
            }

            // Lookups stop at the first null, so later views are never searched. For example, if
            // btn_clear_apk were absent, id would still equal R.id.btn_clear_apk when the error is
            // built, and the message would name that view even if later ones were also missing.
            id = R.id.btn_clear_apk;
            TextView btnClearApk = rootView.findViewById(id);
            if (btnClearApk == null) {
                break missingId;
            }

            id = R.id.btn_clear_cache;
            TextView btnClearCache = rootView.findViewById(id);
            if (btnClearCache == null) {
                break missingId;
            }

            id = R.id.btn_copy_firebase_id;
            TextView btnCopyFirebaseId = rootView.findViewById(id);
            if (btnCopyFirebaseId == null) {
                break missingId;
            }

            id = R.id.go_blog;
            ImageView goBlog = rootView.findViewById(id);
            if (goBlog == null) {
                break missingId;
            }

            id = R.id.go_facebook;
            ImageView goFacebook = rootView.findViewById(id);
            if (goFacebook == null) {
                break missingId;
            }

            id = R.id.go_instagram;
            ImageView goInstagram = rootView.findViewById(id);
            if (goInstagram == null) {
                break missingId;
            }

            // Like back_btn, go_youtube is resolved through the other package's R class, so its ID
            // value must match the one used in the layout.
            id = com.ogq.phonethemeshop.R.id.go_youtube;
            ImageView goYoutube = rootView.findViewById(id);
            if (goYoutube == null) {
                break missingId;
            }

            id = R.id.img_jelly;
            ImageView imgJelly = rootView.findViewById(id);
            if (imgJelly == null) {
                break missingId;
            }

            id = R.id.img_membership;
            ImageView imgMembership = rootView.findViewById(id);
            if (imgMembership == null) {
                break missingId;
            }

            id = R.id.img_receipt;
            ImageView imgReceipt = rootView.findViewById(id);
            if (imgReceipt == null) {
                break missingId;
            }

            id = R.id.layout_block_user_setting;
            RelativeLayout layoutBlockUserSetting = rootView.findViewById(id);
            if (layoutBlockUserSetting == null) {
                break missingId;
            }

            id = R.id.layout_firebase_id;
            RelativeLayout layoutFirebaseId = rootView.findViewById(id);
            if (layoutFirebaseId == null) {
                break missingId;
            }

            id = R.id.layout_manage_membership;
            RelativeLayout layoutManageMembership = rootView.findViewById(id);
            if (layoutManageMembership == null) {
                break missingId;
            }

            id = R.id.layout_purchased_theme_list;
            RelativeLayout layoutPurchasedThemeList = rootView.findViewById(id);
            if (layoutPurchasedThemeList == null) {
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

            id = R.id.layout_settings_jelly;
            RelativeLayout layoutSettingsJelly = rootView.findViewById(id);
            if (layoutSettingsJelly == null) {
                break missingId;
            }

            // This is the only lookup here typed as LinearLayout, so the element with this ID must
            // be a LinearLayout or a subclass of it.
            id = R.id.layout_settings_my_info;
            LinearLayout layoutSettingsMyInfo = rootView.findViewById(id);
            if (layoutSettingsMyInfo == null) {
                break missingId;
            }

            id = R.id.layout_settings_notice;
            RelativeLayout layoutSettingsNotice = rootView.findViewById(id);
            if (layoutSettingsNotice == null) {
                break missingId;
            }

            id = R.id.layout_settings_privacy;
            RelativeLayout layoutSettingsPrivacy = rootView.findViewById(id);
            if (layoutSettingsPrivacy == null) {
                break missingId;
            }

            id = R.id.layout_settings_push_notification;
            RelativeLayout layoutSettingsPushNotification = rootView.findViewById(id);
            if (layoutSettingsPushNotification == null) {
                break missingId;
            }

            id = R.id.layout_settings_terms;
            RelativeLayout layoutSettingsTerms = rootView.findViewById(id);
            if (layoutSettingsTerms == null) {
                break missingId;
            }

            id = R.id.layout_used_jelly_list;
            RelativeLayout layoutUsedJellyList = rootView.findViewById(id);
            if (layoutUsedJellyList == null) {
                break missingId;
            }

            id = R.id.setting_jelly_list_title;
            TextView settingJellyListTitle = rootView.findViewById(id);
            if (settingJellyListTitle == null) {
                break missingId;
            }

            // The element at settings_scroll must be declared in the layout as
            // ObservableScrollView or a subclass. A plain ScrollView there would fail the
            // assignment with a ClassCastException.
            id = R.id.settings_scroll;
            ObservableScrollView settingsScroll = rootView.findViewById(id);
            if (settingsScroll == null) {
                break missingId;
            }

            // Typed as ImageView, so the element with this ID must be an ImageView, whatever its
            // name suggests.
            id = R.id.switch_resize_wallpaper;
            ImageView switchResizeWallpaper = rootView.findViewById(id);
            if (switchResizeWallpaper == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.txt_apk_size;
            TextView txtApkSize = rootView.findViewById(id);
            if (txtApkSize == null) {
                break missingId;
            }

            id = R.id.txt_cache_size;
            TextView txtCacheSize = rootView.findViewById(id);
            if (txtCacheSize == null) {
                break missingId;
            }

            id = R.id.txt_firebase_id;
            TextView txtFirebaseId = rootView.findViewById(id);
            if (txtFirebaseId == null) {
                break missingId;
            }

            id = R.id.txt_jelly_count;
            TextView txtJellyCount = rootView.findViewById(id);
            if (txtJellyCount == null) {
                break missingId;
            }

            id = R.id.txt_membership;
            TextView txtMembership = rootView.findViewById(id);
            if (txtMembership == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = rootView.findViewById(id);
            if (txtVersion == null) {
                break missingId;
            }

            // Reached only when all lookups have passed. The cast of rootView to RelativeLayout
            // happens here, after the lookups, so a root of another type throws ClassCastException
            // only once every child has been found.
            return new FragmentMypageLayoutNewBinding((RelativeLayout) rootView, backBtn, btnChargeJelly, btnClearApk,
                    btnClearCache, btnCopyFirebaseId, goBlog, goFacebook, goInstagram, goYoutube, imgJelly,
                    imgMembership, imgReceipt, layoutBlockUserSetting, layoutFirebaseId, layoutManageMembership,
                    layoutPurchasedThemeList, layoutSettingsAccount, layoutSettingsCache, layoutSettingsCs,
                    layoutSettingsJelly, layoutSettingsMyInfo, layoutSettingsNotice, layoutSettingsPrivacy,
                    layoutSettingsPushNotification, layoutSettingsTerms, layoutUsedJellyList, settingJellyListTitle,
                    settingsScroll, switchResizeWallpaper, topLayout, txtApkSize, txtCacheSize, txtFirebaseId,
                    txtJellyCount, txtMembership, txtVersion);
        }
        // Converts the numeric ID to its full resource name, in package:type/entry form, so the
        // message shows which view the layout lacks instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
