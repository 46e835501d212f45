/*
 * Shows the user's liked items of one category in a two-column grid, with a spinner to switch
 * category and a header label giving the category name and its item count. Choosing a spinner
 * entry maps its position to a server type and sends a like_item_list request. The reply arrives
 * at mThemeListHandler, which fills the grid and wires item taps and like presses. Taps open a
 * detail screen for result. Like presses start a loader whose id picks the add or cancel request
 * built in onCreateLoader. An item returned from the detail screen replaces the matching grid
 * entry.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

public class ThemeTabFragment extends BaseFragment {
    /**
     * Request code for detail screens started from grid taps; onActivityResult only acts on
     * results carrying this code.
     */
    public static final int REQUEST_LIKE_THEME = 106;
    private ObsRecyclerView mRecyclerView;
    TextView top_count;
    private Spinner theme_spinner;
    /**
     * Display labels, filled in onCreateView; position i here must describe the same category as
     * counting_servertype[i], since the spinner position indexes both arrays.
     */
    String[] counting;
    /**
     * Server types sent with requests, parallel to counting by index; reordering one array without
     * the other sends the wrong type for a label.
     */
    String[] counting_servertype = {"bg", "gif_wallpaper", "kt30", "ktp", "dodol_launcher", "ptslocker", "ptskeyboard", "nfont"};
    /**
     * Server type of the current selection; starts as the first entry so onNothingSelected and
     * like presses have a value before any selection.
     */
    String mServerType = "bg";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.themetabfragment, container,
                false);
        // Built here rather than at field initialization because getString needs the fragment
        // attached to its context.
        counting = new String[]{getString(R.string.wallpaper), getString(R.string.gif_wallpaper), getString(R.string.kakaotalk), getString(R.string.deco_profile), getString(R.string.dodol_launcher), getString(R.string.pts_locker), getString(R.string.keypad_font), getString(R.string.font)};
        top_count = (TextView) view.findViewById(R.id.top_count);
        mRecyclerView = (ObsRecyclerView) view.findViewById(R.id.recycler);
        // Two-column grid for the liked items.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        theme_spinner = (Spinner) view.findViewById(R.id.theme_spinner);
        // The spinner lists the labels in counting, so its selected position is an index into both
        // parallel arrays.
        theme_spinner.setAdapter(new Adapter(getActivity(), counting));
        // Offset and width are given in dp and converted to pixels, keeping the drop-down
        // placement the same across screen densities.
        theme_spinner.setDropDownVerticalOffset(DisplayHelper.PxFromDp(getActivity(), 25f));
        theme_spinner.setDropDownWidth(DisplayHelper.PxFromDp(getActivity(), 180f));
        theme_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: choosing position 1 sets mServerType to "gif_wallpaper", so this
                // request and later like presses use that type. Android also calls this for the
                // initial selection, which loads the first category when the view appears.
                mServerType = counting_servertype[i];
                final Request request = new Request(mServerType);
                // Asks for the signed-in user's liked-item list; the reply goes to
                // mThemeListHandler.
                request.params.put("req", "like_item_list");
                request.params.put("user_idx", AccountManager.getUserId(getActivity()));
                sendRequest("http://api.example:201/service/server", request, mThemeListHandler);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Re-requests the list for the last selected type kept in mServerType.
                Request request = new Request(mServerType);
                request.params.put("req", "like_item_list");
                request.params.put("user_idx", AccountManager.getUserId(getActivity()));
                sendRequest("http://api.example:201/service/server", request, mThemeListHandler);
            }
        });
        return view;
    }

    /**
     * Starts a loader from a caller-built Bundle; onCreateLoader expects keys matching the id,
     * such as RECOMMEND_ITEM and SERVER_TYPE for REQ_ADDMORE.
     */
    public void recommendReQuestLoader(int id, Bundle args) {
        getLoaderManager().initLoader(id, args, this);
    }

    /**
     * Packs a like or unlike request into a Bundle under the same keys onCreateLoader reads back;
     * id must be REQ_THEME_JJIM or REQ_THEME_JJIM_CANCEL to reach a matching branch.
     */
    public void onJJIMRequestLoader(int id, ThemeItem themeItem, String serverType, String user_idx) {
        Bundle args = new Bundle();
        args.putSerializable("THEME_ITEM", themeItem);
        args.putString("SERVER_TYPE", serverType);
        args.putString("USER_IDX", user_idx);
        getLoaderManager().initLoader(id, args, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Each id selects the CommonLoader constructor with the arguments that request needs; any
        // other id yields null and no loader.
        if (id == RequestType.REQ_ADDMORE) return new CommonLoader(getActivity(), (RecommendItem) args.getSerializable("RECOMMEND_ITEM"), args.getString("SERVER_TYPE"), id);
        else if (id == RequestType.REQ_SEARCH) return new CommonLoader(getActivity(), args.getString("SERVER_TYPE"), args.getString("KEYWORD"), id);
        else if (id == RequestType.REQ_THEME_JJIM) return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        else if (id == RequestType.REQ_THEME_JJIM_CANCEL) return new CommonLoader(getActivity(), RequestType.REQ_THEME_JJIM_CANCEL, (ThemeItem) args.getSerializable("THEME_ITEM"), args.getString("SERVER_TYPE"), args.getString("USER_IDX"));
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }


    /**
     * Last list received from the server; null until the first reply arrives.
     */
    private ThemeItem[] mThemeItems;
    /**
     * A Handler built with only a callback uses the looper of the thread creating the fragment,
     * normally the main thread, so the callback can touch views directly.
     */
    private Handler mThemeListHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is expected to hold the reply as ThemeItem[]; a null list shows a count of
            // zero and leaves the grid as it was.
            ThemeItem[] themeItems = (ThemeItem[]) msg.obj;
            mThemeItems = themeItems;

            if (mThemeItems == null) {
                top_count.setText(counting[theme_spinner.getSelectedItemPosition()] + "(" + 0 + ")");
                return false;
            }
            if (mThemeItems.length == 0) {
                top_count.setText(counting[theme_spinner.getSelectedItemPosition()] + "(" + 0 + ")");
            }
            // The label takes its name from the spinner's current position, not from the request;
            // for example, three items at position 0 show counting[0] followed by "(3)".
            top_count.setText(counting[theme_spinner.getSelectedItemPosition()] + "(" + mThemeItems.length + ")");
            // Hands the items to the shared grid adapter with a listener for taps and like
            // presses.
            setCommonAdapter(mRecyclerView, mThemeItems, null, new ISendThemeListener() {
                @Override
                public void onSendTheme(ThemeItem[] themeItems, ThemeItem justTheme, int position) {
                    Analytics_new.LABEL_TYPE = "1";
                    Intent themeDetailIntent;
                    // Wallpaper-like server types open the wallpaper detail screen and also pass
                    // SERVER_TYPE; "gif_wallpaper" opens the GIF screen; every other type goes to
                    // the common detail screen with only THEME_ITEM.
                    if (justTheme.serverType.equals("bg") || justTheme.serverType.equals("ktp") ||
                            justTheme.serverType.equals("fb_cover") || justTheme.serverType.equals("bg_maker") || justTheme.serverType.equals("ktp_bg")) {
                        themeDetailIntent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
                        themeDetailIntent.putExtra("THEME_ITEM", justTheme);
                        themeDetailIntent.putExtra("SERVER_TYPE", justTheme.serverType);
                    } else if (justTheme.serverType.equals("gif_wallpaper")) {
                        themeDetailIntent = new Intent(getActivity(), GIFDetailActivity.class);
                        themeDetailIntent.putExtra("THEME_ITEM", justTheme);
                    } else {
                        themeDetailIntent = new Intent(getActivity(), CommonDetailActivity_new.class);
                        themeDetailIntent.putExtra("THEME_ITEM", justTheme);
                    }
                    // Started from the host activity and tagged with REQUEST_LIKE_THEME, the code
                    // onActivityResult checks.
                    getActivity().startActivityForResult(themeDetailIntent, REQUEST_LIKE_THEME);
                }

                @Override
                public void onLikeTheme(ThemeItem themeItem) {
                    // like_ck true means the item is already liked, so the press cancels it;
                    // otherwise it adds the like. Both use the currently selected category, not
                    // the item's own serverType.
                    if (themeItem.like_ck) {
                        onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                    } else {
                        onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, themeItem, mServerType, AccountManager.getUserId(getActivity()));
                    }
                }
            });

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results tagged with REQUEST_LIKE_THEME that carry extras are used; the extras hold
        // the updated item under THEME_ITEM.
        if (requestCode == REQUEST_LIKE_THEME) {
            if (data != null) {
                Bundle mBundle = data.getExtras();
                if (mBundle != null) {
                    ThemeItem updateItem = (ThemeItem) mBundle.getSerializable("THEME_ITEM");
                    // Swaps each entry whose id matches the returned item in place, keeping its
                    // position; entries that are not ThemeItem are skipped.
                    for (int i = 0; i < adapter.mRecyclerViewItems.size(); i++) {
                        Object item = adapter.mRecyclerViewItems.get(i);
                        if (item instanceof ThemeItem) {
                            if (((ThemeItem) item).id.equals(updateItem.id)) {
                                adapter.mRecyclerViewItems.remove(i);
                                adapter.mRecyclerViewItems.add(i, updateItem);
                            }
                        }
                    }
                    // Whole-list refresh, since the loop does not track which positions changed.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Spinner adapter drawing each label from counting; BaseAdapter uses getView for drop-down
     * rows as well, so both show the same layout.
     */
    public class Adapter extends BaseAdapter {
        LayoutInflater inflator;
        String[] mCounting;

        public Adapter(Context context, String[] counting) {
            inflator = LayoutInflater.from(context);
            mCounting = counting;
        }

        @Override
        public int getCount() {
            // Row count follows the array passed in, which is counting, so it matches the labels
            // getView draws.
            return mCounting.length;
        }

        @Override
        public Object getItem(int i) {
            // The spinner needs only positions, so no item objects or ids are provided.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call instead of reusing view; the list holds only eight
            // labels.
            view = inflator.inflate(R.layout.spinner_itme, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(counting[i]);
            return view;
        }
    }
}
