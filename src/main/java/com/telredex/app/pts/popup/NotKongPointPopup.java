/*
 * Shows a dialog with four buttons: three report FRIEND, VIP or RECOMMEND_APP to the
 * IEventListener and the fourth dismisses the dialog. When the view is built, the three reporting
 * buttons start disabled. Three asynchronous results then enable or grey them: an EventBoxLoader
 * friend-charge request, a recommended-ad list and an ad list, both fetched through VipHelper.
 * When VipHelper.isVipServiceTime is true, the VIP button is greyed in the recommended-list reply
 * and in isVipCheck. showPopup and closePopup use the same tag-based, one-millisecond deferred add
 * and dismiss through the static notHandler.
 */
package com.telredex.app.pts.popup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventBoxLoader;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.util.WindowLoading;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

public class NotKongPointPopup extends DialogFragment implements LoaderManager.LoaderCallbacks<Object>, View.OnClickListener {
    /**
     * These are the event codes that onClick passes to IEventListener.onIEvent.
     */
    public  static final int RECOMMEND_APP = 2;
    public static final int VIP = 3;
    public static final int FRIEND = 4;
    private IEventListener iEventListener;
    private final int resource = R.layout.popup_not_kong_layout;
    private Button friendButton;
    private Button vipButton;
    private Button recommendButton;
    private Button continuedButton;
    private View view;
    private boolean isLoaded = false;
    /**
     * The field is public and static, and every showPopup and closePopup call replaces it. It is
     * bound to the Looper of the thread that calls those methods.
     */
    public static Handler notHandler;

    public NotKongPointPopup() {

    }

    public NotKongPointPopup(IEventListener listener) {
        this.iEventListener = listener;
    }

    public void setOnIEventListener(IEventListener listener) {
        this.iEventListener = listener;
    }

    /**
     * Uses the empty constructor plus a setter, but the listener is still held only in a field and
     * is lost if the fragment is recreated; the buttons then do nothing.
     */
    public static NotKongPointPopup newInstance(IEventListener listener) {
        NotKongPointPopup notKongPointPopup = new NotKongPointPopup();
        notKongPointPopup.setOnIEventListener(listener);
        return notKongPointPopup;
    }


    /**
     * Any fragment tagged "notKong" is dismissed right away, and a failed cast is ignored. The add
     * is committed one millisecond later with commitAllowingStateLoss, so the commit still goes
     * through after the activity has saved its state.
     */
    public static void showPopup(final FragmentActivity activity, IEventListener listener) {
        notHandler = new Handler();
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("notKong");
        if (prev != null) {
            try {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
            } catch (Exception e) { }
        }
        ft.addToBackStack(null);
        final DialogFragment newFragment = NotKongPointPopup.newInstance(listener);
        notHandler.postDelayed(new Runnable() {
            @Override public void run() {
                // There is no container view, so the fragment appears as a dialog window under the
                // tag that closePopup looks up.
                ft.add(newFragment, "notKong");
                ft.commitAllowingStateLoss();
            }
        }, 1);
    }


    /**
     * notHandler is cleared only when a tagged popup was found and dismissed.
     */
    public static void closePopup(final FragmentActivity activity) {
        notHandler = new Handler();
        notHandler.postDelayed(new Runnable() {
            @Override public void run() {
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("notKong");
                if (prev != null) {
                    DialogFragment df = (DialogFragment) prev;
                    df.dismiss();
                    notHandler = null;
                }
            }
        }, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // This hides the loading popup shown by requestRecommendApp in case the dialog is torn
        // down before that reply arrives.
        WindowLoading.hoideLoadingPopup(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setCancelable call is made here, so this dialog keeps the default and can be
        // cancelled.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(resource, container, false);
        // init reads the buttons from view, so view must be assigned before init runs.
        init();
        return view;
    }

    public void init() {
        friendButton = (Button) view.findViewById(R.id.get_friend_btn);
        vipButton = (Button) view.findViewById(R.id.get_vip_btn);
        recommendButton = (Button) view.findViewById(R.id.get_app_btn);
        continuedButton = (Button) view.findViewById(R.id.continued_btn);

        friendButton.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        continuedButton.setOnClickListener(this);

        // The three reporting buttons stay disabled until the replies below decide their state;
        // nothing shown here disables the continue button.
        friendButton.setEnabled(false);
        vipButton.setEnabled(false);
        recommendButton.setEnabled(false);
        friendButton.setVisibility(View.VISIBLE);
        vipButton.setEnabled(false);
        isLoaded = false;
        // The friend-charge result arrives in onLoadFinished, which enables or greys the friend
        // button.
        requestLoader(EventBoxLoader.REQ_FRIEND_CHARGE);

        // This starts both ad-list requests; their replies set the recommend and VIP buttons.
        requestRecommendApp();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.get_friend_btn:

                // The null check matters because a fragment re-created by the system has no
                // listener.
                if (iEventListener != null) iEventListener.onIEvent(FRIEND, null);
                break;

            case R.id.get_vip_btn:
                if (iEventListener != null) iEventListener.onIEvent(VIP, null);

                break;
            case R.id.get_app_btn:
                if (iEventListener != null) iEventListener.onIEvent(RECOMMEND_APP, null);

                break;
            case R.id.continued_btn:

                this.dismiss();

                break;

        }

    }

    public void requestLoader(int loaderId) {
        // No args are passed, and onCreateLoader passes null to the loader whatever bundle it
        // receives.
        getLoaderManager().initLoader(loaderId, null, this);
    }


    /**
     * During VIP service time the VIP button is greyed with white text and disabled; otherwise it
     * gets the red selector and is enabled. Both ad-list replies call this only when the reply
     * carries a VIP ad item.
     */
    public void isVipCheck() {

        if (VipHelper.isVipServiceTime(getActivity())) {

            vipButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);
            vipButton.setTextColor(getResources().getColor(R.color.White));
            vipButton.setEnabled(false);
        } else {
            vipButton.setBackgroundResource(R.drawable.selector_btn_red);
            vipButton.setEnabled(true);


        }

    }


