/*
 * Wraps a payload with its runtime class name so it can be posted as JSON and rebuilt from the
 * reply. sendPacket serializes the wrapper with Gson, posts it through one static HTTP client and
 * decodes the reply with toPacket, which picks the payload class from the reply's "type" field. A
 * string reply equal to the session-expired code either triggers an automatic login and a resend,
 * or raises SessionExpiredException. reset builds the shared client and clears the stored account
 * info; the static block runs it once when the class loads.
 */
package com.telredex.ptstalk.packet;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.SessionExpiredException;
import com.telredex.app.pts.network.SessionHolder;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class Packet<T> {
	public static final String RESULT_SESSION_EXPIRED = "400";

	private static DefaultHttpClient sClient;
	private String type;
	private T data;

	static {
		reset();
	}

	public Packet(T pData) {
		// The fully qualified runtime class name is stored, so a Talk payload records its nested
		// class name; toPacket on the other side relies on this to choose the class to decode
		// into.
		this.type = pData.getClass().getName();
		this.data = pData;
	}

	public String getType() {
		return type;
	}

	public T getData() {
		return data;
	}

	public static Packet<?> toPacket(String pJson) throws Exception {
		Gson gson = new Gson();
		JsonObject obj = new JsonParser().parse(pJson).getAsJsonObject();
		String type = obj.get("type").getAsString();
		// The class is resolved from the type string, and Gson fills only the fields present in
		// the JSON; others keep their defaults.
		Object data = gson.fromJson(obj.get("data"), com.telredex.packet.pts.Packet.packetClass(type));
		// The new packet's type is taken again from the decoded object's class, not copied from
		// the JSON string.
		return new Packet<Object>(data);
	}

	public static Packet<?> sendPacket(String pUrl, Packet<?> pPacket)
			throws SessionExpiredException, NetworkUnstableException {
		Gson gson = new Gson();
		String send = gson.toJson(pPacket);
		Packet<?> packet = null;
		try {
			HttpPost request = new HttpPost(pUrl);

			StringEntity se = new StringEntity(send, "utf-8");
			se.setContentType(new BasicHeader("Content-Type",
					"application/json"));
			se.setContentEncoding("utf-8");

			request.setEntity(se);
			HttpResponse response = sClient.execute(request);
			if (response != null) {
				String jsonString = IOUtils.toString(response.getEntity()
						.getContent());
				packet = toPacket(jsonString);
			}
		} catch (Exception e) {
			// Any failure here, whether connecting, timing out or parsing the reply, leaves packet
			// null, which the check below turns into NetworkUnstableException.
			e.printStackTrace();
		}

		if (packet == null) {
			throw new NetworkUnstableException();
		}

		// Only string payloads are checked for the session code. For example, data "400" typed
		// java.lang.String takes the branch below, while any other string or object is returned
		// unchanged.
		if (String.class.getName().equals(packet.getType())) {
			Log.d("tag", "s " + packet.getType());
			if (RESULT_SESSION_EXPIRED.equals(packet.getData())) {
				// Session expired: retry after automatic login, if enabled
				if (SessionHolder.loginIfAutoChecked()) {
					// Posts the same packet to the same URL again once the login has succeeded.
					return sendPacket(pUrl, pPacket);
				} else {
					throw new SessionExpiredException();
				}
			}
		}

		return packet;
	}

	public static void reset() {
		// Clearing the account info here means a reset also drops the current login state.
		SessionHolder.ACCOUNT_INFO = null;
		BasicHttpParams httpParameters = new BasicHttpParams();

		HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");
		HttpProtocolParams.setUseExpectContinue(httpParameters, true);
		HttpProtocolParams.setUserAgent(httpParameters, "PTS/1.0");

		ConnManagerParams.setMaxConnectionsPerRoute(httpParameters,
				new ConnPerRouteBean(32));
		ConnManagerParams.setMaxTotalConnections(httpParameters, 64);

		HttpConnectionParams.setStaleCheckingEnabled(httpParameters, false);
		// Connect and read timeouts are both 20000 ms. Redirects are turned off below, so a
		// redirect reply's body is parsed as it is.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		HttpClientParams.setRedirecting(httpParameters, false);

		// Later sendPacket calls use this new client.
		sClient = new DefaultHttpClient(httpParameters);
	}

	/**
	 * Gson serializes these fields under their own names, with each byte array written as a JSON
	 * array of numbers.
	 */
	public static class Talk {
		public String talk_idx;
		public String email;
		public String img_modify_yn;
		public String talk_contents;
		public String stamp_cd;
		public String stamp_gr_cd;
		public String req_type;
		public boolean isEncode;

		public byte[] imageData;
		public byte[] imageData2;
		public byte[] imageData3;
		public byte[] imageData4;
		public byte[] imageData5;
		public byte[] imageData6;
		public byte[] imageData7;
		public byte[] imageData8;
	}

	public static class Like {
		public String email;
		public String talk_idx;
		public String req_type;
		public boolean isEncode;
	}

	public static class Reply {
		public String email;
		public String talk_idx;
		public String req_type;
		public String stamp_cd;
		public String stamp_gr_cd;
		public String reply_idx;
		public String reply_contents;
		public String mention;
		public boolean isEncode;
	}
}
