/*
 * Runs a roulette-style slot game inside a dialog. When the view is created, it sizes the slot
 * artwork from the screen. It then loads the gift list and coupon count on a worker thread, caches
 * gift images in AttendDB, builds the wheel adapter and calls slotGameStart automatically.
 * Starting or continuing a game goes through EventBoxLoader requests, and onLoadFinished passes
 * the server's ResponseGift to mixWheel, which spins the wheel toward the won slot. When scrolling
 * finishes, the stored result goes to getWheelNumber and a win popup. mHaveKongCount and
 * isContinue are shared state that decide what the start button does, and the owner's
 * IEventListener receives the request codes.
 */
package com.telredex.app.pts.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.AttendDB;
import com.telredex.app.pts.eventbox.EventBoxLoader;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.CustomToast;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.app.pts.wheel.AbstractWheelAdapter;
import com.telredex.app.pts.wheel.OnWheelChangedListener;
import com.telredex.app.pts.wheel.OnWheelScrollListener;
import com.telredex.app.pts.wheel.WheelView;
import com.telredex.packet.pts.AttendEventRequest;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.util.ArrayList;
import java.util.Calendar;

/**룰렛 팝업
 * wheel 운영
 */
public class GameSlotPopup extends DialogFragment implements LoaderManager.LoaderCallbacks<Object>, View.OnClickListener {
 

		private final int resource = R.layout.popup_slotgame_layout;
	/**
	 * Static, so it is shared by every instance. showPopup and closePopup each replace it with a
	 * Handler bound to the calling thread's Looper.
	 */
	private static Handler mHandler;
	private View view;

	private WheelView slotWheel;
	private TextView giftText;
	private TextView kongState;
	private TextView winListText;
	private ImageView todayImg;
	AnimationDrawable frameAnimation;
    LinearLayout.LayoutParams mainParams;
	private int mWidth;
	private int mHeight;
	/**
	 * The result of the most recent spin. mixWheel stores it before scrolling, and updateState
	 * reads it when the scroll finishes, so it must be assigned before any scroll starts.
	 */
	private AttendEventResponse.ResponseGift mResultGift;
	/**
	 * Side length in pixels of the square gift bitmaps. It is set in initSlotImageSize, which must
	 * run before SlotAdapter is built, because the adapter scales every image to this size.
	 */
	private int mGiftItemSize;

	/**
	 * True between onScrollingStarted and onScrollingFinished. While it is set, changedListener
	 * skips updateState, so a spin's result is handled once at the end rather than at every item
	 * change.
	 */
	private boolean wheelScrolleFlag = false;
	private Button startButton;
	private ImageView restartIcon;
	private ImageView blackKongalShop;
	private static final int POPUP_VIP_INSTALLCOMPLETE = 0;
	private static final int POPUP_VIP_TYPE_RUN_APK_DOWNLOAD_COMPLETE = 1;
	public static final int REQ_APP = 333;
	public static final int REQ_BLACK_KONG_SOP = 444;
	public static final int REQ_FISNISH = 555;
    public static final int REQ_FRIEND = 111;
    public static final int REQ_VIP = 222;
	private int mCardImageWidth;
	private int mCardImageHeight;
	private int mCardMargin;

	/**
	 * Gift ids in the same order as mGiftItem. Wheel index i shows gift i, and the extra last
	 * wheel index, equal to this list's size, shows the fixed resource image.
	 */
	private ArrayList<String> mGiftIdxList = new ArrayList<>();
	private GiftItem[] mGiftItem;
    private AttendEventResponse.ResponseGift res;

    private IEventListener iEventListener;
	/**
	 * -1 means the count has not been loaded yet, and slotGameStart does nothing while it is
	 * negative. It is set from the gift list response and from every REQ_MY_COUPON result.
	 */
	private int mHaveKongCount = -1;
	private DisplayMetrics mDisplayMetrics;
	/**
	 * Becomes true once a REQ_GAME_START result arrives. From then on, slotGameStart always sends
	 * REQ_GAME_CONTINU, whatever the coupon count.
	 */
	private boolean isContinue = false;


	/**
	 * No-argument constructor, used when the framework recreates the fragment. iEventListener then
	 * stays null, which is why every call to it is null-checked.
	 */
	public GameSlotPopup(){

	}
	public GameSlotPopup(IEventListener iEventListener) {
	this.iEventListener = iEventListener;
	}

