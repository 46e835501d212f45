/*
 * Lists the bells of one store category. The arguments give the category key under "bell_extra"
 * and the screen title under "title", and a RingBellLoader fetches the matching BellInfo list from
 * the bell store. setRingBellView puts that list into a one-column list and reveals the content
 * frame. Item actions follow the route used in RingBellCategoryDetail: type 0 opens the alarm
 * popup, and type 1 requests a download that reaches mEditHandler and is saved to temp.mp3 before
 * the editor opens. insertMediaFileToDB registers a saved file in the MediaStore as alarm,
 * notification, ringtone or music, and for a notification offers to make it the default.
 */
package com.telredex.app.pts.ringbell;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.RingBellAdapter;
import com.telredex.app.pts.main.interfaces.IRingListener;
import com.telredex.app.pts.main.interfaces.OnPopupClickListener;
import com.telredex.app.pts.main.permission.PermissionManager;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.popup.AlramPopup;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

public class RingBellCategoryView extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>, IRingListener, RingBellAdapter.RingBellListener {

    private View view;
    private ObsRecyclerView mRecylerView;
    private RingBellAdapter mAdapter;
    /**
     * Arguments from onCreate; when null, extra stays null and the loader then sends the category
     * request without a cate parameter.
     */
    private Bundle bundle;
    private ArrayList<BellInfo> infoList;
    private String extra;
    private String title;
    private FrameLayout mLayout;

    private RingBellRecent recent;

