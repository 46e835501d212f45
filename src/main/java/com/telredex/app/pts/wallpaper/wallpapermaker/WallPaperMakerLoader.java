/*
 * Runs one server request in the background and hands back the data of its reply. The request id
 * passed at construction picks the request name, the server type (which selects the URL) and any
 * extra parameters. Every branch sends a Packet wrapping the Request through PTSSession to the URL
 * for that server type and returns the reply's data. The result is null when the id matches no
 * case, the reply is null, or sending throws.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

public class WallPaperMakerLoader extends AsyncTaskLoader<Object> {

	private Context mContext;

	/**
	 * Request id chosen by the caller. It selects the switch branch in loadInBackground, and the
	 * caller also uses it as the loader id.
	 */
	private int rId;
	/**
	 * Set to "bg" by all three constructors, so the branches that use it talk to the same server
	 * as the ones that pass "bg" literally.
	 */
	private String serverType;
	private Request req;
	private CategoryItem m_CategoryItem;
	private ThemeItem m_ThemeItem;

	/**
	 * Use this form only for ids whose branch reads no item, such as 222, 200–202, 205 and 206.
	 */
	public WallPaperMakerLoader(Context context, int rid) {
		super(context);

		rId = rid;
		serverType = "bg";
	}

	/**
	 * Required for ids 203 and 204, which read the category's id.
	 */
	public WallPaperMakerLoader(Context context, int rid, CategoryItem parentItem) {
		super(context);

		rId = rid;
		this.m_CategoryItem = parentItem;
		serverType = "bg";
	}

	/**
	 * Required for id 207 and WALLPAPER_MAKE, which read the theme's id.
	 */
	public WallPaperMakerLoader(Context context, int rid, ThemeItem themeItem) {
		super(context);
		
		rId = rid;
		m_ThemeItem = themeItem;
		serverType = "bg";
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// Forces a new load on every start, because nothing is cached here. Each start therefore
		// sends a fresh request.
		forceLoad();
	}

	@Override
	public Object loadInBackground() {
		// Each case builds a new Request into the shared req field. A successful reply returns
		// from inside the case, so the break after each case is reached only on failure.
		switch (rId) {
		case 222:
			{
				req = new Request(serverType);
				req.params.put("req", "category_list");
				try {
					Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<>(req));
					if (rp != null) {
						return rp.getData();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 203:
			{
				req = new Request(serverType);
				// The category id is read before the try, so this branch needs a non-null
				// m_CategoryItem.
				req.params.put("categoryId", String.valueOf(m_CategoryItem.id));
				req.params.put("req", "category_item_list_recent");
				try {
					Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<>(req));
					if (rp != null) {
						return rp.getData();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 204:
			{
				req = new Request(serverType);
				req.params.put("categoryId", String.valueOf(m_CategoryItem.id));
				req.params.put("req", "category_item_list_pop_daily");
				try {
					Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<>(req));
					if (rp != null) {
						return rp.getData();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 200: 
		{
			// Cases 200 to 202 differ only in the request name sent to the "bg" server.
			req = new Request("bg");
			req.params.put("req", "request_beauty_bg");
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType("bg"), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		break;
		case 201:
		{
			req = new Request("bg");
			req.params.put("req", "request_simple_bg");
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType("bg"), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		break;
		case 202:
		{
			req = new Request("bg");
			req.params.put("req", "request_pattern_bg");
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType("bg"), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		break;
		case 205: 
		{
			// Cases 205 to 207 go to the "bg_maker_font" server instead of "bg".
			req = new Request("bg_maker_font");
			req.params.put("req", "item_list_recent");
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType("bg_maker_font"), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		break;
		case 206: 
		{
			req = new Request("bg_maker_font");
			req.params.put("req", "item_list_pop");
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType("bg_maker_font"), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		break;
		case 207: 
		{
			req = new Request("bg_maker_font");
			req.params.put("req", "item_detail_info");
			// Sends the theme id together with the current user's id taken from AccountManager.
			req.params.put("id", String.valueOf(m_ThemeItem.id));
			req.params.put("user_id", AccountManager.getUserId(getContext()));
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType("bg_maker_font"), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		break;
		// Sends the same detail request as 207, but to the "bg" server.
		case WallPaperMakerMake.WALLPAPER_MAKE:
			req = new Request(serverType);
			req.params.put("req", "item_detail_info");
			req.params.put("id", String.valueOf(m_ThemeItem.id));
			req.params.put("user_id", AccountManager.getUserId(getContext()));
			try {
				Packet rp = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<>(req));
				if (rp != null) {
					return rp.getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		// Reached for an unknown id, a null reply, or a caught exception. The caller treats null
		// as a failed load.
		return null;
	}
}
