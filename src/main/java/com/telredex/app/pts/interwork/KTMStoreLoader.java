/*
 * Loads store data from the "ktm_shop" server off the main thread as an AsyncTaskLoader.
 * onStartLoading forces a load, and loadInBackground builds a Request chosen by the type given to
 * the constructor. It sends the request through PTSSession to the URL that ServerList returns for
 * "ktm_shop" and returns the response packet's data. A null packet, a caught exception or an
 * unmatched type returns null. Type 2 also needs the ThemeItem passed to the three-argument
 * constructor.
 */
package com.telredex.app.pts.interwork;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

public class KTMStoreLoader extends AsyncTaskLoader<Object> {
	private Context mContext;
	/**
	 * Selects the request in loadInBackground: 0 and 1 ask for recent items of category 1 and 2,
	 * and 2 asks for the detail of m_ThemeItem.
	 */
	private int mType;
	/**
	 * Read only for type 2, where it must be non-null: its id is read before the try block, so a
	 * NullPointerException would leave loadInBackground uncaught.
	 */
	private ThemeItem m_ThemeItem;
	private String mValue;
	private Request req;
	private String mServerType;
	
	public static final int KTM_PRO_CHECK = 1111;
	
	public KTMStoreLoader(Context context, int type) {
		super(context);
		mContext = context;
		mType = type;
		mServerType = "ktm_shop";		
	}
	
	public KTMStoreLoader(Context context, int type, ThemeItem item) {
		super(context);
		mContext = context;
		mType = type;
		m_ThemeItem = item;
	}
	
	public KTMStoreLoader(Context context, int type, String value) {
		super(context);
		mContext = context;
		mType = type;
		mValue = value;
	}

	String testName;
	
	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// AsyncTaskLoader does not start work on its own, and no result is cached here, so each
		// start sends a new network request.
		forceLoad();
	}

	@Override
	public Object loadInBackground() {
		switch (mType){
		
		case 0 : 
			req = new Request("ktm_shop");
			req.params.put("req", "category_item_list_recent");
			req.params.put("categoryId", "1");
		    try {
		        // Any exception from sending is printed and control falls to the break, so the
		        // caller gets null just as for a null packet.
		        Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType("ktm_shop"), new Packet<>(req));
		        if (packet != null) return packet.getData();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    break;
		    
		case 1 : 
			req = new Request("ktm_shop");
			req.params.put("req", "category_item_list_recent");
			req.params.put("categoryId", "2");
		    try {
		        Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType("ktm_shop"), new Packet<>(req));
		        if (packet != null) return packet.getData();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    break;
		
		case 2 : 
			req = new Request("ktm_shop");
			req.params.put("req", "item_detail_info");
			// The detail request is keyed by the item's numeric id, sent as a string.
			req.params.put("id", String.valueOf(m_ThemeItem.id));
		    try {
		        Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType("ktm_shop"), new Packet<>(req));
		        if (packet != null) return packet.getData();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    break;		    
		    
		case KTM_PRO_CHECK:
		    req = new Request();
		    req.params.put("ktmProVersionCode", String.valueOf(AccountManager.getUserId(mContext)));
			break;
		}
		return null;
	}
	
	@Override
	protected void onStopLoading() {
		super.onStopLoading();
	}

}
