/*
 * Shows the saved login account's charge history as a list, with a header that collapses and
 * expands a lower section. onCreateView binds the views, attaches the adapter and then calls
 * GetPurchase_list, which fetches the charges asynchronously through Retrofit. The response
 * callback swaps the parsed charges into mArrayList, refreshes the adapter and switches between
 * the empty-state layout and the list. The adapter reads mArrayList on every bind and formats each
 * row's timestamps through getDate and getDateForExpired.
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

public class ChargeList_Fragment extends BaseFragment {
    RelativeLayout headerLayout, top_layout;
    LinearLayout bottom_layout;
    ImageView img_expand;
    RecyclerView recycler;
    Purchase_Adapter purchase_adapter;
    RelativeLayout no_layout;
    /**
     * Shared with the adapter, which reads this field on every call, so the reference replaced in
     * onResponse is picked up after notifyDataSetChanged.
     */
    ArrayList<purchases.items> mArrayList = new ArrayList<>();
    /**
     * Starts false, so the first tap on the header shows the bottom layout and switches the arrow
     * to point up.
     */
    Boolean isShown = false;
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchaselist_fragment, container, false);
        headerLayout = view.findViewById(R.id.layout_header);
        top_layout = view.findViewById(R.id.top_layout);
        bottom_layout = view.findViewById(R.id.bottom_layout);
        img_expand = view.findViewById(R.id.img_expand);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the check, so each tap applies the state it has just
                // entered.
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


        recycler = view.findViewById(R.id.recycler);
        no_layout = view.findViewById(R.id.no_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        purchase_adapter = new Purchase_Adapter();
        recycler.setAdapter(purchase_adapter);
        // Runs after the adapter is attached, so the callback's notifyDataSetChanged always has an
        // adapter to refresh.
        GetPurchase_list();
        return view;
    }

    /**
     * Reads the string as epoch milliseconds; a value of 0 gives 1970.01.01 in a UTC time zone.
     * The parse sits outside the try, so non-numeric input throws to the caller rather than
     * returning "xx".
     */
    private String getDate(String registered) {
        long time = Long.parseLong(registered);
        SimpleDateFormat Format = null;
        try {
            Format = new SimpleDateFormat("yyyy.MM.dd");
            Date date = new Date(time);
            String getTime = Format.format(date);

            return getTime;
        } catch (Exception e) {
            return "xx";
        }


    }

    /**
     * Writes either the formatted expiry date or the expired notice into the given view, then
     * colours it red in both cases. Any exception inside the try is swallowed, so the view keeps
     * whatever text it already had.
     */
    private void getDateForExpired(TextView this_text, String expired) {
        long time = Long.parseLong(expired);
        SimpleDateFormat Format = null;
        try {
            SimpleDateFormat dateFormatToCompare = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            Format = new SimpleDateFormat("yyyy.MM.dd");
            Date date = new Date(time);
            Date currentDate = new Date();
            // The current time is formatted to minutes and parsed back, which drops seconds. At
            // 10:15:42, for example, an expiry of 10:15:30 is compared against 10:15:00 and still
            // counts as valid.
            if (date.after(dateFormatToCompare.parse(dateFormatToCompare.format(currentDate)))) {
                String getTime = Format.format(date);
                this_text.setText("유효기간" + " : " + getTime);
            } else {
                this_text.setText("유효기간 만료");
            }
            this_text.setTextColor(Color.parseColor("#ff4060"));
        } catch (Exception e) {

        }
    }

    /**
     * Caches the four text views of one purchase_item row so binding needs no repeated lookups.
     */
    public class Item_ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView date;
        private TextView content;
        private TextView jelly;

        public Item_ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            jelly = (TextView) itemView.findViewById(R.id.jelly);

        }
    }


    class Purchase_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchase_item, viewGroup, false);

            return new Item_ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder == null) {
                return;
            }
            if (viewHolder instanceof Item_ViewHolder) {
                purchases.items items = mArrayList.get(position);
                Item_ViewHolder itemViewHolder = (Item_ViewHolder) viewHolder;
                itemViewHolder.title.setText(items.title);
                // Shows the raw expiry value first, so it stays visible if getDateForExpired fails
                // before setting its own text.
                itemViewHolder.content.setText(items.expired);
                itemViewHolder.date.setText(getDate(items.registered));
                itemViewHolder.jelly.setText(items.jellies + "젤리");
                // An expiry of "0" is shown as unlimited instead of being treated as a timestamp.
                if (items.expired.equals("0")) {
                    itemViewHolder.content.setText("무제한");
                } else {
                    getDateForExpired(itemViewHolder.content, items.expired);
                }
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Every row uses the single item layout, which is why onBindViewHolder only handles
            // Item_ViewHolder.
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // Returns 0 for both a null and an empty list.
            return (null != mArrayList && mArrayList.size() != 0 ? mArrayList.size() : 0);
        }
    }

    public void GetPurchase_list() {

        String account;
        account = (String)Pref.load(getActivity(), "login_account");
        // With no saved account no request is made, and the views keep their inflated visibility.
        if(account == null) return;
        // A new client is built on each call. Retrofit tries converters in order, and the scalars
        // converter only handles strings and primitives, so the JsonObject response goes to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JellyApi retrofitAPI = retrofit.create(JellyApi.class);
        Call<JsonObject> call = retrofitAPI.getJellyChargesList(account);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves the body null for unsuccessful responses, which is shown as the
                // empty state here.
                JsonObject json = response.body();
                if (json == null) {
                    no_layout.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                    return;
                }

                // Clears the old list object before the field is pointed at the newly parsed
                // charges.
                mArrayList.clear();
                JsonObject data = json.getAsJsonObject("data");
                purchases data_list0 = mGson.fromJson(data, purchases.class);
                mArrayList = data_list0.charges;
                purchase_adapter.notifyDataSetChanged();
                if (mArrayList.size() == 0) {
                    no_layout.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    no_layout.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the error is only logged, and the list and empty layout
                // stay as they were.
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });

    }

}