    @Override
    public Loader<Object> onCreateLoader(int id, Bundle arg1) {
        return new EventBoxLoader(getActivity(), id, null);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // A null result shows a network toast and returns before the switch runs, so the friend
        // button stays disabled as init left it.
        if (data == null) {
            Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            getActivity().getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }

        switch (loader.getId()) {

            case EventBoxLoader.REQ_FRIEND_CHARGE:

                String friendChargeResult = (String) data;
                // "0" enables the friend button with the pink selector, and "-1" greys and
                // disables it with white text. Any other string leaves it disabled from init.
                if (friendChargeResult.equals("0")) {

                    friendButton.setPadding(5, 5, 5, 5);
                    friendButton.setBackgroundResource(R.drawable.selector_btn_pink);
                    friendButton.setEnabled(true);

                } else if (friendChargeResult.equals("-1")) {
                    friendButton.setPadding(5, 5, 5, 5);
                    friendButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);
                    friendButton.setTextColor(getResources().getColor(R.color.White));
                    friendButton.setEnabled(false);
                }

                friendButton.setVisibility(View.VISIBLE);
                break;

        }

    }


    @Override
    public void onLoaderReset(Loader<Object> arg0) {
    }


    public void requestRecommendApp() {
        // Only the recommend reply hides this loading popup; the ad-list reply does not touch it.
        WindowLoading.showLoadingPopup(getActivity());
        // This Handler subclass binds to the calling thread's Looper, and the reply object is read
        // from msg.obj.
        VipHelper.requestRecommandAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                // Any exception while handling the reply, such as a failed cast or a call after
                // the fragment has detached, is printed and dropped.
                try {
                    WindowLoading.hoideLoadingPopup(getActivity());
                    VipPacket.VIP_TOTAL_AD_ITEM aditem = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
                    // The VIP button is greyed during VIP service time, whatever the reply
                    // contains.
                    if (VipHelper.isVipServiceTime(getActivity())) {

                        vipButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);
                        vipButton.setTextColor(getResources().getColor(R.color.White));
                        vipButton.setEnabled(false);
                    }

                    if (aditem != null) {

                        // When a VIP ad item is present, the recommend button is enabled and
                        // isVipCheck may enable the VIP button as well. Without one, the recommend
                        // button is greyed and disabled.
                        if (aditem.vipAdItem != null) {

                            recommendButton.setBackgroundResource(R.drawable.selector_btn_pink);
                            recommendButton.setEnabled(true);

                            isVipCheck();

                        } else {

                            recommendButton.setEnabled(false);
                            recommendButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);
                            recommendButton.setTextColor(getResources().getColor(R.color.White));
                        }

                    } else {

                        // With no reply object, the recommend button is greyed but its enabled
                        // flag is left as init set it, which is disabled.
                        recommendButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);
                        recommendButton.setTextColor(getResources().getColor(R.color.White));

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        });

        // This reply decides the VIP button from its own ad item. The button's final state comes
        // from whichever of the two reply handlers runs last.
        VipHelper.requestAdList(getActivity(), 0, new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {

                VipPacket.VIP_TOTAL_AD_ITEM aditem = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;

                if (aditem != null) {

                    if (aditem.vipAdItem != null) {
                        isVipCheck();

                    } else {

                        vipButton.setEnabled(false);
                        vipButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);
                    }

                } else {


                    vipButton.setEnabled(false);
                    vipButton.setBackgroundResource(R.drawable.btn_nine_small_d4d4d4);

                }

                // Returning false lets Handler.handleMessage run as well, which does nothing in a
                // plain Handler.
                return false;
            }
        }));
    }

} // end class
