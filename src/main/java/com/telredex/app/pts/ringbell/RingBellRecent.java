/*
 * Shows a list of ringtones or alarm sounds in a one-column RecyclerView under a collapsible
 * header, and lets the user download an alarm sound and open it in an editor. A caller sets the
 * request type with setRequest before the view is created. onCreateView then starts a loader under
 * that type, onCreateLoader picks the loader mode, and onLoadFinished builds the matching adapter.
 * Tapping an alarm item reaches OnAlramInfo, which stores a download request in mDataReq and then
 * either sends it through mEditHandler or starts alramDownloadThread after a popup. That thread
 * re-sends mDataReq, streams the returned file into external storage and opens the editor on the
 * UI thread, so mDataReq must be set before any download starts.
 */
package com.telredex.app.pts.ringbell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.adapter.RingBellAdapter;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.interfaces.OnPopupClickListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.popup.AlramPopup;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.popup.DownloadPopup;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.VipHelper;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

/**
 * Implements RingBellListener so the adapter's item taps reach OnAlramInfo and OnRingInfo; the
 * bell callback does nothing here.
 */
public class RingBellRecent extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements RingBellAdapter.RingBellListener {

    private Bundle mBundle;
    /**
     * Filled from the CATEGORY_ITEM argument and passed only to the three alarm-category loaders;
     * it stays null when there are no arguments.
     */
    private CategoryItem mCategoryItem;
    private ObsRecyclerView mRecylerView;
    private RingBellAdapter mAdapter;
    private IUpdateSpaceListener mListener;
    /**
     * Last scroll position reported through updateFlexibleSpace(int); onLoadFinished uses it to
     * put a newly loaded list back at the same header offset.
     */
    private int mCurrentScrollPosition = 0;
    /**
     * Both selects what onCreateLoader builds and serves as the loader id, so it must be set
     * through setRequest before onCreateView runs.
     */
    private int mRequestType;
    /**
     * Download request shared between the UI thread, which writes it in setRequestData, and the
     * background thread in alramDownloadThread, which reads it.
     */
    private Request mDataReq;
    private View mHeaderView;
    /**
     * Written by the download thread and read later by the UI runnable that opens the editor, so
     * it always refers to the most recent download.
     */
    private File mTempFile;
    /**
     * Request code that ties the browser fragment opened from the alarm popup to its result in
     * onFragmentResult.
     */
    private static final int RESULT_DOWNLOAD_FROM_WEBPAGE = 110;
    private final int resource = R.layout.fragment_recycler;
    private View view;

    public void setOnIUpdateSpace(IUpdateSpaceListener listener){
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mBundle = getArguments();

        if (mBundle != null)
            mCategoryItem = (CategoryItem) mBundle.getSerializable("CATEGORY_ITEM");

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(resource, container, false);


        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);
        // A grid with one span, plus a lookup that gives every position a span of 1, lays the rows
        // out as a plain vertical list.
        GridLayoutManager lm = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(lm);

        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mRecylerView.setHasFixedSize(false);

        // Touch interception uses the fragment root layout, and the list's scroll callbacks go to
        // this fragment's overrides.
        mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        mRecylerView.setScrollViewCallbacks(this);

        MainFragmentManager fragmentManager = new MainFragmentManager();

        // The header is inflated without a parent, and its height is set to the flexible space
        // size so the first row leaves room for the header area.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);

