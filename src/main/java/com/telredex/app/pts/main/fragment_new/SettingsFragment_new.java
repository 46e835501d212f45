/*
 * Shows the user's settings page and refreshes it from stored preferences each time it resumes.
 * onCreateView inflates the layout, keeps the views it later updates, and sends every clickable
 * control to onClick, which branches on the view id. initView re-reads Pref and redraws the jelly
 * count, which sections show for logged-in users, the copied ID, the cache and APK sizes, the
 * version line and the wallpaper switch. GetWallet saves server wallet data into Pref and then
 * calls initView, and results from child screens reach the same redraw through onFragmentResult
 * and mSettingsHandler. mContext is set in onCreate, and every later method reads it.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.activity.FaqActivity;
import com.telredex.app.pts.main.activity.Purchase_list_Activity;
import com.telredex.app.pts.main.activity.Usage_list_Activity;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment.ProfileCoverChange;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.talktalktalk.ChatBlockActivity;
import com.telredex.app.pts.user.AccountInfoFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.ProfileCropActivity;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.iad.Packet;

import java.io.File;
import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SettingsFragment_new extends BaseFragment implements View.OnClickListener {

    /**
     * Shows the grouped jelly count from "pref_jelly", set by initView on each resume.
     */
    private TextView mJellyCount;
    private TextView mFirebaseId;
    private TextView mCacheSize;
    /**
     * Its selected state mirrors the boolean "pref_set_dimension_hint": initView restores it and
     * onClick flips and saves it.
     */
    private ImageView mSwitchResizeWallpaper;
    private TextView mApkSize;
    private TextView mVersionInfoText;

    private final static String KTM_PACKAGE_NAME = "kr.mave.kakaothememaker.pts";
    private final static String KTM_CLASS_NAME = "kr.mave.kakaothememaker.pts.KTMSplashActivity";

    private final static String THEMEBOT_PACKAGE_NAME = "com.telredex.app.themebot";
    private final static String THEMEBOT_CLASS_NAME = "com.telredex.app.themebot.MainActivity";

    /**
     * Holds String.valueOf of a Pref value, so an absent value becomes the four-letter text
     * "null", which is what the checks below compare against.
     */
    private String loginType;
    private String firebaseId;
    /**
     * Read once in onCreateView; "FREE" and "NORMAL" are the two values treated as non-membership
     * both for the label and for the membership click.
     */
    private String grade;

    /**
     * Set in onCreate from getContext(); every Pref, clipboard and package lookup here goes
     * through it.
     */
    private Context mContext;
    private AccountManager manager;
    /**
     * These codes serve both as request codes and as Message.what values: 101 and 102 carry camera
     * and gallery picks into mSettingsHandler, 103 is the request code for login, account and crop
     * screens, and 104 asks the handler for a redraw.
     */
    public static final int RESULT_IMAGE_FROM_CAMERA = 101;
    public static final int RESULT_IMAGE_FROM_GALLERY = 102;
    public static final int REQUEST_ACCOUNT_REFRESH = 103;
    public static final int REQUEST_UI_REFRESH = 104;
    public static final int REQUEST_RECOMMAND_REFRESH = 105;

    /**
     * These three layouts are hidden by initView when no login type is stored and shown otherwise.
     */
    private RelativeLayout jellyLayout;
    private LinearLayout infoLayout;
    private RelativeLayout pushLayout;

    private RelativeLayout blockUserListLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before any view exists, so initView, onClick and the size helpers can use it
        // later without asking the fragment again.
        mContext = getContext();
        //  로그인 여부
        loginType = String.valueOf(Pref.load(mContext,"login_type"));
        //  파이어베이스 아이디
        firebaseId = String.valueOf(Pref.load(mContext,"login_account"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_mypage_layout_new, container, false);

        //  back 버튼
        View backBtn = view.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        // Clicks on every control wired here go to onClick, which chooses the action by view id.
        backBtn.setOnClickListener(this);

        //  보유 젤리
        jellyLayout = view.findViewById(R.id.layout_settings_jelly);
        infoLayout = view.findViewById(R.id.layout_settings_my_info);
        mJellyCount = view.findViewById(R.id.txt_jelly_count);
        View chargeJellyButton = view.findViewById(R.id.btn_charge_jelly);
        chargeJellyButton.setOnClickListener(this);

        //  보유 테마
        View purchasedThemeListLayout = view.findViewById(R.id.layout_purchased_theme_list);
        purchasedThemeListLayout.setOnClickListener(this);

        //  젤리 사용내역
        View usedJellyListLayout = view.findViewById(R.id.layout_used_jelly_list);
        usedJellyListLayout.setOnClickListener(this);

        //  멤버쉽 유저 여부 확인
        View manageMembershipLayout = view.findViewById(R.id.layout_manage_membership);
        manageMembershipLayout.setOnClickListener(this);

        view.findViewById(R.id.btn_copy_firebase_id).setOnClickListener(this);

        //공지사항
        View noticeViewLayout = view.findViewById(R.id.layout_settings_notice);
        noticeViewLayout.setOnClickListener(this);

        view.findViewById(R.id.layout_settings_account).setOnClickListener(this);

        //  멤버쉽 유저 여부 텍스트
        TextView membershipText = view.findViewById(R.id.txt_membership);
        // grade is not reloaded in initView, so the label and the membership click keep the value
        // from when this view was created, even if GetWallet saves a new grade later.
        grade = String.valueOf(Pref.load(mContext, "pref_grade"));
        // Any stored grade other than the two free tiers gets the member label; for example
        // "PREMIUM" shows setting_membership and "NORMAL" shows setting_join_membership.
        if (!grade.equals("FREE") && !grade.equals("NORMAL")) {
            membershipText.setText(R.string.setting_membership);
        } else {
            membershipText.setText(R.string.setting_join_membership);
        }
        
        //  파이어베이스 아이디 텍스트
        mFirebaseId = view.findViewById(R.id.txt_firebase_id);
        //  푸시 알림
        pushLayout = view.findViewById(R.id.layout_settings_push_notification);
        pushLayout.setOnClickListener(this);

        //  대표 캐시데이터 용량
        mCacheSize = view.findViewById(R.id.txt_cache_size);
        view.findViewById(R.id.btn_clear_cache).setOnClickListener(this);

        //  임시 테마 apk
        mApkSize = view.findViewById(R.id.txt_apk_size);
        view.findViewById(R.id.btn_clear_apk).setOnClickListener(this);

        //  배경화면 크기 변경 스위치 버튼
        mSwitchResizeWallpaper = view.findViewById(R.id.switch_resize_wallpaper);
        // The switch is only an ImageView whose selected state is flipped by hand in onClick, so
        // it needs its own click listener.
        view.findViewById(R.id.switch_resize_wallpaper).setOnClickListener(this);

        //  고객센터
        view.findViewById(R.id.layout_settings_cs).setOnClickListener(this);

        //퍼스트브라우저
        view.findViewById(R.id.layout_settings_terms).setOnClickListener(this);
        view.findViewById(R.id.layout_settings_privacy).setOnClickListener(this);

        //  버전 정보
        mVersionInfoText = view.findViewById(R.id.txt_version);

        //  차단한 사용자 목록
        blockUserListLayout = view.findViewById(R.id.layout_block_user_setting);
        blockUserListLayout.setOnClickListener(this);
        
        //  소셜버튼 영역
        view.findViewById(R.id.go_facebook).setOnClickListener(this);
        view.findViewById(R.id.go_blog).setOnClickListener(this);
        view.findViewById(R.id.go_instagram).setOnClickListener(this);
        view.findViewById(com.ogq.phonethemeshop.R.id.go_youtube).setOnClickListener(this);
        
        return view;
    }

    /**
     * Re-reads Pref on every call because other paths (GetWallet, login and account screens)
     * change the stored values; it is called from onResume, from the GetWallet callbacks and from
     * the handler's refresh messages.
     */
    public void initView(){
        // Pref.load returns an Object that DecimalFormat formats as a number, grouping by
        // thousands, e.g. 12345 becomes "12,345" with the default locale's separator.
        String jelly = new DecimalFormat("###,###").format(Pref.load(getActivity(), "pref_jelly"));
        mJellyCount.setText(jelly);

        loginType = String.valueOf(Pref.load(mContext,"login_type"));
        firebaseId = String.valueOf(Pref.load(mContext,"login_account"));
        // The text "null" means no login type was saved, so the sections tied to an account are
        // hidden.
        if(loginType.equals("null")){
            jellyLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            pushLayout.setVisibility(View.GONE);
        }else{
            jellyLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            pushLayout.setVisibility(View.VISIBLE);
        }

        // Shows an empty field instead of the literal text "null" when no account ID is stored.
        mFirebaseId.setText(firebaseId.equals("null") ? "" : firebaseId);

        // Both size helpers post their work to the UI thread and fill in their labels there.
        getCacheSize();
        getApkSize();

        versionInfo();

        // The cast unboxes the stored Boolean, so this line expects the preference to hold a
        // boolean value.
        mSwitchResizeWallpaper.setSelected((boolean)Pref.load(mContext, "pref_set_dimension_hint"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume picks up changes made on screens opened from here, such as
        // purchases or logins.
        initView();
    }

    @Override
    public void onClick(View view) {
        Bundle params;
        switch (view.getId()){
            case com.ogq.phonethemeshop.R.id.back_btn:
                getActivity().onBackPressed();
                break;
            //  젤리 충전 페이지 이동
            case R.id.btn_charge_jelly:
                // Opens the charge screen for a result using REQUEST_MYPAGE_HOME (2001), declared
                // at the end of the class.
                startActivityForResult(new Intent(getActivity(), IadMainActivity_new.class), REQUEST_MYPAGE_HOME);
                break;
            case R.id.layout_purchased_theme_list:
                startActivity(new Intent(getActivity(), Purchase_list_Activity.class));
                break;
            case R.id.layout_used_jelly_list:
                startActivity(new Intent(getActivity(), Usage_list_Activity.class));
                break;
            //  멤버쉽 유저 가입 정보 리스트 페이지
            case R.id.layout_manage_membership:
                // Non-members are sent to the subscription screen; any other grade opens the
                // voucher list.
                if(grade.equals("FREE") || grade.equals("NORMAL")){
                    startActivity(new Intent(getActivity(), SubscriptionActivity.class));

                }else{
                    startActivity(new Intent(getActivity(), Voucher_list_Activity.class));
                }

                break;
            //  계정 정보 페이지
            case R.id.layout_settings_account:
                Analytics_new.send(getContext(), "My", "설정 화면 내 액션", "계정");
                // Re-read on click so that a login made after the last resume decides which screen
                // opens.
                loginType = String.valueOf(Pref.load(mContext,"login_type"));

                // Without a stored login type the login selector opens; otherwise
                // AccountInfoFragment opens. Both use REQUEST_ACCOUNT_REFRESH, which
                // onFragmentResult turns into a redraw.
                if(loginType.equals("null")){
                    manager = new AccountManager();
                    manager.showLoginSelector(getActivity(),REQUEST_ACCOUNT_REFRESH);
                }else{
                    startFragmentForResult(AccountInfoFragment.class, null, REQUEST_ACCOUNT_REFRESH);
                }

                break;
                //공지사항
            case R.id.layout_settings_notice:
                // CommonBrowserFragment gets its page address, title and back-button flag through
                // these bundle keys.
                params = new Bundle();
                params.putString("URL", "http://app.example/etc/notice.view?kind=newnotice");
                params.putString("TITLE", getString(R.string.notice));
                params.putBoolean("POSSIBLE_BACK", true);
                startFragment(CommonBrowserFragment.class, params);
                break;

            //  파이어베이스 아이디 클립보드에 복사
            case R.id.btn_copy_firebase_id:
                // Copies only when an account ID is stored, so the text "null" never reaches the
                // clipboard.
                if(!firebaseId.equals("null")){
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", firebaseId );
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, getString(R.string.save_clip), Toast.LENGTH_SHORT).show();
                }
                break;

            //  푸시 알림
            case R.id.layout_settings_push_notification:
                // DefaultFragmentActivity is told by the "clsName" extra which fragment class to
                // host, here the notification settings.
                Intent settingsIntent = new Intent(mContext, DefaultFragmentActivity.class);
                settingsIntent.putExtra("clsName", SettingNotificationFragment.class.getName());
                startActivity(settingsIntent);
                break;

            //  대표 이미지 데이터 삭제 버튼
            case R.id.btn_clear_cache:
                deleteCache();
                break;
            case R.id.btn_clear_apk:
                deleteApk();
                break;

            //  배경화면 스위치 버튼
            case R.id.switch_resize_wallpaper:
                // Flips first and then saves isSelected(), so the stored preference always matches
                // the state just shown.
                mSwitchResizeWallpaper.setSelected(!mSwitchResizeWallpaper.isSelected());
                Pref.save(mContext, "pref_set_dimension_hint", mSwitchResizeWallpaper.isSelected());
                break;

            //  고객센터
            case R.id.layout_settings_cs:
                if( loginType == null){
                    manager = new AccountManager();
                    manager.showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                }else{
                    Intent intent = new Intent(mContext, FaqActivity.class);
                    startActivity(intent);
                }

                break;

                //이용약관
            case  R.id.layout_settings_terms:
                // Both agreement rows share one browser activity and differ only in the type code,
                // 1 for terms and 2 for privacy.
                moveToAgreementBrowser(TEMRS_AND_CONDITIONS);
                break;
                //개인정보처리방침
            case  R.id.layout_settings_privacy:{
                moveToAgreementBrowser(PRIVACY_POLICY);
            }
            break;

            //  차단한 사용자 목록
            case R.id.layout_block_user_setting:
                // The blocked-user list needs a user ID; without one the login selector opens with
                // AccountManager.RESULT_LOGIN_FINISH instead.
                String userId = AccountManager.getUserId(mContext);
                if( userId == null){
                    AccountManager utility = new AccountManager();
                    utility.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
                }else{
                    Intent i = new Intent(getActivity(), ChatBlockActivity.class);
                    this.startActivity(i);
                }
                break;

            //  sns 버튼
            case R.id.go_facebook:
                // Each social button opens its fixed page through BrowserUtil.
                BrowserUtil.openBrowser(mContext, "https://www.facebook.com/example");
                break;
            case R.id.go_blog:
                BrowserUtil.openBrowser(mContext, "https://blog.naver.com/example");
                break;
            case R.id.go_instagram:
                BrowserUtil.openBrowser(mContext, "https://www.instagram.com/example/");
                break;
            case com.ogq.phonethemeshop.R.id.go_youtube:
                BrowserUtil.openBrowser(mContext, "https://www.youtube.com/channel/example?view_as=subscriber");
                break;

        }
    }

    /**
     * Builds a new Retrofit client on each call. The scalars converter comes first but handles
     * only strings and primitives, so the JsonObject response falls through to Gson.
     */
    public void GetWallet(){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // With no stored account ID there is nothing to request, so the screen is redrawn from the
        // values already cached.
        String id = (String) Pref.load(getActivity(),"login_account");
        if ( id == null ) {
            initView();
            return;
        }
        WalletApi api = retrofit.create(WalletApi.class);
        Call<JsonObject> request = api.getWallet(id);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so initView can touch views directly.
        request.enqueue(new Callback<JsonObject>() {
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject json;
                JsonObject data = response.body();
                // A missing body, for example from a non-2xx response, leaves the stored values as
                // they are and just redraws.
                if(data == null){
                    initView();
                    return;
                }

                // Only the "data" member of the reply is mapped onto Packet.IosRegist.
                json = data.getAsJsonObject("data");
                Packet.IosRegist packet = new Gson().fromJson(json, Packet.IosRegist.class);
                if ( packet == null ) {
                    initView();
                    return;
                }

                // The jelly count is saved only when present, so a reply without it keeps the old
                // count; the membership fields are saved without a null check.
                if ( packet.wallet.jellies != null ) {
                    Pref.save(mContext, "pref_jelly", packet.wallet.jellies);
                }
                Pref.save(mContext, "pref_grade", packet.wallet.membership.grade);
                Pref.save(mContext, "pref_role", packet.wallet.membership.role);
                Pref.save(mContext, "pref_experienced", packet.wallet.membership.experienced);
                Pref.save(mContext, "pref_autorenwing", packet.wallet.membership.autoRenewing);
                // Redraws after saving so the new jelly count and flags show at once.
                initView();
            }
            // A network failure still redraws, so the screen shows the last cached values.
            public void onFailure(Call<JsonObject> call, Throwable t) {
                initView();
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });

    }


    //이용약관 fregment
    public static final int TEMRS_AND_CONDITIONS = 1;
    /**
     * Sent as the "type" extra so AgreementBrowserActivity knows which document to show.
     */
    public static final int PRIVACY_POLICY = 2;
    //퍼스트브라우저로 이동
    public void moveToAgreementBrowser(int type){
        // Opens the agreement screen as its own activity rather than a fragment, passing only the
        // type code.
        Intent intent = new Intent(mContext, com.telredex.app.pts.agreement.AgreementBrowserActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }




    /**
     * The thread only posts a runnable, so the cache-size lookup and the label update both run on
     * the UI thread.
     */
    private void  getCacheSize(){
        new Thread(()->{
            getActivity().runOnUiThread(()->{
                long cache = ImageManager3.getInstance(mContext).getImageCachesSize(mContext);
                // The size is put into the cache_size format as "<n> bytes", e.g. 2048 gives "2048
                // bytes".
                String text = String.format(getString(R.string.cache_size), cache+" bytes");
                mCacheSize.setText(text);
            });
        }).start();
    }

    /**
     * Deletion runs in doInBackground; onPostExecute then measures the cache again on the UI
     * thread and shows the result with a toast.
     */
    private void deleteCache(){
        Analytics_new.send(getContext(), "My", "설정 화면 내 액션", "캐시 삭제");


        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                // Both cache-removal calls run on the worker thread before the size is measured
                // again.
                ImageManager3.getInstance(getActivity()).deleteCaches(getActivity());
                ImageManager3.getInstance(getActivity()).clearCache();
                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                String text = String.format(getResources().getString(R.string.cache_size),
                        ImageManager3.getInstance(getActivity()).getImageCachesSize(getActivity())+" bytes");
                mCacheSize.setText(text);
                Toast.makeText(getActivity(), R.string.cache_deleted, Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }.execute((Void)null);


    }

    /**
     * Adds up the top-level file lengths in the apk_download folder and returns 0 when external
     * storage is not mounted or the folder is missing. If listFiles returns null, the resulting
     * exception is caught and the total stays at 0.
     */
    private long getApkSize(Context context){
        long result = 0;

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File apkFiles = Environment.getExternalStorageDirectory();
            // The folder is looked up on external storage, at data/<package
            // name>/apk_download, where DownloadPopup saves the theme APKs.
            File apkDownload = new File(apkFiles, "data/"+context.getPackageName()+"/apk_download");
            if (apkDownload.exists()) {
                try {
                    for (File file : apkDownload.listFiles()) {
                        result += file.length();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * This overload takes no argument; it posts the count to the UI thread and shows it as "<n>
     * bytes" in the apks_size text.
     */
    private void getApkSize(){
        new Thread(()->{
            getActivity().runOnUiThread(()->{
                long apk = getApkSize(mContext);
                String text = String.format(getString(R.string.apks_size), apk+" bytes");
                mApkSize.setText(text);
            });

        }).start();
    }


    /**
     * Clears the top-level entries of the apk_download folder and of the app's cache directory on
     * a worker thread, then counts the APK size again. File.delete does not remove non-empty
     * directories, so nested folders stay.
     */
    private void deleteApk(){
        Analytics_new.send(getContext(), "My", "설정 화면 내 액션", "임시 테마 APK 삭제");
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {

                // The download folder is deleted here on external storage, the same place where
                // the size is counted.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    File apkCaches = Environment.getExternalStorageDirectory();
                    File apkDownload = new File(apkCaches, "data/"+getActivity().getPackageName()+"/apk_download");
                    if(apkDownload.exists()){
                        try{
                            for(File f : apkDownload.listFiles()){
                                f.delete();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                // The app cache directory is also emptied here, on internal storage, separately
                // from the image cache that deleteCache clears.
                File cacheDir = getActivity().getCacheDir();
                if (cacheDir.exists()) {
                    try {
                        for (File file : cacheDir.listFiles()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Counts again after deletion, so the label shows what is left, normally 0 bytes.
                String text = String.format(getResources().getString(R.string.apks_size),
                        getApkSize(getActivity())+" bytes");
                mApkSize.setText(text);
                Toast.makeText(getActivity(), R.string.apks_deleted, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }.execute((Void)null);


    }

    /**
     * Compares versions by removing the dots and parsing the rest as integers, e.g. "1.2.3" gives
     * 123 and "1.3.0" gives 130, so true. A missing stored version or a name that is not numeric
     * throws, and versionInfo's catch absorbs it.
     */
    private boolean isPTSNewVersionExists(){
        boolean isNewVersionExist = false;

        String liveAppVersion = (String)Pref.load(mContext, "app_version");
        // Used as the current version only when the package lookup fails.
        String curAppVersion = "1.0.0";

        try{
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            curAppVersion = pInfo.versionName;
        }catch(Exception ex){
            PTSSession.handleException(getActivity(), ex);
        }


        // Segments are not compared one by one: "1.10.0" gives 1100 and "1.9.9" gives 199, so the
        // comparison follows the joined digits.
        if(Integer.parseInt(curAppVersion.replace(".", "")) < Integer.parseInt(liveAppVersion.replace(".", ""))){
            isNewVersionExist = true;
        }

        return isNewVersionExist;
    }


    /**
     * Builds "<installed version> <label>". When a newer version is stored, only the version and
     * the space are colored by a span; otherwise the whole TextView is colored. Any exception
     * leaves the previous text in place.
     */
    public void versionInfo() {
        try {
            String newGnbTitle = "";
            SpannableStringBuilder sb = new SpannableStringBuilder(newGnbTitle);

            String nowPackageVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            if (isPTSNewVersionExists()) {
                String newVersionExist = getActivity().getResources().getText(R.string.new_version_exit).toString();
                sb.append(nowPackageVersion).append(" ").append(newVersionExist);

                // The span covers the version plus the space after it, e.g. "2.3.1" gives indices
                // 0 up to 6, exclusive.
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5572)),0,nowPackageVersion.length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String lastUpdateVersion = getActivity().getResources().getText(R.string.last_update_version).toString();
                sb.append(nowPackageVersion).append(" ").append(lastUpdateVersion);

                mVersionInfoText.setTextColor(getResources().getColor(R.color.color_ff5572));

            }

            mVersionInfoText.setText(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts or reuses the loader with the given id through the fragment's loader manager.
     */
    public void onRequestLoader(int loaderId) {
        getLoaderManager().initLoader(loaderId, null, null);
    }
    @Override
    public Loader<Object> onCreateLoader(int loaderId, Bundle bundle) {
        // Every loader id gets the same CommonLoader for the user-info request.
        CommonLoader loader = new CommonLoader(getActivity(), RequestType.REQ_USER_INFO);
        return loader;
    }
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // A null result is ignored, which also leaves the loader registered.
        if (data == null) {
            return;
        }
        try {
            // Removes the finished loader from the activity's loader manager; any exception from
            // that call is ignored.
            getActivity().getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }
    }
    /**
     * Used by onFragmentResult for redraws. A camera pick arrives as a Bundle and a gallery pick
     * as a path string; both open ProfileCropActivity with REQUEST_ACCOUNT_REFRESH. Returning
     * false lets Handler's own handleMessage run as well.
     */
    private Handler mSettingsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == RESULT_IMAGE_FROM_CAMERA) {
                final Intent i = new Intent(getActivity(), ProfileCropActivity.class);
                i.putExtra("bundle", (Bundle) msg.obj);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // runOnUiThread runs this at once when already on the UI thread and posts
                        // it otherwise, so the crop screen always starts from the main thread.
                        startActivityForResult(i, REQUEST_ACCOUNT_REFRESH);
                    }
                });
            } else if (msg.what == RESULT_IMAGE_FROM_GALLERY) {
                final String picturePath = (String) msg.obj;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getActivity(), ProfileCropActivity.class);
                        i.putExtra("picturePath", picturePath);
                        startActivityForResult(i, REQUEST_ACCOUNT_REFRESH);
                    }
                });
            } else if (msg.what == REQUEST_UI_REFRESH || msg.what == REQUEST_ACCOUNT_REFRESH) {
                // Both refresh codes end in the same redraw from stored preferences.
                initView();
            }
            return false;
        }
    });
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Results from the login or account screens and from the profile cover screen each post a
        // redraw message rather than calling initView directly, so the redraw runs on a later pass
        // of the message loop.
        if (requestCode == REQUEST_ACCOUNT_REFRESH) {
            mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
        }
        if (requestCode == ProfileCoverChange.PROFILE_COVER) {
            mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }
    /**
     * Request code for the jelly charge screen opened from onClick.
     */
    private static final int REQUEST_MYPAGE_HOME = 2001;

}
