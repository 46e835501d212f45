/*
 * Fills a list or grid with theme thumbnails, one cell per ThemeItem, each with a small icon for
 * the item's server type. Cells are reused through a ViewHolder stored as the view's tag. A tap on
 * a thumbnail reports the item and its server type to an optional IThumbItemClickListener.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.MiniIcons;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class PackageMoreAdapter extends BaseAdapter {

    private Context mContext;
    private ThemeItem[] mThemeItems;

    private final int resource = R.layout.adapter_package_more_layout;
    private LayoutInflater mInflater;
    private View view;
    private IThumbItemClickListener clickListener;
    private ArrayList<String> mServerTypeList = new ArrayList<String>();

    /**
     * The array must be non-null; server types are copied in the same order, so one position
     * indexes both the array and the list.
     */
    public PackageMoreAdapter(Context context, ThemeItem [] themeItems) {
        mContext = context;
        mThemeItems = themeItems;
        int count = mThemeItems.length;
        for ( int i  = 0 ; i< count ; i++) {
            mServerTypeList.add(mThemeItems[i].serverType);
        }
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnThumbClickListener(IThumbItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getCount() {
        return mThemeItems.length;
    }

    /**
     * Items are read from the array directly, so getItem and getItemId return fixed placeholders.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            view = mInflater.inflate(resource, null);
            holder = new ViewHolder();
            holder.thumbImage = (FadeImageView) view.findViewById(R.id.package_more_image);
            holder.miniIcon = (ImageView) view.findViewById(R.id.package_mini_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // Before a reused cell gets a new image, its old thumbnail is recycled, and any
            // failure there is ignored.
            try {
                RecycleUtils.recursiveRecycle(holder.thumbImage);
            } catch (Exception e) {

            }
        }

        final ThemeItem item = mThemeItems[position];
        holder.item = item;

        try {

            String encodedFileName = null;
            String thumbNailUrl = null;

            if ("pts_iconstyle".equals(item.serverType) || "iconpack".equals(item.serverType)) {
                thumbNailUrl = FilenameUtils.getFullPath(item.image1Url) + URLEncoder.encode(FilenameUtils.getName(item.image1Url), "utf-8").replace("+", "%20");
            } else {
                encodedFileName = URLEncoder.encode(FilenameUtils.getName(item.thumbUrl), "utf-8");
                encodedFileName = encodedFileName.replace("+", "%20");
                thumbNailUrl = FilenameUtils.getFullPath(item.thumbUrl) + encodedFileName;
            }

            // Any exception while building the URL or requesting the image is swallowed, and then
            // no new image is requested for the cell.
            ImageManager3.getInstance(mContext).displayImage(thumbNailUrl, holder.thumbImage);
        } catch (Exception e) {

        }
        holder.miniIcon.setImageResource(MiniIcons.getMiniIconResId(mServerTypeList.get(position)));

        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always reports index 0 and a null last argument, along with the item and its
                // server type.
                if (clickListener != null) clickListener.onThumbClicked(item, item.serverType, 0, null);
            }
        });


        return view;
    }


    private class ViewHolder {
        private FadeImageView thumbImage;
        private ImageView miniIcon;
        private ThemeItem item;
    }

}
