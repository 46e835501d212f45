/*
 * Shows the list of wallpaper-maker categories. onCreateView reads the edit_Free flag from the
 * arguments, adds a title bar whose left action goes back, and starts the loader. onCreateLoader
 * builds a WallPaperMakerLoader for that id, and onLoadFinished destroys the loader and binds the
 * returned CategoryItem array to the list through CategoryAdapter. Tapping a category opens
 * WallPaperMakerView for a result and passes the category, fixed request settings and the
 * edit_Free flag.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.CategoryAdapter;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.RequestType;

public class WallPaperMakerFromPTS extends BaseFragment implements ICategoryClickListener {

    /**
     * Serves as both the loader id and the value given to WallPaperMakerLoader, and onLoadFinished
     * matches results against it.
     */
    public static final int WALLPAPER_MAKER_FROM_PHONETHEMESHOP = 222;

    private final int resource = R.layout.view_wallpaper_maker_pts_list_layout;
    private View view;
    private FrameLayout mLayout;

    private LayoutInflater mInflater;
    private WallPaperMakerAdapter.GetTheme m_GetTheme;

    private ListView categoryListView;
    private CategoryAdapter m_Adapter;
    private CategoryItem[] categoryItems;
    /**
     * Stays false when the fragment has no arguments or the key is absent; it is forwarded to
     * WallPaperMakerView on each category tap.
     */
    public boolean mbEditFree = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);
        Bundle arg = getArguments();
        if (arg != null)
            mbEditFree = arg.getBoolean("edit_Free", false);

        initTitle();

        // The list view is looked up before the loader starts, because onLoadFinished sets the
        // adapter on it.
        categoryListView = (ListView) view.findViewById(R.id.categoty_listview);
        getLoaderManager().initLoader(WALLPAPER_MAKER_FROM_PHONETHEMESHOP, null, this);
        return view;
    }

    public void initTitle() {
        TitleBar title = new TitleBar(getActivity());
        title.setTitleName(getString(R.string.bg_maker_category));
        // The right action has an empty body, so only the left action does anything, by going
        // back.
        title.setTitleBarListener(new TitleBar.ITitleBarListener() {

            @Override
            public void onRightAction() {
            }

            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }
        });
        ((FrameLayout) view.findViewById(R.id.title_layout)).addView(title);
    }


    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new WallPaperMakerLoader(getActivity(), WALLPAPER_MAKER_FROM_PHONETHEMESHOP);

    }

    public void onLoadFinished(Loader<Object> loader, Object data) {
        int id = loader.getId();
        try {
            // Destroying the loader after its result means a later initLoader with this id starts
            // a fresh load instead of redelivering the cached data. Any exception while destroying
            // it is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception ignored) {
        }

        if (id == WALLPAPER_MAKER_FROM_PHONETHEMESHOP) {
            // The data is cast to CategoryItem[], so the loader must deliver that type for this
            // id.
            categoryItems = (CategoryItem[]) data;
            m_Adapter = new CategoryAdapter(getActivity(), categoryItems);
            m_Adapter.setOnCategoryItemClick(this);
            categoryListView.setAdapter(m_Adapter);
        }
    }

    @Override
    public void onCategoryClicked(CategoryItem item) {
        Bundle bundle = new Bundle();
        // These keys are read by WallPaperMakerView, and 502 is the request code that returns in
        // onFragmentResult.
        bundle.putSerializable("categoryItem", item);
        bundle.putString("serverType", "bg");
        bundle.putInt("picture_type", 102);
        bundle.putSerializable("requestKind", RequestType.RequestKind.REQ_THREE);
        bundle.putBoolean("edit_Free", mbEditFree);
        startFragmentForResult(WallPaperMakerView.class, bundle, 502);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The result is only passed to the base class; nothing here reacts to it.
        super.onFragmentResult(requestCode, resultCode, data);

    }

}
