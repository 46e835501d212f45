/*
 * Lists the device's music files from the media store in a recycler whose first row is a header
 * with a record button and a sort control. onCreate must run before onCreateView, because the view
 * is inflated with the inflater that onCreate stores. initViews creates the adapter that each
 * later reload fills. Every onResume re-queries in name order, and choosing a sort in the sheet
 * calls selectSortListener, which re-queries in the chosen order. A row's edit action opens the
 * edit screen with that row's data, and the record button opens the recording screen.
 */
package com.telredex.app.pts.ringbell;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.lsj.adapter.RingBellListAdapter;
import com.telredex.app.lsj.data.models.RingBellData;
import com.telredex.app.lsj.util.IRingBellClickListener;
import com.telredex.app.lsj.view.RecordingActivity;
import com.telredex.app.lsj.view.RingBellEditActivity;
import com.telredex.app.lsj.view.fragment.RingBellSortDialogFragment;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives edit taps from adapter rows and the chosen sort label from the sort sheet through
 * IRingBellClickListener.
 */
public class RingBellMakeFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements View.OnClickListener, IRingBellClickListener {
    private View mHeaderView;
    private View view;
    private ObsRecyclerView mRecylerView;
    private final int resource = R.layout.view_ring_make_layout;
    /**
     * Set by the host; while it is null, scroll updates are not forwarded anywhere.
     */
    private IUpdateSpaceListener mListener;
    private LayoutInflater mInflater;
    private View mRecordView;
    public final static int REQUEST_CODE_EDIT = 1;
    private RingBellListAdapter adapter;
    private List<RingBellData> ringBellDataList;

    public RingBellMakeFragment() {
        super();
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActionDown(int currentScrollPosition) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored here so that onCreateView inflates with the activity's inflater rather than the
        // one it is passed.
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStae) {
        view = mInflater.inflate(resource, container, false);
        // Inflated without a parent so it can become the adapter's header row; bindViews wires its
        // record and sort controls.
        mRecordView = mInflater.inflate(R.layout.view_record_header, null);
        initViews();
        bindViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the list reloads and falls back to name order
        // even if date order was chosen before.
        getRingBellList(MediaStore.Audio.Media.DISPLAY_NAME);
    }

    private void initViews(){
        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.ringbell_list);
        mRecylerView.setHasFixedSize(false);
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        MainFragmentManager sm = new MainFragmentManager();
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        mFlexibleSpaceHeight = sm.getHeaderViewSpaceSize(getActivity(), "sorimoa");
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(gm);
        // With one span and every item taking one span, each row fills the full width.
        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        adapter = new RingBellListAdapter();
        adapter.setHeaderView(mRecordView);
        // Makes this fragment the adapter's IRingBellClickListener, whose editClickListener opens
        // the edit screen.
        adapter.listener = this;
        mRecylerView.setAdapter(adapter);
    }

    private void bindViews() {
        mRecordView.findViewById(R.id.record_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecord();
            }
        });
        mRecordView.findViewById(R.id.txt_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("AA","Aa");
                RingBellSortDialogFragment dialog = new RingBellSortDialogFragment();
                dialog.listener = RingBellMakeFragment.this;
                // The sheet reports this unless a row is tapped; the list starts sorted by name.
                dialog.sort = getString(R.string.sort_by_name);
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
    }

    /**
     * Queries the external audio table for rows whose IS_MUSIC flag is non-zero, ordered by the
     * given SQL ORDER BY text, and replaces the adapter's items with the result. The query runs
     * synchronously on the calling thread, between showing and hiding the progress dialog. If the
     * cursor is null, the adapter receives an empty list.
     */
    private void getRingBellList(String sort) {
        showProgressDialog();
        // Each call creates a new list, so a reload replaces the items instead of appending to the
        // old ones.
        ringBellDataList = new ArrayList<>();
        Cursor cursor=requireActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Media.IS_MUSIC + "!=0", null, sort);
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if(cursor!=null){
            while(cursor.moveToNext()){
                // A row that throws while being read is skipped, and the loop moves on to the next
                // row.
                try {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    long phoneaudioId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    // Appends the row's _ID to the table URI, so an id of 42 gives the external
                    // audio content URI ending in /42.
                    Uri trackUri = Uri.withAppendedPath(uri, String.valueOf(phoneaudioId));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    RingBellData ringBellData = new RingBellData(id, title, artist, trackUri, duration);
                    ringBellDataList.add(ringBellData);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        adapter.setItems(ringBellDataList);
        hideProgressDialog();
    }

    private void onRecord(){
        startActivity(new Intent(getActivity(), RecordingActivity.class));
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        if (mListener != null) {
            mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
        }
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1, int direction) {

    }

    @Override
    public void onDiffYFromTopPosition(float height) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int itemLast) {

    }

    @Override
    public void editClickListener(RingBellData ringBellData) {
        Intent intent =  new Intent(requireActivity().getBaseContext(), RingBellEditActivity.class);
        // The row's data is passed under the key "item"; this putExtra overload requires
        // RingBellData to be Parcelable or Serializable.
        intent.putExtra("item", ringBellData);
        startActivity(intent);
    }

    @Override
    public void selectSortListener(String data) {
        // Compares against the localized by-name label, so any other label sorts by date added,
        // newest first.
        if(data.equals(getResources().getString(R.string.sort_by_name))){
            getRingBellList(MediaStore.Audio.Media.DISPLAY_NAME);
        }else {
            getRingBellList(MediaStore.Audio.Media.DATE_ADDED + " DESC");
        }
    }
}
