/*
 * Shows the signed-in user's memberships as a vertical card list and fetches them again every time
 * the fragment resumes. onCreateView sets up the RecyclerView, its adapter and the rounded-image
 * options, and onResume then calls getMembership. getMembership sends the saved auth token, parses
 * the response's "data" object into a membership packet, swaps that packet's list into
 * membershipArrayList and tells the adapter to redraw. The adapter picks a layout by grade: a
 * "FREE" item gets a short date-range card, and any other grade gets a plus card whose content
 * depends on whether its role is "HOST" or "GUEST". The empty-state layout appears when the
 * response has no body, the call fails or the list comes back with no items.
 */
package com.telredex.app.pts.main.fragment_new;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.MembershipsApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.SubscriptionManagement_Activity;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.membership;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// 이용권 리스트
public class VoucherList_Fragment extends BaseFragment {

    public Retrofit mRetrofit;
    /**
     * Turns the response's "data" object into a membership packet inside getMembership; it is
     * created in onCreateView, which the fragment lifecycle runs before onResume starts the first
     * request.
     */
    public Gson mGson;

    /**
     * The adapter reads membershipArrayList directly from the fragment, so replacing that field
     * and calling notifyDataSetChanged is all it takes to redraw the list.
     */
    Voucher_Adapter voucher_adapter;
    RecyclerView recycler;

    // 멤버십
    ArrayList<membership.membership_item> membershipArrayList;

    // 뷰 타입
    private final int TYPE_FREE = 0;
    /**
     * Returned by getItemViewType and checked in onCreateViewHolder, where only TYPE_FREE inflates
     * item_free and any other value inflates item_plus.
     */
    private final int TYPE_PULS = 1;

    // 프로필 이미지를 라운드 처리하기 위해 사용
    private RequestOptions requestOptions = new RequestOptions();

    // 결제내역이 없는 경우 보여줄 레이아웃
    RelativeLayout no_layout;

