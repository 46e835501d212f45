/*
 * Builds the make tab from its binding: four buttons share one onClick, and a ViewPager shows a
 * page per entry of MAKER_TITLES and MAKER_SCREENS, which share indexes. Each page's button calls
 * openMaker with its position, which starts the matching screen, asking for login first when that
 * screen is the upload one. A page listener moves the selected state across four indicator images,
 * so the indicator count has to match the page count.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.backgroundbulider.BackgroundMainActivity;
import com.telredex.app.kakaobulider.view.ThemeIntroActivity;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.databinding.MakeFragmentBinding;
import com.telredex.app.pts.a.databinding.MakeitemBinding;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.fragment.ThemeStorageFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.wallpaper.bgupload.BGUploadActivity;
import com.telredex.app.pts.wallpaper.wallpapermaker.WallPaperMakerMain;

/**
 * The make tab: the KakaoTalk theme builder and the background builder, a pager over the app's
 * makers, and the jelly-charge and theme-box buttons.
 */
public class Make_fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code handed to the login selector by the jelly-charge and theme-box buttons.
     */
    private static final int REQUEST_ACCOUNT_REFRESH = 103;

    /** The pager's pages: the makers' names and the screens they open. */
    private static final String[] MAKER_TITLES = {"카카오톡 테마 만들기", "배경화면 만들기", "문구 배경 만들기", "배경화면 올리기"};
    /**
     * Same order as MAKER_TITLES: page i shows title i and opens screen i. getCount uses the
     * titles' length, so both arrays must stay the same length.
     */
    private static final Class<?>[] MAKER_SCREENS = {ThemeIntroActivity.class, BackgroundMainActivity.class,
            WallPaperMakerMain.class, BGUploadActivity.class};

    private MakeFragmentBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MakeFragmentBinding.inflate(inflater, container, false);

        mBinding.kakakoUserTheme.setOnClickListener(this);
        mBinding.backgroundUserTheme.setOnClickListener(this);
        mBinding.jellyChargeBtn.setOnClickListener(this);
        mBinding.themeBoxBtn.setOnClickListener(this);

        // Indicators in page order; selecting page 2 selects only the third image.
        final ImageView[] indicators = {mBinding.indicator1, mBinding.indicator2, mBinding.indicator3, mBinding.indicator4};
        mBinding.viewpager.setAdapter(new MakerPagerAdapter());
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicators.length; i++) {
                    indicators[i].setSelected(i == position);
                }
            }
        });
        // onPageSelected is not called for the initial page, so the first indicator is selected
        // here.
        indicators[0].setSelected(true);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.kakakoUserTheme) {
            startActivity(new Intent(getActivity(), ThemeIntroActivity.class));
        } else if (v == mBinding.backgroundUserTheme) {
            startActivity(new Intent(getActivity(), BackgroundMainActivity.class));
        } else if (v == mBinding.jellyChargeBtn) {
            // As on the home tab: charging needs an account.
            if (Pref.load(getActivity(), "login_type") == null) {
                // Without a saved "login_type" preference, charging opens the login selector
                // instead.
                new AccountManager().showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
            } else {
                startActivity(new Intent(getActivity(), IadMainActivity_new.class));
            }
        } else if (v == mBinding.themeBoxBtn) {
            // As on the my page: the theme box is the account's own storage.
            if (AccountManager.isLoggedIn(getActivity())) {
                // With a login, the theme storage opens as a fragment with no arguments.
                startFragment(ThemeStorageFragment.class, null);
            } else {
                new AccountManager().showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
            }
        }
    }

    private void openMaker(int position) {
        // Uploading a wallpaper needs an account, as on the wallpaper list.
        if (MAKER_SCREENS[position] == BGUploadActivity.class && AccountManager.getUserId(getActivity()) == null) {
            new AccountManager().showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
            return;
        }
        startActivity(new Intent(getActivity(), MAKER_SCREENS[position]));
    }

    private class MakerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MAKER_TITLES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without attaching, then added by hand below, because instantiateItem must
            // add the page to the container itself.
            MakeitemBinding item = MakeitemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            item.title.setText(MAKER_TITLES[position]);
            item.make.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final, so each page's button opens its own maker.
                    openMaker(position);
                }
            });
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page's root view is the key object returned by instantiateItem, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page matches its key only when it is the very same view object.
            return view == object;
        }
    }
}
