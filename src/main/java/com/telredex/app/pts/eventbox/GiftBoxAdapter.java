/*
 * Supplies one list row per entry of the gift log array and fills it from a GiftItem. The layout
 * of each row depends on the gift_kind string. Kinds "4" and "6" show a PIN block with a link that
 * opens the browser. The boast button is hidden for "2", "3" and "5" and shown for "1", "4" and
 * "6". Tapping boast opens BoastPopup, and its result is passed to the listener set through
 * setOnBoastListener. Rows are recycled, with a ViewHolder kept in each row view's tag.
 */
package com.telredex.app.pts.eventbox;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.popup.BoastPopup;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;

public class GiftBoxAdapter extends BaseAdapter {
	/**
	 * gift_kind values are compared to these strings with equals, so the match is on the exact
	 * text.
	 */
	public static final String GIFT_ITEM_TYPE_1 = "1";
	public static final String GIFT_ITEM_TYPE_2 = "2";
	public static final String GIFT_ITEM_TYPE_3 = "3";
	public static final String GIFT_ITEM_TYPE_4 = "4";
	public static final String GIFT_ITEM_TYPE_5 = "5";
	public static final String GIFT_ITEM_TYPE_6 = "6";
	
	private final int resource = R.layout.adapter_gift_child_layout;
	private LayoutInflater mInflater;
	private FragmentActivity mActivity;
	private AttendEventResponse.ResponseGiftLogList mItem;
	private View view;
	/**
	 * The holder is shared across getView calls and only describes the row being bound in the
	 * current call.
	 */
	ViewHolder holder = null;
	
	public GiftBoxAdapter(FragmentActivity context, AttendEventResponse.ResponseGiftLogList item) {
		this.mActivity = context;
		this.mItem = item;
		this.mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public BoastPopup.BoastListener boastListener;
	public void setOnBoastListener(BoastPopup.BoastListener listener) {
		this.boastListener = listener;
	}
	
	@Override
	public int getCount() {
		// Every array slot counts as a row, including null ones, which getView leaves as inflated
		// or as recycled.
		return mItem.gitem.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder {
		private ImageView mImage;
		private TextView content;
		private TextView kind, state, pinNumber, periodOfuse, useHomePage, giftCardSpec;
		private LinearLayout cultureLayout;
		private TextView dDay;
		private Button boastButton;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null) {
			// A new row is inflated without a parent, and its child views are looked up once into
			// the holder.
			this.view = mInflater.inflate(resource, null);
			
			holder = new ViewHolder();
			holder.mImage = (ImageView)view.findViewById(R.id.gift_img);
			holder.content = (TextView)view.findViewById(R.id.gift_content);
			holder.kind = (TextView)view.findViewById(R.id.gift_kind);
			holder.cultureLayout = (LinearLayout)view.findViewById(R.id.cultureland_layout);
			holder.pinNumber = (TextView) view.findViewById(R.id.pin_number);
			holder.periodOfuse = (TextView) view.findViewById(R.id.period_of_use);
			holder.useHomePage = (TextView) view.findViewById(R.id.use_homepage);
			holder.giftCardSpec = (TextView) view.findViewById(R.id.cultureland_text);
			holder.dDay = (TextView)view.findViewById(R.id.gift_date_text);
			holder.boastButton = (Button)view.findViewById(R.id.boast_btn);
			// The holder travels with the row view, so a recycled row skips the findViewById
			// lookups.
			view.setTag(holder);
			
		} else {
			view = convertView;
			holder = (ViewHolder)convertView.getTag();
		}
		
		// The item is final so that the click listeners created below capture the entry for this
		// position.
		final GiftItem item = mItem.gitem[position];
		if(item != null) {
			ImageManager3.getInstance(mActivity).displayImage(item.img, holder.mImage);
			
			// Kinds "4" and "6" show the PIN, its date and the link. Every other kind hides that
			// whole block.
			if(item.gift_kind.equals(GIFT_ITEM_TYPE_4) || item.gift_kind.equals(GIFT_ITEM_TYPE_6)) {
				holder.cultureLayout.setVisibility(View.VISIBLE);
				holder.pinNumber.setText(item.pin);
				holder.giftCardSpec.setVisibility(View.GONE);
				holder.periodOfuse.setText(item.pin_wdate);
				holder.useHomePage.setText(Html.fromHtml("<u>"+item.link+"</u>"));
				// A new listener is set on each bind, so a recycled row opens the link of the item
				// it now shows.
				holder.useHomePage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BrowserUtil.openBrowser(mActivity, item.link);
					}
				});
			} else {
				holder.cultureLayout.setVisibility(View.GONE);
			}
			
			holder.content.setText(item.log);
			holder.kind.setText(item.name);
			holder.dDay.setText(item.wdate);
			
			// The boast listener is also replaced on each bind, so the popup always receives this
			// position's item.
			holder.boastButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BoastPopup.showPopup(mActivity, item, new BoastPopup.BoastListener() {
						
						@Override
						public void OnBoast(int type, GiftItem boastItem) {
							// The popup's result goes to the adapter's boastListener, which
							// EventGiftBoxView sets to itself.
							boastListener.OnBoast(type, boastItem);
						}
					});
				}
			});
			
			// A kind outside "1" to "6" leaves the button's visibility unchanged, so on a recycled
			// row it keeps the previous item's state.
			if(item.gift_kind.equals(GIFT_ITEM_TYPE_2) ||
				item.gift_kind.equals(GIFT_ITEM_TYPE_3) ||
				item.gift_kind.equals(GIFT_ITEM_TYPE_5)) {
				holder.boastButton.setVisibility(View.GONE);
			} else if(item.gift_kind.equals(GIFT_ITEM_TYPE_1) || 
					item.gift_kind.equals(GIFT_ITEM_TYPE_4) ||
					item.gift_kind.equals(GIFT_ITEM_TYPE_6)) {
				holder.boastButton.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}
}
