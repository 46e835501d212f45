/*
 * Lets the user lay one line of text over a background bitmap, style it, and upload the combined
 * image as a multipart POST. onCreate picks the starting bitmap, and initCardArea scales it to fit
 * the screen and builds the card: a draggable, resizable text box inside a touch mask, plus a
 * Controller overlay that draws its side handles. The bottom tab panels change style state kept in
 * fields, and initCardArea reapplies that state whenever a new background forces the card to be
 * rebuilt. The title bar's right action checks the text and shows a preview from returnBitmap().
 * upLoadImage pastes the text box, scaled back to image pixels, onto the original bitmap and sends
 * it from a worker thread through HttpBitmapUpload. On success the HTTP response is used as the
 * new item idx, reset() clears the text, and another screen opens.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.mypage.NegaMakeBG;
import com.telredex.app.pts.popup.WallpaperMakerPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.ProfileCropActivity;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileManager;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.app.pts.util.WallPaperMakerHelper;
import com.telredex.app.pts.wallpaper.wallpapermaker.data.RecentlyItemDB;
import com.telredex.app.pts.wallpaper.wallpapermaker.layout.OnelineBottomTabLayout;
import com.telredex.packet.pts.ThemeItem;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;

public class WallPaperMakerMain extends BaseActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>{
	
	/**
	 * Duration in milliseconds of the fade-in and fade-out animations that showKeyboardHideLayout
	 * builds each time it switches between editing and arranging.
	 */
	public static final int BOTTOM_MENU_ANIMATION_TIME = 350;
	
	public static final int GET_IMAGE_BASE = 501; //기본이미지
	/**
	 * onActivityResult compares this value with the result code, not the request code, so the
	 * screen that returns the image must finish with this value as its result.
	 */
	public static final int GET_IMAGE_PHONETHEMESHOP = 502; //폰테마샵에서 넘어옴
	public static final int GET_FONT = 503;
	
	public static final int REQUEST_CODE_ONELINE_SEARCH = 161;
	public static final int REQUEST_CODE_BACKGROUND_MODE = 162;
	public static final int REQUEST_CODE_FONT_MODE 		 = 163;
	public static final int REQUEST_CODE_REGIST 		 = 164;
	public static final int REQUESTCODE_ALBUM 			 = 3629; 		//갤러리에서 이미지 가져옴
	public static final int REQUESTCODE_CROP 			 = 3613;		//이미지 크롭
	public static final int REQUESTCODE_BUILTIN_CROP	 = 3645;		//이미지 기본 크롭이동
	/**
	 * Request code for the crop screen that mEditImageHandler starts; onActivityResult reads its
	 * "imagePath" extra under this code. The literals 101 and 103 passed to changeFromImage serve
	 * as request codes too.
	 */
	private static int REQUEST_IMAGE_CROP 				 = 105; 		//이미지 크롭관련 액티비티 이동시 REQUEST CODE
	private static int REQUEST_NEGA_BG 				 	 = 1000; 		//내 배경만들기로 이동
	
    public static final String IMG_FILE    	 	 = "imgFile";   //이미지 정보
    public static final String IMG_NUM   	 	 = "imgNum";   //이미지 정보
    public static final String ONELINE_IDX 	 	 = "idx";   	//원라인 사용자 데코
    public static final String MODE 		 	 = "mode";   	//원라인 사용자 모드
    public static final String PIC_ORG_URL 	 	 = "picOrgUrl";   	//이미지 정보
    public static final String FONT_ORG_URL 	 = "fontOrgUrl";
    public static final String CUSTOM_RGB_YN 	 = "customRgbYn";
    public static final String PALETTE 		 	 = "palette";   	//원라인 사용자 팔래트
    
    /**
     * Text sizes in sp. changeFontSize applies the value it receives directly and highlights the
     * matching size icon; a value not in this list still sets the size but highlights nothing.
     */
    private static final int TEXT_SIZE_TYPE_0 = 12;
    private static final int TEXT_SIZE_TYPE_1 = 14; //기본값
    private static final int TEXT_SIZE_TYPE_2 = 18;
    private static final int TEXT_SIZE_TYPE_3 = 20;
    private static final int TEXT_SIZE_TYPE_4 = 24;
    private static final int TEXT_SIZE_TYPE_5 = 28;
    private static final int TEXT_SIZE_TYPE_6 = 32;
    
    /**
     * Ids passed to OnelineBottomTabLayout.addMenu for the four tab icons; onSelectedMenu tells
     * the tabs apart by comparing view.getId() with these values.
     */
    public static final int ID_BACKGROUND = 3745;
    public static final int ID_FONT = 3746;
    public static final int ID_COLOR = 3747;
    public static final int ID_GRAVITY = 3748;
    
	/**
	 * initColorLayout declares a local constant with the same name and value, which shadows this
	 * field inside that method.
	 */
	private final int ROW_COLOR_COUNT = 8;
	private final String ALIGN_L = "L";
	private final String ALIGN_C = "C";
	private final String ALIGN_R = "R";
	
	private static int numberForUniqueTag = 0;
	
	//이미지 크롭 화면으로 이동
	private Handler mEditImageHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Expects msg.obj to be a file path String, which is passed to the crop screen as
			// "picturePath" together with a localized title.
			final Intent i = new Intent(WallPaperMakerMain.this, ProfileCropActivity.class);
			String title = getResources().getString(R.string.crop_image_title);
			i.putExtra("picturePath", (String) msg.obj);
			i.putExtra("title", title);
			i.putExtra("mode", 2);
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					startActivityForResult(i, REQUEST_IMAGE_CROP);
				}
			});
			// Returning false from a Handler.Callback lets the Handler's own handleMessage run as
			// well; the crop result comes back through onActivityResult under REQUEST_IMAGE_CROP.
			return false;
		}
	});
	
	ImageView ivImageAreaLeft;
	ImageView ivImageAreaCenter;
	ImageView ivImageAreaRight;
	
	/**
	 * Filled from the default display in onCreate, then replaced by the resource display metrics
	 * in initBottomTabLayout.
	 */
	private DisplayMetrics displayMetrics = null;
	
	private ArrayList<PaletteVo> 	m_arPalette; //팔래트
	
	/**
	 * On-screen card size in pixels: the base bitmap's width and height multiplied by m_fScale in
	 * initDisplayScale. Both use the same factor, so the card keeps the image's aspect ratio.
	 */
	private int m_nCardWidth;
	private int m_nCardHeight;
	/**
	 * Size of each bottom tab icon, worked out from the screen width in initBottomTabLayout.
	 */
	private int mWidth;
	private int mHeight;
	/**
	 * Top-left corner of the text box inside the mask, in screen pixels. Controller draws its
	 * handles from these values, and the upload divides them by m_fScale to find where the text
	 * goes in the full-size image.
	 */
	private int m_nEtCurrentX;
	private int m_nEtCurrentY;
	/**
	 * Set to 60% of the card width in initCardArea; a border drag that would make the box narrower
	 * than this is ignored.
	 */
	private int m_nEtMinWidth; //이 값보다 작은 Width는 지정할 수 없음
	/**
	 * Right edge saved when a left-border drag starts, so the new width is this edge minus the new
	 * left edge.
	 */
	private int m_nEtRightStandardX; // 왼쪽 Border가 클릭된 후 오른쪽을 기준점으로 저장
	/**
	 * Last max height pushed to the EditText; the starting value of -1 makes the first
	 * changeOutMarginSort call apply it.
	 */
	private int m_nEtOldMaxHeight = -1;
	/**
	 * Offset from the box's top-left corner to the finger at ACTION_DOWN, so a drag moves the box
	 * by the finger's movement instead of snapping its corner to the finger.
	 */
	private int m_nEtStandardX; //클릭 했을 때 기준점 X
	private int m_nEtStandardY; //클릭 했을 때 기준점 Y
	/**
	 * -1 means no point has been picked on the RGB picker yet; vPoint draws its marker only when
	 * both coordinates are set.
	 */
	private int m_nCurrentRgbX = -1; //팔래트에 찍힌 좌표 X
	private int m_nCurrentRgbY = -1; //팔래트에 찍힌 좌표 Y
	/**
	 * Keeps the typed text across initCardArea, which throws away and recreates the EditText.
	 */
	private String m_szEtContents; //에티트에 입력된 문자열.
	private LinearLayout m_llEtMask = null;
	private LinearLayout m_llUploadBtn = null;
	private LinearLayout m_llEtBoader = null;
	FontDB fontDB;
	
	private ImageView m_ivCard;
	private ImageView m_ivFontSize00;
	private ImageView m_ivFontSize01;
	private ImageView m_ivFontSize02;
	private ImageView m_ivFontSize03;
	private ImageView m_ivFontSize04;
	private ImageView m_ivFontSize05;
	private ImageView m_ivFontSize06;
	
	private RelativeLayout m_rlCardArea;
	private LinearLayout m_relaActionBar;
	private LinearLayout m_llTextAreaSort;
	private LinearLayout m_llBackground;
	private LinearLayout m_llFont;
	private LinearLayout m_llColor;
	private OnelineBottomTabLayout m_sgDeco;
	private EditText m_etContents;
	private Controller m_controller;
	
	/**
	 * Full-resolution background; the uploaded image has this bitmap's size before the final
	 * scaling.
	 */
	private Bitmap m_bmOriginalImg; //기본이미지 가공전 비트맵
	/**
	 * Copy of the text box's drawing cache, taken when the output image is composed.
	 */
	private Bitmap m_bmText;
	/**
	 * Composed output bitmap. upLoadImage recycles the copy built for the preview before making a
	 * new one, and the upload thread reads this field.
	 */
	private Bitmap m_bmCard;

	
	/**
	 * Screen pixels per image pixel, chosen in initDisplayScale so the whole card fits.
	 * changeScaleSize multiplies by it and changeOriginalSize divides by it.
	 */
	private float m_fScale = 1.0F;
	
	/**
	 * Set to 0 dp in initCardArea, so every clamp that uses it comes down to the mask's own edges.
	 */
	private int m_nEtBoaderPadding; //에디트 박스 경계선의 패딩
	/**
	 * Half the width of the grab zone around each vertical border of the text box; set to 20 dp.
	 */
	private int m_nEtBoaderHalfRange; //에디트 박스 경계선 영역의 절반 길이
	
	private Stack<String> mFragTagStack = new Stack<String>();
	private BaseFragment mCurrentFragment;
	private Bundle m_Bundle;
	
	private boolean m_isNotFontFillter = false;
	private int m_nTimeOut = 1;
	
	/**
	 * Set when ACTION_DOWN lands inside the box, away from its borders; ACTION_MOVE then moves the
	 * whole box.
	 */
	private boolean m_isEtInClickState = false; //에티트가 이동중인지.
	/**
	 * The left and right flags are set when ACTION_DOWN lands within m_nEtBoaderHalfRange of that
	 * vertical border; ACTION_MOVE then resizes the box from that side.
	 */
	private boolean m_isEtLeftClickState = false; //에티트의 라인이 좌우로 변경
	private boolean m_isEtRightClickState = false; //에티트의 라인이 좌우로 변경
	private boolean m_isEtTopClickState = false; //에티트의 라인이 위아래 변경
	/**
	 * Tells the border's onLayout to put the box back at m_nEtCurrentX/Y. It is set when the
	 * border is measured with an EXACTLY width spec, by changeOutMarginSort when the max height
	 * changes, and before a new background rebuilds the card.
	 */
	private boolean m_isExactilyState = false; //원하지 않는 layout이 변경되는 경우 설정하는 값
	/**
	 * A press that has not moved more than TOLERANCE from where it went down; if it is still set
	 * at ACTION_UP, editing is turned on.
	 */
	private boolean m_isEtClickState; //에디트를 클릭상태
	/**
	 * Returned by the mask's onInterceptTouchEvent. While it is true, touches meant for the
	 * EditText go to the mask so the box can be dragged; enableEditText(true) clears it so the
	 * EditText gets its own touches.
	 */
	private boolean m_isEtParentTouchState = true;
	
	/**
	 * Where the current press went down, kept to detect a tap; -1 means no tap is pending.
	 */
	private int m_nAllowedX = -1; //touch이벤트이 클릭을 인식하기 위한 범위 관련 변수
	private int m_nAllowedY = -1; //touch이벤트이 클릭을 인식하기 위한 범위 관련 변수
	/**
	 * A move of more than 10 px on either axis cancels the tap. For example, down at (100,200) and
	 * then a move to (111,200) fails the 90..110 range for x, so m_isEtClickState is cleared.
	 */
	private final int TOLERANCE = 10; //touch이벤트이 클릭을 인식하기 위한 범위 관련 변수 
	/**
	 * initDisplayScale refuses to scale once this reaches 5; initCardArea resets it to 0 on each
	 * call.
	 */
	private int m_nScaleTimeout = 0;
	
	private String m_szCurrentImageIdx;
	/**
	 * Current font selection. changeFont stores it only after the typeface is applied, and
	 * initCardArea passes it back to changeFont when it recreates the EditText.
	 */
	private String m_szCurrentFontIdx; 		//코드 db에서 가져온 정보를 저장
	private String m_szCurrentFontFileName; //코드 db에서 가져온 정보를 저장
	private String m_szCurrentFontPath; 	//로컬 폰트 파일경로
	private String m_szCurrentFontColor; 
	/**
	 * Alignment code "L", "C" or "R", reapplied to every new EditText by changeTextAreaSort.
	 */
	private String m_szCurrentTextArea = ALIGN_L; 
	private int m_nCurrentFontSize = TEXT_SIZE_TYPE_1;
	private int m_nCurrentPaletePosition = 0;
	
	

	private Intent mIntent;
	/**
	 * Chooses the starting background from the extras: a "cropImage" bitmap, then an "imagePath"
	 * file. An image read from the path replaces one taken from the crop extra, and the default
	 * drawable is used only when neither gives a bitmap.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oneline_deco);
		// The font database stays open for the activity's lifetime because initFont and
		// recentlyFontDB query it; onDestroy closes it.
		fontDB = new FontDB(this);
		fontDB.open();
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		mIntent = getIntent();
		if(null != mIntent)
		{
			Bundle bundle = mIntent.getExtras();
			if(null != bundle)
			{
				// A bitmap passed in the extras is copied with Bitmap.createBitmap before it
				// becomes the background.
				Bitmap bmImage = bundle.getParcelable("cropImage");
				//외부에서 크롭 이미지 수신했는지 점검
				if(null != bmImage)
				{
					if(null != m_bmOriginalImg)
					{
						RecycleUtils.recycleBitmap(m_bmOriginalImg);
						m_bmOriginalImg = null;
					}
					m_bmOriginalImg = Bitmap.createBitmap(bmImage);
				}
				// The file named by imagePath is handed to BitmapHelper.removeToFilePath only
				// after it has been decoded into a bitmap.
				String imagePath = bundle.getString("imagePath");
				//외부에서 일반 이미지 수신했는지 점검
				if(null != imagePath)
				{
					bmImage = BitmapHelper.bitmapToFilePath(imagePath);
					if(null != bmImage)
					{
						m_bmOriginalImg = bmImage;
						BitmapHelper.removeToFilePath(imagePath);
					}
				}
			}
		}
		
		
		//외부에서 이미지를 수신하지 않았거나 실패 했을 경우 기본 이미지 설정
		if(null == m_bmOriginalImg)
		{
			// The init calls below run in a fixed order. initCardArea creates the EditText before
			// the palette exists, so on this first pass m_arPalette is null and no palette color
			// is applied; later rebuilds apply the selected palette color again.
			m_bmOriginalImg = Bitmap.createBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.make_wallpaper_base)).getBitmap());
		}
		
		//카드영역 배경 이미지 설정
		initCardArea(false);
		//프레이먼트 액션바 설정
		initActionBar();
		//하단 탭 메뉴 설정
		initBottomTabLayout();
		//프레이먼트 배경 설정
		initBackgroundLayout();
		//프레이먼트 텍스트 위치 설정
		initGravityLayout();
		//프레이먼트 색상 설정
		initColorLayout();
		//프레이먼트 RGB 설정
		initRgbLayout();
		//프레이먼트 폰트탭 설정
		initFont();
		onCreateAnimation();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		onBackPressedAnimation();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if(!m_isNotFontFillter)
		{
			m_isNotFontFillter = !m_isNotFontFillter;
		}
	}
	
	/**
	 * Keeps the first character and replaces every later one with '*', so "abcd" becomes "a***", a
	 * one-character string is returned as it is, and an empty string gives an empty string.
	 */
	public static String maskWord(String s) {
	
	        StringBuffer masking = new StringBuffer();
	        char[] _char = s.toCharArray();
	        for (int i = 0; i < _char.length; i++) {
	
	            if(i < 1) {
	                masking.append(_char[i]);
	                continue;
	            }
	
	            masking.append("*");
	        }
	        return masking.toString();
	    }
	
	/**
	 * Color.parseColor throws IllegalArgumentException for anything it cannot parse, such as the
	 * "rgb" palette marker. The catch then leaves the text color and m_szCurrentFontColor
	 * unchanged, because the field is written only after both colors are set.
	 */
	private void changeFontColorSet(String color)
	{
		if(null == m_etContents)
			return;
		
		try 
		{
			m_etContents.setTextColor(Color.parseColor(color));
			m_etContents.setHintTextColor(Color.parseColor(color));
			m_szCurrentFontColor = color;
		} catch (Exception e) {}
	}
	
	/**
	 * @Method Name : initActionBar 
	 * @변경이력 : 타이틀을 설정한다.
	 */
	private void initActionBar() {
		// Builds a title bar whose right button starts the upload and whose left button closes the
		// screen, and adds it to the title_layout frame.
		TitleBar title = new TitleBar(this);
		title.setTitleName(WallPaperMakerMain.this.getString(R.string.one_line_wallpaper));
		title.setRightBtnText(WallPaperMakerMain.this.getString(R.string.upload_img));
		title.setTitleBarListener(new TitleBar.ITitleBarListener() {
			
			@Override
			public void onRightAction() {
				
				if(checkDecoInfo())
				{
					// returnBitmap() builds the preview and, as a side effect, removes the
					// EditText background and hides the Controller, which is why the cancel branch
					// below restores both.
					WallpaperMakerPopup.showPopup(WallPaperMakerMain.this, returnBitmap(), new WallpaperMakerPopup.ResultListener() {
						
						@Override
						public void onResult(boolean isFriendOpen, boolean isCancel) {
							
							// On cancel the text box gets back its background, its 12 dp padding
							// and its handles, and the progress dialog is hidden. Nothing is
							// uploaded.
							if(isCancel)
							{
								//에디트 텍스트의 배경, 패딩 원복
								m_etContents.setBackgroundResource(R.drawable.edit_textbox);
								int padding = DisplayHelper.PxFromDp(WallPaperMakerMain.this, 12);
								m_etContents.setPadding(padding, padding, padding, padding);
								//에니터 컨트롤러 원복
								if(m_controller.getVisibility() == View.GONE)
								{
									m_controller.setVisibility(View.VISIBLE);
								}
								//Progress상태 원복
								hideProgressDialog();
								
								return;
							}
							
							// A friend-open choice is sent as "0" and any other choice as "1", in
							// the "visible" form field built by upLoadImage.
							String openYn = (isFriendOpen) ? "0" : "1";
							upLoadImage(openYn);
						}
					});
				}
			}
			
			@Override
			public void onLeftAction() {
				finish();
			}
		});
		
		FrameLayout vg = (FrameLayout) findViewById(R.id.title_layout);
		vg.addView(title);
		// A click on this button closes the open panels and runs checkDecoInfo, which shows the
		// empty-text toast when nothing is typed; it does not upload.
		m_llUploadBtn = new LinearLayout(this);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(WallPaperMakerMain.this, 60), LinearLayout.LayoutParams.MATCH_PARENT);
		m_llUploadBtn.setLayoutParams(llParams);
		m_llUploadBtn.setBackgroundResource(R.drawable.nav_btn_upload_f);
		m_llUploadBtn.setEnabled(true);
		m_llUploadBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeAlloffBottomTap();
				checkDecoInfo();
			}
		});
	}
	
	/**
	 * Text is trimmed before it is checked, so input made only of spaces counts as empty and shows
	 * the toast. m_etContents must already exist, which initCardArea ensures.
	 */
	private boolean checkDecoInfo()
	{
		
		if(m_etContents.getText().toString().trim().length() > 0)
		{
			return true;
		}else{
			Toast.makeText(WallPaperMakerMain.this, WallPaperMakerMain.this.getResources().getString(R.string.text_input_not_upload), Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each release step has its own try, so a failure closing the database does not stop the
		// bitmaps from being released.
		try {
			fontDB.closeDB();
		} catch (Exception e) {
		}
		
		try {
			if(null != m_controller)
			{
				RecycleUtils.recycleBitmap(m_controller);
				m_controller = null;
			}
			
			if(null != m_ivCard)
			{
				RecycleUtils.recursiveRecycle(m_ivCard);
			}
			
			if(null != m_bmText)
			{
				RecycleUtils.recycleBitmap(m_bmText);
				m_bmText = null;
			}
			
			System.gc();
			
		} catch (Exception e) {}
	}
	
	/**
	 * @Method Name : changeOriginalSize 
	 * @param size
	 * @변경이력 : 화면을 크기를 스케일로 나눠서 원래값을 추출한다.
	 * @return
	 */
	private int changeOriginalSize(int size)
	{
		// Converts screen pixels to image pixels; with m_fScale 0.75, 300 becomes 400. The cast
		// truncates toward zero.
		return (int)(size / m_fScale);
	}
	
	/**
	 * @Method Name : changeScaleSize 
	 * @param size
	 * @변경이력 : 기본카드의 크기를 스케일로 곱해서 화면에 맞게 추출한다.
	 * @return
	 */
	private int changeScaleSize(int size)
	{
		// Converts image pixels to screen pixels; with m_fScale 0.75, 720 becomes 540.
		return (int)(size * m_fScale);
	}
	
	/**
	 * @Method Name : initCardArea 
	 * @변경이력 : 기돈배경화면에서 사용될 카드 영역을 설정한다.
	 */
	private void initCardArea(boolean isFirst) {
		// Rebuilds the whole card from m_bmOriginalImg: scale, image view, touch mask, Controller
		// and a new EditText. It carries over the text, alignment, size, palette color and font.
		m_nScaleTimeout = 0; 
		
		// When there is no bitmap or the counter has reached its limit, this returns before any
		// view is touched, so the card already on screen stays.
		if(!initDisplayScale())
		{
			return;
		}
		
		//컨테이너 레이아웃 설정
		RelativeLayout rlContents = (RelativeLayout) findViewById(R.id.rlContents);
		// Removing every child discards the old image view, mask, Controller and EditText; the
		// fields are then pointed at the new instances.
		rlContents.removeAllViews();
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(m_nCardWidth, m_nCardHeight);
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
		m_rlCardArea = new RelativeLayout(this);
		rlContents.addView(m_rlCardArea, rlParams);
		
		/**
		 * Card에 기본적으로 필요한 베이스 이미지 설정
		 */
		m_ivCard = new ImageView(this);
		// FIT_XY stretches the bitmap to the card size, which keeps its proportions because both
		// card sides were scaled by the same factor.
		m_ivCard.setScaleType(ImageView.ScaleType.FIT_XY);
		m_ivCard.setImageBitmap(m_bmOriginalImg);
		m_rlCardArea.addView(m_ivCard, m_nCardWidth, m_nCardHeight);
		
        /**
         *   여기서부터 에디트텍스트 영역이다. 
         */
		m_llEtMask = new LinearLayout(this){
			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev) {
				return m_isEtParentTouchState;
			}
		};
		
		// The padding is 0 dp, so the box may touch the card edges. Each border grab zone reaches
		// 20 dp to either side of the border.
		m_nEtBoaderPadding = DisplayHelper.PxFromDp(this, 0);
		m_nEtBoaderHalfRange = DisplayHelper.PxFromDp(this, 20);
		m_llEtMask.setClickable(true);
		m_llEtMask.setVisibility(View.GONE);
		m_llEtMask.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				
				// Event coordinates are relative to the mask, which is the same space as
				// m_nEtCurrentX/Y because the border layout is the mask's direct child.
				int allowedX = (int)event.getX();
				int allowedY = (int)event.getY();
				
				final int width = m_llEtBoader.getWidth();
				final int height = m_llEtBoader.getHeight();
				
				final int parent_width = m_llEtMask.getWidth();
				final int parent_height = m_llEtMask.getHeight();
				
				// ACTION_DOWN is checked against the interior first, then the left zone, then the
				// right zone, and the finger must be within the box's height. With a 40 px half
				// range, x=100 and width 400: interior 140..460, left zone 61..139, right zone
				// 461..539.
				switch (event.getAction() & MotionEvent.ACTION_MASK ) {
					case MotionEvent.ACTION_DOWN:
		            	// Any touch on the card closes whichever bottom panel is open.
		            	changeAlloffBottomTap();
		            	// Stops ancestor views above the mask from taking the gesture until
		            	// ACTION_UP hands control back.
		            	view.getParent().requestDisallowInterceptTouchEvent(true);
	            		if (allowedX >= m_nEtCurrentX + m_nEtBoaderHalfRange && allowedX <= m_nEtCurrentX + width - m_nEtBoaderHalfRange && allowedY >= m_nEtCurrentY && allowedY <=  m_nEtCurrentY + height) 
	            		{
	            			
	            			m_isEtInClickState = true;
	            			if (allowedY >= m_nEtCurrentY && allowedY <= m_nEtCurrentY + height) 
	            			{
		            			m_isEtClickState = true;
		            			m_nAllowedX = allowedX;
		            			m_nAllowedY = allowedY;
	            			}
	            			// Saves the grab offset so a drag keeps the finger at the same spot on
	            			// the box.
	            			m_nEtStandardX = allowedX - m_nEtCurrentX;
	            			m_nEtStandardY = allowedY - m_nEtCurrentY;
	            			
						}else if (allowedX > m_nEtCurrentX - m_nEtBoaderHalfRange && allowedX < m_nEtCurrentX + m_nEtBoaderHalfRange && allowedY >= m_nEtCurrentY && allowedY <= m_nEtCurrentY + height) 
	            		{
	            			m_isEtLeftClickState = true;
    						// The right edge stays fixed during a left-border drag, so only the
    						// left edge and the width change.
    						m_nEtRightStandardX = m_nEtCurrentX + width;
    						m_nEtStandardX = allowedX - m_nEtCurrentX;
	            		}else if (allowedX > m_nEtCurrentX + width - m_nEtBoaderHalfRange && allowedX < m_nEtCurrentX + width + m_nEtBoaderHalfRange &&  allowedY >= m_nEtCurrentY && allowedY <= m_nEtCurrentY + height)
	            		{
	            			m_isEtRightClickState = true;
	            		}
	            		break;
		            // Clears every drag flag and saved coordinate. A press that never moved beyond
		            // TOLERANCE switches the box into text editing.
		            case MotionEvent.ACTION_UP:
	            		view.getParent().requestDisallowInterceptTouchEvent(false);
	            		m_nAllowedX = -1;
	    				m_nAllowedY = -1;
	            		m_isEtInClickState = false;
	            		m_isEtLeftClickState = false;
	            		m_isEtRightClickState = false;
	            		m_nEtRightStandardX = 0;
	            		m_nEtStandardX = 0;
	            		m_nEtStandardY = 0;

	            		if(m_isEtClickState)
	            		{
	            			m_isEtClickState = false;
	            			enableEditText(true);
	            		}
	            		
		                break;
		            case MotionEvent.ACTION_MOVE:
		            	
		            	
						// Cancels the pending tap as soon as the finger leaves the tolerance
						// square around where it went down; the drag itself still goes on.
						if(m_nAllowedX != -1 && m_nAllowedY != -1)
						{
							if(!((m_nAllowedX - TOLERANCE <= allowedX && m_nAllowedX + TOLERANCE >= allowedX) && (m_nAllowedY - TOLERANCE <= allowedY && m_nAllowedY + TOLERANCE >= allowedY)))
							{
								m_isEtClickState = false;

							}
						}
	            	
		            	// Keeps the finger position inside the mask, less the padding, before it
		            	// is used for a move or a resize.
		            	allowedX = (int)event.getX();
						allowedY = (int)event.getY();
						if(allowedX <= m_nEtBoaderPadding)
						{
							allowedX = m_nEtBoaderPadding;
						}
							
						if(allowedY <= m_nEtBoaderPadding)
						{
							allowedY = m_nEtBoaderPadding;
						}
		            	
		            	if(allowedX > parent_width - m_nEtBoaderPadding)
						{
		            		allowedX = parent_width - m_nEtBoaderPadding;
						}
						
						if(allowedY > parent_height - m_nEtBoaderPadding)
						{
							allowedY = parent_height - m_nEtBoaderPadding;
						}
		            	
						// Move: the new left edge is the finger minus the grab offset, clamped so
						// the whole box stays inside the mask. With a mask 540 wide, a box 324
						// wide, the finger at 500 and an offset of 50, leftX is 450, which is
						// clamped to 216.
						if (m_llEtBoader!= null && m_isEtInClickState) 
						{
							int leftX = allowedX - m_nEtStandardX;
							int topY = allowedY - m_nEtStandardY;
							
							if(leftX <= m_nEtBoaderPadding)
							{
								leftX = m_nEtBoaderPadding;
							}
							
							if(topY <= m_nEtBoaderPadding)
							{
								topY = m_nEtBoaderPadding;
							}
							
							if(leftX > parent_width - (m_nEtBoaderPadding + width))
							{
								leftX = parent_width - (m_nEtBoaderPadding + width);
							}
							
							if(topY > parent_height - (m_nEtBoaderPadding + height))
							{
								topY = parent_height - (m_nEtBoaderPadding + height);
							}
							
			  				// Calling layout() places the box at once without a layout pass; the
			  				// border's onLayout then sees the move flag, copies the new corner
			  				// into m_nEtCurrentX/Y and redraws the handles.
			  				m_llEtBoader.layout(leftX, topY, leftX + width, topY + height);
						}else if(m_llEtBoader!= null && m_isEtLeftClickState)
						{
							// Left resize: the width becomes the fixed right edge minus the new
							// left edge. With a right edge of 460 and the finger at 200, the width
							// is 260; if that is below m_nEtMinWidth, the move is ignored and the
							// box keeps its last accepted size.
							int leftX = allowedX - m_nEtStandardX;
							if(leftX <= m_nEtBoaderPadding)
							{
								leftX = m_nEtBoaderPadding;
							}

							int resetWidth = m_nEtRightStandardX - leftX;
							if(m_nEtMinWidth <= resetWidth)
							{
								// The box is first moved to the new left edge at its old width;
								// the width change then asks for a layout pass, in which the
								// border's onLayout settles the final position.
								m_llEtBoader.layout(leftX, m_nEtCurrentY, leftX + width, m_nEtCurrentY + height);
								ViewGroup.LayoutParams params = m_llEtBoader.getLayoutParams();
								if(null != params)
								{
									params.width = resetWidth;
									m_llEtBoader.setLayoutParams(params);
									m_llEtBoader.invalidate();
								}
							}
						}else if(m_llEtBoader!= null && m_isEtRightClickState)
						{
							// Right resize: the width is the finger's x minus the fixed left edge,
							// and it is applied only when it is at least m_nEtMinWidth.
							int resetWidth = allowedX - m_nEtCurrentX;
							if(m_nEtMinWidth <= resetWidth)
							{
								ViewGroup.LayoutParams params = m_llEtBoader.getLayoutParams();
								if(null != params)
								{
									params.width = resetWidth;
									m_llEtBoader.setLayoutParams(params);
									m_llEtBoader.invalidate();
								}
							}
						}
		            	break;
		        }
				// Returning false lets the mask's own onTouchEvent run after this listener.
				return false;
			}
		});
		m_rlCardArea.addView(m_llEtMask, new RelativeLayout.LayoutParams(m_nCardWidth, m_nCardHeight));
		
		/**
		 * 에디트 텍스트 컨트롤러 설정
		 */
		m_controller = new Controller(this);
		m_controller.setVisibility(View.GONE);
		m_rlCardArea.addView(m_controller, new RelativeLayout.LayoutParams(m_nCardWidth, m_nCardHeight));
		if(m_llEtMask.getVisibility() != View.VISIBLE)
		{
			m_llEtMask.setVisibility(View.VISIBLE);
		}
		
		if(m_controller.getVisibility() != View.VISIBLE)
		{
			m_controller.setVisibility(View.VISIBLE);
		}
		
		
		if(null != m_etContents)
		{
			// The text is read from the old EditText before it is replaced, so initCardArea can
			// put it back into the new one.
			m_szEtContents = m_etContents.getText().toString();
		}
		
		/**
		 * 동일한 객체 지속성을 위해서 먼저 세팅하고 EditText 재 생성한다.
		 */
		m_etContents  = new EditText(this){
			@Override
			public boolean onKeyPreIme(int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_UP) {
					enableEditText(false);
				}
				return super.onKeyPreIme(keyCode, event);
			}
		};
		
		// The watcher only turns the upload button on when text is not blank; it never turns it
		// off.
		m_etContents.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s) {
				
				if(null != m_llUploadBtn && null != m_etContents)
				{
			       if(m_etContents.getText().toString().trim().length() > 0)
			       {
			    	   m_llUploadBtn.setBackgroundResource(R.drawable.nav_btn_upload_f);
			    	   m_llUploadBtn.setEnabled(true);
			       }
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
		
		// Enter as the very first character is swallowed and a toast is shown, so the text cannot
		// start with an empty line; every other key goes on as normal.
		m_etContents.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if(m_etContents.getText().toString().length() == 0 && event.getAction()== KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
				{
					Toast.makeText(WallPaperMakerMain.this, "첫 글자 작성시 엔터는 입력을 할 수 없습니다.", Toast.LENGTH_SHORT).show();
					return true;
				} 
				return false;
			}
		});
		
		// The EditText starts disabled; only a tap that did not drag, handled at ACTION_UP,
		// enables it for typing.
		m_etContents.setEnabled(false);
		m_etContents.setBackgroundResource(R.drawable.edit_textbox);
		int padding = DisplayHelper.PxFromDp(this, 12);
		m_etContents.setPadding(padding, padding, padding, padding);
		
		// The text box may grow at most to the card height minus the padding on both sides.
		m_etContents.setMaxHeight(m_nCardHeight - m_nEtBoaderPadding * 2);
		
		// The mask is a LinearLayout, so its normal layout pass puts this box back at the mask's
		// start. onLayout undoes that by laying the box out again at m_nEtCurrentX/Y unless a move
		// is in progress, and copies the new position when it is.
		m_llEtBoader = new LinearLayout(this){
			
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				// The flag records whether this measure pass used an EXACTLY width spec; onLayout
				// reads it and clears it.
				m_isExactilyState = false;
				if(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
				{
					m_isExactilyState = true;
				}
			}
			
			@Override
			protected void onLayout(boolean changed, int l, int t, int r, int b) 
			{
				super.onLayout(changed, l, t, r, b);

				// During a move the new corner comes from the layout() call made in the touch
				// listener, so it is stored as the current position.
				if(m_isEtInClickState)
				{
					m_nEtCurrentX = l;
					m_nEtCurrentY = t;
					moveController();
				}else if(m_isEtLeftClickState)
				{
					if(m_isExactilyState)
					{
						m_isExactilyState = false;
						// changeOutMarginSort clamps m_nEtCurrentY so the box stays within the
						// card height before the box is laid out again at the saved position.
						changeOutMarginSort();
						m_llEtBoader.layout(m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX + m_llEtBoader.getWidth(), m_nEtCurrentY + m_llEtBoader.getHeight());
						moveController();
					}else{
						m_nEtCurrentX = l;
					}
				}else if(m_isEtRightClickState)
				{
					if(m_isExactilyState)
					{
						m_isExactilyState = false;
						changeOutMarginSort();
						m_llEtBoader.layout(m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX + m_llEtBoader.getWidth(), m_nEtCurrentY + m_llEtBoader.getHeight());
						moveController();
					}
				}else{
					// A layout with no drag in progress, such as one caused by typing or a style
					// change, also restores the saved position when the width spec was EXACTLY.
					if(m_isExactilyState)
					{
						m_isExactilyState = false;
						changeOutMarginSort();
						m_llEtBoader.layout(m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX + m_llEtBoader.getWidth(), m_nEtCurrentY + m_llEtBoader.getHeight());
						moveController();
					}
				}
			}
		};

		m_llEtBoader.setOrientation(LinearLayout.VERTICAL);
		// The box starts at its minimum width of 60% of the card; a 540 px card gives 324 px.
		m_nEtMinWidth = (int)(m_nCardWidth * 0.6F);
		// The box gets a fixed width and a wrap-content height, and the EditText fills that width,
		// so a border resize changes how the text wraps.
		m_llEtMask.addView(m_llEtBoader, m_nEtMinWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		m_llEtBoader.addView(m_etContents, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// The keyboard-hide button leaves edit mode the same way the back key does.
		final ImageView ivKeyboardHide = (ImageView)findViewById(R.id.ivKeyboardHide);
		ivKeyboardHide.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				enableEditText(false);
			}
		});
		
		//에디트 텍스트 정렬 및 폰트 크기 설정
		changeTextAreaSort(m_szCurrentTextArea);
		// The saved size, palette color and font are applied to the new EditText. The palette step
		// is skipped until initColorLayout has built m_arPalette.
		changeFontSize(m_nCurrentFontSize);
		if(null != m_arPalette)
		{
			changeFontColorSet(m_arPalette.get(m_nCurrentPaletePosition).getColor());
			changePaletteFocus(m_nCurrentPaletePosition);
		}
		changeFont(m_szCurrentFontPath, m_szCurrentFontIdx, m_szCurrentFontFileName);
		
		//화면중앙에 위치하게 조정
		m_nEtCurrentX =  (int)((m_nCardWidth - m_nCardWidth * 0.6F) / 2.0F);
		m_nEtCurrentY =  m_nCardHeight/2 - 20;
		m_llEtBoader.layout(m_nEtCurrentX, m_nEtCurrentY, m_nEtCurrentX + m_llEtBoader.getWidth(), m_nEtCurrentY + m_llEtBoader.getHeight());
		moveController();
		
		// Puts back any text kept from the previous EditText; the hint is shown only when the text
		// is still empty.
		if(null != m_szEtContents)
		{
			m_etContents.setText(WallPaperMakerHelper.isNull(m_szEtContents));
		}
		
		if(null != m_etContents && m_etContents.getText().toString().length() == 0)
		{
			m_etContents.setHint(getString(R.string.freedom_one_line));
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen ends edit mode, so the keyboard is hidden and the tab bar and handles
		// come back.
		enableEditText(false);
	}
	
	/**
	 * @Method Name : moveController 
	 * @변경이력 : 컨트롤러를 다시 그린다.
	 * @return void
	 */
	private void moveController()
	{
		// The Controller reads the box position and size when it draws, so a redraw is all it
		// needs to follow the box.
		if(null != m_controller)
		{
			m_controller.invalidate();
		}
	}
	
	/**
	 * @Method Name : changeOutMarginSort 
	 * @변경이력 : 에디트 텍스트가 더이상 이동되면 안되는 제한설정 및 에디트 텍스트의 최대 Height를 설정한다.
	 * @return void
	 */
	private void changeOutMarginSort()
	{
		if(null == m_etContents && null == m_llEtBoader)
		{
			return;
		}
		
		// The max height is pushed only when it has changed. With a 900 px card and 0 padding it
		// is 900, and setting m_isExactilyState makes the next onLayout put the box back at its
		// saved position.
		int max_height = (m_nCardHeight - m_nEtBoaderPadding * 2);
		if(m_nEtOldMaxHeight != max_height && max_height > 0)
		{
			m_isExactilyState = true;
			m_nEtOldMaxHeight = max_height;
			m_etContents.setMaxHeight(max_height);
		}
        
        // Clamps the box vertically inside the card. For example, with a card 900 high, a box 200
        // high and a top of 800, the top becomes 700.
        if(m_nEtCurrentY < m_nEtBoaderPadding )
		{
			m_nEtCurrentY = m_nEtBoaderPadding;
		}
        
        if((m_llEtBoader.getHeight() + m_nEtCurrentY) > (m_nCardHeight - m_nEtBoaderPadding))
        {
        	m_nEtCurrentY = (m_nCardHeight - m_nEtBoaderPadding) - m_llEtBoader.getHeight();
        }
	}
	
	/**
	 * Switches between two modes. Editing enables the EditText, stops the mask from intercepting,
	 * shows the keyboard and the keyboard-hide strip. Arranging does the reverse.
	 */
	private void enableEditText(boolean isEnable)
	{
		if(null == m_etContents)
		{
			return;
		}
		
		m_etContents.setEnabled(isEnable);
		// The mask stops intercepting while editing so taps and cursor moves reach the EditText,
		// and it is disabled during that time.
		m_isEtParentTouchState = !isEnable;
		showKeyboardHideLayout(isEnable);
		m_llEtMask.setEnabled(!isEnable);
		
		if(isEnable)
		{
			m_etContents.requestFocus();
			showKeyboard();
			// The hint is cleared while typing and put back on leaving only if the text is still
			// empty.
			m_etContents.setHint("");
			
		}else{
			hideKeyboard();
			if(m_etContents.getText().toString().length() <= 0)
			{
				m_etContents.setHint(getString(R.string.freedom_one_line));
			}
		}
	}
	
	/**
	 * type is the sp value itself. It is stored only when the EditText exists, so a later rebuild
	 * applies the same size.
	 */
	private void changeFontSize(int type)
	{
		if(null != m_etContents)
		{
			m_etContents.setTextSize(TypedValue.COMPLEX_UNIT_SP, type);
			
			if(type == TEXT_SIZE_TYPE_0)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize00);
			}else if(type == TEXT_SIZE_TYPE_1)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize01);
			}else if(type == TEXT_SIZE_TYPE_2)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize02);
			}else if(type == TEXT_SIZE_TYPE_3)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize03);
			}else if(type == TEXT_SIZE_TYPE_4)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize04);
			}else if(type == TEXT_SIZE_TYPE_5)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize05);
			}else if(type == TEXT_SIZE_TYPE_6)
			{
				changeFontSizeImageOpacity(R.id.ivFontSize06);
			}
			
			m_nCurrentFontSize = type;
		}
	}
	
	private void showKeyboard()
	{
		if(null != m_etContents)
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.showSoftInput(m_etContents, 0); 
		}
	}

	private void hideKeyboard()
	{
		if(null != m_etContents)
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);   

			// Closing by window token does not depend on which view currently has focus.
			imm.hideSoftInputFromWindow(m_etContents.getWindowToken(), 0); 

		}
	}
	
	/**
	 * Entering edit mode fades in the keyboard-hide strip, hides the tab bar and the handles, and
	 * closes any open panel. Leaving does the reverse.
	 */
	private void showKeyboardHideLayout(boolean isShow)
	{
		LinearLayout llKeyboardHide = (LinearLayout)findViewById(R.id.llKeyboardHide);
		Animation anim = new AlphaAnimation(0.0F, 1.0F);
		anim.setDuration(BOTTOM_MENU_ANIMATION_TIME);
		
		Animation outAnim = new AlphaAnimation(1.0F, 0.0F);
		outAnim.setDuration(BOTTOM_MENU_ANIMATION_TIME);
		
		if(isShow)
		{
			// Each branch runs only when the strip's visibility actually changes, so repeated
			// calls do not restart the animations.
			if(llKeyboardHide.getVisibility() != View.VISIBLE)
			{
				llKeyboardHide.setVisibility(View.VISIBLE);
				llKeyboardHide.setAnimation(anim);
				
				if(null != m_sgDeco)
				{
					m_sgDeco.setVisibility(View.GONE);
					m_sgDeco.setAnimation(outAnim);
				}
				
				if(null != m_relaActionBar)
				{
					m_relaActionBar.setVisibility(View.GONE);
					m_relaActionBar.setAnimation(outAnim);
				}
				
				if(null != m_controller)
				{
					// The handles are hidden while typing because the box can't be dragged or
					// resized in that mode.
					m_controller.setVisibility(View.GONE);
				}
				
				changeAlloffBottomTap();
			}
		}else
		{
			if(llKeyboardHide.getVisibility() != View.GONE)
			{
				llKeyboardHide.setVisibility(View.GONE);
				llKeyboardHide.setAnimation(outAnim);
				
				if(null != m_sgDeco)
				{
					m_sgDeco.setVisibility(View.VISIBLE);
				}
				
				if(null != m_relaActionBar)
				{
					m_relaActionBar.setVisibility(View.VISIBLE);
					m_relaActionBar.setAnimation(anim);
				}
				
				if(null != m_controller)
				{
					m_controller.setVisibility(View.VISIBLE);
				}
				
				if(null != m_etContents)
				{	
					// Moves the cursor to the start so the beginning of the text is what shows
					// when editing ends.
					m_etContents.setSelection(0); //텍스트 앞장부터 나오게
					m_sgDeco.setAnimation(anim);
				}
			}
		}
	}
	
	/**
	 * @Method Name : convertAlignString 
	 * @param align
	 * @변경이력 : 스트링 관련 정렬이름을 설정.
	 * @return
	 */
	private int convertAlignString(String align)
	{
		// Maps "C" to CENTER_HORIZONTAL and "R" to RIGHT; "L", an empty value or any other code
		// gives LEFT.
		if(WallPaperMakerHelper.isEmpty(align))
		{
			return Gravity.LEFT;
		}else if(align.equals(ALIGN_L))
		{
			return Gravity.LEFT;
		}else if(align.equals(ALIGN_C))
		{
			return Gravity.CENTER_HORIZONTAL;
		}else if(align.equals(ALIGN_R))
		{
			return Gravity.RIGHT;
		}
		
		return Gravity.LEFT;
	}
	
	/**
	 * Resets all three alignment buttons to their unselected look and then highlights the chosen
	 * one. An empty code returns with no change; an unknown code leaves all three unselected,
	 * applies LEFT and still stores the code.
	 */
	private void changeTextAreaSort(String changePoint)
	{
		if(null == m_etContents)
		{
			return;
		}
		
		if(WallPaperMakerHelper.isEmpty(changePoint))
		{
			return;
		}
		
		LinearLayout llTextAreaLeft = (LinearLayout)findViewById(R.id.llTextAreaLeft);
		LinearLayout llTextAreaCenter = (LinearLayout)findViewById(R.id.llTextAreaCenter);
		LinearLayout llTextAreaRight = (LinearLayout)findViewById(R.id.llTextAreaRight);
		
		// The three alignment icons are looked up once and kept in fields for later calls.
		if(null == ivImageAreaLeft)
		{
			ivImageAreaLeft = (ImageView)findViewById(R.id.ivTextAreaLeft);
			ivImageAreaCenter = (ImageView)findViewById(R.id.ivTextAreaCenter);
			ivImageAreaRight = (ImageView)findViewById(R.id.ivTextAreaRight);
		}
		
		// Each button gets a fixed semi-transparent dark background on every call.
		llTextAreaLeft.setBackgroundColor(Color.parseColor("#CC2D2D2D"));
		llTextAreaCenter.setBackgroundColor(Color.parseColor("#CC202020"));
		llTextAreaRight.setBackgroundColor(Color.parseColor("#CC0C0C0C"));
		
		ivImageAreaLeft.setImageResource(R.drawable.align_left_t);
		ivImageAreaCenter.setImageResource(R.drawable.align_center_t);
		ivImageAreaRight.setImageResource(R.drawable.align_right_t);
		
		if(changePoint.equals(ALIGN_L))
		{
			ivImageAreaLeft.setImageResource(R.drawable.align_left);
			ivImageAreaCenter.setImageResource(R.drawable.align_center_t);
			ivImageAreaRight.setImageResource(R.drawable.align_right_t);
		}else if(changePoint.equals(ALIGN_C))
		{
			ivImageAreaLeft.setImageResource(R.drawable.align_left_t);
			ivImageAreaCenter.setImageResource(R.drawable.align_center);
			ivImageAreaRight.setImageResource(R.drawable.align_right_t);
		}else if(changePoint.equals(ALIGN_R))
		{
			ivImageAreaLeft.setImageResource(R.drawable.align_left_t);
			ivImageAreaCenter.setImageResource(R.drawable.align_center_t);
			ivImageAreaRight.setImageResource(R.drawable.align_right);
		}
		
		int gravity = convertAlignString(changePoint);
		m_etContents.setGravity(gravity);
		m_szCurrentTextArea = changePoint;
	}
	
	/**
	 * Works out m_fScale and the card size. For example, with a 1080x1920 screen at density 3, a
	 * 72 px status bar, a 150 px ad and a 720x1280 image, the height left is 1920-120-135-72-150 =
	 * 1443, so the scales are 1.5 and 1.127 and the card is 811x1443.
	 */
	private boolean initDisplayScale()
	{
		if(null == m_bmOriginalImg)
		{
			Toast.makeText(WallPaperMakerMain.this, "기본 배경 이미지를 불러오는데 실패했습니다.", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		// Once m_nScaleTimeout reaches 5, scaling is refused and the same failure toast as for a
		// missing bitmap is shown.
		if(m_nScaleTimeout >= 5)
		{
			Toast.makeText(WallPaperMakerMain.this, "기본 배경 이미지를 불러오는데 실패했습니다.", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		int cardBaseWidth = m_bmOriginalImg.getWidth();
		int cardBaseHeight = m_bmOriginalImg.getHeight();
		int statusbarHeight = 0;
		// Reads the system status bar height through its dimen resource id; if the resource is not
		// found, 0 is subtracted.
		int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0) {
		    statusbarHeight = getResources().getDimensionPixelSize(resId);
		}
		float adBanner = getAdHeight();
		float screenWidth = DisplayHelper.getDeviceWidth(this);
		// The height left for the card is the device height minus 40 dp, 45 dp, the status bar and
		// the ad height from getAdHeight.
		float screenHeight = DisplayHelper.getDeviceHeight(this) - DisplayHelper.PxFromDp(this, 40) - DisplayHelper.PxFromDp(this, 45) - statusbarHeight - adBanner;
		
		float width_scale = screenWidth/cardBaseWidth;
		float height_scale = screenHeight/cardBaseHeight;
		
		// The smaller of the two factors wins, so the card fits both across and down.
		m_fScale = width_scale; 
		if(width_scale > height_scale)
		{
			m_fScale = height_scale; 
		}
		
		m_nCardWidth = changeScaleSize(cardBaseWidth);
		m_nCardHeight = changeScaleSize(cardBaseHeight);
		return true;
	}
	
	/**
	 * Returns bounds.left plus bounds.width(), the right edge of the ink measured from the drawing
	 * origin; bounds starting at 2 and 50 wide give 52.
	 */
	public int getTextWidth(String text, Paint paint) {  
	    // Get the bounds of the text, using our Paint object as a measuring device 
	    Rect bounds = new Rect();
	    paint.getTextBounds(text, 0, text.length(), bounds);

	    // Adjust the width slightly to account for the bearing of the first and last letters
	    int width = bounds.left + bounds.width();

	    return width; 
	}  
	
	/**
	 * A path not under the external storage root gets the root put in front of it, so
	 * "/fonts/a.ttf" becomes root + "/fonts/a.ttf".
	 */
	private boolean changeFont(String path, String szCurrentFontIdx, String  szCurrentFontFileName)
	{
		try {
			
			String root = Environment.getExternalStorageDirectory().toString();
			if(null == path || !path.startsWith(root))
			{
				path = root + path;
			}
			File file = new File(path);
			// When the plain font file is missing, FileManager is asked to decrypt the file at the
			// path getEncryptFilePath gives for it, so Typeface can read it.
			if(!file.exists())
			{
				FileManager.decryptFile(FileManager.getEncryptFilePath(path));
			}
			
			// After the typeface loads, the file is encrypted again. The current-font fields
			// change only when an EditText exists to receive the typeface.
			Typeface typeface = Typeface.createFromFile(path);
			if(null != typeface)
			{
				FileManager.encryptFile(path);
				if(null != m_etContents)
				{
					m_etContents.setTypeface(typeface);
					m_szCurrentFontPath = path;
					m_szCurrentFontIdx = szCurrentFontIdx;
					m_szCurrentFontFileName = szCurrentFontFileName;
				}
			}
			
			// Returns true whenever no exception was thrown, even if no EditText was there to take
			// the font; any exception gives false.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	private void changeBackgroundImage(String idx, String url, boolean isProgress, boolean isFirst)
	{
		new BitmapDownloadTask(isProgress, isFirst, idx).execute(new String[]{url});
	}
	
	
	
	/**
	 * Downloads a background image on a worker thread. Back on the UI thread, a non-null result
	 * replaces m_bmOriginalImg, records its idx and rebuilds the card; a null result keeps the
	 * current card.
	 */
	private class BitmapDownloadTask extends AsyncTask<String, Float, Bitmap>
	{

		private boolean m_isDialogVisible = false;
		private boolean m_isFirst = false;
		private String m_szIdx = null;
		
		private BitmapDownloadTask(boolean isDialogVisible, boolean isFirst, String idx) {
			super();
			m_isDialogVisible = isDialogVisible;
			m_isFirst = isFirst;
			m_szIdx = idx;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(m_isDialogVisible)
			{
				showProgressDialog();
			}
		}

		@Override
		protected Bitmap doInBackground(String... params){
			
			final String url = params[0];
			
			// An empty URL returns null without opening a connection.
			if(WallPaperMakerHelper.isEmpty(url))
				return null;

			return downloadBitmap(url);
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			if(m_isDialogVisible)
			{
				hideProgressDialog();
			}
			
			if (null != bitmap)
			{
				
				if(null != m_bmOriginalImg)
				{
					RecycleUtils.recycleBitmap(m_bmOriginalImg);
					m_bmOriginalImg = null;
				}
				
				m_bmOriginalImg = bitmap;
				m_szCurrentImageIdx = m_szIdx;
				initCardArea(m_isFirst);
				// Only the task created with isFirst set also rebuilds the font strip after the
				// card.
				if(m_isFirst)
				{
					initFont();
				}
			}
			
		}
	}
	
	
	/**
	 * @Method Name : initFontDownload 
	 * @변경이력 : 최근 사용한 폰트 정보를 불러온다.
	 */
	protected void initFontDownload() {
		// Reads the most recent "FONT" row: column 0 is the font idx and column 6 its path. The
		// part after the last '/' becomes the file name, so "/a/b/font.ttf" gives "font.ttf".
		RecentlyItemDB db = new RecentlyItemDB(this);
		Cursor c = db.selectItem("FONT", "1");
		int cnt = c.getCount();
		String path = null;
		if (c != null && cnt > 0 && c.moveToFirst()) {
			path = c.getString(6);
			m_szCurrentFontIdx = c.getString(0);
			m_szCurrentFontFileName = path.substring(path.lastIndexOf("/")+1, path.length());
			path = c.getString(6);
		}
		
		c.close();
		db.close();
		initFont();
		showTutorialDialog();
	}
	
	private void initCardPosition()
	{
	}
	
	private void searchOneline()
	{
	}
	
	private void showTutorialDialog()
	{
	}
	
	private void changeAlloffBottomTap()
	{
		// Does nothing until initBottomTabLayout has looked up all four panels, so a touch on the
		// card before that closes nothing.
		if(null == m_sgDeco || null == m_llBackground || null == m_llFont || null == m_llColor || null == m_llTextAreaSort)
		{
			return;
		}
		m_sgDeco.changeAlloff();
		m_llBackground.setVisibility(View.GONE);
		m_llFont.setVisibility(View.GONE);
		m_llColor.setVisibility(View.GONE);
		m_llTextAreaSort.setVisibility(View.GONE);
	}
	
	private void initBottomTabLayout()
	{
		m_llBackground = (LinearLayout)findViewById(R.id.llBackground);
		m_llFont = (LinearLayout)findViewById(R.id.llFont);
		m_llColor = (LinearLayout)findViewById(R.id.llColor);
		m_llTextAreaSort = (LinearLayout)findViewById(R.id.llTextAreaSort);
			
		m_llBackground.setOnClickListener(null);
		m_llFont.setOnClickListener(null);
		m_llColor.setOnClickListener(null);
		m_llTextAreaSort.setOnClickListener(null);
		displayMetrics = this.getResources().getDisplayMetrics();
		// Each tab icon is square, one twelfth of the screen width, rounded down to a multiple of
		// 3. A 1080 px screen gives 90x90, and 1000 gives 83 and then 81.
		mWidth = displayMetrics.widthPixels/12;
        mHeight = (mWidth / 3) * 3;
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(mWidth, mHeight);
		params.gravity = Gravity.CENTER;
		ImageView background = new ImageView(this);
		background.setLayoutParams(params);
		ImageView textArea = new ImageView(this);
		
		ImageView font = new ImageView(this);
		font.setLayoutParams(params);
		ImageView color = new ImageView(this);
		color.setLayoutParams(params);
		ImageView gravity = new ImageView(this);
		gravity.setLayoutParams(params);
		
		m_sgDeco = (OnelineBottomTabLayout)findViewById(R.id.sgDeco);
		m_sgDeco.addMenu(ID_BACKGROUND, background, R.drawable.btn_textbg_edit01_on, R.drawable.btn_textbg_edit01);
		m_sgDeco.addMenu(ID_FONT, font, R.drawable.btn_textbg_edit02_on, R.drawable.btn_textbg_edit02);
		m_sgDeco.addMenu(ID_COLOR, color, R.drawable.btn_textbg_edit03_on, R.drawable.btn_textbg_edit03);
		m_sgDeco.addMenu(ID_GRAVITY, gravity, R.drawable.btn_textbg_edit04_on, R.drawable.btn_textbg_edit04);
		// Each tab's dot gets its word beside it, inside the tab so a tap on the word picks the tab.
		// On a reset the tabs are already there and these icons are not placed, so no word is added.
		ImageView[] icons = {background, font, color, gravity};
		int[] words = {R.string.maker_tab_background, R.string.font, R.string.maker_tab_color, R.string.maker_tab_align};
		for(int i = 0; i < icons.length; i++)
		{
			if(null == icons[i].getParent()) continue;
			TextView word = new TextView(this);
			word.setText(words[i]);
			word.setTextColor(getResources().getColor(R.color.text_primary));
			word.setPadding(DisplayHelper.PxFromDp(this, 6), 0, 0, 0);
			((LinearLayout) icons[i].getParent()).addView(word);
		}
		// Each tab shows or hides its own panel and always closes the other three, so at most one
		// panel is open at a time.
		m_sgDeco.setOnSelectedListener(new OnelineBottomTabLayout.OnSelectedListener() {
			
			@Override
			public void onSelectedMenu(ImageView view) {
				
				if(ID_BACKGROUND == view.getId())
				{
					if(m_llBackground.getVisibility() == View.GONE)
					{
						m_llBackground.setVisibility(View.VISIBLE);
					}else
					{
						m_llBackground.setVisibility(View.GONE);
					}
					m_llFont.setVisibility(View.GONE);
					m_llColor.setVisibility(View.GONE);
					m_llTextAreaSort.setVisibility(View.GONE);
					
				}else if(ID_FONT == view.getId())
				{
					if(m_llFont.getVisibility() == View.GONE)
					{
						m_llFont.setVisibility(View.VISIBLE);
					}else
					{
						m_llFont.setVisibility(View.GONE);
					}
					m_llBackground.setVisibility(View.GONE);
					m_llColor.setVisibility(View.GONE);
					m_llTextAreaSort.setVisibility(View.GONE);
					
				}else if(view.getId() == ID_COLOR)
				{
					if(m_llColor.getVisibility() == View.GONE)
					{
						m_llColor.setVisibility(View.VISIBLE);
					}else
					{
						m_llColor.setVisibility(View.GONE);
					}
					m_llBackground.setVisibility(View.GONE);
					m_llFont.setVisibility(View.GONE);
					m_llTextAreaSort.setVisibility(View.GONE);
					
				}else if(view.getId() == ID_GRAVITY)
				{
					if(m_llTextAreaSort.getVisibility() == View.GONE)
					{
						m_llTextAreaSort.setVisibility(View.VISIBLE);
					}else
					{
						m_llTextAreaSort.setVisibility(View.GONE);
					}
					
					m_llBackground.setVisibility(View.GONE);
					m_llFont.setVisibility(View.GONE);
					m_llColor.setVisibility(View.GONE);
				}
			}
		});
		m_sgDeco.setSelectedByPos(0); 
	}
	
	/**
	 * Builds the RGB picker: the palette image is stretched to fill the width left between the
	 * margins and the surround image, and both are drawn into one bitmap. A touch on that bitmap
	 * reads the pixel color under the finger.
	 */
	private void initRgbLayout()
	{
		ImageView ivRgbClose = (ImageView)findViewById(R.id.ivRgbClose);
		ivRgbClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showRgbLayout(false);
			}
		});
		
		
		final int nMarginTop = DisplayHelper.PxFromDp(this, 6);
		final int nMarginLeft = DisplayHelper.PxFromDp(this, 12);
		
		Bitmap bmResource = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette01)).getBitmap();
		Bitmap bmSuround = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette02)).getBitmap();
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// For example, with a 1080 px display, 36 px margins and a 100 px surround, the palette is
		// stretched to 1080-72-100 = 908 px.
		final int source_width = display.getWidth() - (nMarginLeft * 2) - bmSuround.getWidth();
		bmResource = Bitmap.createScaledBitmap(bmResource, source_width, bmResource.getHeight(), true);
		final Bitmap bmColorPoint = ((BitmapDrawable)getResources().getDrawable(R.drawable.color_palette_select)).getBitmap();
		
		// The combined bitmap is the full display width and the palette height plus a top and
		// bottom margin; vPoint is given the same size so its marker lines up with the touch.
		final Bitmap bmAllRgb = Bitmap.createBitmap(display.getWidth(), bmResource.getHeight() + (nMarginTop * 2), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmAllRgb);
		canvas.drawBitmap(bmResource, nMarginLeft, nMarginTop, new Paint());
		canvas.drawBitmap(bmSuround, nMarginLeft + source_width, nMarginTop, new Paint());
		
		
		final Paint pntPoint = new Paint();
		// Draws the selection marker centered on the last picked point.
		final View vPoint = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) 
			{
				if(m_nCurrentRgbX != -1 && m_nCurrentRgbY != -1)
				{
					canvas.drawBitmap(bmColorPoint, m_nCurrentRgbX -  bmColorPoint.getWidth()/2, m_nCurrentRgbY - bmColorPoint.getHeight()/2 , pntPoint);
				}
				super.onDraw(canvas);
			}
		};
		vPoint.setWillNotDraw(false);
		vPoint.setLayoutParams(new LinearLayout.LayoutParams(bmAllRgb.getWidth(), bmAllRgb.getHeight()));
		
		final ImageView rgbImage = new ImageView(this){
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				
				final int nx = (int)event.getX();
				final int ny = (int)event.getY();
				
				// Only touches strictly inside the margins are used; with a 1080x(h) bitmap and 36
				// px side margins, x must be between 37 and 1043.
				if(nx > nMarginLeft && nx < bmAllRgb.getWidth() - nMarginLeft && ny > nMarginTop && ny < bmAllRgb.getHeight() - nMarginTop)
				{
					m_nCurrentRgbX = nx;
					m_nCurrentRgbY = ny;
					// The color is read from the ImageView's own bitmap at the touch coordinates.
					Bitmap bmRng = ((BitmapDrawable)getDrawable()).getBitmap();
					final int color = bmRng.getPixel(nx, ny);
					switch (event.getAction()) 
					{
					// ACTION_DOWN falls through into ACTION_MOVE: it first moves the selection to
					// palette slot 0, then applies the color like a move does.
					case MotionEvent.ACTION_DOWN:
						if(null != m_arPalette && m_arPalette.size() > 0)
						{
							changePaletteFocus(0);
						}
					case MotionEvent.ACTION_MOVE:
						changeFontColorSet(convertARGB(color));
						try {
							if(null != m_arPalette && m_arPalette.size() > 0)
							{
								// Slot 0 of the palette takes the picked color, so the first
								// swatch comes to show the custom color.
								m_arPalette.get(0).setColor(m_szCurrentFontColor);
								m_arPalette.get(0).getIvPalette().setColor(m_szCurrentFontColor);
							}
						} catch (Exception e) {}
						break;
					default:
						return true;
					}
					
					vPoint.invalidate();
				}
				return true;
			}
		};
		
		rgbImage.setImageBitmap(bmAllRgb);
		RelativeLayout rlBoader = (RelativeLayout)findViewById(R.id.rlRgbBoader);
		rlBoader.addView(rgbImage);
		rlBoader.addView(vPoint);
	}
	
	/**
	 * Drops alpha and pads each channel to two hex digits; red 255, green 8 and blue 0 give
	 * "#ff0800".
	 */
	private String convertARGB(int color)
	{
		String R, G, B;
		R = Integer.toHexString(Color.red(color));
		G = Integer.toHexString(Color.green(color));
		B = Integer.toHexString(Color.blue(color));

		R = R.length() == 1 ? "0" + R : R ;
		G = G.length() == 1 ? "0" + G : G ;
		B = B.length() == 1 ? "0" + B : B ;

		return "#" + R + G + B;
	}
	
	/**
	 * Deletes files in the font folder that no row in the font database names, by plain or
	 * encrypted file name, and encrypts the rest. It then shows up to 10 recent fonts followed by
	 * a "more" tile.
	 */
	private void initFont()
	{
		final Cursor c = fontDB.getAllColumns();
		final LinearLayout llFontContents = (LinearLayout)findViewById(R.id.llRecentFont);
		llFontContents.removeAllViews();
		
		// The folder path is built from the external storage root, "/data/data/", the package name
		// and "/files".
		String path = Environment.getExternalStorageDirectory() + "/data/data/" + getPackageName() + "/files";
		File file = new File(path);
		
		if(file.exists())
		{
			//폴더 내부의 파일의 수만큼 반복
			for(String f : file.list())
			{
				//선행 조건.
				if(null != c)
				{
					c.moveToFirst();
					boolean isExists = false;
					while(!c.isAfterLast())
					{
						// Column 3 holds the font's file path; a folder file is kept when it
						// matches either that file name or the encrypted name derived from it.
						String fullPath = FileManager.getFileName(c.getString(3));
						String encryptPath = FileManager.getEncryptFilePath(fullPath);
						if (f.equals(fullPath) || f.equals(encryptPath)) {
							isExists = true;
							break;
						}
						c.moveToNext();
					}
					
					if(!isExists)
					{
						File fileDel = new File(path + "/" + f);
						if(fileDel.exists())
						{
							fileDel.delete();
						}						
					}
				}
			}
			
			FileManager.encryptFolder(path);
		}

		final int cnt = c.getCount();
		// Rows are read from the last back toward the first, so the rows inserted last appear
		// first in the strip.
		if(c.moveToLast())
		{
			for (int i = 0; i < cnt; i++) {
				
				// After ten tiles the loop keeps counting but adds nothing, so the strip holds at
				// most ten fonts.
				if(i >= 10)
					continue;
				
				final String idx = c.getString(1);
				final byte[] blob = c.getBlob(2);
				String filePath = c.getString(3);
				FontImageLayout m_tvFontLayout = new FontImageLayout(this, blob);
				
				llFontContents.addView(m_tvFontLayout);
				final String fileName = filePath.substring(filePath.lastIndexOf("/")+1, filePath.length());
				m_tvFontLayout.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// The tile click loads the font from the app's files directory by the file
						// name taken from column 3.
						changeFont(getFilesDir()+"/"+fileName, idx, "testfile");
					}
			    	
			    });
				c.moveToPrevious();
			}
		}
		
		FontMoreLayout m_tvFontMore = new FontMoreLayout(this);
		llFontContents.addView(m_tvFontMore);
		m_tvFontMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeAlloffBottomTap();
				// The "more" tile opens the picker with request code 103, and onActivityResult
				// applies and records the chosen font.
				changeFromImage(103);
				
			}
			
		});
		
		final LinearLayout llFontSize0 = (LinearLayout)findViewById(R.id.llFontSize0);
		final LinearLayout llFontSize1 = (LinearLayout)findViewById(R.id.llFontSize1);
		final LinearLayout llFontSize2 = (LinearLayout)findViewById(R.id.llFontSize2);
		final LinearLayout llFontSize3 = (LinearLayout)findViewById(R.id.llFontSize3);
		final LinearLayout llFontSize4 = (LinearLayout)findViewById(R.id.llFontSize4);
		final LinearLayout llFontSize5 = (LinearLayout)findViewById(R.id.llFontSize5);
		final LinearLayout llFontSize6 = (LinearLayout)findViewById(R.id.llFontSize6);
		
		llFontSize0.setOnClickListener(this);
		llFontSize1.setOnClickListener(this);
		llFontSize2.setOnClickListener(this);
		llFontSize3.setOnClickListener(this);
		llFontSize4.setOnClickListener(this);
		llFontSize5.setOnClickListener(this);
		llFontSize6.setOnClickListener(this);
	}
	
	/**
	 * The seven size icons are looked up on first use. Each call resets all of them and then shows
	 * the highlighted image for the one whose view id matches.
	 */
	private void changeFontSizeImageOpacity(int type)
	{
		if(null == m_ivFontSize00)
		{
			m_ivFontSize00 = (ImageView)findViewById(R.id.ivFontSize00);
			m_ivFontSize01 = (ImageView)findViewById(R.id.ivFontSize01);
			m_ivFontSize02 = (ImageView)findViewById(R.id.ivFontSize02);
			m_ivFontSize03 = (ImageView)findViewById(R.id.ivFontSize03);
			m_ivFontSize04 = (ImageView)findViewById(R.id.ivFontSize04);
			m_ivFontSize05 = (ImageView)findViewById(R.id.ivFontSize05);
			m_ivFontSize06 = (ImageView)findViewById(R.id.ivFontSize06);
		}
		
		m_ivFontSize00.setImageResource(R.drawable.textsize_00);
		m_ivFontSize01.setImageResource(R.drawable.textsize_01);
		m_ivFontSize02.setImageResource(R.drawable.textsize_02);
		m_ivFontSize03.setImageResource(R.drawable.textsize_03);
		m_ivFontSize04.setImageResource(R.drawable.textsize_04);
		m_ivFontSize05.setImageResource(R.drawable.textsize_05);
		m_ivFontSize06.setImageResource(R.drawable.textsize_06);
		
		if(type == R.id.ivFontSize00)
		{
			m_ivFontSize00.setImageResource(R.drawable.textsize_00_t);
		}else if(type == R.id.ivFontSize01)
		{
			m_ivFontSize01.setImageResource(R.drawable.textsize_01_t);
		}else if(type == R.id.ivFontSize02)
		{
			m_ivFontSize02.setImageResource(R.drawable.textsize_02_t);
		}else if(type == R.id.ivFontSize03)
		{
			m_ivFontSize03.setImageResource(R.drawable.textsize_03_t);
		}else if(type == R.id.ivFontSize04)
		{
			m_ivFontSize04.setImageResource(R.drawable.textsize_04_t);
		}else if(type == R.id.ivFontSize05)
		{
			m_ivFontSize05.setImageResource(R.drawable.textsize_05_t);
		}else if(type == R.id.ivFontSize06)
		{
			m_ivFontSize06.setImageResource(R.drawable.textsize_06_t);
		}
	}
	
	/**
	 * An 80 dp white tile with a text thumbnail that takes the leftover height (weight 1) above a
	 * 30 dp name row.
	 */
	private class FontLayout extends LinearLayout
	{
		private TextView m_tvFontThumb;
		private TextView m_tvFontName;
		
		
		public FontLayout(Context context) {
			super(context);
			
			final int nMarginLeft = DisplayHelper.PxFromDp(context, 3);
			final int nMarginRight = DisplayHelper.PxFromDp(context, 4);
			
			LayoutParams llParams = new LayoutParams(DisplayHelper.PxFromDp(context, 80), DisplayHelper.PxFromDp(context, 80));
			llParams.setMargins(nMarginRight, 0, nMarginRight, 0);
			setBackgroundColor(Color.parseColor("#ffffff"));
			setLayoutParams(llParams);
			setPadding(nMarginLeft, nMarginLeft, nMarginLeft, 0);
			setOrientation(LinearLayout.VERTICAL);
			
			/**
			 * 폰트 썸네일 설정
			 */
			m_tvFontThumb = new TextView(context);
			m_tvFontThumb.setBackgroundColor(Color.parseColor("#fafafa"));
			m_tvFontThumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			m_tvFontThumb.setTextColor(Color.parseColor("#4c4c4c"));
			m_tvFontThumb.setGravity(Gravity.CENTER);
			// Weight 1 with MATCH_PARENT makes the thumbnail take all the height the name row
			// leaves.
			m_tvFontThumb.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
			addView(m_tvFontThumb);
			
			/**
			 * 폰트 이름 표시
			 */
			m_tvFontName = new TextView(context);
			m_tvFontName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			m_tvFontName.setTextColor(Color.parseColor("#999999"));
			m_tvFontName.setGravity(Gravity.CENTER);
			m_tvFontName.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayHelper.PxFromDp(context, 30)));
			addView(m_tvFontName);
		}
		
		public TextView getFontThumbnail()
		{
			return m_tvFontThumb;
		}
		
		public TextView getFontName()
		{
			return m_tvFontName;
		}
	}
	
	/**
	 * An 80 dp tile that shows a font thumbnail decoded from database bytes.
	 */
	private class FontImageLayout extends LinearLayout
	{
		private ImageView m_tvFontThumb;
		
		
		public FontImageLayout(Context context, byte[] bytes) {
			super(context);
			
			final int nMarginLeft = DisplayHelper.PxFromDp(context, 3);
			final int nMarginRight = DisplayHelper.PxFromDp(context, 4);
			
			LayoutParams llParams = new LayoutParams(DisplayHelper.PxFromDp(context, 80), DisplayHelper.PxFromDp(context, 80));
			llParams.setMargins(nMarginRight, 0, nMarginRight, 0);
			setBackgroundColor(Color.parseColor("#ffffff"));
			setLayoutParams(llParams);
			setPadding(nMarginLeft, nMarginLeft, nMarginLeft, 0);
			setOrientation(LinearLayout.VERTICAL);
			
			/**
			 * 폰트 썸네일 설정
			 */
			m_tvFontThumb = new ImageView(context);
			// Null bytes leave the thumbnail empty instead of trying to decode.
			if(null != bytes)
				m_tvFontThumb.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
			addView(m_tvFontThumb);
		}
		
		public ImageView getFontThumbnail()
		{
			return m_tvFontThumb;
		}
	}
	
	/**
	 * The fixed last tile in the font strip, drawn from the "more" resources.
	 */
	private class FontMoreLayout extends LinearLayout
	{
		
		public FontMoreLayout(Context context) {
			super(context);
			
			final int nMarginRight = DisplayHelper.PxFromDp(context, 4);

			LayoutParams llParams = new LayoutParams(DisplayHelper.PxFromDp(context, 80), DisplayHelper.PxFromDp(context, 80));   
			llParams.setMargins(nMarginRight, 0, nMarginRight, 0);
			setBackgroundResource(R.drawable.texttype_more);
			setLayoutParams(llParams);
			setOrientation(LinearLayout.VERTICAL);
			setGravity(Gravity.CENTER);
			
			ImageView moreText = new ImageView(context);
			moreText.setImageResource(R.drawable.texttype_more_text);
			addView(moreText);
		}
	}
	
	
	/**
	 * Builds a full-size centered white message that puts the given name into its fixed text.
	 */
	private LinearLayout addNotItemLayout(String name)
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout llWrapper = new LinearLayout(WallPaperMakerMain.this);
		llWrapper.setOrientation(LinearLayout.VERTICAL);
		llWrapper.setGravity(Gravity.CENTER);
		llWrapper.setLayoutParams(params);
		
		TextView tvText = new TextView(WallPaperMakerMain.this);
		tvText.setText("최근 사용한 " + name + "이 없습니다");
		tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tvText.setTextColor(Color.WHITE);
		tvText.setGravity(Gravity.CENTER);
		llWrapper.addView(tvText);
		return llWrapper;
	}
	
	
	/**
	 * Wires the three background sources: the gallery through ACTION_PICK, the built-in picker
	 * with type 101, and the theme shop screen, whose result is matched by result code.
	 */
	private void initBackgroundLayout()
	{
		TextView tvGallery = (TextView)findViewById(R.id.tvGallery);
		tvGallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeAlloffBottomTap();
				Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, REQUESTCODE_ALBUM);
			}
		});

		TextView tvBackground = (TextView)findViewById(R.id.tvBackground);
		tvBackground.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeFromImage(101);
			}
			
		});
		
		TextView tvPhoneThemeShop = (TextView)findViewById(R.id.tvPhoneThemeShop);
		tvPhoneThemeShop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		    	// The screen is opened through DefaultFragmentActivity with the class name of the
		    	// fragment to host.
		    	Intent i = new Intent(WallPaperMakerMain.this, DefaultFragmentActivity.class);
				i.putExtra("clsName", WallPaperMakerFromPTS.class.getName());
				startActivityForResult(i, GET_IMAGE_PHONETHEMESHOP);
			}
		});
	}

	/**
	 * Handles the crop, gallery, font-picker and theme-shop results. Each image branch makes the
	 * decoded bitmap the new background and rebuilds the card; the font branch applies and records
	 * the chosen font.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The crop screen returns a file path, not a bitmap; the file is decoded and passed to
		// removeToFilePath only when decoding succeeded.
		if(requestCode == REQUEST_IMAGE_CROP)
		{
			if(resultCode == RESULT_OK && data != null)
			{
				String imagePath = data.getStringExtra("imagePath");
				if(null != imagePath)
				{
					Bitmap bmImage = BitmapHelper.bitmapToFilePath(imagePath);
					if(null != bmImage)
					{
						m_isExactilyState = true;
						m_bmOriginalImg = bmImage;
						BitmapHelper.removeToFilePath(imagePath);
						m_ivCard.setImageBitmap(m_bmOriginalImg);
						initCardArea(false);
					}
				}
			}
		}
		
		
		// The gallery URI is turned into a file path through BitmapHelper before it is decoded.
		if (requestCode == REQUESTCODE_ALBUM && resultCode == RESULT_OK) 
		{
			Message msg = new Message();
			String strImagePath = BitmapHelper.getImageRealPathFromURI(this, data.getData());
			if(null != strImagePath)
			{
				Bitmap bmImage2 = BitmapHelper.bitmapToFilePath(strImagePath);
				if(null != bmImage2)
				{
					m_isExactilyState = true;
					m_bmOriginalImg = bmImage2;
					BitmapHelper.removeToFilePath(strImagePath);
					m_ivCard.setImageBitmap(m_bmOriginalImg);
					initCardArea(false);
				}
			}
		}
		
		
		// The chosen font comes back as a ThemeItem with its folder in "FilePath". Its thumbnail
		// is taken from ImageManager3 by the encoded thumb URL.
		if (103 == requestCode) 
		{
			if(resultCode == RESULT_OK && data != null)
			{
				Bundle bundle = data.getExtras();
				if(null != bundle)
				{
					ThemeItem themeItem = (ThemeItem)bundle.getSerializable("ThemeItem");
					final String fileName = bundle.getString("FilePath")+"/"+themeItem.fileName;
					final String imageURL = themeItem.thumbUrl;
					final String idx = String.valueOf(themeItem.id);
					final String imagePath = ImageManager3.getInstance(this).encodingUrl(imageURL);
					final Bitmap bitmap = ImageManager3.getInstance(this).getBitmap(imagePath);
					
					// Only the file name after the last '/' is kept, so "dir/x.ttf" is looked up
					// as x.ttf in the app's files directory.
					final String fontFile = fileName.substring(fileName.lastIndexOf("/")+1, fileName.length());
					changeFont(getFilesDir()+"/"+fontFile, idx, "testfile");
					// Stores the font with its PNG thumbnail bytes and a timestamp, then rebuilds
					// the strip so it appears at the front.
					recentlyFontDB(idx, returnBitmap(bitmap), fileName, getDate());
					initFont();
					
				} 
			}
		}
		else if (GET_IMAGE_PHONETHEMESHOP == resultCode) {
			if(data != null)
			{
				Bundle bundle = data.getExtras();
				if(null != bundle)
				{
					try {
						String imagePath = bundle.getString("imagePath");
						if(null != imagePath)
						{
							Bitmap bmImage2 = BitmapHelper.bitmapToFilePath(imagePath);
							BitmapHelper.removeToFilePath(imagePath);
							if(null != bmImage2)
							{
								try {
									if(null != m_ivCard)
									{
										RecycleUtils.recycleBitmap(m_ivCard);
									}
								} catch (Exception e) {
								}
								
								m_isExactilyState = true;
								m_bmOriginalImg = bmImage2;
								m_ivCard.setImageBitmap(bmImage2);
								initCardArea(false);
							}
						} 
						
					} catch (Exception e) {}
				} 
			}
		}
	}
	
	/**
	 * The same number is sent as the "picture_type" extra and used as the request code; this class
	 * passes 101 for backgrounds and 103 for fonts.
	 */
	public void changeFromImage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("picture_type", type);
        Intent intent = new Intent(WallPaperMakerMain.this, DefaultFragmentActivity.class);
        intent.putExtra("clsName", WallPaperMakerView.class.getName());
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, type);
    }
	
	/**
	 * One palette swatch: its view, its index in the color array and its color string. Slot 0's
	 * color is overwritten by the RGB picker.
	 */
	private class PaletteVo
	{
		private PaletteImage m_ivPalette;
		private int m_nPosition;
		private String m_szColor;
		
		
		private PaletteVo(PaletteImage ivPalette, int nPosition, String szColor) {
			super();
			m_ivPalette = ivPalette;
			m_nPosition = nPosition;
			m_szColor = szColor;
		}

		private PaletteImage getIvPalette() {
			return m_ivPalette;
		}
		
		private int getPosition() {
			return m_nPosition;
		}
		
		private void setColor(String color) {
			m_szColor = color;
		}
		
		private String getColor() {
			return m_szColor;
		}
		
	}
	
	/**
	 * A round swatch: a gray outer disc 18 dp in radius with the color disc of 15 dp inside it,
	 * leaving a 3 dp ring; at density 3 these are 54 and 45 px.
	 */
	private class PaletteImage extends View
	{
		
		private String m_szColor;
		private boolean m_isValue = false;
		
		public PaletteImage(Context context, String szColor) {
			super(context);
			m_szColor = szColor;
		}
		
		public void setSelect(boolean isValue)
		{
			m_isValue = isValue;
			invalidate();
		}
		
		public void setColor(String color)
		{
			m_szColor = color;
			invalidate();
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			
			final int nRadius = DisplayHelper.PxFromDp(WallPaperMakerMain.this, 18);
			final int nRadius2 = DisplayHelper.PxFromDp(WallPaperMakerMain.this, 15);
			
			/**
			 * 외곽선 모양 지정
			 */
			Paint pt = new Paint();
			pt.setColor(Color.parseColor("#888888"));
			pt.setAntiAlias(true);
			canvas.drawCircle(nRadius, nRadius, nRadius, pt);
			
			if(m_szColor != null)
			{
				// The "rgb" marker draws an image instead of a color disc, so parseColor never
				// sees it here.
				if(!m_szColor.equals("rgb"))
				{
					Paint pt2 = new Paint();
					pt2.setColor(Color.parseColor(m_szColor));
					pt2.setAntiAlias(true);
					canvas.drawCircle(nRadius, nRadius, nRadius2, pt2);
				}else
				{
					Bitmap bmColor = ((BitmapDrawable)getResources().getDrawable(R.drawable.textcolor_2_8)).getBitmap();
					canvas.drawBitmap(bmColor, 0, 0, new Paint());
				}
			}
			
			// The selection overlay is drawn last, on top of the swatch.
			if(m_isValue)
			{
				Bitmap bmColor = ((BitmapDrawable)getResources().getDrawable(R.drawable.textcolor_select)).getBitmap();
				canvas.drawBitmap(bmColor, 0, 0, new Paint());
			}
		}
	}
	
	/**
	 * Fills the palette panel with 16 swatches, 8 per row, rebuilding m_arPalette from scratch. It
	 * also switches back from the RGB picker to the palette view.
	 */
	private void initColorLayout()
	{
		showRgbLayout(false);
		if(null == m_arPalette)
		{
			m_arPalette = new ArrayList<PaletteVo>();
		}else
		{
			m_arPalette.clear();
		}
		
		LinearLayout llPalette = (LinearLayout)findViewById(R.id.llPalette);
		// Setting a listener, even an empty one, makes the container clickable, so taps between
		// swatches are taken by it.
		llPalette.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		llPalette.removeAllViews();
		final String szColor[] = {"#808080", "#df3327", "#f26522", "#f7941d", "#ffcc00", "#fff799", "#ced31f", "#89be2e", "#9e005d", "#440e62", "#1b1464", "#003471", "#0076a3", "#9fefff", "#ffffff", "rgb"};  
		final int ROW_COLOR_COUNT = 8;

		// 16 colors divided by 8 per row gives 2 rows; each row has 8 equal-weight cells, and any
		// cell past the end of the array stays empty.
		for(int i = 0; i < Math.ceil(szColor.length/(float)ROW_COLOR_COUNT); i++){ 
			LinearLayout llRow = new LinearLayout(this); 
			llRow.setGravity(Gravity.CENTER_VERTICAL);
			llRow.setPadding(DisplayHelper.PxFromDp(this, 6), DisplayHelper.PxFromDp(this, 3), DisplayHelper.PxFromDp(this, 6), DisplayHelper.PxFromDp(this, 3));
			llPalette.addView(llRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
			
			for(int c = 0; c < ROW_COLOR_COUNT; c ++){ 
				LinearLayout ll = new LinearLayout(this);
				ll.setGravity(Gravity.CENTER);
				llRow.addView(ll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)); 
				
				try 
				{
					// Swatches are added in idx order, so the list index in m_arPalette equals the
					// idx stored in the tag, which the click handler uses to find its entry.
					int idx = i * ROW_COLOR_COUNT + c;
					if(idx < szColor.length)
					{
						final String color = szColor[idx].trim();
						final PaletteImage ivPalette = new PaletteImage(this, color);
                    	ivPalette.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(null == m_etContents)
									return;
								
								if(m_arPalette == null || m_arPalette.size() <= 0)
									return;
								
								// The color is read from the list entry rather than the array, so
								// slot 0 uses the picker's latest color; the "rgb" swatch opens
								// the picker instead of changing the color.
								String szColor = m_arPalette.get((Integer)v.getTag()).getColor();
								if(!szColor.equals("rgb"))
								{
									changeFontColorSet(szColor);
									changePaletteFocus((Integer)v.getTag());
								}else
								{
									showRgbLayout(true);
								}
							}
						});
                    	
                    	ll.addView(ivPalette, new LinearLayout.LayoutParams(DisplayHelper.PxFromDp(this, 36), DisplayHelper.PxFromDp(this, 36)));
                    	ivPalette.setTag(new Integer(idx));
                    	m_arPalette.add(new PaletteVo(ivPalette, idx, color));
					}
				} catch (Exception e) {
				}
				
				
				
			} 
			
			
		} 
	}
	
	/**
	 * Shows either the RGB picker or the swatch grid, never both.
	 */
	private void showRgbLayout(boolean isShowRgb)
	{
		LinearLayout llRgb = (LinearLayout)findViewById(R.id.llRgb);
		LinearLayout llPalette = (LinearLayout)findViewById(R.id.llPalette);
		
		if(isShowRgb)
		{
			llRgb.setVisibility(View.VISIBLE);
			llPalette.setVisibility(View.GONE);
		}else
		{
			llRgb.setVisibility(View.GONE);
			llPalette.setVisibility(View.VISIBLE);
		}
	}
	
	private void changePaletteFocus(int position)
	{
		if(m_arPalette == null && m_arPalette.size() <= 0)
			return;
		
		// Marks only the entry whose position matches and clears all the others, then stores the
		// position so initCardArea can apply the same color again.
		for(int i = 0; i < m_arPalette.size(); i++){
			
			if(m_arPalette.get(i).getPosition() == position)
			{
				m_arPalette.get(i).getIvPalette().setSelect(true);
			}else
			{
				m_arPalette.get(i).getIvPalette().setSelect(false);
			}
		}
		m_nCurrentPaletePosition = position;
	}
	
	/**
	 * The three alignment buttons send their clicks to this activity's onClick.
	 */
	private void initGravityLayout()
	{
		final LinearLayout llLeft = (LinearLayout)findViewById(R.id.llTextAreaLeft);
		final LinearLayout llCenter = (LinearLayout)findViewById(R.id.llTextAreaCenter);
		final LinearLayout llRight = (LinearLayout)findViewById(R.id.llTextAreaRight);
		
		llLeft.setOnClickListener(this);
		llCenter.setOnClickListener(this);
		llRight.setOnClickListener(this);
	}

	/**
	 * Sends clicks from the size and alignment buttons by view id; the size buttons act only when
	 * an EditText exists.
	 */
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.llFontSize0)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_0);
			}
		}else if(v.getId() == R.id.llFontSize1)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_1);
			}
		}else if(v.getId() == R.id.llFontSize2)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_2);
			}
		}else if(v.getId() == R.id.llFontSize3)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_3);
			}
		}else if(v.getId() == R.id.llFontSize4)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_4);
			}
		}else if(v.getId() == R.id.llFontSize5)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_5);
			}
		}else if(v.getId() == R.id.llFontSize6)
		{
			if(null != m_etContents)
			{
				changeFontSize(TEXT_SIZE_TYPE_6);
			}
		}else if(v.getId() == R.id.llTextAreaLeft)
		{
			changeTextAreaSort(ALIGN_L);
		}else if(v.getId() == R.id.llTextAreaLeft)
		{
			changeTextAreaSort(ALIGN_L);
		}else if(v.getId() == R.id.llTextAreaCenter)
		{
			changeTextAreaSort(ALIGN_C);
		}else if(v.getId() == R.id.llTextAreaRight)
		{
			changeTextAreaSort(ALIGN_R);
		}
	}
	
	/**
	 * Returns null for an empty path, any exception or an OutOfMemoryError, so the caller only has
	 * to check for null.
	 */
	private Bitmap downloadBitmap(String path) {
		boolean isEmpty = WallPaperMakerHelper.isEmpty(path);
		if(isEmpty) return null;
		
		Bitmap bitmap = null;
		BufferedInputStream bis = null;

		URL url;
		try 
		{
			url = new URL(path);
			URLConnection conn = url.openConnection();
			conn.connect();
			// The reported content length is used as the buffer size.
			int nSize = conn.getContentLength();

			bis = new BufferedInputStream(conn.getInputStream(), nSize);
			bitmap = BitmapFactory.decodeStream(bis);
			
			bis.close();
		} catch (Exception e) {}
		catch (OutOfMemoryError e) {}

		return bitmap;
    }
	
	/**
	 * Runs after a successful upload: clears the text, restores the box's look and the handles,
	 * and rebuilds the tabs and panels. It keeps the background and the chosen style.
	 */
	private void reset(){
		changeOutMarginSort();
		if(m_controller.getVisibility()!= View.VISIBLE){
			m_controller.setVisibility(View.VISIBLE);
		}
		if(m_llEtMask.getVisibility()!= View.VISIBLE){
			m_llEtMask.setVisibility(View.VISIBLE);
		}
		m_etContents.setEnabled(false);
		m_etContents.setBackgroundResource(R.drawable.edit_textbox);
		int padding = DisplayHelper.PxFromDp(this, 12);
		m_etContents.setPadding(padding, padding, padding, padding);
		m_etContents.setText("");
		m_etContents.setHint(getString(R.string.freedom_one_line));
		if(m_bmOriginalImg == null){   
			Bitmap bgImageBitmap = Bitmap.createBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.make_wallpaper_base)).getBitmap());
			m_bmOriginalImg = bgImageBitmap;
			m_ivCard.setImageBitmap(m_bmOriginalImg);
		}
		// The title bar and bottom tabs are set up again on the existing views; the tab words are
		// not added twice, as noted in initBottomTabLayout.
		initActionBar();
		initBottomTabLayout();
		initBackgroundLayout();
		//프레이먼트 텍스트 위치 설정
		initGravityLayout();
		//프레이먼트 색상 설정
		initColorLayout();
		//프레이먼트 RGB 설정
		initRgbLayout();
		//프레이먼트 폰트탭 설정
		initFont();
	}
	
	 /**
	  * Encodes the bitmap as PNG bytes for the font database; any failure, including a null
	  * bitmap, gives null.
	  */
	 public byte[] returnBitmap(Bitmap bm) {
	    	byte[] img = null;
			try{
				ByteArrayOutputStream bos = new ByteArrayOutputStream();	   
				bm.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos);   
				img = bos.toByteArray();
			}catch(Exception e){
				e.printStackTrace();
			}
			return img;
    }
	 
	 /**
	  * Deletes every row whose index equals idx and then inserts a new one, so each font is stored
	  * once and the one used last is the row inserted last.
	  */
	 public void recentlyFontDB(String idx, byte[] img, String path, String date){
		 	
			Cursor cursor = fontDB.getAllColumns();	
			while(cursor.moveToNext()) {
				FontData data = new FontData();
				data.setId(cursor.getInt(0));
				data.setIndex(cursor.getString(1));
				data.setImagePath(cursor.getBlob(2));
				data.setFilePath(cursor.getString(3));
				data.setDate(cursor.getString(4));
				
				if(data.getIndex().equals(idx)) {
					fontDB.deleteDB(idx);
				}
			}
			// The insert runs whether or not an old row was deleted.
			fontDB.insertDB(idx, img, path, date);
		}
	 
	/**
	 * Local time in the pattern yyyy-MM-dd HH:mm:ss, with a 24-hour clock.
	 */
	private String getDate()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
	 
	/**
	 * Holds one font database row in column order: id, index, thumbnail bytes, file path and date.
	 */
	public class FontData {
		private int id;
		private String index;
		private byte[] imagePath;
		private String filePath;	
		private String date;
		public void setId(int id){
			this.id = id;
		}
		public int getId(){
			return id;
		}
		public void setIndex(String index){
			this.index = index;
		}
		public String getIndex(){
			return index;
		}
		public void setImagePath(byte[] imagePath){
			this.imagePath = imagePath;
		}
		public byte[] getImagePath(){
			return imagePath;
		}
		public void setFilePath(String filePath){
			this.filePath = filePath;
		}
		public String getFilePath(){
			return filePath;
		}
		public void setDate(String date){
			this.date = date;
		}
		public String getDate(){
			return date;
		}
	}
	
	/**
	 * A card-sized overlay that draws the resize handle bitmap at the middle of each vertical
	 * border of the text box.
	 */
	private class Controller extends View
	{
		private int m_nLineHalfWidth;
		private Bitmap m_bmController;
		private Bitmap m_topBmController;
		private Paint m_pntRight;
		private Paint m_pntLeft;
		private Paint m_pntTop;
		
		public Controller(Context context) {
			super(context);
			m_bmController = (((BitmapDrawable)getResources().getDrawable(R.drawable.edit_textbox_handle)).getBitmap());
			m_pntRight = new Paint();
			m_pntRight.setAntiAlias(true);
			m_pntLeft = new Paint();
			m_pntLeft.setAntiAlias(true);
			m_pntTop = new Paint();
			m_pntTop.setAntiAlias(true);
			// The handles are moved 2 px inward from each border line.
			m_nLineHalfWidth = 2; 
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			/**
			 * 에디트 박스 양쪽 핸들 위치 설정
			 */
			final int nRight = m_nEtCurrentX + m_llEtBoader.getWidth() - (m_bmController.getWidth()/2) - m_nLineHalfWidth; // 2 커서 넓이의 절반
			final int nLeft =  m_nEtCurrentX  - (m_bmController.getWidth()/2)  + m_nLineHalfWidth;
			final int nTop =  m_nEtCurrentY + m_llEtBoader.getHeight()/2 - m_bmController.getHeight()/2;
			
			canvas.drawBitmap(m_bmController, nRight, nTop, m_pntRight);
			canvas.drawBitmap(m_bmController, nLeft, nTop, m_pntLeft);
		}
	}
	
	public class UploadImageItem
	{
		public byte[] imageData;
		public long fileSize;
		public String useIdx;
		
	}
	/**
	 * Multipart boundary; each part starts with "--" plus the boundary and CRLF, and the body ends
	 * with "--" plus the boundary plus "--".
	 */
	public String boundary = "***uploadboundary***";

	String lineEnd = "\r\n";
	String twoHyphens = "--";
	/**
	 * Blocking network I/O, called from the worker thread in upLoadImage. It writes a file part
	 * for each bitmap, then a part for each text field, closes the body and reads the whole
	 * response before switching to the UI thread.
	 */
	public void HttpBitmapUpload(String postUrl, HashMap<String, Bitmap> fileBitmap, HashMap<String, String> textList) {

      try {
           
           URL url = new URL(postUrl);
           HttpURLConnection connection = (HttpURLConnection)url.openConnection();
           
           connection.setDoInput(true);
           connection.setDoOutput(true);
           connection.setUseCaches(false);
           connection.setRequestMethod("POST");
           connection.setRequestProperty("Connection", "Keep-Alive");
           connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);
           DataOutputStream request = new DataOutputStream(connection.getOutputStream());
           
           // The "thumb" key is sent as thumb_0.jpg labeled image/jpg; every other key is sent as
           // image_0.png labeled image/png.
           for(String name : fileBitmap.keySet())
        	{
        	   Bitmap bitmap = fileBitmap.get(name);
       			if("thumb".equals(name))
       			{
       				writeFileField(request, name, "thumb" + "_" + 0 + ".jpg", "image/jpg", bitmap);
       			}else
       			{
       				writeFileField(request, name, "image" + "_" + 0 + ".png", "image/png", bitmap);
       			}
        	}
           
           for(String name : textList.keySet())
        	{
        	   writeFormField(request, name, textList.get(name));
        	}
           
            // Ends the body with the closing boundary, which has "--" on both sides.
            request.writeBytes(lineEnd);
            request.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            Log.e("tag", "File is written3");
            request.flush();
            // Opening the input stream sends the request and waits for the server's reply; the
            // response is built one byte at a time into a string.
            InputStream responseStream = connection.getInputStream();
            StringBuffer b =  new StringBuffer();

            int ch;
            while( ( ch = responseStream.read() ) != -1  ) {
                b.append( (char)ch );
            }

            final String response = b.toString();
            request.close();
            
            runOnUiThread(new Runnable() {
    			
				@Override
    			public void run() {
					// A response of "-1" counts as a failure and only shows a toast. Any other
					// response is taken as the new item's idx: the editor is reset and the next
					// screen opens with type 2 and that idx.
					if (response.equals("-1")) {
						Toast.makeText(WallPaperMakerMain.this, 
								WallPaperMakerMain.this.getString(R.string.network_unstable), 
								Toast.LENGTH_SHORT).show();
					} else {
						reset();
						Toast.makeText(WallPaperMakerMain.this, 
								WallPaperMakerMain.this.getString(R.string.saved_maker_bg), 
								Toast.LENGTH_SHORT).show();
						
						// The progress dialog is hidden on the UI thread on every path, including
						// the exception handler below.
						Bundle bundle = new Bundle();
						bundle.putInt("type", 2);
						bundle.putString("idx", response);
						
						Intent i = new Intent(WallPaperMakerMain.this, DefaultFragmentActivity.class);
						i.putExtra("clsName", NegaMakeBG.class.getName());
						i.putExtra("bundle", bundle);
						startActivity(i);
					}
	            	
	            	hideProgressDialog();
    			}
    			
    		});
            
            
            
      } catch (Exception e) { // Exception 처리 
    	  e.printStackTrace();
    	  
    	  runOnUiThread(new Runnable() {
  			
			@Override
  			public void run() {
            	
            	hideProgressDialog();
  			}
  			
  		});
      }
	}
	
	/**
	 * A null bitmap adds no part. Otherwise the bitmap is encoded as PNG and sent as one file part
	 * with its disposition and content type headers.
	 */
	private void writeFileField(DataOutputStream request, String name, String filename, String fileType, Bitmap data) {
		
		  if(null == data)
		  {
			  return;
		  }
		  
		  try {
			    ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The quality argument is ignored for PNG, so 0 does not lower the output.
				data.compress(Bitmap.CompressFormat.PNG, 0, stream);
				byte[] file = stream.toByteArray();
			  
		      InputStream input = new ByteArrayInputStream(file);
		      request.writeBytes(twoHyphens + boundary + lineEnd);
		      request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\";filename=\"" + filename + "\"" + lineEnd);
		      request.writeBytes("Content-Type: " + fileType + lineEnd);
		      request.writeBytes(lineEnd);

		      // Because the source is a ByteArrayInputStream, available() is the exact number of
		      // bytes left, so each read fills bufferSize and the loop ends when that reaches 0.
		      // 2500 bytes go out as 1024, 1024 and 452.
		      int bufferSize = Math.min(input.available(), 1024);
		      byte[] data2 = new byte[bufferSize];
		      int bytesRead = input.read(data2, 0, bufferSize);
		      while (bytesRead > 0) {
		         request.write(data2, 0, bufferSize);
		         bufferSize = Math.min(input.available(), 1024);
		         bytesRead = input.read(data2, 0, bufferSize);
		      }
		      request.writeBytes(lineEnd);
		      input.close();
		      
		  } catch (Exception e) {
		      Log.e("tag", "AndroidUploader.writeFormField: got: " + e.getMessage());
		  }
	}

	/**
	 * One text part: the boundary line, the disposition header naming the field, a blank line, the
	 * value and a closing CRLF.
	 */
	private void writeFormField(DataOutputStream request, String fieldName, String fieldValue) {
	      
	    try {
	    	request.writeBytes(twoHyphens + boundary + lineEnd);
	    	request.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + lineEnd);
	    	request.writeBytes(lineEnd);
	    	request.writeBytes(fieldValue);
	    	
	    	request.writeBytes(lineEnd);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Builds the preview: the text box is captured at screen scale, scaled back to image pixels
	 * and drawn over a copy of the original, and the result is shrunk to 360x600. It leaves
	 * m_bmCard filled and the box's background and handles hidden.
	 */
	private Bitmap returnBitmap()
	{
		if(null == m_bmOriginalImg)
			return null;
		
		try {
			
			m_bmCard = Bitmap.createBitmap(m_bmOriginalImg.getWidth(), m_bmOriginalImg.getHeight(), Bitmap.Config.ARGB_8888);
			
			Canvas dest = new Canvas(m_bmCard);
			dest.drawBitmap(m_bmOriginalImg, 0, 0, new Paint());

			
			
			// The box's background and handles are removed so the capture shows only the text.
			m_etContents.setBackgroundDrawable(null);
			
			if(m_controller.getVisibility()!= View.GONE)
			{
				m_controller.setVisibility(View.GONE);
			}
			
			m_llEtBoader.buildDrawingCache();
			
			// The drawing cache is copied because that cache belongs to the view.
			m_bmText = Bitmap.createBitmap(m_llEtBoader.getDrawingCache());
			// Dividing by m_fScale turns the capture into image pixels; with a scale of 0.75, a
			// 324x100 box at (108,430) becomes 432x133 drawn at (144,573).
			final int scale_width = changeOriginalSize(m_bmText.getWidth());
			final int scale_height = changeOriginalSize(m_bmText.getHeight());
			Bitmap dm = Bitmap.createScaledBitmap(m_bmText, scale_width, scale_height, true);
			
			final int scale_x = changeOriginalSize(m_nEtCurrentX);
			final int scale_y = changeOriginalSize(m_nEtCurrentY);
			dest.drawBitmap(dm, scale_x, scale_y, new Paint());
			
			// The final size is fixed at 360x600 whatever the image's proportions, and no
			// filtering is used.
			return Bitmap.createScaledBitmap(m_bmCard, 360, 600, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	public void requestLoader(int loaderNo) {
		getSupportLoaderManager().initLoader(loaderNo, null, this);
	}
	/**
	 * LoaderManager.initLoader calls this only when no loader with the id passed to requestLoader
	 * exists yet.
	 */
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		return new WallPaperMakerLoader(this, id);
	}

	/**
	 * Composes the full-size image the same way returnBitmap() does, adds a 360x600 compressed
	 * thumbnail, and uploads both with the user id and the visibility flag on a new thread.
	 */
	private void upLoadImage(final String openYn)
	{
		if(null == m_bmOriginalImg)
			return;
		
		try {
			
			// The m_bmCard left by the preview is recycled before the final image is built.
			if(null != m_bmCard)
			{
				RecycleUtils.recycleBitmap(m_bmCard);
				m_bmCard = null;
			}
			
			m_bmCard = Bitmap.createBitmap(m_bmOriginalImg.getWidth(), m_bmOriginalImg.getHeight(), Bitmap.Config.ARGB_8888);
			
			Canvas dest = new Canvas(m_bmCard);
			dest.drawBitmap(m_bmOriginalImg, 0, 0, new Paint());

			
			
			m_etContents.setBackgroundDrawable(null);
			
			if(m_controller.getVisibility()!= View.GONE)
			{
				m_controller.setVisibility(View.GONE);
			}
			
			m_llEtBoader.buildDrawingCache();
			
			m_bmText = Bitmap.createBitmap(m_llEtBoader.getDrawingCache());
			final int scale_width = changeOriginalSize(m_bmText.getWidth());
			final int scale_height = changeOriginalSize(m_bmText.getHeight());
			Bitmap dm = Bitmap.createScaledBitmap(m_bmText, scale_width, scale_height, true);
			
			final int scale_x = changeOriginalSize(m_nEtCurrentX);
			final int scale_y = changeOriginalSize(m_nEtCurrentY);
			dest.drawBitmap(dm, scale_x, scale_y, new Paint());
			
			// The thumbnail is encoded by BitmapHelper and decoded back into a Bitmap so
			// writeFileField can encode it again.
			final Bitmap compressBmp = BitmapHelper.byteArrayToBitmap(BitmapHelper.bitmapToCompressImage(Bitmap.createScaledBitmap(m_bmCard, 360, 600, false)));
			
			// The progress dialog is shown on the UI thread before the thread starts;
			// HttpBitmapUpload hides it when the request ends.
			showProgressDialog();
			
	        new Thread(new Runnable(){
	        	@Override
	        	public void run(){

	        		HashMap<String, Bitmap> fileBitmap = new HashMap<String, Bitmap>();
	        		HashMap<String, String> stringParam = new HashMap<String, String>();
	        		// The thread reads m_bmCard from the field, so that bitmap must not be
	        		// recycled or replaced until the upload has finished.
	        		fileBitmap.put("image", m_bmCard);
	        		fileBitmap.put("thumb", compressBmp);
	        		
	        		stringParam.put("user_idx", AccountManager.getUserId(WallPaperMakerMain.this));
	        		stringParam.put("visible", openYn);
	        		HttpBitmapUpload("http://upload.example:702/pts_maker/pts_bg_maker2", fileBitmap, stringParam);
	        	}
	        }).start();
		} catch (Exception e) {
			e.printStackTrace();
			
			hideProgressDialog();
		}
	}
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
}
