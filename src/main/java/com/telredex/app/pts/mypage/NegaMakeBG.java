/*
 * Shows a grid of the user's own made or uploaded items, chosen by the "type" argument, and lets
 * the user select several and delete them. onCreateView reads the type, initTitle builds the title
 * bar and starts one EventBoxLoader request, and onLoadFinished rebuilds WallPaperMakerAdapter
 * from the returned list and switches between the grid and the empty-state layout. The title bar's
 * right button flips mDeleteMode, which swaps the adapter into a selectable mode. Item clicks then
 * collect ids in strArry, and confirming sends them as a comma string to the delete request, whose
 * result triggers a reload. The load, click and delete paths share mResponstList, m_ServerType,
 * m_Str and strArry.
 */
package com.telredex.app.pts.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventBoxLoader;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.wallpaper.bgupload.BGUploadActivity;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerAdapter;
import com.telredex.packet.pts.SnsResponse;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;

public class NegaMakeBG extends BaseFragment implements WallPaperMakerAdapter.GetTheme {

	private TitleBar mTitleBar;
	private LinearLayout notLayout;
	private TextView notText;
	private FrameLayout mTitleBarLayout;
	/**
	 * Type from the arguments: 0 and 2 load REQ_NEGA_MAKE_BG, 1 loads REQ_NEGA_MAKE_KAKAO, and 3
	 * loads REQ_NEGA_UPDATE_BG. It also picks the delete message and the detail screen opened on a
	 * tap.
	 */
	private int mType;
	/*
	 * Adapter
	 */
	private WallPaperMakerAdapter m_Adapter;
	private RelativeLayout bgUploadButton;
	private FrameLayout bgUploadLayout;
	private View view;

	/*
	 * Layout
	 */
	private final int resource = R.layout.view_simple_theme_list;
	private GridView mGridView;

