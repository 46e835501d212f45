/*
 * Builds a color picker panel with a grid of preset swatch circles and a hidden RGB strip, and
 * reports choices through IPaletteColor. The constructor inflates the layout and calls setColors,
 * which wires the two close buttons, renders the strip bitmap, lays a marker view over it and
 * fills m_arPalette with one Palette per swatch. Tapping a preset swatch marks it selected and
 * reports its string, while tapping the "rgb" swatch swaps the grid for the strip. Dragging on the
 * strip samples pixels into "#rrggbb" strings, tints the swatch at list index 1 and reports the
 * last sampled color when the finger lifts.
 */
package com.telredex.app.pts.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;

import java.util.ArrayList;

public class PaletteLayout extends FrameLayout {

    private View view;
    private LayoutInflater mInflater;
    private Context mContext;

    private ArrayList<Palette> m_arPalette;
    /**
     * Last color string chosen by a swatch tap or by sampling the strip; this is the value passed
     * to onColor.
     */
    private String m_szCurrentFontColor;

    /**
     * Touch point on the strip, in view pixels; -1 means no point has been picked yet, so the
     * marker stays hidden.
     */
    private int m_nCurrentRgbX = -1;
    private int m_nCurrentRgbY = -1;

    /**
     * Position of the swatch last marked selected by changePaletteFocus.
     */
    private int m_nCurrentPaletePosition = 0;

    public IPaletteColor iPaletteColor;

    private ImageView mBtnClose;

    public void setIPaletteColor(IPaletteColor iPaletteColor)
    {
        this.iPaletteColor = iPaletteColor;
    }

    public PaletteLayout(Context context)
    {
        super(context);

        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.palette_color_layout, this);

