/*
 * Shows a non-cancelable dialog announcing a slot-game prize, choosing its layout by prize type
 * and filling the image and name from the gift passed in. showPopup dismisses any dialog tagged
 * "gameWin", then adds the new one from a handler post one millisecond later; closePopup dismisses
 * it in the same deferred way. Button taps are forwarded to the IEventListener as one of the
 * class's int codes. For the mobile coupon type, a typed phone number is checked against a pattern
 * and sent through an EventBoxLoader, and a "0" result posts FINISH_DISMISS to an internal handler
 * that shows a toast and reports MOBILE_COUPONE with the gift item.
 */
package com.telredex.app.pts.popup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.AttendEventResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameSlotWinPopup extends DialogFragment implements LoaderManager.LoaderCallbacks<Object>, View.OnClickListener {

    /**
     * These serve as event codes for IEventListener.onIEvent. Values 101 to 105 and 107 are also
     * the prize types that onCreateView branches on, while CLOSE is only ever an event code.
     */
    public static final int MOBILE_COUPONE = 101;
    public static final int GIFT_CARD = 102;
    public static final int KONGAL = 103;
    public static final int VIP = 104;
    public static final int ONE_MORE = 105;
    public static final int CLOSE = 106;
    public static final int COUPON = 107;
    /**
     * Used in two roles: as the message code that onLoadFinished sends to eventHandler after a
     * successful phone send, and as the event code for the close button in the KONGAL layout.
     */
    public static final int FINISH_DISMISS = 1;
    /**
     * Set only by the three-argument constructor. A fragment recreated through the empty
     * constructor keeps 0 and is closed in onCreate.
     */
    private int mType;
    private View view;
    private DisplayMetrics mDisplayMetrics;
    private EditText mEditText;
    private String text;
    /**
     * mWidth and mHeight are both set to half the screen width in onCreate, so every prize image
     * is square.
     */
    private float mWidth;
    private float mHeight;
    /**
     * Built once in onCreate and shared by every layout branch in onCreateView to size the prize
     * image.
     */
    private LinearLayout.LayoutParams params;
    private IEventListener iEventListener;
    private AttendEventResponse.ResponseGift rGift;
    /**
     * Because this handler is static, each showPopup or closePopup call replaces it. new Handler()
     * binds to the calling thread's Looper, so both methods must be called on a thread that has
     * one, such as the main thread.
     */
    private static Handler mHandler;

    /**
     * The fragment framework uses this constructor when it re-creates the fragment, which leaves
     * the type, gift and listener unset.
     */
    public GameSlotWinPopup() {

    }

    /**
     * The arguments are held only in fields and are never put in an arguments bundle.
     */
    public GameSlotWinPopup(int type, AttendEventResponse.ResponseGift rGift, IEventListener listener) {
        this.mType = type;
        this.rGift = rGift;
        this.iEventListener = listener;

    }

    public static GameSlotWinPopup newInstance(int type, AttendEventResponse.ResponseGift rGift, IEventListener listener) {
        return new GameSlotWinPopup(type, rGift, listener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The old dialog is dismissed at once, but the new one is added later. The transaction is
     * built now and committed inside the runnable with commitAllowingStateLoss, so the commit is
     * not refused if the activity has already saved its state.
     */
    public static void showPopup(final FragmentActivity activity, int type, AttendEventResponse.ResponseGift rGift, IEventListener listener) {
        mHandler = new Handler();
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("gameWin");
        if (prev != null) {
            // If the fragment under the tag is not a DialogFragment, the cast throws. The
            // exception is swallowed and the new popup is still added.
            try {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
            } catch (Exception e) {
            }
        }
        ft.addToBackStack(null);
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        final DialogFragment newFragment = GameSlotWinPopup.newInstance(type, rGift, listener);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment is added without a container view, so it appears as a dialog window
                // under the "gameWin" tag that closePopup looks up.
                ft.add(newFragment, "gameWin");
                ft.commitAllowingStateLoss();
            }
        }, 1);
    }

    /**
     * The tag is looked up only when the post runs. If no fragment has the tag, nothing happens
     * and the static handler stays set.
     */
    public static void closePopup(final FragmentActivity activity) {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("gameWin");
                if (prev != null) {
                    DialogFragment df = (DialogFragment) prev;
                    df.dismiss();
                    mHandler = null;
                }
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) means a back press or an outside tap does not close the dialog; it
        // stays open until code dismisses it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        setCancelable(false);
        mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
        // Integer division happens before the value is stored as a float. For example, a 1080 or
        // 1081 pixel wide screen both give 540, so the params are 540 by 540.
        mHeight = mWidth = mDisplayMetrics.widthPixels / 2;
        params = new LinearLayout.LayoutParams((int) mWidth, (int) mHeight);
        // The type, gift and listener are not saved, so a popup the system re-creates is closed.
        if (rGift == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each branch inflates a layout, wires its buttons to onClick, sizes the image with params
        // and fills the image and name from rGift.gitem. A type that matches no branch, such as
        // CLOSE or 0, leaves view unassigned, so onCreateView returns whatever view already holds,
        // which is null on a fresh instance.
        if (mType == com.telredex.app.pts.popup.GameSlotWinPopup.MOBILE_COUPONE) {
            view = inflater.inflate(R.layout.popup_slot_win_layout, container, false);
            view.findViewById(R.id.confirm_btn).setOnClickListener(this);
            mEditText = (EditText) view.findViewById(R.id.phonenumber_edit);
            ImageView mConuponImg = (ImageView) view.findViewById(R.id.mobile_coupon_img);
            mConuponImg.setLayoutParams(params);
            ImageManager3.getInstance(getActivity()).displayImage(rGift.gitem.img, mConuponImg);
            TextView name = (TextView) view.findViewById(R.id.win_name);
            name.setText(rGift.gitem.name);
        } else if (mType == com.telredex.app.pts.popup.GameSlotWinPopup.GIFT_CARD) {
            view = inflater.inflate(R.layout.popup_slotwin_two_layout, container, false);
            view.findViewById(R.id.confirm_gift_box_button).setOnClickListener(this);
            view.findViewById(R.id.close_button).setOnClickListener(this);
            ImageView mGiftCardImg = (ImageView) view.findViewById(R.id.gift_card_img);
            mGiftCardImg.setLayoutParams(params);
            ImageManager3.getInstance(getActivity()).displayImage(rGift.gitem.img, mGiftCardImg);
            TextView name = (TextView) view.findViewById(R.id.win_name);
            name.setText(rGift.gitem.name);
        } else if (mType == com.telredex.app.pts.popup.GameSlotWinPopup.KONGAL) {
            view = inflater.inflate(R.layout.popup_slot_win_kong_layout, container, false);
            // This close button's id comes from a different package's R class, and onClick matches
            // the same constant.
            view.findViewById(com.ogq.phonethemeshop.R.id.close_btn).setOnClickListener(this);
            ImageView mKongalImg = (ImageView) view.findViewById(R.id.kongal_img);
            mKongalImg.setLayoutParams(params);
            ImageManager3.getInstance(getActivity()).displayImage(rGift.gitem.img, mKongalImg);
            TextView name = (TextView) view.findViewById(R.id.win_name);
            name.setText(rGift.gitem.name);
        } else if (mType == com.telredex.app.pts.popup.GameSlotWinPopup.VIP) {
            view = inflater.inflate(R.layout.popup_slot_win_vip_layout, container, false);
            view.findViewById(R.id.use_vip_button).setOnClickListener(this);
            ImageView mVipImg = (ImageView) view.findViewById(R.id.vip_img);
            mVipImg.setLayoutParams(params);
            ImageManager3.getInstance(getActivity()).displayImage(rGift.gitem.img, mVipImg);
            TextView name = (TextView) view.findViewById(R.id.win_name);
            name.setText(rGift.gitem.name);

        } else if (mType == com.telredex.app.pts.popup.GameSlotWinPopup.ONE_MORE) {
            view = inflater.inflate(R.layout.popup_slot_win_onemore_layout, container, false);
            view.findViewById(R.id.use_pick_button).setOnClickListener(this);
            ImageView mOneMoreImg = (ImageView) view.findViewById(R.id.onemore_img);
            mOneMoreImg.setLayoutParams(params);
            ImageManager3.getInstance(getActivity()).displayImage(rGift.gitem.img, mOneMoreImg);
            TextView name = (TextView) view.findViewById(R.id.win_name);
            name.setText(rGift.gitem.name);
        } else if (mType == com.telredex.app.pts.popup.GameSlotWinPopup.COUPON) {
            // COUPON reuses the GIFT_CARD layout and its wiring, so its confirm button also
            // reports GIFT_CARD.
            view = inflater.inflate(R.layout.popup_slotwin_two_layout, container, false);
            view.findViewById(R.id.confirm_gift_box_button).setOnClickListener(this);
            view.findViewById(R.id.close_button).setOnClickListener(this);
            ImageView mGiftCardImg = (ImageView) view.findViewById(R.id.gift_card_img);
            mGiftCardImg.setLayoutParams(params);
            ImageManager3.getInstance(getActivity()).displayImage(rGift.gitem.img, mGiftCardImg);
            TextView name = (TextView) view.findViewById(R.id.win_name);
            name.setText(rGift.gitem.name);
        }

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.confirm_btn:

                // isPhoneNumber is evaluated first. An empty or badly formed entry fails the
                // pattern and falls through to the toast branch.
                if (isPhoneNumber(mEditText.getText().toString()) && mEditText.getText().toString() != null &&
                        mEditText.getText().toString() != "") {

                    Bundle path = new Bundle();
                    path.putString("log_idx", rGift.gitem.log_idx);
                    path.putString("tel", mEditText.getText().toString());
                    // initLoader reuses an existing loader that has the same id instead of
                    // starting a new request. For that reason onLoadFinished destroys the loader,
                    // so a later tap can send the number again.
                    requestLoader(EventBoxLoader.REQ_PHONENUMBER_SEND, path);

                } else

                {
                    Toast.makeText(getActivity(), getString(R.string.input_phone_number), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.confirm_gift_box_button:
                // The confirm button in the GIFT_CARD and COUPON layouts reports GIFT_CARD with no
                // payload.
                iEventListener.onIEvent(GIFT_CARD, null);
                break;
            case R.id.close_button:
                // The close button, unlike the confirm button, passes the won gift item along with
                // CLOSE.
                iEventListener.onIEvent(CLOSE, rGift.gitem);
                break;
            case com.ogq.phonethemeshop.R.id.close_btn:
                iEventListener.onIEvent(FINISH_DISMISS, null);
                break;
            case R.id.use_vip_button:
                iEventListener.onIEvent(VIP, null);
                break;
            case R.id.use_pick_button:
                iEventListener.onIEvent(ONE_MORE, null);
                break;

        }

    }


    public boolean isPhoneNumber(String number) {
        // matches() requires the whole string to fit, so only 10 or 11 digits with nothing else
        // pass: 3 digits, then 3 or 4, then 4. Example: 01012345678 splits as 010/1234/5678 and
        // 0101234567 splits as 010/123/4567, and both match; 010-1234-5678 fails because of the
        // dashes. The pattern is compiled again on every call.
        Pattern p = Pattern.compile("(\\d{3})(\\d{3,4})(\\d{4})");
        Matcher m = p.matcher(number);
        return m.matches();
    }

    /**
     * The handler is created at field initialisation, so it binds to the thread that constructs
     * the fragment. Returning false lets Handler.handleMessage run as well, which does nothing in
     * a plain Handler.
     */
    private Handler eventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == FINISH_DISMISS) {
                Toast.makeText(getActivity(), getString(R.string.input_mobile_coupon_phone_number), Toast.LENGTH_SHORT).show();
                // The listener receives the gift item with MOBILE_COUPONE; the popup does not
                // dismiss itself here.
                iEventListener.onIEvent(MOBILE_COUPONE, rGift.gitem);
            }

            return false;
        }
    });


    public void requestLoader(int loaderId, Bundle path) {
        getLoaderManager().initLoader(loaderId, path, this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // The loader id doubles as the request kind. For the phone send, args carries log_idx and
        // tel.
        return new EventBoxLoader(getActivity(), id, args);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

        int loaderId = loader.getId();

        try {
            // Destroys through the fragment's LoaderManager, the same one used in requestLoader.
            // Any exception is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }

        switch (loaderId) {

            case EventBoxLoader.REQ_PHONENUMBER_SEND:
                // Only "0" and "-1" are acted on; any other result string does nothing.
                String str = (String) data;
                if (str.equals("0")) {
                    eventHandler.sendEmptyMessage(FINISH_DISMISS);
                } else if (str.equals("-1")) {
                    Toast.makeText(getActivity(), "failed", Toast.LENGTH_SHORT).show();
                }


                break;

        }

    }

    @Override
    public void onLoaderReset(Loader<Object> arg0) {

    }


} // end class
