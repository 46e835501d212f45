/*
 * Shows the user's saved endings as a two-column grid and lets them select several and delete
 * them. A list request fills the shared array `flbLiveBgItem`, and the inner adapter reads that
 * array and the `is_ck_mode` flag directly. The edit button turns on checkbox mode. Each checkbox
 * tap writes `is_ck` back into its item. The delete button joins the checked ids into
 * `del_livebg_idxs`, sends a delete request and reloads the list once it succeeds. Both requests
 * run through `LoaderManager`, with the request type used as the loader id.
 */
package com.telredex.app.pts.main.flb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.FlbItem;
import com.telredex.packet.pts.FlbLiveBgItem;

public class EndingCollectionActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Object> {

    GridLayoutManager mgridLayoutManager;
    RecyclerView flb_listview;
    ImageView back;
    TextView edit_btn,delete_btn;
    LinearLayout no_layout;
    EndingAdapter endingAdapter;

    /**
     * Backing array for the grid, replaced on each list load; each element's `is_ck` holds that
     * row's checkbox state between binds.
     */
    FlbLiveBgItem[] flbLiveBgItem;

    /**
     * When true, `onBindViewHolder` shows the checkboxes.
     */
    Boolean is_ck_mode = false;
    /**
     * Comma-joined ids to delete; `get_del_livebg_idxs` appends to it, so it must be empty
     * beforehand, which is why every load result resets it.
     */
    String del_livebg_idxs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ending_collection);
        back = findViewById(R.id.back);
        flb_listview = findViewById(R.id.flb_listview);
        edit_btn = findViewById(R.id.edit_btn);
        delete_btn = findViewById(R.id.delete_btn);
        no_layout = findViewById(R.id.no_layout);

        mgridLayoutManager = new GridLayoutManager(this, 2);
        flb_listview.setLayoutManager(mgridLayoutManager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter exists only after the first list load finishes, so edit does nothing
                // until then.
                if (endingAdapter == null) {
                    return;
                }
                edit_btn.setVisibility(View.INVISIBLE);
                delete_btn.setVisibility(View.VISIBLE);
                is_ck_mode = true;
                // Rebinds every row so the checkboxes appear.
                endingAdapter.notifyDataSetChanged();
            }
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(is_have_ck() == true){
                    // The id string must be built before the request, because `onRequestLoader`
                    // copies it into the loader bundle.
                    get_del_livebg_idxs();
                    onRequestLoader(RequestType.REQ_ENDING_LIST_DELETE);
                    edit_btn.setVisibility(View.VISIBLE);
                    delete_btn.setVisibility(View.INVISIBLE);
                    is_ck_mode = false;
                }else{
                    Toast.makeText(getApplicationContext(), "삭제할 엔딩을 선택해주세요", Toast.LENGTH_SHORT).show();
                }

            }
        });

        onRequestLoader(RequestType.REQ_ENDING_LIST);
    }

    /**
     * `mode` doubles as the loader id, and only a delete carries a bundle. `initLoader` reuses a
     * live loader with the same id, so `onLoadFinished` destroys each one to let the next request
     * of that type run again.
     */
    public void onRequestLoader(int mode) {
        if(mode == RequestType.REQ_ENDING_LIST_DELETE){
            Bundle bundle = new Bundle();
            bundle.putSerializable("del_livebg_idxs",del_livebg_idxs);
            getSupportLoaderManager().initLoader(mode, bundle, this);
        }else{
            getSupportLoaderManager().initLoader(mode, null, this);
        }
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Each created loader shows the progress dialog, and `onLoadFinished` hides it.
        showProgressDialog();
        switch (id) {
            case RequestType.REQ_ENDING_LIST:
                return new CommonLoader(this, id);
            case RequestType.REQ_ENDING_LIST_DELETE:
                return new CommonLoader(this, id, args);

        }
        // Ids other than the two handled here get no loader.
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object dataSet) {
        hideProgressDialog();
        // On a null result the empty placeholder is shown and the pending ids are cleared, so the
        // next delete starts from an empty string.
        if (dataSet == null) {
            no_layout.setVisibility(View.VISIBLE);
            getSupportLoaderManager().destroyLoader(loader.getId());
            del_livebg_idxs = "";
        } else {
            // Destroys the id under both the framework and support managers and ignores any
            // exception from either.
            try {
                getLoaderManager().destroyLoader(loader.getId());
                getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {
            }
            switch (loader.getId()) {
                case RequestType.REQ_ENDING_LIST:
                    // An empty list shows the placeholder and hides edit, but an adapter is still
                    // set over the empty array.
                    if(((FlbItem) dataSet).getFlbLiveBgItems().length == 0){
                        no_layout.setVisibility(View.VISIBLE);
                        edit_btn.setVisibility(View.INVISIBLE);
                    }
                    flbLiveBgItem = ((FlbItem) dataSet).getFlbLiveBgItems();
                    // The array is assigned before the adapter is built, because the adapter reads
                    // the field on every bind and count.
                    endingAdapter = new EndingAdapter(this);
                    flb_listview.setAdapter(endingAdapter);
                    break;

                case RequestType.REQ_ENDING_LIST_DELETE:
                    // After a delete the ids are cleared and the list is fetched again, so the
                    // removed items disappear.
                    del_livebg_idxs = "";
                    onRequestLoader(RequestType.REQ_ENDING_LIST);
                    break;
            }
        }
    }

    /**
     * Returns whether any item is checked and, as a side effect, recolours the delete button: one
     * colour if some item is checked, another if none is. It runs after every checkbox tap and
     * before each delete.
     */
    public Boolean is_have_ck(){
        for(int i=0;i<flbLiveBgItem.length;i++){
            if(flbLiveBgItem[i].is_ck == true){
                delete_btn.setTextColor(Color.parseColor("#ff6c76"));
                return true;
            }
        }
        delete_btn.setTextColor(Color.parseColor("#1e272e"));
        return false;
    }

    /**
     * Appends each checked item's id and a comma, e.g. checked ids 3 and 7 give "3,7," and then
     * "3,7".
     */
    public String get_del_livebg_idxs(){
        for(int i=0;i<flbLiveBgItem.length;i++) {
            if (flbLiveBgItem[i].is_ck == true) {
                del_livebg_idxs += flbLiveBgItem[i].getLivebg_idx()+",";
            }
        }
        // Drops the trailing comma; this needs at least one checked item, which the delete handler
        // ensures by calling `is_have_ck` first.
        del_livebg_idxs = del_livebg_idxs.substring(0,del_livebg_idxs.length()-1);
        return del_livebg_idxs;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) {

    }


    /**
     * Holds no data of its own and reads the outer `flbLiveBgItem` and `is_ck_mode` on each bind.
     */
    public class EndingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final LayoutInflater mInflater;
        Context mcontext;

        public EndingAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            this.mcontext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.ending_item, parent, false);
            return new ViewHolder(itemView) {
            };
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                final EndingCollectionActivity.EndingAdapter.ViewHolder tHolder = (EndingCollectionActivity.EndingAdapter.ViewHolder) holder;

                tHolder.name.setText(flbLiveBgItem[position].getLivebg_nm());
                tHolder.date.setText(flbLiveBgItem[position].getLdate());


                // Loads the row thumbnail through the shared image manager.
                ImageManager3.getInstance(mcontext).displayImage(flbLiveBgItem[position].getThumb_img_url(),tHolder.friend);

                // Tapping the thumbnail opens the detail screen, passing the item id as a string
                // extra.
                tHolder.friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mcontext, EndingDetailActivity.class);
                        intent.putExtra("livebg_idx", flbLiveBgItem[position].getLivebg_idx()+"");
                        startActivity(intent);
                    }
                });


                // Restores the checked state from the item so a recycled view does not keep the
                // previous row's tick; a null `is_ck` counts as unchecked.
                tHolder.check_btn.setChecked(Boolean.TRUE.equals(flbLiveBgItem[position].is_ck));
                // `INVISIBLE` rather than `GONE` keeps the checkbox's space, so the row layout
                // stays the same in both modes.
                if(is_ck_mode == true){
                    tHolder.check_btn.setVisibility(View.VISIBLE);
                }else{
                    tHolder.check_btn.setVisibility(View.INVISIBLE);
                }

                tHolder.check_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the new checkbox state into the item so it survives rebinding and
                        // is seen by `get_del_livebg_idxs`.
                        flbLiveBgItem[position].is_ck = ((ViewHolder) holder).check_btn.isChecked();
                        is_have_ck();
                    }
                });

            }
        }


        @Override
        public int getItemCount() {

            return flbLiveBgItem.length;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView friend;
            TextView name;
            TextView date;

            CheckBox check_btn;

            public ViewHolder(View itemView) {
                super(itemView);

                friend = itemView.findViewById(R.id.friend);
                name = itemView.findViewById(R.id.name);
                date = itemView.findViewById(R.id.date);
                check_btn = itemView.findViewById(R.id.check_btn);

            }
        }
    }


}
