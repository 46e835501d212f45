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
	
	/** A reply's type: a com.telredex.packet class (or an array of one) or String, loaded uninitialised; any other throws. */
	public static Class<?> packetClass(String type) throws ClassNotFoundException {
		String name = type.startsWith("[L") ? type.substring(2) : type;
		if (!name.startsWith("com.telredex.packet.") && !type.equals(String.class.getName())) {
			throw new ClassNotFoundException(type);
		}
		return Class.forName(type, false, Packet.class.getClassLoader());
	}

	/**
	 * Expects JSON with a "type" string and a "data" element. The type is translated by
	 * Request.getClassTypeMatch and then loaded by name, so it must give the fully qualified name
	 * of a com.telredex.packet class (or an array of one) or of String. Missing keys, bad JSON or
	 * any other class throw.
	 */
	public static Packet<?> toPacket(String packetData) throws Exception {
		Gson gson = new Gson();
		
		JsonObject jObject = new JsonParser().parse(packetData).getAsJsonObject();
		
		String type = jObject.get("type").getAsString();
		type = Request.getClassTypeMatch(type);
		JsonElement data = jObject.get("data");
		
		Object object = gson.fromJson(data, packetClass(type));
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
