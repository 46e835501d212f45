/*
 * Shows the ThemeItem array passed in the arguments as a grid, titled by a name derived from the
 * server type. The column count comes from MainFragmentManager for that server type, and the
 * inherited setCommonAdapter binds the items. Taps arrive through the ISendThemeListener given to
 * it, which picks a detail activity from each item's own serverType. The IThumbItemClickListener
 * methods do nothing here.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.packet.pts.ThemeItem;

public class SimpleThemeListFragment extends BaseFragment implements IThumbItemClickListener {

    private String mServerType;
    private ObsRecyclerView mRecyclerView;
    private ThemeItem[] themeList;
    private String mTitle;
    private View view;
    private TextView title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not applied.
        view = inflater.inflate(R.layout.fragment_addmore_layout, null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys here are "serverType" and "theme", spelled differently from the
            // "SERVER_TYPE" key used by other fragments.
            mServerType = bundle.getString("serverType");
            themeList = (ThemeItem[]) bundle.getSerializable("theme");
            // The heading comes only from the server type; without arguments mTitle stays null.
            mTitle = ServerTypeNameMatcher.getThemeName(getActivity(), mServerType);
        }

        title = (TextView) view.findViewById(com.mobon.sdk.R.id.title);
        title.setText(mTitle);

        mRecyclerView = (ObsRecyclerView) view.findViewById(R.id.recycler);
        MainFragmentManager mftm = new MainFragmentManager();
        // The number of grid columns depends on the server type.
        GridLayoutManager layoutmanager = new GridLayoutManager(getActivity(), mftm.getNumberColumns(mServerType));
        mRecyclerView.setLayoutManager(layoutmanager);

        // Tells the RecyclerView that adapter changes won't change its own size, so it can skip a
        // full relayout.
        mRecyclerView.setHasFixedSize(true);
        // Without a theme array no adapter is set, and the grid stays empty.
        if (themeList != null) {
            setCommonAdapter(mRecyclerView, themeList, null, new ISendThemeListener() {
                @Override
                public void onSendTheme(ThemeItem[] themeItems, ThemeItem themeItem, int pos) {
                    Intent it = null;
                    // The routing uses the tapped item's serverType, not mServerType: bg, ktp,
                    // fb_cover, bg_maker and ktp_bg open the wallpaper detail with the item and
                    // its type, gif_wallpaper opens the GIF detail, and any other value opens the
                    // common detail. For example, "ktp_bg" goes to WallPaperDetailActivity_new.
                    if (themeItem.serverType.equals("bg") || themeItem.serverType.equals("ktp") || themeItem.serverType.equals("fb_cover")
                            || "bg_maker".equals(themeItem.serverType) || "ktp_bg".equals(themeItem.serverType)) {
                        it = new Intent(getActivity(), WallPaperDetailActivity_new.class);
                        it.putExtra("THEME_ITEM", themeItem);
                        it.putExtra("SERVER_TYPE", themeItem.serverType);
                    } else if (themeItem.serverType.equals("gif_wallpaper")) {
                        it = new Intent(getActivity(), GIFDetailActivity.class);
                        it.putExtra("THEME_ITEM", themeItem);
                    } else {
                        it = new Intent(getActivity(), CommonDetailActivity_new.class);
                        it.putExtra("THEME_ITEM", themeItem);
                    }
                    getActivity().startActivity(it);
                }

                @Override
                public void onLikeTheme(ThemeItem themeItem) {

                }
            });
        }

        return view;
    }

    /**
     * Does nothing here; taps are handled by the ISendThemeListener passed to setCommonAdapter.
     */
    @Override
    public void onThumbClicked(ThemeItem themeItem, String titleName, int thumbPos, ThemeItem[] _items) {

    }

    @Override
    public void onMoveInnerFragment(String title) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
