/*
 * Runs the membership sign-up screen. onCreate wires the buttons and then calls startBilling,
 * which builds a BillingModule. When that module is ready, it asks Play for the one subscription
 * product and keeps it in plusDetails. The subscribe button reaches billingModule.purchase only
 * after the login, grade and product checks pass. A completed purchase comes back through the
 * module's onSuccess into membershipComplete, which posts the purchase token to the server. A 2000
 * reply leads to getWallet, which copies the server's wallet into Pref and closes the screen.
 */
package com.telredex.app.iad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.lsj.util.BillingModule;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.a.databinding.ActivitySubscriptionBinding;
import com.telredex.app.pts.agreement.AgreementBrowserActivity;
import com.telredex.app.pts.httpmethod.MembershipsApi;
import com.telredex.app.pts.httpmethod.WalletApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.inAppProducts;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * PLUS 멤버십 가입 화면: 구독 상품 plus_basic 을 Play 결제로 사고, 받은 구매 토큰을 서버(/memberships)에
 * 보내 검증받는다. 등급은 서버가 검증한 뒤 지갑을 다시 읽어 바뀐다. 무료 체험 안내는 체험한 적 없는
 * 계정(pref_experienced 가 아님)에게만 보인다.
 */
public class SubscriptionActivity extends BaseActivity {
    /**
     * The same id is asked of Play and placed in the store's subscription link, so both refer to
     * one product.
     */
    public static final String SKU_PLUS_BASIC = "plus_basic";
    private static final String IN_APP_REQUEST = "GOOGLE";

    private ActivitySubscriptionBinding binding;
    /**
     * Set in startBilling at the end of onCreate; onResume still checks it for null before use.
     */
    private BillingModule billingModule;
    /** Play 가 알려 준 구독 상품; 결제를 쓸 수 없으면 null 로 남는다. */
    private ProductDetails plusDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 무료 체험은 계정당 한 번: 체험한 계정에는 안내를 숨긴다.
        boolean experienced = Boolean.TRUE.equals(Pref.load(this, "pref_experienced"));
        // Boolean.TRUE.equals above counts a missing or non-Boolean pref as false, so an account
        // with no stored flag sees the free-month line.
        binding.txt1monthFree.setVisibility(experienced ? View.GONE : View.VISIBLE);
        binding.subText.setText(getString(R.string.memebership_price));

