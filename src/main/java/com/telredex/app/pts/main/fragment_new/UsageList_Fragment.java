/*
 * Lists the signed-in user's jelly usage records, each row showing a title, a date, an optional
 * thumbnail and an amount used or returned. onCreateView builds the views, wires a header that
 * expands or collapses a bottom section, attaches an empty adapter and then calls GetUsages_list.
 * That method fetches the list with Retrofit and parses the data object into purchases. It then
 * swaps mArrayList for the parsed usages and refreshes the adapter, which reads mArrayList on
 * every bind. no_layout is shown when the reply is empty or has no body.
 */
package com.telredex.app.pts.main.fragment_new;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.JellyApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.purchases;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UsageList_Fragment extends BaseFragment {
    RecyclerView recycler;
    RelativeLayout headerLayout;
    Purchase_Adapter purchase_adapter;
    RelativeLayout top_layout;
    LinearLayout bottom_layout;
    ImageView img_expand;
    RelativeLayout no_layout;
    /**
     * Rows shown by Purchase_Adapter; replaced by reference, not refilled, when a reply arrives,
     * so the adapter must always read this field.
     */
    ArrayList<purchases.usage_item> mArrayList = new ArrayList<>();
    /**
     * Whether bottom_layout is expanded; starts collapsed and flips on each header tap.
     */
    Boolean isShown =false;
    private final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private final int TYPE_ITEM = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usagelist_fragment, container,
                false);
        headerLayout = (RelativeLayout) view.findViewById(R.id.layout_header);
        top_layout =  (RelativeLayout) view.findViewById(R.id.top_layout);
        bottom_layout = (LinearLayout)view.findViewById(R.id.bottom_layout);
        img_expand =  (ImageView)view.findViewById(R.id.img_expand);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first, then shows the up arrow with the section visible or the down
                // arrow with it gone, so the arrow always matches the state.
                isShown = !isShown;
                if(isShown){
                    img_expand.setBackgroundResource(R.drawable.ic_arrow_stroke_up_12);
                    bottom_layout.setVisibility(View.VISIBLE);
                }else{
                    img_expand.setBackgroundResource(R.drawable.ic_arrow_stroke_down_12);

                    bottom_layout.setVisibility(View.GONE);
                }

            }
        });
        recycler = (RecyclerView)view.findViewById(R.id.recycler);
        no_layout = (RelativeLayout) view.findViewById(R.id.no_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        purchase_adapter = new Purchase_Adapter();
        recycler.setAdapter(purchase_adapter);
        // The request goes out once per view creation; rows appear only after the asynchronous
        // reply.
        GetUsages_list();
        return view;
    }

    /**
     * Reads the string as milliseconds since the epoch and formats it as year.month.day in the
     * device's default time zone; the try covers only formatting, returning "xx" if that throws.
     */
    private String getDate(String timestamp_str) {

        long timestampe_long = Long.parseLong(timestamp_str);
        String format = "yyyy.MM.dd";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date netDate = (new Date((timestampe_long)));
            return sdf.format(netDate);
        } catch (Exception ex) {
            return "xx";
        }
    }
    /**
     * Holds the four views of a usage_item row so binding does not search the layout again.
     */
    public class Item_ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView date;
        private TextView content;
        private ImageView thumb;
        public Item_ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            date = (TextView) view.findViewById(R.id.date);
            content = (TextView) view.findViewById(R.id.content);
            thumb =  (ImageView) view.findViewById(R.id.thumb);
        }

    }




    class Purchase_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


        public Purchase_Adapter() {

        }



        /**
         * Every row is TYPE_ITEM, so onCreateViewHolder always builds an Item_ViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from((parent.getContext()))
                    .inflate(R.layout.usage_item, parent, false);
            Item_ViewHolder vh = new Item_ViewHolder(view);
            return vh;


        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder!=null) {
                if(holder instanceof  Item_ViewHolder) {
                    // Row data comes from mArrayList at the bound position, which stays in range
                    // because getItemCount reports the same list's size.
                    purchases.usage_item mItem = mArrayList.get(position);
                    Item_ViewHolder holder1 = (Item_ViewHolder)holder;

                    holder1.title.setText(mItem.title);
                    holder1.date.setText(getDate(mItem.purchasedAt));
                    // Type "U" rows show no thumbnail; any other type loads thumbUrl with Glide.
                    // Visibility is set on both paths because recycled holders keep the previous
                    // row's state.
                    if(mItem.type.equals("U")){
                        holder1.thumb.setVisibility(View.GONE);

                    }else{
                        holder1.thumb.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(mItem.thumbUrl).into(holder1.thumb);
                    }

                    // refundedAt equal to "0" selects the use text in green; any other value
                    // selects the return text in red. Both branches set the color, again for
                    // recycled holders.
                    if(mItem.refundedAt.equals("0")){
                        holder1.content.setText(mItem.jellies+getString(R.string.use_jelly));
                        holder1.content.setTextColor(Color.parseColor("#10ca88"));
                    }else{
                        holder1.content.setText(mItem.jellies+getString(R.string.return_jelly));
                        holder1.content.setTextColor(Color.parseColor("#ff4060"));
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            // Zero for a null or empty list, else its size.
            if (mArrayList == null || mArrayList.size() == 0) return 0;
            return mArrayList.size();
        }
    }
    public void GetUsages_list(){


        // With no stored login, no request is sent and no_layout keeps its state from the layout.
        String user_idx = (String)Pref.load(getActivity(),"login_account");
        if(user_idx == null){
            return;
        }
        // The scalars converter is registered first so it takes plain string types; JsonObject
        // results fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        JellyApi apiInterface = retrofit.create(JellyApi.class);
        Call<JsonObject> call = apiInterface.getJellyUsagesList(user_idx);
        // enqueue runs the call off the main thread and, on Android, delivers callbacks on the
        // main thread, so views can be updated here.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject1 = response.body();
                // A null body, which Retrofit gives for non-success responses, shows the empty
                // layout.
                if (jsonObject1 != null) {
                    mArrayList.clear();
                    JsonObject result = jsonObject1.getAsJsonObject("data");
                    // Only the "data" object is parsed into purchases; its usages list replaces
                    // mArrayList before the adapter is told to refresh.
                    purchases mPurchases = mGson.fromJson(result, purchases.class);
                    mArrayList = mPurchases.usages;
                    purchase_adapter.notifyDataSetChanged();
                    if(mArrayList.size() == 0){
                        no_layout.setVisibility(View.VISIBLE);
                    }else{
                        no_layout.setVisibility(View.GONE);
                    }
                }else{
                    no_layout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failures are only logged; the list and the empty layout stay as they were.
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }
}
