/*
 * Shows the theme storage screen: a TitleBar built in code and placed into the layout's title
 * frame, plus five tappable entries that all route through onClick. Three entries open NegaMakeBG
 * with a type argument, first setting their own preference flag to true if it was false. The other
 * two open the paid theme list or the favorite category list. Each flag is read back through one
 * of the three Pref getters at the bottom.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.favorite.FavoriteCategoryList;
import com.telredex.app.pts.favorite.PaidThemeList;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.mypage.NegaMakeBG;
import com.telredex.app.pts.util.Pref;

public class ThemeStorageFragment extends BaseFragment implements View.OnClickListener {
    private final int resource = R.layout.view_theme_storage_layout;
    private View view;
    private TitleBar mTitleBar;
    private FrameLayout mTitleBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.view_theme_storage_layout, container, false);
        // The fragment itself is the click listener for all five entries, so every new entry id
        // also needs a case in onClick.
        this.view.findViewById(R.id.nega_upload_bg).setOnClickListener(this);
        this.view.findViewById(R.id.nega_make_bg).setOnClickListener(this);
        this.view.findViewById(R.id.nega_make_kakao).setOnClickListener(this);
        this.view.findViewById(R.id.like_theme_layout).setOnClickListener(this);
        this.view.findViewById(R.id.buy_kongal_theme_layout).setOnClickListener(this);
        // The title bar is created in code rather than inflated, and only becomes visible once it
        // is added to title_layout below.
        this.mTitleBar = new TitleBar(getActivity());
        this.mTitleBar.setTitleName(getString(R.string.theme_storage));
        this.mTitleBar.showLine();
        this.mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                ThemeStorageFragment.this.getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
            }
        });
        this.mTitleBarLayout = (FrameLayout) this.view.findViewById(R.id.title_layout);
        this.mTitleBarLayout.addView(this.mTitleBar);
        return this.view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nega_make_bg:
                // The flag is written only while it is still false, so later taps skip the
                // preference write.
                if (!getnewImage()) {
                    Pref.save(getActivity(), "pref_str_maker_wallpaper", true);
                }
                Bundle b = new Bundle();
                // The type value tells NegaMakeBG which mode to open: 0 here, 1 for the theme
                // maker entry and 3 for the upload entry.
                b.putInt("type", 0);
                startFragment(NegaMakeBG.class, b);
                break;
            case R.id.nega_make_kakao:
                if (!getThemeNewImage()) {
                    Pref.save(getActivity(), "pref_str_theme_maker_wallpaper", true);
                }
                Bundle b2 = new Bundle();
                b2.putInt("type", 1);
                startFragment(NegaMakeBG.class, b2);
                break;
            case R.id.nega_upload_bg:
                if (!getUploadNewImage()) {
                    Pref.save(getActivity(), "pref_str_theme_upload_wallpaper", true);
                }
                Bundle b3 = new Bundle();
                b3.putInt("type", 3);
                startFragment(NegaMakeBG.class, b3);
                break;
            // The remaining two entries are matched in a nested switch; any other id falls through
            // and does nothing.
            default:
                switch (v.getId()) {
                    case R.id.buy_kongal_theme_layout:
                        startFragment(PaidThemeList.class, null);
                        return;
                    case R.id.like_theme_layout:
                        startFragment(FavoriteCategoryList.class, null);
                        return;
                }
        }
    }

    public boolean getThemeNewImage() {
        // Precondition: Pref.load must return a Boolean for this key, since the cast and unboxing
        // throw on any other value, including null.
        boolean v = ((Boolean) Pref.load(getActivity(), "pref_str_theme_maker_wallpaper")).booleanValue();
        return v;
    }

    public boolean getUploadNewImage() {
        boolean v = ((Boolean) Pref.load(getActivity(), "pref_str_theme_upload_wallpaper")).booleanValue();
        return v;
    }

    public boolean getnewImage() {
        boolean v = ((Boolean) Pref.load(getActivity(), "pref_str_maker_wallpaper")).booleanValue();
        return v;
    }
}
