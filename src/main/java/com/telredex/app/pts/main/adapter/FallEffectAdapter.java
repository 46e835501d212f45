/*
 * Shows theme items as a grid of square thumbnails with titles, optionally preceded by a header
 * view at position 0. Each holder sizes itself from the screen width when it is created. Binding
 * builds a thumbnail URL with a percent-encoded file name, hands it to ImageManager3 and stores
 * the ThemeItem as the thumb's tag. The adapter itself is the click listener for every thumb and
 * forwards the tagged item to the IThumbItemClickListener set through setOnThumbClick.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

public class FallEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

	private Context mContext;
    private View mHeaderView;
    /**
     * Square thumb size in pixels, written by initUI for each new holder.
     */
    private float mWidth;
    private float mHeight;

	private ThemeItem[] mThemeItems;

	private int mImageGab;
	private DisplayMetrics mDisplayMetrics;
	private IThumbItemClickListener thumbItemClickListener;

	public void setOnThumbClick(IThumbItemClickListener clickListener) {
		this.thumbItemClickListener = clickListener;
	}

	public FallEffectAdapter(Context context, ThemeItem[] themeItems, View headerView){
		this.mContext = context;
		this.mThemeItems = themeItems;
        this.mHeaderView = headerView;
		mDisplayMetrics = mContext.getResources().getDisplayMetrics();
	}

	@Override
	public int getItemCount() {
        // A null item array gives an empty list, header included; otherwise the header adds one
        // row.
        if (mThemeItems == null) {
            return 0;
        } else if(mHeaderView != null) {
			return mThemeItems.length+1;
		}else{
            return mThemeItems.length;
        }
	}

    public boolean isHeader(int position) {
        if(mHeaderView == null) {
            return false;
        }
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder1(mHeaderView);
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_snow_effect_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final int DEFAULT_PADDING = 0;
        // The thumb ends with this margin on the left and top and none on the right and bottom,
        // set by the last setPadding below.
        final int THUMB_MARGIN = PxFromDp(0.5f);
        // Offset between the adapter position and the array index: with a header, position 1 reads
        // mThemeItems[0].
        int index = (mHeaderView == null) ? 0 : 1;
        final int position = pos;
        if (holder instanceof ViewHolder) {
			((ViewHolder)holder).thumb.setPadding(THUMB_MARGIN, THUMB_MARGIN, DEFAULT_PADDING, THUMB_MARGIN);
			final ThemeItem themeItem = mThemeItems[position - index];
			if (themeItem.thumbUrl != null) {
			    try {
					// Only the file name is encoded. URLEncoder turns spaces into '+', which are
					// rewritten to %20, so 'a b.png' becomes 'a%20b.png' while the directory part
					// is kept as it was.
					String encodeUrl = URLEncoder.encode(FilenameUtils.getName(themeItem.thumbUrl), "utf-8").replace("+","%20");
	                String filePath = FilenameUtils.getFullPath(themeItem.thumbUrl);
	                encodeUrl = filePath + encodeUrl;
	                ImageManager3.getInstance(mContext).displayImage(encodeUrl, ((ViewHolder) holder).thumb);
	                ((ViewHolder) holder).thumb.setTag(themeItem);
				} catch (Exception e) {
					// An encoding or loading failure is only logged; the title, tag and click
					// listener below are still set.
					e.printStackTrace();
				}
			}
            ((ViewHolder) holder).title.setText(themeItem.title);
            ((ViewHolder) holder).thumb.setTag(themeItem);
            ((ViewHolder) holder).thumb.setOnClickListener(this);
            ((ViewHolder) holder).thumb.setPadding(THUMB_MARGIN, THUMB_MARGIN, DEFAULT_PADDING, DEFAULT_PADDING);

        }
    }

    public int PxFromDp(final float dp) {
        // The cast truncates toward zero: 0.5dp gives 1px at density 2.0, but 0px at density 1.5
        // (0.75 truncated).
        return (int)(dp * mDisplayMetrics.density);
    }

	public void initUI(ImageView iv) {
		float spacePx   = PxFromDp(0);
		// A fifth of the screen width, since spacePx is zero: a 1080px-wide screen gives 216px,
		// and the thumb is made square at that size.
		float broadWidth   = ((float)mDisplayMetrics.widthPixels - spacePx )/5;
		float boadHeight   = broadWidth;
		mWidth      = broadWidth;
		mHeight     = boadHeight;

		// Replaces the thumb's layout params with new LinearLayout params.
		iv.setLayoutParams(new LinearLayout.LayoutParams((int)mWidth,(int)mHeight));
	}


    /**
     * Fits the view's bitmap inside a square box, keeping its aspect ratio, then sizes the view to
     * the scaled bitmap. boundBoxInDp is used directly as a pixel count, and the drawable must be
     * a BitmapDrawable with LinearLayout params on the view.
     */
    private void scaleImage(ImageView view, int boundBoxInDp)
    {
        // Get the ImageView and its bitmap
        Drawable drawing = view.getDrawable();
        Bitmap bitmap = ((BitmapDrawable)drawing).getBitmap();

        // Get current dimensions
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Determine how much to scale: the dimension requiring less scaling is
        // closer to the its side. This way the image always stays inside your
        // bounding box AND either x/y axis touches it.
        float xScale = (float) boundBoxInDp / width;
        float yScale = (float) boundBoxInDp / height;
        // The smaller factor wins: a 200x100 bitmap in a box of 100 gives xScale 0.5 and yScale
        // 1.0, so it becomes 100x50.
        float scale = (xScale <= yScale) ? xScale : yScale;

        // Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Create a new bitmap and convert it to a format understood by the ImageView
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        BitmapDrawable result = new BitmapDrawable(scaledBitmap);
        width = scaledBitmap.getWidth();
        height = scaledBitmap.getHeight();

        // Apply the scaled bitmap
        view.setImageDrawable(result);

        // Now change ImageView's dimensions to match the scaled image
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

	@Override
	public void onClick(View v) {
		try {
			// The tag is the ThemeItem set in onBindViewHolder; a tag of another type throws
			// ClassCastException, which is caught and logged.
			ThemeItem item = (ThemeItem)v.getTag();
			if (thumbItemClickListener != null) {
				// Every click reports the type string fall_effect, with 0 and null for the
				// remaining arguments.
				thumbItemClickListener.onThumbClicked(item, "fall_effect", 0, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
    	
    	View rootView;
    	FadeImageView thumb;
		TextView title;
		
    	public ViewHolder(View itemView) {
			super(itemView);
			thumb = (FadeImageView) itemView.findViewById(R.id.thumb);
			title = (TextView) itemView.findViewById(R.id.thumb_text);
			rootView =  itemView;
			initUI(thumb);
			// The cast assumes the RecyclerView uses a GridLayoutManager, whose params the
			// inflated root received from its parent.
			GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) rootView.getLayoutParams();
			int widthPixcel = mDisplayMetrics.widthPixels - PxFromDp(0);
			// The row root becomes a square one third of the screen width, e.g. 360px on a 1080px
			// screen, while initUI sized the thumb at one fifth.
			params.width = params.height = widthPixcel/3;
			rootView.setLayoutParams(params);
		}
	}
    public static class HeaderHolder1 extends RecyclerView.ViewHolder {
        public HeaderHolder1(View view) {
            super(view);
        }
    }
}
