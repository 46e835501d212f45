/*
 * Shows the signed-in account's theme purchase history in a scrolling list. onCreate wires the
 * back and move-to buttons, attaches an adapter while the list is still empty, then calls
 * GetPurchase_list. That method fetches the purchases asynchronously with Retrofit and swaps the
 * result into mArrayList. The inner adapter reads that shared list on every bind, formats each
 * row's date through getDate, and opens one of two detail screens when a row is tapped. When the
 * server returns no body or an empty list, the empty-state layout replaces the list.
 */
package com.telredex.app.pts.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.PurchaseApi;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.purchases;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Purchase_list_Activity extends AppCompatActivity {
    RelativeLayout no_layout;
    private ImageView back_btn;
    RecyclerView recycler;
    private TextView mBtnMoveTo;

    public Retrofit mRetrofit;
    public Gson mGson;
    Purchase_Adapter purchase_adapter;
    /**
     * Rows shown by the adapter. It starts empty so getItemCount returns 0 before the request
     * completes, and a response replaces it wholesale rather than appending to it.
     */
    ArrayList<purchases.usage_item> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_list);
        // One Retrofit client per activity instance, with Gson converting responses into the
        // JsonObject that GetPurchase_list reads.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.store.example:8443")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mGson = new Gson();
        back_btn = (ImageView) findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnMoveTo = (TextView) findViewById(R.id.txt_move_to);
        mBtnMoveTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Purchase_list_Activity.this, PhoneThemeShopMainActivity_new.class);
                // Passes a fixed action string as the "action" extra; this activity does not
                // finish itself here.
                intent.putExtra("action", "pts://tab?screen=home");
                startActivity(intent);
            }
        });
        no_layout = (RelativeLayout) findViewById(R.id.no_layout);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // The adapter is attached before any data exists and reads mArrayList directly, so rows
        // appear only after the later notifyDataSetChanged.
        purchase_adapter = new Purchase_Adapter();
        recycler.setAdapter(purchase_adapter);
        GetPurchase_list();
    }

    /**
     * Turns a millisecond epoch timestamp held as text into a yyyy.MM.dd string in the device's
     * default time zone, so "0" gives 1970.01.01 in UTC. Any parse failure, including null input,
     * returns the placeholder "xx" instead of throwing.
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
     * Sends the saved login_account value as the request argument. With no saved account it
     * returns before any request, so the list stays empty and the empty-state layout keeps its
     * layout-defined visibility.
     */
    public void GetPurchase_list() {
        String id = (String) Pref.load(this, "login_account");
        if (id == null) return;
        PurchaseApi api = mRetrofit.create(PurchaseApi.class);
        Call<JsonObject> getCall = api.PurchaseThemes(id);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, which lets them touch views directly.
        getCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mJsonObject = response.body();
                // Retrofit gives a null body for non-2xx responses as well as an empty reply, so
                // either case shows the empty-state layout.
                if (mJsonObject == null) {
                    no_layout.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                    return;
                }
                recycler.setVisibility(View.VISIBLE);
                // Only the "data" object is mapped to purchases. Its purchases list becomes the
                // new backing list before the adapter is told to redraw.
                JsonObject data = mJsonObject.getAsJsonObject("data");
                purchases mPurchases = mGson.fromJson(data, purchases.class);
                mArrayList = mPurchases.purchases;
                purchase_adapter.notifyDataSetChanged();
                // An empty list swaps the recycler for the empty-state layout; a non-empty one
                // leaves no_layout untouched.
                if(mArrayList.size() == 0){
                    no_layout.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged, and the views keep whatever visibility they
                // already had.
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Adapter with a single view type; every row comes from mArrayList at the bound position.
     */
    class Purchase_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_item, parent, false);
            RecyclerView.ViewHolder ViewHolder = new Item_ViewHolder(view);
            return ViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;
            if (holder instanceof Item_ViewHolder) {
                // The click listener below captures this same row object, so a tap always opens
                // the row that was bound.
                purchases.usage_item item = mArrayList.get(position);
                String mDate = (getDate(item.purchasedAt));
                Item_ViewHolder item_ViewHolder = (Item_ViewHolder) holder;
                item_ViewHolder.title.setText(item.title);
                item_ViewHolder.date.setText(mDate);
                // The divider is hidden on every row of this list.
                item_ViewHolder.divider.setVisibility(View.GONE);
                item_ViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a ThemeItem from the row: the themeId text becomes the numeric
                        // id, and themeType is passed both inside the item and as the SERVER_TYPE
                        // extra.
                        ThemeItem item_clikck = new ThemeItem();
                        item_clikck.id = Integer.parseInt(item.themeId);
                        item_clikck.serverType = item.themeType;
                        item_clikck.title = item.title;
                        // The four types bg, ktp, fb_cover and bg_maker open the wallpaper detail
                        // screen; any other themeType goes to CommonDetailActivity_new.
                        if (item.themeType.equals("bg") || item.themeType.equals("ktp") || item.themeType.equals("fb_cover") || item.themeType.equals("bg_maker")) {
                            Intent intent = new Intent(Purchase_list_Activity.this, WallPaperDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", item_clikck);
                            intent.putExtra("SERVER_TYPE", item.themeType);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Purchase_list_Activity.this, CommonDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", item_clikck);
                            intent.putExtra("SERVER_TYPE", item.themeType);
                            startActivity(intent);
                        }
                    }
                });
                // Rows whose type is "U" show no thumbnail, while other rows load thumbUrl with
                // Glide. Visibility is set in both branches because recycled holders keep the
                // previous row's state.
                if (item.type.equals("U")) {
                    item_ViewHolder.thumb.setVisibility(View.GONE);
                } else {
                    item_ViewHolder.thumb.setVisibility(View.VISIBLE);
                    Glide.with(Purchase_list_Activity.this).load(item.thumbUrl).into(item_ViewHolder.thumb);
                }
                // A refundedAt of "0" marks the row as not refunded and shows the jelly count with
                // the usage label. Any other value shows the count with the refund label in a
                // different color. Both branches set text and color so recycled rows never keep
                // stale styling.
                if (item.refundedAt.equals("0")) {
                    item_ViewHolder.content.setText(item.jellies + "젤리 사용");
                    item_ViewHolder.content.setTextColor(Color.parseColor("#10ca88"));
                } else {
                    item_ViewHolder.content.setText(item.jellies + "젤리 환불 완료");
                    item_ViewHolder.content.setTextColor(Color.parseColor("#ff4060"));
                }

            }
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both report zero rows.
            if (mArrayList == null || mArrayList.size() == 0) return 0;
            else return mArrayList.size();
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding only calls setters on
     * cached references.
     */
    public class Item_ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;
        private TextView title;
        private TextView date;
        private TextView content;
        private ImageView thumb;
        private View divider;

        public Item_ViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            title = (TextView) itemView.findViewById(com.mobon.sdk.R.id.title);
            date = (TextView) itemView.findViewById(com.ogq.phonethemeshop.R.id.date);
            content = (TextView) itemView.findViewById(com.mobon.sdk.R.id.content);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
