/*
 * Shows the voucher list screen as a custom view and handles its buttons: one opens the
 * subscription screen, the other buys a seven-day free membership paid with 150 jelly. The
 * free-trial path reads the cached grade and jelly balance from Pref, shows a purchase popup or a
 * no-jelly popup, and on confirmation posts a purchase request to the server. After a purchase
 * response, GetWallet reloads the wallet and writes jelly, grade, role, experienced and auto-renew
 * back into Pref. The constructor and click handler read those same keys, so Pref is the state
 * shared across calls.
 */
package com.telredex.app.iad.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.PurchaseApi;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class VoucherChargeLayout extends FrameLayout {

    public Gson mGson;
    public Retrofit mRetrofit;
    LinearLayout sub_card;
    Context context;
    TextView seven_day_free, plus_text, membership_btn;
    /**
     * Set by the host through setOnNojellyClickListener; it is called only when the user lacks 150
     * jelly and picks the charge-shop option.
     */
    OnNojellyClickListener onNojellyClickListener;

    public VoucherChargeLayout(Context context) {
        this(context,null);
    }

    public VoucherChargeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public void setOnNojellyClickListener(OnNojellyClickListener onNojellyClickListener) {
        this.onNojellyClickListener = onNojellyClickListener;
    }

    /**
     * The one-argument and two-argument constructors both delegate here, passing null attrs and a
     * zero defStyleAttr.
     */
    public VoucherChargeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTag(context.getString(R.string.go_membershop_purchase));
        this.context = context;
        // Inflating with this as root attaches the layout's children to this FrameLayout, so the
        // returned view is this and the findViewById calls below search it.
        View payfreeChargeLayout  =  LayoutInflater.from(context).inflate(R.layout.voucherlist_fragment, this);
        // The experienced flag comes from Pref, where GetWallet stores it; when true, the default
        // labels are replaced with the membership price and start-membership text.
        Boolean experienced = (Boolean) Pref.load(context, "pref_experienced");

        mRetrofit = new Retrofit.Builder().baseUrl("http://server.example:201")
                .addConverterFactory(ScalarsConverterFactory.create()) //데이터형식을 String으로 변환
                .addConverterFactory(GsonConverterFactory.create()) // 인터페이스로 만들어놓은 통신 return값을 gson
                .build();

        mGson = new Gson();

        membership_btn = payfreeChargeLayout.findViewById(R.id.membership_btn);
        seven_day_free = payfreeChargeLayout.findViewById(R.id.seven_day_free);
        plus_text = payfreeChargeLayout.findViewById(R.id.plus_text);
        sub_card = payfreeChargeLayout.findViewById(R.id.sub_card);

        if(experienced){
            plus_text.setText(context.getString(R.string.memebership_price));
            membership_btn.setText(context.getString(R.string.start_membership));
        }

        // Only opens SubscriptionActivity; no grade or jelly check runs on this path.
        membership_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubscriptionActivity.class);
                context.startActivity(intent);
            }
        });
        seven_day_free.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               //7일 무료체험 구매
               String grade = (String) Pref.load(context, "pref_grade");
               // A PLUS or FREE grade already holds a membership, so only a toast is shown and no
               // popup opens.
               if(grade.equals("PLUS") || grade.equals("FREE")){
                   Toast.makeText(context, context.getString(R.string.already_membership), Toast.LENGTH_SHORT).show();
               }else{
                   int jelly = (int) Pref.load(context, "pref_jelly");
                   // Exactly 150 jelly is enough: a balance of 150 opens the purchase popup, while
                   // 149 opens the no-jelly popup with its charge-shop option.
                   if(150 <= jelly){
                       CustomPopup.showPurchasePopup((Activity) context, 150,2, new CustomPopup.OnPurchasePopupListener() {
                           @Override
                           public void onAd() {

                           }

                           @Override
                           public void onPurchase(int jelly) {
                               // The jelly value passed to this callback is not used;
                               // purchaseVoucher relies on the server to charge the wallet.
                               purchaseVoucher();
                           }
                       });
                   }else{
                       CustomPopup.showPurchasePopup_noJelly((Activity)context, 150, 3, new CustomPopup.OnPurchasePopupNoJellyListener() {
                           @Override
                           public void onAd() {
                           }
                           @Override
                           public void Go_ChargeShop() {
                               // Hands control to the host, which decides how to reach the charge
                               // shop.
                               onNojellyClickListener.onclick();
                           }
                       });
                   }
               }
           }
        });
    }

    /**
     * Builds its own Retrofit client and posts a JSON body holding userToken and osType to
     * PurchaseApi.FreeMembership_purchase. Retrofit on Android runs the callbacks on the main
     * thread, so they can show toasts and start activities.
     */
    private void purchaseVoucher() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://server.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create()) //데이터형식을 String으로 변환
                .addConverterFactory(GsonConverterFactory.create()) // 인터페이스로 만들어놓은 통신 return값을 gson
                .build();
        HashMap<String,String> param = new HashMap<>();
        /** osType, userToken **/
        param.put("userToken",(String) Pref.load(context, "login_account"));
        param.put("osType", "AOS");
        // The map becomes a JSON object body such as {"userToken":"…","osType":"AOS"}, sent as
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JSONObject(param) .toString());
        retrofit.create(PurchaseApi.class).FreeMembership_purchase(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject item = response.body();
                // Retrofit gives a null body for non-2xx responses; this path shows the
                // already-membership toast and returns before GetWallet, so the cached wallet is
                // left unchanged.
                if (item == null){
                    Toast.makeText(context,context.getString(R.string.already_membership), Toast.LENGTH_SHORT).show();
                    return;
                }
                int rcode = item.getAsJsonPrimitive("code").getAsInt();
                // Code 2000 is success: the voucher list opens with SINGLE_TOP, so an instance
                // already on top is reused, and a JOIN_GROUP "FREE" analytics event is logged.
                if (rcode == 2000) {
                    Intent intent = new Intent(context, Voucher_list_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                    Toast.makeText(context, context.getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
                    /** FireBase 이벤트 로깅**/
                    FirebaseAnalyticsTracker.JOIN_GROUP(getContext(), "FREE");
                } else {
                    // Any other code is added to the failure text; a code of 4001, for example,
                    // shows the failure string followed by 4001.
                    Toast.makeText(context, context.getString(R.string.charged_toast_fail)+rcode, Toast.LENGTH_SHORT).show();
                }
                // Runs after success and after a non-2xx code alike, so the jelly and grade in
                // Pref match the server after every parsed response.
                GetWallet();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged; the user sees no message and the wallet is not
                // reloaded.
                Log.d("error",String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Fetches the wallet for the stored login account and copies its fields into Pref; nothing is
     * requested when no account is saved.
     */
    public void GetWallet() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://server.example:8443")                     //Base URL
                .addConverterFactory(ScalarsConverterFactory.create())    //데이터형식을 String으로 변환
                .addConverterFactory(GsonConverterFactory.create())       //인터페이스로 만들어놓은 통신 return값을 gson
                .build();

        // This local mGson hides the field of the same name; the callback below uses this local
        // one.
        Gson mGson = new Gson();   //gson을 사용할수있는 객체생성
        String account = (String) Pref.load(context, "login_account");
        if(account == null) return;
        retrofit.create(WalletApi.class).getWallet(account).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                /** body를 GsonObject type으로 변환 */
                JsonObject item = response.body();
                if (item == null) return;
                // Only the "data" object is mapped onto Packet.IosRegist, and its wallet and
                // membership fields are read from it.
                JsonObject data = item.getAsJsonObject("data");
                Packet.IosRegist iosRegist = new Packet.IosRegist();

                iosRegist = mGson.fromJson(data, Packet.IosRegist.class);
                // These keys must match the keys that the constructor and click handler load:
                // pref_jelly, pref_grade and pref_experienced.
                Pref.save(context, "pref_jelly", iosRegist.wallet.jellies);
                Pref.save(context, "pref_grade", iosRegist.wallet.membership.grade);
                Pref.save(context, "pref_role", iosRegist.wallet.membership.role);
                Pref.save(context, "pref_experienced", iosRegist.wallet.membership.experienced);
                // The auto-renew flag is stored under exactly this key string, so any reader must
                // use the same spelling.
                Pref.save(context, "pref_autorenwing", iosRegist.wallet.membership.autoRenewing);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * The host implements this to learn that the user, lacking jelly, chose the charge shop.
     */
    public interface OnNojellyClickListener {
        void onclick();
    }
}
