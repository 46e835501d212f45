/*
 * Offers two ways to get a membership: one button opens SubscriptionActivity, and the other buys a
 * free-trial membership with jellies. The jelly button compares the saved jelly count with 150. If
 * there are enough, a purchase popup is shown whose confirm calls purchaseVoucher; if not, a popup
 * offers the charge shop, opened with request code 2001. purchaseVoucher sends the login token and
 * OS type as JSON, shows the result in a toast and notifies the host Voucher_list_Activity on
 * success. GetWallet then reloads the jelly count and membership flags into preferences.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.iad.SubscriptionActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.PurchaseApi;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// 이용권 구매하기
public class VoucherPurchase_Fragment extends BaseFragment {

    public Retrofit mRetrofit;
    public Gson mGson;

    TextView membership_btn; // 멤버십 정기결제
    TextView seven_day_free; // 3일 무료이용
    /**
     * Header text that is switched to the membership price string when the saved experienced flag
     * is true.
     */
    TextView plus_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.voucherlist_fragment, container, false);


        // Reads a value that GetWallet writes, so a wallet refresh changes these texts the next
        // time the view is created.
        Boolean ba = (Boolean) Pref.load(getActivity(), "pref_experienced");


        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://service.example:201")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mGson = new Gson();


        membership_btn = (TextView) view.findViewById(R.id.membership_btn);//멤버십 가입하기 btn
        seven_day_free = (TextView) view.findViewById(R.id.seven_day_free);//3일 무료 가입하기 btn
        plus_text = (TextView) view.findViewById(R.id.plus_text);

        // When the flag is true, the header and button texts change; when it is false, the
        // layout's own texts stay.
        if(ba){
            plus_text.setText(getString(R.string.memebership_price));
            membership_btn.setText(getString(R.string.start_membership_btn));
        }

        // 멤버십 가입하기
        membership_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the subscription screen without extras; this button never calls this
                // fragment's own purchase request.
                Intent openCharge = new Intent(getActivity(), SubscriptionActivity.class);
                startActivity(openCharge);
            }
        });


        // 3일 무료이용
        seven_day_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // 구매하는 버튼일 경우 젤리를 보유하고 있는지 체크한다.
                if (150 <= (Integer) Pref.load(getActivity(), "pref_jelly")) {
                    // The price passed back to onPurchase is not used; confirming always runs the
                    // same purchaseVoucher request.
                    CustomPopup.showPurchasePopup(getActivity(), 150, 2, new CustomPopup.OnPurchasePopupListener() {
                        @Override
                        public void onPurchase(int whatPrice) {
                            purchaseVoucher();
                        }

                        @Override
                        public void onAd() {
                        }
                    });
                } else {
                    CustomPopup.showPurchasePopup_noJelly(getActivity(), 150, 3, new CustomPopup.OnPurchasePopupNoJellyListener() {

                        @Override
                        public void Go_ChargeShop() {
                            Intent i = new Intent(getActivity(), IadMainActivity_new.class);
                            // Starts the shop with request code 2001 so that a result can come
                            // back to this fragment.
                            startActivityForResult(i, 2001);
                        }

                        @Override
                        public void onAd() {
                        }
                    });
                }
            }
        });


        return view;
    }


    /**
     * Builds its own Retrofit client and posts the purchase request. Whatever the server answers,
     * a non-null response ends in a wallet refresh.
     */
    private void purchaseVoucher(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Map<String, String> params = new HashMap<>();
        // The map is serialised through org.json, so the body is a JSON object with the keys
        // userToken and osType, and osType is always "AOS".
        params.put("userToken", (String)Pref.load(getActivity(), "login_account"));
        params.put("osType", "AOS");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
        PurchaseApi purchaseApi = retrofit.create(PurchaseApi.class);

        purchaseApi.FreeMembership_purchase(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mJsonObject = response.body();

                // A missing body, which Retrofit gives for non-2xx responses, is reported with the
                // already-used toast and returns before GetWallet and hideProgressDialog.
                if (null == mJsonObject){
                    Toast.makeText(getActivity(), getString(R.string.already_use_membership), Toast.LENGTH_SHORT).show();
                    return;
                }

                int nCode = mJsonObject.getAsJsonPrimitive("code").getAsInt();

                // Once the fragment has lost its activity, no toast, cast or wallet refresh is
                // attempted.
                if (null == getActivity()) return;

                // Code 2000 is the success case; any other code is appended to the failure text,
                // so code 4001 shows that message followed by 4001.
                if (2000 ==  nCode) {
                    // Casts the host activity to Voucher_list_Activity so that it can be told the
                    // purchase is done.
                    Voucher_list_Activity activity2 = (Voucher_list_Activity) getActivity();
                    if( activity2 != null )
                        activity2.Purchase_done();

                    Toast.makeText(getActivity(), getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.charged_toast_fail) + nCode, Toast.LENGTH_SHORT).show();
                }

                // Refreshes the wallet after both success and failure codes, so the stored jelly
                // count follows the server either way.
                GetWallet();
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Reloads the wallet and stores the jelly count and membership fields in preferences. The
     * jelly check and the experienced-flag texts in this fragment read those stored values later.
     */
    public void GetWallet() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Gson gsonconverter = new Gson();

        String authToken = (String) Pref.load(getActivity(), "login_account");
        if (null == authToken) return;

        WalletApi walletapi = retrofit.create(WalletApi.class);

        walletapi.getWallet(authToken).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject mJsonObject = response.body();
                // Without a body the preferences keep their old values.
                if (null == mJsonObject) return;

                JsonObject mJsonObject2 = mJsonObject.getAsJsonObject("data");
                Packet.IosRegist info = new Packet.IosRegist();

                info = gsonconverter.fromJson(mJsonObject2, Packet.IosRegist.class);

                // These five preference keys are filled from the "data" object's wallet section,
                // and the membership values come from its membership part.
                Pref.save(getActivity(), "pref_jelly", info.wallet.jellies);
                Pref.save(getActivity(), "pref_grade", info.wallet.membership.grade);
                Pref.save(getActivity(), "pref_role", info.wallet.membership.role);
                Pref.save(getActivity(), "pref_experienced", info.wallet.membership.experienced);
                Pref.save(getActivity(), "pref_autorenwing", info.wallet.membership.autoRenewing);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Maps a JSON "error_message" field onto message when Gson reads an error body.
     */
    public class RestError {
        @SerializedName("error_message")
        public String message;
    }


}
