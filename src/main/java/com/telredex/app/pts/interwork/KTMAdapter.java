/*
 * Backs a list of theme items, one row per ThemeItem showing a thumbnail loaded by ImageManager3,
 * the title and a point price or a free label. Rows are recycled through a ViewHolder kept as the
 * view tag. A tap on a row's layout passes the item, its server type, its position and the whole
 * array to the listener set with setOnThumbItemClickListener.
 */
package com.telredex.app.pts.interwork;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

public class KTMAdapter extends BaseAdapter {
	private final int resource = R.layout.adapter_ktm_layout;
	/**
	 * Static, so each new adapter overwrites these paths for every instance.
	 */
	private static String SDCARD_PATH;
	private static String KTM_TEMPLATE_PATH;
	private Context mContext;
	private ViewHolder holder;
	private LayoutInflater mInflater;
	private ThemeItem[] themeItems;
	private IThumbItemClickListener mThumbItemClickListener;
	private View view;

	public KTMAdapter(final Context context,final ThemeItem[] items) {
		mContext = context;
		themeItems = items;
		SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();
		KTM_TEMPLATE_PATH = SDCARD_PATH+"/"+".KakaoThemeMakerPts/"+"Templates/";
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public void setOnThumbItemClickListener(
			final IThumbItemClickListener listener) {
		mThumbItemClickListener = listener;
	}
	@Override
	public int getCount() {
		// Equal to the array length; a null array throws here.
		return themeItems.length <= 0 ? 0 : themeItems.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Child views are looked up only for a new row; a recycled row reuses the holder from its
		// tag. view and holder are fields, so they refer to the row bound last.
		if (convertView == null) {
			view = mInflater.inflate(resource, null);
			holder = new ViewHolder();
			
			holder.itemLayout = (LinearLayout)view.findViewById(R.id.item_layout);
			holder.itemNew = (ImageView)view.findViewById(R.id.item_new);
			holder.itemImage = (FadeImageView)view.findViewById(R.id.item_image);
			holder.itemName = (TextView)view.findViewById(R.id.item_name);
			holder.itemPrice = (TextView)view.findViewById(R.id.item_price);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		final ThemeItem item = themeItems[position];
		// A null entry leaves the row's views and click listener as they were from earlier use.
		if (item != null) {
			try { 
		        // Only the file name is encoded, and the directory part is kept as is; URLEncoder
		        // form-encodes a space as +, so that becomes %20, turning .../my theme.png into
		        // .../my%20theme.png.
		        String imgUrl = FilenameUtils.getFullPath(item.thumbUrl) + URLEncoder.encode(FilenameUtils.getName(item.thumbUrl), "utf-8").replace("+", "%20"); 
		        ImageManager3.getInstance(mContext).displayImage(imgUrl, holder.itemImage); 
		    } catch(Exception e) { 
		        e.printStackTrace(); 
		    }
			
			holder.itemName.setText(item.title);
			if(item.point > 0){
				String point = mContext.getString(R.string.x_point, item.point);
				holder.itemPrice.setText(point);
			}else{
				holder.itemPrice.setText(mContext.getString(R.string.free));
			}
			
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// setOnThumbItemClickListener must be called before any click, because the
					// listener is used here without a null check.
					mThumbItemClickListener.onThumbClicked(item, item.serverType, position, themeItems);
				}
			});
		}
		return view;
	}
	
	
	private class ViewHolder {
		private LinearLayout itemLayout;
		private ImageView itemNew;
		private FadeImageView itemImage;
		private TextView itemName;
		private TextView  itemPrice;
	}
}