        // Must run after the inflate above, because setColors looks up its children in view.
        setColors();
    }

    /**
     * Clears m_arPalette and removes the grid's child views before rebuilding, so a repeated call
     * does not duplicate swatches.
     */
    public void setColors()
    {
        ((ImageView)view.findViewById(R.id.ivRgbClose)).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing the RGB strip brings back the swatch grid and the palette close button.
                showRgbLayout(view, false);
            }
        });

        mBtnClose = (ImageView)view.findViewById(R.id.btn_close_palette);
        mBtnClose.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Without a listener the close button does nothing.
                if(iPaletteColor != null) iPaletteColor.onClose();
            }
        });

        final int nRgbPadding = DisplayHelper.PxFromDp(mContext, 6);
        final int nPaddingMargin = DisplayHelper.PxFromDp(mContext, 12);

        Bitmap lr_bm = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette01)).getBitmap();
        Bitmap rl_bm = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette02)).getBitmap();
        int nRLWidth = rl_bm.getWidth();

        Display display = ((WindowManager)mContext.getSystemService(mContext.WINDOW_SERVICE)).getDefaultDisplay();

        // Leaves room for both margins and the fixed right-hand image; for example a 1080 px
        // display, a 36 px margin and a 100 px image give 1080 - 72 - 100 = 908 px.
        int nWidth = display.getWidth() - nPaddingMargin * 2 - nRLWidth;

        // Stretches the strip only horizontally and keeps its original height.
        lr_bm = Bitmap.createScaledBitmap(lr_bm, nWidth, lr_bm.getHeight(), true);

        final Bitmap colorpoint_bm = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette_select)).getBitmap();

        // The canvas is as wide as the display and 6 dp taller than the strip on both the top and
        // the bottom.
        final Bitmap bitmap = Bitmap.createBitmap(display.getWidth(), lr_bm.getHeight() + nRgbPadding * 2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(lr_bm, nPaddingMargin, nRgbPadding, new Paint());

        // The second image starts exactly where the stretched strip ends.
        canvas.drawBitmap(rl_bm, nWidth + nPaddingMargin, nRgbPadding, new Paint());

        final Paint pnt = new Paint();

        final View v = new View(mContext)
        {
            @Override
            protected void onDraw(Canvas canvas)
            {
                // The marker bitmap is centered on the touch point by offsetting it by half its
                // width and height.
                if(m_nCurrentRgbX != -1 && m_nCurrentRgbY != -1) canvas.drawBitmap(colorpoint_bm, (m_nCurrentRgbX - colorpoint_bm.getWidth() / 2), (m_nCurrentRgbY - colorpoint_bm.getHeight() / 2), pnt);

                super.onDraw(canvas);
            }
        };
        // Ensures this plain View gets onDraw calls, which is the only way the marker is painted.
        v.setWillNotDraw(false);
        v.setLayoutParams(new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));

        ImageView iv = new ImageView(mContext)
        {
            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                int x = (int)event.getX();
                int y = (int)event.getY();

                // The bounds are exclusive, so touches on the margins or the padding are consumed
                // without changing the color or the marker.
                if(!(x > nPaddingMargin && x < bitmap.getWidth() - nPaddingMargin && y > nRgbPadding && y < bitmap.getHeight() - nRgbPadding)) return true;

                m_nCurrentRgbX = x;
                m_nCurrentRgbY = y;

                BitmapDrawable b = (BitmapDrawable)getDrawable();
                Bitmap aBitmap = b.getBitmap();

                // Reads the rendered bitmap at the raw touch coordinates, which treats view pixels
                // and bitmap pixels as the same.
                int pixel = aBitmap.getPixel(x, y);

                switch(event.getAction())
                {
                    // No break here, so a down event falls through into the move branch and the
                    // first touch already samples a color.
                    case MotionEvent.ACTION_DOWN:

                        if(m_arPalette != null && m_arPalette.size() > 0) {
                            changePaletteFocus(0);
                        }
                    case MotionEvent.ACTION_MOVE:

                        m_szCurrentFontColor = convertARGB(pixel);

                        try {
                            if(m_arPalette != null && m_arPalette.size() > 0) {
                                // Requires at least two entries; any exception is printed and the
                                // drag continues.
                                m_arPalette.get(1).setColor(m_szCurrentFontColor);
                                m_arPalette.get(1).getIvPalette().setColor(m_szCurrentFontColor);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // Redraws the overlay so the marker follows the finger.
                        v.invalidate();

                        break;
                    case MotionEvent.ACTION_UP:

                        // Reports only on release, so a drag produces one callback with its final
                        // color.
                        if(iPaletteColor != null) iPaletteColor.onColor(m_szCurrentFontColor);

                        break;
                }

                return true;
            }
        };

        iv.setImageBitmap(bitmap);

        RelativeLayout rl = null;

        PaletteImage image;
        LinearLayout row;
        String strColor;
        int nIndex;
        int nRow;

        // rgb 팔레트 생성
        rl = (RelativeLayout)view.findViewById(R.id.rlRgbBoader_01);
        rl.addView(iv);
        // Added after the ImageView, so the marker overlay draws on top of the strip.
        rl.addView(v);

        // rgb 선택 정의, 보이지 않도록 설정
        showRgbLayout(view, false);

        // 팔레트색 선택 정의
        if(m_arPalette == null) m_arPalette = new ArrayList<Palette>();
        else m_arPalette.clear();

        // 팔레트 색
        final LinearLayout llPalette = (LinearLayout)view.findViewById(R.id.llPalette_01);
        llPalette.removeAllViews();

        // 기본 16가지 색
        String[] szColors = new String[] {
                "#808080", "#df3327", "#f26522", "#f7941d", "#ffcc00", "#fff799", "#ced31f", "#89be2e",
                "#9e005d", "#440e62", "#1b1464", "#003471", "#0076a3", "#9fefff", "#ffffff", "rgb"
        };

        final int nCol = 8;

        // With 16 colors and 8 columns this gives ceil(16 / 8) = 2 rows.
        for(int i = 0; i < Math.ceil((float)szColors.length / (float)nCol); i++)
        {
            row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(DisplayHelper.PxFromDp(mContext, 6), DisplayHelper.PxFromDp(mContext, 3), DisplayHelper.PxFromDp(mContext, 6), DisplayHelper.PxFromDp(mContext, 3));
            llPalette.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            for(int l = 0; l < nCol; l++)
            {
                LinearLayout linearImage = new LinearLayout(mContext);
                linearImage.setGravity(Gravity.CENTER);
                row.addView(linearImage, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                nRow = i * nCol;
                // Flattens the row and column into an index into szColors; for example row 1,
                // column 3 gives 1 * 8 + 3 = 11.
                nIndex = nRow + l;
                if(nIndex >= szColors.length) break;

                strColor = szColors[nIndex].trim();

                try{
                    // 팔레트 정의
                    image = new PaletteImage(mContext, strColor);

                    image.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if(m_arPalette == null || m_arPalette.size() <= 0) return;

                            // The view's tag holds its index in szColors, which is used here as
                            // the list index.
                            String color = m_arPalette.get((Integer)v.getTag()).getColor();
                            // The "rgb" entry opens the sampling strip instead of reporting a
                            // color.
                            if(!color.equals("rgb"))
                            {
                                m_szCurrentFontColor = color;

                                changePaletteFocus((Integer)v.getTag());

                                iPaletteColor.onColor(m_szCurrentFontColor);
                            }
                            else
                            {
                                showRgbLayout(view, true);
                            }
                        }
                    });

                    linearImage.addView(image, new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(mContext, 36), DisplayHelper.PxFromDp(mContext, 36)));
                    // The tag is read back by the click listener to find this swatch's entry.
                    image.setTag(new Integer(nIndex));

                    m_arPalette.add(new Palette(image, nIndex, strColor));
                }
                catch(Exception e) {}
            } // inner-for l
        } // outer-for i
    }

    /**
     * Shows either the RGB strip or the swatch grid, never both; the palette close button is
     * hidden while the strip is shown.
     */
    private void showRgbLayout(View v, boolean isShow)
    {
        LinearLayout llRgb = (LinearLayout)v.findViewById(R.id.llRgb_01);
        LinearLayout llPalette = (LinearLayout)v.findViewById(R.id.llPalette_01);

        if(isShow)
        {
            llRgb.setVisibility(View.VISIBLE);
            llPalette.setVisibility(View.GONE);
            mBtnClose.setVisibility(GONE);
        }
        else
        {
            llRgb.setVisibility(View.GONE);
            llPalette.setVisibility(View.VISIBLE);
            mBtnClose.setVisibility(View.VISIBLE);
        }
    }

    private void changePaletteFocus(int nPosition)
    {
        if(m_arPalette == null && m_arPalette.size() <= 0) return;

        // Selects only the entry whose stored position equals nPosition and clears the selection
        // on every other entry.
        for(int i = 0; i < m_arPalette.size(); i++)
        {
            if(m_arPalette.get(i).getPosition() == nPosition) m_arPalette.get(i).getIvPalette().setSelect(true);
            else m_arPalette.get(i).getIvPalette().setSelect(false);
        }

        m_nCurrentPaletePosition = nPosition;
    }

    /**
     * Builds "#rrggbb" from the red, green and blue channels and drops alpha; single hex digits
     * get a leading zero, so red 10, green 255 and blue 0 give "#0aff00".
     */
    private String convertARGB(int color)
    {
        StringBuilder sb = new StringBuilder();

        String zero = "0";
        String r = Integer.toHexString(Color.red(color));
        if(r.length() == 1) sb.append(zero).append(r);
        else sb.append(r);
        String g = Integer.toHexString(Color.green(color));
        if(g.length() == 1) sb.append(zero).append(g);
        else sb.append(g);
        String b = Integer.toHexString(Color.blue(color));
        if(b.length() == 1) sb.append(zero).append(b);
        else sb.append(b);

        return "#" + sb.toString();
    }

    /**
     * Swatch view that draws a grey disc with either a colored inner disc or a bitmap, plus a
     * selection overlay when selected; both setters invalidate so the change shows at once.
     */
    private class PaletteImage extends View
    {
        private boolean m_isValue = false;
        private String m_szColor;

        public PaletteImage(Context context, String szColor)
        {
            super(context);

            m_szColor = szColor;
        }

        public void setSelect(boolean isValue)
        {
            m_isValue = isValue;

            invalidate();
        }

        public void setColor(String szColor)
        {
            m_szColor = szColor;

            invalidate();
        }

        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            // The 18 dp outer radius, centered at (18 dp, 18 dp), fills the 36 dp cell it is
            // placed in, and the 15 dp inner disc leaves a 3 dp grey ring.
            final int nCircleRadius = DisplayHelper.PxFromDp(PaletteLayout.this.mContext, 18);
            final int nCircleRadiusColor = DisplayHelper.PxFromDp(PaletteLayout.this.mContext, 15);

            Paint p = new Paint();
            p.setColor(Color.parseColor("#888888"));
            p.setAntiAlias(true);
            canvas.drawCircle(nCircleRadius, nCircleRadius, nCircleRadius, p);

            if(m_szColor != null)
            {
                // "rgb" is not a color Color.parseColor accepts, so that swatch draws a bitmap
                // instead.
                if(!m_szColor.equals("rgb"))
                {
                    Paint pp = new Paint();
                    pp.setColor(Color.parseColor(m_szColor));
                    pp.setAntiAlias(true);
                    canvas.drawCircle(nCircleRadius, nCircleRadius, nCircleRadiusColor, pp);
                }
                else
                {
                    Bitmap rgb = ((BitmapDrawable)getResources().getDrawable(R.drawable.textcolor_2_8)).getBitmap();
                    canvas.drawBitmap(rgb, 0, 0, new Paint());
                }
            }

            // The selection overlay is drawn last so it sits above the color.
            if(m_isValue == true)
            {
                Bitmap select = ((BitmapDrawable)getResources().getDrawable(R.drawable.textcolor_select)).getBitmap();

                canvas.drawBitmap(select, 0, 0, new Paint());
            }
        }
    }

    /**
     * Links a swatch view with its index in szColors and the color string that a tap reports.
     */
    private class Palette
    {
        private PaletteImage m_ivPalette;
        private int m_nPosition;
        private String m_szColor;

        private Palette(PaletteImage ivPalette, int nPosition, String szColor)
        {
            m_ivPalette = ivPalette;
            m_nPosition = nPosition;
            m_szColor = szColor;
        }

        private PaletteImage getIvPalette()
        {
            return m_ivPalette;
        }
        private int getPosition()
        {
            return m_nPosition;
        }

        /**
         * Updated while the strip is dragged, so the entry's stored color stays in step with its
         * tinted swatch.
         */
        private void setColor(String szColor)
        {
            m_szColor = szColor;
        }

        private String getColor()
        {
            return m_szColor;
        }
    }

    /**
     * onColor receives a preset string or a sampled "#rrggbb" value, and onClose fires from the
     * palette close button.
     */
    public interface IPaletteColor
    {
        public void onColor(String color);
        public void onClose();
    }
}
