/*
 * Builds the stamp storage screen with a title bar whose left action goes back, the emoticon
 * bottom menu, and a grid of stamps. loadGroups lists the group folders on the calling thread,
 * decodes each group's first stamp on a background thread, then rebuilds the icon row on the UI
 * thread and opens group 0. selectGroup greys every other icon and decodes the chosen group's
 * stamps off the UI thread into mStamps, which the grid adapter reads. mGroups and mGroupItems
 * share indexes, so the index captured by an icon's click finds that group's folder.
 */
package com.telredex.app.pts.iconpack;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.a.databinding.ViewEmoticonStorageLayoutBinding;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.util.ImageManager3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoticon (stamp) storage: the stamp groups downloaded to <external files>/iconnect/.stamp/<group>/<stamp>
 * (where the talk sticker picker reads them) as a row of group icons, and the selected group's stamps in a grid.
 */
public class EmoticonStorage extends BaseFragment {
    private ViewEmoticonStorageLayoutBinding mBinding;
    /**
     * Kept parallel to mGroupItems: entry i of both is the same group, and both are cleared and
     * filled together in loadGroups.
     */
    private final List<File> mGroups = new ArrayList<>();
    private final List<StampIconTopItem> mGroupItems = new ArrayList<>();
    /**
     * Decoded stamps of the selected group; replaced as a whole on the UI thread and read directly
     * by mStampAdapter.
     */
    private final List<Bitmap> mStamps = new ArrayList<>();

    public EmoticonStorage() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Held until onDestroyView sets it to null; the UI callback in loadGroups checks for that
        // before touching views.
        mBinding = ViewEmoticonStorageLayoutBinding.inflate(inflater, container, false);

        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleName(getString(R.string.emoticon_storage));
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onRightAction() {
            }

            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }
        });
        mBinding.titleLayout.addView(titleBar);

        // The emoticon bottom menu, with this screen's tab marked as current.
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllp.weight = 1.0F;
        lllp.gravity = Gravity.CENTER;
        // Inflated without a parent, so lllp passed to addView supplies the layout params,
        // stretching the menu across the layout.
        View bottomView = inflater.inflate(R.layout.bottom_main_pts_stamp, null);
        mBinding.commonMainBottomLayout.addView(bottomView, lllp);
        // Marks the storage tab as the current one in the menu.
        bottomView.findViewById(R.id.bottom_pts_stamp_storage_layout).setSelected(true);
        // The other tab opens CommonThemeMainFragment with SERVER_TYPE "pts_stamp".
        bottomView.findViewById(R.id.bottom_pts_stamp_layout).setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("SERVER_TYPE", "pts_stamp");
            moveFragment(CommonThemeMainFragment.class, data);
        });

        // The adapter is attached before loading, so the grid stays empty until the first group's
        // stamps are decoded.
        mBinding.emoticonGridview.setAdapter(mStampAdapter);
        loadGroups();
        return mBinding.getRoot();
    }

    /** Lists the stored groups, newest first, each shown by its first stamp; the first group opens. */
    private void loadGroups() {
        File root = new File(getContext().getExternalFilesDir(null) + "/iconnect/.stamp/");
        // listFiles returns null when the folder is missing or unreadable; the next line turns
        // that into no groups, so sorting and the loop still run.
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null) dirs = new File[0];
        // Newest first by last-modified time: times 100, 300, 200 come out as 300, 200, 100.
        Arrays.sort(dirs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        final File[] groups = dirs;
        new Thread(() -> {
            final List<Bitmap> icons = new ArrayList<>();
            for (File group : groups) {
                File[] stamps = stampFiles(group);
                // A null icon keeps icons aligned with groups by index; an empty group then keeps
                // the item's own drawable.
                icons.add(stamps.length > 0 ? ImageManager3.getInstance(getContext()).getBitmap(stamps[0]) : null);
            }
            // The fragment may have detached while decoding; the results are then dropped.
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                if (mBinding == null) return;
                // Clearing first means a later call replaces the row instead of appending a second
                // copy.
                mGroups.clear();
                mGroupItems.clear();
                mBinding.stampIconLayout.removeAllViews();
                for (int i = 0; i < groups.length; i++) {
                    // Copied into a final local so each click listener keeps its own group index.
                    final int index = i;
                    StampIconTopItem item = new StampIconTopItem(getActivity());
                    if (icons.get(i) != null) item.setItemDrawable(new BitmapDrawable(getResources(), icons.get(i)));
                    item.setOnClickListener(v -> selectGroup(index));
                    mGroups.add(groups[i]);
                    mGroupItems.add(item);
                    mBinding.stampIconLayout.addView(item);
                }
                // Opens the first, newest group, but only when at least one exists, so an empty
                // folder leaves the grid blank.
                if (!mGroups.isEmpty()) selectGroup(0);
            });
        }).start();
    }

    /** Shows one group's stamps; the other group icons turn grey. */
    private void selectGroup(int index) {
        // With three groups and index 1, items 0 and 2 turn grey and item 1 is shown in colour.
        for (int i = 0; i < mGroupItems.size(); i++) {
            mGroupItems.get(i).setGrayScale(i != index);
        }
        // The files are listed on the UI thread; only decoding runs in the background.
        final File[] stamps = stampFiles(mGroups.get(index));
        new Thread(() -> {
            final List<Bitmap> bitmaps = new ArrayList<>();
            for (File stamp : stamps) {
                Bitmap bitmap = ImageManager3.getInstance(getContext()).getBitmap(stamp);
                // Files that fail to decode are skipped, so grid positions need not match file
                // positions.
                if (bitmap != null) bitmaps.add(bitmap);
            }
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                mStamps.clear();
                mStamps.addAll(bitmaps);
                mStampAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private static File[] stampFiles(File group) {
        // Only plain files count as stamps; subfolders are ignored.
        File[] files = group.listFiles(File::isFile);
        if (files == null) return new File[0];
        // Sorted by path name, so stamps keep a fixed file-name order and stamps[0] is the group's
        // icon.
        Arrays.sort(files);
        return files;
    }

    private final BaseAdapter mStampAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mStamps.size();
        }

        @Override
        public Object getItem(int position) {
            return mStamps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is an ImageView; otherwise a new one is made.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setAdjustViewBounds(true);
            view.setImageBitmap(mStamps.get(position));
            return view;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
