/*
 * Shows banner images in a view pager, one page per ThemeBannerItem. Items come either from stored
 * preferences, keyed by a request type derived from a server type, or from an array passed in.
 * Each page inflates a layout and loads the banner image with Glide using center crop and rounded
 * corners. A tap routes the banner's link to an optional URL listener, then an in-app scheme
 * handler, then a browser, in that order.
 */
package com.telredex.app.pts.main.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.ServerRequestType;
import com.telredex.packet.pts.ThemeBannerItem;

public class MainHeaderPagerAdapter extends PagerAdapter {

    private BaseFragment mFragment;
    private ThemeBannerItem[] mThemeBannerItem;
    private LayoutInflater mInflater;
    RequestOptions requestOptions = new RequestOptions();

    private View view;
    String reqServerType;


    public MainHeaderPagerAdapter(BaseFragment fragment, String serverType) {

        mFragment = fragment;
        // The server type is first mapped to a request type, and that value is the key for the
        // stored banner list.
        reqServerType =  ServerRequestType.requestType(serverType);
        mThemeBannerItem = Pref.getThemeBanner(mFragment.getActivity(),reqServerType);
        mInflater = LayoutInflater.from(mFragment.getActivity());

    }

        public MainHeaderPagerAdapter(BaseFragment fragment, ThemeBannerItem[] themeBannerItem) {
        this.mFragment = fragment;
        this.mThemeBannerItem = themeBannerItem;
        this.mInflater = LayoutInflater.from(fragment.getActivity());
    }


    public interface OnUrlClickListener {
        void onUrlClicked(String Url);
    }


    /**
     * Optional; when it is unset, add-more links fall through to the scheme parser and browser
     * path.
     */
    private OnUrlClickListener urlClickListener;
    public void setUrlClickListener(OnUrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    @Override
    public int getCount() {
        return mThemeBannerItem == null ? 0 : mThemeBannerItem.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = mInflater.inflate(R.layout.adapter_slide_banner_layout, container, false);
        container.addView(view);

        // Reassigned for every page; RoundedCorners(16) rounds the corners with a radius of 16
        // pixels after the center crop.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

        String imgUrl = "";

        ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ThemeBannerItem item = mThemeBannerItem[position];

                Analytics.send(mFragment.getContext(),"action_topbanner_click", "serverType :"+item.serverType + " imgUrl :"+ item.imgUrl);


                // Links go to the listener only if one is set and the parser reports an add-more
                // URL. Otherwise parseAndRun tries to handle the link in-app, and only when it
                // returns false does the browser open it.
                if (urlClickListener != null && PTSSchemeParser.isAddMoreUrl(Uri.parse(item.linkUrl))) {
                    urlClickListener.onUrlClicked(item.linkUrl);
                } else if (!PTSSchemeParser.parseAndRun(mFragment, Uri.parse(item.linkUrl))) {
                    BrowserUtil.openBrowser(mFragment.getActivity(), item.linkUrl);
                }

            }
        });

        // Any failure looking up or loading the image is caught and printed, so the page is still
        // returned and simply shows no image.
        try {
            imgUrl =  mThemeBannerItem[position].imgUrl;
            Glide.with(mFragment.getContext()).load(imgUrl).centerCrop().apply(requestOptions).into(imageView);
        } catch ( Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