    /**
     * Because the fetch runs on every resume, coming back from another activity such as
     * SubscriptionManagement_Activity reloads the list from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMembership();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.voucher_fragment, container, false);


        // 프로필 사진을 라운드 처리 한다.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(90));

        // Built with the same converter setup as the instance in getMembership but with a
        // different base address; it is kept in a public field.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://service.example:201")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mGson = new Gson();



        // 멤버십 리스트
        recycler = view.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);

        // The adapter is attached before any data arrives; getItemCount returns 0 while
        // membershipArrayList is still null, so the first layout pass never reads the list.
        voucher_adapter = new Voucher_Adapter();
        recycler.setAdapter(voucher_adapter);

        // Its visibility is only changed by the getMembership callbacks, so until the first
        // response it keeps whatever the layout file gives it.
        no_layout = (RelativeLayout)view.findViewById(R.id.no_layout);


        return view;
    }

    /**
     * Needs the views from onCreateView, because its callbacks touch no_layout and
     * voucher_adapter. Each call builds a fresh Retrofit client and replaces the whole list with
     * the server's answer.
     */
    public void getMembership(){

        // 멤버십 가져오기

        String authToken = (String) Pref.load(getActivity(), "login_account");
        // Without a saved login token no request is made, and the current list and empty-state
        // view stay as they are.
        if (null == authToken){
            return;
        }

        // Retrofit tries converter factories in the order they are added; the scalars factory only
        // handles strings and primitives, so the JsonObject response falls through to the Gson
        // factory.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MembershipsApi getMembershipApi = retrofit.create(MembershipsApi.class);

        // The request runs asynchronously, and on Android Retrofit delivers the callbacks on the
        // main thread, which is why they can update views directly.
        getMembershipApi.getMemebership(authToken).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Retrofit returns a null body for non-2xx responses; in that case the empty
                // layout is shown and the previous list stays in the adapter.
                JsonObject mJsonObject = response.body();

                if (null == mJsonObject){
                    no_layout.setVisibility(View.VISIBLE);
                    return;
                }

                JsonObject mJsonObject2 = mJsonObject.getAsJsonObject("data");

                membership membership_packet = new membership();

                // The packet built on the line above is replaced at once by the one Gson creates
                // from the "data" object.
                membership_packet = mGson.fromJson(mJsonObject2,membership.class);

                membershipArrayList = membership_packet.memberships;

                // Redraws from the new list first; the size check below then decides whether the
                // empty-state layout covers it, so three items hide it and zero items show it.
                voucher_adapter.notifyDataSetChanged();

                if(membershipArrayList.size()==0){
                    no_layout.setVisibility(View.VISIBLE);
                }else {
                    no_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null to Log.d.
                Log.d("error", String.valueOf(t.getMessage()));
                no_layout.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Treats the string as epoch milliseconds and formats it as yyyy.MM.dd in the device's default
     * time zone; for example "86400000" becomes 1970.01.02 when that zone is UTC.
     */
    private String getDate(String _date) {
        Long date = Long.parseLong(_date);
        try {
            SimpleDateFormat FirstDate = new SimpleDateFormat(("yyyy.MM.dd"));

            String formattedDate = FirstDate.format(new Date(date));

            return formattedDate;


        } catch (Exception e) {

            // Used when formatting throws, so the free card shows this text in place of a date.
            return "xx";
        }
    }



    /**
     * Holder for FREE-grade cards, which only show the usage period built by getDate.
     */
    public class FREE_ViewHolder extends RecyclerView.ViewHolder{
        TextView use_date;

        public FREE_ViewHolder(@NonNull View itemView) {
            super(itemView);

            use_date = itemView.findViewById(R.id.use_date);
        }
    }


    // 플러스 멤버십 ViewHolder
    public class PLUS_ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views of the plus card; both HOST and GUEST binding write into the same set of views, so
         * each bind has to set every field it changes.
         */
        private TextView sub_manager_btn,host_name,date_title,price,member_text,next_date,title_2,sub_title;


        private ImageView my_profile,friend_profile1,friend_profile2;


        private TextView friend_name1,friend_name2;

        private LinearLayout friend_layout1,friend_layout2,top_layout;

        // 레이아웃에서 읽은 초기 상태 (호스트 카드로 재사용될 때 복원)
        private CharSequence default_member_text,default_host_name,default_next_date;
        /**
         * Defaults read once from the freshly inflated layout. GUEST binding overwrites
         * member_text, host_name and next_date and changes two visibilities, and HOST binding
         * restores these saved values so that a recycled holder does not keep a guest's text.
         */
        private int default_next_date_visibility,default_date_title_visibility;

        public PLUS_ViewHolder(@NonNull View itemView) {
            super(itemView);

            sub_manager_btn = itemView.findViewById(R.id.sub_manager_btn);//구독관리
            host_name = itemView.findViewById(R.id.host_name);//호스트이름

            date_title = itemView.findViewById(R.id.date_title);//날짜
            price = itemView.findViewById(R.id.price);//가격
            member_text = itemView.findViewById(R.id.member_text);//멤버 텍스트

            next_date = itemView.findViewById(R.id.next_date);

            title_2 = itemView.findViewById(R.id.title_2);//3일무료체험 텍스트+ 멤버십 포맷
            sub_title=itemView.findViewById(R.id.sub_title);//구독중+사용중

            my_profile = itemView.findViewById(R.id.my_profile);//내 프로필 사진 (무료체험)
            friend_profile1 = itemView.findViewById(R.id.friend_profile1);//제일 처음 친구 프로필 사진
            friend_profile2 = itemView.findViewById(R.id.friend_profile2);//2번째 친구 프로필 사진

            friend_name1 = itemView.findViewById(R.id.friend_name1);//첫번째 친구 이름
            friend_name2 = itemView.findViewById(R.id.friend_name2);//두번째 친구 이름

            friend_layout1=itemView.findViewById(R.id.friend_layout1);//첫번째 친구 레이아웃
            friend_layout2=itemView.findViewById(R.id.friend_layout2);//두번째 친구 레이아웃

            // This id is taken from the com.mobon.sdk R class rather than the app's own R; the
            // view found is the one in item_plus that carries that id value.
            top_layout=itemView.findViewById(com.mobon.sdk.R.id.top_layout);

            // Captured in the constructor, before any onBindViewHolder call has changed the texts.
            default_member_text = member_text.getText();
            default_host_name = host_name.getText();
            default_next_date = next_date.getText();
            default_next_date_visibility = next_date.getVisibility();
            default_date_title_visibility = date_title.getVisibility();

        }
    }


    /**
     * Adapter backed by the fragment's membershipArrayList. The item count, view type and bound
     * content are all read from that list at call time.
     */
    class Voucher_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Plus-type holders are created for every view type other than TYPE_FREE, so an
            // unknown grade still gets the plus layout.
            if(viewType ==TYPE_FREE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free, parent, false);
                return new FREE_ViewHolder(view);
            }else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plus, parent, false);
                return new PLUS_ViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // A plus card is filled by role. HOST restores the layout defaults and shows the guest
            // slots, while GUEST hides the slots and shows the host. For any other role the holder
            // keeps what it showed before, and only the click listener is replaced.
            if(holder != null) {
                // Type Plus
                if (holder instanceof PLUS_ViewHolder) {

                    // 호스트와 게스트의 UI 구분
                    if(membershipArrayList.get(position).role.equals("HOST")){// HOST일 경우

                        ((PLUS_ViewHolder)holder).title_2.setText(getString(R.string.plus_membership));
                        ((PLUS_ViewHolder)holder).sub_title.setText(getString(R.string.state_subscription));
                        ((PLUS_ViewHolder)holder).top_layout.setBackgroundResource(R.drawable.img_voucher_plus_1);
                        ((PLUS_ViewHolder)holder).sub_manager_btn.setVisibility(View.VISIBLE);
                        ((PLUS_ViewHolder)holder).price.setVisibility(View.VISIBLE);
                        ((PLUS_ViewHolder)holder).member_text.setText(((PLUS_ViewHolder)holder).default_member_text);
                        ((PLUS_ViewHolder)holder).host_name.setText(((PLUS_ViewHolder)holder).default_host_name);
                        ((PLUS_ViewHolder)holder).next_date.setText(((PLUS_ViewHolder)holder).default_next_date);
                        ((PLUS_ViewHolder)holder).next_date.setVisibility(((PLUS_ViewHolder)holder).default_next_date_visibility);
                        ((PLUS_ViewHolder)holder).date_title.setVisibility(((PLUS_ViewHolder)holder).default_date_title_visibility);


                        // Slot one shows guests[0] and is hidden when that guest's name is null;
                        // both slots are set explicitly on every HOST bind, which stops a recycled
                        // holder from showing an earlier card's guests.
                        if ( membershipArrayList.get(position).guests.get(0).name == null) {
                            ((PLUS_ViewHolder)holder).friend_layout1.setVisibility(View.GONE);
                        }else{


                            ((PLUS_ViewHolder)holder).friend_layout1.setVisibility(View.VISIBLE);
                            ((PLUS_ViewHolder)holder).friend_name1.setText(membershipArrayList.get(position).guests.get(0).name);
                            // Loads the guest thumbnail into slot one with centerCrop and then
                            // requestOptions, which holds the CenterCrop plus RoundedCorners(90)
                            // set up in onCreateView.
                            Glide.with(getActivity())
                                    .load(membershipArrayList.get(position).guests.get(0).thumbnail)
                                    .centerCrop()
                                    .apply(requestOptions)
                                    .into(((PLUS_ViewHolder)holder).friend_profile1);
                        }

                        // Slot two follows the same rule for guests[1], the second entry of the
                        // guest list.
                        if ( membershipArrayList.get(position).guests.get(1).name == null) {
                            ((PLUS_ViewHolder)holder).friend_layout2.setVisibility(View.GONE);
                        }else{
                            ((PLUS_ViewHolder)holder).friend_layout2.setVisibility(View.VISIBLE);
                            ((PLUS_ViewHolder)holder).friend_name2.setText(membershipArrayList.get(position).guests.get(1).name);
                            Glide.with(getActivity())
                                    .load(membershipArrayList.get(position).guests.get(1).thumbnail)
                                    .centerCrop()
                                    .apply(requestOptions)
                                    .into(((PLUS_ViewHolder)holder).friend_profile2);
                        }

                        // 자기 프로필 이미지 표시
                        Glide.with(getActivity())
                                .load(membershipArrayList.get(position).host.thumbnail)
                                .centerCrop()
                                .apply(requestOptions)
                                .into(((PLUS_ViewHolder)holder).my_profile);

                    }else if(membershipArrayList.get(position).role.equals("GUEST")) {// Guest일 경우

                        ((PLUS_ViewHolder) holder).friend_layout1.setVisibility(View.GONE);
                        ((PLUS_ViewHolder) holder).friend_layout2.setVisibility(View.GONE);
                        ((PLUS_ViewHolder) holder).title_2.setText(getString(R.string.plus_membership_ticket));
                        ((PLUS_ViewHolder) holder).sub_title.setText(getString(R.string.using));
                        ((PLUS_ViewHolder) holder).member_text.setText(getString(R.string.invite_friend));//초대한 분
                        ((PLUS_ViewHolder) holder).host_name.setText(membershipArrayList.get(position).host.name);//호스트 이름
                        ((PLUS_ViewHolder) holder).sub_manager_btn.setVisibility(View.GONE);
                        ((PLUS_ViewHolder) holder).price.setVisibility(View.GONE);//가격을 표시를 제거한다.

                        ((PLUS_ViewHolder)holder).top_layout.setBackgroundResource(R.drawable.img_voucher_fr_1);

                        // HOST 프로필 이미지 표시
                        Glide.with(getActivity())
                                .load(membershipArrayList.get(position).host.thumbnail)
                                .centerCrop()
                                .apply(requestOptions)
                                .into(((PLUS_ViewHolder) holder).my_profile);

                        // 게스트 멤버십 데이터 하단 적용
                        ((PLUS_ViewHolder) holder).next_date.setVisibility(View.VISIBLE);
                        ((PLUS_ViewHolder) holder).date_title.setVisibility(View.INVISIBLE);
                        ((PLUS_ViewHolder) holder).next_date.setText(getString(R.string.membership_using_ment));

                    }

                    // '구독관리' 버튼 클릭시
                    ((PLUS_ViewHolder) holder).sub_manager_btn.setOnClickListener(new View.OnClickListener() {
                        // A new listener is set on every bind and captures the position bound at
                        // that moment, so a rebind replaces the listener left by the card's
                        // previous item.
                        @Override
                        public void onClick(View v) {

                            // Reads the item at the captured position at tap time and passes it to
                            // SubscriptionManagement_Activity under the "MEMBERSHIP" extra key.
                            membership.membership_item item = membershipArrayList.get(position);
                            Intent openMembership = new Intent(getActivity(), SubscriptionManagement_Activity.class);
                            openMembership.putExtra("MEMBERSHIP", item);
                            startActivity(openMembership);

                        }
                    });

                } else if(holder instanceof FREE_ViewHolder){

                    // 이용기간
                    TextView use_date = ((FREE_ViewHolder) holder).use_date;
                    // Shows the period as the registeredAt date and the expiredAt date joined by "
                    // ~ ", each formatted by getDate.
                    use_date.setText(getDate(membershipArrayList.get(position).registeredAt) + " ~ " + getDate(membershipArrayList.get(position).expiredAt));

                }
            }

        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, which is the state before the first successful response,
            // and the list size otherwise.
            if(membershipArrayList == null || membershipArrayList.size() ==0){
                return 0;
            }else{
                return membershipArrayList.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The exact grade "FREE" selects the free layout; every other grade value selects the
            // plus layout.
            if(membershipArrayList.get(position).grade.equals("FREE")) {
                return TYPE_FREE;
            }else {
                return TYPE_PULS;
            }
        }
    }
}
