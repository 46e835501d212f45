/*
 * Pager adapter that builds one DonwloadStickerFragment per sticker group, so the page count
 * equals the number of groups. Each new fragment gets its position, the handler id, its own group
 * and the whole group list through public fields before it is attached. The fragment needs these
 * before its view is created. The handler id goes both to the base class and to each page.
 */
package com.telredex.app.pts.talktalktalk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telredex.app.pts.main.adapter.CacheFragmentStatePagerAdapter;
import com.telredex.packet.pts.PtsTalkStampBean;

import java.io.File;
import java.util.ArrayList;

public class DownloadStickerAdapter extends CacheFragmentStatePagerAdapter {

    private ArrayList<ArrayList<com.telredex.packet.pts.PtsTalkStampBean>> mPtsTalkStampBean;
    private String mFragmentTag;
    private File[] mFile;

    public DownloadStickerAdapter(FragmentManager fm, String handlerId, ArrayList<ArrayList<com.telredex.packet.pts.PtsTalkStampBean>> ptsTalkStampBean) {
        super(fm, handlerId);
        mFragmentTag = handlerId;
        mPtsTalkStampBean = ptsTalkStampBean;
    }

    public DownloadStickerAdapter(FragmentManager fm, String handlerId, File[] file) {
        super(fm, handlerId);
        mFragmentTag = handlerId;
        mFile = file;
    }

    @Override
    public int getCount() {
        return mPtsTalkStampBean.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    protected Fragment createItem(int position) {

        DonwloadStickerFragment fragment = new DonwloadStickerFragment();
        fragment.mPosition = position;
        fragment.mFragmentTag = mFragmentTag;
        // The page position indexes the outer list, so page 2 shows the stickers of group 2.
        fragment.mPtsTalkStampBean = mPtsTalkStampBean.get(position);
        fragment.mTalkTampTotalList = mPtsTalkStampBean;

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches a view when that view is the fragment's own root view.
        return ((Fragment) object).getView() == view  ;
    }
}
