/*
 * Lets the user apply an icon pack folder's images to installed apps as home-screen shortcuts, and
 * optionally set the pack's wallpaper. The folder path comes from the "iconPath" argument.
 * onCreateView builds the title bar and queries launcher activities, then sets up the header and
 * starts icon loading. initIcons reads the pack's packets on a worker thread and pairs them with
 * ShortCutManager.default_app entries found in that activity list. It then hands the ordered
 * Vector to IconAdapter on the UI thread. The make button asks the user to choose a launcher
 * entry, then removes and reinstalls shortcuts for each selected packet on a worker thread, which
 * signals mHandler with what == 1 when done. IconSelectView results come back through
 * onFragmentResult and rewrite the packet at the returned row index.
 */
package com.telredex.app.pts.iconpack;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.TitleBar.ITitleBarListener;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.FileCoder;
import com.telredex.app.pts.util.ShortCutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.io.FilenameUtils;

public class IconChangeView extends BaseFragment {
	private View view;
	private IconAdapter mAdapter;
	private ListView mListView;
	private CheckBox mCheckbox;
	private Button makeButton;
	private ScrollView mScrollView;
	private LinearLayout wallpaperLayout;
	private ImageView changeWallpaper;
	private DisplayMetrics mDisplayMetrics;
	private CheckBox allCheck;
	private ArrayList<Integer> mCheckArray;
	/**
	 * Folder of the icon pack; background.ic, back_preview.ic and IconThemeManager's current path
	 * are all resolved against it.
	 */
	private String mFilePath;
	private PackageManager pkgManager;
	/**
	 * Package names of the matched default apps, in default_app key order; passed to
	 * IconSelectView as "sapp".
	 */
	private String[] selectedVec;
	private final int resource = R.layout.view_icon_change_layout;
	/**
	 * Launcher activities from addIconList; the worker thread in initIcons searches this list, so
	 * addIconList must run before initIcons.
	 */
	private List<ResolveInfo> mlist;
	private View headerView;
	private View footerView;
	private IconThemeManager tManager;
	/**
	 * Receives message 1 from the shortcut worker thread; handled on the thread that created it in
	 * onCreateView.
	 */
	private Handler mHandler;
	/**
	 * Wallpaper preview size in pixels, computed in initWallPaper.
	 */
	private int mWidth;
	private int mHeight;
	private IconNotAdpter notAdpter;
	private Bundle bundle;
	private FrameLayout mTitleLayout;
	private String mPackName;
	private TitleBar mTitlebar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before any view is built; later steps read ShortCutManager's static launcher_list,
		// default_app and pkgManager.
		ShortCutManager.installedAppList(getActivity());
		super.onCreate(savedInstanceState);
		// Inflated with no parent; initIcons attaches the header to the list through
		// addHeaderView.
		headerView = getLayoutInflater(savedInstanceState).inflate(
				R.layout.header_iconpack_layout, null);

		footerView = getLayoutInflater(savedInstanceState).inflate(
				R.layout.footer_iconpack_layout, null);

		bundle = getArguments();

		// Without arguments mFilePath stays null, and the concatenated paths then start with
		// "null/".
		if (bundle != null) {
			mFilePath = bundle.getString("iconPath");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.view_icon_change_layout, container,
				false);
		// initTitle looks up the title container in view, so it must come after the inflate above.
		initTitle();
		mListView = (ListView) view.findViewById(R.id.icon_change_listview);
		// Hidden again by the UI runnable in initIcons once the adapter is set.
		showProgressDialog();
		makeButton = (Button) view.findViewById(R.id.icon_make_button);
		makeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The make action needs at least one selected row or the wallpaper checkbox
				// checked; otherwise it shows a toast and stops.
				int count = 0;
				for (IconThemeManager.IconPacket p : mAdapter.mItems) {
					if (p.isSeleted) {
						count++;
					}
				}

