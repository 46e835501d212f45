/*
 * Saves and loads JSON files in a fixed directory on external storage: settings for a
 * falling-image effect and a list of excluded apps. A save wraps the object in a Packet that
 * records its runtime class name next to the data, serializes the Packet with Gson and overwrites
 * the file. A load reads the file back as one string and checks the recorded type against the
 * expected class before it deserializes the data. A failed load gives null for the app list and
 * default settings for the effect.
 */
package com.telredex.app.pts.util;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.apache.commons.io.IOUtils;

public class SharePref {

	/**
	 * Both paths are computed once, at class load. FALL_EFFECT_BASE_PATH lies inside
	 * ICONNECT_DEFAULT_PATH, and save creates the two directories in that order.
	 */
	public static final String FALL_EFFECT_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iconnect/falleffect/";
	public static final String ICONNECT_DEFAULT_PATH = Environment.getExternalStorageDirectory() + "/iconnect/";
	
	public static final String FALL_EFFECT_DATA = "SharePref.dat";
	public static final String FALL_EFFECT_EXCEPT_PKG = "exceptpkg.dat";

	public SharePref() {

	}

	@Override
	public String toString() {
		// Gson skips static fields, and this class has no instance fields, so the output is "{}".
		return new Gson().toJson(this);
	}

	/**
	 * Loads whatever class the "type" property names via Class.forName and deserializes "data"
	 * into it. A missing "type" throws before any class is loaded.
	 */
	public static Packet<?> toPacket(String str) throws Exception {
		Gson gson = new Gson();
		JsonParser parser = new JsonParser();
		JsonObject packet = parser.parse(str).getAsJsonObject();
		String type = packet.get("type").getAsString();
		Object o = gson.fromJson(packet.get("data"), Class.forName(type));
		return new Packet<>(o);
	}

	public static Packet<?> toPacket(Reader r) throws Exception {
		return toPacket(IOUtils.toString(r));
	}
	
	/**
	 * Gson writes a Packet as {"type": class name, "data": the object}. toPacket and parserToClass
	 * read back exactly that shape.
	 */
	public static class Packet<T> {
		private String  type = null;
		private T data = null;

		public Packet(T data) {
			// Reads the runtime class of data, so passing null data throws NullPointerException.
			type = data.getClass().getName();
			this.data = data;
		}

		public Packet(String type, T data) {
			this.type = type;
			this.data = data;
		}
		
		public T getData() {
			return this.data;
		}

		public String  getType() {
			return this.type;
		}

	}

    public static class ExceptAppInfo {
    	public String activityName;
    	public String pkgName;
    }
    
	/**
	 * Returns null when the file is missing, when it cannot be parsed, or when its recorded type
	 * is not the ExceptAppInfo array class. Exceptions here are swallowed without logging.
	 */
	public static ExceptAppInfo[] loadExceptApps(){
		String json = (String) load(FALL_EFFECT_EXCEPT_PKG);
		if (json != null) {
    		try {
    			Packet<ExceptAppInfo[]> p = parserToClass(json, ExceptAppInfo[].class);
    			ExceptAppInfo[] p2 = p.getData();
    			return p2;
    		} catch (Exception e){ }
		}
		
		return null;
	}
	
	public static void saveExceptApps(ExceptAppInfo[] data){
		Packet<ExceptAppInfo[]> p = new Packet<ExceptAppInfo[]>(data);
		 save(FALL_EFFECT_EXCEPT_PKG, p);
	}

	/**
	 * File.mkdir creates only one level, so the parent directory is made first. The old file is
	 * deleted before data is cast to Packet, so passing anything else throws ClassCastException
	 * after that file is already gone.
	 */
	public static void save(String fileName, Object data) {
		File dir = new File(ICONNECT_DEFAULT_PATH);
		if (!dir.exists()) dir.mkdir();
		
		File dir2 = new File(FALL_EFFECT_BASE_PATH);
		if (!dir2.exists()) dir2.mkdir();
		
		File file = new File(FALL_EFFECT_BASE_PATH + fileName);
		Log.d("tag", "file exist");
		file.delete();

		String json = parserFromClass(((Packet<?>) data));
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(file);
			// Writes with the platform default charset, the same charset load's InputStreamReader
			// uses to read the file back.
			fos.write(json.getBytes());
			fos.close();
			Log.d("tag", "save");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static Object load(String fileName)  {
		FileInputStream fis = null;
		String data = "";

		try {
			fis = new FileInputStream(FALL_EFFECT_BASE_PATH + fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

			String tmp = "";
			// readLine drops line breaks while the lines are joined. This does not harm Gson's
			// default output, which is a single line.
			while ((tmp = reader.readLine()) != null) {
				data += tmp;
			}

			fis.close();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return data;

	}

	public static String parserFromClass(Packet<?> packet) {
		return new Gson().toJson(packet);
	}

	public static Object parserToClass(String str) throws Exception {
		return toPacket(str);
	}

	private static <T> Packet<T> parserToClass(String str, Class<T> cls) throws Exception {
		JsonObject packet = new JsonParser().parse(str).getAsJsonObject();
		String type = packet.get("type").getAsString();
		// Checking the recorded type stops a file from being read as the wrong class; for example,
		// exceptpkg.dat loaded as FallEffectData throws here.
		if (!cls.getName().equals(type)) {
			throw new IllegalStateException("unexpected packet type: " + type);
		}
		T o = new Gson().fromJson(packet.get("data"), cls);
		return new Packet<T>(o);
	}

	/**
	 * 아래부터는 눈꽃 기능
	 */
	public static class FallEffectData {
		public boolean useControl;
		public boolean useEffect;
		public boolean usePreview;
		
		public int imageCount;
		public int imageSize;
		public int fallSpeed;
		public int direction;
		public int useRotate;
		public int rotateSpeed;
	}
	
	public static void savePref(FallEffectData data) {
		Packet<FallEffectData> p = new Packet<FallEffectData>(data);
		save(FALL_EFFECT_DATA, p);
	}

	public static FallEffectData loadPref() {
		String json = (String) load(FALL_EFFECT_DATA);
		if (json != null) {
    		try {
    			// A type mismatch, a missing file or broken JSON all fall through to the default
    			// settings below, so callers never receive null.
    			Packet<FallEffectData> p = parserToClass(json, FallEffectData.class);
    			FallEffectData p2 = p.getData();
    			return p2;
    		} catch (Exception e){
    			e.printStackTrace();
    		}
		}
		FallEffectData data = new FallEffectData();
		//default
		data.useControl = false;
		data.useEffect = false;
		data.usePreview = false;
		
		data.imageSize = 1;
		data.fallSpeed = 1;
		data.useRotate = 0;
		data.rotateSpeed = 1;
		data.direction = 0;
		// Default settings: every flag is false, imageCount is 15, direction and useRotate are 0,
		// and imageSize, fallSpeed and rotateSpeed are 1.
		data.imageCount = 15;
		Log.d("tag", "눈꽃 널임");
		return data;
		
	}

	
}
