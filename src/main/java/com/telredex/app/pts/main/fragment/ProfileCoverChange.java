/*
 * Shows a grid of cover images and, when one is tapped, asks the server to make it the user's
 * profile cover. onCreateView starts a loader with id 1302. onLoadFinished casts the result to
 * Packet.BACK_ITEM and builds a ColorAdapter from its back_url array. Each cell's click handler
 * calls changeCover with that cell's URL. changeCover sends the request on a new thread and posts
 * the outcome back to the UI thread, where a success is saved to the "cover_image" preference and
 * reported through setResult with PROFILE_COVER.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

public class ProfileCoverChange extends BaseFragment{
    /**
     * Result code handed to setResult once the server accepts a new cover.
     */
    public static int PROFILE_COVER = 505;
    private ProgressBar mProgressBar;
    private GridView mColorListView;
    private ColorAdapter mAdapter;
    private View view;

    public interface OnCoverListener {
        void onColor(int colorindex);

    }
    private final int resource = R.layout.view_profile_cover_change_layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource,container,false);
        mProgressBar = (ProgressBar) view.findViewById(R.id.showProgress);
        mColorListView = (GridView)view.findViewById(R.id.color_gridview);
        // Id 1302 is the only id onLoadFinished acts on, so the grid is built only for this
        // request.
        onRequestLoader(1302);

        return view;
    }


    private void changedCoverColor(final String url,final byte[] imageData){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Packet.REQUEST_CHANGE_USER_INFO requestPacket = new Packet.REQUEST_CHANGE_USER_INFO();
                requestPacket.id = String.valueOf(Pref.load(getActivity(), "login_idx"));

                if (url != null) {
                    requestPacket.back_url = url;
                }

                if(imageData != null){
                    requestPacket.imageData = imageData;
                }

                final Packet.AccountInfo result;
                try {
                    result = (Packet.AccountInfo) SessionHolder.sendPacket("https://app.theme-shop.example:8443/connect", new Packet(requestPacket)).getData();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                if (result.result.equals("0")) {
                                    Pref.save(getActivity(), "cover_image", result.back_url);
                                    setResult(PROFILE_COVER, null);
                                }
                            } else {
                                Toast.makeText(getActivity(),R.string.network_unstable, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Runs on a new thread because SessionHolder.sendPacket blocks. A null url or null imageData
     * leaves that request field unset. Any exception, including a failed cast of the reply, is
     * only printed, and the user sees nothing.
     */
    private void changeCover(final String url,final byte[] imageData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Packet.REQUEST_CHANGE_USER_INFO requestPacket = new Packet.REQUEST_CHANGE_USER_INFO();
                // The stored login index is turned into text with String.valueOf before it is sent
                // as the request id.
                requestPacket.id = String.valueOf(Pref.load(getActivity(), "login_idx"));

                if (url != null) {
                    requestPacket.back_url = url;
                }

                if(imageData != null){
                    requestPacket.imageData = imageData;
                }

                final Packet.AccountInfo result;
                try {
                    result = (Packet.AccountInfo) SessionHolder.sendPacket("https://app.theme-shop.example:8443/connect", new Packet(requestPacket)).getData();
                    // The result is handled on the main thread because Toast and setResult touch
                    // the UI.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                // Only result code "0" counts as success. Any other code is
                                // ignored without a message, while a null reply shows the
                                // network_unstable toast.
                                if (result.result.equals("0")) {
                                    Pref.save(getActivity(), "cover_image", result.back_url);
                                    setResult(PROFILE_COVER, null);
                                }
                            } else {
                                Toast.makeText(getActivity(),R.string.network_unstable, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * initLoader reuses a running loader with the same id rather than starting a new one, and
     * reports back to this fragment.
     */
    public void onRequestLoader(int id){
        getLoaderManager().initLoader(id, null, this);
    }
    @Override
    public androidx.loader.content.Loader<Object> onCreateLoader(int id, Bundle args) {
        // The id argument is not used, so every loader created here requests 1302.
        return new CommonLoader(getActivity(), 1302);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Object> loader, Object data) {
        try {
            getActivity().getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }
        if (loader.getId() == 1302) {
            // The loader's data is expected to be a BACK_ITEM, and each back_url entry becomes one
            // grid cell.
            Packet.BACK_ITEM backitem = (Packet.BACK_ITEM) data;
            mAdapter = new ColorAdapter(getActivity(),backitem.back_url);
            mColorListView.setAdapter(mAdapter);
        }

    }

    /**
     * Binds image URLs to square thumbnails, each one third of the screen width wide.
     */
    public class ColorAdapter extends BaseAdapter {
        private LinearLayout.LayoutParams params;
        private Context mContext;
        private int[] mBackgrounds;
        private String[]mColors;
        private DisplayMetrics mDisplayMetrics;
        private float mWidth, mHeight;
        private LayoutInflater mInflater;
        private final int layoutResource = R.layout.adapter_profile_color_layout;

        public class ViewHolder {
            private ImageView thumbColor;
        }

        private View itemView;

        public ColorAdapter(Context c, String[] item) {
            mContext = c;
            mColors = item;
            mDisplayMetrics = c.getResources().getDisplayMetrics();
            // widthPixels / 3 is integer division, so a 1080 px screen gives 360 px. mHeight is
            // then 360 / 3 * 3 = 360, which makes the cells square.
            mWidth = mDisplayMetrics.widthPixels / 3;
            mHeight = mWidth / 3 * 3;
            params = new LinearLayout.LayoutParams((int) mWidth, (int) mHeight);
            mInflater = (LayoutInflater) (c).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return mColors.length;
        }

        public Object getItem(int position) {
            return mColors[position];
        }

        /**
         * Every item reports id 0, so ids cannot tell cells apart.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A fresh view gets a ViewHolder stored in its tag, and a recycled convertView reuses
            // that holder to avoid repeated findViewById calls.
            if (convertView == null) {
                itemView = mInflater.inflate(layoutResource, null);
                viewHolder = new ViewHolder();
                viewHolder.thumbColor = (ImageView) itemView.findViewById(R.id.color_thumb);
                itemView.setTag(viewHolder);

            } else {
                itemView = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The size is set again on every bind so that recycled views keep the same cell size.
            viewHolder.thumbColor.setLayoutParams(params);
            final String mBack = mColors[position];
            ImageManager3.getInstance(getActivity()).displayImage(mBack, viewHolder.thumbColor);
            // The listener is replaced on each bind, so a recycled view always sends the URL of
            // the position it now shows.
            viewHolder.thumbColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Log.d("tag","back url "+mBack);
                    // Passing null image data means only back_url is sent in the request.
                    changeCover(mBack,null);
                }
            });

            return itemView;
        }
    }
}
