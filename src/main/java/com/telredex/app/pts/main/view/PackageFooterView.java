/*
 * Footer of a theme package detail screen, showing the maker's profile, like and download counts,
 * a point price and a row of tag chips. The constructors inflate the layout into this FrameLayout
 * and cache its child views. setPackageDetailInfo stores the detail object and then fills the
 * profile and counts, while initTag rebuilds the tag row on its own. Clicks on the more view and
 * on tags go to an optional OnPackageLIstener, which is read at click time, so it can be set
 * before or after the data.
 */
package com.telredex.app.pts.main.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.MakerProfile;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeTag;

public class PackageFooterView extends FrameLayout {
    private ImageView profileImage;
    private TextView profileId;
    private TextView profileContent;
    private TextView profileHomePage;
    private TextView downloadCount;

    private ImageView imgKong;
    private TextView price;

    private LinearLayout tagLayout;
    private TextView themeLikeCount;

    private Result.ThemeDetailInfo mThemeDetailInfo;

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnPackageLIstener mPackageListener;

    public PackageFooterView(Context context) {
        this(context,null);
    }
    public PackageFooterView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    /**
     * The other constructors delegate here. Inflating with this as the root makes the layout's
     * views direct children, so findViewById finds them right away.
     */
    public PackageFooterView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_package_footer,this);
        profileImage = (ImageView)findViewById(R.id.profile_photo_image);
        profileId = (TextView)findViewById(R.id.profile_id_text);
        profileContent = (TextView)findViewById(R.id.profile_content_text);
        profileHomePage = (TextView)findViewById(R.id.profile_homepage_text);
        downloadCount = (TextView)findViewById(R.id.package_theme_download_count);

        profileContent.setSelected(true);
        profileHomePage.setSelected(true);

        imgKong = (ImageView)findViewById(R.id.img_price);
        price = (TextView)findViewById(R.id.txt_price);

        themeLikeCount = (TextView)findViewById(R.id.like_count_text);

        findViewById(R.id.more_package).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPackageListener != null){
                    mPackageListener.onPackageMore();
                }
            }
        });

    }

    public void setOnPackageListener(OnPackageLIstener listener){
        this.mPackageListener = listener;
    }

    /**
     * themeDetailInfo must be non-null because its profile is read at once. The field is stored
     * first because initProfileView reads it when the homepage is null.
     */
    public void setPackageDetailInfo(Result.ThemeDetailInfo themeDetailInfo){
        mThemeDetailInfo = themeDetailInfo;
        initProfileView(themeDetailInfo.profile);
        initThemeLikeCount(mThemeDetailInfo);

    }

    /**
     * A null profile leaves the views untouched. An image URL longer than 5 characters is loaded,
     * and anything shorter (e.g. "" or "null") shows the launcher icon.
     */
    public void initProfileView(MakerProfile profile){
        if(profile != null){
            if(profile.imageUrl != null && profile.imageUrl.length() > 5){
                ImageManager3.getInstance(getContext()).displayImage(profile.imageUrl,profileImage);
            }else{
                profileImage.setImageResource(R.drawable.ic_launcher);
            }
            profileId.setText(profile.name);
            profileContent.setText(profile.introduce);

            profileHomePage.setText(profile.homepage);
            if(profile.homepage != null){
                // A homepage starting with "http" becomes a clickable link. It is HTML-encoded so
                // characters such as & or quotes cannot break the generated anchor markup.
                if(profile.homepage.startsWith("http")){
                profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
                    String homepage = TextUtils.htmlEncode(profile.homepage);
                    profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + homepage + "\">" + homepage + "</a></font>"));
                }else{
                    profileHomePage.setText(profile.homepage);
                }
            }else{
                // This branch reads the stored mThemeDetailInfo, so setPackageDetailInfo must have
                // run before a direct call with a null homepage; a whence that does not start with
                // "http" clears the text.
                if(mThemeDetailInfo.themeItem != null && mThemeDetailInfo.themeItem.whence != null){
                    if(mThemeDetailInfo.themeItem.whence.startsWith("http")){
                        if(profile.homepage != null) {
                            profileHomePage.setMovementMethod(LinkMovementMethod.getInstance());
                            String homepage = TextUtils.htmlEncode(profile.homepage);
                            profileHomePage.setText(Html.fromHtml("<font color=\"#4299FF\"><a href=\"" + homepage + "\">" + homepage + "</a></font>"));
                        }
                    }else{
                        profileHomePage.setText("");
                    }
                }

            }
        }
    }

    /**
     * A missing like count is formatted as 0. The download count is written only when present, and
     * the price icon and text show only when point is above 0; point 0 or null hides both.
     */
    public void initThemeLikeCount(Result.ThemeDetailInfo themeDetailInfo) {
        if(themeDetailInfo != null) {
            String likeString;
            if(themeDetailInfo.like_count!=null){
                likeString = String.format(getResources().getText(R.string.like_theme_count).toString(),themeDetailInfo.like_count);
            }else{
                likeString = String.format(getResources().getText(R.string.like_theme_count).toString(),0);
            }
            themeLikeCount.setText(likeString);

            if(themeDetailInfo.themeItem!=null&&themeDetailInfo.themeItem.downloadCount != null){
                if(downloadCount!=null)
                    downloadCount.setText(String.valueOf(themeDetailInfo.themeItem.downloadCount));
            }
            if (themeDetailInfo.themeItem != null && themeDetailInfo.themeItem.point != null) {
                if (themeDetailInfo.themeItem.point > 0) {
                    imgKong.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    price.setText(String.valueOf(themeDetailInfo.themeItem.point));
                } else {
                    imgKong.setVisibility(View.GONE);
                    price.setVisibility(View.GONE);
                }
            } else {
                imgKong.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears and rebuilds the row on each call; tagArr must be non-null. Names that are null,
     * empty or a single space are skipped. Each chip stores its ThemeTag as the view tag, so the
     * click handler reads the tag back from the clicked view.
     */
    public void initTag(ThemeTag[] tagArr){
        tagLayout = (LinearLayout)findViewById(R.id.tag_layout);
        tagLayout.removeAllViews();
        for(ThemeTag tag : tagArr){
            ThemeTagText text = new ThemeTagText(getContext());
            text.setTextTag(tag.tag_name);
            text.setTag(tag);
            if(tag.tag_name != null && tag.tag_name.length() > 0 && !tag.tag_name.equals(" ")){
                tagLayout.addView(text);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThemeTag tag = (ThemeTag) v.getTag();
                        if(mPackageListener != null){
                            mPackageListener.onPackageTagClicked(tag);
                        }
                    }
                });
            }

        }
    }

    /**
     * Callbacks for a tag chip click and for the more view.
     */
    public interface OnPackageLIstener{
        void onPackageTagClicked(ThemeTag tag);
        void onPackageMore();
    }
}
