/*
 * Full-screen image preview. The launching Intent gives an array of image URLs under IMAGE_URL and
 * a start index under POSITION. A ViewPager then pages through the images one per page, starting
 * at that index, and Glide fills each page's fade image view.
 */
package com.telredex.app.pts.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.viewhelper.FadeImageView;

public class CommonDetailPreviewActivity extends BaseActivity {
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_theme_prev);

        ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);

        mIntent = getIntent();
        if( mIntent != null ) {
            // getExtras() must be non-null here; getInt falls back to 0 when POSITION is absent,
            // which opens the first image.
            String[] imgList = mIntent.getExtras().getStringArray("IMAGE_URL");
            int position = mIntent.getExtras().getInt("POSITION");
            if( imgList == null ) {
                // With no image list the activity backs out, yet onCreateAnimation below still
                // runs.
                onBackPressed();
            } else {
                ThemePrevAdapter mThemePrevAdapter = new ThemePrevAdapter(imgList);
                mViewPager.setAdapter(mThemePrevAdapter);
                // ViewPager clamps an index past the end to its last page; with 5 images, POSITION
                // 9 opens index 4.
                mViewPager.setCurrentItem(position);
            }
        } else {
            onBackPressed();
        }

        onCreateAnimation();
    }

    private class ThemePrevAdapter extends PagerAdapter {

        private String[] imgUrl;

        public ThemePrevAdapter( String[] imgList) {
            imgUrl = imgList;
        }

        @Override
        public int getCount() {
            if (imgUrl == null)
                return 0;
            return imgUrl.length;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView flImg = new FadeImageView(CommonDetailPreviewActivity.this);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            flImg.setLayoutParams(layoutParams);
            flImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Any exception from starting the load or from addRecycleView is swallowed, and the
            // view is still added and returned, so the pager keeps one view per page.
            try {
                Glide.with(getBaseContext())
                        .load(imgUrl[position])
                        .into(flImg);
                addRecycleView(flImg);
            } catch (Exception e) {
            }
            container.addView(flImg);
            // The view doubles as the page key, which is why isViewFromObject compares by identity
            // and destroyItem can remove it directly.
            return flImg;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackPressedAnimation();
    }
}
