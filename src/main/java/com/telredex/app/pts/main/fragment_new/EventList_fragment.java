/*
 * Shows two remotely loaded banner lists: a horizontal strip of "funny" items and a vertical list
 * of event banners that can be switched between running and finished events. onCreateView sets up
 * both RecyclerViews and starts two asynchronous Retrofit calls. Each callback checks that the
 * fragment is still attached, parses the JSON with the inherited Gson and attaches an adapter.
 * Both adapters read fragment fields (FunnyItemList, responseAdminTalkList, only_run,
 * requestOptions) instead of holding their own data, so those fields must be set before an adapter
 * is attached. The live/done tabs flip only_run and rebind every row; rows for the other tab are
 * collapsed, and the data is never filtered.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.BannerApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.fragment.EventDescriptionFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.packet.pts.AdminTalkBean;
import com.telredex.packet.pts.FunnyItem;
import com.telredex.packet.pts.NewBlackBeanResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fragment that owns both banner lists, the tab state and the inner adapters that render them.
 */
public class EventList_fragment extends BaseFragment {
    private View view;
    private RecyclerView funny_list;
    private TextView funny_title;
    private TextView live_event;
    private TextView done_event;

    /**
     * Shared by both adapters' Glide loads. onCreate replaces this default with centre-crop plus
     * rounded corners, so images bound before onCreate would not get those transforms.
     */
    RequestOptions requestOptions = new RequestOptions();
    /**
     * Stays null until the funny-banner response arrives, and becomes null again if that response
     * has no body. Funny_Adapter.getItemCount treats null as zero items.
     */
    private ArrayList<FunnyItem> FunnyItemList;
    private RecyclerView banner_list;

