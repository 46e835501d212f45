/*
 * Lists the .ttf files found in FontMakeFragment.DEFAULT_TTF_PATH in a RecyclerView, with an
 * optional header view at position 0. The constructor scans the folder once through loadFontList,
 * which builds a FontInfo for each matching file and loads its Typeface. When a header is given,
 * every font position is shifted by one, and isHeader, getItemViewType, onBindViewHolder and
 * getItemCount all apply that shift. loadFontList does not notify the adapter, so a caller that
 * rescans must refresh the list itself.
 */
package com.telredex.app.pts.main.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.fragment.FontMakeFragment;
import com.telredex.app.pts.util.DisplayHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 폰트메이크 경로에 저장된 폰트 리스트를 보여줍니다.
 */
public class FontMakerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: 0 for the header at position 0, 1 for font rows.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_font_name);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }

    public interface OnAdapterClickListener {

    }

    /**
     * Pairs a font file path with its typeface, created from the file as soon as the entry is
     * built.
     */
    private class FontInfo {

        String filePath;
        Typeface typeFace;

        public FontInfo(String filePath) {
            this.filePath = filePath;
            typeFace = Typeface.createFromFile(filePath);
        }

    }

    private BaseActivity mActivity;
    private final int resource = R.layout.adapter_font_make;
    private ArrayList<FontInfo> mFontFileList = new ArrayList<>();
    private View mHeaderView;
    private View view;
    private OnAdapterClickListener iClickListener;
    private LayoutInflater mInflater;

    // TODO 작업 필요
    public FontMakerAdapter(BaseActivity mActivity, View mHeaderView) {
        this.mActivity = mActivity;
        this.mHeaderView = mHeaderView;
        mInflater = LayoutInflater.from(mActivity);

        loadFontList();
    }

    /**
     * Replaces the list with a fresh scan of the folder; a missing folder leaves it empty.
     */
    public void loadFontList() {

        mFontFileList.clear();

        File rootPath = new File(FontMakeFragment.DEFAULT_TTF_PATH);
        if (rootPath.exists()) {
            // File.list returns null when the path cannot be listed, and the loop then treats it
            // as an empty array.
            String[] filelist = rootPath.list();
            for (String file : filelist != null ? filelist : new String[0]) {
                // A name qualifies if it contains ".ttf" anywhere, case-sensitively: "a.ttf" and
                // "a.ttf.bak" match, "A.TTF" does not.
                if (file.contains(".ttf")) {
                    FontInfo info = new FontInfo(new File(rootPath, file).getPath());
                    mFontFileList.add(info);
                }
            }
        }

    }

    /**
     * Only position 0 is the header, and only when a header view was given.
     */
    public boolean isHeader(int position) {
        if (mHeaderView == null) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER) {
            // Every header holder wraps the one view passed to the constructor.
            return new HeaderHolder(mHeaderView);
        } else {
            View view = mInflater.inflate(R.layout.adapter_font_make, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Maps the list position to a font index: with a header, position 3 becomes index 2;
        // without one, position 3 stays 3.
        int index = position;
        if (mHeaderView == null) {
            index = position;
        } else {
            index = position - 1;
        }

        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).title.setText("테스트 중이요");

            final FontInfo item = mFontFileList.get(index);
            ((ViewHolder) holder).btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // The cast needs the RecyclerView to use a GridLayoutManager. A row with a positive
            // bottom margin gets its margins set to zero on all sides.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            if (params.bottomMargin > 0) {
                params.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mActivity, 0));
                holder.itemView.setLayoutParams(params);
            }
        }

    }

    /**
     * Adds one slot for the header: a header with 4 fonts gives 5, a header with no fonts gives 1,
     * and no header with no fonts gives 0.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mHeaderView == null) {
            itemCount = 0;
        } else {
            itemCount = 1;
        }

        if (mFontFileList.size() > 0) {
            return mFontFileList.size() + itemCount;
        }
        return itemCount;
    }

}
