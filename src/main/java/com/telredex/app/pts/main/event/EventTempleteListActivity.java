/*
 * Shows a two-column grid of event wallpaper templates under a full-width header that holds a
 * clickable banner image scaled to the device width. onCreate builds the grid and header and then
 * starts a loader; onCreateLoader shows a progress dialog and creates a CommonLoader for the
 * requested server type. onLoadFinished hides the dialog, destroys the loader, wraps the returned
 * ThemeItem array in a list and installs a ThemeRecyclerAdapter. Picking a theme from the adapter
 * opens EventMakeWallpaperActivity with that item.
 */
package com.telredex.app.pts.main.event;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.adapter.ThemeRecyclerAdapter;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;
import java.util.List;

public class EventTempleteListActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Object> {

	private ObsRecyclerView mRecyclerView;
	private View	mHeaderView = null;

	private ThemeItem[] mThemeItems;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_event_templete_list);

		mRecyclerView = (ObsRecyclerView)findViewById(R.id.grid);
		GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
		// Position 0 takes both spans so it fills the row; every later position takes one of the
		// two columns.
		linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(final int position) {
				if (position == 0)
					return 2;
				else
					return 1;
			}
		});
		mRecyclerView.setLayoutManager(linearLayoutManager);

		mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_recycler, null);
		View dummyView = mHeaderView.findViewById(R.id.dummy_view);
		dummyView.setVisibility(View.GONE);
		
		mHeaderView.findViewById(R.id.view_list_line).setVisibility(View.VISIBLE);

		RelativeLayout layoutParent = (RelativeLayout)mHeaderView.findViewById(R.id.layout_admob_native_express);
		
		layoutParent.setVisibility(View.VISIBLE);

		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BrowserUtil.openBrowser(EventTempleteListActivity.this, "http://goo.gl/fuqsIV");
			}
		});
		ImageManager3.getInstance(getBaseContext()).displayImage("http://file1.images.example/img/public/event/event.jpg", imageView);
		
		int width = DisplayHelper.getDeviceWidth(getBaseContext());
		// Keeps the banner at a fixed 690:1000 height-to-width ratio, multiplying before dividing
		// so only the final result is truncated; a 1080 px wide screen gives 1080 * 690 / 1000 =
		// 745 px.
		int height = width * 690 / 1000;
		
		layoutParent.addView(imageView, new RelativeLayout.LayoutParams(width, height));
		onCreateAnimation();

		requestTempleteList();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		onBackPressedAnimation();
	}

	private void requestTempleteList(){

		Bundle bundleGetTheme = new Bundle();
		bundleGetTheme.putString("SERVER_TYPE", "event_wallpaper_make");
		// initLoader reuses an existing loader with the same id, so onCreateLoader, and with it
		// the progress dialog, runs only when no such loader exists.
		getSupportLoaderManager().initLoader(RequestType.REQ_RECENT_THEME, bundleGetTheme, this);
	}
	@Override
	public Loader<Object> onCreateLoader(final int id, Bundle args) {
		showProgressDialog();
		Log.d("tag", "로더 동작");
		// args is never null here, because requestTempleteList always passes a bundle holding
		// SERVER_TYPE.
		return new CommonLoader(this, id, args.getString("SERVER_TYPE"));
	}

	@Override
	public void onLoadFinished(final Loader<Object> loader, final Object data) {
		Log.d("tag", "로더 end");
		hideProgressDialog();

		// With no data no adapter is set, so neither the header nor any theme is shown.
		if	(data == null)
			return;
		
		try {
			loader.getId();

			// Destroying the loader after delivery means a later initLoader with this id starts a
			// new load instead of replaying this result; any failure here is ignored.
			try{getSupportLoaderManager().destroyLoader(loader.getId());}catch(Exception ex){}
			// The cast expects the loader to deliver a ThemeItem array; any other type throws, and
			// the outer catch leaves the grid without an adapter.
			mThemeItems = (ThemeItem[])data;
			List<Object> dataList = new ArrayList<Object>();
			List<BaseActivity> activitList = new ArrayList<BaseActivity>();

			for(ThemeItem item : mThemeItems)
				dataList.add(item);
			
			
			Log.d("tag", "테마 사이즈 " + mThemeItems.length);
			ThemeRecyclerAdapter adapter = new ThemeRecyclerAdapter(this, mThemeItems, dataList, mHeaderView, -1);
			adapter.setISendThemeListener(new ISendThemeListener() {
				
				@Override
				public void onSendTheme(ThemeItem[] items, ThemeItem item, int index) {
					Intent intent = new Intent(EventTempleteListActivity.this, EventMakeWallpaperActivity.class);
					// The item travels as an Intent extra, so ThemeItem has to match one of the
					// putExtra overloads, such as Serializable or Parcelable.
					intent.putExtra("THEME_ITEM", item);
					startActivity(intent);
				}
				
				@Override
				public void onLikeTheme(ThemeItem item) {
					
				}
			});
			mRecyclerView.setAdapter(adapter);
		} catch (Exception e) {

		}
	}
	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}
}
