/*
 * Shows a grid of daily check-in stamp images loaded from AttendDB. Slots without a stored image
 * are hidden, and slot 32 is hidden in every case. Days up to the current day are greyed out, and
 * attended days get a completion mark. The constructor only inflates the layout, and nothing is
 * loaded until init() is called. setServerDate must therefore come before init() for the server's
 * day to replace the device's day of the month.
 */
package com.telredex.app.pts.eventbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.AttendDB;
import com.telredex.app.pts.util.BitmapHelper;

import java.util.Calendar;

public class EventCheckInInfo extends LinearLayout{
	private View view;
	private final int resource = R.layout.view_event_attend_checkin_layout;
	private Context mContext;
	private LayoutInflater mInflater;
	private ImageView[] rImage;
	LinearLayout.LayoutParams lp;
	private LinearLayout[] rLayout;

	private DisplayMetrics mDisplayMetrics;
	
	/**
	 * Tile width and height in pixels, computed in init() from the screen width.
	 */
	private float mWidth;
	private float mHeight;
	
	private String mServerDate = null;
	
	/**
	 * Expects a day of the month as a decimal string, such as "15". It is read only by init(), so
	 * it has no effect on a grid that is already built.
	 */
	public void setServerDate(String date){
		this.mServerDate = date;
	}
	
	public EventCheckInInfo(Context context) {
		this(context, null);
	}

	public EventCheckInInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated layout to this LinearLayout. view is that
		// root, and the check-in image ids are looked up through it.
		view = mInflater.inflate(resource, this);
	}
	
	public void init(){
		mDisplayMetrics = mContext.getResources().getDisplayMetrics();
		// Sizes the tiles so about four and a half fit across the screen. For example, 1080 px
		// divided by 4.5 gives 240 px square tiles.
		mWidth = mDisplayMetrics.widthPixels/(float)4.5;
    
		mHeight = mWidth;
		
		lp = new LinearLayout.LayoutParams((int)mWidth, (int)mHeight);
    	lp.setMargins(2, 2, 2, 2);
    	
    	rImage = new ImageView[32];
    	rImage[0] = (ImageView)view.findViewById(R.id.check_in_image1);
    	rImage[1] = (ImageView)view.findViewById(R.id.check_in_image2);
    	rImage[2] = (ImageView)view.findViewById(R.id.check_in_image3);
    	rImage[3] = (ImageView)view.findViewById(R.id.check_in_image4);
    	rImage[4] = (ImageView)view.findViewById(R.id.check_in_image5);
    	rImage[5] = (ImageView)view.findViewById(R.id.check_in_image6);
    	rImage[6] = (ImageView)view.findViewById(R.id.check_in_image7);
    	rImage[7] = (ImageView)view.findViewById(R.id.check_in_image8);
    	rImage[8] = (ImageView)view.findViewById(R.id.check_in_image9);
    	rImage[9] = (ImageView)view.findViewById(R.id.check_in_image10);
    	rImage[10] = (ImageView)view.findViewById(R.id.check_in_image11);
    	rImage[11] = (ImageView)view.findViewById(R.id.check_in_image12);
    	rImage[12] = (ImageView)view.findViewById(R.id.check_in_image13);
    	rImage[13] = (ImageView)view.findViewById(R.id.check_in_image14);
    	rImage[14] = (ImageView)view.findViewById(R.id.check_in_image15);
    	rImage[15] = (ImageView)view.findViewById(R.id.check_in_image16);
    	rImage[16] = (ImageView)view.findViewById(R.id.check_in_image17);
    	rImage[17] = (ImageView)view.findViewById(R.id.check_in_image18);
    	rImage[18] = (ImageView)view.findViewById(R.id.check_in_image19);
    	rImage[19] = (ImageView)view.findViewById(R.id.check_in_image20);
    	rImage[20] = (ImageView)view.findViewById(R.id.check_in_image21);
    	rImage[21] = (ImageView)view.findViewById(R.id.check_in_image22);
    	rImage[22] = (ImageView)view.findViewById(R.id.check_in_image23);
    	rImage[23] = (ImageView)view.findViewById(R.id.check_in_image24);
    	rImage[24] = (ImageView)view.findViewById(R.id.check_in_image25);
    	rImage[25] = (ImageView)view.findViewById(R.id.check_in_image26);
    	rImage[26] = (ImageView)view.findViewById(R.id.check_in_image27);
    	rImage[27] = (ImageView)view.findViewById(R.id.check_in_image28);
    	rImage[28] = (ImageView)view.findViewById(R.id.check_in_image29);
    	rImage[29] = (ImageView)view.findViewById(R.id.check_in_image30);
    	rImage[30] = (ImageView)view.findViewById(R.id.check_in_image31);
    	rImage[31] = (ImageView)view.findViewById(R.id.check_in_image32);
    	// The 32nd slot starts hidden, whatever the database holds.
    	rImage[31].setVisibility(View.GONE);
		AttendDB db = new AttendDB(mContext);
	    int today;
	    // Without a server date, the device calendar's day of the month is used.
	    if(mServerDate == null){
	    	today = Calendar.getInstance().get(Calendar.DATE);
	    }else{
	    	// an unparsable server date counts as day 0
	    	today = 0;
	    	try{
	    		today = Integer.valueOf(mServerDate);
	    	}catch(Exception e){
	    		
	    	}
	    }

		// Index i maps to day i+1 in AttendDB. A slot is hidden when its day has no image.
		for( int i =0; i<=rImage.length-1; i++){
			Bitmap image = db.getAttendImage(i+1);
			if(image == null){
				rImage[i].setVisibility(View.GONE);
			}
		}
		
		for( int i =0; i<=rImage.length; i++){
			Bitmap image = db.getAttendImage(i+1);
			if(image != null){
				// 오늘날짜 이전은 계산.
				if(i <today){
					image = BitmapHelper.toGrayscale(image);
				}
			}
			if(image != null){
				BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),image);
				rImage[i].setBackgroundDrawable(bitmapDrawable);
				// The shared lp gives each shown image the computed square size with a 2 px margin
				// on every side.
				rImage[i].setLayoutParams(lp);
			}
			
			// An attended day keeps its stamp as the background and gets the completion drawable
			// as its foreground image.
			if(db.isAttendance(i+1)){
				try{
					ImageView view = new ImageView(mContext);
					view.setImageResource(R.drawable.event_complete);
					rImage[i].setImageResource(R.drawable.event_complete);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		
	}

}
