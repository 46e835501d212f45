/*
 * Lets a logged-in user edit their nickname, introduction and three social links, mark one link as
 * the representative site, and change or delete the profile and cover images. init() fills every
 * view from AccountManager and Pref on each resume and after each refresh message. Saving checks
 * the nickname and two of the URLs, builds one change request from the views, sends it on a
 * background thread, copies the values into Pref and then leaves the screen. An image change first
 * sets mEditType, then goes from the chooser dialog to the camera or gallery, through
 * onActivityResult and mSettingsHandler, to ProfileCropActivity; a delete sends a request and
 * resets the matching view.
 */
package com.telredex.app.pts.main.fragment_new;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.ProfileCropActivity;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.UserProfileInfo;

public class EditInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Selects the image being edited: 0 for the profile image, 1 for the cover. changeProfileImage
     * and changeCoverImage set it before showing the chooser. The crop intent and deleteImages
     * read it later, so it must keep its value until the camera or gallery result has been
     * handled.
     */
    private int mEditType = 0;
    private TextView mNameLength;
    private TextView mIntroductionLength;
    private EditText mEditName;
    private EditText mEditIntroduction;
    private ImageView mImgProfile;
    private ImageView mImgCover;
    private UserProfileInfo mUserProfileInfo;
    private Context mContext;
    private RadioButton radioInstagram;
    private RadioButton radioYoutube;
    private RadioButton radioWebsite;
    private EditText editInstagram;
    private EditText editYoutube;
    private EditText editWebsite;


    /**
     * These codes serve both as startActivityForResult request codes and as Message.what values
     * for mSettingsHandler, so they must stay distinct. Only REQUEST_UI_REFRESH is never used as a
     * request code.
     */
    public static final int RESULT_IMAGE_FROM_CAMERA = 101;
    public static final int RESULT_IMAGE_FROM_GALLERY = 102;
    public static final int REQUEST_ACCOUNT_REFRESH = 103;
    public static final int REQUEST_UI_REFRESH = 104;

    /**
     * Handles the messages that onActivityResult posts, so they run after that callback returns. A
     * camera message carries the result extras and a gallery message carries a file path. Both
     * open ProfileCropActivity with REQUEST_ACCOUNT_REFRESH, and its OK result returns here as
     * REQUEST_UI_REFRESH to reload the screen.
     */
    private Handler mSettingsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == RESULT_IMAGE_FROM_CAMERA) {
                final Bundle savedBundle = (Bundle) msg.obj;
                final Intent resultIntent = new Intent(getActivity(), ProfileCropActivity.class);
                resultIntent.putExtra("bundle", savedBundle);
                // Tells the crop screen whether the profile image (0) or the cover (1) is being
                // replaced.
                resultIntent.putExtra("edit_type", mEditType);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivityForResult(resultIntent, REQUEST_ACCOUNT_REFRESH);
                    }
                });
            } else if (msg.what == RESULT_IMAGE_FROM_GALLERY) {
                final String picturePath = (String) msg.obj;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent resultIntent = new Intent(getActivity(), ProfileCropActivity.class);
                        resultIntent.putExtra("picturePath", picturePath);
                        resultIntent.putExtra("edit_type", mEditType);
                        startActivityForResult(resultIntent, REQUEST_ACCOUNT_REFRESH);
                    }
                });
            }
            // This check is separate from the chain above, so a refresh code always reloads the
            // views from stored account data.
            if (msg.what == REQUEST_UI_REFRESH || msg.what == REQUEST_ACCOUNT_REFRESH) {
                init();
            }
            // A Callback was given and Handler's own handleMessage is not overridden, so returning
            // false passes the message to a method that does nothing.
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mUserProfileInfo stays null.
        final Bundle args = getArguments();
        if (args != null) {
            mUserProfileInfo = args.getParcelable("userInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_info, container, false);
        // The mode is set on the host activity's window, so it affects the whole activity, not
        // only this fragment. It lets the window resize so the link fields stay above the
        // keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mContext = getContext();
        mImgCover = (ImageView) view.findViewById(R.id.img_cover);
        mImgProfile = (ImageView) view.findViewById(R.id.img_profile);
        ((TextView) view.findViewById(R.id.btn_change_cover)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.btn_change_profile)).setOnClickListener(this);

        mEditName = view.findViewById(R.id.edit_name);
        mNameLength = view.findViewById(R.id.name_length);
        mIntroductionLength = view.findViewById(R.id.introduction_length);
        mEditIntroduction = view.findViewById(R.id.edit_introduce);

        ((TextView) view.findViewById(R.id.cancel)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.save)).setOnClickListener(this);

        // The counter is refreshed on every change, including the setText calls in init(). It only
        // shows the length; the 3 to 20 rule on the trimmed nickname is checked at save time.
        mEditName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                mNameLength.setText("("+ mEditName.getText().toString().length() + "/20)");
            }
        });

        // Shows the full untrimmed length after each change. This class does not enforce the 50
        // shown.
        mEditIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                mIntroductionLength.setText("("+ mEditIntroduction.getText().toString().length() + "/50)");
            }
        });


        // Each of the three radio buttons sends its clicks to onClick, which clears the other two.
        radioInstagram = view.findViewById(R.id.radio_instagram);
        radioInstagram.setOnClickListener(this);

        editInstagram = (EditText) view.findViewById(R.id.edit_instagram);
        // A touch on an empty field fills in the bare prefix and moves the cursor to the end.
        // Returning false lets the EditText still take focus and handle the event.
        editInstagram.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editInstagram.length() == 0) {
                    editInstagram.setText("https://www.instagram.com/");
                    editInstagram.setSelection(editInstagram.length());
                }
                return false;
            }
        });

        radioYoutube = view.findViewById(R.id.radio_youtube);
        radioYoutube.setOnClickListener(this);

        editYoutube = (EditText) view.findViewById(R.id.edit_youtube);
        // Works like the Instagram field: a touch on an empty field fills in the bare prefix and
        // puts the cursor at its end.
        editYoutube.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editYoutube.length() == 0) {
                    editYoutube.setText("https://www.youtube.com/");
                    editYoutube.setSelection(editYoutube.length());
                }

                return false;
            }
        });

        radioWebsite = view.findViewById(R.id.radio_website);
        radioWebsite.setOnClickListener(this);

        editWebsite = (EditText) view.findViewById(R.id.edit_website);
        // Fills in only the scheme, because a website link has no fixed host.
        editWebsite.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editWebsite.length() == 0) {
                    editWebsite.setText("https://");
                    editWebsite.setSelection(editWebsite.length());
                }

                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads all fields from storage. Text typed but not yet saved is replaced,
        // for example after the user returns from the camera or the gallery.
        init(); // 배경이미지 갱신
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_change_cover : // 커버이미지 변경
                changeCoverImage();
                break;

            case R.id.btn_change_profile : // 프로필 이미지 변경
                changeProfileImage();
                break;

            case R.id.cancel :
                // Leaves without saving; the typed values are dropped.
                getActivity().onBackPressed();
                break;

            case R.id.save : // 저장

                // The nickname is trimmed before the check. For example, "  ab  " becomes "ab"
                // with length 2, so the toast is shown and nothing is sent. "abc" passes.
                String etNickName = mEditName.getText().toString().trim();
                if(!etNickName.equals("") && etNickName.length()>=3 && etNickName.length()<=20){
                } else {
                    Toast.makeText(getActivity(), getString(R.string.nick_name_input), Toast.LENGTH_SHORT).show();
                    return;
                }

                String instagramUrl = editInstagram.getText().toString().trim();
                // An empty link is allowed. A non-empty one must match Patterns.WEB_URL as a
                // whole, or the save stops with a toast.
                if(instagramUrl.length() > 0 && !isValidUrl(instagramUrl)) {
                    Toast.makeText(mContext, getString(R.string.my_page_go_to_instagram_toast), Toast.LENGTH_SHORT).show();
                    return;
                }

                String youtubeUrl = editYoutube.getText().toString().trim();
                if(youtubeUrl.length() > 0 && !isValidUrl(youtubeUrl)) {
                    Toast.makeText(mContext, getString(R.string.my_page_go_to_youtube_toast), Toast.LENGTH_SHORT).show();
                    return;
                }

                String webSiteUrl = editWebsite.getText().toString().trim();

                // saveChangedUserInfo builds its request by reading the views again. It does not
                // reuse the strings checked above.
                saveChangedUserInfo();

                break;

            case R.id.radio_instagram: // 인스타그램 이미지
                // A click always leaves a RadioButton checked, so this branch runs on every click
                // and clears the other two. That keeps at most one representative site checked.
                if (radioInstagram.isChecked() == true) {
                    radioInstagram.setChecked(true);
                    radioYoutube.setChecked(false);
                    radioWebsite.setChecked(false);
                }
                break;

            case R.id.radio_youtube: // 유튜브 이미지
                if (radioYoutube.isChecked() == true) {
                    radioInstagram.setChecked(false);
                    radioYoutube.setChecked(true);
                    radioWebsite.setChecked(false);
                }
                break;

            case R.id.radio_website: // 홈페이지 이미지
                if (radioWebsite.isChecked() == true) {
                    radioInstagram.setChecked(false);
                    radioYoutube.setChecked(false);
                    radioWebsite.setChecked(true);
                }
                break;
        }
    }

    /**
     * The view gets focus before showSoftInput is called, and 0 passes no extra flags.
     */
    public void showSoftKeyboard(View view) { // 가상키보드 제어
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Loads the images, nickname, introduction, representative site and links from storage into
     * the views. It runs from onResume and from the handler's refresh messages.
     */
    private void init() {
        String imagePath = AccountManager.imagePath(mContext);
        String coverImagePath = AccountManager.coverImagePath(mContext);
        String username = AccountManager.getId(mContext);
        String introduce = AccountManager.getIntroduce(mContext);
        String homepage = AccountManager.getHomepage(mContext);
        String repSite = AccountManager.getRepSite(mContext);

        // A path shorter than five characters counts as no image. For example, "a.png" (length 5)
        // is loaded, while "x.jp" (length 4) shows the default avatar.
        if (imagePath != null && imagePath.length() >= 5) {
            Glide.with(mContext).load(imagePath)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(mImgProfile);
        } else {
            mImgProfile.setImageDrawable(getResources().getDrawable(R.drawable.img_profile_default_avatar));
        }

        // The default cover is set as the background, not as the image drawable. A cover loaded
        // earlier stays as the drawable over that background until deleteImages clears it.
        if (coverImagePath != null && coverImagePath.length() >= 5) {
            Glide.with(mContext).load(coverImagePath).
                    apply(RequestOptions.centerCropTransform())
                    .into(mImgCover);
        } else {
            mImgCover.setBackground(getResources().getDrawable(R.drawable.img_profile_default_bg));
        }


        mEditName.setText(username);
        mEditIntroduction.setText(introduce);


        // Any other value, including the "NONE" that saveData may store, unchecks all three
        // buttons.
        if(repSite.equals("INSTAGRAM")){ radioInstagram.setChecked(true); }
        else if(repSite.equals("YOUTUBE")) { radioYoutube.setChecked(true); }
        else if(repSite.equals("WEBSITE")) { radioWebsite.setChecked(true); }
        else { radioInstagram.setChecked(false); radioYoutube.setChecked(false); radioWebsite.setChecked(false); }

        // The link fields are read from the Pref keys that saveData writes, not from
        // AccountManager.
        String instagramUrl = String.valueOf(Pref.load(mContext,"instagramUrl"));
        String youtubeUrl = String.valueOf(Pref.load(mContext,"youtubeUrl"));
        String webSiteUrl = String.valueOf(Pref.load(mContext,"webSiteUrl"));

        editInstagram.setText(instagramUrl);
        editYoutube.setText(youtubeUrl);
        editWebsite.setText(webSiteUrl);

    }

    public void saveChangedUserInfo() {
        // The request is sent on a background thread. Values are saved locally only when
        // sendPacket returns without throwing and the returned AccountInfo is not inspected.
        new Thread(() -> {
            // The request is built on this worker thread, so it captures the view contents at the
            // moment the thread runs.
            Packet.REQUEST_CHANGE_USER_INFO request = requestChangeUserInfoData();
            Packet<?> packet = new Packet<>(request);

            try {
                String connectUrl = "https://connect-server.example:8443/connect";
                Packet.AccountInfo accountInfo = (Packet.AccountInfo) SessionHolder.sendPacket(
                        connectUrl,
                        packet).getData();

                // Local storage is updated only after sendPacket returns. Pref therefore keeps the
                // old values if the request throws.
                saveData(request); // 정보 저장

                getActivity().runOnUiThread(() -> {
                    // Closes this screen after a successful save. init() does not run again here.
                    getActivity().onBackPressed(); // 저장 버튼을 누르면 해당 fragment가 사라짐.
                });
            } catch (Exception e) {
                // The exception message may be null, so it is converted before logging.
                Log.d("Exception",String.valueOf(e.getMessage()));
                // getActivity() is read once and checked for null, so no toast is attempted once
                // the fragment has detached.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.network_unstable, Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a part of it. Callers trim
     * the text first, so surrounding spaces do not fail the check.
     */
    public static boolean isValidUrl(String target) {
        return Patterns.WEB_URL.matcher(target).matches();
    }

    /**
     * Stores the values just sent, under the keys that init() and other screens read.
     */
    public void saveData(Packet.REQUEST_CHANGE_USER_INFO request) {

        Pref.save(mContext, "login_nick_name", request.nick);
        Pref.save(mContext, "login_intro", request.introduce);

        String repSite = request.repSite;
        Pref.save(mContext, "repSite", repSite);

        String homepage = "";
        switch (repSite){
            case "INSTAGRAM":
                homepage = request.instagramUrl;
                break;
            case "YOUTUBE":
                homepage = request.youtubeUrl;
                break;
            case "WEBSITE":
                homepage = request.webSiteUrl;
                break;
        }

        Pref.save(mContext, "login_homepage", homepage);
        Pref.save(mContext, "instagramUrl", request.instagramUrl);
        Pref.save(mContext, "youtubeUrl", request.youtubeUrl);
        Pref.save(mContext, "webSiteUrl", request.webSiteUrl);
    }

    /**
     * Checks the buttons in a fixed order, so if more than one is checked, Instagram wins, then
     * YouTube.
     */
    public String getRepSite() { // 체크한 화면 사이트 리턴
        if (radioInstagram.isChecked()) {
            return "INSTAGRAM";
        } else if (radioYoutube.isChecked()) {
            return "YOUTUBE";
        } else if (radioWebsite.isChecked()) {
            return "WEBSITE";
        } else {
            return "NONE";
        }
    }

    /**
     * Only the nickname and the URLs are trimmed; the introduction is sent as typed.
     */
    public Packet.REQUEST_CHANGE_USER_INFO requestChangeUserInfoData(){ // 서버로 전송할 데이터
        Packet.REQUEST_CHANGE_USER_INFO request = new Packet.REQUEST_CHANGE_USER_INFO();

        request.id = String.valueOf(Pref.load(mContext,"login_idx")); // 로그인한 회원번호
        request.nick = mEditName.getText().toString().trim(); // 닉네임
        request.introduce = mEditIntroduction.getText().toString(); // 자기소개
        String repSite = getRepSite(); // 체크한 화면 가져오기

        // A checked site is kept only if its own link field is non-empty after trimming. For
        // example, YouTube checked with an empty YouTube field sends "NONE". All three URLs are
        // sent either way.
        if(repSite.equals("INSTAGRAM")) {
            if(editInstagram.getText().toString().trim().length()>0){
                request.repSite = "INSTAGRAM";
            } else {request.repSite = "NONE";}
        } else if(repSite.equals("YOUTUBE")) {
            if(editYoutube.getText().toString().trim().length()>0){
                request.repSite = "YOUTUBE";
            } else {request.repSite = "NONE";}
        } else if(repSite.equals("WEBSITE")) {
            if(editWebsite.getText().toString().trim().length()>0){
                request.repSite = "WEBSITE";
            }else {request.repSite = "NONE"; }
        } else {
            request.repSite = "NONE";
        }

        request.instagramUrl = editInstagram.getText().toString().trim();
        request.youtubeUrl = editYoutube.getText().toString().trim();
        request.webSiteUrl = editWebsite.getText().toString().trim();

        return request;
    }

    public void changeCoverImage() {
        // Set before the login check, so it already holds 1 even when the login selector is shown
        // instead.
        mEditType = 1;

        if (AccountManager.checkLogin(mContext) == null) {
            // If the user is not logged in, the login selector opens with REQUEST_ACCOUNT_REFRESH.
            // An OK result from it reloads the screen through onActivityResult.
            new AccountManager().showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
            return;
        }

        // The order of these items matters: selectImage maps index 0 to the camera, 1 to the
        // gallery and 2 to delete.
        CharSequence[] items = {getString(R.string.edit_profile_from_camera), getString(R.string.edit_profile_from_gallery), getString(R.string.delete)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                selectImage(i);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void changeProfileImage() {
        // Marks the profile image as the target, for both the crop screen and deleteImages.
        mEditType = 0;

        if (AccountManager.checkLogin(mContext) == null) {
            new AccountManager().showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
            return;
        }
        CharSequence[] items = {getString(R.string.edit_profile_from_camera), getString(R.string.edit_profile_from_gallery), getString(R.string.delete)};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                selectImage(i);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any camera result, including a cancel, reloads the screen. This message is posted before
        // the camera message below, so the reload runs before the crop screen is started.
        if (requestCode == RESULT_IMAGE_FROM_CAMERA) {
            mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
        }

        if (requestCode == RESULT_IMAGE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Message message = new Message();
                // Without extras, no crop screen is opened; only the reload above happens.
                Bundle cameraData = data.getExtras();
                if (cameraData != null) {
                    message.obj = cameraData;
                    message.what = RESULT_IMAGE_FROM_CAMERA;
                    mSettingsHandler.sendMessage(message);
                }
            }
        }
        if (requestCode == RESULT_IMAGE_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Message message = new Message();
                // The gallery URI is turned into a file path here, and the handler passes that
                // path to the crop screen as "picturePath".
                String path = BitmapHelper.getImageRealPathFromURI(getActivity(), data.getData());

                message.obj = path;
                message.what = RESULT_IMAGE_FROM_GALLERY;
                mSettingsHandler.sendMessage(message);

            }
        }
        // An OK result from the crop screen or the login selector arrives with this code and
        // reloads the screen.
        if (requestCode == REQUEST_ACCOUNT_REFRESH && resultCode == Activity.RESULT_OK) {
            mSettingsHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any index other than 0, 1 or 2 does nothing.
     */
    private void selectImage(int index) {
        if (index == 0) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, RESULT_IMAGE_FROM_CAMERA);
        } else if (index == 1) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, RESULT_IMAGE_FROM_GALLERY);
        } else if (index == 2) {
            deleteImages();
        }
    }

    /**
     * One of the two images is deleted on the server, depending on mEditType. A result of "0" then
     * clears the stored key of the deleted image and resets its view to the default.
     */
    public void deleteImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Packet.REQUEST_CHANGE_USER_INFO request = new Packet.REQUEST_CHANGE_USER_INFO();
                request.id = String.valueOf(Pref.load(getActivity(),"login_idx"));
                // mEditType is read when the worker thread runs, not when the dialog item is
                // tapped.
                if (mEditType == 0) {
                    request.user_type = "del_img";
                } else {
                    request.user_type = "del_cover_img";
                }

                Packet<?> packet = new Packet<>(request);
                try {
                    String connectUrl = "https://connect-server.example:8443/connect";
                    Packet.AccountInfo accountInfo = (Packet.AccountInfo) SessionHolder.sendPacket(
                            connectUrl, packet).getData();

                    // The reply is handled on the UI thread because it may change views and show a
                    // toast.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (accountInfo != null) {
                                // When accountInfo is null, neither the stored keys are changed nor a
                                // toast is shown.
                                if (accountInfo.result.equals("0")) {
                                    // The reset is chosen from the request that was sent, not from
                                    // mEditType. A later image edit therefore cannot make the
                                    // wrong view reset.
                                    if ("del_img".equals(request.user_type)) {
                                        Pref.save(getActivity(), "login_img_url", null);
                                        mImgProfile.setImageDrawable(getResources().getDrawable(R.drawable.img_profile_default_avatar));
                                    } else {
                                        Pref.save(getActivity(), "cover_image", null);
                                        // The drawable loaded by Glide is removed first; otherwise
                                        // it would cover the default background.
                                        mImgCover.setImageDrawable(null);
                                        mImgCover.setBackground(getResources().getDrawable(R.drawable.img_profile_default_bg));
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.network_unstable), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed delete only prints the stack trace, with no toast, unlike a failed
                    // save.
                    e.printStackTrace();
                }
            }
        }).start();
    }




    /**
     * Any surrogate char rejects the whole inserted chunk, because characters outside the Basic
     * Multilingual Plane, such as most emoji, take two chars. Returning "" drops all of the
     * inserted text, not just the emoji; for example, pasting "hi😀" inserts nothing. Returning
     * null keeps the input unchanged.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };
}