        mFlexibleSpaceHeight = fragmentManager.getHeaderViewSpaceSize(getActivity(), "sorimoa");
        mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));

        // Restore ScrollY
        Bundle args = getArguments();
        // A saved scroll is applied only after the list's next global layout. With a flexible
        // height of 300 and a saved scrollY of 450, offset is 450 % 300 = 150, so item 0 is placed
        // 150 pixels above the top.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
                @Override
                public void run() {
                    int offset = scrollY % mFlexibleSpaceHeight;
                    RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
                    if (lm != null && lm instanceof GridLayoutManager) {
                        ((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
                    }
                }
            });
            // The background is positioned right away for the saved offset, or for zero,
            // independent of the delayed list move.
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        // Uses the activity's loader manager with mRequestType as the id; onCreateLoader and
        // onLoadFinished below handle creation and the result.
        getActivity().getSupportLoaderManager().initLoader(mRequestType, null, this);

        return view;
    }

    public void setRequest(String path) {
        // The path must be a decimal integer; anything else throws NumberFormatException from
        // Integer.valueOf.
        mRequestType = Integer.valueOf(path);
    }

    public void setRecentView(ArrayList<BellInfo> bellinfo) {
        // Mode 0 makes the adapter show BellInfo rows; every bell list gets the shared header
        // view.
        mAdapter = new RingBellAdapter(getActivity(), 0, bellinfo, mHeaderView);
        mAdapter.setRingBellListener(this);
        mRecylerView.setAdapter(mAdapter);
    }

    public void setAlramRecentView(ThemeItem[] alramInfo, View mHeaderView) {
        // Mode 1 shows ThemeItem rows; the header argument may be null, which is what the category
        // requests pass.
        mAdapter = new RingBellAdapter(getActivity(), 1, alramInfo, mHeaderView);
        mAdapter.setRingBellListener(this);
        mRecylerView.setAdapter(mAdapter);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean b, boolean b2, int delta) {
    }


    @Override
    public void updateFlexibleSpace(int scrollY) {
        // Only records the position; onLoadFinished reads it when a list arrives.
        mCurrentScrollPosition = scrollY;
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // The background follows the scroll until the header is fully scrolled away: with a
        // flexible height of 300, scrollY 100 gives a translation of 200, and scrollY 400 gives
        // max(0, -100) = 0.
        ViewHelper.setTranslationY(view.findViewById(R.id.list_background), Math.max(0, -scrollY + mFlexibleSpaceHeight));
        // The listener, if set through setOnIUpdateSpace, gets the same scroll value and the list
        // view.
        if(mListener != null)
            mListener.setOnIUpdateSpace(scrollY,view.findViewById(R.id.scroll));

    }

    public void initAlramSound(final ThemeItem alramInfo) {
        // Builds a download_item request for the item's id and stores it as mDataReq without
        // sending it; alramDownloadThread sends it later.
        Request req = new Request("sorimoa");
        req.params.put("req", "download_item");
        req.params.put("id", String.valueOf(alramInfo.id));
        setRequestData(req);
    }

    public void setRequestData(Request req) {
        mDataReq = req;
    }

    public void goEdit(String path) {
        try{
            // The editor is started by explicit class name in this package, with ACTION_EDIT and
            // the file path as data; a failure to start is only logged.
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(path));
            intent.setClassName(getContext().getPackageName(), "com.telredex.app.pts.ringbell.editor.RingdroidEditActivity");
            getActivity().startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public Handler mEditHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The reply object must be a DownloadItem, and a null reply ends here with no
            // download. The item only gates the call: the thread fetches its own DownloadItem by
            // re-sending mDataReq.
            final DownloadItem di = (DownloadItem)msg.obj;
            if(di ==  null)
                return false;

            // mThemeTitle names the file; without it a timestamp name is used, made of pts_
            // followed by the current milliseconds.
            if(mThemeTitle != null)
                alramDownloadThread(mThemeTitle);
            else
                alramDownloadThread("pts_"+String.valueOf(System.currentTimeMillis()));

            return false;
        }
    });

    public void alramDownloadThread(final String title){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // First round trip: mDataReq goes to the server for its type and must answer
                    // with a DownloadItem that gives the file's path and url.
                    Packet pt = new Packet<Object>(mDataReq);
                    DownloadItem di = (DownloadItem)PTSSession.sendPacket(ServerList.getUrlByServerType(mDataReq.serverType), pt).getData();

                    if(di == null)
                        return;

                    // Second round trip: a request carrying that path is sent to the item's url,
                    // and the open connection is streamed to disk.
                    Request req = new Request("sorimoa");
                    req.params.put("path",di.path);
                    Packet pkt = new Packet<Object>(req);


                    PTSSession.PTSStream ptsStream = PTSSession.sendPacketForStream(di.url,pkt);
                    // The fragment may have been detached during the network calls; if so, the
                    // thread ends without writing a file.
                    Activity activity = getActivity();
                    if (activity == null)
                        return;
                    // Files are written to data/<package>/sorimoa under external storage; mkdirs
                    // creates any missing parent directories.
                    File dir = new File(Environment.getExternalStorageDirectory(),  "data/" + activity.getPackageName() +"/sorimoa");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    mTempFile = new File(dir, title+".mp3");
                    // Compares canonical paths, so a title that resolves outside dir, such as one
                    // containing "../", is rejected with an IOException that the catch below logs.
                    if (!mTempFile.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + title);
                    }
                    // An earlier file with the same title is replaced.
                    if (mTempFile.exists()) {
                        mTempFile.delete();
                    }

                    mTempFile.createNewFile();
                    FileOutputStream bos = new FileOutputStream(mTempFile);
                    InputStream bis = ptsStream.conn.getInputStream();
                    IOUtils.copy(bis, bos);

                    bis.close();
                    bos.close();

                    // Checked again after the copy, because the activity can go away while the
                    // file is being written.
                    Activity uiActivity = getActivity();
                    if (uiActivity == null)
                        return;
                    uiActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the shared field rather than a local, so the path is the
                            // latest download's when the runnable runs.
                            goEdit(mTempFile.getAbsolutePath());
                        }
                    });


                }catch(NetworkUnstableException e){
                    // Network and file errors are only logged, and the user gets no message.
                    e.printStackTrace();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Posted 50 ms after the alarm popup closes; it asks whether to open the system sound
     * settings.
     */
    private Handler mHandlerDownlaodBell = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_TWO_BTN_POPUP, getString(R.string.move_to_setting)
                    , getString(R.string.ask_after_downlaoded_bell), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
                @Override
                public void onConfirm(int type) {
                    try {
                        // If no activity handles the sound settings action, the exception is
                        // caught and a toast is shown instead.
                        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        BottomPopup.hidePopup();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), R.string.not_found_processable_activity, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            return false;
        }
    });

    private Handler mHandlerSettingBellSori = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // onFragmentResult sets msg.obj only when the downloaded file exists; null means
            // nothing usable arrived, so only the bottom popup is closed.
            final String path = (String) msg.obj;
            if (path != null) {
                CustomPopup.showPopup(getActivity(),
                        CustomPopup.REQ_DOWNLOAD_BELL,
                        getString(R.string.move_to_setting),
                        getString(R.string.ask_after_downlaoded_bell),
                        getAdHeight(),
                        new CustomPopup.OnCustomPopupListener() {
                            @Override
                            public void onConfirm(int type) {
                                try {
                                    // Confirming opens the downloaded file in the editor rather
                                    // than the settings screen.
                                    goEdit(path);
                                    BottomPopup.hidePopup();
                                } catch (Exception e) {

                                    Toast.makeText(getActivity(), R.string.not_found_processable_activity, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                BottomPopup.hidePopup();
            }
            return false;
        }
    });

    /**
     * Title of the last alarm chosen for a direct download; mEditHandler uses it as the file name.
     */
    private String mThemeTitle = null;
    @Override
    public void OnAlramInfo(final int type, final ThemeItem item) {
        // Type 0 opens the alarm detail popup; any other type skips it and downloads straight for
        // editing.
        if (type == 0) {
            AlramPopup.showPopup(getActivity(), item, new OnPopupClickListener() {
                @Override
                public void onPopupClickListener(int type, ThemeItem item) {
                    // Inside this listener, type and item are the popup's own parameters, which
                    // shadow the outer ones.
                    if (type == 0) {
                        AlramPopup.closePopup(getActivity());


                        // VIP users skip the download popup: the request is stored and its reply
                        // goes to mEditHandler, which starts the download thread.
                        if(VipHelper.isVipServiceTime(getActivity())){
                            Request req = new Request("sorimoa");
                            req.params.put("req", "download_item");
                            req.params.put("id", String.valueOf(item.id));

                            mThemeTitle = item.title;
                            setRequestData(req);
                            sendRequest(ServerList.getUrlByServerType("sorimoa"), req, mEditHandler);
                        }else{
                            DownloadPopup downloadPopup = new DownloadPopup();

                            // Other users see the download popup in mode 2 with an mp3 folder; its
                            // event builds a fresh mDataReq for this item and starts the thread
                            // with the item's title.
                            downloadPopup.showPopup(getActivity(),
                                    2,
                                    item,
                                    "sorimoa",
                                    "data/"+getActivity().getPackageName()+"/mp3",
                                    false,
                                    false,
                                    false,
                                    false,
                                    getAdHeight(),
                                    new DownloadPopup.OnDownLoadPopupListener() {
                                        @Override
                                        public void onRequestVip() {

                                        }

                                        @Override
                                        public void onDownloadPopupEvent(int type, String data) {
                                            // mDataReq is set here to a request for this item
                                            // before the thread reads it.
                                            initAlramSound(item);
                                            alramDownloadThread(item.title);
                                        }
                                    });

                        }


                    } else if (type == AlramPopup.DOWNLOAD_COMPLETE) {

                        AlramPopup.closePopup(getActivity());
                        // The settings prompt is shown through mHandlerDownlaodBell 50 ms after
                        // the popup closes, rather than inside this callback.
                        mHandlerDownlaodBell.sendEmptyMessageDelayed(0, 50);

                    }

                    else if (type == AlramPopup.DOWNLOAD_FROM_WEBVIEW) {
                        Toast.makeText(getActivity(),R.string.move_to_download_page,Toast.LENGTH_SHORT).show();

                        Bundle bundle = new Bundle();
                        // The browser opens item.stringExtra1, and its result returns to
                        // onFragmentResult under RESULT_DOWNLOAD_FROM_WEBPAGE.
                        bundle.putString("URL", item.stringExtra1);
                        bundle.putString("TITLE", getString(R.string.alram_deco));
                        bundle.putBoolean("POSSIBLE_BACK", true);
                        bundle.putInt("TYPE", 0);
                        startFragmentForResult(CommonBrowserFragment.class, bundle, RESULT_DOWNLOAD_FROM_WEBPAGE);
                    }
                }
            });
        } else {
            // An item whose stringExtra1 is longer than five characters is refused for editing
            // with a toast; a null or shorter value goes on to the download.
            if (item.stringExtra1 != null && item.stringExtra1.length() > 5) {
                Toast.makeText(getActivity(), R.string.not_support_edit_wave, Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                Request req = new Request("sorimoa");
                req.params.put("req", "download_item");
                req.params.put("id", String.valueOf(item.id));

                mThemeTitle = item.title;
                setRequestData(req);
                // Same request as the VIP path, but sent to a fixed server address instead of the
                // one from ServerList.
                sendRequest("http://app.server.example:201/app/server", req, mEditHandler);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onActionDown(int pageposition) {

    }

    @Override
    public void onDiffYFromTopPosition(float diffYY) {

    }

    @Override
    public void OnRingInfo(BellInfo bellinfo, boolean tt) {

    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // The progress dialog opens before the type check, so the unmatched branch must close it
        // again.
        showProgressDialog();
        // Bell types use loader mode 0 and alarm types use mode 1; the three category types also
        // pass mCategoryItem.
        if (mRequestType == RingBellLoader.REQ_BELL_RECENT)
            return new RingBellLoader(getActivity(), 0, mRequestType);
        else if(mRequestType == RingBellLoader.REQ_BELL_POP)
            return new RingBellLoader(getActivity(), 0, mRequestType);
        else if (mRequestType == RingBellLoader.REQ_ALRAM_RECENT)
            return new RingBellLoader(getActivity(), 1, mRequestType);
        else if (mRequestType == RingBellLoader.REQ_ALRAM_POP)
            return new RingBellLoader(getActivity(), 1, mRequestType);
        else if (mRequestType == RingBellLoader.REQ_ALARM_CATEGORY_RECENT)
            return new RingBellLoader(getActivity(), 1, mRequestType,mCategoryItem);
        else if (mRequestType == RingBellLoader.REQ_ALARM_CATEGORY_POP)
            return new RingBellLoader(getActivity(), 1, mRequestType,mCategoryItem);
        else if (mRequestType == RingBellLoader.REQ_ALARM_CATEGORY_TOTAL)
            return new RingBellLoader(getActivity(), 1, mRequestType,mCategoryItem);
        else {
            // An unknown request type closes the dialog and returns null, so no list is loaded.
            hideProgressDialog();
            return null;
        }
    }


    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        try {
            hideProgressDialog();
            // The dialog is hidden first so that it closes even when the fragment is no longer
            // attached.
            if(true != isAdded())
                return;
            try {
                // Destroying the loader after delivery means a later initLoader with the same id
                // starts a new load instead of redelivering this result; a failure here is
                // ignored.
                getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {
            }
            if (data == null)
                return;

            // The cast must match the loader chosen in onCreateLoader: bell types deliver an
            // ArrayList of BellInfo and alarm types a ThemeItem array. Alarm recent and popular
            // lists keep the header, while category lists get none, and a mismatched cast is
            // swallowed by the outer catch.
            if (mRequestType == RingBellLoader.REQ_BELL_RECENT)
                setRecentView((ArrayList<BellInfo>) data);
            else if (mRequestType == RingBellLoader.REQ_BELL_POP)
                setRecentView((ArrayList<BellInfo>) data);
            else if (mRequestType == RingBellLoader.REQ_ALRAM_RECENT)
                setAlramRecentView((ThemeItem[]) data, mHeaderView);
            else if (mRequestType == RingBellLoader.REQ_ALRAM_POP)
                setAlramRecentView((ThemeItem[]) data, mHeaderView);
            else if (mRequestType == RingBellLoader.REQ_ALARM_CATEGORY_RECENT)
                setAlramRecentView((ThemeItem[]) data, null);
            else if (mRequestType == RingBellLoader.REQ_ALARM_CATEGORY_POP)
                setAlramRecentView((ThemeItem[]) data, null);
            else if (mRequestType == RingBellLoader.REQ_ALARM_CATEGORY_TOTAL)
                setAlramRecentView((ThemeItem[]) data, null);


            // Restores the last recorded scroll with the same modulo as onCreateView: a recorded
            // 700 with a height of 300 puts item 0 at offset -100.
            if (mCurrentScrollPosition != 0) {
                int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
                RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
                if (lm != null && lm instanceof GridLayoutManager) {
                    ((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
                }
            }
        } catch (Exception e) {
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Only logs the base class's mIsStartFragmentForResult flag.
        Log.d("tag", "recent " + mIsStartFragmentForResult);

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only the browser opened from the alarm popup is handled, and only when it reports
        // DOWNLOAD_CONTENT as true.
        if (requestCode == RESULT_DOWNLOAD_FROM_WEBPAGE) {
            if (data != null) {
                boolean isDownload = data.getBoolean("DOWNLOAD_CONTENT");
                if (isDownload) {
                    String path = data.getString("LAST_DOWNLOAD");
                    Message msg = new Message();
                    // A path is attached only if the file exists; otherwise the handler gets a
                    // null obj 50 ms later and just closes the bottom popup.
                    if (path != null && new File(path).exists())
                        msg.obj = path;
                    mHandlerSettingBellSori.sendMessageDelayed(msg, 50);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