				if (count > 0 || mCheckbox.isChecked()) {

				} else {
					Toast.makeText(getActivity(),
							getString(R.string.select_icon), Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// shortCutInstall
				final String[] items = ShortCutManager.launcher_list.keySet()
						.toArray(new String[0]);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());

				builder.setTitle(null);
				builder.setItems(items, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int item) {

						final String launcherPkg = ShortCutManager.launcher_list
								.get(items[item]);

						// The service and progress dialog start only when icons are selected, but
						// the worker thread below runs either way, so a wallpaper-only request
						// still proceeds.
						int count = 0;
						for (IconThemeManager.IconPacket p : mAdapter.mItems) {
							if (p.isSeleted) {
								count++;
							}
						}

						if (count > 0) {
							try {
								// launcherPkg is loaded as a class name for a service Intent; any
								// failure is swallowed and the shortcut work still runs.
								Intent serviceIntent = new Intent(
										getActivity(), Class
												.forName(launcherPkg));
								getActivity().startService(serviceIntent);

								showProgressDialog();
							} catch (Exception e) {
							}
						}
						// 적용시에는 백그라운드스레드사용
						new Thread(new Runnable() {

							@Override
							public void run() {

								// Decodes background.ic to a Bitmap, saves it to the wallpaper
								// cache file, registers that file in MediaStore and offers it
								// through an ACTION_ATTACH_DATA chooser.
								if (mCheckbox.isChecked()) {
									try {
										Bitmap bitmap = FileCoder
												.crypt(new File(
														mFilePath
																+ "/background.ic"));

										final Intent _temp_intent = new Intent(
												Intent.ACTION_ATTACH_DATA);
										_temp_intent.setType("image/*");
										_temp_intent.putExtra("mimeType",
												"image/*");

										BitmapHelper
												.saveBitmapToFileCache(
														bitmap,
														BitmapHelper.WALLPAPER_CACHE_PATH);

										File file = new File(
												BitmapHelper.WALLPAPER_CACHE_PATH);

										ContentValues image = new ContentValues();

										image.put(
												Images.ImageColumns.DISPLAY_NAME,
												FilenameUtils.getName(file
														.getAbsolutePath()));
										image.put(
												Images.ImageColumns.DATE_ADDED,
												new Date().getTime());
										image.put(
												Images.ImageColumns.DATE_MODIFIED,
												new Date().getTime());
										image.put(
												Images.ImageColumns.MIME_TYPE,
												"image/png");
										image.put(
												Images.ImageColumns.ORIENTATION,
												0);

										image.put(Images.ImageColumns.DATA,
												file.getAbsolutePath());
										// SIZE is read after saveBitmapToFileCache, so it reflects
										// the saved file.
										image.put(Images.ImageColumns.SIZE,
												file.length());
										image.put(Images.ImageColumns.WIDTH,
												bitmap.getWidth());
										image.put(Images.ImageColumns.HEIGHT,
												bitmap.getHeight());

										// The Uri returned by the insert becomes the intent's
										// data, so the receiving app reads the cached image
										// through MediaStore.
										Uri uri = getActivity()
												.getContentResolver()
												.insert(Images.Media.EXTERNAL_CONTENT_URI,
														image);

										_temp_intent.setData(uri);

										getActivity().runOnUiThread(
												new Runnable() {

													@Override
													public void run() {
														try {
															getActivity()
																	.startActivity(
																			_temp_intent);
														} catch (Exception e) {
															// If no activity accepts the intent, falls back to
															// setting the wallpaper directly from a fresh decode
															// of background.ic; a second failure is ignored.
															try {
																BitmapHelper
																		.setWallPaper(
																				getActivity(),
																				FileCoder
																						.crypt(new File(
																								mFilePath
																										+ "/background.ic")));
															} catch (Exception e1) {
															}
														}
													}
												});
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
								// First pass removes existing shortcuts for every selected packet,
								// 100 ms apart, using the same launcherPkg as the install pass.
								for (IconThemeManager.IconPacket p : mAdapter.mItems) {
									if (p.isSeleted) {
										try {
											Thread.sleep(100);
										} catch (Exception e) {
											e.printStackTrace();
										}
										ShortCutManager.uninstallShortCut(
												getActivity(), p.activity,
												p.appName, p.pkg, launcherPkg);
									}
								}
								// count is a running number, 1 for the first installed icon, 2 for
								// the next, stored in b under "total".
								int count = 1;
								for (IconThemeManager.IconPacket p : mAdapter.mItems) {

									if (p.isSeleted) {
										try {
											// Each install waits 800 ms, so for example five
											// selected icons take at least 4 seconds in this pass.
											Thread.sleep(800);
											Bundle b = new Bundle();
											b.putInt("total", count++);
											float scale = getResources()
													.getDisplayMetrics().density;
											// 48 dp converted to pixels and truncated: density 2.0
											// gives 96 x 96 and density 1.5 gives 72 x 72.
											int width = (int) (48 * scale); // 레이어
																			// 아이콘상태
																			// 사이즈.
											int height = (int) (48 * scale); // 레이어
																				// 아이콘상태
																				// 사이즈.
											Bitmap icon = ((BitmapDrawable) p.imagePreview)
													.getBitmap();
											// 바탕화면에추가
											Bitmap resizedbitmap1 = Bitmap
													.createScaledBitmap(icon,
															width, height, true);
											ShortCutManager.installShortCut(
													getActivity(),
													p.activity, p.appName,
													resizedbitmap1, p.pkg,
													launcherPkg);

											ContentValues record = new ContentValues();
											record.put(
													"pkgName",
													p.pkg);
											record.put(
													"appName",
													p.appName);
											record.put(
													"activity",
													p.activity);
											record.put(
													"launcher",
													launcherPkg);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
								// Sent after both passes, whether or not individual installs
								// failed.
								Message msg = mHandler.obtainMessage();
								msg.what = 1;
								mHandler.sendMessage(msg);
							}
						}).start();

					}
				});
				AlertDialog alert = builder.create();
				alert.getWindow();
				// Window features must be requested before the dialog's content is created, so
				// this comes before show().
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
			}
		});

		addIconList();
		// Created on the UI thread, so hideProgressDialog and setResult run there even though the
		// message comes from the worker thread.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					hideProgressDialog();
					setResult(IconStorageFragment.RESULT_ICON_BACK, null);
				}
			};
		};

		initWallPaper(mFilePath);
		initIcons(mFilePath);
		return view;
	}

	/**
	 * Queries all MAIN/LAUNCHER activities; initIcons matches default-app activity class names
	 * against rsolveInfo.activityInfo.name in this list.
	 */
	public void addIconList() {
		pkgManager = getActivity().getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		mlist = pkgManager.queryIntentActivities(mainIntent, 0);
	}
	
	public void initTitle(){
		mTitlebar = new TitleBar(getActivity());
		mTitlebar.setTitleName(getString(R.string.icon_change_toptitle));
		mTitlebar.showLine();
		mTitlebar.setTitleBarListener(new ITitleBarListener() {
			
			@Override
			public void onRightAction() {
				
			}
			
			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}
		});
		
		mTitleLayout = (FrameLayout)view.findViewById(R.id.title_layout);
		mTitleLayout.addView(mTitlebar);
	}
	
	/**
	 * Sets up the header row: a thumbnail decoded from back_preview.ic, and the layout and image
	 * both open IconWallPaperPreView with the path of background.ic.
	 */
	public void initWallPaper(final String path) {
		final String defalutWallpaperPath = path
				+ "/back_preview.ic";
		final String wallpaperPath = path
				+ "/background.ic";
		wallpaperLayout = (LinearLayout) headerView
				.findViewById(R.id.icon_wallpaper_layout);
		wallpaperLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle wallB = new Bundle();
				wallB.putString("path", wallpaperPath);
				startFragment(IconWallPaperPreView.class, wallB);
			}
		});

		mCheckbox = (CheckBox) headerView.findViewById(R.id.icon_wallpaper_preview_check);
		mCheckbox.setButtonDrawable(R.drawable.selector_btn_radio);
		// The checked state is only read when the make button runs; this listener does nothing.
		mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

			}
		});

		changeWallpaper = (ImageView) headerView
				.findViewById(R.id.icon_wallpaper_image);
		changeWallpaper.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle wallB = new Bundle();
				wallB.putString("path", wallpaperPath);
				startFragment(IconWallPaperPreView.class, wallB);
			}
		});

		mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
		mWidth = mDisplayMetrics.widthPixels / 5;
		// Integer math: a 1080 px wide screen gives width 216 and height 108 * 3 = 324; a width of
		// 215 gives 107 * 3 = 321.
		mHeight = mWidth / 2 * 3;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				mWidth, mHeight);
		// Margins are raw pixels, not dp.
		params.setMargins(0, 7, 9, 7);
		changeWallpaper.setLayoutParams(params);

		Bitmap bitmap;
		try {
			// On a decode failure the image view keeps its layout image and the error is only
			// printed.
			bitmap = FileCoder.crypt(new File(defalutWallpaperPath));
			changeWallpaper.setImageBitmap(bitmap);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void initIcons(String list) {
		// The manager reads packets from mFilePath.
		tManager = new IconThemeManager("iconlist",
				getActivity());
		tManager.setCurrentPath(mFilePath);

		// items gets matched default-app packets, out gets unmatched ones, and sout is the final
		// adapter list: matched packets in default_app key order, then out.
		final Vector<IconThemeManager.IconPacket> items = new Vector<IconThemeManager.IconPacket>();
		final Vector<IconThemeManager.IconPacket> out = new Vector<IconThemeManager.IconPacket>();
		final Vector<IconThemeManager.IconPacket> sout = new Vector<IconThemeManager.IconPacket>();

		new Thread(new Runnable() {

			@Override
			public void run() {

				Vector<IconThemeManager.IconPacket> infoList = tManager
						.getSomethingList();
				LinkedHashMap<String, String[]> _default_app = ShortCutManager.default_app;
				Set<String> apps = _default_app.keySet();

				String search = null;
				String activity = null;

				for (int i = 0; i < infoList.size(); i++) {
					IconThemeManager.IconPacket info = infoList.get(i);
					search = info.title;
					boolean find = false;
					// A packet matches when its title equals a default_app key; that key's
					// activity names are tried in order against mlist and the first hit fills the
					// packet. For example, with names {A, B} where only B is installed, the packet
					// gets B's activity and package.
					for (String app : apps) {
						// 기본어플검색
						if (search.equals(app)) {
							String act[] = _default_app.get(app);

							for (String a : act) {
								for (ResolveInfo rInfo : mlist) {
									activity = rInfo.activityInfo.name;
									if (a.equals(activity)) {
										// Matched packets start unselected with status 1.
										info.isSeleted = false;
										info.activity = activity;
										info.pkg = rInfo.activityInfo.packageName;
										info.status = 1;
										info.activityInfo = rInfo.activityInfo;
										info.appName = rInfo.loadLabel(
												ShortCutManager.pkgManager)
												.toString();
										items.add(info);
										find = true;
										break;
									}

								}
								if (find) {
									break;
								}
							}
							// Once the title has equaled a key, no other keys are checked, whether
							// or not an activity was found.
							break;
						}
					}

					// The three reserved image names are never listed as rows; any other packet
					// with no installed activity goes to out.
					if (!info.title.equals("icon_preview")
							&& !info.title.equals("background")
							&& !info.title.equals("back_preview") && !find) {
						out.add(info);
					}
				}
				// Rebuilds the matched packets in default_app key order rather than pack order;
				// packets sharing a title are all added under that key.
				for (String app : _default_app.keySet()) {
					for (IconThemeManager.IconPacket app2 : items) {
						if (app.equals(app2.title)) {
							sout.add(app2);
						}
					}
				}

				selectedVec = new String[sout.size()];
				for (int i = 0; i < sout.size(); i++) {
					String data = sout.get(i).pkg;
					selectedVec[i] = data;
				}

				sout.addAll(out);
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter = new IconAdapter(getActivity(), sout,
								selectedVec, ShortCutManager.pkgManager);
						mAdapter.setOnCheckListLister(new CheckListListener() {

							@Override
							public void onListCheck(int idx) {

							}
						});
						// The header is added before setAdapter, which older Android versions
						// require. Adapter positions passed to getView exclude the header, so row
						// tags index mAdapter.mItems directly.
						mListView.addHeaderView(headerView);
						mListView.setAdapter(mAdapter);
						mListView.setVisibility(View.VISIBLE);
						hideProgressDialog();
					}
				});
			}
		}).start();
	}
	
	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		// 100 is the result code IconSelectView is asked to return; idx is the adapter position
		// tagged on the clicked view.
		if (resultCode == 100) {
			String className = data.getString("activityName");
			String appName = data.getString("appName");
			String pkgName = data.getString("pkgName");
			int idx = data.getInt("idx");
			ResolveInfo info = data.getParcelable("test");

			// The packet is taken from the adapter's own Vector, so the change appears once
			// notifyDataSetChanged redraws; status 2 and isSeleted make getView show the chosen
			// app's icon and label.
			IconThemeManager.IconPacket chPkg = mAdapter.mItems.get(idx);
			chPkg.activity = className;
			chPkg.status = 2;
			chPkg.pkg = pkgName;
			chPkg.isSeleted = true;
			chPkg.appName = appName;
			// The chosen app's icon comes from the ResolveInfo parcelled under "test".
			chPkg.changeImg = info.activityInfo
					.loadIcon(ShortCutManager.pkgManager);
			mAdapter.notifyDataSetChanged();
		}
		super.onFragmentResult(requestCode, resultCode, data);
	}

	/**
	 * Orders larger values first: compare(5, 3) returns -1, so 5 sorts before 3.
	 */
	private class Comp implements Comparator<Integer> {

		@Override
		public int compare(Integer lhs, Integer rhs) {
			int i = lhs.intValue();
			int j = rhs.intValue();
			return i > j ? -1 : lhs == rhs ? 0 : 1;
		}

	}

	public interface CheckListListener {
		public void onListCheck(int idx);
	}

	/**
	 * Rows are backed by the Vector passed in rather than a copy, so edits made through mItems
	 * elsewhere in this fragment show up on the next redraw.
	 */
	private class IconAdapter extends BaseAdapter {

		private Vector<IconThemeManager.IconPacket> mItems;
		private ViewHolder holder;
		private CheckListListener checkListListener;
		private View aView;
		LayoutInflater mInflater;
		private String[] selectedVec;
		private PackageManager pm;
		private ArrayList<Integer> iArray;

		public void setOnCheckListLister(CheckListListener l) {
			this.checkListListener = l;
		}

		public IconAdapter(Context c,
				Vector<IconThemeManager.IconPacket> infoVector,
				String[] selectedVec, PackageManager pm) {
			mItems = infoVector;
			this.selectedVec = selectedVec;
			this.pm = pm;
			mInflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			iArray = new ArrayList<Integer>();
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public IconThemeManager.IconPacket getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		public void setAllChecked(boolean flag) {
			// The assignment after the switch runs last, so every packet ends with isSeleted equal
			// to flag.
			for (IconThemeManager.IconPacket p : mItems) {
				switch (p.status) {
				case 0:
					p.isSeleted = false;
					break;
				case 1:
					p.isSeleted = flag;
					break;
				case 2:
					p.isSeleted = flag;
					break;

				}
				p.isSeleted = flag;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows get a ViewHolder stored as the view's tag; recycled rows reuse it, so every
			// subview below must be reset for the current position.
			if (convertView == null) {
				aView = mInflater.inflate(
						R.layout.adapter_icon_change_layout, null);
				holder = new ViewHolder();
				holder.aLayout = (LinearLayout) aView
						.findViewById(R.id.icon_adapter_layout);
				holder.checkBox = (CheckBox) aView
						.findViewById(R.id.icon_change_checkbox);
				holder.arrowImage = (ImageView) aView
						.findViewById(R.id.icon_arrow_image);
				holder.changeIcon = (ImageView) aView
						.findViewById(R.id.icon_change_img1);
				holder.baseIcon = (ImageView) aView
						.findViewById(R.id.icon_base_img1);
				holder.name = (TextView) aView
						.findViewById(R.id.icon_change_text);
				aView.setTag(holder);
			} else {
				aView = convertView;
				holder = (ViewHolder) convertView.getTag();
			}
			final IconThemeManager.IconPacket packet = getItem(position);
			if (packet.isSeleted) {
				// Clickability first follows the selection, then is forced on below for any packet
				// with an activityInfo.
				holder.checkBox.setClickable(true);
			} else if (!packet.isSeleted) {
				holder.checkBox.setClickable(false);
			}

			// The position is stored as a String and parsed back in the checked listener to find
			// the packet whose isSeleted it updates.
			holder.checkBox.setTag(String.valueOf(position));
			holder.checkBox.setButtonDrawable(R.drawable.selector_btn_radio);
			if (packet != null) {
				holder.changeIcon.setImageDrawable(packet.imagePreview);
				if (packet.activityInfo != null) {
					holder.baseIcon.setImageDrawable(packet.activityInfo
							.loadIcon(pm));
					holder.aLayout.setFocusable(true);
					holder.aLayout.setFocusableInTouchMode(true);
					holder.checkBox.setClickable(true);
					// The listener is set before setChecked in the status switch, so that call
					// writes the same value back through it.
					holder.checkBox
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									String idx = (String) buttonView.getTag();
									IconAdapter.this.getItem(
											Integer.parseInt(idx)).isSeleted = isChecked;
								}
							});
				} else {
					holder.baseIcon.setImageResource(R.drawable.app_none);
				}
			}
			holder.baseIcon.setTag(position);
			// The base icon, the changed icon, the arrow and the name all open IconSelectView the
			// same way, with the row index, selectedVec and request code 100; the answer arrives
			// in onFragmentResult.
			holder.baseIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int idx = (Integer) v.getTag();
					Bundle b = new Bundle();
					b.putInt("idx", idx);
					b.putStringArray("sapp", selectedVec);
					b.putInt("result", 100);
					startFragmentForResult(IconSelectView.class, b, 100);
				}
			});

			holder.changeIcon.setTag(position);
			holder.changeIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int idx = (Integer) v.getTag();
					Bundle b = new Bundle();
					b.putInt("idx", idx);
					b.putStringArray("sapp", selectedVec);
					b.putInt("result", 100);
					startFragmentForResult(IconSelectView.class, b, 100);
				}
			});

			holder.arrowImage.setTag(position);
			holder.arrowImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int idx = (Integer) v.getTag();
					Bundle b = new Bundle();
					b.putInt("idx", idx);
					b.putStringArray("sapp", selectedVec);
					b.putInt("result", 100);
					startFragmentForResult(IconSelectView.class, b, 100);
				}
			});

			holder.name.setTag(position);
			holder.name.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int idx = (Integer) v.getTag();
					Bundle b = new Bundle();
					b.putInt("idx", idx);
					b.putStringArray("sapp", selectedVec);
					b.putInt("result", 100);
					startFragmentForResult(IconSelectView.class, b, 100);
				}
			});
			holder.name.setText(packet.appName);
			// Status 0 shows unchecked; status 1 mirrors isSeleted and enables the box; status 2,
			// once selected, replaces the base icon with changeImg.
			switch (packet.status) {
			case 0:
				holder.checkBox.setChecked(false);
				break;
			case 1:
				if (packet.isSeleted) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}

				holder.checkBox.setEnabled(true);
				break;
			case 2:
				if (packet.isSeleted) {
					holder.baseIcon.setImageDrawable(packet.changeImg);
					holder.checkBox.setChecked(true);
					holder.name.setText(packet.appName);
				}
				break;

			}
			return aView;
		}

	}

	/**
	 * Keeps the packets, a string array and launcher activities passed to its constructor; getView
	 * inflates or reuses a NotHolder row for the position.
	 */
	public class IconNotAdpter extends BaseAdapter {

		private Context nContext;
		private NotHolder nHolder;
		private LayoutInflater nInflater;
		private Vector<IconThemeManager.IconPacket> nItems;
		private String[] notSelect;
		private List<ResolveInfo> nAppItems;
		private View nView;

		public IconNotAdpter(Context c,
				Vector<IconThemeManager.IconPacket> items, String[] not,
				List<ResolveInfo> mapps) {
			nContext = c;
			nItems = items;
			notSelect = not;
			nAppItems = mapps;
		}

		@Override
		public int getCount() {
			return nItems.size();
		}

		@Override
		public IconThemeManager.IconPacket getItem(int position) {
			return nItems.get(position);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			nView = null;
			if (convertView == null) {
				nView = nInflater.inflate(R.layout.adapter_icon_change_layout,
						null);
				nHolder = new NotHolder();
				nHolder.nCheckBox = (CheckBox) nView
						.findViewById(R.id.icon_change_checkbox);
				nHolder.nAfterImage = (ImageView) nView
						.findViewById(R.id.icon_change_img1);
				nHolder.nBeforImage = (ImageView) nView
						.findViewById(R.id.icon_base_img1);
				nHolder.nName = (TextView) nView
						.findViewById(R.id.icon_change_text);
				nView.setTag(nHolder);
			} else {
				nView = convertView;
				nHolder = (NotHolder) convertView.getTag();
			}
			getItem(position);

			return null;
		}

	}

	/**
	 * Caches the row's subviews so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		LinearLayout aLayout;
		CheckBox checkBox;
		ImageView changeIcon;
		ImageView arrowImage;
		ImageView baseIcon;
		TextView name;
	}

	private class NotHolder {
		private CheckBox nCheckBox;
		private ImageView nAfterImage;
		private ImageView nBeforImage;
		private TextView nName;
	}

	public void initNoAppList() {
	}
}
