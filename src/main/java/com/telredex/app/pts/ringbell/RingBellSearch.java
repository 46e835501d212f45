/*
 * Searches for items matching a keyword from the fragment arguments and shows the results in a
 * single-column list. When the request kind is REQ_BELL_DECO, a loader supplies a BellInfo list.
 * Otherwise a search request is sent and a ThemeItem array comes back through alramHandler.
 * Tapping an alarm item stores a download request in mDataReq through initAlramSound, then either
 * shows a popup first or asks for the download at once. The download runs on a background thread
 * that resends mDataReq, streams the audio into a temp mp3 on external storage, and opens the
 * editor activity on the UI thread.
 */
package com.telredex.app.pts.ringbell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.RingBellAdapter;
import com.telredex.app.pts.main.interfaces.OnPopupClickListener;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.popup.AlramPopup;
import com.telredex.app.pts.popup.DownloadPopup;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.RequestType;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.VipHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

/**
 * Acts as the adapter's RingBellListener, so taps on list items come back to OnAlramInfo or
 * OnRingInfo here.
 */
public class RingBellSearch extends BaseFragment implements RingBellAdapter.RingBellListener {


    private FrameLayout mLayout;
    private ObsRecyclerView mRecylerView;
    private RingBellAdapter mAdapter;
    private String mTitle;
    /**
     * Latest alarm search result, as delivered to alramHandler.
     */
    private ThemeItem[] mItems;
    /**
     * Download request built by initAlramSound and read later by the download thread; it must be
     * set before alramDownloadThread runs.
     */
    private Request mDataReq;
    /**
     * Written on the download thread and read by goEdit on the UI thread.
     */
    private File mTempFile;
    /**
     * Title of the last item whose download was requested; while it is null, mEditHandler names
     * the download with a timestamp.
     */
    private String mThemeTitle = null;

    /**
     * Picks the data path; without arguments it stays null, so the network search branch runs.
     */
    private RequestType.RequestKind rId;
    private final int resource = R.layout.view_ringbell_search_layout;
    private View view;
    private Bundle bundle;
    private ArrayList<BellInfo> infoList;

