/*
 * Builds a reusable header bar by inflating a fixed layout into itself. The left image and the
 * title text raise one left action, and every right-side control raises one right action; both go
 * to an ITitleBarListener set by the owner. Callers pick the right side with setRightBtnImage,
 * setRightBtnText or setSnowEffectView, each showing its own view and hiding only some of the
 * others. The listener is read at click time, so it may be set before or after these setters, and
 * clicks with no listener are ignored. showNoticeBtn adds a notice control whose icon reflects two
 * stored preference values.
 */
package com.telredex.app.pts.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;

public class TitleBar extends FrameLayout {
	private LayoutInflater mInflater;
	private ITitleBarListener mTitleListener;
	private Context mContext;
	private TextView mTitleText;
	private ImageView mRightButton;
	private final int resource = R.layout.titlebar_layout;
	private final int resource_global = R.layout.titlebar_layout_global;
	private View view;

	public TitleBar(Context context) {
		super(context);
		mContext = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// With this as root the layout is attached to the bar, and inflate returns that root, so
		// view is this bar and both lookups reach the same children.
		view = mInflater.inflate(resource, this);
		
		// Both the left image and the title text report onLeftAction; the null check lets clicks
		// before setTitleBarListener pass silently.
		findViewById(R.id.titlebar_img).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mTitleListener != null)
							mTitleListener.onLeftAction();
					}
				});
		mTitleText = (TextView) view
				.findViewById(R.id.titlebar_title);
		mTitleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTitleListener != null)
					mTitleListener.onLeftAction();
			}
		});

		showLine();
	}

	public void setTitleBarListener(ITitleBarListener titlebarListener) {
		mTitleListener = titlebarListener;
	}

	public void setTitleName(String title) {
		mTitleText.setText(title);
	}

	public void setLeftBtnImage(int img) {
		ImageView left_btn = (ImageView) findViewById(R.id.titlebar_img);
		left_btn.setImageResource(img);
	}

	/**
	 * Switches the right side to an image: hides the text variant, shows the image, and makes the
	 * view_rignt_click area visible and clickable so taps in it raise onRightAction; calling it
	 * again replaces that listener rather than adding one.
	 */
	public void setRightBtnImage(int img) {
		findViewById(R.id.titlebar_right_text).setVisibility(View.GONE);
		mRightButton = (ImageView) view
				.findViewById(R.id.titlebar_right_button);
		mRightButton.setImageResource(img);
		mRightButton.setVisibility(View.VISIBLE);

		findViewById(R.id.view_rignt_click).setVisibility(View.VISIBLE);
		findViewById(R.id.view_rignt_click).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mTitleListener != null)
							mTitleListener.onRightAction();
					}
				});
	}

	/**
	 * Hides the text and the image only; view_rignt_click keeps its visibility and listener if
	 * setRightBtnImage or setSnowEffectView ran earlier.
	 */
	public void removeRightBtn() {
		findViewById(R.id.titlebar_right_text).setVisibility(View.GONE);
		findViewById(R.id.titlebar_right_button).setVisibility(View.GONE);
	}

	/**
	 * Only the image is hidden here, and the click listener goes on the text view itself rather
	 * than on view_rignt_click.
	 */
	public void setRightBtnText(String text) {
		this.hideRightBtnImage();
		TextView btn = (TextView) findViewById(R.id.titlebar_right_text);
		btn.setText(text);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTitleListener != null)
					mTitleListener.onRightAction();
			}
		});
	}

	public void setBaseLeftBtn() {
		this.setLeftBtnImage(R.drawable.img_arrow_left_b);
	}

	/**
	 * Replaces the left image with the logo and hides img_line; the title text still raises
	 * onLeftAction.
	 */
	public void setBaseLeftBtn_Global() {
		findViewById(R.id.titlebar_img).setVisibility(View.GONE);
		findViewById(R.id.logo).setVisibility(View.VISIBLE);
		view.findViewById(R.id.img_line).setVisibility(View.GONE);
	}

	public void showLine() {
	}

	public void hideLIne() {
	}

	public void removeimg() {
		((android.widget.ImageView) findViewById(R.id.titlebar_img))
				.setVisibility(View.GONE);
	}

	public void hideRightBtnImage() {
		view.findViewById(R.id.titlebar_right_button).setVisibility(
				View.GONE);
	}

	/**
	 * Works like setRightBtnImage but keeps whatever image the right button already has and leaves
	 * the text variant as it is.
	 */
	public void setSnowEffectView() {
		mRightButton = (ImageView) view
				.findViewById(R.id.titlebar_right_button);
		mRightButton.setVisibility(View.VISIBLE);
		findViewById(R.id.view_rignt_click).setVisibility(View.VISIBLE);
		findViewById(R.id.view_rignt_click).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mTitleListener != null)
							mTitleListener.onRightAction();
					}
				});

	}

	/**
	 * 공지사항 버튼 생성
	 */
	public void showNoticeBtn() {
		// The icon shows as new unless the stored user value equals the stored server value, and a
		// missing user value always counts as unread: user value absent gives the new icon, both
		// equal gives the plain icon.
		String userNotice = (String) Pref.load(mContext, "pref_notice_user");
		if(userNotice==null){
			//공지사항을 한 번도 안 읽었음
			((ImageView)view.findViewById(R.id.img_notice_new)).setImageResource(R.drawable.ico_mypage_notice_new);
		} else if(userNotice.equals((String)Pref.load(mContext, "pref_notice_yyyyMMdd"))){
			//읽은 공지사항이 서버에 있는 공지사항과 같음
			((ImageView)view.findViewById(R.id.img_notice_new)).setImageResource(R.drawable.ico_mypage_notice);
		} else {
			//읽은 공지사항이 서버에 있는 공지사항과 다름
			((ImageView)view.findViewById(R.id.img_notice_new)).setImageResource(R.drawable.ico_mypage_notice_new);
		}
		
		view.findViewById(R.id.layout_notice).setVisibility(View.VISIBLE);
		
		// On tap the server value is copied into the user value so later calls show the plain
		// icon, the icon is reset at once, and the tap is reported through onRightAction like the
		// other right controls.
		view.findViewById(R.id.layout_notice).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String serverValue = (String)Pref.load(mContext, "pref_notice_yyyyMMdd");
				// With no server value stored the user value stays unchanged, so the next
				// showNoticeBtn decides from the old values again.
				if(serverValue!=null)
					Pref.save(mContext, "pref_notice_user", serverValue);
				((ImageView)view.findViewById(R.id.img_notice_new)).setImageResource(R.drawable.ico_mypage_notice);
				
				if (mTitleListener != null)
					mTitleListener.onRightAction();
			}
		});
	}

	/**
	 * All right-side controls share onRightAction, so the callback alone does not tell which one
	 * was tapped.
	 */
	public interface ITitleBarListener {
		void onLeftAction();

		void onRightAction();
	}
}
