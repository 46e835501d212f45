/*
 * Presents a title-less dialog fragment that previews a bitmap in a ProfileCropView in wallpaper
 * mode and lets the user toggle a public flag. showPopup dismisses any fragment already registered
 * under "wallpaper_maker" and adds a fresh instance on a later message-loop pass. newInstance
 * stores the bitmap and listener directly in fields, not in the fragment's arguments. Each button
 * reports the current flag, plus whether it was a cancel, to ResultListener, then posts the
 * dismiss 1 ms later.
 */
package com.telredex.app.pts.popup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.ProfileCropView;

public class WallpaperMakerPopup extends DialogFragment implements  View.OnClickListener {

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        public void onResult(boolean isPublic, boolean isCancel);
    }

    public static WallpaperMakerPopup newInstance(Bitmap bitmap, ResultListener resultListener) {
        WallpaperMakerPopup view = new WallpaperMakerPopup();
        view.resultListener = resultListener;
        view.m_Bitmap = bitmap;
        return view;
    }

    /**
     * Any failure while dismissing the old fragment is ignored, including a cast failure if a
     * non-dialog fragment holds the tag.
     */
    public static void showPopup(FragmentActivity activity, Bitmap bitmap, ResultListener resultListener) {
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment oldFragment = activity.getSupportFragmentManager().findFragmentByTag("wallpaper_maker");
        if(oldFragment != null) {
            try {
                ((DialogFragment) oldFragment).dismiss();
            }catch (Exception e) {
            }
        }
        // The transaction is created and put on the back stack now, but the add and commit run 1
        // ms later in a Handler post; commitAllowingStateLoss lets the commit go through even
        // after state is saved.
        ft.addToBackStack(null);
        final DialogFragment newFragment = WallpaperMakerPopup.newInstance(bitmap, resultListener);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ft.add(newFragment, "wallpaper_maker");
                ft.commitAllowingStateLoss();
            }
        }, 1);
    }

    private View view;
    private ResultListener resultListener;
    private final int resource = R.layout.popup_wallpaper_maker_layout;
    private ProfileCropView registerImg;
    private Bitmap m_Bitmap;
    /**
     * Starts false for each new instance and flips on every tap of m_checkBox, with the drawable
     * switched to match.
     */
    private boolean isPublic = false;
    private ImageView m_checkBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the MakerDialog theme without a title bar; it is set in onCreate so it is in
        // place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MakerDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(resource, container, false);
        registerImg = (ProfileCropView)view.findViewById(R.id.register_image);
        // With a null bitmap, the crop view keeps its layout default; errors while setting the
        // image are only printed, and the dialog still opens.
        if(m_Bitmap != null) {
            try {
                registerImg.setImageBitmap(m_Bitmap);
                registerImg.setWallpaperMode(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        m_checkBox = (ImageView) view.findViewById(R.id.check_in);
        // Starts with a selector drawable; the first tap replaces it with the check drawables.
        m_checkBox.setImageResource(R.drawable.selector_btn_radio2);
        m_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPublic) {
                    isPublic = true;
                    m_checkBox.setImageResource(R.drawable.btn_join_check_select);
                } else {
                    isPublic = false;
                    m_checkBox.setImageResource(R.drawable.btn_join_check);

                }
            }
        });

        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.confirm_btn).setOnClickListener(this);

        return view;
    }
    @Override
    public void onClick(View v) {
        // Clicks from any other view id do nothing.
        switch (v.getId()){
            case R.id.cancel_btn:
                // When set, the listener is called before the dismiss is posted.
                if (resultListener != null) {
                    resultListener.onResult(isPublic, true);
                }
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1);
                break;
            case R.id.confirm_btn:
                if (resultListener != null) {
                    // Confirm reports isCancel as false, while cancel reports the same isPublic
                    // value with isCancel true, so the flag arrives even when the user cancels.
                    resultListener.onResult(isPublic,false);
                }
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1);
                break;
        }
    }
}
