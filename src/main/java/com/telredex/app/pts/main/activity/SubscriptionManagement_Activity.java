/*
 * Shows one membership subscription passed in through the MEMBERSHIP extra and lets the host
 * manage its two guest slots and the store subscription. onCreate reads the extra, binds views and
 * listeners, and view_setting fills the host picture, the dates and both guest slots. Tapping an
 * empty slot requests an invitation URL and hands it to the share sheet. Tapping a filled slot
 * opens an overlay whose delete action, after a confirmation popup, removes that guest on the
 * server. mSlot is shared by the slot taps, the delete popup and Delete_Friend, so a slot tap must
 * set it before a delete runs.
 */
package com.telredex.app.pts.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.MembershipsApi;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.membership;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SubscriptionManagement_Activity extends BaseActivity {
    RelativeLayout main_layout;
    ImageView back_btn;
    LinearLayout overlay;
    ImageView my_porfile;
    ImageView friend1_profile;
    ImageView friend2_profile;
    TextView friend1_id;
    TextView friend2_id;
    LinearLayout friend1_layout;
    LinearLayout friend2_layout;
    LinearLayout friend_delete;
    TextView registe_date;
    TextView used_date;
    TextView member_cancel;
    TextView cancel_title;

    /**
     * Shared Glide options apply center-crop and then RoundedCorners(180). A 180-pixel corner
     * radius turns any image up to 360 pixels square into a circle.
     */
    private RequestOptions requestOptions = new RequestOptions();
    /**
     * Index of the guest slot tapped last: 0 for the first friend view and 1 for the second. The
     * delete popup and Delete_Friend both read it.
     */
    private int mSlot = 0;
    public Retrofit mRetrofit;
    public Gson mGson;
    membership.membership_item membership;
    /**
     * Copied from the membership during onCreate. It decides both the cancel labels and which
     * popup the cancel action shows.
     */
    Boolean autoRenewing;

    @Override
    public void onBackPressed() {
        // Back first dismisses an open guest overlay and leaves the screen only when no overlay is
        // showing.
        if (overlay.getVisibility() == View.VISIBLE) {
            overlay.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management);
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(180));
        // The rest of onCreate and every handler read membership, so this Serializable extra is
        // required for the screen to work.
        Bundle extra = getIntent().getExtras();
        if (null != extra) {
            membership = (membership.membership_item) extra.getSerializable("MEMBERSHIP");
        }

        // MakeIniviteUrl and Delete_Friend each build their own client against a different base
        // URL instead of using this one.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://api.store.example:201")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mGson = new Gson();
        autoRenewing = membership.autoRenewing;
        main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        back_btn = (ImageView) findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        overlay = (LinearLayout) findViewById(R.id.overlay);
        my_porfile = (ImageView) findViewById(R.id.my_porfile);
        friend1_profile = (ImageView) findViewById(R.id.friend1_profile);
        friend2_profile = (ImageView) findViewById(R.id.friend2_profile);
        friend1_id = (TextView) findViewById(R.id.friend1_id);
        friend2_id = (TextView) findViewById(R.id.friend2_id);
        friend1_layout = (LinearLayout) findViewById(R.id.friend1_layout);
        friend2_layout = (LinearLayout) findViewById(R.id.friend2_layout);
        friend_delete = (LinearLayout) findViewById(R.id.friend_delete);
        registe_date = (TextView) findViewById(R.id.registe_date);
        used_date = (TextView) findViewById(R.id.used_date);
        member_cancel = (TextView) findViewById(R.id.member_cancel);
        cancel_title = (TextView) findViewById(R.id.cancel_title);
        // When the subscription will not auto-renew, the cancel action and its title are
        // relabelled as a restart and renewal.
        if (!autoRenewing) {
            member_cancel.setText("구독 재시작 >");
            cancel_title.setText("구독 갱신");
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A tap on main_layout hides the overlay.
        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlay.setVisibility(View.GONE);
            }
        });
        friend1_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSlot = 0;
                // A guest with a null name marks the slot as empty and starts an invitation. A
                // named guest brings the overlay and this slot's panel to the front, so delete
                // then acts on slot 0. The slot handlers read guests at index 0 and 1, so the list
                // must hold at least two entries.
                if (membership.guests.get(0).name == null) {
                    MakeIniviteUrl(membership.membershipId, mSlot);
                } else {
                    overlay.setVisibility(View.VISIBLE);
                    overlay.bringToFront();
                    friend1_layout.bringToFront();
                }
            }
        });
        friend2_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSlot = 1;
                if (membership.guests.get(1).name == null) {
                    MakeIniviteUrl(membership.membershipId, mSlot);
                } else {
                    overlay.setVisibility(View.VISIBLE);
                    overlay.bringToFront();
                    friend2_layout.bringToFront();
                }
            }
        });
        friend_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation text embeds the guest name of whichever slot mSlot last pointed
                // to.
                final String message = getString(R.string.friend_del, membership.guests.get(mSlot).name);
                CustomPopup.showBasicPopup(SubscriptionManagement_Activity.this, 0, message, new CustomPopup.OnCustomPopupListener() {
                    @Override
                    public void onConfirm(int i) {
                        Delete_Friend(membership.membershipId);
                    }

                    @Override
                    public void onCancel() {

                    }

                });
            }
        });
        member_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches end in go_market_sub; only the popup type differs, 1 while
                // auto-renewing and 6 otherwise.
                if (autoRenewing) {
                    CustomPopup.showBasicPopup(SubscriptionManagement_Activity.this, 1, new CustomPopup.OnCustomPopupListener() {
                        @Override
                        public void onConfirm(int i) {
                            go_market_sub();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    CustomPopup.showBasicPopup(SubscriptionManagement_Activity.this, 6, new CustomPopup.OnCustomPopupListener() {
                        @Override
                        public void onConfirm(int i) {
                            go_market_sub();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        view_setting();
    }

    /**
     * Opens the store's subscription page for this app's package with sku plus_basic. If no
     * activity can handle that intent, it falls back to the general subscriptions page. The screen
     * finishes in either case.
     */
    private void go_market_sub(){
        String packageName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=plus_basic&package=" + packageName));
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/account/subscriptions"));
            this.startActivity(intent);
        }
        finish();
    }

    private void view_setting() {
        Glide.with(this).load(membership.host.thumbnail).centerCrop().apply(requestOptions).into(my_porfile);
        registe_date.setText(getDate(membership.registeredAt + ""));
        // Shows the membership period as start ~ end, with each side formatted by getDate, so an
        // unparsable end appears as "xx".
        used_date.setText(getDate(membership.registeredAt) + " ~ " + getDate(membership.expiredAt));
        // For an empty slot, with a null guest name, the view gets the empty-user background and a
        // blank label. A filled slot loads the guest thumbnail and falls back to my_icon if
        // loading fails.
        if (membership.guests.get(0).name != null) {
            Glide.with(this).load(membership.guests.get(0).thumbnail).centerCrop().error(R.drawable.my_icon).apply(requestOptions).into(friend1_profile);
            friend1_id.setText(membership.guests.get(0).name);
        } else {
            friend1_profile.setBackgroundResource(R.drawable.ic_empty_user);
            friend1_id.setText("");
        }
        if (membership.guests.get(1).name != null) {
            Glide.with(this).load(membership.guests.get(1).thumbnail).centerCrop().error(R.drawable.my_icon).apply(requestOptions).into(friend2_profile);
            friend2_id.setText(membership.guests.get(1).name);
        } else {
            friend2_profile.setBackgroundResource(R.drawable.ic_empty_user);
            friend2_id.setText("");
        }
    }

    /**
     * Converts millisecond epoch text to yyyy.MM.dd in the default time zone, exactly as the
     * purchase list does. It returns "xx" whenever the text is not a number.
     */
    private String getDate(String date) {
        try {
            Long lDate = Long.parseLong(date);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy.MM.dd");
            return simpleDate.format(new Date(lDate));
        } catch (Exception ex) {
            return "xx";
        }
    }

    /**
     * Requests an invitation link for the given slot of the given membership, using the saved
     * login_account token. Without a token nothing happens and no progress dialog appears. The
     * dialog is hidden in both callbacks before any body check, so it never stays up after a
     * reply.
     */
    private void MakeIniviteUrl(int id, int slot) {
        final String id_token = (String) Pref.load(this, "login_account");
        if (id_token == null) return;
        showProgressDialog();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.store.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MembershipsApi api = mRetrofit.create(MembershipsApi.class);
        Call<JsonObject> getCall = api.MemberShipInvitation(id, slot, id_token);
        getCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgressDialog();
                JsonObject mJsonObject = response.body();
                // A null body ends silently. Otherwise data is re-parsed from its own JSON text,
                // and its invitationUrl is read as a string and shared.
                if (mJsonObject == null) return;
                JsonObject data = mJsonObject.getAsJsonObject("data");
                JsonParser jsonParser = new JsonParser();
                JsonObject invationurl = jsonParser.parse(data.toString()).getAsJsonObject();
                String invitaionUrl = invationurl.get("invitationUrl").getAsString();
                SendFriendInvite(invitaionUrl);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressDialog();
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Asks the server to clear guest slot mSlot of the given membership. A null body closes the
     * overlay and shows a toast saying the slot cannot be cleared and that clearing is allowed
     * once a month.
     */
    private void Delete_Friend(int id) {
        final String id_token = (String) Pref.load(this, "login_account");
        if (id_token == null) return;
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.store.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MembershipsApi api = mRetrofit.create(MembershipsApi.class);
        Call<JsonObject> getCall = api.GuestsDelete(id, mSlot, id_token);
        getCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mJsonObject = response.body();
                if (mJsonObject == null) {
                    overlay.setVisibility(View.GONE);
                    Toast.makeText(SubscriptionManagement_Activity.this, "해당슬롯을 비울수 없습니다.\n월별 1회만 가능합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code 2000 changes anything; other codes leave the overlay open and the slot
                // unchanged.
                int code = mJsonObject.getAsJsonPrimitive("code").getAsInt();
                if (code == 2000) {
                    // Nulling the name locally makes the next tap on this slot start an invitation
                    // instead of reopening the overlay.
                    membership.guests.get(mSlot).name = null;
                    membership.guests.get(mSlot).thumbnail = null;
                    Toast.makeText(SubscriptionManagement_Activity.this, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
                    overlay.setVisibility(View.GONE);
                    if (mSlot == 0) {
                        // This sets the image source to the empty-user icon, which replaces the
                        // loaded guest picture; view_setting sets the background instead.
                        friend1_profile.setImageResource(R.drawable.ic_empty_user);
                        friend1_id.setText("");
                    } else if (mSlot == 1) {
                        friend2_profile.setImageResource(R.drawable.ic_empty_user);
                        friend2_id.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shares the share_text string filled with the current account id, followed by a blank line
     * and the invitation URL, through a chooser so the user picks the target app.
     */
    private void SendFriendInvite(String invitationUrl) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String text = getString(R.string.share_text, AccountManager.getId(this)) + "\n\n" + invitationUrl;
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "멤버십 초대하기"));
    }

}
