/*
 * A sliding detail panel for one ThemeItem. The caller sets the type and item, then calls init.
 * The template type shows up to five preview images in a horizontal strip, sized 3:5 to the
 * strip's height and added once layout reports. The icon type shows the thumbnail and the first
 * image scaled to screen width. Bitmaps are fetched with ImageManager3 on new threads and applied
 * through post on the UI thread. The close and download buttons report through OnClickListener,
 * and recycle passes the image views recorded by addRecycleView to RecycleUtils.
 */
package com.telredex.app.pts.interwork;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.packet.pts.ThemeItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SlidingThemeDetailView extends SlidingAnimationView {
	private Context mContext;
	private DisplayMetrics mDisplayMetrics;
	private CustomHorizontalScrollView mImageScrollView;
	private ScrollView mVerticalScrollView;
	
	private ImageView mThumb;	
	private TextView mTextTitle;
	private TextView mTextInc;
	private TextView mTextPrice;
	private ImageView mBtnClose;
	private Button mBtnDownload;
	private OnClickListener mClickListener;
	private ThemeItem mThemeItem;
	
	/**
	 * Weak references let recycle reach the preview image views without keeping them alive.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	
	/**
	 * Values for setType. init builds the template layout by default, and any other value makes
	 * init do nothing.
	 */
	public static int TYPE_ICON			= 1;	
	public static int TYPE_TEMPLATE		= 0;
	private int mCurrentType = TYPE_TEMPLATE;
	
	/**
	 * onClose comes from the close button. onDownload receives the item current when the download
	 * button is tapped, which is null if setThemeItem was never called.
	 */
	public interface OnClickListener {
		public void onClose();
		public void onDownload(ThemeItem theme);
	}
	
	public void setOnClickListener(OnClickListener listener) {
		mClickListener = listener;
	}
	
	public SlidingThemeDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.sliding_theme_detail, this);
		
		mContext = context;
		mDisplayMetrics = context.getResources().getDisplayMetrics();

		mBtnClose = (ImageView) findViewById(com.ogq.phonethemeshop.R.id.btn_close);
		mBtnDownload = (Button) findViewById(R.id.btn_download);
		mImageScrollView = (CustomHorizontalScrollView) findViewById(R.id.horizontalScrollView);
		mImageScrollView.setStopFling(true);
		mVerticalScrollView = (ScrollView) findViewById(R.id.verticalScrollView);
		mThumb = (ImageView) findViewById(R.id.thumb);
		mTextTitle = (TextView) findViewById(R.id.theme_title);
		mTextInc = (TextView) findViewById(R.id.theme_inc);
		mTextPrice = (TextView) findViewById(R.id.txt_price);
		
		// A click listener makes the panel clickable, so taps on empty areas are consumed instead
		// of reaching views beneath it.
		this.setOnClickListener(new android.view.View.OnClickListener(){	
			@Override
			public void onClick(View v) {
			}
		});
		mBtnClose.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mClickListener != null) {
					mClickListener.onClose();
				}
			}
		});
		
		mBtnDownload.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mClickListener != null) {
					mClickListener.onDownload(mThemeItem);
				}
			}
		});
	}
	
	public SlidingThemeDetailView(Context context) {
        this(context, null);
    }

    public SlidingThemeDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public void setType(int type) {
    	mCurrentType = type;
    }
    
    public void setThemeItem(ThemeItem theme) {
    	mThemeItem = theme;
    }
    
    /**
     * setType and setThemeItem must come first, because init reads both fields.
     */
    public void init() {
    	if(mCurrentType == TYPE_TEMPLATE) {
    		initTemplateLayout();
    	} else if(mCurrentType == TYPE_ICON) {
    		initIconLayout();
    	}
    }
    
    private void initTemplateLayout() {
    	
    	// Hidden before the null check, so the vertical area stays hidden even without an item.
    	mVerticalScrollView.setVisibility(View.GONE);
    	
    	if(mThemeItem == null) return;
    	
    	mThumb.setVisibility(View.GONE);
    	
    	mTextTitle.setText(mThemeItem.title);
    	mTextInc.setText(mThemeItem.whence);
    	// A positive point count shows the formatted price; zero or less shows the free label with
    	// the other background.
    	if (mThemeItem.point > 0) {
    		String point = mContext.getString(R.string.x_point, mThemeItem.point);
			mTextPrice.setText(point);
			mTextPrice.setBackgroundResource(R.drawable.pay_count_01);
		} else {
			mTextPrice.setText("무료");
			mTextPrice.setBackgroundResource(R.drawable.pay_count_02);
		}
    	
    	LinearLayout mImageLayout = (LinearLayout) findViewById(R.id.common_image_layout);
		mImageLayout.removeAllViews();
		// Makes the strip fill the panel so that its height, and thus the image size, follows the
		// layout.
		LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mImageScrollView.setLayoutParams(param);
		// The strip's height is known only after layout, so previews are built whenever this
		// callback fires.
		mImageScrollView.setOnLayoutChangedListener(new CustomHorizontalScrollView.OnLayoutChangeListener() {
			@Override
			public void OnLayoutView(int scrollX) {
				addPreviewItem();			
			}
		});
    }
    
    private void addPreviewItem() {
    	String imageUrls[] = { 
				mThemeItem.image1Url, mThemeItem.image2Url,
				mThemeItem.image3Url, mThemeItem.image4Url,
				mThemeItem.image5Url };
		// 스크롤뷰 높이에 맞춰 3:5 비율로 이미지 크기를 계산한다
		
		LinearLayout mImageLayout = (LinearLayout) findViewById(R.id.common_image_layout);
		// Clearing first stops repeated layout callbacks from adding duplicate images.
		mImageLayout.removeAllViews();
       	
		for (String url : imageUrls) {
			// Null URLs are skipped, so the strip can hold fewer than five images.
			if(url != null) {
				final ImageView imgView = new ImageView(mContext);
				float height = mImageScrollView.getHeight();				
				// Width is three fifths of height: a 500 px strip gives 300 x 500 images. Before
				// layout, both are 0 and the default layout params are kept.
				float width = height/5.0f*3.0f;
				if (width != 0 && height != 0) {
					imgView.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));
				}	
				imgView.setScaleType(ImageView.ScaleType.FIT_XY);
				final String imageUrl = url;
				imgView.setPadding(2, 4, 2, 4);
				addRecycleView(imgView);
				mImageLayout.addView(imgView);
				// One thread per image keeps the fetch off the UI thread. post applies the bitmap
				// on the UI thread, and a null bitmap leaves the view empty.
				new Thread(new Runnable() {
					@Override
					public void run() {
						final Bitmap bm = ImageManager3.getInstance(mContext).getBitmap(imageUrl, true);
						post(new Runnable() {
							@Override
							public void run() {
								if(bm != null) {
									imgView.setImageBitmap(bm);
								}
							}
						});
					}
				}).start();
			}
		}
    }
    
    private void initIconLayout() {
    	// Hidden and cleared before the null check, so a missing item leaves no stale previews.
    	mImageScrollView.setVisibility(View.GONE);
    	final LinearLayout layout_Image = (LinearLayout) findViewById(R.id.icon_preview_layout);
    	layout_Image.removeAllViews();
    	if(mThemeItem == null) return;
    	
    	ImageManager3.getInstance(mContext).displayImage(mThemeItem.thumbUrl, mThumb, true);
    	
    	mTextTitle.setText(mThemeItem.title);
    	mTextInc.setText(mThemeItem.whence);
    	if (mThemeItem.point > 0) {
    		String point = mContext.getString(R.string.x_point, mThemeItem.point);
			mTextPrice.setText(point);
			mTextPrice.setBackgroundResource(R.drawable.pay_count_01);
		} else {
			mTextPrice.setText("무료");
			mTextPrice.setBackgroundResource(R.drawable.pay_count_02);
		}
    	
    		new Thread(new Runnable() {
				@Override
				public void run() {
				final Bitmap bm = ImageManager3.getInstance(mContext).getBitmap(mThemeItem.image1Url, true);
				post(new Runnable() {
					@Override
					public void run() {
						if(bm != null) {
					    	// Scales the bitmap to the full screen width at its own aspect ratio,
					    	// in integer arithmetic. For example, a 720 px screen and a 500 x 900
					    	// bitmap give 720*900/500 = 1296.
					    	float height = mDisplayMetrics.widthPixels*bm.getHeight()/bm.getWidth();
							ImageView imgView = new ImageView(mContext);				
							imgView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)height));
							imgView.setScaleType(ImageView.ScaleType.FIT_XY);

							imgView.setImageBitmap(bm);	
							layout_Image.addView(imgView);
						}
					}
				});
				}
    	}).start();
    }
    
    public void addRecycleView(View view) {
		try {
			mRecycleList.add(new WeakReference<View>(view));
		} catch (Exception e) {}
	}
    
    public void recycle() {
		try {
			// A reference whose view has been collected yields null here. Any exception stops the
			// loop and is ignored, which also skips the clear below.
			for(WeakReference<View> weakSoftRef : mRecycleList)
				RecycleUtils.recursiveRecycle(weakSoftRef.get());
			mRecycleList.clear();
		} catch (Exception e) {}
	}
}
