/*
 * Runs a screen where the user builds a wallpaper from a downloaded theme frame plus one movable,
 * resizable text box. onCreate wires the static panels and starts a loader. Its result feeds
 * initImageEditView, which fetches the frame bitmaps on a worker thread and then calls
 * initCardArea on the UI thread to size the editing rectangle and rebuild the text box. The touch
 * handler, the text box's onLayout, the handle overlay and makeAndSaveImage all share the box
 * position in m_nEtCurrentX/Y. The change methods for font, size, colour and alignment do nothing
 * until the EditText exists, so initCardArea reapplies the stored current choices. On done, the
 * text is drawn onto the captured frame, scaled to the frame's pixel size, saved, and offered for
 * sharing.
 */
package com.telredex.app.pts.main.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.app.pts.util.FileManager;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.MediaScanner;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.WallPaperMakerHelper;
import com.telredex.app.pts.wallpaper.bgupload.GallerySelectActivity;
import com.telredex.app.pts.wallpaper.wallpapermaker.FontDB;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerView;
import com.telredex.app.pts.wallpaper.wallpapermaker.layout.OnelineBottomTabLayout;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventMakeSingleTextWallPaperActivity extends BaseActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>
{
    
    /**
     * Menu ids given to mBottomTabLayout.addMenu; onSelectedMenu compares the tapped ImageView's
     * id against them, so the four values must stay distinct.
     */
    public static final int ID_BACKGROUND = 3745;
    public static final int ID_FONT = 3746;
    public static final int ID_COLOR = 3747;
    public static final int ID_GRAVITY = 3748;
    /**
     * Request code for the gallery picker; onActivityResult matches it to route the chosen file
     * name into mFrameControlView.
     */
    private static int REQUEST_PICTURE_SELECT = 101;
    

	/**
	 * Pixel size of the base frame, set on the worker thread in initImageEditView; initCardArea
	 * uses it for the aspect ratio and makeAndSaveImage scales the finished bitmap back to it.
	 */
	private int mImageWidth;
	private int mImageHeight;
	/**
	 * Size of each bottom tab icon; the width is a twelfth of the device width and the height
	 * rounds it down to a multiple of three, e.g. 1000 / 12 = 83, then (83 / 3) * 3 = 81.
	 */
	private int mWidth;
	private int mHeight;
	
	/**
	 * On-screen size of the editing rectangle computed in initCardArea; the text box's clamping,
	 * minimum width, maximum height and start position all derive from it.
	 */
	private int mRectWidth;
	private int mRectHeight;

	
	private Result.ThemeDetailInfo mThemeDetailInfo;
	private TitleBar mTitleBar;

    
    private FrameControlView mFrameControlView;
    private EditText mEdtContents;
	
	private OnelineBottomTabLayout mBottomTabLayout;

	
	private LinearLayout m_llFont;
	private LinearLayout m_llColor;
	private LinearLayout m_llEtBoader;
	private LinearLayout m_llEtMask;
	
	private LinearLayout m_llTextAreaSort;

	
	
	
	/**
	 * Alignment codes kept in m_szCurrentTextArea; convertAlignString turns them into Gravity
	 * flags for the EditText.
	 */
	private final String ALIGN_L = "L";
	private final String ALIGN_C = "C";
	private final String ALIGN_R = "R";
	
    /**
     * Font sizes in sp; changeFontSize highlights a size icon only when given one of these exact
     * values.
     */
    private static final int TEXT_SIZE_TYPE_0 = 12;
    private static final int TEXT_SIZE_TYPE_1 = 14;
    private static final int TEXT_SIZE_TYPE_2 = 18;
    private static final int TEXT_SIZE_TYPE_3 = 20;
    private static final int TEXT_SIZE_TYPE_4 = 24;
    private static final int TEXT_SIZE_TYPE_5 = 28;
    private static final int TEXT_SIZE_TYPE_6 = 32;
    
    
   
    
    
    /**
     * One entry per colour swatch in creation order, so entry i has position i and its view's tag
     * is i; entry 0's colour is overwritten by the custom RGB picker.
     */
    private ArrayList<PaletteVo> m_arPalette;
    private ImageView m_ivFontSize00;
    private ImageView m_ivFontSize01;
    private ImageView m_ivFontSize02;
    private ImageView m_ivFontSize03;
    private ImageView m_ivFontSize04;
    private ImageView m_ivFontSize05;
    private ImageView m_ivFontSize06;
    
    private ImageView ivImageAreaLeft;
    private ImageView ivImageAreaCenter;
    private ImageView ivImageAreaRight;
    private RelativeLayout m_rlCardArea;
    private Controller mController;
    
    /**
     * Current choices are stored here so initCardArea can reapply them to the freshly created
     * EditText each time it rebuilds the card area.
     */
    private String m_szCurrentTextArea = ALIGN_L;
    private int m_nCurrentFontSize = TEXT_SIZE_TYPE_1;
    private String m_szCurrentFontColor;
    private int m_nCurrentPaletePosition = 0;
    
    private String m_szCurrentFontIdx;
    private String m_szCurrentFontFileName;
    private String m_szCurrentFontPath;
    
    /**
     * Set when a touch goes down inside the box, cleared if the finger wanders more than TOLERANCE
     * pixels; if still set on ACTION_UP the touch counts as a tap and edit mode starts.
     */
    private boolean m_isEtClickState = false;
    
    /**
     * Returned by the mask's onInterceptTouchEvent: while true the mask takes all touches so the
     * box can be dragged, and enableEditText(true) clears it so the EditText receives touches for
     * typing.
     */
    private boolean m_isEtParentTouchState = true;
    /**
     * Smallest width the box may be resized to, set to 60% of the rectangle width in initCardArea;
     * resizes below it are ignored.
     */
    private int m_nEtMinWidth;
    
    
    
   
    
    /**
     * Text carried across a rebuild: initCardArea copies the old EditText's text here before
     * replacing the view, then restores it.
     */
    private String m_szEtContents;
    /**
     * Set by the box's onMeasure on an EXACTLY width pass, by tab selection, by a touch down and
     * by a max-height change; the box's onLayout consumes it to re-clamp and snap back to the
     * stored position.
     */
    private boolean m_isExactilyState = false; 
    /**
     * Top-left of the text box inside the mask in pixels; read by the touch hit tests,
     * Controller.onDraw and makeAndSaveImage, and written by onLayout during drags.
     */
    private int m_nEtCurrentX = 0;
    private int m_nEtCurrentY = 0;
    
    /**
     * Down point of a possible tap; -1 in both means no tap is pending, and ACTION_UP resets them
     * to -1.
     */
    private int m_nAllowedX = -1;
    private int m_nAllowedY = -1;
    /**
     * Pixels the finger may move from the down point on either axis before a tap becomes a drag.
     */
    private final int TOLERANCE = 10;
    
    /**
     * m_nEtBoaderPadding is the inset kept between box and mask edges (0 dp here);
     * m_nEtBoaderHalfRange is half the width of the left and right resize grab zones (20 dp).
     */
    private int m_nEtBoaderPadding;
    private int m_nEtBoaderHalfRange;
    
    /**
     * Gesture kind chosen on ACTION_DOWN: body drag, left-edge resize or right-edge resize; at
     * most one is set per touch and all are cleared on ACTION_UP.
     */
    private boolean m_isEtInClickState = false;
    private boolean m_isEtLeftClickState = false;
    private boolean m_isEtRightClickState = false;
    
    /**
     * Right edge held fixed while the left edge is dragged, so the new width is this value minus
     * the finger's x.
     */
    private int m_nEtRightStandardX;
    
    /**
     * Finger offset from the box's top-left at touch down, subtracted during moves so the grabbed
     * point stays under the finger.
     */
    private int m_nEtStandardX = 0;
    private int m_nEtStandardY = 0;
    
    private final int ROW_COLOR_COUNT = 8;
    /**
     * Last maximum height given to the EditText, -1 before the first; changeOutMarginSort only
     * reapplies it when the rectangle height changes.
     */
    private int m_nEtOldMaxHeight = -1;
    
    /**
     * Last touch point in the RGB picker; while either is -1 the marker view draws nothing.
     */
    private int m_nCurrentRgbX = -1;
    private int m_nCurrentRgbY = -1;
    
    /**
     * Opened in initFont and closed in onDestroy; recentlyFontDB and the recent-font strip read
     * and write through it.
     */
    private FontDB mFontDB;
    
    
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // The init calls below need the inflated layout, so setContentView must come first.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_event_make_single_text_wallpaper );
        
        // These set up views that exist in the layout; the editing area itself waits for the
        // loader result, because its size depends on the frame image.
        initTitleBar();
        initFont();
        initBottomLayout();
        initGravityLayout(); 
        initColorLayout(); 
        initRgbLayout();
        
        Intent intent = getIntent();
        if( intent != null )
        {
            Bundle bundle = intent.getExtras();
            // The theme item from the extras drives the detail loader; the card area is built only
            // after onLoadFinished and initImageEditView complete.
            ThemeItem themeItem = (ThemeItem)bundle.getSerializable("THEME_ITEM");

            onCreateAnimation();
            onRequestLoader(RequestType.REQ_COMMON_DETAIL, themeItem);
        } else 
            finish();
        
        // The done button composes and saves the final image.
        findViewById(R.id.btn_done).setOnClickListener( new View.OnClickListener() {
            
            @Override
            public void onClick( View v )
            {
                makeAndSaveImage();
            }
        });
        
    }

    @Override
    protected void onDestroy()
    {
        // Errors while closing the font database are swallowed so teardown continues to the frame
        // recycle and super.onDestroy.
        if(mFontDB != null)
        {
            try{mFontDB.closeDB();}catch (Exception e){} 
        }
        
        if( mFrameControlView != null )
        {
            mFrameControlView.recycle();
        }
        super.onDestroy();
    }

    
    /**
     * Builds the title bar in code and inserts it into the titleLayout container; the left action
     * behaves like the back key and the right action does nothing.
     */
    private void initTitleBar() {
	    mTitleBar = new TitleBar( EventMakeSingleTextWallPaperActivity.this );
	    mTitleBar.setTitleName( getString( R.string.event_title_wallpaper_make ) );
	    mTitleBar.hideLIne();
	    mTitleBar.setTitleBarListener( new TitleBar.ITitleBarListener() {
            
            @Override
            public void onRightAction()
            {

            }
            
            @Override
            public void onLeftAction()
            {
                onBackPressed();
            }
        });
	    FrameLayout titleLayout = (FrameLayout) findViewById( R.id.titleLayout );
	    titleLayout.addView( mTitleBar );
	}
	
	@Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Handles two results: a picture from the gallery picker and a font chosen in the font
        // picker opened by changeFromImage(FROM_FONT).
        super.onActivityResult( requestCode, resultCode, data );
        if( requestCode == REQUEST_PICTURE_SELECT && resultCode == Activity.RESULT_OK )
        {
            String szFileName = data.getExtras().getString( "FILE_NAME" );
            
            // setImageFilePath takes an array, so the single chosen file goes in slot 0.
            String[] ar = new String[1];
            ar[0] = new String(szFileName); 
            mFrameControlView.setImageFilePath( ar );
        }
        
        if(requestCode == WallPaperMakerView.FROM_FONT && resultCode == Activity.RESULT_OK)
        {
        	if(data != null) {
        		Bundle bundle = data.getExtras();
        		
        		if(bundle != null) {
        			
        			ThemeItem mItem = (ThemeItem)bundle.getSerializable("ThemeItem"); 
                    // The font path is the returned folder joined with the item's file name, e.g.
                    // folder "/fonts" and name "a.ttf" give "/fonts/a.ttf"; the substring below
                    // keeps only "a.ttf".
                    String fontPath = bundle.getString("FilePath")+"/"+mItem.fileName;
                    String fontUrl = mItem.thumbUrl;
                    String fontIndex = String.valueOf(mItem.id);
                    
                    // The font's thumbnail is fetched by its encoded thumbnail URL and stored as
                    // PNG bytes in the recent-font record.
                    String urlEndCoding = ImageManager3.getInstance(this).encodingUrl(fontUrl);
        	        Bitmap bitmap = ImageManager3.getInstance(this).getBitmap( urlEndCoding );
        	        
                    String fileNameApply = fontPath.substring(fontPath.lastIndexOf("/") + 1 , fontPath.length());
        	        
        	        // Applies the font by bare file name inside the app files dir; the third
        	        // argument is only stored as the current file name.
        	        changeFont(getFilesDir()+"/"+fileNameApply, fontIndex, "testfile");
        			// recentlyFontDB removes any older row for this font index before inserting,
        			// so the font becomes the newest row; initFont then rebuilds the strip with it
        			// first.
        			recentlyFontDB(fontIndex, returnBitmap(bitmap), fontPath, getDate());
        			initFont();
        		}
        	}
        	
        }
        
    }
	
	/**
	 * Local time as "yyyy-MM-dd HH:mm:ss", stored as the date column of a recent-font row.
	 */
	private String getDate()
	{
	    SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    return (sdfNow.format(new Date()));  
	}
	
	/**
	 * Encodes a bitmap as PNG bytes for the font database; if compressing throws, for example on a
	 * null bitmap, the exception is printed and null is returned.
	 */
	public byte[] returnBitmap(Bitmap bitmap) {
        byte[] img = null;
             
        try {
             ByteArrayOutputStream Stream = new ByteArrayOutputStream();
             bitmap.compress(Bitmap.CompressFormat.PNG, 100, Stream);
             img = Stream.toByteArray();
        } catch (Exception e) {
             e.printStackTrace();
        }
     
        return img;
   }
	
	/**
	 * Row holder filled in recentlyFontDB from cursor columns 0 to 4; imagePath holds the
	 * thumbnail blob bytes, not a path.
	 */
	public class FontData { 
	    private int id;        
	    private byte[] imagePath; 
	    private String index;        
	    private String filePath;
	    private String date;
	    
	    public void setId(int id){this.id = id;}
	    public int getId(){return this.id;}
	    
	    public void setIndex(String index){this.index=index;}
	    public String getIndex(){return this.index;}
	    
	    public void setImagePath(byte[] imagePath){this.imagePath=imagePath;}
	    public byte[] getImagePath(){return this.imagePath;}
	   
	    public void setFilePath(String filePath){this.filePath=filePath;}
	    public String getFilePath(){return this.filePath;}
	
	    public void setDate(String date){this.date=date;}
	    public String getDate(){return this.date;}
	    
	    
	}
	
	//만들어둔 DB를 불러오고 항목별로 초기화해주는 함수
	private void initFont() {
	    // Reopens the font DB, deletes stored font files with no DB row, rebuilds the recent-font
	    // strip newest first (at most ten tiles plus a more tile) and wires the font-size buttons;
	    // called from onCreate and after each font pick.
	    mFontDB = new FontDB(this);
        mFontDB.open();
        
        Cursor cursor = mFontDB.getAllColumns();
        
        LinearLayout linearRecently = (LinearLayout) findViewById(R.id.llRecentFont);
        // The strip is cleared first so repeated calls don't stack duplicate tiles.
        linearRecently.removeAllViews();
        
        String StorageFolder = Environment.getExternalStorageDirectory()+"/data/data/" + getPackageName() +"/files";
        
        File fileF = new File(StorageFolder); 
        if(fileF.exists())
        {
            String []fileList = fileF.list();
            
            // For each file the cursor is rewound and scanned; column 3 is the font path, and a
            // file is kept if it matches either the plain file name or its encrypted name.
            for(String s : fileList)
            {
                
                boolean exist = false;
                
                if (cursor != null) {
                    cursor.moveToFirst();
    
                    while (cursor.isAfterLast() == false) {
                        
                        String changeFileName = FileManager.getFileName(cursor.getString(3));
                        String encryptedFileName = FileManager.getEncryptFilePath(changeFileName);
                        
                        if(s.equals(changeFileName) || s.equals(encryptedFileName))
                        {
                            exist = true;
                            break;
                        }
                        cursor.moveToNext();
                    }
                    
                    // Files with no matching row are deleted; this only runs when a cursor was
                    // returned.
                    if(!exist)
                    {
                        File fileD = new File( StorageFolder+ "/"+ s);
                        if (fileD.exists()) {
                            fileD.delete();
                        }
                    }
                }
            }
            // Runs after the deletions, so only files still recorded are encrypted again.
            FileManager.encryptFolder(StorageFolder); // 조회 후 재암호
        }

        int count =  cursor.getCount();
        
        // Rows are appended by recentlyFontDB, so reading from the last row backwards shows the
        // newest fonts first; rows past the tenth are skipped.
        boolean back = cursor.moveToLast();
        
        if (back) {
            for (int i =0 ; i<count; i++) {
                
                if(i<10)
                {
                    final String fontIndex, filePath;
                    // Column 1 is the font index, 2 the thumbnail blob and 3 the stored file path.
                    fontIndex =  cursor.getString(1); final byte[] bytImage = cursor.getBlob(2) ;filePath = cursor.getString(3);
                    
                    FontImageLayout personImageView= new FontImageLayout(this,bytImage);
                    linearRecently.addView(personImageView);
    
                    // Only the file name is kept; a tap reapplies the font from the app files dir
                    // through changeFont.
                    final String szFileName = filePath.substring(filePath.lastIndexOf("/") + 1 , filePath.length());
                    
                    personImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            changeFont(getFilesDir()+"/"+szFileName, fontIndex, "testfile");
                            
                        }
                    });
                    
                    // Steps back to the next older row; inside the i < 10 branch, so later
                    // iterations leave the cursor where it is.
                    cursor.moveToPrevious(); 
                }
            }        
        
            
        } 
        
        // The more tile always comes last; it closes the open panels and opens the font picker,
        // whose result comes back through onActivityResult.
        FontMoreLayout personImageView= new FontMoreLayout(this);
        linearRecently.addView(personImageView);
        personImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAlloffBottomTap();
                changeFromImage(WallPaperMakerView.FROM_FONT);
            }
        });
        
        
        //폰트 사이즈 초기화
        LinearLayout itemLayout00 = (LinearLayout) findViewById( R.id.llFontSize0 );
        LinearLayout itemLayout01 = (LinearLayout) findViewById( R.id.llFontSize1 );
        LinearLayout itemLayout02 = (LinearLayout) findViewById( R.id.llFontSize2 );
        LinearLayout itemLayout03 = (LinearLayout) findViewById( R.id.llFontSize3 );
        LinearLayout itemLayout04 = (LinearLayout) findViewById( R.id.llFontSize4 );
        LinearLayout itemLayout05 = (LinearLayout) findViewById( R.id.llFontSize5 );
        LinearLayout itemLayout06 = (LinearLayout) findViewById( R.id.llFontSize6 );
        
        // All seven size buttons route to this activity's onClick, which maps each id to its sp
        // size.
        itemLayout00.setOnClickListener(this);
        itemLayout01.setOnClickListener(this);
        itemLayout02.setOnClickListener(this);
        itemLayout03.setOnClickListener(this);
        itemLayout04.setOnClickListener(this);
        itemLayout05.setOnClickListener(this);
        itemLayout06.setOnClickListener(this);
    }
	
	/**
	 * Opens WallPaperMakerView hosted in DefaultFragmentActivity by class name; TYPE is both the
	 * picture_type extra and the request code, so onActivityResult can match FROM_FONT.
	 */
	public void changeFromImage(int TYPE) {
		
		Bundle input = new Bundle();
		input.putInt("picture_type", TYPE);
	    
		Intent changeFromImageIntent = new Intent(this, DefaultFragmentActivity.class);
		changeFromImageIntent.putExtra("clsName", WallPaperMakerView.class.getName());
		changeFromImageIntent.putExtra("bundle", input);
		startActivityForResult(changeFromImageIntent, TYPE);
		
    }

	private void initBottomLayout()
    {
	    // Of the frame view's menu callbacks only the gallery one acts, opening the same picker as
	    // the background tab.
	    mFrameControlView = (FrameControlView) findViewById( R.id.frameControlView );
	    mFrameControlView.setOnMenuClickListener( new FrameControlView.OnMenuClickListener() {
            
            @Override
            public void onOpenImageFilter( int index )
            {

            }
            
            @Override
            public void onOpenGallery( int index )
            {
                openPictureSelectActivity();
            }
            
            @Override
            public void onOpenCamera( int requestCode, int fromXY, int toXY )
            {

            }
            
            @Override
            public void onHideImageFilter()
            {

            }
        });

		mBottomTabLayout = (OnelineBottomTabLayout) findViewById( R.id.sgDeco );
		m_llFont = (LinearLayout) findViewById( R.id.llFont );
		m_llColor = (LinearLayout) findViewById( R.id.llColor );
		m_llTextAreaSort = (LinearLayout) findViewById( R.id.llTextAreaSort );
		
		// Setting a click listener, even null, makes the panel clickable, so taps on it are
		// consumed instead of reaching the views beneath.
		m_llColor.setOnClickListener( null );
		
		mWidth = DisplayHelper.getDeviceWidth( this ) / 12;
		mHeight = (mWidth / 3) * 3;
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams( mWidth, mHeight );
        iconLayoutParams.gravity = Gravity.CENTER;

        ImageView iv01 = new ImageView( this );
        iv01.setLayoutParams( iconLayoutParams );
        ImageView iv02 = new ImageView( this );
        ImageView iv03 = new ImageView( this );
        iv03.setLayoutParams( iconLayoutParams );
        ImageView iv04 = new ImageView( this );
        iv04.setLayoutParams( iconLayoutParams );
        ImageView iv05 = new ImageView( this );
        iv05.setLayoutParams( iconLayoutParams );
        
        // Four tabs are registered; each takes an on and an off drawable, and the tab's view id is
        // compared in onSelectedMenu.
        mBottomTabLayout.addMenu( ID_BACKGROUND, iv01, R.drawable.btn_textbg_edit01_on, R.drawable.btn_textbg_edit01);
        mBottomTabLayout.addMenu( ID_FONT, iv03, R.drawable.btn_textbg_edit02_on, R.drawable.btn_textbg_edit02);
        mBottomTabLayout.addMenu( ID_COLOR, iv04, R.drawable.btn_textbg_edit03_on, R.drawable.btn_textbg_edit03);
        mBottomTabLayout.addMenu( ID_GRAVITY, iv05, R.drawable.btn_textbg_edit04_on, R.drawable.btn_textbg_edit04);
        
        mBottomTabLayout.setOnSelectedListener( new OnelineBottomTabLayout.OnSelectedListener(){

            @Override
            public void onSelectedMenu(ImageView imageView)
            {
                // Setting this makes the next layout pass of the box re-clamp and snap back to its
                // stored position, since opening or closing a panel can re-layout the screen.
                m_isExactilyState = true;
                if(ID_BACKGROUND == imageView.getId())
                {
                    // Background opens the gallery; each other tab toggles its own panel and hides
                    // the other two, so at most one panel is visible at a time.
                    openPictureSelectActivity();
                }
                else if(ID_FONT == imageView.getId())
                {
                    if( m_llFont.getVisibility() == View.GONE )
                    {
                        m_llFont.setVisibility( View.VISIBLE );
                    } else
                    {
                        m_llFont.setVisibility( View.GONE );
                    }
                    m_llColor.setVisibility(View.GONE);
                    m_llTextAreaSort.setVisibility(View.GONE);
                }
                else if(imageView.getId() == ID_COLOR)
                {
                    if( m_llColor.getVisibility() == View.GONE )
                    {
                        m_llColor.setVisibility( View.VISIBLE );
                    } else
                    {
                        m_llColor.setVisibility( View.GONE );
                    }
                    m_llFont.setVisibility(View.GONE);
                    m_llTextAreaSort.setVisibility(View.GONE);
                }
                else if(imageView.getId() == ID_GRAVITY)
                {
                    if( m_llTextAreaSort.getVisibility() == View.GONE )
                    {
                        m_llTextAreaSort.setVisibility( View.VISIBLE );
                    } else
                    {
                        m_llTextAreaSort.setVisibility( View.GONE );
                    }
                    m_llFont.setVisibility( View.GONE );
                    m_llColor.setVisibility( View.GONE );
                }       
            }
        });
        
    }
	
	
	
	/**
	 * Sizes the editing rectangle to the frame's aspect ratio within the space left after the
	 * navigation bar and 171 dp of controls, then rebuilds the mask, handle overlay and text box
	 * inside it.
	 */
	private void initCardArea() {
		
		int deviceWidth = DisplayHelper.getDeviceWidth( this );
        int deviceHeight = DisplayHelper.getActivityHeight( this ) - DisplayHelper.getNavigationBarHeight( EventMakeSingleTextWallPaperActivity.this ) - DisplayHelper.PxFromDp( EventMakeSingleTextWallPaperActivity.this, 171 );
        
        int imageRatioHeight = DisplayHelper.getResizeHeight( deviceWidth, mImageWidth, mImageHeight );
        
        // If the frame at full width is too tall, e.g. 2160 px against 1500 px available, the
        // height stays 1500 and the width comes from getResizeWidth; if it fits, e.g. 900 px, the
        // width stays and the height becomes 900.
        if( imageRatioHeight > deviceHeight ) {
            deviceWidth = DisplayHelper.getResizeWidth( deviceHeight, mImageWidth, mImageHeight );
        } else {
            deviceHeight = imageRatioHeight;
        }
        
        mRectWidth = deviceWidth;
        mRectHeight = deviceHeight;
        
        final RelativeLayout rlContents = (RelativeLayout) findViewById( R.id.rlContents );
        // Removing all children discards any earlier card area, so calling this again replaces the
        // box instead of adding a second one.
        rlContents.removeAllViews();
        RelativeLayout.LayoutParams rlLpContents = (RelativeLayout.LayoutParams) rlContents.getLayoutParams();
        rlLpContents.width = deviceWidth;
        rlLpContents.height = deviceHeight;
        rlContents.setLayoutParams( rlLpContents );
        
        final RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) mFrameControlView.getLayoutParams();
        frameLayoutParams.width = deviceWidth;
        frameLayoutParams.height = deviceHeight;
        mFrameControlView.setLayoutParams( frameLayoutParams );
        
        m_rlCardArea = new RelativeLayout( this );
        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams( mRectWidth, mRectHeight );
        rlContents.addView( m_rlCardArea, rlLp );
        
        // The mask intercepts according to m_isEtParentTouchState, taking touches away from the
        // EditText except while editing.
        m_llEtMask = new LinearLayout( this ) {
            @Override
            public boolean onInterceptTouchEvent( MotionEvent ev )
            {
                return m_isEtParentTouchState;
            }
        };
        m_nEtBoaderPadding = DisplayHelper.PxFromDp( this, 0 );
        m_nEtBoaderHalfRange = DisplayHelper.PxFromDp( this, 20 );
        
        m_llEtMask.setVisibility( View.GONE );
        // Handles drag and resize of the text box from raw touch points; the box is moved with
        // layout() directly and its onLayout copies the new position into the shared fields.
        m_llEtMask.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                
                int x = (int) event.getX();
                int y = (int) event.getY();
                
                int llEtBoaderWidth = m_llEtBoader.getWidth();
                int llEtBoaderHeight = m_llEtBoader.getHeight();
                int llEtMaskWidth = m_llEtMask.getWidth();
                int llEtMaskHeight = m_llEtMask.getHeight();
                
                switch( event.getAction() & MotionEvent.ACTION_MASK )
                {
                
                // Hit zones for a box at x=100 and width 600 with a 40 px half range: the body is
                // 140..660, the left edge 60..140 and the right edge 660..740, all within the
                // box's height; x=140 and x=660 count as body because the body test is tried
                // first.
                case MotionEvent.ACTION_DOWN:
                    m_isExactilyState = true;
                    changeAlloffBottomTap();
                    // Stops ancestors from intercepting for the rest of this gesture; ACTION_UP
                    // releases it.
                    v.getParent().requestDisallowInterceptTouchEvent(true);                    
                    if( x >= m_nEtCurrentX+m_nEtBoaderHalfRange && 
                            x <= m_nEtCurrentX+llEtBoaderWidth-m_nEtBoaderHalfRange && 
                            y >= m_nEtCurrentY && 
                            y <= m_nEtCurrentY+llEtBoaderHeight) {
                        
                        m_isEtInClickState = true;
                        
                        if( y >= m_nEtCurrentY && y <= m_nEtCurrentY+llEtBoaderHeight ) {
                            m_isEtClickState = true;
                            // The down point is remembered so ACTION_MOVE can cancel the tap once
                            // the finger leaves the tolerance square.
                            m_nAllowedX = x;
                            m_nAllowedY = y;
                        }
                        // Grab offset from the box's top-left, e.g. a down at (250,740) on a box
                        // at (100,700) gives (150,40).
                        m_nEtStandardX = x-m_nEtCurrentX;
                        m_nEtStandardY = y-m_nEtCurrentY;
                    } else if( x > m_nEtCurrentX-m_nEtBoaderHalfRange && 
                            x < m_nEtCurrentX+m_nEtBoaderHalfRange && 
                            y >= m_nEtCurrentY && 
                            y <= m_nEtCurrentY+llEtBoaderHeight ) {
                        m_isEtLeftClickState = true;
                        
                        // Only the x offset matters for a left-edge resize, since the height and
                        // top edge do not change.
                        m_nEtRightStandardX = m_nEtCurrentX+llEtBoaderWidth;
                        
                        m_nEtStandardX = x-m_nEtCurrentX;
                    } else if( x > m_nEtCurrentX+llEtBoaderWidth-m_nEtBoaderHalfRange && 
                            x < m_nEtCurrentX+llEtBoaderWidth+m_nEtBoaderHalfRange && 
                            y >= m_nEtCurrentY && 
                            y <= m_nEtCurrentY+llEtBoaderHeight ) {
                        
                        m_isEtRightClickState = true;
                    }
                    break;
                    
                case MotionEvent.ACTION_MOVE:
                    // A tap is cancelled once the finger moves more than 10 px on either axis,
                    // e.g. a down at (200,300) then a move to (211,300).
                    if( m_nAllowedX != -1 && m_nAllowedY != -1 )
                        if( m_nAllowedX-TOLERANCE > x || m_nAllowedX+TOLERANCE < x || m_nAllowedY-TOLERANCE > y || m_nAllowedY+TOLERANCE < y ) {
                            m_isEtClickState = false;
                        }
                    x = (int) event.getX();
                    y = (int) event.getY();
                    // First the finger is clamped to the mask so later sums never reach outside
                    // it.
                    if( x <= m_nEtBoaderPadding ) x = m_nEtBoaderPadding;
                    if( y <= m_nEtBoaderPadding ) y = m_nEtBoaderPadding;
                    if( x > llEtMaskWidth - m_nEtBoaderPadding ) x = llEtMaskWidth - m_nEtBoaderPadding;
                    if( y > llEtMaskHeight - m_nEtBoaderPadding ) y = llEtMaskHeight - m_nEtBoaderPadding;
                    // Body drag: the grab offset is removed and the top-left is clamped so the
                    // whole box stays inside the mask, e.g. mask width 1000 and box width 600 cap
                    // x at 400.
                    if( m_llEtBoader != null && m_isEtInClickState ) {
                        x -= m_nEtStandardX;
                        y -= m_nEtStandardY;
                        if( x <= m_nEtBoaderPadding ) x = m_nEtBoaderPadding;
                        if( y <= m_nEtBoaderPadding ) y = m_nEtBoaderPadding;
                        
                        
                        if( x > llEtMaskWidth - m_nEtBoaderPadding - llEtBoaderWidth ) x = llEtMaskWidth - m_nEtBoaderPadding - llEtBoaderWidth;
                        if( y > llEtMaskHeight - m_nEtBoaderPadding - llEtBoaderHeight ) y = llEtMaskHeight - m_nEtBoaderPadding - llEtBoaderHeight;
                        
                        
                        m_llEtBoader.layout( x, y, x+llEtBoaderWidth, y+llEtBoaderHeight );
                    } else if( m_llEtBoader != null && m_isEtLeftClickState ) {
                        x -= m_nEtStandardX;
                        if( x <= m_nEtBoaderPadding ) x = m_nEtBoaderPadding;
                        
                        int etWidth = m_nEtRightStandardX-x;
                        if( m_nEtMinWidth <= etWidth ) {
                            // The box is laid out at the new left first; onLayout in left-resize
                            // state records l as the new m_nEtCurrentX before the width change
                            // re-lays it out.
                            m_llEtBoader.layout( x, m_nEtCurrentY, x+llEtBoaderWidth, m_nEtCurrentY+llEtBoaderHeight );
                            ViewGroup.LayoutParams param = m_llEtBoader.getLayoutParams();
                            if( param != null ) {
                                param.width = etWidth;
                                m_llEtBoader.setLayoutParams( param );
                                m_llEtBoader.invalidate();
                            }
                        }
                    } else if( m_llEtBoader != null && m_isEtRightClickState ) {
                        // Right resize: the left edge stays put and the width becomes the finger x
                        // minus m_nEtCurrentX, with the same minimum.
                        int etWidth = x-m_nEtCurrentX;
                        if( m_nEtMinWidth <= etWidth ) {
                            ViewGroup.LayoutParams param = m_llEtBoader.getLayoutParams();
                            if( param != null ) {
                                param.width = etWidth;
                                m_llEtBoader.setLayoutParams( param );
                                m_llEtBoader.invalidate();
                            }
                        }
                    }
                    break;
                    
                case MotionEvent.ACTION_UP:
                    // Ends every gesture: releases parent interception and clears the tap point,
                    // flags and offsets so the next ACTION_DOWN starts fresh.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    m_nAllowedX = -1;
                    m_nAllowedY = -1;
                    m_isEtInClickState = false;
                    m_isEtLeftClickState = false;
                    m_isEtRightClickState = false;
                    m_nEtRightStandardX = m_nEtStandardX = m_nEtStandardY = 0;
                    // A touch that stayed within tolerance inside the box is a tap, which switches
                    // to typing.
                    if( m_isEtClickState )
                    {
                        m_isEtClickState = false;
                        enableEditText( true );
                    }
                    break;
                }
                // The touch is consumed only while a gesture is in progress; touches outside the
                // box's zones fall through.
                return m_isEtInClickState||m_isEtClickState||m_isEtLeftClickState||m_isEtRightClickState;
            }
        });
        m_rlCardArea.addView( m_llEtMask, new RelativeLayout.LayoutParams( mRectWidth, mRectHeight ) );
        
        // Full-rectangle overlay added above the mask; it only paints the resize handles at the
        // box's current edges.
        mController = new Controller( EventMakeSingleTextWallPaperActivity.this );
        mController.setVisibility( View.GONE );
        m_rlCardArea.addView( mController,new RelativeLayout.LayoutParams( mRectWidth, mRectHeight ) );
        
        if( m_llEtMask.getVisibility() != View.VISIBLE )
            m_llEtMask.setVisibility( View.VISIBLE );
        if( mController.getVisibility() != View.VISIBLE )
            mController.setVisibility( View.VISIBLE );
        // Saves the previous EditText's text before it is replaced, so a rebuild keeps what the
        // user typed.
        if( mEdtContents != null )
            m_szEtContents = mEdtContents.getText().toString();
        
        mEdtContents = new EditText(this){
            @Override
            public boolean onKeyPreIme( int keyCode, KeyEvent event )
            {
                // Releasing the back key while the keyboard is up leaves edit mode, giving touch
                // control back to the mask.
                if( event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    enableEditText( false );
                }
                return super.onKeyPreIme( keyCode, event );
            }
        };
        
        mEdtContents.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                
            }
            
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
                
            }
            
            @Override
            public void afterTextChanged( Editable s )
            {
                
            }
        });
        
        mEdtContents.setOnKeyListener( new View.OnKeyListener() {
            
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // On an empty box an Enter key down is consumed with a toast, so the text cannot
                // start with a line break.
                if(mEdtContents.getText().toString().length() == 0 && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER )
                {
                    Toast.makeText( EventMakeSingleTextWallPaperActivity.this, "첫 글자 작성시 엔터는 입력을 할 수 없습니다.", Toast.LENGTH_SHORT ).show();
                    return true;
                }else
                    return false;
            }
        });
        // The EditText starts disabled; only a tap through enableEditText turns typing on.
        mEdtContents.setEnabled( false );
        mEdtContents.setBackgroundResource( R.drawable.edit_textbox );
        int nPadding = DisplayHelper.PxFromDp( this, 12 );
        mEdtContents.setPadding( nPadding, nPadding, nPadding, nPadding );
        // Keeps the text from growing taller than the rectangle less the padding on both sides.
        mEdtContents.setMaxHeight( mRectHeight-m_nEtBoaderPadding-m_nEtBoaderPadding );
        // Wrapper that carries the EditText; its layout and measure hooks keep the shared position
        // fields in step with where the box is drawn.
        m_llEtBoader = new LinearLayout( this ) {
            
            @Override
            protected void onLayout( boolean changed, int l, int t, int r, int b )
            {
                super.onLayout( changed, l, t, r, b );
                
                // During a body drag the position just applied by the touch handler becomes the
                // stored position and the handles are redrawn.
                if(m_isEtInClickState)
                {
                    m_nEtCurrentX = l;
                    m_nEtCurrentY = t;
                    moveController();                    
                }else if( m_isEtLeftClickState )
                {
                    // After an exact-width measure (e.g. following a resize) the box is re-clamped
                    // and laid out again at the stored position rather than where the mask's own
                    // layout pass put it.
                    if( m_isExactilyState )
                    {
                        m_isExactilyState = false;
                        changeOutMarginSort();
                        m_llEtBoader.layout( m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX+m_llEtBoader.getWidth(), m_nEtCurrentY+m_llEtBoader.getHeight() );
                        moveController();
                        
                    }else
                    {
                        // Plain left-resize layouts record the new left edge set by the touch
                        // handler.
                        m_nEtCurrentX = l;    
                    }
                }else if( m_isEtRightClickState )
                {
                    if( m_isExactilyState )
                    {
                        m_isExactilyState = false;
                        changeOutMarginSort();
                        m_llEtBoader.layout( m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX+m_llEtBoader.getWidth(), m_nEtCurrentY+m_llEtBoader.getHeight() );
                        moveController();
                    }
                }else
                {
                    if( m_isExactilyState )
                    {
                        m_isExactilyState = false;
                        changeOutMarginSort();
                        m_llEtBoader.layout( m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX+m_llEtBoader.getWidth(), m_nEtCurrentY+m_llEtBoader.getHeight() );
                        moveController();
                    }
                }
            }
            // Flags passes where the width is fixed, as it is after addView with a pixel width or
            // after a resize sets param.width, so the next onLayout snaps the box back.
            @Override
            protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
            {
                super.onMeasure( widthMeasureSpec, heightMeasureSpec );
                
                m_isExactilyState = false;
                int mode = MeasureSpec.getMode( widthMeasureSpec );
                if( mode == MeasureSpec.EXACTLY )
                {
                    m_isExactilyState = true;
                }
            }
        };
        m_llEtBoader.setOrientation( LinearLayout.VERTICAL );
        
        // The box starts and stays at least 60% of the rectangle width, e.g. 600 px in a 1000 px
        // rectangle.
        m_nEtMinWidth = (int) (mRectWidth*0.6f);
        m_llEtMask.addView( m_llEtBoader, (int) (mRectWidth*0.6f), LinearLayout.LayoutParams.WRAP_CONTENT );
        
        m_llEtBoader.addView( mEdtContents, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        
        // Reapplies the stored choices to the new EditText; on the first build these are the
        // defaults, and the colour is set only once the palette exists.
        changeTextAreaSort(m_szCurrentTextArea);
        changeFontSize(m_nCurrentFontSize);
        if(m_arPalette != null)
        {
            changeFontColorSet(m_arPalette.get(m_nCurrentPaletePosition).getColor());
            changePaletteFocus(m_nCurrentPaletePosition);
        }
        // A failing changeFont returns false and leaves the default typeface.
        changeFont(m_szCurrentFontPath, m_szCurrentFontIdx, m_szCurrentFontFileName);
        
        // Start position: for a 1000 x 1500 rectangle, x = (1000 - 900) / 2 = 50 and y = 750 - 20
        // = 730.
        m_nEtCurrentX = (int) ( (mRectWidth - (mRectHeight*0.6f) ) / 2 );
        m_nEtCurrentY = mRectHeight/2-20;
        m_llEtBoader.layout( m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX+m_llEtBoader.getWidth(), m_nEtCurrentY+m_llEtBoader.getHeight() );
        moveController();
        
        // Restores text saved from an earlier EditText; if the box is still empty the one-line
        // hint is shown.
        if(m_szEtContents != null)
            mEdtContents.setText( WallPaperMakerHelper.isNull( m_szEtContents ) );
        
        if( mEdtContents != null && mEdtContents.getText().toString().length() == 0 )
            mEdtContents.setHint( getString( R.string.freedom_one_line ) );
	}
	
	/**
	 * Closes every bottom panel and resets the tabs; it does nothing until all four views have
	 * been looked up in initBottomLayout.
	 */
	private void changeAlloffBottomTap()
	{
	    if(mBottomTabLayout != null && m_llFont != null && m_llColor != null && m_llTextAreaSort != null)
	    {
	        mBottomTabLayout.changeAlloff();
	        m_llFont.setVisibility( View.GONE );
            m_llColor.setVisibility( View.GONE );
            m_llTextAreaSort.setVisibility( View.GONE );  
	    }
	}
	
	/**
	 * Re-applies the EditText max height when the rectangle height changes and clamps the stored
	 * top so the box stays vertically inside the rectangle; x is left as is.
	 */
	private void changeOutMarginSort() {
        
        if( mEdtContents == null && m_llEtBoader == null ) return;
        
        int nEtMaxHeight = mRectHeight-m_nEtBoaderPadding-m_nEtBoaderPadding;
        // A new max height changes the box's measured size, so the exact flag is raised to re-snap
        // the box on its next layout.
        if( m_nEtOldMaxHeight != nEtMaxHeight && nEtMaxHeight > 0 ) {
            m_isExactilyState = true;
            m_nEtOldMaxHeight = nEtMaxHeight;
            mEdtContents.setMaxHeight( nEtMaxHeight );
        }
        
        int innerMargin = 0;
        if( m_nEtCurrentY < m_nEtBoaderPadding ) {
            m_nEtCurrentY = m_nEtBoaderPadding;
        }
        
        // Pulls the box up if its bottom would pass the rectangle, e.g. height 1500, box height
        // 200 and top 1400 give 1600, so the top becomes 1300.
        innerMargin = m_nEtCurrentY+m_llEtBoader.getHeight();
        if( innerMargin > mRectHeight-m_nEtBoaderPadding ) {
            m_nEtCurrentY = mRectHeight-m_nEtBoaderPadding-m_llEtBoader.getHeight();
        }
	}
	   
    /**
     * Switches between typing and dragging: enabling gives the EditText touches, focus and the
     * keyboard and clears the hint; disabling hides the keyboard and restores the hint if the text
     * is empty.
     */
    private void enableEditText( boolean isEnable )  
   {  
	    if( mEdtContents == null ) return;
        
        mEdtContents.setEnabled( isEnable );
        m_isEtParentTouchState = !isEnable;
        showKeyboardHideLayout( isEnable );
        m_llEtMask.setEnabled( !isEnable );
        if( isEnable ) {
            mEdtContents.requestFocus();
            showKeyboard();
            mEdtContents.setHint( "" );
        } else {
            hideKeyboard();
            if( mEdtContents.getText().toString().length() <= 0 )
                mEdtContents.setHint( getString( R.string.freedom_one_line ) );
        }
   }  
    
    private void showKeyboardHideLayout( boolean isShow )
    {
    }
    
    private void showKeyboard()
    {
        if( mEdtContents != null )
        {
            // Flag 0 asks for the keyboard without forcing it.
            InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
            imm.showSoftInput( mEdtContents, 0 );
        }
    }

    private void hideKeyboard()
    {
        if( mEdtContents != null )
        {
            InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
            imm.hideSoftInputFromWindow( mEdtContents.getWindowToken(), 0 );
        }
    }
    
    /**
     * The three alignment buttons route to onClick, which maps each id to an alignment code.
     */
    private void initGravityLayout()
    {
        LinearLayout itemLayout00 = (LinearLayout) findViewById( R.id.llTextAreaLeft );
        LinearLayout itemLayout01 = (LinearLayout) findViewById( R.id.llTextAreaCenter );
        LinearLayout itemLayout02 = (LinearLayout) findViewById( R.id.llTextAreaRight );
        
        itemLayout00.setOnClickListener( this );
        itemLayout01.setOnClickListener( this );
        itemLayout02.setOnClickListener( this );
    }
    
    /**
     * Highlights the chosen alignment button, applies the matching gravity and records the code;
     * it does nothing until the EditText exists or when the code is empty.
     */
    private void changeTextAreaSort(String szTextArea)
    {
        if( mEdtContents == null || WallPaperMakerHelper.isEmpty( szTextArea ) ) return;
        
        LinearLayout lL = (LinearLayout) findViewById( R.id.llTextAreaLeft );
        LinearLayout lC = (LinearLayout) findViewById( R.id.llTextAreaCenter );
        LinearLayout lR = (LinearLayout) findViewById( R.id.llTextAreaRight );
        // The three alignment icons are looked up once and cached in the fields.
        if(ivImageAreaLeft == null)
        {
            ivImageAreaLeft =  (ImageView) findViewById( R.id.ivTextAreaLeft );
            ivImageAreaCenter =  (ImageView) findViewById( R.id.ivTextAreaCenter );
            ivImageAreaRight =  (ImageView) findViewById( R.id.ivTextAreaRight );    
        }
        
        // The button backgrounds are reset on every call, then all icons go to their off state
        // before the selected one is lit; an unknown code leaves every icon off.
        lL.setBackgroundColor( Color.parseColor("#CC2D2D2D") );
        lC.setBackgroundColor( Color.parseColor("#CC202020") );
        lR.setBackgroundColor( Color.parseColor("#CC0C0C0C") );
        
        ivImageAreaLeft.setImageResource( R.drawable.align_left_t );
        ivImageAreaCenter.setImageResource( R.drawable.align_center_t );
        ivImageAreaRight.setImageResource( R.drawable.align_right_t );
        
        if(szTextArea.equals( ALIGN_L ))
        {
            ivImageAreaLeft.setImageResource( R.drawable.align_left );
            ivImageAreaCenter.setImageResource( R.drawable.align_center_t );
            ivImageAreaRight.setImageResource( R.drawable.align_right_t );
        }else if(szTextArea.equals( ALIGN_C ))
        {
            ivImageAreaLeft.setImageResource( R.drawable.align_left_t );
            ivImageAreaCenter.setImageResource( R.drawable.align_center );
            ivImageAreaRight.setImageResource( R.drawable.align_right_t );
        }else if(szTextArea.equals( ALIGN_R ))
        {
            ivImageAreaLeft.setImageResource( R.drawable.align_left_t );
            ivImageAreaCenter.setImageResource( R.drawable.align_center_t );
            ivImageAreaRight.setImageResource( R.drawable.align_right );
        }
        
        // An unknown code maps to Gravity.LEFT in convertAlignString, though it is still stored as
        // the current alignment.
        int nConvertGravity = convertAlignString(szTextArea);
        mEdtContents.setGravity( nConvertGravity );
        
        m_szCurrentTextArea =  szTextArea;
    }
    
    
    
    /**
     * Maps L, C and R to left, centre-horizontal and right gravity; an empty or other value gives
     * left.
     */
    private int convertAlignString(String mAlign) {
        
        if(WallPaperMakerHelper.isEmpty( mAlign )) return Gravity.LEFT;
        
        
        if(mAlign.equals( ALIGN_L )) return Gravity.LEFT;
        else if(mAlign.equals(ALIGN_C)) return Gravity.CENTER_HORIZONTAL;
        else if(mAlign.equals(ALIGN_R)) return Gravity.RIGHT;
        else return Gravity.LEFT;
    }
    
    /**
     * Handle positions are read from the shared fields in Controller.onDraw, so a redraw is all a
     * move needs.
     */
    private void moveController()
    {
        if(mController != null)
            mController.invalidate();
    }
    
    /**
     * Overlay the size of the rectangle that paints the resize handle on the left and right edges
     * of the text box, centred vertically.
     */
    private class Controller extends View
    {
        private Bitmap m_bmController;
        private Paint m_pntRight;
        private Paint m_pntLeft;
        private Paint m_pntTop;
        private int m_nLineHalfWidth;

        public Controller( Context context )
        {
            super( context );
            // The handle bitmap is decoded once here and reused on every draw.
            m_bmController = ((BitmapDrawable) getResources().getDrawable( R.drawable.edit_textbox_handle )).getBitmap();
            m_pntRight = new Paint();
            m_pntRight.setAntiAlias( true );
            m_pntLeft = new Paint();
            m_pntLeft.setAntiAlias( true );
            m_pntTop = new Paint();
            m_pntTop.setAntiAlias( true );

            m_nLineHalfWidth = 2;
        }

        @Override
        protected void onDraw( Canvas canvas )
        {
            super.onDraw( canvas );

            // For a box at x=50 and width 600 with a 40 px handle, the right handle is drawn at 50
            // + 600 - 20 - 2 = 628 and the left at 50 - 20 + 2 = 32; m_nLineHalfWidth nudges both
            // inward by 2 px.
            int nRightX = m_nEtCurrentX + m_llEtBoader.getWidth() - m_bmController.getWidth() / 2 - m_nLineHalfWidth;
            int nLeftX = m_nEtCurrentX - m_bmController.getWidth() / 2 + m_nLineHalfWidth;
            int nTopY = m_nEtCurrentY + (m_llEtBoader.getHeight() / 2) - m_bmController.getHeight() / 2;

            canvas.drawBitmap( m_bmController, nRightX, nTopY, m_pntRight );
            canvas.drawBitmap( m_bmController, nLeftX, nTopY, m_pntLeft );
        }
    }
    
    /**
     * Builds the swatch grid from a fixed list of 16 entries, eight per row; the last entry,
     * "rgb", opens the RGB picker instead of setting a colour.
     */
    private void initColorLayout()
    {
        showRgbLayout(false);
        
        // The list is reused and cleared if present, so rebuilding never leaves stale entries.
        if(m_arPalette == null)
            m_arPalette = new ArrayList<PaletteVo>();
        else
            m_arPalette.clear();
        
        LinearLayout llPallete = (LinearLayout) findViewById( R.id.llPalette );
        // An empty listener makes the palette panel consume taps so they don't pass through to the
        // views beneath.
        llPallete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v )
            {
            }
        });
        llPallete.removeAllViews();
        
        String[] szPalette = { "#808080", "#df3327", "#f26522", "#f7941d", "#ffcc00", "#fff799", "#ced31f", "#89be2e", "#9e005d", "#440e62", "#1b1464", "#003471", "#0076a3", "#9fefff", "#ffffff", "rgb" };
        int nTotalCount = 16;
        int nRowCount = 8;
        // ceil(16 / 8.0) gives 2 rows; a count that is not a multiple of eight would get a partly
        // filled last row.
        int nLoopCount = (int)(Math.ceil(nTotalCount/(nRowCount*1f)));
        for(int y=0;y<nLoopCount;y++)
        {
            LinearLayout row = new LinearLayout( this );
            row.setGravity( Gravity.CENTER_VERTICAL );
            row.setPadding( DisplayHelper.PxFromDp( this, 6 ), DisplayHelper.PxFromDp( this, 3 ), DisplayHelper.PxFromDp( this, 6 ), DisplayHelper.PxFromDp( this, 3 ) );
            llPallete.addView( row, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            for(int j=0;j<nRowCount;j++)
            {
                LinearLayout cell = new LinearLayout( this );
                cell.setGravity( Gravity.CENTER );
                row.addView( cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1) );
                
                // Row-major index: row 1, column 3 gives 1 * 8 + 3 = 11, which is both the
                // colour's list position and the swatch's tag.
                int nIndex = (y*nRowCount)+j;
                if(nIndex < nTotalCount)
                {
                    try
                    {
                        String szColor = szPalette[nIndex].trim();
                        PaletteImage iv = new PaletteImage( EventMakeSingleTextWallPaperActivity.this, szColor );
                        iv.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick( View v )
                            {
                                if(mEdtContents != null && m_arPalette != null && m_arPalette.size() > 0)
                                {
                                    // The colour is looked up through the view tag rather than the
                                    // captured string, so entry 0 uses whatever colour the RGB
                                    // picker last stored there.
                                    String szColor = m_arPalette.get((Integer) v.getTag()).getColor();
                                    if(!szColor.equals( "rgb" ))
                                    {
                                        changeFontColorSet(szColor);
                                        changePaletteFocus((Integer) v.getTag());
                                    }else
                                    {
                                        // Tapping "rgb" opens the picker without changing the
                                        // selected swatch.
                                        showRgbLayout(true);
                                    }
                                    
                                }
                                
                            }
                        });
                        cell.addView( iv, new LinearLayout.LayoutParams( DisplayHelper.PxFromDp( this, 36 ), DisplayHelper.PxFromDp( this, 36 ) ) );
                        iv.setTag( new Integer( nIndex ) );
                        m_arPalette.add(new PaletteVo(iv,nIndex,szColor));
                    }catch(Exception e)
                    {
                        
                    }                    
                }
            }      
        }
    }  
    
    /**
     * The RGB picker and the swatch grid take the same place; showing one always hides the other.
     */
    private void showRgbLayout(boolean isValue)
    {
        LinearLayout llRgb = (LinearLayout) findViewById( R.id.llRgb );
        LinearLayout llPalette = (LinearLayout) findViewById( R.id.llPalette );

        if (isValue)
        {
            llRgb.setVisibility(View.VISIBLE);
            llPalette.setVisibility(View.GONE);
        } else
        {
            llRgb.setVisibility(View.GONE);
            llPalette.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 80 dp white tile showing a font thumbnail decoded from the stored PNG bytes; with null bytes
     * the tile stays blank.
     */
    private class FontImageLayout extends LinearLayout
    {
        private ImageView m_tvFontThumb;

        public FontImageLayout(Context context, byte[] bytImage)
        {
            super( context );
            int nPaddingTop = DisplayHelper.PxFromDp( context, 3 );
            int nMargins = DisplayHelper.PxFromDp( context, 4 );
            LayoutParams llParams = new LayoutParams( DisplayHelper.PxFromDp( context, 80 ), DisplayHelper.PxFromDp( context, 80 ) );
            llParams.setMargins( nMargins, 0, nMargins, 0 );

            setBackgroundColor( Color.parseColor( "#ffffff" ) );
            setLayoutParams( llParams );
            setPadding( nPaddingTop, nPaddingTop, nPaddingTop, 0 );
            setOrientation( LinearLayout.VERTICAL );

            m_tvFontThumb = new ImageView(context);
            if(bytImage != null)
                m_tvFontThumb.setImageBitmap( BitmapFactory.decodeByteArray(bytImage, 0, bytImage.length));

            addView( m_tvFontThumb );
        }
        
        public ImageView getFontThumbnail()
        {
            return m_tvFontThumb;
        }
    }

    /**
     * 80 dp tile with fixed artwork; initFont puts it after the recent fonts to open the full font
     * picker.
     */
    private class FontMoreLayout extends LinearLayout
    {
        public FontMoreLayout(Context context)
        {
            super( context );
            int nMargins = DisplayHelper.PxFromDp( context, 4 );
            LayoutParams llParams = new LayoutParams( DisplayHelper.PxFromDp( context, 80 ), DisplayHelper.PxFromDp( context, 80 ) );
            llParams.setMargins( nMargins, 0, nMargins, 0 );

            setBackgroundResource( R.drawable.texttype_more );
            setLayoutParams( llParams );
            setOrientation( LinearLayout.VERTICAL );
            setGravity( Gravity.CENTER );

            ImageView imv = new ImageView(context);
            imv.setImageResource( R.drawable.texttype_more_text );
            addView( imv );
        }
    }
    /**
     * Pairs a swatch view with its fixed grid position and current colour string; only the colour
     * can change, via the RGB picker on entry 0.
     */
    private class PaletteVo {
        private PaletteImage m_ivPalette;
        private int m_nPosition;
        private String m_szColor;
        
        private PaletteVo(PaletteImage ivPalette, int nPosition, String szColor)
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
     * Swatch view: draws an 18 dp grey circle, a 15 dp colour circle inside it, or the rainbow
     * bitmap for "rgb", plus a selection overlay when selected.
     */
    private class PaletteImage extends View
    {
        private boolean m_isValue = false;
        private String m_szColor;
        
        
        public PaletteImage(Context context, String szColor)
        {
            super( context );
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
        
        @Override
        protected void onDraw( Canvas canvas )
        {
            super.onDraw( canvas );

            
            // Both circles are centred at (18 dp, 18 dp), which fits the 36 dp square cell set in
            // initColorLayout.
            int nOuterThickness = DisplayHelper.PxFromDp( EventMakeSingleTextWallPaperActivity.this, 18 );
            int nInnerThickness = DisplayHelper.PxFromDp( EventMakeSingleTextWallPaperActivity.this, 15 );

            Paint  pntBoader = new Paint();
            pntBoader.setColor( Color.parseColor( "#888888" ) );
            pntBoader.setAntiAlias( true );
            canvas.drawCircle( nOuterThickness, nOuterThickness, (float)nOuterThickness, pntBoader );
            
            if(m_szColor != null)
            {
                if(m_szColor.equals( "rgb" ))
                {
                    canvas.drawBitmap( ((BitmapDrawable) getResources().getDrawable(R.drawable.textcolor_2_8)).getBitmap(), 0, 0, new Paint() );
                }else
                {
                    Paint pntPalette = new Paint();
                    // The colour string comes from the fixed list or convertARGB; Color.parseColor
                    // throws on any other form.
                    pntPalette.setColor( Color.parseColor( m_szColor ) );
                    pntPalette.setAntiAlias( true );
                    canvas.drawCircle( nOuterThickness, nOuterThickness, (float)nInnerThickness, pntPalette );
                }
               
            }
            
            if(m_isValue)
            {
                canvas.drawBitmap( ((BitmapDrawable) getResources().getDrawable(R.drawable.textcolor_select)).getBitmap(), 0, 0, new Paint() );
            }
            
        }
        
    }
    
    /**
     * Applies the size in sp, lights the matching size icon and records the size; it does nothing
     * until the EditText exists.
     */
    private void changeFontSize(int nValue)
    {
        if( mEdtContents == null ) return;
        
        mEdtContents.setTextSize( TypedValue.COMPLEX_UNIT_SP, nValue);
        
        if( nValue == TEXT_SIZE_TYPE_0 )
        {
            changeFontSizeImageOpacity(R.id.ivFontSize00);
        }else if(nValue == TEXT_SIZE_TYPE_1)
        {
            changeFontSizeImageOpacity(R.id.ivFontSize01);
        }else if(nValue == TEXT_SIZE_TYPE_2)
        {
            changeFontSizeImageOpacity(R.id.ivFontSize02);
        }else if(nValue == TEXT_SIZE_TYPE_3)
        {
            changeFontSizeImageOpacity(R.id.ivFontSize03);
        }else if(nValue == TEXT_SIZE_TYPE_4)
        {
            changeFontSizeImageOpacity(R.id.ivFontSize04);
        }else if(nValue == TEXT_SIZE_TYPE_5)
        {
            changeFontSizeImageOpacity(R.id.ivFontSize05);
        }else if(nValue == TEXT_SIZE_TYPE_6)
        {
            changeFontSizeImageOpacity(R.id.ivFontSize06);
        }
        m_nCurrentFontSize = nValue;
    }
    
    private void changeFontSizeImageOpacity(int nId)
    {
        // The seven icons are looked up once and cached; each call resets all to plain artwork and
        // then marks the selected one with its _t variant.
        if( m_ivFontSize00 == null )
        {
            m_ivFontSize00 = (ImageView) findViewById( R.id.ivFontSize00 );
            m_ivFontSize01 = (ImageView) findViewById( R.id.ivFontSize01 );
            m_ivFontSize02 = (ImageView) findViewById( R.id.ivFontSize02 );
            m_ivFontSize03 = (ImageView) findViewById( R.id.ivFontSize03 );
            m_ivFontSize04 = (ImageView) findViewById( R.id.ivFontSize04 );
            m_ivFontSize05 = (ImageView) findViewById( R.id.ivFontSize05 );
            m_ivFontSize06 = (ImageView) findViewById( R.id.ivFontSize06 );
        }
        
        
        m_ivFontSize00.setImageResource( R.drawable.textsize_00 );
        m_ivFontSize01.setImageResource( R.drawable.textsize_01 );
        m_ivFontSize02.setImageResource( R.drawable.textsize_02 );
        m_ivFontSize03.setImageResource( R.drawable.textsize_03 );
        m_ivFontSize04.setImageResource( R.drawable.textsize_04 );
        m_ivFontSize05.setImageResource( R.drawable.textsize_05 );
        m_ivFontSize06.setImageResource( R.drawable.textsize_06 );
        
        if(nId == R.id.ivFontSize00)
        {
            m_ivFontSize00.setImageResource( R.drawable.textsize_00_t );
        }else if(nId == R.id.ivFontSize01)
        {
            m_ivFontSize01.setImageResource( R.drawable.textsize_01_t );
        }else if(nId == R.id.ivFontSize02)
        {
            m_ivFontSize02.setImageResource( R.drawable.textsize_02_t );
        }else if(nId == R.id.ivFontSize03)
        {
            m_ivFontSize03.setImageResource( R.drawable.textsize_03_t );
        }else if(nId == R.id.ivFontSize04)
        {
            m_ivFontSize04.setImageResource( R.drawable.textsize_04_t );
        }else if(nId == R.id.ivFontSize05)
        {
            m_ivFontSize05.setImageResource( R.drawable.textsize_05_t );
        }else if(nId == R.id.ivFontSize06)
        {
            m_ivFontSize06.setImageResource( R.drawable.textsize_06_t );
        }
    }

    /**
     * Sets text and hint colour together; an unparsable string is swallowed and
     * m_szCurrentFontColor keeps its old value, since it is assigned after both parses.
     */
    private void changeFontColorSet(String szColor)
    {
        if( mEdtContents == null ) return;
        
        try{
            mEdtContents.setTextColor( Color.parseColor( szColor ) );
            mEdtContents.setHintTextColor( Color.parseColor( szColor ) );
            m_szCurrentFontColor = szColor;
        }catch(Exception e)
        {
            
        }
    }
    
    private void changePaletteFocus(int nSelectPosition)
    {
        if( m_arPalette == null && m_arPalette.size() <= 0) return;
        
        // Marks the swatch whose position matches and clears the rest; with no match none is
        // marked, but the position is still recorded.
        for(int i=0;i<m_arPalette.size();i++)
        {
            if(m_arPalette.get( i ).getPosition() == nSelectPosition)
            {
                m_arPalette.get( i ).getIvPalette().setSelect( true );
            }else
            {
                m_arPalette.get( i ).getIvPalette().setSelect( false );
            }
        }
        m_nCurrentPaletePosition = nSelectPosition;
    }
    
    /**
     * Builds "#rrggbb" from the red, green and blue channels, dropping alpha and padding each to
     * two lower-case hex digits, e.g. red 10, green 123, blue 255 give "#0a7bff".
     */
    @SuppressWarnings( "deprecation" )
    private String convertARGB(int color) 
    {   
        String szTemp;
        
        szTemp = Integer.toHexString(Color.red(color));   
        if(szTemp.length() == 1) szTemp = "0" + szTemp;
        String szReturnValue = szTemp;

        szTemp = Integer.toHexString(Color.green(color));   
        if(szTemp.length() == 1) szTemp = "0" + szTemp;
        szReturnValue += szTemp;
        
        szTemp = Integer.toHexString(Color.blue(color));   
        if(szTemp.length() == 1) szTemp = "0" + szTemp;
        szReturnValue += szTemp;
        szReturnValue = "#" + szReturnValue;   
        
        return szReturnValue;
    }
    
    /**
     * Composes the RGB picker as one bitmap: palette01 stretched to fill the display width less
     * two side margins and palette02's width, then palette02 to its right, with a 6 dp margin
     * above and below.
     */
    private void initRgbLayout()
    {
        ImageView imageColseBtn = (ImageView) findViewById( R.id.ivRgbClose );
        imageColseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRgbLayout(false);
            }
        });
        
        final int nMarginTop = DisplayHelper.PxFromDp( EventMakeSingleTextWallPaperActivity.this, 6 );
        final int nMarginLeft = DisplayHelper.PxFromDp( EventMakeSingleTextWallPaperActivity.this, 12 );
        Bitmap bmPalette01 = ((BitmapDrawable) getResources().getDrawable(R.drawable.color_palette01)).getBitmap();
        Bitmap bmPalette02 = ((BitmapDrawable) getResources().getDrawable(R.drawable.color_palette02)).getBitmap();

        WindowManager w = (WindowManager) getSystemService( WINDOW_SERVICE );
        Display d = w.getDefaultDisplay();
        int nDisplayWidth = d.getWidth();
        // E.g. a 1080 px display, 36 px side margins and a 100 px palette02 give palette01 a width
        // of 1080 - 72 - 100 = 908 px.
        int nPalette01Width = nDisplayWidth - nMarginLeft * 2 - bmPalette02.getWidth();
        
        Bitmap bmPalette01Resize = Bitmap.createScaledBitmap(bmPalette01, nPalette01Width, bmPalette01.getHeight(), true);
        
        final Bitmap bmColorPoint = ((BitmapDrawable) getResources().getDrawable(R.drawable.color_palette_select)).getBitmap();

        final Bitmap bmAllRgb = Bitmap.createBitmap( nDisplayWidth, bmPalette01.getHeight()+nMarginTop*2, Bitmap.Config.ARGB_8888 );
        Canvas canvasPalette = new Canvas(bmAllRgb);
        canvasPalette.drawBitmap( bmPalette01Resize, nMarginLeft, nMarginTop, new Paint() );
        canvasPalette.drawBitmap( bmPalette02, nPalette01Width + nMarginLeft, nMarginTop, new Paint() );
        
        final Paint pntPoint = new Paint();
        // Marker overlay drawn on top of the picker, centred on the last touch point.
        final View vPoint = new View(EventMakeSingleTextWallPaperActivity.this){

            @Override
            protected void onDraw( Canvas canvas )
            {
                if(m_nCurrentRgbX != -1 && m_nCurrentRgbY != -1)
                {
                    canvas.drawBitmap( bmColorPoint, m_nCurrentRgbX-(bmColorPoint.getWidth()/2), m_nCurrentRgbY-(bmColorPoint.getHeight()/2), pntPoint );
                }
                super.onDraw( canvas );
            }
            
        };
        // Lets onDraw run for this plain View so the marker appears after invalidate().
        vPoint.setWillNotDraw( false );
        vPoint.setLayoutParams( new LinearLayout.LayoutParams( bmAllRgb.getWidth(), bmAllRgb.getHeight() ) );
        
        ImageView image = new ImageView(this) {
            
            @Override
            public boolean onTouchEvent( MotionEvent event )
            {
                int x = (int)event.getX();
                int y = (int)event.getY();
                // Touches in the margin band are ignored; inside, x and y are used directly as
                // bitmap pixel coordinates, which assumes the bitmap is drawn at its own size from
                // the view's top-left.
                if(x > nMarginLeft && x < bmAllRgb.getWidth()-nMarginLeft && y > nMarginTop && y < bmAllRgb.getHeight()-nMarginTop)
                {
                    m_nCurrentRgbX = x;
                    m_nCurrentRgbY = y;
                    
                    BitmapDrawable drawable = (BitmapDrawable)(getDrawable());
                    Bitmap bitmap = drawable.getBitmap();
                    int bitmapColor = bitmap.getPixel(x, y);
                    
                    // ACTION_DOWN moves the selection to swatch 0 and ACTION_MOVE keeps updating;
                    // any other action, such as ACTION_UP, returns without changing the colour.
                    switch( event.getAction() )
                    {
                    
                    case MotionEvent.ACTION_DOWN:
                        if(m_arPalette != null && m_arPalette.size() > 0)
                        {
                            changePaletteFocus(0);
                        }
                        break;
                        
                    case MotionEvent.ACTION_MOVE:
                        break;

                    default:
                        return true;
                    }
                    
                    // The picked colour becomes the text colour and is written into swatch 0,
                    // which is then redrawn in that colour until initColorLayout rebuilds the
                    // grid.
                    changeFontColorSet(convertARGB(bitmapColor));
                    try{
                        if(m_arPalette != null && m_arPalette.size() > 0)
                        {
                            m_arPalette.get( 0 ).setColor( m_szCurrentFontColor );
                            m_arPalette.get( 0 ).getIvPalette().setColor( m_szCurrentFontColor );
                        }
                    }catch(Exception e)
                    {
                        
                    }
                    vPoint.invalidate();
                    
                }
                
                
                return true;
            }

        };
        image.setImageBitmap( bmAllRgb );
        
        
        RelativeLayout rlBoader = (RelativeLayout) findViewById( R.id.rlRgbBoader );
        rlBoader.addView( image );
        rlBoader.addView( vPoint );
        
    }
    
    /**
     * Prefixes the external storage root to the path, decrypts the stored copy if the plain file
     * is missing, loads the typeface, encrypts the file again and applies the font. It returns
     * false if any step throws; the current font fields change only when the EditText exists.
     */
    private boolean changeFont(String szFontPath, String szFontIdx, String szFileName)
    {
        try{
            szFontPath = Environment.getExternalStorageDirectory() + szFontPath;
            
            File fileFont = new File(szFontPath);
            if(!fileFont.exists())
            {
                FileManager.decryptFile(FileManager.getEncryptFilePath(szFontPath));
            }
            
            Typeface face = Typeface.createFromFile( szFontPath );

            if(face != null)
            {
                FileManager.encryptFile(szFontPath);    
                
                if(mEdtContents != null)
                {
                    mEdtContents.setTypeface( face );
                    
                    m_szCurrentFontPath = szFontPath;
                    m_szCurrentFontIdx = szFontIdx;
                    m_szCurrentFontFileName = szFileName;
                }
            }
            
        }catch(Exception e)
        {
            e.printStackTrace();
            
            return false;
        }
        
        return true;
    }
    
    /**
     * Keeps one row per font index: every row whose index equals fontIndex is deleted while
     * scanning, then a new row is appended, making it the newest in initFont's reverse read.
     */
    public void recentlyFontDB(String fontIndex, byte[] imagePath, String filepath , String date)
    {
        Cursor cursor = mFontDB.getAllColumns();
        while(cursor.moveToNext())
        {
            FontData fontData = new FontData();
            fontData.setId(cursor.getInt(0));
            fontData.setIndex(cursor.getString(1));
            fontData.setImagePath(cursor.getBlob(2));
            fontData.setFilePath(cursor.getString(3));
            fontData.setDate(cursor.getString(4));
            
            if(fontData.getIndex().equals(fontIndex))
                mFontDB.deleteDB(fontIndex);
        }
        mFontDB.insertDB(fontIndex,imagePath, filepath, date);
    }
    
    @Override
    public void onClick( View v )
    {
        // Size buttons map to the TEXT_SIZE constants and alignment buttons to the L, C and R
        // codes; an id that matches none of them is ignored.
        if(v.getId() == R.id.llFontSize0)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_0);
        }
        else if(v.getId() == R.id.llFontSize1)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_1);
        }else if(v.getId() == R.id.llFontSize2)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_2);
        }else if(v.getId() == R.id.llFontSize3)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_3);
        }else if(v.getId() == R.id.llFontSize4)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_4);
        }else if(v.getId() == R.id.llFontSize5)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_5);
        }else if(v.getId() == R.id.llFontSize6)
        {
            if(mEdtContents != null)
                changeFontSize(TEXT_SIZE_TYPE_6);
        }else if(v.getId() == R.id.llTextAreaLeft)
            changeTextAreaSort( ALIGN_L );
        else if(v.getId() == R.id.llTextAreaLeft)
            changeTextAreaSort( ALIGN_L );
        else if(v.getId() == R.id.llTextAreaCenter)
            changeTextAreaSort( ALIGN_C );
        else if(v.getId() == R.id.llTextAreaRight)
            changeTextAreaSort( ALIGN_R );
    }

    
    /**
     * The result comes back in onActivityResult under REQUEST_PICTURE_SELECT with the chosen
     * FILE_NAME extra.
     */
    private void openPictureSelectActivity()
    {
        Intent intent = new Intent(EventMakeSingleTextWallPaperActivity.this, GallerySelectActivity.class);
        intent.putExtra("title", getString( R.string.event_title_wallpaper_make ));
        startActivityForResult( intent, REQUEST_PICTURE_SELECT );
    }
    
    /**
     * initLoader reuses an existing loader with the same id; the theme item and server type travel
     * in the bundle to onCreateLoader.
     */
    public void onRequestLoader(int requestCode, ThemeItem themeItem) {
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("THEME_ITEM", themeItem);
	    bundle.putString("SERVER_TYPE", "event_wallpaper_make");
	    getSupportLoaderManager().initLoader(requestCode, bundle, this);
    }
    
    
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args)
    {
        // A progress dialog is shown here and hidden when the frame setup finishes or fails; a
        // CommonLoader for REQ_COMMON_DETAIL is created whatever id is passed.
        showProgressDialog();
        ThemeItem themeItem = (ThemeItem) args.getSerializable( "THEME_ITEM" );
        return new CommonLoader( EventMakeSingleTextWallPaperActivity.this, RequestType.REQ_COMMON_DETAIL, themeItem, args.getString( "SERVER_TYPE" ) );
    }

    @Override
    public void onLoadFinished( Loader<Object> loader, Object data )
    {
        try
        {
            // The loader is destroyed once its result arrives, so a later initLoader with the same
            // id starts a new load rather than redelivering this one.
            getSupportLoaderManager().destroyLoader( loader.getId() );

            mThemeDetailInfo = (Result.ThemeDetailInfo) data;
            // On success the progress dialog stays up until initImageEditView finishes; any
            // exception here just hides it.
            initImageEditView();
        } catch( Exception e )
        {
            hideProgressDialog();
        }
        
    }

    @Override
    public void onLoaderReset( Loader<Object> arg0 )
    {
        
    }
    
    /**
     * Downloads the base and overlay frames off the UI thread, records the base size, then on the
     * UI thread builds the card area and passes both frames and one frame region to
     * mFrameControlView.
     */
    private void initImageEditView()
    {
        new Thread(new Runnable(){
            public void run()
            {
                final Bitmap baseFrame = ImageManager3.getInstance(getBaseContext()).getBitmap( mThemeDetailInfo.themeItem.image1Url , true);
                final Bitmap overFrame = ImageManager3.getInstance(getBaseContext()).getBitmap( mThemeDetailInfo.themeItem.image2Url , true);

                // Without a usable base frame the screen cannot be sized, so the dialog is closed
                // and the activity finishes.
                if(baseFrame == null || baseFrame.getWidth() == 0 || baseFrame.getHeight() == 0)
                {
                    runOnUiThread( new Runnable(){
                        public void run()
                        {
                            hideProgressDialog();
                            finish();
                        }
                    });
                    return;
                }    

                // These are written on the worker thread before initCardArea reads them on the UI
                // thread through the posted runnable.
                mImageWidth = baseFrame.getWidth();
                mImageHeight = baseFrame.getHeight();
                mFrameControlView.setFrameSize( baseFrame.getWidth(), baseFrame.getHeight() );

                runOnUiThread( new Runnable(){
                    public void run()
                    {
                        initCardArea();
                        FrameControlView.FrameInfo []eventImageInfo = new FrameControlView.FrameInfo[1];
                        eventImageInfo[0] = new FrameControlView.FrameInfo();
                        
                        // whence is "sx,sy,width,height"; fewer than four fields leave the
                        // FrameInfo defaults untouched.
                        String []szWhence = mThemeDetailInfo.themeItem.whence.split( "," );
                        if(szWhence.length > 3)
                        {
                            eventImageInfo[0].sx = Integer.valueOf( szWhence[0] );
                            eventImageInfo[0].sy = Integer.valueOf( szWhence[1] );
                            eventImageInfo[0].width = Integer.valueOf( szWhence[2] );
                            eventImageInfo[0].height = Integer.valueOf( szWhence[3] );
                        }
                        
                        // The four corners run clockwise from the origin, e.g. whence
                        // "10,20,300,400" gives (0,0), (300,0), (300,400) and (0,400).
                        eventImageInfo[0].pt = new Point[4];
                        eventImageInfo[0].pt[0] = new Point();
                        eventImageInfo[0].pt[0].x = 0;
                        eventImageInfo[0].pt[0].y = 0;
                        
                        eventImageInfo[0].pt[1] = new Point();
                        eventImageInfo[0].pt[1].x = eventImageInfo[0].width;
                        eventImageInfo[0].pt[1].y = 0;
                        
                        eventImageInfo[0].pt[2] = new Point();
                        eventImageInfo[0].pt[2].x = eventImageInfo[0].width;
                        eventImageInfo[0].pt[2].y = eventImageInfo[0].height;
                        
                        eventImageInfo[0].pt[3] = new Point();
                        eventImageInfo[0].pt[3].x = 0;
                        eventImageInfo[0].pt[3].y = eventImageInfo[0].height;
        
                        mFrameControlView.setFrameInfo( overFrame, baseFrame, eventImageInfo, null, mRectWidth, mRectHeight);    
                        hideProgressDialog();
                    }
                });
            }
        }).start();
    }
    
    /**
     * Saves under data/<package>/wallpaper on external storage, creating it if needed; if it still
     * doesn't exist a second fixed folder is tried, and failing that the first path is passed
     * anyway.
     */
    private File saveBitmapASFile( Bitmap bitmap )
    {
        File saveBitmapFile = null;
        File rootFolder = Environment.getExternalStorageDirectory();

        File f = new File(rootFolder, "data/" + getPackageName() + "/wallpaper");
        if (!f.exists())
            f.mkdirs();

        if (f.exists())
            saveBitmapFile = ImageManager3.getInstance(
                    EventMakeSingleTextWallPaperActivity.this).saveBitmapAsFile(
                    bitmap, f.getAbsolutePath());
        else {
            File fallbackFolder = new File(Environment.getExternalStorageDirectory()
                    + "/examplecorp/wallpaper");
            if (!fallbackFolder.exists())
                fallbackFolder.mkdirs();

            if (fallbackFolder.exists())
                saveBitmapFile = ImageManager3.getInstance(
                        EventMakeSingleTextWallPaperActivity.this)
                        .saveBitmapAsFile(bitmap, fallbackFolder.getAbsolutePath());
            else {
                saveBitmapFile = ImageManager3.getInstance(
                        EventMakeSingleTextWallPaperActivity.this)
                        .saveBitmapAsFile(bitmap, f.getAbsolutePath());
            }
        }
        return saveBitmapFile;
    }
  
    private void makeAndSaveImage()
    {
        // Saving requires a picture chosen for the frame; otherwise a toast asks for one.
        if( mFrameControlView != null && !mFrameControlView.isSelectPicture()) {
            Toast.makeText(EventMakeSingleTextWallPaperActivity.this, R.string.please_select_event_image, Toast.LENGTH_SHORT).show();
            return;
        }
        
        if( mThemeDetailInfo != null ) {
            // A failing download-count update is ignored so the save still happens.
            try {
                FileDownloader.updateDownloadCount(this, mThemeDetailInfo.themeItem);
            } catch (Exception e) {}
        }

        Analytics.send(getBaseContext(), "event_make_wallpaper", "");

        Bitmap bitmap = mFrameControlView.getCaptureImage();
        // The textbox background and the handles are hidden so the drawing cache below holds only
        // the text; the share handler restores both.
        mEdtContents.setBackgroundDrawable( null );
        if(mController.getVisibility() != View.GONE)
            mController.setVisibility( View.GONE );
        
        Canvas canvas = new Canvas( bitmap );
        m_llEtBoader.buildDrawingCache();
        // Copies the box's drawing cache and draws it at the box's on-screen position onto the
        // captured image.
        Bitmap bimpTemp = Bitmap.createBitmap( m_llEtBoader.getDrawingCache() );
        if( bimpTemp != null )
            canvas.drawBitmap( bimpTemp, m_nEtCurrentX, m_nEtCurrentY, new Paint() );
        
        if( bitmap != null )
        {
            // The result is scaled to the base frame's pixel size; if the capture matches the
            // on-screen rectangle, e.g. 540 x 960 scaled to 1080 x 1920, the text is scaled by the
            // same factor.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, mImageWidth, mImageHeight, true);
            File saveBitmapFile = saveBitmapASFile(resizedBitmap);
            
            if( saveBitmapFile != null )
            {
                // The media scan registers the new file; after that the bitmaps are recycled,
                // since the file Uri is all the share popup needs.
                MediaScanner.scan( EventMakeSingleTextWallPaperActivity.this, saveBitmapFile.getAbsolutePath(), null );
                mFrameControlView.resetCaptureImage();
                Toast.makeText( EventMakeSingleTextWallPaperActivity.this, R.string.saved_wallpaper, Toast.LENGTH_SHORT ).show();
                
                Message msg = new Message();
                msg.obj = Uri.fromFile( saveBitmapFile );
                
                try{resizedBitmap.recycle();}catch(Exception e){}
                try{bitmap.recycle();}catch(Exception e){}
                if(bimpTemp != null)
                    try{bimpTemp.recycle();}catch(Exception e){}
                
                // Sends the file Uri to mSharePopupHandler after 100 ms; that handler restores the
                // edit visuals and opens the share popup.
                mSharePopupHandler.sendMessageDelayed( msg, 100 );
            }
        }
        
    }
    
    /**
     * Created during field setup on the UI thread, so its messages run there; it puts back the
     * textbox background and handles hidden for capture, then shows the share popup for the saved
     * file.
     */
    private Handler mSharePopupHandler = new Handler(new Handler.Callback()
    {
        public boolean handleMessage( Message msg )
        {
            mEdtContents.setBackgroundResource( R.drawable.edit_textbox );
            if(mController.getVisibility() != View.VISIBLE)
                mController.setVisibility( View.VISIBLE );
            
            Uri uri = (Uri) msg.obj;
            FriendSharePopup sharePopup = new FriendSharePopup();
            sharePopup.showShareImagePopup( EventMakeSingleTextWallPaperActivity.this, uri );
            
            return false;
        }
    });
}