    /**
     * Set only by the play-banner callback. AD_Adapter dereferences it without a null check, which
     * is why that adapter is created only after this field is assigned.
     */
    NewBlackBeanResponse.ResponseAdminTalkList responseAdminTalkList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // transforms returns a new options object instead of changing the receiver, so the result
        // must be assigned back. The 16 is the corner radius in pixels.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
    }

    /**
     * True means the event list shows unfinished events (live tab), false means finished ones
     * (done tab). It starts true so the list opens on the live tab.
     */
    private Boolean only_run = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.eventlist_fragment, container, false);

        funny_list = view.findViewById(R.id.funny_list);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        funny_list.setHasFixedSize(true);
        funny_list.setLayoutManager(new LinearLayoutManager(EventList_fragment.this.getContext(), LinearLayoutManager.HORIZONTAL, false));

        funny_title = view.findViewById(R.id.funny_title);

        //ALL_BANNER
        banner_list = view.findViewById(R.id.banner_list);
        banner_list.setHasFixedSize(true);
        banner_list.setLayoutManager(new LinearLayoutManager(EventList_fragment.this.getContext(), LinearLayoutManager.VERTICAL, false));

        live_event = view.findViewById(R.id.live_event);
        done_event = view.findViewById(R.id.done_event);

        //api연결
        GetPlayBanner();
        GetFakeBanner();

        return view;
    }

    /**
     * Passes this fragment as the loader callbacks, so onCreateLoader and onLoadFinished below
     * drive the progress dialog for that loader id.
     */
    public void onRequestLoader(int id) {
        getLoaderManager().initLoader(id, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Shown when the loader is created and hidden in onLoadFinished. onLoaderReset leaves it
        // untouched.
        showProgressDialog();
        return new CommonLoader((Context) getActivity(), id);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        hideProgressDialog();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    void GetFakeBanner() {
        showProgressDialog();

        // Starts with an empty list. The callback replaces it with the parsed response.
        FunnyItemList = new ArrayList<FunnyItem>();

        String versionName = "";
        try {
            // The installed app's version name is sent with the "AOS" platform tag. If the package
            // lookup fails, an empty string is sent instead.
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A separate Retrofit instance is built here for its own base URL, while GetPlayBanner
        // uses the inherited mRetrofit.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://banners.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        BannerApi bannerApi = retrofit.create(BannerApi.class);

        Call<JsonArray> call = bannerApi.getFunnyBanner("AOS", versionName);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                hideProgressDialog();
                // The response can arrive after the fragment has been detached; returning here
                // avoids touching views or a null activity. The dialog is hidden before this check
                // so it closes either way.
                if (getActivity() == null || !isAdded())
                    return;
                JsonArray data = response.body();
                // Gson returns null for a null element, so a missing body leads to the null branch
                // below, which hides both the title and the list.
                FunnyItemList = mGson.fromJson(data, new TypeToken<ArrayList<FunnyItem>>() {
                }.getType());

                if (FunnyItemList == null) {
                    funny_title.setVisibility(View.GONE);
                    funny_list.setVisibility(View.GONE);
                    return;
                }

                // An empty array also hides the section. Otherwise the adapter is attached and
                // reads FunnyItemList directly.
                if (FunnyItemList.size() == 0) {
                    funny_title.setVisibility(View.GONE);
                    funny_list.setVisibility(View.GONE);
                } else {
                    funny_list.setAdapter(new Funny_Adapter(getActivity()));
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Only the title is hidden on failure; the list stays visible but empty. The
                // progress dialog is hidden on this path too.
                hideProgressDialog();
                Log.d("error", String.valueOf(t.getMessage()));
                funny_title.setVisibility(View.GONE);
            }
        });
    }

    void GetPlayBanner() {
        showProgressDialog();

        String versionName = "";
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        BannerApi bannerApi = mRetrofit.create(BannerApi.class);

        Call<JsonObject> call = bannerApi.getPlayZoneBanner("AOS", versionName);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgressDialog();
                if (getActivity() == null || !isAdded())
                    return;
                JsonObject jsonObject = response.body();
                // Expects a body shaped like {"data":{"eventBanners":[...]}}; a null body or a
                // missing data key ends the handler here.
                if (jsonObject == null || !jsonObject.has("data"))
                    return;
                JsonArray data = jsonObject.getAsJsonObject("data").getAsJsonArray("eventBanners");
                NewBlackBeanResponse.ResponseAdminTalkList responseAdminTalkList = new NewBlackBeanResponse.ResponseAdminTalkList();
                // The event array is parsed into a plain array; AD_Adapter indexes this array by
                // adapter position.
                responseAdminTalkList.atList = mGson.fromJson(data, AdminTalkBean[].class);
                // The local copy is published to the field only after parsing, because the adapter
                // created next reads the field.
                EventList_fragment.this.responseAdminTalkList = responseAdminTalkList;

                // Only this one adapter instance exists; the tab listeners below capture it so
                // they can rebind its rows.
                AD_Adapter ad_adapter = new AD_Adapter(EventList_fragment.this.getActivity());
                banner_list.setAdapter(ad_adapter);

                // The tab listeners are installed only after a successful response, so tapping a
                // tab earlier does nothing.
                live_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: set the flag first, recolour the tabs, then rebind so
                        // onBindViewHolder sees the new value.
                        only_run = true;
                        change_list_type();
                        ad_adapter.notifyDataSetChanged();
                    }
                });

                done_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        only_run = false;
                        change_list_type();
                        ad_adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressDialog();
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * The selected tab gets colour "#ff4060" and the other gets "#bfbfbf", based on only_run.
     */
    private void change_list_type() {
        if (only_run) {
            live_event.setTextColor(Color.parseColor("#ff4060"));
            done_event.setTextColor(Color.parseColor("#bfbfbf"));
        } else {
            live_event.setTextColor(Color.parseColor("#bfbfbf"));
            done_event.setTextColor(Color.parseColor("#ff4060"));
        }
    }


    /**
     * Renders FunnyItemList as cards in the horizontal strip, and sends thumbnail taps to an
     * action chosen by each item's status.
     */
    class Funny_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final LayoutInflater mInflater;

        Funny_Adapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_funny_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Position indexes FunnyItemList directly, so the list must not be replaced while this
            // adapter is attached.
            viewHolder.title.setText(FunnyItemList.get(position).title);
            viewHolder.sub_title.setText(FunnyItemList.get(position).description);

            Glide.with(getContext())
                    .load(FunnyItemList.get(position).thumbnail)
                    .centerCrop()
                    .apply(requestOptions)
                    .into(viewHolder.thumb);

            //상태체크
            if (FunnyItemList.get(position).status.equals("COMING_SOON")) {
                // COMING_SOON items show the gradient overlay text. Every other status hides it,
                // which also clears the overlay on a recycled row.
                viewHolder.gradient_text.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gradient_text.setVisibility(View.GONE);
            }

            //각각의 item의 click event
            viewHolder.thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // COMING_SOON shows a toast. POSSIBLE parses the item's url and passes it,
                    // with contestUrl and eventType, to PTSSchemeParser. Any other status shows
                    // the update toast and opens the store page.
                    if (FunnyItemList.get(position).status.equals("COMING_SOON")) {
                        Toast.makeText(EventList_fragment.this.getActivity(), getString(R.string.comingsoon), Toast.LENGTH_LONG).show();
                    } else if (FunnyItemList.get(position).status.equals("POSSIBLE")) {
                        Uri parsedUri = Uri.parse(FunnyItemList.get(position).url);
                        PTSSchemeParser.parseAndRun_Event(EventList_fragment.this, parsedUri, FunnyItemList.get(position).contestUrl, FunnyItemList.get(position).eventType);
                    } else {
                        Toast.makeText(EventList_fragment.this.getActivity(), getString(R.string.update_toast), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + EventList_fragment.this.getActivity().getPackageName()));
                        startActivity(intent);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Null before the response arrives or when the body was empty.
            if (FunnyItemList == null)
                return 0;

            return FunnyItemList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumb;
            private TextView title;
            private TextView sub_title;
            private TextView gradient_text;

            public ViewHolder(View view) {
                super(view);

                thumb = view.findViewById(R.id.thumb);
                title = view.findViewById(R.id.title);
                sub_title = view.findViewById(R.id.sub_title);
                gradient_text = view.findViewById(R.id.gradient_text);
            }
        }
    }

    /**
     * Every parsed event gets a row. The live/done split is applied at bind time by collapsing
     * rows, so the item count never changes when the tab switches.
     */
    class AD_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final LayoutInflater mInflater;

        AD_Adapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_ad_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows that don't match the tab are GONE with 0x0 params so they take no space.
            // Matching rows get MATCH_PARENT x WRAP_CONTENT back with side margins. Both branches
            // must set params because holders are recycled. For example, with [running, finished]
            // and only_run true, row 0 shows and row 1 collapses; after a done tap, the rebind
            // reverses this.
            if (only_run) {
                if (responseAdminTalkList.atList[position].getFinished()) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    // Left and right margins come from DisplayHelper.PxFromDp with 10f; top and
                    // bottom are zero.
                    lp.setMargins(DisplayHelper.PxFromDp(EventList_fragment.this.getActivity(), 10f), 0, DisplayHelper.PxFromDp(EventList_fragment.this.getActivity(), 10f), 0);
                    holder.itemView.setLayoutParams(lp);
                }
            } else {
                if (!responseAdminTalkList.atList[position].getFinished()) {
                    holder.itemView.setVisibility(View.GONE);
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(DisplayHelper.PxFromDp(EventList_fragment.this.getActivity(), 10f), 0, DisplayHelper.PxFromDp(EventList_fragment.this.getActivity(), 10f), 0);
                    holder.itemView.setLayoutParams(lp);
                }
            }

            // The image, title and click listener are bound even for collapsed rows.
            Glide.with(getContext())
                    .load(responseAdminTalkList.atList[position].getImageUrl())
                    .centerCrop()
                    .apply(requestOptions)
                    .into(((ViewHolder) holder).ad_img);
            ((ViewHolder) holder).title.setText(responseAdminTalkList.atList[position].getTitle());
            // The date range is written when at least one of the two dates is not "-1". It is
            // formatted as start "~" finish through getDate.
            if (!responseAdminTalkList.atList[position].getStartDate().equals("-1") || !responseAdminTalkList.atList[position].getFinishDate().equals("-1")) {
                ((ViewHolder) holder).date
                        .setText(getDate(responseAdminTalkList.atList[position].getStartDate()) + "~" + getDate(responseAdminTalkList.atList[position].getFinishDate()));
            }


            ((ViewHolder) holder).ad_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole bean is passed as a Parcelable under "admin_talk_bean" to
                    // EventDescriptionFragment through the inherited startFragment.
                    bundle.putParcelable("admin_talk_bean", responseAdminTalkList.atList[position]);
                    startFragment(EventDescriptionFragment.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the full array length whichever tab is selected; hidden rows still count.
            return responseAdminTalkList.atList.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ad_img;
            private TextView title;
            private TextView date;


            public ViewHolder(View view) {
                super(view);

                ad_img = view.findViewById(R.id.ad_img);
                title = view.findViewById(R.id.title);
                date = view.findViewById(R.id.date);
            }
        }
    }

    //timestamp convert method
    private String getDate(String timestamp) {
        // The timestamp is a decimal string of epoch milliseconds. Only the formatting is inside
        // the try, so a string that fails Long.parseLong throws out of this method.
        String date = null;
        Long l_timestamp = Long.parseLong(timestamp);

        try {
            // The pattern yy.MM.dd uses the device's default time zone. For example, "0" formats
            // as "70.01.01" when that zone is UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yy.MM.dd");
            Date dataTime = new Date(l_timestamp);
            date = sdf.format(dataTime);
        } catch (Exception e) {
            // "xx" is returned when creating or formatting the date throws.
            date = "xx";
        }
        return date;
    }
}
