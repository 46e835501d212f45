/*
 * Lists audio files from external media storage as a single-column scrolling list, with a header
 * row that toggles sorting and opens a recorder. onCreateView inflates the views and calls init,
 * which checks storage state, queries MediaStore through createCursor and getExternalAudioCursor,
 * and wraps the cursor in a RingBellMakeAdapter. The fields mCursor, mAdapter and
 * mCurrentSortState are shared across these steps. Each re-sort, refresh or delete builds a new
 * cursor and a new adapter and swaps them into the RecyclerView. Item clicks open the editor
 * activity on the cursor's current row, and long clicks delete the file through the media store.
 */
package com.telredex.app.pts.ringbell;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.adapter.RingBellMakeAdapter;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.ringbell.soundfile.CheapSoundFile;

import java.io.File;
import java.util.ArrayList;

public class AlramStorage extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

    private View view;
    private ObsRecyclerView mRecylerView;
    private View mHeaderView;
    private View mRecordView;
    /**
     * Layout inflated in onCreateView; it must contain alram_storage_listview and fragment_root.
     */
    private final int resource = R.layout.view_alram_storate_layout;
    private RingBellMakeAdapter mAdapter;
    private IUpdateSpaceListener mListener;
    /**
     * When true, createCursor matches every DATA path instead of only paths with supported
     * extensions.
     */
    private boolean mShowAll;

    /**
     * Registers the receiver of scroll offsets forwarded by updateFlexibleSpace; without one,
     * those updates go nowhere.
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);
        // Read before init so that createCursor's artist clause is built from this non-null string
        // on the first query.
        mArtistFilter = getResources().getText(R.string.artist_name).toString();
        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.alram_storage_listview);
        mRecordView = inflater.inflate(R.layout.view_record_header, null);
        // One span, plus a lookup that returns 1 for every position, gives one item per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecylerView.setHasFixedSize(false);
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));

        MainFragmentManager mainMg = new MainFragmentManager();
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
        // Header height comes from the shared fragment manager under the same key that
        // RingBellCategory uses, so both lists reserve equal space.
        mFlexibleSpaceHeight = mainMg.getHeaderViewSpaceSize(getActivity(), "sorimoa");
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight)
        );
        // init needs mRecylerView and mRecordView assigned above, because it attaches the record
        // click handler and the adapter to them.
        init();
        // Each tap flips between name order and time order. getExternalAudioCursor reads
        // mCurrentSortState, so the state must change before createCursor is called. Example: from
        // SORT_BY_TIME a tap sets SORT_BY_NAME and requeries by TITLE_KEY; from SORT_BY_NAME it
        // sets SORT_BY_TIME and requeries by DATE_MODIFIED descending.
        mRecordView.findViewById(R.id.txt_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentSortState == SORT_BY_TIME) {
                    mCurrentSortState = SORT_BY_NAME;
                    TextView sortTv = (TextView) mRecordView.findViewById(R.id.txt_sort);
                    sortTv.setText(R.string.sort_by_name);
                    mCursor = createCursor("");
                    // A new adapter is built instead of swapping the cursor, so the click listener
                    // has to be set again on the new instance.
                    mAdapter = new RingBellMakeAdapter((BaseActivity) getActivity(), mCursor, 0, getString(R.string.edit_intent), mRecordView);
                    mAdapter.setOnAdapterClickListener(mAdapterListener);
                    mRecylerView.setAdapter(mAdapter);
                } else {
                    mCurrentSortState = SORT_BY_TIME;
                    TextView sortTv = (TextView) mRecordView.findViewById(R.id.txt_sort);
                    sortTv.setText(R.string.sort_bt_time);
                    mCursor = createCursor("");
                    mAdapter = new RingBellMakeAdapter((BaseActivity) getActivity(), mCursor, 0, getString(R.string.edit_intent), mRecordView);
                    mAdapter.setOnAdapterClickListener(mAdapterListener);
                    mRecylerView.setAdapter(mAdapter);
                }
            }
        });

        return view;
    }

    /**
     * Cursor of the current listing; it is replaced on every requery and closed by refreshHandler
     * before init runs again.
     */
    private Cursor mCursor;
    /**
     * Artist text matched in createCursor; set from a string resource in onCreateView.
     */
    private String mArtistFilter;
    /**
     * Sent to the editor activity as the was_get_content_intent extra by onRecord and
     * startRingdroidEditor.
     */
    private boolean mWasGetContentIntent;
    /**
     * Holds SORT_BY_NAME or SORT_BY_TIME and starts in name order; getExternalAudioCursor turns it
     * into the ORDER BY clause.
     */
    public int mCurrentSortState = SORT_BY_NAME;
    /**
     * Request code for both editor launches; results arrive at the hosting activity, because
     * startActivityForResult is called on it.
     */
    public static final int REQUEST_CODE_EDIT = 1;
    public static final int REQUEST_CODE_CHOOSE_CONTACT = 2;
    public static final int CMD_EDIT = 4;
    public static final int CMD_DELETE = 5;
    public static final int CMD_SET_AS_DEFAULT = 6;
    public static final int CMD_SET_AS_CONTACT = 7;
    public static final int SORT_BY_NAME = 0;
    public static final int SORT_BY_TIME = 1;
    /**
     * Projection for the internal volume. The last entry is a quoted string literal, so each row
     * carries the content URI as a constant column, which getUri looks up by the same quoted text.
     */
    private static final String[] INTERNAL_COLUMNS = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\""
    };

    /**
     * Same columns as INTERNAL_COLUMNS but with the external URI literal, so getUri can fall back
     * to it when the internal column is absent.
     */
    private static final String[] EXTERNAL_COLUMNS = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "\""
    };

    /**
     * Checks storage, wires the record icon, then runs the first query. It is also the refresh
     * path from refreshHandler, so it can run more than once per view.
     */
    public void init() {
        String status = Environment.getExternalStorageState();
        // The checks are independent: a read-only or shared state is also not MEDIA_MOUNTED, so
        // the not-found alert is shown as well.
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            showFinalAlert(getResources().getText(R.string.sdcard_readonly));
        }
        if (status.equals(Environment.MEDIA_SHARED)) {
            showFinalAlert(getResources().getText(R.string.sdcard_readonly));
        }
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            showFinalAlert(getResources().getText(R.string.sdcard_not_found));
        }
        mRecordView.findViewById(R.id.record_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecord();
            }
        });
        // A failure in the query or the adapter setup is only printed, which leaves any previous
        // adapter on screen.
        try {
            mCursor = createCursor("");
            mAdapter = new RingBellMakeAdapter((BaseActivity) getActivity(), mCursor, 0, getString(R.string.edit_intent), mRecordView);
            mRecylerView.setAdapter(mAdapter);
            mAdapter.setOnAdapterClickListener(mAdapterListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a WHERE clause and its argument list together, one ? per added keyword, then queries
     * the external volume. Example with extensions x and y and an empty filter: the clause becomes
     * ((_data LIKE ?) OR (_data LIKE ?)) AND (_data NOT LIKE ?), with arguments %.x, %.y and
     * %espeak-data/scratch%, before any artist clause is added.
     */
    Cursor createCursor(String filter) {
        ArrayList<String> keywords = new ArrayList<String>();
        StringBuilder where = new StringBuilder();

        if (mShowAll) {
            where.append("(" + MediaStore.Audio.Media.DATA + " LIKE ?)");
            // The single % matches any path.
            keywords.add("%");
        } else {
            boolean firstTime = true;
            String[] extensions = CheapSoundFile.getSupportedExtensions();

            int l = extensions.length;
            // Each extension adds one OR term and one argument; firstTime keeps OR out of the
            // first term.
            for (int i = 0; i < l; i++) {
                keywords.add("%." + extensions[i]);
                if (!firstTime) {
                    where.append(" OR ");
                }
                where.append("(" + MediaStore.Audio.Media.DATA + " LIKE ?)");
                firstTime = false;
            }
            where.append(")");
            where.insert(0, "(");

            // Add in a clause to filter out "scratch" recordings
            where.append(" AND (" + MediaStore.Audio.Media.DATA
                    + " NOT LIKE ?)");
            keywords.add("%espeak-data/scratch%");
        }

        // A non-empty filter is wrapped in % so it matches anywhere in the title or album; a null
        // or empty filter skips this branch.
        if ((filter != null) && (filter.length() > 0)) {
            filter = "%" + filter + "%";
            where.insert(0, "(");
            where.append(" AND (((" + MediaStore.Audio.Media.TITLE
                    + " LIKE ?) OR (" + MediaStore.Audio.Media.ALBUM
                    + " LIKE ?) ");
            keywords.add(filter);
            keywords.add(filter);
            // mArtistFilter is set in onCreateView, so after that the AND branch is taken, and the
            // artist must match mArtistFilter itself rather than the filter.
            if (mArtistFilter == null) {
                where.append("OR (" + MediaStore.Audio.Media.ARTIST
                        + " LIKE ?)))");
                keywords.add(filter);
            } else {
                where.append("AND (" + MediaStore.Audio.Media.ARTIST
                        + " LIKE ?)))");
                keywords.add(mArtistFilter != null ? mArtistFilter : filter);
            }
        } else if (mArtistFilter != null) {
            where.insert(0, "(");
            where.append(" AND " + "(" + MediaStore.Audio.Media.ARTIST
                    + " LIKE '" + mArtistFilter + "')) ");
        }

        // Every call in this class passes an empty filter, so the artist clause comes from the
        // branch above, which embeds mArtistFilter in the SQL text instead of adding an argument.
        // keywords then holds only the path arguments.
        Cursor extrnal = getExternalAudioCursor(where.toString(), keywords.toArray(new String[]{}));

        // The MergeCursor wraps only the external cursor; the internal volume is not queried here.
        return new MergeCursor(new Cursor[]{extrnal});
    }

    /**
     * Queries the internal volume with INTERNAL_COLUMNS, ordered by TITLE_KEY whatever
     * mCurrentSortState holds.
     */
    private Cursor getInternalAudioCursor(String where, String[] queryArgs) {
        return getActivity().getContentResolver().query(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                INTERNAL_COLUMNS,
                where,
                queryArgs,
                MediaStore.Audio.Media.TITLE_KEY);
    }

    /**
     * Picks the order from mCurrentSortState: SORT_BY_TIME puts the most recently modified first,
     * and any other value sorts by TITLE_KEY.
     */
    private Cursor getExternalAudioCursor(String where, String[] queryArgs) {
        String sortBy;
        if (mCurrentSortState == SORT_BY_TIME) {
            sortBy = MediaStore.Audio.Media.DATE_MODIFIED + " desc";
        } else {
            sortBy = MediaStore.Audio.Media.TITLE_KEY;
        }
        return getActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                EXTERNAL_COLUMNS,
                where,
                queryArgs,
                sortBy);
    }
    /**
     * Displays a non-cancelable alert; confirming it finishes the activity.
     */
    private void showFinalAlert(CharSequence message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getText(R.string.alert_title_failure))
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int whichButton) {
                                // Finishes the hosting activity, not only this fragment.
                                getActivity().finish();
                            }
                        })
                .setCancelable(false)
                .show();
    }

    /**
     * Opens the editor activity by explicit class name, with the literal record as its data URI.
     * If the start throws, the failure is logged and shown as a toast.
     */
    private void onRecord() {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("record"));
            intent.putExtra("was_get_content_intent", mWasGetContentIntent);
            intent.setClassName(getContext().getPackageName(),
                    "com.telredex.app.pts.ringbell.editor.RingdroidEditActivity");
            getActivity().startActivityForResult(intent, REQUEST_CODE_EDIT);
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't start editor");
            Toast.makeText(getActivity(), R.string.not_find_record_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads DATA from whatever row the adapter's cursor is positioned on, so it edits that row's
     * file. A missing DATA column throws before the try block is reached.
     */
    public void startRingdroidEditor() {
        Cursor c = mAdapter.getCursor();
        String filename = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(filename));
            intent.putExtra("was_get_content_intent", mWasGetContentIntent);
            intent.setClassName(getContext().getPackageName(),
                    "com.telredex.app.pts.ringbell.editor.RingdroidEditActivity");
            getActivity().startActivityForResult(intent, REQUEST_CODE_EDIT);
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't start editor");
        }
    }

    /**
     * Builds a content URI as the volume literal, then a slash, then _ID. It tries the internal
     * column name first and uses the external one when getColumnIndex returns -1.
     */
    private Uri getUri() {
        Cursor c = mAdapter.getCursor();
        int dataIndex = c.getColumnIndex("\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\"");
        if (dataIndex == -1) {
            dataIndex = c
                    .getColumnIndex("\"" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "\"");
        }
        return Uri.parse(c.getString(dataIndex) + "/"
                + c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
    }

    /**
     * Any message closes the current cursor and re-runs init, but only once an adapter exists.
     * Returning false lets the Handler's own handleMessage run too.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mAdapter != null) {
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
                init();
            }
            return false;
        }
    });

    private Uri filesUri;
    private Uri imagesUri;
    private ContentResolver contentResolver;

    /**
     * Removes a file through the media store, then rebuilds the listing whatever the outcome.
     */
    public boolean deleteFile(String filepath) {
        // get an instance of the File object
        File file = new File(filepath);
        contentResolver = getActivity().getContentResolver();
        filesUri = MediaStore.Files.getContentUri("external");
        imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Selection argument for the _data match in the delete call.
        String[] selArgs = { file.getAbsolutePath() };
        boolean deleted = false;

        // register the path in the media store, then delete it through the files table
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            contentResolver.insert(imagesUri, values);
            contentResolver.delete(filesUri, "_data=?", selArgs);
            // The result depends only on file.exists() at the start, not on the number of rows
            // removed.
            deleted = true;
        }
        // The requery runs even when nothing was deleted, so the list shows the store's state
        // after the call.
        mCursor = createCursor("");
        mAdapter = new RingBellMakeAdapter((BaseActivity) getActivity(), mCursor, 0, getString(R.string.edit_intent), mRecordView);
        mAdapter.setOnAdapterClickListener(mAdapterListener);
        mRecylerView.setAdapter(mAdapter);
        return deleted;
    }

    /**
     * Deletes the file directly from disk when it is a regular file and asks the adapter to
     * redraw. The cursor is not requeried, so its rows stay as they were.
     */
    public void onDelete(int position, String path) {
        Cursor c = mAdapter.getCursor();
        c.getString(position);
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by every adapter this fragment creates; each replacement adapter must be given it
     * again.
     */
    private RingBellMakeAdapter.OnAdapterClickListener mAdapterListener = new RingBellMakeAdapter.OnAdapterClickListener() {
        @Override
        public void onItemClickListener() {
            startRingdroidEditor();
        }

        // A long click deletes without a confirmation step and reports the result in a toast.
        @Override
        public void onItemLongClickListener(int position, String path) {
            if (deleteFile(path)) {
                Toast.makeText(getActivity(), getString(R.string.delete), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "failed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void menuIcons() {
    }

    /**
     * These scroll callbacks are left empty; only updateFlexibleSpace reacts to scrolling in this
     * fragment.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int diffY) {

    }

    @Override
    public void onDiffYFromTopPosition(float diff) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onActionDown(int actionDownPosition) {

    }

    /**
     * Forwards the scroll offset and the view's scroll child to the registered listener; with no
     * listener it does nothing.
     */
    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        if (mListener != null)
            mListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
    }

    @Override
    public void adjustScroll(int scrollY) {

    }

}