    private final int resource = R.layout.view_category_purchase_layout;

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
            // Category key handed to the loader, which URL-encodes it as the cate query value.
            extra = bundle.getString("bell_extra");
            title = bundle.getString("title");
        }

        mLayout = (FrameLayout)view.findViewById(R.id.showContent);
        // The content frame starts hidden; setRingBellView shows it with the loaded bells.
        mLayout.setVisibility(View.GONE);



        //리사이클러 뷰 설정
        mRecylerView = (ObsRecyclerView)view.findViewById(R.id.scroll);

        // A span count of 1 with span size 1 for every position gives one bell per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecylerView.setLayoutManager(layoutManager);
        mRecylerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });




        // With setHasFixedSize(false), changes to the adapter's content may change the list's
        // size.
        mRecylerView.setHasFixedSize(false);
        mRecylerView.setTouchInterceptionViewGroup(((ViewGroup) view.findViewById(R.id.fragment_root)));

        // Both calls need view inflated and the arguments read above; requestLoader starts the
        // fetch that ends in onLoadFinished.
        initTitle();

        requestLoader();

        return view;
    }


    /**
     * Same title setup as in RingBellCategoryDetail, plus showLine; the title may be null when no
     * arguments were given.
     */
    public void initTitle(){
        TitleBar titleBar = new TitleBar(getActivity());

        titleBar.setTitleName(title);
        titleBar.showLine();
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


    /**
     * initLoader with id NUMBER reuses an existing loader for that id and redelivers its result;
     * only when none exists does onCreateLoader run and start a fetch.
     */
    public void requestLoader(){
        getLoaderManager().initLoader(NUMBER, null, RingBellCategoryView.this);
    }

    private final static int NUMBER = 0;
    @Override
    public Loader<Object> onCreateLoader(int i, Bundle bundle) {

        showProgressDialog();

        // REQ_BELL_CATEGORY makes the loader GET the bell store's category URL. For example, an
        // extra of "pop song" gives ?cate=pop+song, and the loader returns the parsed
        // ArrayList<BellInfo>.
        RingBellLoader loader = new RingBellLoader(getActivity(), NUMBER, RingBellLoader.REQ_BELL_CATEGORY, extra);


        return loader;
    }


    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

        try{

            // Here the isAdded check comes before hiding the dialog, so a detached fragment
            // returns with the dialog untouched. Every exception in this method, including a
            // failed cast of data, is swallowed.
            if(isAdded() == false)
                return;

            hideProgressDialog();

            // Null means the bell store request or its JSON parsing failed, so only the
            // network-unstable toast appears and the content frame stays hidden.
            if(data == null){
                Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
                return;
            }

            FragmentActivity fragmentActivity = getActivity();
            // Removes any loader with this id from both the platform and the support loader
            // managers of the activity.
            fragmentActivity.getLoaderManager().destroyLoader(loader.getId());
            fragmentActivity.getSupportLoaderManager().destroyLoader(loader.getId());

            // Unchecked cast: for REQ_BELL_CATEGORY the loader returns the Gson-parsed
            // ArrayList<BellInfo>.
            infoList = (ArrayList<BellInfo>) data;
            setRingBellView();

        }catch(Exception e){
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    @Override
    public void OnAlramInfo(int type, ThemeItem themeItem) {

        // Type 0 opens the alarm popup and type 1 requests a download; any other type is ignored.
        if(type == 0){
            AlramPopup.showPopup(getActivity(), themeItem, new OnPopupClickListener() {
                @Override
                public void onPopupClickListener(int response, ThemeItem themeItem) {

                    // Each of the four known responses only closes the popup.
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

        }else if(type == 1){

            try{

                // download_item with the item id asks the sorimoa server for the DownloadItem (url
                // and path) that alramDownloadThread fetches.
                Request request = new Request("sorimoa");

                request.params.put("req", "download_item");
                request.params.put("id", String.valueOf(themeItem.id));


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
     * Runs on the looper of the thread that creates the fragment. Unlike RingBellCategoryDetail, a
     * null DownloadItem is dropped without a toast.
     */
    public Handler mEditHandler = new Handler(){
        public void handleMessage(android.os.Message msg){
            final DownloadItem downloadItem = (DownloadItem)msg.obj;

            if(downloadItem == null){
                return;
            }

            alramDownloadThread(downloadItem);
        }
    };
    public void alramDownloadThread(DownloadItem request)
    {
        // Each call starts its own thread; concurrent downloads all write the same temp.mp3.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                Request p = new Request("sorimoa");
                p.params.put("path", request.path);

                try {

                    PTSSession.PTSStream stream = PTSSession.sendPacketForStream(request.url, new Packet<Request>(p));

                    // getActivity() is called on the worker thread and is null if the fragment has
                    // been detached, in which case the download is dropped.
                    FragmentActivity activity = getActivity();
                    if(activity == null){
                        return;
                    }
                    // Files go under <external storage>/data/<package>/sorimoa; mkdirs also
                    // creates missing parents.
                    File fileDir = new File(Environment.getExternalStorageDirectory(), "data/" + activity.getPackageName() + "/sorimoa");
                    if(!fileDir.exists()){
                        fileDir.mkdirs();
                    }

                    // The previous temp.mp3 is deleted and recreated so the copy starts from an
                    // empty file.
                    mTempFile = new File(fileDir, "temp.mp3");
                    if(mTempFile.exists()){
                        mTempFile.delete();
                    }

                    mTempFile.createNewFile();

                    FileOutputStream outputStream = new FileOutputStream(mTempFile);

                    InputStream is = stream.conn.getInputStream();

                    // Copies the whole response body; the streams are closed only on success,
                    // since an IOException skips to the catch.
                    IOUtils.copy(is, outputStream);

                    is.close();
                    outputStream.close();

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
     * Written by the download thread and read by goEdit for the editor's data URI.
     */
    private File mTempFile;

    /**
     * Opens the editor activity by explicit class name with ACTION_EDIT and mTempFile's path as
     * the data URI; failures, such as a detached fragment, are caught and printed.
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


    private InsertMediaHandler mInsertMediaHandler = new InsertMediaHandler();

    /**
     * The message obj must be a file path String. The file is registered with the kind and title
     * set beforehand through setFileKind and setTitle, which default to an alarm titled "untitle".
     * Because these are plain fields, the setters must run before the message is sent.
     */
    public class InsertMediaHandler extends Handler {
        private int fileKind = AlramPopup.ALRAM;
        private String title = "untitle";

        @Override
        public void handleMessage(Message msg) {

            // A payload other than a String throws ClassCastException, and a null path makes new
            // File throw.
            File tempFile = new File((String) msg.obj);
            insertMediaFileToDB(tempFile, fileKind, title);

        }

        public void setFileKind(int kind) {
            fileKind = kind;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Builds MediaStore columns from the file and inserts them under the audio content URI chosen
     * for its path. The returned row URI is used only by the notification dialog.
     */
    public void insertMediaFileToDB(File file, int fileKind, String title) {

        ContentValues values = new ContentValues();

        //파일에서 얻어와야할 정보
        long fileSize = file.length();
        String filePath = file.getAbsolutePath();
        String fileName = title;
        // The artist column always gets the app's artist_name string rather than anything read
        // from the file.
        String artist =getResources().getText(R.string.artist_name).toString();

        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.TITLE, fileName);// 타이틀로 이름이 쓰임
        values.put(MediaStore.MediaColumns.SIZE, fileSize);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.ARTIST, artist);

        // 파일 종류에 따라 어느 목록에 올릴지 결정
        values.put(MediaStore.Audio.Media.IS_RINGTONE, (fileKind == AlramPopup.SAVE));// 이것이 true면 벨소리, false면 벨소리아님
        // Each flag is true only when fileKind equals its constant: SAVE marks a ringtone, ALRIM a
        // notification, ALRAM an alarm and BELLSORI music. These flags decide which system sound
        // lists include the file.
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, (fileKind == AlramPopup.ALRIM));// 이것이 true면 알림음, false면 알림음아님
        values.put(MediaStore.Audio.Media.IS_ALARM, (fileKind == AlramPopup.ALRAM));// 이것이 true면 알람, false면 알람아님
        values.put(MediaStore.Audio.Media.IS_MUSIC, (fileKind == AlramPopup.BELLSORI));// 이것이 true면 뮤직, false면 뮤직아님

        // getContentUriForPath chooses the external audio table for paths under external storage
        // and the internal one otherwise.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(filePath);

        Uri newUri = this.getActivity().getContentResolver().insert(uri, values);

        // Alarm and music saves end with a success toast. SAVE gets neither a toast nor the dialog
        // below, only the insert.
        if (fileKind == AlramPopup.BELLSORI || fileKind == AlramPopup.ALRAM) {
            Toast.makeText(getActivity(), R.string.save_success_message, Toast.LENGTH_SHORT).show();
            return ;
        }

        // For a notification sound, the user is asked whether to make the new row the default
        // notification.
        if (fileKind == AlramPopup.ALRIM)
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.alert_title_success)
                    .setMessage(R.string.set_default_notification)
                    .setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Setting the default needs the write-settings permission; without it
                            // the user is sent to grant it and the default stays unchanged.
                            if(PermissionManager.isGetSystemWriteSettings(getActivity()) == false){
                                PermissionManager.showAllowWriteSettings(getActivity());
                                return;
                            }

                            RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION, newUri);
                        }
                    })
                    .setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .show();

        }

    }




    /**
     * Kind-0 adapter over the loaded BellInfo list; the content frame hidden in onCreateView
     * becomes visible only here, after a successful load.
     */
    public void setRingBellView(){
        mAdapter = new RingBellAdapter(getActivity(), 0, infoList, null);
        mAdapter.setRingBellListener(this);
        mRecylerView.setAdapter(mAdapter);
        mLayout.setVisibility(View.VISIBLE);
    }
    public void setAlramView(){

    }
}
