/*
 * Lists ring items in one of two modes chosen by mType. Mode 0 shows BellInfo entries (song,
 * singer, optional image); mode 1 shows ThemeItem entries with download and edit actions. An
 * optional header view occupies position 0 and shifts every data index down by one. Each row has
 * two buttons whose clicks go to RingBellListener. When a header is present, the last data row
 * gets a 50dp bottom margin and reused rows have it removed.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;

public class RingBellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BellInfo> mList;
    private LayoutInflater mInflater;
    private ThemeItem[] mThemeItems;
    private Context mContext;
    private int mType = 0;
    /**
     * Position 0 gets the header type only when a header view was given; every other position is a
     * data row.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private View mHeaderView;
    private final int resource = R.layout.adapter_ring_bell_layout;
    private View view;

    public RingBellAdapter(Context context, int type, ArrayList<BellInfo> list, View headerView) {
        mContext = context;
        mList = list;
        mType = type;
        mHeaderView = headerView;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public RingBellAdapter(Context context, int type, ThemeItem[] themeItems, View headerView) {
        mContext = context;
        mThemeItems = themeItems;
        mType = type;
        mHeaderView = headerView;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private RingBellListener bellListener;

    public void setRingBellListener(RingBellListener bellListener) {
        this.bellListener = bellListener;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 when there is a header. For example, a header plus 3 bells gives 4. A null
        // or empty data set returns 0 even with a header, so the header is then not shown. Any
        // mType other than 0 or 1 also returns 0.
        int result = 0;
        if (mHeaderView != null) {
            result = 1;
        }
        switch (mType) {
            case 0:
                if (mList == null) {
                    return 0;
                }
                if (mList.size() <= 0) {
                    return 0;
                } else {
                    return mList.size() + result;
                }

            case 1:
                if (mThemeItems == null) {
                    return 0;
                }
                if (mThemeItems.length <= 0) {
                    return 0;
                } else {
                    return mThemeItems.length + result;
                }
        }
        return 0;
    }
    /**
     * True only for position 0, and only when a header view exists.
     */
    public boolean isHeader(int position) {
        if (mHeaderView == null) {
            return false;
        } else if (position == 0) {
            return true;
        } else {
            return false;
        }
    }
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }


    /**
     * Every header holder wraps the same mHeaderView instance passed to the constructor. Data rows
     * are inflated against the parent for layout parameters but are not attached to it.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder1(mHeaderView);
        }
        return new ViewHolder(mInflater.inflate(R.layout.adapter_ring_bell_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The offset from header rows, 1 when a header is present, taken
        // off the position to get the data index.
        int headerCount = 0;
        boolean isLast = false;
        if (mHeaderView != null) {
            headerCount = 1;
        }

        if (viewHolder instanceof ViewHolder) {
            switch (mType) {
                case 0:
                    // Converts the list position to a data index. With a header, position 1 maps
                    // to index 0.
                    final BellInfo info = mList.get(position - headerCount);
                    // Bells with no image URL get no image load and their icon is cleared; text,
                    // visibility and click handlers are always rebound.
                    ((ViewHolder) viewHolder).bell.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).colorRing.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).title.setText(info.song);
                    ((ViewHolder) viewHolder).artist.setText(info.singer);
                    if (info.imgurl == null) {
                        ((ViewHolder) viewHolder).icon.setImageDrawable(null);
                    } else {
                        try {
                            ImageManager3.getInstance(mContext).displayImage(info.imgurl, ((ViewHolder) viewHolder).icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    ((ViewHolder) viewHolder).bell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bellListener.OnRingInfo(info, true);
                        }

                    });

                    ((ViewHolder) viewHolder).colorRing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bellListener.OnRingInfo(info, false);
                        }
                    });

                    // Marks the final data row. With a header and 3 bells, position 3 gives 3 - 1
                    // + 1 = 3, which equals the size.
                    if ((position - headerCount + 1) == mList.size()) {
                        isLast = true;
                    }
                    break;
                case 1:
                    // The theme mode rebinds the shared row layout: it sets a fixed icon and edit
                    // image, hides the artist text, and relabels the two buttons as download and
                    // edit.
                    final ThemeItem item = mThemeItems[position - headerCount];
                    ((ViewHolder) viewHolder).icon.setImageResource(R.drawable.ico_alim);
                    ((ViewHolder) viewHolder).title.setText(item.title);
                    ((ViewHolder) viewHolder).ringImage.setImageResource(R.drawable.btn_ring_edit);
                    ((ViewHolder) viewHolder).bell.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).colorRing.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).artist.setVisibility(View.GONE);
                    ((ViewHolder) viewHolder).bellText.setText(R.string.download);
                    ((ViewHolder) viewHolder).ringText.setText(R.string.edit_intent);
                    ((ViewHolder) viewHolder).bell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The bell button reports type 0 and the colorRing button reports type
                            // 1 for the same item.
                            bellListener.OnAlramInfo(0, item);
                        }
                    });
                    ((ViewHolder) viewHolder).colorRing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bellListener.OnAlramInfo(1, item);
                        }
                    });
                    if ((position - headerCount + 1) == mThemeItems.length) {
                        isLast = true;
                    }
                    break;
            }

            // The cast assumes the list uses a GridLayoutManager. Margins are only touched when
            // they need to change. setMargins also sets the left, top and right margins to 0.
            if(mHeaderView != null ) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ((ViewHolder) viewHolder).itemView.getLayoutParams();

                if(isLast){
                    if(layoutParams.bottomMargin == 0) {
                        layoutParams.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mContext, 50));
                        ((ViewHolder) viewHolder).itemView.setLayoutParams(layoutParams);
                    }
                }else{
                    // A reused row that is no longer last still carries the old 50dp margin, so it
                    // is reset to 0 here.
                    if(layoutParams.bottomMargin > 0) {
                        layoutParams.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mContext, 0));
                        ((ViewHolder) viewHolder).itemView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Holds the shared header view; there is nothing to bind, so onBindViewHolder skips it.
     */
    public static class HeaderHolder1 extends RecyclerView.ViewHolder {
        public HeaderHolder1(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up every sub-view once per inflated row. Both modes share these views, showing, hiding
     * or relabeling them as needed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView artist;
        private TextView title;
        private LinearLayout bell;
        private LinearLayout colorRing;
        private ImageView bellImage;
        private ImageView ringImage;
        private TextView bellText;
        private TextView ringText;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.bell_icon);
            title = (TextView) itemView.findViewById(R.id.bell_title);
            artist = (TextView) itemView.findViewById(R.id.bell_artist);
            bell = (LinearLayout) itemView.findViewById(R.id.bell_play);
            colorRing = (LinearLayout) itemView.findViewById(R.id.ring_play);
            bellImage = (ImageView) itemView.findViewById(R.id.bell_play_image);
            ringImage = (ImageView) itemView.findViewById(R.id.ring_play_image);
            bellText = (TextView) itemView.findViewById(R.id.bell_text);
            ringText = (TextView) itemView.findViewById(R.id.ring_text);
        }
    }

    /**
     * Callback for the two row buttons: OnRingInfo serves mode 0 and OnAlramInfo serves mode 1.
     */
    public interface RingBellListener {
        public void OnRingInfo(BellInfo info, boolean isBell);

        public void OnAlramInfo(int type, ThemeItem item);

    }

}
