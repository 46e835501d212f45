/*
 * Supplies grid cells that show ThemeItem thumbnails, sized according to a display type. getView
 * inflates or recycles a cell, calls initUI to set the thumbnail size and margins, and loads the
 * thumbnail from a URL whose file name is encoded. In type 2 the cell shows a non-clickable
 * checkbox that reflects the checked flag for that position; in other types a thumbnail tap is
 * forwarded to the GetTheme listener. A "new" badge appears when the item's modifyDate is less
 * than a day before the adapter was built. The checked flags sit in an array parallel to the
 * items, toggled by setChecked and read by getChecked.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.FilenameUtils;

public class WallPaperMakerAdapter extends BaseAdapter {

    /**
     * Cell width and height in pixels, recomputed by initUI on each getView call.
     */
    private float mWidth;
    private float mHeight;


    /**
     * mCalendar is reused on every bind, while mNow is fixed when the adapter is constructed and
     * is the reference point for the "new" badge.
     */
    private Calendar mCalendar;
    private Date mNow;

    private Context m_Context;

    private int mGabImage;
    private int mGabTop;
    /**
     * These dp values are converted to pixels in initUI and used as the outer and inner margins of
     * type 0 and type 3 cells.
     */
    private float DEFAULT_MARGIN_TOP = 12.33f;
    private float DEFAULT_MARGIN_IMAGE_GAB = 6.67f;

    private int m_Type;

    private ThemeItem[] m_ThemeItem;
    public GetTheme m_GetTheme;
    private DisplayMetrics mDisplayMetrics;

    /**
     * One flag per item, all false at first; the length is fixed at construction from the items
     * array.
     */
    private boolean[] isCheckArrays;

    private final int resource = R.layout.adapter_nega_list_layout;
    private LayoutInflater m_Inflater;
    private View view;
    /**
     * Holds the holder of the cell currently being bound; initUI works on it, so it has to be
     * assigned before initUI runs.
     */
    private ViewHolder m_Holder;

    /**
     * Callback that receives the ThemeItem whose thumbnail was tapped in the modes without a
     * checkbox.
     */
    public interface GetTheme {
        public void onGetTheme(ThemeItem themeItem);
    }

    public void setOnGetTheme(GetTheme themeTheme) {
        m_GetTheme = themeTheme;
    }

    public WallPaperMakerAdapter(Context context, ThemeItem[] themeItem, int type) {
        Log.e(WallPaperMakerAdapter.class.getSimpleName(), "WallPaperMakerAdapter");

        m_Context = context;

        m_ThemeItem = themeItem;
        m_Type = type;
        isCheckArrays = new boolean[themeItem.length];

        mCalendar = Calendar.getInstance();
        mNow = new Date();

        m_Inflater = (LayoutInflater) m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return m_ThemeItem.length;
    }

    public Object getItem(int position) {
        return m_ThemeItem[position];
    }

    public long getItemId(int position) {
        // The id comes from ThemeItem.id.intValue(), so each item needs a non-null id.
        return m_ThemeItem[position].id.intValue();
    }

    /**
     * Flips the flag and returns its new value; the checkbox shows the change the next time that
     * cell is bound.
     */
    public boolean setChecked(int position) {

        isCheckArrays[position] = !isCheckArrays[position];
        return isCheckArrays[position];
    }

    /**
     * Returns the positions whose flag is set, in ascending order, or an empty list when none are
     * set.
     */
    public ArrayList<Integer> getChecked() {
        ArrayList<Integer> ret = new ArrayList<Integer>();

        for (int i = 0, len = isCheckArrays.length; i < len; i++) {
            if (isCheckArrays[i]) ret.add(i);
        }
        return ret;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cell is inflated without a parent; initUI then sets the thumbnail's layout
            // params explicitly.
            view = m_Inflater.inflate(resource, null);
            m_Holder = new ViewHolder();
            m_Holder.m_ImageView = (ImageView) view.findViewById(R.id.thumb);
            m_Holder.newImage = (ImageView) view.findViewById(R.id.img_new);
            m_Holder.checkBox = (CheckBox) view.findViewById(R.id.img_check);

            view.setTag(m_Holder);
        } else {
            view = convertView;

            m_Holder = (ViewHolder) convertView.getTag();
        }

        // This call comes after m_Holder is assigned in both branches above, because it sizes the
        // holder's views.
        initUI(m_Type, position);


        String path;
        ThemeItem item = m_ThemeItem[position];
        // URL 인코딩을 위해 thumbUrl에서 파일명만 가져와서 encoding 처리한다.
        if (item.thumbUrl != null) {
            try {
                // Only the file name is percent-encoded, and the directory part is kept as is.
                // URLEncoder turns spaces into '+', which is then replaced with %20, so "a b.png"
                // becomes "a+b.png" and then "a%20b.png".
                String pathUrl = FilenameUtils.getFullPath(item.thumbUrl);
                String name = FilenameUtils.getName(item.thumbUrl); // filename
                String encode = URLEncoder.encode(name, "utf-8");

                path = encode.replace("+", "%20");
                ImageManager3.getInstance(m_Context).displayImage(pathUrl + path, m_Holder.m_ImageView);

            } catch (Exception e) {

                e.printStackTrace();
            }

            m_Holder.m_ImageView.setTag(item);
            // In type 2 the checkbox is made non-focusable and non-clickable, so it does not take
            // the touch itself; its state comes from isCheckArrays.
            if (m_Type == 2) {
                m_Holder.checkBox.setTag(item);
                m_Holder.checkBox.setFocusable(false);
                m_Holder.checkBox.setClickable(false);
                m_Holder.checkBox.setChecked(isCheckArrays[position]);
            } else {
                m_Holder.m_ImageView.setTag(item);
                m_Holder.m_ImageView.setFocusable(true);
                m_Holder.m_ImageView.setClickable(true);
                // The listener reads the item from the view tag rather than capturing it, so a
                // recycled cell reports its current item. setOnGetTheme must have been called
                // before any tap.
                m_Holder.m_ImageView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        ThemeItem thumb = (ThemeItem) v.getTag();
                        m_GetTheme.onGetTheme(thumb);
                    }
                });
            }
        }
        // The badge test adds one day to modifyDate and compares the result with mNow. A date 10
        // hours before construction gives 14 hours after mNow, so the badge shows; 30 hours before
        // gives 6 hours before mNow, so it is hidden. Each branch sets the visibility because
        // recycled cells keep their earlier state.
        if (item.modifyDate != null) {
            mCalendar.setTimeInMillis(item.modifyDate);
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            if (mCalendar.getTimeInMillis() > mNow.getTime()) {
                m_Holder.newImage.setVisibility(View.VISIBLE);
            } else {
                m_Holder.newImage.setVisibility(View.GONE);
            }
        } else {
            m_Holder.newImage.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * For type 0, if 38dp converts to 114px on a 1080px screen, the width is (1080 - 114) / 3 - 2
     * = 320 and the height is 320 / 3 * 5 = 533.33, which the cast makes 533. Type 1 uses a third
     * of the screen width for both sides. Type 2 ends with the type 0 sizing and also shows the
     * checkbox. Any other type keeps the sizes from the previous call.
     */
    public void initUI(int type, int position) {
        mDisplayMetrics = m_Context.getResources().getDisplayMetrics();

        if (type == 0) {
            /**  5:3비율 (세로=가로/3*5)
             */
            mWidth = (mDisplayMetrics.widthPixels - DisplayHelper.PxFromDp(m_Context, 38.0f)) / 3;
            mWidth = mWidth - 2;
            mHeight = (mWidth / 3) * 5;
        }
        else if (type == 1) {
            /**  3:3비율 (세로=가로/3*3)
             */

            mWidth = mDisplayMetrics.widthPixels / 3;
            mHeight = (mWidth / 3) * 3;
        }
        else if (type == 2) {
            /** 5:3비율 (세로=가로/3*5), 체크박스 표시
             */
            m_Holder.checkBox.setVisibility(View.VISIBLE);
            mWidth = mDisplayMetrics.widthPixels / 3;
            mHeight = ((mWidth - PxFromDp(2.00f)) / 3) * 5;

            mWidth = (mDisplayMetrics.widthPixels - DisplayHelper.PxFromDp(m_Context, 38.0f)) / 3;
            mWidth = mWidth - 2;
            mHeight = (mWidth / 3) * 5;
        }

        m_Holder.checkBox.setButtonDrawable(R.drawable.selector_btn_radio);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) mWidth, (int) mHeight);
        params.setMargins(0, 0, 0, 0);
        m_Holder.m_ImageView.setPadding(1, 1, 1, 1);

        mGabImage = DisplayHelper.PxFromDp(m_Context, DEFAULT_MARGIN_IMAGE_GAB);
        mGabTop = DisplayHelper.PxFromDp(m_Context, DEFAULT_MARGIN_TOP);

        // position % 3 gives the column in a three-column grid. The left column takes the larger
        // mGabTop on its left, the middle column 1px on each side, and the right column mGabTop on
        // its right; every cell takes mGabImage on top.
        if (type == 0 || type == 3) {
            switch (position % 3) {
                case 0:
                    params.setMargins(mGabTop, mGabImage, mGabImage, 0);
                    break;
                case 1:
                    params.setMargins(1, mGabImage, 1, 0);
                    break;
                default:
                    params.setMargins(mGabImage, mGabImage, mGabTop, 0);
                    break;
            }
        }
        // New params are set on every bind, so a recycled cell is resized for the current type and
        // position.
        m_Holder.m_ImageView.setLayoutParams(params);
    }

    /**
     * DP를 PX 값으로 반환한다.
     */

    public int PxFromDp(float dp) {
        DisplayMetrics metrics = m_Context.getResources().getDisplayMetrics();

        // The result is truncated; for example 2dp at density 2.75 gives 5.5, which becomes 5.
        return (int) (dp * metrics.density);
    }

    /**
     * 처리되는 Child View holder class
     */
    private class ViewHolder {
        private ImageView m_ImageView;
        private ImageView newImage;
        private CheckBox checkBox;
    }

}
