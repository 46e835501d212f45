/*
 * Provides a titled frame that inflates the shared grid-view layout into itself and sets that grid
 * to four columns. The title is a plain string that starts empty, is set by setTitle and is
 * returned by getTitle.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.packet.pts.ThemeItem;

public class FontMakerLayout extends BaseFrameLayout {

    private Context mContext;
    private View view;
    private final int resource = R.layout.view_with_gridview;
    private GridView mGridView;
    private LayoutInflater mInflater;
    private String m_Title = "";

    public FontMakerLayout(Context context) {
        super(context);

        this.mContext = context;

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this view as its root, so the grid becomes a child of this
        // frame and view refers to this frame.
        view = mInflater.inflate(resource, FontMakerLayout.this);
        mGridView = (GridView) view.findViewById(R.id.gridView);

        // Four columns are used here, while WallPaperMakerLayout sets three.
        mGridView.setNumColumns(4); //그리드 뷰 형식 지정
    }



    public void setFontLayout(ThemeItem[] themeItem) {

    }

    @Override
    public String getTitle() {
        return m_Title;
    }

    public void setTitle(String _title) {
        m_Title = _title;
    }
}
