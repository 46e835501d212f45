/*
 * Shows a user's profile page: a collapsing header with avatar, cover, introduction, follow counts
 * and a representative-site button, above a tabbed pager with one page per theme category.
 * onCreate reads the target user from the fragment arguments and starts one of three fetches: the
 * caller's own profile, another user's profile with the login token, or the same without a token.
 * Each fetch parses the response's data.profile object into mUserProfileInfo, which the click
 * handlers, the follow toggle and the inner pager adapter then read. The own-profile path finishes
 * through init, which fills the header from stored account data rather than from the response. A
 * popup menu offers report and block; a successful report chains into a block, and a block reply
 * with a body leaves the screen by pressing back.
 */
package com.telredex.app.pts.main.fragment_new;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.telredex.app.lsj.data.UserReportApiService;
import com.telredex.app.lsj.data.models.PostResult;
import com.telredex.app.lsj.data.models.UserReportRequest;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.ProfileApi;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.Utility;
import com.telredex.packet.pts.ThemeCategory;
import com.telredex.packet.pts.UserProfileInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// 사용자 프로필 화면
public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code constant exposed to other screens; nothing in this class reads it.
     */
    public static final int REQUEST_MYPAGE_HOME = 2001;
    /**
     * Request code handed to the login selector whenever a logged-out user taps edit profile or a
     * follow count.
     */
    public static final int REQUEST_ACCOUNT_REFRESH     = 103;

    /**
     * Created fresh each time a login prompt is needed, so it holds only the most recent instance.
     */
    private AccountManager      mAccountManager;
    /**
     * Set to the host activity in onCreate and used for preferences, Glide, toasts and dialogs.
     */
    private Context             mContext;
    private TabLayout           mTabLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ViewPager           viewPager;
    private ImageView           mImgCover, mImgProfile, mImgBadge;
    private ImageView           btnRepSite, mImgFollowStatus;
    private TextView            mTxtHeaderUserId, mTxtUserId, mTxtUserIntroduction,mMembershipStatus;
    private TextView            mNumOfFollower, mNumOfFollowing,mEditProfileLayout, mTxtFollowStatus;
    private RelativeLayout      mMembershipStatusLayout, mLayoutEmpty, mBtnFollow;
    private LinearLayout        mLayoutFollow, mLayoutFollower, mLayoutFollowing;
    private LinearLayout        mLoginLayout;
    private RelativeLayout      mUserInfoLayout;


    /**
     * Null until one of the profile fetches parses a response; the adapter, follow toggle,
     * follow-list launch and site dialog all read it.
     */
    private UserProfileInfo     mUserProfileInfo;
    /**
     * Rebuilt after every successful fetch, so the pager always reflects the latest theme
     * categories.
     */
    private MyPageFragmentPagerAdapter adapter;

    /**
     * True when the argument user id belongs to the logged-in account; it picks the fetch in
     * onCreate and whether the follow or the edit button shows.
     */
    private boolean             isMe = false;

    /**
     * Argument values for the profile being shown; mUserType and mUserId are sent to the server by
     * both non-own fetches.
     */
    private String mUserId;
    private String mUserName;
    private String mUserType;
    private String mUserThemeType;
    /**
     * Login token from preferences; it stays null for guests, which is why the guest fetch sends
     * no token.
     */
    private String mToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments bundle must carry the userId, userName, userType and userThemeType keys;
        // getArguments() is dereferenced directly with no fallback.
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mUserId 			= getArguments().getString("userId");
        mUserName 			= getArguments().getString("userName");
        mUserType 			= getArguments().getString("userType");
        mUserThemeType 		= getArguments().getString("userThemeType");

        // Read from preferences but not used further in this method.
        String loginType    = (String)Pref.load(mContext, "login_type");
        // Decided before any view exists, so onCreateView can already choose between the follow
        // and edit buttons.
        isMe                = AccountManager.isItMe(mContext, mUserId);
        mToken              = (String)Pref.load(mContext, "login_account");
        // Three paths: logged in and own id goes to getMyProfileInfo, logged in with another id
        // goes to getUserProfileInfo, otherwise getUserProfileInfoByGuest.
        if(AccountManager.isLoggedIn(mContext))
        {
            if(isMe)
            {
                // onCreate runs on the UI thread, so Activity.runOnUiThread runs the action at
                // once; the fetch is only enqueued here, and its callback later fills views that
                // onCreateView binds.
                getActivity().runOnUiThread(() -> {
                    getMyProfileInfo();
                });
            }
            else
            {
                getActivity().runOnUiThread(() -> {
                    getUserProfileInfo();
                });
            }
        }
        else
        {
            getActivity().runOnUiThread(() -> {
                getUserProfileInfoByGuest();
            });
        }

    }
    /**
     * Overflow button for report and block; init hides it again, so it stays hidden on one's own
     * profile.
     */
    private ImageView profileMenu;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every header view and wires clicks; this fragment handles most clicks in onClick
        // through the shared View.OnClickListener.
        View root               = inflater.inflate(R.layout.fragment_user_info, container, false);

        RelativeLayout topLayout = root.findViewById(R.id.layout_top);
        // Keeps the top bar and back arrow drawn above the collapsing cover image.
        topLayout.bringToFront();
        ImageView btnBack = root.findViewById(R.id.btn_back);
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);
        ImageView btnBackBlack = root.findViewById(R.id.btn_back_black);
        btnBackBlack.setOnClickListener(this);
        mTxtHeaderUserId = root.findViewById(R.id.header_user_id);
        mImgCover               = root.findViewById(R.id.img_cover);
        mImgProfile             = root.findViewById(R.id.img_profile);
        mTxtUserId              = root.findViewById(R.id.user_id);
        mTxtUserIntroduction    = root.findViewById(R.id.user_introduction);
        mMembershipStatusLayout = root.findViewById(R.id.layout_membership_status);
        mMembershipStatus       = root.findViewById(R.id.tv_membership_status);
        mEditProfileLayout        = root.findViewById(R.id.btn_edit_profile);
        mEditProfileLayout.setOnClickListener(this);


        mCollapsingToolbarLayout = root.findViewById(R.id.collapsing_toolbar);
        AppBarLayout mAppBarLayout = root.findViewById(R.id.appbar_layout);
        // Switches the top bar between its expanded look (gradient, white back arrow, no header
        // id) and its collapsed look (white bar, dark arrow, user id shown).
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed once the visible toolbar height drops below twice
                // its minimum height; for example height 600 and minimum 100 give a threshold of
                // 200, so an offset of -401 leaves 199 and switches to white.
                if(mCollapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(mCollapsingToolbarLayout))
                {
                    topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    btnBack.setVisibility(View.INVISIBLE);
                    btnBackBlack.setVisibility(View.VISIBLE);
                    mTxtHeaderUserId.setVisibility(View.VISIBLE);
                }
                else
                {
                    topLayout.setBackgroundResource(R.drawable.my_page_header_gradient);
                    btnBack.setVisibility(View.VISIBLE);
                    btnBackBlack.setVisibility(View.VISIBLE);
                    mTxtHeaderUserId.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The login layout and the user-info layout are toggled against each other by init and by
        // both non-own fetches.
        mLoginLayout        = root.findViewById(R.id.login_layout);
        mUserInfoLayout     = root.findViewById(R.id.layout_user_info);

        viewPager           = root.findViewById(R.id.viewpager);
        mTabLayout          = root.findViewById(R.id.tab_layout);


        // Shown only when a profile has no theme categories, in place of the pager.
        mLayoutEmpty        = root.findViewById(R.id.layout_empty);

        mImgBadge           = root.findViewById(R.id.img_badge);
        mBtnFollow          = root.findViewById(R.id.btn_follow);
        mBtnFollow.setOnClickListener(this);
        mImgFollowStatus    = root.findViewById(R.id.img_follow_status);
        mTxtFollowStatus    = root.findViewById(R.id.txt_follow_status);
        mLayoutFollow       = root.findViewById(R.id.layout_follow);
        mLayoutFollower       = root.findViewById(R.id.layout_follower);
        mLayoutFollowing       = root.findViewById(R.id.layout_following);


        // The labels and the numbers both open the follow lists, so each pair shares one case in
        // onClick.
        root.findViewById(R.id.follower).setOnClickListener(this);
        root.findViewById(R.id.following).setOnClickListener(this);
        mNumOfFollower        = root.findViewById(R.id.number_of_follower);
        mNumOfFollower.setOnClickListener(this);
        mNumOfFollowing       = root.findViewById(R.id.number_of_following);
        mNumOfFollowing.setOnClickListener(this);
        btnRepSite          = root.findViewById(R.id.btn_rep_site);
        btnRepSite.setOnClickListener(this);

        // Login button inside the logged-out layout; it has no case in onClick, so a tap on it
        // does nothing.
        root.findViewById(R.id.login_btn).setOnClickListener(this);

        // One's own profile can be edited but not followed; any other profile is the other way
        // round.
        if (isMe) {
            mBtnFollow.setVisibility(View.GONE);
            mEditProfileLayout.setVisibility(View.VISIBLE);
        } else {
            mBtnFollow.setVisibility(View.VISIBLE);
            mEditProfileLayout.setVisibility(View.GONE);
        }


        /**
         * btn_profile_menu
         * */

        profileMenu = root.findViewById(R.id.imv_profile_menu);
        // mUserType comes from the arguments, so the report/block menu is hidden for creator
        // profiles before any fetch returns; a missing userType argument throws here.
        if(mUserType.equals("CREATOR"))
            profileMenu.setVisibility(View.GONE);

        // The popup menu is built on each tap, so its listener always sees the current profile
        // state.
        profileMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(getActivity(), profileMenu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.user_profile_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Report opens the kind/reason dialog and block opens the confirmation
                        // dialog; any other menu id is ignored.
                        if (item.getItemId() == R.id.userReport) {
                            userReportPopup();
                        }else if (item.getItemId() == R.id.userBlock) {
                            userBlockPopup();
                        }
                        // Returning false leaves the click unconsumed; PopupMenu dismisses itself
                        // after an item click either way.
                        return false;
                    }
                });
                popup.show();
            }
        });

        return root;
    }

    /**
     * Builds the custom view for one tab from the shared indicator layout, with the category title
     * as its only content.
     */
    private View createTabView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tablayout_tab_indicator, null);
        TextView tvTitle = view.findViewById(R.id.slide_tab_text);
        tvTitle.setText(title);
        return view;
    }

    /**
     * Fills the header from the logged-in account's stored values in AccountManager, not from
     * mUserProfileInfo, so it is only meaningful on one's own profile.
     */
    private void init() {
        // Returns early if onCreate has not yet set the context.
        if (mContext == null) {
            return;
        }
        // Logged-out users see the login layout, with the user info, pager and tabs hidden.
        if(AccountManager.isLoggedIn(mContext))
        {
            mLoginLayout.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            mLoginLayout.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }



        String userId = AccountManager.getId(mContext);
        String profileUrl = AccountManager.imagePath(mContext);
        String coverImgUrl = AccountManager.coverImagePath(mContext);


        // Profile and cover paths shorter than five characters count as missing and fall back to
        // the bundled default images.
        if(profileUrl != null && profileUrl.length() >= 5)
        {
            Glide.with(mContext)
                    .load(profileUrl)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(mImgProfile);
        }
        else
        {
            mImgProfile.setImageResource(R.drawable.img_profile_default_avatar);
        }
        if(coverImgUrl != null && coverImgUrl.length() >= 5)
        {
            Glide.with(mContext)
                    .load(coverImgUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .into(mImgCover);

        }
        else
        {
            mImgCover.setImageResource(R.drawable.img_profile_default_bg);
        }


        // The stored account id is shown both under the avatar and in the collapsed header.
        if(userId != null)
        {
            mTxtUserId.setText(userId);
            mTxtHeaderUserId.setText(userId);
        }

        String introduce			= AccountManager.getIntroduce(mContext);
        if(introduce != null)
        {
            // An empty introduction hides the line entirely; a null one leaves it as it was.
            if(introduce.equals("") || introduce.length() == 0)
            {
                mTxtUserIntroduction.setVisibility(View.GONE);
            }
            else
            {
                mTxtUserIntroduction.setVisibility(View.VISIBLE);
                mTxtUserIntroduction.setText(introduce);
            }
        }


        String grade = AccountManager.getGrade(mContext);
        if(grade != null)
        {
            // PLUS shows a pink badge whose text depends on the stored role (HOST or anything
            // else); FREE shows a green badge; any other grade hides the badge; a null grade
            // changes nothing.
            if(grade.equals("PLUS"))
            {
                String role = AccountManager.getRole(mContext);
                mMembershipStatusLayout.setVisibility(View.VISIBLE);
                mMembershipStatusLayout.setBackgroundResource(R.drawable.bg_pink_radius_12);
                // getRole is dereferenced directly here, so a PLUS grade needs a stored role as
                // well.
                if(role.equals("HOST"))
                {
                    mMembershipStatus.setText(R.string.my_page_membership_subscribing);
                }
                else
                {
                    mMembershipStatus.setText(R.string.my_page_membership_guest);
                }
            }
            else if(grade.equals("FREE"))
            {
                mMembershipStatusLayout.setVisibility(View.VISIBLE);
                mMembershipStatusLayout.setBackgroundResource(R.drawable.bg_green_radius_12);
                mMembershipStatus.setText(R.string.my_page_membership_7days);
            }
            else
            {
                mMembershipStatusLayout.setVisibility(View.GONE);
            }
        }

        // The representative-site button shows one of three icons by site kind, hides for NONE and
        // is left as it was for null or any other value.
        String repSite = AccountManager.getRepSite(mContext);
        if(repSite != null) {
            if(repSite.equals("NONE")) {
                btnRepSite.setVisibility(View.GONE);
            }
            else if(repSite.equals("INSTAGRAM")) {
                btnRepSite.setVisibility(View.VISIBLE);
                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_instagram_24);
            }
            else if(repSite.equals("YOUTUBE")) {
                btnRepSite.setVisibility(View.VISIBLE);
                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_youtube_24);
            }
            else if(repSite.equals("WEBSITE")) {
                btnRepSite.setVisibility(View.VISIBLE);
                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_website_24);
            }
        }
        // Runs last, so the report/block menu always ends up hidden when this method fills the
        // header.
        profileMenu.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the edit case uses this shared intent variable.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_back_black:
                getActivity().onBackPressed();
                break;
            // Edit profile opens EditInfoFragment inside DefaultFragmentActivity, which picks the
            // fragment from the clsName extra; logged-out users get the login selector instead.
            case R.id.btn_edit_profile: {
                if(AccountManager.isLoggedIn(mContext))
                {
                    intent = new Intent(mContext, DefaultFragmentActivity.class);
                    intent.putExtra("clsName", EditInfoFragment.class.getName());
                    startActivity(intent);
                }
                else
                {
                    mAccountManager = new AccountManager();
                    mAccountManager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                }
            }
            break;
            case R.id.follower:
            case R.id.number_of_follower: {
                if(AccountManager.isLoggedIn(mContext))
                {
                    // The follow list opens only after a profile has loaded and the count is
                    // positive, so a tap on a zero count does nothing.
                    if(mUserProfileInfo != null && mUserProfileInfo.follower > 0)
                        moveToFollowPage(false);
                }
                else
                {
                    mAccountManager = new AccountManager();
                    mAccountManager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                }

            }
            break;
            case R.id.following:
            case R.id.number_of_following: {
                if(AccountManager.isLoggedIn(mContext))
                {
                    if(mUserProfileInfo != null && mUserProfileInfo.following > 0)
                        moveToFollowPage(true);
                }
                else
                {
                    mAccountManager = new AccountManager();
                    mAccountManager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                }

            }
            break;
            case R.id.btn_follow: {

                // Unlike the other cases, following checks only for a stored token, and the login
                // selector here uses AccountManager's own result code and assumes the context is
                // an Activity.
                String userToken = (String)Pref.load(getContext(), "login_account");
                if (userToken == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector((Activity)getContext(), AccountManager.RESULT_LOGIN_FINISH);
                } else {
                    // 팔로우 등록/해제.
                    postFollowingStatus();
                }
            }
            break;
            // moveToRepSite dereferences mUserProfileInfo, so this button expects a profile to
            // have loaded.
            case R.id.btn_rep_site: {

                moveToRepSite();
            }
            break;
        }
    }
    /**
     * Opens FollowListFragment in DefaultFragmentActivity, passing a bundle with the title, list
     * type and target user.
     */
    private void moveToFollowPage(boolean isFollowing) {
        // Recomputed here rather than read from the field, so the result matches the current
        // login.
        boolean isMe                 = AccountManager.isItMe(mContext, mUserId);
        Bundle bundle             = new Bundle();
        // The title joins the label with the formatted count; the request type picks one of four
        // constants from direction (following or follower) and whether this is one's own profile.
        if (isFollowing) {
            bundle.putString("title", getString(R.string.my_page_following) + " " + Utility.getPrettyNumberUnit(mUserProfileInfo.following));
            bundle.putString("requestType", isMe ? FollowListFragment.REQUEST_TYPE_MY_FOLLOWING : FollowListFragment.REQUEST_TYPE_USER_FOLLOWING);
        } else {
            bundle.putString("title", getString(R.string.my_page_follower) + " " + Utility.getPrettyNumberUnit(mUserProfileInfo.follower));
            bundle.putString("requestType", isMe ? FollowListFragment.REQUEST_TYPE_MY_FOLLOWER : FollowListFragment.REQUEST_TYPE_USER_FOLLOWER);
        }

        // Target identity comes from the loaded profile, not from the fragment arguments.
        bundle.putString("userId", String.valueOf(mUserProfileInfo.id));
        bundle.putString("userType", mUserProfileInfo.userType);
        bundle.putString("userPlatform", mUserProfileInfo.platform);

        Intent intent = new Intent(mContext, DefaultFragmentActivity.class);
        intent.putExtra("clsName", FollowListFragment.class.getName());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    // 팔로잉 등록 / 삭제
    private void postFollowingStatus() {

        // The current followed flag picks the call: a followed user is unfollowed, otherwise
        // followed; this expects a loaded profile.
        boolean isFollowed = mUserProfileInfo.followed;
        String token = (String) Pref.load(mContext, "login_account");
        String userId = String.valueOf(mUserProfileInfo.id);
        String userType = mUserProfileInfo.userType;
        String platform = mUserProfileInfo.platform;

        // A fresh Retrofit instance per call; the scalars converter is registered before Gson, so
        // plain-string types are tried first.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ProfileApi profileApi = retrofit.create(ProfileApi.class);
        if (isFollowed) {
            Call<JsonObject> call = profileApi.postUnFollowing(token, userId, platform, userType);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A non-2xx reply shows the generic error toast and leaves the follow state
                    // untouched.
                    if (!response.isSuccessful()) {
                        Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success updates the local state instead of refetching the profile.
                    showFollowingStatus(false);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));

                    Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Call<JsonObject> call = profileApi.postFollowing(token, userId, platform, userType);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showFollowingStatus(true);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t.getMessage()));

                    Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Applies a successful follow change locally: sets the flag, adjusts the follower count by one
     * and refreshes the button and counts.
     */
    private void showFollowingStatus(boolean isFollowing) {
        mUserProfileInfo.followed = isFollowing;
        // Example: 10 followers and a follow gives 11; an unfollow from 10 gives 9.
        mUserProfileInfo.follower = isFollowing ? mUserProfileInfo.follower + 1 : mUserProfileInfo.follower - 1;

        // The button, icon and label all take the selected state so their selectors show the
        // followed look together.
        mBtnFollow.setSelected(mUserProfileInfo.followed);
        mImgFollowStatus.setSelected(mUserProfileInfo.followed);
        mTxtFollowStatus.setSelected(mUserProfileInfo.followed);
        mTxtFollowStatus.setText(mUserProfileInfo.followed ? mContext.getString(R.string.my_page_following) : mContext.getString(R.string.my_page_follow));


        mNumOfFollower.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.follower));
        mNumOfFollowing.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.following));
    }
    /**
     * Opens the link dialog only when the representative site's own URL is not empty; NONE or an
     * unknown kind does nothing.
     */
    public void moveToRepSite()
    {
        // repSite and the social object are dereferenced directly, so the loaded profile must
        // carry both.
        String repSite = mUserProfileInfo.repSite;

        if(repSite.equals("INSTAGRAM")) {
            if(mUserProfileInfo.social.instagram.length() > 0) {
                showDialogPopup();
            }
        }
        else if(repSite.equals("YOUTUBE")) {
            if(mUserProfileInfo.social.youtube.length() > 0) {
                showDialogPopup();
            }
        }
        else if(repSite.equals("WEBSITE")) {
            if(mUserProfileInfo.social.website.length() > 0) {
                showDialogPopup();
            }
        }
    }
    /**
     * Builds a dialog with one row per social link; each row is hidden when its URL is empty, and
     * a tap opens that URL in the browser and closes the dialog.
     */
    private void showDialogPopup() {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_move_to_my_repsite);
        // Captured once, so the row handlers open the URLs held when the dialog was built.
        String instagramUrl = mUserProfileInfo.social.instagram;
        String youtubeUrl = mUserProfileInfo.social.youtube;
        String webSiteUrl = mUserProfileInfo.social.website;

        dialog.findViewById(R.id.layout_go_to_instagram).setVisibility(instagramUrl.equals("") ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.layout_go_to_instagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserUtil.openBrowser(mContext, instagramUrl);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_go_to_youtube).setVisibility(youtubeUrl.equals("") ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.layout_go_to_youtube).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserUtil.openBrowser(mContext, youtubeUrl);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_go_to_website).setVisibility(webSiteUrl.equals("") ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.layout_go_to_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserUtil.openBrowser(mContext, webSiteUrl);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 내 프로필정보 조회
    public void getMyProfileInfo()
    {
        if(AccountManager.isLoggedIn(mContext))
        {
            // Runs only for a logged-in user; otherwise init alone fills the screen from stored
            // account values.
            Retrofit retrofit     = new Retrofit.Builder()
                    .baseUrl("https://api.service.example")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ProfileApi api        = retrofit.create(ProfileApi.class);

            // The own-profile request sends the stored token plus fixed USER and AOS values.
            Call<JsonObject> call = api.getMyProfileInfo(mToken, "USER", "AOS");
            call.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // With no body, such as after an error status, the screen falls back to init
                    // and its stored account data.
                    JsonObject returnedObj          = response.body();
                    if (returnedObj == null) {
                        init();
                        return;
                    }
                    // The profile sits under data.profile in the reply.
                    JsonObject dataObj              = returnedObj.getAsJsonObject("data");
                    JsonObject jsUserProfileInfo	= dataObj.getAsJsonObject("profile");
                    mUserProfileInfo = new Gson().fromJson(jsUserProfileInfo, UserProfileInfo.class);
                    if (mUserProfileInfo == null) {
                        init();
                        return;
                    }

                    // Theme categories of the excluded type are dropped from the list before the
                    // pager is built, so they get no tab.
                    ArrayList<ThemeCategory> categoryList = mUserProfileInfo.themeCategory;
                    //UserKakaoTheme 탭 지우기
                    for(int i= 0; i<categoryList.size();i++){
                        if(categoryList.get(i).type.equals("userKakaoThemes"))
                            categoryList.remove(i);
                    }
                    mUserProfileInfo.themeCategory = categoryList;

                    if(mUserProfileInfo != null)
                    {
                        // Fragment가 FragmentManager에 붙어 있지 않으면 getChildFragmentManager()를 사용할 수 없음
                        if (!isAdded()) {
                            return;
                        }

                        // The adapter counts pages from mUserProfileInfo, so it must be created
                        // after the parse above.
                        adapter = new MyPageFragmentPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(adapter);
                        // setupWithViewPager builds one tab per adapter page, so getTabAt below
                        // has exactly themeCategory.size() tabs to fill.
                        mTabLayout.setupWithViewPager(viewPager);

                        // The representative site, social links, social email and grade are
                        // written to preferences for use elsewhere.
                        String repSite        = mUserProfileInfo.repSite;
                        Pref.save(mContext, "repSite", repSite);
                        String instagramUrl        = mUserProfileInfo.social.instagram;
                        Pref.save(mContext, "webSiteUrl", instagramUrl);
                        String youtubeUrl        = mUserProfileInfo.social.youtube;
                        Pref.save(mContext, "webSiteUrl", youtubeUrl);
                        String webSiteUrl        = mUserProfileInfo.social.website;
                        Pref.save(mContext, "webSiteUrl", webSiteUrl);
                        String socialEmail        = mUserProfileInfo.socialEmail;
                        Pref.save(mContext, "socialEmail", socialEmail);

                        String grade        = mUserProfileInfo.grade;
                        Pref.save(mContext, "pref_grade", grade);

                        // Only the follow counts come from this reply; init fills the rest of the
                        // header.
                        mNumOfFollower.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.follower));
                        mNumOfFollowing.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.following));

                        int themeTabCount      = mUserProfileInfo.themeCategory.size();
                        // Fewer than five tabs share the width; five or more scroll, e.g. 4 fixed
                        // and 5 scrollable.
                        if(mUserProfileInfo.themeCategory.size() < 5)
                            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                        else
                            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                        for(int i = 0; i < themeTabCount; i++)
                        {
                            // Each tab's default title view is replaced by the custom indicator
                            // from createTabView.
                            TabLayout.Tab  tab = mTabLayout.getTabAt(i);
                            tab.setCustomView(createTabView(mUserProfileInfo.themeCategory.get(i).title));
                        }
                    }
                    // Runs after the tabs are set up and fills the header from stored account
                    // values.
                    init();
                }

                // Callbacks run on the main thread (Retrofit's Android default), so the toast and
                // views can be used directly.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
                    Log.d("error", String.valueOf(t.getMessage()));
                    Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }
            });
        }
        else
        {
            init();
        }
    }
    /**
     * The same profile fetch as getUserProfileInfo but without a token, used when nobody is logged
     * in.
     */
    public void getUserProfileInfoByGuest()
    {
        Retrofit retrofit     = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ProfileApi api        = retrofit.create(ProfileApi.class);

        // The request carries the argument user type and id and the fixed AOS value.
        Call<JsonObject> call = api.getUserProfileInfoByGuest(mUserType, mUserId, "AOS");
        call.enqueue(new Callback<JsonObject>()
        {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject returnedObj          = response.body();
                // A reply with no body hides the follow button and shows "user not found" for an
                // HTTP 404, otherwise the generic error.
                if (returnedObj == null) {
                    mBtnFollow.setVisibility(View.GONE);
                    Toast.makeText(mContext, mContext.getString(response.code() == 404 ? R.string.my_page_user_not_found : R.string.error_code), Toast.LENGTH_SHORT).show();
                    return;
                }
                JsonObject dataObj              = returnedObj.getAsJsonObject("data");
                // A body without data is read as an error envelope; its code field picks the 404
                // or generic toast.
                if(dataObj != null){
                    JsonObject jsUserProfileInfo	= dataObj.getAsJsonObject("profile");
                    mUserProfileInfo = new Gson().fromJson(jsUserProfileInfo, UserProfileInfo.class);

                    // Drops categories of the excluded type, as in the own-profile fetch.
                    ArrayList<ThemeCategory> categoryList = mUserProfileInfo.themeCategory;
                    //UserKakaoTheme 탭 지우기
                    for(int i= 0; i<categoryList.size();i++){
                        if(categoryList.get(i).type.equals("userKakaoThemes"))
                            categoryList.remove(i);
                    }
                    mUserProfileInfo.themeCategory = categoryList;

                    if(mUserProfileInfo != null)
                    {
                        // The user may have left before the profile came; there is no screen to fill.
                        if (!isAdded()) {
                            return;
                        }
                        // Tabs are created from the adapter before the header fields are filled.
                        adapter = new MyPageFragmentPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(adapter);
                        mTabLayout.setupWithViewPager(viewPager);

                        // Shows the profile layout even though the user is a guest, unlike init,
                        // which would show the login layout.
                        mLoginLayout.setVisibility(View.GONE);
                        mUserInfoLayout.setVisibility(View.VISIBLE);

                        // The display name goes to both the header id and the user-id line.
                        String name        = mUserProfileInfo.name;
                        if(name != null)
                        {
                            mTxtUserId.setText(name);
                            mTxtHeaderUserId.setText(name);
                        }
                        String profileUrl        = mUserProfileInfo.profileUrl;
                        // A missing profile image shows the default avatar; a missing cover sets
                        // the default as the background.
                        if(profileUrl != null && !profileUrl.isEmpty())
                        {
                            Glide.with(mContext)
                                    .load(profileUrl)
                                    .centerCrop()
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(mImgProfile);
                        }
                        else
                        {
                            mImgProfile.setImageResource(R.drawable.img_profile_default_avatar);
                        }
                        String coverImgUrl        = mUserProfileInfo.coverImgUrl;
                        if(coverImgUrl != null && !coverImgUrl.isEmpty())
                        {
                            Glide.with(mContext)
                                    .load(coverImgUrl)
                                    .apply(RequestOptions.centerCropTransform())
                                    .into(mImgCover);
                        }
                        else
                        {
                            mImgCover.setBackgroundResource(R.drawable.img_profile_default_bg);
                        }

                        String introduce			= mUserProfileInfo.introduce;
                        if(introduce != null)
                        {
                            if(introduce.equals("") || introduce.length() == 0)
                            {
                                mTxtUserIntroduction.setVisibility(View.GONE);
                            }
                            else
                            {
                                mTxtUserIntroduction.setVisibility(View.VISIBLE);
                                mTxtUserIntroduction.setText(introduce);
                            }
                        }

                        // The follow button shows the server's followed state; a tap by a guest
                        // goes to the login selector in onClick.
                        boolean followed  = mUserProfileInfo.followed;
                        mBtnFollow.setSelected(followed);
                        mImgFollowStatus.setSelected(followed);
                        mTxtFollowStatus.setSelected(followed);
                        mTxtFollowStatus.setText(followed ? getString(R.string.my_page_following) : getString(R.string.my_page_follow));

                        mNumOfFollower.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.follower));
                        mNumOfFollowing.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.following));

                        // Same site-icon mapping as init, fed from the response instead of stored
                        // values.
                        String repSite = mUserProfileInfo.repSite;
                        if(repSite != null) {
                            if(repSite.equals("NONE")) {
                                btnRepSite.setVisibility(View.GONE);
                            }
                            else if(repSite.equals("INSTAGRAM")) {
                                btnRepSite.setVisibility(View.VISIBLE);
                                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_instagram_24);
                            }
                            else if(repSite.equals("YOUTUBE")) {
                                btnRepSite.setVisibility(View.VISIBLE);
                                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_youtube_24);
                            }
                            else if(repSite.equals("WEBSITE")) {
                                btnRepSite.setVisibility(View.VISIBLE);
                                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_website_24);
                            }
                        }

                        // Creator profiles show both the membership layout and the badge; others
                        // hide both.
                        if(mUserProfileInfo.userType.equals("CREATOR"))
                        {
                            mMembershipStatusLayout.setVisibility(View.VISIBLE);
                            mImgBadge.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mMembershipStatusLayout.setVisibility(View.GONE);
                            mImgBadge.setVisibility(View.GONE);
                        }


                        // A single category hides the tab bar, two to four use fixed tabs, five or
                        // more scroll; with none, the tabs and pager are hidden and the empty
                        // layout shows.
                        int themeTabCount      = mUserProfileInfo.themeCategory.size();
                        if(themeTabCount > 0)
                        {
                            if(themeTabCount == 1)
                            {
                                mTabLayout.setVisibility(View.GONE);
                            }
                            else if(1 < themeTabCount && themeTabCount < 5)
                            {
                                mTabLayout.setVisibility(View.VISIBLE);
                                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                            }
                            else
                            {
                                mTabLayout.setVisibility(View.VISIBLE);
                                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }

                            for(int i = 0; i < themeTabCount; i++)
                            {
                                TabLayout.Tab  tab = mTabLayout.getTabAt(i);
                                tab.setCustomView(createTabView(mUserProfileInfo.themeCategory.get(i).title));
                            }
                        }
                        else
                        {
                            // No categories: the pager has zero pages, so the empty layout takes
                            // its place.
                            mTabLayout.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else
                {
                    mBtnFollow.setVisibility(View.GONE);
                    // Here the 404 check reads the code field in the body, not the HTTP status.
                    if(returnedObj.get("code").getAsInt() == 404)
                        Toast.makeText(mContext, mContext.getString(R.string.my_page_user_not_found), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t)
            {
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fetches another user's profile with the login token, so the reply can include this viewer's
     * follow state.
     */
    public void getUserProfileInfo()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ProfileApi api = retrofit.create(ProfileApi.class);

        // Sends the stored token with the argument user type and id.
        Call<JsonObject> call = api.getUserProfileInfo(mToken, mUserType, mUserId, "AOS");
        call.enqueue(new Callback<JsonObject>()
        {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject returnedObj          = response.body();
                // A reply with no body hides the follow button and shows "user not found" for HTTP
                // 404, otherwise the generic error.
                if (returnedObj == null) {
                    mBtnFollow.setVisibility(View.GONE);
                    Toast.makeText(mContext, mContext.getString(response.code() == 404 ? R.string.my_page_user_not_found : R.string.error_code), Toast.LENGTH_SHORT).show();
                    return;
                }
                JsonObject dataObj              = returnedObj.getAsJsonObject("data");
                if(dataObj != null){
                    JsonObject jsUserProfileInfo	= dataObj.getAsJsonObject("profile");
                    // Parsed into the shared profile field before the excluded categories are
                    // dropped.
                    mUserProfileInfo = new Gson().fromJson(jsUserProfileInfo, UserProfileInfo.class);

                    ArrayList<ThemeCategory> categoryList = mUserProfileInfo.themeCategory;
                    //UserKakaoTheme 탭 지우기
                    for(int i= 0; i<categoryList.size();i++){
                        if(categoryList.get(i).type.equals("userKakaoThemes"))
                            categoryList.remove(i);
                    }
                    mUserProfileInfo.themeCategory = categoryList;

                    if(mUserProfileInfo != null)
                    {
                        // The user may have left before the profile came; there is no screen to fill.
                        if (!isAdded()) {
                            return;
                        }
                        adapter = new MyPageFragmentPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(adapter);
                        mTabLayout.setupWithViewPager(viewPager);
                        // With categories the tabs show and the empty layout hides; with none the
                        // reverse, though the pager is made visible below in both cases.
                        if(mUserProfileInfo.themeCategory.size() > 0){
                            mTabLayout.setVisibility(View.VISIBLE);
                            mLayoutEmpty.setVisibility(View.GONE);
                        }
                        else{
                            mTabLayout.setVisibility(View.GONE);
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }

                        // Switches from the login layout to the profile layout.
                        mLoginLayout.setVisibility(View.GONE);
                        mUserInfoLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);

                        // The name is shown where the user id would be, both in the body and in
                        // the header.
                        String name        = mUserProfileInfo.name;
                        if(name != null)
                        {
                            mTxtUserId.setText(name);
                            mTxtHeaderUserId.setText(name);
                        }
                        String profileUrl        = mUserProfileInfo.profileUrl;
                        if(profileUrl != null && !profileUrl.isEmpty())
                        {
                            Glide.with(mContext)
                                    .load(profileUrl)
                                    .centerCrop()
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(mImgProfile);
                        }
                        else
                        {
                            // With no profile URL the default avatar is set as the background, not
                            // the image.
                            mImgProfile.setBackgroundResource(R.drawable.img_profile_default_avatar);
                        }
                        String coverImgUrl        = mUserProfileInfo.coverImgUrl;
                        if(coverImgUrl != null && !coverImgUrl.isEmpty())
                        {
                            Glide.with(mContext)
                                    .load(coverImgUrl)
                                    .apply(RequestOptions.centerCropTransform())
                                    .into(mImgCover);
                        }
                        else
                        {
                            mImgCover.setBackgroundResource(R.drawable.img_profile_default_bg);
                        }

                        String introduce			= mUserProfileInfo.introduce;
                        if(introduce != null)
                        {
                            if(introduce.equals("") || introduce.length() == 0)
                            {
                                mTxtUserIntroduction.setVisibility(View.GONE);
                            }
                            else
                            {
                                mTxtUserIntroduction.setVisibility(View.VISIBLE);
                                mTxtUserIntroduction.setText(introduce);
                            }
                        }

                        // Selected state drives the followed look on the button, icon and label.
                        boolean followed  = mUserProfileInfo.followed;
                        mBtnFollow.setSelected(followed);
                        mImgFollowStatus.setSelected(followed);
                        mTxtFollowStatus.setSelected(followed);
                        mTxtFollowStatus.setText(followed ? getString(R.string.my_page_following) : getString(R.string.my_page_follow));

                        mNumOfFollower.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.follower));
                        mNumOfFollowing.setText(Utility.getPrettyNumberUnit(mUserProfileInfo.following));

                        // Maps the site kind to an icon as in init; NONE hides the button, and
                        // null or unknown values leave it as it was.
                        String repSite = mUserProfileInfo.repSite;
                        if(repSite != null) {
                            if(repSite.equals("NONE")) {
                                btnRepSite.setVisibility(View.GONE);
                            }
                            else if(repSite.equals("INSTAGRAM")) {
                                btnRepSite.setVisibility(View.VISIBLE);
                                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_instagram_24);
                            }
                            else if(repSite.equals("YOUTUBE")) {
                                btnRepSite.setVisibility(View.VISIBLE);
                                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_youtube_24);
                            }
                            else if(repSite.equals("WEBSITE")) {
                                btnRepSite.setVisibility(View.VISIBLE);
                                btnRepSite.setImageResource(R.drawable.ic_my_profile_sns_website_24);
                            }
                        }

                        // Creator profiles show the membership layout and the badge; others hide
                        // both.
                        if(mUserProfileInfo.userType.equals("CREATOR"))
                        {
                            mMembershipStatusLayout.setVisibility(View.VISIBLE);
                            mImgBadge.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mMembershipStatusLayout.setVisibility(View.GONE);
                            mImgBadge.setVisibility(View.GONE);
                        }



                        int themeTabCount      = mUserProfileInfo.themeCategory.size();
                        // One category hides the tab bar, two to four use fixed tabs; zero or five
                        // or more fall to scrollable mode, and the visibility set earlier stands.
                        if(themeTabCount == 1)
                        {
                            mTabLayout.setVisibility(View.GONE);
                        }
                        else if(1 < themeTabCount && themeTabCount < 5)
                        {
                            mTabLayout.setVisibility(View.VISIBLE);
                            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                        }
                        else
                        {
                            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }
                        // Tab count equals the adapter count, which is themeCategory.size(), so
                        // each getTabAt index exists.
                        for(int i = 0; i < themeTabCount; i++)
                        {
                            TabLayout.Tab  tab = mTabLayout.getTabAt(i);
                            tab.setCustomView(createTabView(mUserProfileInfo.themeCategory.get(i).title));
                        }
                    }
                }
                else
                {
                    mBtnFollow.setVisibility(View.GONE);
                    // An error envelope without data: its body code of 404 shows "user not found",
                    // any other code the generic error.
                    if(returnedObj.get("code").getAsInt() == 404)
                        Toast.makeText(mContext, mContext.getString(R.string.my_page_user_not_found), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t)
            {
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, mContext.getString(R.string.error_code), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes results straight to the base class with no handling of its own.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
    }

    /**
     * Starts or reuses the loader with this id, passing this fragment as the callbacks;
     * onCreateLoader then builds a CommonLoader for it.
     */
    public void onRequestLoader(int id) {
        getLoaderManager().initLoader(id, null, this);
    }

    /**
     * No loader data is held, so a reset needs no cleanup.
     */
    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    /**
     * Inner pager adapter that reads the enclosing mUserProfileInfo on every call, so it reflects
     * whichever profile was last parsed.
     */
    public class MyPageFragmentPagerAdapter extends FragmentPagerAdapter
    {
        public MyPageFragmentPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero pages until a profile loads, so an early setAdapter shows nothing.
            if(mUserProfileInfo != null)
                return mUserProfileInfo.themeCategory.size();
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only called for positions below getCount, which is reached only once a profile has
            // loaded.
            return mUserProfileInfo.themeCategory.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a theme list for one category, told which user and theme type to show
            // through its arguments.
            MyPageUserThemeListFragment myPageUserThemeListFragment = new MyPageUserThemeListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", String.valueOf(mUserProfileInfo.id));
            bundle.putString("userName", mUserProfileInfo.name);
            bundle.putString("userType", mUserProfileInfo.userType);
            // The category type, not its title, tells the page which themes to list.
            bundle.putString("userThemeType", mUserProfileInfo.themeCategory.get(position).type);
            bundle.putString("userPlatform", mUserProfileInfo.platform);
            myPageUserThemeListFragment.setArguments(bundle);
            return myPageUserThemeListFragment;
        }

    }


    /******************************************************************
     * 회원 신고기능 구현
     * *****************************************************************/
    private String reportReason;
    /**
     * One-letter kind code set by the radio group and sent with the report; reportReason is only
     * filled for kind E.
     */
    private String reportKind;
    /**
     * Builds and shows the report dialog, then wires the radio group and buttons on the inflated
     * layout.
     */
    private void userReportPopup() {
        View customDialogLayout;
        AlertDialog.Builder builder;
        AlertDialog         dialog;

        // Views are looked up on the inflated layout rather than the dialog, so they can be wired
        // after show().
        customDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.custom_report_dialog, null);

        builder = new AlertDialog.Builder(mContext);
        builder.setView(customDialogLayout);

        dialog = builder.create();
        dialog.show();

        RadioGroup rg_kind_dialog      = customDialogLayout.findViewById(R.id.rg_custom_report_dialog_kind);


        EditText edt_reason_dialog                  = customDialogLayout.findViewById(R.id.edt_custom_report_dialog_reason);

        TextView tv_cancel_dialog                   = customDialogLayout.findViewById(R.id.tv_custom_report_dialog_cancel);
        TextView tv_ok_dialog               = customDialogLayout.findViewById(R.id.tv_custom_report_dialog_ok);


        // reportKind is a field; OK asks for a kind until one is checked in this dialog.
        rg_kind_dialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to a fixed one-letter kind code; an unknown id leaves the
                // previous kind.
                switch (checkedId){
                    case R.id.rb_custom_report_dialog_1:
                        reportKind = "A";
                        break;
                    case R.id.rb_custom_report_dialog_2:
                        reportKind = "S";
                        break;
                    case R.id.rb_custom_report_dialog_3:
                        reportKind = "B";
                        break;
                    case R.id.rb_custom_report_dialog_4:
                        reportKind = "E";
                        break;
                }
            }
        });


        tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tv_ok_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 유형 "E"는 사유 입력이 필요함
                if(rg_kind_dialog.getCheckedRadioButtonId() == -1 || reportKind == null || reportKind.length() < 1){
                    // Without a checked button or a kind, OK shows a prompt and keeps the dialog
                    // open.
                    Toast.makeText(mContext, "신고 유형을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    // Kind E needs a non-empty reason; any other kind submits straight away and
                    // keeps the stored reportReason.
                    if (reportKind.equals("E")) {
                        if (edt_reason_dialog.getText().toString().length() < 1) {
                            Toast.makeText(mContext, "신고 사유를 작성해주세요.", Toast.LENGTH_SHORT).show();
                        } else {
                            // The reason is saved in the field before reportUser reads it.
                            reportReason = edt_reason_dialog.getText().toString();
                            reportUser();
                            dialog.dismiss();
                        }

                    } else {
                        reportUser();
                        dialog.dismiss();
                    }
                }
            }
        });

    }

    /**
     * Sends the report for the loaded profile with the stored token, kind and reason; success then
     * triggers a block of the same user.
     */
    private void reportUser() {

        try{

            // String.valueOf turns a missing token into the text "null" instead of throwing.
            UserReportRequest userReportRequest = new UserReportRequest(
                    String.valueOf(Pref.load(mContext,"login_account")),
                    String.valueOf(mUserProfileInfo.id),
                    reportKind,
                    reportReason
            );

            UserReportApiService.Companion.getRetrofit().userReport (userReportRequest).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    // Only a body with code 2000 counts as success; any other body, a missing body
                    // or a transport failure shows the failure toast.
                    if(response.body() != null && response.body().getCode() == 2000){
                        Toast.makeText(mContext,"신고가 완료되었습니다.",Toast.LENGTH_SHORT).show();
                        // A successful report also blocks the user, which on a reply with a body
                        // leaves this screen.
                        userBlock();
                    }else{
                        Toast.makeText(mContext,"신고에 실패했습니다.",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    Toast.makeText(mContext,"신고에 실패했습니다.",Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception err){
            // Errors thrown while building the request, such as with no loaded profile, are
            // reported the same way as a failed call.
            Toast.makeText(mContext,"신고에 실패했습니다.",Toast.LENGTH_SHORT).show();
            err.printStackTrace();
        }
    }


    /******************************************************************
     * 회원 차단기능 구현
     * *****************************************************************/

    private void userBlockPopup() {

        // Builds a confirmation dialog with the title hidden and a block question as its text.
        View customDialogLayout;
        AlertDialog.Builder builder;
        AlertDialog         dialog;

        customDialogLayout = LayoutInflater.from(mContext).inflate(androidx.core.R.layout.custom_dialog, null);

        builder = new AlertDialog.Builder(mContext);
        builder.setView(customDialogLayout);

        dialog = builder.create();
        // The dialog is shown before its views are wired; the handlers are attached to the
        // inflated layout.
        dialog.show();

        TextView tv_title_dialog        = customDialogLayout.findViewById(R.id.tv_custom_dialog_title);
        TextView tv_contents_dialog = customDialogLayout.findViewById(R.id.tv_custom_dialog_contents);
        TextView tv_ok_dialog           = customDialogLayout.findViewById(R.id.tv_custom_dialog_ok);
        TextView tv_cancel_dialog       = customDialogLayout.findViewById(R.id.tv_custom_dialog_cancel);

        tv_title_dialog.setVisibility(View.GONE);
        tv_contents_dialog.setText("사용자를 차단하시겠습니까?");

        // Confirm closes this dialog right after the request is enqueued; the reply is handled in
        // userBlock.
        tv_ok_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown before the asynchronous block request and is
                // hidden when its reply or failure arrives, or at once if it cannot be sent.
                showProgressDialog();
                userBlock();
                dialog.dismiss();
            }
        });

        // Cancel only closes the dialog; nothing is sent.
        tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Posts a block of the loaded profile's user, addressed by user tokens rather than ids.
     */
    private void userBlock() {
        try {
            // Unlike the other calls this Retrofit has only the Gson converter.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.service.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Request body: this account's token, the target's token and ALL as the block section.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userToken", AccountManager.getAccount(getActivity()));
            jsonObject.addProperty("targetUserToken", mUserProfileInfo.userToken);
            jsonObject.addProperty("blockSection", "ALL");

            UserBlockApi api = retrofit.create(UserBlockApi.class);
            Call<JsonObject> call = api.userBlock(jsonObject);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The progress dialog is hidden first, whatever the reply holds.
                    hideProgressDialog();
                    JsonObject body = response.body();
                    // A reply with no body ends silently and the screen stays open.
                    if (body == null) {
                        return;
                    }

                    // The body must carry a numeric code; 2000 means the block went through.
                    int code = body.get("code").getAsInt();

                    if(code == 2000) {
                        Toast.makeText(getActivity(),
                                "해당 유저를 차단했습니다. ", Toast.LENGTH_SHORT).show();


                        // After a block the screen is left by pressing back.
                        getActivity().onBackPressed();
                    } else {
                        // Any other code shows the server's message and still leaves the screen.
                        Toast.makeText(getActivity(), body.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        getActivity().onBackPressed();
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A transport failure only hides the progress dialog; no message is shown and
                    // the screen stays.
                    hideProgressDialog();
                }
            });
        }catch (Exception e){
            // Errors while building the request, such as with no loaded profile, also only hide
            // the progress dialog.
            hideProgressDialog();
        }
    }


    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Every loader started by onRequestLoader is a CommonLoader keyed by its id.
        return new CommonLoader(mContext, id);
    }

    /**
     * Loaded data is not used here.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

    }
}