        // One listener is shared by the three store-link views, so each opens the same Play
        // subscription page.
        View.OnClickListener goMarket = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMarketSubscription();
            }
        };
        binding.goMarket1.setOnClickListener(goMarket);
        binding.goMarket2.setOnClickListener(goMarket);
        binding.goMarket3.setOnClickListener(goMarket);

        binding.txtServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement browser is told which document to show through the "type" extra: 1
                // here for the service agreement, 2 below for the privacy policy.
                startActivity(new Intent(SubscriptionActivity.this, AgreementBrowserActivity.class).putExtra("type", 1));
            }
        });
        binding.txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubscriptionActivity.this, AgreementBrowserActivity.class).putExtra("type", 2));
            }
        });

        binding.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe();
            }
        });

        // Billing starts after every listener is set; until Play answers, plusDetails stays null
        // and subscribe only shows a toast.
        startBilling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 승인되지 않은 채 남은 구독(앱이 도중에 닫힌 경우)을 서버에 마저 보낸다.
        if (billingModule != null) billingModule.onResume(BillingClient.ProductType.SUBS);
    }

    private void startBilling() {
        // Builds the one-item list the module queries: a plus_basic entry whose store id equals
        // its own id.
        final List<inAppProducts.items> products = new ArrayList<>();
        inAppProducts.items plus = new inAppProducts().new items();
        plus.productId = SKU_PLUS_BASIC;
        plus.marketProductId = SKU_PLUS_BASIC;
        products.add(plus);

        // This callback carries the whole purchase flow: ready triggers the product query, success
        // forwards the purchase to the server, and failure turns the billing response code into a
        // toast.
        billingModule = new BillingModule(this, LifecycleOwnerKt.getLifecycleScope(this), new BillingModule.Callback() {
            @Override
            public void onBillingModulesIsReady() {
                billingModule.querySkuDetail(BillingClient.ProductType.SUBS, products, new Function1<List<ProductDetails>, Unit>() {
                    @Override
                    public Unit invoke(List<ProductDetails> result) {
                        // Only the plus_basic product is kept; if Play returns none, plusDetails
                        // keeps its previous value, which is null the first time.
                        for (ProductDetails details : result) {
                            if (SKU_PLUS_BASIC.equals(details.getProductId())) plusDetails = details;
                        }
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onSuccess(Purchase purchase) {
                membershipComplete(purchase);
            }

            @Override
            public void onFailure(int errorCode) {
                // Cancelling and already owning the subscription get their own messages; any other
                // code is shown after "error:", for example "error:6".
                if (errorCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Toast.makeText(SubscriptionActivity.this, "구매를 취소하셨습니다.", Toast.LENGTH_SHORT).show();
                } else if (errorCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Toast.makeText(SubscriptionActivity.this, getString(R.string.already_membership), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SubscriptionActivity.this, "error:" + errorCode, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void subscribe() {
        // The checks run in order. No login opens the login selector, a stored PLUS grade blocks a
        // second purchase, and a missing product stops the flow before Play is called.
        if (!AccountManager.isLoggedIn(this)) {
            new AccountManager().showLoginSelector(this, AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        if ("PLUS".equals(Pref.load(this, "pref_grade"))) {
            Toast.makeText(this, getString(R.string.already_membership), Toast.LENGTH_SHORT).show();
            return;
        }
        if (plusDetails == null) {
            // Play 결제를 쓸 수 없는 기기: 상품을 받지 못했으니 결제를 시작하지 않는다.
            Toast.makeText(this, "결제 서비스를 사용할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        // purchase only starts the Play flow; the result arrives later through the callback's
        // onSuccess or onFailure.
        billingModule.purchase(plusDetails);
    }

    /** 구매 토큰을 서버에 보내 검증받는다; 2000 일 때만 가입된 것으로 본다. */
    void membershipComplete(Purchase purchase) {
        Map<String, String> params = new HashMap<>();
        params.put("userToken", (String) Pref.load(this, "login_account"));
        // Only the first product of the purchase is sent, as both productId and marketProductId,
        // just as the single product was registered in startBilling.
        params.put("productId", purchase.getProducts().get(0));
        params.put("marketProductId", purchase.getProducts().get(0));
        params.put("from", IN_APP_REQUEST);
        params.put("receiptData", purchase.getPurchaseToken());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());

        // The dialog is hidden first in both onResponse and onFailure, so it closes whether the
        // request answers or fails.
        showProgressDialog();
        retrofit().create(MembershipsApi.class).PlusMembership(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgressDialog();
                JsonObject json = response.body();
                // The body's own code field is used when a body exists; otherwise the HTTP status
                // is used, so a 500 with an empty body is reported as failure 500.
                int code = json == null ? response.code() : json.getAsJsonPrimitive("code").getAsInt();
                if (code == 2000) {
                    FirebaseAnalyticsTracker.JOIN_GROUP(SubscriptionActivity.this, "PLUS");
                    Toast.makeText(SubscriptionActivity.this, getString(R.string.purchase_done), Toast.LENGTH_SHORT).show();
                    // The grade is not changed here; getWallet reloads it from the server, and
                    // only that call closes the screen.
                    getWallet();
                } else {
                    Toast.makeText(SubscriptionActivity.this, getString(R.string.charged_toast_fail) + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressDialog();
                // A network failure only logs its message: no toast is shown and the screen stays
                // open.
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /** 서버의 지갑으로 등급과 체험 여부를 맞춘 뒤 화면을 닫는다. */
    private void getWallet() {
        String user = (String) Pref.load(this, "login_account");
        retrofit().create(WalletApi.class).getWallet(user).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject json = response.body();
                // With a body, the wallet's jellies and membership fields overwrite the local
                // prefs, including pref_grade read by subscribe and pref_experienced read in
                // onCreate.
                if (json != null) {
                    Packet.IosRegist info = new Gson().fromJson(json.getAsJsonObject("data"), Packet.IosRegist.class);
                    Pref.save(SubscriptionActivity.this, "pref_jelly", info.wallet.jellies);
                    Pref.save(SubscriptionActivity.this, "pref_grade", info.wallet.membership.grade);
                    Pref.save(SubscriptionActivity.this, "pref_role", info.wallet.membership.role);
                    Pref.save(SubscriptionActivity.this, "pref_experienced", info.wallet.membership.experienced);
                    Pref.save(SubscriptionActivity.this, "pref_autorenwing", info.wallet.membership.autoRenewing);
                }
                // The screen closes whether or not a body came back, and onFailure below closes it
                // too.
                finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                finish();
            }
        });
    }

    /**
     * A new Retrofit is built on each call; the scalars factory comes first, so it handles
     * plain-string types and JsonObject replies fall through to Gson.
     */
    private Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl("https://app.server.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** 구독 관리와 해지는 Play 스토어의 구독 화면에서 한다. */
    private void goMarketSubscription() {
        try {
            // The link carries this app's package and the plus_basic sku, so Play opens this
            // subscription's page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + SKU_PLUS_BASIC + "&package=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Play 스토어를 열 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
