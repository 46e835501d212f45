package com.telredex.packet.pts;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;

import org.apache.commons.io.IOUtils;

/**
 * 패킷 데이터 
 */
public class Packet <T> {
	private String type;
	private T data;
	
	public Packet(T data) {
		// Uses the runtime class name as the type, so data must not be null.
		type = data.getClass().getName();
		this.data = data;
	}
	
	public Packet(String type, T data) {
		this.type = type;
		this.data = data;
	}
	
	public T getData() {
		return data;
	}

	public String getType() {
		return type;
	}
	
	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	
	/**
	 * Expects JSON with a "type" string and a "data" element. The type is translated by
	 * Request.getClassTypeMatch and then loaded by name, so it must give a fully qualified class
	 * name. Missing keys, bad JSON or an unknown class throw.
	 */
	public static Packet<?> toPacket(String packetData) throws Exception {
		Gson gson = new Gson();
		
		JsonObject jObject = new JsonParser().parse(packetData).getAsJsonObject();
		
		String type = jObject.get("type").getAsString();
		type = Request.getClassTypeMatch(type);
		JsonElement data = jObject.get("data");
		
		Object object = gson.fromJson(data, Class.forName(type));
		// The type here is taken from the decoded object, not from the incoming "type" string.
		return new Packet<Object>(object);
	}
	/**
	 * Reads the whole stream into a string before parsing.
	 */
	public static Packet<?> toPacket(Reader packetDataReader) throws Exception {
		return toPacket(IOUtils.toString(packetDataReader));
	}
}
