/*
 * Builds the user's own profile page: a collapsing header, profile and cover images, follower
 * counts, a membership badge, shortcut buttons and one tab per theme category, or a login prompt
 * when no one is signed in. On each resume, a signed-in user triggers two independent requests.
 * The profile request stores the parsed profile in mUserProfileInfo, builds the pager tabs, writes
 * social links and grade to Pref, and then calls init. The wallet request only writes membership
 * and jelly values to Pref. init paints the header from AccountManager's stored account values
 * rather than from the response, so it also runs when the profile body is missing, when signed
 * out, and after a child screen returns a result.
 */
package com.telredex.app.pts.main.fragment_new;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.ProfileApi;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.activity.LikeStorageActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.Utility;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.ThemeCategory;
import com.telredex.packet.pts.UserProfileInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Registers itself as the click listener for every header button, the follow labels and numbers,
 * edit, login and membership views; onClick tells them apart by view id.
 */
public class InfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Activity captured once in onCreate and reused for preference reads, Glide, dialogs and
     * intents; init returns early while it is still null.
     */
    private Context mContext;
    /**
     * Replaced with a fresh AccountManager each time a click needs to show the login selector.
     */
    private AccountManager manager;
    /**
     * Badge on the light header button set; getMyProfileInfo always gives it the same count and
     * visibility as mNotiBlackCount.
     */
    private TextView mNotiCount;
    private TextView mNotiBlackCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The optional arguments bundle is copied into fields, and isMembershipLayoutHidden
        // becomes true whenever any bundle is passed, whatever it contains.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
            mUserName = getArguments().getString("userName");
            mUserType = getArguments().getString("userType");
            mUserThemeType = getArguments().getString("userThemeType");
            isMembershipLayoutHidden = true;
        }

        // Token read from the "login_account" preference at creation; both API methods re-read the
        // same key on each call instead of using this field.
        mUserToken = (String) Pref.load(mContext, "login_account");
    }

    /**
     * Pager adapter that reads mUserProfileInfo on every call instead of holding its own copy, so
     * the profile must be stored and its categories filtered before the adapter is attached.
     */
    public class MyPageFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyPageFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages while no profile has loaded, so getPageTitle and getItem, which
            // dereference the profile without a null check, are only reached once it exists.
            if (mUserProfileInfo != null){
                return mUserProfileInfo.themeCategory.size();
            } else {
                return 0;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mUserProfileInfo.themeCategory.get(position).title;
        }

        @Override
        public Fragment getItem(int i) {
            // Each page receives the profile owner's id, name, type and platform plus the type of
            // the category at its own position; with categories [A, B], page 1 gets B's type.
            MyPageUserThemeListFragment fragment = new MyPageUserThemeListFragment();
            Bundle args = new Bundle();
            args.putString("userId", String.valueOf(mUserProfileInfo.id));
            args.putString("userName", mUserProfileInfo.name);
            args.putString("userType", mUserProfileInfo.userType);
            args.putString("userThemeType", mUserProfileInfo.themeCategory.get(i).type);
            args.putString("userPlatform", mUserProfileInfo.platform);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        RelativeLayout layout_top = (RelativeLayout) v.findViewById(R.id.layout_top);
        // Brought to front so the header bar draws above the collapsing content beneath it.
        layout_top.bringToFront();
        FrameLayout notiLayout = (FrameLayout) v.findViewById(R.id.layout_btn_noti);
        notiLayout.setOnClickListener(this);
        ImageView notiBtn = (ImageView) v.findViewById(R.id.btn_noti);
        mNotiCount = (TextView) v.findViewById(R.id.txt_noti_count);
        ImageView creartifyBtn = (ImageView) v.findViewById(R.id.btn_like);
        creartifyBtn.setOnClickListener(this);
        ImageView settingBtn = (ImageView) v.findViewById(R.id.btn_setting);
        settingBtn.setOnClickListener(this);

        // Dark duplicates of the light header buttons, using the same click handler; the offset
        // listener below keeps the two sets in opposite visibility.
        FrameLayout notiBlackLayout = (FrameLayout) v.findViewById(R.id.layout_btn_noti_black);
        notiBlackLayout.setOnClickListener(this);
        ImageView notiBlackBtn = (ImageView) v.findViewById(R.id.btn_noti_black);
        mNotiBlackCount = (TextView) v.findViewById(R.id.txt_noti_black_count);
        ImageView creartifyBlackBtn = (ImageView) v.findViewById(R.id.btn_like_black);
        creartifyBlackBtn.setOnClickListener(this);
        ImageView settingBlackBtn = (ImageView) v.findViewById(R.id.btn_setting_black);
        settingBlackBtn.setOnClickListener(this);
        tvHeaderUserId = (TextView) v.findViewById(R.id.header_user_id);
        imgCover = (ImageView) v.findViewById(R.id.img_cover);
        imgProfile = (ImageView) v.findViewById(R.id.img_profile);
        userId = (TextView) v.findViewById(R.id.user_id);
        userIntroduction = (TextView) v.findViewById(R.id.user_introduction);

        mMembershipStatusLayout = (RelativeLayout) v.findViewById(R.id.layout_membership_status);
        mMembershipStatus = (TextView) v.findViewById(R.id.tv_membership_status);

        collapsingToolbarLayout = (CollapsingToolbarLayout) v.findViewById(R.id.collapsing_toolbar);
        AppBarLayout appBarLayout = (AppBarLayout) v.findViewById(R.id.appbar_layout);
        // Swap to the dark header buttons once the toolbar is nearly collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // collapses, so height plus offset is the height still visible. With a height of
                // 600 and a minimum height of 100, the dark set appears once less than 200
                // remains, that is, once the offset drops below -400.
                if( (collapsingToolbarLayout.getHeight() + verticalOffset) < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout) ) {
                    notiLayout.setVisibility(View.INVISIBLE);
                    creartifyBtn.setVisibility(View.INVISIBLE);
                    settingBtn.setVisibility(View.INVISIBLE);
                    layout_top.setBackgroundColor(Color.WHITE);

                    notiBlackLayout.setVisibility(View.VISIBLE);
                    creartifyBlackBtn.setVisibility(View.VISIBLE);
                    settingBlackBtn.setVisibility(View.VISIBLE);
                    tvHeaderUserId.setVisibility(View.VISIBLE);
                } else {
                    notiLayout.setVisibility(View.VISIBLE);
                    creartifyBtn.setVisibility(View.VISIBLE);
                    settingBtn.setVisibility(View.VISIBLE);
                    layout_top.setBackgroundResource(R.drawable.my_page_header_gradient);

                    notiBlackLayout.setVisibility(View.INVISIBLE);
                    creartifyBlackBtn.setVisibility(View.INVISIBLE);
                    settingBlackBtn.setVisibility(View.INVISIBLE);
                    tvHeaderUserId.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Login prompt and user info block are swapped by init depending on the signed-in state.
        loginLayout = (LinearLayout)v.findViewById(R.id.login_layout);
        userInfoLayout = (RelativeLayout) v.findViewById(R.id.layout_user_info);
        userInfoLayout.bringToFront();
        membershipLayout = (RelativeLayout) v.findViewById(R.id.sub_button);
        membershipLayout.setOnClickListener(this);
        viewPager = (ViewPager) v.findViewById(com.ogq.phonethemeshop.R.id.viewpager);
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        mLayoutFollow = (LinearLayout) v.findViewById(R.id.layout_follow);
        mLayoutFollower = (LinearLayout) v.findViewById(R.id.layout_follower);
        mLayoutFollowing = (LinearLayout) v.findViewById(R.id.layout_following);
        // Both the follower and following labels and their number views share the same handling in
        // onClick.
        v.findViewById(R.id.follower).setOnClickListener(this);
        v.findViewById(R.id.following).setOnClickListener(this);
        mNumOfFollower = (TextView) v.findViewById(R.id.number_of_follower);
        mNumOfFollower.setOnClickListener(this);
        mNumOfFollowing = (TextView) v.findViewById(R.id.number_of_following);
        mNumOfFollowing.setOnClickListener(this);
        TextView btnEditProfile = (TextView) v.findViewById(R.id.btn_edit_profile);
        btnEditProfile.setOnClickListener(this);
        btnRepSite = (ImageView)v.findViewById(R.id.btn_rep_site);
        btnRepSite.setOnClickListener(this);
        TextView loginBtn = (TextView)v.findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);

        return v;
    }

    /**
     * Inflates one custom tab view showing tabName; getMyProfileInfo attaches one per theme
     * category after the tabs exist.
     */
    private View createTabView(String tabName) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tablayout_tab_indicator, null);
        TextView tabText = (TextView) view.findViewById(R.id.slide_tab_text);
        tabText.setText(tabName);
        return view;
    }

    /**
     * Redraws the header only from AccountManager's stored values; it does not read
     * mUserProfileInfo, so tabs, follow counts and notification badges are left to the profile
     * response.
     */
    private void init() {
        if(mContext == null) return;
        if(AccountManager.isLoggedIn(mContext)) {
            loginLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);

            boolean experienced = AccountManager.isExperienced(mContext);
            // An experienced account hides the membership button; otherwise it stays visible.
            membershipLayout.setVisibility(experienced ? View.GONE : View.VISIBLE);

            String id = AccountManager.getId(mContext);
            String imgpath = AccountManager.imagePath(mContext);
            String coverimgpath = AccountManager.coverImagePath(mContext);
            // Paths shorter than five characters, including empty ones, count as absent and show
            // the default avatar; a 4-character path falls back, a 5-character one is loaded.
            if(imgpath != null && imgpath.length() >= 5) {
                // Loaded with a circle crop so the avatar appears round.
                Glide.with(mContext).load(imgpath).centerCrop().apply(RequestOptions.circleCropTransform()).into(imgProfile);
            } else {
                imgProfile.setImageResource(R.drawable.img_profile_default_avatar);
            }
            if(coverimgpath != null && coverimgpath.length() >= 5) {
                Glide.with(mContext).load(coverimgpath).apply(RequestOptions.centerCropTransform()).into(imgCover);
            } else {
                imgCover.setImageResource(R.drawable.img_profile_default_bg);
            }
            // A null id leaves both id views with whatever text they already had.
            if(id != null) {
                userId.setText(id);
                tvHeaderUserId.setText(id);
            }
            // A null introduction leaves the view untouched; an empty one hides it, and any other
            // text shows it.
            String intro = AccountManager.getIntroduce(mContext);
            if(intro != null) {
                if(intro.equals("") || intro.length() == 0){
                    userIntroduction.setVisibility(View.GONE);
                } else {
                    userIntroduction.setVisibility(View.VISIBLE);
                    userIntroduction.setText(intro);
                }
            }
            // A null grade leaves the badge as it was; PLUS and FREE each get a coloured badge,
            // and any other grade hides it.
            String grade = AccountManager.getGrade(mContext);
            if(grade != null) {
                if(grade.equals("PLUS")) {
                    String role = AccountManager.getRole(mContext);
                    mMembershipStatusLayout.setVisibility(View.VISIBLE);
                    mMembershipStatusLayout.setBackgroundResource(R.drawable.bg_pink_radius_12);
                    // Within PLUS, only the HOST role shows the subscribing text. Every other role
                    // shows the guest text.
                    // The role comes with the wallet, which may land after the profile (null until then).
                    if("HOST".equals(role)) {
                        mMembershipStatus.setText(R.string.my_page_membership_subscribing);
                    } else {
                        mMembershipStatus.setText(R.string.my_page_membership_guest);
                    }
                } else if(grade.equals("FREE")) {
                    // FREE shows the green seven-day badge without looking at the role.
                    mMembershipStatusLayout.setVisibility(View.VISIBLE);
                    mMembershipStatusLayout.setBackgroundResource(R.drawable.bg_green_radius_12);
                    mMembershipStatus.setText(R.string.my_page_membership_7days);
                } else {
                    mMembershipStatusLayout.setVisibility(View.GONE);
                }
            }
            // NONE hides the link button and the three known sites set its icon; a null or any
            // other value leaves its visibility and icon as they were.
            String repSite = AccountManager.getRepSite(mContext) ;
            if(repSite != null) {
                if(repSite.equals("NONE")) {
                    btnRepSite.setVisibility(View.GONE);
                } else if(repSite.equals("INSTAGRAM")) {
                    btnRepSite.setVisibility(View.VISIBLE);
                    btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_instagram_24);
                } else if(repSite.equals("YOUTUBE")) {
                    btnRepSite.setVisibility(View.VISIBLE);
                    btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_youtube_24);
                } else if(repSite.equals("WEBSITE")) {
                    btnRepSite.setVisibility(View.VISIBLE);
                    btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_website_24);
                }
            }
        } else {
            // Signed-out state shows only the login prompt and the membership button, hiding
            // profile, pager and tabs.
            loginLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            membershipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code passed when opening the edit and settings screens; onFragmentResult does not
     * check it.
     */
    public static final int REQUEST_MYPAGE_HOME = 2001;
    /**
     * Request code passed to the login selector.
     */
    public static final int REQUEST_ACCOUNT_REFRESH = 103;

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run in parallel with no ordering between them. Only the profile response
        // calls init, so wallet values that arrive later appear on the next init.
        if(AccountManager.isLoggedIn(mContext)){
            getMyProfileInfo();
            GetWallet();
        }else{
            init();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Login selector opened with REQUEST_ACCOUNT_REFRESH as the request code.
                manager = new AccountManager();
                manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                break;
            case R.id.btn_edit_profile:
                // A null "login_type" preference is treated as signed out here, and the same check
                // guards the notification and like buttons.
                if (Pref.load(mContext,"login_type") == null) {
                    manager = new AccountManager();
                    manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                } else {
                    Bundle bundle = new Bundle();
                    // mUserProfileInfo is still null here if the profile request has not returned
                    // yet.
                    bundle.putParcelable("userInfo", mUserProfileInfo);
                    startFragmentForResult(EditInfoFragment.class, bundle, REQUEST_MYPAGE_HOME);
                }
                break;
            case R.id.layout_btn_noti:
            case R.id.layout_btn_noti_black:
                if (Pref.load(mContext,"login_type") == null) {
                    manager = new AccountManager();
                    manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                } else {
                    Intent notiListIntent = new Intent(mContext, DefaultFragmentActivity.class);
                    notiListIntent.putExtra("clsName", NotificationListFragment.class.getName());
                    startActivity(notiListIntent);
                }
                break;
            case R.id.sub_button:
                // Opens the subscription screen without any sign-in check.
                startActivity(new Intent(mContext, SubscriptionActivity.class));
                break;

            case R.id.btn_like:
            case R.id.btn_like_black:
                if (Pref.load(mContext,"login_type") == null) {
                    manager = new AccountManager();
                    manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                } else {
                    startActivity(new Intent(mContext, LikeStorageActivity.class));
                }
                break;

            case R.id.follower:
            case R.id.number_of_follower:
                // The follower list opens only once a profile has loaded and its count is above
                // zero; otherwise the tap does nothing.
                if(mUserProfileInfo != null && mUserProfileInfo.follower > 0)
                    moveToFollowPage(false);
                break;
            case R.id.following:
            case R.id.number_of_following:
                if(mUserProfileInfo != null && mUserProfileInfo.following > 0)
                    moveToFollowPage(true);
                break;
            case R.id.btn_rep_site:
                // Reads the site stored by getMyProfileInfo and opens the dialog only when that
                // site's stored URL is non-empty; the dialog itself then lists every non-empty
                // link, not just the selected one.
                String selectedRepSite = String.valueOf(Pref.load(mContext, "repSite"));
                if(selectedRepSite.equals("INSTAGRAM")) {
                    if (String.valueOf(Pref.load(mContext, "instagramUrl")).length() > 0) {
                        moveToRepSite();
                    }
                } else if(selectedRepSite.equals("YOUTUBE")) {
                    if (String.valueOf(Pref.load(mContext, "youtubeUrl")).length() > 0) {
                        moveToRepSite();
                    }
                } else if(selectedRepSite.equals("WEBSITE")) {
                    if (String.valueOf(Pref.load(mContext, "webSiteUrl")).length() > 0) {
                        moveToRepSite();
                    }
                }
                break;
            case R.id.btn_setting:
            case R.id.btn_setting_black:
                // Settings screen opened with REQUEST_MYPAGE_HOME, so returning from it triggers
                // onFragmentResult and a redraw.
                startFragmentForResult(SettingsFragment_new.class, null, REQUEST_MYPAGE_HOME);
                break;
            default:
                break;
        }
    }

    /**
     * true opens the following list and false the follower list. Only called from onClick after it
     * has checked that mUserProfileInfo is non-null and the relevant count is positive.
     */
    private void moveToFollowPage(boolean following) {
        Bundle bundle = new Bundle();
        String title;
        if (following) {
            // Title is the localized label, a space, and the count formatted by
            // Utility.getPrettyNumberUnit.
            title = getString(R.string.my_page_following) + " " +
                    Utility.getPrettyNumberUnit(mUserProfileInfo.following);
            bundle.putString("title", title);
            bundle.putString("requestType", FollowListFragment.REQUEST_TYPE_MY_FOLLOWING);
        } else {
            title = getString(R.string.my_page_follower) + " " +
                    Utility.getPrettyNumberUnit(mUserProfileInfo.follower);
            bundle.putString("title", title);
            bundle.putString("requestType", FollowListFragment.REQUEST_TYPE_MY_FOLLOWER);
        }
        // The profile owner's id, type and platform tell the follow list whose connections to
        // load.
        bundle.putString("userId", String.valueOf(mUserProfileInfo.id));
        bundle.putString("userType", mUserProfileInfo.userType);
        bundle.putString("userPlatform", mUserProfileInfo.platform);
        // The class name and bundle are passed as extras to DefaultFragmentActivity, which
        // receives FollowListFragment to host.
        Intent intent = new Intent(mContext, DefaultFragmentActivity.class);
        intent.putExtra("clsName", FollowListFragment.class.getName());
		intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Links are re-read from the preferences saved by the last profile response, not from
     * mUserProfileInfo.
     */
    private void moveToRepSite() {
        final String instaUrl = String.valueOf(Pref.load(mContext, "instagramUrl"));
        final String youtubeUrl = String.valueOf(Pref.load(mContext, "youtubeUrl"));
        final String webUrl = String.valueOf(Pref.load(mContext, "webSiteUrl"));

        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_move_to_my_repsite);

        // A row is hidden only when its link equals the empty string; each row opens its link in
        // the browser and then dismisses the dialog.
        if(instaUrl.equals("")) {
            dialog.findViewById(R.id.layout_go_to_instagram).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.layout_go_to_instagram).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.layout_go_to_instagram).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserUtil.openBrowser(mContext, instaUrl);
                    dialog.dismiss();
                }
            }
        );

        if(youtubeUrl.equals("")) {
            dialog.findViewById(R.id.layout_go_to_youtube).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.layout_go_to_youtube).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.layout_go_to_youtube).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserUtil.openBrowser(mContext, youtubeUrl);
                    dialog.dismiss();
                }
            }
        );

        if(webUrl.equals("")) {
            dialog.findViewById(R.id.layout_go_to_website).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.layout_go_to_website).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.layout_go_to_website).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserUtil.openBrowser(mContext, webUrl);
                    dialog.dismiss();
                }
            }
        );
        dialog.show();
    }

    //------------- API------------------//
    public void getMyProfileInfo() {
        // A new Retrofit client is built on every call. The scalars converter is registered before
        // Gson, so String bodies go through scalars and JsonObject bodies fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://thememaker.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ProfileApi api = retrofit.create(ProfileApi.class);
        // The access token is read fresh from preferences; the user type and platform values are
        // fixed.
        String accessToken = (String) Pref.load(getActivity(), "login_account");
        String userType = "USER";
        String platform = "AOS";

        Call<JsonObject> call = api.getMyProfileInfo(accessToken, userType, platform);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                // Retrofit gives a null body for unsuccessful responses. In that case the header
                // is painted from stored account values, and tabs and counts keep their previous
                // state.
                if (result == null) {
                    init();
                    return;
                }
                JsonObject data = result.getAsJsonObject("data");
                // Expects both a "data" object and a nested "profile" object in the response.
                JsonObject profile = data.getAsJsonObject("profile");

                Gson gson = new Gson();
                mUserProfileInfo = gson.fromJson(profile, UserProfileInfo.class);

                if (mUserProfileInfo != null) {
                    // If the fragment is no longer attached, it stops before touching views or
                    // preferences; the parsed profile stays in the field and init is not called.
                    if (!isAdded()) {
                        return;
                    }

                    // Kakao theme categories are not shown on this page
                    ArrayList<ThemeCategory> category = mUserProfileInfo.themeCategory;
                    for (int i = 0; i < category.size(); i++) {
                        if (category.get(i).type.equals("userKakaoThemes")) {
                            category.remove(i);
                        }
                    }
                    mUserProfileInfo.themeCategory = category;
                    // A new adapter is attached on every successful response, built on the child
                    // fragment manager so the pages belong to this fragment.
                    adapter = new MyPageFragmentPagerAdapter(getChildFragmentManager());
                    viewPager.setAdapter(adapter);
                    // setupWithViewPager creates one tab per adapter page, titled by getPageTitle;
                    // the custom views set below replace the default tab content.
                    tabLayout.setupWithViewPager(viewPager);

                    String selectedRepSite = mUserProfileInfo.repSite;
                    // The site choice and the three links saved here are what the link button and
                    // moveToRepSite read later.
                    Pref.save(mContext, "repSite", selectedRepSite);

                    // Expects a non-null social object in the profile.
                    String instagramUrl = mUserProfileInfo.social.instagram;
                    Pref.save(mContext, "instagramUrl", instagramUrl);

                    String youtubeUrl = mUserProfileInfo.social.youtube;
                    Pref.save(mContext, "youtubeUrl", youtubeUrl);

                    String webUrl = mUserProfileInfo.social.website;
                    Pref.save(mContext, "webSiteUrl", webUrl);

                    String socialEmail = mUserProfileInfo.socialEmail;
                    Pref.save(mContext, "socialEmail", socialEmail);

                    String myGrade = mUserProfileInfo.grade;
                    // GetWallet also writes pref_grade; the server gives both from the account's
                    // memberships.
                    Pref.save(mContext, "pref_grade", myGrade);

                    mNumOfFollower.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.follower));
                    mNumOfFollowing.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.following));

                    // Fewer than five categories use fixed-width tabs and five or more scroll; for
                    // example, 4 categories give fixed tabs and 5 give scrollable ones.
                    if(mUserProfileInfo.themeCategory.size() < 5){
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    } else {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }

                    // Tab index i matches category i because the tabs were just created from an
                    // adapter reading this same filtered list.
                    for (int i = 0; i < mUserProfileInfo.themeCategory.size(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        tab.setCustomView(createTabView(mUserProfileInfo.themeCategory.get(i).title));
                    }

                    // A positive count shows the same number on both the light and dark badges;
                    // zero or less hides both, keeping their space.
                    int noti = mUserProfileInfo.notificationCount;
                    if (noti > 0) {
                        mNotiCount.setVisibility(View.VISIBLE);
                        mNotiCount.setText(String.valueOf(noti));
                        mNotiBlackCount.setVisibility(View.VISIBLE);
                        mNotiBlackCount.setText(String.valueOf(noti));
                    } else {
                        mNotiCount.setVisibility(View.INVISIBLE);
                        mNotiBlackCount.setVisibility(View.INVISIBLE);
                    }
                }
                // Runs even when the parsed profile is null, so the header always reflects the
                // stored account values after a response.
                init();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Logs the failure and shows a toast only while attached; views are not redrawn.
                Log.d("error",String.valueOf(t.getMessage()));
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(mContext, getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Uses a different host from the profile request. It returns before building the call when no
     * token is stored.
     */
    public void GetWallet (){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String token = (String)Pref.load(getActivity(), "login_account");
        if(token == null) return;
        WalletApi api = retrofit.create(WalletApi.class);
        Call<JsonObject> call = api.getWallet(token);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                JsonObject res = response.body();
                if (res == null) {
                    return;
                }
                JsonObject data = res.getAsJsonObject("data");
                Gson gson = new Gson();
                // Expects the data object to contain a wallet with a membership object; their
                // fields are read without null checks.
                Packet.IosRegist regist = gson.fromJson(data, Packet.IosRegist.class);
                if (regist == null) return;
                if (regist.wallet.jellies != null) {
                    // Jellies are saved only when present, so a missing value keeps the previously
                    // stored amount.
                    Pref.save(mContext, "pref_jelly", regist.wallet.jellies);
                }
                // The membership fields are always written as received. The callback has no
                // attachment check and only updates preferences, never views.
                Pref.save(mContext, "pref_grade", regist.wallet.membership.grade);
                Pref.save(mContext, "pref_role", regist.wallet.membership.role);
                Pref.save(mContext, "pref_experienced", regist.wallet.membership.experienced);
                Pref.save(mContext, "pref_autorenwing", regist.wallet.membership.autoRenewing);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error",String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Any request or result code leads to a redraw from the stored account values; no new
        // network request is made here.
        super.onFragmentResult(requestCode, resultCode, data);
        init();
    }


    public void onRequestLoader(int loaderId) {
        // Passes this fragment as the callbacks, so onCreateLoader below supplies the loader; an
        // existing loader with the same id is reused rather than recreated.
        getLoaderManager().initLoader(loaderId, null, this);
    }
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // One CommonLoader per id, built with the activity context captured in onCreate.
        CommonLoader loader = new CommonLoader(mContext, id);

        return loader;
    }
    @Override
    public void onLoadFinished(Loader<Object> loader, Object result) {
    }
    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    /**
     * Set to true in onCreate whenever an arguments bundle is present.
     */
    private boolean isMembershipLayoutHidden = false;
    private LinearLayout loginLayout;
    private RelativeLayout userInfoLayout;
    private RelativeLayout membershipLayout;

    private ImageView imgCover;
    private ImageView imgProfile;
    private TextView userId;
    private TextView tvHeaderUserId;
    private TextView userIntroduction;
    private RelativeLayout mMembershipStatusLayout;
    private TextView mMembershipStatus;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private LinearLayout mLayoutFollow;
    private LinearLayout mLayoutFollower;
    private LinearLayout mLayoutFollowing;

    private TextView mNumOfFollower;
    private TextView mNumOfFollowing;

    private ImageView btnRepSite;

    /**
     * Stays null until the first profile response parses, and is replaced on each later response;
     * the adapter and follow handlers check it before reading.
     */
    private UserProfileInfo mUserProfileInfo;

    private String mUserId;
    private String mUserName;
    private String mUserType;
    private String mUserThemeType;
    private String mUserToken;

    private MyPageFragmentPagerAdapter adapter;

}
