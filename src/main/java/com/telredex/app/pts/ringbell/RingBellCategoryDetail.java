/*
 * Shows the sound items of one category picked on an earlier screen. The CategoryItem passed in
 * the arguments under "categoryItem" titles the screen and is handed to a RingBellLoader, whose
 * ThemeItem array fills a one-column list. When the list reports an item action, type 0 opens the
 * alarm popup and any other type asks the sorimoa server for a DownloadItem. That reply arrives on
 * mEditHandler, which starts a worker thread that saves the sound to temp.mp3 and opens the editor
 * activity on it.
 */
package com.telredex.app.pts.ringbell;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.RingBellAdapter;
import com.telredex.app.pts.main.interfaces.IRingListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.interfaces.OnPopupClickListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.popup.AlramPopup;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.RequestType;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Acts at once as the loader callback, the ring listener and the adapter's listener, so load
 * results and list events all come back to this instance.
 */
public class RingBellCategoryDetail extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements LoaderManager.LoaderCallbacks<Object>, IRingListener, RingBellAdapter.RingBellListener  {

    private View view;

    /**
     * Arguments captured in onCreate; when null, categoryItems is never set in onCreateView.
     */
    private Bundle bundle;

    private ObsRecyclerView mRecylerView;

    /**
     * Must be non-null by the time setTitleView and onCreateLoader run, since both read it
     * directly (its name for the title, the whole item for the loader).
     */
    private CategoryItem categoryItems;

    private final int resource = R.layout.view_ringbell_category_layout;

    private IUpdateSpaceListener mListener;

    public void setOnIUpdateSpace(IUpdateSpaceListener listener){
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //여기서부터는 xml 레이아웃을 정의하는 부분입니다.
        view = inflater.inflate(resource, container, false);

        if(bundle != null){
            categoryItems = (CategoryItem)bundle.getSerializable("categoryItem");
        }

        // Runs after categoryItems is read so the title can show the category name, and after
        // inflation because it looks up title_layout inside view.
        setTitleView();

        //scroll 속성을 사용한 리스트 설정
        mRecylerView = (ObsRecyclerView)view.findViewById(R.id.scroll);

        // A span count of 1 with every item spanning 1 makes the grid a plain vertical list, one
        // item per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        //로더를 초기화 한다.
        getLoaderManager().initLoader(RequestType.RequestId.REQ_BELL_CATEGORY_DETAIL.getInt(), null, this);

        return view;
    }

