/*
 * Runs a popup that has the user pick one of two themes and then shows a results panel. onCreate
 * inflates the layout, applies a background through setThemeVoteBackgroud and attaches one shared
 * click listener to the controls. Tapping either choice updates the two check icons and sets
 * isVoteSelected. The next button refuses to advance until that flag is set; after that it hides
 * the selection panel, shows the results panel and builds the percentage bars and buttons. Cancel
 * and close both finish the activity.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ImageManager3;

public class VoteFragmentPopup extends Activity {

	/**
	 * Set only by changeVoteCheckButton and never cleared; the next-button branch of
	 * voteClickListener reads it as its gate.
	 */
	private boolean isVoteSelected = false;
	private static final int VOTE_THEME_SELECTED_NUMBER_ONE = 1;
	private static final int VOTE_THEME_SELECTED_NUMBER_TWO = 2;
	/**
	 * Percentage given to the first bar in setVotePercentView; the second bar gets the rest, so 10
	 * here means 90 on the right.
	 */
	private static final int VOTE_MIN_RATE_VALUE = 10;

	private LinearLayout mLayoutCompleteBg;
	private LinearLayout mLayoutSelectedBg;
	private int mBackgroundColor;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_vote_fragment_layout);
		
		requestVoteTheme();
		initButton();
	}

	private void initButton() {
		findViewById(R.id.btn_theme_vote_next).setOnClickListener(voteClickListener);
		findViewById(R.id.btn_cancel).setOnClickListener(voteClickListener);
		findViewById(R.id.layout_vote_selected_1).setOnClickListener(voteClickListener);
		findViewById(R.id.layout_vote_selected_2).setOnClickListener(voteClickListener);

		mLayoutSelectedBg = (LinearLayout)findViewById(R.id.layout_selected_bg);
		mLayoutCompleteBg = (LinearLayout)findViewById(R.id.layout_complete_bg);
		
		findViewById(com.ogq.phonethemeshop.R.id.btn_close).setOnClickListener(voteClickListener);
	}
	
	/**
	 * 투표용 테마 정보 요청 
	 */
	private void requestVoteTheme() {
		// temporary fixed background color
		int temporaryBg = Color.parseColor("#ff0000");
		setThemeVoteBackgroud(temporaryBg);
	}
	
	/**
	 * Takes an Integer colour, a Bitmap or a String and picks the branch with instanceof, so null
	 * or any other type matches no branch.
	 */
	private void setThemeVoteBackgroud(Object bg) {
		 
		// 1. argb color[Integer]  
		// 2. Bitmap
		// 3. url[String]
		Bitmap bitmap = null;
		int backgroundRes = 0;
		
		if(bg instanceof Bitmap) {
			bitmap = (Bitmap) bg;
		}
		
		if(bg instanceof Integer) {
			// argb or just color
			backgroundRes = (int)bg;
		}
		
		if(bg instanceof String) {
			// String url
			String image = (String) bg;
			 ImageManager3.getInstance(getApplicationContext()).getBitmap(image);
		}
	}

	/**
	 * The chosen slot gets the checked drawable and the other gets the unchecked one; a value
	 * other than 1 or 2 changes neither icon but still sets the flag.
	 */
	private void changeVoteCheckButton(int  selected) {
		if(selected == VOTE_THEME_SELECTED_NUMBER_ONE) {
			findViewById(R.id.img_vote_check_selected_1).setBackgroundResource(R.drawable.ic_launcher);
			findViewById(R.id.img_vote_check_selected_2).setBackgroundResource(R.drawable.align_center);
		}else if(selected == VOTE_THEME_SELECTED_NUMBER_TWO) {
			findViewById(R.id.img_vote_check_selected_1).setBackgroundResource(R.drawable.align_center);
			findViewById(R.id.img_vote_check_selected_2).setBackgroundResource(R.drawable.ic_launcher);
		}
		
		isVoteSelected = true;
	}

	private void setVoteContentUI() {
	}
	
	/**
	 * Shows the vote percentage bars and adds the theme buttons.
	 */
	private void initCompleteVote() {
		setVotePercentView();
		
		LinearLayout containerTheme = (LinearLayout) findViewById(R.id.layout_theme_button);
		
		// Three buttons are appended on every call, and the container is not cleared first.
		for(int i = 0; i < 3; i++) {
			Button button = new Button(getApplicationContext());
			button.setText(" i == " + i);
			button.setTextColor(Color.parseColor("#000000"));
			button.setBackgroundColor(Color.parseColor("#000000"));
			containerTheme.addView(button);
		}
	}


	private void setVotePercentView() {
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_percent_total);
		
		// The widths depend on the laid-out size, so the work waits for a global layout pass;
		// getWidth() read directly here could still be 0.
		layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				float percentTemp = VOTE_MIN_RATE_VALUE;
				
				// For a 1000 px wide container this gives 100 px on the left and 900 px on the
				// right.
				float leftWidht= layout.getWidth() * percentTemp / 100F;
				findViewById(R.id.layout_vote_percent_1).setMinimumWidth((int)leftWidht);
				((TextView)findViewById(R.id.txt_vote_percent_1)).setText("...");
				
				float rightWidth = layout.getWidth() - leftWidht;
				findViewById(R.id.layout_vote_percent_2).setMinimumWidth((int)rightWidth);
				
				// Float arithmetic, so the label reads "90.0 %" rather than "90 %".
				float percentTempRight = 100 - VOTE_MIN_RATE_VALUE;
				((TextView)findViewById(R.id.txt_vote_percent_2)).setText(percentTempRight + " %");
				
				// removeOnGlobalLayoutListener exists only from API 16, so on older devices the
				// listener stays and re-runs on every layout.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
	}
	
	private View.OnClickListener voteClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_theme_vote_next:
				// Without a selection the user only gets a toast asking them to pick one of the
				// two, and the panels stay as they are.
				if(isVoteSelected == false) {
					Toast.makeText(getApplicationContext(), "둘 중 하나 선택 하세요", Toast.LENGTH_LONG).show();
				}else {
					mLayoutSelectedBg.setVisibility(View.GONE);
					mLayoutCompleteBg.setVisibility(View.VISIBLE);
					initCompleteVote();
				}
				break;
			case R.id.layout_vote_selected_1:
				changeVoteCheckButton(VOTE_THEME_SELECTED_NUMBER_ONE);
				break;
			case R.id.layout_vote_selected_2:
				changeVoteCheckButton(VOTE_THEME_SELECTED_NUMBER_TWO);
				break;
			case R.id.btn_cancel:
				finish();
				break;
			case com.ogq.phonethemeshop.R.id.btn_close:
				
				// close activity
				finish();
				break;
			default:
				break;
			}
		}
	};
}