    public RingBellSearch() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoList = new ArrayList<>();
        // Kept so that onCreateView and onCreateLoader can read the request kind and keyword
        // later.
        bundle = getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);

        mLayout = (FrameLayout) view.findViewById(R.id.showContent);
        // Stays hidden until initAlramView or initBellView installs an adapter.
        mLayout.setVisibility(View.GONE);

        mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);

        // One span with a span size of 1 for every position gives a plain single-column list.
        GridLayoutManager orientationGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(orientationGridLayoutManager);
        orientationGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        if(bundle != null) {
            rId = (RequestType.RequestKind) bundle.getSerializable("requestKind");
            mTitle = bundle.getString("keyword");
            // Must run after the inflate above, because initTitle adds the bar into a layout
            // inside view.
            initTitle(mTitle);
        }

        if(rId == RequestType.RequestKind.REQ_BELL_DECO) {
            // The fragment itself is the loader callback, so onCreateLoader and onLoadFinished
            // below serve this loader with id 0.
            getLoaderManager().initLoader(0, null, this);
        } else {
            /**
             * 수신자 알람 검색
             */
            Request request = new Request("sorimoa");
            request.params.put("req", "search_item");
            request.params.put("keyword", mTitle);

            // alramHandler receives the reply, with message.obj expected to be a ThemeItem array.
            sendRequest("http://app.server.example:201/api/server", request, alramHandler);
        }

        return view;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        if(rId == RequestType.RequestKind.REQ_BELL_DECO) {
            // The arguments 0 and REQ_BELL_SEARCH (5) are passed to RingBellLoader unchanged; with rId
            // set, bundle is known to be non-null here.
            return new RingBellLoader(getActivity(), 0, RingBellLoader.REQ_BELL_SEARCH, bundle.getString("keyword"));
        }

        // No loader is created for any other request kind.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object o) {
        // The loader is destroyed after its first delivery, so results arrive only once per
        // initLoader.
        getLoaderManager().destroyLoader(loader.getId());
        if(rId == RequestType.RequestKind.REQ_BELL_DECO) {
            infoList = new ArrayList<>();
            // The cast is unchecked; a result that is not a list fails later when its elements are
            // used as BellInfo.
            infoList = (ArrayList<BellInfo>)o;
            initBellView(infoList);

        }
    }

    public void initTitle(String title) {
        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleName(title);
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onRightAction() {

            }

            @Override
            public void onLeftAction() {
                // The left title action behaves like the system back button.
                getActivity().onBackPressed();
            }
        });

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.title_layout);
        // Each call adds a new TitleBar, so calling initTitle twice stacks two bars.
        frameLayout.addView(titleBar);
    }

    private Handler alramHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            // Replaces the stored results and rebuilds the list adapter from them.
            mItems = (ThemeItem[]) message.obj;

            initAlramView(mItems);
        }

    };

    public void initAlramView(ThemeItem[] items) {
        // Only the alarm adapter is kept in mAdapter; the bell adapter in initBellView is held
        // just by the RecyclerView.
        mAdapter = new RingBellAdapter(getActivity(), 1, items, null);
        mAdapter.setRingBellListener(this);
        mRecylerView.setAdapter(mAdapter);

        mLayout.setVisibility(View.VISIBLE);
    }

    public void initBellView(ArrayList<BellInfo> list) {
        RingBellAdapter adapter = new RingBellAdapter(getActivity(), 0, list, null);
        adapter.setRingBellListener(this);
        mRecylerView.setAdapter(adapter);

        mLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnAlramInfo(int index, final ThemeItem item) {
        // The download request for this item is stored before either branch, so any download
        // thread started afterwards fetches this item.
        initAlramSound(item);

        // Index 0 asks for confirmation in a popup first; any other index requests the download
        // straight away.
        if(index == 0) {
            AlramPopup.showPopup(getActivity(), item, new OnPopupClickListener() {
            @Override
            public void onPopupClickListener(int id, ThemeItem item) {
                // Only id 0 starts a download; ids 1, 2 and 3 just close the popup.
                if(id == 0) {
                    AlramPopup.closePopup(getActivity());

                    // During VIP service time the download goes through mEditHandler; otherwise
                    // DownloadPopup's event callback starts the download thread for any event and
                    // message.
                    if (VipHelper.isVipServiceTime(getActivity())) {
                        Request request = new Request("sorimoa");
                        request.params.put("req", "download_item");
                        request.params.put("id", String.valueOf(item.id));

                        // Set before sending so that mEditHandler can name the download after this
                        // item.
                        mThemeTitle = item.title;

                        sendRequest(ServerList.getUrlByServerType("sorimoa"), request, mEditHandler);

                    } else {
                        new DownloadPopup().showPopup(getActivity(), 2, item, "sorimoa", "data/" + getActivity().getPackageName() + "/mp3"
                                , false, false, false, false, getAdHeight(), new DownloadPopup.OnDownLoadPopupListener() {
                            @Override
                            public void onDownloadPopupEvent(int event, String msg) {
                                alramDownloadThread(item.title);
                            }

                            @Override
                            public void onRequestVip() {     }
                        });
                    }

                } else if(id == 1) {
                    AlramPopup.closePopup(getActivity());
                } else if (id == 2) {
                    AlramPopup.closePopup(getActivity());
                } else if(id == 3) {
                    AlramPopup.closePopup(getActivity());
                }
            }
        });
        } else {
            try {
                final Request request = new Request("sorimoa");
                request.params.put("req", "download_item");
                request.params.put("id", String.valueOf(item.id));

                mThemeTitle = item.title;
                sendRequest("http://app.server.example:201/api/server", request, mEditHandler);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Handler mEditHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // With no DownloadItem in the reply, nothing is downloaded; returning false lets the
            // Handler fall through to its own handleMessage.
            if((DownloadItem) message.obj == null)  return false;


            if(mThemeTitle != null) {
                alramDownloadThread(mThemeTitle);
            } else {
                // Fallback name made from the current time in milliseconds.
                alramDownloadThread("pts_" + String.valueOf(System.currentTimeMillis()));
            }


            return false;
        }
    });

    /**
     * Each call starts a new thread that makes two network calls: it resends mDataReq to get a
     * DownloadItem, then requests the file stream for item.path from item.url.
     */
    public void alramDownloadThread(String S) {
        Thread downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    /****************************
                     * 서버에서 음원 경로 받아오기
                     *****************************/
                    DownloadItem item = (DownloadItem) PTSSession.sendPacket(ServerList.getUrlByServerType(mDataReq.serverType), new Packet<Request>(mDataReq)).getData();

                    // A null item ends the thread quietly, without any UI feedback.
                    if(item == null)  return ;

                    /****************************
                     * 파일 불러오는 부분
                     *****************************/
                    Request request = new Request("sorimoa");
                    request.params.put("path", item.path);

                    PTSSession.PTSStream ptsStream = PTSSession.sendPacketForStream(item.url, new Packet<Request>(request));

                    // The activity is read once on this background thread; if the fragment has
                    // been detached by the time the download finishes, the result is dropped.
                    final Activity activity = getActivity();
                    if (activity == null)  return ;
                    File dir = new File(Environment.getExternalStorageDirectory(), "data/" + activity.getPackageName() + "/sorimoa");
                    if (!dir.exists())
                        dir.mkdirs();

                    // The file name is always the same, and the old file is deleted first, so each
                    // download replaces the previous one.
                    mTempFile = new File(dir, "temp1.mp3");

                    if (mTempFile.exists()) {
                        mTempFile.delete();
                    }

                    mTempFile.createNewFile();

                    FileOutputStream outputStream = new FileOutputStream(mTempFile);
                    InputStream stream = ptsStream.conn.getInputStream();
                    // Copies the whole response body until the stream ends.
                    IOUtils.copy(stream, outputStream);

                    stream.close();
                    outputStream.close();

                    /**
                     * 에디터 화면 실행
                     */
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the shared mTempFile field, which this thread has just
                            // written.
                            goEdit(mTempFile.getAbsolutePath());
                        }
                    });

                } catch (NetworkUnstableException e) {
                    // Network and file errors are only printed; the editor is not opened.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        downloadThread.start();
    }

    public void goEdit(String S) {
        try {
            // Uri.parse of an absolute path gives a Uri without a scheme that holds only the path.
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(mTempFile.getAbsolutePath()));
            // The explicit class name sends the EDIT intent only to the editor activity inside
            // this app's package.
            intent.setClassName(getContext().getPackageName(), "com.telredex.app.pts.ringbell.editor.RingdroidEditActivity");
            getActivity().startActivity(intent);
        } catch (Exception e) {
            // Failures such as a detached fragment or a missing activity are only printed.
            e.printStackTrace();
        }
    }


    /**
     * Builds and stores the request only; nothing is sent until a download thread runs.
     */
    public void initAlramSound(ThemeItem item) {
        Request request = new Request("sorimoa");
        request.params.put("req", "download_item");
        request.params.put("id", String.valueOf(item.id));
        setRequestData(request);
    }

    public void setRequestData(Request request) {
        mDataReq = request;
    }

    @Override
    public void OnRingInfo(BellInfo item, boolean isBell) {

    }

}
