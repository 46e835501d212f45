/*
 * Runs one of five server requests on a background thread and hands the response data to the
 * loader's callbacks. The type code given to the constructor picks the request. Each branch builds
 * a request, sends it through PTSSession.sendPacket and returns the response packet's data. A null
 * response or a caught exception falls through to a null result.
 */
package com.telredex.app.pts.vip;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.VipPacket;

public class VipLoader extends AsyncTaskLoader<Object> {
    /**
     * Type codes matched in loadInBackground; any other value makes no request and yields null.
     */
    public static final int VIP_REQ_INFO = 0;
    public static final int VIP_REQ_BANNER = 1;
    public static final int VIP_REQ_MYPAGE = 2;
    public static final int VIP_REQ_COUPON_THEME = 4;
    public static final int VIP_DIV_THEME = 5;
    private Context mContext;
    private int mType;

    /**
     * Holds the request for the MYPAGE, COUPON_THEME and DIV_THEME branches and is replaced on
     * each of their loads; the INFO branch uses its own local request.
     */
    private Request req;


    public VipLoader(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Starts loadInBackground on every start, so each start sends a new request rather than
        // reusing an earlier result.
        forceLoad();
    }

    @Override
    public Object loadInBackground() {
        if (mType == VIP_REQ_INFO) {
            // Identifies the caller by device ID, advertising ID and user ID, and the response
            // data is cast to an array of user info.
            VipPacket.REQUEST_USER_COUPON req = new VipPacket.REQUEST_USER_COUPON();
            req.device_id = AdvertisingHelper.getDeviceID(mContext);
            req.device_ad_id = AdvertisingHelper.getAdId(mContext, false);
            req.user_idx = AccountManager.getUserId(mContext);
            try {
                Packet res = PTSSession.sendPacket("https://vip.server.example:8080/api/ad", new Packet<VipPacket.REQUEST_USER_COUPON>(req));
                if (res != null) {
                    VipPacket.USER_INFO[] result = (VipPacket.USER_INFO[]) res.getData();
                    return result;
                }
            } catch (NetworkUnstableException e) {
                // Only NetworkUnstableException is caught in this branch; it is logged and the
                // method returns null.
                e.printStackTrace();
            }
        } else if (mType == VIP_REQ_BANNER) {
            try {
                Packet res = PTSSession.sendPacket("http://vip.server.example:8080/api/ad", new Packet<>("banner"));
                if (res != null) {
                    VipPacket.BANNER_LIST[] result = (VipPacket.BANNER_LIST[]) res.getData();
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mType == VIP_REQ_MYPAGE) {
            // The server URL comes from ServerList for the server type, here the same one passed
            // to the Request.
            req = new Request("kt30");
            req.params.put("req", "item_list_recent_vip");

            try {
                Packet res = PTSSession.sendPacket(ServerList.getUrlByServerType("kt30"), new Packet<>(req));

                if (res != null) {
                    Object result = res.getData();
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mType == VIP_REQ_COUPON_THEME) {
            req = new Request("coupon_theme");
            req.params.put("req", "item_list_recent");

            try {
                // The URL is looked up from the request's own serverType field rather than from a
                // literal.
                Packet res = PTSSession.sendPacket(ServerList.getUrlByServerType(req.serverType), new Packet<>(req));

                if (res != null) {
                    Object result = res.getData();
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mType == VIP_DIV_THEME) {
            req = new Request("kt30");
            req.params.put("req", "item_list_vip_main");

            try {
                Packet res = PTSSession.sendPacket(ServerList.getUrlByServerType("kt30"), new Packet<>(req));
                if (res != null) {
                    Object result = res.getData();
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for an unmatched type, a null response, or a caught exception.
        return null;
    }
}
