/*
 * Lets the user preview a clock-widget theme loaded from the folder named in the launching intent,
 * pick a wallpaper page and a font color, and apply them. onCreate loads the theme's ini through
 * ClockThemeManager and builds the title bar, RGB picker and palette right away. It waits for the
 * first layout pass to build the page dots and the ViewPager, because those are sized from
 * measured views. Color picks go to the manager on a worker thread and the preview is redrawn on
 * the UI thread; applying sets wallpaper and theme on a worker thread, then refreshes widgets.
 */
package com.telredex.app.pts.widget.clock;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.widget.clock.data.WidgetToClockDB;

import java.util.ArrayList;

public class ClockThemeSettingActivity extends BaseActivity {

    /**
     * Created in initLayout after the first layout pass; page 0 is the current system wallpaper
     * and page n is theme wallpaper n - 1.
     */
    private ViewPager mViewPager = null;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Holds one dot per ViewPager page, so its child count matches the adapter's count.
     */
    private LinearLayout mMinidotContainer = null;
    /**
     * Shared by the UI thread and the worker threads started by apply() and changeImageColor().
     */
    private ClockThemeManager mThemeManager = null;

    private ImageView mWidgetFrame;
    private ImageView mWidgetPreview;
    /**
     * Non-null means a theme was set up, which onDestroy uses to decide whether to call
     * removeTheme().
     */
    private String mFolderName = null;

    /**
     * The color panel; its visibility is toggled by tapping the preview, and back hides it before
     * leaving the screen.
     */
    private LinearLayout m_llColor;
    /**
     * One entry per palette swatch, added in swatch order, so a swatch's Integer tag is also its
     * index here.
     */
    private ArrayList<PaletteVo> m_arPalette;
    private final int ROW_COLOR_COUNT = 8;

    /**
     * -1 means no point has been picked yet, so vPoint draws no marker until the first touch
     * inside the picker.
     */
    private int m_nCurrentRgbX = -1;
    private int m_nCurrentRgbY = -1;

    private int m_nCurrentPaletePosition = 0;
    /**
     * Holds a "#rrggbb" string set by a swatch tap or the RGB picker; the close button parses it
     * when mbChangedColor is set.
     */
    private String m_szCurrentFontColor;