	private Bundle m_Bundle;
	/**
	 * Last list received, kept so the adapter can be rebuilt when entering or leaving delete mode
	 * without a new request.
	 */
	private SnsResponse.ResponseThemeList mResponstList;
	/**
	 * Comma-joined ids sent as themeIdx on delete. It is reset on every successful list load and
	 * on cancel.
	 */
	private String m_Str = "";
	/**
	 * Set by whichever list load finished last ("bg_maker", "themebot" or "bg") and passed as
	 * serverType with the delete, so it matches the list on screen.
	 */
	private String m_ServerType ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here because its field has no initializer. It must exist before any load result
		// or title-bar tap clears it.
		strArry = new ArrayList<Integer>();
		m_Bundle = getArguments();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);

		bgUploadLayout = (FrameLayout)view.findViewById(R.id.bgupload_layout_02);
		// The upload container starts hidden, though its button still gets a listener that opens
		// BGUploadActivity.
		bgUploadLayout.setVisibility(View.GONE);
		bgUploadButton = (RelativeLayout)view.findViewById(R.id.bgupload_button_layout_02);
		bgUploadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), BGUploadActivity.class);
				startActivity(intent);
			}
		});

		notLayout = (LinearLayout) view.findViewById(R.id.not_layout);
		notText = (TextView) view.findViewById(R.id.not_layout_text);

		/*
		 * GridView
		 */
		mGridView = (GridView) view.findViewById(R.id.gridview);
		mGridView.setPadding(0,0,0,0);
		// Without arguments, neither the title bar nor a load request is set up, so the grid stays
		// empty.
		if (m_Bundle != null) {
			mType = m_Bundle.getInt("type");
			if (mType==2){
				String idx = m_Bundle.getString("idx");
				themeShared(idx);
			}

			initTitle(mType);
		}

		return view;

	}

	public void initTitle(int type){

		// Each call builds a new TitleBar and adds it to title_layout.
		mTitleBar = new TitleBar(getActivity());
		mTitleBar.hideLIne();

		// Type 2 shares the title and list request of type 0. A type outside 0 to 3 sets no title
		// and requests nothing.
		if(type==0||type==2){
			mTitleBar.setTitleName(getString(R.string.nega_make_bg));
			requestLoader(EventBoxLoader.REQ_NEGA_MAKE_BG, null);
		}else if(type==1){
			mTitleBar.setTitleName(getString(R.string.nega_make_kakao));
			requestLoader(EventBoxLoader.REQ_NEGA_MAKE_KAKAO, null);

		}else if(type==3){
			mTitleBar.setTitleName(getString(R.string.nega_upload_bg));
			mTitleBar.hideRightBtnImage();
			requestLoader(EventBoxLoader.REQ_NEGA_UPDATE_BG, null);
		}

		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			@Override
			public void onRightAction() {
				// Second tap: each selected id in strArry is appended to m_Str followed by a
				// comma, so ids 3 and 7 give "3,7,". m_Str was emptied on entering delete mode, so
				// it holds only this selection.
				if(mDeleteMode){

					for (int idx : strArry) {
						m_Str = m_Str+idx+",";
					}

					String message ;
					if(mType ==0||mType == 2){
						message = getResources().getString(R.string.nega_make_wallpaper_delete_popup);
					}else {
						message = getResources().getString(R.string.nega_make_theme_delete_popup);
					}
					// Confirm sends m_Str and the current m_ServerType to REQ_NEGA_MAKE_DELETE,
					// and mDeleteMode is cleared only when that result arrives. Cancel leaves
					// delete mode at once and rebuilds the adapter in mode 0 from the kept list,
					// dropping the selection.
					CustomPopup.showPopup(getActivity(), CustomPopup.REQUEST_TWO_BTN_POPUP, null, message, getAdHeight(), new CustomPopup.OnCustomPopupListener() {
						@Override
						public void onConfirm(int id) {
							Bundle bundle = new Bundle();
							bundle.putString("themeIdx", m_Str);
							bundle.putString("serverType", m_ServerType);
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_DELETE, bundle);
							mTitleBar.setRightBtnImage(R.drawable.icon_delete);
							BottomPopup.hidePopup();


						}

						@Override
						public void onCancel() {
							mDeleteMode = false;
							if(mResponstList!=null){
								m_Str = "";
								strArry.clear();
								m_Adapter = new WallPaperMakerAdapter(getActivity(), mResponstList.theme_item,0);
								m_Adapter.setOnGetTheme(NegaMakeBG.this);
								mGridView.setAdapter(m_Adapter);
								mGridView.setOnItemClickListener(mItemClickListener);
							}
							mTitleBar.setRightBtnImage(R.drawable.icon_delete);
							BottomPopup.hidePopup();

						}
					});
				}
				else {
					// First tap: rebuild the adapter from the kept list with mode 2 instead of 0,
					// clear any old selection, and label the right button with the delete text. If
					// no list has loaded yet, only the flag changes.
					mDeleteMode = true;
					if(mResponstList!=null){
						m_Str = "";
						strArry.clear();
						m_Adapter = new WallPaperMakerAdapter(getActivity(), mResponstList.theme_item, 2);
						m_Adapter.setOnGetTheme(NegaMakeBG.this);
						mGridView.setAdapter(m_Adapter);
						mGridView.setOnItemClickListener(mItemClickListener);

						mTitleBar.setRightBtnText(getString(R.string.delete));

					}
				}
			}

			@Override
			public void onLeftAction() {
				getActivity().onBackPressed();
			}
		});

		mTitleBarLayout = (FrameLayout)view.findViewById(R.id.title_layout);
		mTitleBarLayout.addView(mTitleBar);
		mTitleBar.setRightBtnImage(R.drawable.btn_wastebasket);
		// Type 3 hides the right button after the image is set, so the upload list offers no
		// delete toggle.
		if(type==3){
			mTitleBar.hideRightBtnImage();
		}
	}
	/**
	 * initLoader reuses an existing loader with the same id. onLoadFinished therefore destroys
	 * each loader after its result, so a later call with that id starts a new request.
	 */
	public void requestLoader(int id, Bundle args) {
		getLoaderManager().initLoader(id, args, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		return new EventBoxLoader(getActivity(), id, args);
	}
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		try {
			// Destroying the finished loader lets requestLoader run the same id again, as in the
			// reload after a delete. Any failure here is ignored.
			getLoaderManager().destroyLoader(loader.getId());
		} catch (Exception e) {
		}

		// A null result from any request counts as a network failure: a toast is shown and the
		// screen is left as it was.
		if (data == null) {
			Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
			return;
		}

		switch (loader.getId()) {
			case EventBoxLoader.REQ_NEGA_MAKE_BG:

				// Each list load replaces the kept list, resets the selection and sets the server
				// type used by a later delete. An empty list shows the empty-state text and hides
				// the trash button; otherwise the grid and the trash button are shown.
				SnsResponse.ResponseThemeList mResponseList = (SnsResponse.ResponseThemeList) data;

				if (mResponseList != null) {
					mResponstList = mResponseList;
					m_Str = "";
					m_ServerType = "bg_maker";
					strArry.clear();
					m_Adapter = new WallPaperMakerAdapter(getActivity(), mResponseList.theme_item,0);
					m_Adapter.setOnGetTheme(this);
					mGridView.setAdapter(m_Adapter);
					mGridView.setOnItemClickListener(mItemClickListener);
					if(m_Adapter.getCount()== 0){
						notLayout.setVisibility(View.VISIBLE);
						mGridView.setVisibility(View.GONE);
						notText.setText(getString(R.string.not_nega_make_mungubg));
						mTitleBar.hideRightBtnImage();
					}
					else{
						mGridView.setVisibility(View.VISIBLE);
						notLayout.setVisibility(View.GONE);
						mTitleBar.setRightBtnImage(R.drawable.btn_wastebasket);
					}
				}
				break;

			case EventBoxLoader.REQ_NEGA_MAKE_DELETE:
				// Whatever the result string ("0", "-1" or anything else), delete mode ends and
				// the list for the current type is requested again. Type 3 requests nothing here.
				String deleteResult = (String)data;
				if(deleteResult!=null){
					mDeleteMode = false;
					if(deleteResult.equals("0")){
						if(mType==0||mType==2){
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_BG, null);
						}else if(mType==1){
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_KAKAO, null);

						}
					}else if(deleteResult.equals("-1")){
						if(mType==0||mType==2){
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_BG, null);
						}else if(mType==1){
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_KAKAO, null);

						}
					}else{
						if(mType==0||mType==2){
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_BG, null);
						}else if(mType==1){
							requestLoader(EventBoxLoader.REQ_NEGA_MAKE_KAKAO, null);

						}
					}

				}
				break;
			case EventBoxLoader.REQ_NEGA_MAKE_KAKAO:
				SnsResponse.ResponseThemeList mResponseList2 = (SnsResponse.ResponseThemeList) data;

				if (mResponseList2 != null) {
					mResponstList = mResponseList2;
					m_Str = "";
					m_ServerType = "themebot";
					strArry.clear();
					m_Adapter = new WallPaperMakerAdapter(getActivity(), mResponseList2.theme_item,0);
					m_Adapter.setOnGetTheme(this);
					mGridView.setAdapter(m_Adapter);
					mGridView.setOnItemClickListener(mItemClickListener);
					if(m_Adapter.getCount()== 0){
						notLayout.setVisibility(View.VISIBLE);
						mGridView.setVisibility(View.GONE);
						notText.setText(getString(R.string.not_nega_make_katalktheme));
						mTitleBar.hideRightBtnImage();
					}
					else{
						mGridView.setVisibility(View.VISIBLE);
						notLayout.setVisibility(View.GONE);
						mTitleBar.setRightBtnImage(R.drawable.btn_wastebasket);
					}
				}
				break;

			case EventBoxLoader.REQ_NEGA_UPDATE_BG:
				SnsResponse.ResponseThemeList mResponseList_new = (SnsResponse.ResponseThemeList) data;

				if (mResponseList_new != null) {
					mResponstList = mResponseList_new;
					m_Str = "";
					m_ServerType = "bg";
					strArry.clear();
					m_Adapter = new WallPaperMakerAdapter(getActivity(), mResponseList_new.theme_item,0);
					m_Adapter.setOnGetTheme(this);
					mGridView.setAdapter(m_Adapter);
					mGridView.setOnItemClickListener(mItemClickListener);
					if(m_Adapter.getCount()== 0){
						notLayout.setVisibility(View.VISIBLE);
						mGridView.setVisibility(View.GONE);
						notText.setText(getString(R.string.bgupload_not));
						mTitleBar.hideRightBtnImage();
					}
					else{
						mGridView.setVisibility(View.VISIBLE);
						notLayout.setVisibility(View.GONE);
						mTitleBar.hideRightBtnImage();
					}
				}

				// The right button is hidden on every path through this case, so the upload list
				// never enters delete mode.
				mTitleBar.hideRightBtnImage();
				break;
		}
	}

	/**
	 * Ids of checked items, filled by the item click listener and cleared whenever a list load or
	 * a cancel rebuilds the adapter.
	 */
	ArrayList<Integer> strArry;
	private boolean mDeleteMode = false;
	/**
	 * Each click installs a new checked-change listener bound to the item at the clicked position.
	 * It is set before setChecked, so the resulting change updates strArry.
	 * m_Adapter.setChecked(position) decides the new state, and the box mirrors it.
	 */
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

			final ThemeItem item = (ThemeItem) adapterView.getItemAtPosition(position);
			CheckBox cb = (CheckBox) view.findViewById(R.id.img_check);

			cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
					if(b){
						strArry.add(item.id);
					}
					else {
						strArry.remove(item.id);
					}
				}
			});

			if(m_Adapter.setChecked(position)){
				cb.setChecked(true);
			}
			else{
				cb.setChecked(false);
			}

		}
	};

	/**
	 * Called by the adapter when an item is tapped. In delete mode it does nothing and leaves
	 * selection to mItemClickListener. Otherwise, type 1 opens CommonDetailActivity_new with
	 * "themebot" stamped on the item and the extras, and type 3 opens WallPaperDetailActivity_new
	 * with "bg".
	 */
	@Override
	public void onGetTheme(ThemeItem item) {



		if(mDeleteMode){
			mDeleteMode = true;

		}
		else{
			if(mType==0||mType==2){

			}else if(mType==1){
				Intent intent = new Intent(getActivity(), CommonDetailActivity_new.class);
				item.serverType = "themebot";
				intent.putExtra("THEME_ITEM", item);
				intent.putExtra("SERVER_TYPE", "themebot");
				startActivity(intent);

			}else if(mType==3){
				Intent intent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
				intent.putExtra("THEME_ITEM", item);
				intent.putExtra("SERVER_TYPE", "bg");
				startActivity(intent);

			}
			mDeleteMode = false;
		}
	}
	@Override
	public Boolean handleOnBackPressed() {
		return super.handleOnBackPressed();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	public void themeShared(final String idx){

		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();
	}
}
