/*
 * Pages through a list of image URLs, inflating one full-size preview per position and loading it
 * with Glide. Each preview ImageView is remembered through a weak reference so that recycle() can
 * pass the still-reachable ones to RecycleUtils and then forget them all. Clicks on an image
 * report its page position to the optional OnThumbClickListener. getPagerMargin returns a negative
 * margin from the screen width and mPhoneWidth: with a 1080px screen, mPhoneWidth 600 and 40dp
 * equal to 120px, it gives -(240 + 120) = -360.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ThemePreviewPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Weak references do not keep removed pages alive, so ref.get() in recycle() can return null
     * for an image already collected.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
    private ArrayList<String> mThumbList;
    private String mServerType;
    private float mPhoneWidth, mPhoneHeight;
    private OnThumbClickListener mListener;

    public interface OnThumbClickListener {
        public void onThumbClicked(int pos);
    }

    public int getPagerMargin() {
        return -(int) (((DisplayHelper.getDeviceWidth(mContext) - mPhoneWidth) / 2) + DisplayHelper.PxFromDp(mContext, 40));
    }


    public void setOnThumbClickListener(OnThumbClickListener listener) {
        mListener = listener;
    }

    public ThemePreviewPagerAdapter(Context c, ArrayList<String> thumbs, String serverType) {
        mContext = c;
        mThumbList = thumbs;
        mServerType = serverType;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent; container.addView below attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_theme_preview_full_size, null);
        final String thumb = mThumbList.get(position);
        final ImageView img = view.findViewById(R.id.img_preview_thumb);
        Glide.with(mContext).load(thumb).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports the position of the page that was clicked.
                    mListener.onThumbClicked(position);
                }
            }
        });
        // Only the ImageView is tracked, not the whole page view.
        addRecycleView(img);
        container.addView(view);

        // The page view itself is the key object, which isViewFromObject compares by identity.
        return view;

    }


    @Override
    public int getCount() {
        if (mThumbList == null)
            return 0;
        return mThumbList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page but leaves its image in mRecycleList until recycle() runs.
        container.removeView((View) object);
    }

    public void recycle() {
        try {
            for (WeakReference<View> ref : mRecycleList) {
                RecycleUtils.recursiveRecycle(ref.get());
            }

            // After clearing, images from later instantiateItem calls start a new list.
            mRecycleList.clear();
        } catch (Exception e) {

        }
    }

    public void addRecycleView(View view) {
        try {
            mRecycleList.add(new WeakReference<View>(view));
        } catch (Exception e) {

        }
    }

}
