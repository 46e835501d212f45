/*
 * Hosts a grid of wallpaper thumbnails by inflating the shared grid layout into itself.
 * setBaseWallpaperView builds a WallPaperMakerAdapter for type 0 or 1 in three columns and
 * registers this layout as the adapter's GetTheme listener. Each tapped ThemeItem is then relayed
 * to the listener given through setOnGetTheme. getTitle and setTitle keep a plain title string
 * that starts empty.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.packet.pts.ThemeItem;

public class WallPaperMakerLayout extends BaseFrameLayout implements WallPaperMakerAdapter.GetTheme {
    private final int resource = R.layout.view_with_gridview;
    private Context mContext;
    private View view;
    private float mWidth;
    private float mHeight;
    private DisplayMetrics m_DisplayMetrics;
    private WallPaperMakerAdapter makerAdapter;
    private WallPaperMakerAdapter.GetTheme m_GetThemeTheme;
    private String mTitle = "";

    private GridView m_GridView;
    private LayoutInflater mInflater;


    public WallPaperMakerLayout(Context context) {
        super(context);

        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with this frame as its root, so the grid is attached directly and
        // view refers to this frame.
        view = mInflater.inflate(R.layout.view_with_gridview, WallPaperMakerLayout.this);
        m_GridView = (GridView) view.findViewById(R.id.gridView);
    }

    /**
     * Types 0 and 1 both get three columns and a fresh adapter, with per-cell sizing left to the
     * adapter's initUI; any other type leaves the grid's adapter unchanged.
     */
    public void setBaseWallpaperView(ThemeItem[] themeItem, int type) {
        if (type == 0) {
            m_GridView.setNumColumns(3);
            makerAdapter = new WallPaperMakerAdapter(mContext, themeItem, type);
            makerAdapter.setOnGetTheme(this);
            m_GridView.setAdapter(makerAdapter);

        } else if (type == 1) {
            m_GridView.setNumColumns(3);
            makerAdapter = new WallPaperMakerAdapter(mContext, themeItem, type);
            makerAdapter.setOnGetTheme(this);
            m_GridView.setAdapter(makerAdapter);
        }

    }

    /**
     * For type 0 on a 1080px screen at density 3, the width is 360 and the height is (360 - 6) / 3
     * * 5 = 590. For type 1 the cell is 1080 / 4 = 270 on both sides.
     */
    public void initUI(int type) {
        m_DisplayMetrics = mContext.getResources().getDisplayMetrics();

        if (type == 0) {
            /**  5:3비율 (세로=가로/3*5)
             */
            mWidth = m_DisplayMetrics.widthPixels / 3;
            mHeight = ((mWidth - PxFromDp(2.00f)) / 3) * 5;

        }
        else if (type == 1) {
            /**  정사각형 (세로=가로)
             */
            mWidth = m_DisplayMetrics.widthPixels / 4;
            mHeight = mWidth;

        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) mWidth, (int) mHeight);
        params.setMargins(0, 0, 0, 0);
    }

    /**
     * The result is truncated toward zero, the same conversion the adapter uses.
     */
    public int PxFromDp(float dp) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        return (int) (dp * metrics.density);
    }

    /**
     * This must be set before any thumbnail tap, because onGetTheme forwards to it directly.
     */
    public void setOnGetTheme(WallPaperMakerAdapter.GetTheme themeTheme) {
        m_GetThemeTheme = themeTheme;
    }

    @Override
    public void onGetTheme(ThemeItem themeItem) {
        m_GetThemeTheme.onGetTheme(themeItem);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String _title) {
        mTitle = _title;
    }
}