	public static GameSlotPopup newInstance(IEventListener iEventListener) {
		GameSlotPopup dialog = new GameSlotPopup(iEventListener);
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

	/**
	 * Tells the owner REQ_FISNISH, then recycles every wheel bitmap. Each recycle has its own try,
	 * so a null entry left by a failed image load cannot stop the rest from being released. The
	 * list is cleared afterward so that no recycled bitmap stays reachable through it.
	 */
	@Override
	public void onDestroyView() {
		Log.d("tag", "gameSlot destroy View");
		if (iEventListener != null) {
			iEventListener.onIEvent(REQ_FISNISH, null);
		}
		for(Bitmap bitmap : mRoulletImage) {
			try {
				bitmap.recycle();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		try {
			mRoulletImage.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroyView();
	}

    /**
     * Dismisses any dialog already registered under the "slotGame" tag, then posts the add and
     * commit with a 1 ms delay so they run after the current message. commitAllowingStateLoss lets
     * the commit go ahead even after the activity has saved its state. The calling thread must
     * have a Looper, because a new Handler is built here.
     */
    public static void showPopup(final FragmentActivity activity,
			IEventListener iEventListener) {
		mHandler = new Handler();                    
		final FragmentTransaction ft = activity.getSupportFragmentManager()
				.beginTransaction();

		Fragment fragInfo = activity.getSupportFragmentManager().findFragmentByTag("slotGame");

		if (fragInfo != null) {
			try {
				((DialogFragment) fragInfo).dismiss();
			} catch (Exception e) {
			}
		}

		ft.addToBackStack(null);

		final DialogFragment newFragment = GameSlotPopup.newInstance(iEventListener);
		ft.setCustomAnimations(android.R.anim.fade_in,
				android.R.anim.fade_out);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ft.add(newFragment, "slotGame");
				ft.commitAllowingStateLoss();
			}
		}, 1L);
	}

	/**
	 * The lookup runs in a posted runnable, so it sees fragments committed by an earlier posted
	 * showPopup. mHandler is cleared only when a dialog was found and dismissed.
	 */
	public static void closePopup(final FragmentActivity activity) {
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Fragment fragInfo = activity.getSupportFragmentManager().findFragmentByTag("slotGame");
				if (fragInfo != null) {
					((DialogFragment) fragInfo).dismiss();
					mHandler = null;
				}
			}
		}, 1);
	}

	@Override
	public void onStart() {
		super.onStart();
		// This sets the animation style on the activity's window attributes, not on the dialog's
		// own window.
		getActivity().getWindow().getAttributes().windowAnimations = R.style.slot_dialog_test;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.dialog_slot);
		setCancelable(true);
        // Stored here because initSlotImageSize reads it during onCreateView, which the framework
        // always calls after onCreate.
        mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
        mWidth  = mDisplayMetrics.widthPixels / 5;
        mHeight = mDisplayMetrics.widthPixels / 5;
        mainParams = new LinearLayout.LayoutParams(mWidth, mHeight);

	}
	private LinearLayout mRootLayout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);
		mRootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
		// Kept hidden until initGifImage has loaded the gift list and built the wheel on the UI
		// thread.
		mRootLayout.setVisibility(View.GONE);
		winListText = (TextView) view.findViewById(R.id.winlist_text);
		// A TextView scrolls a MARQUEE ellipsis only while it is selected and single-line.
		winListText.setSelected(true);
		winListText.setSingleLine(true);
		winListText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		slotWheel = (WheelView) view.findViewById(R.id.slot_wheel);
		restartIcon = (ImageView) view.findViewById(R.id.restart_kong_icon);
		restartIcon.bringToFront();
		startButton = (Button) view.findViewById(R.id.btn_start);
		startButton.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View arg0) {
				slotGameStart();
			}
		});
		blackKongalShop = (ImageView) view.findViewById(R.id.kongal_shop);
		blackKongalShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callBlackKongShop();
			}
		});

		giftText = (TextView) view.findViewById(R.id.slot_gitf_text);
		kongState = (TextView) view.findViewById(R.id.txt_kong_state);
		initSlotImageSize();

		return view;
	}
    private static final int ROULETTE_USE_KONG                = 5;
	/**
	 * Decides by coupon count and isContinue. A negative count does nothing. If a game is already
	 * continuing, it sends REQ_GAME_CONTINU. Otherwise, below 3 it notifies REQ_BLACK_KONG_SOP and
	 * closes the dialog, and from 3 up it shows ReadyGoPopup for 3000 ms before sending
	 * REQ_GAME_START. Example: count 2 with isContinue false opens the shop, while count 5 starts
	 * a game.
	 */
	public void slotGameStart() {
			if (mHaveKongCount >= 0) {
				if (mHaveKongCount < 3) {
					 if (isContinue) {
						 requestLoader(EventBoxLoader.REQ_GAME_CONTINU);
					 } else {
						 if (iEventListener != null) {
								iEventListener.onIEvent(REQ_BLACK_KONG_SOP, null);
						}
						dismiss();
					}
				} else {
					if (isContinue) {
						requestLoader(EventBoxLoader.REQ_GAME_CONTINU);
					} else {
						// Re-enabled in onLoadFinished once the loader delivers, so repeated taps
						// cannot queue several start requests.
						startButton.setEnabled(false);
						ReadyGoPopup.show(getActivity());
						new Handler().postDelayed(new Runnable() {
							public void run() {
								ReadyGoPopup.close(getActivity());
								requestLoader(EventBoxLoader.REQ_GAME_START);
							}
						}, 3000);
					}
				}
			}

	}

	public void callBlackKongShop() {
		if (iEventListener != null) {
			iEventListener.onIEvent(REQ_BLACK_KONG_SOP, null);
		}
		dismiss();
	}


	/**
	 * Sets the share title, the preview link and the text in ShareApps first, then shows
	 * FriendSharePopup. Each channel code it reports runs the ShareApps call written in its case,
	 * and the FACEBOOK case opens DefaultFragmentActivity hosting FacebookShareFragment instead.
	 */
	public void requestFriendRecommend() {
		FriendSharePopup dialog = new FriendSharePopup();
		ShareApps.setThemeTitleUrl(getString(R.string.share_facebook_title));
		ShareApps.setThemePreviewUrl(getString(R.string.app_download_link));
		ShareApps.shareText(getActivity().getString(R.string.share_pts_desc), ShareApps.SHARE_RECOMMAND_ROULLET);
		dialog.showPopup((BaseActivity)getActivity(), getActivity().getString(R.string.friend_recommend_content), new IEventListener() {
			@Override
			public void onIEvent(int reqCode, GiftItem item) {
				switch (reqCode) {
				   case FriendSharePopup.FACEBOOK:
                        Intent intent = new Intent(getActivity(), DefaultFragmentActivity.class);
                        intent.putExtra("clsName", FacebookShareFragment.class.getName());
                        startActivity(intent);
					    break;
				   case FriendSharePopup.KAKAOTALK:
					   ShareApps.shareKakaoTalk(getActivity());
						break;
				   case FriendSharePopup.MESSAGE:
					   ShareApps.shareMessage(getActivity());
							break;

				   case FriendSharePopup.SMS:
					   ShareApps.shareTwitter(getActivity());
							break;

				   case FriendSharePopup.KAKAOSTORY:
					   ShareApps.shareKakaoStory(getActivity());
							break;

				   case FriendSharePopup.ETC:
					   ShareApps.shareBand(getActivity());
							break;
						case FriendSharePopup.CLIPBOARD:
							ShareApps.copyClipboard(getActivity());
							break;
                        default :

				}
			}
		});

	}

	/**
	 * Every size is a proportion of the frame height, which is 55% of the screen height. Example
	 * for a 1920 px tall screen: height 1056, width 957/1187·1056 ≈ 851.4, wheel width 455, card
	 * height 365/512·455 → 324, gift size 455·312/512 → 277, card margin 12/1187·1025.7 → 10, left
	 * margin → 193. initGifImage runs last because the adapter it builds depends on these values.
	 */
	private void initSlotImageSize() {
		float height = mDisplayMetrics.heightPixels/10f * 5.5f;
		float width = 957f / 1187f * height;
		RelativeLayout.LayoutParams slotFrameParams = new RelativeLayout.LayoutParams((int)width ,(int)height);
		{
			View imgFrame = view.findViewById(R.id.img_slot_frame);
			imgFrame.setLayoutParams(slotFrameParams);
		}


		float wconent = 512f / 957f * width;
		float hcontent = 1153f / 1187f * height;
		RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(
				(int)wconent, (int) hcontent);

		wheelParams.leftMargin = (int) (width * 218f / 957f);
		wheelParams.topMargin = (int) (24f / 1187 * height);
		slotWheel.setLayoutParams(wheelParams);
		this.mCardImageWidth = (int)wconent;
		this.mCardImageHeight = (int) (365f / 512f * mCardImageWidth);
		this.mCardMargin = (int) (12f / 1187f * hcontent);
		this.mGiftItemSize = mCardImageWidth * 312 / 512;
        {
            // Example with width 851.4: the remaining-coupon label is 225 px wide and 115/253·225
            // → 102 px high. The count text beside it shares that height.
            int remainKongW = (int) (253f / 957f * width);
            int remainKongH = (int) (115f / 253f * remainKongW);
            LinearLayout.LayoutParams remainKongP = new LinearLayout.LayoutParams(remainKongW, remainKongH);
            LinearLayout.LayoutParams txtKongNumP = new LinearLayout.LayoutParams((int) (393f / 957f * width), remainKongH);
            View remainKongLayout = view.findViewById(R.id.txt_remain_kong);
            remainKongLayout.setLayoutParams(remainKongP);
            view.findViewById(R.id.txt_kong_state).setLayoutParams(txtKongNumP);
        }
		{
			// Example with width 851.4: the panel is 680 px wide and 214/765·680 → 190 px high.
			// The horizontal padding is 106 px, and the vertical padding is 106·44/120 → 38 px.
			int todayItemW = (int) (765f / 957f * width);
			int todaypaddingW = (int) (120f / 957f * width);
			int todaypaddingH = todaypaddingW*44 / 120;
			LinearLayout.LayoutParams todayItemP = new LinearLayout.LayoutParams(todayItemW,(int) (214f / 765f * todayItemW));
			View todayItemLayout = view.findViewById(R.id.layout_today_item);
			todayItemLayout.setLayoutParams(todayItemP);
			todayItemLayout.setPadding(todaypaddingW, todaypaddingH, todaypaddingW, todaypaddingH);
		}
		initGifImage();
	}
	/**
	 * The REQ_GAME_START, REQ_GAME_CONTINU and REQ_GAME_ONE_MORE results all pass through here
	 * into mixWheel.
	 */
	private void oneMoreStartRoulette(AttendEventResponse.ResponseGift res) {
			mixWheel(res);
	}
	/**
	 * Sends the gift request on a worker thread and returns to the UI thread to hide the loading
	 * layer and spin the wheel. A null result reaches mixWheel, which ignores it.
	 */
	private void startRoulette() {
		showProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				AttendEventResponse.ResponseGift res = null;
				try {
					res = checkAndGetGiftState();
					final AttendEventResponse.ResponseGift result = res;
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							hideProgressDialog();
							mixWheel(result);
						}
					});
				} catch (Exception e) {}
			}
		}).start();
	}

	/**
	 * Builds a request_get_gift request carrying the device id, ad id, user idx, a "true" or
	 * "false" vip_ck flag from VipHelper, and the current time in milliseconds as wdate. It blocks
	 * on the network, so it must not run on the UI thread. It returns null when the response or
	 * its result_set is null.
	 */
	private AttendEventResponse.ResponseGift checkAndGetGiftState() throws Exception {
		AttendEventRequest req = new AttendEventRequest();
		AttendEventResponse.ResponseGift res = null;
		req.getParams.put("req", "request_get_gift");
		req.getParams.put("device_id",
				AdvertisingHelper.getDeviceID(getActivity()));
		req.getParams.put("device_ad_id",
				AdvertisingHelper.getAdId(getActivity(), false));
		req.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
		if (VipHelper.isVipServiceTime(getActivity())) {
			req.getParams.put("vip_ck", "true");
		} else {
			req.getParams.put("vip_ck", "false");
		}

		Calendar cal = Calendar.getInstance();
		long currenttimemillis = cal.getTimeInMillis();
		req.getParams.put("wdate", String.valueOf(currenttimemillis));

		Packet<AttendEventRequest> reqPacket = new Packet<AttendEventRequest>(
				req);
		res = (AttendEventResponse.ResponseGift) PTSSession
				.sendPacket("http://app.example:201/sns/attend_event", reqPacket).getData();

		if (res != null) {
			if (res.result_set != null) {
				return res;
			} else {
				// network error
				return null;
			}
		}
		return null;
	}
	/**
	 * Exceptions from getGiftList are caught separately, so the UI step still runs afterward: it
	 * hides the loading layer, builds the wheel, shows the root and calls slotGameStart. If the
	 * list failed to load, the count stays -1 and slotGameStart does nothing. The outer try
	 * catches the failure when getActivity returns null after the fragment is detached.
	 */
	private void initGifImage() {
		showProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					getGiftList();
				} catch(Exception e) {}
				try {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							hideProgressDialog();
							initWheel(R.id.slot_wheel);
							mRootLayout.setVisibility(View.VISIBLE);
							slotGameStart();
						}
					});
				} catch (Exception e) {}
			}
		}).start();

	}

	/**
	 * Runs on the worker thread. It sets the coupon count, rebuilds the ordered id list, and
	 * stores each gift's downloaded image in AttendDB only when none is cached yet. Gifts marked
	 * today_main fill the today panel, and the board lines go to the marquee through
	 * runOnUiThread. A non-numeric coupon string throws from parseInt, which ends this method
	 * before the list is built.
	 */
	private void getGiftList() throws Exception {
		AttendEventRequest req = new AttendEventRequest();
		req.getParams.put("req", "request_gift_list");
		req.getParams.put("device_id",
				AdvertisingHelper.getDeviceID(getActivity()));
		req.getParams.put("device_ad_id",
				AdvertisingHelper.getAdId(getActivity(), false));
		req.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
		Packet<AttendEventRequest> reqPacket = new Packet<>(
				req);

		AttendEventResponse.ResponseGiftList res = (AttendEventResponse.ResponseGiftList) PTSSession
				.sendPacket("http://app.example:201/sns/attend_event", reqPacket).getData();
		if (res != null) {
			if (res.coupon != null) {
				mHaveKongCount = Integer.parseInt(res.coupon);
			}
			// Cleared before rebuilding so that calling again cannot duplicate ids. The wheel
			// order depends on this list.
			mGiftIdxList.clear();
			if (res.glist != null) {
				mGiftItem = res.glist;
				AttendDB attendDB = new AttendDB(getActivity());
				for (GiftItem giftItem : res.glist) {
					mGiftIdxList.add(giftItem.gift_idx);
					if (!attendDB.isGiftImageExist(giftItem.gift_idx)) {
						if (giftItem.img != null) {
							Bitmap bitmap = ImageManager3.getInstance(
									getActivity()).getBitmap(giftItem.img, true);
							if (bitmap != null) {
								attendDB.insertGiftImage(giftItem.gift_idx,
										BitmapHelper.bitmapToByteArray(bitmap));
							}
						}
					}
					if (giftItem.today_main.equals("1") || giftItem.today_main == "1") {
						setTodayGiftItem(giftItem.name, attendDB.getGiftImage(giftItem.idx),attendDB.getGiftImage(giftItem.today_main),giftItem.img);
					}
				}
				String textSet = "";
				// Each line gets two leading and three trailing spaces. Example: board {"A","B"}
				// becomes "  A     B   ".
				for (String str : res.board) {
					textSet += "  "+str+"   ";
				}
				final String boardText = textSet;
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						winListText.setText(boardText);
						winListText.setSelected(true);
					}
				});
			}
		}
	}

	/**
	 * Called from the worker thread, so the view updates are posted to the UI thread. The
	 * displayed image is loaded from the img URL through ImageManager3, and the count text is the
	 * current mHaveKongCount followed by the a_few string.
	 */
	private void setTodayGiftItem(final String name, Bitmap itemImage, Bitmap rItemImage, final String img) {
		todayImg = (ImageView) view.findViewById(R.id.today_gift_item);
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				giftText.setText(name);
				ImageManager3.getInstance(getActivity()).displayImage(img, todayImg, true);
				kongState.setText(String.valueOf(mHaveKongCount) + getString(R.string.a_few));
			}
		});
	}

	/**
	 * Type 1 selects the first fixed label, and any other value selects the second.
	 */
	public void giftType(int tpye) {
		giftText = (TextView) view.findViewById(R.id.slot_gitf_text);
		if (tpye == 1) {
			giftText.setText("문화 상품권");
		} else {
			giftText.setText("이것저것");
		}
	}

	/**
	 * The adapter constructor loads and scales every gift bitmap on the calling thread. The wheel
	 * is cyclic and disabled, and the game moves it only through scroll in mixWheel. The listeners
	 * are added after setCurrentItem(0), so that initial positioning does not trigger updateState.
	 */
	public void initWheel(int id) {
		SlotAdapter adapter = new SlotAdapter(getActivity());
		slotWheel.setViewAdapter(adapter);
		slotWheel.setCurrentItem(0);
		slotWheel.addChangingListener(changedListener);
		slotWheel.addScrollingListener(scrollListener);
		slotWheel.setCyclic(true);
		slotWheel.setEnabled(false);
		slotWheel.refreshDrawableState();
	}

	// wheel change listener
	private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!wheelScrolleFlag) {
				updateState();
			}
		}
	};

	/**
	 * Finds the won gift's wheel index by comparing idx values; if several match, the last one
	 * wins. When no gift matches, the index stays at mGiftItem.length, which is the fixed slot. A
	 * not-enough-coupon result opens the shop after a 100 ms Handler delay. The listed win and
	 * lose codes spin the wheel, and any other code is ignored.
	 */
	public void mixWheel(AttendEventResponse.ResponseGift getResult) {
		if (getResult != null) {
			int giftWinNumber = mGiftItem.length;
			if (getResult.gitem != null) {
				for (int j = 0; j < this.mGiftItem.length; j++) {
					if (getResult.gitem.idx
							.equals(this.mGiftItem[j].idx)) {
						giftWinNumber = j;
					}
				}
			}
			if (getResult.result_set.equals(this.RESULT_NOT_ENOUGH_COUPON)) {
				new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						callBlackKongShop();
						return false;
					}
				}).sendEmptyMessageDelayed(0, 100);
			} else
			if (getResult.result_set.equals(this.RESULT_LOSE_COUPON) ||
					getResult.result_set.equals(this.RESULT_ITEM_TYPE_1) ||
					getResult.result_set.equals(this.RESULT_ITEM_TYPE_2)||
					getResult.result_set.equals(this.RESULT_ITEM_TYPE_3)||
					getResult.result_set.equals(this.RESULT_ITEM_TYPE_4)||
					getResult.result_set.equals(this.RESULT_ITEM_TYPE_5)||
					getResult.result_set.equals(this.RESULT_ITEM_TYPE_6)) {
				// Example: 6 gifts give 7 wheel slots, and 400 % 7 = 1, so item = 400 − 1 − 7 + n
				// = 392 + n. With n = 0 and a win index of 3, the wheel scrolls by −389 over 4000
				// ms. If scroll moves that many items from n, it stops at 3 − 392, and since 392
				// is 56·7 that lands on slot 3 after many full turns.
				int n = slotWheel.getCurrentItem();
				int itemsCount = mGiftItem.length;
				int item = 400 - 400
						% (itemsCount + 1) - (itemsCount + 1) + n;
				// Must be assigned before scroll starts, because onScrollingFinished reads it
				// through updateState.
				mResultGift = getResult;
				slotWheel.scroll(-item + giftWinNumber, 4000);
			}
		}
	}

	/**
	 * Maps each result code to a win-popup state: 001→101, 002→105, 003→104, 004→102, 005→103,
	 * 006→107. A lose result shows CustomToast type 2 and refreshes the coupon count. A not-enough
	 * result does nothing here, since mixWheel already handled it. The return value is always
	 * false.
	 */
	public boolean getWheelNumber(final AttendEventResponse.ResponseGift result) {
		if (!result.result_set.equals(this.RESULT_NOT_ENOUGH_COUPON)) {
			if (result.result_set.equals(this.RESULT_LOSE_COUPON)){
				CustomToast.show(getActivity(), 2);
				requestLoader(EventBoxLoader.REQ_MY_COUPON);
			} else if (result.result_set.equals(this.RESULT_ITEM_TYPE_1)) {
				stateTypeShow(101, result);
			} else if (result.result_set.equals(this.RESULT_ITEM_TYPE_2)) {
				stateTypeShow(105, result);
			} else if (result.result_set.equals(RESULT_ITEM_TYPE_3)) {
				stateTypeShow(104, result);
			} else if (result.result_set.equals(this.RESULT_ITEM_TYPE_4)) {
				stateTypeShow(102, result);
			} else if (result.result_set.equals(this.RESULT_ITEM_TYPE_5)) {
				stateTypeShow(103, result);
			} else if (result.result_set.equals(this.RESULT_ITEM_TYPE_6)) {
				stateTypeShow(107, result);
			}
		}
		return false;
	}

	/**
	 * State 101 resets the wheel before the popup opens. Each code the popup reports closes it.
	 * 101 and 106 forward the chosen GiftItem to the owner, and 102 and 107 notify the owner
	 * without data and refresh coupons. 104 clears the VIP service time, 105 requests another
	 * spin, and 1 only refreshes the coupon count.
	 */
	public void stateTypeShow(int state, final AttendEventResponse.ResponseGift responseGift) {
		if (state == 101) {
			slotWheel.resetState();
		}
		GameSlotWinPopup.showPopup(getActivity(), state, responseGift, new IEventListener() {
			@Override
			public void onIEvent(int reqCode, GiftItem data) {
				switch (reqCode) {
				case 101:
					if (iEventListener != null) {
						iEventListener.onIEvent(101, data);
					}
					GameSlotWinPopup.closePopup(getActivity());
					break;

				case 102:
					if (iEventListener != null) {
						iEventListener.onIEvent(102, null);
					}
					requestLoader(EventBoxLoader.REQ_MY_COUPON);
					GameSlotWinPopup.closePopup(getActivity());
					break;
				case 104:
					VipHelper.setVipServiceTime(getActivity(), false);
					requestLoader(EventBoxLoader.REQ_MY_COUPON);
					GameSlotWinPopup.closePopup(getActivity());
					break;
				case 105:
					// The two loaders have different ids, so they run independently. The
					// REQ_GAME_ONE_MORE result spins the wheel again through onLoadFinished.
					requestLoader(EventBoxLoader.REQ_GAME_ONE_MORE);
					requestLoader(EventBoxLoader.REQ_MY_COUPON);
					GameSlotWinPopup.closePopup(getActivity());
					break;
				case 106:
					if (iEventListener != null) {
						iEventListener.onIEvent(106, data);
					}
					GameSlotWinPopup.closePopup(getActivity());
					break;
				case 107:
					if (iEventListener != null) {
						iEventListener.onIEvent(107, null);
					}
					requestLoader(EventBoxLoader.REQ_MY_COUPON);
					GameSlotWinPopup.closePopup(getActivity());
					break;
				case 1:
					requestLoader(EventBoxLoader.REQ_MY_COUPON);
					GameSlotWinPopup.closePopup(getActivity());
					break;
				}
			}
		});
	}

	/**
	 * While the wheel spins, it blocks the start and shop buttons and makes the dialog
	 * non-cancelable, so it cannot be closed mid-spin. On finish it restores them, labels the
	 * button for another try, and handles the stored result once through updateState.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
			wheelScrolleFlag = true;
			startButton.setClickable(false);
			startButton.setText(getString(R.string.which_gift));
			restartIcon.setVisibility(View.INVISIBLE);
			blackKongalShop.setClickable(false);
			setCancelable(false);

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			wheelScrolleFlag = false;
			startButton.setClickable(true);
			startButton.setText(getString(R.string.game_rechallenge));
			setCancelable(true);
			restartIcon.setVisibility(View.VISIBLE);
			restartIcon.setImageResource(R.drawable.roulette_restart_kong);
			blackKongalShop.setClickable(true);
			updateState();
		}
	};

	/**
	 * Parallel to mGiftIdxList, plus one trailing fixed image. It is filled by SlotAdapter's
	 * constructor, patched lazily in getItem, and recycled and cleared in onDestroyView.
	 */
	private ArrayList<Bitmap> mRoulletImage = new ArrayList<Bitmap>();

	private void updateState() {
		getWheelNumber(mResultGift);
	}

	/**
	 * Compared by string equality against result_set from the server response.
	 */
	public static final String RESULT_ITEM_TYPE_1  = "001";
	public static final String RESULT_ITEM_TYPE_2  = "002";
	public static final String RESULT_ITEM_TYPE_3 = "003";
	public static final String RESULT_ITEM_TYPE_4  = "004";
	public static final String RESULT_ITEM_TYPE_5 = "005";
	public static final String RESULT_ITEM_TYPE_6 = "006";
	public static final String RESULT_LOSE_COUPON = "-111"; // 탈락
	public static final String RESULT_NOT_ENOUGH_COUPON = "-222"; // 쿠폰이 부족함

	/**
	 * The item count equals mRoulletImage's size, so the fixed image sits at index
	 * mGiftIdxList.size(). Example: with 6 gifts there are 7 items, and index 6 shows the fixed
	 * image.
	 */
	private class SlotAdapter extends AbstractWheelAdapter {

		private Context aContext;

		public SlotAdapter(Context fpContext) {
			aContext = fpContext;
			for (String giftIdx : mGiftIdxList) {
				mRoulletImage.add(loadImages(giftIdx));
			}
			mRoulletImage.add(loadImages(R.drawable.roulette_fixed_00));
		}

		/**
		 * Scales the cached AttendDB image to mGiftItemSize square and recycles the source. On
		 * OutOfMemoryError it requests a garbage collection and returns null. A missing cached
		 * image makes createScaledBitmap throw, which is printed, and null is returned; getItem
		 * retries later when it meets the null entry.
		 */
		private Bitmap loadImages(String id) {
			AttendDB attendDB = new AttendDB(getActivity());
			Bitmap bitmap = attendDB.getGiftImage(id);
			if (bitmap == null) {
				Log.d("tag", "db file error");
			}
			try {
				Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, mGiftItemSize, mGiftItemSize, true);
				bitmap.recycle();
				return scaledImage;
			} catch (OutOfMemoryError e) {
				System.gc();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Same scaling for a drawable resource. Any failure returns null.
		 */
		private Bitmap loadImages(int imageId) {
			try {
				Bitmap bitmap = BitmapFactory.decodeResource(aContext.getResources(), imageId);
				Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, mGiftItemSize, mGiftItemSize, true);
				bitmap.recycle();
				return scaledImage;
			} catch (OutOfMemoryError e) {
				System.gc();
				return null;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		public int getItemsCount() {
			return mRoulletImage.size();
		}

		/**
		 * The layout params are set only when a view is first inflated, and reused views get them
		 * through the ViewHolder tag. Even indexes use the red background and odd ones the yellow.
		 * A null bitmap is reloaded here: the index equal to the gift count reloads the fixed
		 * resource, and any other index reloads its gift id.
		 */
		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.slot_card_item, null);
				holder = new ViewHolder();
				holder.backGround = (ImageView) convertView.findViewById(R.id.img_background);
				holder.gift = (ImageView) convertView.findViewById(R.id.img_gift_item);
				RelativeLayout.LayoutParams cardPramas = new RelativeLayout.LayoutParams(
						mCardImageWidth, mCardImageHeight);
				// -1 is the value of RelativeLayout.TRUE, which turns the rule on.
				cardPramas.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				holder.backGround.setLayoutParams(cardPramas);
				RelativeLayout.LayoutParams giftParams = new RelativeLayout.LayoutParams(mGiftItemSize, mGiftItemSize);
				giftParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
				holder.gift.setLayoutParams(giftParams);
				convertView.setPadding(0, mCardMargin, 0, mCardMargin);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				try {
					RecycleUtils.recursiveRecycle(holder.backGround);
					RecycleUtils.recursiveRecycle(holder.gift);
				} catch (Exception e) {
				}
			}
			Bitmap img = mRoulletImage.get(index);
			if (index % 2 == 0) {
				holder.backGround.setImageResource(R.drawable.roulette_frame_bg_red);
			} else {
				holder.backGround.setImageResource(R.drawable.roulette_frame_bg_yel);
			}
			if (img == null) {
					Log.d("tag", "bitmap null " + index);
					if (index == mGiftIdxList.size()) {
						img = loadImages(R.drawable.roulette_fixed_00);
						mRoulletImage.set(index, img);
					} else {
						img = loadImages(mGiftIdxList.get(index));
						mRoulletImage.set(index, img);
					}

			}
			holder.gift.setImageBitmap(img);
			return convertView;
		}

		private class ViewHolder {
			ImageView backGround;
			ImageView gift;
		}
	}
	/**
	 * Must run on the UI thread. The AnimationDrawable is kept in a field so that
	 * hideProgressDialog can stop that same instance.
	 */
	public void showProgressDialog() {
		View loadingLayer = view.findViewById(R.id.loading);
		loadingLayer.setVisibility(View.VISIBLE);
		ImageView loadingImage = (ImageView)view.findViewById(R.id.img_loading);
		loadingImage.setBackgroundResource(R.drawable.loding_animation);
		frameAnimation = (AnimationDrawable) loadingImage.getBackground();
		frameAnimation.start();
	}
	/**
	 * Stops the animation and rewinds it to its first frame. Exceptions are ignored, for example a
	 * null frameAnimation when hide is called before show.
	 */
	public void hideProgressDialog() {
		try {
			View loadingLayer = view.findViewById(R.id.loading);
			loadingLayer.setVisibility(View.INVISIBLE);
			frameAnimation.stop();
			frameAnimation.selectDrawable(0);
		} catch (Exception e) {
		}
	}

	/**
	 * initLoader reuses an existing loader with the same id, which is why onLoadFinished destroys
	 * each loader after delivery so the same request type can run again.
	 */
	public void requestLoader(int type) {
		getLoaderManager().initLoader(type, null, this);
	}
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle bundle) {
		EventBoxLoader loader = new EventBoxLoader(getActivity(), id, bundle);
		return loader;
	}

	/**
	 * Re-enables the start button and destroys the loader before anything else, so both happen
	 * even on a network error. A null result only shows a toast.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader,
			Object data) {
		startButton.setEnabled(true);
		try {
			getLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {}

		if (data == null) {// 네트워크 오류
			Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
			return;
		}
		int rType = loader.getId();
		Log.d("tag", "rType "+rType);

		switch(rType) {
		case EventBoxLoader.REQ_FRIEND_RECOMMEND: {
			String result = (String) data;
			if (result.equals("0")) {
				requestLoader(EventBoxLoader.REQ_MY_COUPON);
			}
		}
		break;
		case EventBoxLoader.REQ_GAME_START: {
			// Also stored in the res field. isContinue is set after the spin starts, so every
			// later start continues the game.
			oneMoreStartRoulette(res = (AttendEventResponse.ResponseGift) data);
			isContinue = true;
		} 
		break;
		case EventBoxLoader.REQ_GAME_CONTINU: {
			oneMoreStartRoulette(res = (AttendEventResponse.ResponseGift) data);
		}
			break;
		case EventBoxLoader.REQ_GAME_ONE_MORE: {
			oneMoreStartRoulette(res = (AttendEventResponse.ResponseGift) data);
		}
			break;


		// The label update is posted to the view. The count is parsed and saved to Pref as the raw
		// string only when it is non-null.
		case EventBoxLoader.REQ_MY_COUPON: {
			final AttendEventResponse.ResponseMyCoupon responseMyCoupon = (AttendEventResponse.ResponseMyCoupon) data;
			try {
				if (kongState != null) {
					kongState.post(new Runnable() {
						public void run() {
							try {
								kongState.setText(responseMyCoupon.coupon + getString(R.string.a_few));
							} catch (Exception e) {
							}
						}
					});
				}
			} catch (Exception e) {
			}
			if (responseMyCoupon.coupon != null) {
				mHaveKongCount = Integer.parseInt(responseMyCoupon.coupon);
				Pref.save(getContext(), "pref_str_black_kong_point", responseMyCoupon.coupon);
			}
			Log.d("tag", "kong state " + mHaveKongCount);
		}
		break;
		}
	}
	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	/**
	 * The Handler is built without an explicit Looper, so it delivers on the calling thread's
	 * Looper. A null response or a null ad item shows a toast and resets the wheel, and an
	 * exception shows the network toast. Otherwise VipPopup opens with the ad item and the
	 * arguments 900 and 0.
	 */
	public void requestRecommendApp() {
		showProgressDialog();
		VipHelper.requestRecommandAdList(getActivity(), 0, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				hideProgressDialog();
				try {
					VipPacket.VIP_TOTAL_AD_ITEM recommandAd = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
					if (recommandAd != null) {
						if (recommandAd.vipAdItem == null) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getActivity(), R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
									slotWheel.resetState();
								}
							});
						} else {
							VipPopup dialog = new VipPopup();
							dialog.showVipRelationPopup(getActivity(),recommandAd.vipAdItem, 900, 0);
						}
					} else {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getActivity(), R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
								slotWheel.resetState();
							}
						});
					}
				} catch (Exception e) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}


    /**
     * Same flow as requestRecommendApp, but through requestAdList and with 100 passed to the
     * popup. A null response only hides the loading layer.
     */
    public void requestVip() {
        showProgressDialog();
        VipHelper.requestAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
              hideProgressDialog();
				VipPacket.VIP_TOTAL_AD_ITEM recommandAd = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
				if (recommandAd == null) {
					return;
				}
				VipPopup dialog = new VipPopup();
				dialog.showVipRelationPopup(getActivity(), recommandAd.vipAdItem, 100, 0);
            }
        });
    }

	/**
	 * Does nothing. The start and shop buttons use their own anonymous listeners set in
	 * onCreateView.
	 */
	@Override
	public void onClick(View view) {

	}
}
