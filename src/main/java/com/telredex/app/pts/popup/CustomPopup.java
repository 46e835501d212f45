/*
 * Builds and shows the app's popups in three forms: centered AlertDialogs (basicPopup,
 * memberPopup, purchasePopup, showCenterPopup) and bottom sheets handed to BottomPopup by
 * showBottomPopup. The static show* entry points create a new CustomPopup for each call, store the
 * listener (and for showPopup the request code) on it, and then call an instance builder. Every
 * click handler therefore reads its callback from that one instance. A request code or type flag
 * picks the layout and wiring through long if/else chains. Confirm callbacks report either the
 * stored mReqType or a RESULT_* constant, while showCenterPopup reports through Handler message
 * codes instead.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.popup.utils.DialogPlus;
import com.telredex.app.pts.popup.utils.OnCancelListener;
import com.telredex.app.pts.popup.utils.OnDismissListener;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;

import java.util.Locale;

public class CustomPopup {

    /**
     * Request codes passed to showPopup or showCenterPopup. Each one selects a branch by equality,
     * so values within one chain must stay distinct, and many branches echo the code back through
     * onConfirm(mReqType).
     */
    public static final int REQUEST_TWO_BTN_POPUP = 143;
    public static final int REQUEST_ASK_APPLY_THEME = 144;
    public static final int REQUEST_ASK_MOVE_APP_URL = 145;
    public static final int REQUEST_ASK_MOVE_APP = 146;
    public static final int REQUEST_ASK_MOVE_IN_APP = 147;
    /**
     * Opens the icon selector, whose two rows answer with RESULT_ICON_APPLY_NOW or
     * RESULT_ICON_SAVE_GALLAY instead of this code.
     */
    public static final int REQ_ICON_DOWNLOAD_TYPE = 148;
    public static final int REQUEST_ONE_BTN_POPUP = 149;
    /**
     * Used only by showCenterPopup, where it shows a layout whose single close control dismisses
     * the dialog without notifying anyone.
     */
    public static final int POPUP_OREO_SHORTCUT_ISSUE = 172;
    /**
     * Opens the font download sheet. Its right button answers RESULT_FONT_DOWNLOAD, and its issue
     * overlay answers RESULT_FONT_ISSUE.
     */
    public static final int REQUEST_FONT = 157;

    //Custom Theme
    public static final int REQ_HD_THEME_DOWNLOAD = 140;
    /**
     * Together with REQ_HD_THEME_DOWNLOAD and REQ_CUSTOM_THEME_DOWNLOAD, shares one selector
     * layout. This code is the only one of the three that leaves both the HD and custom buttons
     * visible.
     */
    public static final int REQ_HD_CUSTOM_THEME_DOWNLOAD = 141;
    public static final int REQ_CUSTOM_THEME_DOWNLOAD = 142;

    //Alert Popup
    public static final int REQ_COUPON_THEME = 100;
    /**
     * Not matched by any branch of showBottomPopup, so it falls through to the default
     * popup_ad_base layout there.
     */
    public static final int REQ_NOT_COUPON_THEME = 101;
    /**
     * Shows the install-choice sheet. Its right button echoes this code, and its left button
     * answers REQ_REQUIRED_THEME, so one listener can tell the two choices apart.
     */
    public static final int REQ_UNINSTALL_THEME = 102;
    public static final int REQ_REQUIRED_THEME = 103;
    /**
     * Shows the "do not show again" install notice, whose confirm stores the checkbox state in
     * preferences before calling onConfirm(1).
     */
    public static final int REQ_CHECK_NOT_INSTALL_THEME = 104;

    /**
     * In this branch both buttons close the sheet before calling the listener, unlike most other
     * two-button branches, which call first.
     */
    public static final int REQ_BELLSORI_DELETE = 107;

    /**
     * Shares a message-only branch with REQ_ROOT_POPUP. No button listener is attached there, so
     * the sheet closes only through BottomPopup's own cancel path.
     */
    public static final int REQ_DROP_DOWN_USER = 110;

    /**
     * Shows a two-button purchase prompt that closes the sheet before reporting confirm or cancel.
     */
    public static final int REQ_KTM_PAYMENT = 112;
    /**
     * Shows a success layout whose single button closes the sheet first and then reports mReqType.
     */
    public static final int REQ_KTM_PAYMENT_SUCCESS = 113;

    //ROOT
    public static final int REQ_ROOT_POPUP = 203;

    /**
     * Shows two selectable areas that answer RESULT_MAKE_PHONE_CASE or
     * RESULT_MAKE_ONE_LINE_WALLPAPER, and leaves closing the sheet to the listener.
     */
    public static final int REQ_MAKE_CASE_OR_WALLPAPER = 164;
    /**
     * In this branch the buttonText argument is shown as the ranking text rather than as a button
     * label.
     */
    public static final int REQ_EVENT_ZONE_RANKING = 165;

    /**
     * These three codes share the ask-move layout. REQ_INSTALL_FONT_APK also swaps the description
     * text.
     */
    public static final int REQ_DOWNLOAD_BELL = 160;
    public static final int REQ_DOWNLOAD_FONT = 161;
    public static final int REQ_INSTALL_FONT_APK = 162;
    /**
     * Reuses the theme install-notice layout, but renders the format resource without filling its
     * placeholder.
     */
    public static final int REQ_CHECK_NOT_INSTALL_FONT = 163;


    //Item Ask(Icon)
    public static final int RESULT_ICON_APPLY_NOW = 1;
    public static final int RESULT_ICON_SAVE_GALLAY = 2;

    //TALK WRITE
    public static final int REQ_TALK_WRITE_COMPLETE = 166;
    public static final int REQ_TALK_WRITE_BACK = 167;
    public static final int REQ_TALK_WRITE_DELETE = 168;
    public static final int REQ_TALK_COMMENT_DELETE = 169;
    public static final int REQ_TALK_WRITE_MODIFY = 170;
    public static final int REQ_TALK_REPORT = 171;

    //MAKE CASE OR WALLPAPER
    public static final int RESULT_MAKE_PHONE_CASE = 1;
    public static final int RESULT_MAKE_ONE_LINE_WALLPAPER = 2;

    /**
     * Reported by the REQUEST_FONT sheet: 1 from the download button, 2 from the overlay's issue
     * button.
     */
    public static final int RESULT_FONT_DOWNLOAD = 1;
    public static final int RESULT_FONT_ISSUE = 2;

    /**
     * Reported by the theme selector buttons: HD is 1, custom is 2 and base is 3.
     */
    public static final int RESULT_TYPE_HD = 1;
    public static final int RESULT_TYPE_CUSTOM = 2;
    public static final int RESULT_TYPE_BASE = 3;

    public static final int RESULT_SUCESS = 1;

    /**
     * Set by each static factory before its builder runs. Click handlers read it when they fire,
     * and most check it for null first.
     */
    private OnCustomPopupListener customPopupListener;
    /**
     * Called only from purchasePopup flags 0 and 2, and set only by showPurchasePopup.
     */
    private OnPurchasePopupListener purchasePopupListener;
    /**
     * Called only from purchasePopup flags 1 and 3, and set only by showPurchasePopup_noJelly.
     */
    private OnPurchasePopupNoJellyListener onPurchasePopupNoJellyListener;

    /**
     * Request code stored by showPopup. Confirm handlers pass it to onConfirm, so one listener
     * used for several codes can tell which popup answered. The other factories never set it, so
     * it stays 0 on those instances.
     */
    private int mReqType;

    /**
     * Callbacks for the full purchase popup. onPurchase receives the same jelly count that was
     * shown in the popup's title.
     */
    public interface OnPurchasePopupListener {
        void onPurchase(int jellyCnt);

        void onAd();
    }

    /**
     * Callbacks for the popup shown when there are not enough jelly: go to the charge shop, or
     * watch an ad.
     */
    public interface OnPurchasePopupNoJellyListener {
        void Go_ChargeShop();

        void onAd();
    }

    /**
     * Main callback for bottom sheets and the basic and member dialogs. What onConfirm receives
     * depends on the branch: mReqType, a RESULT_* constant, a fixed request code or 0. onCancel
     * comes from cancel buttons and from BottomPopup's cancel path.
     */
    public interface OnCustomPopupListener {
        void onConfirm(int data);

        void onCancel();
    }

    /**
     * Passes null as serverType. Only the REQ_UNINSTALL_THEME branch reads that value, and with
     * null it keeps the layout's default image and opens nothing on tap.
     */
    public static void showPopup(Activity context, int requestType, String txtBtn, String popupMsg, int marginbottomad, OnCustomPopupListener listener) {
        CustomPopup customPopup = new CustomPopup();
        customPopup.customPopupListener = listener;
        customPopup.mReqType = requestType;
        customPopup.showBottomPopup(context, requestType, txtBtn, popupMsg, null, marginbottomad);
    }

    /**
     * Same as the overload above, plus serverType, which picks the image and the page opened by
     * the REQ_UNINSTALL_THEME branch.
     */
    public static void showPopup(Activity context, int requestType, String txtBtn, String popupMsg, String serverType, int marginbottomad, OnCustomPopupListener listener) {
        CustomPopup customPopup = new CustomPopup();
        customPopup.customPopupListener = listener;
        customPopup.mReqType = requestType;
        customPopup.showBottomPopup(context, requestType, txtBtn, popupMsg, serverType, marginbottomad);
    }

    /**
     * Login gate: when AccountManager.getUserId returns null, the login selector is shown with
     * RESULT_LOGIN_FINISH and no purchase popup appears, so the listener is never stored or
     * called. Otherwise flag picks the layout, and only flags 0 and 2 call this listener.
     */
    public static void showPurchasePopup(Activity context, int jellycnt, int flag, OnPurchasePopupListener listener) {
        if (AccountManager.getUserId(context) == null) {
            new AccountManager().showLoginSelector(context, AccountManager.RESULT_LOGIN_FINISH);
        } else {
            CustomPopup customPopup = new CustomPopup();
            customPopup.purchasePopupListener = listener;
            customPopup.purchasePopup(context, jellycnt, flag);
        }
    }

    /**
     * Same login gate as showPurchasePopup, but it stores the no-jelly listener, which only flags
     * 1 and 3 call.
     */
    public static void showPurchasePopup_noJelly(Activity context, int jellycnt, int flag, OnPurchasePopupNoJellyListener listener) {
        if (AccountManager.getUserId(context) == null) {
            new AccountManager().showLoginSelector(context, AccountManager.RESULT_LOGIN_FINISH);
        } else {
            CustomPopup customPopup = new CustomPopup();
            customPopup.onPurchasePopupNoJellyListener = listener;
            customPopup.purchasePopup(context, jellycnt, flag);
        }
    }

    /**
     * Passes an empty message, which only type 2 displays. Types 0 and 1 use fixed text.
     */
    public static void showMemberWelcomePopup(final Activity context, final int flag, OnCustomPopupListener listener) {
        CustomPopup customPopup = new CustomPopup();
        customPopup.customPopupListener = listener;
        customPopup.memberPopup(context, flag, "");
    }

    public static void showMemberWelcomePopup(final Activity context, final int flag, String message, OnCustomPopupListener listener) {
        CustomPopup customPopup = new CustomPopup();
        customPopup.customPopupListener = listener;
        customPopup.memberPopup(context, flag, message);
    }

    /**
     * Passes empty content, which only type 0 shows. The other types set their own fixed body
     * text.
     */
    public static void showBasicPopup(final Activity context, final int flag, OnCustomPopupListener listener) {
        CustomPopup customPopup = new CustomPopup();
        customPopup.customPopupListener = listener;
        customPopup.basicPopup(context, flag, "");
    }

    public static void showBasicPopup(final Activity context, final int flag, String content, OnCustomPopupListener listener) {
        CustomPopup customPopup = new CustomPopup();
        customPopup.customPopupListener = listener;
        customPopup.basicPopup(context, flag, content);
    }

    /**
     * Centered two-button dialog whose title, body and confirm label come from type values 0 to 7.
     * Any other type keeps the layout's default text. Both buttons call their callback and then
     * dismiss, and confirm always reports 0.
     */
    public void basicPopup(final Activity context, final int type, final String content) {
        final AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.guestpop, null);

        TextView confirm = (TextView) dialogLayout.findViewById(R.id.btn_confirm);
        TextView cancel = (TextView) dialogLayout.findViewById(R.id.btn_cancel);

        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView cntent = (TextView) dialogLayout.findViewById(R.id.content);

        // Only type 0 uses the caller's content. Types 1 to 7 set fixed Korean text, and some of
        // them also relabel the confirm button.
        if (type == 0) {
            title.setText("친구 삭제");
            cntent.setText(content);
        } else if (type == 1) {
            title.setText("구독 취소");
            confirm.setText("해지하기");
            cntent.setText("이번 결제 기간이 끝나면, 광고 없이 테마 다운로드, 친구와 함께 이용 등의 혜택을 누릴 수 없게 됩니다. 정말 멤버십을 해지하시겠습니까?");
        } else if (type == 2) {
            title.setText("이용권 만료");
            cntent.setText("이미 만료된 이용권 입니다.");
            // INVISIBLE, not GONE, keeps the cancel button's space in the layout, so the confirm
            // button stays in the same place for one-button types 2, 4 and 5.
            cancel.setVisibility(View.INVISIBLE);
        } else if( type == 3) {
            title.setText("이용권 변경");
            confirm.setText("변경");
            cntent.setText("기존에 사용하시던 이용권이 삭제되고, 방금 받으신 이용권으로 변경됩니다. 괜찮으시다면, \'변경\'을 눌러주세요.");
        } else  if (type == 4) {
            title.setText("구독중");
            cntent.setText("이미 멤버십을 구독중입니다.");
            cancel.setVisibility(View.INVISIBLE);
        }else  if (type == 5) {
            title.setText("이용권 만료");
            cntent.setText("이미 만료된 이용권 입니다.");
            cancel.setVisibility(View.INVISIBLE);
        } else  if (type == 6) {
            title.setText("재시작");
            confirm.setText("멤버십 재시작");
            cntent.setText("폰테마샵 서비스를 계속 이용하시려면,  지금 구독을 갱신하세요. 멤버십을 재시작할까요?");
        } else  if (type == 7) {
            title.setText("업데이트 완료");
            confirm.setText("재시작");
            cntent.setText("업데이트 다운로드가 완료되었습니다.\n지금 재시작 할까요?");
        }

        // The callback runs before dismiss, so the listener runs while the dialog is still
        // showing.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customPopupListener != null) customPopupListener.onConfirm(0);
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customPopupListener != null) customPopupListener.onCancel();
                alertDialog.dismiss();
            }
        });

        // Window setup must come before show(): the no-title feature has to be requested before
        // the dialog installs its content. The transparent background leaves only the inflated
        // layout's own drawing visible.
        alertDialog.setView(dialogLayout);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.show();
    }

    /**
     * Same dialog frame as basicPopup, with a header image. Types 0, 1 and 2 hide cancel, so only
     * confirm (reporting 0) can be tapped. Any other type keeps both buttons and the layout's
     * default text.
     */
    public void memberPopup(final Activity context, final int type, String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.memberpop, null);

        ImageView headImg = (ImageView) dialogLayout.findViewById(R.id.head_img);
        TextView confirn = (TextView) dialogLayout.findViewById(R.id.btn_confirm);
        TextView cancel = (TextView) dialogLayout.findViewById(R.id.btn_cancel);

        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView content = (TextView) dialogLayout.findViewById(R.id.content);

        // Type 0 and type 1 show fixed welcome or purchase-complete text. Type 2 shows the
        // caller's message.
        if (type == 0) {
            cancel.setVisibility(View.INVISIBLE);
            title.setText("WELCOME!");
            content.setText("폰테마샵 플러스 멤버십 회원이 \n되신걸 환영합니다 :)   ");
        } else if (type == 1) {
            cancel.setVisibility(View.INVISIBLE);
            title.setText("구매완료!");
            content.setText("7일 무제한 이용권을 구매했습니다 :) ");
        } else if (type == 2) {
            cancel.setVisibility(View.INVISIBLE);
            title.setText("환영합니다!");
            content.setText(message);
        }

        confirn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customPopupListener != null) customPopupListener.onConfirm(0);
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(customPopupListener != null) customPopupListener.onCancel();
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(dialogLayout);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.show();
    }

    /**
     * flag 0 inflates the full purchase layout, flag 1 the no-jelly layout, flag 2 the full layout
     * without the ad button and flag 3 the no-jelly layout without the ad button. Flags 0 and 2
     * call purchasePopupListener, and 1 and 3 call onPurchasePopupNoJellyListener, so the flag has
     * to match the factory that set the listener. Any other flag leaves dialogLayout null, and the
     * dialog is shown without a custom view.
     */
    public void purchasePopup(final Activity context, final int jellycnt, int flag) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View dialogLayout = null;

        if (flag == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            dialogLayout = inflater.inflate(R.layout.themedownloadpop, null);

            TextView purchaes = (TextView) dialogLayout.findViewById(R.id.purchase);
            TextView show_ad = (TextView) dialogLayout.findViewById(R.id.show_ad);
            ImageView close = (ImageView) dialogLayout.findViewById(R.id.close);
            TextView usedjelly_title = (TextView) dialogLayout.findViewById(R.id.tv_usejelly);
            // The title resource takes the count as a string argument. For jellycnt 3, the
            // placeholder receives "3".
            usedjelly_title.setText(context.getString(R.string.used_jelly_title2, String.valueOf(jellycnt)));

            purchaes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchasePopupListener.onPurchase(jellycnt);
                    alertDialog.dismiss();
                }
            });

            show_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchasePopupListener.onAd();
                    alertDialog.dismiss();
                }
            });

            // Close only dismisses. Neither listener is told, so a caller cannot tell closing from
            // never having opened the popup.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        } else if (flag ==1) {
            // No-jelly variant: there is no count in the title. Its buttons lead to the charge
            // shop or an ad through the no-jelly listener.
            LayoutInflater inflater = LayoutInflater.from(context);
            dialogLayout = inflater.inflate(R.layout.themedownloadpop_nojelly, null);

            TextView go_market = (TextView) dialogLayout.findViewById(R.id.go_market);
            TextView show_ad = (TextView) dialogLayout.findViewById(R.id.show_ad);
            ImageView close = (ImageView) dialogLayout.findViewById(R.id.close);

            go_market.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPurchasePopupNoJellyListener.Go_ChargeShop();
                    alertDialog.dismiss();
                }
            });

            show_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPurchasePopupNoJellyListener.onAd();
                    alertDialog.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }else if (flag ==2) {
            LayoutInflater inflater = LayoutInflater.from(context);
            dialogLayout = inflater.inflate(R.layout.themedownloadpop, null);

            TextView purchaes = (TextView) dialogLayout.findViewById(R.id.purchase);
            TextView show_ad = (TextView) dialogLayout.findViewById(R.id.show_ad);
            ImageView close = (ImageView) dialogLayout.findViewById(R.id.close);
            TextView usedjelly_title = (TextView) dialogLayout.findViewById(R.id.tv_usejelly);
            // GONE removes the ad button from layout, unlike INVISIBLE, so the remaining controls
            // close up around the gap.
            show_ad.setVisibility(View.GONE);
            usedjelly_title.setText(context.getString(R.string.used_jelly_title2, String.valueOf(jellycnt)));

            purchaes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchasePopupListener.onPurchase(jellycnt);
                    alertDialog.dismiss();
                }
            });

            show_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchasePopupListener.onAd();
                    alertDialog.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }else if (flag ==3) {
            LayoutInflater inflater = LayoutInflater.from(context);
            dialogLayout = inflater.inflate(R.layout.themedownloadpop_nojelly, null);

            TextView go_market = (TextView) dialogLayout.findViewById(R.id.go_market);
            TextView show_ad = (TextView) dialogLayout.findViewById(R.id.show_ad);
            ImageView close = (ImageView) dialogLayout.findViewById(R.id.close);
            // Without the ad button, the only ways out are the charge shop and close, so no ad
            // listener is attached here.
            show_ad.setVisibility(View.GONE);

            go_market.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPurchasePopupNoJellyListener.Go_ChargeShop();
                    alertDialog.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }

        // Same window setup order as the other dialogs: set the view, request no title and set a
        // transparent background, all before show().
        alertDialog.setView(dialogLayout);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.show();
    }

    /**
     * Inflates a bottom-sheet layout chosen by reqType, wires its buttons to customPopupListener,
     * and passes it with marginBottomAd to BottomPopup.showPopup. Branches differ in how the sheet
     * closes. Some call closePopup before the callback, some after, some only when no listener is
     * set, and some never, which leaves closing to the listener.
     */
    public void showBottomPopup(final Activity context, int reqType, String buttonText, String message, final String serverType, final int marginBottomAd) {

        View layout = null;
        // The three theme codes share one selector layout and differ only in which buttons and
        // description image are visible.
        if (reqType == REQ_HD_THEME_DOWNLOAD || reqType == REQ_HD_CUSTOM_THEME_DOWNLOAD || reqType == REQ_CUSTOM_THEME_DOWNLOAD) {
            layout = LayoutInflater.from(context).inflate(R.layout.popup_theme_selector, null);

            View btnCustomTheme = layout.findViewById(R.id.layout_custom_theme);
            View btnHdTheme = layout.findViewById(R.id.btn_hd_theme);
            View btnBaseTheme = layout.findViewById(R.id.btn_base_theme);

            // HD only: hide the custom button and its description. Custom only: hide the HD
            // button. The combined code hides neither. The base button stays visible in all three.
            if (reqType == REQ_HD_THEME_DOWNLOAD) {
                btnCustomTheme.setVisibility(View.GONE);
                layout.findViewById(R.id.img_custom_theme_desc).setVisibility(View.GONE);
            } else if (reqType == REQ_CUSTOM_THEME_DOWNLOAD) {
                btnHdTheme.setVisibility(View.GONE);
                layout.findViewById(R.id.img_custom_theme_desc).setVisibility(View.VISIBLE);
            } else if (reqType == REQ_HD_CUSTOM_THEME_DOWNLOAD) {
                layout.findViewById(R.id.img_custom_theme_desc).setVisibility(View.VISIBLE);
            }

            // Selector buttons report RESULT_TYPE_* and do not close the sheet, so closing is left
            // to the listener.
            btnCustomTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(RESULT_TYPE_CUSTOM);
                    }
                }
            });

            btnHdTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(RESULT_TYPE_HD);
                    }
                }
            });

            btnBaseTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(RESULT_TYPE_BASE);
                    }
                }
            });
        } else if (reqType == REQ_CHECK_NOT_INSTALL_THEME) {
            // The caller's message fills the format placeholder of not_install_message, and the
            // result is rendered as HTML.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_not_install_theme, null);

            final CheckBox chkBox = (CheckBox) layout.findViewById(R.id.checkbox);
            final TextView txtTitle = (TextView) layout.findViewById(R.id.title);
            String popupContent = String.format(context.getText(R.string.not_install_message).toString(), message);
            ((TextView) layout.findViewById(R.id.txt_content)).setText(Html.fromHtml(popupContent));

            // Tapping the body text opens a fixed web page in the browser. It does not close the
            // sheet.
            layout.findViewById(R.id.txt_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserUtil.openBrowser(context, "http://blog.naver.com/sampleuser/220123891655");
                }
            });

            // Tapping the title toggles the checkbox and recolors the title. The change listener
            // below applies the same color again, so both paths agree.
            layout.findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkBox.isChecked()) {
                        chkBox.setChecked(false);
                        txtTitle.setTextColor(context.getResources().getColor(R.color.text_not_selected));
                    } else {
                        chkBox.setChecked(true);
                        txtTitle.setTextColor(context.getResources().getColor(R.color.setting_black_color));
                    }
                }
            });

            // Keeps the title color in step when the checkbox itself is tapped: checked is dark
            // and unchecked is grey.
            chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        txtTitle.setTextColor(context.getResources().getColor(R.color.setting_black_color));
                    } else {
                        txtTitle.setTextColor(context.getResources().getColor(R.color.text_not_selected));
                    }
                }
            });

            // On confirm the checkbox state is written to the preference as true or false every
            // time, so unchecking later clears an earlier true. The write happens only when a
            // listener is set. The sheet then reports 1 and stays open.
            layout.findViewById(R.id.not_install_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        if (chkBox.isChecked()) {
                            Pref.save(context, "pref_dont_show_install_popup__", true);
                        } else {
                            Pref.save(context, "pref_dont_show_install_popup__", false);
                        }
                        customPopupListener.onConfirm(1);
                    }
                }
            });

        } else if (reqType == REQ_CHECK_NOT_INSTALL_FONT) {
            // Same layout and handlers as the theme notice, but the format string is rendered as
            // is, without filling in the caller's message.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_not_install_theme, null);
            final CheckBox chkBox = (CheckBox) layout.findViewById(R.id.checkbox);
            final TextView txtTitle = (TextView) layout.findViewById(R.id.title);
            ((TextView) layout.findViewById(R.id.txt_content)).setText(Html.fromHtml(context.getText(R.string.not_install_message).toString()));

            layout.findViewById(R.id.txt_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserUtil.openBrowser(context, "http://blog.naver.com/sampleuser/220123891655");
                }
            });

            layout.findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkBox.isChecked()) {
                        chkBox.setChecked(false);
                        txtTitle.setTextColor(context.getResources().getColor(R.color.text_not_selected));
                    } else {
                        chkBox.setChecked(true);
                        txtTitle.setTextColor(context.getResources().getColor(R.color.setting_black_color));
                    }
                }
            });

            chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        txtTitle.setTextColor(context.getResources().getColor(R.color.setting_black_color));
                    } else {
                        txtTitle.setTextColor(context.getResources().getColor(R.color.text_not_selected));
                    }
                }
            });

            // Writes the same preference key as the theme notice, so the choice made in either
            // popup applies to both.
            layout.findViewById(R.id.not_install_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        if (chkBox.isChecked()) {
                            Pref.save(context, "pref_dont_show_install_popup__", true);
                        } else {
                            Pref.save(context, "pref_dont_show_install_popup__", false);
                        }
                        customPopupListener.onConfirm(1);
                    }
                }
            });
        } else if (reqType == REQUEST_ONE_BTN_POPUP) {
            // One-button sheet. The message is rendered as HTML, so tags in it become styling.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_default_one_button, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(Html.fromHtml(message));

            // A null buttonText keeps the label defined in the layout.
            if (buttonText != null) {
                ((Button) layout.findViewById(R.id.right_btn)).setText(buttonText);
            }

            // With a listener, this reports mReqType and leaves closing to the listener. Without
            // one, it only closes the sheet.
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    } else {
                        closePopup();
                    }
                }
            });
        } else if (reqType == REQ_KTM_PAYMENT_SUCCESS) {
            // The success button closes the sheet before reporting mReqType, so the listener runs
            // after the sheet is hidden.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_ktm_success_layout, null);
            layout.findViewById(R.id.success_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                    customPopupListener.onConfirm(mReqType);
                }
            });

        } else if (reqType == REQ_UNINSTALL_THEME) {
            // The body text is chosen by the default locale's language. "ko" gets fixed Korean
            // HTML, "jp" or "ja" gets the caller's message as plain text, and any other language
            // gets fixed English HTML.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_two_button_with_image_layout, null);

            TextView msgText = ((TextView) layout.findViewById(R.id.popup_msg));
            Locale locale = Locale.getDefault();
            if ("ko".equals(locale.getLanguage())) {
                msgText.setText(Html.fromHtml("테마를 최초로 적용하거나\n바로 설치에 문제가 있는 경우\n기본 앱을 <font color=\"#ff6766\"><b>제거 후 설치</b></font>\n그 이외의 경우는 <font color=\"#495e7e\"><b>바로 설치</b></font>해주세요."));
            } else if ("jp".equals(locale.getLanguage())||"ja".equals(locale.getLanguage())) {
                msgText.setText(message);
            } else {
                msgText.setText(Html.fromHtml("If you apply the theme firstly\nor can not install the theme file\nplease tap <font color=\"#ff6766\"><b>Clean install</b></font>\nor tap <font color=\"#495e7e\"><b>Install</b></font> button below."));
            }

            // serverType picks one of five drawables. A null or unmatched value keeps the image
            // from the layout.
            ImageView boomImg = (ImageView) layout.findViewById(R.id.popup_img);

            if("instagram".equals(serverType)) {
                boomImg.setImageResource(R.drawable.repack_instar);
            }else if("alsong".equals(serverType)) {
                boomImg.setImageResource(R.drawable.repack_alsong);
            }else if("dodol".equals(serverType)) {
                boomImg.setImageResource(R.drawable.repack_dodol);
            }else if("ks".equals(serverType)) {
                boomImg.setImageResource(R.drawable.repack_kakaostory);
            }else if("wizmemo".equals(serverType)) {
                boomImg.setImageResource(R.drawable.repack_wizard);
            }

            // Opens the help page for the same serverType that chose the image. A null or
            // unmatched value makes the tap do nothing.
            boomImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if("instagram".equals(serverType)) {
                        BrowserUtil.openBrowser(context, "http://m.blog.naver.com/sampleuser/220352546012");
                    }else if("alsong".equals(serverType)) {
                        BrowserUtil.openBrowser(context, "http://m.blog.naver.com/sampleuser/220004216184");
                    }else if("dodol".equals(serverType)) {
                        BrowserUtil.openBrowser(context, "http://m.blog.naver.com/sampleuser/220359345716");
                    }else if("ks".equals(serverType)) {
                        BrowserUtil.openBrowser(context, "http://m.blog.naver.com/sampleuser/220003902597");
                    }else if("wizmemo".equals(serverType)) {
                        BrowserUtil.openBrowser(context, "http://m.blog.naver.com/sampleuser/220359348379");
                    }

                }
            });

            ((Button) layout.findViewById(R.id.right_btn)).setText(R.string.uninstall_before_proc);

            // Right reports mReqType, which is REQ_UNINSTALL_THEME when opened through showPopup.
            // Left reports REQ_REQUIRED_THEME. Neither closes the sheet.
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    }
                }
            });

            ((Button) layout.findViewById(R.id.left_btn)).setText(R.string.dont_uninstall_before_proc);
            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(REQ_REQUIRED_THEME);
                    }
                }
            });

        } else if (reqType == REQUEST_TWO_BTN_POPUP || reqType == REQ_REQUIRED_THEME) {
            // REQ_REQUIRED_THEME reuses the generic two-button sheet. The message is rendered as
            // HTML, and the right label is replaced only when buttonText is non-null.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_default_two_button, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText((Html.fromHtml(message)));

            if (buttonText != null) {
                ((Button) layout.findViewById(R.id.right_btn)).setText(buttonText);
            }

            // As in the one-button branch, confirm closes the sheet itself only when no listener
            // is set.
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    } else {
                        closePopup();
                    }
                }
            });

            ((Button) layout.findViewById(R.id.left_btn)).setText(R.string.cancel);
            // Cancel always closes the sheet after the optional onCancel, whether or not a
            // listener exists.
            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onCancel();
                    }
                    closePopup();
                }
            });

        } else if (reqType == REQUEST_ASK_APPLY_THEME || reqType == REQUEST_ASK_MOVE_APP_URL || reqType == REQUEST_ASK_MOVE_APP || reqType == REQUEST_ASK_MOVE_IN_APP) {
            // Four ask codes share one layout, and confirm echoes whichever code was used, e.g.
            // REQUEST_ASK_MOVE_APP gives 146.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_ask_move_to, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(Html.fromHtml(message));

            if (buttonText != null) {
                ((Button) layout.findViewById(R.id.right_btn)).setText(buttonText);
            }

            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    } else {
                        closePopup();
                    }
                }
            });

            ((Button) layout.findViewById(R.id.left_btn)).setText(R.string.cancel);
            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onCancel();
                    }
                    closePopup();
                }
            });

        } else if (reqType == REQ_BELLSORI_DELETE) {
            // The message is set as plain text here, not through Html.fromHtml, so tags would show
            // literally.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_default_two_button, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(message);

            ((Button) layout.findViewById(R.id.right_btn)).setText(R.string.confirm);
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    }
                }
            });

            ((Button) layout.findViewById(R.id.left_btn)).setText(R.string.cancel);
            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                    if (customPopupListener != null) {
                        customPopupListener.onCancel();
                    }
                }
            });

        } else if (reqType == REQ_DROP_DOWN_USER || reqType == REQ_ROOT_POPUP) {
            // Only the message is set. No button handler is attached, so closing depends on
            // BottomPopup's cancel path, which reports onCancel.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_default_one_button, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(message);

        } else if (reqType == REQ_KTM_PAYMENT) {
            // Purchase and cancel both close the sheet first and then notify the listener.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_default_two_button, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(message);

            ((Button) layout.findViewById(R.id.right_btn)).setText(R.string.purchase);
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    }
                }
            });

            ((Button) layout.findViewById(R.id.left_btn)).setText(R.string.cancel);
            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                    if (customPopupListener != null) {
                        customPopupListener.onCancel();
                    }
                }
            });
        } else if (reqType == REQUEST_FONT) {
            // Left and right call BottomPopup.hidePopup directly, which has the same effect as
            // closePopup.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_font_download, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(message);

            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomPopup.hidePopup();
                }
            });
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(RESULT_FONT_DOWNLOAD);
                    }
                    BottomPopup.hidePopup();
                }
            });

            // The issue button opens a full-screen PopupWindow over the sheet, anchored to the
            // bottom of the clicked view's window. The sheet stays open underneath it.
            layout.findViewById(R.id.btn_issue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final View trimView = LayoutInflater.from(context).inflate(R.layout.view_issue_font, null);
                    final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setContentView(trimView);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                    // The cast requires btn_issue's parent in view_issue_font to be a
                    // LinearLayout. Its bottom margin is PxFromDp(context, 80f) plus
                    // marginBottomAd, so with marginBottomAd 50 it is that converted value plus
                    // 50.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) trimView.findViewById(R.id.btn_issue).getLayoutParams();
                    lp.setMargins(0, 0, 0, DisplayHelper.PxFromDp(context, 80f) + marginBottomAd);
                    trimView.findViewById(R.id.btn_issue).setLayoutParams(lp);

                    // Reports RESULT_FONT_ISSUE, then hides both the overlay and the sheet beneath
                    // it.
                    trimView.findViewById(R.id.btn_issue).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (customPopupListener != null) {
                                customPopupListener.onConfirm(RESULT_FONT_ISSUE);
                            }
                            popupWindow.dismiss();
                            BottomPopup.hidePopup();
                        }
                    });

                    // Tapping anywhere else on the overlay dismisses only the overlay and returns
                    // to the font sheet.
                    trimView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }
            });
        } else if (reqType == REQ_ICON_DOWNLOAD_TYPE) {
            // The two rows report RESULT_ICON_APPLY_NOW or RESULT_ICON_SAVE_GALLAY and leave
            // closing to the listener.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_icon_selector, null);
            layout.findViewById(R.id.layout_icon_apply_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopupListener.onConfirm(RESULT_ICON_APPLY_NOW);
                }
            });

            layout.findViewById(R.id.layout_icon_download_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopupListener.onConfirm(RESULT_ICON_SAVE_GALLAY);
                }
            });

        } else if (reqType == REQ_DOWNLOAD_BELL || reqType == REQ_DOWNLOAD_FONT || reqType == REQ_INSTALL_FONT_APK) {
            // The three download codes reuse the ask-move layout. Only REQ_INSTALL_FONT_APK
            // replaces txt_install_desc, and the others keep the layout's text.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_bottom_ask_move_to, null);


            if(reqType == REQ_INSTALL_FONT_APK) {
                ((TextView)layout.findViewById(R.id.txt_install_desc)).setText(R.string.complete_install_font_apk);
            }

            ((TextView) layout.findViewById(R.id.popup_msg)).setText(Html.fromHtml(message));
            if (buttonText != null) {
                ((Button) layout.findViewById(R.id.right_btn)).setText(buttonText);
            }
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(mReqType);
                    } else {
                        closePopup();
                    }
                }
            });

            ((Button) layout.findViewById(R.id.left_btn)).setText(R.string.cancel);
            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onCancel();
                    }
                    closePopup();
                }
            });
        } else if (reqType == REQ_MAKE_CASE_OR_WALLPAPER) {
            // The top and bottom areas report RESULT_MAKE_PHONE_CASE (1) or
            // RESULT_MAKE_ONE_LINE_WALLPAPER (2) and do not close the sheet.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_make_case_or_wallpaper, null);

            layout.findViewById(R.id.req_top_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(RESULT_MAKE_PHONE_CASE);
                    }
                }
            });

            layout.findViewById(R.id.req_bottom_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(RESULT_MAKE_ONE_LINE_WALLPAPER);
                    }
                }
            });
        } else if (reqType == REQ_EVENT_ZONE_RANKING) {
            // buttonText is shown as the ranking text. It is not used as a button label here.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_event_success, null);
            ((TextView) layout.findViewById(R.id.text_ranking_success)).setText(buttonText);

            layout.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                }
            });

            // Reports the REQ_EVENT_ZONE_RANKING constant directly, which equals mReqType when
            // opened through showPopup with this code, and then closes.
            layout.findViewById(R.id.btn_go_gift).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customPopupListener != null) {
                        customPopupListener.onConfirm(REQ_EVENT_ZONE_RANKING);
                    }
                    closePopup();
                }
            });
        } else {
            // Fallback for any code not matched above, such as REQ_COUPON_THEME or
            // REQ_NOT_COUPON_THEME. Right closes the sheet and reports mReqType, and left only
            // closes.
            layout = LayoutInflater.from(context).inflate(R.layout.popup_ad_base, null);
            ((TextView) layout.findViewById(R.id.popup_msg)).setText(message);
            layout.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                    customPopupListener.onConfirm(mReqType);
                }
            });

            layout.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopup();
                }
            });
        }

        // Cancelling the sheet through BottomPopup reports onCancel when a listener is set. The
        // dismiss callback is empty, so closes driven by buttons produce no extra callback.
        BottomPopup.showPopup(layout, marginBottomAd, new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus dialog) {
                if (customPopupListener != null) {
                    customPopupListener.onCancel();
                }
            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {

            }
        });
    }

    /**
     * Static and instance-free: results go to handler as message codes. Confirm is 0, the left or
     * back button is 1, and report cancel is -1. A null handler silences all of them. bundle is
     * read only for REQ_TALK_WRITE_COMPLETE. An unmatched reqType leaves view null.
     */
    public static void showCenterPopup(final Activity context, int reqType, final Bundle bundle, final Handler handler) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = null;

        if (reqType == REQ_TALK_WRITE_COMPLETE) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.popup_talk_write_success, null, false);

            // A non-empty kong_cnt sends message 0 as soon as the popup is built, not on any
            // click. bundle must be non-null for this code.
            String st = bundle.getString("kong_cnt");
            if (st != null && !TextUtils.isEmpty(st)) {
                if (handler != null) handler.sendEmptyMessage(0);
            }

            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else if (reqType == REQ_TALK_WRITE_BACK) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.popup_talk_write_back, null, false);

            // Right sends 0 and left sends 1, and each then dismisses. The caller's handler
            // decides what each choice means.
            view.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(0);
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(1);
                    dialog.dismiss();
                }
            });
        } else if (reqType == REQ_TALK_WRITE_DELETE) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Post delete, comment delete and leave-without-saving share this layout and differ
            // only in fixed Korean text. btn_right sends 0 and btn_left sends 1.
            view = inflater.inflate(R.layout.popup_no_title, null, false);
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText("이 글을 정말로 삭제하시겠어요? 한번 삭제된 게시물은 복구되지 않으며 댓글도 모두 삭제됩니다.");
            view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(0);
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(1);
                    dialog.dismiss();
                }
            });
        } else if (reqType == REQ_TALK_COMMENT_DELETE) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.popup_no_title, null, false);
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText("이 댓글을 정말로 삭제하시겠어요? 한번 삭제된 댓글은 복구되지 않습니다.");

            view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(0);
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(1);
                    dialog.dismiss();
                }
            });

        } else if (reqType == REQ_TALK_WRITE_MODIFY) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.popup_no_title, null, false);
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText("게시물 내용이 수정되었습니다. 저장하지 않고 그냥 나갈까요?");

            view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(0);
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.sendEmptyMessage(1);
                    dialog.dismiss();
                }
            });

        } else if (reqType == REQ_TALK_REPORT) {
            // Collects the report code selected by the radio buttons: type1 to type4 map to A, S,
            // B and E under REPORT_CD. If nothing is selected, the key stays absent.
            final Bundle ReportBundle = new Bundle();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.dialog_report, null, false);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            final EditText message = (EditText) view.findViewById(R.id.message);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.type1:
                            ReportBundle.putString("REPORT_CD", "A");
                            break;
                        case R.id.type2:
                            ReportBundle.putString("REPORT_CD", "S");
                            break;
                        case R.id.type3:
                            ReportBundle.putString("REPORT_CD", "B");
                            break;
                        case R.id.type4:
                            ReportBundle.putString("REPORT_CD", "E");
                            break;
                    }
                }
            });
            view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit rules: with no code chosen, show a toast and keep the dialog open.
                    // Code E also needs non-empty text. Any other code sends whatever text was
                    // entered, even empty. A valid submit sends message 0 whose data holds
                    // REPORT_CD and REPORT, then dismisses.
                    if (ReportBundle.getString("REPORT_CD") == null) {
                        Toast.makeText(dialog.getContext(), "신고 유형을 선택해주세요.", Toast.LENGTH_SHORT).show();
                    } else if (ReportBundle.getString("REPORT_CD").equals("E")) {
                        if (message.getText() == null || message.getText().toString().length() < 1) {
                            Toast.makeText(dialog.getContext(), "신고 사유를 작성해주세요.", Toast.LENGTH_SHORT).show();
                            // Returning here keeps the dialog open so the user can type the reason
                            // and try again.
                            return;
                        }
                        if (handler != null) {
                            Message msg = handler.obtainMessage(0);

                            ReportBundle.putString("REPORT", message.getText().toString());
                            msg.setData(ReportBundle);
                            handler.sendMessage(msg);
                        }
                        dialog.dismiss();
                    } else {
                        if (handler != null) {
                            Message msg = handler.obtainMessage(0);
                            ReportBundle.putString("REPORT", message.getText().toString());
                            msg.setData(ReportBundle);
                            handler.sendMessage(msg);
                        }
                        dialog.dismiss();
                    }
                }
            });

            view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel sends -1 so the handler can tell it apart from submit (0). No bundle
                    // is attached.
                    if (handler != null) handler.sendEmptyMessage(-1);
                    dialog.dismiss();
                }
            });
        } else if (reqType == POPUP_OREO_SHORTCUT_ISSUE) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Information-only layout whose close control dismisses without sending any handler
            // message.
            view = inflater.inflate(R.layout.popup_oreo_icon_issue, null, false);
            view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Same setup order as the instance dialogs: set the view, request no title and set a
        // transparent background, all before show().
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setInverseBackgroundForced(true);
        dialog.show();

    }

    /**
     * Hides whatever sheet BottomPopup is showing. It takes no reference to this instance's
     * layout.
     */
    public void closePopup() {
        BottomPopup.hidePopup();
    }
}
