/*
 * Shows a four-column grid of underdrawing thumbnails fetched page by page from a server, and
 * returns the chosen one to the caller as an activity result. onCreate reads the type extra, fills
 * the grid with a header and blank cells, and requests page 1. After that, the adapter's
 * onLoadData hook asks for the next page whenever the last cell is bound. mPage, mIsLoading and
 * mIsLast are shared between the adapter callbacks and the network listener, so paging is skipped
 * while a request is marked as loading and stops after the last page. Tapping a filled cell opens
 * a confirmation dialog whose confirm handler puts either one image string or an array of frame
 * strings in the result intent and then finishes.
 */
package com.telredex.app.asset_studio.bone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.cell.CellAdapter;
import com.telredex.app.asset_studio.cell.CellObject;
import com.telredex.app.asset_studio.dialog.DialogSelectBone;
import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.asset_studio.util.customui.SwipeBack.SwipeBackLayout;
import com.telredex.app.asset_studio.util.http.HttpProxy;
import com.telredex.app.pts.a.R;

import java.util.HashMap;
import java.util.Map;

public class BoneActivity extends AppCompatActivity
{

    /**
     * Application context, used for the adapter, preferences, the HTTP proxy and the layout
     * manager; the dialog is given the activity itself instead.
     */
    private Context mContext;

    /**
     * Sticker type from the launching intent. Bone.TYPE_STICKER selects the single-image result
     * and the STICKER query; any other value behaves as the animated type.
     */
    private int mType;
    /**
     * Page number of the latest request, starting at 1. It is raised before each next-page request
     * and lowered again when that request fails.
     */
    private int mPage = 1;
    /**
     * Set from the server's hasNext flag; once true, onLoadData stops asking for pages.
     */
    private boolean mIsLast = false;
    /**
     * True from onReady until the reply or the failure arrives; onLoadData does nothing while it
     * is set.
     */
    private boolean mIsLoading = false;

