/*
 * Dialog that lists categories and hands the tapped one to a caller-supplied listener. showPopup
 * dismisses any dialog already shown under the tag "categorySelect", builds a new instance holding
 * the listener and list, and defers adding it to a later message on the calling thread's looper.
 * onCreateView wraps the list in CategoryAdapter, which shows each entry's name. A row tap looks
 * up the same list by position, reports that entry to the listener, then closes the dialog.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;

import java.util.ArrayList;

public class CategorySelectPopup extends DialogFragment {
	public interface CategorySelectListener {
		void onResult(CategoryInfo info);
	}
	
	private CategorySelectListener categorySelectListener;
	
	private View view;

	private ListView mListView;
	private ArrayList<CategoryInfo> infoArray;

	private final int resource = R.layout.popup_category_select_layout;

	public CategorySelectPopup() { }
	/**
	 * The listener and list are kept in fields, not arguments, so after the system recreates this
	 * fragment both are null and the popup shows an empty list.
	 */
	public static  CategorySelectPopup newInstance(CategorySelectListener categorySelectListener, ArrayList<CategoryInfo> infoArray) {
		CategorySelectPopup fragment = new CategorySelectPopup();
		fragment.categorySelectListener = categorySelectListener;
		fragment.infoArray = infoArray;
		return fragment;
	}
	
	public static void showPopup(FragmentActivity activity, CategorySelectListener categorySelectListener, ArrayList<CategoryInfo> infoArray) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

		// Only one popup should be tagged "categorySelect" at a time. Any exception from the cast
		// or from dismiss is swallowed, so the new popup is still shown.
		Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("categorySelect");
		if (prev != null) {
			try {
				DialogFragment df = (DialogFragment) prev;
				df.dismiss();
			} catch (Exception e) {
			}
		}

		final FragmentTransaction finalFt = ft;
		final DialogFragment newFragment = newInstance(categorySelectListener, infoArray);

		// A Handler built with no argument binds to the calling thread's looper, so showPopup
		// needs a thread that has one, such as the main thread.
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				finalFt.add(newFragment, "categorySelect");
				finalFt.commitAllowingStateLoss();
			}
		};

		// The transaction is begun now but added and committed one message later.
		// commitAllowingStateLoss lets that delayed commit go through even if the activity has
		// already saved its state.
		handler.postDelayed(runnable, 1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops the dialog title bar. Theme 0 keeps the default dialog theme.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);
		mListView = (ListView)view.findViewById(R.id.category_select_list);
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		CategoryAdapter adapter = new CategoryAdapter(infoArray != null ? infoArray : new ArrayList<CategoryInfo>());
		mListView.setAdapter(adapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter shows this same list, so row position i maps straight to element i.
				CategoryInfo info = infoArray.get(position);

				categorySelectListener.onResult(info);

				// The listener runs before dismiss, while the dialog is still attached.
				dismiss();
			}
		});
		return view;
	}

	/**
	 * getItemId returns 0 for every row, so rows are identified only by position.
	 */
	public class CategoryAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private String [] mCategoryList;
		private ArrayList<CategoryInfo> mList;

		public CategoryAdapter( ArrayList<CategoryInfo> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int i) {
			return mList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HolderView holderView;
			// New row views get a holder stored in their tag. Recycled views reuse that holder
			// rather than looking the TextView up again.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_bgupload_spinner, null);
				holderView = new HolderView();
				holderView.text = (TextView) convertView.findViewById(R.id.bgupload_spinner_text);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}

			CategoryInfo info = mList.get(position);

			// Only the name is displayed. The idx stays in the CategoryInfo that is passed back on
			// selection.
			holderView.text.setText(info.name);

			return convertView;
		}

		public class HolderView {
			TextView text;
		}
	}
}
