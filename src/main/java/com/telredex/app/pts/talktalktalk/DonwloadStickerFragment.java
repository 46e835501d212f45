/*
 * Shows one sticker group as a four-column grid and reports the tapped sticker to a handler. The
 * pager adapter sets the public fields right after construction, before the view exists, and
 * onCreateView reads mPtsTalkStampBean through initView to build the inner adapter. Each cell
 * decodes its image from the app's external files directory on a new thread and posts it back to
 * the UI thread. The position stored as the ImageView tag ties that result to the cell that asked
 * for it. A tap copies the sticker into a new bean and sends it to the handler that getSaveHandler
 * returns for mFragmentTag.
 */
package com.telredex.app.pts.talktalktalk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.PtsTalkStampBean;

import java.io.File;
import java.util.ArrayList;

public class DonwloadStickerFragment extends BaseFragment {

    private View mParentView;
    private RecyclerView mStickerRecyclerView;
    private GridLayoutManager mTalkLayoutManager;
    private ProgressBar mDownloadProgress;
    public int mGroupIndex = 0;   // 0부터 시작.
    /**
     * Stickers of this page's group. It must be set before onCreateView, because the grid adapter
     * keeps this reference and takes its item count from its size.
     */
    public ArrayList<com.telredex.packet.pts.PtsTalkStampBean> mPtsTalkStampBean;
    /**
     * Every group; when the pager adapter creates this fragment, mPtsTalkStampBean is the entry at
     * mPosition.
     */
    public ArrayList<ArrayList<com.telredex.packet.pts.PtsTalkStampBean>> mTalkTampTotalList;
    public int mPosition;
    /**
     * Key passed to getSaveHandler to find where tapped stickers are sent.
     */
    public String mFragmentTag;
    public boolean mStickerYn;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.viewpager_download_sticker_layout, container, false);
        initView();
        return mParentView;
    }

    private void initView() {

        mDownloadProgress = (ProgressBar)mParentView.findViewById(R.id.progress_download);
        mStickerRecyclerView = (RecyclerView)mParentView.findViewById(R.id.recyclerview_sticker);
        // Four stickers per row.
        mTalkLayoutManager = new GridLayoutManager(getContext(), 4);
        mStickerRecyclerView.setLayoutManager(mTalkLayoutManager);
        mStickerRecyclerView.setHasFixedSize(true);

        mParentView.findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadProgress.setVisibility(View.VISIBLE);
            }
        });


        // The adapter is built once per view from the list set on the fragment. Assigning a new
        // list to mPtsTalkStampBean later does not reach this adapter.
        StickerRecyclerAdapter adapter = new StickerRecyclerAdapter(getContext(), mPtsTalkStampBean, mGroupIndex);
        mStickerRecyclerView.setAdapter(adapter);

    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSticker;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSticker = (ImageView)itemView.findViewById(R.id.iv_sticker);
        }
    }

    private class StickerRecyclerAdapter extends RecyclerView.Adapter {

        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<com.telredex.packet.pts.PtsTalkStampBean> mPtsTalkStampBean;
        private int mGroupIndex;

        public StickerRecyclerAdapter(Context context, ArrayList<com.telredex.packet.pts.PtsTalkStampBean> ptsTalkStampBean, int groupIndex) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mPtsTalkStampBean = ptsTalkStampBean;
            mGroupIndex = groupIndex;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_sticker_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            final ViewHolder viewHolder = (ViewHolder)holder;

            // Load the locally stored sticker image off the UI thread
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = null;
                    // The path is the external files dir, then /iconnect/.stamp/, then
                    // stamp_gr_cd, with stamp_cd as the file name. For example, group G1 and code
                    // S5 give .../iconnect/.stamp/G1/S5.
                    file = new File( mContext.getExternalFilesDir(null) + "/iconnect/.stamp/" + mPtsTalkStampBean.get(position).stamp_gr_cd, mPtsTalkStampBean.get(position).stamp_cd);


                    final Bitmap myBitmap  = ImageManager3.getInstance(mContext).getBitmap(file);

                    // The post is skipped once the activity is gone or finishing, so no UI work
                    // runs for a closed screen.
                    if ( getActivity() != null && !getActivity().isFinishing()) {

                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // The bitmap is applied only if the cell still shows this
                                // position. If the view was rebound from 3 to 7 before decoding
                                // ended, its tag reads "7", not "3", and the stale image is
                                // dropped. A null bitmap leaves the cell as it was.
                                if(myBitmap != null && ("" + position).equals(viewHolder.ivSticker.getTag()))
                                    viewHolder.ivSticker.setImageBitmap(myBitmap);
                            }
                        });
                    }
                }
            });
            thread.start();


            ViewHolder stickerViewHolder = (ViewHolder)holder;
            // The tag is set after the thread starts but is still in place before the check above
            // runs. Binding happens on the UI thread, so the posted runnable only runs after this
            // method returns. The click listener also reads the tag back.
            stickerViewHolder.ivSticker.setTag("" + position);

            stickerViewHolder.ivSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tag holds the bound position as text, so parsing it gives the list
                    // index.
                    int tag = Integer.parseInt(view.getTag().toString());

                    Handler handler = getSaveHandler(mFragmentTag);
                    // With no handler for mFragmentTag, the tap does nothing.
                    if(handler != null) {
                        // Only the image and both codes are copied into a new bean, so the
                        // receiver never gets the list's own object.
                        com.telredex.packet.pts.PtsTalkStampBean pd = new com.telredex.packet.pts.PtsTalkStampBean();
                        pd.stamp_img = mPtsTalkStampBean.get(tag).stamp_img;
                        pd.stamp_cd = mPtsTalkStampBean.get(tag).stamp_cd;
                        pd.stamp_gr_cd = mPtsTalkStampBean.get(tag).stamp_gr_cd;

                        Message message = handler.obtainMessage();
                        message.obj = pd;
                        handler.sendMessage(message);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // One cell per sticker in the group.
            return mPtsTalkStampBean.size();
        }
    }

}