    /**
     * Builds the TitleBar in code and adds it to the title_layout frame; the left action works as
     * the back button and the right action does nothing.
     */
    public void setTitleView(){
        //타이틀 설정

        TitleBar titleBar = new TitleBar(getActivity());

        titleBar.setTitleName(categoryItems.name);
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {

            }
        });

        FrameLayout layout = (FrameLayout)view.findViewById(R.id.title_layout);
        layout.addView(titleBar);
    }



    @Override
    protected void updateFlexibleSpace(int verticalOffset, View view) {


    }
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int newsMsg) {

    }

    @Override
    public void onDiffYFromTopPosition(float diff) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onActionDown(int position) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    /**
     * Runs only when the loader manager has no loader for this id. The progress dialog shown here
     * is hidden in onLoadFinished. REQ_BELL_CATEGORY_DETAIL makes the loader send
     * item_list_category with this category's id to the sorimoa server.
     */
    @Override
    public Loader<Object> onCreateLoader(int i, Bundle bundle) {

        showProgressDialog();

        RingBellLoader loader = new RingBellLoader(getActivity(), 1, RingBellLoader.REQ_BELL_CATEGORY_DETAIL, categoryItems);

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {


        try{

            // The dialog is hidden before the isAdded check, so it also goes away when the
            // fragment was detached while loading.
            hideProgressDialog();

            // A detached fragment returns here and skips the list; an exception anywhere in this
            // block is swallowed, and execution continues with the data checks below.
            if(isAdded() == false)
                return;

            FragmentActivity fragmentActivity = getActivity();
            // Removes any loader with this id from both the platform and the support loader
            // manager of the activity.
            fragmentActivity.getLoaderManager().destroyLoader(loader.getId());
            fragmentActivity.getSupportLoaderManager().destroyLoader(loader.getId());

        }catch(Exception e){
        }

        // Null is how the loader reports a failed request or reply, so the user gets the
        // network-unstable toast and no adapter is set.
        if(data == null){
            Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            return;
        }

        // For REQ_BELL_CATEGORY_DETAIL the loader returns the ThemeItem array from
        // onLoaderCategoryDetail; this cast depends on that pairing.
        ThemeItem[] themeItems = (ThemeItem[])data;

        if(themeItems != null)
        {

            // Passes 1 as the adapter's second argument together with a ThemeItem array, where
            // RingBellCategoryView passes 0 with a BellInfo list.
            RingBellAdapter adapter = new RingBellAdapter(getActivity(), 1, themeItems, null);

            adapter.setRingBellListener(this);

            mRecylerView.setAdapter(adapter);

        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    /**
     * Type 0 opens the alarm popup for the item. Every other type requests a download of the item,
     * and the answer is delivered later to mEditHandler.
     */
    @Override
    public void OnAlramInfo(int type, ThemeItem themeItem) {
        if(type == 0){
            AlramPopup.showPopup(getActivity(), themeItem, new OnPopupClickListener() {
                @Override
                public void onPopupClickListener(int response, ThemeItem themeItem) {

                    // Each of the four known responses only closes the popup; any other response
                    // leaves it open.
                    if(response == 0){
                        AlramPopup.closePopup(getActivity());

                    }else if(response == 1){

                        AlramPopup.closePopup(getActivity());

                    }else if(response == 2){

                        AlramPopup.closePopup(getActivity());

                    }else if(response == 3){

                        AlramPopup.closePopup(getActivity());

                    }

                }
            });

        }else{

            try{

                // download_item with the item id asks the sorimoa server for the DownloadItem (url
                // and path) that alramDownloadThread fetches.
                Request request = new Request("sorimoa");

                request.params.put("req", "download_item");
                request.params.put("id", String.valueOf(themeItem.id));


                // The inherited sendRequest hands the reply to mEditHandler as msg.obj; exceptions
                // from building or sending are only printed.
                sendRequest(ServerList.getUrlByServerType("sorimoa"), request, mEditHandler);

            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void OnRingInfo(BellInfo bellInfo, boolean purchase) {


    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. A null DownloadItem is shown as not purchased; otherwise the download
     * starts.
     */
    public Handler mEditHandler = new Handler(){
        public void handleMessage(android.os.Message msg){
            final DownloadItem downloadItem = (DownloadItem)msg.obj;

            if(downloadItem == null){
                Toast.makeText(getActivity(), getString(R.string.not_purchase), Toast.LENGTH_SHORT).show();
                return;
            }

            alramDownloadThread(downloadItem);
        }
    };
    public void alramDownloadThread(DownloadItem request)
    {
        // The network stream and file writes run on a new thread. Each call starts another thread,
        // and all of them write the same temp.mp3.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                Request p = new Request("sorimoa");
                // The file named by the DownloadItem's path is streamed from the DownloadItem's
                // url.
                p.params.put("path", request.path);

                try {

                    PTSSession.PTSStream stream = PTSSession.sendPacketForStream(request.url, new Packet<Request>(p));

                    // getActivity() is called on the worker thread; if the fragment has been
                    // detached by then, it returns null and the download is dropped.
                    FragmentActivity activity = getActivity();
                    if(activity == null){
                        return;
                    }
                    // The target directory is <external storage>/data/<package>/sorimoa; mkdirs
                    // also creates missing parents.
                    File fileDir = new File(Environment.getExternalStorageDirectory(), "data/" + activity.getPackageName() + "/sorimoa");
                    if(!fileDir.exists()){
                        fileDir.mkdirs();
                    }

                    mTempFile = new File(fileDir, "temp.mp3");
                    // Any earlier temp.mp3 is removed and recreated, so the copy starts from an
                    // empty file.
                    if(mTempFile.exists()){
                        mTempFile.delete();
                    }

                    mTempFile.createNewFile();

                    FileOutputStream outputStream = new FileOutputStream(mTempFile);

                    InputStream is = stream.conn.getInputStream();

                    // IOUtils.copy reads until the end of the stream. The streams are closed only
                    // when the copy succeeds, because an IOException jumps straight to the catch.
                    IOUtils.copy(is, outputStream);

                    is.close();
                    outputStream.close();

                    // The editor is opened from this worker thread once the file is complete.
                    goEdit(mTempFile.getAbsolutePath());


                } catch (NetworkUnstableException e) {
                    e.printStackTrace();
                }   catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        thread.start();
    }
    /**
     * Last downloaded file; the download thread writes it and goEdit reads it, taking the path
     * from here rather than from its argument.
     */
    private File mTempFile;

    /**
     * Starts the editor by explicit class name inside this app's package, with ACTION_EDIT and the
     * file path as the data URI; a null activity or a failed start is caught and printed.
     */
    public void goEdit(String fileSD)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(mTempFile.getAbsolutePath()));

            // 편집기 액티비티의 패키지명과 클래스 이름을 명시한다.
            intent.setClassName(getContext().getPackageName(), "com.telredex.app.pts.ringbell.editor.RingdroidEditActivity");

            getActivity().startActivity(intent);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
