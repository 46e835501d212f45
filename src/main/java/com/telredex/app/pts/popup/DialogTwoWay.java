/*
 * Shows a dialog fragment that offers two side-by-side choices, filled in from the type given to
 * showPopup. WALLPAPER fills in the wallpaper upload and make texts and icons, and KAKAO fills in
 * its own set. Each button reports its code to the IClickListener, if there is one, and then
 * dismisses the dialog. showPopup replaces any fragment tagged "WallpaperUploadPopup" and posts
 * the add and commit to run 1 ms later. A type other than those two leaves the layout's default
 * content and no button handlers.
 */
package com.telredex.app.pts.popup;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IClickListener;

public class DialogTwoWay extends DialogFragment {

    private final int resource = R.layout.dialog_wallpaper_upload_layout;
    private View view;
    private TextView mainTitle;
    private TextView leftTitle;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftContent;
    private TextView rightTitle;
    private TextView rightContent;
    private RelativeLayout leftButton;
    private RelativeLayout rightButton;
    private TextView leftButtonText;
    private TextView rightButtonText;
    private ImageView topImageView;
    private IClickListener mIClickListener;
    private int mType;

    /**
     * WALLPAPER and KAKAO only choose which content the popup shows; they are never passed to the
     * listener.
     */
    public static final int WALLPAPER = 0;
    public static final int KAKAO = 1;

    /**
     * Codes passed to onIClick: WALLPAPER_UPLOAD and WALLPAPER_MAKE for the left and right buttons
     * of WALLPAPER, KAKAO_THEMEBOT and KAKAO_KTM for those of KAKAO.
     */
    public static final int WALLPAPER_UPLOAD = 100;
    public static final int WALLPAPER_MAKE = 200;

    public static final int KAKAO_THEMEBOT = 300;
    public static final int KAKAO_KTM = 400;

    /**
     * Type and listener live only in fields and are not saved in arguments, so a recreated
     * fragment falls back to WALLPAPER with a null listener, and a button tap only closes it.
     */
    public static DialogTwoWay newInstance(int type, IClickListener iClickListener) {
        DialogTwoWay dialogTwoWay = new DialogTwoWay();
        dialogTwoWay.mType = type;
        dialogTwoWay.mIClickListener = iClickListener;
        return dialogTwoWay;
    }

    public static void showPopup(final FragmentActivity activity, final int type, final IClickListener iClickListener) {
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Both types use the same tag, so showing one type dismisses a popup of the other type. A
        // fragment with this tag that is not a DialogFragment fails the cast, and that failure is
        // ignored.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("WallpaperUploadPopup");
        if (prev != null) {
            try {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
            } catch (Exception e) {

            }
        }
        ft.addToBackStack(null);
        final DialogFragment newFragment = newInstance(type, iClickListener);
        // Custom animations apply only to operations added to the transaction afterwards, so they
        // are set here, before the delayed add.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The add and commit run in a later message on the calling thread's Looper.
        // commitAllowingStateLoss keeps them from throwing if the activity has saved its state
        // before then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ft.add(newFragment, "WallpaperUploadPopup");
                ft.commitAllowingStateLoss();
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the MyDialog style and drops the dialog's title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every lookup below expects the layout to hold that id; a missing id leaves the field
        // null and the setter calls below would throw.
        view = inflater.inflate(resource, container, false);

        topImageView = (ImageView) view.findViewById(R.id.top_two_img);
        mainTitle = (TextView) view.findViewById(R.id.main_title);
        leftIcon = (ImageView) view.findViewById(R.id.left_icon);
        leftTitle = (TextView) view.findViewById(R.id.left_text);
        leftContent = (TextView) view.findViewById(R.id.left_content);
        rightIcon = (ImageView) view.findViewById(R.id.right_icon);
        rightTitle = (TextView) view.findViewById(R.id.right_text);
        rightContent = (TextView) view.findViewById(R.id.right_content);
        leftButton = (RelativeLayout) view.findViewById(R.id.left_button);
        rightButton = (RelativeLayout) view.findViewById(R.id.right_button);
        leftButtonText = (TextView) view.findViewById(R.id.left_button_text);
        rightButtonText = (TextView) view.findViewById(R.id.right_button_text);

        // Only these two branches set content and button handlers. For any other mType the buttons
        // get no click handler, so tapping them does nothing.
        if (mType == WALLPAPER) {
            topImageView.setImageResource(R.drawable.img_made_back);
            leftIcon.setImageResource(R.drawable.ico_background_up);
            rightIcon.setImageResource(R.drawable.ico_background_made);
            // getActivity is non-null here because onCreateView runs while the fragment is
            // attached.
            mainTitle.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_title));
            leftTitle.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_text_01));
            leftContent.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_content_01));
            leftButtonText.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_button_01));
            rightTitle.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_text_02));
            rightContent.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_content_02));
            rightButtonText.setText(getActivity().getResources().getString(R.string.popup_wallpaper_upload_button_02));

            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, and with a null listener the tap just
                    // closes the dialog.
                    if (mIClickListener != null) {
                        mIClickListener.onIClick(WALLPAPER_UPLOAD);
                    }
                    dismiss();
                }
            });

            // The right button reports WALLPAPER_MAKE and then closes the dialog the same way.
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIClickListener != null) {
                        mIClickListener.onIClick(WALLPAPER_MAKE);
                    }
                    dismiss();
                }
            });

        } else if (mType == KAKAO) {
            // Same structure as the WALLPAPER branch, with the KAKAO strings and icons.
            topImageView.setImageResource(R.drawable.img_made_katalk);
            leftIcon.setImageResource(R.drawable.ico_katalk_themebot);
            rightIcon.setImageResource(R.drawable.ico_katalk_katheman);
            mainTitle.setText(getActivity().getResources().getString(R.string.popup_kakao_make_title));
            leftTitle.setText(getActivity().getResources().getString(R.string.popup_kakao_make_text_01));
            leftContent.setText(getActivity().getResources().getString(R.string.popup_kakao_make_content_01));
            leftButtonText.setText(getActivity().getResources().getString(R.string.popup_kakao_make_button_01));
            rightTitle.setText(getActivity().getResources().getString(R.string.popup_kakao_make_text_02));
            rightContent.setText(getActivity().getResources().getString(R.string.popup_kakao_make_content_02));
            rightButtonText.setText(getActivity().getResources().getString(R.string.popup_kakao_make_button_02));

            // The left button reports KAKAO_THEMEBOT and the right button reports KAKAO_KTM, and
            // each then closes the dialog.
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIClickListener != null) {
                        mIClickListener.onIClick(KAKAO_THEMEBOT);
                    }
                    dismiss();
                }
            });

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIClickListener != null) {
                        mIClickListener.onIClick(KAKAO_KTM);
                    }
                    dismiss();
                }
            });
        }

        // The caller receives the inflated view, whose fields this fragment keeps for as long as
        // it is shown.
        return view;
    }
}
