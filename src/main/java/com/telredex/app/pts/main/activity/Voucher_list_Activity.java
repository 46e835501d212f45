/*
 * Shows the voucher list in a single-tab pager and, when opened with an INVITECODE extra, runs a
 * membership-invite flow. The flow first refreshes the user's wallet from the server into
 * preferences with getUserinfo, off the main thread. Then invite_pop reads login_account,
 * pref_grade and pref_role to choose between a login toast, a popup only, a confirm popup or an
 * immediate agreeInvite request. An accepted invite shows a welcome popup and calls Purchase_done
 * to refresh the voucher fragment.
 */
package com.telredex.app.pts.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.InvitationApi;
import com.telredex.app.pts.main.fragment_new.VoucherList_Fragment;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.Invit_data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Voucher_list_Activity extends AppCompatActivity {



    private VoucherList_Fragment voucherList_fragment;
    private ImageView back_btn;
    public Retrofit mRetrofit;
    /**
     * Used in agreeInvite to map the response's "data" object onto Invit_data.
     */
    public Gson mGson ;
    private    static ViewPager mPager;
    private Voucher_PagerAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);


        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://app.service.example:201")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mGson =new Gson();



         // Created before the adapter because Voucher_PagerAdapter hands out this same instance
         // for its page, which also lets Purchase_done reach it directly.
         voucherList_fragment = new VoucherList_Fragment();


        mPager = (ViewPager) findViewById(R.id.pager);
        adapter = new Voucher_PagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);



        back_btn = (ImageView) findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Intent intent = getIntent();



        // Only an intent carrying the INVITECODE extra starts the invite flow; without it the
        // screen just lists vouchers.
        if(intent!=null) {
            String InviteCode = intent.getStringExtra("INVITECODE");
            if(InviteCode!=null){
                // The wallet is fetched on its own thread, and invite_pop runs back on the main
                // thread after it, so the prefs are updated before invite_pop reads them.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getUserinfo();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                invite_pop(InviteCode);
                            }
                        });
                    }
                }).start();
                mPager.setCurrentItem(1);

            }

        }


        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.setupWithViewPager(mPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Iterate over all tabs and set the custom view
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(adapter.getPageTitle(i).toString()));
        }

        mPager.bringToFront();
        tabLayout.bringToFront();

    }

    private View createTabView(final String tabName) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_tab_indicator, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.slide_tab_text);
        txt_name.setText(tabName);
        return tabView;
    }



    public class Voucher_PagerAdapter extends FragmentPagerAdapter {

        public Voucher_PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
                // Every position maps to the one fragment built in onCreate; with getCount at 1,
                // only position 0 is requested.
                return voucherList_fragment;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if(position == 0){

                return "이용권 관리";
            }


            return "";
        }
    }


    /**
     * Called after an accepted invite: it invokes the fragment's onResume directly so the fragment
     * reruns its resume work, then notifies the adapter of a data change.
     */
    public void Purchase_done(){
        voucherList_fragment.onResume();
        adapter.notifyDataSetChanged();

        mPager.setCurrentItem(1);

    }

    /**
     * Runs on the main thread, since it shows toasts and popups, and reads the preferences
     * getUserinfo has just written. With no login_account, a toast asks the user to log in and tap
     * the URL again. Grade PLUS with role HOST shows popup type 4, and neither button does
     * anything. PLUS with GUEST shows popup type 3 and sends the invite only on confirm. PLUS with
     * any other role does nothing. Any other grade sends the invite at once.
     */
    public void invite_pop(final String InviteCode){
        final String id = (String) Pref.load(this,"login_account");

if(id==null){

    Toast.makeText(this,"로그인 하신뒤에 다시 url을 눌러주세요",Toast.LENGTH_SHORT).show();
}

else {
    if (Pref.load(this, "pref_grade").equals("PLUS")) {
        if (Pref.load(this, "pref_role").equals("HOST")) {


            CustomPopup.showBasicPopup(this, 4, new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onConfirm(int bestCreatorId) {


                }

                @Override
                public void onCancel() {


                }
            });
        } else if (Pref.load(this, "pref_role").equals("GUEST")) {
            CustomPopup.showBasicPopup(this, 3, new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onConfirm(int bestCreatorId) {

                    agreeInvite(InviteCode, id);

                }

                @Override
                public void onCancel() {


                }
            });


        }
    } else {

        agreeInvite(InviteCode, id);

    }

}


    }
    /**
     * Builds its own Retrofit client on a separate base address, with scalar and Gson converters,
     * and enqueues MemberShipInvite(InviteCode, id) asynchronously. On Android, Retrofit delivers
     * these callbacks on the main thread, so popups are shown straight from them. Every outcome
     * except code 2000 shows popup type 5: a null body, any other code, or a transport failure.
     */
    public void agreeInvite(String InviteCode, final String id){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        InvitationApi interfaces = retrofit.create(InvitationApi.class);
        interfaces.MemberShipInvite(InviteCode,id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // body() is null when the HTTP status is not successful or there is no body, and
                // that case goes to the first branch.
                JsonObject getjson=response.body();

                if (getjson==null){
                    CustomPopup.showBasicPopup(Voucher_list_Activity.this,
                            5 , new CustomPopup.OnCustomPopupListener() {
                                @Override
                                public void onConfirm(int bestCreatorId) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                else {

                    // Only 2000 takes the accepted path; 4094 and every other value end in the
                    // same popup type 5.
                    int  code = getjson.getAsJsonPrimitive("code").getAsInt();
                    if(code == 2000) {

                        JsonObject dataJson = getjson.getAsJsonObject("data");
                        Invit_data invit_data = new Invit_data();
                        // The Invit_data made on the line above is replaced by the Gson result;
                        // the welcome text then formats R.string.share_text2 with host.name from
                        // that result.
                        invit_data = mGson.fromJson(dataJson, Invit_data.class);
                        String string;
                        string = getString(R.string.share_text2,invit_data.host.name);
                        CustomPopup.showMemberWelcomePopup(Voucher_list_Activity.this,
                                2 , string  ,new CustomPopup.OnCustomPopupListener() {
                                    @Override
                                    public void onConfirm(int bestCreatorId) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        // Runs right after the welcome popup is shown, so the voucher list is
                        // refreshed once the invite is accepted.
                        Purchase_done();
                    }
                    else if(code==4094){
                        CustomPopup.showBasicPopup(Voucher_list_Activity.this,
                                5, new CustomPopup.OnCustomPopupListener() {
                                    @Override
                                    public void onConfirm(int bestCreatorId) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    }
                    else{
                        CustomPopup.showBasicPopup(Voucher_list_Activity.this,
                                5, new CustomPopup.OnCustomPopupListener() {
                                    @Override
                                    public void onConfirm(int bestCreatorId) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                CustomPopup.showBasicPopup(Voucher_list_Activity.this,
                        5, new CustomPopup.OnCustomPopupListener() {
                            @Override
                            public void onConfirm(int bestCreatorId) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

    }

    /**
     * sendPacket returns the reply directly, so this waits on the network and must run off the
     * main thread, as onCreate arranges. It sends an IosRegist packet with req_type "check" and
     * the stored login_account as firebaseId. On a non-null reply it copies jellies, grade and
     * role into pref_jelly, pref_grade and pref_role. Session-expired and network-unstable errors
     * are only printed and any other exception only logged, so a failure leaves the earlier
     * preference values for invite_pop.
     */
    private void getUserinfo(){
        try {
            Packet.IosRegist request_data = new Packet.IosRegist();
            request_data.req_type = "check";


            request_data.firebaseId = (String) Pref.load(this, "login_account");

            Packet ippData = new Packet(request_data);

            try {

                Packet.IosRegist data_login = (Packet.IosRegist) SessionHolder.sendPacket("https://app.service.example:8443/connect", ippData).getData();

                if(data_login!=null) {

                    // These keys are what invite_pop reads next; a reply whose wallet or
                    // membership is null throws here and falls to the outer catch, keeping the old
                    // values.
                    Pref.save(this, "pref_jelly", data_login.wallet.jellies);
                    Pref.save(this,"pref_grade" , data_login.wallet.membership.grade);
                    Pref.save(this,"pref_role" , data_login.wallet.membership.role);


                }

            } catch (SessionExpiredException e) {
                e.printStackTrace();

            } catch (NetworkUnstableException e) {
                e.printStackTrace();


            }

        } catch (Exception e) {
            Log.d("error",String.valueOf(e.getMessage()));

        }
    }

    }