    /**
     * Set by touches on the RGB picker and cleared when the picker is closed, so the theme is
     * recolored once per picker session instead of on every move.
     */
    private boolean mbChangedColor = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_clock_theme_detail);

        mDisplayMetrics = getResources().getDisplayMetrics();
        Intent intent = getIntent();

        // Without an intent there is no theme folder to load, so the screen ends at once with a
        // cancelled result.
        if ( intent == null )
        {
            setResult(RESULT_CANCELED, null);
            finish();
            return;
        }

        mFolderName = intent.getStringExtra("folderName");
        mThemeManager = new ClockThemeManager(this);
        mThemeManager.setThemeFolder(mFolderName);

        // A theme whose ini fails to load cannot be previewed, so a toast is shown and the screen
        // closes cancelled.
        if (mThemeManager.loadIni() == false)
        {
            Toast.makeText(this, R.string.error_apply_clock_theme, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED, null);
            finish();
            return;
        }

        initTitle(intent.getStringExtra("title"));
        initRgbLayout();
        initColorLayout();

        // initDot and initLayout read measured sizes such as the widget frame height and pager
        // width, which are still zero during onCreate.
        final View rootView = findViewById(R.id.root);

        ViewTreeObserver observer = rootView.getViewTreeObserver();

        if (observer.isAlive())
        {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @SuppressWarnings("deprecation")
                public void onGlobalLayout()
                {
                    // Removing the listener first makes the setup run once; otherwise every later
                    // layout pass would add another row of dots and a new adapter.
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    initDot();
                    initLayout();
                }
            });

        }
        onCreateAnimation();
    }

    @Override
    public void onDestroy()
    {
        if (mFolderName != null)
        {
            mThemeManager.removeTheme();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open color panel and only leaves the screen when the panel is
        // already hidden.
        if (m_llColor != null && m_llColor.getVisibility() == View.VISIBLE)
        {
            m_llColor.setVisibility(View.GONE);
            return;
        }
        onBackPressedAnimation();
        super.onBackPressed();
    }

    private void initTitle(String title)
    {
        TitleBar bar = new TitleBar(this);
        bar.setRightBtnText(getString(R.string.apply));

        // The theme's own title wins when it is non-empty; otherwise the title passed in the
        // intent is shown.
        if (mThemeManager.getThemeTitle() != null && mThemeManager.getThemeTitle().length() >= 1)
        {
            bar.setTitleName(mThemeManager.getThemeTitle());
        }
        else
        {
            bar.setTitleName(title);
        }

        bar.setTitleBarListener(new TitleBar.ITitleBarListener()
        {
            @Override
            public void onRightAction()
            {
                apply();
            }

            @Override
            public void onLeftAction()
            {
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });

        ((FrameLayout) findViewById(R.id.title_layout)).addView(bar);
    }

    private void initDot()
    {
        mMinidotContainer = (LinearLayout) findViewById(R.id.minidot_container);
        // One extra dot for page 0, the current system wallpaper, matching
        // WallpaperAdapter.getCount().
        int count = mThemeManager.getWallPagerCount() + 1;

        // Each dot is 6 dp square with 5 dp on both sides, converted by screen density; at density
        // 3.0 that is 18 px dots with 15 px margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                ((int) (6.0f * mDisplayMetrics.density), (int) (6.0f * mDisplayMetrics.density));
        lp.rightMargin = (int) (5.0f * mDisplayMetrics.density);
        lp.leftMargin = (int) (5.0f * mDisplayMetrics.density);
        for (int i = 0; i < count; i++)
        {
            View item = new View(this);
            item.setBackgroundResource(R.drawable.selector_minidot);
            item.setSelected(i == 0);

            mMinidotContainer.addView(item, lp);
        }
    }

    private void apply()
    {
        // The widget manager service is stopped for the whole apply and is restarted by
        // applyWidget only when widgets exist.
        stopService(new Intent(this, ClockWidgetManagerService.class));
        showProgressDialog();

        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                // Widget refresh is held off while the wallpaper and theme files change, and is
                // released on the UI thread after applyWidget runs.
                ClockWidgetProvider.setStopToRefreshWidget(true);

                //배경화면 설정
                if ( mViewPager.getCurrentItem() != 0 )
                {
                    // Page 0 keeps the existing system wallpaper; other pages map to theme
                    // wallpaper index page - 1, so page 2 sets wallpaper 1.
                    Bitmap bitmap = mThemeManager.getWallpaperBitmap(mViewPager.getCurrentItem() - 1);

                    if (bitmap != null) {
                        BitmapHelper.setWallPaper(ClockThemeSettingActivity.this, bitmap);
                    }
                }

                ClockWidgetProvider.setStopToRefreshWidget(true);
                mThemeManager.applyTheme();

                // Dialog and widget work must run on the UI thread, so the worker hands back here
                // after applyTheme returns.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        hideProgressDialog();
                        applyWidget();

                        ClockWidgetProvider.setStopToRefreshWidget(false);
                    }
                });
            }
        }).start();
    }

    private void applyWidget()
    {
        // Reads the widget-to-clock table to learn whether any clock widget is placed.
        ClockWidgetProvider.resetMakeBitmapTime();
        WidgetToClockDB wtcDb = new WidgetToClockDB(this);
        wtcDb.open();
        
        ArrayList<WidgetToClockDB.WidgetToClockRow> lists = wtcDb.getAll();
        
        wtcDb.close();
        ClockWidgetProvider.resetMakeBitmapTime();
        // With widgets placed, the service is restarted and all widgets redrawn while the screen
        // stays open; with none, the screen closes with RESULT_OK and a no_widget extra so the
        // caller can react.
        if (lists.size() > 0) { 
        startService(new Intent(this, ClockWidgetManagerService.class));
        ClockWidgetProvider.refreshAllWidget(this);
        Toast.makeText(this, R.string.toast_apply_widget_theme, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED, null);
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("no_widget",true);
            setResult(RESULT_OK,mIntent);
            finish();
        }
    }


    private void initLayout()
    {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setClipToPadding(false);
        mViewPager.setOffscreenPageLimit(3);

        mWidgetFrame = (ImageView) findViewById(R.id.img_widget_frame);

        // The frame width is derived from its measured height by the ratio 810:1435; a height of
        // 287 px gives 287 * 810 / 1435 = 162 px.
        final int WIDGET_HEIGHT_SIZE = mWidgetFrame.getHeight();
        final int WIDGET_WIDTH_SIZE = WIDGET_HEIGHT_SIZE * 810 / 1435;

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(WIDGET_WIDTH_SIZE, mViewPager.getHeight());
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.BELOW, R.id.minidot_container);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mWidgetFrame.setLayoutParams(rlp);

        mWidgetFrame.getDrawable().getBounds();
        // Insets between frame and page image, scaled from the same 810 by 1435 base; with width
        // 162 and height 287, gabX = 162 * 34 / 810 = 6 and gabY = 287 * 124 / 1435 = 24 after
        // integer division.
        final int gabX = WIDGET_WIDTH_SIZE * 34 / 810;
        final int gabY = mWidgetFrame.getHeight() * 124 / 1435;

        // A negative page margin pulls neighbouring pages inward so they show beside the frame;
        // with a 1080 px pager and a 162 px frame, margin = (1080 - 162) * 0.8 = 734, giving
        // setPageMargin(-734).
        int margin = (int) ((mViewPager.getWidth() - WIDGET_WIDTH_SIZE) * 0.8);
        mViewPager.setPageMargin(-margin);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(WIDGET_WIDTH_SIZE, mWidgetFrame.getHeight(), gabX, gabY);
        mViewPager.setAdapter(wallpaperAdapter);
        // Only page selection matters here: it moves the highlighted dot to the page shown.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                setSelectMinidot(position);
            }
        });

        mWidgetPreview = (ImageView) findViewById(R.id.widget_preview);
        mWidgetPreview.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Themes that do not allow recoloring only show a toast; the others toggle the
                // color panel.
                if (mThemeManager.isPossibleChangeColor() == false)
                      Toast.makeText(ClockThemeSettingActivity.this, R.string.use_only_default_color, Toast.LENGTH_SHORT).show();
                  else
                  {
                      if (m_llColor.getVisibility() == View.GONE)
                          m_llColor.setVisibility(View.VISIBLE);
                      else
                          m_llColor.setVisibility(View.GONE);
                  }
            }
        });
        addRecycleView(mWidgetPreview);
        addRecycleView(mWidgetFrame);
        // Draws the preview before any color change, and dot 0 is selected to match the pager's
        // first page.
        showWidgetPreviewsImage();
        setSelectMinidot(0);
    }

    private void initColorLayout()
    {
        // Starts with the palette shown and the RGB picker hidden, so reopening the panel always
        // shows swatches first.
        showRgbLayout(false);
        m_llColor = (LinearLayout)findViewById(R.id.llColor);
        m_llColor.setOnClickListener(null);
        // Rebuilding clears old entries so tags, which are positions, still line up with list
        // indexes.
        if (m_arPalette == null)
            m_arPalette = new ArrayList<PaletteVo>();
        else
            m_arPalette.clear();

        LinearLayout llPalette = (LinearLayout)findViewById(R.id.llPalette);
        // swallow clicks on the palette area
        llPalette.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        // Clears old rows so a second call does not append a duplicate palette.
        llPalette.removeAllViews();

        // Sixteen entries; the last, "rgb", is not a color and opens the RGB picker instead.
        final String[] PALETTES = new String[] {"#808080", "#df3327", "#f26522", "#f7941d", "#ffcc00", "#fff799",
                                                      "#ced31f", "#89be2e", "#9e005d", "#440e62", "#1b1464", "#003471",
                                                      "#0076a3", "#9fefff", "#ffffff", "rgb"};

        int pos = 0;
        // ceil(16 / 8) = 2 rows of ROW_COLOR_COUNT cells each, so positions 0 to 7 fill the first
        // row and 8 to 15 the second.
        for (int i=0;i<Math.ceil((float)PALETTES.length / 8);i++)
        {
            LinearLayout llRow = new LinearLayout(this);
            llRow.setGravity(Gravity.CENTER_VERTICAL);
            llRow.setPadding(DisplayHelper.PxFromDp(this, 6), DisplayHelper.PxFromDp(this, 3), DisplayHelper.PxFromDp(this, 6), DisplayHelper.PxFromDp(this, 3));
            llPalette.addView(llRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            for (int j=0;j<ROW_COLOR_COUNT;j++)
            {
                LinearLayout llColor = new LinearLayout(this);
                llColor.setGravity(Gravity.CENTER);
                // Every cell gets weight 1 even past the end of PALETTES, so swatches keep equal
                // spacing in a short last row.
                llRow.addView(llColor, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                if (pos < PALETTES.length)
                {
                    try
                    {
                        String szColor = PALETTES[pos].trim();
                        PaletteImage ivPalette = new PaletteImage(this, szColor);
                        ivPalette.setOnClickListener(new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                if (m_arPalette != null && m_arPalette.size() > 0)
                                {
                                    // The color is read from the list entry, not the captured
                                    // string, because the RGB picker can rewrite entry 0's color.
                                    String szColor = m_arPalette.get((Integer)v.getTag()).getColor();
                                    if (szColor.equals("rgb") == false)
                                    {
                                        changeFontColorSet(szColor);
                                        changePaletteFocus((Integer)v.getTag());
                                        // The color string is parsed to an int and the theme is
                                        // recolored on a worker thread, after which the preview is
                                        // redrawn.
                                        changeImageColor(Color.parseColor(szColor));
                                    }
                                    else
                                        showRgbLayout(true);
                                }
                            }
                        });

                        llColor.addView(ivPalette, new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(this, 36), DisplayHelper.PxFromDp(this, 36)));
                        ivPalette.setTag(new Integer(pos));

                        m_arPalette.add(new PaletteVo(ivPalette, pos, szColor));
                    }
                    catch (Exception e)
                    {
                    }
                }
                pos++;
            }
        }
    }



    /**
     * Links one swatch view to its palette position and current color string; only entry 0's color
     * changes later, when the RGB picker writes its pick there.
     */
    private class PaletteVo
    {
        private PaletteImage m_ivPalette;
        private int m_nPosition;
        private String m_szColor;

        private PaletteVo(PaletteImage ivPalette, int nPosition, String szColor)
        {
            this.m_ivPalette = ivPalette;
            this.m_nPosition = nPosition;
            this.m_szColor = szColor;
        }

        private PaletteImage getIvPalette()
        {
            return this.m_ivPalette;
        }

        private int getPosition()
        {
            return this.m_nPosition;
        }

        private void setColor(String szColor)
        {
            this.m_szColor = szColor;
        }

        private String getColor()
        {
            return this.m_szColor;
        }
    }

    /**
     * Draws one 36 dp swatch: a gray ring, then either a filled color disc or the rgb icon, then a
     * selection overlay when selected.
     */
    private class PaletteImage extends View
    {
        private String m_szColor;
        private boolean m_isValue = false;
        public PaletteImage(Context context, String szColor)
        {
            super(context);

            this.m_szColor = szColor;
        }

        public void setSelect(boolean isValue)
        {
            this.m_isValue = isValue;

            invalidate();
        }

        public void setColor(String szColor)
        {
            this.m_szColor = szColor;

            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            // The outer circle is centered at (18 dp, 18 dp) with radius 18 dp, filling the 36 dp
            // cell; the inner disc has radius 15 dp, leaving a 3 dp gray ring.
            final int nWidthHeight = DisplayHelper.PxFromDp(ClockThemeSettingActivity.this, 18);
            final int nInWidthHeight = DisplayHelper.PxFromDp(ClockThemeSettingActivity.this, 15);

            Paint pntBase = new Paint();
            pntBase.setColor(Color.parseColor("#888888"));
            pntBase.setAntiAlias(true);
            canvas.drawCircle((float)nWidthHeight, (float)nWidthHeight, (float)nWidthHeight, pntBase);

            if (m_szColor != null)
            {
                // Any string other than "rgb" must parse with Color.parseColor, which throws on
                // malformed input.
                if (m_szColor.equals("rgb") == false)
                {
                    Paint pnt = new Paint();
                    pnt.setColor(Color.parseColor(m_szColor));
                    pnt.setAntiAlias(true);
                    canvas.drawCircle((float)nWidthHeight, (float)nWidthHeight, (float)nInWidthHeight, pnt);
                }
                else
                {
                    Bitmap bm = ((BitmapDrawable)getResources().getDrawable(R.drawable.textcolor_2_8)).getBitmap();
                    Paint paint = new Paint();
                    canvas.drawBitmap(bm, 0, 0, paint);
                }
            }

            // The selection overlay is drawn last so it sits on top of the color disc.
            if (m_isValue == true)
            {
                Bitmap bm = ((BitmapDrawable)getResources().getDrawable(R.drawable.textcolor_select)).getBitmap();
                Paint paint = new Paint();
                canvas.drawBitmap(bm, 0, 0, paint);
            }
        }
    }

    private void changePaletteFocus(int nPosition)
    {
        if (m_arPalette == null && m_arPalette.size() <= 0)
            return;

        // Only the swatch whose stored position matches is selected; all others are cleared, so at
        // most one shows the overlay.
        for (int i=0;i<m_arPalette.size();i++)
        {
            if (m_arPalette.get(i).getPosition() == nPosition)
                m_arPalette.get(i).getIvPalette().setSelect(true);
            else
                m_arPalette.get(i).getIvPalette().setSelect(false);
        }

        // Remembered after the loop so the field only changes once the swatches are redrawn.
        m_nCurrentPaletePosition = nPosition;
    }

    /**
     * Supplies one page per theme wallpaper plus the current system wallpaper at page 0, each
     * sized to sit inside the widget frame.
     */
    public class WallpaperAdapter extends PagerAdapter
    {
        public int width;
        public int height;
        public int gabX;
        public int gabY;

        public WallpaperAdapter(int width, int height, int gabX, int gabY)
        {
            this.gabX = gabX;
            this.gabY = gabY;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getCount()
        {
            return mThemeManager.getWallPagerCount() + 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            final LayoutInflater inflater = LayoutInflater.from(ClockThemeSettingActivity.this);
            View view = inflater.inflate(R.layout.view_clockwidget_wallpaper, null);
            ImageView wallpaper = (ImageView) view.findViewById(R.id.wallpaper);

            // The image is inset by gabX on both sides and by gabY in height; with 162 by 287 and
            // gaps 6 and 24 it becomes 150 by 263.
            wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(width - gabX * 2, height - gabY));
            if (position == 0)
            {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(ClockThemeSettingActivity.this);
                wallpaper.setImageDrawable(wallpaperManager.getDrawable());
            }
            else
            {
                wallpaper.setImageDrawable(mThemeManager.getWallpaperDrawable(position - 1));
            }

            // Registers the page image with the base activity the same way as the preview and
            // frame views.
            addRecycleView(wallpaper);

            // The view is added before returning it so isViewFromObject can match the page by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }

    public void showWidgetPreviewsImage()
    {
        // Reloads the ini before drawing, then renders a widget-sized image with the current time
        // through ClockWidgetDrawer; it runs after each recolor.
        mThemeManager.loadIni();
        Bitmap bitmap = Bitmap.createBitmap(mThemeManager.getDefaultWidgetWidthSize(),
                                                mThemeManager.getDefaultWidgetHeightSize(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Time now = new Time();
        now.setToNow();
        ClockWidgetDrawer.makeImage(mThemeManager, canvas, now);

        mWidgetPreview.setImageBitmap(bitmap);
        mWidgetPreview.invalidate();
    }

    public void setSelectMinidot(int position)
    {
        if (mMinidotContainer != null)
        {
            int count = mMinidotContainer.getChildCount();
            for (int i = 0; i < count; i++)
            {
                mMinidotContainer.getChildAt(i).setSelected(false);
            }

            // Out-of-range positions return null from getChildAt, which leaves every dot cleared.
            if (mMinidotContainer.getChildAt(position) != null)
                mMinidotContainer.getChildAt(position).setSelected(true);
        }

    }

    private void changeFontColorSet(String szColor)
    {
        m_szCurrentFontColor = szColor;
    }

    /**
     * The picker and palette share the panel, so showing one always hides the other.
     */
    private void showRgbLayout(boolean isShow)
    {
        LinearLayout llRgb = (LinearLayout)findViewById(R.id.llRgb);
        LinearLayout llPalette = (LinearLayout)findViewById(R.id.llPalette);
        if (isShow)
        {
            llRgb.setVisibility(View.VISIBLE);
            llPalette.setVisibility(View.GONE);
        }
        else
        {
            llRgb.setVisibility(View.GONE);
            llPalette.setVisibility(View.VISIBLE);
        }
    }

    private void initRgbLayout()
    {
        ImageView btn = (ImageView)findViewById(R.id.ivRgbClose);
        btn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                showRgbLayout(false);

                // The theme is recolored only if the picker was touched since it opened, using the
                // last color picked.
                if (mbChangedColor)
                {
                    changeImageColor(Color.parseColor(m_szCurrentFontColor));
                    mbChangedColor = false;
                }
            }
        });

        final int nMarginTop = DisplayHelper.PxFromDp(this, 6);
        final int nMarginLeft = DisplayHelper.PxFromDp(this, 12);
        Bitmap bmPalette = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette01)).getBitmap();
        Bitmap bmHue = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette02)).getBitmap();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // The palette image is stretched to fill the width left after both margins and the hue
        // strip; on a 1080 px display with 36 px margins and a 60 px hue strip it becomes 1080 -
        // 72 - 60 = 948 px wide.
        int nDisplayWidth = display.getWidth() - nMarginLeft * 2 - bmHue.getWidth();
        Bitmap bmColor = Bitmap.createScaledBitmap(bmPalette, nDisplayWidth, bmPalette.getHeight(), true);

        final Bitmap bmColorPoint = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette_select)).getBitmap();

        // One full-width bitmap holds both images with top and bottom margins; touches read their
        // color straight from this bitmap.
        final Bitmap bmAllRgb = Bitmap.createBitmap(display.getWidth(), bmColor.getHeight() + nMarginTop * 2, Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(bmAllRgb);
        Paint p = new Paint();
        cvs.drawBitmap(bmColor, nMarginLeft, nMarginTop, p);
        cvs.drawBitmap(bmHue, nDisplayWidth + nMarginLeft, nMarginTop, p);

        final Paint pntPoint = new Paint();

        // Overlay stacked above ivRgb that draws the marker centered on the last picked point.
        final View vPoint = new View(this)
        {
            @Override
            protected void onDraw(Canvas canvas)
            {
                if (m_nCurrentRgbX != -1 && m_nCurrentRgbY != -1)
                    canvas.drawBitmap(bmColorPoint, m_nCurrentRgbX - (bmColorPoint.getWidth() / 2), m_nCurrentRgbY - (bmColorPoint.getHeight() / 2), pntPoint);

                super.onDraw(canvas);
            }
        };
        // A plain View skips onDraw by default; this turns drawing on so the marker appears.
        vPoint.setWillNotDraw(false);
        LinearLayout.LayoutParams lpParam = new LinearLayout.LayoutParams(bmAllRgb.getWidth(), bmAllRgb.getHeight());
        vPoint.setLayoutParams(lpParam);

        ImageView ivRgb = new ImageView(this)
        {
            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                int x = (int)event.getX();
                int y = (int)event.getY();
                // Touches on the margins are ignored, which keeps getPixel within the composite
                // bitmap's bounds.
                if (x > nMarginLeft && x < bmAllRgb.getWidth() - nMarginLeft && y > nMarginTop && y < bmAllRgb.getHeight() - nMarginTop)
                {
                    m_nCurrentRgbX = x;
                    m_nCurrentRgbY = y;

                    int pixel = ((BitmapDrawable)getDrawable()).getBitmap().getPixel(x, y);
                    switch (event.getAction())
                    {
                            // A new touch first moves focus to swatch 0, the slot that will show
                            // the picked color.
                            case MotionEvent.ACTION_DOWN :
                                {
                                    if (m_arPalette != null && m_arPalette.size() > 0)
                                        changePaletteFocus(0);
                                }
                                // falls through to pick the color
                            case MotionEvent.ACTION_MOVE :
                                mbChangedColor = true;
                                changeFontColorSet(convertARGB(pixel));
                                try
                                {
                                    if (m_arPalette != null && m_arPalette.size() > 0)
                                    {
                                        // Both the list entry and the swatch view are updated so
                                        // later swatch taps and the drawn circle use the picked
                                        // color.
                                        m_arPalette.get(0).setColor(m_szCurrentFontColor);
                                        m_arPalette.get(0).getIvPalette().setColor(m_szCurrentFontColor);
                                    }
                                }
                                catch (Exception e)
                                {
                                }
                            break;
                            // Actions other than down and move are consumed without redrawing the
                            // marker.
                            default :
                                return true;
                    }

                    vPoint.invalidate();
                }
                return true;
            }
        };
        ivRgb.setImageBitmap(bmAllRgb);

        RelativeLayout rlBoader = (RelativeLayout)findViewById(R.id.rlRgbBoader);
        rlBoader.addView(ivRgb);
        rlBoader.addView(vPoint);
    }

    /**
     * Drops alpha and zero-pads each channel to two hex digits; red 10, green 255, blue 0 give
     * "#0aff00".
     */
    private String convertARGB(int nColor)
    {
        String szRed = Integer.toHexString(Color.red(nColor));
        if (szRed.length() == 1)
            szRed = "0" + szRed;
        String szGreen = Integer.toHexString(Color.green(nColor));
        if (szGreen.length() == 1)
            szGreen = "0" + szGreen;
        String szBlue = Integer.toHexString(Color.blue(nColor));
        if (szBlue.length() == 1)
            szBlue = "0" + szBlue;

        return "#" + szRed + szGreen + szBlue;
    }

    /**
     * The color is applied on a worker thread behind a progress dialog, then the preview is
     * redrawn on the UI thread.
     */
    private void changeImageColor(final int color) {
        showProgressDialog();

        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                mThemeManager.changeImageColor(color);

                runOnUiThread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        hideProgressDialog();
                        showWidgetPreviewsImage();
                    }
                });

            }
        }).start();
    }


}