    private SwipeBackLayout mSwipeBackLayout;
    private CellAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bone);
        mContext = getApplicationContext();

        Intent intent = getIntent();
        // A missing extra defaults to TYPE_ANISTICKER.
        mType = intent.getIntExtra(Bone.EXTRA_TYPE,Bone.TYPE_ANISTICKER);

        mSwipeBackLayout = (SwipeBackLayout) findViewById(R.id.layout_bone_swipe);
        mSwipeBackLayout.setDirectionMode(SwipeBackLayout.FROM_RIGHT);

        mAdapter = new CellAdapter(mContext)
        {
            @Override
            public void onLoadData()
            {
                ALog.i("onLoadData");
                // The adapter calls this each time the last cell is bound, including on rebinds.
                // These guards stop repeat requests while one is running and after the last page.
                if (mIsLoading) return;
                if (mIsLast) return;
                // The page is raised before the request, so after page 1 has loaded, the next call
                // fetches page 2.
                mPage += 1;
                getDataByNetwork();
            }

            @Override
            public void onBoneClick(int position)
            {
                // Blank cells carry no JSON, so taps on them are ignored.
                if (mAdapter.get(position).getJsonObject() == null) return;
                ALog.i("StickerBoneHolderOnClick : " + mAdapter.get(position).getJsonObject());
                new DialogSelectBone(BoneActivity.this, mType, mAdapter.get(position).getJsonObject())
                {
                    @Override
                    public void onConfirm(JsonObject jo)
                    {
                        if(BoneActivity.this.mType == Bone.TYPE_STICKER){
                            // The link field is decoded by Common.decodeJson and then parsed as a
                            // JSON object. The sticker case reads its bonePng string and returns
                            // it under EXTRA_IMG.
                            String link = Common.decodeJson(jo.get("link").getAsString());
                            String bonePNG = new JsonParser().parse(link).getAsJsonObject().get("bonePng").getAsString();
                            Intent i = new Intent();
                            i.putExtra(Bone.EXTRA_IMG, bonePNG);
                            BoneActivity.this.setResult(RESULT_OK, i);
                            BoneActivity.this.finish();
                        }else{
                            String link = Common.decodeJson(jo.get("link").getAsString());
                            // The other case copies each entry of the frames array, in order, into
                            // a String[] returned under EXTRA_IMG_ARR; three frames give an array
                            // of length 3.
                            JsonArray imgArrJA = new JsonParser().parse(link).getAsJsonObject().get("frames").getAsJsonArray();
                            String[] imgArrStr = new String[imgArrJA.size()];
                            for(int i = 0; i < imgArrJA.size(); i++){
                                imgArrStr[i] = imgArrJA.get(i).getAsString();
                            }
                            Intent i = new Intent();
                            i.putExtra(Bone.EXTRA_IMG_ARR, imgArrStr);
                            BoneActivity.this.setResult(RESULT_OK, i);
                            BoneActivity.this.finish();
                        }
                    }
                }.show();
            }
        };
        RecyclerView rvBone = (RecyclerView) findViewById(R.id.layout_bone_recycler);
        GridLayoutManager glm = new GridLayoutManager(mContext, 4);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // The header takes all four spans, so it sits alone on the first row; each bone
                // cell takes one column.
                if (mAdapter.get(position).getType() == CellAdapter.CELL_BONE_HEADER) return 4;
                return 1;
            }
        });
        rvBone.setLayoutManager(glm);
        rvBone.setAdapter(mAdapter);

        // The header plus 20 blank bone cells (null JSON) show empty thumbnails until page 1
        // arrives and replaces them.
        mAdapter.add(new CellObject(CellAdapter.CELL_BONE_HEADER, null));
        for (int i = 0; i < 20; i++)
            mAdapter.add(new CellObject(CellAdapter.CELL_BONE, null));
        mAdapter.notifyDataSetChanged();
        getDataByNetwork();

    }

    @Override
    public void finish()
    {
        super.finish();
        // Called right after super.finish, so the activity closes with no exit animation; this
        // also covers the finish calls in the dialog.
        overridePendingTransition(0, 0);
    }

    /**
     * 서버에서 밑그림 목록의 현재 페이지를 가져온다
     */
    private void getDataByNetwork()
    {

        // Each request carries the app code and the temporary access token from Prefs, plus JSON
        // content type and Korean language headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("appCode", Prefs.getInstance(mContext).getAppCode());
        headers.put("accessToken", Prefs.getInstance(mContext).getTempToken());
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "ko-KR");

        String url = "https://api.studio.example/api/v1/partner/underdrawing";
        // With TYPE_STICKER and mPage 3, the query becomes "?type=STICKER&page=3".
        url = url + "?type=" + (mType == Bone.TYPE_STICKER ? "STICKER" : "ANISTICKER");
        url = url + "&page=" + mPage;

        HttpProxy httpProxy = HttpProxy.getInstance(mContext);
        httpProxy.addStringRequest(
                url,
                HttpProxy.GET,
                null,
                headers,
                new HttpProxy.HttpProxyListener()
                {
                    @Override
                    public void onReady()
                    {
                        // The loading flag is raised when the request is queued and lowered when
                        // the reply or failure arrives; a failed page is stepped back so the next
                        // scroll to the end asks for it again.
                        mIsLoading = true;
                    }

                    @Override
                    public void onSuccess(String result)
                    {
                        ALog.i("response : " + result);
                        JsonObject body = new JsonParser().parse(result).getAsJsonObject();
                        // Only code 0 is treated as success; any other code steps the page back
                        // like a failure.
                        if (body.get("code").getAsInt() == 0)
                        {
                            mIsLast = !body.get("hasNext").getAsBoolean();
                            JsonArray innerContents = body.get("innerContents").getAsJsonArray();
                            // Page 1 drops the header and the initial blank cells and re-adds only
                            // the header, so real items start right after it.
                            if (mPage == 1)
                            {
                                mAdapter.clear();
                                mAdapter.add(new CellObject(CellAdapter.CELL_BONE_HEADER, null));
                            }
                            for (JsonElement je : innerContents)
                            {
                                JsonObject jo = je.getAsJsonObject();
                                mAdapter.add(new CellObject(CellAdapter.CELL_BONE, jo));
                            }
                            // The last page pads its final row with blank cells: 6 items give 6 %
                            // 4 = 2, so emptyCount is 4 - 2 = 2.
                            if (mIsLast)
                            {
                                int emptyCount = 4 - (innerContents.size() % 4);
                                for (int i = 0; i < emptyCount; i++)
                                    mAdapter.add(new CellObject(CellAdapter.CELL_BONE, null));
                            }
                            // add does not notify, so the whole batch is shown with one full
                            // refresh.
                            mAdapter.notifyDataSetChanged();
                            mIsLoading = false;
                        }
                        else
                        {
                            mPage -= 1;
                            mIsLoading = false;
                        }
                    }

                    @Override
                    public void onFail(int errorCode)
                    {
                        mPage -= 1;
                        mIsLoading = false;
                    }
                });

    }


}
