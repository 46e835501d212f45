/*
 * Shows a two-page event screen (a check-in page and a gift-box page) and fills it from the
 * server. When the view is created, a background thread fetches the attendance book and caches its
 * day and background images in AttendDB, either by unzipping a bundle or by fetching each image;
 * `init` then builds the title bar, pager and tabs on the UI thread. Page data comes through
 * LoaderManager with EventBoxLoader, and `onLoadFinished` dispatches each result by loader id.
 * Popup choices feed back into `requestVip`, `requestFriendRecommend`, `requestRecommendApp` and
 * boast requests, while the `isCheckIn`/`isGiftBox` flags keep each page from reloading once its
 * data has arrived.
 */
package com.telredex.app.pts.eventbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.AttendDB;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.ViewPagerMoreAdapter;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.popup.BoastPopup;
import com.telredex.app.pts.popup.FriendSharePopup;
import com.telredex.app.pts.popup.GameSlotPopup;
import com.telredex.app.pts.popup.NotKongPointPopup;
import com.telredex.app.pts.popup.VipPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.FacebookShareFragment;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.BoastApp;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.AttendEventRequest;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class EventGiftBoxMain extends BaseFragment implements ViewPager.OnPageChangeListener, EventMyInfo.OnEventInfoListener, LoaderManager.LoaderCallbacks<Object>, IEventListener, BoastPopup.BoastListener
{
	/**
	 * Request code that `onFragmentResult` turns into a REQUEST_UI_REFRESH message, which rebuilds
	 * the screen through `init`.
	 */
	public static final int REQUEST_ACCOUNT_REFRESH = 101;
	private static final int POPUP_VIP_INSTALLCOMPLETE = 0;
	private static final int POPUP_VIP_TYPE_RUN_APK_DOWNLOAD_COMPLETE = 1;
	
	/**
	 * Message codes for `mHandler`; REQUEST_CHECKIN_UI_REFRESH is also the request code handed to
	 * the login selector in `NotLogin`.
	 */
	public static final int REQUEST_UI_REFRESH = 102;
	public static final int REQUEST_CHECK_IN = 103;
	public static final int REQUEST_CHECKIN_UI_REFRESH = 104;
	
	/**
	 * These values match the page order that `init` gives the pager: the check-in view at position
	 * 0 and the gift-box view at position 1.
	 */
	public static final int CHECK_IN = 0;
	public static final int GIFT_BOX = 1;
	
	/**
	 * Static, so the last value written by `checkInLogin` is shared by every instance; it is 102
	 * when `AccountManager.checkLogin` returns null and 101 otherwise, and it is passed to
	 * `checkInView.setInit`.
	 */
	public static int mType;
	
	private TitleBar mTitleBar;
	private FrameLayout mTitleBarLayout;
	private View view;
	private final int resource = R.layout.view_event_main_layout;
	
	private ViewPager mViewPager;
	private SlidingTabLayout mPagerSlidingTabStrip;
	private ViewPagerMoreAdapter mViewPagerMoreAdapter;
	private ArrayList<BaseFrameLayout> mLayouts;
	
	private Bundle mBundle;
	
	private EventCheckInView checkInView;
	private EventGiftBoxView giftBoxView;
	private FriendSharePopup friendSharePopup;
	private IEventListener iEventListener;
	
	private Handler mHandler;
	
	public EventGiftBoxMain()
	{
		
		// The callback returns false, so Handler still calls its own (empty) handleMessage after
		// this one. REQUEST_UI_REFRESH rebuilds the whole screen, while REQUEST_CHECK_IN only
		// reloads check-in data.
		mHandler = new Handler(new Handler.Callback()
		{
			
			@Override
			public boolean handleMessage(Message msg)
			{
				if (msg.what == REQUEST_UI_REFRESH)
				{
					init();
				}
				else if (msg.what == REQUEST_CHECK_IN)
				{
					checkInLogin(false);
				}
				return false;
			}
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mLayouts = new ArrayList<BaseFrameLayout>();
		// Both page views are created once here rather than in `init`, so a later `init` reuses
		// the same instances and whatever data they already hold.
		checkInView = new EventCheckInView(getActivity());
		checkInView.setOnEventInfoListener(this);
		giftBoxView = new EventGiftBoxView(getActivity());
		giftBoxView.setOnBoastListener(this);
		mBundle = getArguments();
		if (mBundle != null)
		{
			// When the arguments ask for it, the game slot popup opens after the first check-in
			// result arrives (see `onLoadFinished`, case 0).
			isShowGameSlot = mBundle.getBoolean("isShowGameSlot");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(resource, container, false);
		// The progress dialog stays up until the UI-thread runnable below hides it, after the
		// attendance fetch finishes or fails.
		showProgressDialog();
		new Thread(new Runnable()
		{
			
			public void run()
			{
				try
				{
					// Any failure, including a network error or a short date string, is swallowed
					// so that the screen is still built with whatever was cached before.
					getAttendInfo();
				}
				catch (Exception e)
				{
				}
				
				final Activity activity = getActivity();
				// If the fragment has been detached by the time the fetch ends, there is no
				// activity to run on, so the UI step is skipped entirely.
				if (activity == null)
				{
					return;
				}
				activity.runOnUiThread(new Runnable()
				{
					
					@Override
					public void run()
					{
						hideProgressDialog();
						init();
					}
				});
			}
			
		}).start();
		return view;
	}
	
	/**
	 * Fetches the attendance book and brings the local image cache in line with it. Preferences
	 * get the count and the whole packet, day images are cleared when the first six characters of
	 * the book date change, and images are filled from a zip bundle when its URL is new. Any
	 * images still missing are then fetched one by one, and each day's attended flag is updated.
	 * Runs off the UI thread and throws on network failure.
	 */
	private void getAttendInfo() throws Exception
	{
		AttendEventRequest dayRequest = new AttendEventRequest();
		dayRequest.getParams.put("req", "request_attendancebook");
		dayRequest.getParams.put("device_id", AdvertisingHelper.getDeviceID(getActivity()));
		dayRequest.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getActivity(), false));
		dayRequest.getParams.put("user_idx", AccountManager.getUserId(getActivity()));
		String dayUrl = "https://server.example:201/pts_sns/attend_event";
		AttendEventResponse.ResponseAttendanceBook data = (AttendEventResponse.ResponseAttendanceBook) PTSSession.sendPacket(dayUrl, new Packet<AttendEventRequest>(dayRequest)).getData();
		if (data != null)
		{
			// A result_set other than "0" leaves every preference and the database untouched.
			if (!"0".equals(data.result_set))
			{
				return;
			}
			Pref.save(getActivity(), "pref_int_attend_count", data.aitems.count);
			Pref.save(getActivity(), "pref_class_attendbook", new Packet<AttendEventResponse.ResponseAttendanceBook>(data));
			AttendDB mAttendDB = new AttendDB(getActivity());
			// Only the first six characters are compared: a stored "ABCDEF12" and a new "ABCDEF30"
			// share a prefix and keep the cached images, while a new "ABCDEG01" wipes them. The
			// new date must have at least six characters, or substring throws.
			String attendDay = (String) Pref.load(getActivity(), "pref_str_attend_book_date");
			if (attendDay != null && attendDay.length() >= 6)
			{
				attendDay = attendDay.substring(0, 6);
			}
			String currentDay = data.attendance_book.date.substring(0, 6);
			if (attendDay == null || !attendDay.equals(currentDay))
			{
				mAttendDB.deleteAllImage();
			}
			
			Pref.save(getActivity(), "pref_str_attend_book_date", data.attendance_book.date);
			
			// Slot i of both arrays holds day i + 1, so index 0 is day 1 and index 30 is day 31.
			String[] bookArray = { data.attendance_book.d1, data.attendance_book.d2, data.attendance_book.d3, data.attendance_book.d4, data.attendance_book.d5, data.attendance_book.d6, data.attendance_book.d7, data.attendance_book.d8, data.attendance_book.d9, data.attendance_book.d10, data.attendance_book.d11, data.attendance_book.d12, data.attendance_book.d13, data.attendance_book.d14, data.attendance_book.d15, data.attendance_book.d16, data.attendance_book.d17,
									data.attendance_book.d18, data.attendance_book.d19, data.attendance_book.d20, data.attendance_book.d21, data.attendance_book.d22, data.attendance_book.d23, data.attendance_book.d24, data.attendance_book.d25, data.attendance_book.d26, data.attendance_book.d27, data.attendance_book.d28, data.attendance_book.d29, data.attendance_book.d30, data.attendance_book.d31 };
			String[] itemArray = { data.aitems.d1, data.aitems.d2, data.aitems.d3, data.aitems.d4, data.aitems.d5, data.aitems.d6, data.aitems.d7, data.aitems.d8, data.aitems.d9, data.aitems.d10, data.aitems.d11, data.aitems.d12, data.aitems.d13, data.aitems.d14, data.aitems.d15, data.aitems.d16, data.aitems.d17, data.aitems.d18, data.aitems.d19,
									data.aitems.d20, data.aitems.d21, data.aitems.d22, data.aitems.d23, data.aitems.d24, data.aitems.d25, data.aitems.d26, data.aitems.d27, data.aitems.d28, data.aitems.d29, data.aitems.d30, data.aitems.d31 };
			String uncheckUrl = (String) Pref.load(getActivity(), "pref_str_attend_book_image_all_url");
			// The bundle URL is saved only after a successful extraction (below), so a failed
			// download is tried again on the next visit, while an unchanged URL skips the
			// download.
			if (data.attendance_book.total != null && !data.attendance_book.total.equals(uncheckUrl))
			{
				boolean bool = fileDownloadAndUnZip(data.attendance_book.total);
				if (bool)
				{
					// The extracted bundle is expected to hold bg.png and files named 1.png to
					// 31.png in this folder; the folder is deleted once they have been copied into
					// the database.
					String filePath = Environment.getExternalStorageDirectory() + "/data/" + getActivity().getPackageName() + "/attendance";
					File deleteFile = new File(filePath);
					// Cleared before inserting so that rows from the previous bundle cannot be
					// mixed with the new set.
					mAttendDB.deleteAllImage();
					if (data.attendance_book.bg_img != null)
					{
						if (!mAttendDB.isAttendanceBackGroundExist(data.attendance_book.bg_img))
						{
							String backGroundFilePath = Environment.getExternalStorageDirectory() + "/data/" + getActivity().getPackageName() + "/attendance/" + "bg.png";
							byte[] bytes = BitmapHelper.imageToFilePath(backGroundFilePath);
							mAttendDB.deleteAttendanceBackGroundImage();
							if (bytes != null)
							{
								mAttendDB.insertAttendanceBakGroundImage(bytes, data.attendance_book.bg_img);
							}
						}
					}
					int day = 1;
					for (int i = 0; i < 31; i++)
					{
						// A day whose image URL is null gets no row, but the day counter still
						// advances so numbering stays aligned with the array index.
						if (bookArray[i] != null)
						{
							if (!mAttendDB.isAttendImageExist(day, bookArray[i]))
							{
								String imagePath = Environment.getExternalStorageDirectory() + "/data/" + getActivity().getPackageName() + "/attendance/" + day + ".png";
								byte[] bytes = BitmapHelper.imageToFilePath(imagePath);
								if (bytes != null)
								{
									mAttendDB.insertImage("" + day, bytes, bookArray[i]);
								}
							}
						}
						day++;
					}
					
					deleteRecursive(deleteFile);
					Pref.save(getActivity(), "pref_str_attend_book_image_all_url", data.attendance_book.total);
				}
			}
			
			// This fallback runs whether or not a bundle was used. Anything not already stored
			// under the same URL is downloaded through ImageManager3, converted to bytes and
			// stored, and then the bitmap is recycled to free its pixels at once.
			if (data.attendance_book.bg_img != null)
			{
				if (!mAttendDB.isAttendanceBackGroundExist(data.attendance_book.bg_img))
				{
					mAttendDB.deleteAttendanceBackGroundImage();
					Bitmap bitmap = ImageManager3.getInstance(getActivity()).getBitmap(data.attendance_book.bg_img, true);
					if (bitmap != null)
					{
						mAttendDB.insertAttendanceBakGroundImage(BitmapHelper.bitmapToByteArray(bitmap), data.attendance_book.bg_img);
						bitmap.recycle();
					}
				}
			}
			
			int t = 1;
			for (int i = 0; i < 31; i++)
			{
				if (bookArray[i] != null)
				{
					// The stale row for this day is deleted before the fetch, so a failed fetch
					// leaves the day with no image rather than an old one.
					if (!mAttendDB.isAttendImageExist(t, bookArray[i]))
					{
						mAttendDB.deleteAttendImage("" + t);
						Bitmap bitmap = ImageManager3.getInstance(getActivity()).getBitmap(bookArray[i], true);
						if (bitmap != null)
						{
							mAttendDB.insertImage("" + t, BitmapHelper.bitmapToByteArray(bitmap), bookArray[i]);
							bitmap.recycle();
						}
					}
					
					// A non-null item entry for the day marks it as attended; null marks it as not
					// attended.
					if (itemArray[t - 1] != null)
					{
						mAttendDB.updateAttendance(t, true);
					}
					else
					{
						mAttendDB.updateAttendance(t, false);
					}
					
					mAttendDB.isAttendance(t);
				}
				t++;
				
			}
		}
		else
		{
			// A null response clears the cached book so that later readers do not show stale data.
			Pref.save(getActivity(), "pref_class_attendbook", null);
		}
	}
	
	/**
	 * Deletes depth-first: children go before their directory, because File.delete does not remove
	 * a directory that still has entries.
	 */
	static public void deleteRecursive(File fileOrDirectory)
	{
		if (fileOrDirectory.isDirectory())
		{
			for (File child : fileOrDirectory.listFiles())
			{
				deleteRecursive(child);
			}
		}
		fileOrDirectory.delete();
		
	}
	
	/**
	 * Downloads the bundle to apk_download/attendance.zip, replacing any earlier copy. It checks
	 * every entry, extracts into the attendance folder, and returns true only when extraction
	 * completes. Any exception is printed and turns into false.
	 */
	@SuppressWarnings("resource")
	private boolean fileDownloadAndUnZip(String url)
	{
		HttpURLConnection httpConn;
		FileOutputStream fileOutput;
		InputStream inputStream;
		byte[] buffer;
		int bufferLength;
		try
		{
			URL u = new URL(url);
			httpConn = (HttpURLConnection) u.openConnection();
			// The read buffer is sized to the Content-Length header; it is reused for every read,
			// and each chunk is written with its actual length.
			buffer = new byte[httpConn.getContentLength()];
			inputStream = httpConn.getInputStream();
			
			String filePath = Environment.getExternalStorageDirectory() + "/data/" + getActivity().getPackageName() + "/apk_download";
			File file = new File(filePath);
			// mkdir creates only the last path level, so the parent data directory has to exist
			// already for the zip to be written.
			if (!file.exists())
			{
				file.mkdir();
			}
			filePath = filePath + "/attendance.zip";
			File installfile = new File(filePath);
			if (installfile.exists())
			{
				installfile.delete();
			}
			fileOutput = new FileOutputStream(installfile);
			while ((bufferLength = inputStream.read(buffer)) > 0)
			{
				fileOutput.write(buffer, 0, bufferLength);
			}
			inputStream.close();
			fileOutput.close();
			httpConn.disconnect();
			ZipFile zipFile = new ZipFile(installfile);
			String dest = Environment.getExternalStorageDirectory() + "/data/" + getActivity().getPackageName() + "/attendance";
			File destFile = new File(dest);
			if (!destFile.exists())
			{
				destFile.mkdir();
			}
			
			// Entry names are decoded with the EUC-KR charset so non-ASCII file names extract with
			// their proper names.
			zipFile.setFileNameCharset("euc-kr");
			// Every entry's canonical path must equal the destination root or start with root plus
			// a separator; one entry outside aborts the call with false before anything is
			// extracted. The separator matters: ".../attendance2/x" starts with ".../attendance"
			// but not with ".../attendance/".
			String destRoot = destFile.getCanonicalPath();
			String destPrefix = destRoot + File.separator;
			for (Object header : zipFile.getFileHeaders())
			{
				String entryPath = new File(destFile, ((FileHeader) header).getFileName()).getCanonicalPath();
				if (!entryPath.equals(destRoot) && !entryPath.startsWith(destPrefix))
				{
					return false;
				}
			}
			zipFile.extractAll(destFile.getPath());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Creates a new TitleBar and adds it to title_layout; the left action delegates to the
	 * activity's back handling, and the right action does nothing.
	 */
	public void initTitle()
	{
		mTitleBar = new TitleBar(getActivity());
		mTitleBar.setTitleName(getString(R.string.event_box));
		mTitleBar.showLine();
		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener()
		{
			
			@Override
			public void onRightAction()
			{
				
			}
			
			@Override
			public void onLeftAction()
			{
				getActivity().onBackPressed();
			}
		});
		
		mTitleBarLayout = (FrameLayout) view.findViewById(R.id.title_layout);
		mTitleBarLayout.addView(mTitleBar);
		
	}
	
	/**
	 * Builds the pager from the two page views in fixed order (check-in, then gift box), wires the
	 * tab strip to the pager, and registers this fragment for page changes so `onPageSelected` can
	 * load data lazily. It finishes by loading check-in data only if that has not arrived yet.
	 */
	public void init()
	{
		initTitle();
		// add viewpager
		mLayouts = new ArrayList<BaseFrameLayout>();
		mLayouts.add(checkInView);
		mLayouts.add(giftBoxView);
		mViewPagerMoreAdapter = new ViewPagerMoreAdapter(mLayouts);
		mViewPager = (ViewPager) view.findViewById(R.id.event_viewpager);
		mViewPager.setAdapter(mViewPagerMoreAdapter);
		mViewPager.setCurrentItem(0);
		// A limit of 2 keeps both pages attached, so switching tabs does not recreate either view.
		mViewPager.setOffscreenPageLimit(2);
		mPagerSlidingTabStrip = (SlidingTabLayout) view.findViewById(R.id.title_tabs);
		mPagerSlidingTabStrip.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
		mPagerSlidingTabStrip.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
		mPagerSlidingTabStrip.setDistributeEvenly(true);
		mPagerSlidingTabStrip.setViewPager(mViewPager);
		mPagerSlidingTabStrip.setOnPageChangeListener(this);
		checkInLogin(true);
	}
	
	/**
	 * Each flag becomes true once its loader result has been handled; `isCheckIn` and `isGiftBox`
	 * are passed to `requestLoader` to suppress repeat loads.
	 */
	private boolean isCheckIn = false, isGiftBox = false, isShop = false, isKakao = false;
	private boolean isShowGameSlot = false;
	
	/**
	 * Sets `mType` from the login state, then requests the check-in loader (id 0). With true, the
	 * load happens only if check-in data has not arrived yet; with false, it always happens, which
	 * is how a return from login refreshes the page.
	 */
	public void checkInLogin(boolean isOnCreate)
	{
		String mInstance = AccountManager.checkLogin(getActivity());
		if (mInstance == null)
		{
			mType = 102;
		}
		else
		{
			mType = 101;
		}
		if (isOnCreate)
		{
			requestLoader(isCheckIn, 0, null);
		}
		else
		{
			requestLoader(isOnCreate, 0, null);
		}
	}
	
	/**
	 * If the user is already logged in, the whole screen is rebuilt. Otherwise the login selector
	 * opens with REQUEST_CHECKIN_UI_REFRESH, whose result `onFragmentResult` turns into
	 * REQUEST_CHECK_IN and so into a forced check-in reload.
	 */
	public void NotLogin()
	{
		AccountManager mAccount = new AccountManager();
		if (AccountManager.isLoggedIn(getActivity()))
		{
			mHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
		}
		else
		{
			mAccount.showLoginSelector(getActivity(), REQUEST_CHECKIN_UI_REFRESH);
		}
	}
	
	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle result)
	{
		if (requestCode == REQUEST_ACCOUNT_REFRESH)
		{
			mHandler.sendEmptyMessage(REQUEST_UI_REFRESH);
		}
		else if (requestCode == REQUEST_CHECKIN_UI_REFRESH)
		{
			mHandler.sendEmptyMessage(REQUEST_CHECK_IN);
		}
		super.onFragmentResult(requestCode, resultCode, result);
	}
	
	/**
	 * A true flag means "already loaded" and skips the request. Otherwise initLoader starts a new
	 * EventBoxLoader for the id or reuses one that still exists with that id; `onLoadFinished`
	 * destroys each loader so that the next call starts a fresh load.
	 */
	public void requestLoader(boolean isOnCreate, int id, Bundle extra)
	{
		if (isOnCreate)
		{
			return;
		}
		getLoaderManager().initLoader(id, extra, this);
	}
	
	/**
	 * Unlike `requestLoader`, this always discards any existing loader for the id and starts a new
	 * one with no extras, so it is used to force a refresh.
	 */
	public void restartLoader(int id)
	{
		getLoaderManager().restartLoader(id, null, this);
	}
	
	@Override
	public void onLoaderReset(Loader<Object> loader)
	{
	}
	
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle extra)
	{
		
		// The dialog is hidden at the end of `onLoadFinished`.
		showProgressDialog();
		EventBoxLoader loader = new EventBoxLoader(getActivity(), id, extra);
		return loader;
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object result)
	{
		try
		{
			// Destroying the loader first means a later initLoader with the same id runs a new
			// request instead of redelivering this result.
			getLoaderManager().destroyLoader(loader.getId());
		}
		catch (Exception e)
		{
		}
		
		if (result == null)
		{
			// A null result means the request failed; the method shows a toast and returns before
			// reaching any case below.
			Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
			return;
		}
		switch (loader.getId())
		{
			case 0:
				AttendEventResponse.ResponseMyCoupon mCoupon = (AttendEventResponse.ResponseMyCoupon) result;
				if (mCoupon != null)
				{
					// The coupon count arrives as a string and is parsed into `mHaveKongCount`, so
					// it must be a decimal integer.
					mHaveKongCount = Integer.parseInt(mCoupon.coupon);
					checkInView.setInit(mType, mCoupon);
					
					isCheckIn = true;
					// One-shot: the flag is cleared after the popup opens, so later check-in
					// reloads do not open it again.
					if (isShowGameSlot)
					{
						onEvent(100);
						isShowGameSlot = false;
					}
				}
				break;
			case EventBoxLoader.REQ_GIFT_LOG_LIST:

				AttendEventResponse.ResponseGiftLogList mGiftList = (AttendEventResponse.ResponseGiftLogList) result;
				giftBoxView.setEventGiftBox(mGiftList);
				isGiftBox = true;
				break;
			case EventBoxLoader.REQ_FRIEND_RECOMMEND:
				String chck = (String) result;
				// "0" reloads the check-in data through a fresh id-0 loader; "-1" and any other
				// value change nothing except marking the result as handled.
				if (chck.equals("0"))
				{
					requestLoader(false, 0, null);
				}
				else if (chck.equals("-1"))
				{
					
				}
				
				isKakao = true;
				break;
			case EventBoxLoader.REQ_BOAST:
				String boast = (String) result;
				// "0" and "1000" get different toasts, any other code gets none, and the image
				// share runs in every case using the `mBoastType` recorded when the boast was
				// requested.
				if (boast.equals("0"))
				{
					Toast.makeText(getActivity(), getString(R.string.boast_get_point), Toast.LENGTH_SHORT).show();
				}
				else if (boast.equals("1000"))
				{
					Toast.makeText(getActivity(), getString(R.string.boast_already_get_point), Toast.LENGTH_SHORT).show();
				}
				BoastApp.boastSendImage(getActivity(), mBoastType);
				break;
		}
		hideProgressDialog();
	}
	
	@Override
	public void onEvent(int mEvent)
	{
		// Event 100 opens the game slot popup with nested routing, 200 opens the popup offering
		// friend, VIP and recommended-app options, and 300 goes through the login check in
		// `NotLogin`.
		switch (mEvent)
		{
			case 100:
				GameSlotPopup.showPopup(getActivity(), new IEventListener()
				{
					@Override
					public void onIEvent(int event, GiftItem mItem)
					{
						switch (event)
						{
							// Codes 107 and 102 both close the slot popup, switch to the gift-box
							// page and reload the gift log, which bypasses the `isGiftBox` guard.
							case 107:
								GameSlotPopup.closePopup(getActivity());
								mViewPager.setCurrentItem(1);
								requestLoader(false, EventBoxLoader.REQ_GIFT_LOG_LIST, null);
							break;
							case 102:
								GameSlotPopup.closePopup(getActivity());
								mViewPager.setCurrentItem(1);
								requestLoader(false, EventBoxLoader.REQ_GIFT_LOG_LIST, null);
							break;
							case GameSlotPopup.REQ_VIP:
								NotKongPointPopup.closePopup(getActivity());
								requestVip();
							break;
							case GameSlotPopup.REQ_BLACK_KONG_SOP:
								NotKongPointPopup.showPopup(getActivity(), new IEventListener()
								{
									
									@Override
									public void onIEvent(int event, GiftItem mItem)
									{
										isShop = true;
										switch (event)
										{
											case NotKongPointPopup.FRIEND:
												NotKongPointPopup.closePopup(getActivity());
												requestFriendRecommend();
											break;
											case NotKongPointPopup.VIP:
												NotKongPointPopup.closePopup(getActivity());
												requestVip();
											break;
											case NotKongPointPopup.RECOMMEND_APP:
												NotKongPointPopup.closePopup(getActivity());
												requestRecommendApp();
											break;
										}
									}
								});
							break;
							case GameSlotPopup.REQ_FISNISH:
								// restartLoader is used here instead of `requestLoader` so
								// check-in data refreshes even though it was already loaded.
								restartLoader(0);
							break;
							case GameSlotPopup.REQ_FRIEND:
								NotKongPointPopup.closePopup(getActivity());
								requestFriendRecommend();
							break;
							case GameSlotPopup.REQ_APP:
								NotKongPointPopup.closePopup(getActivity());
								requestRecommendApp();
							break;
							case 106:
							case 101:
								GameSlotPopup.closePopup(getActivity());
								// `mBoastType` is assigned right after the request is queued; it
								// is read only when the REQ_BOAST result reaches `onLoadFinished`.
								BoastPopup.showPopup(getActivity(), mItem, new BoastPopup.BoastListener()
								{
									
									@Override
									public void OnBoast(int type, GiftItem mItem)
									{
										Bundle bundle = new Bundle();
										bundle.putString("log_idx", mItem.idx);
										bundle.putString("wdate", mItem.wdate);
										requestLoader(false, EventBoxLoader.REQ_BOAST, bundle);
										mBoastType = type;
									}
								});
							break;
						}
					}
				});
			break;
			case 200:
				NotKongPointPopup.showPopup(getActivity(), new IEventListener()
				{
					
					@Override
					public void onIEvent(int event, GiftItem mItem)
					{
						switch (event)
						{
							case NotKongPointPopup.FRIEND:
								NotKongPointPopup.closePopup(getActivity());
								requestFriendRecommend();
							break;
							case NotKongPointPopup.VIP:
								NotKongPointPopup.closePopup(getActivity());
								requestVip();
							break;
							case NotKongPointPopup.RECOMMEND_APP:
								NotKongPointPopup.closePopup(getActivity());
								requestRecommendApp();
							break;
						}
					}
				});
			break;
			case 300:
				NotLogin();
			break;
		}
	}
	
	/**
	 * Shows the progress dialog and asks VipHelper for recommended apps; the anonymous Handler
	 * receives the answer on the looper of the calling thread. A null item or a null `vipAdItem`
	 * shows a "not exist" toast, and any exception in handling shows the network toast. Otherwise
	 * the VIP popup opens with the value 900 and the ad height.
	 */
	public void requestRecommendApp()
	{
		showProgressDialog();
		VipHelper.requestRecommandAdList(getActivity(), 0, new Handler()
		{
			
			public void handleMessage(Message msg)
			{
				try
				{
					hideProgressDialog();
					VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
					if (item != null)
					{
						if (item.vipAdItem == null)
						{
							getActivity().runOnUiThread(new Runnable()
							{
								
								@Override
								public void run()
								{
									Toast.makeText(getActivity(), R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
								}
							});
							
							return;
						}
						else
						{
							VipPopup vipPopup = new VipPopup();
							vipPopup.showVipRelationPopup(getActivity(), item.vipAdItem, 900, getAdHeight());
						}
					}
					else
					{
						getActivity().runOnUiThread(new Runnable()
						{
							
							@Override
							public void run()
							{
								Toast.makeText(getActivity(), R.string.recommand_app_not_exist, Toast.LENGTH_SHORT).show();
							}
						});
						
					}
				}
				catch (Exception e)
				{
					getActivity().runOnUiThread(new Runnable()
					{
						
						@Override
						public void run()
						{
							Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}
	
	public void requestFriendRecommend()
	{
		// ShareApps is given the title, preview link and body text before the popup opens, so
		// every channel picked below shares that same content.
		final FriendSharePopup viewPopup = new FriendSharePopup();
		ShareApps.setThemeTitleUrl(getString(R.string.share_facebook_title));
		ShareApps.setThemePreviewUrl(getString(R.string.app_download_link));
		ShareApps.shareText(getActivity().getString(R.string.share_pts_desc), ShareApps.SHARE_RECOMMAND_ROULLET);
		viewPopup.showPopup((BaseActivity) getActivity(), getActivity().getString(R.string.friend_recommend_content), new IEventListener()
		{
			
			@Override
			public void onIEvent(int mEvent, GiftItem mItem)
			{
				// Every channel first requests REQ_FRIEND_RECOMMEND and then opens its share flow;
				// a "0" result later refreshes the check-in data.
				switch (mEvent)
				{
					case FriendSharePopup.FACEBOOK:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						startFragment(FacebookShareFragment.class, null);
					break;
					
					case FriendSharePopup.SMS:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						ShareApps.shareTwitter(getActivity());
					break;
					
					case FriendSharePopup.KAKAOTALK:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						ShareApps.shareKakaoTalk(getActivity());
					break;
					
					case FriendSharePopup.MESSAGE:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						ShareApps.shareMessage(getActivity());
					break;
					case FriendSharePopup.KAKAOSTORY:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						ShareApps.shareKakaoStory(getActivity());
					break;
					case FriendSharePopup.ETC:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						ShareApps.shareBand(getActivity());
					break;
					case FriendSharePopup.CLIPBOARD:
						requestLoader(false, EventBoxLoader.REQ_FRIEND_RECOMMEND, null);
						ShareApps.copyClipboard(getActivity());
					break;
				}
			}
		});
	}
	
	/**
	 * Shows the progress dialog and requests the VIP ad list. The handler always hides the dialog,
	 * returns when no item arrives, and otherwise opens the VIP popup with the value 800 and the
	 * ad height.
	 */
	public void requestVip()
	{
		showProgressDialog();
		VipHelper.requestAdList(getActivity(), 0, new Handler()
		{
			
			public void handleMessage(Message msg)
			{
				hideProgressDialog();
				VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
				if (item != null)
				{
					if (item.vipAdItem != null)
					{
						String ad_type = item.vipAdItem.ad_type;
					}
				}
				if (item == null)
				{
					return;
				}
				VipPopup vipPopup = new VipPopup();
				vipPopup.showVipRelationPopup(getActivity(), item.vipAdItem, 800, getAdHeight());
			}
		});
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}
	
	@Override
	public void onIEvent(int event, GiftItem mItem)
	{
		// Codes 333, 222 and 111 each close the no-point popup before starting the
		// recommended-app, VIP or friend flow.
		switch (event)
		{
			case 333:
				NotKongPointPopup.closePopup(getActivity());
				requestRecommendApp();
			break;
			case 222:
				NotKongPointPopup.closePopup(getActivity());
				requestVip();
			break;
			case 111:
				NotKongPointPopup.closePopup(getActivity());
				requestFriendRecommend();
			break;
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	private int mBoastType, mHaveKongCount = -1;
	
	/**
	 * Called by the gift-box view. The type is stored for the share step in `onLoadFinished`, and
	 * the item's idx and wdate go to the server as log_idx and wdate.
	 */
	@Override
	public void OnBoast(int type, GiftItem mItem)
	{
		mBoastType = type;
		
		Bundle bundle = new Bundle();
		bundle.putString("log_idx", mItem.idx);
		bundle.putString("wdate", mItem.wdate);
		requestLoader(false, EventBoxLoader.REQ_BOAST, bundle);
	}
	
	@Override
	public void onPageSelected(int position)
	{
		// Loads each page's data the first time it is shown; once its flag is set, returning to
		// the tab sends no request.
		switch (position)
		{
			case 0:
				requestLoader(isCheckIn, 0, null);
			break;
			case 1:
				requestLoader(isGiftBox, EventBoxLoader.REQ_GIFT_LOG_LIST, null);
			break;
		}
	}
	
}
